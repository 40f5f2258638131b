/*
 * Binds the activity_feedback layout's TextView, EditText and NavView to typed final fields under
 * a ConstraintLayout root. inflate creates the tree from the layout and passes the root to bind.
 * bind finds the three views by id in a fixed order and either returns the binding or throws,
 * naming the first view it could not find.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.application.customviews.NavView;
import com.dortevia.icannetzero.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView configSaveBtn;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final NavView topNav;

  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView configSaveBtn, @NonNull EditText etFeedback, @NonNull NavView topNav) {
    this.rootView = rootView;
    this.configSaveBtn = configSaveBtn;
    this.etFeedback = etFeedback;
    this.topNav = topNav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If a parent is given, it only supplies layout params here. The root is added to it below
    // when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress. For example, if et_feedback is missing, config_save_btn is
    // found first, id equals R.id.et_feedback at the break, and top_nav is never searched.
    missingId: {
      id = R.id.config_save_btn;
      TextView configSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (configSaveBtn == null) {
        break missingId;
      }

      id = R.id.et_feedback;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.top_nav;
      NavView topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here rather than the missing-view exception.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, configSaveBtn, etFeedback,
          topNav);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
