/*
 * Builds and holds typed references to the views of the activity_upcs_generator layout. inflate
 * creates the view tree from that layout, and bind then looks up each required child by its
 * resource ID. The result is one object with a final field for each of 35 child views plus the
 * root. bind either finds every child or throws, so a constructed binding never has a null field.
 * getRoot returns the root ConstraintLayout, and the public fields give direct access to each
 * child without further findViewById calls.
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

import com.dortevia.application.customviews.DropMenuView;
import com.dortevia.application.customviews.GridConfigView;
import com.dortevia.application.customviews.GridSettingItemChooseView;
import com.dortevia.application.customviews.LoadingView;
import com.dortevia.application.customviews.NavView;
import com.dortevia.application.customviews.RxSelectBtnView;
import com.dortevia.application.customviews.SConfigView;
import com.dortevia.application.customviews.TimeOfUseBasedView;
import com.dortevia.application.customviews.TitleView;
import com.dortevia.icannetzero.R;

/**
 * Every field is final and set once in the constructor, so the binding cannot be repointed at
 * other views. It holds strong references to the views, so keeping a binding alive also keeps its
 * whole view tree in memory.
 */
public final class ActivityUpcsGeneratorBinding implements ViewBinding {
  /**
   * This is the inflated layout root, narrowed to ConstraintLayout by the cast in bind. getRoot
   * returns it, and it is the only view not found through findChildViewById.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is named from its layout ID in camel case, so caution_msg becomes cautionMsg
   * and gc_load_OnGrid_select_view becomes gcLoadOnGridSelectView. Search for the ID in that form
   * to find the matching view in the layout.
   */
  @NonNull
  public final TextView cautionMsg;

  /**
   * cvEndsoc, cvMaxpower, cvStartsoc and the three gcSwitch fields all share the SConfigView type.
   * The compiler therefore cannot tell them apart, and only the ID each was looked up by
   * distinguishes them.
   */
  @NonNull
  public final SConfigView cvEndsoc;

  @NonNull
  public final TitleView cvGenType;

  @NonNull
  public final SConfigView cvMaxpower;

  @NonNull
  public final SConfigView cvStartsoc;

  @NonNull
  public final LinearLayout gcGenContainer;

  @NonNull
  public final LinearLayout gcGenOrLoadSelectContainer;

  @NonNull
  public final GridConfigView gcGridConfigView;

  @NonNull
  public final RxSelectBtnView gcLoadAutoOrManualSelectView;

  @NonNull
  public final LinearLayout gcLoadAutomaticContainer;

  @NonNull
  public final LinearLayout gcLoadContainer;

  @NonNull
  public final TextView gcLoadControlDescTView;

  @NonNull
  public final TextView gcLoadControlTitleTView;

  @NonNull
  public final RxSelectBtnView gcLoadManualStartOrStopSelectView;

  @NonNull
  public final TextView gcLoadOffGridSettingsTextView;

  @NonNull
  public final TitleView gcLoadOnGridEcplanTitleView;

  @NonNull
  public final RxSelectBtnView gcLoadOnGridSelectView;

  @NonNull
  public final TextView gcLoadOnGridSettingsTextView;

  @NonNull
  public final TimeOfUseBasedView gcLoadTimeofusebased;

  @NonNull
  public final SConfigView gcSwitchOffSOCTvView;

  @NonNull
  public final SConfigView gcSwitchOnPVPowerTvView;

  @NonNull
  public final SConfigView gcSwitchOnSocTvView;

  @NonNull
  public final DropMenuView genControlGenOrLoadTypeView;

  @NonNull
  public final TitleView genControlGridOffSwitchView;

  @NonNull
  public final TextView genControlTextView;

  /**
   * genSelectView, genstartSelectView and the three gcLoad select views are all RxSelectBtnView.
   * As with the SConfigView group, a mixed-up argument between them would still compile.
   */
  @NonNull
  public final RxSelectBtnView genSelectView;

  /**
   * The field is typed TextView even though its ID names a button, so a caller gets TextView
   * methods only unless it casts.
   */
  @NonNull
  public final TextView genSubmitBtn;

  @NonNull
  public final GridSettingItemChooseView genTypeChooseView;

  @NonNull
  public final RxSelectBtnView genstartSelectView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TitleView tlDisturb;

  @NonNull
  public final TitleView tlEnable;

  @NonNull
  public final NavView topNav;

  @NonNull
  public final TextView tvSubtitle;

  private ActivityUpcsGeneratorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cautionMsg, @NonNull SConfigView cvEndsoc, @NonNull TitleView cvGenType,
      @NonNull SConfigView cvMaxpower, @NonNull SConfigView cvStartsoc,
      @NonNull LinearLayout gcGenContainer, @NonNull LinearLayout gcGenOrLoadSelectContainer,
      @NonNull GridConfigView gcGridConfigView,
      @NonNull RxSelectBtnView gcLoadAutoOrManualSelectView,
      @NonNull LinearLayout gcLoadAutomaticContainer, @NonNull LinearLayout gcLoadContainer,
      @NonNull TextView gcLoadControlDescTView, @NonNull TextView gcLoadControlTitleTView,
      @NonNull RxSelectBtnView gcLoadManualStartOrStopSelectView,
      @NonNull TextView gcLoadOffGridSettingsTextView,
      @NonNull TitleView gcLoadOnGridEcplanTitleView,
      @NonNull RxSelectBtnView gcLoadOnGridSelectView,
      @NonNull TextView gcLoadOnGridSettingsTextView,
      @NonNull TimeOfUseBasedView gcLoadTimeofusebased, @NonNull SConfigView gcSwitchOffSOCTvView,
      @NonNull SConfigView gcSwitchOnPVPowerTvView, @NonNull SConfigView gcSwitchOnSocTvView,
      @NonNull DropMenuView genControlGenOrLoadTypeView,
      @NonNull TitleView genControlGridOffSwitchView, @NonNull TextView genControlTextView,
      @NonNull RxSelectBtnView genSelectView, @NonNull TextView genSubmitBtn,
      @NonNull GridSettingItemChooseView genTypeChooseView,
      @NonNull RxSelectBtnView genstartSelectView, @NonNull LinearLayout llContainer,
      @NonNull LoadingView loadingView, @NonNull TitleView tlDisturb, @NonNull TitleView tlEnable,
      @NonNull NavView topNav, @NonNull TextView tvSubtitle) {
    // Each assignment copies the parameter of the same name. Because many parameters share a type,
    // swapping two arguments in bind's constructor call would compile but wire the wrong views to
    // these fields.
    this.rootView = rootView;
    this.cautionMsg = cautionMsg;
    this.cvEndsoc = cvEndsoc;
    this.cvGenType = cvGenType;
    this.cvMaxpower = cvMaxpower;
    this.cvStartsoc = cvStartsoc;
    this.gcGenContainer = gcGenContainer;
    this.gcGenOrLoadSelectContainer = gcGenOrLoadSelectContainer;
    this.gcGridConfigView = gcGridConfigView;
    this.gcLoadAutoOrManualSelectView = gcLoadAutoOrManualSelectView;
    this.gcLoadAutomaticContainer = gcLoadAutomaticContainer;
    this.gcLoadContainer = gcLoadContainer;
    this.gcLoadControlDescTView = gcLoadControlDescTView;
    this.gcLoadControlTitleTView = gcLoadControlTitleTView;
    this.gcLoadManualStartOrStopSelectView = gcLoadManualStartOrStopSelectView;
    this.gcLoadOffGridSettingsTextView = gcLoadOffGridSettingsTextView;
    this.gcLoadOnGridEcplanTitleView = gcLoadOnGridEcplanTitleView;
    this.gcLoadOnGridSelectView = gcLoadOnGridSelectView;
    this.gcLoadOnGridSettingsTextView = gcLoadOnGridSettingsTextView;
    this.gcLoadTimeofusebased = gcLoadTimeofusebased;
    this.gcSwitchOffSOCTvView = gcSwitchOffSOCTvView;
    this.gcSwitchOnPVPowerTvView = gcSwitchOnPVPowerTvView;
    this.gcSwitchOnSocTvView = gcSwitchOnSocTvView;
    this.genControlGenOrLoadTypeView = genControlGenOrLoadTypeView;
    this.genControlGridOffSwitchView = genControlGridOffSwitchView;
    this.genControlTextView = genControlTextView;
    this.genSelectView = genSelectView;
    this.genSubmitBtn = genSubmitBtn;
    this.genTypeChooseView = genTypeChooseView;
    this.genstartSelectView = genstartSelectView;
    this.llContainer = llContainer;
    this.loadingView = loadingView;
    this.tlDisturb = tlDisturb;
    this.tlEnable = tlEnable;
    this.topNav = topNav;
    this.tvSubtitle = tvSubtitle;
  }

  /**
   * The ViewBinding interface declares getRoot as returning View; this override narrows it to
   * ConstraintLayout. It returns the same object that bind was given, not a copy or a fresh
   * lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This form passes a null parent with no attaching. With no parent, LayoutInflater cannot build
   * layout parameters for the root, so the root's layout_ attributes are not applied until it is
   * added somewhere.
   */
  @NonNull
  public static ActivityUpcsGeneratorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpcsGeneratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so the inflater returns
    // the layout root itself rather than the parent. A non-null parent still lets the inflater
    // give the root layout parameters of the parent's type.
    View root = inflater.inflate(R.layout.activity_upcs_generator, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException. A null parent is accepted only when attachToParent is false.
    if (attachToParent) {
      // addView appends the root as the last child of parent, using the layout parameters set
      // during inflation.
      parent.addView(root);
    }
    // bind runs after attaching, so if a child is missing the exception is thrown while root is
    // already in parent, and parent keeps it.
    return bind(root);
  }

  @NonNull
  public static ActivityUpcsGeneratorBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, the code below still knows
    // which lookup failed and can name it in the error.
    int id;
    // The labeled block acts as a forward goto. Each failed lookup breaks out of it and skips the
    // return, and the block can only be left through a break because it ends in a return.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so the error names only one ID.
      // For example, if both cv_endsoc and tv_subtitle are absent, the message names cv_endsoc.
      id = R.id.caution_msg;
      // findChildViewById searches the views below rootView, not rootView itself. The result is
      // cast to the declared type at this assignment, so a view of another type under this ID
      // throws ClassCastException here rather than being reported as missing.
      TextView cautionMsg = ViewBindings.findChildViewById(rootView, id);
      if (cautionMsg == null) {
        break missingId;
      }

      id = R.id.cv_endsoc;
      SConfigView cvEndsoc = ViewBindings.findChildViewById(rootView, id);
      if (cvEndsoc == null) {
        break missingId;
      }

      id = R.id.cv_GenType;
      TitleView cvGenType = ViewBindings.findChildViewById(rootView, id);
      if (cvGenType == null) {
        break missingId;
      }

      id = R.id.cv_maxpower;
      SConfigView cvMaxpower = ViewBindings.findChildViewById(rootView, id);
      if (cvMaxpower == null) {
        break missingId;
      }

      id = R.id.cv_startsoc;
      SConfigView cvStartsoc = ViewBindings.findChildViewById(rootView, id);
      if (cvStartsoc == null) {
        break missingId;
      }

      id = R.id.gc_gen_container;
      LinearLayout gcGenContainer = ViewBindings.findChildViewById(rootView, id);
      if (gcGenContainer == null) {
        break missingId;
      }

      id = R.id.gc_gen_or_load_select_container;
      LinearLayout gcGenOrLoadSelectContainer = ViewBindings.findChildViewById(rootView, id);
      if (gcGenOrLoadSelectContainer == null) {
        break missingId;
      }

      id = R.id.gc_GridConfigView;
      GridConfigView gcGridConfigView = ViewBindings.findChildViewById(rootView, id);
      if (gcGridConfigView == null) {
        break missingId;
      }

      id = R.id.gc_load_autoOrManual_selectView;
      RxSelectBtnView gcLoadAutoOrManualSelectView = ViewBindings.findChildViewById(rootView, id);
      if (gcLoadAutoOrManualSelectView == null) {
        break missingId;
      }

      id = R.id.gc_load_automatic_container;
      LinearLayout gcLoadAutomaticContainer = ViewBindings.findChildViewById(rootView, id);
      if (gcLoadAutomaticContainer == null) {
        break missingId;
      }

      id = R.id.gc_load_container;
      LinearLayout gcLoadContainer = ViewBindings.findChildViewById(rootView, id);
      if (gcLoadContainer == null) {
        break missingId;
      }

      id = R.id.gc_load_control_desc_tView;
      TextView gcLoadControlDescTView = ViewBindings.findChildViewById(rootView, id);
      if (gcLoadControlDescTView == null) {
        break missingId;
      }

      id = R.id.gc_load_control_title_tView;
      TextView gcLoadControlTitleTView = ViewBindings.findChildViewById(rootView, id);
      if (gcLoadControlTitleTView == null) {
        break missingId;
      }

      id = R.id.gc_load_manualStartOrStop_selectView;
      RxSelectBtnView gcLoadManualStartOrStopSelectView = ViewBindings.findChildViewById(rootView, id);
      if (gcLoadManualStartOrStopSelectView == null) {
        break missingId;
      }

      id = R.id.gc_load_OffGridSettings_textView;
      TextView gcLoadOffGridSettingsTextView = ViewBindings.findChildViewById(rootView, id);
      if (gcLoadOffGridSettingsTextView == null) {
        break missingId;
      }

      id = R.id.gc_load_onGrid_ecplan_titleView;
      TitleView gcLoadOnGridEcplanTitleView = ViewBindings.findChildViewById(rootView, id);
      if (gcLoadOnGridEcplanTitleView == null) {
        break missingId;
      }

      id = R.id.gc_load_OnGrid_select_view;
      RxSelectBtnView gcLoadOnGridSelectView = ViewBindings.findChildViewById(rootView, id);
      if (gcLoadOnGridSelectView == null) {
        break missingId;
      }

      id = R.id.gc_load_OnGridSettings_textView;
      TextView gcLoadOnGridSettingsTextView = ViewBindings.findChildViewById(rootView, id);
      if (gcLoadOnGridSettingsTextView == null) {
        break missingId;
      }

      id = R.id.gc_load_timeofusebased;
      TimeOfUseBasedView gcLoadTimeofusebased = ViewBindings.findChildViewById(rootView, id);
      if (gcLoadTimeofusebased == null) {
        break missingId;
      }

      id = R.id.gc_switchOffSOC_tvView;
      SConfigView gcSwitchOffSOCTvView = ViewBindings.findChildViewById(rootView, id);
      if (gcSwitchOffSOCTvView == null) {
        break missingId;
      }

      id = R.id.gc_switchOnPVPower_tvView;
      SConfigView gcSwitchOnPVPowerTvView = ViewBindings.findChildViewById(rootView, id);
      if (gcSwitchOnPVPowerTvView == null) {
        break missingId;
      }

      id = R.id.gc_switchOnSoc_tvView;
      SConfigView gcSwitchOnSocTvView = ViewBindings.findChildViewById(rootView, id);
      if (gcSwitchOnSocTvView == null) {
        break missingId;
      }

      id = R.id.gen_control_gen_or_load_type_view;
      DropMenuView genControlGenOrLoadTypeView = ViewBindings.findChildViewById(rootView, id);
      if (genControlGenOrLoadTypeView == null) {
        break missingId;
      }

      id = R.id.gen_control_grid_off_switch_view;
      TitleView genControlGridOffSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (genControlGridOffSwitchView == null) {
        break missingId;
      }

      id = R.id.gen_control_textView;
      TextView genControlTextView = ViewBindings.findChildViewById(rootView, id);
      if (genControlTextView == null) {
        break missingId;
      }

      id = R.id.gen_select_view;
      RxSelectBtnView genSelectView = ViewBindings.findChildViewById(rootView, id);
      if (genSelectView == null) {
        break missingId;
      }

      id = R.id.gen_submit_btn;
      TextView genSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (genSubmitBtn == null) {
        break missingId;
      }

      id = R.id.gen_type_chooseView;
      GridSettingItemChooseView genTypeChooseView = ViewBindings.findChildViewById(rootView, id);
      if (genTypeChooseView == null) {
        break missingId;
      }

      id = R.id.genstart_select_view;
      RxSelectBtnView genstartSelectView = ViewBindings.findChildViewById(rootView, id);
      if (genstartSelectView == null) {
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

      id = R.id.tl_disturb;
      TitleView tlDisturb = ViewBindings.findChildViewById(rootView, id);
      if (tlDisturb == null) {
        break missingId;
      }

      id = R.id.tl_enable;
      TitleView tlEnable = ViewBindings.findChildViewById(rootView, id);
      if (tlEnable == null) {
        break missingId;
      }

      id = R.id.top_nav;
      NavView topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // The root is cast only after all 35 lookups succeed. A layout whose root is not a
      // ConstraintLayout therefore fails here with ClassCastException, not with the missing-view
      // error.
      return new ActivityUpcsGeneratorBinding((ConstraintLayout) rootView, cautionMsg, cvEndsoc,
          cvGenType, cvMaxpower, cvStartsoc, gcGenContainer, gcGenOrLoadSelectContainer,
          gcGridConfigView, gcLoadAutoOrManualSelectView, gcLoadAutomaticContainer, gcLoadContainer,
          gcLoadControlDescTView, gcLoadControlTitleTView, gcLoadManualStartOrStopSelectView,
          gcLoadOffGridSettingsTextView, gcLoadOnGridEcplanTitleView, gcLoadOnGridSelectView,
          gcLoadOnGridSettingsTextView, gcLoadTimeofusebased, gcSwitchOffSOCTvView,
          gcSwitchOnPVPowerTvView, gcSwitchOnSocTvView, genControlGenOrLoadTypeView,
          genControlGridOffSwitchView, genControlTextView, genSelectView, genSubmitBtn,
          genTypeChooseView, genstartSelectView, llContainer, loadingView, tlDisturb, tlEnable,
          topNav, tvSubtitle);
    }
    // Execution reaches this line only through a break, when id holds the failed lookup.
    // getResourceName turns the numeric ID into its full resource name, in the form
    // package:id/name, such as the name ending in id/tv_subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is an unchecked NullPointerException, so it passes up through inflate to the
    // caller without being declared. The message joins the fixed prefix and the resource name with
    // concat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
