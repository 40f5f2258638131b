/*
 * Binds an inflated settings layout with a LinearLayout root to four required children, three
 * typed as TitleView and one as SConfigView, and exposes them as public final fields. Both inflate
 * overloads lead into bind. bind looks up each child by its id in a fixed order and either builds
 * the binding or throws, naming the first id it could not find.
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

public final class ViewUpcsGridIeeeSbProfileInfoOtherSettingsEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView islandDetectionEnable;

  @NonNull
  public final TitleView phaseSetting;

  @NonNull
  public final SConfigView powerFactor;

  @NonNull
  public final TitleView voltageSetting;

  private ViewUpcsGridIeeeSbProfileInfoOtherSettingsEditBinding(@NonNull LinearLayout rootView,
      @NonNull TitleView islandDetectionEnable, @NonNull TitleView phaseSetting,
      @NonNull SConfigView powerFactor, @NonNull TitleView voltageSetting) {
    this.rootView = rootView;
    this.islandDetectionEnable = islandDetectionEnable;
    this.phaseSetting = phaseSetting;
    this.powerFactor = powerFactor;
    this.voltageSetting = voltageSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpcsGridIeeeSbProfileInfoOtherSettingsEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpcsGridIeeeSbProfileInfoOtherSettingsEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding by hand keeps the returned view as the layout's
    // own root, so bind can cast it to LinearLayout. A null parent with attachToParent true throws
    // a NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_upcs_grid_ieee_sb_profile_info_other_settings_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpcsGridIeeeSbProfileInfoOtherSettingsEditBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource id reported in the error.
    int id;
    missingId: {
      // Lookups stop at the first miss. If phase_setting and voltage_setting were both absent,
      // only phase_setting would reach the error message, since the break skips the later checks.
      id = R.id.island_detection_enable;
      TitleView islandDetectionEnable = ViewBindings.findChildViewById(rootView, id);
      if (islandDetectionEnable == null) {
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

      id = R.id.voltage_setting;
      TitleView voltageSetting = ViewBindings.findChildViewById(rootView, id);
      if (voltageSetting == null) {
        break missingId;
      }

      return new ViewUpcsGridIeeeSbProfileInfoOtherSettingsEditBinding((LinearLayout) rootView,
          islandDetectionEnable, phaseSetting, powerFactor, voltageSetting);
    }
    // getResourceName gives the package:type/entry form, so the message ends in something like
    // ":id/power_factor".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
