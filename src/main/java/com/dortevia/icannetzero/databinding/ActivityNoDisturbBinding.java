/*
 * Binds the activity_no_disturb layout by resolving seven required child views under a
 * ConstraintLayout root and exposing them as final fields. Both inflate overloads funnel into
 * bind, so the same checks apply whether the caller inflates here or passes an existing root. bind
 * stops at the first id it cannot find and throws, so a returned binding has every field non-null.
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
import com.dortevia.application.customviews.TimeNumberPickerView;
import com.dortevia.icannetzero.R;

public final class ActivityNoDisturbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noDisturbETNameTextView;

  /**
   * Typed TextView though the id ends in editText; an EditText in the layout still binds because
   * it subclasses TextView, but callers see only TextView methods without a cast.
   */
  @NonNull
  public final TextView noDisturbETValueEditText;

  @NonNull
  public final TextView noDisturbSTNameTextView;

  @NonNull
  public final TextView noDisturbSTValueEditText;

  @NonNull
  public final TextView noDisturbSubmitTextView;

  @NonNull
  public final TimeNumberPickerView numberPickerView;

  @NonNull
  public final NavView topNav;

  /**
   * Called only from bind after every view was checked; swapping two TextView arguments here would
   * compile yet bind the wrong views.
   */
  private ActivityNoDisturbBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noDisturbETNameTextView, @NonNull TextView noDisturbETValueEditText,
      @NonNull TextView noDisturbSTNameTextView, @NonNull TextView noDisturbSTValueEditText,
      @NonNull TextView noDisturbSubmitTextView, @NonNull TimeNumberPickerView numberPickerView,
      @NonNull NavView topNav) {
    this.rootView = rootView;
    this.noDisturbETNameTextView = noDisturbETNameTextView;
    this.noDisturbETValueEditText = noDisturbETValueEditText;
    this.noDisturbSTNameTextView = noDisturbSTNameTextView;
    this.noDisturbSTValueEditText = noDisturbSTValueEditText;
    this.noDisturbSubmitTextView = noDisturbSubmitTextView;
    this.numberPickerView = numberPickerView;
    this.topNav = topNav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoDisturbBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the root's XML layout params are not applied against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoDisturbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself; attaching, if
    // asked, happens through addView below.
    View root = inflater.inflate(R.layout.activity_no_disturb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoDisturbBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Checks run top to bottom: a layout missing both no_disturb_ET_name_textView and top_nav
      // reports only no_disturb_ET_name_textView.
      id = R.id.no_disturb_ET_name_textView;
      TextView noDisturbETNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (noDisturbETNameTextView == null) {
        break missingId;
      }

      id = R.id.no_disturb_ET_value_editText;
      TextView noDisturbETValueEditText = ViewBindings.findChildViewById(rootView, id);
      if (noDisturbETValueEditText == null) {
        break missingId;
      }

      id = R.id.no_disturb_ST_name_textView;
      TextView noDisturbSTNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (noDisturbSTNameTextView == null) {
        break missingId;
      }

      id = R.id.no_disturb_ST_value_editText;
      TextView noDisturbSTValueEditText = ViewBindings.findChildViewById(rootView, id);
      if (noDisturbSTValueEditText == null) {
        break missingId;
      }

      id = R.id.no_disturb_submit_textView;
      TextView noDisturbSubmitTextView = ViewBindings.findChildViewById(rootView, id);
      if (noDisturbSubmitTextView == null) {
        break missingId;
      }

      id = R.id.number_picker_view;
      TimeNumberPickerView numberPickerView = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerView == null) {
        break missingId;
      }

      // top_nav is also used by other layouts, but the lookup is scoped to rootView, so only this
      // layout's copy is found.
      id = R.id.top_nav;
      NavView topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      return new ActivityNoDisturbBinding((ConstraintLayout) rootView, noDisturbETNameTextView,
          noDisturbETValueEditText, noDisturbSTNameTextView, noDisturbSTValueEditText,
          noDisturbSubmitTextView, numberPickerView, topNav);
    }
    // Resolves the id of the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
