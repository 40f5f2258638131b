/*
 * Binds the view tree of the view_grid_setting_content_1741sb_standard layout to typed fields, so
 * callers reach its rows without their own id lookups. Instances are created only by bind, either
 * directly or through an inflate overload that inflates the layout first; the private constructor
 * just stores what bind found. bind looks up every required id under the root in a fixed order and
 * wraps each included sub-layout in its own binding type. It stops at the first missing id and
 * throws with that id's resource name. getRoot hands back the root LinearLayout so a caller can
 * attach or show it.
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
import com.dortevia.application.customviews.UpcsTitleValueItemView;
import com.dortevia.icannetzero.R;

public final class ViewGridSettingContent1741sbStandardBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to LinearLayout, so a layout
   * whose top element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding of an included sub-layout, not a View, so its inner views are reached
   * through that binding's own fields; the same holds for every field typed as a ChildBinding
   * here.
   */
  @NonNull
  public final ViewUpcsGridActivePowerReactivePowerChildBinding activePowerReactivePowerItem;

  /**
   * Plain fields like this one are the found views themselves, already typed by the assignment
   * from findChildViewById, so a different element under this id would fail with a
   * ClassCastException inside bind.
   */
  @NonNull
  public final UpcsTitleValueItemView bulkPowerSystemSettings;

  @NonNull
  public final ViewUpcsGridConstantPowerFactorChildBinding constantPowerFactorItem;

  @NonNull
  public final ViewUpcsGridConstantReactivePowerChildBinding constantReactivePowerItem;

  @NonNull
  public final ViewUpcsGridEnterServiceChildBinding enterServiceItem;

  @NonNull
  public final ViewUpcsGridFrequencyDroopChildBinding frequecnyDroopItem;

  @NonNull
  public final ViewUpcsGridFrequencyDisturbanceTripChildBinding frequencyDisturbanceTripItem;

  @NonNull
  public final ViewUpcsGridFrequencyRideThroughChildBinding frequencyRideThroughItem;

  /**
   * This is the only TitleView in this binding; every other plain row is a UpcsTitleValueItemView.
   */
  @NonNull
  public final TitleView gridSendemailBtn;

  @NonNull
  public final UpcsTitleValueItemView normalRampRate;

  @NonNull
  public final UpcsTitleValueItemView normalRampRateItemValue;

  @NonNull
  public final UpcsTitleValueItemView otherSettings;

  @NonNull
  public final UpcsTitleValueItemView otherSettingsAntiIslandMaxTripTime;

  @NonNull
  public final UpcsTitleValueItemView otherSettingsIslandDetectionEnable;

  @NonNull
  public final UpcsTitleValueItemView otherSettingsPhase;

  @NonNull
  public final UpcsTitleValueItemView otherSettingsPowerFactor;

  @NonNull
  public final UpcsTitleValueItemView otherSettingsVoltage;

  @NonNull
  public final UpcsTitleValueItemView performanceCategory;

  @NonNull
  public final UpcsTitleValueItemView performanceCategoryItem;

  @NonNull
  public final ViewUpcsGridVoltReactiveChildBinding voltReactiveItem;

  @NonNull
  public final ViewUpcsGridVoltageActivePowerChildBinding voltageActivePowerItem;

  @NonNull
  public final ViewUpcsGridVoltageDisturbanceTripChildBinding voltageDisturbanceTripItem;

  @NonNull
  public final ViewUpcsGridVoltageRideThroughChildBinding voltageRideThroughItem;

  @NonNull
  public final UpcsTitleValueItemView voltageSupportSettings;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   * The argument order must match the call in bind exactly, because many parameters share the
   * UpcsTitleValueItemView type and a swap would compile and silently wire the wrong row to a
   * field.
   */
  private ViewGridSettingContent1741sbStandardBinding(@NonNull LinearLayout rootView,
      @NonNull ViewUpcsGridActivePowerReactivePowerChildBinding activePowerReactivePowerItem,
      @NonNull UpcsTitleValueItemView bulkPowerSystemSettings,
      @NonNull ViewUpcsGridConstantPowerFactorChildBinding constantPowerFactorItem,
      @NonNull ViewUpcsGridConstantReactivePowerChildBinding constantReactivePowerItem,
      @NonNull ViewUpcsGridEnterServiceChildBinding enterServiceItem,
      @NonNull ViewUpcsGridFrequencyDroopChildBinding frequecnyDroopItem,
      @NonNull ViewUpcsGridFrequencyDisturbanceTripChildBinding frequencyDisturbanceTripItem,
      @NonNull ViewUpcsGridFrequencyRideThroughChildBinding frequencyRideThroughItem,
      @NonNull TitleView gridSendemailBtn, @NonNull UpcsTitleValueItemView normalRampRate,
      @NonNull UpcsTitleValueItemView normalRampRateItemValue,
      @NonNull UpcsTitleValueItemView otherSettings,
      @NonNull UpcsTitleValueItemView otherSettingsAntiIslandMaxTripTime,
      @NonNull UpcsTitleValueItemView otherSettingsIslandDetectionEnable,
      @NonNull UpcsTitleValueItemView otherSettingsPhase,
      @NonNull UpcsTitleValueItemView otherSettingsPowerFactor,
      @NonNull UpcsTitleValueItemView otherSettingsVoltage,
      @NonNull UpcsTitleValueItemView performanceCategory,
      @NonNull UpcsTitleValueItemView performanceCategoryItem,
      @NonNull ViewUpcsGridVoltReactiveChildBinding voltReactiveItem,
      @NonNull ViewUpcsGridVoltageActivePowerChildBinding voltageActivePowerItem,
      @NonNull ViewUpcsGridVoltageDisturbanceTripChildBinding voltageDisturbanceTripItem,
      @NonNull ViewUpcsGridVoltageRideThroughChildBinding voltageRideThroughItem,
      @NonNull UpcsTitleValueItemView voltageSupportSettings) {
    this.rootView = rootView;
    this.activePowerReactivePowerItem = activePowerReactivePowerItem;
    this.bulkPowerSystemSettings = bulkPowerSystemSettings;
    this.constantPowerFactorItem = constantPowerFactorItem;
    this.constantReactivePowerItem = constantReactivePowerItem;
    this.enterServiceItem = enterServiceItem;
    this.frequecnyDroopItem = frequecnyDroopItem;
    this.frequencyDisturbanceTripItem = frequencyDisturbanceTripItem;
    this.frequencyRideThroughItem = frequencyRideThroughItem;
    this.gridSendemailBtn = gridSendemailBtn;
    this.normalRampRate = normalRampRate;
    this.normalRampRateItemValue = normalRampRateItemValue;
    this.otherSettings = otherSettings;
    this.otherSettingsAntiIslandMaxTripTime = otherSettingsAntiIslandMaxTripTime;
    this.otherSettingsIslandDetectionEnable = otherSettingsIslandDetectionEnable;
    this.otherSettingsPhase = otherSettingsPhase;
    this.otherSettingsPowerFactor = otherSettingsPowerFactor;
    this.otherSettingsVoltage = otherSettingsVoltage;
    this.performanceCategory = performanceCategory;
    this.performanceCategoryItem = performanceCategoryItem;
    this.voltReactiveItem = voltReactiveItem;
    this.voltageActivePowerItem = voltageActivePowerItem;
    this.voltageDisturbanceTripItem = voltageDisturbanceTripItem;
    this.voltageRideThroughItem = voltageRideThroughItem;
    this.voltageSupportSettings = voltageSupportSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout reference that was passed to bind; this is the view to add to
    // a hierarchy or set as content.
    return rootView;
  }

  @NonNull
  public static ViewGridSettingContent1741sbStandardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a parent's layout params and is left
    // unattached, so the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGridSettingContent1741sbStandardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so the root's layout params can be resolved, but always with attach
    // set to false. Attaching is done below with addView, so bind always receives the layout's own
    // root rather than the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.view_grid_setting_content_1741sb_standard, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing, the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout. rootView must be the layout's root LinearLayout
   * with every id below somewhere under it, or an exception is thrown instead of a partial binding
   * being returned.
   */
  @NonNull
  public static ViewGridSettingContent1741sbStandardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id that failed, so
    // the code after the block knows which view was missing. Example: if other_settings is absent,
    // the lookups stop there and the message names other_settings, even if later ids are missing
    // too.
    missingId: {
      id = R.id.active_power_reactive_power_item;
      View activePowerReactivePowerItem = ViewBindings.findChildViewById(rootView, id);
      if (activePowerReactivePowerItem == null) {
        break missingId;
      }
      // Included layouts are bound as soon as they are found, before the next lookup, so the
      // sub-bindings are created in the same fixed order as the lookups.
      ViewUpcsGridActivePowerReactivePowerChildBinding binding_activePowerReactivePowerItem = ViewUpcsGridActivePowerReactivePowerChildBinding.bind(activePowerReactivePowerItem);

      // From here on, a missing id is still reported by name even though a sub-binding for the
      // earlier include has already been built; that object is simply dropped when the exception
      // is thrown.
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

      id = R.id.frequecny_droop_item;
      View frequecnyDroopItem = ViewBindings.findChildViewById(rootView, id);
      if (frequecnyDroopItem == null) {
        break missingId;
      }
      ViewUpcsGridFrequencyDroopChildBinding binding_frequecnyDroopItem = ViewUpcsGridFrequencyDroopChildBinding.bind(frequecnyDroopItem);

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

      // Looked up as a TitleView; it is the one row in this layout of that type.
      id = R.id.grid_sendemail_btn;
      TitleView gridSendemailBtn = ViewBindings.findChildViewById(rootView, id);
      if (gridSendemailBtn == null) {
        break missingId;
      }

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

      id = R.id.other_settings_anti_island_max_trip_time;
      UpcsTitleValueItemView otherSettingsAntiIslandMaxTripTime = ViewBindings.findChildViewById(rootView, id);
      if (otherSettingsAntiIslandMaxTripTime == null) {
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

      id = R.id.other_settings_power_factor;
      UpcsTitleValueItemView otherSettingsPowerFactor = ViewBindings.findChildViewById(rootView, id);
      if (otherSettingsPowerFactor == null) {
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

      // The next four includes again follow the same pattern: a lookup as a plain View, a null
      // check, then wrapping in the matching ChildBinding.
      id = R.id.volt_reactive_item;
      View voltReactiveItem = ViewBindings.findChildViewById(rootView, id);
      if (voltReactiveItem == null) {
        break missingId;
      }
      ViewUpcsGridVoltReactiveChildBinding binding_voltReactiveItem = ViewUpcsGridVoltReactiveChildBinding.bind(voltReactiveItem);

      id = R.id.voltage_active_power_item;
      View voltageActivePowerItem = ViewBindings.findChildViewById(rootView, id);
      if (voltageActivePowerItem == null) {
        break missingId;
      }
      ViewUpcsGridVoltageActivePowerChildBinding binding_voltageActivePowerItem = ViewUpcsGridVoltageActivePowerChildBinding.bind(voltageActivePowerItem);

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

      // Reached only when all twenty-four lookups succeeded. The arguments follow the
      // constructor's parameter order, with bindings passed for includes and raw views for plain
      // rows.
      return new ViewGridSettingContent1741sbStandardBinding((LinearLayout) rootView,
          binding_activePowerReactivePowerItem, bulkPowerSystemSettings,
          binding_constantPowerFactorItem, binding_constantReactivePowerItem,
          binding_enterServiceItem, binding_frequecnyDroopItem, binding_frequencyDisturbanceTripItem,
          binding_frequencyRideThroughItem, gridSendemailBtn, normalRampRate,
          normalRampRateItemValue, otherSettings, otherSettingsAntiIslandMaxTripTime,
          otherSettingsIslandDetectionEnable, otherSettingsPhase, otherSettingsPowerFactor,
          otherSettingsVoltage, performanceCategory, performanceCategoryItem,
          binding_voltReactiveItem, binding_voltageActivePowerItem,
          binding_voltageDisturbanceTripItem, binding_voltageRideThroughItem,
          voltageSupportSettings);
    }
    // id is always the lookup that failed here, because the only way out of the block without
    // returning is a break. getResourceName turns it into the package:type/entry form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a layout that lacks a view fails at bind time rather
    // than leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
