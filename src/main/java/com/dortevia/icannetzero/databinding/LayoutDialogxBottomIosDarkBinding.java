/*
 * Wraps the root of the dark bottom dialog layout and exposes the same nine typed parts as
 * LayoutDialogxBottomIosBinding, field for field. Apart from the class name, the two differ only
 * in the layout resource they inflate. The inflate overloads both finish in bind, and bind also
 * accepts a view inflated elsewhere. bind resolves eight children by id in a fixed order and uses
 * the root itself for boxRoot. It returns a binding only if all eight are found; otherwise it
 * throws NullPointerException naming the first absent id.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kongzue.dialogx.util.views.BottomDialogScrollView;
import com.kongzue.dialogx.util.views.DialogXBaseRelativeLayout;
import com.kongzue.dialogx.util.views.MaxRelativeLayout;
import com.dortevia.icannetzero.R;

public final class LayoutDialogxBottomIosDarkBinding implements ViewBinding {
  @NonNull
  private final DialogXBaseRelativeLayout rootView;

  @NonNull
  public final MaxRelativeLayout bkg;

  @NonNull
  public final RelativeLayout boxBkg;

  @NonNull
  public final LinearLayout boxContent;

  @NonNull
  public final RelativeLayout boxCustom;

  @NonNull
  public final RelativeLayout boxList;

  /**
   * Set from the same cast as rootView, so it refers to the root view rather than a child.
   */
  @NonNull
  public final DialogXBaseRelativeLayout boxRoot;

  @NonNull
  public final BottomDialogScrollView scrollView;

  @NonNull
  public final TextView txtDialogTip;

  @NonNull
  public final TextView txtDialogTitle;

  private LayoutDialogxBottomIosDarkBinding(@NonNull DialogXBaseRelativeLayout rootView,
      @NonNull MaxRelativeLayout bkg, @NonNull RelativeLayout boxBkg,
      @NonNull LinearLayout boxContent, @NonNull RelativeLayout boxCustom,
      @NonNull RelativeLayout boxList, @NonNull DialogXBaseRelativeLayout boxRoot,
      @NonNull BottomDialogScrollView scrollView, @NonNull TextView txtDialogTip,
      @NonNull TextView txtDialogTitle) {
    this.rootView = rootView;
    this.bkg = bkg;
    this.boxBkg = boxBkg;
    this.boxContent = boxContent;
    this.boxCustom = boxCustom;
    this.boxList = boxList;
    this.boxRoot = boxRoot;
    this.scrollView = scrollView;
    this.txtDialogTip = txtDialogTip;
    this.txtDialogTitle = txtDialogTitle;
  }

  @Override
  @NonNull
  public DialogXBaseRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogxBottomIosDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are created for the root, so its layout_ attributes
    // apply only after a caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogxBottomIosDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The addView below does it instead, and
    // fails with NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dialogx_bottom_ios_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogxBottomIosDarkBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.bkg;
      MaxRelativeLayout bkg = ViewBindings.findChildViewById(rootView, id);
      if (bkg == null) {
        break missingId;
      }

      id = R.id.box_bkg;
      RelativeLayout boxBkg = ViewBindings.findChildViewById(rootView, id);
      if (boxBkg == null) {
        break missingId;
      }

      id = R.id.box_content;
      LinearLayout boxContent = ViewBindings.findChildViewById(rootView, id);
      if (boxContent == null) {
        break missingId;
      }

      id = R.id.box_custom;
      RelativeLayout boxCustom = ViewBindings.findChildViewById(rootView, id);
      if (boxCustom == null) {
        break missingId;
      }

      id = R.id.box_list;
      RelativeLayout boxList = ViewBindings.findChildViewById(rootView, id);
      if (boxList == null) {
        break missingId;
      }

      // findChildViewById does not match the view it is called on, so the root is cast directly. A
      // root of another class throws ClassCastException here.
      DialogXBaseRelativeLayout boxRoot = (DialogXBaseRelativeLayout) rootView;

      id = R.id.scrollView;
      // A view found under scrollView whose class is not BottomDialogScrollView throws
      // ClassCastException on this assignment instead of reaching the missing-id path.
      BottomDialogScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txt_dialog_tip;
      TextView txtDialogTip = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTip == null) {
        break missingId;
      }

      id = R.id.txt_dialog_title;
      TextView txtDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTitle == null) {
        break missingId;
      }

      return new LayoutDialogxBottomIosDarkBinding((DialogXBaseRelativeLayout) rootView, bkg, boxBkg,
          boxContent, boxCustom, boxList, boxRoot, scrollView, txtDialogTip, txtDialogTitle);
    }
    // If everything through box_list is found but txt_dialog_tip is absent, id holds
    // R.id.txt_dialog_tip here and the message names that id. txt_dialog_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
