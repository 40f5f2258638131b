/*
 * Binds a LinearLayout-rooted layout to two custom child views: a title/value item and a chart
 * view. inflate creates the layout and passes its root to bind. bind resolves the title/value item
 * first and the chart second, then builds the immutable binding. If either child is absent, bind
 * throws an exception that names the missing id instead of returning a binding.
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

import com.dortevia.application.customviews.UpcsGridVoltageDisturbanceTripChartView;
import com.dortevia.application.customviews.UpcsTitleValueItemView;
import com.dortevia.icannetzero.R;

public final class ViewUpcsGridVoltageDisturbanceTripChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both fields are declared with the custom view classes, so the layout must use exactly those
   * classes at these ids; otherwise the assignment from findChildViewById fails with a
   * ClassCastException.
   */
  @NonNull
  public final UpcsTitleValueItemView voltageDisturbanceTrip;

  @NonNull
  public final UpcsGridVoltageDisturbanceTripChartView voltageDisturbanceTripChart;

  private ViewUpcsGridVoltageDisturbanceTripChildBinding(@NonNull LinearLayout rootView,
      @NonNull UpcsTitleValueItemView voltageDisturbanceTrip,
      @NonNull UpcsGridVoltageDisturbanceTripChartView voltageDisturbanceTripChart) {
    this.rootView = rootView;
    this.voltageDisturbanceTrip = voltageDisturbanceTrip;
    this.voltageDisturbanceTripChart = voltageDisturbanceTripChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpcsGridVoltageDisturbanceTripChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The single-argument overload leaves the root detached, so the caller decides where to add
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpcsGridVoltageDisturbanceTripChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is never attached here, so the returned view is always the layout's root;
    // attachToParent with a null parent makes addView fail.
    View root = inflater.inflate(R.layout.view_upcs_grid_voltage_disturbance_trip_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpcsGridVoltageDisturbanceTripChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // On a break, id holds whichever of the two ids was being looked up, so the message names the
    // exact child that was absent.
    missingId: {
      id = R.id.voltage_disturbance_trip;
      UpcsTitleValueItemView voltageDisturbanceTrip = ViewBindings.findChildViewById(rootView, id);
      if (voltageDisturbanceTrip == null) {
        break missingId;
      }

      id = R.id.voltage_disturbance_trip_chart;
      UpcsGridVoltageDisturbanceTripChartView voltageDisturbanceTripChart = ViewBindings.findChildViewById(rootView, id);
      if (voltageDisturbanceTripChart == null) {
        break missingId;
      }

      // Requires rootView to be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new ViewUpcsGridVoltageDisturbanceTripChildBinding((LinearLayout) rootView,
          voltageDisturbanceTrip, voltageDisturbanceTripChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
