/*
 * Binds the activity_lanugage_setting layout, a ConstraintLayout root with a TextView, a
 * RecyclerView and a NavView. inflate builds the tree from that layout and passes it to bind. bind
 * resolves the three children by ID and constructs the binding only when all are present, so its
 * fields are never null. Otherwise it throws a NullPointerException with the first missing
 * resource name.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.application.customviews.NavView;
import com.dortevia.icannetzero.R;

public final class ActivityLanugageSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView configSaveBtn;

  @NonNull
  public final RecyclerView languageSettingRecycler;

  @NonNull
  public final NavView topNav;

  /**
   * Reached only from bind, once all three lookups have returned views.
   */
  private ActivityLanugageSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView configSaveBtn, @NonNull RecyclerView languageSettingRecycler,
      @NonNull NavView topNav) {
    this.rootView = rootView;
    this.configSaveBtn = configSaveBtn;
    this.languageSettingRecycler = languageSettingRecycler;
    this.topNav = topNav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanugageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root is detached and the caller must place
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanugageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation; a true flag with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_lanugage_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanugageSettingBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.config_save_btn;
      TextView configSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (configSaveBtn == null) {
        break missingId;
      }

      id = R.id.language_setting_recycler;
      RecyclerView languageSettingRecycler = ViewBindings.findChildViewById(rootView, id);
      if (languageSettingRecycler == null) {
        break missingId;
      }

      // top_nav is also used by other layouts; the lookup is limited to this root's descendants,
      // so it finds only this layout's NavView.
      id = R.id.top_nav;
      NavView topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      return new ActivityLanugageSettingBinding((ConstraintLayout) rootView, configSaveBtn,
          languageSettingRecycler, topNav);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
