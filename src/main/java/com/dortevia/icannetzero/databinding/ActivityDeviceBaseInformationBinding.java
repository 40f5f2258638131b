/*
 * Gives typed, non-null access to the six views of the activity_device_base_information layout:
 * two icon views, the RecyclerView, a plain divider View, a LoadingView and the NavView. inflate
 * creates the layout and forwards the root to bind, and bind may also be called on a root inflated
 * elsewhere. bind resolves the views in declaration order and constructs the binding only when all
 * six are found. Otherwise it throws with the missing ID's resource name.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.application.customviews.CircleView;
import com.dortevia.application.customviews.LoadingView;
import com.dortevia.application.customviews.NavView;
import com.dortevia.icannetzero.R;

public final class ActivityDeviceBaseInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleView devInfoIconCirView;

  @NonNull
  public final ImageView devInfoIconImgView;

  @NonNull
  public final RecyclerView devideinfoRecyclerView;

  @NonNull
  public final View line;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final NavView topNav;

  private ActivityDeviceBaseInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleView devInfoIconCirView, @NonNull ImageView devInfoIconImgView,
      @NonNull RecyclerView devideinfoRecyclerView, @NonNull View line,
      @NonNull LoadingView loadingView, @NonNull NavView topNav) {
    this.rootView = rootView;
    this.devInfoIconCirView = devInfoIconCirView;
    this.devInfoIconImgView = devInfoIconImgView;
    this.devideinfoRecyclerView = devideinfoRecyclerView;
    this.line = line;
    this.loadingView = loadingView;
    this.topNav = topNav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceBaseInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left detached, so the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceBaseInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached but against parent keeps parent's layout params on the root while still
    // returning the root itself, which bind needs.
    View root = inflater.inflate(R.layout.activity_device_base_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceBaseInformationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the ID of that lookup.
    missingId: {
      id = R.id.dev_info_icon_cirView;
      CircleView devInfoIconCirView = ViewBindings.findChildViewById(rootView, id);
      if (devInfoIconCirView == null) {
        break missingId;
      }

      id = R.id.dev_info_icon_imgView;
      ImageView devInfoIconImgView = ViewBindings.findChildViewById(rootView, id);
      if (devInfoIconImgView == null) {
        break missingId;
      }

      id = R.id.devideinfo_recyclerView;
      RecyclerView devideinfoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (devideinfoRecyclerView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.top_nav;
      NavView topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout. Any other root type
      // fails here with ClassCastException, even though every child was found.
      return new ActivityDeviceBaseInformationBinding((ConstraintLayout) rootView,
          devInfoIconCirView, devInfoIconImgView, devideinfoRecyclerView, line, loadingView, topNav);
    }
    // getResourceName gives the package:type/entry form, so a missing loading view yields a
    // message ending in id/loading_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
