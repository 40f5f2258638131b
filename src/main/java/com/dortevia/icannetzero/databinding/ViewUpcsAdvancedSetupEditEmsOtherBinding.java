/*
 * Binds the view_upcs_advanced_setup_edit_ems_other layout to typed, non-null references to its
 * save button, seven settings rows, top navigation bar, scroll view and container. Either inflate
 * overload creates the view tree and passes it to bind. bind looks up each of the eleven required
 * children by id in a fixed order and calls the private constructor only when all are found, so
 * every public field is set on any instance that exists. A missing view ends binding with an
 * exception rather than returning a partly filled object. getRoot returns the ConstraintLayout
 * root, for use as a content view or as a child of another layout.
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
import com.dortevia.application.customviews.TitleView;
import com.dortevia.icannetzero.R;

public final class ViewUpcsAdvancedSetupEditEmsOtherBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private and reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView configSaveBtn;

  @NonNull
  public final TitleView emsOtherExcessSolarToGridEnable;

  @NonNull
  public final TitleView emsOtherGridFirstPriority;

  @NonNull
  public final TitleView emsOtherPcsControlPowerMode;

  /**
   * This is the only row held as an SConfigView, while its six settings siblings are TitleViews,
   * so code using this field works against the SConfigView API.
   */
  @NonNull
  public final SConfigView emsOtherPvInputVoltageUpperLimit;

  @NonNull
  public final TitleView emsOtherPvInsert;

  @NonNull
  public final TitleView emsOtherPvLoadTraceEnable;

  @NonNull
  public final TitleView emsOtherRs485PortDisable;

  @NonNull
  public final NavView topNav;

  @NonNull
  public final LinearLayout viewContainer;

  @NonNull
  public final ScrollView viewScrollview;

  /**
   * Private, so bind is the only way to get an instance; it stores the references without checking
   * them and relies on bind having already rejected nulls.
   */
  private ViewUpcsAdvancedSetupEditEmsOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView configSaveBtn, @NonNull TitleView emsOtherExcessSolarToGridEnable,
      @NonNull TitleView emsOtherGridFirstPriority, @NonNull TitleView emsOtherPcsControlPowerMode,
      @NonNull SConfigView emsOtherPvInputVoltageUpperLimit, @NonNull TitleView emsOtherPvInsert,
      @NonNull TitleView emsOtherPvLoadTraceEnable, @NonNull TitleView emsOtherRs485PortDisable,
      @NonNull NavView topNav, @NonNull LinearLayout viewContainer,
      @NonNull ScrollView viewScrollview) {
    this.rootView = rootView;
    this.configSaveBtn = configSaveBtn;
    this.emsOtherExcessSolarToGridEnable = emsOtherExcessSolarToGridEnable;
    this.emsOtherGridFirstPriority = emsOtherGridFirstPriority;
    this.emsOtherPcsControlPowerMode = emsOtherPcsControlPowerMode;
    this.emsOtherPvInputVoltageUpperLimit = emsOtherPvInputVoltageUpperLimit;
    this.emsOtherPvInsert = emsOtherPvInsert;
    this.emsOtherPvLoadTraceEnable = emsOtherPvLoadTraceEnable;
    this.emsOtherRs485PortDisable = emsOtherRs485PortDisable;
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
  public static ViewUpcsAdvancedSetupEditEmsOtherBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent generates layout params for the root and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpcsAdvancedSetupEditEmsOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply to the root, but attachToRoot is always
    // false; the explicit addView below does any attaching, so the inflated root itself is what
    // bind receives either way.
    View root = inflater.inflate(R.layout.view_upcs_advanced_setup_edit_ems_other, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpcsAdvancedSetupEditEmsOtherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so if several views are missing the exception names the first
      // one in this sequence; for example, with both top_nav and view_scrollview absent it reports
      // top_nav.
      id = R.id.config_save_btn;
      TextView configSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (configSaveBtn == null) {
        break missingId;
      }

      id = R.id.ems_other_excess_solar_to_grid_enable;
      TitleView emsOtherExcessSolarToGridEnable = ViewBindings.findChildViewById(rootView, id);
      if (emsOtherExcessSolarToGridEnable == null) {
        break missingId;
      }

      id = R.id.ems_other_grid_first_priority;
      TitleView emsOtherGridFirstPriority = ViewBindings.findChildViewById(rootView, id);
      if (emsOtherGridFirstPriority == null) {
        break missingId;
      }

      id = R.id.ems_other_pcs_control_power_mode;
      TitleView emsOtherPcsControlPowerMode = ViewBindings.findChildViewById(rootView, id);
      if (emsOtherPcsControlPowerMode == null) {
        break missingId;
      }

      id = R.id.ems_other_pv_input_voltage_upper_limit;
      SConfigView emsOtherPvInputVoltageUpperLimit = ViewBindings.findChildViewById(rootView, id);
      if (emsOtherPvInputVoltageUpperLimit == null) {
        break missingId;
      }

      id = R.id.ems_other_pv_insert;
      TitleView emsOtherPvInsert = ViewBindings.findChildViewById(rootView, id);
      if (emsOtherPvInsert == null) {
        break missingId;
      }

      id = R.id.ems_other_pv_load_trace_enable;
      TitleView emsOtherPvLoadTraceEnable = ViewBindings.findChildViewById(rootView, id);
      if (emsOtherPvLoadTraceEnable == null) {
        break missingId;
      }

      id = R.id.ems_other_rs485_port_disable;
      TitleView emsOtherRs485PortDisable = ViewBindings.findChildViewById(rootView, id);
      if (emsOtherRs485PortDisable == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, and only after all eleven children were found.
      return new ViewUpcsAdvancedSetupEditEmsOtherBinding((ConstraintLayout) rootView, configSaveBtn,
          emsOtherExcessSolarToGridEnable, emsOtherGridFirstPriority,
          emsOtherPcsControlPowerMode, emsOtherPvInputVoltageUpperLimit, emsOtherPvInsert,
          emsOtherPvLoadTraceEnable, emsOtherRs485PortDisable, topNav, viewContainer,
          viewScrollview);
    }
    // Reached only through break, with id still holding the failed lookup; getResourceName turns
    // it into the package:id/name form, so a missing save button gives a message ending in
    // id/config_save_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
