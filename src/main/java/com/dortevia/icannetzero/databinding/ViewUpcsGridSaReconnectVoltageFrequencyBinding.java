/*
 * Binds a GridLayout-rooted layout with four TextView children for maximum and minimum frequency
 * and voltage. Both inflate overloads end in bind, which finds each child by id under the root.
 * bind returns a binding only when all four are present.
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

public final class ViewUpcsGridSaReconnectVoltageFrequencyBinding implements ViewBinding {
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

  private ViewUpcsGridSaReconnectVoltageFrequencyBinding(@NonNull GridLayout rootView,
      @NonNull TextView maxFrequency, @NonNull TextView maxVoltage, @NonNull TextView minFrequency,
      @NonNull TextView minVoltage) {
    // The fields are assigned once here and are final, so the TextViews a caller gets stay the
    // same for the binding's lifetime.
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
  public static ViewUpcsGridSaReconnectVoltageFrequencyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpcsGridSaReconnectVoltageFrequencyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false gives the root layout params for that parent.
    // addView then attaches it only when requested, and this needs a non-null parent.
    View root = inflater.inflate(R.layout.view_upcs_grid_sa_reconnect_voltage_frequency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpcsGridSaReconnectVoltageFrequencyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // The lookup order decides which id is reported. If both max_voltage and min_frequency are
      // missing, id still holds R.id.max_voltage when the block is left, so only that one is
      // named.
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

      // The root is cast to GridLayout to match the getRoot return type, and a different root
      // class throws a ClassCastException.
      return new ViewUpcsGridSaReconnectVoltageFrequencyBinding((GridLayout) rootView, maxFrequency,
          maxVoltage, minFrequency, minVoltage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
