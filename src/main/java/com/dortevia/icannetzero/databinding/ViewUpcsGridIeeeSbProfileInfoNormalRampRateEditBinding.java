/*
 * Holds a typed reference to the single required child, normal_ramp_rate, of an inflated layout
 * whose root is a LinearLayout. Callers either use one of the two inflate methods, which both end
 * in bind, or pass an already inflated view to bind directly. bind resolves the child once, and
 * the fields never change after construction.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.application.customviews.SConfigView;
import com.dortevia.icannetzero.R;

public final class ViewUpcsGridIeeeSbProfileInfoNormalRampRateEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SConfigView normalRampRate;

  /**
   * Private, so every instance comes from bind, which has already checked that the child exists.
   */
  private ViewUpcsGridIeeeSbProfileInfoNormalRampRateEditBinding(
      @NonNull LinearLayout rootView, @NonNull SConfigView normalRampRate) {
    this.rootView = rootView;
    this.normalRampRate = normalRampRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpcsGridIeeeSbProfileInfoNormalRampRateEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpcsGridIeeeSbProfileInfoNormalRampRateEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so a non-null parent only supplies
    // layout params. Attaching is done by hand below so that bind always gets the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.view_upcs_grid_ieee_sb_profile_info_normal_ramp_rate_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpcsGridIeeeSbProfileInfoNormalRampRateEditBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource id reported in the error.
    int id;
    missingId: {
      id = R.id.normal_ramp_rate;
      SConfigView normalRampRate = ViewBindings.findChildViewById(rootView, id);
      if (normalRampRate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ViewUpcsGridIeeeSbProfileInfoNormalRampRateEditBinding((LinearLayout) rootView,
          normalRampRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
