/*
 * Binds the activity_notification_setting layout, exposing five required child views, two of them
 * TitleView, under a ConstraintLayout root. inflate inflates unattached, optionally adds the root
 * to a parent, then hands it to bind; bind looks up each id in turn and throws at the first one
 * absent. Instances exist only through bind, so every field of a returned binding refers to a view
 * that was found.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.application.customviews.NavView;
import com.dortevia.application.customviews.TitleView;
import com.dortevia.icannetzero.R;

public final class ActivityNotificationSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llAc;

  @NonNull
  public final TitleView notificationEnable;

  @NonNull
  public final TitleView systemNotificationEnable;

  @NonNull
  public final NavView topNav;

  @NonNull
  public final ScrollView viewScrollview;

  /**
   * Private and reached only from bind; notificationEnable and systemNotificationEnable share a
   * type, so their order here must match the lookups.
   */
  private ActivityNotificationSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llAc, @NonNull TitleView notificationEnable,
      @NonNull TitleView systemNotificationEnable, @NonNull NavView topNav,
      @NonNull ScrollView viewScrollview) {
    this.rootView = rootView;
    this.llAc = llAc;
    this.notificationEnable = notificationEnable;
    this.systemNotificationEnable = systemNotificationEnable;
    this.topNav = topNav;
    this.viewScrollview = viewScrollview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the root pick up layout params from that
    // parent without being added twice.
    View root = inflater.inflate(R.layout.activity_notification_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationSettingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.ll_ac;
      LinearLayout llAc = ViewBindings.findChildViewById(rootView, id);
      if (llAc == null) {
        break missingId;
      }

      // notification_enable and system_notification_enable both bind as TitleView, so an id mix-up
      // in the layout would not fail here; each field simply gets the view carrying its id.
      id = R.id.notification_enable;
      TitleView notificationEnable = ViewBindings.findChildViewById(rootView, id);
      if (notificationEnable == null) {
        break missingId;
      }

      id = R.id.system_notification_enable;
      TitleView systemNotificationEnable = ViewBindings.findChildViewById(rootView, id);
      if (systemNotificationEnable == null) {
        break missingId;
      }

      id = R.id.top_nav;
      NavView topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      // Looked up last, so the message names view_scrollview only when the other four ids were all
      // found.
      id = R.id.view_scrollview;
      ScrollView viewScrollview = ViewBindings.findChildViewById(rootView, id);
      if (viewScrollview == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new ActivityNotificationSettingBinding((ConstraintLayout) rootView, llAc,
          notificationEnable, systemNotificationEnable, topNav, viewScrollview);
    }
    // Builds the exception message from the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
