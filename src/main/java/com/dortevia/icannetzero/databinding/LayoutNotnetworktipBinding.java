/*
 * Wraps the layout_notnetworktip layout, giving typed access to its LinearLayout root, the
 * ImageView iv_close and the TextView tv_bartip. The inflate overloads build the tree and pass its
 * root to bind, which finds both children by id. bind throws a NullPointerException naming the
 * first one missing, so a returned binding never holds nulls.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.icannetzero.R;

public final class LayoutNotnetworktipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBartip;

  private LayoutNotnetworktipBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvBartip) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvBartip = tvBartip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotnetworktipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotnetworktipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; a non-null parent only shapes the root's
    // layout params here.
    View root = inflater.inflate(R.layout.layout_notnetworktip, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotnetworktipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // iv_close is looked up before tv_bartip, so when both are absent the message names iv_close.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_bartip;
      TextView tvBartip = ViewBindings.findChildViewById(rootView, id);
      if (tvBartip == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout root is some other type.
      return new LayoutNotnetworktipBinding((LinearLayout) rootView, ivClose, tvBartip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
