/*
 * Binds the activity_upcs_generator_port_control_sub layout to seven view references: a scroll
 * view, two TitleView rows, a LinearLayout container, a submit TextView, a NavView and the root
 * ConstraintLayout itself. Both inflate methods lead into bind, which resolves six ids in order
 * and throws a NullPointerException naming the first one that is absent.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.application.customviews.NavView;
import com.dortevia.application.customviews.TitleView;
import com.dortevia.icannetzero.R;

/**
 * Unlike the other two bindings in this package, it has no LoadingView, SConfigView or subtitle
 * fields, so its layout needs only six ids.
 */
public final class ActivityUpcsGeneratorPortControlSubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView bgContentScrollview;

  @NonNull
  public final TitleView gridConnectionPortGeneratorMode;

  @NonNull
  public final TitleView gridPriorityEnable;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final NavView topNav;

  /**
   * Private; the two TitleView parameters are adjacent and of one type, so swapping
   * gridConnectionPortGeneratorMode and gridPriorityEnable in the call would compile and silently
   * misassign them.
   */
  private ActivityUpcsGeneratorPortControlSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView bgContentScrollview,
      @NonNull TitleView gridConnectionPortGeneratorMode,
      @NonNull TitleView gridPriorityEnable,
      @NonNull LinearLayout llContainer,
      @NonNull ConstraintLayout main,
      @NonNull TextView submitBtn,
      @NonNull NavView topNav) {
    this.rootView = rootView;
    this.bgContentScrollview = bgContentScrollview;
    this.gridConnectionPortGeneratorMode = gridConnectionPortGeneratorMode;
    this.gridPriorityEnable = gridPriorityEnable;
    this.llContainer = llContainer;
    this.main = main;
    this.submitBtn = submitBtn;
    this.topNav = topNav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpcsGeneratorPortControlSubBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws at addView; a given parent is used by the
   * inflater only for layout parameters, because attachToRoot is always false.
   */
  @NonNull
  public static ActivityUpcsGeneratorPortControlSubBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_upcs_generator_port_control_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the root to ConstraintLayout after the ll_container lookup and before submit_btn, so a
   * root of another type fails with ClassCastException rather than with the missing-view
   * exception.
   */
  @NonNull
  public static ActivityUpcsGeneratorPortControlSubBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.bg_content_scrollview;
      ScrollView bgContentScrollview = ViewBindings.findChildViewById(rootView, id);
      if (bgContentScrollview == null) {
        break missingId;
      }

      id = R.id.grid_connection_port_generator_mode;
      TitleView gridConnectionPortGeneratorMode = ViewBindings.findChildViewById(rootView, id);
      if (gridConnectionPortGeneratorMode == null) {
        break missingId;
      }

      id = R.id.grid_priority_enable;
      TitleView gridPriorityEnable = ViewBindings.findChildViewById(rootView, id);
      if (gridPriorityEnable == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.submit_btn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.top_nav;
      NavView topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      return new ActivityUpcsGeneratorPortControlSubBinding((ConstraintLayout) rootView,
          bgContentScrollview, gridConnectionPortGeneratorMode, gridPriorityEnable, llContainer,
          main, submitBtn, topNav);
    }
    // Reached only through a break, so id names the lookup that failed; for example, a missing
    // R.id.grid_priority_enable gives a message ending in id/grid_priority_enable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
