package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.application.ui.device.SolarSystemView;
import com.dortevia.icannetzero.R;

/**
 * A view binding class for the layout {@code activity_base.xml}
 */
public final class ActivityBaseBinding implements ViewBinding {
  /**
   * bind() casts the root to ConstraintLayout, so the layout root must be that type.
   */
  @NonNull private final ConstraintLayout rootView;

  /**
   * The {@code SolarSystemView} ID {@code solarSystemView}
   */
  @NonNull public final SolarSystemView solarSystemView;

  private ActivityBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull SolarSystemView solarSystemView) {
    this.rootView = rootView;
    this.solarSystemView = solarSystemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates ActivityBaseBinding from {@code parent}
   */
  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates ActivityBaseBinding from {@code parent}
   * 
   * @param attachToParent whether the inflated hierarchy should be attached 
   * to {@code parent} 
   */
  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates detached; attachment, if requested, is done below and needs a non-null parent.
      View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    
    return bind(root);
  }

  /**
   * Binds an already inflated View to ActivityBaseBinding
   */
  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    int id;
    // With a single view, a break always means solarSystemView was not found under the root.
    missingId:
    {
      id = R.id.solarSystemView;
      SolarSystemView solarSystemView = ViewBindings.findChildViewById(rootView, id);
      if (solarSystemView == null) {
        break missingId;
      }

      return new ActivityBaseBinding((ConstraintLayout) rootView, solarSystemView);
    }
    // The missing id's resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
