/*
 * Binds R.layout.activity_register. The two inflate overloads build the view tree and hand its
 * root to bind. bind looks up fourteen child views by id and stores them, with the
 * ConstraintLayout root, in final fields. Lookups run in a fixed order and stop at the first id
 * that is not found. That id is turned into its resource name and thrown in a
 * NullPointerException, so a returned binding never holds a null view.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.application.customviews.NavView;
import com.dortevia.application.customviews.RXEditText;
import com.dortevia.icannetzero.R;

/**
 * Instances come only from bind, because the constructor is private. Each field is assigned once
 * there.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * The inflated layout root, reachable from outside only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView bgContentScrollview;

  @NonNull
  public final ImageView ckAgreed;

  @NonNull
  public final ConstraintLayout passwordContentBgView;

  @NonNull
  public final RXEditText registerEmailEditText;

  @NonNull
  public final ImageView registerIconImgview;

  @NonNull
  public final RXEditText registerNameEditText;

  @NonNull
  public final EditText registerPassworEditFirst;

  @NonNull
  public final EditText registerPassworEditSecond;

  @NonNull
  public final ImageView registerPasswordFirstSwitchBtn;

  @NonNull
  public final ImageView registerPasswordSecondSwitchBtn;

  @NonNull
  public final LinearLayout registerServieTermsBgView;

  @NonNull
  public final TextView registerSubmitTextView;

  @NonNull
  public final TextView registerTermsOfServiceBtn;

  @NonNull
  public final NavView topNav;

  /**
   * Receives views that bind has already null-checked, in the same order bind looks them up.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView bgContentScrollview, @NonNull ImageView ckAgreed,
      @NonNull ConstraintLayout passwordContentBgView, @NonNull RXEditText registerEmailEditText,
      @NonNull ImageView registerIconImgview, @NonNull RXEditText registerNameEditText,
      @NonNull EditText registerPassworEditFirst, @NonNull EditText registerPassworEditSecond,
      @NonNull ImageView registerPasswordFirstSwitchBtn,
      @NonNull ImageView registerPasswordSecondSwitchBtn,
      @NonNull LinearLayout registerServieTermsBgView, @NonNull TextView registerSubmitTextView,
      @NonNull TextView registerTermsOfServiceBtn, @NonNull NavView topNav) {
    this.rootView = rootView;
    this.bgContentScrollview = bgContentScrollview;
    this.ckAgreed = ckAgreed;
    this.passwordContentBgView = passwordContentBgView;
    this.registerEmailEditText = registerEmailEditText;
    this.registerIconImgview = registerIconImgview;
    this.registerNameEditText = registerNameEditText;
    this.registerPassworEditFirst = registerPassworEditFirst;
    this.registerPassworEditSecond = registerPassworEditSecond;
    this.registerPasswordFirstSwitchBtn = registerPasswordFirstSwitchBtn;
    this.registerPasswordSecondSwitchBtn = registerPasswordSecondSwitchBtn;
    this.registerServieTermsBgView = registerServieTermsBgView;
    this.registerSubmitTextView = registerSubmitTextView;
    this.registerTermsOfServiceBtn = registerTermsOfServiceBtn;
    this.topNav = topNav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is not attached anywhere and gets no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed but attaching is always false, so parent only supplies layout params for
    // the root; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if it throws for a missing view, the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labelled block with id still holding the id that was
    // not found, skipping the return below. Example: if ck_agreed is absent, the ScrollView is
    // found, id becomes R.id.ck_agreed, the null check breaks, and the later lookups never run.
    missingId: {
      id = R.id.bg_content_scrollview;
      // findChildViewById searches the views under rootView for the id. A null result means the
      // layout has no view with that id.
      ScrollView bgContentScrollview = ViewBindings.findChildViewById(rootView, id);
      if (bgContentScrollview == null) {
        break missingId;
      }

      id = R.id.ck_agreed;
      ImageView ckAgreed = ViewBindings.findChildViewById(rootView, id);
      if (ckAgreed == null) {
        break missingId;
      }

      id = R.id.password_content_bg_view;
      ConstraintLayout passwordContentBgView = ViewBindings.findChildViewById(rootView, id);
      if (passwordContentBgView == null) {
        break missingId;
      }

      id = R.id.register_email_edit_text;
      RXEditText registerEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (registerEmailEditText == null) {
        break missingId;
      }

      id = R.id.register_icon_imgview;
      ImageView registerIconImgview = ViewBindings.findChildViewById(rootView, id);
      if (registerIconImgview == null) {
        break missingId;
      }

      id = R.id.register_name_edit_text;
      RXEditText registerNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (registerNameEditText == null) {
        break missingId;
      }

      // The two password fields are separate lookups, so each can fail on its own id.
      id = R.id.register_passwor_edit_first;
      EditText registerPassworEditFirst = ViewBindings.findChildViewById(rootView, id);
      if (registerPassworEditFirst == null) {
        break missingId;
      }

      id = R.id.register_passwor_edit_second;
      EditText registerPassworEditSecond = ViewBindings.findChildViewById(rootView, id);
      if (registerPassworEditSecond == null) {
        break missingId;
      }

      id = R.id.register_password_first_switch_btn;
      ImageView registerPasswordFirstSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerPasswordFirstSwitchBtn == null) {
        break missingId;
      }

      id = R.id.register_password_second_switch_btn;
      ImageView registerPasswordSecondSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerPasswordSecondSwitchBtn == null) {
        break missingId;
      }

      id = R.id.register_servie_terms_bg_view;
      LinearLayout registerServieTermsBgView = ViewBindings.findChildViewById(rootView, id);
      if (registerServieTermsBgView == null) {
        break missingId;
      }

      id = R.id.register_submit_textView;
      TextView registerSubmitTextView = ViewBindings.findChildViewById(rootView, id);
      if (registerSubmitTextView == null) {
        break missingId;
      }

      id = R.id.register_terms_of_service_btn;
      TextView registerTermsOfServiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerTermsOfServiceBtn == null) {
        break missingId;
      }

      // top_nav is checked last, so it is reported only when all thirteen earlier views were
      // found.
      id = R.id.top_nav;
      NavView topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. The arguments
      // follow the constructor's parameter order.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, bgContentScrollview, ckAgreed,
          passwordContentBgView, registerEmailEditText, registerIconImgview, registerNameEditText,
          registerPassworEditFirst, registerPassworEditSecond, registerPasswordFirstSwitchBtn,
          registerPasswordSecondSwitchBtn, registerServieTermsBgView, registerSubmitTextView,
          registerTermsOfServiceBtn, topNav);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, which points straight at the
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
