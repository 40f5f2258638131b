/*
 * Binds the view_upcs_grid_active_power_reactive_power_child layout, a LinearLayout root holding
 * three UpcsTitleValueItemView rows and one UpcsGridActivePowerReactivePowerChartView. The inflate
 * overloads create the layout and pass its root to bind, which checks the four children in a fixed
 * order and only then builds the binding through the private constructor. A missing child ends
 * bind with a NullPointerException naming its id, so a returned binding has every field set.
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

import com.dortevia.application.customviews.UpcsGridActivePowerReactivePowerChartView;
import com.dortevia.application.customviews.UpcsTitleValueItemView;
import com.dortevia.icannetzero.R;

public final class ViewUpcsGridActivePowerReactivePowerChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UpcsTitleValueItemView activePowerReactivePower;

  @NonNull
  public final UpcsGridActivePowerReactivePowerChartView activePowerReactivePowerCharts;

  @NonNull
  public final UpcsTitleValueItemView activePowerReactivePowerOpenLoopResponseTime;

  @NonNull
  public final UpcsTitleValueItemView activePowerReactivePowerWattVarModeEnable;

  /**
   * Not found by id: it holds the same LinearLayout as rootView, so any change made through it
   * affects the view getRoot returns.
   */
  @NonNull
  public final LinearLayout activePowerReactivePowerWhole;

  private ViewUpcsGridActivePowerReactivePowerChildBinding(@NonNull LinearLayout rootView,
      @NonNull UpcsTitleValueItemView activePowerReactivePower,
      @NonNull UpcsGridActivePowerReactivePowerChartView activePowerReactivePowerCharts,
      @NonNull UpcsTitleValueItemView activePowerReactivePowerOpenLoopResponseTime,
      @NonNull UpcsTitleValueItemView activePowerReactivePowerWattVarModeEnable,
      @NonNull LinearLayout activePowerReactivePowerWhole) {
    this.rootView = rootView;
    this.activePowerReactivePower = activePowerReactivePower;
    this.activePowerReactivePowerCharts = activePowerReactivePowerCharts;
    this.activePowerReactivePowerOpenLoopResponseTime = activePowerReactivePowerOpenLoopResponseTime;
    this.activePowerReactivePowerWattVarModeEnable = activePowerReactivePowerWattVarModeEnable;
    this.activePowerReactivePowerWhole = activePowerReactivePowerWhole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received.
    return rootView;
  }

  @NonNull
  public static ViewUpcsGridActivePowerReactivePowerChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpcsGridActivePowerReactivePowerChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below so the inflater returns the layout root, not the parent;
    // passing a parent still gives the root its layout params.
    View root = inflater.inflate(R.layout.view_upcs_grid_active_power_reactive_power_child, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpcsGridActivePowerReactivePowerChildBinding bind(@NonNull View rootView) {
    // Tracks the id last tried, so after a break the exception names the first missing child; for
    // example, if only the chart view is absent, id is active_power_reactive_power_charts when the
    // block is left.
    int id;
    missingId: {
      id = R.id.active_power_reactive_power;
      UpcsTitleValueItemView activePowerReactivePower = ViewBindings.findChildViewById(rootView, id);
      if (activePowerReactivePower == null) {
        break missingId;
      }

      id = R.id.active_power_reactive_power_charts;
      UpcsGridActivePowerReactivePowerChartView activePowerReactivePowerCharts = ViewBindings.findChildViewById(rootView, id);
      if (activePowerReactivePowerCharts == null) {
        break missingId;
      }

      id = R.id.active_power_reactive_power_open_loop_response_time;
      UpcsTitleValueItemView activePowerReactivePowerOpenLoopResponseTime = ViewBindings.findChildViewById(rootView, id);
      if (activePowerReactivePowerOpenLoopResponseTime == null) {
        break missingId;
      }

      id = R.id.active_power_reactive_power_watt_var_mode_enable;
      UpcsTitleValueItemView activePowerReactivePowerWattVarModeEnable = ViewBindings.findChildViewById(rootView, id);
      if (activePowerReactivePowerWattVarModeEnable == null) {
        break missingId;
      }

      // The root layout itself is the "whole" container.
      LinearLayout activePowerReactivePowerWhole = (LinearLayout) rootView;

      // Reached only after all four lookups succeed; the casts here and just above throw
      // ClassCastException if the root is not a LinearLayout.
      return new ViewUpcsGridActivePowerReactivePowerChildBinding((LinearLayout) rootView,
          activePowerReactivePower, activePowerReactivePowerCharts,
          activePowerReactivePowerOpenLoopResponseTime,
          activePowerReactivePowerWattVarModeEnable, activePowerReactivePowerWhole);
    }
    // Converts the numeric id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
