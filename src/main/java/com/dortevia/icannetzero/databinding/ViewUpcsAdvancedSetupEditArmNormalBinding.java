/*
 * Wraps one inflated settings layout and holds direct references to seventeen of its descendant
 * views, so callers can reach them without repeated id lookups. Callers enter through either
 * inflate overload, or through bind on a view that is already inflated, and both paths end in
 * bind. bind looks up each child by id in a fixed order and only then calls the private
 * constructor. If any child is absent, no binding is built and bind throws with the resource name
 * of the first id it could not find. The binding keeps no state beyond these final references,
 * which are set once.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.application.customviews.NavView;
import com.dortevia.application.customviews.SConfigView;
import com.dortevia.application.customviews.TitleView;
import com.dortevia.icannetzero.R;

public final class ViewUpcsAdvancedSetupEditArmNormalBinding implements ViewBinding {
  /**
   * The layout's outermost view, typed as ConstraintLayout because bind casts the root to that
   * type; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view bind found under the matching R.id entry, for example
   * armAfciEnable from R.id.arm_afci_enable and cvUtilityInputPower from
   * R.id.cv_utilityInputPower; none can be null because bind builds nothing until every lookup
   * succeeds.
   */
  @NonNull
  public final TitleView armAfciEnable;

  @NonNull
  public final SConfigView armAfciThrSet;

  @NonNull
  public final SConfigView armBusOverCurrentProtection;

  @NonNull
  public final TitleView armGfciEnable;

  @NonNull
  public final SConfigView armInverterOverCurrentProtection;

  @NonNull
  public final SConfigView armPcsRatePower;

  @NonNull
  public final TitleView armPvInsulationMonitoringEnable;

  @NonNull
  public final SConfigView armPvOffsetPower;

  @NonNull
  public final TitleView armPvOlrtRamp;

  @NonNull
  public final SConfigView armPvRatePower;

  @NonNull
  public final SConfigView armTransferTime;

  @NonNull
  public final TextView configSaveBtn;

  @NonNull
  public final SConfigView cvUtilityInputPower;

  @NonNull
  public final SConfigView cvUtilityOutputPower;

  @NonNull
  public final NavView topNav;

  @NonNull
  public final LinearLayout viewContainer;

  @NonNull
  public final ScrollView viewScrollview;

  private ViewUpcsAdvancedSetupEditArmNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleView armAfciEnable, @NonNull SConfigView armAfciThrSet,
      @NonNull SConfigView armBusOverCurrentProtection, @NonNull TitleView armGfciEnable,
      @NonNull SConfigView armInverterOverCurrentProtection, @NonNull SConfigView armPcsRatePower,
      @NonNull TitleView armPvInsulationMonitoringEnable, @NonNull SConfigView armPvOffsetPower,
      @NonNull TitleView armPvOlrtRamp, @NonNull SConfigView armPvRatePower,
      @NonNull SConfigView armTransferTime, @NonNull TextView configSaveBtn,
      @NonNull SConfigView cvUtilityInputPower, @NonNull SConfigView cvUtilityOutputPower,
      @NonNull NavView topNav, @NonNull LinearLayout viewContainer,
      @NonNull ScrollView viewScrollview) {
    this.rootView = rootView;
    this.armAfciEnable = armAfciEnable;
    this.armAfciThrSet = armAfciThrSet;
    this.armBusOverCurrentProtection = armBusOverCurrentProtection;
    this.armGfciEnable = armGfciEnable;
    this.armInverterOverCurrentProtection = armInverterOverCurrentProtection;
    this.armPcsRatePower = armPcsRatePower;
    this.armPvInsulationMonitoringEnable = armPvInsulationMonitoringEnable;
    this.armPvOffsetPower = armPvOffsetPower;
    this.armPvOlrtRamp = armPvOlrtRamp;
    this.armPvRatePower = armPvRatePower;
    this.armTransferTime = armTransferTime;
    this.configSaveBtn = configSaveBtn;
    this.cvUtilityInputPower = cvUtilityInputPower;
    this.cvUtilityOutputPower = cvUtilityOutputPower;
    this.topNav = topNav;
    this.viewContainer = viewContainer;
    this.viewScrollview = viewScrollview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpcsAdvancedSetupEditArmNormalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's own layout_ attributes and attaches nothing,
    // so the caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpcsAdvancedSetupEditArmNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent while still returning the layout's root; with true it would return parent
    // instead, which bind could not use.
    View root = inflater.inflate(R.layout.view_upcs_advanced_setup_edit_arm_normal, parent, false);
    // Attaching is done here by hand, so the root is added exactly once; attachToParent true needs
    // a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the inflated tree, so a missing child makes this method throw instead of
    // returning.
    return bind(root);
  }

  @NonNull
  public static ViewUpcsAdvancedSetupEditArmNormalBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id left in "id" for the error message.
    int id;
    // Every break leaves this block for the error lines below it, and the success path returns
    // from inside it, so the code after the block runs only when a lookup failed.
    missingId: {
      // Lookups stop at the first null, so only the earliest missing id is reported; if both
      // arm_gfci_enable and top_nav were absent, the message would name arm_gfci_enable alone.
      id = R.id.arm_afci_enable;
      // findChildViewById searches the views beneath rootView, not rootView itself, and its result
      // is cast to the declared type, so a matching id on a view of another class fails with
      // ClassCastException rather than the missing-view error.
      TitleView armAfciEnable = ViewBindings.findChildViewById(rootView, id);
      if (armAfciEnable == null) {
        break missingId;
      }

      id = R.id.arm_afci_thr_set;
      SConfigView armAfciThrSet = ViewBindings.findChildViewById(rootView, id);
      if (armAfciThrSet == null) {
        break missingId;
      }

      id = R.id.arm_bus_overCurrent_protection;
      SConfigView armBusOverCurrentProtection = ViewBindings.findChildViewById(rootView, id);
      if (armBusOverCurrentProtection == null) {
        break missingId;
      }

      id = R.id.arm_gfci_enable;
      TitleView armGfciEnable = ViewBindings.findChildViewById(rootView, id);
      if (armGfciEnable == null) {
        break missingId;
      }

      id = R.id.arm_inverter_overCurrent_protection;
      SConfigView armInverterOverCurrentProtection = ViewBindings.findChildViewById(rootView, id);
      if (armInverterOverCurrentProtection == null) {
        break missingId;
      }

      id = R.id.arm_pcs_rate_power;
      SConfigView armPcsRatePower = ViewBindings.findChildViewById(rootView, id);
      if (armPcsRatePower == null) {
        break missingId;
      }

      id = R.id.arm_pv_insulation_monitoring_enable;
      TitleView armPvInsulationMonitoringEnable = ViewBindings.findChildViewById(rootView, id);
      if (armPvInsulationMonitoringEnable == null) {
        break missingId;
      }

      id = R.id.arm_pv_offset_power;
      SConfigView armPvOffsetPower = ViewBindings.findChildViewById(rootView, id);
      if (armPvOffsetPower == null) {
        break missingId;
      }

      id = R.id.arm_pv_olrt_ramp;
      TitleView armPvOlrtRamp = ViewBindings.findChildViewById(rootView, id);
      if (armPvOlrtRamp == null) {
        break missingId;
      }

      id = R.id.arm_pv_rate_power;
      SConfigView armPvRatePower = ViewBindings.findChildViewById(rootView, id);
      if (armPvRatePower == null) {
        break missingId;
      }

      id = R.id.arm_transfer_time;
      SConfigView armTransferTime = ViewBindings.findChildViewById(rootView, id);
      if (armTransferTime == null) {
        break missingId;
      }

      id = R.id.config_save_btn;
      TextView configSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (configSaveBtn == null) {
        break missingId;
      }

      id = R.id.cv_utilityInputPower;
      SConfigView cvUtilityInputPower = ViewBindings.findChildViewById(rootView, id);
      if (cvUtilityInputPower == null) {
        break missingId;
      }

      id = R.id.cv_utilityOutputPower;
      SConfigView cvUtilityOutputPower = ViewBindings.findChildViewById(rootView, id);
      if (cvUtilityOutputPower == null) {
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

      id = R.id.view_scrollview;
      ScrollView viewScrollview = ViewBindings.findChildViewById(rootView, id);
      if (viewScrollview == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; a root of any other type throws
      // ClassCastException here, after all the child lookups have already passed.
      return new ViewUpcsAdvancedSetupEditArmNormalBinding((ConstraintLayout) rootView,
          armAfciEnable, armAfciThrSet, armBusOverCurrentProtection, armGfciEnable,
          armInverterOverCurrentProtection, armPcsRatePower, armPvInsulationMonitoringEnable,
          armPvOffsetPower, armPvOlrtRamp, armPvRatePower, armTransferTime, configSaveBtn,
          cvUtilityInputPower, cvUtilityOutputPower, topNav, viewContainer, viewScrollview);
    }
    // id still holds the lookup that failed; getResourceName gives its full name in
    // package:type/entry form, so a missing top_nav yields a message ending in id/top_nav.
    String missingId = rootView.getResources().getResourceName(id);
    // The local string may share the name missingId with the block label because Java keeps labels
    // and variables in separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
