/*
 * Binds R.layout.view_grid_setting_content_sa_view_stub, a LinearLayout root holding a single
 * UpcsGridSettingSaContentView, so callers can reach that view as saContentView. Both inflate
 * overloads inflate the layout detached and then call bind, which is the only path to an instance.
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

import com.dortevia.application.customviews.UpcsGridSettingSaContentView;
import com.dortevia.icannetzero.R;

public final class ViewGridSettingContentSaViewStubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UpcsGridSettingSaContentView saContentView;

  private ViewGridSettingContentSaViewStubBinding(@NonNull LinearLayout rootView,
      @NonNull UpcsGridSettingSaContentView saContentView) {
    this.rootView = rootView;
    this.saContentView = saContentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGridSettingContentSaViewStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGridSettingContentSaViewStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. When attachToParent is true,
    // parent must be non-null, because the next line adds the root to it.
    View root = inflater.inflate(R.layout.view_grid_setting_content_sa_view_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGridSettingContentSaViewStubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required view. If it is absent under the root, the block is left and the
      // exception below names sa_content_view.
      id = R.id.sa_content_view;
      UpcsGridSettingSaContentView saContentView = ViewBindings.findChildViewById(rootView, id);
      if (saContentView == null) {
        break missingId;
      }

      return new ViewGridSettingContentSaViewStubBinding((LinearLayout) rootView, saContentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
