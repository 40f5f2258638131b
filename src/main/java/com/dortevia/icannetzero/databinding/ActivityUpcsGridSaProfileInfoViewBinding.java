/*
 * Binds the view-mode profile layout, which holds one ViewStub placeholder among its children, to
 * typed fields. inflate builds the tree and calls bind. bind resolves each child by id in
 * field-name order and throws NullPointerException naming the first id it cannot find; otherwise
 * it hands the children to the private constructor. The root ConstraintLayout is stored twice, as
 * rootView for getRoot and as main.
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

public final class ActivityUpcsGridSaProfileInfoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView contentBg;

  @NonNull
  public final DropMenuView cvModel;

  /**
   * Keeps the stub reference. ViewStub.inflate can run only once and replaces the stub in its
   * parent, so the inflated content must be reached through the view it returns.
   */
  @NonNull
  public final ViewStub ieee1741SaStandardStub;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LoadingView loadingView;

  /**
   * Same object as rootView, exposed as a public field, while the private rootView is reached
   * through getRoot.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final SendEmailView sendemailview;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final NavView topNav;

  private ActivityUpcsGridSaProfileInfoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView contentBg, @NonNull DropMenuView cvModel,
      @NonNull ViewStub ieee1741SaStandardStub, @NonNull LinearLayout llContainer,
      @NonNull LoadingView loadingView, @NonNull ConstraintLayout main,
      @NonNull SendEmailView sendemailview, @NonNull TextView submitBtn, @NonNull NavView topNav) {
    this.rootView = rootView;
    this.contentBg = contentBg;
    this.cvModel = cvModel;
    this.ieee1741SaStandardStub = ieee1741SaStandardStub;
    this.llContainer = llContainer;
    this.loadingView = loadingView;
    this.main = main;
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
  public static ActivityUpcsGridSaProfileInfoViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpcsGridSaProfileInfoViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build LayoutParams because attachToRoot is false; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_upcs_grid_sa_profile_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpcsGridSaProfileInfoViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break exits here with id at the failed lookup. For example, a layout with everything up
    // to ll_container but no loading_view leaves id at R.id.loading_view.
    missingId: {
      id = R.id.content_bg;
      ScrollView contentBg = ViewBindings.findChildViewById(rootView, id);
      if (contentBg == null) {
        break missingId;
      }

      id = R.id.cv_model;
      DropMenuView cvModel = ViewBindings.findChildViewById(rootView, id);
      if (cvModel == null) {
        break missingId;
      }

      id = R.id.ieee_1741_sa_standard_stub;
      ViewStub ieee1741SaStandardStub = ViewBindings.findChildViewById(rootView, id);
      if (ieee1741SaStandardStub == null) {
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

      // Not an id lookup, so id is untouched and no break can follow. A root of another type
      // throws ClassCastException at this cast.
      ConstraintLayout main = (ConstraintLayout) rootView;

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

      // The root is cast a second time for the rootView parameter. Both casts yield the same
      // object, so main == getRoot().
      return new ActivityUpcsGridSaProfileInfoViewBinding((ConstraintLayout) rootView, contentBg,
          cvModel, ieee1741SaStandardStub, llContainer, loadingView, main, sendemailview,
          submitBtn, topNav);
    }
    // getResourceName gives the full package:type/entry name of the id that stopped the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
