/*
 * Binds a voltage-disturbance-trip layout, whose root must be a LinearLayout, to six required
 * SConfigView children: a clearing time and a voltage for each of ov1, uv1 and uv2. The inflate
 * overloads inflate the layout detached, optionally add it to a parent, and pass the root to bind.
 * bind finds the six children in a fixed order and builds the binding only when all exist.
 * Otherwise it throws a NullPointerException naming the first missing id.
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
import com.dortevia.icannetzero.R;

/**
 * All six child fields share the SConfigView type, so the compiler cannot catch a mix-up between,
 * say, the ov1 and uv1 voltage entries. Correctness rests on each field being filled from its
 * matching id in bind.
 */
public final class ViewUpcsGridIeeeSbProfileInfoVoltageDisturbanceTripEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SConfigView voltageDisturbanceTripOv1ClearingTime;

  @NonNull
  public final SConfigView voltageDisturbanceTripOv1Voltage;

  @NonNull
  public final SConfigView voltageDisturbanceTripUv1ClearingTime;

  @NonNull
  public final SConfigView voltageDisturbanceTripUv1Voltage;

  @NonNull
  public final SConfigView voltageDisturbanceTripUv2ClearingTime;

  @NonNull
  public final SConfigView voltageDisturbanceTripUv2Voltage;

  /**
   * The parameter order (clearing time, then voltage, for ov1, uv1 and uv2) must match the
   * argument order in bind.
   */
  private ViewUpcsGridIeeeSbProfileInfoVoltageDisturbanceTripEditBinding(
      @NonNull LinearLayout rootView, @NonNull SConfigView voltageDisturbanceTripOv1ClearingTime,
      @NonNull SConfigView voltageDisturbanceTripOv1Voltage,
      @NonNull SConfigView voltageDisturbanceTripUv1ClearingTime,
      @NonNull SConfigView voltageDisturbanceTripUv1Voltage,
      @NonNull SConfigView voltageDisturbanceTripUv2ClearingTime,
      @NonNull SConfigView voltageDisturbanceTripUv2Voltage) {
    this.rootView = rootView;
    this.voltageDisturbanceTripOv1ClearingTime = voltageDisturbanceTripOv1ClearingTime;
    this.voltageDisturbanceTripOv1Voltage = voltageDisturbanceTripOv1Voltage;
    this.voltageDisturbanceTripUv1ClearingTime = voltageDisturbanceTripUv1ClearingTime;
    this.voltageDisturbanceTripUv1Voltage = voltageDisturbanceTripUv1Voltage;
    this.voltageDisturbanceTripUv2ClearingTime = voltageDisturbanceTripUv2ClearingTime;
    this.voltageDisturbanceTripUv2Voltage = voltageDisturbanceTripUv2Voltage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout passed to the constructor, which bind has already cast.
    return rootView;
  }

  @NonNull
  public static ViewUpcsGridIeeeSbProfileInfoVoltageDisturbanceTripEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpcsGridIeeeSbProfileInfoVoltageDisturbanceTripEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attach false, so the returned view is the layout root. When
    // attachToParent is true, it is added to parent afterwards, and a null parent then throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_upcs_grid_ieee_sb_profile_info_voltage_disturbance_trip_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpcsGridIeeeSbProfileInfoVoltageDisturbanceTripEditBinding bind(
      @NonNull View rootView) {
    // On a missing child, id holds the resource id reported in the error.
    int id;
    missingId: {
      id = R.id.voltage_disturbance_trip_ov1_clearing_time;
      SConfigView voltageDisturbanceTripOv1ClearingTime = ViewBindings.findChildViewById(rootView, id);
      if (voltageDisturbanceTripOv1ClearingTime == null) {
        break missingId;
      }

      id = R.id.voltage_disturbance_trip_ov1_voltage;
      SConfigView voltageDisturbanceTripOv1Voltage = ViewBindings.findChildViewById(rootView, id);
      if (voltageDisturbanceTripOv1Voltage == null) {
        break missingId;
      }

      id = R.id.voltage_disturbance_trip_uv1_clearing_time;
      SConfigView voltageDisturbanceTripUv1ClearingTime = ViewBindings.findChildViewById(rootView, id);
      if (voltageDisturbanceTripUv1ClearingTime == null) {
        break missingId;
      }

      // If uv1_voltage is missing, the two ov1 lookups and uv1_clearing_time succeed and this
      // fourth lookup breaks out, leaving both uv2 ids unchecked.
      id = R.id.voltage_disturbance_trip_uv1_voltage;
      SConfigView voltageDisturbanceTripUv1Voltage = ViewBindings.findChildViewById(rootView, id);
      if (voltageDisturbanceTripUv1Voltage == null) {
        break missingId;
      }

      id = R.id.voltage_disturbance_trip_uv2_clearing_time;
      SConfigView voltageDisturbanceTripUv2ClearingTime = ViewBindings.findChildViewById(rootView, id);
      if (voltageDisturbanceTripUv2ClearingTime == null) {
        break missingId;
      }

      id = R.id.voltage_disturbance_trip_uv2_voltage;
      SConfigView voltageDisturbanceTripUv2Voltage = ViewBindings.findChildViewById(rootView, id);
      if (voltageDisturbanceTripUv2Voltage == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null views. The LinearLayout cast throws
      // ClassCastException if the root is another view type.
      return new ViewUpcsGridIeeeSbProfileInfoVoltageDisturbanceTripEditBinding((LinearLayout) rootView,
          voltageDisturbanceTripOv1ClearingTime, voltageDisturbanceTripOv1Voltage,
          voltageDisturbanceTripUv1ClearingTime, voltageDisturbanceTripUv1Voltage,
          voltageDisturbanceTripUv2ClearingTime, voltageDisturbanceTripUv2Voltage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name, for example text ending in
    // ":id/voltage_disturbance_trip_uv2_voltage" when that child is the first one missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
