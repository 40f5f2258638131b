/*
 * Holds the views of a LinearLayout-rooted form: a TitleView for volt_var_enable and eight
 * SConfigView fields, paired as reactive and voltage for points vq_1 to vq_4. Callers either use
 * an inflate overload or pass an existing root to bind, and both paths end in bind. bind resolves
 * every id and builds the instance only when all nine children exist. The fields are final and set
 * once in the private constructor, so a caller never receives a partially bound object.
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

public final class ViewUpcsGridSaProfileInfoVoltVarEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView voltVarEnable;

  @NonNull
  public final SConfigView voltVarVq1Reactive;

  @NonNull
  public final SConfigView voltVarVq1Voltage;

  @NonNull
  public final SConfigView voltVarVq2Reactive;

  @NonNull
  public final SConfigView voltVarVq2Voltage;

  @NonNull
  public final SConfigView voltVarVq3Reactive;

  @NonNull
  public final SConfigView voltVarVq3Voltage;

  @NonNull
  public final SConfigView voltVarVq4Reactive;

  @NonNull
  public final SConfigView voltVarVq4Voltage;

  /**
   * Private, so an instance can only come from bind, which has already checked that each argument
   * is non-null.
   */
  private ViewUpcsGridSaProfileInfoVoltVarEditBinding(@NonNull LinearLayout rootView,
      @NonNull TitleView voltVarEnable, @NonNull SConfigView voltVarVq1Reactive,
      @NonNull SConfigView voltVarVq1Voltage, @NonNull SConfigView voltVarVq2Reactive,
      @NonNull SConfigView voltVarVq2Voltage, @NonNull SConfigView voltVarVq3Reactive,
      @NonNull SConfigView voltVarVq3Voltage, @NonNull SConfigView voltVarVq4Reactive,
      @NonNull SConfigView voltVarVq4Voltage) {
    this.rootView = rootView;
    this.voltVarEnable = voltVarEnable;
    this.voltVarVq1Reactive = voltVarVq1Reactive;
    this.voltVarVq1Voltage = voltVarVq1Voltage;
    this.voltVarVq2Reactive = voltVarVq2Reactive;
    this.voltVarVq2Voltage = voltVarVq2Voltage;
    this.voltVarVq3Reactive = voltVarVq3Reactive;
    this.voltVarVq3Voltage = voltVarVq3Voltage;
    this.voltVarVq4Reactive = voltVarVq4Reactive;
    this.voltVarVq4Voltage = voltVarVq4Voltage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpcsGridSaProfileInfoVoltVarEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root are not turned into layout params
    // until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpcsGridSaProfileInfoVoltVarEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater make the root's layout params for
    // that parent without adding it. The addView below attaches it only when asked. A null parent
    // with attachToParent true throws a NullPointerException there.
    View root = inflater.inflate(R.layout.view_upcs_grid_sa_profile_info_volt_var_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpcsGridSaProfileInfoVoltVarEditBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.volt_var_enable;
      // findChildViewById searches only below rootView, not the root itself. It returns null when
      // rootView is not a ViewGroup, which makes this first check fail.
      TitleView voltVarEnable = ViewBindings.findChildViewById(rootView, id);
      if (voltVarEnable == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so when a later check breaks out it still holds the
      // id that failed. For example, if volt_var_vq_2_voltage is absent, the first four lookups
      // succeed and the message ends with id/volt_var_vq_2_voltage.
      id = R.id.volt_var_vq_1_reactive;
      SConfigView voltVarVq1Reactive = ViewBindings.findChildViewById(rootView, id);
      if (voltVarVq1Reactive == null) {
        break missingId;
      }

      id = R.id.volt_var_vq_1_voltage;
      SConfigView voltVarVq1Voltage = ViewBindings.findChildViewById(rootView, id);
      if (voltVarVq1Voltage == null) {
        break missingId;
      }

      id = R.id.volt_var_vq_2_reactive;
      SConfigView voltVarVq2Reactive = ViewBindings.findChildViewById(rootView, id);
      if (voltVarVq2Reactive == null) {
        break missingId;
      }

      id = R.id.volt_var_vq_2_voltage;
      SConfigView voltVarVq2Voltage = ViewBindings.findChildViewById(rootView, id);
      if (voltVarVq2Voltage == null) {
        break missingId;
      }

      id = R.id.volt_var_vq_3_reactive;
      SConfigView voltVarVq3Reactive = ViewBindings.findChildViewById(rootView, id);
      if (voltVarVq3Reactive == null) {
        break missingId;
      }

      id = R.id.volt_var_vq_3_voltage;
      SConfigView voltVarVq3Voltage = ViewBindings.findChildViewById(rootView, id);
      if (voltVarVq3Voltage == null) {
        break missingId;
      }

      id = R.id.volt_var_vq_4_reactive;
      SConfigView voltVarVq4Reactive = ViewBindings.findChildViewById(rootView, id);
      if (voltVarVq4Reactive == null) {
        break missingId;
      }

      id = R.id.volt_var_vq_4_voltage;
      SConfigView voltVarVq4Voltage = ViewBindings.findChildViewById(rootView, id);
      if (voltVarVq4Voltage == null) {
        break missingId;
      }

      return new ViewUpcsGridSaProfileInfoVoltVarEditBinding((LinearLayout) rootView, voltVarEnable,
          voltVarVq1Reactive, voltVarVq1Voltage, voltVarVq2Reactive, voltVarVq2Voltage,
          voltVarVq3Reactive, voltVarVq3Voltage, voltVarVq4Reactive, voltVarVq4Voltage);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
