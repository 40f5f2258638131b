/*
 * Gives typed access to the five required children of its layout: a submit TextView, top
 * navigation, a RecyclerView, a loading view and a search EditText. inflate creates the tree from
 * the layout resource and may add it to a parent. bind then finds each child by ID in field order
 * and either builds the binding through the private constructor or throws, so no partly filled
 * binding can exist.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

/**
 * A view binding class for the layout {@code activity_apollo_user_sub_management.xml}
 */
public final class ActivityApolloUserSubManagementBinding implements ViewBinding {
  /**
   * Root passed to bind, where it is cast to ConstraintLayout.
   */
  @NonNull private final ConstraintLayout rootView;

  /**
   * The {@code TextView} ID {@code bt_submit}
   */
  @NonNull public final TextView btSubmit;

  /**
   * The {@code NavView} ID {@code top_nav}
   */
  @NonNull public final NavView topNav;

  /**
   * The {@code RecyclerView} ID {@code user_edit_member_list_recyclerview}
   */
  @NonNull public final RecyclerView userEditMemberListRecyclerview;

  /**
   * The {@code LoadingView} ID {@code user_edit_member_loading_view}
   */
  @NonNull public final LoadingView userEditMemberLoadingView;

  /**
   * The {@code EditText} ID {@code user_member_search}
   */
  @NonNull public final EditText userMemberSearch;

  private ActivityApolloUserSubManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btSubmit, @NonNull NavView topNav,
      @NonNull RecyclerView userEditMemberListRecyclerview,
      @NonNull LoadingView userEditMemberLoadingView, @NonNull EditText userMemberSearch) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.topNav = topNav;
    this.userEditMemberListRecyclerview = userEditMemberListRecyclerview;
    this.userEditMemberLoadingView = userEditMemberLoadingView;
    this.userMemberSearch = userMemberSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates ActivityApolloUserSubManagementBinding from {@code parent}
   */
  @NonNull
  public static ActivityApolloUserSubManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates ActivityApolloUserSubManagementBinding from {@code parent}
   * 
   * @param attachToParent whether the inflated hierarchy should be attached 
   * to {@code parent} 
   */
  @NonNull
  public static ActivityApolloUserSubManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater never attaches; the parent, when given, only informs the root's layout
      // parameters, and attaching follows the flag.
      View root = inflater.inflate(R.layout.activity_apollo_user_sub_management, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true ends in NullPointerException here.
      parent.addView(root);
    }
    
    // Shares the checks in bind, so an inflated layout that lacks a required ID fails right away.
    return bind(root);
  }

  /**
   * Binds an already inflated View to ActivityApolloUserSubManagementBinding
   */
  @NonNull
  public static ActivityApolloUserSubManagementBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: breaking out skips the constructor and jumps to the error path with id set to
    // the lookup that failed.
    missingId:
    {
      id = R.id.bt_submit;
      TextView btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.top_nav;
      NavView topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      id = R.id.user_edit_member_list_recyclerview;
      RecyclerView userEditMemberListRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (userEditMemberListRecyclerview == null) {
        break missingId;
      }

      id = R.id.user_edit_member_loading_view;
      LoadingView userEditMemberLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (userEditMemberLoadingView == null) {
        break missingId;
      }

      // Last check; if only user_member_search is missing, the four earlier views are found and
      // then discarded, and the message names user_member_search.
      id = R.id.user_member_search;
      EditText userMemberSearch = ViewBindings.findChildViewById(rootView, id);
      if (userMemberSearch == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new ActivityApolloUserSubManagementBinding((ConstraintLayout) rootView, btSubmit,
          topNav, userEditMemberListRecyclerview, userEditMemberLoadingView, userMemberSearch);
    }
    // Resolves id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
