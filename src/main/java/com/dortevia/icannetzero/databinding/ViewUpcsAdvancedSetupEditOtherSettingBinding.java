/*
 * Binds the view_upcs_advanced_setup_edit_other_setting layout to typed references for its save
 * button, one on/off command row, top navigation bar, scroll view and container. inflate creates
 * the tree and hands it to bind. bind must find all five children by id before the private
 * constructor runs, so no instance ever holds a null field. If a child is absent, bind throws an
 * exception naming that child's id.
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

import com.dortevia.application.customviews.NavView;
import com.dortevia.application.customviews.TitleView;
import com.dortevia.icannetzero.R;

public final class ViewUpcsAdvancedSetupEditOtherSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView configSaveBtn;

  @NonNull
  public final TitleView otherSettingOnOffCmd;

  @NonNull
  public final NavView topNav;

  @NonNull
  public final LinearLayout viewContainer;

  @NonNull
  public final ScrollView viewScrollview;

  /**
   * Only bind calls this, and only after every lookup has succeeded.
   */
  private ViewUpcsAdvancedSetupEditOtherSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView configSaveBtn, @NonNull TitleView otherSettingOnOffCmd,
      @NonNull NavView topNav, @NonNull LinearLayout viewContainer,
      @NonNull ScrollView viewScrollview) {
    this.rootView = rootView;
    this.configSaveBtn = configSaveBtn;
    this.otherSettingOnOffCmd = otherSettingOnOffCmd;
    this.topNav = topNav;
    this.viewContainer = viewContainer;
    this.viewScrollview = viewScrollview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpcsAdvancedSetupEditOtherSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpcsAdvancedSetupEditOtherSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but the view is not attached here; attaching happens below
    // only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.view_upcs_advanced_setup_edit_other_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpcsAdvancedSetupEditOtherSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.config_save_btn;
      TextView configSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (configSaveBtn == null) {
        break missingId;
      }

      // This id keeps its mixed case, so a missing row is reported by a name ending in
      // id/other_setting_onOffCmd.
      id = R.id.other_setting_onOffCmd;
      TitleView otherSettingOnOffCmd = ViewBindings.findChildViewById(rootView, id);
      if (otherSettingOnOffCmd == null) {
        break missingId;
      }

      id = R.id.top_nav;
      NavView topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      id = R.id.view_container;
      LinearLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      id = R.id.view_scrollview;
      ScrollView viewScrollview = ViewBindings.findChildViewById(rootView, id);
      if (viewScrollview == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and it is checked only after all five lookups
      // pass.
      return new ViewUpcsAdvancedSetupEditOtherSettingBinding((ConstraintLayout) rootView,
          configSaveBtn, otherSettingOnOffCmd, topNav, viewContainer, viewScrollview);
    }
    // id still holds the lookup that broke out of the block, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
