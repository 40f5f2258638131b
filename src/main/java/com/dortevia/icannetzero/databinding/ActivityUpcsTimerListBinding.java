/*
 * Binds the activity_upcs_timer_list layout under a ConstraintLayout root. Its children are a
 * LoadingView, a NestedScrollView, a SmartRefreshLayout, a RecyclerView for timers, an add
 * ImageButton, two text views and a NavView. Inflation hands the root to bind, which requires
 * eight children in a fixed order and throws naming the first one missing. The root is cast to
 * ConstraintLayout only when the binding is constructed, after every lookup.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.application.customviews.LoadingView;
import com.dortevia.application.customviews.NavView;
import com.dortevia.icannetzero.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityUpcsTimerListBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; it has no other public name in this binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView bgContentScrollview;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextView myButtonTitle;

  /**
   * Comes from the SmartRefreshLayout library; the binding only holds it and sets up no refresh
   * listener.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageButton timerAddImgView;

  @NonNull
  public final TextView timerDescTextView;

  @NonNull
  public final RecyclerView timerRecyclerView;

  @NonNull
  public final NavView topNav;

  /**
   * Private; bind calls it only after all eight lookups return views, so every field is non-null.
   */
  private ActivityUpcsTimerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView bgContentScrollview, @NonNull LoadingView loadingView,
      @NonNull TextView myButtonTitle, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ImageButton timerAddImgView, @NonNull TextView timerDescTextView,
      @NonNull RecyclerView timerRecyclerView, @NonNull NavView topNav) {
    this.rootView = rootView;
    this.bgContentScrollview = bgContentScrollview;
    this.loadingView = loadingView;
    this.myButtonTitle = myButtonTitle;
    this.refreshLayout = refreshLayout;
    this.timerAddImgView = timerAddImgView;
    this.timerDescTextView = timerDescTextView;
    this.timerRecyclerView = timerRecyclerView;
    this.topNav = topNav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpcsTimerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpcsTimerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is wanted, so the parent serves only for layout params
    // and addView below attaches; a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_upcs_timer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpcsTimerListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.bg_content_scrollview;
      // Lookups run in this order, so when several children are absent only the first in this
      // order is named, starting with bg_content_scrollview.
      NestedScrollView bgContentScrollview = ViewBindings.findChildViewById(rootView, id);
      if (bgContentScrollview == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.my_button_title;
      TextView myButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (myButtonTitle == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // A view under refresh_layout of another class throws ClassCastException here instead of
      // taking the break.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.timer_add_imgView;
      ImageButton timerAddImgView = ViewBindings.findChildViewById(rootView, id);
      if (timerAddImgView == null) {
        break missingId;
      }

      id = R.id.timer_desc_textView;
      TextView timerDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (timerDescTextView == null) {
        break missingId;
      }

      id = R.id.timer_recyclerView;
      RecyclerView timerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (timerRecyclerView == null) {
        break missingId;
      }

      id = R.id.top_nav;
      NavView topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      // The root cast happens here, so a non-ConstraintLayout root is reported only after all
      // eight children were found.
      return new ActivityUpcsTimerListBinding((ConstraintLayout) rootView, bgContentScrollview,
          loadingView, myButtonTitle, refreshLayout, timerAddImgView, timerDescTextView,
          timerRecyclerView, topNav);
    }
    // Reached only by a break, with id set to the failing lookup; a missing timer_recyclerView,
    // for example, gives its full resource name after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
