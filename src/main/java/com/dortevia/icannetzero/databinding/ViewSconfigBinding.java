/*
 * Gives typed access to the five required children of the view_sconfig layout, whose root must be
 * a ConstraintLayout. Both inflate overloads inflate the layout and end in bind, and a view that
 * is already inflated can be passed to bind directly. bind looks up every child by ID once and
 * throws on the first one that is absent, so code holding a binding reads the public fields
 * instead of searching the view tree again.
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

import com.dortevia.icannetzero.R;

public final class ViewSconfigBinding implements ViewBinding {
  /**
   * Holds the view passed to bind and is returned unchanged by getRoot; it is typed as
   * ConstraintLayout because bind casts it to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the only EditText among the fields. bind assigns each lookup to its declared widget
   * class, so a view of another class under the same ID throws ClassCastException rather than
   * being reported as missing.
   */
  @NonNull
  public final EditText rightValueEditText;

  @NonNull
  public final TextView rightValueEditTextLine;

  @NonNull
  public final TextView rightValueEditUnit;

  @NonNull
  public final TextView sconfigSubTitle;

  @NonNull
  public final TextView sconfigTitle;

  private ViewSconfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText rightValueEditText, @NonNull TextView rightValueEditTextLine,
      @NonNull TextView rightValueEditUnit, @NonNull TextView sconfigSubTitle,
      @NonNull TextView sconfigTitle) {
    this.rootView = rootView;
    this.rightValueEditText = rightValueEditText;
    this.rightValueEditTextLine = rightValueEditTextLine;
    this.rightValueEditUnit = rightValueEditUnit;
    this.sconfigSubTitle = sconfigSubTitle;
    this.sconfigTitle = sconfigTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSconfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false, so the root gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSconfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params. The addView below
    // does the attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_sconfig, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSconfigBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its ID, which is then reported.
    int id;
    missingId: {
      id = R.id.right_value_edit_text;
      EditText rightValueEditText = ViewBindings.findChildViewById(rootView, id);
      if (rightValueEditText == null) {
        break missingId;
      }

      id = R.id.right_value_edit_text_line;
      TextView rightValueEditTextLine = ViewBindings.findChildViewById(rootView, id);
      if (rightValueEditTextLine == null) {
        break missingId;
      }

      id = R.id.right_value_edit_unit;
      TextView rightValueEditUnit = ViewBindings.findChildViewById(rootView, id);
      if (rightValueEditUnit == null) {
        break missingId;
      }

      id = R.id.sconfig_sub_title;
      TextView sconfigSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (sconfigSubTitle == null) {
        break missingId;
      }

      id = R.id.sconfig_title;
      TextView sconfigTitle = ViewBindings.findChildViewById(rootView, id);
      if (sconfigTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast still throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ViewSconfigBinding((ConstraintLayout) rootView, rightValueEditText,
          rightValueEditTextLine, rightValueEditUnit, sconfigSubTitle, sconfigTitle);
    }
    // Turns the numeric ID into its full resource name, for example
    // com.dortevia.icannetzero:id/sconfig_title, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
