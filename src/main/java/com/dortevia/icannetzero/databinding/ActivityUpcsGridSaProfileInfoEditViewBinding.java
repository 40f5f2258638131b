/*
 * Binds the edit screen's layout to typed fields, seven of which are ViewStub placeholders for its
 * sections. inflate builds the tree and hands the root to bind. bind resolves each child by id in
 * field-name order and throws on the first one absent; otherwise the private constructor stores
 * every reference once. The root appears twice, as rootView behind getRoot and as the public main
 * field.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.application.customviews.NavView;
import com.dortevia.icannetzero.R;

public final class ActivityUpcsGridSaProfileInfoEditViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView contentBg;

  /**
   * Refers to the placeholder itself. After ViewStub.inflate the stub is gone from its parent and
   * cannot be inflated again, so the returned view is the one to keep.
   */
  @NonNull
  public final ViewStub frequencyRideThroughStub;

  @NonNull
  public final ViewStub frequencyWattStub;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Same object as rootView; bind casts the root once for this field and again for the rootView
   * parameter.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ViewStub otherSettingsStub;

  @NonNull
  public final ViewStub reconnectVoltageFrequencyStub;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final NavView topNav;

  @NonNull
  public final ViewStub voltVarStub;

  @NonNull
  public final ViewStub voltWattStub;

  @NonNull
  public final ViewStub voltageRideThroughStub;

  /**
   * Parameters follow field-name order. Because seven of them are ViewStub, a reordering mistake
   * compiles silently and swaps which placeholder each field refers to.
   */
  private ActivityUpcsGridSaProfileInfoEditViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView contentBg, @NonNull ViewStub frequencyRideThroughStub,
      @NonNull ViewStub frequencyWattStub, @NonNull LinearLayout llContainer,
      @NonNull ConstraintLayout main, @NonNull ViewStub otherSettingsStub,
      @NonNull ViewStub reconnectVoltageFrequencyStub, @NonNull TextView submitBtn,
      @NonNull NavView topNav, @NonNull ViewStub voltVarStub, @NonNull ViewStub voltWattStub,
      @NonNull ViewStub voltageRideThroughStub) {
    this.rootView = rootView;
    this.contentBg = contentBg;
    this.frequencyRideThroughStub = frequencyRideThroughStub;
    this.frequencyWattStub = frequencyWattStub;
    this.llContainer = llContainer;
    this.main = main;
    this.otherSettingsStub = otherSettingsStub;
    this.reconnectVoltageFrequencyStub = reconnectVoltageFrequencyStub;
    this.submitBtn = submitBtn;
    this.topNav = topNav;
    this.voltVarStub = voltVarStub;
    this.voltWattStub = voltWattStub;
    this.voltageRideThroughStub = voltageRideThroughStub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpcsGridSaProfileInfoEditViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpcsGridSaProfileInfoEditViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here because attachToRoot is false; attaching is done
    // separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_upcs_grid_sa_profile_info_edit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpcsGridSaProfileInfoEditViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break leaves id at the failing lookup. If every view through ll_container is present but
    // other_settings_stub is not, id is R.id.other_settings_stub when the message is built.
    missingId: {
      id = R.id.content_bg;
      ScrollView contentBg = ViewBindings.findChildViewById(rootView, id);
      if (contentBg == null) {
        break missingId;
      }

      id = R.id.frequency_ride_through_stub;
      // The declared ViewStub type drives the cast inside findChildViewById, so a view with this
      // id that is not a ViewStub throws ClassCastException instead of reaching the break.
      ViewStub frequencyRideThroughStub = ViewBindings.findChildViewById(rootView, id);
      if (frequencyRideThroughStub == null) {
        break missingId;
      }

      id = R.id.frequency_watt_stub;
      ViewStub frequencyWattStub = ViewBindings.findChildViewById(rootView, id);
      if (frequencyWattStub == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // Taken from rootView rather than found by id, so it cannot trigger the missing-view path;
      // the cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.other_settings_stub;
      ViewStub otherSettingsStub = ViewBindings.findChildViewById(rootView, id);
      if (otherSettingsStub == null) {
        break missingId;
      }

      id = R.id.reconnect_voltage_frequency_stub;
      ViewStub reconnectVoltageFrequencyStub = ViewBindings.findChildViewById(rootView, id);
      if (reconnectVoltageFrequencyStub == null) {
        break missingId;
      }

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

      id = R.id.volt_var_stub;
      ViewStub voltVarStub = ViewBindings.findChildViewById(rootView, id);
      if (voltVarStub == null) {
        break missingId;
      }

      id = R.id.volt_watt_stub;
      ViewStub voltWattStub = ViewBindings.findChildViewById(rootView, id);
      if (voltWattStub == null) {
        break missingId;
      }

      id = R.id.voltage_ride_through_stub;
      ViewStub voltageRideThroughStub = ViewBindings.findChildViewById(rootView, id);
      if (voltageRideThroughStub == null) {
        break missingId;
      }

      return new ActivityUpcsGridSaProfileInfoEditViewBinding((ConstraintLayout) rootView,
          contentBg, frequencyRideThroughStub, frequencyWattStub, llContainer, main,
          otherSettingsStub, reconnectVoltageFrequencyStub, submitBtn, topNav, voltVarStub,
          voltWattStub, voltageRideThroughStub);
    }
    // getResourceName turns the id left by the break into its full package:type/entry name; this
    // line runs only on that path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
