/*
 * Wraps the nz_description_merge layout, exposing its ConstraintLayout root and four views found
 * inside it. The root and nzDescriptionBgview are distinct objects, even though both are
 * ConstraintLayouts. Either inflate overload creates the tree and passes its root to bind. bind
 * resolves the children in a fixed order and builds the immutable binding. A missing id ends bind
 * with a NullPointerException carrying that id's resource name.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.icannetzero.R;

public final class NzDescriptionMergeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found by id beneath the root, so it is a separate view from the root
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout nzDescriptionBgview;

  @NonNull
  public final ImageButton nzDescriptionImgBtn;

  @NonNull
  public final TextView nzDescriptionTextView;

  @NonNull
  public final TextView nzDescriptionTitle;

  /**
   * Private; bind calls it only after every lookup returned a view, so none of these references is
   * null.
   */
  private NzDescriptionMergeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout nzDescriptionBgview, @NonNull ImageButton nzDescriptionImgBtn,
      @NonNull TextView nzDescriptionTextView, @NonNull TextView nzDescriptionTitle) {
    this.rootView = rootView;
    this.nzDescriptionBgview = nzDescriptionBgview;
    this.nzDescriptionImgBtn = nzDescriptionImgBtn;
    this.nzDescriptionTextView = nzDescriptionTextView;
    this.nzDescriptionTitle = nzDescriptionTitle;
  }

  /**
   * Gives callers the root as a ConstraintLayout without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NzDescriptionMergeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NzDescriptionMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; a parent here only determines the root's layout params.
    View root = inflater.inflate(R.layout.nz_description_merge, parent, false);
    if (attachToParent) {
      // Taken only when attachToParent is true, which needs a non-null parent or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NzDescriptionMergeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is written before its lookup, so a break leaves id on the missing view; if
    // nz_description_imgBtn and nz_description_title are both absent, only nz_description_imgBtn
    // is reported.
    missingId: {
      id = R.id.nz_description_bgview;
      // findChildViewById searches below the root, so this id must belong to a child, not to the
      // root itself.
      ConstraintLayout nzDescriptionBgview = ViewBindings.findChildViewById(rootView, id);
      if (nzDescriptionBgview == null) {
        break missingId;
      }

      id = R.id.nz_description_imgBtn;
      ImageButton nzDescriptionImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (nzDescriptionImgBtn == null) {
        break missingId;
      }

      id = R.id.nz_description_textView;
      TextView nzDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (nzDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.nz_description_title;
      TextView nzDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (nzDescriptionTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here instead of the
      // missing-id error.
      return new NzDescriptionMergeBinding((ConstraintLayout) rootView, nzDescriptionBgview,
          nzDescriptionImgBtn, nzDescriptionTextView, nzDescriptionTitle);
    }
    // Only reached via break; getResourceName maps the failing numeric id to its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
