/*
 * Binds a LinearLayout-rooted form holding a volt_watt_enable TitleView and two SConfigView
 * children for reduction start and stop. The inflate overloads build the tree from
 * R.layout.view_upcs_grid_sa_profile_info_volt_watt_edit and pass it to bind. bind resolves the
 * three ids in order and constructs the binding only when all are present; otherwise it throws
 * with the missing id's name.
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

public final class ViewUpcsGridSaProfileInfoVoltWattEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView voltWattEnable;

  @NonNull
  public final SConfigView voltWattReductionStart;

  @NonNull
  public final SConfigView voltWattReductionStop;

  private ViewUpcsGridSaProfileInfoVoltWattEditBinding(@NonNull LinearLayout rootView,
      @NonNull TitleView voltWattEnable, @NonNull SConfigView voltWattReductionStart,
      @NonNull SConfigView voltWattReductionStop) {
    this.rootView = rootView;
    this.voltWattEnable = voltWattEnable;
    this.voltWattReductionStart = voltWattReductionStart;
    this.voltWattReductionStop = voltWattReductionStop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpcsGridSaProfileInfoVoltWattEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpcsGridSaProfileInfoVoltWattEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false and attaching is done by hand, so bind receives the layout root
    // rather than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.view_upcs_grid_sa_profile_info_volt_watt_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpcsGridSaProfileInfoVoltWattEditBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.volt_watt_enable;
      TitleView voltWattEnable = ViewBindings.findChildViewById(rootView, id);
      if (voltWattEnable == null) {
        break missingId;
      }

      // If this lookup fails, the first one has already succeeded and id holds
      // R.id.volt_watt_reduction_start, so the exception names this view rather than
      // volt_watt_enable.
      id = R.id.volt_watt_reduction_start;
      SConfigView voltWattReductionStart = ViewBindings.findChildViewById(rootView, id);
      if (voltWattReductionStart == null) {
        break missingId;
      }

      id = R.id.volt_watt_reduction_stop;
      SConfigView voltWattReductionStop = ViewBindings.findChildViewById(rootView, id);
      if (voltWattReductionStop == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws a
      // ClassCastException here, after the children were found.
      return new ViewUpcsGridSaProfileInfoVoltWattEditBinding((LinearLayout) rootView,
          voltWattEnable, voltWattReductionStart, voltWattReductionStop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
