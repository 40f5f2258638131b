/*
 * Gives typed, non-null access to the seven views of the activity_device_detail layout: the two
 * tip TextViews, the ScrollView, the DescriptionView, the TitleView, the NavView and the
 * NetZeroView. inflate builds the layout and passes the root to bind. bind resolves each view by
 * ID in a fixed order and calls the private constructor only when all of them are present. A
 * failed lookup ends bind with a NullPointerException naming the missing ID, so every public field
 * is non-null once an instance exists.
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
import com.dortevia.application.ui.device.NetZeroView;
import com.dortevia.icannetzero.R;

public final class ActivityDeviceDetailBinding implements ViewBinding {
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
   * The element with ID zeroview must be a NetZeroView, or the assignment in bind fails with
   * ClassCastException. The NA0 binding types the same ID as NA0NetZeroView instead.
   */
  @NonNull
  public final NetZeroView zeroview;

  private ActivityDeviceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView detailGridDisruptedTipTView, @NonNull TextView detailOfflineTipTView,
      @NonNull ScrollView detailScrollView, @NonNull DescriptionView nzDes,
      @NonNull TitleView tlFullup, @NonNull NavView topNav, @NonNull NetZeroView zeroview) {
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
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than parent. Attaching is then
    // done by hand so that bind sees the right view.
    View root = inflater.inflate(R.layout.activity_device_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run top to bottom and stop at the first null. For example, with both tip views
    // present but the scroll view absent, id is R.id.detail_scrollView when the break fires.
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
      NetZeroView zeroview = ViewBindings.findChildViewById(rootView, id);
      if (zeroview == null) {
        break missingId;
      }

      return new ActivityDeviceDetailBinding((ConstraintLayout) rootView,
          detailGridDisruptedTipTView, detailOfflineTipTView, detailScrollView, nzDes, tlFullup,
          topNav, zeroview);
    }
    // Only the first missing ID is reported, even if several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
