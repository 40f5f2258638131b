/*
 * Binds the views of the activity_upcs_configuration layout into final fields, so callers reach
 * them without repeated ID searches. inflate builds the view tree and passes its root to bind.
 * bind searches the root's descendants for twenty required IDs in a fixed order and throws at the
 * first one that is absent; otherwise it builds the instance through the private constructor. Two
 * of the entries, ll_arm and ll_config, are bound again by their own binding classes, and those
 * binding objects are stored instead of the views. getRoot returns the top-level ConstraintLayout.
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

import com.dortevia.application.customviews.ConfigView;
import com.dortevia.application.customviews.DescriptionView;
import com.dortevia.application.customviews.LoadingView;
import com.dortevia.application.customviews.NavView;
import com.dortevia.application.customviews.SConfigView;
import com.dortevia.application.customviews.TitleView;
import com.dortevia.icannetzero.R;

public final class ActivityUpcsConfigurationBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DescriptionView confActNzDescriptionView;

  @NonNull
  public final TextView configSaveBtn;

  @NonNull
  public final TitleView cvAfciCheckSelf;

  @NonNull
  public final TitleView cvAfciEn;

  @NonNull
  public final SConfigView cvAfciThrSet;

  @NonNull
  public final TitleView cvITCEn;

  @NonNull
  public final ConfigView cvOnOff;

  @NonNull
  public final TitleView cvPvInsulationMonitoringEnable;

  @NonNull
  public final TitleView cvRs485En;

  @NonNull
  public final TitleView cvSGIPEn;

  @NonNull
  public final SConfigView cvTransferTime;

  /**
   * Holds the binding built from the ll_arm view, not the view itself. Its views are reached
   * through this object.
   */
  @NonNull
  public final ViewUpcsConfigurationArmconfigBinding llArm;

  /**
   * Like llArm, this holds the binding made by ViewUpcsConfigurationConfigBinding.bind from the
   * ll_config view.
   */
  @NonNull
  public final ViewUpcsConfigurationConfigBinding llConfig;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TitleView tlBmsSleep;

  @NonNull
  public final TitleView tlDSGCHG;

  @NonNull
  public final TitleView tlOldGeneratorPortControl;

  @NonNull
  public final NavView topNav;

  @NonNull
  public final ScrollView viewScrollview;

  private ActivityUpcsConfigurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull DescriptionView confActNzDescriptionView, @NonNull TextView configSaveBtn,
      @NonNull TitleView cvAfciCheckSelf, @NonNull TitleView cvAfciEn,
      @NonNull SConfigView cvAfciThrSet, @NonNull TitleView cvITCEn, @NonNull ConfigView cvOnOff,
      @NonNull TitleView cvPvInsulationMonitoringEnable, @NonNull TitleView cvRs485En,
      @NonNull TitleView cvSGIPEn, @NonNull SConfigView cvTransferTime,
      @NonNull ViewUpcsConfigurationArmconfigBinding llArm,
      @NonNull ViewUpcsConfigurationConfigBinding llConfig, @NonNull LinearLayout llContainer,
      @NonNull LoadingView loadingView, @NonNull TitleView tlBmsSleep,
      @NonNull TitleView tlDSGCHG, @NonNull TitleView tlOldGeneratorPortControl,
      @NonNull NavView topNav, @NonNull ScrollView viewScrollview) {
    this.rootView = rootView;
    this.confActNzDescriptionView = confActNzDescriptionView;
    this.configSaveBtn = configSaveBtn;
    this.cvAfciCheckSelf = cvAfciCheckSelf;
    this.cvAfciEn = cvAfciEn;
    this.cvAfciThrSet = cvAfciThrSet;
    this.cvITCEn = cvITCEn;
    this.cvOnOff = cvOnOff;
    this.cvPvInsulationMonitoringEnable = cvPvInsulationMonitoringEnable;
    this.cvRs485En = cvRs485En;
    this.cvSGIPEn = cvSGIPEn;
    this.cvTransferTime = cvTransferTime;
    this.llArm = llArm;
    this.llConfig = llConfig;
    this.llContainer = llContainer;
    this.loadingView = loadingView;
    this.tlBmsSleep = tlBmsSleep;
    this.tlDSGCHG = tlDSGCHG;
    this.tlOldGeneratorPortControl = tlOldGeneratorPortControl;
    this.topNav = topNav;
    this.viewScrollview = viewScrollview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpcsConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no parent-derived layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpcsConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params for the root. Attaching is done
    // separately below, so the value handed to bind is always the layout root and never the
    // parent.
    View root = inflater.inflate(R.layout.activity_upcs_configuration, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpcsConfigurationBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so after a break it names the view that could not be
    // found.
    int id;
    missingId: {
      id = R.id.conf_act_nz_descriptionView;
      DescriptionView confActNzDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (confActNzDescriptionView == null) {
        break missingId;
      }

      id = R.id.config_save_btn;
      TextView configSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (configSaveBtn == null) {
        break missingId;
      }

      id = R.id.cv_afci_check_self;
      TitleView cvAfciCheckSelf = ViewBindings.findChildViewById(rootView, id);
      if (cvAfciCheckSelf == null) {
        break missingId;
      }

      id = R.id.cv_afci_en;
      TitleView cvAfciEn = ViewBindings.findChildViewById(rootView, id);
      if (cvAfciEn == null) {
        break missingId;
      }

      id = R.id.cv_afci_thr_set;
      SConfigView cvAfciThrSet = ViewBindings.findChildViewById(rootView, id);
      if (cvAfciThrSet == null) {
        break missingId;
      }

      id = R.id.cv_ITC_En;
      TitleView cvITCEn = ViewBindings.findChildViewById(rootView, id);
      if (cvITCEn == null) {
        break missingId;
      }

      id = R.id.cv_OnOff;
      ConfigView cvOnOff = ViewBindings.findChildViewById(rootView, id);
      if (cvOnOff == null) {
        break missingId;
      }

      id = R.id.cv_pv_insulation_Monitoring_enable;
      TitleView cvPvInsulationMonitoringEnable = ViewBindings.findChildViewById(rootView, id);
      if (cvPvInsulationMonitoringEnable == null) {
        break missingId;
      }

      id = R.id.cv_rs485_en;
      TitleView cvRs485En = ViewBindings.findChildViewById(rootView, id);
      if (cvRs485En == null) {
        break missingId;
      }

      id = R.id.cv_SGIP_En;
      TitleView cvSGIPEn = ViewBindings.findChildViewById(rootView, id);
      if (cvSGIPEn == null) {
        break missingId;
      }

      id = R.id.cv_transfer_time;
      SConfigView cvTransferTime = ViewBindings.findChildViewById(rootView, id);
      if (cvTransferTime == null) {
        break missingId;
      }

      id = R.id.ll_arm;
      // The included layout's root is first looked up as a plain View. A null result takes the
      // same missing-view path as any other entry.
      View llArm = ViewBindings.findChildViewById(rootView, id);
      if (llArm == null) {
        break missingId;
      }
      // Runs before ll_config and the later IDs are checked. If a later lookup fails, this nested
      // binding has already been created and is simply discarded by the throw.
      ViewUpcsConfigurationArmconfigBinding binding_llArm = ViewUpcsConfigurationArmconfigBinding.bind(llArm);

      id = R.id.ll_config;
      View llConfig = ViewBindings.findChildViewById(rootView, id);
      if (llConfig == null) {
        break missingId;
      }
      // The same two-step pattern as ll_arm: find the view, then let the matching binding class
      // bind it.
      ViewUpcsConfigurationConfigBinding binding_llConfig = ViewUpcsConfigurationConfigBinding.bind(llConfig);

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

      id = R.id.tl_BmsSleep;
      TitleView tlBmsSleep = ViewBindings.findChildViewById(rootView, id);
      if (tlBmsSleep == null) {
        break missingId;
      }

      id = R.id.tl_DSGCHG;
      TitleView tlDSGCHG = ViewBindings.findChildViewById(rootView, id);
      if (tlDSGCHG == null) {
        break missingId;
      }

      id = R.id.tl_old_generator_port_control;
      TitleView tlOldGeneratorPortControl = ViewBindings.findChildViewById(rootView, id);
      if (tlOldGeneratorPortControl == null) {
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

      // The cast requires the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException. All twenty lookups must have succeeded to reach this point.
      return new ActivityUpcsConfigurationBinding((ConstraintLayout) rootView,
          confActNzDescriptionView, configSaveBtn, cvAfciCheckSelf, cvAfciEn, cvAfciThrSet, cvITCEn,
          cvOnOff, cvPvInsulationMonitoringEnable, cvRs485En, cvSGIPEn, cvTransferTime,
          binding_llArm, binding_llConfig, llContainer, loadingView, tlBmsSleep, tlDSGCHG,
          tlOldGeneratorPortControl, topNav, viewScrollview);
    }
    // Reports only the first missing ID in lookup order. For example, if cv_OnOff and top_nav are
    // both absent, the message names cv_OnOff, because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
