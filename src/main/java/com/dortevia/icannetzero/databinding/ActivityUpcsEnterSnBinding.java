/*
 * Binds the views of the activity_upcs_enter_sn layout into final fields. inflate builds the tree
 * and passes its root to bind. bind looks up three required children by ID, throwing on the first
 * one that is absent, and adds the root itself as main. getRoot and main return the same
 * ConstraintLayout.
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
import com.dortevia.application.customviews.RXEditText;
import com.dortevia.icannetzero.R;

public final class ActivityUpcsEnterSnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RXEditText enterDevSNEditText;

  @NonNull
  public final TextView enterDevSnSubmitBtn;

  @NonNull
  public final NavView enterSnTopNav;

  /**
   * The same object as rootView, since bind derives both from the one root it receives.
   */
  @NonNull
  public final ConstraintLayout main;

  private ActivityUpcsEnterSnBinding(@NonNull ConstraintLayout rootView,
      @NonNull RXEditText enterDevSNEditText, @NonNull TextView enterDevSnSubmitBtn,
      @NonNull NavView enterSnTopNav, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.enterDevSNEditText = enterDevSNEditText;
    this.enterDevSnSubmitBtn = enterDevSnSubmitBtn;
    this.enterSnTopNav = enterSnTopNav;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpcsEnterSnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpcsEnterSnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the result the layout root, while a non-null parent still
    // provides layout params. Manual attachment below needs that parent to be non-null.
    View root = inflater.inflate(R.layout.activity_upcs_enter_sn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpcsEnterSnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.enter_dev_SN_editText;
      RXEditText enterDevSNEditText = ViewBindings.findChildViewById(rootView, id);
      if (enterDevSNEditText == null) {
        break missingId;
      }

      id = R.id.enter_dev_sn_submit_btn;
      TextView enterDevSnSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (enterDevSnSubmitBtn == null) {
        break missingId;
      }

      id = R.id.enter_sn_top_nav;
      NavView enterSnTopNav = ViewBindings.findChildViewById(rootView, id);
      if (enterSnTopNav == null) {
        break missingId;
      }

      // Taken directly from the root, because findChildViewById searches only descendants and
      // would not find the root. A root of any other type throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityUpcsEnterSnBinding((ConstraintLayout) rootView, enterDevSNEditText,
          enterDevSnSubmitBtn, enterSnTopNav, main);
    }
    // With enter_dev_SN_editText and enter_sn_top_nav both missing, the message names
    // enter_dev_SN_editText, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
