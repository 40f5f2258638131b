/*
 * Wraps the layout_energy_usage_mark layout, exposing its LinearLayout root and the TextViews with
 * ids tv_date and tv_value0 as final fields. Either inflate overload builds the tree and passes
 * its root to bind. bind looks up both views and throws a NullPointerException naming the first id
 * it cannot find.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.icannetzero.R;

public final class LayoutEnergyUsageMarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvValue0;

  private LayoutEnergyUsageMarkBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvValue0) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvValue0 = tvValue0;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEnergyUsageMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEnergyUsageMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attaching is decided by attachToParent below, so a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_energy_usage_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEnergyUsageMarkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // tv_date is checked first, so if both views are missing the error names tv_date.
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_value0;
      TextView tvValue0 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue0 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here rather than the
      // missing-id error.
      return new LayoutEnergyUsageMarkBinding((LinearLayout) rootView, tvDate, tvValue0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
