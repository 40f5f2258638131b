/*
 * Binds the views of the activity_engineering layout to typed, final fields, so callers can reach
 * them without doing their own lookups. Callers either use inflate, which builds the view tree
 * from the layout and passes its root to bind, or call bind on a tree they already hold. bind
 * finds each of the twelve child views by id, and the private constructor stores them. A binding
 * is returned only when every view was found, so every public field is non-null.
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

import com.dortevia.application.customviews.GridSettingItemChooseView;
import com.dortevia.application.customviews.LoadingView;
import com.dortevia.application.customviews.NavView;
import com.dortevia.application.customviews.SConfigView;
import com.dortevia.application.customviews.TitleView;
import com.dortevia.icannetzero.R;

public final class ActivityEngineeringBinding implements ViewBinding {
  /**
   * The layout's root, kept private and handed out through getRoot. bind casts the given view to
   * ConstraintLayout, so a root of any other type fails with ClassCastException before this is
   * set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView configSaveBtn;

  @NonNull
  public final TitleView cvAfciEn;

  @NonNull
  public final SConfigView cvGridInputPower;

  @NonNull
  public final SConfigView cvGridOutputPower;

  @NonNull
  public final SConfigView cvGridPower;

  @NonNull
  public final TitleView cvMPPTMode;

  @NonNull
  public final GridSettingItemChooseView itemChooseView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TitleView mARMEn;

  @NonNull
  public final TitleView tlEStopEnable;

  @NonNull
  public final TitleView tlSeamless;

  @NonNull
  public final NavView topNav;

  /**
   * Only bind calls this, and only after all twelve lookups have succeeded, so each argument is
   * the view found for the matching id.
   */
  private ActivityEngineeringBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView configSaveBtn, @NonNull TitleView cvAfciEn,
      @NonNull SConfigView cvGridInputPower, @NonNull SConfigView cvGridOutputPower,
      @NonNull SConfigView cvGridPower, @NonNull TitleView cvMPPTMode,
      @NonNull GridSettingItemChooseView itemChooseView, @NonNull LoadingView loadingView,
      @NonNull TitleView mARMEn, @NonNull TitleView tlEStopEnable, @NonNull TitleView tlSeamless,
      @NonNull NavView topNav) {
    this.rootView = rootView;
    this.configSaveBtn = configSaveBtn;
    this.cvAfciEn = cvAfciEn;
    this.cvGridInputPower = cvGridInputPower;
    this.cvGridOutputPower = cvGridOutputPower;
    this.cvGridPower = cvGridPower;
    this.cvMPPTMode = cvMPPTMode;
    this.itemChooseView = itemChooseView;
    this.loadingView = loadingView;
    this.mARMEn = mARMEn;
    this.tlEStopEnable = tlEStopEnable;
    this.tlSeamless = tlSeamless;
    this.topNav = topNav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root is built detached and its layout_
   * attributes have no parent to resolve against.
   */
  @NonNull
  public static ActivityEngineeringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEngineeringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater uses parent only for layout params.
    // Attaching is done by hand below, and a true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_engineering, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEngineeringBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so when a lookup returns null the break
    // leaves id naming the missing view. For example, if tl_Seamless is absent, the ten lookups
    // before it succeed, id equals R.id.tl_Seamless at the break, and top_nav is never searched.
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

      id = R.id.tl_e_stop_enable;
      TitleView tlEStopEnable = ViewBindings.findChildViewById(rootView, id);
      if (tlEStopEnable == null) {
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

      // Reached only when all twelve lookups returned views.
      return new ActivityEngineeringBinding((ConstraintLayout) rootView, configSaveBtn, cvAfciEn,
          cvGridInputPower, cvGridOutputPower, cvGridPower, cvMPPTMode, itemChooseView, loadingView,
          mARMEn, tlEStopEnable, tlSeamless, topNav);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
