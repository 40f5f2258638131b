/*
 * Binds a GridLayout root with three TextViews: reduction_rate, reduction_start and
 * reduction_stop. inflate builds the tree and passes it to bind, which requires all three ids to
 * resolve before it builds the binding.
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

public final class ViewUpcsGridSaVoltWattChartBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final TextView reductionRate;

  @NonNull
  public final TextView reductionStart;

  @NonNull
  public final TextView reductionStop;

  private ViewUpcsGridSaVoltWattChartBinding(@NonNull GridLayout rootView,
      @NonNull TextView reductionRate, @NonNull TextView reductionStart,
      @NonNull TextView reductionStop) {
    this.rootView = rootView;
    this.reductionRate = reductionRate;
    this.reductionStart = reductionStart;
    this.reductionStop = reductionStop;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpcsGridSaVoltWattChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpcsGridSaVoltWattChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. addView attaches the root afterwards when
    // attachToParent is true, and throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.view_upcs_grid_sa_volt_watt_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpcsGridSaVoltWattChartBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break leaves the failing id in place. If
      // reduction_rate is missing, none of the later lookups run.
      id = R.id.reduction_rate;
      TextView reductionRate = ViewBindings.findChildViewById(rootView, id);
      if (reductionRate == null) {
        break missingId;
      }

      id = R.id.reduction_start;
      TextView reductionStart = ViewBindings.findChildViewById(rootView, id);
      if (reductionStart == null) {
        break missingId;
      }

      id = R.id.reduction_stop;
      TextView reductionStop = ViewBindings.findChildViewById(rootView, id);
      if (reductionStop == null) {
        break missingId;
      }

      // The cast to GridLayout assumes the layout's root is one. Otherwise a ClassCastException
      // follows the successful child lookups.
      return new ViewUpcsGridSaVoltWattChartBinding((GridLayout) rootView, reductionRate,
          reductionStart, reductionStop);
    }
    // The name comes from the view's resources in the form package:id/entry. For example, it ends
    // in id/reduction_stop when that view is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
