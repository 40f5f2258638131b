/*
 * Binds the two required children of the activity_upcs_device_status_detail layout, top_nav and
 * upcs_status_detail_recyclerview. inflate builds the tree and calls bind; bind finds both by ID
 * or throws; getRoot returns the top-level ConstraintLayout.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.application.customviews.NavView;
import com.dortevia.icannetzero.R;

public final class ActivityUpcsDeviceStatusDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NavView topNav;

  @NonNull
  public final RecyclerView upcsStatusDetailRecyclerview;

  private ActivityUpcsDeviceStatusDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavView topNav, @NonNull RecyclerView upcsStatusDetailRecyclerview) {
    this.rootView = rootView;
    this.topNav = topNav;
    this.upcsStatusDetailRecyclerview = upcsStatusDetailRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpcsDeviceStatusDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpcsDeviceStatusDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that bind gets the layout root. It is attached by hand only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_upcs_device_status_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpcsDeviceStatusDetailBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so a break out of the block leaves it pointing at the missing
    // view.
    int id;
    missingId: {
      id = R.id.top_nav;
      NavView topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      id = R.id.upcs_status_detail_recyclerview;
      RecyclerView upcsStatusDetailRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (upcsStatusDetailRecyclerview == null) {
        break missingId;
      }

      return new ActivityUpcsDeviceStatusDetailBinding((ConstraintLayout) rootView, topNav,
          upcsStatusDetailRecyclerview);
    }
    // If both views are absent, top_nav is reported because it is checked first. The root must be
    // a ConstraintLayout for the constructor call above to succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
