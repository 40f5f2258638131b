/*
 * Binds five required child views of its layout, including a SwipeRecyclerView and a
 * SmartRefreshLayout from third-party libraries, and exposes them as final fields next to the
 * root. inflate builds the tree from the layout resource, optionally adds it to a parent and
 * passes it on. bind finds each child by ID in a fixed order and either returns a fully populated
 * binding or throws, naming the first ID not found. No state is shared between instances.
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
import com.dortevia.application.customviews.RequestLoadingView;
import com.dortevia.icannetzero.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * A view binding class for the layout {@code activity_apollo_user_managerment.xml}
 */
public final class ActivityApolloUserManagermentBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which the ViewBinding interface requires.
   */
  @NonNull private final ConstraintLayout rootView;

  /**
   * The {@code LoadingView} ID {@code apollo_loading_view}
   */
  @NonNull public final LoadingView apolloLoadingView;

  /**
   * The {@code SwipeRecyclerView} ID {@code apollo_recycleview}
   */
  @NonNull public final SwipeRecyclerView apolloRecycleview;

  /**
   * The {@code RequestLoadingView} ID {@code apollo_req_load_view}
   */
  @NonNull public final RequestLoadingView apolloReqLoadView;

  /**
   * The {@code NavView} ID {@code group_member_top_nav}
   */
  @NonNull public final NavView groupMemberTopNav;

  /**
   * The {@code SmartRefreshLayout} ID {@code refresh_layout}
   */
  @NonNull public final SmartRefreshLayout refreshLayout;

  /**
   * Private so that instances come only from bind, after all five views were found.
   */
  private ActivityApolloUserManagermentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingView apolloLoadingView, @NonNull SwipeRecyclerView apolloRecycleview,
      @NonNull RequestLoadingView apolloReqLoadView, @NonNull NavView groupMemberTopNav,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.apolloLoadingView = apolloLoadingView;
    this.apolloRecycleview = apolloRecycleview;
    this.apolloReqLoadView = apolloReqLoadView;
    this.groupMemberTopNav = groupMemberTopNav;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates ActivityApolloUserManagermentBinding from {@code parent}
   */
  @NonNull
  public static ActivityApolloUserManagermentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates ActivityApolloUserManagermentBinding from {@code parent}
   * 
   * @param attachToParent whether the inflated hierarchy should be attached 
   * to {@code parent} 
   */
  @NonNull
  public static ActivityApolloUserManagermentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates without attaching; a non-null parent still lets the inflater build layout
      // parameters that fit that parent for the root.
      View root = inflater.inflate(R.layout.activity_apollo_user_managerment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; with parent null and attachToParent true this call throws
      // NullPointerException.
      parent.addView(root);
    }
    
    // The new tree goes through the same checks as a view inflated elsewhere.
    return bind(root);
  }

  /**
   * Binds an already inflated View to ActivityApolloUserManagermentBinding
   */
  @NonNull
  public static ActivityApolloUserManagermentBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so after a break id names the missing view; for
    // example, if apollo_recycleview is absent the checks stop there and apollo_req_load_view and
    // later views are never looked up.
    missingId:
    {
      id = R.id.apollo_loading_view;
      LoadingView apolloLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (apolloLoadingView == null) {
        break missingId;
      }

      id = R.id.apollo_recycleview;
      SwipeRecyclerView apolloRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (apolloRecycleview == null) {
        break missingId;
      }

      id = R.id.apollo_req_load_view;
      RequestLoadingView apolloReqLoadView = ViewBindings.findChildViewById(rootView, id);
      if (apolloReqLoadView == null) {
        break missingId;
      }

      id = R.id.group_member_top_nav;
      NavView groupMemberTopNav = ViewBindings.findChildViewById(rootView, id);
      if (groupMemberTopNav == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // All five views were non-null to get here; the cast throws ClassCastException if the root
      // view is not a ConstraintLayout.
      return new ActivityApolloUserManagermentBinding((ConstraintLayout) rootView,
          apolloLoadingView, apolloRecycleview, apolloReqLoadView, groupMemberTopNav, refreshLayout);
    }
    // The failed ID is resolved to its resource name for the message; the exception thrown is a
    // NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
