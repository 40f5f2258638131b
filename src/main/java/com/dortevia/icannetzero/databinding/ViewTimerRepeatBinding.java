/*
 * Gives typed access to seven Button children of the view_timer_repeat layout. Unlike the other
 * bindings, inflate attaches the layout's content straight into the supplied parent and binds that
 * parent. The binding's root is therefore the caller's ViewGroup, not a view created here. bind
 * looks every button up by ID and throws on the first one that is absent.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.icannetzero.R;

public final class ViewTimerRepeatBinding implements ViewBinding {
  /**
   * Declared as plain View because bind may receive any view, including the parent given to
   * inflate; no cast is applied to it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button fridayBtn;

  @NonNull
  public final Button mondayBtn;

  @NonNull
  public final Button saturdayBtn;

  @NonNull
  public final Button sundayBtn;

  @NonNull
  public final Button thursdayBtn;

  @NonNull
  public final Button tuesdayBtn;

  @NonNull
  public final Button wednesdayBtn;

  private ViewTimerRepeatBinding(@NonNull View rootView, @NonNull Button fridayBtn,
      @NonNull Button mondayBtn, @NonNull Button saturdayBtn, @NonNull Button sundayBtn,
      @NonNull Button thursdayBtn, @NonNull Button tuesdayBtn, @NonNull Button wednesdayBtn) {
    this.rootView = rootView;
    this.fridayBtn = fridayBtn;
    this.mondayBtn = mondayBtn;
    this.saturdayBtn = saturdayBtn;
    this.sundayBtn = sundayBtn;
    this.thursdayBtn = thursdayBtn;
    this.tuesdayBtn = tuesdayBtn;
    this.wednesdayBtn = wednesdayBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimerRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so a null parent is rejected explicitly with a
    // NullPointerException whose message is parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent. The buttons become
    // descendants of parent, and parent itself is the root passed to bind.
    inflater.inflate(R.layout.view_timer_repeat, parent);
    // Lookups search parent's children in order. A child already in parent that carries one of
    // these IDs would be matched before the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static ViewTimerRepeatBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its ID, which is then reported.
    int id;
    missingId: {
      // IDs are checked alphabetically, not by weekday. With both friday_btn and monday_btn
      // absent, the exception names friday_btn.
      id = R.id.friday_btn;
      Button fridayBtn = ViewBindings.findChildViewById(rootView, id);
      if (fridayBtn == null) {
        break missingId;
      }

      id = R.id.monday_btn;
      Button mondayBtn = ViewBindings.findChildViewById(rootView, id);
      if (mondayBtn == null) {
        break missingId;
      }

      id = R.id.saturday_btn;
      Button saturdayBtn = ViewBindings.findChildViewById(rootView, id);
      if (saturdayBtn == null) {
        break missingId;
      }

      id = R.id.sunday_btn;
      Button sundayBtn = ViewBindings.findChildViewById(rootView, id);
      if (sundayBtn == null) {
        break missingId;
      }

      id = R.id.thursday_btn;
      Button thursdayBtn = ViewBindings.findChildViewById(rootView, id);
      if (thursdayBtn == null) {
        break missingId;
      }

      id = R.id.tuesday_btn;
      Button tuesdayBtn = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayBtn == null) {
        break missingId;
      }

      id = R.id.wednesday_btn;
      Button wednesdayBtn = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayBtn == null) {
        break missingId;
      }

      // rootView is stored as given; after inflate, that is the caller's parent.
      return new ViewTimerRepeatBinding(rootView, fridayBtn, mondayBtn, saturdayBtn, sundayBtn,
          thursdayBtn, tuesdayBtn, wednesdayBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
