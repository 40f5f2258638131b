/*
 * Binds a linear-layout row of an image, a date-and-time text and a message text to typed fields.
 * inflate creates the view and passes it to bind. bind finds the three children by id and builds
 * the binding only when all are found; otherwise it throws NullPointerException with the missing
 * id's resource name.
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

public final class ItemNotify2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNotify;

  @NonNull
  public final TextView tvDayAndTime;

  @NonNull
  public final TextView tvMsg;

  private ItemNotify2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivNotify,
      @NonNull TextView tvDayAndTime, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.ivNotify = ivNotify;
    this.tvDayAndTime = tvDayAndTime;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotify2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotify2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent. The
    // manual addView that follows needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_notify_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotify2Binding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Checks run iv_notify, tv_day_and_time, tv_msg. With the image present and both texts absent,
    // the error names tv_day_and_time.
    missingId: {
      id = R.id.iv_notify;
      ImageView ivNotify = ViewBindings.findChildViewById(rootView, id);
      if (ivNotify == null) {
        break missingId;
      }

      id = R.id.tv_day_and_time;
      TextView tvDayAndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDayAndTime == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root view is not a LinearLayout.
      return new ItemNotify2Binding((LinearLayout) rootView, ivNotify, tvDayAndTime, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
