/*
 * Gives typed access to the nine required children of the view_timezone_choose layout, whose root
 * must be a ConstraintLayout; the children include a WheelView from the ando wheelview library.
 * Both inflate overloads inflate the layout and end in bind, which can also wrap an already
 * inflated view. bind resolves each child by ID once and throws on the first one that is absent.
 */
package com.dortevia.icannetzero.databinding;

import ando.widget.wheelview.WheelView;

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

public final class ViewTimezoneChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etTimezoneEditText;

  /**
   * line, line2 and line3 are typed as plain View, so bind accepts any widget class under those
   * IDs.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Bound to the WheelView class from the ando.widget.wheelview package. A view of a different
   * class under wv_timezone_picker makes bind throw ClassCastException.
   */
  @NonNull
  public final WheelView wvTimezonePicker;

  private ViewTimezoneChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etTimezoneEditText, @NonNull View line, @NonNull View line2,
      @NonNull View line3, @NonNull TextView tvCancel, @NonNull TextView tvSubtitle,
      @NonNull TextView tvSure, @NonNull TextView tvTitle, @NonNull WheelView wvTimezonePicker) {
    this.rootView = rootView;
    this.etTimezoneEditText = etTimezoneEditText;
    this.line = line;
    this.line2 = line2;
    this.line3 = line3;
    this.tvCancel = tvCancel;
    this.tvSubtitle = tvSubtitle;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.wvTimezonePicker = wvTimezonePicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimezoneChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimezoneChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params because attachToRoot is false. The addView below attaches
    // instead and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_timezone_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimezoneChooseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its ID, which is then reported.
    int id;
    missingId: {
      // Lookups run in alphabetical order of ID, with et_timezone_editText first and
      // wv_timezone_picker last. If line2 and tv_title are both absent, the message names line2.
      id = R.id.et_timezone_editText;
      EditText etTimezoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (etTimezoneEditText == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wv_timezone_picker;
      WheelView wvTimezonePicker = ViewBindings.findChildViewById(rootView, id);
      if (wvTimezonePicker == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ViewTimezoneChooseBinding((ConstraintLayout) rootView, etTimezoneEditText, line,
          line2, line3, tvCancel, tvSubtitle, tvSure, tvTitle, wvTimezonePicker);
    }
    // id holds the failed lookup's ID, rendered as package:type/name, for example
    // com.dortevia.icannetzero:id/wv_timezone_picker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
