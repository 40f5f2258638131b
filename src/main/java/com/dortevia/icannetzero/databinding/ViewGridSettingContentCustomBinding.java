/*
 * Binds the custom grid-setting layout, whose root must be a LinearLayout, to two required
 * LinearLayout children, llHFtitle and llTitle. inflate builds the tree from
 * R.layout.view_grid_setting_content_custom and passes it to bind. bind checks ll_HFtitle, then
 * ll_title, and builds the object only when both are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.icannetzero.R;

public final class ViewGridSettingContentCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHFtitle;

  @NonNull
  public final LinearLayout llTitle;

  private ViewGridSettingContentCustomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHFtitle, @NonNull LinearLayout llTitle) {
    this.rootView = rootView;
    this.llHFtitle = llHFtitle;
    this.llTitle = llTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGridSettingContentCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGridSettingContentCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call never attaches; addView below does, so the returned root is the layout root
    // even when attachToParent is true, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.view_grid_setting_content_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGridSettingContentCustomBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block with its id left in "id".
    int id;
    // ll_HFtitle is checked first, so if both children are absent the message names ll_HFtitle.
    missingId: {
      id = R.id.ll_HFtitle;
      LinearLayout llHFtitle = ViewBindings.findChildViewById(rootView, id);
      if (llHFtitle == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout, and only after
      // both lookups have succeeded.
      return new ViewGridSettingContentCustomBinding((LinearLayout) rootView, llHFtitle, llTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
