/*
 * Binds R.layout.view_grid_setting_content_prepa, whose root is a LinearLayout, to an object
 * exposing that root and two nested LinearLayouts found by id. Both inflate overloads pass through
 * bind, which throws if either looked-up child is absent.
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

public final class ViewGridSettingContentPrepaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHFtitle;

  /**
   * Refers to the root itself, so it is always the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout llPrepa;

  @NonNull
  public final LinearLayout llTitle;

  private ViewGridSettingContentPrepaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHFtitle, @NonNull LinearLayout llPrepa, @NonNull LinearLayout llTitle) {
    this.rootView = rootView;
    this.llHFtitle = llHFtitle;
    this.llPrepa = llPrepa;
    this.llTitle = llTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGridSettingContentPrepaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGridSettingContentPrepaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_grid_setting_content_prepa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGridSettingContentPrepaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_HFtitle;
      LinearLayout llHFtitle = ViewBindings.findChildViewById(rootView, id);
      if (llHFtitle == null) {
        break missingId;
      }

      // No lookup here: the root is used directly, because findChildViewById searches only below
      // the root and could never return the root view itself.
      LinearLayout llPrepa = (LinearLayout) rootView;

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      return new ViewGridSettingContentPrepaBinding((LinearLayout) rootView, llHFtitle, llPrepa,
          llTitle);
    }
    // id holds whichever of ll_HFtitle or ll_title was missing; ll_HFtitle is checked first, so it
    // is the one named when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
