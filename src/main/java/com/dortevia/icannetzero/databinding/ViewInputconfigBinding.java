/*
 * Binds the view_inputconfig layout to an object holding a title, subtitle and mark text, an
 * RXEditText value field inside a LinearLayout, a description ImageButton and a line view. Unlike
 * the child fields, bg is not looked up by id: bind takes it from the root itself, so bg and
 * getRoot() return the same ConstraintLayout. The inflate overloads create the tree and hand its
 * root to bind, which throws a NullPointerException naming the first absent child.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.application.customviews.CenterTextView;
import com.dortevia.application.customviews.RXEditText;
import com.dortevia.icannetzero.R;

public final class ViewInputconfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, set from the root cast in bind rather than from an id lookup.
   */
  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final RXEditText edValue;

  @NonNull
  public final ImageButton ibDescrip;

  @NonNull
  public final TextView lineView;

  @NonNull
  public final LinearLayout llEdittext;

  @NonNull
  public final CenterTextView tvConfigMark;

  @NonNull
  public final CenterTextView tvConfigSubtitle;

  @NonNull
  public final TextView tvConfigTitle;

  /**
   * bind passes the root twice, once as rootView and once as bg.
   */
  private ViewInputconfigBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bg,
      @NonNull RXEditText edValue, @NonNull ImageButton ibDescrip, @NonNull TextView lineView,
      @NonNull LinearLayout llEdittext, @NonNull CenterTextView tvConfigMark,
      @NonNull CenterTextView tvConfigSubtitle, @NonNull TextView tvConfigTitle) {
    this.rootView = rootView;
    this.bg = bg;
    this.edValue = edValue;
    this.ibDescrip = ibDescrip;
    this.lineView = lineView;
    this.llEdittext = llEdittext;
    this.tvConfigMark = tvConfigMark;
    this.tvConfigSubtitle = tvConfigSubtitle;
    this.tvConfigTitle = tvConfigTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputconfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputconfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so the returned view is the item root; parent, if given,
    // only provides layout parameters.
    View root = inflater.inflate(R.layout.view_inputconfig, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputconfigBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing child can be named in the exception.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException at once, and no child id is ever reported for it.
      ConstraintLayout bg = (ConstraintLayout) rootView;

      id = R.id.ed_value;
      // edValue is typed RXEditText; a view of another class under ed_value makes this assignment
      // throw ClassCastException.
      RXEditText edValue = ViewBindings.findChildViewById(rootView, id);
      if (edValue == null) {
        break missingId;
      }

      id = R.id.ib_descrip;
      ImageButton ibDescrip = ViewBindings.findChildViewById(rootView, id);
      if (ibDescrip == null) {
        break missingId;
      }

      id = R.id.line_view;
      TextView lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.ll_edittext;
      LinearLayout llEdittext = ViewBindings.findChildViewById(rootView, id);
      if (llEdittext == null) {
        break missingId;
      }

      id = R.id.tvConfigMark;
      CenterTextView tvConfigMark = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigMark == null) {
        break missingId;
      }

      id = R.id.tvConfigSubtitle;
      CenterTextView tvConfigSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigSubtitle == null) {
        break missingId;
      }

      id = R.id.tvConfigTitle;
      TextView tvConfigTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigTitle == null) {
        break missingId;
      }

      // rootView is cast again here; by this point the earlier cast has already proved it is a
      // ConstraintLayout.
      return new ViewInputconfigBinding((ConstraintLayout) rootView, bg, edValue, ibDescrip,
          lineView, llEdittext, tvConfigMark, tvConfigSubtitle, tvConfigTitle);
    }
    // id holds the first missing child; for example, if ll_edittext is absent, then ed_value,
    // ib_descrip and line_view were found, and tvConfigMark and the later ids were not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
