/*
 * Wraps the activity_new_time_zone layout so callers reach its nine child views through typed
 * final fields instead of repeated id lookups. A caller either inflates the layout with one of the
 * two inflate overloads, which both end in bind, or passes an already inflated root straight to
 * bind. bind resolves each required id in a fixed order and builds the instance only when all nine
 * are found; otherwise it throws, so a constructed binding never holds a null view. The private
 * constructor sets every field once, and nothing reassigns them.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.application.customviews.NavView;
import com.dortevia.application.customviews.NewTimeZoneView;
import com.dortevia.application.customviews.RequestLoadingView;
import com.dortevia.icannetzero.R;

public final class ActivityNewTimeZoneBinding implements ViewBinding {
  /**
   * Root handed to bind and returned by getRoot; bind casts it only after all lookups pass, so a
   * root of another type fails with ClassCastException at that point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView newTimeZoneTitleTextview;

  @NonNull
  public final TextView newTimeZoneTitleZoneTextview;

  @NonNull
  public final RequestLoadingView requestStatusView;

  @NonNull
  public final NewTimeZoneView timezonePickerView;

  @NonNull
  public final NavView topNav;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tzCityTitleTView;

  @NonNull
  public final TextView tzCityValueBtn;

  @NonNull
  public final TextView tzZoneValueBtn;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null; argument order must match the call in bind.
   */
  private ActivityNewTimeZoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView newTimeZoneTitleTextview, @NonNull TextView newTimeZoneTitleZoneTextview,
      @NonNull RequestLoadingView requestStatusView, @NonNull NewTimeZoneView timezonePickerView,
      @NonNull NavView topNav, @NonNull TextView tvSubmit, @NonNull TextView tzCityTitleTView,
      @NonNull TextView tzCityValueBtn, @NonNull TextView tzZoneValueBtn) {
    this.rootView = rootView;
    this.newTimeZoneTitleTextview = newTimeZoneTitleTextview;
    this.newTimeZoneTitleZoneTextview = newTimeZoneTitleZoneTextview;
    this.requestStatusView = requestStatusView;
    this.timezonePickerView = timezonePickerView;
    this.topNav = topNav;
    this.tvSubmit = tvSubmit;
    this.tzCityTitleTView = tzCityTitleTView;
    this.tzCityValueBtn = tzCityValueBtn;
    this.tzZoneValueBtn = tzZoneValueBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewTimeZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and its XML layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewTimeZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent only supplies layout params; the explicit
    // addView does any attaching, and bind then runs on the same root either way.
    View root = inflater.inflate(R.layout.activity_new_time_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewTimeZoneBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Lookups run in this fixed order: if both tv_submit and tz_zone_value_btn are absent, the
      // exception names tv_submit, because it is checked first.
      id = R.id.new_time_zone_title_textview;
      TextView newTimeZoneTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (newTimeZoneTitleTextview == null) {
        break missingId;
      }

      id = R.id.new_time_zone_title_zone_textview;
      TextView newTimeZoneTitleZoneTextview = ViewBindings.findChildViewById(rootView, id);
      if (newTimeZoneTitleZoneTextview == null) {
        break missingId;
      }

      id = R.id.request_status_view;
      RequestLoadingView requestStatusView = ViewBindings.findChildViewById(rootView, id);
      if (requestStatusView == null) {
        break missingId;
      }

      id = R.id.timezone_picker_view;
      NewTimeZoneView timezonePickerView = ViewBindings.findChildViewById(rootView, id);
      if (timezonePickerView == null) {
        break missingId;
      }

      id = R.id.top_nav;
      NavView topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tz_city_title_tView;
      TextView tzCityTitleTView = ViewBindings.findChildViewById(rootView, id);
      if (tzCityTitleTView == null) {
        break missingId;
      }

      id = R.id.tz_city_value_btn;
      TextView tzCityValueBtn = ViewBindings.findChildViewById(rootView, id);
      if (tzCityValueBtn == null) {
        break missingId;
      }

      id = R.id.tz_zone_value_btn;
      TextView tzZoneValueBtn = ViewBindings.findChildViewById(rootView, id);
      if (tzZoneValueBtn == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new ActivityNewTimeZoneBinding((ConstraintLayout) rootView, newTimeZoneTitleTextview,
          newTimeZoneTitleZoneTextview, requestStatusView, timezonePickerView, topNav, tvSubmit,
          tzCityTitleTView, tzCityValueBtn, tzZoneValueBtn);
    }
    // Turns the numeric id left by the failed lookup into a resource name of the form
    // package:type/entry, so the message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
