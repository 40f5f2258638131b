/*
 * Binds the activity_ac_coupled layout to typed fields so screen code can reach its nineteen
 * required child views without findViewById. The children form two parallel groups, one with gen-
 * or generator-prefixed IDs and one with load-prefixed IDs, each holding the same kinds of views.
 * A few further views handle loading, type selection and navigation. The inflate overloads create
 * the layout and pass its root to bind. bind resolves every child in a fixed order and either
 * returns a complete binding or throws a NullPointerException naming the first ID it could not
 * find.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.application.customviews.LoadingView;
import com.dortevia.application.customviews.NavView;
import com.dortevia.application.customviews.RxSelectBtnView;
import com.dortevia.application.customviews.SConfigView;
import com.dortevia.application.customviews.TitleView;
import com.dortevia.icannetzero.R;

/**
 * Every field is final and set once by the private constructor, and none is null once bind has
 * returned.
 */
public final class ActivityAcCoupledBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Paired with loadCvCoupled; each group has one coupled SConfigView, a start and a stop
   * SConfigView, a save TextView, two LinearLayouts and a TitleView.
   */
  @NonNull
  public final SConfigView genCvCoupled;

  @NonNull
  public final TextView generatorConfigSaveBtn;

  @NonNull
  public final SConfigView generatorCvACCoupledStartCHGSOC;

  @NonNull
  public final SConfigView generatorCvACCoupledStopCHGSOC;

  @NonNull
  public final LinearLayout generatorLlAcsetting;

  @NonNull
  public final TitleView generatorTlEnable;

  @NonNull
  public final LinearLayout generatorTypePortContent;

  @NonNull
  public final TextView loadConfigSaveBtn;

  @NonNull
  public final SConfigView loadCvACCoupledStartCHGSOC;

  @NonNull
  public final SConfigView loadCvACCoupledStopCHGSOC;

  @NonNull
  public final SConfigView loadCvCoupled;

  @NonNull
  public final LinearLayout loadLlAcsetting;

  @NonNull
  public final TitleView loadTlEnable;

  @NonNull
  public final LinearLayout loadTypePortContent;

  /**
   * Not part of the load group despite the prefix: its ID is loading_view, and there is only one
   * instance.
   */
  @NonNull
  public final LoadingView loadingView;

  /**
   * Custom RxSelectBtnView found under the ID select_type; the title and tips TextViews are
   * separate fields.
   */
  @NonNull
  public final RxSelectBtnView selectType;

  @NonNull
  public final TextView selectTypeTips;

  @NonNull
  public final TextView selectTypeTitle;

  @NonNull
  public final NavView topNav;

  /**
   * Private, so bind is the only way to get an instance and every argument has already been
   * checked for null.
   */
  private ActivityAcCoupledBinding(@NonNull ConstraintLayout rootView,
      @NonNull SConfigView genCvCoupled, @NonNull TextView generatorConfigSaveBtn,
      @NonNull SConfigView generatorCvACCoupledStartCHGSOC,
      @NonNull SConfigView generatorCvACCoupledStopCHGSOC,
      @NonNull LinearLayout generatorLlAcsetting, @NonNull TitleView generatorTlEnable,
      @NonNull LinearLayout generatorTypePortContent, @NonNull TextView loadConfigSaveBtn,
      @NonNull SConfigView loadCvACCoupledStartCHGSOC, @NonNull SConfigView loadCvACCoupledStopCHGSOC,
      @NonNull SConfigView loadCvCoupled, @NonNull LinearLayout loadLlAcsetting,
      @NonNull TitleView loadTlEnable, @NonNull LinearLayout loadTypePortContent,
      @NonNull LoadingView loadingView, @NonNull RxSelectBtnView selectType,
      @NonNull TextView selectTypeTips, @NonNull TextView selectTypeTitle,
      @NonNull NavView topNav) {
    this.rootView = rootView;
    this.genCvCoupled = genCvCoupled;
    this.generatorConfigSaveBtn = generatorConfigSaveBtn;
    this.generatorCvACCoupledStartCHGSOC = generatorCvACCoupledStartCHGSOC;
    this.generatorCvACCoupledStopCHGSOC = generatorCvACCoupledStopCHGSOC;
    this.generatorLlAcsetting = generatorLlAcsetting;
    this.generatorTlEnable = generatorTlEnable;
    this.generatorTypePortContent = generatorTypePortContent;
    this.loadConfigSaveBtn = loadConfigSaveBtn;
    this.loadCvACCoupledStartCHGSOC = loadCvACCoupledStartCHGSOC;
    this.loadCvACCoupledStopCHGSOC = loadCvACCoupledStopCHGSOC;
    this.loadCvCoupled = loadCvCoupled;
    this.loadLlAcsetting = loadLlAcsetting;
    this.loadTlEnable = loadTlEnable;
    this.loadTypePortContent = loadTypePortContent;
    this.loadingView = loadingView;
    this.selectType = selectType;
    this.selectTypeTips = selectTypeTips;
    this.selectTypeTitle = selectTypeTitle;
    this.topNav = topNav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAcCoupledBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add getRoot() to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcCoupledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater so that the returned view is
    // the layout root; with attach set to true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.activity_ac_coupled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcCoupledBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; after a break it identifies the missing view for the
    // error message.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared, so when several views are missing, the
      // one reported is the earliest in this sequence.
      id = R.id.gen_cv_coupled;
      SConfigView genCvCoupled = ViewBindings.findChildViewById(rootView, id);
      if (genCvCoupled == null) {
        break missingId;
      }

      id = R.id.generator_config_save_btn;
      TextView generatorConfigSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (generatorConfigSaveBtn == null) {
        break missingId;
      }

      // The start and stop SConfigViews are looked up separately; if either is absent, the bind
      // stops before the load group is checked.
      id = R.id.generator_cv_ACCoupledStartCHGSOC;
      SConfigView generatorCvACCoupledStartCHGSOC = ViewBindings.findChildViewById(rootView, id);
      if (generatorCvACCoupledStartCHGSOC == null) {
        break missingId;
      }

      id = R.id.generator_cv_ACCoupledStopCHGSOC;
      SConfigView generatorCvACCoupledStopCHGSOC = ViewBindings.findChildViewById(rootView, id);
      if (generatorCvACCoupledStopCHGSOC == null) {
        break missingId;
      }

      id = R.id.generator_ll_acsetting;
      LinearLayout generatorLlAcsetting = ViewBindings.findChildViewById(rootView, id);
      if (generatorLlAcsetting == null) {
        break missingId;
      }

      id = R.id.generator_tl_enable;
      TitleView generatorTlEnable = ViewBindings.findChildViewById(rootView, id);
      if (generatorTlEnable == null) {
        break missingId;
      }

      id = R.id.generator_type_port_content;
      LinearLayout generatorTypePortContent = ViewBindings.findChildViewById(rootView, id);
      if (generatorTypePortContent == null) {
        break missingId;
      }

      // The load group is resolved only after all seven generator-side views have been found.
      id = R.id.load_config_save_btn;
      TextView loadConfigSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (loadConfigSaveBtn == null) {
        break missingId;
      }

      id = R.id.load_cv_ACCoupledStartCHGSOC;
      SConfigView loadCvACCoupledStartCHGSOC = ViewBindings.findChildViewById(rootView, id);
      if (loadCvACCoupledStartCHGSOC == null) {
        break missingId;
      }

      id = R.id.load_cv_ACCoupledStopCHGSOC;
      SConfigView loadCvACCoupledStopCHGSOC = ViewBindings.findChildViewById(rootView, id);
      if (loadCvACCoupledStopCHGSOC == null) {
        break missingId;
      }

      id = R.id.load_cv_coupled;
      SConfigView loadCvCoupled = ViewBindings.findChildViewById(rootView, id);
      if (loadCvCoupled == null) {
        break missingId;
      }

      id = R.id.load_ll_acsetting;
      LinearLayout loadLlAcsetting = ViewBindings.findChildViewById(rootView, id);
      if (loadLlAcsetting == null) {
        break missingId;
      }

      id = R.id.load_tl_enable;
      TitleView loadTlEnable = ViewBindings.findChildViewById(rootView, id);
      if (loadTlEnable == null) {
        break missingId;
      }

      id = R.id.load_type_port_content;
      LinearLayout loadTypePortContent = ViewBindings.findChildViewById(rootView, id);
      if (loadTypePortContent == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.select_type;
      RxSelectBtnView selectType = ViewBindings.findChildViewById(rootView, id);
      if (selectType == null) {
        break missingId;
      }

      id = R.id.select_type_tips;
      TextView selectTypeTips = ViewBindings.findChildViewById(rootView, id);
      if (selectTypeTips == null) {
        break missingId;
      }

      id = R.id.select_type_title;
      TextView selectTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectTypeTitle == null) {
        break missingId;
      }

      // top_nav is the last lookup; reaching the return below means all nineteen views were
      // resolved.
      id = R.id.top_nav;
      NavView topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      // Argument order follows the constructor's parameter list; with six SConfigView and four
      // TextView parameters, a swapped argument would still compile, so keep the two aligned when
      // the layout changes.
      return new ActivityAcCoupledBinding((ConstraintLayout) rootView, genCvCoupled,
          generatorConfigSaveBtn, generatorCvACCoupledStartCHGSOC,
          generatorCvACCoupledStopCHGSOC, generatorLlAcsetting, generatorTlEnable,
          generatorTypePortContent, loadConfigSaveBtn, loadCvACCoupledStartCHGSOC,
          loadCvACCoupledStopCHGSOC, loadCvCoupled, loadLlAcsetting, loadTlEnable,
          loadTypePortContent, loadingView, selectType, selectTypeTips, selectTypeTitle, topNav);
    }
    // getResourceName returns the full package:type/entry form of the ID, so the message ends in,
    // for example, id/load_tl_enable when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
