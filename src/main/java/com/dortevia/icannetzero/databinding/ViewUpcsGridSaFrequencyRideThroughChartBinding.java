/*
 * Binds a GridLayout-rooted chart layout to eight required TextView fields: four frequency and
 * time pairs named hf1, hf2, lf1 and lf2. The one-argument inflate delegates with no parent, and
 * the three-argument inflate inflates, optionally attaches, then calls bind. bind can also be used
 * on a view inflated elsewhere. It fetches each child in declaration order and returns a fully
 * populated binding or throws, so callers can read any field without null checks.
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

public final class ViewUpcsGridSaFrequencyRideThroughChartBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final TextView hf1Frequency;

  @NonNull
  public final TextView hf1Time;

  @NonNull
  public final TextView hf2Frequency;

  @NonNull
  public final TextView hf2Time;

  @NonNull
  public final TextView lf1Frequency;

  @NonNull
  public final TextView lf1Time;

  @NonNull
  public final TextView lf2Frequency;

  @NonNull
  public final TextView lf2Time;

  /**
   * Private so that instances come only from bind, after every child lookup has succeeded.
   */
  private ViewUpcsGridSaFrequencyRideThroughChartBinding(@NonNull GridLayout rootView,
      @NonNull TextView hf1Frequency, @NonNull TextView hf1Time, @NonNull TextView hf2Frequency,
      @NonNull TextView hf2Time, @NonNull TextView lf1Frequency, @NonNull TextView lf1Time,
      @NonNull TextView lf2Frequency, @NonNull TextView lf2Time) {
    this.rootView = rootView;
    this.hf1Frequency = hf1Frequency;
    this.hf1Time = hf1Time;
    this.hf2Frequency = hf2Frequency;
    this.hf2Time = hf2Time;
    this.lf1Frequency = lf1Frequency;
    this.lf1Time = lf1Time;
    this.lf2Frequency = lf2Frequency;
    this.lf2Time = lf2Time;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpcsGridSaFrequencyRideThroughChartBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent with attach false yields a detached root, which the caller must add to
    // a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpcsGridSaFrequencyRideThroughChartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand below. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_upcs_grid_sa_frequency_ride_through_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpcsGridSaFrequencyRideThroughChartBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Lookups run in the order hf1, hf2, lf1, lf2, with frequency before time, and stop at the
    // first absent id. If both hf1_time and lf2_time are missing, only hf1_time is reported.
    missingId: {
      id = R.id.hf1_frequency;
      TextView hf1Frequency = ViewBindings.findChildViewById(rootView, id);
      if (hf1Frequency == null) {
        break missingId;
      }

      id = R.id.hf1_time;
      TextView hf1Time = ViewBindings.findChildViewById(rootView, id);
      if (hf1Time == null) {
        break missingId;
      }

      id = R.id.hf2_frequency;
      TextView hf2Frequency = ViewBindings.findChildViewById(rootView, id);
      if (hf2Frequency == null) {
        break missingId;
      }

      id = R.id.hf2_time;
      TextView hf2Time = ViewBindings.findChildViewById(rootView, id);
      if (hf2Time == null) {
        break missingId;
      }

      id = R.id.lf1_frequency;
      TextView lf1Frequency = ViewBindings.findChildViewById(rootView, id);
      if (lf1Frequency == null) {
        break missingId;
      }

      id = R.id.lf1_time;
      TextView lf1Time = ViewBindings.findChildViewById(rootView, id);
      if (lf1Time == null) {
        break missingId;
      }

      id = R.id.lf2_frequency;
      TextView lf2Frequency = ViewBindings.findChildViewById(rootView, id);
      if (lf2Frequency == null) {
        break missingId;
      }

      id = R.id.lf2_time;
      TextView lf2Time = ViewBindings.findChildViewById(rootView, id);
      if (lf2Time == null) {
        break missingId;
      }

      // All eight children were found; the cast requires the inflated root to be a GridLayout.
      return new ViewUpcsGridSaFrequencyRideThroughChartBinding((GridLayout) rootView,
          hf1Frequency, hf1Time, hf2Frequency, hf2Time, lf1Frequency, lf1Time, lf2Frequency,
          lf2Time);
    }
    // getResourceName turns the stored integer id into its full resource name for the message. The
    // exception is a NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
