/*
 * Binds the views of the full energy usage chart layout to typed final fields. The inflate methods
 * create the view tree and pass it to bind, or a caller can pass an existing tree to bind
 * directly. bind finds each required child by id, throws with the name of the first one that is
 * missing, and otherwise passes all of them to the private constructor. Unlike
 * ActivityEnergyUsageChartBinding, it has no fullscreen button field and no nested binding, so
 * every field here is a plain view.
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
 * Instances are created only by bind, so a caller never holds a binding with a null field.
 */
public final class ActivityEnergyUsageFullChartBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot and never replaced.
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
  public final LineChart energyUsageLineChart;

  @NonNull
  public final TextView energyUsagePickerBtn;

  @NonNull
  public final LinearLayout eneryUsageTypeSwitchBg;

  @NonNull
  public final NavView topNav;

  /**
   * Stores the references found by bind in the same order as the fields; no lookup or validation
   * happens here.
   */
  private ActivityEnergyUsageFullChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarChart energyUsageBarChart, @NonNull ImageView energyUsageChartBatteryBtn,
      @NonNull ConstraintLayout energyUsageChartBg,
      @NonNull ConstraintLayout energyUsageChartContentBg,
      @NonNull ImageView energyUsageChartGenBtn, @NonNull ImageView energyUsageChartGridBtn,
      @NonNull ImageView energyUsageChartLoadBtn, @NonNull TextView energyUsageChartPv1Btn,
      @NonNull TextView energyUsageChartPv2Btn, @NonNull ImageView energyUsageChartSocBtn,
      @NonNull ImageView energyUsageChartSolarBtn,
      @NonNull EnergyDateChooseView energyUsageDateChoose,
      @NonNull LineChart energyUsageLineChart, @NonNull TextView energyUsagePickerBtn,
      @NonNull LinearLayout eneryUsageTypeSwitchBg, @NonNull NavView topNav) {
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
    this.topNav = topNav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives callers the same root view that bind received, for example to install as the content
    // of a screen.
    return rootView;
  }

  @NonNull
  public static ActivityEnergyUsageFullChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params come only from the layout file and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnergyUsageFullChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root; the
    // parent, when given, only supplies layout params at this step.
    View root = inflater.inflate(R.layout.activity_energy_usage_full_chart, parent, false);
    // Adding the view manually keeps root as this layout's root for bind; requesting attachment
    // with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are searched under rootView in field order, and the first id not found ends the
   * search, so a layout missing both top_nav and energy_usage_bar_chart reports only
   * energy_usage_bar_chart. A view found under an id but of another class fails at its typed
   * assignment with a ClassCastException.
   */
  @NonNull
  public static ActivityEnergyUsageFullChartBinding bind(@NonNull View rootView) {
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

      // Last required lookup; once it succeeds, every id has been found and the labelled block
      // returns instead of falling through to the error.
      id = R.id.top_nav;
      NavView topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so bind also requires the layout root to be of that
      // type and otherwise fails here with a ClassCastException.
      return new ActivityEnergyUsageFullChartBinding((ConstraintLayout) rootView,
          energyUsageBarChart, energyUsageChartBatteryBtn, energyUsageChartBg,
          energyUsageChartContentBg, energyUsageChartGenBtn, energyUsageChartGridBtn,
          energyUsageChartLoadBtn, energyUsageChartPv1Btn, energyUsageChartPv2Btn,
          energyUsageChartSocBtn, energyUsageChartSolarBtn, energyUsageDateChoose,
          energyUsageLineChart, energyUsagePickerBtn, eneryUsageTypeSwitchBg, topNav);
    }
    // Only reachable through a break, so id is the failed lookup; getResourceName turns it into a
    // readable name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the missing resource, so a renamed or removed id in the layout shows up
    // at bind time with its full name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
