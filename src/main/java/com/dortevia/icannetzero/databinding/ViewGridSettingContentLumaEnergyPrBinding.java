/*
 * Wraps the view tree of R.layout.view_grid_setting_content_luma_energy_pr in one object with a
 * typed field for each named child, so callers reach views through fields instead of repeated
 * lookups. Both inflate overloads end in bind, and bind is the only place an instance is created.
 * bind looks up every required id under the root and either returns a fully filled binding or
 * throws, naming the first id it could not find. Ten children are held as UpcsTitleValueItemView
 * rows. Eight are included sub-layouts, held as their own binding objects.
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

public final class ViewGridSettingContentLumaEnergyPrBinding implements ViewBinding {
  /**
   * The root of the inflated layout, exposed only through getRoot. bind casts the view it is given
   * to LinearLayout, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UpcsTitleValueItemView bulkPowerSystemSettings;

  /**
   * Holds a nested binding object rather than a view; it is built by passing the view found under
   * R.id.constant_power_factor_item to that binding's bind, and the views inside the included
   * layout are reached through its fields.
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

  /**
   * Like the other child-binding fields above, this keeps the binding object made from the view
   * found under R.id.volt_reactive_item, not the view itself.
   */
  @NonNull
  public final ViewUpcsGridVoltReactiveChildBinding voltReactiveItem;

  @NonNull
  public final ViewUpcsGridVoltageDisturbanceTripChildBinding voltageDisturbanceTripItem;

  @NonNull
  public final ViewUpcsGridVoltageRideThroughChildBinding voltageRideThroughItem;

  @NonNull
  public final UpcsTitleValueItemView voltageSupportSettings;

  /**
   * Private, so instances come only from bind, which has already checked every reference; the
   * constructor itself only stores the arguments and checks nothing.
   */
  private ViewGridSettingContentLumaEnergyPrBinding(@NonNull LinearLayout rootView,
      @NonNull UpcsTitleValueItemView bulkPowerSystemSettings,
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

  /**
   * Returns the same LinearLayout that was handed to bind, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for a detached root: parent is null and attachToParent is false, so the root has no
   * parent and its layout_ attributes get no LayoutParams until the caller adds it somewhere.
   */
  @NonNull
  public static ViewGridSettingContentLumaEnergyPrBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGridSettingContentLumaEnergyPrBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent still supplies
    // LayoutParams for the root, and the call returns the layout root rather than the parent,
    // which is the view bind must receive.
    View root = inflater.inflate(R.layout.view_grid_setting_content_luma_energy_pr, parent, false);
    // Attaching is done by hand after inflation. parent must be non-null whenever attachToParent
    // is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the children of an already inflated tree in field order.
   * ViewBindings.findChildViewById searches the root's descendants but not the root itself, and it
   * returns null when rootView is not a ViewGroup.
   */
  @NonNull
  public static ViewGridSettingContentLumaEnergyPrBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup, so when a lookup fails and the block is left, id still
    // holds the id that was missing.
    int id;
    // Labeled block used as a single failure exit: any break skips the constructor call and falls
    // through to the exception below, so checking stops at the first missing id.
    missingId: {
      id = R.id.bulk_power_system_settings;
      UpcsTitleValueItemView bulkPowerSystemSettings = ViewBindings.findChildViewById(rootView, id);
      if (bulkPowerSystemSettings == null) {
        break missingId;
      }

      id = R.id.constant_power_factor_item;
      View constantPowerFactorItem = ViewBindings.findChildViewById(rootView, id);
      if (constantPowerFactorItem == null) {
        break missingId;
      }
      // The included layout is found by the include's id, then handed to the child binding's bind.
      // The null check just above ensures that bind is never given null.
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

      // Reached only when all eighteen lookups succeeded; the cast assumes the layout's root is a
      // LinearLayout.
      return new ViewGridSettingContentLumaEnergyPrBinding((LinearLayout) rootView,
          bulkPowerSystemSettings, binding_constantPowerFactorItem, binding_constantReactivePowerItem,
          binding_enterServiceItem, binding_frequencyDisturbanceTripItem,
          binding_frequencyRideThroughItem, normalRampRate, normalRampRateItemValue, otherSettings,
          otherSettingsIslandDetectionEnable, otherSettingsPhase, otherSettingsVoltage,
          performanceCategory, performanceCategoryItem, binding_voltReactiveItem,
          binding_voltageDisturbanceTripItem, binding_voltageRideThroughItem, voltageSupportSettings);
    }
    // Example: if every view up to normal_ramp_rate_itemValue is found but other_settings is not,
    // id still equals R.id.other_settings here. getResourceName turns it into a name of the form
    // package:id/other_settings for the message, and no lookup after it is ever attempted.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying the view's name rather than a null return, so
    // callers of bind and inflate never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
