/*
 * Holds typed references to the views of the view_upcs_grid_ieee_sa_content layout: a LinearLayout
 * root with title-value rows, chart views and one TitleView. Callers get an instance in one of two
 * ways: inflate builds the layout and hands its root to bind, or they call bind directly on a view
 * tree that already exists. bind searches for every child by its R.id and calls the private
 * constructor only when all of them are found. The constructor just stores what bind found. After
 * that, callers reach the 28 child views through final fields instead of searching the tree again.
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

import com.dortevia.application.customviews.TitleView;
import com.dortevia.application.customviews.UpcsGridSaFrequencyRideThroughChartView;
import com.dortevia.application.customviews.UpcsGridSaFrequencyWattChart;
import com.dortevia.application.customviews.UpcsGridSaReconnectVoltageFrequencyChartView;
import com.dortevia.application.customviews.UpcsGridSaVoltVarChartView;
import com.dortevia.application.customviews.UpcsGridSaVoltWattChartView;
import com.dortevia.application.customviews.UpcsGridSaVoltageRideThroughChartView;
import com.dortevia.application.customviews.UpcsTitleValueItemView;
import com.dortevia.icannetzero.R;

/**
 * Implementing ViewBinding lets code that knows only that interface get the root view through
 * getRoot.
 */
public final class ViewUpcsGridIeeeSaContentBinding implements ViewBinding {
  /**
   * bind produces this value by casting the root to LinearLayout. A root of any other type fails
   * there with ClassCastException, so no instance ever exists with a different root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is non-null in any instance that exists, because bind returns only
   * after all of its lookups have succeeded.
   */
  @NonNull
  public final UpcsTitleValueItemView frequencyRideThrough;

  @NonNull
  public final UpcsTitleValueItemView frequencyRideThroughEnable;

  @NonNull
  public final UpcsTitleValueItemView frequencyRideThroughFrequency;

  /**
   * Each chart field has its own custom view type. The type bind expects for a given ID is the
   * declared type of the matching local variable.
   */
  @NonNull
  public final UpcsGridSaFrequencyRideThroughChartView frequencySettingChart;

  @NonNull
  public final UpcsGridSaFrequencyWattChart frequencyWattChart;

  @NonNull
  public final UpcsTitleValueItemView frequencyWattEnable;

  @NonNull
  public final UpcsTitleValueItemView frequencyWattTitle;

  /**
   * This is the only TitleView in the layout. Every other field is a UpcsTitleValueItemView or one
   * of the chart view types.
   */
  @NonNull
  public final TitleView gridSendemailBtn;

  @NonNull
  public final UpcsTitleValueItemView otherSettings;

  @NonNull
  public final UpcsTitleValueItemView otherSettingsFrequency;

  @NonNull
  public final UpcsTitleValueItemView otherSettingsIslandDetectionEnable;

  @NonNull
  public final UpcsTitleValueItemView otherSettingsNormalRampRate;

  @NonNull
  public final UpcsTitleValueItemView otherSettingsPhase;

  @NonNull
  public final UpcsTitleValueItemView otherSettingsPowerFactor;

  @NonNull
  public final UpcsTitleValueItemView otherSettingsReconnectRampRate;

  @NonNull
  public final UpcsTitleValueItemView otherSettingsReconnectTime;

  @NonNull
  public final UpcsTitleValueItemView otherSettingsVoltage;

  @NonNull
  public final UpcsTitleValueItemView reconnectVoltageFrequency;

  @NonNull
  public final UpcsGridSaReconnectVoltageFrequencyChartView reconnectVoltageFrequencyChart;

  @NonNull
  public final UpcsGridSaVoltVarChartView voltVarChart;

  @NonNull
  public final UpcsTitleValueItemView voltVarEnable;

  @NonNull
  public final UpcsTitleValueItemView voltVarTitle;

  @NonNull
  public final UpcsGridSaVoltWattChartView voltWattChart;

  @NonNull
  public final UpcsTitleValueItemView voltWattEnable;

  @NonNull
  public final UpcsTitleValueItemView voltWattTitle;

  @NonNull
  public final UpcsTitleValueItemView voltageRideThrough;

  @NonNull
  public final UpcsGridSaVoltageRideThroughChartView voltageRideThroughChart;

  @NonNull
  public final UpcsTitleValueItemView voltageRideThroughEnable;

  /**
   * The constructor is private, so bind is its only caller. It stores its arguments without
   * checking them and relies on bind passing them in field order.
   */
  private ViewUpcsGridIeeeSaContentBinding(@NonNull LinearLayout rootView,
      @NonNull UpcsTitleValueItemView frequencyRideThrough,
      @NonNull UpcsTitleValueItemView frequencyRideThroughEnable,
      @NonNull UpcsTitleValueItemView frequencyRideThroughFrequency,
      @NonNull UpcsGridSaFrequencyRideThroughChartView frequencySettingChart,
      @NonNull UpcsGridSaFrequencyWattChart frequencyWattChart,
      @NonNull UpcsTitleValueItemView frequencyWattEnable,
      @NonNull UpcsTitleValueItemView frequencyWattTitle, @NonNull TitleView gridSendemailBtn,
      @NonNull UpcsTitleValueItemView otherSettings,
      @NonNull UpcsTitleValueItemView otherSettingsFrequency,
      @NonNull UpcsTitleValueItemView otherSettingsIslandDetectionEnable,
      @NonNull UpcsTitleValueItemView otherSettingsNormalRampRate,
      @NonNull UpcsTitleValueItemView otherSettingsPhase,
      @NonNull UpcsTitleValueItemView otherSettingsPowerFactor,
      @NonNull UpcsTitleValueItemView otherSettingsReconnectRampRate,
      @NonNull UpcsTitleValueItemView otherSettingsReconnectTime,
      @NonNull UpcsTitleValueItemView otherSettingsVoltage,
      @NonNull UpcsTitleValueItemView reconnectVoltageFrequency,
      @NonNull UpcsGridSaReconnectVoltageFrequencyChartView reconnectVoltageFrequencyChart,
      @NonNull UpcsGridSaVoltVarChartView voltVarChart,
      @NonNull UpcsTitleValueItemView voltVarEnable,
      @NonNull UpcsTitleValueItemView voltVarTitle,
      @NonNull UpcsGridSaVoltWattChartView voltWattChart,
      @NonNull UpcsTitleValueItemView voltWattEnable,
      @NonNull UpcsTitleValueItemView voltWattTitle,
      @NonNull UpcsTitleValueItemView voltageRideThrough,
      @NonNull UpcsGridSaVoltageRideThroughChartView voltageRideThroughChart,
      @NonNull UpcsTitleValueItemView voltageRideThroughEnable) {
    this.rootView = rootView;
    this.frequencyRideThrough = frequencyRideThrough;
    this.frequencyRideThroughEnable = frequencyRideThroughEnable;
    this.frequencyRideThroughFrequency = frequencyRideThroughFrequency;
    this.frequencySettingChart = frequencySettingChart;
    this.frequencyWattChart = frequencyWattChart;
    this.frequencyWattEnable = frequencyWattEnable;
    this.frequencyWattTitle = frequencyWattTitle;
    this.gridSendemailBtn = gridSendemailBtn;
    this.otherSettings = otherSettings;
    this.otherSettingsFrequency = otherSettingsFrequency;
    this.otherSettingsIslandDetectionEnable = otherSettingsIslandDetectionEnable;
    this.otherSettingsNormalRampRate = otherSettingsNormalRampRate;
    this.otherSettingsPhase = otherSettingsPhase;
    this.otherSettingsPowerFactor = otherSettingsPowerFactor;
    this.otherSettingsReconnectRampRate = otherSettingsReconnectRampRate;
    this.otherSettingsReconnectTime = otherSettingsReconnectTime;
    this.otherSettingsVoltage = otherSettingsVoltage;
    this.reconnectVoltageFrequency = reconnectVoltageFrequency;
    this.reconnectVoltageFrequencyChart = reconnectVoltageFrequencyChart;
    this.voltVarChart = voltVarChart;
    this.voltVarEnable = voltVarEnable;
    this.voltVarTitle = voltVarTitle;
    this.voltWattChart = voltWattChart;
    this.voltWattEnable = voltWattEnable;
    this.voltWattTitle = voltWattTitle;
    this.voltageRideThrough = voltageRideThrough;
    this.voltageRideThroughChart = voltageRideThroughChart;
    this.voltageRideThroughEnable = voltageRideThroughEnable;
  }

  /**
   * Returns the same LinearLayout that bind received, not a copy. It is in a parent only if the
   * caller attached it or asked inflate to attach it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent. The root therefore gets no layout params
   * from a parent and is left unattached.
   */
  @NonNull
  public static ViewUpcsGridIeeeSaContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it by hand
   * after inflation. With false, parent may be null.
   */
  @NonNull
  public static ViewUpcsGridIeeeSaContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. Passing parent still lets it build the root's layout params from the parent's
    // type.
    View root = inflater.inflate(R.layout.view_upcs_grid_ieee_sa_content, parent, false);
    if (attachToParent) {
      // addView is called with no index, so the root becomes the parent's last child.
      parent.addView(root);
    }
    // Binding runs after attaching. If a lookup fails, the exception is thrown while the root is
    // already inside the parent.
    return bind(root);
  }

  /**
   * bind never inflates anything. It wraps whatever tree it is given, as long as the root is a
   * LinearLayout and every listed ID is present under it.
   */
  @NonNull
  public static ViewUpcsGridIeeeSaContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    // Lookups run in field order and stop at the first null. If several views are missing, only
    // the earliest one in this order is reported. For example, with both frequency_watt_chart and
    // volt_var_chart absent, the message names frequency_watt_chart, and volt_var_chart only shows
    // up once the first is restored.
    missingId: {
      id = R.id.frequency_ride_through;
      // findChildViewById takes its return type from the variable it is assigned to. A view that
      // has this ID but belongs to another class makes this assignment throw ClassCastException
      // rather than reach the null check.
      UpcsTitleValueItemView frequencyRideThrough = ViewBindings.findChildViewById(rootView, id);
      if (frequencyRideThrough == null) {
        break missingId;
      }

      id = R.id.frequency_ride_through_enable;
      UpcsTitleValueItemView frequencyRideThroughEnable = ViewBindings.findChildViewById(rootView, id);
      if (frequencyRideThroughEnable == null) {
        break missingId;
      }

      id = R.id.frequency_ride_through_frequency;
      UpcsTitleValueItemView frequencyRideThroughFrequency = ViewBindings.findChildViewById(rootView, id);
      if (frequencyRideThroughFrequency == null) {
        break missingId;
      }

      id = R.id.frequency_setting_chart;
      UpcsGridSaFrequencyRideThroughChartView frequencySettingChart = ViewBindings.findChildViewById(rootView, id);
      if (frequencySettingChart == null) {
        break missingId;
      }

      id = R.id.frequency_watt_chart;
      UpcsGridSaFrequencyWattChart frequencyWattChart = ViewBindings.findChildViewById(rootView, id);
      if (frequencyWattChart == null) {
        break missingId;
      }

      id = R.id.frequency_watt_enable;
      UpcsTitleValueItemView frequencyWattEnable = ViewBindings.findChildViewById(rootView, id);
      if (frequencyWattEnable == null) {
        break missingId;
      }

      id = R.id.frequency_watt_title;
      UpcsTitleValueItemView frequencyWattTitle = ViewBindings.findChildViewById(rootView, id);
      if (frequencyWattTitle == null) {
        break missingId;
      }

      // The single TitleView lookup sits in the middle of the sequence, so a missing button is
      // reported before any missing other_settings row.
      id = R.id.grid_sendemail_btn;
      TitleView gridSendemailBtn = ViewBindings.findChildViewById(rootView, id);
      if (gridSendemailBtn == null) {
        break missingId;
      }

      id = R.id.other_settings;
      UpcsTitleValueItemView otherSettings = ViewBindings.findChildViewById(rootView, id);
      if (otherSettings == null) {
        break missingId;
      }

      id = R.id.other_settings_frequency;
      UpcsTitleValueItemView otherSettingsFrequency = ViewBindings.findChildViewById(rootView, id);
      if (otherSettingsFrequency == null) {
        break missingId;
      }

      id = R.id.other_settings_island_detection_enable;
      UpcsTitleValueItemView otherSettingsIslandDetectionEnable = ViewBindings.findChildViewById(rootView, id);
      if (otherSettingsIslandDetectionEnable == null) {
        break missingId;
      }

      id = R.id.other_settings_normal_ramp_rate;
      UpcsTitleValueItemView otherSettingsNormalRampRate = ViewBindings.findChildViewById(rootView, id);
      if (otherSettingsNormalRampRate == null) {
        break missingId;
      }

      id = R.id.other_settings_phase;
      UpcsTitleValueItemView otherSettingsPhase = ViewBindings.findChildViewById(rootView, id);
      if (otherSettingsPhase == null) {
        break missingId;
      }

      id = R.id.other_settings_power_factor;
      UpcsTitleValueItemView otherSettingsPowerFactor = ViewBindings.findChildViewById(rootView, id);
      if (otherSettingsPowerFactor == null) {
        break missingId;
      }

      id = R.id.other_settings_reconnect_ramp_rate;
      UpcsTitleValueItemView otherSettingsReconnectRampRate = ViewBindings.findChildViewById(rootView, id);
      if (otherSettingsReconnectRampRate == null) {
        break missingId;
      }

      id = R.id.other_settings_reconnect_time;
      UpcsTitleValueItemView otherSettingsReconnectTime = ViewBindings.findChildViewById(rootView, id);
      if (otherSettingsReconnectTime == null) {
        break missingId;
      }

      id = R.id.other_settings_voltage;
      UpcsTitleValueItemView otherSettingsVoltage = ViewBindings.findChildViewById(rootView, id);
      if (otherSettingsVoltage == null) {
        break missingId;
      }

      id = R.id.reconnect_voltage_frequency;
      UpcsTitleValueItemView reconnectVoltageFrequency = ViewBindings.findChildViewById(rootView, id);
      if (reconnectVoltageFrequency == null) {
        break missingId;
      }

      id = R.id.reconnect_voltage_frequency_chart;
      UpcsGridSaReconnectVoltageFrequencyChartView reconnectVoltageFrequencyChart = ViewBindings.findChildViewById(rootView, id);
      if (reconnectVoltageFrequencyChart == null) {
        break missingId;
      }

      id = R.id.volt_var_chart;
      UpcsGridSaVoltVarChartView voltVarChart = ViewBindings.findChildViewById(rootView, id);
      if (voltVarChart == null) {
        break missingId;
      }

      id = R.id.volt_var_enable;
      UpcsTitleValueItemView voltVarEnable = ViewBindings.findChildViewById(rootView, id);
      if (voltVarEnable == null) {
        break missingId;
      }

      id = R.id.volt_var_title;
      UpcsTitleValueItemView voltVarTitle = ViewBindings.findChildViewById(rootView, id);
      if (voltVarTitle == null) {
        break missingId;
      }

      id = R.id.volt_watt_chart;
      UpcsGridSaVoltWattChartView voltWattChart = ViewBindings.findChildViewById(rootView, id);
      if (voltWattChart == null) {
        break missingId;
      }

      id = R.id.volt_watt_enable;
      UpcsTitleValueItemView voltWattEnable = ViewBindings.findChildViewById(rootView, id);
      if (voltWattEnable == null) {
        break missingId;
      }

      id = R.id.volt_watt_title;
      UpcsTitleValueItemView voltWattTitle = ViewBindings.findChildViewById(rootView, id);
      if (voltWattTitle == null) {
        break missingId;
      }

      id = R.id.voltage_ride_through;
      UpcsTitleValueItemView voltageRideThrough = ViewBindings.findChildViewById(rootView, id);
      if (voltageRideThrough == null) {
        break missingId;
      }

      id = R.id.voltage_ride_through_chart;
      UpcsGridSaVoltageRideThroughChartView voltageRideThroughChart = ViewBindings.findChildViewById(rootView, id);
      if (voltageRideThroughChart == null) {
        break missingId;
      }

      id = R.id.voltage_ride_through_enable;
      UpcsTitleValueItemView voltageRideThroughEnable = ViewBindings.findChildViewById(rootView, id);
      if (voltageRideThroughEnable == null) {
        break missingId;
      }

      // This line is reached only when all 28 lookups found a view. The cast of rootView happens
      // here, after the searches, so a wrong root type surfaces only when no child is missing.
      return new ViewUpcsGridIeeeSaContentBinding((LinearLayout) rootView, frequencyRideThrough,
          frequencyRideThroughEnable, frequencyRideThroughFrequency, frequencySettingChart,
          frequencyWattChart, frequencyWattEnable, frequencyWattTitle, gridSendemailBtn,
          otherSettings, otherSettingsFrequency, otherSettingsIslandDetectionEnable,
          otherSettingsNormalRampRate, otherSettingsPhase, otherSettingsPowerFactor,
          otherSettingsReconnectRampRate, otherSettingsReconnectTime, otherSettingsVoltage,
          reconnectVoltageFrequency, reconnectVoltageFrequencyChart, voltVarChart, voltVarEnable,
          voltVarTitle, voltWattChart, voltWattEnable, voltWattTitle, voltageRideThrough,
          voltageRideThroughChart, voltageRideThroughEnable);
    }
    // id still holds the ID whose lookup failed, because each step assigns id before searching.
    // getResourceName turns that number into its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // A failure throws instead of returning null or a partial binding, so callers never see an
    // instance with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
