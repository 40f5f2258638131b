/*
 * Binds a ConstraintLayout-rooted layout to six children: five TextViews and a LinearLayout. The
 * root's own type is kept, so getRoot needs no cast. inflate builds the layout, and bind resolves
 * every child by id before constructing the binding. If any child is absent, bind throws an
 * exception naming its id rather than returning a partial binding. The fields are final and are
 * set once in the private constructor.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.icannetzero.R;

public final class ViewUpcsTitleValueItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView upcsItemBottomLine;

  /**
   * Typed as TextView, not Button, so the view at this id only has to be a TextView or a subclass
   * of it.
   */
  @NonNull
  public final TextView upcsItemButton;

  @NonNull
  public final TextView upcsItemTitleName;

  @NonNull
  public final TextView upcsItemTitleNameBottomTips;

  @NonNull
  public final TextView upcsItemTitleValue;

  /**
   * The only non-TextView child; it is a LinearLayout found by id inside the ConstraintLayout
   * root, not the root itself.
   */
  @NonNull
  public final LinearLayout upcsItemTypeTitleValue;

  /**
   * Parameters follow the same order as the lookups in bind, so the arguments there must be passed
   * in exactly this order.
   */
  private ViewUpcsTitleValueItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView upcsItemBottomLine, @NonNull TextView upcsItemButton,
      @NonNull TextView upcsItemTitleName, @NonNull TextView upcsItemTitleNameBottomTips,
      @NonNull TextView upcsItemTitleValue, @NonNull LinearLayout upcsItemTypeTitleValue) {
    this.rootView = rootView;
    this.upcsItemBottomLine = upcsItemBottomLine;
    this.upcsItemButton = upcsItemButton;
    this.upcsItemTitleName = upcsItemTitleName;
    this.upcsItemTitleNameBottomTips = upcsItemTitleNameBottomTips;
    this.upcsItemTitleValue = upcsItemTitleValue;
    this.upcsItemTypeTitleValue = upcsItemTypeTitleValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpcsTitleValueItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result is a standalone root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpcsTitleValueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching only when asked keeps the value passed to bind as the
    // layout root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_upcs_title_value_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpcsTitleValueItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // All six lookups share this block, so a single error path serves every child. On a break, id
    // holds the id being looked up at the time.
    missingId: {
      id = R.id.upcs_item_bottom_line;
      TextView upcsItemBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (upcsItemBottomLine == null) {
        break missingId;
      }

      id = R.id.upcs_item_button;
      TextView upcsItemButton = ViewBindings.findChildViewById(rootView, id);
      if (upcsItemButton == null) {
        break missingId;
      }

      id = R.id.upcs_item_title_name;
      TextView upcsItemTitleName = ViewBindings.findChildViewById(rootView, id);
      if (upcsItemTitleName == null) {
        break missingId;
      }

      id = R.id.upcs_item_title_name_bottom_tips;
      TextView upcsItemTitleNameBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (upcsItemTitleNameBottomTips == null) {
        break missingId;
      }

      id = R.id.upcs_item_title_value;
      TextView upcsItemTitleValue = ViewBindings.findChildViewById(rootView, id);
      if (upcsItemTitleValue == null) {
        break missingId;
      }

      id = R.id.upcs_item_type_title_value;
      // findChildViewById is generic, so declaring a LinearLayout here requires the view at this
      // id to be one, or the assignment throws ClassCastException.
      LinearLayout upcsItemTypeTitleValue = ViewBindings.findChildViewById(rootView, id);
      if (upcsItemTypeTitleValue == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views; the root must also be a
      // ConstraintLayout for the cast to succeed.
      return new ViewUpcsTitleValueItemBinding((ConstraintLayout) rootView, upcsItemBottomLine,
          upcsItemButton, upcsItemTitleName, upcsItemTitleNameBottomTips, upcsItemTitleValue,
          upcsItemTypeTitleValue);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
