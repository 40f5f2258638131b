/*
 * Binds one screen's layout to typed fields so callers can reach its views without repeated
 * lookups. inflate builds the view tree from the layout resource and passes the root to bind. bind
 * finds each required child by id, in the same order as the field names sort, and either builds
 * the binding or throws naming the first id it could not find. Thirteen of the fields are ViewStub
 * placeholders that stay uninflated until something calls inflate on them. All fields are final
 * and set once by the private constructor, so instances come only from inflate or bind.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.application.customviews.NavView;
import com.dortevia.icannetzero.R;

public final class ActivityUpcsGridIeeesbProfileInfoEditViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView contentBg;

  /**
   * Holds the stub, not the view it becomes. ViewStub.inflate removes the stub from its parent,
   * puts the inflated layout in its place and can run only once, so later work should use the view
   * it returns. A second bind on the same tree would no longer find this id and would throw.
   */
  @NonNull
  public final ViewStub ieeeActivePowerReactivePowerStub;

  @NonNull
  public final ViewStub ieeeConstantPowerFactorStub;

  @NonNull
  public final ViewStub ieeeConstantReactivePowerStub;

  @NonNull
  public final ViewStub ieeeEnterServiceStub;

  @NonNull
  public final ViewStub ieeeFrequencyDisturbanceTripStub;

  @NonNull
  public final ViewStub ieeeFrequencyDroopStub;

  @NonNull
  public final ViewStub ieeeFrequencyRideThroughStub;

  @NonNull
  public final ViewStub ieeeNormalRampRateStub;

  @NonNull
  public final ViewStub ieeeOtherSettingsStub;

  @NonNull
  public final ViewStub ieeeVoltReactiveStub;

  @NonNull
  public final ViewStub ieeeVoltageActivePowerStub;

  @NonNull
  public final ViewStub ieeeVoltageDisturbanceTripStub;

  @NonNull
  public final ViewStub ieeeVoltageRideThroughStub;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Same object as rootView: bind casts the root and passes it for both parameters, so main and
   * getRoot() are interchangeable.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final NavView topNav;

  private ActivityUpcsGridIeeesbProfileInfoEditViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView contentBg, @NonNull ViewStub ieeeActivePowerReactivePowerStub,
      @NonNull ViewStub ieeeConstantPowerFactorStub, @NonNull ViewStub ieeeConstantReactivePowerStub,
      @NonNull ViewStub ieeeEnterServiceStub, @NonNull ViewStub ieeeFrequencyDisturbanceTripStub,
      @NonNull ViewStub ieeeFrequencyDroopStub, @NonNull ViewStub ieeeFrequencyRideThroughStub,
      @NonNull ViewStub ieeeNormalRampRateStub, @NonNull ViewStub ieeeOtherSettingsStub,
      @NonNull ViewStub ieeeVoltReactiveStub, @NonNull ViewStub ieeeVoltageActivePowerStub,
      @NonNull ViewStub ieeeVoltageDisturbanceTripStub, @NonNull ViewStub ieeeVoltageRideThroughStub,
      @NonNull LinearLayout llContainer, @NonNull ConstraintLayout main,
      @NonNull TextView submitBtn, @NonNull NavView topNav) {
    this.rootView = rootView;
    this.contentBg = contentBg;
    this.ieeeActivePowerReactivePowerStub = ieeeActivePowerReactivePowerStub;
    this.ieeeConstantPowerFactorStub = ieeeConstantPowerFactorStub;
    this.ieeeConstantReactivePowerStub = ieeeConstantReactivePowerStub;
    this.ieeeEnterServiceStub = ieeeEnterServiceStub;
    this.ieeeFrequencyDisturbanceTripStub = ieeeFrequencyDisturbanceTripStub;
    this.ieeeFrequencyDroopStub = ieeeFrequencyDroopStub;
    this.ieeeFrequencyRideThroughStub = ieeeFrequencyRideThroughStub;
    this.ieeeNormalRampRateStub = ieeeNormalRampRateStub;
    this.ieeeOtherSettingsStub = ieeeOtherSettingsStub;
    this.ieeeVoltReactiveStub = ieeeVoltReactiveStub;
    this.ieeeVoltageActivePowerStub = ieeeVoltageActivePowerStub;
    this.ieeeVoltageDisturbanceTripStub = ieeeVoltageDisturbanceTripStub;
    this.ieeeVoltageRideThroughStub = ieeeVoltageRideThroughStub;
    this.llContainer = llContainer;
    this.main = main;
    this.submitBtn = submitBtn;
    this.topNav = topNav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpcsGridIeeesbProfileInfoEditViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the inflater has no ViewGroup to build LayoutParams from, so the root's
    // layout attributes are not turned into params and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpcsGridIeeesbProfileInfoEditViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater still creates LayoutParams
    // matching the parent's type, while attaching is left to the next step. parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_upcs_grid_ieeesb_profile_info_edit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if bind throws for a missing view the root is already
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUpcsGridIeeesbProfileInfoEditViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every successful path returns from inside this block; any break skips to the lines after it,
    // with id still holding the lookup that failed. For example, if content_bg and the first four
    // stubs are found but ieee_frequency_disturbance_trip_stub is not, id equals
    // R.id.ieee_frequency_disturbance_trip_stub when the exception is built.
    missingId: {
      id = R.id.content_bg;
      // findChildViewById searches below rootView, and its return type is taken from the variable.
      // A view with this id but of another class therefore fails with ClassCastException instead
      // of the missing-view error.
      ScrollView contentBg = ViewBindings.findChildViewById(rootView, id);
      if (contentBg == null) {
        break missingId;
      }

      id = R.id.ieee_active_power_reactive_power_stub;
      ViewStub ieeeActivePowerReactivePowerStub = ViewBindings.findChildViewById(rootView, id);
      if (ieeeActivePowerReactivePowerStub == null) {
        break missingId;
      }

      id = R.id.ieee_constant_power_factor_stub;
      ViewStub ieeeConstantPowerFactorStub = ViewBindings.findChildViewById(rootView, id);
      if (ieeeConstantPowerFactorStub == null) {
        break missingId;
      }

      id = R.id.ieee_constant_reactive_power_stub;
      ViewStub ieeeConstantReactivePowerStub = ViewBindings.findChildViewById(rootView, id);
      if (ieeeConstantReactivePowerStub == null) {
        break missingId;
      }

      id = R.id.ieee_enter_service_stub;
      ViewStub ieeeEnterServiceStub = ViewBindings.findChildViewById(rootView, id);
      if (ieeeEnterServiceStub == null) {
        break missingId;
      }

      id = R.id.ieee_frequency_disturbance_trip_stub;
      ViewStub ieeeFrequencyDisturbanceTripStub = ViewBindings.findChildViewById(rootView, id);
      if (ieeeFrequencyDisturbanceTripStub == null) {
        break missingId;
      }

      id = R.id.ieee_frequency_droop_stub;
      ViewStub ieeeFrequencyDroopStub = ViewBindings.findChildViewById(rootView, id);
      if (ieeeFrequencyDroopStub == null) {
        break missingId;
      }

      id = R.id.ieee_frequency_ride_through_stub;
      ViewStub ieeeFrequencyRideThroughStub = ViewBindings.findChildViewById(rootView, id);
      if (ieeeFrequencyRideThroughStub == null) {
        break missingId;
      }

      id = R.id.ieee_normal_ramp_rate_stub;
      ViewStub ieeeNormalRampRateStub = ViewBindings.findChildViewById(rootView, id);
      if (ieeeNormalRampRateStub == null) {
        break missingId;
      }

      id = R.id.ieee_other_settings_stub;
      ViewStub ieeeOtherSettingsStub = ViewBindings.findChildViewById(rootView, id);
      if (ieeeOtherSettingsStub == null) {
        break missingId;
      }

      id = R.id.ieee_volt_reactive_stub;
      ViewStub ieeeVoltReactiveStub = ViewBindings.findChildViewById(rootView, id);
      if (ieeeVoltReactiveStub == null) {
        break missingId;
      }

      id = R.id.ieee_voltage_active_power_stub;
      ViewStub ieeeVoltageActivePowerStub = ViewBindings.findChildViewById(rootView, id);
      if (ieeeVoltageActivePowerStub == null) {
        break missingId;
      }

      id = R.id.ieee_voltage_disturbance_trip_stub;
      ViewStub ieeeVoltageDisturbanceTripStub = ViewBindings.findChildViewById(rootView, id);
      if (ieeeVoltageDisturbanceTripStub == null) {
        break missingId;
      }

      id = R.id.ieee_voltage_ride_through_stub;
      ViewStub ieeeVoltageRideThroughStub = ViewBindings.findChildViewById(rootView, id);
      if (ieeeVoltageRideThroughStub == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // The root is not looked up by id, so this step cannot break out and id is left unchanged; a
      // root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.submit_btn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.top_nav;
      NavView topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The thirteen stubs share one
      // type, so swapping two of them still compiles but binds each field to the wrong
      // placeholder.
      return new ActivityUpcsGridIeeesbProfileInfoEditViewBinding((ConstraintLayout) rootView,
          contentBg, ieeeActivePowerReactivePowerStub, ieeeConstantPowerFactorStub,
          ieeeConstantReactivePowerStub, ieeeEnterServiceStub, ieeeFrequencyDisturbanceTripStub,
          ieeeFrequencyDroopStub, ieeeFrequencyRideThroughStub, ieeeNormalRampRateStub,
          ieeeOtherSettingsStub, ieeeVoltReactiveStub, ieeeVoltageActivePowerStub,
          ieeeVoltageDisturbanceTripStub, ieeeVoltageRideThroughStub, llContainer, main, submitBtn,
          topNav);
    }
    // Reached only through a break; getResourceName turns the failed id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing layout view surfaces as NullPointerException, so code that wants to handle it must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
