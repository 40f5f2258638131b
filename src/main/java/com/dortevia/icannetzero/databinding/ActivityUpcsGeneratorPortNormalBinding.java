/*
 * Binds the activity_upcs_generator_port_normal layout to typed references for 16 views. These are
 * the ids of ActivityUpcsGeneratorPortControlBinding without advancedGeneratorControl, the six
 * generator* SConfigView fields and llContainer1741Sb. The two inflate methods both end in bind,
 * which resolves 15 ids in a fixed order and casts the root to get main. It either returns a
 * binding with every field filled or throws a NullPointerException naming the first missing id.
 * Nothing is cached, so each bind call searches the tree again and makes a new instance.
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
 * Field names match the corresponding fields of ActivityUpcsGeneratorPortControlBinding, but the
 * two classes share no type beyond ViewBinding, so code using both must handle each class on its
 * own.
 */
public final class ActivityUpcsGeneratorPortNormalBinding implements ViewBinding {
  /**
   * Same object as main; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
  public final RxSelectBtnView genstartSelectView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LoadingView loadingView;

  /**
   * Obtained by casting the root, not by an id lookup.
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
   * Only bind calls this, after every lookup has succeeded; the order must match the call in bind,
   * where four TextView, three SConfigView and two RxSelectBtnView parameters share types, so a
   * swap would compile unnoticed.
   */
  private ActivityUpcsGeneratorPortNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView bgContentScrollview, @NonNull TextView cautionMsg,
      @NonNull SConfigView cvEndsoc, @NonNull TitleView cvGenType, @NonNull SConfigView cvMaxpower,
      @NonNull SConfigView cvStartsoc, @NonNull TextView genControlTextView,
      @NonNull RxSelectBtnView genSelectView, @NonNull GridSettingItemChooseView genTypeChooseView,
      @NonNull RxSelectBtnView genstartSelectView, @NonNull LinearLayout llContainer,
      @NonNull LoadingView loadingView, @NonNull ConstraintLayout main, @NonNull TextView submitBtn,
      @NonNull NavView topNav, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.bgContentScrollview = bgContentScrollview;
    this.cautionMsg = cautionMsg;
    this.cvEndsoc = cvEndsoc;
    this.cvGenType = cvGenType;
    this.cvMaxpower = cvMaxpower;
    this.cvStartsoc = cvStartsoc;
    this.genControlTextView = genControlTextView;
    this.genSelectView = genSelectView;
    this.genTypeChooseView = genTypeChooseView;
    this.genstartSelectView = genstartSelectView;
    this.llContainer = llContainer;
    this.loadingView = loadingView;
    this.main = main;
    this.submitBtn = submitBtn;
    this.topNav = topNav;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout parameters for the root from its layout_
   * attributes; the caller attaches getRoot() itself.
   */
  @NonNull
  public static ActivityUpcsGeneratorPortNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, so the returned view is the layout root
   * and not the parent; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityUpcsGeneratorPortNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_upcs_generator_port_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first null lookup ends the search: with caution_msg absent, bind stops right after
   * bg_content_scrollview succeeds, id holds R.id.caution_msg, and later views such as cv_endsoc
   * are never searched.
   */
  @NonNull
  public static ActivityUpcsGeneratorPortNormalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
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

      // A root that is not a ConstraintLayout throws ClassCastException here, after loading_view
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

      return new ActivityUpcsGeneratorPortNormalBinding((ConstraintLayout) rootView,
          bgContentScrollview, cautionMsg, cvEndsoc, cvGenType, cvMaxpower, cvStartsoc,
          genControlTextView, genSelectView, genTypeChooseView, genstartSelectView, llContainer,
          loadingView, main, submitBtn, topNav, tvSubtitle);
    }
    // getResourceName turns the int id into a package:type/name string, so the message names the
    // layout id, for example ending in id/tv_subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
