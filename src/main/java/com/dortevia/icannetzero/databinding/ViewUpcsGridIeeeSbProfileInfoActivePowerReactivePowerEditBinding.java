/*
 * Holds typed references to the views of the
 * view_upcs_grid_ieee_sb_profile_info_active_power_reactive_power_edit layout: one TitleView and
 * twelve SConfigView rows under a LinearLayout root. inflate builds the layout, optionally
 * attaches it, and passes its root to bind. bind finds all 13 children by ID and calls the private
 * constructor only after the last one is found, so every field of a returned instance is non-null.
 * Callers then use the public final fields to read and change the setting views.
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

import com.dortevia.application.customviews.SConfigView;
import com.dortevia.application.customviews.TitleView;
import com.dortevia.icannetzero.R;

public final class ViewUpcsGridIeeeSbProfileInfoActivePowerReactivePowerEditBinding
    implements ViewBinding {
  /**
   * Set only through bind's cast of the root to LinearLayout. That cast happens after all child
   * lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the one TitleView here. The remaining twelve fields all share the SConfigView type.
   */
  @NonNull
  public final TitleView wattVarModeEnable;

  /**
   * The twelve SConfigView fields form four groups of three, named P, PP, Q and QQ with suffixes 1
   * to 3. bind searches for them in that same group order.
   */
  @NonNull
  public final SConfigView wattVarPointP1Setting;

  @NonNull
  public final SConfigView wattVarPointP2Setting;

  @NonNull
  public final SConfigView wattVarPointP3Setting;

  @NonNull
  public final SConfigView wattVarPointPP1Setting;

  @NonNull
  public final SConfigView wattVarPointPP2Setting;

  @NonNull
  public final SConfigView wattVarPointPP3Setting;

  @NonNull
  public final SConfigView wattVarPointQ1Setting;

  @NonNull
  public final SConfigView wattVarPointQ2Setting;

  @NonNull
  public final SConfigView wattVarPointQ3Setting;

  @NonNull
  public final SConfigView wattVarPointQQ1Setting;

  @NonNull
  public final SConfigView wattVarPointQQ2Setting;

  @NonNull
  public final SConfigView wattVarPointQQ3Setting;

  /**
   * The constructor is private, so bind is its only caller. It stores each argument without checks
   * and relies on bind having found every view.
   */
  private ViewUpcsGridIeeeSbProfileInfoActivePowerReactivePowerEditBinding(
      @NonNull LinearLayout rootView, @NonNull TitleView wattVarModeEnable,
      @NonNull SConfigView wattVarPointP1Setting, @NonNull SConfigView wattVarPointP2Setting,
      @NonNull SConfigView wattVarPointP3Setting, @NonNull SConfigView wattVarPointPP1Setting,
      @NonNull SConfigView wattVarPointPP2Setting, @NonNull SConfigView wattVarPointPP3Setting,
      @NonNull SConfigView wattVarPointQ1Setting, @NonNull SConfigView wattVarPointQ2Setting,
      @NonNull SConfigView wattVarPointQ3Setting, @NonNull SConfigView wattVarPointQQ1Setting,
      @NonNull SConfigView wattVarPointQQ2Setting, @NonNull SConfigView wattVarPointQQ3Setting) {
    this.rootView = rootView;
    this.wattVarModeEnable = wattVarModeEnable;
    this.wattVarPointP1Setting = wattVarPointP1Setting;
    this.wattVarPointP2Setting = wattVarPointP2Setting;
    this.wattVarPointP3Setting = wattVarPointP3Setting;
    this.wattVarPointPP1Setting = wattVarPointPP1Setting;
    this.wattVarPointPP2Setting = wattVarPointPP2Setting;
    this.wattVarPointPP3Setting = wattVarPointPP3Setting;
    this.wattVarPointQ1Setting = wattVarPointQ1Setting;
    this.wattVarPointQ2Setting = wattVarPointQ2Setting;
    this.wattVarPointQ3Setting = wattVarPointQ3Setting;
    this.wattVarPointQQ1Setting = wattVarPointQQ1Setting;
    this.wattVarPointQQ2Setting = wattVarPointQQ2Setting;
    this.wattVarPointQQ3Setting = wattVarPointQQ3Setting;
  }

  /**
   * Returns the root bind received, not a copy or a new view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent. The root gets no parent layout params and
   * stays unattached.
   */
  @NonNull
  public static ViewUpcsGridIeeeSbProfileInfoActivePowerReactivePowerEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. Otherwise the manual addView below is
   * called on null.
   */
  @NonNull
  public static ViewUpcsGridIeeeSbProfileInfoActivePowerReactivePowerEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout root itself, while
    // still building layout params from parent when one is given.
    View root = inflater.inflate(R.layout.view_upcs_grid_ieee_sb_profile_info_active_power_reactive_power_edit, parent, false);
    if (attachToParent) {
      // The root is appended as the parent's last child before bind runs. A failed lookup
      // therefore leaves the root attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any existing tree whose root is a LinearLayout with all 13 IDs below it. It performs
   * no inflation of its own.
   */
  @NonNull
  public static ViewUpcsGridIeeeSbProfileInfoActivePowerReactivePowerEditBinding bind(
      @NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    // The first null in this order ends the search. With both watt_var_point_p2_setting and
    // watt_var_point_q1_setting missing, the exception names watt_var_point_p2_setting only.
    missingId: {
      id = R.id.watt_var_mode_enable;
      // The expected view class comes from the declared variable type. A view with the right ID
      // but a different class throws ClassCastException at this assignment.
      TitleView wattVarModeEnable = ViewBindings.findChildViewById(rootView, id);
      if (wattVarModeEnable == null) {
        break missingId;
      }

      id = R.id.watt_var_point_p1_setting;
      SConfigView wattVarPointP1Setting = ViewBindings.findChildViewById(rootView, id);
      if (wattVarPointP1Setting == null) {
        break missingId;
      }

      id = R.id.watt_var_point_p2_setting;
      SConfigView wattVarPointP2Setting = ViewBindings.findChildViewById(rootView, id);
      if (wattVarPointP2Setting == null) {
        break missingId;
      }

      id = R.id.watt_var_point_p3_setting;
      SConfigView wattVarPointP3Setting = ViewBindings.findChildViewById(rootView, id);
      if (wattVarPointP3Setting == null) {
        break missingId;
      }

      id = R.id.watt_var_point_p_p1_setting;
      SConfigView wattVarPointPP1Setting = ViewBindings.findChildViewById(rootView, id);
      if (wattVarPointPP1Setting == null) {
        break missingId;
      }

      id = R.id.watt_var_point_p_p2_setting;
      SConfigView wattVarPointPP2Setting = ViewBindings.findChildViewById(rootView, id);
      if (wattVarPointPP2Setting == null) {
        break missingId;
      }

      id = R.id.watt_var_point_p_p3_setting;
      SConfigView wattVarPointPP3Setting = ViewBindings.findChildViewById(rootView, id);
      if (wattVarPointPP3Setting == null) {
        break missingId;
      }

      id = R.id.watt_var_point_q1_setting;
      SConfigView wattVarPointQ1Setting = ViewBindings.findChildViewById(rootView, id);
      if (wattVarPointQ1Setting == null) {
        break missingId;
      }

      id = R.id.watt_var_point_q2_setting;
      SConfigView wattVarPointQ2Setting = ViewBindings.findChildViewById(rootView, id);
      if (wattVarPointQ2Setting == null) {
        break missingId;
      }

      id = R.id.watt_var_point_q3_setting;
      SConfigView wattVarPointQ3Setting = ViewBindings.findChildViewById(rootView, id);
      if (wattVarPointQ3Setting == null) {
        break missingId;
      }

      id = R.id.watt_var_point_q_q1_setting;
      SConfigView wattVarPointQQ1Setting = ViewBindings.findChildViewById(rootView, id);
      if (wattVarPointQQ1Setting == null) {
        break missingId;
      }

      id = R.id.watt_var_point_q_q2_setting;
      SConfigView wattVarPointQQ2Setting = ViewBindings.findChildViewById(rootView, id);
      if (wattVarPointQQ2Setting == null) {
        break missingId;
      }

      id = R.id.watt_var_point_q_q3_setting;
      SConfigView wattVarPointQQ3Setting = ViewBindings.findChildViewById(rootView, id);
      if (wattVarPointQQ3Setting == null) {
        break missingId;
      }

      // Reached only when all 13 lookups succeeded. The LinearLayout cast here fails for any other
      // root type.
      return new ViewUpcsGridIeeeSbProfileInfoActivePowerReactivePowerEditBinding(
          (LinearLayout) rootView, wattVarModeEnable, wattVarPointP1Setting, wattVarPointP2Setting,
          wattVarPointP3Setting, wattVarPointPP1Setting, wattVarPointPP2Setting,
          wattVarPointPP3Setting, wattVarPointQ1Setting, wattVarPointQ2Setting,
          wattVarPointQ3Setting, wattVarPointQQ1Setting, wattVarPointQQ2Setting,
          wattVarPointQQ3Setting);
    }
    // id holds the last ID assigned, which is the one that came back null. getResourceName expands
    // it to its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
