/*
 * Gives typed access to the eleven required children of the view_send_email layout, whose root
 * must be a ConstraintLayout. Both inflate overloads end in bind, and a view that is already
 * inflated can be passed to bind directly. bind resolves every child by ID in one pass and throws
 * on the first one that is absent; afterwards callers use the public fields.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.icannetzero.R;

public final class ViewSendEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edAddress;

  @NonNull
  public final EditText edName;

  /**
   * Typed as plain View, unlike the TextView lineView below, so bind accepts any widget class
   * under the line3 ID.
   */
  @NonNull
  public final View line3;

  @NonNull
  public final TextView lineView;

  /**
   * Typed as LinearLayout, as is the next field. A view of a different class under
   * ll_edituseraddresstext or ll_editusernametext makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout llEdituseraddresstext;

  @NonNull
  public final LinearLayout llEditusernametext;

  @NonNull
  public final TextView tvAddresstip;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLine3;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  private ViewSendEmailBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edAddress,
      @NonNull EditText edName, @NonNull View line3, @NonNull TextView lineView,
      @NonNull LinearLayout llEdituseraddresstext, @NonNull LinearLayout llEditusernametext,
      @NonNull TextView tvAddresstip, @NonNull TextView tvCancel, @NonNull TextView tvLine3,
      @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edAddress = edAddress;
    this.edName = edName;
    this.line3 = line3;
    this.lineView = lineView;
    this.llEdituseraddresstext = llEdituseraddresstext;
    this.llEditusernametext = llEditusernametext;
    this.tvAddresstip = tvAddresstip;
    this.tvCancel = tvCancel;
    this.tvLine3 = tvLine3;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSendEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and false, so the root is left detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSendEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflated root here. The addView below does the
    // attaching and throws NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.view_send_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSendEmailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its ID, which is then reported.
    int id;
    missingId: {
      // Lookups run in alphabetical order of ID, from ed_address through tv_title, so when several
      // views are missing only the first in that order is reported. For example, with ed_name and
      // tv_title both absent, the message names ed_name.
      id = R.id.ed_address;
      EditText edAddress = ViewBindings.findChildViewById(rootView, id);
      if (edAddress == null) {
        break missingId;
      }

      id = R.id.ed_name;
      EditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line_view;
      TextView lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.ll_edituseraddresstext;
      LinearLayout llEdituseraddresstext = ViewBindings.findChildViewById(rootView, id);
      if (llEdituseraddresstext == null) {
        break missingId;
      }

      id = R.id.ll_editusernametext;
      LinearLayout llEditusernametext = ViewBindings.findChildViewById(rootView, id);
      if (llEditusernametext == null) {
        break missingId;
      }

      id = R.id.tv_addresstip;
      TextView tvAddresstip = ViewBindings.findChildViewById(rootView, id);
      if (tvAddresstip == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_line3;
      TextView tvLine3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine3 == null) {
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

      // Reached only once all eleven lookups succeed. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ViewSendEmailBinding((ConstraintLayout) rootView, edAddress, edName, line3,
          lineView, llEdituseraddresstext, llEditusernametext, tvAddresstip, tvCancel, tvLine3,
          tvSure, tvTitle);
    }
    // id still holds the ID of the lookup that broke out of the block. getResourceName renders it
    // as package:type/name, for example com.dortevia.icannetzero:id/tv_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
