/*
 * Gives typed access to the five views of the activity_upcs_alarm layout: a loading view, a list,
 * a refresh wrapper, a type selector and the top navigation. inflate inflates the layout and hands
 * its root to bind, which looks up each id in turn and either builds the immutable object or
 * throws with the name of the first id it could not find. It works the same way as the
 * advanced-setup binding.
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

import com.dortevia.application.customviews.LoadingView;
import com.dortevia.application.customviews.NavView;
import com.dortevia.application.customviews.RxSelectBtnView;
import com.dortevia.icannetzero.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityUpcsAlarmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  /**
   * The field keeps the spelling of its layout id, recyle_content_view, so any code referring to
   * it must use the same spelling.
   */
  @NonNull
  public final RecyclerView recyleContentView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RxSelectBtnView selectType;

  @NonNull
  public final NavView topNav;

  private ActivityUpcsAlarmBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingView loadingView, @NonNull RecyclerView recyleContentView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RxSelectBtnView selectType,
      @NonNull NavView topNav) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.recyleContentView = recyleContentView;
    this.refreshLayout = refreshLayout;
    this.selectType = selectType;
    this.topNav = topNav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpcsAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpcsAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view itself; attaching is left to the
    // attachToParent branch, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_upcs_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpcsAlarmBinding bind(@NonNull View rootView) {
    // On the first view that is not found, leave the block with its id in "id".
    int id;
    // Any null lookup breaks out with id set to that view's id, skipping the return and ending at
    // the throw below.
    missingId: {
      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyle_content_view;
      RecyclerView recyleContentView = ViewBindings.findChildViewById(rootView, id);
      if (recyleContentView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.select_type;
      RxSelectBtnView selectType = ViewBindings.findChildViewById(rootView, id);
      if (selectType == null) {
        break missingId;
      }

      id = R.id.top_nav;
      NavView topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws even when all five children were
      // found.
      return new ActivityUpcsAlarmBinding((ConstraintLayout) rootView, loadingView, recyleContentView,
          refreshLayout, selectType, topNav);
    }
    // For example, if select_type is absent, id is R.id.select_type, and the message ends with a
    // name of the form package:id/select_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
