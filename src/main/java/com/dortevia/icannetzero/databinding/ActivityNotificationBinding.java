/*
 * Binds the activity_notification layout, whose four required children are a LinearLayout, a
 * RecyclerView, a SmartRefreshLayout from the scwang refresh library and a NavView. Callers get an
 * instance from bind, directly or through either inflate overload, and bind throws at the first id
 * missing from the hierarchy. A binding that is returned therefore has all four fields non-null.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.application.customviews.NavView;
import com.dortevia.icannetzero.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llNoNotifiy;

  @NonNull
  public final RecyclerView notificationRecyc;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NavView topNav;

  private ActivityNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llNoNotifiy, @NonNull RecyclerView notificationRecyc,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull NavView topNav) {
    this.rootView = rootView;
    this.llNoNotifiy = llNoNotifiy;
    this.notificationRecyc = notificationRecyc;
    this.refreshLayout = refreshLayout;
    this.topNav = topNav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root; the addView below attaches it
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Checked first, so when several ids are missing the message always names ll_no_notifiy if
      // it is among them.
      id = R.id.ll_no_notifiy;
      LinearLayout llNoNotifiy = ViewBindings.findChildViewById(rootView, id);
      if (llNoNotifiy == null) {
        break missingId;
      }

      id = R.id.notification_recyc;
      RecyclerView notificationRecyc = ViewBindings.findChildViewById(rootView, id);
      if (notificationRecyc == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.top_nav;
      NavView topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      // All four views exist here; the cast requires the layout root to be a ConstraintLayout.
      return new ActivityNotificationBinding((ConstraintLayout) rootView, llNoNotifiy,
          notificationRecyc, refreshLayout, topNav);
    }
    // id still holds the value set just before the failed lookup, so the resource name matches the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
