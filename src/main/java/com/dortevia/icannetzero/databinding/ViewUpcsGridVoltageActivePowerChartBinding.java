/*
 * Gives typed access to the four TextViews inside the chart layout, whose root must be a
 * GridLayout. Both inflate overloads end in bind. bind looks up the children by id in a fixed
 * order and stops at the first one it cannot find. It then either builds the binding or throws an
 * exception naming that id. The fields are final and set once in the private constructor, so a
 * binding always refers to the views of a single inflated layout.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.icannetzero.R;

/**
 * Binds the voltage-active power chart, a GridLayout of TextViews for two voltage/power points.
 */
public final class ViewUpcsGridVoltageActivePowerChartBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to GridLayout, so a layout with any other root type
   * fails with ClassCastException there.
   */
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final TextView pv1Power;

  @NonNull
  public final TextView pv1Voltage;

  @NonNull
  public final TextView pv2Power;

  @NonNull
  public final TextView pv2Voltage;

  private ViewUpcsGridVoltageActivePowerChartBinding(@NonNull GridLayout rootView,
      @NonNull TextView pv1Power, @NonNull TextView pv1Voltage, @NonNull TextView pv2Power,
      @NonNull TextView pv2Voltage) {
    this.rootView = rootView;
    this.pv1Power = pv1Power;
    this.pv1Voltage = pv1Voltage;
    this.pv2Power = pv2Power;
    this.pv2Voltage = pv2Voltage;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpcsGridVoltageActivePowerChartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout_ attributes against,
    // so they are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpcsGridVoltageActivePowerChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with attachToParent false so that it returns the inflated view itself
    // rather than the parent. When asked, the view is attached by hand afterwards. With
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_upcs_grid_voltage_active_power_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpcsGridVoltageActivePowerChartBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // id is reassigned before each lookup. After a break it still holds the id that was not found,
    // for example pv1_voltage when pv1_power exists but pv1_voltage does not.
    missingId: {
      id = R.id.pv1_power;
      TextView pv1Power = ViewBindings.findChildViewById(rootView, id);
      if (pv1Power == null) {
        break missingId;
      }

      id = R.id.pv1_voltage;
      TextView pv1Voltage = ViewBindings.findChildViewById(rootView, id);
      if (pv1Voltage == null) {
        break missingId;
      }

      id = R.id.pv2_power;
      TextView pv2Power = ViewBindings.findChildViewById(rootView, id);
      if (pv2Power == null) {
        break missingId;
      }

      id = R.id.pv2_voltage;
      TextView pv2Voltage = ViewBindings.findChildViewById(rootView, id);
      if (pv2Voltage == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view.
      return new ViewUpcsGridVoltageActivePowerChartBinding((GridLayout) rootView, pv1Power,
          pv1Voltage, pv2Power, pv2Voltage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the full "package:id/name" form, so the message shows exactly which
    // view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
