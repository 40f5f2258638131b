/*
 * Binds the five required views of activity_group_edit_member to public fields under a
 * ConstraintLayout root. inflate creates the layout and delegates to bind, which checks each ID in
 * order and throws on the first absent one, so a returned instance has no null fields.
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
 * A view binding class for the layout file activity_group_edit_member.xml.
 * This class provides direct access to the views in the layout without using findViewById().
 */
public final class ActivityGroupEditMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btSubmit;

  @NonNull
  public final RecyclerView groupEditMemberListRecyclerview;

  @NonNull
  public final LoadingView groupEditMemberLoadingView;

  @NonNull
  public final EditText groupEditetSearch;

  @NonNull
  public final NavView topNav;

  /**
   * Private; only bind calls it, and only after every lookup has succeeded.
   */
  private ActivityGroupEditMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btSubmit, @NonNull RecyclerView groupEditMemberListRecyclerview,
      @NonNull LoadingView groupEditMemberLoadingView, @NonNull EditText groupEditetSearch,
      @NonNull NavView topNav) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.groupEditMemberListRecyclerview = groupEditMemberListRecyclerview;
    this.groupEditMemberLoadingView = groupEditMemberLoadingView;
    this.groupEditetSearch = groupEditetSearch;
    this.topNav = topNav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupEditMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupEditMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params. Attaching, when asked for, happens through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_group_edit_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupEditMemberBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported by ID.
    int id;
    // A break jumps past the return to the throw, with id naming the failed lookup. For example,
    // if group_editet_search is absent, the message ends with id/group_editet_search.
    missingId: {
      id = R.id.bt_submit;
      TextView btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.group_edit_member_list_recyclerview;
      RecyclerView groupEditMemberListRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (groupEditMemberListRecyclerview == null) {
        break missingId;
      }

      id = R.id.group_edit_member_loading_view;
      LoadingView groupEditMemberLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (groupEditMemberLoadingView == null) {
        break missingId;
      }

      id = R.id.group_editet_search;
      EditText groupEditetSearch = ViewBindings.findChildViewById(rootView, id);
      if (groupEditetSearch == null) {
        break missingId;
      }

      // Other screens use the same top_nav ID, but the search is confined to this root, so only
      // the view inside this layout can match.
      id = R.id.top_nav;
      NavView topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityGroupEditMemberBinding((ConstraintLayout) rootView, btSubmit,
          groupEditMemberListRecyclerview, groupEditMemberLoadingView, groupEditetSearch, topNav);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Stops binding at the first missing view; later IDs are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
