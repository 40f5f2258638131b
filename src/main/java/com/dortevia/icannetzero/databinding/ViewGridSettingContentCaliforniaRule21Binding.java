/*
 * Binds the California Rule 21 grid-setting layout's view tree to typed fields, so callers reach
 * each title/value row and each included section without their own id lookups. The inflate
 * overloads build the tree from R.layout.view_grid_setting_content_california_rule21 and hand it
 * to bind. bind looks up every required child in a fixed order and wraps each included section in
 * its own child binding. Only then does it call the private constructor. A successful bind yields
 * an object whose fields are all set and final. A tree lacking any required id fails in bind with
 * a NullPointerException naming the first absent id.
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

import com.dortevia.application.customviews.UpcsTitleValueItemView;
import com.dortevia.icannetzero.R;

/**
 * Instances come only from bind, because the constructor is private, so no object ever exists with
 * a required view left unset.
 */
public final class ViewGridSettingContentCaliforniaRule21Binding implements ViewBinding {
  /**
   * Root of the bound tree, and the same object that is passed in as californiaRule21, so both
   * fields refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UpcsTitleValueItemView bulkPowerSystemSettings;

  /**
   * Not a separate child: bind fills it with the root view itself rather than with a lookup
   * result.
   */
  @NonNull
  public final LinearLayout californiaRule21;

  /**
   * Fields of a ChildBinding type wrap an included section, and that section's own views are
   * reached through the child binding, not through this class.
   */
  @NonNull
  public final ViewUpcsGridConstantPowerFactorChildBinding constantPowerFactorItem;

  @NonNull
  public final ViewUpcsGridConstantReactivePowerChildBinding constantReactivePowerItem;

  @NonNull
  public final ViewUpcsGridEnterServiceChildBinding enterServiceItem;

  @NonNull
  public final ViewUpcsGridFrequencyDisturbanceTripChildBinding frequencyDisturbanceTripItem;

  @NonNull
  public final ViewUpcsGridFrequencyRideThroughChildBinding frequencyRideThroughItem;

  @NonNull
  public final UpcsTitleValueItemView normalRampRate;

  @NonNull
  public final UpcsTitleValueItemView normalRampRateItemValue;

  @NonNull
  public final UpcsTitleValueItemView otherSettings;

  @NonNull
  public final UpcsTitleValueItemView otherSettingsIslandDetectionEnable;

  @NonNull
  public final UpcsTitleValueItemView otherSettingsPhase;

  @NonNull
  public final UpcsTitleValueItemView otherSettingsVoltage;

  @NonNull
  public final UpcsTitleValueItemView performanceCategory;

  @NonNull
  public final UpcsTitleValueItemView performanceCategoryItem;

  @NonNull
  public final ViewUpcsGridVoltReactiveChildBinding voltReactiveItem;

  @NonNull
  public final ViewUpcsGridVoltageDisturbanceTripChildBinding voltageDisturbanceTripItem;

  @NonNull
  public final ViewUpcsGridVoltageRideThroughChildBinding voltageRideThroughItem;

  @NonNull
  public final UpcsTitleValueItemView voltageSupportSettings;

  private ViewGridSettingContentCaliforniaRule21Binding(@NonNull LinearLayout rootView,
      @NonNull UpcsTitleValueItemView bulkPowerSystemSettings,
      @NonNull LinearLayout californiaRule21,
      @NonNull ViewUpcsGridConstantPowerFactorChildBinding constantPowerFactorItem,
      @NonNull ViewUpcsGridConstantReactivePowerChildBinding constantReactivePowerItem,
      @NonNull ViewUpcsGridEnterServiceChildBinding enterServiceItem,
      @NonNull ViewUpcsGridFrequencyDisturbanceTripChildBinding frequencyDisturbanceTripItem,
      @NonNull ViewUpcsGridFrequencyRideThroughChildBinding frequencyRideThroughItem,
      @NonNull UpcsTitleValueItemView normalRampRate,
      @NonNull UpcsTitleValueItemView normalRampRateItemValue,
      @NonNull UpcsTitleValueItemView otherSettings,
      @NonNull UpcsTitleValueItemView otherSettingsIslandDetectionEnable,
      @NonNull UpcsTitleValueItemView otherSettingsPhase,
      @NonNull UpcsTitleValueItemView otherSettingsVoltage,
      @NonNull UpcsTitleValueItemView performanceCategory,
      @NonNull UpcsTitleValueItemView performanceCategoryItem,
      @NonNull ViewUpcsGridVoltReactiveChildBinding voltReactiveItem,
      @NonNull ViewUpcsGridVoltageDisturbanceTripChildBinding voltageDisturbanceTripItem,
      @NonNull ViewUpcsGridVoltageRideThroughChildBinding voltageRideThroughItem,
      @NonNull UpcsTitleValueItemView voltageSupportSettings) {
    this.rootView = rootView;
    this.bulkPowerSystemSettings = bulkPowerSystemSettings;
    this.californiaRule21 = californiaRule21;
    this.constantPowerFactorItem = constantPowerFactorItem;
    this.constantReactivePowerItem = constantReactivePowerItem;
    this.enterServiceItem = enterServiceItem;
    this.frequencyDisturbanceTripItem = frequencyDisturbanceTripItem;
    this.frequencyRideThroughItem = frequencyRideThroughItem;
    this.normalRampRate = normalRampRate;
    this.normalRampRateItemValue = normalRampRateItemValue;
    this.otherSettings = otherSettings;
    this.otherSettingsIslandDetectionEnable = otherSettingsIslandDetectionEnable;
    this.otherSettingsPhase = otherSettingsPhase;
    this.otherSettingsVoltage = otherSettingsVoltage;
    this.performanceCategory = performanceCategory;
    this.performanceCategoryItem = performanceCategoryItem;
    this.voltReactiveItem = voltReactiveItem;
    this.voltageDisturbanceTripItem = voltageDisturbanceTripItem;
    this.voltageRideThroughItem = voltageRideThroughItem;
    this.voltageSupportSettings = voltageSupportSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view given to bind, never a fresh inflation, so repeated calls hand back the
    // same object.
    return rootView;
  }

  @NonNull
  public static ViewGridSettingContentCaliforniaRule21Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGridSettingContentCaliforniaRule21Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, but attaching is always
    // false here and left to addView below, which keeps the returned root equal to the inflated
    // layout root instead of the parent.
    View root = inflater.inflate(R.layout.view_grid_setting_content_california_rule21, parent, false);
    // attachToParent true with a null parent reaches addView on null and throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw after the root was already added to parent above, leaving an unbound
    // view in that parent.
    return bind(root);
  }

  @NonNull
  public static ViewGridSettingContentCaliforniaRule21Binding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block with its id left in "id".
    int id;
    // Checks run in this order, so when several ids are absent the message names the earliest one
    // here; for example, a missing bulk_power_system_settings is reported before a missing
    // other_settings.
    missingId: {
      id = R.id.bulk_power_system_settings;
      // findChildViewById searches the views below rootView, not rootView itself, and yields null
      // when none has this id.
      UpcsTitleValueItemView bulkPowerSystemSettings = ViewBindings.findChildViewById(rootView, id);
      if (bulkPowerSystemSettings == null) {
        break missingId;
      }

      // This cast throws ClassCastException for a root that is not a LinearLayout, but only after
      // the first lookup has succeeded.
      LinearLayout californiaRule21 = (LinearLayout) rootView;

      id = R.id.constant_power_factor_item;
      // Included sections are fetched as plain View and only then handed to their binding type.
      View constantPowerFactorItem = ViewBindings.findChildViewById(rootView, id);
      if (constantPowerFactorItem == null) {
        break missingId;
      }
      // Wrapping happens at once, so this child binding is built even if a later id turns out
      // missing and bind throws.
      ViewUpcsGridConstantPowerFactorChildBinding binding_constantPowerFactorItem = ViewUpcsGridConstantPowerFactorChildBinding.bind(constantPowerFactorItem);

      id = R.id.constant_reactive_power_item;
      View constantReactivePowerItem = ViewBindings.findChildViewById(rootView, id);
      if (constantReactivePowerItem == null) {
        break missingId;
      }
      ViewUpcsGridConstantReactivePowerChildBinding binding_constantReactivePowerItem = ViewUpcsGridConstantReactivePowerChildBinding.bind(constantReactivePowerItem);

      id = R.id.enter_service_item;
      View enterServiceItem = ViewBindings.findChildViewById(rootView, id);
      if (enterServiceItem == null) {
        break missingId;
      }
      ViewUpcsGridEnterServiceChildBinding binding_enterServiceItem = ViewUpcsGridEnterServiceChildBinding.bind(enterServiceItem);

      id = R.id.frequency_disturbance_trip_item;
      View frequencyDisturbanceTripItem = ViewBindings.findChildViewById(rootView, id);
      if (frequencyDisturbanceTripItem == null) {
        break missingId;
      }
      ViewUpcsGridFrequencyDisturbanceTripChildBinding binding_frequencyDisturbanceTripItem = ViewUpcsGridFrequencyDisturbanceTripChildBinding.bind(frequencyDisturbanceTripItem);

      id = R.id.frequency_ride_through_item;
      View frequencyRideThroughItem = ViewBindings.findChildViewById(rootView, id);
      if (frequencyRideThroughItem == null) {
        break missingId;
      }
      ViewUpcsGridFrequencyRideThroughChildBinding binding_frequencyRideThroughItem = ViewUpcsGridFrequencyRideThroughChildBinding.bind(frequencyRideThroughItem);

      id = R.id.normal_ramp_rate;
      UpcsTitleValueItemView normalRampRate = ViewBindings.findChildViewById(rootView, id);
      if (normalRampRate == null) {
        break missingId;
      }

      // normal_ramp_rate_itemValue is its own id, separate from normal_ramp_rate, and both views
      // must exist.
      id = R.id.normal_ramp_rate_itemValue;
      UpcsTitleValueItemView normalRampRateItemValue = ViewBindings.findChildViewById(rootView, id);
      if (normalRampRateItemValue == null) {
        break missingId;
      }

      id = R.id.other_settings;
      UpcsTitleValueItemView otherSettings = ViewBindings.findChildViewById(rootView, id);
      if (otherSettings == null) {
        break missingId;
      }

      id = R.id.other_settings_island_detection_enable;
      UpcsTitleValueItemView otherSettingsIslandDetectionEnable = ViewBindings.findChildViewById(rootView, id);
      if (otherSettingsIslandDetectionEnable == null) {
        break missingId;
      }

      id = R.id.other_settings_phase;
      UpcsTitleValueItemView otherSettingsPhase = ViewBindings.findChildViewById(rootView, id);
      if (otherSettingsPhase == null) {
        break missingId;
      }

      id = R.id.other_settings_voltage;
      UpcsTitleValueItemView otherSettingsVoltage = ViewBindings.findChildViewById(rootView, id);
      if (otherSettingsVoltage == null) {
        break missingId;
      }

      id = R.id.performance_category;
      UpcsTitleValueItemView performanceCategory = ViewBindings.findChildViewById(rootView, id);
      if (performanceCategory == null) {
        break missingId;
      }

      id = R.id.performance_category_item;
      UpcsTitleValueItemView performanceCategoryItem = ViewBindings.findChildViewById(rootView, id);
      if (performanceCategoryItem == null) {
        break missingId;
      }

      id = R.id.volt_reactive_item;
      View voltReactiveItem = ViewBindings.findChildViewById(rootView, id);
      if (voltReactiveItem == null) {
        break missingId;
      }
      // The three volt sections after this follow the same fetch-then-wrap pattern as the
      // frequency sections above.
      ViewUpcsGridVoltReactiveChildBinding binding_voltReactiveItem = ViewUpcsGridVoltReactiveChildBinding.bind(voltReactiveItem);

      id = R.id.voltage_disturbance_trip_item;
      View voltageDisturbanceTripItem = ViewBindings.findChildViewById(rootView, id);
      if (voltageDisturbanceTripItem == null) {
        break missingId;
      }
      ViewUpcsGridVoltageDisturbanceTripChildBinding binding_voltageDisturbanceTripItem = ViewUpcsGridVoltageDisturbanceTripChildBinding.bind(voltageDisturbanceTripItem);

      id = R.id.voltage_ride_through_item;
      View voltageRideThroughItem = ViewBindings.findChildViewById(rootView, id);
      if (voltageRideThroughItem == null) {
        break missingId;
      }
      ViewUpcsGridVoltageRideThroughChildBinding binding_voltageRideThroughItem = ViewUpcsGridVoltageRideThroughChildBinding.bind(voltageRideThroughItem);

      id = R.id.voltage_support_settings;
      UpcsTitleValueItemView voltageSupportSettings = ViewBindings.findChildViewById(rootView, id);
      if (voltageSupportSettings == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; rootView is cast again for the root field
      // and is also the californiaRule21 argument.
      return new ViewGridSettingContentCaliforniaRule21Binding((LinearLayout) rootView,
          bulkPowerSystemSettings, californiaRule21, binding_constantPowerFactorItem,
          binding_constantReactivePowerItem, binding_enterServiceItem,
          binding_frequencyDisturbanceTripItem, binding_frequencyRideThroughItem,
          normalRampRate, normalRampRateItemValue, otherSettings,
          otherSettingsIslandDetectionEnable, otherSettingsPhase, otherSettingsVoltage,
          performanceCategory, performanceCategoryItem, binding_voltReactiveItem,
          binding_voltageDisturbanceTripItem, binding_voltageRideThroughItem,
          voltageSupportSettings);
    }
    // getResourceName turns the int id into a package:type/entry string, ending for example in
    // :id/voltage_support_settings; for an id these resources do not know, it throws
    // Resources.NotFoundException instead of the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    // Every absent required child ends here, so a layout variant without one of these ids cannot
    // be bound at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
