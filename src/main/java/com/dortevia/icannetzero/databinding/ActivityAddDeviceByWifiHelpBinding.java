/*
 * Holds typed references to the views of its layout so callers need no findViewById of their own.
 * Both inflate overloads build the view tree from the layout resource and end in bind. bind looks
 * up the save button and the top navigation view by ID, and throws before any binding exists if
 * either is absent.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.application.customviews.NavView;
import com.dortevia.icannetzero.R;

/**
 * A view binding class for the layout {@code activity_add_device_by_wifi_help.xml}
 */
public final class ActivityAddDeviceByWifiHelpBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root view it receives to this type.
   */
  @NonNull private final ConstraintLayout rootView;

  /**
   * The {@code TextView} ID {@code config_save_btn}
   */
  @NonNull public final TextView configSaveBtn;

  /**
   * The {@code NavView} ID {@code top_nav}
   */
  @NonNull public final NavView topNav;

  private ActivityAddDeviceByWifiHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView configSaveBtn, @NonNull NavView topNav) {
    this.rootView = rootView;
    this.configSaveBtn = configSaveBtn;
    this.topNav = topNav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates ActivityAddDeviceByWifiHelpBinding from {@code parent}
   */
  @NonNull
  public static ActivityAddDeviceByWifiHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates ActivityAddDeviceByWifiHelpBinding from {@code parent}
   * 
   * @param attachToParent whether the inflated hierarchy should be attached 
   * to {@code parent} 
   */
  @NonNull
  public static ActivityAddDeviceByWifiHelpBinding inflate(@NonNull LayoutInflater inflater, 
      @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater is told never to attach, so a given parent only shapes the root's layout
      // parameters, and attaching follows the flag below; a true flag requires a non-null parent.
      View root = inflater.inflate(R.layout.activity_add_device_by_wifi_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    
    return bind(root);
  }

  /**
   * Binds an already inflated View to ActivityAddDeviceByWifiHelpBinding
   */
  @NonNull
  public static ActivityAddDeviceByWifiHelpBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out leaves id on the first missing view; for example,
    // finding config_save_btn but not top_nav gives a message naming top_nav.
    missingId:
    {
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

      // The cast fails with ClassCastException if the root view is not a ConstraintLayout.
      return new ActivityAddDeviceByWifiHelpBinding((ConstraintLayout) rootView, configSaveBtn,
          topNav);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
