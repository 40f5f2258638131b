/*
 * Binds R.layout.view_grid_setting_content_view_stub, a LinearLayout root holding one
 * UpcsGridSettingContent1741sbStandardView exposed as ieee1741sbStandard. inflate builds the view
 * tree and bind resolves that single child, throwing a NullPointerException with the resource name
 * when the child is not found.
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

import com.dortevia.application.customviews.UpcsGridSettingContent1741sbStandardView;
import com.dortevia.icannetzero.R;

public final class ViewGridSettingContentViewStubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UpcsGridSettingContent1741sbStandardView ieee1741sbStandard;

  private ViewGridSettingContentViewStubBinding(@NonNull LinearLayout rootView,
      @NonNull UpcsGridSettingContent1741sbStandardView ieee1741sbStandard) {
    this.rootView = rootView;
    this.ieee1741sbStandard = ieee1741sbStandard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGridSettingContentViewStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGridSettingContentViewStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the parent's type decide the root's
    // LayoutParams without adding the root yet; the optional addView follows.
    View root = inflater.inflate(R.layout.view_grid_setting_content_view_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGridSettingContentViewStubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ieee_1741sb_standard;
      UpcsGridSettingContent1741sbStandardView ieee1741sbStandard = ViewBindings.findChildViewById(rootView, id);
      if (ieee1741sbStandard == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ViewGridSettingContentViewStubBinding((LinearLayout) rootView, ieee1741sbStandard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
