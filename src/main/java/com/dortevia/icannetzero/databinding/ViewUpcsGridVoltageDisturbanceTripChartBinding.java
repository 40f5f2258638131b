/*
 * Binds a layout whose root is a GridLayout to eight TextView fields, so callers reach each child
 * directly instead of searching the view tree. Both inflate overloads build the layout and pass
 * its root to bind. bind looks up each child by id in a fixed order. It either returns a fully
 * populated binding or throws an exception naming the first id it could not find. Every field is
 * final, so the binding keeps the same view objects for its whole life.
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

public final class ViewUpcsGridVoltageDisturbanceTripChartBinding implements ViewBinding {
  /**
   * Kept typed as GridLayout so getRoot hands callers the layout type without a cast.
   */
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final TextView ov1Time;

  @NonNull
  public final TextView ov1Voltage;

  @NonNull
  public final TextView ov2Time;

  @NonNull
  public final TextView ov2Voltage;

  @NonNull
  public final TextView uv1Time;

  @NonNull
  public final TextView uv1Voltage;

  @NonNull
  public final TextView uv2Time;

  @NonNull
  public final TextView uv2Voltage;

  /**
   * Private so that bind is the only way to build an instance, and bind has already checked every
   * view for null.
   */
  private ViewUpcsGridVoltageDisturbanceTripChartBinding(@NonNull GridLayout rootView,
      @NonNull TextView ov1Time, @NonNull TextView ov1Voltage, @NonNull TextView ov2Time,
      @NonNull TextView ov2Voltage, @NonNull TextView uv1Time, @NonNull TextView uv1Voltage,
      @NonNull TextView uv2Time, @NonNull TextView uv2Voltage) {
    this.rootView = rootView;
    this.ov1Time = ov1Time;
    this.ov1Voltage = ov1Voltage;
    this.ov2Time = ov2Time;
    this.ov2Voltage = ov2Voltage;
    this.uv1Time = uv1Time;
    this.uv1Voltage = uv1Voltage;
    this.uv2Time = uv2Time;
    this.uv2Voltage = uv2Voltage;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpcsGridVoltageDisturbanceTripChartBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and the caller must add
    // the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpcsGridVoltageDisturbanceTripChartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build layout params, with attach fixed at false, so the
    // call returns the layout's own root rather than the parent. Attaching happens only in the
    // next step. When attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.view_upcs_grid_voltage_disturbance_trip_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpcsGridVoltageDisturbanceTripChartBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block, past the constructor, to the shared error path
    // below. For example, if ov1_time and ov1_voltage are found but ov2_time is not, the break
    // leaves id equal to R.id.ov2_time.
    missingId: {
      id = R.id.ov1_time;
      TextView ov1Time = ViewBindings.findChildViewById(rootView, id);
      if (ov1Time == null) {
        break missingId;
      }

      id = R.id.ov1_voltage;
      TextView ov1Voltage = ViewBindings.findChildViewById(rootView, id);
      if (ov1Voltage == null) {
        break missingId;
      }

      id = R.id.ov2_time;
      TextView ov2Time = ViewBindings.findChildViewById(rootView, id);
      if (ov2Time == null) {
        break missingId;
      }

      id = R.id.ov2_voltage;
      TextView ov2Voltage = ViewBindings.findChildViewById(rootView, id);
      if (ov2Voltage == null) {
        break missingId;
      }

      id = R.id.uv1_time;
      TextView uv1Time = ViewBindings.findChildViewById(rootView, id);
      if (uv1Time == null) {
        break missingId;
      }

      id = R.id.uv1_voltage;
      TextView uv1Voltage = ViewBindings.findChildViewById(rootView, id);
      if (uv1Voltage == null) {
        break missingId;
      }

      id = R.id.uv2_time;
      TextView uv2Time = ViewBindings.findChildViewById(rootView, id);
      if (uv2Time == null) {
        break missingId;
      }

      id = R.id.uv2_voltage;
      TextView uv2Voltage = ViewBindings.findChildViewById(rootView, id);
      if (uv2Voltage == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a GridLayout, so bind must be given
      // this layout's root.
      return new ViewUpcsGridVoltageDisturbanceTripChartBinding((GridLayout) rootView, ov1Time,
          ov1Voltage, ov2Time, ov2Voltage, uv1Time, uv1Voltage, uv2Time, uv2Voltage);
    }
    // Converts the int id left by the failed lookup into its full resource name, which is readable
    // in the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means no caller ever receives a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
