/*
 * Binds the add_loading_view layout, whose five required child views are inflated directly into a
 * caller's parent rather than under a root of their own. inflate adds them to parent and then
 * binds against parent, so parent becomes the binding's root. bind finds the five views by id and
 * throws if any is absent.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.icannetzero.R;

public final class AddLoadingViewBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given, which is parent when built through inflate. It is typed as
   * plain View, since no cast is made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View addLoadFifthCirView;

  @NonNull
  public final View addLoadFirstCirView;

  @NonNull
  public final View addLoadFourthCirView;

  @NonNull
  public final View addLoadSecondCirView;

  @NonNull
  public final View addLoadThirdCirView;

  private AddLoadingViewBinding(@NonNull View rootView, @NonNull View addLoadFifthCirView,
      @NonNull View addLoadFirstCirView, @NonNull View addLoadFourthCirView,
      @NonNull View addLoadSecondCirView, @NonNull View addLoadThirdCirView) {
    this.rootView = rootView;
    this.addLoadFifthCirView = addLoadFifthCirView;
    this.addLoadFirstCirView = addLoadFirstCirView;
    this.addLoadFourthCirView = addLoadFourthCirView;
    this.addLoadSecondCirView = addLoadSecondCirView;
    this.addLoadThirdCirView = addLoadThirdCirView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Needs a parent, because the layout's children need a container to be added to. No unattached
   * form exists.
   */
  @NonNull
  public static AddLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null, so this check fails early with the name "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, so the children land inside parent
    // itself.
    inflater.inflate(R.layout.add_loading_view, parent);
    // parent is bound because the inflated children now live there.
    return bind(parent);
  }

  @NonNull
  public static AddLoadingViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // Checks ids in the order fifth, first, fourth, second, third. If first and third are absent,
    // fifth passes and first is the one reported.
    missingId: {
      id = R.id.add_load_fifth_cirView;
      View addLoadFifthCirView = ViewBindings.findChildViewById(rootView, id);
      if (addLoadFifthCirView == null) {
        break missingId;
      }

      id = R.id.add_load_first_cirView;
      View addLoadFirstCirView = ViewBindings.findChildViewById(rootView, id);
      if (addLoadFirstCirView == null) {
        break missingId;
      }

      id = R.id.add_load_fourth_cirView;
      View addLoadFourthCirView = ViewBindings.findChildViewById(rootView, id);
      if (addLoadFourthCirView == null) {
        break missingId;
      }

      id = R.id.add_load_second_cirView;
      View addLoadSecondCirView = ViewBindings.findChildViewById(rootView, id);
      if (addLoadSecondCirView == null) {
        break missingId;
      }

      id = R.id.add_load_third_cirView;
      View addLoadThirdCirView = ViewBindings.findChildViewById(rootView, id);
      if (addLoadThirdCirView == null) {
        break missingId;
      }

      // Unlike the ConstraintLayout-rooted bindings, rootView is stored as given with no cast, so
      // any View is accepted.
      return new AddLoadingViewBinding(rootView, addLoadFifthCirView, addLoadFirstCirView,
          addLoadFourthCirView, addLoadSecondCirView, addLoadThirdCirView);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
