/*
 * Holds typed references to the views of the login layout so that screen code can reach them
 * without its own lookups. Either inflate overload produces the layout's root view and passes it
 * to bind. bind can also be called directly on a root that was inflated elsewhere. It finds nine
 * required views beneath the root by id and stores them in final fields of one binding object.
 * Because a missing view makes bind throw, no field is ever left null, and every public field can
 * be used without a null check.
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

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView bgContentScrollview;

  @NonNull
  public final RXEditText loginAccountEditText;

  @NonNull
  public final AddMakeSureView loginAddMsView;

  @NonNull
  public final TextView loginForgetTView;

  @NonNull
  public final TextView loginNotnet;

  @NonNull
  public final RXEditText loginPwdEditText;

  @NonNull
  public final TextView loginRegisterTView;

  @NonNull
  public final TextView loginSubmitTextView;

  @NonNull
  public final NavView topNav;

  /**
   * Private, so the only way to get an instance is through bind after every lookup has succeeded.
   * The references are stored as given, so each field is the very view object in the inflated
   * hierarchy.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView bgContentScrollview, @NonNull RXEditText loginAccountEditText,
      @NonNull AddMakeSureView loginAddMsView, @NonNull TextView loginForgetTView,
      @NonNull TextView loginNotnet, @NonNull RXEditText loginPwdEditText,
      @NonNull TextView loginRegisterTView, @NonNull TextView loginSubmitTextView,
      @NonNull NavView topNav) {
    this.rootView = rootView;
    this.bgContentScrollview = bgContentScrollview;
    this.loginAccountEditText = loginAccountEditText;
    this.loginAddMsView = loginAddMsView;
    this.loginForgetTView = loginForgetTView;
    this.loginNotnet = loginNotnet;
    this.loginPwdEditText = loginPwdEditText;
    this.loginRegisterTView = loginRegisterTView;
    this.loginSubmitTextView = loginSubmitTextView;
    this.topNav = topNav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and is not attached
    // anywhere. The caller places it, for example with setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is the layout's own top view
    // rather than the parent, which is what bind expects. A non-null parent still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation. With attachToParent true and a null parent,
      // this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup just failed, and the code after the block can report it.
    missingId: {
      id = R.id.bg_content_scrollview;
      // Lookups run in alphabetical order of id name and stop at the first miss. For example, if
      // login_notnet and top_nav were both absent, the four earlier views are found, the
      // login_notnet check breaks out, and top_nav is never looked up.
      ScrollView bgContentScrollview = ViewBindings.findChildViewById(rootView, id);
      if (bgContentScrollview == null) {
        break missingId;
      }

      id = R.id.login_account_editText;
      RXEditText loginAccountEditText = ViewBindings.findChildViewById(rootView, id);
      if (loginAccountEditText == null) {
        break missingId;
      }

      id = R.id.login_add_ms_view;
      AddMakeSureView loginAddMsView = ViewBindings.findChildViewById(rootView, id);
      if (loginAddMsView == null) {
        break missingId;
      }

      id = R.id.login_forget_tView;
      TextView loginForgetTView = ViewBindings.findChildViewById(rootView, id);
      if (loginForgetTView == null) {
        break missingId;
      }

      id = R.id.login_notnet;
      TextView loginNotnet = ViewBindings.findChildViewById(rootView, id);
      if (loginNotnet == null) {
        break missingId;
      }

      id = R.id.login_pwd_editText;
      RXEditText loginPwdEditText = ViewBindings.findChildViewById(rootView, id);
      if (loginPwdEditText == null) {
        break missingId;
      }

      id = R.id.login_register_tView;
      TextView loginRegisterTView = ViewBindings.findChildViewById(rootView, id);
      if (loginRegisterTView == null) {
        break missingId;
      }

      id = R.id.login_submit_textView;
      TextView loginSubmitTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginSubmitTextView == null) {
        break missingId;
      }

      id = R.id.top_nav;
      NavView topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type fails here with
      // ClassCastException even when all nine views were found.
      return new ActivityLoginBinding((ConstraintLayout) rootView, bgContentScrollview,
          loginAccountEditText, loginAddMsView, loginForgetTView, loginNotnet, loginPwdEditText,
          loginRegisterTView, loginSubmitTextView, topNav);
    }
    // getResourceName converts the integer id to its qualified resource name, so in the example
    // above the message ends in id/login_notnet rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
