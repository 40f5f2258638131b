/*
 * Binds the activity_wifi_tips_connect layout to four typed views and its ConstraintLayout root.
 * The views are a nav view, two text views and an image. inflate builds the tree and passes it to
 * bind. bind checks each id in turn and either returns the binding or throws naming the first
 * absent view.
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
import com.dortevia.icannetzero.R;

public final class ActivityWifiTipsConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NavView topNav;

  @NonNull
  public final TextView tvWifitip;

  @NonNull
  public final ImageView wifiTipsIconImgView;

  @NonNull
  public final TextView wifiTipsSubmitBtn;

  /**
   * Private, so a binding can only come from bind with all four views already found.
   */
  private ActivityWifiTipsConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavView topNav, @NonNull TextView tvWifitip,
      @NonNull ImageView wifiTipsIconImgView, @NonNull TextView wifiTipsSubmitBtn) {
    this.rootView = rootView;
    this.topNav = topNav;
    this.tvWifitip = tvWifitip;
    this.wifiTipsIconImgView = wifiTipsIconImgView;
    this.wifiTipsSubmitBtn = wifiTipsSubmitBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiTipsConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout params are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiTipsConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but never attached by the inflater. The check below attaches it, and
    // a null parent with a true flag throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_wifi_tips_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiTipsConnectBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // Lookups run top_nav, tv_wifitip, wifi_tips_icon_imgView, then wifi_tips_submit_btn. If the
    // icon and the button are both absent, only the icon id is reported.
    missingId: {
      id = R.id.top_nav;
      NavView topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      id = R.id.tv_wifitip;
      TextView tvWifitip = ViewBindings.findChildViewById(rootView, id);
      if (tvWifitip == null) {
        break missingId;
      }

      id = R.id.wifi_tips_icon_imgView;
      ImageView wifiTipsIconImgView = ViewBindings.findChildViewById(rootView, id);
      if (wifiTipsIconImgView == null) {
        break missingId;
      }

      id = R.id.wifi_tips_submit_btn;
      TextView wifiTipsSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (wifiTipsSubmitBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityWifiTipsConnectBinding((ConstraintLayout) rootView, topNav, tvWifitip,
          wifiTipsIconImgView, wifiTipsSubmitBtn);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
