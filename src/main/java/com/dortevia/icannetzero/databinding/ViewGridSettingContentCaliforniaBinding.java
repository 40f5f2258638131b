/*
 * Binds the view_grid_setting_content_california layout to typed fields: one GridFwVwView, three
 * LinearLayout containers and five TitleView rows. It follows the same path as the other binding:
 * inflate builds the view and hands it to bind, bind finds each id in a fixed order and throws on
 * the first one missing, and the private constructor stores the results. No field here wraps an
 * included sub-layout; every field is a view found directly under the root.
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

import com.dortevia.application.customviews.GridFwVwView;
import com.dortevia.application.customviews.TitleView;
import com.dortevia.icannetzero.R;

public final class ViewGridSettingContentCaliforniaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridFwVwView fwvwView;

  /**
   * The three LinearLayout fields are containers found by id like any row. The assignment checks
   * their type, so a different element under these ids fails with a ClassCastException inside
   * bind.
   */
  @NonNull
  public final LinearLayout llHFtitle;

  @NonNull
  public final LinearLayout llQV;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TitleView tvFWEnable;

  @NonNull
  public final TitleView tvOverFreqEnable;

  @NonNull
  public final TitleView tvOverUnderVoltCrossCmd;

  @NonNull
  public final TitleView tvQvEnable;

  @NonNull
  public final TitleView tvVWEnable;

  /**
   * Several parameters share the TitleView or LinearLayout type, so the order must match the call
   * in bind exactly; a swap would compile and wire the wrong view to a field.
   */
  private ViewGridSettingContentCaliforniaBinding(@NonNull LinearLayout rootView,
      @NonNull GridFwVwView fwvwView, @NonNull LinearLayout llHFtitle, @NonNull LinearLayout llQV,
      @NonNull LinearLayout llTitle, @NonNull TitleView tvFWEnable,
      @NonNull TitleView tvOverFreqEnable, @NonNull TitleView tvOverUnderVoltCrossCmd,
      @NonNull TitleView tvQvEnable, @NonNull TitleView tvVWEnable) {
    this.rootView = rootView;
    this.fwvwView = fwvwView;
    this.llHFtitle = llHFtitle;
    this.llQV = llQV;
    this.llTitle = llTitle;
    this.tvFWEnable = tvFWEnable;
    this.tvOverFreqEnable = tvOverFreqEnable;
    this.tvOverUnderVoltCrossCmd = tvOverUnderVoltCrossCmd;
    this.tvQvEnable = tvQvEnable;
    this.tvVWEnable = tvVWEnable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGridSettingContentCaliforniaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGridSettingContentCaliforniaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches inside inflate, so bind always
    // receives the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.view_grid_setting_content_california, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGridSettingContentCaliforniaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first id missing in this order, from fwvw_view to tv_VWEnable, ends the block and is the
    // one reported, even if later ids are missing too.
    missingId: {
      id = R.id.fwvw_view;
      GridFwVwView fwvwView = ViewBindings.findChildViewById(rootView, id);
      if (fwvwView == null) {
        break missingId;
      }

      id = R.id.ll_HFtitle;
      LinearLayout llHFtitle = ViewBindings.findChildViewById(rootView, id);
      if (llHFtitle == null) {
        break missingId;
      }

      id = R.id.ll_QV;
      LinearLayout llQV = ViewBindings.findChildViewById(rootView, id);
      if (llQV == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_FWEnable;
      TitleView tvFWEnable = ViewBindings.findChildViewById(rootView, id);
      if (tvFWEnable == null) {
        break missingId;
      }

      id = R.id.tv_OverFreqEnable;
      TitleView tvOverFreqEnable = ViewBindings.findChildViewById(rootView, id);
      if (tvOverFreqEnable == null) {
        break missingId;
      }

      id = R.id.tv_OverUnderVoltCrossCmd;
      TitleView tvOverUnderVoltCrossCmd = ViewBindings.findChildViewById(rootView, id);
      if (tvOverUnderVoltCrossCmd == null) {
        break missingId;
      }

      id = R.id.tv_QvEnable;
      TitleView tvQvEnable = ViewBindings.findChildViewById(rootView, id);
      if (tvQvEnable == null) {
        break missingId;
      }

      id = R.id.tv_VWEnable;
      TitleView tvVWEnable = ViewBindings.findChildViewById(rootView, id);
      if (tvVWEnable == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast needs the layout's root to be a
      // LinearLayout.
      return new ViewGridSettingContentCaliforniaBinding((LinearLayout) rootView, fwvwView,
          llHFtitle, llQV, llTitle, tvFWEnable, tvOverFreqEnable, tvOverUnderVoltCrossCmd, tvQvEnable,
          tvVWEnable);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
