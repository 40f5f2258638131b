/*
 * Binds the activity_loading layout: a ConstraintLayout root holding an AddLoadingView, a TextView
 * and a NavView. inflate builds the tree and defers to bind, which looks up the three children by
 * ID. bind stops at the first missing child and throws a NullPointerException with its name. When
 * all are found it builds the binding, whose fields are then never null.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.application.customviews.AddLoadingView;
import com.dortevia.application.customviews.NavView;
import com.dortevia.icannetzero.R;

public final class ActivityLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The AddLoadingView is looked up by ID like the other views; a view with that ID but a
   * different class would fail the assignment cast in bind.
   */
  @NonNull
  public final AddLoadingView loadingAnimationView;

  @NonNull
  public final TextView loadingTextView;

  @NonNull
  public final NavView topNav;

  private ActivityLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddLoadingView loadingAnimationView, @NonNull TextView loadingTextView,
      @NonNull NavView topNav) {
    this.rootView = rootView;
    this.loadingAnimationView = loadingAnimationView;
    this.loadingTextView = loadingTextView;
    this.topNav = topNav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is applied by hand after inflation, so parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.activity_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadingBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.loading_animation_view;
      AddLoadingView loadingAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimationView == null) {
        break missingId;
      }

      id = R.id.loading_textView;
      TextView loadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (loadingTextView == null) {
        break missingId;
      }

      id = R.id.top_nav;
      NavView topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityLoadingBinding((ConstraintLayout) rootView, loadingAnimationView,
          loadingTextView, topNav);
    }
    // Only reachable through a break, so id names the first absent view, checked in the order
    // loading_animation_view, loading_textView, top_nav.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
