/*
 * Gives typed access to the views of activity_group_full_screen_charts: a BarChart and a LineChart
 * from the MPAndroidChart library, a date chooser, six ImageViews, three TextViews and three
 * container layouts. Instances come only from bind, called directly or through inflate. bind
 * checks all 16 child IDs in a fixed order and throws naming the first absent one, so every public
 * field of a returned instance is non-null.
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
 * A view binding class for the layout file activity_group_full_screen_charts.xml.
 * This class provides direct access to the views in the layout without using findViewById().
 */
public final class ActivityGroupFullScreenChartsBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; the public ConstraintLayout fields below are views
   * found beneath it, not this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bcChart and lcChart are both required, so the layout must contain both charts for bind to
   * succeed.
   */
  @NonNull
  public final BarChart bcChart;

  @NonNull
  public final EnergyDateChooseView dateChoose;

  @NonNull
  public final ConstraintLayout energyUsageChartBg;

  @NonNull
  public final ConstraintLayout energyUsageChartContentBg;

  @NonNull
  public final LinearLayout eneryUsageTypeSwitchBg;

  @NonNull
  public final ImageView imBat;

  @NonNull
  public final ImageView imGem;

  @NonNull
  public final ImageView imGrid;

  @NonNull
  public final ImageView imLoad;

  @NonNull
  public final ImageView imSoc;

  @NonNull
  public final ImageView imSolar;

  @NonNull
  public final LineChart lcChart;

  @NonNull
  public final NavView topNav;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPv1;

  @NonNull
  public final TextView tvPv2;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private ActivityGroupFullScreenChartsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarChart bcChart, @NonNull EnergyDateChooseView dateChoose,
      @NonNull ConstraintLayout energyUsageChartBg,
      @NonNull ConstraintLayout energyUsageChartContentBg,
      @NonNull LinearLayout eneryUsageTypeSwitchBg, @NonNull ImageView imBat,
      @NonNull ImageView imGem, @NonNull ImageView imGrid, @NonNull ImageView imLoad,
      @NonNull ImageView imSoc, @NonNull ImageView imSolar, @NonNull LineChart lcChart,
      @NonNull NavView topNav, @NonNull TextView tvDate, @NonNull TextView tvPv1,
      @NonNull TextView tvPv2) {
    this.rootView = rootView;
    this.bcChart = bcChart;
    this.dateChoose = dateChoose;
    this.energyUsageChartBg = energyUsageChartBg;
    this.energyUsageChartContentBg = energyUsageChartContentBg;
    this.eneryUsageTypeSwitchBg = eneryUsageTypeSwitchBg;
    this.imBat = imBat;
    this.imGem = imGem;
    this.imGrid = imGrid;
    this.imLoad = imLoad;
    this.imSoc = imSoc;
    this.imSolar = imSolar;
    this.lcChart = lcChart;
    this.topNav = topNav;
    this.tvDate = tvDate;
    this.tvPv1 = tvPv1;
    this.tvPv2 = tvPv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupFullScreenChartsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root has no parent-derived layout params until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupFullScreenChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attaching is done by the addView below, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_group_full_screen_charts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only under root, so attaching first does not affect which views it finds.
    return bind(root);
  }

  @NonNull
  public static ActivityGroupFullScreenChartsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported by ID.
    int id;
    // A break skips the return and reaches the throw, with id set to the lookup that failed.
    missingId: {
      id = R.id.bc_chart;
      // Assigning the result to a BarChart local casts it, so a view of another class under
      // bc_chart throws ClassCastException rather than breaking out.
      BarChart bcChart = ViewBindings.findChildViewById(rootView, id);
      if (bcChart == null) {
        break missingId;
      }

      id = R.id.date_choose;
      EnergyDateChooseView dateChoose = ViewBindings.findChildViewById(rootView, id);
      if (dateChoose == null) {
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

      id = R.id.enery_usage_type_switch_bg;
      LinearLayout eneryUsageTypeSwitchBg = ViewBindings.findChildViewById(rootView, id);
      if (eneryUsageTypeSwitchBg == null) {
        break missingId;
      }

      id = R.id.im_bat;
      ImageView imBat = ViewBindings.findChildViewById(rootView, id);
      if (imBat == null) {
        break missingId;
      }

      id = R.id.im_gem;
      ImageView imGem = ViewBindings.findChildViewById(rootView, id);
      if (imGem == null) {
        break missingId;
      }

      id = R.id.im_grid;
      ImageView imGrid = ViewBindings.findChildViewById(rootView, id);
      if (imGrid == null) {
        break missingId;
      }

      id = R.id.im_load;
      ImageView imLoad = ViewBindings.findChildViewById(rootView, id);
      if (imLoad == null) {
        break missingId;
      }

      id = R.id.im_soc;
      ImageView imSoc = ViewBindings.findChildViewById(rootView, id);
      if (imSoc == null) {
        break missingId;
      }

      id = R.id.im_solar;
      ImageView imSolar = ViewBindings.findChildViewById(rootView, id);
      if (imSolar == null) {
        break missingId;
      }

      id = R.id.lc_chart;
      LineChart lcChart = ViewBindings.findChildViewById(rootView, id);
      if (lcChart == null) {
        break missingId;
      }

      id = R.id.top_nav;
      // The lookup stays under this root, so a top_nav ID in another screen's layout does not
      // interfere.
      NavView topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_pv1;
      TextView tvPv1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPv1 == null) {
        break missingId;
      }

      id = R.id.tv_pv2;
      TextView tvPv2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPv2 == null) {
        break missingId;
      }

      // Reached only after all 16 lookups succeed. The root must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new ActivityGroupFullScreenChartsBinding((ConstraintLayout) rootView, bcChart,
          dateChoose, energyUsageChartBg, energyUsageChartContentBg, eneryUsageTypeSwitchBg, imBat,
          imGem, imGrid, imLoad, imSoc, imSolar, lcChart, topNav, tvDate, tvPv1, tvPv2);
    }
    // For example, if im_soc is absent, the nine lookups before it succeed, id is left at
    // R.id.im_soc, and the message ends with id/im_soc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
