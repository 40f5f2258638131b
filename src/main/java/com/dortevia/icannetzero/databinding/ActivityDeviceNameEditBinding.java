/*
 * Gives typed, non-null access to the activity_device_name_edit layout's RXEditText, NavView and
 * submit TextView. inflate builds the layout and passes its root to bind. bind looks up the three
 * views by ID and constructs the binding only if every one is found; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.application.customviews.NavView;
import com.dortevia.application.customviews.RXEditText;
import com.dortevia.icannetzero.R;

public final class ActivityDeviceNameEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RXEditText nameEditText;

  @NonNull
  public final NavView topNav;

  @NonNull
  public final TextView tvSubmit;

  private ActivityDeviceNameEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull RXEditText nameEditText, @NonNull NavView topNav, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.nameEditText = nameEditText;
    this.topNav = topNav;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceNameEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceNameEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root, which bind requires. When parent
    // is given, it still supplies the root's layout params, and attaching follows explicitly.
    View root = inflater.inflate(R.layout.activity_device_name_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceNameEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id set to that view's ID. For example, if tv_submit is absent,
    // name_edit_text and top_nav are found first and the error names tv_submit.
    missingId: {
      id = R.id.name_edit_text;
      RXEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.top_nav;
      NavView topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, otherwise this cast throws
      // ClassCastException.
      return new ActivityDeviceNameEditBinding((ConstraintLayout) rootView, nameEditText, topNav,
          tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
