/*
 * Binds the view_group_menber_list_config_item layout, whose root is a ConstraintLayout, to an
 * object holding its device icon, device name, groupMemberAsSure image and line text view. The
 * inflate overloads build the tree and pass its root to bind, which looks up the four children in
 * order and throws on the first one that is absent.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.icannetzero.R;

public final class ViewGroupMenberListConfigItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final ImageView groupMemberAsSure;

  @NonNull
  public final TextView line;

  /**
   * Only bind calls this, after all four lookups have returned non-null views.
   */
  private ViewGroupMenberListConfigItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deviceIcon, @NonNull TextView deviceName,
      @NonNull ImageView groupMemberAsSure, @NonNull TextView line) {
    this.rootView = rootView;
    this.deviceIcon = deviceIcon;
    this.deviceName = deviceName;
    this.groupMemberAsSure = groupMemberAsSure;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupMenberListConfigItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupMenberListConfigItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true; the parent still supplies
    // layout parameters, and addView below does the attaching, so bind always receives the item
    // root.
    View root = inflater.inflate(R.layout.view_group_menber_list_config_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupMenberListConfigItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing child can be named in the exception.
    int id;
    missingId: {
      id = R.id.device_icon;
      ImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceIcon == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      // Worked example: if group_member_as_sure is absent, device_icon and device_name were found,
      // line is never looked up, and the message ends with group_member_as_sure.
      id = R.id.group_member_as_sure;
      ImageView groupMemberAsSure = ViewBindings.findChildViewById(rootView, id);
      if (groupMemberAsSure == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens last, after all children were found, so a root of
      // another class fails here with ClassCastException.
      return new ViewGroupMenberListConfigItemBinding((ConstraintLayout) rootView, deviceIcon,
          deviceName, groupMemberAsSure, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
