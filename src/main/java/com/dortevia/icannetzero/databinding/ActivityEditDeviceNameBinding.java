/*
 * Gives typed, non-null access to the activity_edit_device_name layout's save TextView, RXEditText
 * and NavView. inflate builds the layout and forwards its root to bind. bind resolves the three
 * views by ID in a fixed order and only then calls the private constructor; a missing view instead
 * raises a NullPointerException carrying its resource name.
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

public final class ActivityEditDeviceNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView groupNameSaveTextView;

  @NonNull
  public final RXEditText nameDevEditText;

  @NonNull
  public final NavView topNav;

  private ActivityEditDeviceNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView groupNameSaveTextView, @NonNull RXEditText nameDevEditText,
      @NonNull NavView topNav) {
    this.rootView = rootView;
    this.groupNameSaveTextView = groupNameSaveTextView;
    this.nameDevEditText = nameDevEditText;
    this.topNav = topNav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditDeviceNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached for the caller to attach via getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that inflate returns the layout root for bind; the explicit addView below
    // handles attaching.
    View root = inflater.inflate(R.layout.activity_edit_device_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditDeviceNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so after a break it names the missing view. For example, if
    // name_dev_editText is absent, the save TextView was found first and the message names
    // name_dev_editText.
    missingId: {
      id = R.id.group_name_save_textView;
      TextView groupNameSaveTextView = ViewBindings.findChildViewById(rootView, id);
      if (groupNameSaveTextView == null) {
        break missingId;
      }

      id = R.id.name_dev_editText;
      RXEditText nameDevEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameDevEditText == null) {
        break missingId;
      }

      id = R.id.top_nav;
      NavView topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      return new ActivityEditDeviceNameBinding((ConstraintLayout) rootView, groupNameSaveTextView,
          nameDevEditText, topNav);
    }
    // Only the first absent ID is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
