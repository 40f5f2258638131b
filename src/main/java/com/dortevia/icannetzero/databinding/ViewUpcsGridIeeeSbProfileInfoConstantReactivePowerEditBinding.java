/*
 * Binds the constant reactive power edit layout to typed fields: a TitleView and an SConfigView
 * under a LinearLayout root. Callers get an instance from inflate, which inflates the layout and
 * then defers to bind, or from bind on an existing view. Every instance passes the same two id
 * checks, so both public fields are always non-null after construction.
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

public final class ViewUpcsGridIeeeSbProfileInfoConstantReactivePowerEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView constantReactivePowerEnable;

  @NonNull
  public final SConfigView constantReactivePowerSetting;

  private ViewUpcsGridIeeeSbProfileInfoConstantReactivePowerEditBinding(@NonNull LinearLayout rootView,
      @NonNull TitleView constantReactivePowerEnable,
      @NonNull SConfigView constantReactivePowerSetting) {
    this.rootView = rootView;
    this.constantReactivePowerEnable = constantReactivePowerEnable;
    this.constantReactivePowerSetting = constantReactivePowerSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpcsGridIeeeSbProfileInfoConstantReactivePowerEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root is built with no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpcsGridIeeeSbProfileInfoConstantReactivePowerEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps inflation from attaching, so the root can be checked by bind before
    // or after addView adds it to parent.
    View root = inflater.inflate(R.layout.view_upcs_grid_ieee_sb_profile_info_constant_reactive_power_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpcsGridIeeeSbProfileInfoConstantReactivePowerEditBinding bind(
      @NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The lookups run in a fixed order: enable first, then setting. If both are absent, only
    // constant_reactive_power_enable is named, because the break happens on the first null.
    missingId: {
      id = R.id.constant_reactive_power_enable;
      TitleView constantReactivePowerEnable = ViewBindings.findChildViewById(rootView, id);
      if (constantReactivePowerEnable == null) {
        break missingId;
      }

      id = R.id.constant_reactive_power_setting;
      SConfigView constantReactivePowerSetting = ViewBindings.findChildViewById(rootView, id);
      if (constantReactivePowerSetting == null) {
        break missingId;
      }

      // Only reached when both lookups returned non-null views; rootView is cast on the assumption
      // that the layout's root is a LinearLayout.
      return new ViewUpcsGridIeeeSbProfileInfoConstantReactivePowerEditBinding((LinearLayout) rootView,
          constantReactivePowerEnable, constantReactivePowerSetting);
    }
    // getResourceName gives the full resource name, in the form package:id/entry, so the message
    // reads, for example, "Missing required view with ID:
    // <package>:id/constant_reactive_power_setting".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
