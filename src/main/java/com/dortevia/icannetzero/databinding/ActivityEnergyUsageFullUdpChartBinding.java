/*
 * Binds the views of the activity_energy_usage_full_udp_chart layout to typed final fields so
 * callers reach them without repeated lookups. Callers get an instance from inflate, which
 * inflates the layout and hands its root to bind, or by calling bind on a root inflated elsewhere.
 * bind looks up each required id in a fixed order. It then either builds the object through the
 * private constructor or throws a NullPointerException naming the first id it could not find. Once
 * built, the object only holds references and exposes the layout root through getRoot.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.dortevia.application.customviews.EnergyDateChooseView;
import com.dortevia.application.customviews.LoadingView;
import com.dortevia.application.customviews.NavView;
import com.dortevia.icannetzero.R;

/**
 * Instances come only from bind, since the constructor is private, so every field refers to a view
 * found under the same root and none is null.
 */
public final class ActivityEnergyUsageFullUdpChartBinding implements ViewBinding {
  /**
   * The view passed to bind, after its cast to ConstraintLayout; it is reachable only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both a bar chart and a line chart are held, and nothing in this class chooses which is shown;
   * that is left to the code using the binding.
   */
  @NonNull
  public final BarChart energyUsageBarChart;

  @NonNull
  public final ImageView energyUsageChartBatteryBtn;

  @NonNull
  public final ConstraintLayout energyUsageChartBg;

  @NonNull
  public final ConstraintLayout energyUsageChartContentBg;

  @NonNull
  public final ImageView energyUsageChartGenBtn;

  @NonNull
  public final ImageView energyUsageChartGridBtn;

  @NonNull
  public final ImageView energyUsageChartLoadBtn;

  @NonNull
  public final TextView energyUsageChartPv1Btn;

  @NonNull
  public final TextView energyUsageChartPv2Btn;

  @NonNull
  public final ImageView energyUsageChartSocBtn;

  @NonNull
  public final ImageView energyUsageChartSolarBtn;

  @NonNull
  public final EnergyDateChooseView energyUsageDateChoose;

  @NonNull
  public final LineChart energyUsageLineChart;

  @NonNull
  public final TextView energyUsagePickerBtn;

  @NonNull
  public final LinearLayout eneryUsageTypeSwitchBg;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final NavView topNav;

  /**
   * Only stores the references it is given and does no null checks of its own, relying on bind to
   * pass views it has already confirmed are present.
   */
  private ActivityEnergyUsageFullUdpChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarChart energyUsageBarChart, @NonNull ImageView energyUsageChartBatteryBtn,
      @NonNull ConstraintLayout energyUsageChartBg,
      @NonNull ConstraintLayout energyUsageChartContentBg, @NonNull ImageView energyUsageChartGenBtn,
      @NonNull ImageView energyUsageChartGridBtn, @NonNull ImageView energyUsageChartLoadBtn,
      @NonNull TextView energyUsageChartPv1Btn, @NonNull TextView energyUsageChartPv2Btn,
      @NonNull ImageView energyUsageChartSocBtn, @NonNull ImageView energyUsageChartSolarBtn,
      @NonNull EnergyDateChooseView energyUsageDateChoose, @NonNull LineChart energyUsageLineChart,
      @NonNull TextView energyUsagePickerBtn, @NonNull LinearLayout eneryUsageTypeSwitchBg,
      @NonNull LoadingView loadingView, @NonNull NavView topNav) {
    this.rootView = rootView;
    this.energyUsageBarChart = energyUsageBarChart;
    this.energyUsageChartBatteryBtn = energyUsageChartBatteryBtn;
    this.energyUsageChartBg = energyUsageChartBg;
    this.energyUsageChartContentBg = energyUsageChartContentBg;
    this.energyUsageChartGenBtn = energyUsageChartGenBtn;
    this.energyUsageChartGridBtn = energyUsageChartGridBtn;
    this.energyUsageChartLoadBtn = energyUsageChartLoadBtn;
    this.energyUsageChartPv1Btn = energyUsageChartPv1Btn;
    this.energyUsageChartPv2Btn = energyUsageChartPv2Btn;
    this.energyUsageChartSocBtn = energyUsageChartSocBtn;
    this.energyUsageChartSolarBtn = energyUsageChartSolarBtn;
    this.energyUsageDateChoose = energyUsageDateChoose;
    this.energyUsageLineChart = energyUsageLineChart;
    this.energyUsagePickerBtn = energyUsagePickerBtn;
    this.eneryUsageTypeSwitchBg = eneryUsageTypeSwitchBg;
    this.loadingView = loadingView;
    this.topNav = topNav;
  }

  /**
   * Returns the view bind received as its root, the same instance on every call, typed as
   * ConstraintLayout rather than View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is not attached anywhere and gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityEnergyUsageFullUdpChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnergyUsageFullUdpChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only lets the inflater build
    // layout params for the root, and any attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_energy_usage_full_udp_chart, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly. The view is added before bind runs, so it stays attached if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must contain every required id. Lookups run in a fixed order, so when several ids are
   * absent only the first in that order is reported; for example, with both
   * energy_usage_line_chart and top_nav missing, the message names energy_usage_line_chart.
   */
  @NonNull
  public static ActivityEnergyUsageFullUdpChartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    // Each successful lookup falls through to the next one. The first null jumps past the return,
    // leaving id set to the id that failed.
    missingId: {
      id = R.id.energy_usage_bar_chart;
      // findChildViewById returns null when no view under rootView has this id. Because the result
      // is assigned to a declared type, a view of another class under this id fails with
      // ClassCastException instead of the missing-view error.
      BarChart energyUsageBarChart = ViewBindings.findChildViewById(rootView, id);
      if (energyUsageBarChart == null) {
        break missingId;
      }

      id = R.id.energy_usage_chart_battery_btn;
      ImageView energyUsageChartBatteryBtn = ViewBindings.findChildViewById(rootView, id);
      if (energyUsageChartBatteryBtn == null) {
        break missingId;
      }

      id = R.id.energy_usage_chart_bg;
      ConstraintLayout energyUsageChartBg = ViewBindings.findChildViewById(rootView, id);
      if (energyUsageChartBg == null) {
        break missingId;
      }

      id = R.id.energy_usage_chart_content_bg;
      ConstraintLayout energyUsageChartContentBg = ViewBindings.findChildViewById(rootView, id);
      if (energyUsageChartContentBg == null) {
        break missingId;
      }

      id = R.id.energy_usage_chart_gen_btn;
      ImageView energyUsageChartGenBtn = ViewBindings.findChildViewById(rootView, id);
      if (energyUsageChartGenBtn == null) {
        break missingId;
      }

      id = R.id.energy_usage_chart_grid_btn;
      ImageView energyUsageChartGridBtn = ViewBindings.findChildViewById(rootView, id);
      if (energyUsageChartGridBtn == null) {
        break missingId;
      }

      id = R.id.energy_usage_chart_load_btn;
      ImageView energyUsageChartLoadBtn = ViewBindings.findChildViewById(rootView, id);
      if (energyUsageChartLoadBtn == null) {
        break missingId;
      }

      id = R.id.energy_usage_chart_pv1_btn;
      TextView energyUsageChartPv1Btn = ViewBindings.findChildViewById(rootView, id);
      if (energyUsageChartPv1Btn == null) {
        break missingId;
      }

      id = R.id.energy_usage_chart_pv2_btn;
      TextView energyUsageChartPv2Btn = ViewBindings.findChildViewById(rootView, id);
      if (energyUsageChartPv2Btn == null) {
        break missingId;
      }

      id = R.id.energy_usage_chart_soc_btn;
      ImageView energyUsageChartSocBtn = ViewBindings.findChildViewById(rootView, id);
      if (energyUsageChartSocBtn == null) {
        break missingId;
      }

      id = R.id.energy_usage_chart_solar_btn;
      ImageView energyUsageChartSolarBtn = ViewBindings.findChildViewById(rootView, id);
      if (energyUsageChartSolarBtn == null) {
        break missingId;
      }

      id = R.id.energy_usage_date_choose;
      EnergyDateChooseView energyUsageDateChoose = ViewBindings.findChildViewById(rootView, id);
      if (energyUsageDateChoose == null) {
        break missingId;
      }

      id = R.id.energy_usage_line_chart;
      LineChart energyUsageLineChart = ViewBindings.findChildViewById(rootView, id);
      if (energyUsageLineChart == null) {
        break missingId;
      }

      id = R.id.energy_usage_picker_btn;
      TextView energyUsagePickerBtn = ViewBindings.findChildViewById(rootView, id);
      if (energyUsagePickerBtn == null) {
        break missingId;
      }

      id = R.id.enery_usage_type_switch_bg;
      LinearLayout eneryUsageTypeSwitchBg = ViewBindings.findChildViewById(rootView, id);
      if (eneryUsageTypeSwitchBg == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // top_nav is the last lookup, so reaching the return means all seventeen child views were
      // found.
      id = R.id.top_nav;
      NavView topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is of any other type, even though all
      // children were found.
      return new ActivityEnergyUsageFullUdpChartBinding((ConstraintLayout) rootView,
          energyUsageBarChart, energyUsageChartBatteryBtn, energyUsageChartBg,
          energyUsageChartContentBg, energyUsageChartGenBtn, energyUsageChartGridBtn,
          energyUsageChartLoadBtn, energyUsageChartPv1Btn, energyUsageChartPv2Btn,
          energyUsageChartSocBtn, energyUsageChartSolarBtn, energyUsageDateChoose,
          energyUsageLineChart, energyUsagePickerBtn, eneryUsageTypeSwitchBg, loadingView, topNav);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
