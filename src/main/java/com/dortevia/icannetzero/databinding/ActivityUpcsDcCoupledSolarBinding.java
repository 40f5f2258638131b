/*
 * Binds the views of the activity_upcs_dc_coupled_solar layout into final fields. inflate builds
 * the tree from that layout and passes its root to bind. bind looks up nine required children by
 * ID in a fixed order and throws on the first absent one. It also takes the root itself as the
 * main field, then builds the instance through the private constructor. getRoot and main therefore
 * give back the same ConstraintLayout.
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

public final class ActivityUpcsDcCoupledSolarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView configSaveBtn;

  @NonNull
  public final TitleView cvAfciEn;

  @NonNull
  public final TitleView cvMPPTMode;

  @NonNull
  public final GridSettingItemChooseView itemChooseView;

  @NonNull
  public final LinearLayout llAc;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TitleView mARMEn;

  /**
   * Refers to the same object as rootView. Both are set from the one root passed to bind.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final NavView topNav;

  @NonNull
  public final ScrollView viewScrollview;

  private ActivityUpcsDcCoupledSolarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView configSaveBtn, @NonNull TitleView cvAfciEn, @NonNull TitleView cvMPPTMode,
      @NonNull GridSettingItemChooseView itemChooseView, @NonNull LinearLayout llAc,
      @NonNull LoadingView loadingView, @NonNull TitleView mARMEn,
      @NonNull ConstraintLayout main, @NonNull NavView topNav,
      @NonNull ScrollView viewScrollview) {
    this.rootView = rootView;
    this.configSaveBtn = configSaveBtn;
    this.cvAfciEn = cvAfciEn;
    this.cvMPPTMode = cvMPPTMode;
    this.itemChooseView = itemChooseView;
    this.llAc = llAc;
    this.loadingView = loadingView;
    this.mARMEn = mARMEn;
    this.main = main;
    this.topNav = topNav;
    this.viewScrollview = viewScrollview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpcsDcCoupledSolarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpcsDcCoupledSolarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root. addView below does the
    // attaching only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_upcs_dc_coupled_solar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpcsDcCoupledSolarBinding bind(@NonNull View rootView) {
    // Before each lookup its ID is written here. Breaking out of the labeled block leaves id
    // naming the first view that was not found.
    int id;
    missingId: {
      id = R.id.config_save_btn;
      TextView configSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (configSaveBtn == null) {
        break missingId;
      }

      id = R.id.cv_afci_en;
      TitleView cvAfciEn = ViewBindings.findChildViewById(rootView, id);
      if (cvAfciEn == null) {
        break missingId;
      }

      id = R.id.cv_MPPTMode;
      TitleView cvMPPTMode = ViewBindings.findChildViewById(rootView, id);
      if (cvMPPTMode == null) {
        break missingId;
      }

      id = R.id.item_chooseView;
      GridSettingItemChooseView itemChooseView = ViewBindings.findChildViewById(rootView, id);
      if (itemChooseView == null) {
        break missingId;
      }

      id = R.id.ll_ac;
      LinearLayout llAc = ViewBindings.findChildViewById(rootView, id);
      if (llAc == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.mARM_En;
      TitleView mARMEn = ViewBindings.findChildViewById(rootView, id);
      if (mARMEn == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, because findChildViewById searches only the
      // root's descendants and would not return the root itself. If the root is not a
      // ConstraintLayout, this cast throws ClassCastException before top_nav is checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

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

      // The root is cast a second time for the rootView argument, so it is passed both here and as
      // main.
      return new ActivityUpcsDcCoupledSolarBinding((ConstraintLayout) rootView, configSaveBtn,
          cvAfciEn, cvMPPTMode, itemChooseView, llAc, loadingView, mARMEn, main, topNav,
          viewScrollview);
    }
    // The message carries the full resource name of the missing ID, and only the first failure in
    // lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
