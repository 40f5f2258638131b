/*
 * Gives typed access to the views of the layout view_upcs_grid_enter_service_child: one
 * UpcsGridEnterServiceChartView and six UpcsTitleValueItemView children under a LinearLayout root.
 * Both inflate overloads end in bind. bind looks up each child by ID and either builds a binding
 * holding all of them or throws, naming the first ID it could not find. Since the constructor is
 * private, bind is the only source of instances, so a caller never sees a binding with a null
 * field, and no field changes after construction.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.application.customviews.UpcsGridEnterServiceChartView;
import com.dortevia.application.customviews.UpcsTitleValueItemView;
import com.dortevia.icannetzero.R;

/**
 * Callers read the found views through these public final fields instead of searching the view
 * tree again.
 */
public final class ViewUpcsGridEnterServiceChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UpcsTitleValueItemView enterService;

  @NonNull
  public final UpcsGridEnterServiceChartView enterServiceCharts;

  @NonNull
  public final UpcsTitleValueItemView enterServiceEnterServiceDelay;

  @NonNull
  public final UpcsTitleValueItemView enterServiceEnterServiceRampRate;

  @NonNull
  public final UpcsTitleValueItemView enterServicePermitServiceEnable;

  @NonNull
  public final UpcsTitleValueItemView enterServiceRampCharacteristics;

  @NonNull
  public final UpcsTitleValueItemView enterServiceRandomizedDelay;

  /**
   * Only stores references that bind has already checked for null; it does no lookup or validation
   * of its own.
   */
  private ViewUpcsGridEnterServiceChildBinding(@NonNull LinearLayout rootView,
      @NonNull UpcsTitleValueItemView enterService,
      @NonNull UpcsGridEnterServiceChartView enterServiceCharts,
      @NonNull UpcsTitleValueItemView enterServiceEnterServiceDelay,
      @NonNull UpcsTitleValueItemView enterServiceEnterServiceRampRate,
      @NonNull UpcsTitleValueItemView enterServicePermitServiceEnable,
      @NonNull UpcsTitleValueItemView enterServiceRampCharacteristics,
      @NonNull UpcsTitleValueItemView enterServiceRandomizedDelay) {
    this.rootView = rootView;
    this.enterService = enterService;
    this.enterServiceCharts = enterServiceCharts;
    this.enterServiceEnterServiceDelay = enterServiceEnterServiceDelay;
    this.enterServiceEnterServiceRampRate = enterServiceEnterServiceRampRate;
    this.enterServicePermitServiceEnable = enterServicePermitServiceEnable;
    this.enterServiceRampCharacteristics = enterServiceRampCharacteristics;
    this.enterServiceRandomizedDelay = enterServiceRandomizedDelay;
  }

  /**
   * Returns the LinearLayout that bind received; when inflate ran without attaching, this is the
   * view the caller must place in a hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpcsGridEnterServiceChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout parameters have no container to be resolved
    // against, and nothing is attached, so the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpcsGridEnterServiceChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it; attaching is
    // always left to the next step, so that bind gets the inflated root rather than the parent
    // that inflate would return when attaching.
    View root = inflater.inflate(R.layout.view_upcs_grid_enter_service_child, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with null this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpcsGridEnterServiceChildBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each step writes its ID into id before the null test, so after any break id names exactly
    // the failed lookup; e.g. if enter_service and enter_service_charts are found but
    // enter_service_enter_service_delay is not, the third break leaves id at that resource and the
    // later steps never run.
    missingId: {
      id = R.id.enter_service;
      UpcsTitleValueItemView enterService = ViewBindings.findChildViewById(rootView, id);
      if (enterService == null) {
        break missingId;
      }

      id = R.id.enter_service_charts;
      UpcsGridEnterServiceChartView enterServiceCharts = ViewBindings.findChildViewById(rootView, id);
      if (enterServiceCharts == null) {
        break missingId;
      }

      id = R.id.enter_service_enter_service_delay;
      UpcsTitleValueItemView enterServiceEnterServiceDelay = ViewBindings.findChildViewById(rootView, id);
      if (enterServiceEnterServiceDelay == null) {
        break missingId;
      }

      id = R.id.enter_service_enter_service_ramp_rate;
      UpcsTitleValueItemView enterServiceEnterServiceRampRate = ViewBindings.findChildViewById(rootView, id);
      if (enterServiceEnterServiceRampRate == null) {
        break missingId;
      }

      id = R.id.enter_service_permit_service_enable;
      UpcsTitleValueItemView enterServicePermitServiceEnable = ViewBindings.findChildViewById(rootView, id);
      if (enterServicePermitServiceEnable == null) {
        break missingId;
      }

      id = R.id.enter_service_ramp_characteristics;
      UpcsTitleValueItemView enterServiceRampCharacteristics = ViewBindings.findChildViewById(rootView, id);
      if (enterServiceRampCharacteristics == null) {
        break missingId;
      }

      id = R.id.enter_service_randomized_delay;
      UpcsTitleValueItemView enterServiceRandomizedDelay = ViewBindings.findChildViewById(rootView, id);
      if (enterServiceRandomizedDelay == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException, after all seven lookups have passed.
      return new ViewUpcsGridEnterServiceChildBinding((LinearLayout) rootView, enterService,
          enterServiceCharts, enterServiceEnterServiceDelay, enterServiceEnterServiceRampRate,
          enterServicePermitServiceEnable, enterServiceRampCharacteristics,
          enterServiceRandomizedDelay);
    }
    // Reached only by a break; getResourceName turns the numeric ID into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
