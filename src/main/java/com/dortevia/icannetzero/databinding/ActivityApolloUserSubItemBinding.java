/*
 * Binds one row layout holding a delete icon, email and name text, a Switch and an image view. A
 * row comes either from inflate, which builds it from the layout resource and optionally adds it
 * to a parent, or from bind on an existing view. In both cases bind verifies the five children in
 * order and throws on the first absent one, so a returned binding never holds a null field.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.icannetzero.R;

/**
 * A view binding class for the layout {@code activity_apollo_user_sub_item.xml}
 */
public final class ActivityApolloUserSubItemBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /**
   * The {@code ImageView} ID {@code apollo_delete_icon}
   */
  @NonNull public final ImageView apolloDeleteIcon;

  /**
   * The {@code TextView} ID {@code apollo_email}
   */
  @NonNull public final TextView apolloEmail;

  /**
   * The {@code TextView} ID {@code apollo_name}
   */
  @NonNull public final TextView apolloName;

  /**
   * The {@code Switch} ID {@code ll_sw}
   */
  @NonNull public final Switch llSw;

  /**
   * The {@code ImageView} ID {@code set_sigle_line_to_next_imgview}
   */
  @NonNull public final ImageView setSigleLineToNextImgview;

  private ActivityApolloUserSubItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView apolloDeleteIcon, @NonNull TextView apolloEmail,
      @NonNull TextView apolloName, @NonNull Switch llSw,
      @NonNull ImageView setSigleLineToNextImgview) {
    this.rootView = rootView;
    this.apolloDeleteIcon = apolloDeleteIcon;
    this.apolloEmail = apolloEmail;
    this.apolloName = apolloName;
    this.llSw = llSw;
    this.setSigleLineToNextImgview = setSigleLineToNextImgview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates ActivityApolloUserSubItemBinding from {@code parent}
   */
  @NonNull
  public static ActivityApolloUserSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, returning a detached row.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates ActivityApolloUserSubItemBinding from {@code parent}
   * 
   * @param attachToParent whether the inflated hierarchy should be attached 
   * to {@code parent} 
   */
  @NonNull
  public static ActivityApolloUserSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      // Attachment is left to the check below instead of the inflater, while parent may still
      // inform the root's layout parameters.
      View root = inflater.inflate(R.layout.activity_apollo_user_sub_item, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    
    return bind(root);
  }

  /**
   * Binds an already inflated View to ActivityApolloUserSubItemBinding
   */
  @NonNull
  public static ActivityApolloUserSubItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single exit for every failed lookup; because id is updated before
    // each search, it always holds the ID that came back null.
    missingId:
    {
      id = R.id.apollo_delete_icon;
      ImageView apolloDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (apolloDeleteIcon == null) {
        break missingId;
      }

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

      // A missing ll_sw after three successful lookups leaves id at R.id.ll_sw, and the exception
      // names that ID.
      id = R.id.ll_sw;
      Switch llSw = ViewBindings.findChildViewById(rootView, id);
      if (llSw == null) {
        break missingId;
      }

      id = R.id.set_sigle_line_to_next_imgview;
      ImageView setSigleLineToNextImgview = ViewBindings.findChildViewById(rootView, id);
      if (setSigleLineToNextImgview == null) {
        break missingId;
      }

      // Only reached with all five children found; fails with ClassCastException when the root is
      // not a ConstraintLayout.
      return new ActivityApolloUserSubItemBinding((ConstraintLayout) rootView, apolloDeleteIcon,
          apolloEmail, apolloName, llSw, setSigleLineToNextImgview);
    }
    // Turns the int ID into its package-qualified resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
