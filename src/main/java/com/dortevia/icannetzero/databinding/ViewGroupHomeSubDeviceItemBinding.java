/*
 * Turns the view_group_home_sub_device_item layout into one object whose final fields hold its
 * named child views, so callers reach those views without repeated id lookups. Callers start with
 * one of the inflate overloads, which build the view tree from the layout resource and hand its
 * root to bind. bind can also be called directly on a root that already exists. bind looks up each
 * required child in a fixed order and builds the object only once all of them are found, so a
 * built instance never holds a null field. The first absent child stops the work and is named in a
 * NullPointerException.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.icannetzero.R;

public final class ViewGroupHomeSubDeviceItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached only through getRoot; bind fills it with
   * the same view it searched, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout boxContentBg;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final TextView deviceInfoActionButton;

  @NonNull
  public final TextView generatorFrequency;

  /**
   * Typed as plain View rather than a subclass, so bind accepts any view class under
   * generator_item_view_bg; the grid, home and solar backgrounds are typed the same way.
   */
  @NonNull
  public final View generatorItemViewBg;

  @NonNull
  public final ImageView generatorItemViewBgIcon;

  @NonNull
  public final TextView generatorPower;

  @NonNull
  public final TextView generatorVoltage;

  @NonNull
  public final TextView gridFrequency;

  @NonNull
  public final View gridItemViewBg;

  @NonNull
  public final ImageView gridItemViewBgIcon;

  @NonNull
  public final TextView gridPower;

  @NonNull
  public final TextView gridVoltage;

  @NonNull
  public final TextView groupDeviceName;

  @NonNull
  public final TextView groupDeviceSocCode;

  @NonNull
  public final TextView homeFrequency;

  @NonNull
  public final View homeItemViewBg;

  @NonNull
  public final ImageView homeItemViewBgIcon;

  @NonNull
  public final TextView homePower;

  @NonNull
  public final TextView homeVoltage;

  @NonNull
  public final TextView pv1Power;

  @NonNull
  public final TextView pv1Voltage;

  @NonNull
  public final TextView pv2Power;

  @NonNull
  public final TextView pv2Voltage;

  @NonNull
  public final View solarItemViewBg;

  @NonNull
  public final ImageView solarItemViewBgIcon;

  @NonNull
  public final LinearLayout topItemContent;

  /**
   * Private, so instances come only from bind, which passes a view for each parameter after
   * checking that it is non-null; the constructor itself stores them without checks.
   */
  private ViewGroupHomeSubDeviceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout boxContentBg, @NonNull ImageView deviceIcon,
      @NonNull TextView deviceInfoActionButton, @NonNull TextView generatorFrequency,
      @NonNull View generatorItemViewBg, @NonNull ImageView generatorItemViewBgIcon,
      @NonNull TextView generatorPower, @NonNull TextView generatorVoltage,
      @NonNull TextView gridFrequency, @NonNull View gridItemViewBg,
      @NonNull ImageView gridItemViewBgIcon, @NonNull TextView gridPower,
      @NonNull TextView gridVoltage, @NonNull TextView groupDeviceName,
      @NonNull TextView groupDeviceSocCode, @NonNull TextView homeFrequency,
      @NonNull View homeItemViewBg, @NonNull ImageView homeItemViewBgIcon,
      @NonNull TextView homePower, @NonNull TextView homeVoltage, @NonNull TextView pv1Power,
      @NonNull TextView pv1Voltage, @NonNull TextView pv2Power, @NonNull TextView pv2Voltage,
      @NonNull View solarItemViewBg, @NonNull ImageView solarItemViewBgIcon,
      @NonNull LinearLayout topItemContent) {
    this.rootView = rootView;
    this.boxContentBg = boxContentBg;
    this.deviceIcon = deviceIcon;
    this.deviceInfoActionButton = deviceInfoActionButton;
    this.generatorFrequency = generatorFrequency;
    this.generatorItemViewBg = generatorItemViewBg;
    this.generatorItemViewBgIcon = generatorItemViewBgIcon;
    this.generatorPower = generatorPower;
    this.generatorVoltage = generatorVoltage;
    this.gridFrequency = gridFrequency;
    this.gridItemViewBg = gridItemViewBg;
    this.gridItemViewBgIcon = gridItemViewBgIcon;
    this.gridPower = gridPower;
    this.gridVoltage = gridVoltage;
    this.groupDeviceName = groupDeviceName;
    this.groupDeviceSocCode = groupDeviceSocCode;
    this.homeFrequency = homeFrequency;
    this.homeItemViewBg = homeItemViewBg;
    this.homeItemViewBgIcon = homeItemViewBgIcon;
    this.homePower = homePower;
    this.homeVoltage = homeVoltage;
    this.pv1Power = pv1Power;
    this.pv1Voltage = pv1Voltage;
    this.pv2Power = pv2Power;
    this.pv2Voltage = pv2Voltage;
    this.solarItemViewBg = solarItemViewBg;
    this.solarItemViewBgIcon = solarItemViewBgIcon;
    this.topItemContent = topItemContent;
  }

  /**
   * Returns the root stored at construction, which is the same object bind received, so this is
   * the view the caller adds to show the item.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static ViewGroupHomeSubDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly; a null parent then throws NullPointerException.
   */
  @NonNull
  public static ViewGroupHomeSubDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag so the inflater returns the layout's own root rather
    // than the parent; a non-null parent still lets the inflater build layout parameters for root
    // from that container.
    View root = inflater.inflate(R.layout.view_group_home_sub_device_item, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps root as the value handed to bind, so bind searches
      // only the item and not the whole parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root that already exists, not only on one from inflate; lookups run top to bottom
   * and stop at the first failure, so later ids are not checked in that call.
   */
  @NonNull
  public static ViewGroupHomeSubDeviceItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing child can be named in the exception.
    int id;
    // The labeled block gives every failed lookup one exit: break skips the return and lands on
    // the error code below, with id still holding the failed lookup's id.
    missingId: {
      id = R.id.box_content_bg;
      // findChildViewById returns a view typed by the variable it is assigned to; if the view
      // found under an id is of another class, this assignment throws ClassCastException before
      // the null check is reached.
      LinearLayout boxContentBg = ViewBindings.findChildViewById(rootView, id);
      if (boxContentBg == null) {
        break missingId;
      }

      id = R.id.device_icon;
      ImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceIcon == null) {
        break missingId;
      }

      id = R.id.device_info_action_button;
      TextView deviceInfoActionButton = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoActionButton == null) {
        break missingId;
      }

      id = R.id.generator_frequency;
      TextView generatorFrequency = ViewBindings.findChildViewById(rootView, id);
      if (generatorFrequency == null) {
        break missingId;
      }

      id = R.id.generator_item_view_bg;
      View generatorItemViewBg = ViewBindings.findChildViewById(rootView, id);
      if (generatorItemViewBg == null) {
        break missingId;
      }

      id = R.id.generator_item_view_bg_icon;
      ImageView generatorItemViewBgIcon = ViewBindings.findChildViewById(rootView, id);
      if (generatorItemViewBgIcon == null) {
        break missingId;
      }

      id = R.id.generator_power;
      TextView generatorPower = ViewBindings.findChildViewById(rootView, id);
      if (generatorPower == null) {
        break missingId;
      }

      id = R.id.generator_voltage;
      TextView generatorVoltage = ViewBindings.findChildViewById(rootView, id);
      if (generatorVoltage == null) {
        break missingId;
      }

      id = R.id.grid_frequency;
      TextView gridFrequency = ViewBindings.findChildViewById(rootView, id);
      if (gridFrequency == null) {
        break missingId;
      }

      id = R.id.grid_item_view_bg;
      View gridItemViewBg = ViewBindings.findChildViewById(rootView, id);
      if (gridItemViewBg == null) {
        break missingId;
      }

      id = R.id.grid_item_view_bg_icon;
      ImageView gridItemViewBgIcon = ViewBindings.findChildViewById(rootView, id);
      if (gridItemViewBgIcon == null) {
        break missingId;
      }

      id = R.id.grid_power;
      // Worked example: if the layout has no grid_power child, the eleven lookups before it
      // succeed, id is left holding R.id.grid_power, and the exception message ends with the entry
      // name grid_power.
      TextView gridPower = ViewBindings.findChildViewById(rootView, id);
      if (gridPower == null) {
        break missingId;
      }

      id = R.id.grid_voltage;
      TextView gridVoltage = ViewBindings.findChildViewById(rootView, id);
      if (gridVoltage == null) {
        break missingId;
      }

      id = R.id.group_device_name;
      TextView groupDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (groupDeviceName == null) {
        break missingId;
      }

      id = R.id.group_device_soc_code;
      TextView groupDeviceSocCode = ViewBindings.findChildViewById(rootView, id);
      if (groupDeviceSocCode == null) {
        break missingId;
      }

      id = R.id.home_frequency;
      TextView homeFrequency = ViewBindings.findChildViewById(rootView, id);
      if (homeFrequency == null) {
        break missingId;
      }

      id = R.id.home_item_view_bg;
      View homeItemViewBg = ViewBindings.findChildViewById(rootView, id);
      if (homeItemViewBg == null) {
        break missingId;
      }

      id = R.id.home_item_view_bg_icon;
      ImageView homeItemViewBgIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeItemViewBgIcon == null) {
        break missingId;
      }

      id = R.id.home_power;
      TextView homePower = ViewBindings.findChildViewById(rootView, id);
      if (homePower == null) {
        break missingId;
      }

      id = R.id.home_voltage;
      TextView homeVoltage = ViewBindings.findChildViewById(rootView, id);
      if (homeVoltage == null) {
        break missingId;
      }

      id = R.id.pv1_power;
      TextView pv1Power = ViewBindings.findChildViewById(rootView, id);
      if (pv1Power == null) {
        break missingId;
      }

      id = R.id.pv1_voltage;
      TextView pv1Voltage = ViewBindings.findChildViewById(rootView, id);
      if (pv1Voltage == null) {
        break missingId;
      }

      id = R.id.pv2_power;
      TextView pv2Power = ViewBindings.findChildViewById(rootView, id);
      if (pv2Power == null) {
        break missingId;
      }

      id = R.id.pv2_voltage;
      TextView pv2Voltage = ViewBindings.findChildViewById(rootView, id);
      if (pv2Voltage == null) {
        break missingId;
      }

      id = R.id.solar_item_view_bg;
      View solarItemViewBg = ViewBindings.findChildViewById(rootView, id);
      if (solarItemViewBg == null) {
        break missingId;
      }

      id = R.id.solar_item_view_bg_icon;
      ImageView solarItemViewBgIcon = ViewBindings.findChildViewById(rootView, id);
      if (solarItemViewBgIcon == null) {
        break missingId;
      }

      id = R.id.top_item_content;
      LinearLayout topItemContent = ViewBindings.findChildViewById(rootView, id);
      if (topItemContent == null) {
        break missingId;
      }

      // The cast of rootView runs only after every child has been found, so a root of another
      // class fails with ClassCastException instead of the missing-view error.
      return new ViewGroupHomeSubDeviceItemBinding((ConstraintLayout) rootView, boxContentBg,
          deviceIcon, deviceInfoActionButton, generatorFrequency, generatorItemViewBg,
          generatorItemViewBgIcon, generatorPower, generatorVoltage, gridFrequency, gridItemViewBg,
          gridItemViewBgIcon, gridPower, gridVoltage, groupDeviceName, groupDeviceSocCode,
          homeFrequency, homeItemViewBg, homeItemViewBgIcon, homePower, homeVoltage, pv1Power,
          pv1Voltage, pv2Power, pv2Voltage, solarItemViewBg, solarItemViewBgIcon, topItemContent);
    }
    // getResourceName returns the full package:type/entry form, so the message names the package
    // as well as the id entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is fatal here: no partial binding is returned, and the caller gets this
    // exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
