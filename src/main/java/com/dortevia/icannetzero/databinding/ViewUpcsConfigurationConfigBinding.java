/*
 * Binds the view_upcs_configuration_config layout to fourteen required ConfigView rows and to its
 * LinearLayout root, which is also exposed as llConfig. Both inflate overloads build the tree and
 * call bind. bind finds each row by id in declaration order and constructs the binding only if all
 * rows are present; the first absent row stops binding with an exception naming its resource id.
 * An instance therefore always carries fourteen non-null rows, and getRoot and llConfig return the
 * same view.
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

import com.dortevia.application.customviews.ConfigView;
import com.dortevia.icannetzero.R;

public final class ViewUpcsConfigurationConfigBinding implements ViewBinding {
  /**
   * Private root; callers reach it through getRoot or through the public llConfig alias.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConfigView cvAutoRestart;

  @NonNull
  public final ConfigView cvBMSMaxCHGPower;

  @NonNull
  public final ConfigView cvBMSMaxDSGPower;

  @NonNull
  public final ConfigView cvBuzzEn;

  @NonNull
  public final ConfigView cvCHGDSGForceEn;

  @NonNull
  public final ConfigView cvCutOffCHGSOC;

  @NonNull
  public final ConfigView cvDumpEnergyEn;

  @NonNull
  public final ConfigView cvLog;

  @NonNull
  public final ConfigView cvPCSPowerMode;

  @NonNull
  public final ConfigView cvPVInHighVolt;

  @NonNull
  public final ConfigView cvPVLoadTraceEn;

  @NonNull
  public final ConfigView cvPVexistJudge;

  @NonNull
  public final ConfigView cvResetGenCloseTime;

  @NonNull
  public final ConfigView cvResetGenOpenTime;

  /**
   * Same object as rootView, set from a cast in bind rather than from a lookup.
   */
  @NonNull
  public final LinearLayout llConfig;

  /**
   * Private; bind supplies every argument only after its null checks, so the constructor itself
   * validates nothing.
   */
  private ViewUpcsConfigurationConfigBinding(@NonNull LinearLayout rootView,
      @NonNull ConfigView cvAutoRestart, @NonNull ConfigView cvBMSMaxCHGPower,
      @NonNull ConfigView cvBMSMaxDSGPower, @NonNull ConfigView cvBuzzEn,
      @NonNull ConfigView cvCHGDSGForceEn, @NonNull ConfigView cvCutOffCHGSOC,
      @NonNull ConfigView cvDumpEnergyEn, @NonNull ConfigView cvLog,
      @NonNull ConfigView cvPCSPowerMode, @NonNull ConfigView cvPVInHighVolt,
      @NonNull ConfigView cvPVLoadTraceEn, @NonNull ConfigView cvPVexistJudge,
      @NonNull ConfigView cvResetGenCloseTime, @NonNull ConfigView cvResetGenOpenTime,
      @NonNull LinearLayout llConfig) {
    this.rootView = rootView;
    this.cvAutoRestart = cvAutoRestart;
    this.cvBMSMaxCHGPower = cvBMSMaxCHGPower;
    this.cvBMSMaxDSGPower = cvBMSMaxDSGPower;
    this.cvBuzzEn = cvBuzzEn;
    this.cvCHGDSGForceEn = cvCHGDSGForceEn;
    this.cvCutOffCHGSOC = cvCutOffCHGSOC;
    this.cvDumpEnergyEn = cvDumpEnergyEn;
    this.cvLog = cvLog;
    this.cvPCSPowerMode = cvPCSPowerMode;
    this.cvPVInHighVolt = cvPVInHighVolt;
    this.cvPVLoadTraceEn = cvPVLoadTraceEn;
    this.cvPVexistJudge = cvPVexistJudge;
    this.cvResetGenCloseTime = cvResetGenCloseTime;
    this.cvResetGenOpenTime = cvResetGenOpenTime;
    this.llConfig = llConfig;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpcsConfigurationConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so no parent generates layout params for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpcsConfigurationConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies layout params, and the explicit
    // addView below does any attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_upcs_configuration_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpcsConfigurationConfigBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Fourteen lookups follow, one per row, and each sets id before it runs, so a failure leaves
      // id pointing at that row; for example, if cv_Buzz_En and cv_Log are both absent, the
      // earlier cv_Buzz_En is reported.
      id = R.id.cv_AutoRestart;
      ConfigView cvAutoRestart = ViewBindings.findChildViewById(rootView, id);
      if (cvAutoRestart == null) {
        break missingId;
      }

      id = R.id.cv_BMSMaxCHGPower;
      ConfigView cvBMSMaxCHGPower = ViewBindings.findChildViewById(rootView, id);
      if (cvBMSMaxCHGPower == null) {
        break missingId;
      }

      id = R.id.cv_BMSMaxDSGPower;
      ConfigView cvBMSMaxDSGPower = ViewBindings.findChildViewById(rootView, id);
      if (cvBMSMaxDSGPower == null) {
        break missingId;
      }

      id = R.id.cv_Buzz_En;
      ConfigView cvBuzzEn = ViewBindings.findChildViewById(rootView, id);
      if (cvBuzzEn == null) {
        break missingId;
      }

      id = R.id.cv_CHG_DSGForce_En;
      ConfigView cvCHGDSGForceEn = ViewBindings.findChildViewById(rootView, id);
      if (cvCHGDSGForceEn == null) {
        break missingId;
      }

      id = R.id.cv_CutOffCHG_SOC;
      ConfigView cvCutOffCHGSOC = ViewBindings.findChildViewById(rootView, id);
      if (cvCutOffCHGSOC == null) {
        break missingId;
      }

      id = R.id.cv_DumpEnergy_En;
      ConfigView cvDumpEnergyEn = ViewBindings.findChildViewById(rootView, id);
      if (cvDumpEnergyEn == null) {
        break missingId;
      }

      id = R.id.cv_Log;
      ConfigView cvLog = ViewBindings.findChildViewById(rootView, id);
      if (cvLog == null) {
        break missingId;
      }

      id = R.id.cv_PCSPowerMode;
      ConfigView cvPCSPowerMode = ViewBindings.findChildViewById(rootView, id);
      if (cvPCSPowerMode == null) {
        break missingId;
      }

      id = R.id.cv_PVInHighVolt;
      ConfigView cvPVInHighVolt = ViewBindings.findChildViewById(rootView, id);
      if (cvPVInHighVolt == null) {
        break missingId;
      }

      id = R.id.cv_PVLoadTrace_En;
      ConfigView cvPVLoadTraceEn = ViewBindings.findChildViewById(rootView, id);
      if (cvPVLoadTraceEn == null) {
        break missingId;
      }

      id = R.id.cv_PVexist_Judge;
      ConfigView cvPVexistJudge = ViewBindings.findChildViewById(rootView, id);
      if (cvPVexistJudge == null) {
        break missingId;
      }

      id = R.id.cv_ResetGenClose_Time;
      ConfigView cvResetGenCloseTime = ViewBindings.findChildViewById(rootView, id);
      if (cvResetGenCloseTime == null) {
        break missingId;
      }

      id = R.id.cv_ResetGenOpen_Time;
      ConfigView cvResetGenOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (cvResetGenOpenTime == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root of the wrong type is detected, as
      // ClassCastException, only once every row has been found; findChildViewById never matches
      // the root itself, so the root cannot be fetched by id.
      LinearLayout llConfig = (LinearLayout) rootView;

      // The same cast root is passed twice, once as rootView and once as llConfig.
      return new ViewUpcsConfigurationConfigBinding((LinearLayout) rootView, cvAutoRestart,
          cvBMSMaxCHGPower, cvBMSMaxDSGPower, cvBuzzEn, cvCHGDSGForceEn, cvCutOffCHGSOC,
          cvDumpEnergyEn, cvLog, cvPCSPowerMode, cvPVInHighVolt, cvPVLoadTraceEn, cvPVexistJudge,
          cvResetGenCloseTime, cvResetGenOpenTime, llConfig);
    }
    // getResourceName gives the package:id/name form, so a missing log row produces a message
    // ending in id/cv_Log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
