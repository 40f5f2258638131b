/*
 * View binding for the volt-var settings section, a LinearLayout holding six title/value rows and
 * one volt-reactive chart view. bind looks up those seven children by id and fails with a
 * NullPointerException naming the first one missing. The root itself needs no lookup. inflate
 * creates the layout, optionally adds it to a parent, and then delegates to bind.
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

import com.dortevia.application.customviews.UpcsGridVoltReactiveChartView;
import com.dortevia.application.customviews.UpcsTitleValueItemView;
import com.dortevia.icannetzero.R;

/**
 * Binding for view_upcs_grid_volt_reactive_child: the volt-var rows and chart; the root LinearLayout
 * is exposed both as the root and as voltReactiveVoltVarWhole.
 */
public final class ViewUpcsGridVoltReactiveChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The row fields are typed as UpcsTitleValueItemView, so the layout must declare these ids on
   * that class. A view of another class fails the cast at assignment in bind.
   */
  @NonNull
  public final UpcsTitleValueItemView voltReactiveVoltVar;

  @NonNull
  public final UpcsTitleValueItemView voltReactiveVoltVarAdjustmentRangeForVRefTimeConstant;

  @NonNull
  public final UpcsTitleValueItemView voltReactiveVoltVarAutonomousVRefAdjustmentMode;

  /**
   * The chart is the only child looked up with a different custom type,
   * UpcsGridVoltReactiveChartView.
   */
  @NonNull
  public final UpcsGridVoltReactiveChartView voltReactiveVoltVarCharts;

  @NonNull
  public final UpcsTitleValueItemView voltReactiveVoltVarEnable;

  @NonNull
  public final UpcsTitleValueItemView voltReactiveVoltVarOpenLoopResponseTime;

  @NonNull
  public final UpcsTitleValueItemView voltReactiveVoltVarVoltageReference;

  /**
   * This refers to the same object as rootView, so hiding it or changing its children affects the
   * whole root of the binding.
   */
  @NonNull
  public final LinearLayout voltReactiveVoltVarWhole;

  /**
   * Six of the arguments share the type UpcsTitleValueItemView, so the compiler would not catch
   * two of them being swapped in the call from bind.
   */
  private ViewUpcsGridVoltReactiveChildBinding(@NonNull LinearLayout rootView,
      @NonNull UpcsTitleValueItemView voltReactiveVoltVar,
      @NonNull UpcsTitleValueItemView voltReactiveVoltVarAdjustmentRangeForVRefTimeConstant,
      @NonNull UpcsTitleValueItemView voltReactiveVoltVarAutonomousVRefAdjustmentMode,
      @NonNull UpcsGridVoltReactiveChartView voltReactiveVoltVarCharts,
      @NonNull UpcsTitleValueItemView voltReactiveVoltVarEnable,
      @NonNull UpcsTitleValueItemView voltReactiveVoltVarOpenLoopResponseTime,
      @NonNull UpcsTitleValueItemView voltReactiveVoltVarVoltageReference,
      @NonNull LinearLayout voltReactiveVoltVarWhole) {
    this.rootView = rootView;
    this.voltReactiveVoltVar = voltReactiveVoltVar;
    this.voltReactiveVoltVarAdjustmentRangeForVRefTimeConstant = voltReactiveVoltVarAdjustmentRangeForVRefTimeConstant;
    this.voltReactiveVoltVarAutonomousVRefAdjustmentMode = voltReactiveVoltVarAutonomousVRefAdjustmentMode;
    this.voltReactiveVoltVarCharts = voltReactiveVoltVarCharts;
    this.voltReactiveVoltVarEnable = voltReactiveVoltVarEnable;
    this.voltReactiveVoltVarOpenLoopResponseTime = voltReactiveVoltVarOpenLoopResponseTime;
    this.voltReactiveVoltVarVoltageReference = voltReactiveVoltVarVoltageReference;
    this.voltReactiveVoltVarWhole = voltReactiveVoltVarWhole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ViewUpcsGridVoltReactiveChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpcsGridVoltReactiveChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params, but attachment waits until after inflation
    // so that bind receives this layout's root.
    View root = inflater.inflate(R.layout.view_upcs_grid_volt_reactive_child, parent, false);
    // With attachToParent set, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpcsGridVoltReactiveChildBinding bind(@NonNull View rootView) {
    // id records the lookup in progress, so a break leaves it on the id that failed.
    int id;
    missingId: {
      // Lookups follow the order in which the fields are declared, so when several views are
      // missing, the first in that order is reported.
      id = R.id.volt_reactive_voltVar;
      UpcsTitleValueItemView voltReactiveVoltVar = ViewBindings.findChildViewById(rootView, id);
      if (voltReactiveVoltVar == null) {
        break missingId;
      }

      id = R.id.volt_reactive_voltVar_adjustment_range_for_vRef_time_constant;
      UpcsTitleValueItemView voltReactiveVoltVarAdjustmentRangeForVRefTimeConstant = ViewBindings.findChildViewById(rootView, id);
      if (voltReactiveVoltVarAdjustmentRangeForVRefTimeConstant == null) {
        break missingId;
      }

      id = R.id.volt_reactive_voltVar_autonomous_vRef_adjustment_mode;
      UpcsTitleValueItemView voltReactiveVoltVarAutonomousVRefAdjustmentMode = ViewBindings.findChildViewById(rootView, id);
      if (voltReactiveVoltVarAutonomousVRefAdjustmentMode == null) {
        break missingId;
      }

      id = R.id.volt_reactive_voltVar_charts;
      // A child with this id but of a different class throws ClassCastException at this assignment
      // rather than breaking out of the block.
      UpcsGridVoltReactiveChartView voltReactiveVoltVarCharts = ViewBindings.findChildViewById(rootView, id);
      if (voltReactiveVoltVarCharts == null) {
        break missingId;
      }

      id = R.id.volt_reactive_voltVar_enable;
      UpcsTitleValueItemView voltReactiveVoltVarEnable = ViewBindings.findChildViewById(rootView, id);
      if (voltReactiveVoltVarEnable == null) {
        break missingId;
      }

      id = R.id.volt_reactive_voltVar_open_loop_response_time;
      UpcsTitleValueItemView voltReactiveVoltVarOpenLoopResponseTime = ViewBindings.findChildViewById(rootView, id);
      if (voltReactiveVoltVarOpenLoopResponseTime == null) {
        break missingId;
      }

      id = R.id.volt_reactive_voltVar_voltage_reference;
      UpcsTitleValueItemView voltReactiveVoltVarVoltageReference = ViewBindings.findChildViewById(rootView, id);
      if (voltReactiveVoltVarVoltageReference == null) {
        break missingId;
      }

      // The root layout itself is the "whole" container.
      LinearLayout voltReactiveVoltVarWhole = (LinearLayout) rootView;

      // Both the root parameter and the "whole" field are cast to LinearLayout, so a root of any
      // other type throws ClassCastException here.
      return new ViewUpcsGridVoltReactiveChildBinding((LinearLayout) rootView, voltReactiveVoltVar, voltReactiveVoltVarAdjustmentRangeForVRefTimeConstant, voltReactiveVoltVarAutonomousVRefAdjustmentMode, voltReactiveVoltVarCharts, voltReactiveVoltVarEnable, voltReactiveVoltVarOpenLoopResponseTime, voltReactiveVoltVarVoltageReference, voltReactiveVoltVarWhole);
    }
    // Reached only through a break. getResourceName turns the failed id into its full name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
