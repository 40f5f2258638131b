/*
 * Binds the activity_add_device layout to typed fields: the ConstraintLayout root, a TextView, an
 * RxSelectBtnView, an ImageView and a NavView. inflate creates the layout, and bind resolves the
 * four children by ID in declaration order. bind returns a binding only if all four exist;
 * otherwise it throws a NullPointerException naming the first missing ID.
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

import com.dortevia.application.customviews.NavView;
import com.dortevia.application.customviews.RxSelectBtnView;
import com.dortevia.icannetzero.R;

/**
 * The view fields are public and final, so callers read them directly; only the root is private
 * and is reached through getRoot.
 */
public final class ActivityAddDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addDevDescripeTextView;

  @NonNull
  public final RxSelectBtnView comModel;

  @NonNull
  public final ImageView conModeIconImgeView;

  @NonNull
  public final NavView connectedModeTopNav;

  /**
   * Private, so instances exist only through bind, with all four children already resolved.
   */
  private ActivityAddDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addDevDescripeTextView, @NonNull RxSelectBtnView comModel,
      @NonNull ImageView conModeIconImgeView, @NonNull NavView connectedModeTopNav) {
    this.rootView = rootView;
    this.addDevDescripeTextView = addDevDescripeTextView;
    this.comModel = comModel;
    this.conModeIconImgeView = conModeIconImgeView;
    this.connectedModeTopNav = connectedModeTopNav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach; the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here; adding happens below so that
    // the layout root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addDev_descripe_textView;
      TextView addDevDescripeTextView = ViewBindings.findChildViewById(rootView, id);
      if (addDevDescripeTextView == null) {
        break missingId;
      }

      id = R.id.comModel;
      RxSelectBtnView comModel = ViewBindings.findChildViewById(rootView, id);
      if (comModel == null) {
        break missingId;
      }

      id = R.id.conMode_icon_imgeView;
      ImageView conModeIconImgeView = ViewBindings.findChildViewById(rootView, id);
      if (conModeIconImgeView == null) {
        break missingId;
      }

      id = R.id.connected_mode_top_nav;
      NavView connectedModeTopNav = ViewBindings.findChildViewById(rootView, id);
      if (connectedModeTopNav == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityAddDeviceBinding((ConstraintLayout) rootView, addDevDescripeTextView,
          comModel, conModeIconImgeView, connectedModeTopNav);
    }
    // Reached only through a break; for example, a layout without comModel reports the comModel
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
