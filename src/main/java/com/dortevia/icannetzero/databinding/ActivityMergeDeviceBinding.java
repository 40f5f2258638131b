/*
 * Collects typed references to the twenty views of the merge-device layout so that screen code can
 * use them directly. The views are four GridSettingItemChooseView, six TitleView, five TextView,
 * two LinearLayout, plus a LoadingView, a NavView and a ScrollView. Both inflate overloads build
 * the hierarchy and hand its root to bind. bind finds each view by id in a fixed order and only
 * builds the object once all twenty are present. Otherwise it throws, naming the first id it could
 * not find. The fields are final and non-null, so the binding never changes after construction and
 * its members need no null checks.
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

import com.dortevia.application.customviews.GridSettingItemChooseView;
import com.dortevia.application.customviews.LoadingView;
import com.dortevia.application.customviews.NavView;
import com.dortevia.application.customviews.TitleView;
import com.dortevia.icannetzero.R;

public final class ActivityMergeDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridSettingItemChooseView commAddressChooseView;

  @NonNull
  public final GridSettingItemChooseView commModeChooseView;

  @NonNull
  public final TextView configSaveBtn;

  @NonNull
  public final GridSettingItemChooseView controlModeChooseView;

  @NonNull
  public final TitleView cvCommAddress;

  @NonNull
  public final TitleView cvCommModel;

  @NonNull
  public final TitleView cvControlModel;

  @NonNull
  public final TitleView cvTotalQuantity;

  @NonNull
  public final LinearLayout llAc;

  @NonNull
  public final LinearLayout llAcsetting;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TitleView tlEnable;

  @NonNull
  public final TitleView tlSharedBatteryModeEnable;

  @NonNull
  public final NavView topNav;

  @NonNull
  public final TextView topTip;

  @NonNull
  public final GridSettingItemChooseView totalQuantityChooseView;

  @NonNull
  public final TextView tvMergeInfo;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final ScrollView viewScrollview;

  @NonNull
  public final TextView wiringTip;

  /**
   * Private, so instances exist only after bind has found all twenty views. With this many
   * parameters of repeated types, a change to this list must keep the order used in the return
   * statement of bind, because swapping two arguments of the same type would still compile.
   */
  private ActivityMergeDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridSettingItemChooseView commAddressChooseView,
      @NonNull GridSettingItemChooseView commModeChooseView, @NonNull TextView configSaveBtn,
      @NonNull GridSettingItemChooseView controlModeChooseView, @NonNull TitleView cvCommAddress,
      @NonNull TitleView cvCommModel, @NonNull TitleView cvControlModel,
      @NonNull TitleView cvTotalQuantity, @NonNull LinearLayout llAc, @NonNull LinearLayout llAcsetting,
      @NonNull LoadingView loadingView, @NonNull TitleView tlEnable,
      @NonNull TitleView tlSharedBatteryModeEnable, @NonNull NavView topNav,
      @NonNull TextView topTip, @NonNull GridSettingItemChooseView totalQuantityChooseView,
      @NonNull TextView tvMergeInfo, @NonNull TextView tvTip, @NonNull ScrollView viewScrollview,
      @NonNull TextView wiringTip) {
    this.rootView = rootView;
    this.commAddressChooseView = commAddressChooseView;
    this.commModeChooseView = commModeChooseView;
    this.configSaveBtn = configSaveBtn;
    this.controlModeChooseView = controlModeChooseView;
    this.cvCommAddress = cvCommAddress;
    this.cvCommModel = cvCommModel;
    this.cvControlModel = cvControlModel;
    this.cvTotalQuantity = cvTotalQuantity;
    this.llAc = llAc;
    this.llAcsetting = llAcsetting;
    this.loadingView = loadingView;
    this.tlEnable = tlEnable;
    this.tlSharedBatteryModeEnable = tlSharedBatteryModeEnable;
    this.topNav = topNav;
    this.topTip = topTip;
    this.totalQuantityChooseView = totalQuantityChooseView;
    this.tvMergeInfo = tvMergeInfo;
    this.tvTip = tvTip;
    this.viewScrollview = viewScrollview;
    this.wiringTip = wiringTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMergeDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params. This
    // overload fits a root that will be passed to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMergeDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so that root is the
    // layout's top view and not the parent.
    View root = inflater.inflate(R.layout.activity_merge_device, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMergeDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // After any break, id still holds the id that was being looked up, because each assignment
    // happens just before its lookup. The lines after the block rely on that to name the missing
    // view.
    missingId: {
      id = R.id.comm_address_chooseView;
      // The twenty checks follow alphabetical order of id name. If both loading_view and
      // wiring_tip were absent, ten views are found first, the loading_view check breaks out, and
      // the message names loading_view only.
      GridSettingItemChooseView commAddressChooseView = ViewBindings.findChildViewById(rootView, id);
      if (commAddressChooseView == null) {
        break missingId;
      }

      id = R.id.comm_mode_chooseView;
      GridSettingItemChooseView commModeChooseView = ViewBindings.findChildViewById(rootView, id);
      if (commModeChooseView == null) {
        break missingId;
      }

      id = R.id.config_save_btn;
      TextView configSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (configSaveBtn == null) {
        break missingId;
      }

      id = R.id.control_mode_chooseView;
      GridSettingItemChooseView controlModeChooseView = ViewBindings.findChildViewById(rootView, id);
      if (controlModeChooseView == null) {
        break missingId;
      }

      id = R.id.cv_comm_address;
      TitleView cvCommAddress = ViewBindings.findChildViewById(rootView, id);
      if (cvCommAddress == null) {
        break missingId;
      }

      id = R.id.cv_comm_model;
      TitleView cvCommModel = ViewBindings.findChildViewById(rootView, id);
      if (cvCommModel == null) {
        break missingId;
      }

      id = R.id.cv_controlModel;
      TitleView cvControlModel = ViewBindings.findChildViewById(rootView, id);
      if (cvControlModel == null) {
        break missingId;
      }

      id = R.id.cv_total_quantity;
      TitleView cvTotalQuantity = ViewBindings.findChildViewById(rootView, id);
      if (cvTotalQuantity == null) {
        break missingId;
      }

      // ll_ac sorts before ll_acsetting because it is a prefix of it, so if both are missing the
      // error names ll_ac.
      id = R.id.ll_ac;
      LinearLayout llAc = ViewBindings.findChildViewById(rootView, id);
      if (llAc == null) {
        break missingId;
      }

      id = R.id.ll_acsetting;
      LinearLayout llAcsetting = ViewBindings.findChildViewById(rootView, id);
      if (llAcsetting == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tl_enable;
      TitleView tlEnable = ViewBindings.findChildViewById(rootView, id);
      if (tlEnable == null) {
        break missingId;
      }

      id = R.id.tl_shared_battery_mode_enable;
      TitleView tlSharedBatteryModeEnable = ViewBindings.findChildViewById(rootView, id);
      if (tlSharedBatteryModeEnable == null) {
        break missingId;
      }

      // top_nav is the same id name used by the other bindings here. Each bind searches only under
      // its own root, so the shared name does not mix up views between layouts.
      id = R.id.top_nav;
      NavView topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      id = R.id.top_tip;
      TextView topTip = ViewBindings.findChildViewById(rootView, id);
      if (topTip == null) {
        break missingId;
      }

      id = R.id.total_quantity_chooseView;
      GridSettingItemChooseView totalQuantityChooseView = ViewBindings.findChildViewById(rootView, id);
      if (totalQuantityChooseView == null) {
        break missingId;
      }

      id = R.id.tv_mergeInfo;
      TextView tvMergeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMergeInfo == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.view_scrollview;
      ScrollView viewScrollview = ViewBindings.findChildViewById(rootView, id);
      if (viewScrollview == null) {
        break missingId;
      }

      id = R.id.wiring_tip;
      TextView wiringTip = ViewBindings.findChildViewById(rootView, id);
      if (wiringTip == null) {
        break missingId;
      }

      // Casting to ConstraintLayout fails with ClassCastException when bind is handed a root of
      // another type, even after every child lookup has succeeded.
      return new ActivityMergeDeviceBinding((ConstraintLayout) rootView, commAddressChooseView,
          commModeChooseView, configSaveBtn, controlModeChooseView, cvCommAddress, cvCommModel,
          cvControlModel, cvTotalQuantity, llAc, llAcsetting, loadingView, tlEnable,
          tlSharedBatteryModeEnable, topNav, topTip, totalQuantityChooseView, tvMergeInfo, tvTip,
          viewScrollview, wiringTip);
    }
    // Reached only through a break. The integer id is turned into its resource name so that the
    // exception text identifies the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
