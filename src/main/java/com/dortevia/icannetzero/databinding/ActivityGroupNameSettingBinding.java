/*
 * Holds typed references to the views of the activity_group_name_setting layout: an RXEditText, a
 * TextView and a NavView. inflate builds the tree and bind resolves the three children by ID
 * before the private constructor stores them, so a returned binding never holds a null view. A
 * child absent from the tree stops binding with a NullPointerException that names its resource.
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

public final class ActivityGroupNameSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RXEditText groupNameDevEditText;

  @NonNull
  public final TextView groupNameSaveTextView;

  @NonNull
  public final NavView groupNameTopNav;

  private ActivityGroupNameSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RXEditText groupNameDevEditText, @NonNull TextView groupNameSaveTextView,
      @NonNull NavView groupNameTopNav) {
    this.rootView = rootView;
    this.groupNameDevEditText = groupNameDevEditText;
    this.groupNameSaveTextView = groupNameSaveTextView;
    this.groupNameTopNav = groupNameTopNav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupNameSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes have no container to apply to and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupNameSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The view is added to the parent afterwards,
    // which needs a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.activity_group_name_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupNameSettingBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in field order, so if the editor's ID and the save view's ID are both absent,
      // only group_name_dev_editText is reported.
      id = R.id.group_name_dev_editText;
      RXEditText groupNameDevEditText = ViewBindings.findChildViewById(rootView, id);
      if (groupNameDevEditText == null) {
        break missingId;
      }

      id = R.id.group_name_save_textView;
      TextView groupNameSaveTextView = ViewBindings.findChildViewById(rootView, id);
      if (groupNameSaveTextView == null) {
        break missingId;
      }

      id = R.id.group_name_top_nav;
      NavView groupNameTopNav = ViewBindings.findChildViewById(rootView, id);
      if (groupNameTopNav == null) {
        break missingId;
      }

      // Cast to ConstraintLayout because getRoot returns that type; a root of another type throws
      // ClassCastException.
      return new ActivityGroupNameSettingBinding((ConstraintLayout) rootView, groupNameDevEditText,
          groupNameSaveTextView, groupNameTopNav);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
