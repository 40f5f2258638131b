/*
 * Binds a volt-reactive layout, whose root must be a LinearLayout, to thirteen required children:
 * two TitleView and eleven SConfigView, eight of which are the Q1 to Q4 and V1 to V4 point
 * settings. Callers get an instance only through inflate or bind. Both inflate overloads inflate
 * the layout detached and pass the root to bind. bind looks up each child in one fixed order, and
 * the first one it cannot find stops the search with a NullPointerException naming that id, so a
 * partial binding is never returned.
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

/**
 * Each public field refers to a view found under the root and is set once in the constructor.
 * Reading a field again always returns the same view instance.
 */
public final class ViewUpcsGridIeeeSbProfileInfoVoltReactiveEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView autonomousVRefAdjustmentModeEnable;

  @NonNull
  public final SConfigView voltVarAdjustmentRangeForVRefTimeConstant;

  @NonNull
  public final SConfigView voltVarOpenLoopResponseTime;

  @NonNull
  public final SConfigView voltVarPointQ1Setting;

  @NonNull
  public final SConfigView voltVarPointQ2Setting;

  @NonNull
  public final SConfigView voltVarPointQ3Setting;

  @NonNull
  public final SConfigView voltVarPointQ4Setting;

  @NonNull
  public final SConfigView voltVarPointV1Setting;

  @NonNull
  public final SConfigView voltVarPointV2Setting;

  @NonNull
  public final SConfigView voltVarPointV3Setting;

  @NonNull
  public final SConfigView voltVarPointV4Setting;

  @NonNull
  public final TitleView voltageReactivePowerModeEnable;

  @NonNull
  public final SConfigView voltageReferenceVref;

  /**
   * Parameter order matches the field order and the argument order at the call in bind. Because
   * eleven parameters share the SConfigView type, swapping two arguments there would still compile
   * but bind the wrong views, for example Q1 to Q2.
   */
  private ViewUpcsGridIeeeSbProfileInfoVoltReactiveEditBinding(@NonNull LinearLayout rootView,
      @NonNull TitleView autonomousVRefAdjustmentModeEnable,
      @NonNull SConfigView voltVarAdjustmentRangeForVRefTimeConstant,
      @NonNull SConfigView voltVarOpenLoopResponseTime,
      @NonNull SConfigView voltVarPointQ1Setting, @NonNull SConfigView voltVarPointQ2Setting,
      @NonNull SConfigView voltVarPointQ3Setting, @NonNull SConfigView voltVarPointQ4Setting,
      @NonNull SConfigView voltVarPointV1Setting, @NonNull SConfigView voltVarPointV2Setting,
      @NonNull SConfigView voltVarPointV3Setting, @NonNull SConfigView voltVarPointV4Setting,
      @NonNull TitleView voltageReactivePowerModeEnable,
      @NonNull SConfigView voltageReferenceVref) {
    this.rootView = rootView;
    this.autonomousVRefAdjustmentModeEnable = autonomousVRefAdjustmentModeEnable;
    this.voltVarAdjustmentRangeForVRefTimeConstant = voltVarAdjustmentRangeForVRefTimeConstant;
    this.voltVarOpenLoopResponseTime = voltVarOpenLoopResponseTime;
    this.voltVarPointQ1Setting = voltVarPointQ1Setting;
    this.voltVarPointQ2Setting = voltVarPointQ2Setting;
    this.voltVarPointQ3Setting = voltVarPointQ3Setting;
    this.voltVarPointQ4Setting = voltVarPointQ4Setting;
    this.voltVarPointV1Setting = voltVarPointV1Setting;
    this.voltVarPointV2Setting = voltVarPointV2Setting;
    this.voltVarPointV3Setting = voltVarPointV3Setting;
    this.voltVarPointV4Setting = voltVarPointV4Setting;
    this.voltageReactivePowerModeEnable = voltageReactivePowerModeEnable;
    this.voltageReferenceVref = voltageReferenceVref;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpcsGridIeeeSbProfileInfoVoltReactiveEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the root gets no layout params from a parent and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpcsGridIeeeSbProfileInfoVoltReactiveEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true. With true, LayoutInflater would
    // return the parent instead of the layout root, and the LinearLayout cast in bind would fail.
    // The addView below gives the same attachment.
    View root = inflater.inflate(R.layout.view_upcs_grid_ieee_sb_profile_info_volt_reactive_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpcsGridIeeeSbProfileInfoVoltReactiveEditBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource id reported in the error.
    int id;
    missingId: {
      // Each lookup is typed by its target variable, so a child with this id whose class is not
      // TitleView fails with ClassCastException rather than the missing-view error.
      id = R.id.autonomous_vRef_adjustment_mode_enable;
      TitleView autonomousVRefAdjustmentModeEnable = ViewBindings.findChildViewById(rootView, id);
      if (autonomousVRefAdjustmentModeEnable == null) {
        break missingId;
      }

      id = R.id.volt_var_adjustment_range_for_vRef_time_constant;
      SConfigView voltVarAdjustmentRangeForVRefTimeConstant = ViewBindings.findChildViewById(rootView, id);
      if (voltVarAdjustmentRangeForVRefTimeConstant == null) {
        break missingId;
      }

      id = R.id.volt_var_open_loop_response_time;
      SConfigView voltVarOpenLoopResponseTime = ViewBindings.findChildViewById(rootView, id);
      if (voltVarOpenLoopResponseTime == null) {
        break missingId;
      }

      id = R.id.volt_var_point_q1_setting;
      SConfigView voltVarPointQ1Setting = ViewBindings.findChildViewById(rootView, id);
      if (voltVarPointQ1Setting == null) {
        break missingId;
      }

      id = R.id.volt_var_point_q2_setting;
      SConfigView voltVarPointQ2Setting = ViewBindings.findChildViewById(rootView, id);
      if (voltVarPointQ2Setting == null) {
        break missingId;
      }

      // If volt_var_point_q3_setting is absent, the first five lookups succeed and this sixth one
      // breaks out, leaving the remaining seven ids unchecked. A layout missing several children
      // reports only the earliest one.
      id = R.id.volt_var_point_q3_setting;
      SConfigView voltVarPointQ3Setting = ViewBindings.findChildViewById(rootView, id);
      if (voltVarPointQ3Setting == null) {
        break missingId;
      }

      id = R.id.volt_var_point_q4_setting;
      SConfigView voltVarPointQ4Setting = ViewBindings.findChildViewById(rootView, id);
      if (voltVarPointQ4Setting == null) {
        break missingId;
      }

      id = R.id.volt_var_point_v1_setting;
      SConfigView voltVarPointV1Setting = ViewBindings.findChildViewById(rootView, id);
      if (voltVarPointV1Setting == null) {
        break missingId;
      }

      id = R.id.volt_var_point_v2_setting;
      SConfigView voltVarPointV2Setting = ViewBindings.findChildViewById(rootView, id);
      if (voltVarPointV2Setting == null) {
        break missingId;
      }

      id = R.id.volt_var_point_v3_setting;
      SConfigView voltVarPointV3Setting = ViewBindings.findChildViewById(rootView, id);
      if (voltVarPointV3Setting == null) {
        break missingId;
      }

      id = R.id.volt_var_point_v4_setting;
      SConfigView voltVarPointV4Setting = ViewBindings.findChildViewById(rootView, id);
      if (voltVarPointV4Setting == null) {
        break missingId;
      }

      id = R.id.voltage_reactive_power_mode_enable;
      TitleView voltageReactivePowerModeEnable = ViewBindings.findChildViewById(rootView, id);
      if (voltageReactivePowerModeEnable == null) {
        break missingId;
      }

      id = R.id.voltage_reference_vref;
      SConfigView voltageReferenceVref = ViewBindings.findChildViewById(rootView, id);
      if (voltageReferenceVref == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast throws ClassCastException if
      // the root is some other view type.
      return new ViewUpcsGridIeeeSbProfileInfoVoltReactiveEditBinding((LinearLayout) rootView,
          autonomousVRefAdjustmentModeEnable, voltVarAdjustmentRangeForVRefTimeConstant,
          voltVarOpenLoopResponseTime, voltVarPointQ1Setting, voltVarPointQ2Setting,
          voltVarPointQ3Setting, voltVarPointQ4Setting, voltVarPointV1Setting, voltVarPointV2Setting,
          voltVarPointV3Setting, voltVarPointV4Setting, voltageReactivePowerModeEnable,
          voltageReferenceVref);
    }
    // Reached only through a break, so id is one of the thirteen ids above. getResourceName
    // supplies the package:type/entry form, for example a name ending in
    // ":id/voltage_reference_vref".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
