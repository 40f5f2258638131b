/*
 * Binds the activity_group_setting layout, whose root must be a ConstraintLayout holding a
 * RecyclerView and a NavView. inflate creates the tree and defers to bind. bind looks up both
 * children by ID and builds the binding only after both are found; otherwise it throws a
 * NullPointerException naming the first missing ID.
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

public final class ActivityGroupSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public and final: each view field is set once by the constructor and, because bind checks
   * every lookup, is never null in a returned binding.
   */
  @NonNull
  public final RecyclerView groupSettingRecyclerView;

  @NonNull
  public final NavView topNav;

  private ActivityGroupSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView groupSettingRecyclerView, @NonNull NavView topNav) {
    this.rootView = rootView;
    this.groupSettingRecyclerView = groupSettingRecyclerView;
    this.topNav = topNav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root to parent only when asked, so parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_group_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupSettingBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.group_setting_recyclerView;
      RecyclerView groupSettingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (groupSettingRecyclerView == null) {
        break missingId;
      }

      // findChildViewById searches below the root but not the root itself, so top_nav must be on a
      // descendant view.
      id = R.id.top_nav;
      NavView topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      return new ActivityGroupSettingBinding((ConstraintLayout) rootView, groupSettingRecyclerView,
          topNav);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
