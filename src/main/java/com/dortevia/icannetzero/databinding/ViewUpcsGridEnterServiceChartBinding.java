/*
 * Binds the view_upcs_grid_enter_service_chart layout, a GridLayout root with four TextView cells
 * exposed as public fields. inflate creates the view and passes the root to bind. bind checks the
 * four ids in order and either builds the binding or throws a NullPointerException naming the
 * first id it could not find.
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

public final class ViewUpcsGridEnterServiceChartBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final TextView maxFrequency;

  @NonNull
  public final TextView maxVoltage;

  @NonNull
  public final TextView minFrequency;

  @NonNull
  public final TextView minVoltage;

  /**
   * Private, so instances come only from bind, after all four cells are found.
   */
  private ViewUpcsGridEnterServiceChartBinding(@NonNull GridLayout rootView,
      @NonNull TextView maxFrequency, @NonNull TextView maxVoltage, @NonNull TextView minFrequency,
      @NonNull TextView minVoltage) {
    this.rootView = rootView;
    this.maxFrequency = maxFrequency;
    this.maxVoltage = maxVoltage;
    this.minFrequency = minFrequency;
    this.minVoltage = minVoltage;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpcsGridEnterServiceChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpcsGridEnterServiceChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below so the inflater returns the grid itself rather than
    // the parent.
    View root = inflater.inflate(R.layout.view_upcs_grid_enter_service_chart, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpcsGridEnterServiceChartBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks here with id still set. For example, if max_voltage and min_voltage are
    // both missing, the break happens at max_voltage, the second lookup, and only that id is
    // reported.
    missingId: {
      id = R.id.max_frequency;
      TextView maxFrequency = ViewBindings.findChildViewById(rootView, id);
      if (maxFrequency == null) {
        break missingId;
      }

      id = R.id.max_voltage;
      TextView maxVoltage = ViewBindings.findChildViewById(rootView, id);
      if (maxVoltage == null) {
        break missingId;
      }

      id = R.id.min_frequency;
      TextView minFrequency = ViewBindings.findChildViewById(rootView, id);
      if (minFrequency == null) {
        break missingId;
      }

      id = R.id.min_voltage;
      TextView minVoltage = ViewBindings.findChildViewById(rootView, id);
      if (minVoltage == null) {
        break missingId;
      }

      // The root must be a GridLayout, or this cast throws ClassCastException.
      return new ViewUpcsGridEnterServiceChartBinding((GridLayout) rootView, maxFrequency,
          maxVoltage, minFrequency, minVoltage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
