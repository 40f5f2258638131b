/*
 * Binds a LinearLayout-rooted editing layout to one TitleView enable field and two SConfigView
 * fields for the frequency watt reduction start and stop. The inflate overloads and external
 * callers all funnel into bind, which looks up the three children in that order. It constructs the
 * binding only when each one is present. A missing child makes bind throw with the first absent
 * id's resource name, so a returned binding has every field set.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.application.customviews.SConfigView;
import com.dortevia.application.customviews.TitleView;
import com.dortevia.icannetzero.R;

public final class ViewUpcsGridSaProfileInfoFrequencyWattEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView frequencyWattEnable;

  @NonNull
  public final SConfigView frequencyWattReductionStart;

  @NonNull
  public final SConfigView frequencyWattReductionStop;

  private ViewUpcsGridSaProfileInfoFrequencyWattEditBinding(@NonNull LinearLayout rootView,
      @NonNull TitleView frequencyWattEnable,
      @NonNull SConfigView frequencyWattReductionStart,
      @NonNull SConfigView frequencyWattReductionStop) {
    this.rootView = rootView;
    this.frequencyWattEnable = frequencyWattEnable;
    this.frequencyWattReductionStart = frequencyWattReductionStart;
    this.frequencyWattReductionStop = frequencyWattReductionStop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpcsGridSaProfileInfoFrequencyWattEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means no layout parameters come from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpcsGridSaProfileInfoFrequencyWattEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards keeps the inflated root as bind's argument.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_upcs_grid_sa_profile_info_frequency_watt_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpcsGridSaProfileInfoFrequencyWattEditBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // The enable view is checked first, then reduction start, then reduction stop. If both
    // reduction views are absent, only frequency_watt_reduction_start is named.
    missingId: {
      id = R.id.frequency_watt_enable;
      TitleView frequencyWattEnable = ViewBindings.findChildViewById(rootView, id);
      if (frequencyWattEnable == null) {
        break missingId;
      }

      id = R.id.frequency_watt_reduction_start;
      SConfigView frequencyWattReductionStart = ViewBindings.findChildViewById(rootView, id);
      if (frequencyWattReductionStart == null) {
        break missingId;
      }

      id = R.id.frequency_watt_reduction_stop;
      SConfigView frequencyWattReductionStop = ViewBindings.findChildViewById(rootView, id);
      if (frequencyWattReductionStop == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new ViewUpcsGridSaProfileInfoFrequencyWattEditBinding((LinearLayout) rootView,
          frequencyWattEnable, frequencyWattReductionStart, frequencyWattReductionStop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
