/*
 * Wraps the inflated views in one object with a field for each required child: a caution message,
 * a save button, four input config views, a loading view and the top navigation. The two inflate
 * overloads produce the view tree from the layout resource and hand it to bind. bind checks all
 * eight children in a fixed order and only then calls the private constructor, so every public
 * field of a returned binding is non-null.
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

import com.dortevia.application.customviews.InputConfigView;
import com.dortevia.application.customviews.LoadingView;
import com.dortevia.application.customviews.NavView;
import com.dortevia.icannetzero.R;

/**
 * A view binding class for the layout {@code activity_apn_config.xml}
 */
public final class ActivityApnConfigBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot rather than as a public field.
   */
  @NonNull private final ConstraintLayout rootView;

  /**
   * The {@code TextView} ID {@code caution_msg}
   */
  @NonNull public final TextView cautionMsg;

  /**
   * The {@code TextView} ID {@code config_save_btn}
   */
  @NonNull public final TextView configSaveBtn;

  /**
   * The {@code InputConfigView} ID {@code ic_apn}
   */
  @NonNull public final InputConfigView icApn;

  /**
   * The {@code InputConfigView} ID {@code ic_imis}
   */
  @NonNull public final InputConfigView icImis;

  /**
   * The {@code InputConfigView} ID {@code ic_password}
   */
  @NonNull public final InputConfigView icPassword;

  /**
   * The {@code InputConfigView} ID {@code ic_user}
   */
  @NonNull public final InputConfigView icUser;

  /**
   * The {@code LoadingView} ID {@code loading_view}
   */
  @NonNull public final LoadingView loadingView;

  /**
   * The {@code NavView} ID {@code top_nav}
   */
  @NonNull public final NavView topNav;

  private ActivityApnConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cautionMsg, @NonNull TextView configSaveBtn,
      @NonNull InputConfigView icApn, @NonNull InputConfigView icImis,
      @NonNull InputConfigView icPassword, @NonNull InputConfigView icUser,
      @NonNull LoadingView loadingView, @NonNull NavView topNav) {
    this.rootView = rootView;
    this.cautionMsg = cautionMsg;
    this.configSaveBtn = configSaveBtn;
    this.icApn = icApn;
    this.icImis = icImis;
    this.icPassword = icPassword;
    this.icUser = icUser;
    this.loadingView = loadingView;
    this.topNav = topNav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates ActivityApnConfigBinding from {@code parent}
   */
  @NonNull
  public static ActivityApnConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates ActivityApnConfigBinding from {@code parent}
   * 
   * @param attachToParent whether the inflated hierarchy should be attached 
   * to {@code parent} 
   */
  @NonNull
  public static ActivityApnConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is always false here; a given parent still supplies layout parameters for the
      // root, and adding the root is done below only when asked.
      View root = inflater.inflate(R.layout.activity_apn_config, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    
    return bind(root);
  }

  /**
   * Binds an already inflated View to ActivityApnConfigBinding
   */
  @NonNull
  public static ActivityApnConfigBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out to the error path below with id still holding
    // the ID that failed, so the first missing view in lookup order is the one reported.
    missingId:
    {
      // Lookups run in field order; if both caution_msg and ic_user are absent, only caution_msg
      // is named, because the scan stops at the first null.
      id = R.id.caution_msg;
      TextView cautionMsg = ViewBindings.findChildViewById(rootView, id);
      if (cautionMsg == null) {
        break missingId;
      }

      id = R.id.config_save_btn;
      TextView configSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (configSaveBtn == null) {
        break missingId;
      }

      id = R.id.ic_apn;
      InputConfigView icApn = ViewBindings.findChildViewById(rootView, id);
      if (icApn == null) {
        break missingId;
      }

      id = R.id.ic_imis;
      InputConfigView icImis = ViewBindings.findChildViewById(rootView, id);
      if (icImis == null) {
        break missingId;
      }

      id = R.id.ic_password;
      InputConfigView icPassword = ViewBindings.findChildViewById(rootView, id);
      if (icPassword == null) {
        break missingId;
      }

      id = R.id.ic_user;
      InputConfigView icUser = ViewBindings.findChildViewById(rootView, id);
      if (icUser == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.top_nav;
      NavView topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws.
      return new ActivityApnConfigBinding((ConstraintLayout) rootView, cautionMsg, configSaveBtn,
          icApn, icImis, icPassword, icUser, loadingView, topNav);
    }
    // getResourceName turns the integer ID into its package-qualified name, so the message ends in
    // a form such as package:id/top_nav rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
