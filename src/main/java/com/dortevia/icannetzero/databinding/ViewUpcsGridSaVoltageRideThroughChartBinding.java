/*
 * View binding for the voltage ride-through chart grid, holding ten required TextViews: a time
 * cell and a voltage cell for each of hv1, hv2, lv1, lv2 and lv3. Callers either inflate the
 * layout, optionally adding it to a parent, or bind an existing view, and both paths end in bind.
 * bind looks up each id in a fixed order and builds the binding only when all ten are found. The
 * GridLayout root is kept private and exposed through getRoot.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.icannetzero.R;

/**
 * Binds the SA voltage ride-through chart, a GridLayout of time and voltage TextViews for two
 * high-voltage and three low-voltage points.
 */
public final class ViewUpcsGridSaVoltageRideThroughChartBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  /**
   * All fields are final and set once by the constructor. They refer directly to cells in the
   * inflated view tree, so changes made through them appear in the grid.
   */
  @NonNull
  public final TextView hv1Time;

  @NonNull
  public final TextView hv1Voltage;

  @NonNull
  public final TextView hv2Time;

  @NonNull
  public final TextView hv2Voltage;

  @NonNull
  public final TextView lv1Time;

  @NonNull
  public final TextView lv1Voltage;

  @NonNull
  public final TextView lv2Time;

  @NonNull
  public final TextView lv2Voltage;

  @NonNull
  public final TextView lv3Time;

  @NonNull
  public final TextView lv3Voltage;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private ViewUpcsGridSaVoltageRideThroughChartBinding(@NonNull GridLayout rootView,
      @NonNull TextView hv1Time, @NonNull TextView hv1Voltage, @NonNull TextView hv2Time,
      @NonNull TextView hv2Voltage, @NonNull TextView lv1Time, @NonNull TextView lv1Voltage,
      @NonNull TextView lv2Time, @NonNull TextView lv2Voltage, @NonNull TextView lv3Time,
      @NonNull TextView lv3Voltage) {
    this.rootView = rootView;
    this.hv1Time = hv1Time;
    this.hv1Voltage = hv1Voltage;
    this.hv2Time = hv2Time;
    this.hv2Voltage = hv2Voltage;
    this.lv1Time = lv1Time;
    this.lv1Voltage = lv1Voltage;
    this.lv2Time = lv2Time;
    this.lv2Voltage = lv2Voltage;
    this.lv3Time = lv3Time;
    this.lv3Voltage = lv3Voltage;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpcsGridSaVoltageRideThroughChartBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates detached, so the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpcsGridSaVoltageRideThroughChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params, while attachment is deferred so that bind
    // receives the grid and not the parent.
    View root = inflater.inflate(R.layout.view_upcs_grid_sa_voltage_ride_through_chart, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpcsGridSaVoltageRideThroughChartBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // Lookups run in the order hv1, hv2, lv1, lv2, lv3, with time before voltage. When several ids
    // are missing, the message names the first one in this order.
    missingId: {
      id = R.id.hv1_time;
      // A null result means no child of the root carries this id, and the search stops at the
      // first such failure.
      TextView hv1Time = ViewBindings.findChildViewById(rootView, id);
      if (hv1Time == null) {
        break missingId;
      }

      id = R.id.hv1_voltage;
      TextView hv1Voltage = ViewBindings.findChildViewById(rootView, id);
      if (hv1Voltage == null) {
        break missingId;
      }

      id = R.id.hv2_time;
      TextView hv2Time = ViewBindings.findChildViewById(rootView, id);
      if (hv2Time == null) {
        break missingId;
      }

      id = R.id.hv2_voltage;
      TextView hv2Voltage = ViewBindings.findChildViewById(rootView, id);
      if (hv2Voltage == null) {
        break missingId;
      }

      id = R.id.lv1_time;
      TextView lv1Time = ViewBindings.findChildViewById(rootView, id);
      if (lv1Time == null) {
        break missingId;
      }

      id = R.id.lv1_voltage;
      TextView lv1Voltage = ViewBindings.findChildViewById(rootView, id);
      if (lv1Voltage == null) {
        break missingId;
      }

      id = R.id.lv2_time;
      TextView lv2Time = ViewBindings.findChildViewById(rootView, id);
      if (lv2Time == null) {
        break missingId;
      }

      id = R.id.lv2_voltage;
      TextView lv2Voltage = ViewBindings.findChildViewById(rootView, id);
      if (lv2Voltage == null) {
        break missingId;
      }

      id = R.id.lv3_time;
      TextView lv3Time = ViewBindings.findChildViewById(rootView, id);
      if (lv3Time == null) {
        break missingId;
      }

      id = R.id.lv3_voltage;
      TextView lv3Voltage = ViewBindings.findChildViewById(rootView, id);
      if (lv3Voltage == null) {
        break missingId;
      }

      // The root must be a GridLayout. Any other root type throws ClassCastException here, after
      // all the lookups have succeeded.
      return new ViewUpcsGridSaVoltageRideThroughChartBinding((GridLayout) rootView, hv1Time,
          hv1Voltage, hv2Time, hv2Voltage, lv1Time, lv1Voltage, lv2Time, lv2Voltage, lv3Time,
          lv3Voltage);
    }
    // id still holds the lookup that failed, and getResourceName gives its full package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
