/*
 * Binds the activity_enter_sn layout's RXEditText, TextView and NavView, plus its root, to typed
 * final fields. inflate creates the view tree and hands its root to bind. bind looks up the three
 * child views by id and either returns a binding or throws, naming the first view that is missing.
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
import com.dortevia.application.customviews.RXEditText;
import com.dortevia.icannetzero.R;

public final class ActivityEnterSnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RXEditText enterDevSNEditText;

  @NonNull
  public final TextView enterDevSnSubmitBtn;

  @NonNull
  public final NavView enterSnTopNav;

  /**
   * Refers to the same object as rootView: bind assigns both from the given root without a lookup,
   * so this can never be missing.
   */
  @NonNull
  public final ConstraintLayout main;

  private ActivityEnterSnBinding(@NonNull ConstraintLayout rootView,
      @NonNull RXEditText enterDevSNEditText, @NonNull TextView enterDevSnSubmitBtn,
      @NonNull NavView enterSnTopNav, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.enterDevSNEditText = enterDevSNEditText;
    this.enterDevSnSubmitBtn = enterDevSnSubmitBtn;
    this.enterSnTopNav = enterSnTopNav;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterSnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterSnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is built unattached, and it is added to parent afterwards only when asked. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_enter_sn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterSnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a null result breaks out with id naming the missing view.
    // For example, if enter_sn_top_nav is absent, the first two lookups succeed and the message
    // names R.id.enter_sn_top_nav.
    missingId: {
      id = R.id.enter_dev_SN_editText;
      RXEditText enterDevSNEditText = ViewBindings.findChildViewById(rootView, id);
      if (enterDevSNEditText == null) {
        break missingId;
      }

      id = R.id.enter_dev_sn_submit_btn;
      TextView enterDevSnSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (enterDevSnSubmitBtn == null) {
        break missingId;
      }

      id = R.id.enter_sn_top_nav;
      NavView enterSnTopNav = ViewBindings.findChildViewById(rootView, id);
      if (enterSnTopNav == null) {
        break missingId;
      }

      // The "main" view is the root layout itself.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // The cast assumes the layout root is a ConstraintLayout, and main receives that same cast
      // view.
      return new ActivityEnterSnBinding((ConstraintLayout) rootView, enterDevSNEditText,
          enterDevSnSubmitBtn, enterSnTopNav, main);
    }
    // Converts the recorded id to its resource name, so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
