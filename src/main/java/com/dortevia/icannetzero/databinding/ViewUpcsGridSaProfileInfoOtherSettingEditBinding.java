/*
 * Binds a LinearLayout-rooted settings editor to eight required child views. Four are TitleView
 * fields (frequency, island detection enable, phase, voltage) and four are SConfigView fields
 * (normal ramp rate, power factor, reconnect ramp rate, reconnect time). Creation always goes
 * through bind, whether from an inflate overload or from a caller holding an already inflated
 * view. bind searches for the children in alphabetical field order, mixing the two view types. It
 * either returns a binding with every field set or throws naming the first missing id.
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

public final class ViewUpcsGridSaProfileInfoOtherSettingEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView frequencySetting;

  @NonNull
  public final TitleView islandDetectionEnable;

  @NonNull
  public final SConfigView normalRampRate;

  @NonNull
  public final TitleView phaseSetting;

  @NonNull
  public final SConfigView powerFactor;

  @NonNull
  public final SConfigView reconnectRampRate;

  @NonNull
  public final SConfigView reconnectTime;

  @NonNull
  public final TitleView voltageSetting;

  /**
   * TitleView and SConfigView arguments alternate here in the same order bind finds them. Any new
   * child must be added at matching positions in the fields, this parameter list and the final
   * constructor call.
   */
  private ViewUpcsGridSaProfileInfoOtherSettingEditBinding(@NonNull LinearLayout rootView,
      @NonNull TitleView frequencySetting, @NonNull TitleView islandDetectionEnable,
      @NonNull SConfigView normalRampRate, @NonNull TitleView phaseSetting,
      @NonNull SConfigView powerFactor, @NonNull SConfigView reconnectRampRate,
      @NonNull SConfigView reconnectTime, @NonNull TitleView voltageSetting) {
    this.rootView = rootView;
    this.frequencySetting = frequencySetting;
    this.islandDetectionEnable = islandDetectionEnable;
    this.normalRampRate = normalRampRate;
    this.phaseSetting = phaseSetting;
    this.powerFactor = powerFactor;
    this.reconnectRampRate = reconnectRampRate;
    this.reconnectTime = reconnectTime;
    this.voltageSetting = voltageSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpcsGridSaProfileInfoOtherSettingEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the returned root detached; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpcsGridSaProfileInfoOtherSettingEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind gets the layout's root rather than the parent.
    // With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_upcs_grid_sa_profile_info_other_setting_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpcsGridSaProfileInfoOtherSettingEditBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Types alternate across the lookups. A child whose id matches but whose class differs fails
    // with ClassCastException at the assignment rather than reaching the throw below.
    missingId: {
      id = R.id.frequency_setting;
      TitleView frequencySetting = ViewBindings.findChildViewById(rootView, id);
      if (frequencySetting == null) {
        break missingId;
      }

      id = R.id.island_detection_enable;
      TitleView islandDetectionEnable = ViewBindings.findChildViewById(rootView, id);
      if (islandDetectionEnable == null) {
        break missingId;
      }

      id = R.id.normal_ramp_rate;
      SConfigView normalRampRate = ViewBindings.findChildViewById(rootView, id);
      if (normalRampRate == null) {
        break missingId;
      }

      id = R.id.phase_setting;
      TitleView phaseSetting = ViewBindings.findChildViewById(rootView, id);
      if (phaseSetting == null) {
        break missingId;
      }

      id = R.id.power_factor;
      SConfigView powerFactor = ViewBindings.findChildViewById(rootView, id);
      if (powerFactor == null) {
        break missingId;
      }

      id = R.id.reconnect_ramp_rate;
      SConfigView reconnectRampRate = ViewBindings.findChildViewById(rootView, id);
      if (reconnectRampRate == null) {
        break missingId;
      }

      id = R.id.reconnect_time;
      SConfigView reconnectTime = ViewBindings.findChildViewById(rootView, id);
      if (reconnectTime == null) {
        break missingId;
      }

      id = R.id.voltage_setting;
      TitleView voltageSetting = ViewBindings.findChildViewById(rootView, id);
      if (voltageSetting == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. For example, with only power_factor
      // missing, the four ids before it are found, the block is left there, and
      // reconnect_ramp_rate onward are never searched.
      return new ViewUpcsGridSaProfileInfoOtherSettingEditBinding((LinearLayout) rootView,
          frequencySetting, islandDetectionEnable, normalRampRate, phaseSetting, powerFactor,
          reconnectRampRate, reconnectTime, voltageSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
