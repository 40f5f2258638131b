/*
 * Builds a typed set of references to the views in the activity_upcs_advanced_setup layout so
 * callers can reach each one through a field instead of looking it up. Both inflate overloads
 * inflate that layout and pass its root to bind. bind searches beneath the root for every expected
 * id in a fixed order and either builds the object or throws naming the first id it could not
 * find. The finished object is immutable: every field is final and assigned once in the private
 * constructor.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.application.customviews.LoadingView;
import com.dortevia.application.customviews.NavView;
import com.dortevia.application.customviews.TitleView;
import com.dortevia.application.customviews.UpcsTitleValueItemView;
import com.dortevia.icannetzero.R;

public final class ActivityUpcsAdvancedSetupBinding implements ViewBinding {
  /**
   * The root of the inflated layout, kept private and returned by getRoot(); it is the same View
   * given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is the camel-case form of its layout id, so arm_afci_thrSet becomes
   * armAfciThrSet. The fields are ordered by id, in the same order that bind looks them up.
   */
  @NonNull
  public final UpcsTitleValueItemView armAfciEnable;

  /**
   * Some ids are typed TitleView rather than UpcsTitleValueItemView, and bind looks each one up as
   * the type of its field, so a field's type must match the view declared for that id in the
   * layout.
   */
  @NonNull
  public final TitleView armAfciSelfCheck;

  @NonNull
  public final UpcsTitleValueItemView armAfciThrSet;

  @NonNull
  public final UpcsTitleValueItemView armBusOverCurrentProtection;

  @NonNull
  public final UpcsTitleValueItemView armContentSetting;

  @NonNull
  public final UpcsTitleValueItemView armGfciEnable;

  @NonNull
  public final UpcsTitleValueItemView armInverterOverCurrentProtection;

  @NonNull
  public final TitleView armOtherSettings;

  @NonNull
  public final UpcsTitleValueItemView armPcsRatePower;

  @NonNull
  public final UpcsTitleValueItemView armPvInsulationMonitoringEnable;

  @NonNull
  public final UpcsTitleValueItemView armPvOffsetPower;

  @NonNull
  public final UpcsTitleValueItemView armPvOlrtRamp;

  @NonNull
  public final UpcsTitleValueItemView armPvRatePower;

  @NonNull
  public final UpcsTitleValueItemView armTransferTime;

  @NonNull
  public final UpcsTitleValueItemView armUtilityInputPower;

  @NonNull
  public final UpcsTitleValueItemView armUtilityOutputPower;

  /**
   * First of the fields whose ids start with bcms_; they sit between the arm_ and ems_ groups only
   * because the ids are sorted.
   */
  @NonNull
  public final TitleView bcmsAllowBcmsToCloseTheRelay;

  @NonNull
  public final TitleView bcmsBcmsWakeup;

  @NonNull
  public final UpcsTitleValueItemView bcmsBmsMaxChargerPower;

  @NonNull
  public final UpcsTitleValueItemView bcmsBmsMaxDisChargerPower;

  @NonNull
  public final UpcsTitleValueItemView bcmsContentSetting;

  /**
   * First of the fields whose ids start with ems_.
   */
  @NonNull
  public final UpcsTitleValueItemView emsAutoRestart;

  @NonNull
  public final UpcsTitleValueItemView emsBuzz;

  @NonNull
  public final UpcsTitleValueItemView emsContentSetting;

  @NonNull
  public final UpcsTitleValueItemView emsItcEnable;

  @NonNull
  public final UpcsTitleValueItemView emsLogLevel;

  @NonNull
  public final TitleView emsOtherSetting;

  @NonNull
  public final UpcsTitleValueItemView emsResetGeneratorCloseTime;

  @NonNull
  public final UpcsTitleValueItemView emsResetGeneratorOpenTime;

  @NonNull
  public final UpcsTitleValueItemView emsSgipEnable;

  @NonNull
  public final UpcsTitleValueItemView emsSocUpperLimit;

  /**
   * Fields from here on come from ids with no group prefix, such as loading_view and top_nav,
   * which the alarm screen's binding also uses.
   */
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final UpcsTitleValueItemView otherContentSetting;

  @NonNull
  public final TitleView otherSettingOnOffCmd;

  @NonNull
  public final NavView topNav;

  /**
   * viewContainer and viewScrollview are bound like any other child; the other fields do not
   * record whether their views are nested inside these two.
   */
  @NonNull
  public final LinearLayout viewContainer;

  @NonNull
  public final ScrollView viewScrollview;

  private ActivityUpcsAdvancedSetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull UpcsTitleValueItemView armAfciEnable, @NonNull TitleView armAfciSelfCheck,
      @NonNull UpcsTitleValueItemView armAfciThrSet,
      @NonNull UpcsTitleValueItemView armBusOverCurrentProtection,
      @NonNull UpcsTitleValueItemView armContentSetting,
      @NonNull UpcsTitleValueItemView armGfciEnable,
      @NonNull UpcsTitleValueItemView armInverterOverCurrentProtection,
      @NonNull TitleView armOtherSettings, @NonNull UpcsTitleValueItemView armPcsRatePower,
      @NonNull UpcsTitleValueItemView armPvInsulationMonitoringEnable,
      @NonNull UpcsTitleValueItemView armPvOffsetPower,
      @NonNull UpcsTitleValueItemView armPvOlrtRamp, @NonNull UpcsTitleValueItemView armPvRatePower,
      @NonNull UpcsTitleValueItemView armTransferTime,
      @NonNull UpcsTitleValueItemView armUtilityInputPower,
      @NonNull UpcsTitleValueItemView armUtilityOutputPower,
      @NonNull TitleView bcmsAllowBcmsToCloseTheRelay, @NonNull TitleView bcmsBcmsWakeup,
      @NonNull UpcsTitleValueItemView bcmsBmsMaxChargerPower,
      @NonNull UpcsTitleValueItemView bcmsBmsMaxDisChargerPower,
      @NonNull UpcsTitleValueItemView bcmsContentSetting,
      @NonNull UpcsTitleValueItemView emsAutoRestart, @NonNull UpcsTitleValueItemView emsBuzz,
      @NonNull UpcsTitleValueItemView emsContentSetting,
      @NonNull UpcsTitleValueItemView emsItcEnable, @NonNull UpcsTitleValueItemView emsLogLevel,
      @NonNull TitleView emsOtherSetting,
      @NonNull UpcsTitleValueItemView emsResetGeneratorCloseTime,
      @NonNull UpcsTitleValueItemView emsResetGeneratorOpenTime,
      @NonNull UpcsTitleValueItemView emsSgipEnable,
      @NonNull UpcsTitleValueItemView emsSocUpperLimit, @NonNull LoadingView loadingView,
      @NonNull UpcsTitleValueItemView otherContentSetting,
      @NonNull TitleView otherSettingOnOffCmd, @NonNull NavView topNav,
      @NonNull LinearLayout viewContainer, @NonNull ScrollView viewScrollview) {
    // A straight copy of each argument into its field of the same name, with no checks, because
    // bind has already rejected nulls.
    this.rootView = rootView;
    this.armAfciEnable = armAfciEnable;
    this.armAfciSelfCheck = armAfciSelfCheck;
    this.armAfciThrSet = armAfciThrSet;
    this.armBusOverCurrentProtection = armBusOverCurrentProtection;
    this.armContentSetting = armContentSetting;
    this.armGfciEnable = armGfciEnable;
    this.armInverterOverCurrentProtection = armInverterOverCurrentProtection;
    this.armOtherSettings = armOtherSettings;
    this.armPcsRatePower = armPcsRatePower;
    this.armPvInsulationMonitoringEnable = armPvInsulationMonitoringEnable;
    this.armPvOffsetPower = armPvOffsetPower;
    this.armPvOlrtRamp = armPvOlrtRamp;
    this.armPvRatePower = armPvRatePower;
    this.armTransferTime = armTransferTime;
    this.armUtilityInputPower = armUtilityInputPower;
    this.armUtilityOutputPower = armUtilityOutputPower;
    this.bcmsAllowBcmsToCloseTheRelay = bcmsAllowBcmsToCloseTheRelay;
    this.bcmsBcmsWakeup = bcmsBcmsWakeup;
    this.bcmsBmsMaxChargerPower = bcmsBmsMaxChargerPower;
    this.bcmsBmsMaxDisChargerPower = bcmsBmsMaxDisChargerPower;
    this.bcmsContentSetting = bcmsContentSetting;
    this.emsAutoRestart = emsAutoRestart;
    this.emsBuzz = emsBuzz;
    this.emsContentSetting = emsContentSetting;
    this.emsItcEnable = emsItcEnable;
    this.emsLogLevel = emsLogLevel;
    this.emsOtherSetting = emsOtherSetting;
    this.emsResetGeneratorCloseTime = emsResetGeneratorCloseTime;
    this.emsResetGeneratorOpenTime = emsResetGeneratorOpenTime;
    this.emsSgipEnable = emsSgipEnable;
    this.emsSocUpperLimit = emsSocUpperLimit;
    this.loadingView = loadingView;
    this.otherContentSetting = otherContentSetting;
    this.otherSettingOnOffCmd = otherSettingOnOffCmd;
    this.topNav = topNav;
    this.viewContainer = viewContainer;
    this.viewScrollview = viewScrollview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root without inflating again; repeated calls give the same instance.
    return rootView;
  }

  @NonNull
  public static ActivityUpcsAdvancedSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and attachToParent false, so the
    // returned root has no parent and no layout params taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpcsAdvancedSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the inflater never attaches the view itself. A non-null parent is
    // still used to build the root's layout params, and attaching is then done only by the branch
    // below.
    View root = inflater.inflate(R.layout.activity_upcs_advanced_setup, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Views are looked up only after any attach, so the result of bind does not depend on whether
    // the root was added to parent.
    return bind(root);
  }

  /**
   * Accepts a root View from any source, not only from inflate. It must be a ConstraintLayout that
   * contains every expected id; otherwise the cast in the return statement or the missing-id
   * branch throws.
   */
  @NonNull
  public static ActivityUpcsAdvancedSetupBinding bind(@NonNull View rootView) {
    // On the first view that is not found, leave the block with its id in "id".
    int id;
    // A labelled block stands in for a chain of nested ifs: any failed lookup breaks out and skips
    // the return. The only other way out of the block is a successful return.
    missingId: {
      // id is assigned before each lookup rather than after, so at the moment of a break it holds
      // the id that failed. The error message depends on that order of steps.
      id = R.id.arm_afci_enable;
      // findChildViewById searches the views beneath rootView for this id and returns null if none
      // has it; the assignment takes on the field's type without a visible cast.
      UpcsTitleValueItemView armAfciEnable = ViewBindings.findChildViewById(rootView, id);
      if (armAfciEnable == null) {
        break missingId;
      }

      id = R.id.arm_afci_self_check;
      TitleView armAfciSelfCheck = ViewBindings.findChildViewById(rootView, id);
      if (armAfciSelfCheck == null) {
        break missingId;
      }

      id = R.id.arm_afci_thrSet;
      UpcsTitleValueItemView armAfciThrSet = ViewBindings.findChildViewById(rootView, id);
      if (armAfciThrSet == null) {
        break missingId;
      }

      // Layout ids mix underscores and camel case (overCurrent, utilityInputPower); the lookup
      // uses the exact R.id name, so renaming an id in the layout means changing it here as well.
      id = R.id.arm_bus_overCurrent_protection;
      UpcsTitleValueItemView armBusOverCurrentProtection = ViewBindings.findChildViewById(rootView, id);
      if (armBusOverCurrentProtection == null) {
        break missingId;
      }

      id = R.id.arm_content_setting;
      UpcsTitleValueItemView armContentSetting = ViewBindings.findChildViewById(rootView, id);
      if (armContentSetting == null) {
        break missingId;
      }

      id = R.id.arm_gfci_enable;
      UpcsTitleValueItemView armGfciEnable = ViewBindings.findChildViewById(rootView, id);
      if (armGfciEnable == null) {
        break missingId;
      }

      id = R.id.arm_inverter_overCurrent_protection;
      UpcsTitleValueItemView armInverterOverCurrentProtection = ViewBindings.findChildViewById(rootView, id);
      if (armInverterOverCurrentProtection == null) {
        break missingId;
      }

      id = R.id.arm_other_settings;
      TitleView armOtherSettings = ViewBindings.findChildViewById(rootView, id);
      if (armOtherSettings == null) {
        break missingId;
      }

      id = R.id.arm_pcs_rate_power;
      UpcsTitleValueItemView armPcsRatePower = ViewBindings.findChildViewById(rootView, id);
      if (armPcsRatePower == null) {
        break missingId;
      }

      id = R.id.arm_pv_insulation_monitoring_enable;
      UpcsTitleValueItemView armPvInsulationMonitoringEnable = ViewBindings.findChildViewById(rootView, id);
      if (armPvInsulationMonitoringEnable == null) {
        break missingId;
      }

      id = R.id.arm_pv_offset_power;
      UpcsTitleValueItemView armPvOffsetPower = ViewBindings.findChildViewById(rootView, id);
      if (armPvOffsetPower == null) {
        break missingId;
      }

      id = R.id.arm_pv_olrt_ramp;
      UpcsTitleValueItemView armPvOlrtRamp = ViewBindings.findChildViewById(rootView, id);
      if (armPvOlrtRamp == null) {
        break missingId;
      }

      id = R.id.arm_pv_rate_power;
      UpcsTitleValueItemView armPvRatePower = ViewBindings.findChildViewById(rootView, id);
      if (armPvRatePower == null) {
        break missingId;
      }

      id = R.id.arm_transfer_time;
      UpcsTitleValueItemView armTransferTime = ViewBindings.findChildViewById(rootView, id);
      if (armTransferTime == null) {
        break missingId;
      }

      id = R.id.arm_utilityInputPower;
      UpcsTitleValueItemView armUtilityInputPower = ViewBindings.findChildViewById(rootView, id);
      if (armUtilityInputPower == null) {
        break missingId;
      }

      id = R.id.arm_utilityOutputPower;
      UpcsTitleValueItemView armUtilityOutputPower = ViewBindings.findChildViewById(rootView, id);
      if (armUtilityOutputPower == null) {
        break missingId;
      }

      // From here the lookups follow the bcms_ ids, keeping the same order as the fields so that
      // the first missing id in that order is the one reported.
      id = R.id.bcms_allow_bcms_to_close_the_relay;
      TitleView bcmsAllowBcmsToCloseTheRelay = ViewBindings.findChildViewById(rootView, id);
      if (bcmsAllowBcmsToCloseTheRelay == null) {
        break missingId;
      }

      id = R.id.bcms_bcms_wakeup;
      TitleView bcmsBcmsWakeup = ViewBindings.findChildViewById(rootView, id);
      if (bcmsBcmsWakeup == null) {
        break missingId;
      }

      id = R.id.bcms_bms_max_charger_power;
      UpcsTitleValueItemView bcmsBmsMaxChargerPower = ViewBindings.findChildViewById(rootView, id);
      if (bcmsBmsMaxChargerPower == null) {
        break missingId;
      }

      id = R.id.bcms_bms_max_disCharger_power;
      UpcsTitleValueItemView bcmsBmsMaxDisChargerPower = ViewBindings.findChildViewById(rootView, id);
      if (bcmsBmsMaxDisChargerPower == null) {
        break missingId;
      }

      id = R.id.bcms_content_setting;
      UpcsTitleValueItemView bcmsContentSetting = ViewBindings.findChildViewById(rootView, id);
      if (bcmsContentSetting == null) {
        break missingId;
      }

      // The ems_ lookups follow, again one per field, each ending the block on null.
      id = R.id.ems_auto_restart;
      UpcsTitleValueItemView emsAutoRestart = ViewBindings.findChildViewById(rootView, id);
      if (emsAutoRestart == null) {
        break missingId;
      }

      id = R.id.ems_buzz;
      UpcsTitleValueItemView emsBuzz = ViewBindings.findChildViewById(rootView, id);
      if (emsBuzz == null) {
        break missingId;
      }

      id = R.id.ems_content_setting;
      UpcsTitleValueItemView emsContentSetting = ViewBindings.findChildViewById(rootView, id);
      if (emsContentSetting == null) {
        break missingId;
      }

      id = R.id.ems_itc_enable;
      UpcsTitleValueItemView emsItcEnable = ViewBindings.findChildViewById(rootView, id);
      if (emsItcEnable == null) {
        break missingId;
      }

      id = R.id.ems_log_level;
      UpcsTitleValueItemView emsLogLevel = ViewBindings.findChildViewById(rootView, id);
      if (emsLogLevel == null) {
        break missingId;
      }

      id = R.id.ems_other_setting;
      TitleView emsOtherSetting = ViewBindings.findChildViewById(rootView, id);
      if (emsOtherSetting == null) {
        break missingId;
      }

      id = R.id.ems_reset_generator_close_time;
      UpcsTitleValueItemView emsResetGeneratorCloseTime = ViewBindings.findChildViewById(rootView, id);
      if (emsResetGeneratorCloseTime == null) {
        break missingId;
      }

      id = R.id.ems_reset_generator_open_time;
      UpcsTitleValueItemView emsResetGeneratorOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (emsResetGeneratorOpenTime == null) {
        break missingId;
      }

      id = R.id.ems_sgip_enable;
      UpcsTitleValueItemView emsSgipEnable = ViewBindings.findChildViewById(rootView, id);
      if (emsSgipEnable == null) {
        break missingId;
      }

      id = R.id.ems_soc_upper_limit;
      UpcsTitleValueItemView emsSocUpperLimit = ViewBindings.findChildViewById(rootView, id);
      if (emsSocUpperLimit == null) {
        break missingId;
      }

      // loading_view, top_nav and the two container ids come last because the lookups follow
      // sorted id order, not the position of the views on screen.
      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.other_content_setting;
      UpcsTitleValueItemView otherContentSetting = ViewBindings.findChildViewById(rootView, id);
      if (otherContentSetting == null) {
        break missingId;
      }

      id = R.id.other_setting_onOffCmd;
      TitleView otherSettingOnOffCmd = ViewBindings.findChildViewById(rootView, id);
      if (otherSettingOnOffCmd == null) {
        break missingId;
      }

      id = R.id.top_nav;
      NavView topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      id = R.id.view_container;
      LinearLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      // Last lookup; once it passes, every local below is non-null.
      id = R.id.view_scrollview;
      ScrollView viewScrollview = ViewBindings.findChildViewById(rootView, id);
      if (viewScrollview == null) {
        break missingId;
      }

      // Reached only when all lookups have passed. The cast to ConstraintLayout throws
      // ClassCastException if the root is of another type, even though every child was found.
      return new ActivityUpcsAdvancedSetupBinding((ConstraintLayout) rootView, armAfciEnable,
          armAfciSelfCheck, armAfciThrSet, armBusOverCurrentProtection, armContentSetting,
          armGfciEnable, armInverterOverCurrentProtection, armOtherSettings, armPcsRatePower,
          armPvInsulationMonitoringEnable, armPvOffsetPower, armPvOlrtRamp, armPvRatePower,
          armTransferTime, armUtilityInputPower, armUtilityOutputPower,
          bcmsAllowBcmsToCloseTheRelay, bcmsBcmsWakeup, bcmsBmsMaxChargerPower,
          bcmsBmsMaxDisChargerPower, bcmsContentSetting, emsAutoRestart, emsBuzz,
          emsContentSetting, emsItcEnable, emsLogLevel, emsOtherSetting, emsResetGeneratorCloseTime,
          emsResetGeneratorOpenTime, emsSgipEnable, emsSocUpperLimit, loadingView,
          otherContentSetting, otherSettingOnOffCmd, topNav, viewContainer, viewScrollview);
    }
    // Reached only through a break. For example, if the first two views are found but
    // arm_afci_thrSet is not, id still holds R.id.arm_afci_thrSet, and getResourceName turns it
    // into a name of the form package:id/arm_afci_thrSet.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException at bind time instead of as a null field
    // being read later; the message carries the full resource name built above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
