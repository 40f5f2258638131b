/*
 * Binds the activity_home_root_view layout: a ConstraintLayout root whose children include a
 * NavView, a RecyclerView, an EditText, an ImageButton, four ImageViews, a ConstraintLayout and
 * five TextViews. inflate builds the tree and hands it to bind. bind resolves fourteen children by
 * ID in field order, then passes them with the root to the private constructor. The field main is
 * not looked up; it is the root itself, so main and getRoot return the same object. The first
 * child not found ends binding with a NullPointerException naming its ID.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.application.customviews.NavView;
import com.dortevia.icannetzero.R;

public final class ActivityHomeRootViewBinding implements ViewBinding {
  /**
   * Private reference to the root; the public field main points to the same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView aboutImgView;

  @NonNull
  public final ConstraintLayout clAdd;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivAdddevice;

  /**
   * Same object as rootView, made public; unlike the other fields it does not come from an ID
   * lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final NavView mainNav;

  @NonNull
  public final RecyclerView mainView;

  @NonNull
  public final ImageButton netModeImgBtn;

  @NonNull
  public final ImageView refreshImgView;

  @NonNull
  public final TextView tvAddMain;

  @NonNull
  public final TextView tvBadgeView;

  @NonNull
  public final TextView tvDot1;

  @NonNull
  public final TextView tvDot2;

  @NonNull
  public final TextView tvDot3;

  @NonNull
  public final ImageView userImgView;

  /**
   * Takes sixteen views in field order. It is called only from bind, after every lookup has
   * succeeded.
   */
  private ActivityHomeRootViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView aboutImgView, @NonNull ConstraintLayout clAdd, @NonNull EditText etSearch,
      @NonNull ImageView ivAdddevice, @NonNull ConstraintLayout main, @NonNull NavView mainNav,
      @NonNull RecyclerView mainView, @NonNull ImageButton netModeImgBtn,
      @NonNull ImageView refreshImgView, @NonNull TextView tvAddMain, @NonNull TextView tvBadgeView,
      @NonNull TextView tvDot1, @NonNull TextView tvDot2, @NonNull TextView tvDot3,
      @NonNull ImageView userImgView) {
    this.rootView = rootView;
    this.aboutImgView = aboutImgView;
    this.clAdd = clAdd;
    this.etSearch = etSearch;
    this.ivAdddevice = ivAdddevice;
    this.main = main;
    this.mainNav = mainNav;
    this.mainView = mainView;
    this.netModeImgBtn = netModeImgBtn;
    this.refreshImgView = refreshImgView;
    this.tvAddMain = tvAddMain;
    this.tvBadgeView = tvBadgeView;
    this.tvDot1 = tvDot1;
    this.tvDot2 = tvDot2;
    this.tvDot3 = tvDot3;
    this.userImgView = userImgView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeRootViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeRootViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The manual addView below does that, and it
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home_root_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeRootViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Checks run top to bottom. If, say, et_search and tv_dot2 are both missing, id still holds
      // et_search when the block is left, so only that one is named.
      id = R.id.about_imgView;
      ImageView aboutImgView = ViewBindings.findChildViewById(rootView, id);
      if (aboutImgView == null) {
        break missingId;
      }

      id = R.id.cl_add;
      ConstraintLayout clAdd = ViewBindings.findChildViewById(rootView, id);
      if (clAdd == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_adddevice;
      ImageView ivAdddevice = ViewBindings.findChildViewById(rootView, id);
      if (ivAdddevice == null) {
        break missingId;
      }

      // findChildViewById only searches below the root, so the root is cast directly rather than
      // looked up. A root that is not a ConstraintLayout throws ClassCastException here, before
      // any later lookup runs.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.main_nav;
      NavView mainNav = ViewBindings.findChildViewById(rootView, id);
      if (mainNav == null) {
        break missingId;
      }

      id = R.id.mainView;
      RecyclerView mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.net_mode_imgBtn;
      ImageButton netModeImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (netModeImgBtn == null) {
        break missingId;
      }

      id = R.id.refresh_imgView;
      ImageView refreshImgView = ViewBindings.findChildViewById(rootView, id);
      if (refreshImgView == null) {
        break missingId;
      }

      id = R.id.tv_add_main;
      TextView tvAddMain = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMain == null) {
        break missingId;
      }

      id = R.id.tv_badge_view;
      TextView tvBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeView == null) {
        break missingId;
      }

      id = R.id.tv_dot1;
      TextView tvDot1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot1 == null) {
        break missingId;
      }

      id = R.id.tv_dot2;
      TextView tvDot2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot2 == null) {
        break missingId;
      }

      id = R.id.tv_dot3;
      TextView tvDot3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot3 == null) {
        break missingId;
      }

      id = R.id.user_imgView;
      ImageView userImgView = ViewBindings.findChildViewById(rootView, id);
      if (userImgView == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as main.
      return new ActivityHomeRootViewBinding((ConstraintLayout) rootView, aboutImgView, clAdd,
          etSearch, ivAdddevice, main, mainNav, mainView, netModeImgBtn, refreshImgView, tvAddMain,
          tvBadgeView, tvDot1, tvDot2, tvDot3, userImgView);
    }
    // Turns the failing int ID into its full resource name for the message; this line runs only
    // when some view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
