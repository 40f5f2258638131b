/*
 * Binds a GridLayout-rooted chart layout to six required TextView fields: a rate, start and stop
 * for increase, and the same three for reduction. Callers either inflate through the overloads,
 * which always pass the new root to bind, or call bind directly on an existing root. bind resolves
 * each child by id and constructs the binding only when all six exist. Otherwise it throws with
 * the resource name of the first missing one.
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

public final class ViewUpcsGridSaFrequencyWattChartBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  /**
   * Each public field is final and set once by the private constructor, so it refers to the same
   * view for the binding's lifetime.
   */
  @NonNull
  public final TextView increaseRate;

  @NonNull
  public final TextView increaseStart;

  @NonNull
  public final TextView increaseStop;

  @NonNull
  public final TextView reductionRate;

  @NonNull
  public final TextView reductionStart;

  @NonNull
  public final TextView reductionStop;

  private ViewUpcsGridSaFrequencyWattChartBinding(@NonNull GridLayout rootView,
      @NonNull TextView increaseRate, @NonNull TextView increaseStart,
      @NonNull TextView increaseStop, @NonNull TextView reductionRate,
      @NonNull TextView reductionStart, @NonNull TextView reductionStop) {
    this.rootView = rootView;
    this.increaseRate = increaseRate;
    this.increaseStart = increaseStart;
    this.increaseStop = increaseStop;
    this.reductionRate = reductionRate;
    this.reductionStart = reductionStart;
    this.reductionStop = reductionStop;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    // Returns the same GridLayout reference that bind received, so changes made through it show in
    // the displayed hierarchy.
    return rootView;
  }

  @NonNull
  public static ViewUpcsGridSaFrequencyWattChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpcsGridSaFrequencyWattChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching happens below so that bind always
    // receives the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.view_upcs_grid_sa_frequency_watt_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpcsGridSaFrequencyWattChartBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Checks go increase_rate, increase_start, increase_stop, then reduction_rate,
    // reduction_start, reduction_stop. With only reduction_start absent, id holds reduction_start
    // when the block is left.
    missingId: {
      id = R.id.increase_rate;
      TextView increaseRate = ViewBindings.findChildViewById(rootView, id);
      if (increaseRate == null) {
        break missingId;
      }

      id = R.id.increase_start;
      TextView increaseStart = ViewBindings.findChildViewById(rootView, id);
      if (increaseStart == null) {
        break missingId;
      }

      id = R.id.increase_stop;
      TextView increaseStop = ViewBindings.findChildViewById(rootView, id);
      if (increaseStop == null) {
        break missingId;
      }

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

      return new ViewUpcsGridSaFrequencyWattChartBinding((GridLayout) rootView, increaseRate,
          increaseStart, increaseStop, reductionRate, reductionStart, reductionStop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
