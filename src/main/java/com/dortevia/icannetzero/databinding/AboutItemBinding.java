/*
 * Gives typed access to the views of the about_item layout: its ConstraintLayout root and two
 * TextViews for an item's name and value. Instances come only from bind, called either directly or
 * after one of the inflate overloads creates the layout. bind fails fast with a
 * NullPointerException naming the first required child it cannot find.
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

import com.dortevia.icannetzero.R;

/**
 * Binding for an item in the about info list.
 */
public final class AboutItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aboutNameTextView;

  @NonNull
  public final TextView aboutValueTextView;

  private AboutItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aboutNameTextView, @NonNull TextView aboutValueTextView) {
    this.rootView = rootView;
    this.aboutNameTextView = aboutNameTextView;
    this.aboutValueTextView = aboutValueTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params; attaching is done separately
    // so that the returned view is the layout root, which bind needs.
    View root = inflater.inflate(R.layout.about_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing ID; the
    // success path returns before reaching the throw.
    missingId: {
      id = R.id.about_name_textView;
      TextView aboutNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (aboutNameTextView == null) {
        break missingId;
      }

      id = R.id.about_value_textView;
      TextView aboutValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (aboutValueTextView == null) {
        break missingId;
      }

      return new AboutItemBinding((ConstraintLayout) rootView, aboutNameTextView,
          aboutValueTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
