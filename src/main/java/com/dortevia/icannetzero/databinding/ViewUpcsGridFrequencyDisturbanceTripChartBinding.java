/*
 * Gives typed access to the eight TextViews of the layout
 * view_upcs_grid_frequency_disturbance_trip_chart, which has a GridLayout root. The views are
 * grouped under of1, of2, uf1 and uf2, and each group has a frequency view and a time view. Either
 * inflate overload ends in bind. bind checks the views in a fixed order and either returns a
 * binding with every field set or throws, naming the first ID that is absent.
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
 * Instances hold only references to views; they keep no text or values of their own.
 */
public final class ViewUpcsGridFrequencyDisturbanceTripChartBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  /**
   * The fields come in frequency/time pairs for each of of1, of2, uf1 and uf2, and bind is the
   * only place that sets them.
   */
  @NonNull
  public final TextView of1Frequency;

  @NonNull
  public final TextView of1Time;

  @NonNull
  public final TextView of2Frequency;

  @NonNull
  public final TextView of2Time;

  @NonNull
  public final TextView uf1Frequency;

  @NonNull
  public final TextView uf1Time;

  @NonNull
  public final TextView uf2Frequency;

  @NonNull
  public final TextView uf2Time;

  /**
   * Private, so all eight TextViews reach it already checked for null by bind.
   */
  private ViewUpcsGridFrequencyDisturbanceTripChartBinding(@NonNull GridLayout rootView,
      @NonNull TextView of1Frequency, @NonNull TextView of1Time, @NonNull TextView of2Frequency,
      @NonNull TextView of2Time, @NonNull TextView uf1Frequency, @NonNull TextView uf1Time,
      @NonNull TextView uf2Frequency, @NonNull TextView uf2Time) {
    this.rootView = rootView;
    this.of1Frequency = of1Frequency;
    this.of1Time = of1Time;
    this.of2Frequency = of2Frequency;
    this.of2Time = of2Time;
    this.uf1Frequency = uf1Frequency;
    this.uf1Time = uf1Time;
    this.uf2Frequency = uf2Frequency;
    this.uf2Time = uf2Time;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpcsGridFrequencyDisturbanceTripChartBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpcsGridFrequencyDisturbanceTripChartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the GridLayout root and not the
    // parent, which keeps bind's cast valid.
    View root = inflater.inflate(R.layout.view_upcs_grid_frequency_disturbance_trip_chart, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpcsGridFrequencyDisturbanceTripChartBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Example: if of1_frequency and of1_time are found but of2_frequency is not, id holds
    // of2_frequency at the break, the five remaining lookups are skipped, and the message ends in
    // id/of2_frequency.
    missingId: {
      id = R.id.of1_frequency;
      TextView of1Frequency = ViewBindings.findChildViewById(rootView, id);
      if (of1Frequency == null) {
        break missingId;
      }

      id = R.id.of1_time;
      TextView of1Time = ViewBindings.findChildViewById(rootView, id);
      if (of1Time == null) {
        break missingId;
      }

      id = R.id.of2_frequency;
      TextView of2Frequency = ViewBindings.findChildViewById(rootView, id);
      if (of2Frequency == null) {
        break missingId;
      }

      id = R.id.of2_time;
      TextView of2Time = ViewBindings.findChildViewById(rootView, id);
      if (of2Time == null) {
        break missingId;
      }

      id = R.id.uf1_frequency;
      TextView uf1Frequency = ViewBindings.findChildViewById(rootView, id);
      if (uf1Frequency == null) {
        break missingId;
      }

      id = R.id.uf1_time;
      TextView uf1Time = ViewBindings.findChildViewById(rootView, id);
      if (uf1Time == null) {
        break missingId;
      }

      id = R.id.uf2_frequency;
      TextView uf2Frequency = ViewBindings.findChildViewById(rootView, id);
      if (uf2Frequency == null) {
        break missingId;
      }

      id = R.id.uf2_time;
      TextView uf2Time = ViewBindings.findChildViewById(rootView, id);
      if (uf2Time == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a GridLayout, even when all eight
      // children exist.
      return new ViewUpcsGridFrequencyDisturbanceTripChartBinding((GridLayout) rootView,
          of1Frequency, of1Time, of2Frequency, of2Time, uf1Frequency, uf1Time, uf2Frequency,
          uf2Time);
    }
    // Only a failed lookup reaches here; id still holds the resource that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
