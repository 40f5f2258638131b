/*
 * Gives typed access to the network-config layout, a ConstraintLayout root holding a LoadingView,
 * a RecyclerView, a SmartRefreshLayout and a NavView. inflate creates the hierarchy and passes its
 * root to bind. bind looks up each of the four views in a fixed order. It either returns a binding
 * with every field set or throws an exception naming the first id it could not find. The fields
 * are final, so a binding always points at the views of the one hierarchy it was built from.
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
import com.dortevia.icannetzero.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityNetworkConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed as a field only; this class does not decide when it is visible.
   */
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyleContentView;

  /**
   * A SmartRefreshLayout from a third-party library. The binding stores the instance, and
   * pull-to-refresh listeners are attached by the caller.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NavView topNav;

  private ActivityNetworkConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingView loadingView, @NonNull RecyclerView recyleContentView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull NavView topNav) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.recyleContentView = recyleContentView;
    this.refreshLayout = refreshLayout;
    this.topNav = topNav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetworkConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetworkConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root. When attachToParent is
    // true, the root is added by hand, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_network_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetworkConfigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.loading_view;
      // Lookups run loading_view, recyle_content_view, refresh_layout, top_nav, which is
      // alphabetical by id name. If refresh_layout and top_nav were both missing, the first two
      // are found and the message names refresh_layout.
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
      // The search covers every descendant of the root rather than only its direct children, so
      // the refresh layout is found here even if it wraps the RecyclerView looked up just before.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.top_nav;
      NavView topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException at this cast
      // after all four lookups have succeeded.
      return new ActivityNetworkConfigBinding((ConstraintLayout) rootView, loadingView,
          recyleContentView, refreshLayout, topNav);
    }
    // Reached only after a break, when id holds the missing view's id, which is turned into its
    // resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
