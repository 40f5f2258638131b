/*
 * Holds typed references to the activity_about layout: the ConstraintLayout root, an ImageView, a
 * RecyclerView, a TextView and a NavView. bind looks up the four children by ID in a fixed order
 * and builds the binding only when all of them are found. Otherwise it throws a
 * NullPointerException naming the first missing ID. Both inflate overloads inflate the layout,
 * optionally add it to a parent, and hand the root to bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.application.customviews.NavView;
import com.dortevia.icannetzero.R;

/**
 * Binding for the about page.
 */
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView aboutCir;

  @NonNull
  public final RecyclerView aboutRecyclerview;

  @NonNull
  public final TextView aboutZeroVersionTextview;

  @NonNull
  public final NavView topNav;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView aboutCir,
      @NonNull RecyclerView aboutRecyclerview, @NonNull TextView aboutZeroVersionTextview,
      @NonNull NavView topNav) {
    this.rootView = rootView;
    this.aboutCir = aboutCir;
    this.aboutRecyclerview = aboutRecyclerview;
    this.aboutZeroVersionTextview = aboutZeroVersionTextview;
    this.topNav = topNav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout params from the XML are not applied until the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create layout params for the root
    // while still returning the root itself rather than parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path reports the ID that failed; for example, if the
    // RecyclerView is absent, the message names the about_recyclerview resource.
    int id;
    missingId: {
      id = R.id.about_cir;
      ImageView aboutCir = ViewBindings.findChildViewById(rootView, id);
      if (aboutCir == null) {
        break missingId;
      }

      id = R.id.about_recyclerview;
      RecyclerView aboutRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (aboutRecyclerview == null) {
        break missingId;
      }

      id = R.id.about_zero_version_textview;
      TextView aboutZeroVersionTextview = ViewBindings.findChildViewById(rootView, id);
      if (aboutZeroVersionTextview == null) {
        break missingId;
      }

      id = R.id.top_nav;
      NavView topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAboutBinding((ConstraintLayout) rootView, aboutCir, aboutRecyclerview,
          aboutZeroVersionTextview, topNav);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
