/*
 * Binds a constraint-layout row holding four text views (detail, id, sn and time) to typed fields.
 * The one-argument inflate delegates with no parent. The three-argument one inflates, optionally
 * attaches, then calls bind, which also serves views inflated elsewhere. bind either returns a
 * binding with all four views set or throws, naming the first id it could not find.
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

import com.dortevia.icannetzero.R;

public final class ItemNofify3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView messageDetail;

  @NonNull
  public final TextView messageId;

  @NonNull
  public final TextView messageSn;

  @NonNull
  public final TextView messageTime;

  private ItemNofify3Binding(@NonNull ConstraintLayout rootView, @NonNull TextView messageDetail,
      @NonNull TextView messageId, @NonNull TextView messageSn, @NonNull TextView messageTime) {
    this.rootView = rootView;
    this.messageDetail = messageDetail;
    this.messageId = messageId;
    this.messageSn = messageSn;
    this.messageTime = messageTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNofify3Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so its layout
    // attributes take effect only once a caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNofify3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_nofify_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNofify3Binding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Lookup order is detail, id, sn, time. If message_id and message_time are both absent, only
    // message_id is reported, because the first break ends the search.
    missingId: {
      id = R.id.message_detail;
      TextView messageDetail = ViewBindings.findChildViewById(rootView, id);
      if (messageDetail == null) {
        break missingId;
      }

      id = R.id.message_id;
      TextView messageId = ViewBindings.findChildViewById(rootView, id);
      if (messageId == null) {
        break missingId;
      }

      id = R.id.message_sn;
      TextView messageSn = ViewBindings.findChildViewById(rootView, id);
      if (messageSn == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      // Throws ClassCastException when the root passed in is not a ConstraintLayout.
      return new ItemNofify3Binding((ConstraintLayout) rootView, messageDetail, messageId, messageSn,
          messageTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
