/*
 * Wraps one inflated layout whose root is a LinearLayout and exposes its single required child,
 * the high_voltage SConfigView, as a final field. Both inflate overloads build the tree from
 * R.layout.view_upcs_grid_sa_profile_info_reconnect_voltage_frequency_edit and hand it to bind.
 * bind looks the child up and throws if it is absent, so every instance holds a non-null view.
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
import com.dortevia.icannetzero.R;

public final class ViewUpcsGridSaProfileInfoReconnectVoltageFrequencyEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SConfigView highVoltage;

  private ViewUpcsGridSaProfileInfoReconnectVoltageFrequencyEditBinding(
      @NonNull LinearLayout rootView, @NonNull SConfigView highVoltage) {
    this.rootView = rootView;
    this.highVoltage = highVoltage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpcsGridSaProfileInfoReconnectVoltageFrequencyEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpcsGridSaProfileInfoReconnectVoltageFrequencyEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it, and attaching is
    // done by hand below. With attachToParent true and a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_upcs_grid_sa_profile_info_reconnect_voltage_frequency_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpcsGridSaProfileInfoReconnectVoltageFrequencyEditBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.high_voltage;
      SConfigView highVoltage = ViewBindings.findChildViewById(rootView, id);
      if (highVoltage == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a root that is not a LinearLayout fails
      // here with a ClassCastException.
      return new ViewUpcsGridSaProfileInfoReconnectVoltageFrequencyEditBinding((LinearLayout) rootView, highVoltage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
