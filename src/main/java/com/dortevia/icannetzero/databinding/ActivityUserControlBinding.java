/*
 * Holds typed references to the views of the activity_user_control layout, so callers can reach
 * them without their own id lookups. Both inflate overloads build the view tree and pass its root
 * to bind. bind finds each required child by id and stops at the first one that is absent. When
 * all are present, it hands the fourteen views and the root to the private constructor. All fields
 * are final and set once, so a binding always describes the single tree it was built from.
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

import com.dortevia.application.customviews.DropMenuView;
import com.dortevia.application.customviews.LoadingView;
import com.dortevia.application.customviews.NavView;
import com.dortevia.application.customviews.SConfigView;
import com.dortevia.application.customviews.TimeOfUseBasedView;
import com.dortevia.application.customviews.TitleView;
import com.dortevia.icannetzero.R;

public final class ActivityUserControlBinding implements ViewBinding {
  /**
   * Root of the tree, reached only through getRoot(). bind casts it to ConstraintLayout before
   * storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView configSaveBtn;

  @NonNull
  public final SConfigView cvBackupSoc;

  @NonNull
  public final SConfigView cvLowBatterySoc;

  @NonNull
  public final DropMenuView cvModel;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LoadingView loadingView;

  /**
   * The five TitleView fields share one type and differ only by the id each was found under in
   * bind.
   */
  @NonNull
  public final TitleView tlEStopEnable;

  @NonNull
  public final TitleView tlEcplan;

  @NonNull
  public final TitleView tlItc;

  @NonNull
  public final TitleView tlSgip;

  @NonNull
  public final TitleView tlTimer;

  @NonNull
  public final NavView topNav;

  @NonNull
  public final ScrollView viewScrollview;

  @NonNull
  public final TimeOfUseBasedView viewTimeofusebased;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null.
   */
  private ActivityUserControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView configSaveBtn, @NonNull SConfigView cvBackupSoc,
      @NonNull SConfigView cvLowBatterySoc, @NonNull DropMenuView cvModel,
      @NonNull LinearLayout llContainer, @NonNull LoadingView loadingView,
      @NonNull TitleView tlEStopEnable, @NonNull TitleView tlEcplan, @NonNull TitleView tlItc,
      @NonNull TitleView tlSgip, @NonNull TitleView tlTimer, @NonNull NavView topNav,
      @NonNull ScrollView viewScrollview, @NonNull TimeOfUseBasedView viewTimeofusebased) {
    this.rootView = rootView;
    this.configSaveBtn = configSaveBtn;
    this.cvBackupSoc = cvBackupSoc;
    this.cvLowBatterySoc = cvLowBatterySoc;
    this.cvModel = cvModel;
    this.llContainer = llContainer;
    this.loadingView = loadingView;
    this.tlEStopEnable = tlEStopEnable;
    this.tlEcplan = tlEcplan;
    this.tlItc = tlItc;
    this.tlSgip = tlSgip;
    this.tlTimer = tlTimer;
    this.topNav = topNav;
    this.viewScrollview = viewScrollview;
    this.viewTimeofusebased = viewTimeofusebased;
  }

  /**
   * Returns the same root object that bind received, which is what callers show or attach.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Standalone form with no parent. The inflater has no container to take layout params from, and
   * nothing is attached.
   */
  @NonNull
  public static ActivityUserControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false stops it
    // attaching. The root is then added by hand, so bind gets the layout's own root rather than
    // parent.
    View root = inflater.inflate(R.layout.activity_user_control, parent, false);
    // A true value needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ids in the fixed order below. id is reassigned before each lookup, so after a
   * break it holds the id of the view that was absent.
   */
  @NonNull
  public static ActivityUserControlBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // For example, if both cv_model and tl_timer are absent, the break happens at cv_model and
    // only that id is reported. tl_timer would surface on the next attempt once cv_model exists.
    missingId: {
      id = R.id.config_save_btn;
      TextView configSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (configSaveBtn == null) {
        break missingId;
      }

      id = R.id.cv_backupSoc;
      SConfigView cvBackupSoc = ViewBindings.findChildViewById(rootView, id);
      if (cvBackupSoc == null) {
        break missingId;
      }

      id = R.id.cv_LowBatterySoc;
      SConfigView cvLowBatterySoc = ViewBindings.findChildViewById(rootView, id);
      if (cvLowBatterySoc == null) {
        break missingId;
      }

      id = R.id.cv_model;
      DropMenuView cvModel = ViewBindings.findChildViewById(rootView, id);
      if (cvModel == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tl_e_stop_enable;
      TitleView tlEStopEnable = ViewBindings.findChildViewById(rootView, id);
      if (tlEStopEnable == null) {
        break missingId;
      }

      id = R.id.tl_ecplan;
      TitleView tlEcplan = ViewBindings.findChildViewById(rootView, id);
      if (tlEcplan == null) {
        break missingId;
      }

      id = R.id.tl_itc;
      TitleView tlItc = ViewBindings.findChildViewById(rootView, id);
      if (tlItc == null) {
        break missingId;
      }

      id = R.id.tl_sgip;
      TitleView tlSgip = ViewBindings.findChildViewById(rootView, id);
      if (tlSgip == null) {
        break missingId;
      }

      id = R.id.tl_timer;
      TitleView tlTimer = ViewBindings.findChildViewById(rootView, id);
      if (tlTimer == null) {
        break missingId;
      }

      id = R.id.top_nav;
      NavView topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      id = R.id.view_scrollview;
      ScrollView viewScrollview = ViewBindings.findChildViewById(rootView, id);
      if (viewScrollview == null) {
        break missingId;
      }

      id = R.id.view_timeofusebased;
      TimeOfUseBasedView viewTimeofusebased = ViewBindings.findChildViewById(rootView, id);
      if (viewTimeofusebased == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityUserControlBinding((ConstraintLayout) rootView, configSaveBtn,
          cvBackupSoc, cvLowBatterySoc, cvModel, llContainer, loadingView, tlEStopEnable, tlEcplan,
          tlItc, tlSgip, tlTimer, topNav, viewScrollview, viewTimeofusebased);
    }
    // getResourceName turns the numeric id back into its resource name, so the message names the
    // layout entry and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
