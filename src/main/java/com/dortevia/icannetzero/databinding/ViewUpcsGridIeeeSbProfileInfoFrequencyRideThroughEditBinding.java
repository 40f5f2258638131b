/*
 * Binds the frequency ride through edit layout, a LinearLayout root with a single required
 * TitleView. inflate builds the layout and passes the root to bind. bind looks up that one view
 * and either returns the binding or throws a NullPointerException naming its id.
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

import com.dortevia.application.customviews.TitleView;
import com.dortevia.icannetzero.R;

public final class ViewUpcsGridIeeeSbProfileInfoFrequencyRideThroughEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView highLowFrequencyRideThroughEnable;

  private ViewUpcsGridIeeeSbProfileInfoFrequencyRideThroughEditBinding(
      @NonNull LinearLayout rootView, @NonNull TitleView highLowFrequencyRideThroughEnable) {
    this.rootView = rootView;
    this.highLowFrequencyRideThroughEnable = highLowFrequencyRideThroughEnable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpcsGridIeeeSbProfileInfoFrequencyRideThroughEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller receives a detached root without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpcsGridIeeeSbProfileInfoFrequencyRideThroughEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView only when attachToParent is true, so parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.view_upcs_grid_ieee_sb_profile_info_frequency_ride_through_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpcsGridIeeeSbProfileInfoFrequencyRideThroughEditBinding bind(
      @NonNull View rootView) {
    // With only one required view, the failure is thrown in place, without the labelled block used
    // for longer chains. The id looked up here is the same one the constant power factor binding
    // uses for its field of the same name.
    int id = R.id.high_low_frequency_ride_through_enable;
    TitleView highLowFrequencyRideThroughEnable = ViewBindings.findChildViewById(rootView, id);
    if (highLowFrequencyRideThroughEnable == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Reached only when the TitleView was found. The cast requires the layout root to be a
    // LinearLayout.
    return new ViewUpcsGridIeeeSbProfileInfoFrequencyRideThroughEditBinding((LinearLayout) rootView,
        highLowFrequencyRideThroughEnable);
  }
}
