/*
 * Binds the views of the activity_energy_usage_udp_chart layout, including a nested report total
 * list, to typed final fields. inflate inflates the layout and hands its root to bind, and bind
 * can also be called on a root inflated elsewhere. bind finds each required id in a fixed order,
 * wraps the total-list view in its own ViewEnergyUsageReportTotalListBinding, and passes
 * everything to the private constructor. If any id is not found, it throws a NullPointerException
 * naming the first missing one. Compared with the full-chart binding above, it also holds
 * energyUsageFullscreenChartBtn and the nested list binding.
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
 * Constructed only by bind, so each field refers to a view found under one root and no field is
 * null.
 */
public final class ActivityEnergyUsageUdpChartBinding implements ViewBinding {
  /**
   * The root passed to bind after its cast to ConstraintLayout, exposed only through getRoot.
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

  /**
   * Looked up between energy_usage_date_choose and energy_usage_line_chart, which fixes where its
   * absence is reported in the lookup order.
   */
  @NonNull
  public final ImageView energyUsageFullscreenChartBtn;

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
   * Holds the ViewEnergyUsageReportTotalListBinding built from the view with id
   * view_energy_usage_report_total_list, not that View itself.
   */
  @NonNull
  public final ViewEnergyUsageReportTotalListBinding viewEnergyUsageReportTotalList;

  /**
   * Stores references only; bind has already checked each view for null before calling it.
   */
  private ActivityEnergyUsageUdpChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarChart energyUsageBarChart, @NonNull ImageView energyUsageChartBatteryBtn,
      @NonNull ConstraintLayout energyUsageChartBg,
      @NonNull ConstraintLayout energyUsageChartContentBg, @NonNull ImageView energyUsageChartGenBtn,
      @NonNull ImageView energyUsageChartGridBtn, @NonNull ImageView energyUsageChartLoadBtn,
      @NonNull TextView energyUsageChartPv1Btn, @NonNull TextView energyUsageChartPv2Btn,
      @NonNull ImageView energyUsageChartSocBtn, @NonNull ImageView energyUsageChartSolarBtn,
      @NonNull EnergyDateChooseView energyUsageDateChoose,
      @NonNull ImageView energyUsageFullscreenChartBtn, @NonNull LineChart energyUsageLineChart,
      @NonNull TextView energyUsagePickerBtn, @NonNull LinearLayout eneryUsageTypeSwitchBg,
      @NonNull LoadingView loadingView, @NonNull NavView topNav,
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
    this.loadingView = loadingView;
    this.topNav = topNav;
    this.viewEnergyUsageReportTotalList = viewEnergyUsageReportTotalList;
  }

  /**
   * Returns the same root instance on every call, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static ActivityEnergyUsageUdpChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnergyUsageUdpChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so attaching can be done explicitly below. The parent, if given, is
    // used by the inflater only to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_energy_usage_udp_chart, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it. The
    // view is added before bind, so it stays attached if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must contain all nineteen required ids and must itself be a ConstraintLayout. Lookups
   * run in a fixed order, so when several are missing only the first is reported; for example,
   * with both loading_view and top_nav absent, the message names loading_view.
   */
  @NonNull
  public static ActivityEnergyUsageUdpChartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    // A failed lookup breaks out of this labelled block with id still set to that lookup's id,
    // which skips the return.
    missingId: {
      id = R.id.energy_usage_bar_chart;
      // findChildViewById returns null when no view under rootView has the id. Because the result
      // is assigned to a declared type, a view of another class under this id fails with
      // ClassCastException instead.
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

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.top_nav;
      NavView topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      id = R.id.view_energy_usage_report_total_list;
      // Looked up as a plain View, since only its presence is checked here and typed access comes
      // from the nested binding.
      View viewEnergyUsageReportTotalList = ViewBindings.findChildViewById(rootView, id);
      if (viewEnergyUsageReportTotalList == null) {
        break missingId;
      }
      // Built only after the null check above, so this bind receives a non-null view. id is not
      // changed afterwards, so anything this call throws leaves bind directly rather than through
      // the missing-id message below.
      ViewEnergyUsageReportTotalListBinding binding_viewEnergyUsageReportTotalList = ViewEnergyUsageReportTotalListBinding.bind(viewEnergyUsageReportTotalList);

      // The cast to ConstraintLayout throws ClassCastException if the root is of another type,
      // even after all nineteen lookups have succeeded.
      return new ActivityEnergyUsageUdpChartBinding((ConstraintLayout) rootView,
          energyUsageBarChart, energyUsageChartBatteryBtn, energyUsageChartBg,
          energyUsageChartContentBg, energyUsageChartGenBtn, energyUsageChartGridBtn,
          energyUsageChartLoadBtn, energyUsageChartPv1Btn, energyUsageChartPv2Btn,
          energyUsageChartSocBtn, energyUsageChartSolarBtn, energyUsageDateChoose,
          energyUsageFullscreenChartBtn, energyUsageLineChart, energyUsagePickerBtn,
          eneryUsageTypeSwitchBg, loadingView, topNav, binding_viewEnergyUsageReportTotalList);
    }
    // getResourceName gives the id's full package:type/entry name, which the message uses instead
    // of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
