/*
 * Binds R.layout.activity_restore_dev. The inflate overloads build the tree and pass the root to
 * bind. bind requires two child views, restorLoadingView and topNav, and keeps them alongside the
 * ConstraintLayout root. The first one not found is reported by resource name in a
 * NullPointerException.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.application.customviews.LoadingView;
import com.dortevia.application.customviews.NavView;
import com.dortevia.icannetzero.R;

public final class ActivityRestoreDevBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingView restorLoadingView;

  @NonNull
  public final NavView topNav;

  /**
   * Private, so bind is the only way to build an instance. Its arguments are already null-checked.
   */
  private ActivityRestoreDevBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingView restorLoadingView, @NonNull NavView topNav) {
    this.rootView = rootView;
    this.restorLoadingView = restorLoadingView;
    this.topNav = topNav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRestoreDevBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestoreDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_restore_dev, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestoreDevBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // restor_loading_view is checked before top_nav, so if both are absent only
    // restor_loading_view is named.
    missingId: {
      id = R.id.restor_loading_view;
      LoadingView restorLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (restorLoadingView == null) {
        break missingId;
      }

      id = R.id.top_nav;
      NavView topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the root is not a ConstraintLayout.
      return new ActivityRestoreDevBinding((ConstraintLayout) rootView, restorLoadingView, topNav);
    }
    // Only reached after a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
