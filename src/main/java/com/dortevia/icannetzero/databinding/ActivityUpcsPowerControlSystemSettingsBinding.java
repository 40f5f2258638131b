/*
 * Gives typed, final references to the views of the activity_upcs_power_control_system_settings
 * layout, so callers skip repeated id lookups. Both inflate overloads build the view tree and pass
 * its root to bind. bind resolves ten required children by id, takes the root itself as main, and
 * only then calls the private constructor. Since bind is the only path to an instance and it
 * throws on any missing child, every public field of a returned binding is non-null.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.application.customviews.LoadingView;
import com.dortevia.application.customviews.NavView;
import com.dortevia.application.customviews.SConfigView;
import com.dortevia.application.customviews.TitleView;
import com.dortevia.icannetzero.R;

/**
 * 功率控制系统设置参数
 *
 */
public final class ActivityUpcsPowerControlSystemSettingsBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the same object as main; kept private and exposed through
   * getRoot to satisfy ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView contentBg;

  @NonNull
  public final SConfigView cvGridInputPower;

  @NonNull
  public final SConfigView cvGridOutputPower;

  @NonNull
  public final SConfigView cvGridPower;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TitleView panelLimitMode;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TitleView tlSeamless;

  @NonNull
  public final NavView topNav;

  @NonNull
  public final SConfigView voltageDropRideThroughTime;

  /**
   * Private so that an instance can come only from bind, after all ten child lookups have
   * succeeded; it stores the references and checks nothing itself.
   */
  private ActivityUpcsPowerControlSystemSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView contentBg, @NonNull SConfigView cvGridInputPower,
      @NonNull SConfigView cvGridOutputPower, @NonNull SConfigView cvGridPower,
      @NonNull LoadingView loadingView, @NonNull ConstraintLayout main,
      @NonNull TitleView panelLimitMode, @NonNull TextView submitBtn,
      @NonNull TitleView tlSeamless, @NonNull NavView topNav,
      @NonNull SConfigView voltageDropRideThroughTime) {
    this.rootView = rootView;
    this.contentBg = contentBg;
    this.cvGridInputPower = cvGridInputPower;
    this.cvGridOutputPower = cvGridOutputPower;
    this.cvGridPower = cvGridPower;
    this.loadingView = loadingView;
    this.main = main;
    this.panelLimitMode = panelLimitMode;
    this.submitBtn = submitBtn;
    this.tlSeamless = tlSeamless;
    this.topNav = topNav;
    this.voltageDropRideThroughTime = voltageDropRideThroughTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpcsPowerControlSystemSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate is told not to attach, so a given parent only supplies layout params during inflation,
   * and attaching is done afterwards with addView. A caller passing attachToParent true must also
   * pass a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static ActivityUpcsPowerControlSystemSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_upcs_power_control_system_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: a missing child ends in a NullPointerException naming that id rather than in a
   * binding with a null field.
   */
  @NonNull
  public static ActivityUpcsPowerControlSystemSettingsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.content_bg;
      // findChildViewById is generic, so a view found under this id but of another class throws
      // ClassCastException at this assignment instead of taking the break.
      ScrollView contentBg = ViewBindings.findChildViewById(rootView, id);
      if (contentBg == null) {
        break missingId;
      }

      id = R.id.cv_gridInputPower;
      SConfigView cvGridInputPower = ViewBindings.findChildViewById(rootView, id);
      if (cvGridInputPower == null) {
        break missingId;
      }

      id = R.id.cv_gridOutputPower;
      SConfigView cvGridOutputPower = ViewBindings.findChildViewById(rootView, id);
      if (cvGridOutputPower == null) {
        break missingId;
      }

      id = R.id.cv_gridPower;
      SConfigView cvGridPower = ViewBindings.findChildViewById(rootView, id);
      if (cvGridPower == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root is not one of its own children, so it is taken by casting rather than by lookup;
      // a root of the wrong type is reported here only if the five lookups above found their
      // views.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.panel_limit_mode;
      TitleView panelLimitMode = ViewBindings.findChildViewById(rootView, id);
      if (panelLimitMode == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.tl_Seamless;
      TitleView tlSeamless = ViewBindings.findChildViewById(rootView, id);
      if (tlSeamless == null) {
        break missingId;
      }

      id = R.id.top_nav;
      NavView topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      id = R.id.voltage_drop_ride_through_time;
      SConfigView voltageDropRideThroughTime = ViewBindings.findChildViewById(rootView, id);
      if (voltageDropRideThroughTime == null) {
        break missingId;
      }

      return new ActivityUpcsPowerControlSystemSettingsBinding((ConstraintLayout) rootView,
          contentBg, cvGridInputPower, cvGridOutputPower, cvGridPower, loadingView, main,
          panelLimitMode, submitBtn, tlSeamless, topNav, voltageDropRideThroughTime);
    }
    // Reached only through a break, while id still holds the id that failed; for example, a layout
    // without top_nav gives a message ending in its full resource name, of the form
    // package:id/top_nav.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
