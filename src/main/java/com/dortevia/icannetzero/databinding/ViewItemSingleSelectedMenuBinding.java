/*
 * Binds the view_item_single_selected_menu layout to an object holding its groupMemberAsSure
 * image, line text view and title text view, under a ConstraintLayout root. The inflate overloads
 * build the tree and pass its root to bind, which checks the three children in order and throws on
 * the first that is absent.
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

public final class ViewItemSingleSelectedMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView groupMemberAsSure;

  @NonNull
  public final TextView line;

  @NonNull
  public final TextView titleName;

  private ViewItemSingleSelectedMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView groupMemberAsSure, @NonNull TextView line, @NonNull TextView titleName) {
    this.rootView = rootView;
    this.groupMemberAsSure = groupMemberAsSure;
    this.line = line;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemSingleSelectedMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemSingleSelectedMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the item root; a non-null parent is still needed when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.view_item_single_selected_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemSingleSelectedMenuBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing child can be named in the exception.
    int id;
    missingId: {
      // Lookup order fixes which id is reported: with both group_member_as_sure and title_name
      // absent, only group_member_as_sure appears in the message.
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

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // Built only after all three lookups succeed, so every public field is non-null; the root
      // cast here fails with ClassCastException if the root is not a ConstraintLayout.
      return new ViewItemSingleSelectedMenuBinding((ConstraintLayout) rootView, groupMemberAsSure,
          line, titleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
