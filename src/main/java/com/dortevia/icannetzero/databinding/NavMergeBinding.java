/*
 * Binds four views that the nav_merge layout places straight into a caller-supplied parent. There
 * is no parent-less inflate: inflate adds the layout's views to the given parent, then binds the
 * parent itself. As a result getRoot returns that existing container rather than a view created by
 * the inflation. bind looks up the back, title and two right-side buttons by id and throws a
 * NullPointerException naming the first one missing.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.icannetzero.R;

public final class NavMergeBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container the caller supplied, not a view from this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final TextView navTitle;

  @NonNull
  public final ImageButton rightBtn;

  @NonNull
  public final Button rightLeftBtn;

  private NavMergeBinding(@NonNull View rootView, @NonNull ImageButton backBtn,
      @NonNull TextView navTitle, @NonNull ImageButton rightBtn, @NonNull Button rightLeftBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.navTitle = navTitle;
    this.rightBtn = rightBtn;
    this.rightLeftBtn = rightLeftBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NavMergeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory since it becomes the binding's root; a null fails fast with the
    // message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate overload attaches the inflated views to it, so they
    // become its descendants.
    inflater.inflate(R.layout.nav_merge, parent);
    // Binding the parent rather than the inflate result lets the lookups reach the newly added
    // views beneath it.
    return bind(parent);
  }

  @NonNull
  public static NavMergeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.nav_title;
      TextView navTitle = ViewBindings.findChildViewById(rootView, id);
      if (navTitle == null) {
        break missingId;
      }

      id = R.id.right_btn;
      ImageButton rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.right_left_btn;
      Button rightLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightLeftBtn == null) {
        break missingId;
      }

      // No cast is needed here because the root field accepts any View.
      return new NavMergeBinding(rootView, backBtn, navTitle, rightBtn, rightLeftBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
