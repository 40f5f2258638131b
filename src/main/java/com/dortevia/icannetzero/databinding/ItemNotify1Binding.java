/*
 * Binds a linear-layout row with nine named children to public final fields: a TextView held in
 * btnAccept, an image, a plain View named line, an inner LinearLayout named ll and five more
 * texts. Inflation goes through inflate, which hands the new root to bind, and bind can also take
 * a view inflated elsewhere. The nine lookups run in a fixed order and the constructor is reached
 * only when none returns null, so every field of a built binding is non-null.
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

public final class ItemNotify1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a TextView despite its name. The assignment in bind casts the found view to TextView,
   * so the view under btn_accept must be a TextView or a subclass, or a ClassCastException is
   * thrown.
   */
  @NonNull
  public final TextView btnAccept;

  @NonNull
  public final ImageView ivNotify;

  /**
   * Typed as plain View, so bind accepts any view class that carries the line id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvAccepted;

  @NonNull
  public final TextView tvDayAndTime;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvReject;

  @NonNull
  public final TextView tvTitle;

  private ItemNotify1Binding(@NonNull LinearLayout rootView, @NonNull TextView btnAccept,
      @NonNull ImageView ivNotify, @NonNull View line, @NonNull LinearLayout ll,
      @NonNull TextView tvAccepted, @NonNull TextView tvDayAndTime, @NonNull TextView tvMsg,
      @NonNull TextView tvReject, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.ivNotify = ivNotify;
    this.line = line;
    this.ll = ll;
    this.tvAccepted = tvAccepted;
    this.tvDayAndTime = tvDayAndTime;
    this.tvMsg = tvMsg;
    this.tvReject = tvReject;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotify1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotify1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params for the root, while attaching is left to the check below. That
    // check needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_notify_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotify1Binding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Lookups run in field order from btn_accept to tv_title. If the first four succeed and
    // tv_accepted is missing, checking stops there and the message reports tv_accepted, not any
    // later missing id.
    missingId: {
      id = R.id.btn_accept;
      TextView btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.iv_notify;
      ImageView ivNotify = ViewBindings.findChildViewById(rootView, id);
      if (ivNotify == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv_accepted;
      TextView tvAccepted = ViewBindings.findChildViewById(rootView, id);
      if (tvAccepted == null) {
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

      id = R.id.tv_reject;
      TextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemNotify1Binding((LinearLayout) rootView, btnAccept, ivNotify, line, ll,
          tvAccepted, tvDayAndTime, tvMsg, tvReject, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
