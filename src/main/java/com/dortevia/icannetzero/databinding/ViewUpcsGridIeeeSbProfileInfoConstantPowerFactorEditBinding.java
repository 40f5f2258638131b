/*
 * Binds the constant power factor edit layout and holds its LinearLayout root, one SConfigView and
 * one TitleView, each found by id. The inflate overloads create the layout and pass its root to
 * bind. Callers that already have the view call bind directly. Both paths run the same lookups and
 * the same private constructor, so a binding exists only when every required view was found.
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

public final class ViewUpcsGridIeeeSbProfileInfoConstantPowerFactorEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SConfigView constantPowerFactorSetting;

  @NonNull
  public final TitleView highLowFrequencyRideThroughEnable;

  private ViewUpcsGridIeeeSbProfileInfoConstantPowerFactorEditBinding(
      @NonNull LinearLayout rootView, @NonNull SConfigView constantPowerFactorSetting,
      @NonNull TitleView highLowFrequencyRideThroughEnable) {
    this.rootView = rootView;
    this.constantPowerFactorSetting = constantPowerFactorSetting;
    this.highLowFrequencyRideThroughEnable = highLowFrequencyRideThroughEnable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpcsGridIeeeSbProfileInfoConstantPowerFactorEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpcsGridIeeeSbProfileInfoConstantPowerFactorEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only supplies layout params. Attaching, when asked for,
    // happens through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_upcs_grid_ieee_sb_profile_info_constant_power_factor_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpcsGridIeeeSbProfileInfoConstantPowerFactorEditBinding bind(
      @NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The first missing view breaks out here. For example, if constant_power_factor_setting is
    // found but high_low_frequency_ride_through_enable is not, id still holds the second id and
    // the exception names it.
    missingId: {
      id = R.id.constant_power_factor_setting;
      SConfigView constantPowerFactorSetting = ViewBindings.findChildViewById(rootView, id);
      if (constantPowerFactorSetting == null) {
        break missingId;
      }

      id = R.id.high_low_frequency_ride_through_enable;
      TitleView highLowFrequencyRideThroughEnable = ViewBindings.findChildViewById(rootView, id);
      if (highLowFrequencyRideThroughEnable == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails with
      // ClassCastException.
      return new ViewUpcsGridIeeeSbProfileInfoConstantPowerFactorEditBinding((LinearLayout) rootView,
          constantPowerFactorSetting, highLowFrequencyRideThroughEnable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
