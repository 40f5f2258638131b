/*
 * Binds four required children of its layout (a loading view, a RecyclerView, a SmartRefreshLayout
 * and a top navigation view) and exposes them as final fields next to the root. inflate builds the
 * views from the layout resource, optionally attaches them, and always finishes in bind. bind
 * checks each ID in order and throws a NullPointerException naming the first one not found.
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

/**
 * A view binding class for the layout {@code activity_arm_erro.xml}
 */
public final class ActivityArmErroBinding implements ViewBinding {
  /**
   * Returned by getRoot; set once in the constructor.
   */
  @NonNull private final ConstraintLayout rootView;

  /**
   * The {@code LoadingView} ID {@code loading_view}
   */
  @NonNull public final LoadingView loadingView;

  /**
   * The {@code RecyclerView} ID {@code rc_erro}
   */
  @NonNull public final RecyclerView rcErro;

  /**
   * The {@code SmartRefreshLayout} ID {@code refresh_layout}
   */
  @NonNull public final SmartRefreshLayout refreshLayout;

  /**
   * The {@code NavView} ID {@code top_nav}
   */
  @NonNull public final NavView topNav;

  private ActivityArmErroBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingView loadingView, @NonNull RecyclerView rcErro,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull NavView topNav) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.rcErro = rcErro;
    this.refreshLayout = refreshLayout;
    this.topNav = topNav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates ActivityArmErroBinding from {@code parent}
   */
  @NonNull
  public static ActivityArmErroBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates ActivityArmErroBinding from {@code parent}
   * 
   * @param attachToParent whether the inflated hierarchy should be attached 
   * to {@code parent} 
   */
  @NonNull
  public static ActivityArmErroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false even when a parent is given, so the parent only informs layout
      // parameters and attaching is done separately.
      View root = inflater.inflate(R.layout.activity_arm_erro, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    
    return bind(root);
  }

  /**
   * Binds an already inflated View to ActivityArmErroBinding
   */
  @NonNull
  public static ActivityArmErroBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it on the missing view's ID; with
    // loading_view absent, nothing else is checked and the message names loading_view.
    missingId:
    {
      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rc_erro;
      RecyclerView rcErro = ViewBindings.findChildViewById(rootView, id);
      if (rcErro == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.top_nav;
      NavView topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      // Reached only with all four views non-null; a root that is not a ConstraintLayout makes the
      // cast throw.
      return new ActivityArmErroBinding((ConstraintLayout) rootView, loadingView, rcErro,
          refreshLayout, topNav);
    }
    // Converts the int ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
