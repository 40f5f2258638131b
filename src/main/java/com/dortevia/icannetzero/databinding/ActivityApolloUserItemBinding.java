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

import com.dortevia.icannetzero.R;

/**
 * A view binding class for the layout {@code activity_apollo_user_item.xml}
 */
public final class ActivityApolloUserItemBinding implements ViewBinding {
  /**
   * bind() casts the root to ConstraintLayout, so the layout root must be of that type.
   */
  @NonNull private final ConstraintLayout rootView;

  /**
   * The {@code TextView} ID {@code group_title}
   */
  @NonNull public final TextView groupTitle;

  private ActivityApolloUserItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView groupTitle) {
    // Both fields are final and set once; groupTitle is never null because bind() throws before
    // building the binding otherwise.
    this.rootView = rootView;
    this.groupTitle = groupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates ActivityApolloUserItemBinding from {@code parent}
   */
  @NonNull
  public static ActivityApolloUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates ActivityApolloUserItemBinding from {@code parent}
   * 
   * @param attachToParent whether the inflated hierarchy should be attached 
   * to {@code parent} 
   */
  @NonNull
  public static ActivityApolloUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates detached so the layout root is returned; attaching to the parent happens by hand
      // below, which needs a non-null parent.
      View root = inflater.inflate(R.layout.activity_apollo_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    
    return bind(root);
  }

  /**
   * Binds an already inflated View to ActivityApolloUserItemBinding
   */
  @NonNull
  public static ActivityApolloUserItemBinding bind(@NonNull View rootView) {
    int id;
    // With only one view, a break here always means group_title was not found among the root's
    // children.
    missingId:
    {
      id = R.id.group_title;
      TextView groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      return new ActivityApolloUserItemBinding((ConstraintLayout) rootView, groupTitle);
    }
    // The resource name of the missing id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
