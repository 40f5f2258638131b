/*
 * Gives typed, direct access to the views of the activity_upcs_charge_dis layout. Either inflate
 * overload builds the view tree and passes its root to bind. bind finds the five required children
 * by ID and stops at the first one that is absent. Otherwise it passes them all to the private
 * constructor, and getRoot returns the top-level ConstraintLayout.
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

import com.dortevia.application.customviews.ConfigView;
import com.dortevia.application.customviews.LoadingView;
import com.dortevia.application.customviews.NavView;
import com.dortevia.icannetzero.R;

public final class ActivityUpcsChargeDisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chargeDisDeleteTextView;

  @NonNull
  public final TextView chargeDisSubmitTextView;

  @NonNull
  public final ConfigView chargeDisValueEditText;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final NavView topNav;

  private ActivityUpcsChargeDisBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chargeDisDeleteTextView, @NonNull TextView chargeDisSubmitTextView,
      @NonNull ConfigView chargeDisValueEditText, @NonNull LoadingView loadingView,
      @NonNull NavView topNav) {
    this.rootView = rootView;
    this.chargeDisDeleteTextView = chargeDisDeleteTextView;
    this.chargeDisSubmitTextView = chargeDisSubmitTextView;
    this.chargeDisValueEditText = chargeDisValueEditText;
    this.loadingView = loadingView;
    this.topNav = topNav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpcsChargeDisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpcsChargeDisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, while a non-null parent still
    // supplies layout params. Attaching through inflate would return the parent instead, and bind
    // would then get the wrong view.
    View root = inflater.inflate(R.layout.activity_upcs_charge_dis, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpcsChargeDisBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID here first. When one returns null and the labeled block is left,
    // id still holds the ID of the missing view.
    int id;
    missingId: {
      id = R.id.charge_dis_delete_textView;
      TextView chargeDisDeleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (chargeDisDeleteTextView == null) {
        break missingId;
      }

      id = R.id.charge_dis_submit_textView;
      TextView chargeDisSubmitTextView = ViewBindings.findChildViewById(rootView, id);
      if (chargeDisSubmitTextView == null) {
        break missingId;
      }

      id = R.id.charge_dis_value_editText;
      ConfigView chargeDisValueEditText = ViewBindings.findChildViewById(rootView, id);
      if (chargeDisValueEditText == null) {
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

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityUpcsChargeDisBinding((ConstraintLayout) rootView, chargeDisDeleteTextView,
          chargeDisSubmitTextView, chargeDisValueEditText, loadingView, topNav);
    }
    // Only the first absent view in lookup order is reported. If loading_view and top_nav are both
    // missing, the message names loading_view. getResourceName turns the int ID into its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
