/*
 * Binds the activity_upcs_setting_system_information layout, giving typed access to its settings
 * RecyclerView and NavView. Unlike the similar bindings, it publishes no separate field for the
 * root, which is reachable only through getRoot. bind checks both children and casts the root only
 * when constructing the binding.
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
 * 系统信息配置参数
 *
 */
public final class ActivityUpcsSettingSystemInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView settingRecycleView;

  @NonNull
  public final NavView topNav;

  /**
   * Takes the root and both children already resolved; it is private, so bind's checks always run
   * first.
   */
  private ActivityUpcsSettingSystemInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView settingRecycleView, @NonNull NavView topNav) {
    this.rootView = rootView;
    this.settingRecycleView = settingRecycleView;
    this.topNav = topNav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpcsSettingSystemInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpcsSettingSystemInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes layout params only; addView then attaches when requested and
    // needs parent non-null.
    View root = inflater.inflate(R.layout.activity_upcs_setting_system_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpcsSettingSystemInformationBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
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

      // The root is cast here, after both lookups, so a missing child is reported ahead of a root
      // that is not a ConstraintLayout.
      return new ActivityUpcsSettingSystemInformationBinding((ConstraintLayout) rootView,
          settingRecycleView, topNav);
    }
    // Example: with top_nav absent, id still equals R.id.top_nav, and getResourceName turns it
    // into the full package:id/top_nav name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
