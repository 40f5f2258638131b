/*
 * Binds the activity_policy layout, holding a WebView and a NavView under a ConstraintLayout root.
 * Both inflate overloads end in bind, which looks up the two ids in order and throws on the first
 * one missing, so a returned binding has both views set.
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

public final class ActivityPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView policyWebview;

  @NonNull
  public final NavView topNav;

  private ActivityPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView policyWebview, @NonNull NavView topNav) {
    this.rootView = rootView;
    this.policyWebview = policyWebview;
    this.topNav = topNav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView below attaches it only when attachToParent is true, and bind
    // runs on the same root in both cases.
    View root = inflater.inflate(R.layout.activity_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPolicyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Checked before top_nav: with both absent, the message names policy_webview.
      id = R.id.policy_webview;
      WebView policyWebview = ViewBindings.findChildViewById(rootView, id);
      if (policyWebview == null) {
        break missingId;
      }

      id = R.id.top_nav;
      NavView topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      // Both views were found; the cast requires the layout root to be a ConstraintLayout.
      return new ActivityPolicyBinding((ConstraintLayout) rootView, policyWebview, topNav);
    }
    // Maps the id from the failed lookup to its resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
