/*
 * Wraps one inflated view_grid_custom layout and keeps references to its required children, a
 * plain View, a LinearLayout and four TextViews, so callers read them as fields. The inflate
 * methods inflate the layout and pass its root to bind. bind finds each child by ID and only then
 * calls the private constructor; an absent child stops construction with a NullPointerException
 * naming its ID.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.icannetzero.R;

/**
 * View binding for the layout view_grid_custom.xml.
 */
@SuppressWarnings("unused")
public final class ViewGridCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any View subclass under R.id.line is accepted. The TextView and
   * LinearLayout fields, by contrast, fail with ClassCastException if their view has another type.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llReactive;

  @NonNull
  public final TextView tvQvname;

  @NonNull
  public final TextView tvReactive;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvVoltage;

  private ViewGridCustomBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull LinearLayout llReactive, @NonNull TextView tvQvname, @NonNull TextView tvReactive,
      @NonNull TextView tvUnit, @NonNull TextView tvVoltage) {
    this.rootView = rootView;
    this.line = line;
    this.llReactive = llReactive;
    this.tvQvname = tvQvname;
    this.tvReactive = tvReactive;
    this.tvUnit = tvUnit;
    this.tvVoltage = tvVoltage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGridCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGridCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attachment, which needs a non-null parent
    // whenever attachToParent is true, is done afterwards so that bind receives the layout's own
    // root.
    View root = inflater.inflate(R.layout.view_grid_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGridCustomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order line, ll_reactive, tv_qvname, tv_reactive, tv_unit, tv_voltage. If
    // tv_unit is the first absent ID, id holds R.id.tv_unit at the break and the message names
    // tv_unit.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_reactive;
      LinearLayout llReactive = ViewBindings.findChildViewById(rootView, id);
      if (llReactive == null) {
        break missingId;
      }

      id = R.id.tv_qvname;
      TextView tvQvname = ViewBindings.findChildViewById(rootView, id);
      if (tvQvname == null) {
        break missingId;
      }

      id = R.id.tv_reactive;
      TextView tvReactive = ViewBindings.findChildViewById(rootView, id);
      if (tvReactive == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_voltage;
      TextView tvVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six children are found. A root of the
      // wrong type therefore shows up as a ClassCastException here rather than as a missing-view
      // error.
      return new ViewGridCustomBinding((ConstraintLayout) rootView, line, llReactive, tvQvname,
          tvReactive, tvUnit, tvVoltage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
