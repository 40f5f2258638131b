/*
 * Binds the frequency disturbance trip edit layout, whose LinearLayout root holds eight
 * SConfigView fields and one TitleView. The eight SConfigView fields come in four groups, Of1,
 * Of2, Uf1 and Uf2, each with a ClearingTime field and a Frequency field. inflate creates the
 * layout and hands its root to bind. bind checks nine ids in sequence and builds the binding only
 * when none is missing. Any caller that adds a field to the layout must extend the lookup chain,
 * the constructor and the field list together, or the new view stays unbound.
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
import com.dortevia.application.customviews.TitleView;
import com.dortevia.icannetzero.R;

public final class ViewUpcsGridIeeeSbProfileInfoFrequencyDisturbanceTripEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The eight SConfigView fields follow one naming scheme: group, then ClearingTime or Frequency.
   * Only frequencySetting breaks the pattern and is a different view type.
   */
  @NonNull
  public final SConfigView frequencyDisturbanceTripOf1ClearingTime;

  @NonNull
  public final SConfigView frequencyDisturbanceTripOf1Frequency;

  @NonNull
  public final SConfigView frequencyDisturbanceTripOf2ClearingTime;

  @NonNull
  public final SConfigView frequencyDisturbanceTripOf2Frequency;

  @NonNull
  public final SConfigView frequencyDisturbanceTripUf1ClearingTime;

  @NonNull
  public final SConfigView frequencyDisturbanceTripUf1Frequency;

  @NonNull
  public final SConfigView frequencyDisturbanceTripUf2ClearingTime;

  @NonNull
  public final SConfigView frequencyDisturbanceTripUf2Frequency;

  @NonNull
  public final TitleView frequencySetting;

  /**
   * Private. bind is the only caller and passes the nine views in the same order as the parameters
   * listed here. Two SConfigView arguments swapped in the call would still compile, so the order
   * must be kept by hand.
   */
  private ViewUpcsGridIeeeSbProfileInfoFrequencyDisturbanceTripEditBinding(
      @NonNull LinearLayout rootView,
      @NonNull SConfigView frequencyDisturbanceTripOf1ClearingTime,
      @NonNull SConfigView frequencyDisturbanceTripOf1Frequency,
      @NonNull SConfigView frequencyDisturbanceTripOf2ClearingTime,
      @NonNull SConfigView frequencyDisturbanceTripOf2Frequency,
      @NonNull SConfigView frequencyDisturbanceTripUf1ClearingTime,
      @NonNull SConfigView frequencyDisturbanceTripUf1Frequency,
      @NonNull SConfigView frequencyDisturbanceTripUf2ClearingTime,
      @NonNull SConfigView frequencyDisturbanceTripUf2Frequency,
      @NonNull TitleView frequencySetting) {
    this.rootView = rootView;
    this.frequencyDisturbanceTripOf1ClearingTime = frequencyDisturbanceTripOf1ClearingTime;
    this.frequencyDisturbanceTripOf1Frequency = frequencyDisturbanceTripOf1Frequency;
    this.frequencyDisturbanceTripOf2ClearingTime = frequencyDisturbanceTripOf2ClearingTime;
    this.frequencyDisturbanceTripOf2Frequency = frequencyDisturbanceTripOf2Frequency;
    this.frequencyDisturbanceTripUf1ClearingTime = frequencyDisturbanceTripUf1ClearingTime;
    this.frequencyDisturbanceTripUf1Frequency = frequencyDisturbanceTripUf1Frequency;
    this.frequencyDisturbanceTripUf2ClearingTime = frequencyDisturbanceTripUf2ClearingTime;
    this.frequencyDisturbanceTripUf2Frequency = frequencyDisturbanceTripUf2Frequency;
    this.frequencySetting = frequencySetting;
  }

  /**
   * Returns the same LinearLayout that bind received, narrowed from View by the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpcsGridIeeeSbProfileInfoFrequencyDisturbanceTripEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with no attaching gives a free-standing root that the caller must place in a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpcsGridIeeeSbProfileInfoFrequencyDisturbanceTripEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. Attaching only happens through addView when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_upcs_grid_ieee_sb_profile_info_frequency_disturbance_trip_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpcsGridIeeeSbProfileInfoFrequencyDisturbanceTripEditBinding bind(
      @NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order of1, of2, uf1, uf2, each clearing time before frequency, then
    // frequency_setting. If only frequency_setting is absent, all eight SConfigView lookups
    // succeed first, and the exception names frequency_setting.
    missingId: {
      id = R.id.frequency_disturbance_trip_of1_clearing_time;
      SConfigView frequencyDisturbanceTripOf1ClearingTime = ViewBindings.findChildViewById(rootView, id);
      if (frequencyDisturbanceTripOf1ClearingTime == null) {
        break missingId;
      }

      id = R.id.frequency_disturbance_trip_of1_frequency;
      SConfigView frequencyDisturbanceTripOf1Frequency = ViewBindings.findChildViewById(rootView, id);
      if (frequencyDisturbanceTripOf1Frequency == null) {
        break missingId;
      }

      id = R.id.frequency_disturbance_trip_of2_clearing_time;
      SConfigView frequencyDisturbanceTripOf2ClearingTime = ViewBindings.findChildViewById(rootView, id);
      if (frequencyDisturbanceTripOf2ClearingTime == null) {
        break missingId;
      }

      id = R.id.frequency_disturbance_trip_of2_frequency;
      SConfigView frequencyDisturbanceTripOf2Frequency = ViewBindings.findChildViewById(rootView, id);
      if (frequencyDisturbanceTripOf2Frequency == null) {
        break missingId;
      }

      id = R.id.frequency_disturbance_trip_uf1_clearing_time;
      SConfigView frequencyDisturbanceTripUf1ClearingTime = ViewBindings.findChildViewById(rootView, id);
      if (frequencyDisturbanceTripUf1ClearingTime == null) {
        break missingId;
      }

      id = R.id.frequency_disturbance_trip_uf1_frequency;
      SConfigView frequencyDisturbanceTripUf1Frequency = ViewBindings.findChildViewById(rootView, id);
      if (frequencyDisturbanceTripUf1Frequency == null) {
        break missingId;
      }

      id = R.id.frequency_disturbance_trip_uf2_clearing_time;
      SConfigView frequencyDisturbanceTripUf2ClearingTime = ViewBindings.findChildViewById(rootView, id);
      if (frequencyDisturbanceTripUf2ClearingTime == null) {
        break missingId;
      }

      id = R.id.frequency_disturbance_trip_uf2_frequency;
      SConfigView frequencyDisturbanceTripUf2Frequency = ViewBindings.findChildViewById(rootView, id);
      if (frequencyDisturbanceTripUf2Frequency == null) {
        break missingId;
      }

      // The one TitleView lookup comes last. A wrong view type under this id surfaces as a
      // ClassCastException at the assignment, not as the missing-view exception.
      id = R.id.frequency_setting;
      TitleView frequencySetting = ViewBindings.findChildViewById(rootView, id);
      if (frequencySetting == null) {
        break missingId;
      }

      // Only runs once all nine references are non-null. The cast fails if the inflated root is
      // not a LinearLayout.
      return new ViewUpcsGridIeeeSbProfileInfoFrequencyDisturbanceTripEditBinding((LinearLayout) rootView,
          frequencyDisturbanceTripOf1ClearingTime, frequencyDisturbanceTripOf1Frequency,
          frequencyDisturbanceTripOf2ClearingTime, frequencyDisturbanceTripOf2Frequency,
          frequencyDisturbanceTripUf1ClearingTime, frequencyDisturbanceTripUf1Frequency,
          frequencyDisturbanceTripUf2ClearingTime, frequencyDisturbanceTripUf2Frequency,
          frequencySetting);
    }
    // The failing id is turned into its full resource name, of the form package:id/entry, so the
    // exception text identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
