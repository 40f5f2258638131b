/*
 * Gives typed, non-null access to the seven views of the activity_device_detail_type_na0 layout.
 * It uses the same IDs and field names as the device detail binding, except that zeroview is an
 * NA0NetZeroView. inflate builds the layout and hands the root to bind, which resolves each ID in
 * turn and calls the private constructor only once all seven views are found. Any missing view
 * ends bind with a NullPointerException naming its ID, so the fields of a constructed instance are
 * never null.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.application.customviews.DescriptionView;
import com.dortevia.application.customviews.NavView;
import com.dortevia.application.customviews.TitleView;
import com.dortevia.application.ui.device.NA0NetZeroView;
import com.dortevia.icannetzero.R;

public final class ActivityDeviceDetailTypeNa0Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detailGridDisruptedTipTView;

  @NonNull
  public final TextView detailOfflineTipTView;

  @NonNull
  public final ScrollView detailScrollView;

  @NonNull
  public final DescriptionView nzDes;

  @NonNull
  public final TitleView tlFullup;

  @NonNull
  public final NavView topNav;

  /**
   * The zeroview element in this layout must be an NA0NetZeroView; a different type makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final NA0NetZeroView zeroview;

  private ActivityDeviceDetailTypeNa0Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView detailGridDisruptedTipTView, @NonNull TextView detailOfflineTipTView,
      @NonNull ScrollView detailScrollView, @NonNull DescriptionView nzDes,
      @NonNull TitleView tlFullup, @NonNull NavView topNav, @NonNull NA0NetZeroView zeroview) {
    this.rootView = rootView;
    this.detailGridDisruptedTipTView = detailGridDisruptedTipTView;
    this.detailOfflineTipTView = detailOfflineTipTView;
    this.detailScrollView = detailScrollView;
    this.nzDes = nzDes;
    this.tlFullup = tlFullup;
    this.topNav = topNav;
    this.zeroview = zeroview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceDetailTypeNa0Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceDetailTypeNa0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not delegated to the inflater, so that the call returns the layout root, which
    // bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.activity_device_detail_type_na0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceDetailTypeNa0Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its ID before searching, and a null result breaks out with id still set.
    // For example, if only the last view is missing, id is R.id.zeroview after six successful
    // lookups.
    missingId: {
      id = R.id.detail_grid_disrupted_tip_tView;
      TextView detailGridDisruptedTipTView = ViewBindings.findChildViewById(rootView, id);
      if (detailGridDisruptedTipTView == null) {
        break missingId;
      }

      id = R.id.detail_offline_tip_tView;
      TextView detailOfflineTipTView = ViewBindings.findChildViewById(rootView, id);
      if (detailOfflineTipTView == null) {
        break missingId;
      }

      id = R.id.detail_scrollView;
      ScrollView detailScrollView = ViewBindings.findChildViewById(rootView, id);
      if (detailScrollView == null) {
        break missingId;
      }

      id = R.id.nz_des;
      DescriptionView nzDes = ViewBindings.findChildViewById(rootView, id);
      if (nzDes == null) {
        break missingId;
      }

      id = R.id.tl_fullup;
      TitleView tlFullup = ViewBindings.findChildViewById(rootView, id);
      if (tlFullup == null) {
        break missingId;
      }

      id = R.id.top_nav;
      NavView topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      id = R.id.zeroview;
      NA0NetZeroView zeroview = ViewBindings.findChildViewById(rootView, id);
      if (zeroview == null) {
        break missingId;
      }

      // The root element must be a ConstraintLayout for this cast to succeed.
      return new ActivityDeviceDetailTypeNa0Binding((ConstraintLayout) rootView,
          detailGridDisruptedTipTView, detailOfflineTipTView, detailScrollView, nzDes, tlFullup,
          topNav, zeroview);
    }
    // The message carries the full resource name of the first absent ID only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
