/*
 * Binds the enter service edit layout, exposing one TitleView and seven SConfigView children of a
 * LinearLayout root as public final fields. inflate builds the layout from its resource and passes
 * the root to bind. bind looks up all eight views by id in a fixed order and either returns a
 * fully populated binding or throws for the first id it cannot find. Nothing is shared between
 * instances. Each binding only keeps references to views owned by the inflated hierarchy.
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

import com.dortevia.application.customviews.SConfigView;
import com.dortevia.application.customviews.TitleView;
import com.dortevia.icannetzero.R;

public final class ViewUpcsGridIeeeSbProfileInfoEnterServiceEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SConfigView enterServiceEnterServiceDelay;

  @NonNull
  public final SConfigView enterServiceFrequencyMaximum;

  @NonNull
  public final SConfigView enterServiceFrequencyMinimum;

  /**
   * The only TitleView in this binding. Every other child field is an SConfigView, so code that
   * treats the fields uniformly must allow for this one.
   */
  @NonNull
  public final TitleView enterServicePermitService;

  @NonNull
  public final SConfigView enterServiceRampTime;

  @NonNull
  public final SConfigView enterServiceRandomizedDelay;

  @NonNull
  public final SConfigView enterServiceVoltageMaximum;

  @NonNull
  public final SConfigView enterServiceVoltageMinimum;

  /**
   * Private, so every instance comes from bind, which has already checked all eight views against
   * null.
   */
  private ViewUpcsGridIeeeSbProfileInfoEnterServiceEditBinding(@NonNull LinearLayout rootView,
      @NonNull SConfigView enterServiceEnterServiceDelay,
      @NonNull SConfigView enterServiceFrequencyMaximum,
      @NonNull SConfigView enterServiceFrequencyMinimum,
      @NonNull TitleView enterServicePermitService, @NonNull SConfigView enterServiceRampTime,
      @NonNull SConfigView enterServiceRandomizedDelay,
      @NonNull SConfigView enterServiceVoltageMaximum,
      @NonNull SConfigView enterServiceVoltageMinimum) {
    this.rootView = rootView;
    this.enterServiceEnterServiceDelay = enterServiceEnterServiceDelay;
    this.enterServiceFrequencyMaximum = enterServiceFrequencyMaximum;
    this.enterServiceFrequencyMinimum = enterServiceFrequencyMinimum;
    this.enterServicePermitService = enterServicePermitService;
    this.enterServiceRampTime = enterServiceRampTime;
    this.enterServiceRandomizedDelay = enterServiceRandomizedDelay;
    this.enterServiceVoltageMaximum = enterServiceVoltageMaximum;
    this.enterServiceVoltageMinimum = enterServiceVoltageMinimum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpcsGridIeeeSbProfileInfoEnterServiceEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpcsGridIeeeSbProfileInfoEnterServiceEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation rather than by the inflater. When it is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.view_upcs_grid_ieee_sb_profile_info_enter_service_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpcsGridIeeeSbProfileInfoEnterServiceEditBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Eight lookups share one id variable. Each break leaves id at the failing lookup. For
    // example, if the first three views exist but enter_service_permit_service does not, the throw
    // names enter_service_permit_service and the later four ids are never checked.
    missingId: {
      id = R.id.enter_service_enter_service_delay;
      SConfigView enterServiceEnterServiceDelay = ViewBindings.findChildViewById(rootView, id);
      if (enterServiceEnterServiceDelay == null) {
        break missingId;
      }

      id = R.id.enter_service_frequency_maximum;
      SConfigView enterServiceFrequencyMaximum = ViewBindings.findChildViewById(rootView, id);
      if (enterServiceFrequencyMaximum == null) {
        break missingId;
      }

      id = R.id.enter_service_frequency_minimum;
      SConfigView enterServiceFrequencyMinimum = ViewBindings.findChildViewById(rootView, id);
      if (enterServiceFrequencyMinimum == null) {
        break missingId;
      }

      // The type parameter of findChildViewById is inferred from the assignment. If this id is on
      // a view that is not a TitleView, the failure is a ClassCastException, not the missing-view
      // exception.
      id = R.id.enter_service_permit_service;
      TitleView enterServicePermitService = ViewBindings.findChildViewById(rootView, id);
      if (enterServicePermitService == null) {
        break missingId;
      }

      id = R.id.enter_service_ramp_time;
      SConfigView enterServiceRampTime = ViewBindings.findChildViewById(rootView, id);
      if (enterServiceRampTime == null) {
        break missingId;
      }

      id = R.id.enter_service_randomized_delay;
      SConfigView enterServiceRandomizedDelay = ViewBindings.findChildViewById(rootView, id);
      if (enterServiceRandomizedDelay == null) {
        break missingId;
      }

      id = R.id.enter_service_voltage_maximum;
      SConfigView enterServiceVoltageMaximum = ViewBindings.findChildViewById(rootView, id);
      if (enterServiceVoltageMaximum == null) {
        break missingId;
      }

      id = R.id.enter_service_voltage_minimum;
      SConfigView enterServiceVoltageMinimum = ViewBindings.findChildViewById(rootView, id);
      if (enterServiceVoltageMinimum == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast requires the layout root to be a
      // LinearLayout.
      return new ViewUpcsGridIeeeSbProfileInfoEnterServiceEditBinding((LinearLayout) rootView,
          enterServiceEnterServiceDelay, enterServiceFrequencyMaximum, enterServiceFrequencyMinimum,
          enterServicePermitService, enterServiceRampTime, enterServiceRandomizedDelay,
          enterServiceVoltageMaximum, enterServiceVoltageMinimum);
    }
    // The resource name is resolved only on failure, so the success path does no string work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
