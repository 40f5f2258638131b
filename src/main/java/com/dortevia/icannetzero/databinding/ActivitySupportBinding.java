/*
 * Binds R.layout.activity_support. inflate builds the tree and passes its root to bind. bind finds
 * three child views by id and casts the root itself to ConstraintLayout for the main field. It
 * then checks top_nav and returns a binding only if all lookups succeeded. A null lookup is
 * reported by resource name in a NullPointerException.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.application.customviews.NavView;
import com.dortevia.icannetzero.R;

public final class ActivitySupportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView aboutCir;

  @NonNull
  public final TextView aboutContactUsTextview;

  @NonNull
  public final RecyclerView aboutRecyclerview;

  /**
   * Holds the same object as the root returned by getRoot, because bind fills both from rootView.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final NavView topNav;

  /**
   * Private; bind passes the root twice, once as rootView and once as main.
   */
  private ActivitySupportBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView aboutCir,
      @NonNull TextView aboutContactUsTextview, @NonNull RecyclerView aboutRecyclerview,
      @NonNull ConstraintLayout main, @NonNull NavView topNav) {
    this.rootView = rootView;
    this.aboutCir = aboutCir;
    this.aboutContactUsTextview = aboutContactUsTextview;
    this.aboutRecyclerview = aboutRecyclerview;
    this.main = main;
    this.topNav = topNav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The attach, if requested, is done next and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks here with id set to its id. Example: a missing about_recyclerview
    // leaves id as R.id.about_recyclerview, and the main cast and top_nav lookup are skipped.
    missingId: {
      id = R.id.about_cir;
      ImageView aboutCir = ViewBindings.findChildViewById(rootView, id);
      if (aboutCir == null) {
        break missingId;
      }

      id = R.id.about_contact_us_textview;
      TextView aboutContactUsTextview = ViewBindings.findChildViewById(rootView, id);
      if (aboutContactUsTextview == null) {
        break missingId;
      }

      id = R.id.about_recyclerview;
      RecyclerView aboutRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (aboutRecyclerview == null) {
        break missingId;
      }

      // main is not looked up, so it has no null check. If the root is not a ConstraintLayout,
      // this cast throws ClassCastException before top_nav is looked up.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.top_nav;
      NavView topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail once the cast for main has succeeded.
      return new ActivitySupportBinding((ConstraintLayout) rootView, aboutCir, aboutContactUsTextview,
          aboutRecyclerview, main, topNav);
    }
    // Reached only by a break. id holds the lookup that returned null, resolved here to its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
