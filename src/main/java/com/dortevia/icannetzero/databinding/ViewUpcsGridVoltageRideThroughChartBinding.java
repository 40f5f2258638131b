/*
 * Wraps a layout whose root is a GridLayout and exposes only that root. It has no child fields, so
 * bind does no id lookups and cannot fail because a view is missing. The only checks are the
 * explicit null test and the cast to GridLayout.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortevia.icannetzero.R;

public final class ViewUpcsGridVoltageRideThroughChartBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  /**
   * The only state is the root, which getRoot returns unchanged.
   */
  private ViewUpcsGridVoltageRideThroughChartBinding(@NonNull GridLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpcsGridVoltageRideThroughChartBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpcsGridVoltageRideThroughChartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_upcs_grid_voltage_ride_through_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpcsGridVoltageRideThroughChartBinding bind(@NonNull View rootView) {
    // Checked explicitly because bind does no lookups that would otherwise reject a null root. The
    // exception message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view given is not a GridLayout.
    return new ViewUpcsGridVoltageRideThroughChartBinding((GridLayout) rootView);
  }
}
