/*
 * Binds a second settings layout of the same shape, holding references to nine named descendants,
 * including the shared save button, top navigation, container and scroll view. Both inflate
 * overloads produce a root view and hand it to bind, which also serves callers that inflated the
 * layout elsewhere. bind resolves the ids in order and constructs the binding only when every one
 * is present. Otherwise it throws, naming the first absent id. The fields never change after
 * construction.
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

public final class ViewUpcsAdvancedSetupEditArmOtherBinding implements ViewBinding {
  /**
   * The root passed to bind, kept as a ConstraintLayout after the cast there; getRoot returns this
   * same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the fields after it, this holds the view found under the R.id entry of matching name,
   * here R.id.arm_other_battery_voltage_imbalance_protection, and is non-null because bind stops
   * before construction if any lookup fails.
   */
  @NonNull
  public final SConfigView armOtherBatteryVoltageImbalanceProtection;

  @NonNull
  public final SConfigView armOtherInverterOverVoltageProtection;

  @NonNull
  public final SConfigView armOtherInverterUnderVoltageProtection;

  @NonNull
  public final SConfigView armOtherPvUnderVoltageProtection;

  @NonNull
  public final TitleView armOtherRateFrequency;

  @NonNull
  public final TextView configSaveBtn;

  @NonNull
  public final NavView topNav;

  @NonNull
  public final LinearLayout viewContainer;

  @NonNull
  public final ScrollView viewScrollview;

  /**
   * Reachable only from bind, once all nine lookups have succeeded; it assigns references and
   * performs no checks.
   */
  private ViewUpcsAdvancedSetupEditArmOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull SConfigView armOtherBatteryVoltageImbalanceProtection,
      @NonNull SConfigView armOtherInverterOverVoltageProtection,
      @NonNull SConfigView armOtherInverterUnderVoltageProtection,
      @NonNull SConfigView armOtherPvUnderVoltageProtection,
      @NonNull TitleView armOtherRateFrequency, @NonNull TextView configSaveBtn,
      @NonNull NavView topNav, @NonNull LinearLayout viewContainer,
      @NonNull ScrollView viewScrollview) {
    this.rootView = rootView;
    this.armOtherBatteryVoltageImbalanceProtection = armOtherBatteryVoltageImbalanceProtection;
    this.armOtherInverterOverVoltageProtection = armOtherInverterOverVoltageProtection;
    this.armOtherInverterUnderVoltageProtection = armOtherInverterUnderVoltageProtection;
    this.armOtherPvUnderVoltageProtection = armOtherPvUnderVoltageProtection;
    this.armOtherRateFrequency = armOtherRateFrequency;
    this.configSaveBtn = configSaveBtn;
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
  public static ViewUpcsAdvancedSetupEditArmOtherBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is unattached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpcsAdvancedSetupEditArmOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, which bind needs,
    // while parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.view_upcs_advanced_setup_edit_arm_other, parent, false);
    // A true flag with a null parent would throw on this addView, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the exception propagates from here and no binding is returned.
    return bind(root);
  }

  @NonNull
  public static ViewUpcsAdvancedSetupEditArmOtherBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id left in "id" for the error message.
    int id;
    // The block exits either by returning a finished binding or by a break that leads to the throw
    // below.
    missingId: {
      // The order of these lookups decides which id is reported: with both
      // arm_other_rate_frequency and view_container missing, the message names
      // arm_other_rate_frequency, since it is checked first.
      id = R.id.arm_other_battery_voltage_imbalance_protection;
      SConfigView armOtherBatteryVoltageImbalanceProtection = ViewBindings.findChildViewById(rootView, id);
      if (armOtherBatteryVoltageImbalanceProtection == null) {
        break missingId;
      }

      id = R.id.arm_other_inverter_over_voltage_protection;
      SConfigView armOtherInverterOverVoltageProtection = ViewBindings.findChildViewById(rootView, id);
      if (armOtherInverterOverVoltageProtection == null) {
        break missingId;
      }

      id = R.id.arm_other_inverter_under_voltage_protection;
      SConfigView armOtherInverterUnderVoltageProtection = ViewBindings.findChildViewById(rootView, id);
      if (armOtherInverterUnderVoltageProtection == null) {
        break missingId;
      }

      id = R.id.arm_other_pv_under_voltage_protection;
      SConfigView armOtherPvUnderVoltageProtection = ViewBindings.findChildViewById(rootView, id);
      if (armOtherPvUnderVoltageProtection == null) {
        break missingId;
      }

      id = R.id.arm_other_rate_frequency;
      TitleView armOtherRateFrequency = ViewBindings.findChildViewById(rootView, id);
      if (armOtherRateFrequency == null) {
        break missingId;
      }

      id = R.id.config_save_btn;
      TextView configSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (configSaveBtn == null) {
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

      // Casting rootView fails with ClassCastException if the inflated root is not a
      // ConstraintLayout.
      return new ViewUpcsAdvancedSetupEditArmOtherBinding((ConstraintLayout) rootView,
          armOtherBatteryVoltageImbalanceProtection, armOtherInverterOverVoltageProtection,
          armOtherInverterUnderVoltageProtection, armOtherPvUnderVoltageProtection,
          armOtherRateFrequency, configSaveBtn, topNav, viewContainer, viewScrollview);
    }
    // Converts the numeric id left by the failed lookup into its resource name so the message is
    // readable, for example one ending in id/config_save_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
