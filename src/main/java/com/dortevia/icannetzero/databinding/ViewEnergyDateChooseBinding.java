/*
 * View binding for the energy date chooser layout. inflate creates the layout and passes its root
 * to bind. bind looks up the five required children by id and hands them to the private
 * constructor together with the ConstraintLayout root. Because bind throws a NullPointerException
 * naming the first missing id rather than returning a partial binding, every field is non-null
 * once a binding exists.
 */
package com.dortevia.icannetzero.databinding;

import ando.widget.wheelview.WheelView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.icannetzero.R;

/**
 * Binds the view_energy_date_choose layout: cancel and confirm texts over three WheelViews
 * (mode, then the two parts of the period).
 */
public final class ViewEnergyDateChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final WheelView wvEnd;

  @NonNull
  public final WheelView wvFirst;

  @NonNull
  public final WheelView wvMid;

  private ViewEnergyDateChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvSure, @NonNull WheelView wvEnd,
      @NonNull WheelView wvFirst, @NonNull WheelView wvMid) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.wvEnd = wvEnd;
    this.wvFirst = wvFirst;
    this.wvMid = wvMid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, typed as the layout's ConstraintLayout root.
    return rootView;
  }

  @NonNull
  public static ViewEnergyDateChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent, so the root's XML layout params are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEnergyDateChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred here, so bind always receives the inflated layout root and never the
    // parent.
    View root = inflater.inflate(R.layout.view_energy_date_choose, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEnergyDateChooseBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // id is set before each lookup, so after a break it still holds the id whose lookup failed.
    missingId: {
      id = R.id.tv_cancel;
      // findChildViewById searches the children of the root and their descendants, but not the
      // root view itself.
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.wv_end;
      WheelView wvEnd = ViewBindings.findChildViewById(rootView, id);
      if (wvEnd == null) {
        break missingId;
      }

      id = R.id.wv_first;
      WheelView wvFirst = ViewBindings.findChildViewById(rootView, id);
      if (wvFirst == null) {
        break missingId;
      }

      id = R.id.wv_mid;
      WheelView wvMid = ViewBindings.findChildViewById(rootView, id);
      if (wvMid == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a root of any other type throws
      // ClassCastException here.
      return new ViewEnergyDateChooseBinding((ConstraintLayout) rootView, tvCancel, tvSure, wvEnd,
          wvFirst, wvMid);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
