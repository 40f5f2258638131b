/*
 * Binds a short settings layout with six referenced descendants: two SConfigView entries, a save
 * button, top navigation, a container and a scroll view. inflate produces the root and passes it
 * to bind, and bind either returns a fully populated binding or throws for the first missing id.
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
import com.dortevia.application.customviews.SConfigView;
import com.dortevia.icannetzero.R;

public final class ViewUpcsAdvancedSetupEditBmsNormalBinding implements ViewBinding {
  /**
   * Same object bind received, cast to ConstraintLayout; getRoot exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.bcms_bms_max_charger_power, and like the other public fields it is guaranteed
   * non-null by bind's checks before construction.
   */
  @NonNull
  public final SConfigView bcmsBmsMaxChargerPower;

  @NonNull
  public final SConfigView bcmsBmsMaxDisChargerPower;

  @NonNull
  public final TextView configSaveBtn;

  @NonNull
  public final NavView topNav;

  @NonNull
  public final LinearLayout viewContainer;

  @NonNull
  public final ScrollView viewScrollview;

  private ViewUpcsAdvancedSetupEditBmsNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull SConfigView bcmsBmsMaxChargerPower,
      @NonNull SConfigView bcmsBmsMaxDisChargerPower, @NonNull TextView configSaveBtn,
      @NonNull NavView topNav, @NonNull LinearLayout viewContainer,
      @NonNull ScrollView viewScrollview) {
    this.rootView = rootView;
    this.bcmsBmsMaxChargerPower = bcmsBmsMaxChargerPower;
    this.bcmsBmsMaxDisChargerPower = bcmsBmsMaxDisChargerPower;
    this.configSaveBtn = configSaveBtn;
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
  public static ViewUpcsAdvancedSetupEditBmsNormalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpcsAdvancedSetupEditBmsNormalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false; parent only contributes layout
    // params here.
    View root = inflater.inflate(R.layout.view_upcs_advanced_setup_edit_bms_normal, parent, false);
    // Manual attach; parent must be non-null when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpcsAdvancedSetupEditBmsNormalBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id left in "id" for the error message.
    int id;
    // Falling out of this block through a break is the only way to reach the error path.
    missingId: {
      // Lookups run in a fixed order and the first null ends the search, so later missing ids go
      // unreported.
      id = R.id.bcms_bms_max_charger_power;
      SConfigView bcmsBmsMaxChargerPower = ViewBindings.findChildViewById(rootView, id);
      if (bcmsBmsMaxChargerPower == null) {
        break missingId;
      }

      id = R.id.bcms_bms_max_disCharger_power;
      SConfigView bcmsBmsMaxDisChargerPower = ViewBindings.findChildViewById(rootView, id);
      if (bcmsBmsMaxDisChargerPower == null) {
        break missingId;
      }

      id = R.id.config_save_btn;
      TextView configSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (configSaveBtn == null) {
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

      // ClassCastException results here if the root view is not a ConstraintLayout.
      return new ViewUpcsAdvancedSetupEditBmsNormalBinding((ConstraintLayout) rootView,
          bcmsBmsMaxChargerPower, bcmsBmsMaxDisChargerPower, configSaveBtn, topNav, viewContainer,
          viewScrollview);
    }
    // Turns the failed id into its full resource name, such as one ending in
    // id/bcms_bms_max_disCharger_power.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
