/*
 * Binds the activity_upgrace_control layout: a LoadingView, a RecyclerView, a tip TextView and a
 * NavView under a ConstraintLayout root. bind looks up the four children in that order, then casts
 * the root while building the binding. A missing child ends in a NullPointerException naming its
 * id.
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

public final class ActivityUpgraceControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tip;

  @NonNull
  public final NavView topNav;

  /**
   * Private, so bind is the only caller, and its checks guarantee the non-null fields.
   */
  private ActivityUpgraceControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingView loadingView, @NonNull RecyclerView recyclerView, @NonNull TextView tip,
      @NonNull NavView topNav) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.tip = tip;
    this.topNav = topNav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpgraceControlBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes stay unresolved until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpgraceControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only lends layout params, and addView below needs it
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_upgrace_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpgraceControlBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.loading_view;
      // findChildViewById searches below the root only, so the root's own id cannot satisfy any of
      // these lookups.
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.top_nav;
      NavView topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; it runs only
      // after all four lookups have succeeded.
      return new ActivityUpgraceControlBinding((ConstraintLayout) rootView, loadingView,
          recyclerView, tip, topNav);
    }
    // For example, when tip is absent, id equals R.id.tip, and the thrown message ends with tip's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
