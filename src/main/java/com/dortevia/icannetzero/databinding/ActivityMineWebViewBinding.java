/*
 * Gives typed access to the two views of the mine web-view layout, a WebView and a NavView inside
 * a ConstraintLayout root. Inflating passes the root to bind. bind looks up both children and
 * returns the binding only when both exist. Otherwise it throws an exception that names the
 * missing id.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.application.customviews.NavView;
import com.dortevia.icannetzero.R;

public final class ActivityMineWebViewBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout so callers can pass it straight to
   * setContentView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView helpWebview;

  @NonNull
  public final NavView topNav;

  private ActivityMineWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView helpWebview, @NonNull NavView topNav) {
    this.rootView = rootView;
    this.helpWebview = helpWebview;
    this.topNav = topNav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. When attachToParent is
    // true, the root is added to parent by hand, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_mine_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineWebViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.help_webview;
      // help_webview is looked up before top_nav, so if both are absent the error names
      // help_webview and top_nav is never searched for.
      WebView helpWebview = ViewBindings.findChildViewById(rootView, id);
      if (helpWebview == null) {
        break missingId;
      }

      id = R.id.top_nav;
      NavView topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast, even when
      // both children are present.
      return new ActivityMineWebViewBinding((ConstraintLayout) rootView, helpWebview, topNav);
    }
    // Because id was assigned just before the lookup that failed, it identifies the missing view,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
