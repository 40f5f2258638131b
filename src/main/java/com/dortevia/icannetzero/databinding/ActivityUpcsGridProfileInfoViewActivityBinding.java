/*
 * Binds the view-mode profile layout to typed fields. inflate creates the tree, and bind resolves
 * eight children by id, in field-name order, before the private constructor stores them. There is
 * no main field, so the root ConstraintLayout is reachable only through getRoot. The binding holds
 * one ViewStub whose content stays uninflated until something calls inflate on it.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.application.customviews.DropMenuView;
import com.dortevia.application.customviews.LoadingView;
import com.dortevia.application.customviews.NavView;
import com.dortevia.application.customviews.SendEmailView;
import com.dortevia.icannetzero.R;

public final class ActivityUpcsGridProfileInfoViewActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView contentBg;

  @NonNull
  public final DropMenuView cvModel;

  /**
   * Once inflated, this stub leaves the hierarchy and cannot be inflated again, so later work must
   * use the view returned by ViewStub.inflate. A second bind on that tree would fail on this id.
   */
  @NonNull
  public final ViewStub ieee1741sbStandardStub;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final SendEmailView sendemailview;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final NavView topNav;

  /**
   * Stores references that bind has already checked for null; the order of parameters matches the
   * order of the lookups.
   */
  private ActivityUpcsGridProfileInfoViewActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView contentBg, @NonNull DropMenuView cvModel,
      @NonNull ViewStub ieee1741sbStandardStub, @NonNull LinearLayout llContainer,
      @NonNull LoadingView loadingView, @NonNull SendEmailView sendemailview,
      @NonNull TextView submitBtn, @NonNull NavView topNav) {
    this.rootView = rootView;
    this.contentBg = contentBg;
    this.cvModel = cvModel;
    this.ieee1741sbStandardStub = ieee1741sbStandardStub;
    this.llContainer = llContainer;
    this.loadingView = loadingView;
    this.sendemailview = sendemailview;
    this.submitBtn = submitBtn;
    this.topNav = topNav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpcsGridProfileInfoViewActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpcsGridProfileInfoViewActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the inflater only derives LayoutParams from it;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_upcs_grid_profile_info_view_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpcsGridProfileInfoViewActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each break lands after this block with id naming the lookup that failed. For instance, a
    // layout with content_bg but no cv_model reports R.id.cv_model.
    missingId: {
      id = R.id.content_bg;
      ScrollView contentBg = ViewBindings.findChildViewById(rootView, id);
      if (contentBg == null) {
        break missingId;
      }

      id = R.id.cv_model;
      // The custom view type comes from the variable, so an element with this id but of another
      // class raises ClassCastException rather than the missing-view message.
      DropMenuView cvModel = ViewBindings.findChildViewById(rootView, id);
      if (cvModel == null) {
        break missingId;
      }

      id = R.id.ieee_1741sb_standard_stub;
      ViewStub ieee1741sbStandardStub = ViewBindings.findChildViewById(rootView, id);
      if (ieee1741sbStandardStub == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.sendemailview;
      SendEmailView sendemailview = ViewBindings.findChildViewById(rootView, id);
      if (sendemailview == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.top_nav;
      NavView topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      // The root is cast here without any id lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException only after every child was found.
      return new ActivityUpcsGridProfileInfoViewActivityBinding((ConstraintLayout) rootView,
          contentBg, cvModel, ieee1741sbStandardStub, llContainer, loadingView, sendemailview,
          submitBtn, topNav);
    }
    // getResourceName gives the full package:type/entry name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
