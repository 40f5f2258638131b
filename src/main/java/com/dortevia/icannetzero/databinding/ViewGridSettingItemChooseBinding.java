/*
 * Binds R.layout.view_grid_setting_item_choose, whose root is a ConstraintLayout, to fields for
 * three plain View children, four TextViews and a WheelView from the ando.widget.wheelview
 * library. inflate creates the tree and delegates to bind, which checks the eight ids in a fixed
 * order and throws on the first one absent. A returned binding therefore always has every field
 * set. The object holds only references and does no event or value handling.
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

public final class ViewGridSettingItemChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as the plain View type, so only View methods are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as the imported WheelView class. findChildViewById's generic result is cast to this type
   * when assigned, so a view of another class under wv_type fails with ClassCastException at that
   * assignment.
   */
  @NonNull
  public final WheelView wvType;

  private ViewGridSettingItemChooseBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull View line2, @NonNull View line3, @NonNull TextView tvCancel,
      @NonNull TextView tvSubtitle, @NonNull TextView tvSure, @NonNull TextView tvTitle,
      @NonNull WheelView wvType) {
    this.rootView = rootView;
    this.line = line;
    this.line2 = line2;
    this.line3 = line3;
    this.tvCancel = tvCancel;
    this.tvSubtitle = tvSubtitle;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.wvType = wvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGridSettingItemChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGridSettingItemChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_grid_setting_item_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGridSettingItemChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order: line, line2, line3, tv_cancel, tv_subtitle, tv_sure, tv_title,
      // wv_type. If both tv_cancel and wv_type are missing, the message names tv_cancel.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wv_type;
      WheelView wvType = ViewBindings.findChildViewById(rootView, id);
      if (wvType == null) {
        break missingId;
      }

      return new ViewGridSettingItemChooseBinding((ConstraintLayout) rootView, line, line2, line3,
          tvCancel, tvSubtitle, tvSure, tvTitle, wvType);
    }
    // Resolves the recorded id to its resource name for the message; bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
