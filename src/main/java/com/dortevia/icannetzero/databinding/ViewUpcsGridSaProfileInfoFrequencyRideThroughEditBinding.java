/*
 * Binds a LinearLayout-rooted editing layout to nine required child views: eight SConfigView
 * fields for the frequency ride through hf1, hf2, lf1 and lf2 frequency and time entries, and one
 * TitleView named as the enable control. Instances come only from bind, reached directly or
 * through either inflate overload. bind hands back a binding only when every child was found.
 * Otherwise it throws a NullPointerException naming the first id, in lookup order, that has no
 * matching child.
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

public final class ViewUpcsGridSaProfileInfoFrequencyRideThroughEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SConfigView frequencyRideThroughHf1Frequency;

  @NonNull
  public final SConfigView frequencyRideThroughHf1Time;

  @NonNull
  public final SConfigView frequencyRideThroughHf2Frequency;

  @NonNull
  public final SConfigView frequencyRideThroughHf2Time;

  @NonNull
  public final SConfigView frequencyRideThroughLf1Frequency;

  @NonNull
  public final SConfigView frequencyRideThroughLf1Time;

  @NonNull
  public final SConfigView frequencyRideThroughLf2Frequency;

  @NonNull
  public final SConfigView frequencyRideThroughLf2Time;

  /**
   * Declared after the eight SConfigView fields and looked up last, so it is checked only once all
   * eight of them were found.
   */
  @NonNull
  public final TitleView highLowFrequencyRideThroughEnable;

  /**
   * Arguments follow the lookup order in bind. Because all nine share two types, swapping a pair
   * of same-typed arguments would still compile but bind views to the wrong fields.
   */
  private ViewUpcsGridSaProfileInfoFrequencyRideThroughEditBinding(@NonNull LinearLayout rootView,
      @NonNull SConfigView frequencyRideThroughHf1Frequency,
      @NonNull SConfigView frequencyRideThroughHf1Time,
      @NonNull SConfigView frequencyRideThroughHf2Frequency,
      @NonNull SConfigView frequencyRideThroughHf2Time,
      @NonNull SConfigView frequencyRideThroughLf1Frequency,
      @NonNull SConfigView frequencyRideThroughLf1Time,
      @NonNull SConfigView frequencyRideThroughLf2Frequency,
      @NonNull SConfigView frequencyRideThroughLf2Time,
      @NonNull TitleView highLowFrequencyRideThroughEnable) {
    this.rootView = rootView;
    this.frequencyRideThroughHf1Frequency = frequencyRideThroughHf1Frequency;
    this.frequencyRideThroughHf1Time = frequencyRideThroughHf1Time;
    this.frequencyRideThroughHf2Frequency = frequencyRideThroughHf2Frequency;
    this.frequencyRideThroughHf2Time = frequencyRideThroughHf2Time;
    this.frequencyRideThroughLf1Frequency = frequencyRideThroughLf1Frequency;
    this.frequencyRideThroughLf1Time = frequencyRideThroughLf1Time;
    this.frequencyRideThroughLf2Frequency = frequencyRideThroughLf2Frequency;
    this.frequencyRideThroughLf2Time = frequencyRideThroughLf2Time;
    this.highLowFrequencyRideThroughEnable = highLowFrequencyRideThroughEnable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Holds the same view that was passed to bind, typed as the LinearLayout it was cast to.
    return rootView;
  }

  @NonNull
  public static ViewUpcsGridSaProfileInfoFrequencyRideThroughEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form for callers that attach the returned root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpcsGridSaProfileInfoFrequencyRideThroughEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps inflate returning the layout's own root instead of the parent. The manual
    // addView then attaches it, and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_upcs_grid_sa_profile_info_frequency_ride_through_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpcsGridSaProfileInfoFrequencyRideThroughEditBinding bind(
      @NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Each step overwrites id before its lookup, so on breaking out id names exactly the view that
    // failed. For example, if frequency_ride_through_lf1_time is absent, the five ids before it
    // were found and the three after it are never searched.
    missingId: {
      id = R.id.frequency_ride_through_hf1_frequency;
      SConfigView frequencyRideThroughHf1Frequency = ViewBindings.findChildViewById(rootView, id);
      if (frequencyRideThroughHf1Frequency == null) {
        break missingId;
      }

      id = R.id.frequency_ride_through_hf1_time;
      SConfigView frequencyRideThroughHf1Time = ViewBindings.findChildViewById(rootView, id);
      if (frequencyRideThroughHf1Time == null) {
        break missingId;
      }

      id = R.id.frequency_ride_through_hf2_frequency;
      SConfigView frequencyRideThroughHf2Frequency = ViewBindings.findChildViewById(rootView, id);
      if (frequencyRideThroughHf2Frequency == null) {
        break missingId;
      }

      id = R.id.frequency_ride_through_hf2_time;
      SConfigView frequencyRideThroughHf2Time = ViewBindings.findChildViewById(rootView, id);
      if (frequencyRideThroughHf2Time == null) {
        break missingId;
      }

      id = R.id.frequency_ride_through_lf1_frequency;
      SConfigView frequencyRideThroughLf1Frequency = ViewBindings.findChildViewById(rootView, id);
      if (frequencyRideThroughLf1Frequency == null) {
        break missingId;
      }

      id = R.id.frequency_ride_through_lf1_time;
      SConfigView frequencyRideThroughLf1Time = ViewBindings.findChildViewById(rootView, id);
      if (frequencyRideThroughLf1Time == null) {
        break missingId;
      }

      id = R.id.frequency_ride_through_lf2_frequency;
      SConfigView frequencyRideThroughLf2Frequency = ViewBindings.findChildViewById(rootView, id);
      if (frequencyRideThroughLf2Frequency == null) {
        break missingId;
      }

      id = R.id.frequency_ride_through_lf2_time;
      SConfigView frequencyRideThroughLf2Time = ViewBindings.findChildViewById(rootView, id);
      if (frequencyRideThroughLf2Time == null) {
        break missingId;
      }

      // The enable view is a TitleView, so this lookup is typed differently from the eight before
      // it. A child with this id but of another type fails with ClassCastException at this
      // assignment.
      id = R.id.high_low_frequency_ride_through_enable;
      TitleView highLowFrequencyRideThroughEnable = ViewBindings.findChildViewById(rootView, id);
      if (highLowFrequencyRideThroughEnable == null) {
        break missingId;
      }

      // Reached only when all nine lookups are non-null; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ViewUpcsGridSaProfileInfoFrequencyRideThroughEditBinding((LinearLayout) rootView,
          frequencyRideThroughHf1Frequency, frequencyRideThroughHf1Time,
          frequencyRideThroughHf2Frequency, frequencyRideThroughHf2Time,
          frequencyRideThroughLf1Frequency, frequencyRideThroughLf1Time,
          frequencyRideThroughLf2Frequency, frequencyRideThroughLf2Time,
          highLowFrequencyRideThroughEnable);
    }
    // The resource name is looked up only on failure, which keeps the success path free of string
    // work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
