/*
 * Gives typed access to the two views of the merge-device help layout, a NavView and a WebView
 * under a LinearLayout root. inflate builds the hierarchy and passes the root to bind. bind looks
 * up both views and throws, naming the first missing id, if either is absent.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.application.customviews.NavView;
import com.dortevia.icannetzero.R;

public final class ActivityMergeDeviceHelpWebBinding implements ViewBinding {
  /**
   * Unlike most bindings here, the root is a LinearLayout, and getRoot returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavView topNav;

  @NonNull
  public final WebView webview;

  private ActivityMergeDeviceHelpWebBinding(@NonNull LinearLayout rootView,
      @NonNull NavView topNav, @NonNull WebView webview) {
    this.rootView = rootView;
    this.topNav = topNav;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMergeDeviceHelpWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMergeDeviceHelpWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout's own root. Attaching, if asked
    // for, is done on the next lines and throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.activity_merge_device_help_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMergeDeviceHelpWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.top_nav;
      // top_nav is checked before webview, so if both are missing the exception names top_nav.
      NavView topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // bind must be given a LinearLayout root; any other root type throws ClassCastException
      // here.
      return new ActivityMergeDeviceHelpWebBinding((LinearLayout) rootView, topNav, webview);
    }
    // The integer id left over from the failed lookup is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
