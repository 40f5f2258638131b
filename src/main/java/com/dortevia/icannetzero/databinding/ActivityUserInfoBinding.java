/*
 * Gives typed access to the six required views of the activity_user_info layout, alongside its
 * ConstraintLayout root. inflate builds the tree and passes the root to bind. bind checks each id
 * in turn, then builds an immutable binding, or throws if a view is absent.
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

import com.dortevia.application.customviews.NavView;
import com.dortevia.icannetzero.R;

public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * Root returned by getRoot(). It is stored after bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView changePasswordBtn;

  @NonNull
  public final TextView localModeTips;

  @NonNull
  public final TextView logoutBtn;

  @NonNull
  public final NavView topNav;

  @NonNull
  public final TextView userInfoEmail;

  @NonNull
  public final TextView userInfoNickName;

  /**
   * Only bind calls this, after every view has been found, so none of the fields can be null.
   */
  private ActivityUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView changePasswordBtn, @NonNull TextView localModeTips,
      @NonNull TextView logoutBtn, @NonNull NavView topNav, @NonNull TextView userInfoEmail,
      @NonNull TextView userInfoNickName) {
    this.rootView = rootView;
    this.changePasswordBtn = changePasswordBtn;
    this.localModeTips = localModeTips;
    this.logoutBtn = logoutBtn;
    this.topNav = topNav;
    this.userInfoEmail = userInfoEmail;
    this.userInfoNickName = userInfoNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is left detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on. The inflater only uses parent for layout params, and the
    // manual addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    // A true value with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // Each failed lookup breaks out of this block with id still set. For example, if logout_btn is
    // absent, the two earlier ids have passed and logout_btn is the one reported.
    missingId: {
      id = R.id.change_password_btn;
      TextView changePasswordBtn = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordBtn == null) {
        break missingId;
      }

      id = R.id.local_mode_tips;
      TextView localModeTips = ViewBindings.findChildViewById(rootView, id);
      if (localModeTips == null) {
        break missingId;
      }

      id = R.id.logout_btn;
      TextView logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.top_nav;
      NavView topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      id = R.id.user_info_email;
      TextView userInfoEmail = ViewBindings.findChildViewById(rootView, id);
      if (userInfoEmail == null) {
        break missingId;
      }

      id = R.id.user_info_nick_name;
      TextView userInfoNickName = ViewBindings.findChildViewById(rootView, id);
      if (userInfoNickName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ActivityUserInfoBinding((ConstraintLayout) rootView, changePasswordBtn,
          localModeTips, logoutBtn, topNav, userInfoEmail, userInfoNickName);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
