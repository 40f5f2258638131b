/*
 * Binds a voltage-active-power layout, rooted in a LinearLayout, to five required children: one
 * TitleView and four SConfigView, exposed as public final fields. Both inflate overloads inflate
 * the layout unattached and hand the root to bind. bind resolves each child in field order. It
 * either returns a complete binding or throws, naming the first id not found, so callers never see
 * a binding with a missing child.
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

public final class ViewUpcsGridIeeeSbProfileInfoVoltageActivePowerEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SConfigView openLoopResponseTime;

  @NonNull
  public final TitleView voltWattEnable;

  @NonNull
  public final SConfigView voltWattPointP2P2Setting;

  @NonNull
  public final SConfigView voltWattPointV1Setting;

  @NonNull
  public final SConfigView voltWattPointV2Setting;

  /**
   * Private. bind is the single caller, and it passes views already checked for null in the same
   * order as the parameters.
   */
  private ViewUpcsGridIeeeSbProfileInfoVoltageActivePowerEditBinding(@NonNull LinearLayout rootView,
      @NonNull SConfigView openLoopResponseTime, @NonNull TitleView voltWattEnable,
      @NonNull SConfigView voltWattPointP2P2Setting, @NonNull SConfigView voltWattPointV1Setting,
      @NonNull SConfigView voltWattPointV2Setting) {
    this.rootView = rootView;
    this.openLoopResponseTime = openLoopResponseTime;
    this.voltWattEnable = voltWattEnable;
    this.voltWattPointP2P2Setting = voltWattPointP2P2Setting;
    this.voltWattPointV1Setting = voltWattPointV1Setting;
    this.voltWattPointV2Setting = voltWattPointV2Setting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpcsGridIeeeSbProfileInfoVoltageActivePowerEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root takes no layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpcsGridIeeeSbProfileInfoVoltageActivePowerEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the returned view is the layout root that bind casts. A null parent
    // combined with attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_upcs_grid_ieee_sb_profile_info_voltage_active_power_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpcsGridIeeeSbProfileInfoVoltageActivePowerEditBinding bind(
      @NonNull View rootView) {
    // On a missing child, id holds the resource id reported in the error.
    int id;
    missingId: {
      id = R.id.open_loop_response_time;
      SConfigView openLoopResponseTime = ViewBindings.findChildViewById(rootView, id);
      if (openLoopResponseTime == null) {
        break missingId;
      }

      // Only voltWattEnable is looked up as a TitleView. A view with this id but another class
      // throws ClassCastException here instead of the missing-view error.
      id = R.id.volt_watt_enable;
      TitleView voltWattEnable = ViewBindings.findChildViewById(rootView, id);
      if (voltWattEnable == null) {
        break missingId;
      }

      id = R.id.volt_watt_point_p2_p2_setting;
      SConfigView voltWattPointP2P2Setting = ViewBindings.findChildViewById(rootView, id);
      if (voltWattPointP2P2Setting == null) {
        break missingId;
      }

      id = R.id.volt_watt_point_v1_setting;
      SConfigView voltWattPointV1Setting = ViewBindings.findChildViewById(rootView, id);
      if (voltWattPointV1Setting == null) {
        break missingId;
      }

      id = R.id.volt_watt_point_v2_setting;
      SConfigView voltWattPointV2Setting = ViewBindings.findChildViewById(rootView, id);
      if (voltWattPointV2Setting == null) {
        break missingId;
      }

      return new ViewUpcsGridIeeeSbProfileInfoVoltageActivePowerEditBinding((LinearLayout) rootView,
          openLoopResponseTime, voltWattEnable, voltWattPointP2P2Setting, voltWattPointV1Setting,
          voltWattPointV2Setting);
    }
    // With volt_watt_point_v1_setting absent, three lookups succeed and the fourth breaks out. The
    // message then names volt_watt_point_v1_setting, and volt_watt_point_v2_setting is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
