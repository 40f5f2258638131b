/*
 * Binds the activity_upcs_setting_interconnection layout: a ConstraintLayout root, a settings
 * RecyclerView and a NavView. The flow is inflate, then bind, which casts the root and looks up
 * both children by id. It either returns the binding or throws, naming the first absent id.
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

public final class ActivityUpcsSettingInterconnectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root itself, so main and getRoot() return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView settingRecycleView;

  @NonNull
  public final NavView topNav;

  /**
   * Only bind reaches this, so callers never see a binding with a null child.
   */
  private ActivityUpcsSettingInterconnectionBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityUpcsSettingInterconnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given: the view is neither attached nor given parent-based layout params, which
    // the caller handles when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpcsSettingInterconnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to inflate; attaching happens through addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_upcs_setting_interconnection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpcsSettingInterconnectionBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.setting_recycle_view;
      // A view with this id that is not a RecyclerView throws ClassCastException here, because
      // findChildViewById's result is cast to the declared type.
      RecyclerView settingRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (settingRecycleView == null) {
        break missingId;
      }

      id = R.id.top_nav;
      NavView topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      return new ActivityUpcsSettingInterconnectionBinding((ConstraintLayout) rootView, main,
          settingRecycleView, topNav);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
