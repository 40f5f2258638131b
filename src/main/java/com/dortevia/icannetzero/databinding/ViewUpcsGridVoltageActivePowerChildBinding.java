/*
 * Wraps the volt-watt child layout in typed references: three title/value rows and the chart view,
 * found by id. The LinearLayout root itself is the fifth reference. inflate always inflates
 * without attaching, optionally adds the view to the parent, and then calls bind. bind checks the
 * four child ids in order and throws on the first missing one. The root is cast rather than looked
 * up, so it is never reported as missing; a root of the wrong type fails with ClassCastException
 * instead.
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

import com.dortevia.application.customviews.UpcsGridVoltageActivePowerChartView;
import com.dortevia.application.customviews.UpcsTitleValueItemView;
import com.dortevia.icannetzero.R;

/**
 * Binding for view_upcs_grid_voltage_active_power_child: the volt-watt rows and chart; the root
 * LinearLayout is exposed both as the root and as voltageActivePowerWhole.
 */
public final class ViewUpcsGridVoltageActivePowerChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UpcsTitleValueItemView voltageActivePower;

  @NonNull
  public final UpcsGridVoltageActivePowerChartView voltageActivePowerCharts;

  @NonNull
  public final UpcsTitleValueItemView voltageActivePowerOpenLoopResponseTime;

  @NonNull
  public final UpcsTitleValueItemView voltageActivePowerVoltWattEnable;

  /**
   * Same object as rootView, so hiding or showing this field hides or shows the entire inflated
   * layout, not a child inside it.
   */
  @NonNull
  public final LinearLayout voltageActivePowerWhole;

  private ViewUpcsGridVoltageActivePowerChildBinding(@NonNull LinearLayout rootView,
      @NonNull UpcsTitleValueItemView voltageActivePower,
      @NonNull UpcsGridVoltageActivePowerChartView voltageActivePowerCharts,
      @NonNull UpcsTitleValueItemView voltageActivePowerOpenLoopResponseTime,
      @NonNull UpcsTitleValueItemView voltageActivePowerVoltWattEnable,
      @NonNull LinearLayout voltageActivePowerWhole) {
    this.rootView = rootView;
    this.voltageActivePower = voltageActivePower;
    this.voltageActivePowerCharts = voltageActivePowerCharts;
    this.voltageActivePowerOpenLoopResponseTime = voltageActivePowerOpenLoopResponseTime;
    this.voltageActivePowerVoltWattEnable = voltageActivePowerVoltWattEnable;
    this.voltageActivePowerWhole = voltageActivePowerWhole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpcsGridVoltageActivePowerChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root's layout_ attributes are not applied until the caller
    // adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpcsGridVoltageActivePowerChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that inflate returns the new root and not the parent. A
    // true argument then needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_upcs_grid_voltage_active_power_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpcsGridVoltageActivePowerChildBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the view that was not found. Later
    // lookups are skipped, so only the first missing id is ever reported.
    missingId: {
      id = R.id.voltage_active_power;
      UpcsTitleValueItemView voltageActivePower = ViewBindings.findChildViewById(rootView, id);
      if (voltageActivePower == null) {
        break missingId;
      }

      id = R.id.voltage_active_power_charts;
      // The generic findChildViewById is assigned to the declared type. A view with this id but of
      // another class would fail with ClassCastException here rather than take the missing-view
      // path.
      UpcsGridVoltageActivePowerChartView voltageActivePowerCharts = ViewBindings.findChildViewById(rootView, id);
      if (voltageActivePowerCharts == null) {
        break missingId;
      }

      id = R.id.voltage_active_power_open_loop_response_time;
      UpcsTitleValueItemView voltageActivePowerOpenLoopResponseTime = ViewBindings.findChildViewById(rootView, id);
      if (voltageActivePowerOpenLoopResponseTime == null) {
        break missingId;
      }

      id = R.id.voltage_active_power_volt_watt_enable;
      UpcsTitleValueItemView voltageActivePowerVoltWattEnable = ViewBindings.findChildViewById(rootView, id);
      if (voltageActivePowerVoltWattEnable == null) {
        break missingId;
      }

      // The root layout itself is the "whole" container.
      LinearLayout voltageActivePowerWhole = (LinearLayout) rootView;

      // The same cast root is passed twice, once as rootView and once as voltageActivePowerWhole.
      return new ViewUpcsGridVoltageActivePowerChildBinding((LinearLayout) rootView, voltageActivePower, voltageActivePowerCharts, voltageActivePowerOpenLoopResponseTime, voltageActivePowerVoltWattEnable, voltageActivePowerWhole);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the "package:id/name" form, for example ending in
    // "id/voltage_active_power_charts" when the chart is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
