/*
 * Binds the views of the activity_grid_setting layout to typed public fields, so callers reach
 * them without their own lookups. Both inflate overloads inflate the layout and pass the root to
 * bind. bind looks up each required child by ID in a fixed order and builds the instance through
 * the private constructor. Three children are included layouts, held as nested bindings rather
 * than plain views. If any required child is absent, bind throws instead of returning a partial
 * binding, so every field of a returned instance is non-null.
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
import com.dortevia.application.customviews.SConfigView;
import com.dortevia.application.customviews.SendEmailView;
import com.dortevia.application.customviews.TitleView;
import com.dortevia.icannetzero.R;

/**
 * A view binding class for the layout file activity_grid_setting.xml.
 * This class provides direct access to the views in the layout without using findViewById().
 */
public final class ActivityGridSettingBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot as the ViewBinding interface
   * requires; every public field is a view found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DropMenuView cvGridType;

  @NonNull
  public final LinearLayout gcGenOrLoadSelectContainer;

  @NonNull
  public final GridConfigView gcview;

  @NonNull
  public final TitleView gridFrequency;

  @NonNull
  public final TitleView gridPhase;

  @NonNull
  public final TitleView gridSendemailBtn;

  @NonNull
  public final TextView gridSubmitBtn;

  @NonNull
  public final TitleView gridVoltage;

  @NonNull
  public final GridSettingItemChooseView itemChooseView;

  @NonNull
  public final LinearLayout llAc;

  /**
   * Holds a nested binding built from the view with ID ll_california, not that view itself;
   * llCustom and llPrepa below work the same way for their IDs.
   */
  @NonNull
  public final ViewGridSettingContentCaliforniaBinding llCalifornia;

  @NonNull
  public final ViewGridSettingContentCustomBinding llCustom;

  @NonNull
  public final LinearLayout llOtherSet;

  @NonNull
  public final ViewGridSettingContentPrepaBinding llPrepa;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final SendEmailView sendemailview;

  @NonNull
  public final NavView topNav;

  @NonNull
  public final TitleView tvIslandDetectionCmd;

  @NonNull
  public final SConfigView tvvNormal;

  @NonNull
  public final SConfigView tvvPowerFactorSet;

  @NonNull
  public final SConfigView tvvReconnect;

  @NonNull
  public final SConfigView tvvReconnectTime;

  /**
   * Private, so instances come only from bind, which has already checked every argument; each
   * final field is assigned once here and never changes afterward.
   */
  private ActivityGridSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull DropMenuView cvGridType, @NonNull LinearLayout gcGenOrLoadSelectContainer,
      @NonNull GridConfigView gcview, @NonNull TitleView gridFrequency,
      @NonNull TitleView gridPhase, @NonNull TitleView gridSendemailBtn,
      @NonNull TextView gridSubmitBtn, @NonNull TitleView gridVoltage,
      @NonNull GridSettingItemChooseView itemChooseView, @NonNull LinearLayout llAc,
      @NonNull ViewGridSettingContentCaliforniaBinding llCalifornia,
      @NonNull ViewGridSettingContentCustomBinding llCustom, @NonNull LinearLayout llOtherSet,
      @NonNull ViewGridSettingContentPrepaBinding llPrepa, @NonNull LoadingView loadingView,
      @NonNull SendEmailView sendemailview, @NonNull NavView topNav,
      @NonNull TitleView tvIslandDetectionCmd, @NonNull SConfigView tvvNormal,
      @NonNull SConfigView tvvPowerFactorSet, @NonNull SConfigView tvvReconnect,
      @NonNull SConfigView tvvReconnectTime) {
    this.rootView = rootView;
    this.cvGridType = cvGridType;
    this.gcGenOrLoadSelectContainer = gcGenOrLoadSelectContainer;
    this.gcview = gcview;
    this.gridFrequency = gridFrequency;
    this.gridPhase = gridPhase;
    this.gridSendemailBtn = gridSendemailBtn;
    this.gridSubmitBtn = gridSubmitBtn;
    this.gridVoltage = gridVoltage;
    this.itemChooseView = itemChooseView;
    this.llAc = llAc;
    this.llCalifornia = llCalifornia;
    this.llCustom = llCustom;
    this.llOtherSet = llOtherSet;
    this.llPrepa = llPrepa;
    this.loadingView = loadingView;
    this.sendemailview = sendemailview;
    this.topNav = topNav;
    this.tvIslandDetectionCmd = tvIslandDetectionCmd;
    this.tvvNormal = tvvNormal;
    this.tvvPowerFactorSet = tvvPowerFactorSet;
    this.tvvReconnect = tvvReconnect;
    this.tvvReconnectTime = tvvReconnectTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind received, now typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityGridSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no parent-derived layout params
    // and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGridSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it; attaching is
    // left to the addView below, so the root is attached at most once. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_grid_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after any attach, but bind searches only under root, so attaching does not
    // change what it finds.
    return bind(root);
  }

  @NonNull
  public static ActivityGridSettingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported by ID.
    int id;
    // Labelled block: each break skips the return and lands on the throw below, with id still
    // holding the ID whose lookup failed.
    missingId: {
      id = R.id.cv_GridType;
      // findChildViewById searches the views under rootView, not rootView itself, and null means
      // no view with this ID there. Assigning the result to a DropMenuView local casts it, so a
      // view of another class under this ID throws ClassCastException instead of breaking out.
      DropMenuView cvGridType = ViewBindings.findChildViewById(rootView, id);
      if (cvGridType == null) {
        break missingId;
      }

      id = R.id.gc_gen_or_load_select_container;
      LinearLayout gcGenOrLoadSelectContainer = ViewBindings.findChildViewById(rootView, id);
      if (gcGenOrLoadSelectContainer == null) {
        break missingId;
      }

      id = R.id.gcview;
      GridConfigView gcview = ViewBindings.findChildViewById(rootView, id);
      if (gcview == null) {
        break missingId;
      }

      id = R.id.grid_frequency;
      TitleView gridFrequency = ViewBindings.findChildViewById(rootView, id);
      if (gridFrequency == null) {
        break missingId;
      }

      id = R.id.grid_phase;
      TitleView gridPhase = ViewBindings.findChildViewById(rootView, id);
      if (gridPhase == null) {
        break missingId;
      }

      id = R.id.grid_sendemail_btn;
      TitleView gridSendemailBtn = ViewBindings.findChildViewById(rootView, id);
      if (gridSendemailBtn == null) {
        break missingId;
      }

      id = R.id.grid_submit_btn;
      TextView gridSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (gridSubmitBtn == null) {
        break missingId;
      }

      id = R.id.grid_voltage;
      TitleView gridVoltage = ViewBindings.findChildViewById(rootView, id);
      if (gridVoltage == null) {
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

      id = R.id.ll_california;
      // Looked up as a plain View and handed to the nested binding's bind; the resulting binding,
      // not this view, becomes the llCalifornia field.
      View llCalifornia = ViewBindings.findChildViewById(rootView, id);
      if (llCalifornia == null) {
        break missingId;
      }
      ViewGridSettingContentCaliforniaBinding binding_llCalifornia = ViewGridSettingContentCaliforniaBinding.bind(llCalifornia);

      id = R.id.ll_custom;
      View llCustom = ViewBindings.findChildViewById(rootView, id);
      if (llCustom == null) {
        break missingId;
      }
      ViewGridSettingContentCustomBinding binding_llCustom = ViewGridSettingContentCustomBinding.bind(llCustom);

      id = R.id.ll_otherSet;
      LinearLayout llOtherSet = ViewBindings.findChildViewById(rootView, id);
      if (llOtherSet == null) {
        break missingId;
      }

      id = R.id.ll_prepa;
      View llPrepa = ViewBindings.findChildViewById(rootView, id);
      if (llPrepa == null) {
        break missingId;
      }
      ViewGridSettingContentPrepaBinding binding_llPrepa = ViewGridSettingContentPrepaBinding.bind(llPrepa);

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.sendemailview;
      SendEmailView sendemailview = ViewBindings.findChildViewById(rootView, id);
      if (sendemailview == null) {
        break missingId;
      }

      id = R.id.top_nav;
      NavView topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      id = R.id.tv_IslandDetectionCmd;
      TitleView tvIslandDetectionCmd = ViewBindings.findChildViewById(rootView, id);
      if (tvIslandDetectionCmd == null) {
        break missingId;
      }

      id = R.id.tvv_normal;
      SConfigView tvvNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvvNormal == null) {
        break missingId;
      }

      id = R.id.tvv_PowerFactorSet;
      SConfigView tvvPowerFactorSet = ViewBindings.findChildViewById(rootView, id);
      if (tvvPowerFactorSet == null) {
        break missingId;
      }

      id = R.id.tvv_reconnect;
      SConfigView tvvReconnect = ViewBindings.findChildViewById(rootView, id);
      if (tvvReconnect == null) {
        break missingId;
      }

      id = R.id.tvv_ReconnectTime;
      SConfigView tvvReconnectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvvReconnectTime == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeed. The root must be a ConstraintLayout, or this
      // cast throws ClassCastException after all the lookups have run.
      return new ActivityGridSettingBinding((ConstraintLayout) rootView, cvGridType,
          gcGenOrLoadSelectContainer, gcview, gridFrequency, gridPhase, gridSendemailBtn,
          gridSubmitBtn, gridVoltage, itemChooseView, llAc, binding_llCalifornia, binding_llCustom,
          llOtherSet, binding_llPrepa, loadingView, sendemailview, topNav, tvIslandDetectionCmd,
          tvvNormal, tvvPowerFactorSet, tvvReconnect, tvvReconnectTime);
    }
    // Turns the failed ID into its full resource name for the message. For example, if grid_phase
    // is absent, the first four lookups succeed, id is left at R.id.grid_phase, and the message
    // ends with id/grid_phase.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any required view fails here at bind time, rather than leaving a null field
    // to surface later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
