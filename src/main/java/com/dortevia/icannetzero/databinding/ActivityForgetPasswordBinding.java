/*
 * Binds the activity_forget_password layout's scroll view, three RXEditText fields, an
 * AddMakeSureView, two TextViews and a NavView to typed final fields. inflate builds the tree from
 * the layout and passes its root to bind. bind searches the root for each of the eight ids in turn
 * and builds the binding only when all are found. A missing view stops the search and raises a
 * NullPointerException that names that view's resource.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.application.customviews.AddMakeSureView;
import com.dortevia.application.customviews.NavView;
import com.dortevia.application.customviews.RXEditText;
import com.dortevia.icannetzero.R;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It holds the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView bgContentScrollview;

  @NonNull
  public final RXEditText forgetPasswordCodeEditText;

  @NonNull
  public final TextView forgetPasswordCodeSendBtn;

  @NonNull
  public final RXEditText forgetPasswordEmailEditText;

  @NonNull
  public final RXEditText forgetPasswordNewpasswordEditText;

  @NonNull
  public final AddMakeSureView forgetPasswordPasswordSwitchBtn;

  @NonNull
  public final TextView forgetPasswordSaveBtn;

  @NonNull
  public final NavView topNav;

  /**
   * Called solely from bind once all eight views were found, so no field is ever null. Each field
   * is assigned once and cannot be replaced afterwards.
   */
  private ActivityForgetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView bgContentScrollview, @NonNull RXEditText forgetPasswordCodeEditText,
      @NonNull TextView forgetPasswordCodeSendBtn, @NonNull RXEditText forgetPasswordEmailEditText,
      @NonNull RXEditText forgetPasswordNewpasswordEditText,
      @NonNull AddMakeSureView forgetPasswordPasswordSwitchBtn,
      @NonNull TextView forgetPasswordSaveBtn, @NonNull NavView topNav) {
    this.rootView = rootView;
    this.bgContentScrollview = bgContentScrollview;
    this.forgetPasswordCodeEditText = forgetPasswordCodeEditText;
    this.forgetPasswordCodeSendBtn = forgetPasswordCodeSendBtn;
    this.forgetPasswordEmailEditText = forgetPasswordEmailEditText;
    this.forgetPasswordNewpasswordEditText = forgetPasswordNewpasswordEditText;
    this.forgetPasswordPasswordSwitchBtn = forgetPasswordPasswordSwitchBtn;
    this.forgetPasswordSaveBtn = forgetPasswordSaveBtn;
    this.topNav = topNav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the caller gets a standalone tree it must
    // add to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent only supplies layout params. The explicit
    // addView below attaches the root only when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before searching, so on the first null the break leaves id pointing
    // at that view. For example, if forget_password_password_switch_btn is missing, the five
    // earlier lookups succeed, the last two are skipped, and the message names that id.
    missingId: {
      id = R.id.bg_content_scrollview;
      ScrollView bgContentScrollview = ViewBindings.findChildViewById(rootView, id);
      if (bgContentScrollview == null) {
        break missingId;
      }

      id = R.id.forget_password_code_edit_text;
      RXEditText forgetPasswordCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordCodeEditText == null) {
        break missingId;
      }

      id = R.id.forget_password_code_send_btn;
      TextView forgetPasswordCodeSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordCodeSendBtn == null) {
        break missingId;
      }

      id = R.id.forget_password_email_edit_text;
      RXEditText forgetPasswordEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordEmailEditText == null) {
        break missingId;
      }

      id = R.id.forget_password_newpassword_edit_text;
      RXEditText forgetPasswordNewpasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordNewpasswordEditText == null) {
        break missingId;
      }

      id = R.id.forget_password_password_switch_btn;
      AddMakeSureView forgetPasswordPasswordSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordPasswordSwitchBtn == null) {
        break missingId;
      }

      id = R.id.forget_password_save_btn;
      TextView forgetPasswordSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordSaveBtn == null) {
        break missingId;
      }

      id = R.id.top_nav;
      NavView topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. A root that is not a ConstraintLayout
      // fails at this cast with ClassCastException.
      return new ActivityForgetPasswordBinding((ConstraintLayout) rootView, bgContentScrollview,
          forgetPasswordCodeEditText, forgetPasswordCodeSendBtn, forgetPasswordEmailEditText,
          forgetPasswordNewpasswordEditText, forgetPasswordPasswordSwitchBtn,
          forgetPasswordSaveBtn, topNav);
    }
    // Turns the integer id left by the failed step into its resource name, so the exception
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
