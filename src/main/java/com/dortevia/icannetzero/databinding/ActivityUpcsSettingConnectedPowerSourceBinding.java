/*
 * Binds the activity_upcs_setting_connected_power_source layout, which holds a RecyclerView for
 * the settings list and a NavView under a ConstraintLayout root. bind casts the root first, then
 * requires setting_recycle_view and top_nav in that order before building the binding.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.application.customviews.NavView;
import com.dortevia.icannetzero.R;

/**
 * 并网电源管理参数
 *
 */
public final class ActivityUpcsSettingConnectedPowerSourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; a second public name for the root, not a separate child.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView settingRecycleView;

  @NonNull
  public final NavView topNav;

  private ActivityUpcsSettingConnectedPowerSourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull RecyclerView settingRecycleView,
      @NonNull NavView topNav) {
    this.rootView = rootView;
    this.main = main;
    this.settingRecycleView = settingRecycleView;
    this.topNav = topNav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpcsSettingConnectedPowerSourceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflate only for layout params; the root is attached afterwards via
   * addView, so parent must not be null when attachToParent is true.
   */
  @NonNull
  public static ActivityUpcsSettingConnectedPowerSourceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_upcs_setting_connected_power_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpcsSettingConnectedPowerSourceBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type fails with ClassCastException even
      // when both children exist.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.setting_recycle_view;
      RecyclerView settingRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (settingRecycleView == null) {
        break missingId;
      }

      id = R.id.top_nav;
      NavView topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      return new ActivityUpcsSettingConnectedPowerSourceBinding((ConstraintLayout) rootView, main,
          settingRecycleView, topNav);
    }
    // id holds the failed lookup: if setting_recycle_view is missing, its name is reported and
    // top_nav is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
