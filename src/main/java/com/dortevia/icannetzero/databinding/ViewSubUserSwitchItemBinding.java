/*
 * Gives typed access to the four required children of the view_sub_user_switch_item layout, whose
 * root must be a ConstraintLayout. The inflate overloads create the layout and pass it to bind,
 * and bind can also wrap a view that is already inflated. Each call builds a new binding that
 * holds the views found by ID.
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

public final class ViewSubUserSwitchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView apolloEmail;

  @NonNull
  public final TextView apolloName;

  @NonNull
  public final TextView line;

  /**
   * Bound as an ImageView, while the other three children are TextViews. A view of a mismatched
   * class under an ID makes bind throw ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final ImageView userMemberAsSure;

  private ViewSubUserSwitchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView apolloEmail, @NonNull TextView apolloName, @NonNull TextView line,
      @NonNull ImageView userMemberAsSure) {
    this.rootView = rootView;
    this.apolloEmail = apolloEmail;
    this.apolloName = apolloName;
    this.line = line;
    this.userMemberAsSure = userMemberAsSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubUserSwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubUserSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only lends layout params. Attaching happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_sub_user_switch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubUserSwitchItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its ID, which is then reported.
    int id;
    missingId: {
      // IDs are checked in the order apollo_email, apollo_name, line, user_member_as_sure. If
      // apollo_name and line are both absent, only apollo_name is named in the exception.
      id = R.id.apollo_email;
      TextView apolloEmail = ViewBindings.findChildViewById(rootView, id);
      if (apolloEmail == null) {
        break missingId;
      }

      id = R.id.apollo_name;
      TextView apolloName = ViewBindings.findChildViewById(rootView, id);
      if (apolloName == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.user_member_as_sure;
      ImageView userMemberAsSure = ViewBindings.findChildViewById(rootView, id);
      if (userMemberAsSure == null) {
        break missingId;
      }

      return new ViewSubUserSwitchItemBinding((ConstraintLayout) rootView, apolloEmail, apolloName,
          line, userMemberAsSure);
    }
    // id is the ID of the lookup that failed. Its resource name, such as
    // com.dortevia.icannetzero:id/line, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
