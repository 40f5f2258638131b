/*
 * Inflates or wraps a layout whose root is a LinearLayout and exposes its one required TitleView
 * child as a field. Both inflate overloads end in bind, which looks the child up by id. bind
 * either builds the binding or throws naming the missing id, so a binding never exists with a null
 * field.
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

public final class ViewUpcsGridIeeeSbProfileInfoVoltageRideThroughEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView highLowVoltageRideThroughEnable;

  private ViewUpcsGridIeeeSbProfileInfoVoltageRideThroughEditBinding(
      @NonNull LinearLayout rootView, @NonNull TitleView highLowVoltageRideThroughEnable) {
    this.rootView = rootView;
    this.highLowVoltageRideThroughEnable = highLowVoltageRideThroughEnable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpcsGridIeeeSbProfileInfoVoltageRideThroughEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpcsGridIeeeSbProfileInfoVoltageRideThroughEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards still lets parent supply layout
    // parameters. If attachToParent is true and parent is null, the call fails at addView, so
    // callers must pass a parent in that case.
    View root = inflater.inflate(R.layout.view_upcs_grid_ieee_sb_profile_info_voltage_ride_through_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpcsGridIeeeSbProfileInfoVoltageRideThroughEditBinding bind(
      @NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Leaving this labeled block early is the only way to reach the throw below; a successful
    // lookup returns from inside it.
    missingId: {
      id = R.id.high_low_voltage_ride_through_enable;
      TitleView highLowVoltageRideThroughEnable = ViewBindings.findChildViewById(rootView, id);
      if (highLowVoltageRideThroughEnable == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new ViewUpcsGridIeeeSbProfileInfoVoltageRideThroughEditBinding((LinearLayout) rootView,
          highLowVoltageRideThroughEnable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
