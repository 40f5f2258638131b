/*
 * Binds the view_upcs_configuration_armconfig layout. Its root LinearLayout also serves as the
 * llArm field, and the layout has one required ConfigView child. bind casts the root, looks up the
 * child and throws with the child's resource name if it is absent; both inflate overloads pass
 * their result to bind.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.application.customviews.ConfigView;
import com.dortevia.icannetzero.R;

public final class ViewUpcsConfigurationArmconfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView; both name the layout root.
   */
  @NonNull
  public final LinearLayout llArm;

  @NonNull
  public final ConfigView upcsOtherConfigPCSRatedPower;

  private ViewUpcsConfigurationArmconfigBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llArm, @NonNull ConfigView upcsOtherConfigPCSRatedPower) {
    this.rootView = rootView;
    this.llArm = llArm;
    this.upcsOtherConfigPCSRatedPower = upcsOtherConfigPCSRatedPower;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpcsConfigurationArmconfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpcsConfigurationArmconfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_upcs_configuration_armconfig, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpcsConfigurationArmconfigBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is not found by id, because findChildViewById searches only below the given view;
      // casting it first also means a root that is not a LinearLayout fails with
      // ClassCastException before any lookup.
      LinearLayout llArm = (LinearLayout) rootView;

      id = R.id.upcs_other_config_PCSRatedPower;
      ConfigView upcsOtherConfigPCSRatedPower = ViewBindings.findChildViewById(rootView, id);
      if (upcsOtherConfigPCSRatedPower == null) {
        break missingId;
      }

      return new ViewUpcsConfigurationArmconfigBinding((LinearLayout) rootView, llArm,
          upcsOtherConfigPCSRatedPower);
    }
    // Only the PCS rated power lookup can break out of the block, so the message always names
    // upcs_other_config_PCSRatedPower.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
