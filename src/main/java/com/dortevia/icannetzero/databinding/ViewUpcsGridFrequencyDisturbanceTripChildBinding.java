/*
 * Gives typed access to the layout view_upcs_grid_frequency_disturbance_trip_child: two
 * UpcsTitleValueItemView children and one UpcsGridFrequencyDisturbanceTripChartView under a
 * LinearLayout root. The inflate overloads produce the root view and pass it to bind. bind checks
 * the three IDs in order and returns a binding only if all of them are present; otherwise it
 * throws NullPointerException with the name of the first missing ID.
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

import com.dortevia.application.customviews.UpcsGridFrequencyDisturbanceTripChartView;
import com.dortevia.application.customviews.UpcsTitleValueItemView;
import com.dortevia.icannetzero.R;

public final class ViewUpcsGridFrequencyDisturbanceTripChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UpcsTitleValueItemView frequencyDisturbanceTrip;

  @NonNull
  public final UpcsGridFrequencyDisturbanceTripChartView frequencyDisturbanceTripChart;

  @NonNull
  public final UpcsTitleValueItemView frequencyDisturbanceTripFrequencyItem;

  /**
   * Private, so bind is the only caller, and it passes only views it has already checked for null.
   */
  private ViewUpcsGridFrequencyDisturbanceTripChildBinding(@NonNull LinearLayout rootView,
      @NonNull UpcsTitleValueItemView frequencyDisturbanceTrip,
      @NonNull UpcsGridFrequencyDisturbanceTripChartView frequencyDisturbanceTripChart,
      @NonNull UpcsTitleValueItemView frequencyDisturbanceTripFrequencyItem) {
    this.rootView = rootView;
    this.frequencyDisturbanceTrip = frequencyDisturbanceTrip;
    this.frequencyDisturbanceTripChart = frequencyDisturbanceTripChart;
    this.frequencyDisturbanceTripFrequencyItem = frequencyDisturbanceTripFrequencyItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpcsGridFrequencyDisturbanceTripChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpcsGridFrequencyDisturbanceTripChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the value returned is the layout's own root,
    // which bind expects.
    View root = inflater.inflate(R.layout.view_upcs_grid_frequency_disturbance_trip_child, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpcsGridFrequencyDisturbanceTripChildBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Example: if frequency_disturbance_trip is found but frequency_disturbance_trip_chart is not,
    // id is left at the chart's ID, and the third lookup is skipped.
    missingId: {
      id = R.id.frequency_disturbance_trip;
      UpcsTitleValueItemView frequencyDisturbanceTrip = ViewBindings.findChildViewById(rootView, id);
      if (frequencyDisturbanceTrip == null) {
        break missingId;
      }

      id = R.id.frequency_disturbance_trip_chart;
      UpcsGridFrequencyDisturbanceTripChartView frequencyDisturbanceTripChart = ViewBindings.findChildViewById(rootView, id);
      if (frequencyDisturbanceTripChart == null) {
        break missingId;
      }

      id = R.id.frequency_disturbance_trip_frequency_item;
      UpcsTitleValueItemView frequencyDisturbanceTripFrequencyItem = ViewBindings.findChildViewById(rootView, id);
      if (frequencyDisturbanceTripFrequencyItem == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ViewUpcsGridFrequencyDisturbanceTripChildBinding((LinearLayout) rootView,
          frequencyDisturbanceTrip, frequencyDisturbanceTripChart,
          frequencyDisturbanceTripFrequencyItem);
    }
    // Reached only through a break; id holds the last ID that was tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
