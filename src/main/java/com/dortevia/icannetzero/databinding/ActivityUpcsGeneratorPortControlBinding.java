/*
 * Binds the activity_upcs_generator_port_control layout to typed references for 24 views, held in
 * public final fields that screen code reads once the object exists. Callers either inflate the
 * layout through one of the two inflate methods, both of which end in bind, or pass an already
 * inflated root straight to bind. bind looks up each required view by id in a fixed order and
 * builds the object only when all of them are found. The first missing id aborts with a
 * NullPointerException that names that resource, and the root view itself fills both rootView and
 * main.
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
import com.dortevia.application.customviews.RxSelectBtnView;
import com.dortevia.application.customviews.SConfigView;
import com.dortevia.application.customviews.TitleView;
import com.dortevia.icannetzero.R;

/**
 * Holds every view of ActivityUpcsGeneratorPortNormalBinding plus eight more:
 * advancedGeneratorControl, the six generator* SConfigView fields and llContainer1741Sb; each
 * field is set once in the constructor and never reassigned.
 */
public final class ActivityUpcsGeneratorPortControlBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same root object here and as main, so both fields refer
   * to one ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleView advancedGeneratorControl;

  @NonNull
  public final ScrollView bgContentScrollview;

  @NonNull
  public final TextView cautionMsg;

  @NonNull
  public final SConfigView cvEndsoc;

  @NonNull
  public final TitleView cvGenType;

  @NonNull
  public final SConfigView cvMaxpower;

  @NonNull
  public final SConfigView cvStartsoc;

  @NonNull
  public final TextView genControlTextView;

  @NonNull
  public final RxSelectBtnView genSelectView;

  @NonNull
  public final GridSettingItemChooseView genTypeChooseView;

  @NonNull
  public final SConfigView generatorOverFrequencyPoint;

  @NonNull
  public final SConfigView generatorOverVoltagePoint;

  @NonNull
  public final SConfigView generatorProtectionTime;

  @NonNull
  public final SConfigView generatorReconnectionTime;

  @NonNull
  public final SConfigView generatorUnderFrequencyPoint;

  @NonNull
  public final SConfigView generatorUnderVoltagePoint;

  @NonNull
  public final RxSelectBtnView genstartSelectView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llContainer1741Sb;

  @NonNull
  public final LoadingView loadingView;

  /**
   * Not found by id like the other fields: bind casts the root view itself, so this is the same
   * object as rootView.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final NavView topNav;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Private, so bind is the only caller and every argument has already passed its null check; the
   * parameter order must match the call in bind, and with nine SConfigView parameters of one type
   * a swapped pair would still compile but wire views to the wrong fields.
   */
  private ActivityUpcsGeneratorPortControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleView advancedGeneratorControl, @NonNull ScrollView bgContentScrollview,
      @NonNull TextView cautionMsg, @NonNull SConfigView cvEndsoc, @NonNull TitleView cvGenType,
      @NonNull SConfigView cvMaxpower, @NonNull SConfigView cvStartsoc,
      @NonNull TextView genControlTextView, @NonNull RxSelectBtnView genSelectView,
      @NonNull GridSettingItemChooseView genTypeChooseView,
      @NonNull SConfigView generatorOverFrequencyPoint,
      @NonNull SConfigView generatorOverVoltagePoint, @NonNull SConfigView generatorProtectionTime,
      @NonNull SConfigView generatorReconnectionTime,
      @NonNull SConfigView generatorUnderFrequencyPoint,
      @NonNull SConfigView generatorUnderVoltagePoint,
      @NonNull RxSelectBtnView genstartSelectView, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llContainer1741Sb, @NonNull LoadingView loadingView,
      @NonNull ConstraintLayout main, @NonNull TextView submitBtn, @NonNull NavView topNav,
      @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.advancedGeneratorControl = advancedGeneratorControl;
    this.bgContentScrollview = bgContentScrollview;
    this.cautionMsg = cautionMsg;
    this.cvEndsoc = cvEndsoc;
    this.cvGenType = cvGenType;
    this.cvMaxpower = cvMaxpower;
    this.cvStartsoc = cvStartsoc;
    this.genControlTextView = genControlTextView;
    this.genSelectView = genSelectView;
    this.genTypeChooseView = genTypeChooseView;
    this.generatorOverFrequencyPoint = generatorOverFrequencyPoint;
    this.generatorOverVoltagePoint = generatorOverVoltagePoint;
    this.generatorProtectionTime = generatorProtectionTime;
    this.generatorReconnectionTime = generatorReconnectionTime;
    this.generatorUnderFrequencyPoint = generatorUnderFrequencyPoint;
    this.generatorUnderVoltagePoint = generatorUnderVoltagePoint;
    this.genstartSelectView = genstartSelectView;
    this.llContainer = llContainer;
    this.llContainer1741Sb = llContainer1741Sb;
    this.loadingView = loadingView;
    this.main = main;
    this.submitBtn = submitBtn;
    this.topNav = topNav;
    this.tvSubtitle = tvSubtitle;
  }

  /**
   * Returns the top-level layout, which the caller must attach itself when the binding was
   * inflated without attachToParent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout parameters for the root from its layout_
   * attributes, and nothing is attached; the caller adds getRoot() where needed.
   */
  @NonNull
  public static ActivityUpcsGeneratorPortControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout parameters; attachToParent true with a
   * null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static ActivityUpcsGeneratorPortControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_upcs_generator_port_control, parent, false);
    // Adding by hand instead of inflating with attachToRoot true keeps root pointing at the
    // inflated layout rather than the parent, which is the view bind must search and store.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a root that is a ConstraintLayout containing all 23 looked-up ids; each call searches
   * the tree again and returns a new instance.
   */
  @NonNull
  public static ActivityUpcsGeneratorPortControlBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // The labeled block is a single failure exit: a break leaves it with id still set to the
    // lookup that failed, and success returns from inside it, so the code after the block runs
    // only on a miss.
    missingId: {
      id = R.id.advanced_generator_control;
      TitleView advancedGeneratorControl = ViewBindings.findChildViewById(rootView, id);
      if (advancedGeneratorControl == null) {
        break missingId;
      }

      id = R.id.bg_content_scrollview;
      ScrollView bgContentScrollview = ViewBindings.findChildViewById(rootView, id);
      if (bgContentScrollview == null) {
        break missingId;
      }

      id = R.id.caution_msg;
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

      id = R.id.gen_type_chooseView;
      GridSettingItemChooseView genTypeChooseView = ViewBindings.findChildViewById(rootView, id);
      if (genTypeChooseView == null) {
        break missingId;
      }

      id = R.id.generator_over_frequency_point;
      SConfigView generatorOverFrequencyPoint = ViewBindings.findChildViewById(rootView, id);
      if (generatorOverFrequencyPoint == null) {
        break missingId;
      }

      id = R.id.generator_over_voltage_point;
      SConfigView generatorOverVoltagePoint = ViewBindings.findChildViewById(rootView, id);
      if (generatorOverVoltagePoint == null) {
        break missingId;
      }

      id = R.id.generator_protection_time;
      SConfigView generatorProtectionTime = ViewBindings.findChildViewById(rootView, id);
      if (generatorProtectionTime == null) {
        break missingId;
      }

      id = R.id.generator_reconnection_time;
      SConfigView generatorReconnectionTime = ViewBindings.findChildViewById(rootView, id);
      if (generatorReconnectionTime == null) {
        break missingId;
      }

      id = R.id.generator_under_frequency_point;
      SConfigView generatorUnderFrequencyPoint = ViewBindings.findChildViewById(rootView, id);
      if (generatorUnderFrequencyPoint == null) {
        break missingId;
      }

      id = R.id.generator_under_voltage_point;
      SConfigView generatorUnderVoltagePoint = ViewBindings.findChildViewById(rootView, id);
      if (generatorUnderVoltagePoint == null) {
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

      id = R.id.ll_container_1741Sb;
      LinearLayout llContainer1741Sb = ViewBindings.findChildViewById(rootView, id);
      if (llContainer1741Sb == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this throws ClassCastException after loading_view
      // is found but before submit_btn, top_nav and tv_subtitle are checked.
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

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // rootView is cast again and stored twice, once as rootView and once as main, beside the 23
      // views found by id.
      return new ActivityUpcsGeneratorPortControlBinding((ConstraintLayout) rootView,
          advancedGeneratorControl, bgContentScrollview, cautionMsg, cvEndsoc, cvGenType,
          cvMaxpower, cvStartsoc, genControlTextView, genSelectView, genTypeChooseView,
          generatorOverFrequencyPoint, generatorOverVoltagePoint, generatorProtectionTime,
          generatorReconnectionTime, generatorUnderFrequencyPoint, generatorUnderVoltagePoint,
          genstartSelectView, llContainer, llContainer1741Sb, loadingView, main, submitBtn, topNav,
          tvSubtitle);
    }
    // Example: if the cv_maxpower lookup returns null, id still holds R.id.cv_maxpower,
    // getResourceName gives a string of the form package:id/cv_maxpower, and the exception message
    // ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
