/*
 * Binds R.layout.activity_sun_light. The inflate overloads build the view tree and pass its root
 * to bind. bind looks up eight child views in a fixed order: a LoadingView, a
 * TimeNumberPickerView, five TextViews and a NavView. It returns them with the ConstraintLayout
 * root only when every one is found. The first missing id is reported by resource name through a
 * NullPointerException, and lookups after it are skipped.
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

import com.dortevia.application.customviews.LoadingView;
import com.dortevia.application.customviews.NavView;
import com.dortevia.application.customviews.TimeNumberPickerView;
import com.dortevia.icannetzero.R;

/**
 * Fields are final and set once by the private constructor, so a binding always reflects the views
 * found at bind time.
 */
public final class ActivitySunLightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TimeNumberPickerView numberPickerView;

  @NonNull
  public final TextView sunlightETNameTextView;

  @NonNull
  public final TextView sunlightETValueEditText;

  @NonNull
  public final TextView sunlightSTNameTextView;

  @NonNull
  public final TextView sunlightSTValueEditText;

  @NonNull
  public final TextView sunlightSubmitTextView;

  @NonNull
  public final NavView topNav;

  /**
   * Parameter order matches the lookup order in bind and the argument order of its return.
   */
  private ActivitySunLightBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingView loadingView, @NonNull TimeNumberPickerView numberPickerView,
      @NonNull TextView sunlightETNameTextView, @NonNull TextView sunlightETValueEditText,
      @NonNull TextView sunlightSTNameTextView, @NonNull TextView sunlightSTValueEditText,
      @NonNull TextView sunlightSubmitTextView, @NonNull NavView topNav) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.numberPickerView = numberPickerView;
    this.sunlightETNameTextView = sunlightETNameTextView;
    this.sunlightETValueEditText = sunlightETValueEditText;
    this.sunlightSTNameTextView = sunlightSTNameTextView;
    this.sunlightSTValueEditText = sunlightSTValueEditText;
    this.sunlightSubmitTextView = sunlightSubmitTextView;
    this.topNav = topNav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySunLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySunLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. The root is then added
    // manually, so parent affects only its layout params.
    View root = inflater.inflate(R.layout.activity_sun_light, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here after an attach, the root stays added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySunLightBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A labelled block acts as a single exit for all eight null checks. Any break jumps past the
    // return to the error path, with id holding the id of the failing lookup.
    missingId: {
      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Example: if loading_view is found but number_picker_view is not, id is
      // R.id.number_picker_view at the break. The message names that id, and the six later lookups
      // are never run.
      id = R.id.number_picker_view;
      TimeNumberPickerView numberPickerView = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerView == null) {
        break missingId;
      }

      // The four name and value views are separate lookups, each reported by its own id when
      // absent.
      id = R.id.sunlight_ET_name_textView;
      TextView sunlightETNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (sunlightETNameTextView == null) {
        break missingId;
      }

      id = R.id.sunlight_ET_value_editText;
      TextView sunlightETValueEditText = ViewBindings.findChildViewById(rootView, id);
      if (sunlightETValueEditText == null) {
        break missingId;
      }

      id = R.id.sunlight_ST_name_textView;
      TextView sunlightSTNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (sunlightSTNameTextView == null) {
        break missingId;
      }

      id = R.id.sunlight_ST_value_editText;
      TextView sunlightSTValueEditText = ViewBindings.findChildViewById(rootView, id);
      if (sunlightSTValueEditText == null) {
        break missingId;
      }

      id = R.id.sunlight_submit_textView;
      TextView sunlightSubmitTextView = ViewBindings.findChildViewById(rootView, id);
      if (sunlightSubmitTextView == null) {
        break missingId;
      }

      // Because top_nav is last, its absence is reported only when every other view was found.
      id = R.id.top_nav;
      NavView topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivitySunLightBinding((ConstraintLayout) rootView, loadingView, numberPickerView,
          sunlightETNameTextView, sunlightETValueEditText, sunlightSTNameTextView,
          sunlightSTValueEditText, sunlightSubmitTextView, topNav);
    }
    // getResourceName resolves the numeric id left in id by the break into a readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
