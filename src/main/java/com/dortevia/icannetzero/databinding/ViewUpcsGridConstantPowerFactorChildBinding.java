/*
 * Binds the view_upcs_grid_constant_power_factor_child layout: a LinearLayout root with five
 * UpcsTitleValueItemView children, exposed as public final fields. Both inflate overloads build
 * the view and hand the root to bind. bind looks the five children up by id in a fixed order and
 * stops at the first one that is absent; otherwise it passes them to the private constructor. The
 * root is stored twice, as rootView for getRoot and as constantPowerFactorWhole, and both refer to
 * one view.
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

public final class ViewUpcsGridConstantPowerFactorChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned exactly once, from a lookup that bind has already null-checked.
   */
  @NonNull
  public final UpcsTitleValueItemView constantPowerFactor;

  @NonNull
  public final UpcsTitleValueItemView constantPowerFactorConstantPowerFactorExcitation;

  @NonNull
  public final UpcsTitleValueItemView constantPowerFactorConstantPowerFactorSetting;

  @NonNull
  public final UpcsTitleValueItemView constantPowerFactorModeEnable;

  @NonNull
  public final UpcsTitleValueItemView constantPowerFactorOpenLoopResponseTime;

  /**
   * The same object as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout constantPowerFactorWhole;

  /**
   * Private so every instance comes from bind, which passes only views it has found.
   */
  private ViewUpcsGridConstantPowerFactorChildBinding(@NonNull LinearLayout rootView,
      @NonNull UpcsTitleValueItemView constantPowerFactor,
      @NonNull UpcsTitleValueItemView constantPowerFactorConstantPowerFactorExcitation,
      @NonNull UpcsTitleValueItemView constantPowerFactorConstantPowerFactorSetting,
      @NonNull UpcsTitleValueItemView constantPowerFactorModeEnable,
      @NonNull UpcsTitleValueItemView constantPowerFactorOpenLoopResponseTime,
      @NonNull LinearLayout constantPowerFactorWhole) {
    this.rootView = rootView;
    this.constantPowerFactor = constantPowerFactor;
    this.constantPowerFactorConstantPowerFactorExcitation = constantPowerFactorConstantPowerFactorExcitation;
    this.constantPowerFactorConstantPowerFactorSetting = constantPowerFactorConstantPowerFactorSetting;
    this.constantPowerFactorModeEnable = constantPowerFactorModeEnable;
    this.constantPowerFactorOpenLoopResponseTime = constantPowerFactorOpenLoopResponseTime;
    this.constantPowerFactorWhole = constantPowerFactorWhole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpcsGridConstantPowerFactorChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent: the root is created detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpcsGridConstantPowerFactorChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater's return value as the layout root, which bind requires;
    // attaching is handled by the branch below.
    View root = inflater.inflate(R.layout.view_upcs_grid_constant_power_factor_child, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpcsGridConstantPowerFactorChildBinding bind(@NonNull View rootView) {
    // After a failed lookup, this still holds the id that was not found.
    int id;
    // Any null lookup breaks to the throw after the block. For example, if the excitation and
    // mode-enable rows are both missing, bind stops at
    // constant_power_factor_constant_power_factor_excitation, the second lookup, and reports only
    // that id.
    missingId: {
      id = R.id.constant_power_factor;
      UpcsTitleValueItemView constantPowerFactor = ViewBindings.findChildViewById(rootView, id);
      if (constantPowerFactor == null) {
        break missingId;
      }

      id = R.id.constant_power_factor_constant_power_factor_excitation;
      UpcsTitleValueItemView constantPowerFactorConstantPowerFactorExcitation = ViewBindings.findChildViewById(rootView, id);
      if (constantPowerFactorConstantPowerFactorExcitation == null) {
        break missingId;
      }

      id = R.id.constant_power_factor_constant_power_factor_setting;
      UpcsTitleValueItemView constantPowerFactorConstantPowerFactorSetting = ViewBindings.findChildViewById(rootView, id);
      if (constantPowerFactorConstantPowerFactorSetting == null) {
        break missingId;
      }

      id = R.id.constant_power_factor_mode_enable;
      UpcsTitleValueItemView constantPowerFactorModeEnable = ViewBindings.findChildViewById(rootView, id);
      if (constantPowerFactorModeEnable == null) {
        break missingId;
      }

      id = R.id.constant_power_factor_open_loop_response_time;
      UpcsTitleValueItemView constantPowerFactorOpenLoopResponseTime = ViewBindings.findChildViewById(rootView, id);
      if (constantPowerFactorOpenLoopResponseTime == null) {
        break missingId;
      }

      // The root layout itself is the "whole" container.
      LinearLayout constantPowerFactorWhole = (LinearLayout) rootView;

      // Reached only when all five rows exist; the root must be a LinearLayout, or the casts throw
      // ClassCastException.
      return new ViewUpcsGridConstantPowerFactorChildBinding((LinearLayout) rootView,
          constantPowerFactor, constantPowerFactorConstantPowerFactorExcitation,
          constantPowerFactorConstantPowerFactorSetting, constantPowerFactorModeEnable,
          constantPowerFactorOpenLoopResponseTime, constantPowerFactorWhole);
    }
    // Resolves the failing id to its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
