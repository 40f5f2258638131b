/*
 * Gives typed access to a LinearLayout-rooted form with a TitleView for
 * high_low_voltage_ride_through_enable and three SConfigView time fields, one for hv1 and one each
 * for lv1 and lv2. Both inflate overloads delegate to bind after inflation, and bind may also be
 * called on a root inflated elsewhere. In every path all four children must be found below the
 * root, or a NullPointerException names the first missing one. getRoot returns the same
 * LinearLayout that was bound.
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

public final class ViewUpcsGridSaProfileInfoVoltageRideThroughEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView highLowVoltageRideThroughEnable;

  @NonNull
  public final SConfigView voltageRideThroughHv1Time;

  @NonNull
  public final SConfigView voltageRideThroughLv1Time;

  @NonNull
  public final SConfigView voltageRideThroughLv2Time;

  private ViewUpcsGridSaProfileInfoVoltageRideThroughEditBinding(@NonNull LinearLayout rootView,
      @NonNull TitleView highLowVoltageRideThroughEnable,
      @NonNull SConfigView voltageRideThroughHv1Time,
      @NonNull SConfigView voltageRideThroughLv1Time,
      @NonNull SConfigView voltageRideThroughLv2Time) {
    this.rootView = rootView;
    this.highLowVoltageRideThroughEnable = highLowVoltageRideThroughEnable;
    this.voltageRideThroughHv1Time = voltageRideThroughHv1Time;
    this.voltageRideThroughLv1Time = voltageRideThroughLv1Time;
    this.voltageRideThroughLv2Time = voltageRideThroughLv2Time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpcsGridSaProfileInfoVoltageRideThroughEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The one-argument form is the three-argument form with no parent, so the result is never
    // attached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpcsGridSaProfileInfoVoltageRideThroughEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so the View returned here is always the layout
    // root. With attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_upcs_grid_sa_profile_info_voltage_ride_through_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpcsGridSaProfileInfoVoltageRideThroughEditBinding bind(
      @NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null, so only one missing view is
      // reported even if several are absent.
      id = R.id.high_low_voltage_ride_through_enable;
      TitleView highLowVoltageRideThroughEnable = ViewBindings.findChildViewById(rootView, id);
      if (highLowVoltageRideThroughEnable == null) {
        break missingId;
      }

      id = R.id.voltage_ride_through_hv1_time;
      SConfigView voltageRideThroughHv1Time = ViewBindings.findChildViewById(rootView, id);
      if (voltageRideThroughHv1Time == null) {
        break missingId;
      }

      id = R.id.voltage_ride_through_lv1_time;
      SConfigView voltageRideThroughLv1Time = ViewBindings.findChildViewById(rootView, id);
      if (voltageRideThroughLv1Time == null) {
        break missingId;
      }

      id = R.id.voltage_ride_through_lv2_time;
      SConfigView voltageRideThroughLv2Time = ViewBindings.findChildViewById(rootView, id);
      if (voltageRideThroughLv2Time == null) {
        break missingId;
      }

      return new ViewUpcsGridSaProfileInfoVoltageRideThroughEditBinding((LinearLayout) rootView,
          highLowVoltageRideThroughEnable, voltageRideThroughHv1Time, voltageRideThroughLv1Time,
          voltageRideThroughLv2Time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
