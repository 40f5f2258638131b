/*
 * Gives typed access to five TextViews, left_row_1 through left_row_5, in the layout
 * view_upcs_grid_frequency_ride_through_chart, whose root is a GridLayout. The inflate overloads
 * hand the root to bind. bind looks up the rows from 1 to 5 and either returns a binding with all
 * five set or throws, naming the first row it could not find.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.icannetzero.R;

/**
 * Holds only view references, one field per row.
 */
public final class ViewUpcsGridFrequencyRideThroughChartBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final TextView leftRow1;

  @NonNull
  public final TextView leftRow2;

  @NonNull
  public final TextView leftRow3;

  @NonNull
  public final TextView leftRow4;

  @NonNull
  public final TextView leftRow5;

  /**
   * Private; every row view it receives has already been checked for null by bind.
   */
  private ViewUpcsGridFrequencyRideThroughChartBinding(@NonNull GridLayout rootView,
      @NonNull TextView leftRow1, @NonNull TextView leftRow2, @NonNull TextView leftRow3,
      @NonNull TextView leftRow4, @NonNull TextView leftRow5) {
    this.rootView = rootView;
    this.leftRow1 = leftRow1;
    this.leftRow2 = leftRow2;
    this.leftRow3 = leftRow3;
    this.leftRow4 = leftRow4;
    this.leftRow5 = leftRow5;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpcsGridFrequencyRideThroughChartBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The root is neither attached nor given layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpcsGridFrequencyRideThroughChartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the GridLayout root is returned rather than the parent.
    View root = inflater.inflate(R.layout.view_upcs_grid_frequency_ride_through_chart, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpcsGridFrequencyRideThroughChartBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Rows are checked in ascending order, so if rows 3 and 5 are both missing, id stops at
    // left_row_3 and only that ID is reported.
    missingId: {
      id = R.id.left_row_1;
      TextView leftRow1 = ViewBindings.findChildViewById(rootView, id);
      if (leftRow1 == null) {
        break missingId;
      }

      id = R.id.left_row_2;
      TextView leftRow2 = ViewBindings.findChildViewById(rootView, id);
      if (leftRow2 == null) {
        break missingId;
      }

      id = R.id.left_row_3;
      TextView leftRow3 = ViewBindings.findChildViewById(rootView, id);
      if (leftRow3 == null) {
        break missingId;
      }

      id = R.id.left_row_4;
      TextView leftRow4 = ViewBindings.findChildViewById(rootView, id);
      if (leftRow4 == null) {
        break missingId;
      }

      id = R.id.left_row_5;
      TextView leftRow5 = ViewBindings.findChildViewById(rootView, id);
      if (leftRow5 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a GridLayout.
      return new ViewUpcsGridFrequencyRideThroughChartBinding((GridLayout) rootView, leftRow1,
          leftRow2, leftRow3, leftRow4, leftRow5);
    }
    // Reached only through a break; id is the row that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
