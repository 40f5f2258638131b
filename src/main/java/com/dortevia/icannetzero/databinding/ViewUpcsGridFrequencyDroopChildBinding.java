/*
 * Gives typed access to the layout view_upcs_grid_frequency_droop_child: seven
 * UpcsTitleValueItemView children under a LinearLayout root. The root is also exposed as
 * frequencyDroopWhole. Either inflate overload feeds the inflated root to bind. bind checks the
 * seven IDs in order and throws on the first one that is missing; otherwise it builds the binding.
 * frequencyDroopWhole is not looked up by ID but taken from the root itself, so it and getRoot()
 * are the same view object.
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

import com.dortevia.application.customviews.UpcsTitleValueItemView;
import com.dortevia.icannetzero.R;

public final class ViewUpcsGridFrequencyDroopChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other item fields, this is set once by bind and never reassigned.
   */
  @NonNull
  public final UpcsTitleValueItemView frequencyDroop;

  @NonNull
  public final UpcsTitleValueItemView frequencyDroopDbOF;

  @NonNull
  public final UpcsTitleValueItemView frequencyDroopDbUF;

  @NonNull
  public final UpcsTitleValueItemView frequencyDroopFrequencyWattEnable;

  @NonNull
  public final UpcsTitleValueItemView frequencyDroopKOF;

  @NonNull
  public final UpcsTitleValueItemView frequencyDroopKUF;

  @NonNull
  public final UpcsTitleValueItemView frequencyDroopOpenLoopResponseTime;

  /**
   * Same object as rootView: bind fills it from the root, not from a lookup, so it can never be
   * the reason bind throws.
   */
  @NonNull
  public final LinearLayout frequencyDroopWhole;

  /**
   * Private, so bind is the only caller; rootView and frequencyDroopWhole arrive as the same
   * object.
   */
  private ViewUpcsGridFrequencyDroopChildBinding(@NonNull LinearLayout rootView,
      @NonNull UpcsTitleValueItemView frequencyDroop,
      @NonNull UpcsTitleValueItemView frequencyDroopDbOF,
      @NonNull UpcsTitleValueItemView frequencyDroopDbUF,
      @NonNull UpcsTitleValueItemView frequencyDroopFrequencyWattEnable,
      @NonNull UpcsTitleValueItemView frequencyDroopKOF,
      @NonNull UpcsTitleValueItemView frequencyDroopKUF,
      @NonNull UpcsTitleValueItemView frequencyDroopOpenLoopResponseTime,
      @NonNull LinearLayout frequencyDroopWhole) {
    this.rootView = rootView;
    this.frequencyDroop = frequencyDroop;
    this.frequencyDroopDbOF = frequencyDroopDbOF;
    this.frequencyDroopDbUF = frequencyDroopDbUF;
    this.frequencyDroopFrequencyWattEnable = frequencyDroopFrequencyWattEnable;
    this.frequencyDroopKOF = frequencyDroopKOF;
    this.frequencyDroopKUF = frequencyDroopKUF;
    this.frequencyDroopOpenLoopResponseTime = frequencyDroopOpenLoopResponseTime;
    this.frequencyDroopWhole = frequencyDroopWhole;
  }

  /**
   * Returns the same LinearLayout that frequencyDroopWhole refers to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpcsGridFrequencyDroopChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpcsGridFrequencyDroopChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the result is the layout root, which bind casts and
    // reuses.
    View root = inflater.inflate(R.layout.view_upcs_grid_frequency_droop_child, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpcsGridFrequencyDroopChildBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Example: if frequency_droop and frequency_droop_dbOF are found but frequency_droop_dbUF is
    // not, id holds frequency_droop_dbUF at the break, and the message names it.
    missingId: {
      id = R.id.frequency_droop;
      UpcsTitleValueItemView frequencyDroop = ViewBindings.findChildViewById(rootView, id);
      if (frequencyDroop == null) {
        break missingId;
      }

      id = R.id.frequency_droop_dbOF;
      UpcsTitleValueItemView frequencyDroopDbOF = ViewBindings.findChildViewById(rootView, id);
      if (frequencyDroopDbOF == null) {
        break missingId;
      }

      id = R.id.frequency_droop_dbUF;
      UpcsTitleValueItemView frequencyDroopDbUF = ViewBindings.findChildViewById(rootView, id);
      if (frequencyDroopDbUF == null) {
        break missingId;
      }

      id = R.id.frequency_droop_frequency_watt_enable;
      UpcsTitleValueItemView frequencyDroopFrequencyWattEnable = ViewBindings.findChildViewById(rootView, id);
      if (frequencyDroopFrequencyWattEnable == null) {
        break missingId;
      }

      id = R.id.frequency_droop_kOF;
      UpcsTitleValueItemView frequencyDroopKOF = ViewBindings.findChildViewById(rootView, id);
      if (frequencyDroopKOF == null) {
        break missingId;
      }

      id = R.id.frequency_droop_kUF;
      UpcsTitleValueItemView frequencyDroopKUF = ViewBindings.findChildViewById(rootView, id);
      if (frequencyDroopKUF == null) {
        break missingId;
      }

      id = R.id.frequency_droop_open_loop_response_time;
      UpcsTitleValueItemView frequencyDroopOpenLoopResponseTime = ViewBindings.findChildViewById(rootView, id);
      if (frequencyDroopOpenLoopResponseTime == null) {
        break missingId;
      }

      // No ID lookup and no null check are needed here, because the root was passed in non-null;
      // it is only cast.
      LinearLayout frequencyDroopWhole = (LinearLayout) rootView;

      // The same cast as the line before; a root that is not a LinearLayout has already failed
      // with ClassCastException on that line.
      return new ViewUpcsGridFrequencyDroopChildBinding((LinearLayout) rootView, frequencyDroop,
          frequencyDroopDbOF, frequencyDroopDbUF, frequencyDroopFrequencyWattEnable,
          frequencyDroopKOF, frequencyDroopKUF, frequencyDroopOpenLoopResponseTime,
          frequencyDroopWhole);
    }
    // Only the seven looked-up items can lead here; id holds the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
