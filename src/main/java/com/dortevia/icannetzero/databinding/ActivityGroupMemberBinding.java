/*
 * Holds typed references to the views of the activity_group_member layout. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up the five child views by ID in a
 * fixed order and calls the private constructor only after all of them are found, so every public
 * field of a returned binding is non-null. A missing child ends in a NullPointerException that
 * names its ID, and a root that is not a ConstraintLayout fails the cast in bind.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.application.customviews.LoadingView;
import com.dortevia.application.customviews.NavView;
import com.dortevia.icannetzero.R;

public final class ActivityGroupMemberBinding implements ViewBinding {
  /**
   * The inflated root is kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAdd;

  @NonNull
  public final TextView groupMemberAddMain;

  @NonNull
  public final RecyclerView groupMemberListRecyclerview;

  @NonNull
  public final LoadingView groupMemberLoadingView;

  @NonNull
  public final NavView groupMemberTopNav;

  /**
   * Private, so instances come only from bind after each lookup has succeeded.
   */
  private ActivityGroupMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAdd, @NonNull TextView groupMemberAddMain,
      @NonNull RecyclerView groupMemberListRecyclerview,
      @NonNull LoadingView groupMemberLoadingView, @NonNull NavView groupMemberTopNav) {
    this.rootView = rootView;
    this.clAdd = clAdd;
    this.groupMemberAddMain = groupMemberAddMain;
    this.groupMemberListRecyclerview = groupMemberListRecyclerview;
    this.groupMemberLoadingView = groupMemberLoadingView;
    this.groupMemberTopNav = groupMemberTopNav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes are dropped and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only supplies layout params and the view is added
    // by hand below. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupMemberBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.cl_add;
      ConstraintLayout clAdd = ViewBindings.findChildViewById(rootView, id);
      if (clAdd == null) {
        break missingId;
      }

      id = R.id.group_member_add_main;
      TextView groupMemberAddMain = ViewBindings.findChildViewById(rootView, id);
      if (groupMemberAddMain == null) {
        break missingId;
      }

      id = R.id.group_member_list_recyclerview;
      RecyclerView groupMemberListRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (groupMemberListRecyclerview == null) {
        break missingId;
      }

      id = R.id.group_member_loading_view;
      LoadingView groupMemberLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (groupMemberLoadingView == null) {
        break missingId;
      }

      id = R.id.group_member_top_nav;
      NavView groupMemberTopNav = ViewBindings.findChildViewById(rootView, id);
      if (groupMemberTopNav == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityGroupMemberBinding((ConstraintLayout) rootView, clAdd, groupMemberAddMain,
          groupMemberListRecyclerview, groupMemberLoadingView, groupMemberTopNav);
    }
    // Reached only by a break, so id holds the first ID that failed. For example, if
    // group_member_add_main is missing, the lookups stop there and the three later IDs are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
