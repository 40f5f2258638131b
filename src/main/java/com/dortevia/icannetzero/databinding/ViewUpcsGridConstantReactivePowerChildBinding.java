/*
 * Binds the view_upcs_grid_constant_reactive_power_child layout: a LinearLayout root with five
 * UpcsTitleValueItemView children kept in public final fields. inflate builds the view, optionally
 * adds it to a parent, and passes the root to bind. bind resolves each child by id in declaration
 * order and constructs the binding only if every lookup succeeds; the first failure throws a
 * NullPointerException carrying that id's resource name. rootView and constantReactivePowerWhole
 * end up as the same LinearLayout.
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

public final class ViewUpcsGridConstantReactivePowerChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public fields are set once in the private constructor and are non-null, since bind rejects any
   * missing view before construction.
   */
  @NonNull
  public final UpcsTitleValueItemView constantReactivePower;

  @NonNull
  public final UpcsTitleValueItemView constantReactivePowerConstantPowerFactorExcitation;

  @NonNull
  public final UpcsTitleValueItemView constantReactivePowerConstantPowerFactorSetting;

  @NonNull
  public final UpcsTitleValueItemView constantReactivePowerModeEnable;

  @NonNull
  public final UpcsTitleValueItemView constantReactivePowerOpenLoopResponseTime;

  /**
   * Refers to the root LinearLayout, the object getRoot also returns.
   */
  @NonNull
  public final LinearLayout constantReactivePowerWhole;

  /**
   * Only bind calls this, after every argument has been found.
   */
  private ViewUpcsGridConstantReactivePowerChildBinding(@NonNull LinearLayout rootView,
      @NonNull UpcsTitleValueItemView constantReactivePower,
      @NonNull UpcsTitleValueItemView constantReactivePowerConstantPowerFactorExcitation,
      @NonNull UpcsTitleValueItemView constantReactivePowerConstantPowerFactorSetting,
      @NonNull UpcsTitleValueItemView constantReactivePowerModeEnable,
      @NonNull UpcsTitleValueItemView constantReactivePowerOpenLoopResponseTime,
      @NonNull LinearLayout constantReactivePowerWhole) {
    this.rootView = rootView;
    this.constantReactivePower = constantReactivePower;
    this.constantReactivePowerConstantPowerFactorExcitation = constantReactivePowerConstantPowerFactorExcitation;
    this.constantReactivePowerConstantPowerFactorSetting = constantReactivePowerConstantPowerFactorSetting;
    this.constantReactivePowerModeEnable = constantReactivePowerModeEnable;
    this.constantReactivePowerOpenLoopResponseTime = constantReactivePowerOpenLoopResponseTime;
    this.constantReactivePowerWhole = constantReactivePowerWhole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root view that this binding wraps.
    return rootView;
  }

  @NonNull
  public static ViewUpcsGridConstantReactivePowerChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpcsGridConstantReactivePowerChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root itself; a given parent
    // only supplies layout params for it.
    View root = inflater.inflate(R.layout.view_upcs_grid_constant_reactive_power_child, parent, false);
    // parent is used without a null check here, so callers passing true must supply one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpcsGridConstantReactivePowerChildBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path below knows which id failed.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. For example, with
    // every child present except constant_reactive_power_open_loop_response_time, four lookups
    // succeed and the fifth breaks with id set to that last id.
    missingId: {
      id = R.id.constant_reactive_power;
      UpcsTitleValueItemView constantReactivePower = ViewBindings.findChildViewById(rootView, id);
      if (constantReactivePower == null) {
        break missingId;
      }

      id = R.id.constant_reactive_power_constant_power_factor_excitation;
      UpcsTitleValueItemView constantReactivePowerConstantPowerFactorExcitation = ViewBindings.findChildViewById(rootView, id);
      if (constantReactivePowerConstantPowerFactorExcitation == null) {
        break missingId;
      }

      id = R.id.constant_reactive_power_constant_power_factor_setting;
      UpcsTitleValueItemView constantReactivePowerConstantPowerFactorSetting = ViewBindings.findChildViewById(rootView, id);
      if (constantReactivePowerConstantPowerFactorSetting == null) {
        break missingId;
      }

      id = R.id.constant_reactive_power_mode_enable;
      UpcsTitleValueItemView constantReactivePowerModeEnable = ViewBindings.findChildViewById(rootView, id);
      if (constantReactivePowerModeEnable == null) {
        break missingId;
      }

      id = R.id.constant_reactive_power_open_loop_response_time;
      UpcsTitleValueItemView constantReactivePowerOpenLoopResponseTime = ViewBindings.findChildViewById(rootView, id);
      if (constantReactivePowerOpenLoopResponseTime == null) {
        break missingId;
      }

      // The root layout itself is the "whole" container.
      LinearLayout constantReactivePowerWhole = (LinearLayout) rootView;

      // Only reached on full success; a root of another type than LinearLayout makes the casts
      // throw ClassCastException.
      return new ViewUpcsGridConstantReactivePowerChildBinding((LinearLayout) rootView,
          constantReactivePower, constantReactivePowerConstantPowerFactorExcitation,
          constantReactivePowerConstantPowerFactorSetting, constantReactivePowerModeEnable,
          constantReactivePowerOpenLoopResponseTime, constantReactivePowerWhole);
    }
    // getResourceName gives the package-qualified name, making the failure easy to match to the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
