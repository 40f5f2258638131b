/*
 * Gives typed access to the layout view_upcs_grid_frequency_ride_through_child: two
 * UpcsTitleValueItemView children and one UpcsGridFrequencyRideThroughChartView under a
 * LinearLayout root. The root is also exposed as frequencyRideThroughWholeItem. Both inflate
 * overloads end in bind. bind looks up the three IDs in order, then takes the whole-item field
 * from the root itself. It throws on the first missing ID; otherwise it returns the binding.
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

import com.dortevia.application.customviews.UpcsGridFrequencyRideThroughChartView;
import com.dortevia.application.customviews.UpcsTitleValueItemView;
import com.dortevia.icannetzero.R;

public final class ViewUpcsGridFrequencyRideThroughChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UpcsTitleValueItemView frequencyRideThrough;

  @NonNull
  public final UpcsGridFrequencyRideThroughChartView frequencyRideThroughChart;

  @NonNull
  public final UpcsTitleValueItemView frequencyRideThroughEnable;

  /**
   * The same object as rootView and getRoot(); bind never looks it up by ID.
   */
  @NonNull
  public final LinearLayout frequencyRideThroughWholeItem;

  /**
   * Private, so bind is the only caller; rootView and frequencyRideThroughWholeItem arrive as the
   * same LinearLayout.
   */
  private ViewUpcsGridFrequencyRideThroughChildBinding(@NonNull LinearLayout rootView,
      @NonNull UpcsTitleValueItemView frequencyRideThrough,
      @NonNull UpcsGridFrequencyRideThroughChartView frequencyRideThroughChart,
      @NonNull UpcsTitleValueItemView frequencyRideThroughEnable,
      @NonNull LinearLayout frequencyRideThroughWholeItem) {
    this.rootView = rootView;
    this.frequencyRideThrough = frequencyRideThrough;
    this.frequencyRideThroughChart = frequencyRideThroughChart;
    this.frequencyRideThroughEnable = frequencyRideThroughEnable;
    this.frequencyRideThroughWholeItem = frequencyRideThroughWholeItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpcsGridFrequencyRideThroughChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpcsGridFrequencyRideThroughChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so this returns the layout root that bind needs, not the
    // parent.
    View root = inflater.inflate(R.layout.view_upcs_grid_frequency_ride_through_child, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpcsGridFrequencyRideThroughChildBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Example: if frequency_ride_through is present but frequency_ride_through_chart is not, id is
    // left at the chart's ID, and frequency_ride_through_enable is never checked.
    missingId: {
      id = R.id.frequency_ride_through;
      UpcsTitleValueItemView frequencyRideThrough = ViewBindings.findChildViewById(rootView, id);
      if (frequencyRideThrough == null) {
        break missingId;
      }

      id = R.id.frequency_ride_through_chart;
      UpcsGridFrequencyRideThroughChartView frequencyRideThroughChart = ViewBindings.findChildViewById(rootView, id);
      if (frequencyRideThroughChart == null) {
        break missingId;
      }

      id = R.id.frequency_ride_through_enable;
      UpcsTitleValueItemView frequencyRideThroughEnable = ViewBindings.findChildViewById(rootView, id);
      if (frequencyRideThroughEnable == null) {
        break missingId;
      }

      // Needs no null check, since the root was passed in non-null; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout frequencyRideThroughWholeItem = (LinearLayout) rootView;

      // The repeated cast matches the line before, so both constructor arguments refer to the same
      // view.
      return new ViewUpcsGridFrequencyRideThroughChildBinding((LinearLayout) rootView,
          frequencyRideThrough, frequencyRideThroughChart, frequencyRideThroughEnable,
          frequencyRideThroughWholeItem);
    }
    // Only one of the three looked-up IDs can reach here, never the whole-item root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
