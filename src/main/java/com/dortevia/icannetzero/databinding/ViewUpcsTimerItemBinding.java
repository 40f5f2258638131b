/*
 * Binds a ConstraintLayout-rooted layout to five views: three TextViews, a Button and a Switch.
 * The Button and the Switch are held in separate fields. inflate creates the layout and passes its
 * root to bind. bind looks up all five by id in a fixed order before building the immutable
 * binding. Finding none, or only some, raises an exception that names the first id absent.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.icannetzero.R;

public final class ViewUpcsTimerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView timerDaysOfWeekTView;

  @NonNull
  public final TextView timerPowerTView;

  /**
   * A Button is held separately from the Switch below; both are found independently, so the layout
   * must contain each of them under its own id.
   */
  @NonNull
  public final Button timerSwClickBtn;

  /**
   * Declared as the platform Switch class, so the view at this id must be that class or a
   * subclass, or the assignment in bind fails.
   */
  @NonNull
  public final Switch timerSwSwitch;

  @NonNull
  public final TextView timerTimeTView;

  /**
   * Private, so bind is the only place an instance is built; every argument has passed its null
   * check there.
   */
  private ViewUpcsTimerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView timerDaysOfWeekTView, @NonNull TextView timerPowerTView,
      @NonNull Button timerSwClickBtn, @NonNull Switch timerSwSwitch,
      @NonNull TextView timerTimeTView) {
    this.rootView = rootView;
    this.timerDaysOfWeekTView = timerDaysOfWeekTView;
    this.timerPowerTView = timerPowerTView;
    this.timerSwClickBtn = timerSwClickBtn;
    this.timerSwSwitch = timerSwSwitch;
    this.timerTimeTView = timerTimeTView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpcsTimerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpcsTimerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can supply layout params; attaching happens
    // separately, and requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_upcs_timer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpcsTimerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in this order, so when several children are missing only the earliest one
    // checked is reported.
    missingId: {
      id = R.id.timer_daysOfWeek_tView;
      TextView timerDaysOfWeekTView = ViewBindings.findChildViewById(rootView, id);
      if (timerDaysOfWeekTView == null) {
        break missingId;
      }

      id = R.id.timer_power_tView;
      TextView timerPowerTView = ViewBindings.findChildViewById(rootView, id);
      if (timerPowerTView == null) {
        break missingId;
      }

      id = R.id.timer_sw_clickBtn;
      Button timerSwClickBtn = ViewBindings.findChildViewById(rootView, id);
      if (timerSwClickBtn == null) {
        break missingId;
      }

      id = R.id.timer_sw_switch;
      Switch timerSwSwitch = ViewBindings.findChildViewById(rootView, id);
      if (timerSwSwitch == null) {
        break missingId;
      }

      id = R.id.timer_time_tView;
      TextView timerTimeTView = ViewBindings.findChildViewById(rootView, id);
      if (timerTimeTView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type fails here after all lookups
      // have succeeded.
      return new ViewUpcsTimerItemBinding((ConstraintLayout) rootView, timerDaysOfWeekTView,
          timerPowerTView, timerSwClickBtn, timerSwSwitch, timerTimeTView);
    }
    // id still holds the value from the failed lookup, so the exception names that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
