/*
 * Wraps the views of one inflated layout in a single object so callers reach its ten child views
 * through final fields instead of repeated lookups. The inflate overloads create the layout and
 * pass it to bind, which finds each required child by id and only then builds the object. If any
 * child is missing, bind stops at the first one it looks for and throws, so a caller never gets a
 * partly filled binding. getRoot hands back the top LinearLayout for adding to a screen or parent.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.application.ui.device.EnergyUsageTotalItemView;
import com.dortevia.icannetzero.R;

public final class ViewEnergyUsageReportTotalListBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts the view it is given to LinearLayout
   * to fill this field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The eight item views and two text views are set once in the constructor and never change, so
   * each reference stays valid for as long as the binding object is held.
   */
  @NonNull
  public final EnergyUsageTotalItemView dtFbat;

  @NonNull
  public final EnergyUsageTotalItemView dtFgen;

  @NonNull
  public final EnergyUsageTotalItemView dtFload;

  @NonNull
  public final EnergyUsageTotalItemView dtFpv;

  @NonNull
  public final EnergyUsageTotalItemView dtTbat;

  @NonNull
  public final EnergyUsageTotalItemView dtTgrid;

  @NonNull
  public final EnergyUsageTotalItemView dtTload;

  @NonNull
  public final EnergyUsageTotalItemView itemDtFgrid;

  @NonNull
  public final TextView tvMaxdaily;

  @NonNull
  public final TextView tvMaxdemand;

  /**
   * Private, so instances come only from bind, directly or through inflate, which guarantees every
   * argument was found non-null first.
   */
  private ViewEnergyUsageReportTotalListBinding(@NonNull LinearLayout rootView,
      @NonNull EnergyUsageTotalItemView dtFbat, @NonNull EnergyUsageTotalItemView dtFgen,
      @NonNull EnergyUsageTotalItemView dtFload, @NonNull EnergyUsageTotalItemView dtFpv,
      @NonNull EnergyUsageTotalItemView dtTbat, @NonNull EnergyUsageTotalItemView dtTgrid,
      @NonNull EnergyUsageTotalItemView dtTload, @NonNull EnergyUsageTotalItemView itemDtFgrid,
      @NonNull TextView tvMaxdaily, @NonNull TextView tvMaxdemand) {
    this.rootView = rootView;
    this.dtFbat = dtFbat;
    this.dtFgen = dtFgen;
    this.dtFload = dtFload;
    this.dtFpv = dtFpv;
    this.dtTbat = dtTbat;
    this.dtTgrid = dtTgrid;
    this.dtTload = dtTload;
    this.itemDtFgrid = itemDtFgrid;
    this.tvMaxdaily = tvMaxdaily;
    this.tvMaxdemand = tvMaxdemand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEnergyUsageReportTotalListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach, so the root gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEnergyUsageReportTotalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the root gets layout params suited to that
    // parent without being added yet; adding happens below only on request. When attachToParent is
    // true the parent must be non-null, or the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_energy_usage_report_total_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEnergyUsageReportTotalListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before searching, so a break leaves id naming the first
    // missing view in this order. For example, if dt_fbat is found but dt_fgen is not, the break
    // leaves id equal to R.id.dt_fgen.
    missingId: {
      id = R.id.dt_fbat;
      EnergyUsageTotalItemView dtFbat = ViewBindings.findChildViewById(rootView, id);
      if (dtFbat == null) {
        break missingId;
      }

      id = R.id.dt_fgen;
      EnergyUsageTotalItemView dtFgen = ViewBindings.findChildViewById(rootView, id);
      if (dtFgen == null) {
        break missingId;
      }

      id = R.id.dt_fload;
      EnergyUsageTotalItemView dtFload = ViewBindings.findChildViewById(rootView, id);
      if (dtFload == null) {
        break missingId;
      }

      id = R.id.dt_fpv;
      EnergyUsageTotalItemView dtFpv = ViewBindings.findChildViewById(rootView, id);
      if (dtFpv == null) {
        break missingId;
      }

      id = R.id.dt_tbat;
      EnergyUsageTotalItemView dtTbat = ViewBindings.findChildViewById(rootView, id);
      if (dtTbat == null) {
        break missingId;
      }

      id = R.id.dt_tgrid;
      EnergyUsageTotalItemView dtTgrid = ViewBindings.findChildViewById(rootView, id);
      if (dtTgrid == null) {
        break missingId;
      }

      id = R.id.dt_tload;
      EnergyUsageTotalItemView dtTload = ViewBindings.findChildViewById(rootView, id);
      if (dtTload == null) {
        break missingId;
      }

      id = R.id.item_dt_fgrid;
      EnergyUsageTotalItemView itemDtFgrid = ViewBindings.findChildViewById(rootView, id);
      if (itemDtFgrid == null) {
        break missingId;
      }

      id = R.id.tv_maxdaily;
      TextView tvMaxdaily = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxdaily == null) {
        break missingId;
      }

      id = R.id.tv_maxdemand;
      TextView tvMaxdemand = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxdemand == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, otherwise this cast throws a
      // ClassCastException.
      return new ViewEnergyUsageReportTotalListBinding((LinearLayout) rootView, dtFbat, dtFgen,
          dtFload, dtFpv, dtTbat, dtTgrid, dtTload, itemDtFgrid, tvMaxdaily, tvMaxdemand);
    }
    // Reached only by a break. getResourceName turns the numeric id into a readable
    // package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
