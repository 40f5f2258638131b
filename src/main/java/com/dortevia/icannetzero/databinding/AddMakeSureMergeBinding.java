/*
 * Binds the add_make_sure_merge layout, an image and a text view inflated straight into a
 * caller-supplied parent. inflate adds the children to parent and binds against parent. bind finds
 * both views by id, or throws naming the first one absent.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.icannetzero.R;

public final class AddMakeSureMergeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView addMSImgView;

  @NonNull
  public final TextView addMSTextView;

  private AddMakeSureMergeBinding(@NonNull View rootView, @NonNull ImageView addMSImgView,
      @NonNull TextView addMSTextView) {
    this.rootView = rootView;
    this.addMSImgView = addMSImgView;
    this.addMSTextView = addMSTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No parent-less form exists, because the children must be added into an existing container.
   */
  @NonNull
  public static AddMakeSureMergeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the name "parent", since the annotation alone does not prevent a null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so parent then holds both views and is what
    // bind receives.
    inflater.inflate(R.layout.add_make_sure_merge, parent);
    return bind(parent);
  }

  @NonNull
  public static AddMakeSureMergeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // add_m_s_ImgView is checked first, so if both ids are absent only that one is reported.
    missingId: {
      id = R.id.add_m_s_ImgView;
      ImageView addMSImgView = ViewBindings.findChildViewById(rootView, id);
      if (addMSImgView == null) {
        break missingId;
      }

      id = R.id.add_m_s_textView;
      TextView addMSTextView = ViewBindings.findChildViewById(rootView, id);
      if (addMSTextView == null) {
        break missingId;
      }

      return new AddMakeSureMergeBinding(rootView, addMSImgView, addMSTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
