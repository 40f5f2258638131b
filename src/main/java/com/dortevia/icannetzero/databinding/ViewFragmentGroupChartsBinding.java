/*
 * Holds typed references to the views of one chart screen layout: a bar chart, a line chart, a
 * date chooser, a nav view, several image and text views, and a nested totals list. The inflate
 * overloads create the layout and call bind, which looks up every required child by id in a fixed
 * order and builds the object only when all are present. The totals list is bound through
 * ViewEnergyUsageReportTotalListBinding.bind, so its ten inner views are checked as part of the
 * same call. A missing view at either level ends bind with a NullPointerException naming that
 * view's id.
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

public final class ViewFragmentGroupChartsBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind requires the view it is given to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
  public final NavView groupChartTopNav;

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
  public final ImageView ivFull;

  @NonNull
  public final LineChart lcChart;

  /**
   * Holds a nested binding object, not a view. Callers reach the inner views through its fields,
   * such as reportTotlaList.dtFbat, and reach its LinearLayout through reportTotlaList.getRoot().
   */
  @NonNull
  public final ViewEnergyUsageReportTotalListBinding reportTotlaList;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPv1;

  @NonNull
  public final TextView tvPv2;

  /**
   * Private, so every instance comes from bind, after all eighteen view arguments have been
   * checked as non-null.
   */
  private ViewFragmentGroupChartsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarChart bcChart, @NonNull EnergyDateChooseView dateChoose,
      @NonNull ConstraintLayout energyUsageChartBg,
      @NonNull ConstraintLayout energyUsageChartContentBg,
      @NonNull LinearLayout eneryUsageTypeSwitchBg, @NonNull NavView groupChartTopNav,
      @NonNull ImageView imBat, @NonNull ImageView imGem, @NonNull ImageView imGrid,
      @NonNull ImageView imLoad, @NonNull ImageView imSoc, @NonNull ImageView imSolar,
      @NonNull ImageView ivFull, @NonNull LineChart lcChart,
      @NonNull ViewEnergyUsageReportTotalListBinding reportTotlaList, @NonNull TextView tvDate,
      @NonNull TextView tvPv1, @NonNull TextView tvPv2) {
    this.rootView = rootView;
    this.bcChart = bcChart;
    this.dateChoose = dateChoose;
    this.energyUsageChartBg = energyUsageChartBg;
    this.energyUsageChartContentBg = energyUsageChartContentBg;
    this.eneryUsageTypeSwitchBg = eneryUsageTypeSwitchBg;
    this.groupChartTopNav = groupChartTopNav;
    this.imBat = imBat;
    this.imGem = imGem;
    this.imGrid = imGrid;
    this.imLoad = imLoad;
    this.imSoc = imSoc;
    this.imSolar = imSolar;
    this.ivFull = ivFull;
    this.lcChart = lcChart;
    this.reportTotlaList = reportTotlaList;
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
  public static ViewFragmentGroupChartsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach, so the root gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFragmentGroupChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the root gets layout params suited to that
    // parent, and it is added only when attachToParent is true. In that case the parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_fragment_group_charts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFragmentGroupChartsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id, so a break leaves id holding the first missing view
    // in the order listed here. For example, with bc_chart and date_choose present but
    // energy_usage_chart_bg absent, the exception names energy_usage_chart_bg.
    missingId: {
      id = R.id.bc_chart;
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

      id = R.id.group_chart_top_nav;
      NavView groupChartTopNav = ViewBindings.findChildViewById(rootView, id);
      if (groupChartTopNav == null) {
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

      id = R.id.iv_full;
      ImageView ivFull = ViewBindings.findChildViewById(rootView, id);
      if (ivFull == null) {
        break missingId;
      }

      id = R.id.lc_chart;
      LineChart lcChart = ViewBindings.findChildViewById(rootView, id);
      if (lcChart == null) {
        break missingId;
      }

      id = R.id.report_totla_list;
      // Looked up as a plain View because the nested bind below casts it to LinearLayout and
      // checks its own children.
      View reportTotlaList = ViewBindings.findChildViewById(rootView, id);
      if (reportTotlaList == null) {
        break missingId;
      }
      // A missing child inside the totals list makes this call throw its own exception naming the
      // inner id, such as dt_tgrid, rather than report_totla_list. Because this runs before
      // tv_date, tv_pv1 and tv_pv2 are checked, an inner gap is reported even when one of those is
      // also missing. A totals root that is not a LinearLayout fails here with a
      // ClassCastException.
      ViewEnergyUsageReportTotalListBinding binding_reportTotlaList = ViewEnergyUsageReportTotalListBinding.bind(reportTotlaList);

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

      // The nested binding is stored instead of the raw view. The cast requires the root to be a
      // ConstraintLayout, otherwise it throws a ClassCastException.
      return new ViewFragmentGroupChartsBinding((ConstraintLayout) rootView, bcChart, dateChoose,
          energyUsageChartBg, energyUsageChartContentBg, eneryUsageTypeSwitchBg, groupChartTopNav,
          imBat, imGem, imGrid, imLoad, imSoc, imSolar, ivFull, lcChart, binding_reportTotlaList,
          tvDate, tvPv1, tvPv2);
    }
    // Reached only by a break at this level. getResourceName turns the numeric id into a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
