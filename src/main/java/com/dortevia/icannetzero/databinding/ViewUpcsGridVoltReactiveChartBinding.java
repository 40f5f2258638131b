/*
 * View binding for the volt-reactive chart grid, holding eight required TextViews: a reactive cell
 * and a voltage cell for each of vq1 to vq4. inflate builds the layout and passes its root to
 * bind. bind either returns a binding with every cell found or throws, so no field is ever null.
 * The GridLayout root stays private behind getRoot.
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
 * Binds the volt-reactive chart, a GridLayout of TextViews for four voltage/reactive points
 * numbered 1 to 4.
 */
public final class ViewUpcsGridVoltReactiveChartBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  /**
   * For each point, the reactive cell is declared and looked up before its voltage cell, matching
   * the order in bind.
   */
  @NonNull
  public final TextView vq1Reactive;

  @NonNull
  public final TextView vq1Voltage;

  @NonNull
  public final TextView vq2Reactive;

  @NonNull
  public final TextView vq2Voltage;

  @NonNull
  public final TextView vq3Reactive;

  @NonNull
  public final TextView vq3Voltage;

  @NonNull
  public final TextView vq4Reactive;

  @NonNull
  public final TextView vq4Voltage;

  /**
   * The constructor is called only from the end of bind, and its argument order must stay in step
   * with that call. All eight cells are TextViews, so the compiler would not catch a swapped pair.
   */
  private ViewUpcsGridVoltReactiveChartBinding(@NonNull GridLayout rootView,
      @NonNull TextView vq1Reactive, @NonNull TextView vq1Voltage, @NonNull TextView vq2Reactive,
      @NonNull TextView vq2Voltage, @NonNull TextView vq3Reactive, @NonNull TextView vq3Voltage,
      @NonNull TextView vq4Reactive, @NonNull TextView vq4Voltage) {
    this.rootView = rootView;
    this.vq1Reactive = vq1Reactive;
    this.vq1Voltage = vq1Voltage;
    this.vq2Reactive = vq2Reactive;
    this.vq2Voltage = vq2Voltage;
    this.vq3Reactive = vq3Reactive;
    this.vq3Voltage = vq3Voltage;
    this.vq4Reactive = vq4Reactive;
    this.vq4Voltage = vq4Voltage;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    // Returns the root exactly as it was passed to bind, typed as a GridLayout so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static ViewUpcsGridVoltReactiveChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller decides where the grid goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpcsGridVoltReactiveChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView gives the same tree as attaching during
    // inflation, but bind receives the grid itself.
    View root = inflater.inflate(R.layout.view_upcs_grid_volt_reactive_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpcsGridVoltReactiveChartBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // A break leaves id on the lookup that failed, and the code after the block reports that id.
    missingId: {
      id = R.id.vq1_reactive;
      // The first lookup that fails ends the search, and the remaining cells are not checked.
      TextView vq1Reactive = ViewBindings.findChildViewById(rootView, id);
      if (vq1Reactive == null) {
        break missingId;
      }

      id = R.id.vq1_voltage;
      TextView vq1Voltage = ViewBindings.findChildViewById(rootView, id);
      if (vq1Voltage == null) {
        break missingId;
      }

      id = R.id.vq2_reactive;
      TextView vq2Reactive = ViewBindings.findChildViewById(rootView, id);
      if (vq2Reactive == null) {
        break missingId;
      }

      id = R.id.vq2_voltage;
      TextView vq2Voltage = ViewBindings.findChildViewById(rootView, id);
      if (vq2Voltage == null) {
        break missingId;
      }

      id = R.id.vq3_reactive;
      TextView vq3Reactive = ViewBindings.findChildViewById(rootView, id);
      if (vq3Reactive == null) {
        break missingId;
      }

      id = R.id.vq3_voltage;
      TextView vq3Voltage = ViewBindings.findChildViewById(rootView, id);
      if (vq3Voltage == null) {
        break missingId;
      }

      id = R.id.vq4_reactive;
      TextView vq4Reactive = ViewBindings.findChildViewById(rootView, id);
      if (vq4Reactive == null) {
        break missingId;
      }

      id = R.id.vq4_voltage;
      TextView vq4Voltage = ViewBindings.findChildViewById(rootView, id);
      if (vq4Voltage == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views. A root that is not a GridLayout fails
      // this cast with ClassCastException.
      return new ViewUpcsGridVoltReactiveChartBinding((GridLayout) rootView, vq1Reactive,
          vq1Voltage, vq2Reactive, vq2Voltage, vq3Reactive, vq3Voltage, vq4Reactive, vq4Voltage);
    }
    // The NullPointerException carries the full resource name of the missing id and reaches the
    // caller of bind or inflate directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
