/*
 * Gives typed access to the more-menu layout's RecyclerView and NavView under a ConstraintLayout
 * root. Either inflate overload builds the hierarchy and passes the root to bind. bind requires
 * both views and throws with the missing id's name when one is absent. The returned object holds
 * final references that stay valid for the lifetime of that view hierarchy.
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

public final class ActivityMoreMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding only exposes the RecyclerView; setting its adapter and layout manager is left to
   * the caller.
   */
  @NonNull
  public final RecyclerView moreMenuRecyclerview;

  @NonNull
  public final NavView topNav;

  private ActivityMoreMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView moreMenuRecyclerview, @NonNull NavView topNav) {
    this.rootView = rootView;
    this.moreMenuRecyclerview = moreMenuRecyclerview;
    this.topNav = topNav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the value handed to bind is the inflated layout root
    // and never the parent. Attaching happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_more_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.more_menu_recyclerview;
      // more_menu_recyclerview is checked first and top_nav second, matching alphabetical order of
      // id name. A miss on the first skips the second lookup.
      RecyclerView moreMenuRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (moreMenuRecyclerview == null) {
        break missingId;
      }

      id = R.id.top_nav;
      NavView topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      // Only a ConstraintLayout root passes this cast; another root type throws ClassCastException
      // even when both children were found.
      return new ActivityMoreMenuBinding((ConstraintLayout) rootView, moreMenuRecyclerview, topNav);
    }
    // The id still holds the failed lookup's value, which getResourceName converts to a readable
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
