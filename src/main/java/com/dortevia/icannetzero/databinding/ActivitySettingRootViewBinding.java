/*
 * Binds R.layout.activity_setting_root_view. inflate builds the tree and passes its root to bind.
 * bind requires a RecyclerView and a NavView child and wraps them with the ConstraintLayout root.
 * If either lookup returns null, its id's resource name is thrown in a NullPointerException
 * instead of returning a partial binding.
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

public final class ActivitySettingRootViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView settingRecycleView;

  @NonNull
  public final NavView topNav;

  /**
   * Only bind calls this, after both views have been found.
   */
  private ActivitySettingRootViewBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivitySettingRootViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingRootViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. Attaching happens below, so that a null parent is
    // allowed when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_setting_root_view, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingRootViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out skips the return. Example: if setting_recycle_view is missing, id stays
    // R.id.setting_recycle_view and top_nav is never looked up.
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

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ActivitySettingRootViewBinding((ConstraintLayout) rootView, settingRecycleView,
          topNav);
    }
    // Maps the failed id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
