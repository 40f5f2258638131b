/*
 * Binds the activity_wifi_add_mode layout to eight typed fields and its ConstraintLayout root. The
 * fields are two edit fields, a selector button, a config row, a recycler list, two text views and
 * a nav view. Both inflate overloads end in bind. bind finds each child by id, in a fixed order,
 * before the private constructor runs. A missing child aborts construction with a
 * NullPointerException naming its id, so a returned binding always has every field set.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.application.customviews.ConfigView;
import com.dortevia.application.customviews.NavView;
import com.dortevia.application.customviews.RXEditText;
import com.dortevia.application.customviews.RxSelectBtnView;
import com.dortevia.icannetzero.R;

public final class ActivityWifiAddModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView loginSubmitTextView;

  @NonNull
  public final NavView topNav;

  @NonNull
  public final TextView topTipText;

  @NonNull
  public final ConfigView wifiAddEncrpyTypeConfigView;

  @NonNull
  public final RxSelectBtnView wifiAddNetConfigSelectBtn;

  /**
   * The password and SSID fields share the RXEditText type and are told apart only by their ids.
   */
  @NonNull
  public final RXEditText wifiAddPwdEditText;

  /**
   * This is only the RecyclerView widget. Its adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView wifiAddRemoteWifisRecyclerView;

  @NonNull
  public final RXEditText wifiAddSsidEditText;

  /**
   * Private constructor that bind uses once all eight lookups have succeeded.
   */
  private ActivityWifiAddModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView loginSubmitTextView, @NonNull NavView topNav,
      @NonNull TextView topTipText, @NonNull ConfigView wifiAddEncrpyTypeConfigView,
      @NonNull RxSelectBtnView wifiAddNetConfigSelectBtn, @NonNull RXEditText wifiAddPwdEditText,
      @NonNull RecyclerView wifiAddRemoteWifisRecyclerView,
      @NonNull RXEditText wifiAddSsidEditText) {
    this.rootView = rootView;
    this.loginSubmitTextView = loginSubmitTextView;
    this.topNav = topNav;
    this.topTipText = topTipText;
    this.wifiAddEncrpyTypeConfigView = wifiAddEncrpyTypeConfigView;
    this.wifiAddNetConfigSelectBtn = wifiAddNetConfigSelectBtn;
    this.wifiAddPwdEditText = wifiAddPwdEditText;
    this.wifiAddRemoteWifisRecyclerView = wifiAddRemoteWifisRecyclerView;
    this.wifiAddSsidEditText = wifiAddSsidEditText;
  }

  /**
   * Returns the ConstraintLayout that bind received, the view callers place on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiAddModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root comes back unattached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiAddModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attaching waits for the check below so that bind
    // still receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_wifi_add_mode, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiAddModeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // The ids are checked in this order and id is updated each step. If both wifi_add_pwd_editText
    // and wifi_add_ssid_editText are absent, the password field is reported because it is checked
    // first.
    missingId: {
      id = R.id.login_submit_textView;
      TextView loginSubmitTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginSubmitTextView == null) {
        break missingId;
      }

      id = R.id.top_nav;
      NavView topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      id = R.id.top_tip_text;
      TextView topTipText = ViewBindings.findChildViewById(rootView, id);
      if (topTipText == null) {
        break missingId;
      }

      id = R.id.wifi_add_encrpy_type_configView;
      ConfigView wifiAddEncrpyTypeConfigView = ViewBindings.findChildViewById(rootView, id);
      if (wifiAddEncrpyTypeConfigView == null) {
        break missingId;
      }

      id = R.id.wifi_add_net_config_select_btn;
      RxSelectBtnView wifiAddNetConfigSelectBtn = ViewBindings.findChildViewById(rootView, id);
      if (wifiAddNetConfigSelectBtn == null) {
        break missingId;
      }

      id = R.id.wifi_add_pwd_editText;
      RXEditText wifiAddPwdEditText = ViewBindings.findChildViewById(rootView, id);
      if (wifiAddPwdEditText == null) {
        break missingId;
      }

      id = R.id.wifi_add_remote_wifis_recyclerView;
      RecyclerView wifiAddRemoteWifisRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (wifiAddRemoteWifisRecyclerView == null) {
        break missingId;
      }

      id = R.id.wifi_add_ssid_editText;
      RXEditText wifiAddSsidEditText = ViewBindings.findChildViewById(rootView, id);
      if (wifiAddSsidEditText == null) {
        break missingId;
      }

      // Reached only after every lookup passes. Casting the root throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityWifiAddModeBinding((ConstraintLayout) rootView, loginSubmitTextView,
          topNav, topTipText, wifiAddEncrpyTypeConfigView, wifiAddNetConfigSelectBtn,
          wifiAddPwdEditText, wifiAddRemoteWifisRecyclerView, wifiAddSsidEditText);
    }
    // Resolves the failing numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
