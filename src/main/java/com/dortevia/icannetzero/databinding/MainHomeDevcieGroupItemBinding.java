/*
 * Gives typed access to the views of the main_home_devcie_group_item layout, whose root is a
 * ConstraintLayout. Both inflate overloads create the tree and forward its root to bind. bind
 * finds eight child views by id in a fixed order and passes them to the private constructor. All
 * fields are final and point into the one tree returned by getRoot, so a binding stays tied to the
 * single inflated view it was built from. Any missing id stops bind with a NullPointerException
 * naming that id.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.icannetzero.R;

public final class MainHomeDevcieGroupItemBinding implements ViewBinding {
  /**
   * The inflated root; every public field below is a descendant of it found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView delecteBtn;

  @NonNull
  public final TextView deviceFwMatchTag;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final TextView deviceInfo;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final ImageView groupIcon;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final ImageView ivOnline;

  /**
   * Private so instances come only from bind, which calls it only after all eight lookups returned
   * non-null views.
   */
  private MainHomeDevcieGroupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView delecteBtn, @NonNull TextView deviceFwMatchTag,
      @NonNull ImageView deviceIcon, @NonNull TextView deviceInfo, @NonNull TextView deviceName,
      @NonNull ImageView groupIcon, @NonNull TextView groupName, @NonNull ImageView ivOnline) {
    this.rootView = rootView;
    this.delecteBtn = delecteBtn;
    this.deviceFwMatchTag = deviceFwMatchTag;
    this.deviceIcon = deviceIcon;
    this.deviceInfo = deviceInfo;
    this.deviceName = deviceName;
    this.groupIcon = groupIcon;
    this.groupName = groupName;
    this.ivOnline = ivOnline;
  }

  /**
   * Returns the root as ConstraintLayout rather than the plain View the interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeDevcieGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root has no container layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeDevcieGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; a parent, if given, only provides the root's
    // layout params.
    View root = inflater.inflate(R.layout.main_home_devcie_group_item, parent, false);
    if (attachToParent) {
      // Runs before bind when attachToParent is true; that case requires a non-null parent, or
      // addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeDevcieGroupItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it on the view that was not found; the order
    // here decides which id is reported, e.g. with device_icon and iv_online both missing, only
    // device_icon appears in the error.
    missingId: {
      id = R.id.delecte_btn;
      // findChildViewById looks only among the root's descendants, never at the root itself.
      ImageView delecteBtn = ViewBindings.findChildViewById(rootView, id);
      if (delecteBtn == null) {
        break missingId;
      }

      id = R.id.device_fw_match_tag;
      TextView deviceFwMatchTag = ViewBindings.findChildViewById(rootView, id);
      if (deviceFwMatchTag == null) {
        break missingId;
      }

      id = R.id.device_icon;
      ImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceIcon == null) {
        break missingId;
      }

      id = R.id.device_info;
      TextView deviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfo == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.group_icon;
      ImageView groupIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupIcon == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.iv_online;
      ImageView ivOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivOnline == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout,
      // outside the missing-id handling.
      return new MainHomeDevcieGroupItemBinding((ConstraintLayout) rootView, delecteBtn,
          deviceFwMatchTag, deviceIcon, deviceInfo, deviceName, groupIcon, groupName, ivOnline);
    }
    // Only reached by a break; getResourceName turns the failing numeric id into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
