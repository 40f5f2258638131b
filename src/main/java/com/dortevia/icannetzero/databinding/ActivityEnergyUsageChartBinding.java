/*
 * Binds the views of the energy usage chart layout to typed final fields, so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, which then hand the new view tree to bind, or passes an already inflated tree to bind
 * directly. bind looks up each required child by id, stops at the first one that is absent and
 * throws with its name, and otherwise builds the binding through the private constructor. The
 * report total list sub-layout is bound by its own binding class and exposed as a nested binding
 * rather than as a plain view.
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
import com.dortevia.application.customviews.NavView;
import com.dortevia.icannetzero.R;

/**
 * Instances come only from bind, since the constructor is private, so every field of a returned
 * binding is non-null.
 */
public final class ActivityEnergyUsageChartBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
  public final ImageView energyUsageFullscreenChartBtn;

  @NonNull
  public final LineChart energyUsageLineChart;

  @NonNull
  public final TextView energyUsagePickerBtn;

  @NonNull
  public final LinearLayout eneryUsageTypeSwitchBg;

  @NonNull
  public final NavView topNav;

  /**
   * Holds a binding object, not a view: it is built by ViewEnergyUsageReportTotalListBinding.bind
   * from the included view found under view_energy_usage_report_total_list.
   */
  @NonNull
  public final ViewEnergyUsageReportTotalListBinding viewEnergyUsageReportTotalList;

  /**
   * Only stores the references that bind has already found; it performs no lookups or checks of
   * its own.
   */
  private ActivityEnergyUsageChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarChart energyUsageBarChart, @NonNull ImageView energyUsageChartBatteryBtn,
      @NonNull ConstraintLayout energyUsageChartBg,
      @NonNull ConstraintLayout energyUsageChartContentBg,
      @NonNull ImageView energyUsageChartGenBtn, @NonNull ImageView energyUsageChartGridBtn,
      @NonNull ImageView energyUsageChartLoadBtn, @NonNull TextView energyUsageChartPv1Btn,
      @NonNull TextView energyUsageChartPv2Btn, @NonNull ImageView energyUsageChartSocBtn,
      @NonNull ImageView energyUsageChartSolarBtn,
      @NonNull EnergyDateChooseView energyUsageDateChoose,
      @NonNull ImageView energyUsageFullscreenChartBtn, @NonNull LineChart energyUsageLineChart,
      @NonNull TextView energyUsagePickerBtn, @NonNull LinearLayout eneryUsageTypeSwitchBg,
      @NonNull NavView topNav,
      @NonNull ViewEnergyUsageReportTotalListBinding viewEnergyUsageReportTotalList) {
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
    this.energyUsageFullscreenChartBtn = energyUsageFullscreenChartBtn;
    this.energyUsageLineChart = energyUsageLineChart;
    this.energyUsagePickerBtn = energyUsagePickerBtn;
    this.eneryUsageTypeSwitchBg = eneryUsageTypeSwitchBg;
    this.topNav = topNav;
    this.viewEnergyUsageReportTotalList = viewEnergyUsageReportTotalList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was passed to bind, which is the top of the tree this binding covers.
    return rootView;
  }

  @NonNull
  public static ActivityEnergyUsageChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the inflated root gets no layout params from a container
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnergyUsageChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachment is requested, so the inflater returns
    // this layout's own root rather than the parent; a given parent still supplies the layout
    // params for that root.
    View root = inflater.inflate(R.layout.activity_energy_usage_chart, parent, false);
    // Attaching by hand afterwards keeps root pointing at this layout, which bind needs; with
    // attachToParent true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order of the fields, so when several views are missing only the first one
   * in that order is reported. Each result is assigned to a typed local, so a view found under an
   * id but of a different class fails at that assignment with a ClassCastException.
   */
  @NonNull
  public static ActivityEnergyUsageChartBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.energy_usage_bar_chart;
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

      id = R.id.energy_usage_fullscreen_chart_btn;
      ImageView energyUsageFullscreenChartBtn = ViewBindings.findChildViewById(rootView, id);
      if (energyUsageFullscreenChartBtn == null) {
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

      id = R.id.top_nav;
      NavView topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      id = R.id.view_energy_usage_report_total_list;
      // The include is looked up as a plain View first, so a missing include is reported like any
      // other missing id before its own binding is built.
      View viewEnergyUsageReportTotalList = ViewBindings.findChildViewById(rootView, id);
      if (viewEnergyUsageReportTotalList == null) {
        break missingId;
      }
      // Binding of the nested layout is delegated to its own class, and it runs only after every
      // other view of this layout has been found.
      ViewEnergyUsageReportTotalListBinding binding_viewEnergyUsageReportTotalList = ViewEnergyUsageReportTotalListBinding.bind(viewEnergyUsageReportTotalList);

      // The cast assumes the layout root is a ConstraintLayout; passing a root of another type to
      // bind fails here with a ClassCastException.
      return new ActivityEnergyUsageChartBinding((ConstraintLayout) rootView, energyUsageBarChart,
          energyUsageChartBatteryBtn, energyUsageChartBg, energyUsageChartContentBg,
          energyUsageChartGenBtn, energyUsageChartGridBtn, energyUsageChartLoadBtn,
          energyUsageChartPv1Btn, energyUsageChartPv2Btn, energyUsageChartSocBtn,
          energyUsageChartSolarBtn, energyUsageDateChoose, energyUsageFullscreenChartBtn,
          energyUsageLineChart, energyUsagePickerBtn, eneryUsageTypeSwitchBg, topNav,
          binding_viewEnergyUsageReportTotalList);
    }
    // Reached only through a break, so id holds the one lookup that failed; getResourceName turns
    // it into a name of the form package:id/entry, for example ending in id/top_nav when the
    // navigation view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means that a layout edit that drops or renames any of these ids fails as soon
    // as bind runs, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
