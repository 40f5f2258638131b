/*
 * Binds the frequency droop edit layout, exposing five SConfigView fields and one TitleView under
 * a LinearLayout root. inflate creates the layout and passes the root to bind. bind resolves each
 * view by id and constructs the binding only when all six are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class ViewUpcsGridIeeeSbProfileInfoFrequencyDroopEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names match their resource ids exactly, so dbOF is looked up under R.id.dbOF, and
   * likewise dbUF, kOF and kUF.
   */
  @NonNull
  public final SConfigView dbOF;

  @NonNull
  public final SConfigView dbUF;

  @NonNull
  public final TitleView frequencyWattEnable;

  @NonNull
  public final SConfigView kOF;

  @NonNull
  public final SConfigView kUF;

  @NonNull
  public final SConfigView openLoopResponseTime;

  /**
   * Private, so the only way to obtain an instance is through bind after all six lookups succeed.
   */
  private ViewUpcsGridIeeeSbProfileInfoFrequencyDroopEditBinding(@NonNull LinearLayout rootView,
      @NonNull SConfigView dbOF, @NonNull SConfigView dbUF,
      @NonNull TitleView frequencyWattEnable, @NonNull SConfigView kOF, @NonNull SConfigView kUF,
      @NonNull SConfigView openLoopResponseTime) {
    this.rootView = rootView;
    this.dbOF = dbOF;
    this.dbUF = dbUF;
    this.frequencyWattEnable = frequencyWattEnable;
    this.kOF = kOF;
    this.kUF = kUF;
    this.openLoopResponseTime = openLoopResponseTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpcsGridIeeeSbProfileInfoFrequencyDroopEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the root therefore carries no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpcsGridIeeeSbProfileInfoFrequencyDroopEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. addView does it afterwards when requested, and that call
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_upcs_grid_ieee_sb_profile_info_frequency_droop_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpcsGridIeeeSbProfileInfoFrequencyDroopEditBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order dbOF, dbUF, frequency_watt_enable, kOF, kUF,
    // open_loop_response_time. If kOF and kUF are both missing, id is left at R.id.kOF and only
    // kOF is reported.
    missingId: {
      id = R.id.dbOF;
      SConfigView dbOF = ViewBindings.findChildViewById(rootView, id);
      if (dbOF == null) {
        break missingId;
      }

      id = R.id.dbUF;
      SConfigView dbUF = ViewBindings.findChildViewById(rootView, id);
      if (dbUF == null) {
        break missingId;
      }

      // The TitleView sits between the SConfigView lookups. A view of another type under this id
      // throws ClassCastException rather than the missing-view error.
      id = R.id.frequency_watt_enable;
      TitleView frequencyWattEnable = ViewBindings.findChildViewById(rootView, id);
      if (frequencyWattEnable == null) {
        break missingId;
      }

      id = R.id.kOF;
      SConfigView kOF = ViewBindings.findChildViewById(rootView, id);
      if (kOF == null) {
        break missingId;
      }

      id = R.id.kUF;
      SConfigView kUF = ViewBindings.findChildViewById(rootView, id);
      if (kUF == null) {
        break missingId;
      }

      id = R.id.open_loop_response_time;
      SConfigView openLoopResponseTime = ViewBindings.findChildViewById(rootView, id);
      if (openLoopResponseTime == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; the arguments follow the
      // constructor's parameter order.
      return new ViewUpcsGridIeeeSbProfileInfoFrequencyDroopEditBinding((LinearLayout) rootView,
          dbOF, dbUF, frequencyWattEnable, kOF, kUF, openLoopResponseTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
