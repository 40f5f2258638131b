/*
 * Binds a LinearLayout-rooted layout to three children found by id: two title/value items and a
 * chart view. It also exposes the root a second time under its own field name. inflate builds the
 * layout and passes its root to bind. bind checks the three ids in order and throws, naming the
 * first missing one. The binding is immutable once constructed.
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

import com.dortevia.application.customviews.UpcsGridVoltageRideThroughChartView;
import com.dortevia.application.customviews.UpcsTitleValueItemView;
import com.dortevia.icannetzero.R;

public final class ViewUpcsGridVoltageRideThroughChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UpcsTitleValueItemView voltageRideThrough;

  @NonNull
  public final UpcsGridVoltageRideThroughChartView voltageRideThroughChart;

  @NonNull
  public final UpcsTitleValueItemView voltageRideThroughEnable;

  /**
   * This field refers to the same object as rootView, not to a separate child. bind assigns it
   * from the root itself rather than from an id lookup.
   */
  @NonNull
  public final LinearLayout voltageRideThroughWhole;

  private ViewUpcsGridVoltageRideThroughChildBinding(@NonNull LinearLayout rootView,
      @NonNull UpcsTitleValueItemView voltageRideThrough,
      @NonNull UpcsGridVoltageRideThroughChartView voltageRideThroughChart,
      @NonNull UpcsTitleValueItemView voltageRideThroughEnable,
      @NonNull LinearLayout voltageRideThroughWhole) {
    this.rootView = rootView;
    this.voltageRideThrough = voltageRideThrough;
    this.voltageRideThroughChart = voltageRideThroughChart;
    this.voltageRideThroughEnable = voltageRideThroughEnable;
    this.voltageRideThroughWhole = voltageRideThroughWhole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpcsGridVoltageRideThroughChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpcsGridVoltageRideThroughChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null; the root is added only after inflation,
    // so bind always receives the layout root.
    View root = inflater.inflate(R.layout.view_upcs_grid_voltage_ride_through_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpcsGridVoltageRideThroughChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Only the three children are looked up. On a break, id names the failing one, for example
    // R.id.voltage_ride_through_enable if the first two were found.
    missingId: {
      id = R.id.voltage_ride_through;
      UpcsTitleValueItemView voltageRideThrough = ViewBindings.findChildViewById(rootView, id);
      if (voltageRideThrough == null) {
        break missingId;
      }

      id = R.id.voltage_ride_through_chart;
      UpcsGridVoltageRideThroughChartView voltageRideThroughChart = ViewBindings.findChildViewById(rootView, id);
      if (voltageRideThroughChart == null) {
        break missingId;
      }

      id = R.id.voltage_ride_through_enable;
      UpcsTitleValueItemView voltageRideThroughEnable = ViewBindings.findChildViewById(rootView, id);
      if (voltageRideThroughEnable == null) {
        break missingId;
      }

      // The root is reused here instead of being searched for, so this field can never be the
      // cause of a missing-view exception. The cast requires the root to be a LinearLayout.
      LinearLayout voltageRideThroughWhole = (LinearLayout) rootView;

      return new ViewUpcsGridVoltageRideThroughChildBinding((LinearLayout) rootView,
          voltageRideThrough, voltageRideThroughChart, voltageRideThroughEnable,
          voltageRideThroughWhole);
    }
    // Resolves the failing int id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
