/*
 * Binds the activity_load_failed layout, whose ConstraintLayout root holds three TextViews, an
 * ImageView and a NavView. inflate turns the layout into a view tree and passes it to bind, which
 * finds the five children by ID in field order. Only when all are found does bind call the private
 * constructor. The first missing child ends binding with a NullPointerException naming its ID, and
 * a root that is not a ConstraintLayout fails the cast.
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

public final class ActivityLoadFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each view field is assigned once in the constructor and is non-null in any binding that bind
   * returns.
   */
  @NonNull
  public final TextView failBtn;

  @NonNull
  public final ImageView failIconImgView;

  @NonNull
  public final TextView failTextView;

  @NonNull
  public final TextView failTipTextView;

  @NonNull
  public final NavView topNav;

  private ActivityLoadFailedBinding(@NonNull ConstraintLayout rootView, @NonNull TextView failBtn,
      @NonNull ImageView failIconImgView, @NonNull TextView failTextView,
      @NonNull TextView failTipTextView, @NonNull NavView topNav) {
    this.rootView = rootView;
    this.failBtn = failBtn;
    this.failIconImgView = failIconImgView;
    this.failTextView = failTextView;
    this.failTipTextView = failTipTextView;
    this.topNav = topNav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while the parent is still used for layout
    // params. If attachToParent is true and parent is null, addView fails.
    View root = inflater.inflate(R.layout.activity_load_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadFailedBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // fail_btn is checked first. If it and fail_tip_textView are both missing, only fail_btn is
      // reported, because the break skips the remaining lookups.
      id = R.id.fail_btn;
      TextView failBtn = ViewBindings.findChildViewById(rootView, id);
      if (failBtn == null) {
        break missingId;
      }

      id = R.id.fail_icon_imgView;
      ImageView failIconImgView = ViewBindings.findChildViewById(rootView, id);
      if (failIconImgView == null) {
        break missingId;
      }

      id = R.id.fail_textView;
      TextView failTextView = ViewBindings.findChildViewById(rootView, id);
      if (failTextView == null) {
        break missingId;
      }

      id = R.id.fail_tip_textView;
      TextView failTipTextView = ViewBindings.findChildViewById(rootView, id);
      if (failTipTextView == null) {
        break missingId;
      }

      id = R.id.top_nav;
      NavView topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      return new ActivityLoadFailedBinding((ConstraintLayout) rootView, failBtn, failIconImgView,
          failTextView, failTipTextView, topNav);
    }
    // id still holds the ID whose lookup returned null; getResourceName turns it into
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
