/*
 * Binds the view_item_upgrade layout to an object holding an image title, the ivUp image and three
 * text views, tvCv, tvLt and tvLv, each with a matching title view. The inflate overloads build
 * the view tree, attach it to a parent if asked, and pass the root to bind. bind looks up the
 * eight children in a fixed order, constructs the object only once all are found, and otherwise
 * throws a NullPointerException naming the first missing id.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.icannetzero.R;

public final class ViewItemUpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView imageTitle;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final TextView tvCv;

  @NonNull
  public final TextView tvCvTitle;

  @NonNull
  public final TextView tvLt;

  @NonNull
  public final TextView tvLtTitle;

  @NonNull
  public final TextView tvLv;

  @NonNull
  public final TextView tvLvTitle;

  /**
   * Private, so every instance comes from bind with all eight child views non-null.
   */
  private ViewItemUpgradeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView imageTitle,
      @NonNull ImageView ivUp, @NonNull TextView tvCv, @NonNull TextView tvCvTitle,
      @NonNull TextView tvLt, @NonNull TextView tvLtTitle, @NonNull TextView tvLv,
      @NonNull TextView tvLvTitle) {
    this.rootView = rootView;
    this.imageTitle = imageTitle;
    this.ivUp = ivUp;
    this.tvCv = tvCv;
    this.tvCvTitle = tvCvTitle;
    this.tvLt = tvLt;
    this.tvLtTitle = tvLtTitle;
    this.tvLv = tvLv;
    this.tvLvTitle = tvLvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false; attaching happens below, so the
    // inflated item root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.view_item_upgrade, parent, false);
    if (attachToParent) {
      // Throws NullPointerException here if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemUpgradeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing child can be named in the exception.
    int id;
    missingId: {
      // Worked example: if tv_lt is missing, then image_title, iv_up, tv_cv and tv_cv_title were
      // found, id holds R.id.tv_lt, and tv_lt_title, tv_lv and tv_lv_title are never looked up.
      id = R.id.image_title;
      TextView imageTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageTitle == null) {
        break missingId;
      }

      id = R.id.iv_up;
      ImageView ivUp = ViewBindings.findChildViewById(rootView, id);
      if (ivUp == null) {
        break missingId;
      }

      id = R.id.tv_cv;
      TextView tvCv = ViewBindings.findChildViewById(rootView, id);
      if (tvCv == null) {
        break missingId;
      }

      id = R.id.tv_cv_title;
      TextView tvCvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCvTitle == null) {
        break missingId;
      }

      id = R.id.tv_lt;
      TextView tvLt = ViewBindings.findChildViewById(rootView, id);
      if (tvLt == null) {
        break missingId;
      }

      id = R.id.tv_lt_title;
      TextView tvLtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLtTitle == null) {
        break missingId;
      }

      id = R.id.tv_lv;
      TextView tvLv = ViewBindings.findChildViewById(rootView, id);
      if (tvLv == null) {
        break missingId;
      }

      id = R.id.tv_lv_title;
      TextView tvLvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLvTitle == null) {
        break missingId;
      }

      // The root cast runs only after all lookups pass, so a root of another class fails with
      // ClassCastException rather than the missing-view message.
      return new ViewItemUpgradeBinding((ConstraintLayout) rootView, imageTitle, ivUp, tvCv,
          tvCvTitle, tvLt, tvLtTitle, tvLv, tvLvTitle);
    }
    // getResourceName gives the package:type/entry form of id for the message, so the reported
    // name also carries the package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
