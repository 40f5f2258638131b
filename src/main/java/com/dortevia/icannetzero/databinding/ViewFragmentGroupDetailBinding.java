/*
 * Wraps one inflated view_fragment_group_detail layout and holds direct references to the child
 * views it exposes, so callers can use them without repeated ID lookups. Construction runs in one
 * direction. Either inflate method inflates the layout and hands the root to bind. bind then looks
 * up every required child by ID and, only when all are found, passes them to the private
 * constructor. Because bind is the sole caller of that constructor and stops on any null lookup,
 * every public field of a returned binding refers to a real view. The binding keeps no other state
 * and sets nothing on the views it holds.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.application.customviews.NavView;
import com.dortevia.icannetzero.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View binding for the layout view_fragment_group_detail.xml.
 */
@SuppressWarnings("unused")
public final class ViewFragmentGroupDetailBinding implements ViewBinding {
  /**
   * The layout's root, kept private and reached only through getRoot. bind casts it to
   * ConstraintLayout, so the layout's outermost element must be a ConstraintLayout or bind fails
   * with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, it is final and assigned once in the constructor, so a binding
   * always points at the views of the single root it was built from.
   */
  @NonNull
  public final ScrollView bgScrollview;

  @NonNull
  public final ConstraintLayout clBg;

  /**
   * The external meter fields come in sets of a ConstraintLayout container, a name TextView and a
   * value TextView, one set each for frequency, L1 power, L2 power, total power, V1 voltage and V2
   * voltage. externalMeterDataTitle is the only member of this group without its own name and
   * value views.
   */
  @NonNull
  public final TextView externalMeterDataFrequencyNameTextView;

  @NonNull
  public final ConstraintLayout externalMeterDataFrequencyTitle;

  @NonNull
  public final TextView externalMeterDataFrequencyValueTextView;

  @NonNull
  public final TextView externalMeterDataL1PowerNameTextView;

  @NonNull
  public final ConstraintLayout externalMeterDataL1PowerTitle;

  @NonNull
  public final TextView externalMeterDataL1PowerValueTextView;

  @NonNull
  public final TextView externalMeterDataL2PowerNameTextView;

  @NonNull
  public final ConstraintLayout externalMeterDataL2PowerTitle;

  @NonNull
  public final TextView externalMeterDataL2PowerValueTextView;

  @NonNull
  public final ConstraintLayout externalMeterDataTitle;

  @NonNull
  public final TextView externalMeterDataTotalPowerNameTextView;

  @NonNull
  public final ConstraintLayout externalMeterDataTotalPowerTitle;

  @NonNull
  public final TextView externalMeterDataTotalPowerValueTextView;

  @NonNull
  public final TextView externalMeterDataV1VoltageNameTextView;

  @NonNull
  public final ConstraintLayout externalMeterDataV1VoltageTitle;

  @NonNull
  public final TextView externalMeterDataV1VoltageValueTextView;

  @NonNull
  public final TextView externalMeterDataV2VoltageNameTextView;

  @NonNull
  public final ConstraintLayout externalMeterDataV2VoltageTitle;

  @NonNull
  public final TextView externalMeterDataV2VoltageValueTextView;

  @NonNull
  public final LinearLayout generatorContent;

  /**
   * groupDetailGeneratorValue, groupDetailGridValue, groupDetailLoadValue and groupDetailPvValue
   * are four separate TextViews. The binding writes no text to them or to any other view; it only
   * holds the references.
   */
  @NonNull
  public final TextView groupDetailGeneratorValue;

  @NonNull
  public final TextView groupDetailGridValue;

  @NonNull
  public final TextView groupDetailLoadValue;

  @NonNull
  public final TextView groupDetailPvValue;

  /**
   * A SmartRefreshLayout from the smart refresh layout library, exposed as found. The binding
   * attaches no listener and changes no refresh state, so any refresh behaviour has to be set up
   * by code that uses this field.
   */
  @NonNull
  public final SmartRefreshLayout groupDetailRefreshLayout;

  @NonNull
  public final TextView groupDetailSocDetailText;

  @NonNull
  public final TextView groupDetailSocStatus;

  @NonNull
  public final TextView groupDetailSocText;

  @NonNull
  public final TextView groupDetailTimeText;

  /**
   * NavView is a custom view type, yet it is located the same way as the platform views. The view
   * under this ID must therefore be a NavView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final NavView groupDetailTopNav;

  /**
   * Exposed with no adapter or layout manager set; nothing in this class configures it.
   */
  @NonNull
  public final RecyclerView groupDeviceRecyclerview;

  @NonNull
  public final LinearLayout itemGridContent;

  @NonNull
  public final TextView presentUnit;

  @NonNull
  public final ConstraintLayout pvDataTitle;

  @NonNull
  public final LinearLayout socInfo;

  @NonNull
  public final LinearLayout socInfoContent;

  /**
   * Private, so bind is the only way to build a binding. It stores each argument unchanged and
   * checks nothing itself, relying on bind to have stopped on any null first.
   */
  private ViewFragmentGroupDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView bgScrollview, @NonNull ConstraintLayout clBg,
      @NonNull TextView externalMeterDataFrequencyNameTextView,
      @NonNull ConstraintLayout externalMeterDataFrequencyTitle,
      @NonNull TextView externalMeterDataFrequencyValueTextView,
      @NonNull TextView externalMeterDataL1PowerNameTextView,
      @NonNull ConstraintLayout externalMeterDataL1PowerTitle,
      @NonNull TextView externalMeterDataL1PowerValueTextView,
      @NonNull TextView externalMeterDataL2PowerNameTextView,
      @NonNull ConstraintLayout externalMeterDataL2PowerTitle,
      @NonNull TextView externalMeterDataL2PowerValueTextView,
      @NonNull ConstraintLayout externalMeterDataTitle,
      @NonNull TextView externalMeterDataTotalPowerNameTextView,
      @NonNull ConstraintLayout externalMeterDataTotalPowerTitle,
      @NonNull TextView externalMeterDataTotalPowerValueTextView,
      @NonNull TextView externalMeterDataV1VoltageNameTextView,
      @NonNull ConstraintLayout externalMeterDataV1VoltageTitle,
      @NonNull TextView externalMeterDataV1VoltageValueTextView,
      @NonNull TextView externalMeterDataV2VoltageNameTextView,
      @NonNull ConstraintLayout externalMeterDataV2VoltageTitle,
      @NonNull TextView externalMeterDataV2VoltageValueTextView,
      @NonNull LinearLayout generatorContent, @NonNull TextView groupDetailGeneratorValue,
      @NonNull TextView groupDetailGridValue, @NonNull TextView groupDetailLoadValue,
      @NonNull TextView groupDetailPvValue,
      @NonNull SmartRefreshLayout groupDetailRefreshLayout,
      @NonNull TextView groupDetailSocDetailText, @NonNull TextView groupDetailSocStatus,
      @NonNull TextView groupDetailSocText, @NonNull TextView groupDetailTimeText,
      @NonNull NavView groupDetailTopNav, @NonNull RecyclerView groupDeviceRecyclerview,
      @NonNull LinearLayout itemGridContent, @NonNull TextView presentUnit,
      @NonNull ConstraintLayout pvDataTitle, @NonNull LinearLayout socInfo,
      @NonNull LinearLayout socInfoContent) {
    this.rootView = rootView;
    this.bgScrollview = bgScrollview;
    this.clBg = clBg;
    this.externalMeterDataFrequencyNameTextView = externalMeterDataFrequencyNameTextView;
    this.externalMeterDataFrequencyTitle = externalMeterDataFrequencyTitle;
    this.externalMeterDataFrequencyValueTextView = externalMeterDataFrequencyValueTextView;
    this.externalMeterDataL1PowerNameTextView = externalMeterDataL1PowerNameTextView;
    this.externalMeterDataL1PowerTitle = externalMeterDataL1PowerTitle;
    this.externalMeterDataL1PowerValueTextView = externalMeterDataL1PowerValueTextView;
    this.externalMeterDataL2PowerNameTextView = externalMeterDataL2PowerNameTextView;
    this.externalMeterDataL2PowerTitle = externalMeterDataL2PowerTitle;
    this.externalMeterDataL2PowerValueTextView = externalMeterDataL2PowerValueTextView;
    this.externalMeterDataTitle = externalMeterDataTitle;
    this.externalMeterDataTotalPowerNameTextView = externalMeterDataTotalPowerNameTextView;
    this.externalMeterDataTotalPowerTitle = externalMeterDataTotalPowerTitle;
    this.externalMeterDataTotalPowerValueTextView = externalMeterDataTotalPowerValueTextView;
    this.externalMeterDataV1VoltageNameTextView = externalMeterDataV1VoltageNameTextView;
    this.externalMeterDataV1VoltageTitle = externalMeterDataV1VoltageTitle;
    this.externalMeterDataV1VoltageValueTextView = externalMeterDataV1VoltageValueTextView;
    this.externalMeterDataV2VoltageNameTextView = externalMeterDataV2VoltageNameTextView;
    this.externalMeterDataV2VoltageTitle = externalMeterDataV2VoltageTitle;
    this.externalMeterDataV2VoltageValueTextView = externalMeterDataV2VoltageValueTextView;
    this.generatorContent = generatorContent;
    this.groupDetailGeneratorValue = groupDetailGeneratorValue;
    this.groupDetailGridValue = groupDetailGridValue;
    this.groupDetailLoadValue = groupDetailLoadValue;
    this.groupDetailPvValue = groupDetailPvValue;
    this.groupDetailRefreshLayout = groupDetailRefreshLayout;
    this.groupDetailSocDetailText = groupDetailSocDetailText;
    this.groupDetailSocStatus = groupDetailSocStatus;
    this.groupDetailSocText = groupDetailSocText;
    this.groupDetailTimeText = groupDetailTimeText;
    this.groupDetailTopNav = groupDetailTopNav;
    this.groupDeviceRecyclerview = groupDeviceRecyclerview;
    this.itemGridContent = itemGridContent;
    this.presentUnit = presentUnit;
    this.pvDataTitle = pvDataTitle;
    this.socInfo = socInfo;
    this.socInfoContent = socInfoContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFragmentGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFragmentGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root
    // from parent without attaching it. Attachment follows separately so that this call returns
    // the layout's own root, which bind needs, rather than parent.
    View root = inflater.inflate(R.layout.view_fragment_group_detail, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. When it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFragmentGroupDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id is declared outside this labeled block so it still holds the last ID tried when a break
    // leaves the block. The only normal exit is the return, so reaching the code after the block
    // means a lookup came back null. The label and the later String local can both be named
    // missingId because Java keeps labels and variables in separate namespaces.
    missingId: {
      // Lookup order decides which ID gets reported. If both bg_scrollview and cl_bg were absent,
      // the block stops here and cl_bg is never checked.
      id = R.id.bg_scrollview;
      ScrollView bgScrollview = ViewBindings.findChildViewById(rootView, id);
      if (bgScrollview == null) {
        break missingId;
      }

      // Example: if cl_bg alone is absent, the bg_scrollview check passes and id is reassigned to
      // R.id.cl_bg. The null check then breaks out, and the exception message names cl_bg.
      id = R.id.cl_bg;
      ConstraintLayout clBg = ViewBindings.findChildViewById(rootView, id);
      if (clBg == null) {
        break missingId;
      }

      id = R.id.external_meter_data_frequency_name_textView;
      TextView externalMeterDataFrequencyNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (externalMeterDataFrequencyNameTextView == null) {
        break missingId;
      }

      id = R.id.external_meter_data_frequency_title;
      ConstraintLayout externalMeterDataFrequencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (externalMeterDataFrequencyTitle == null) {
        break missingId;
      }

      id = R.id.external_meter_data_frequency_value_textView;
      TextView externalMeterDataFrequencyValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (externalMeterDataFrequencyValueTextView == null) {
        break missingId;
      }

      id = R.id.external_meter_data_l1_power_name_textView;
      TextView externalMeterDataL1PowerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (externalMeterDataL1PowerNameTextView == null) {
        break missingId;
      }

      id = R.id.external_meter_data_l1_power_title;
      ConstraintLayout externalMeterDataL1PowerTitle = ViewBindings.findChildViewById(rootView, id);
      if (externalMeterDataL1PowerTitle == null) {
        break missingId;
      }

      id = R.id.external_meter_data_l1_power_value_textView;
      TextView externalMeterDataL1PowerValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (externalMeterDataL1PowerValueTextView == null) {
        break missingId;
      }

      id = R.id.external_meter_data_l2_power_name_textView;
      TextView externalMeterDataL2PowerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (externalMeterDataL2PowerNameTextView == null) {
        break missingId;
      }

      id = R.id.external_meter_data_l2_power_title;
      ConstraintLayout externalMeterDataL2PowerTitle = ViewBindings.findChildViewById(rootView, id);
      if (externalMeterDataL2PowerTitle == null) {
        break missingId;
      }

      id = R.id.external_meter_data_l2_power_value_textView;
      TextView externalMeterDataL2PowerValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (externalMeterDataL2PowerValueTextView == null) {
        break missingId;
      }

      // The lookups follow the sorted order of the ID names, not the grouping of the fields. That
      // is why this title sits between the L2 power set and the total power set.
      id = R.id.external_meter_data_title;
      ConstraintLayout externalMeterDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (externalMeterDataTitle == null) {
        break missingId;
      }

      id = R.id.external_meter_data_total_power_name_textView;
      TextView externalMeterDataTotalPowerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (externalMeterDataTotalPowerNameTextView == null) {
        break missingId;
      }

      id = R.id.external_meter_data_total_power_title;
      ConstraintLayout externalMeterDataTotalPowerTitle = ViewBindings.findChildViewById(rootView, id);
      if (externalMeterDataTotalPowerTitle == null) {
        break missingId;
      }

      id = R.id.external_meter_data_total_power_value_textView;
      TextView externalMeterDataTotalPowerValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (externalMeterDataTotalPowerValueTextView == null) {
        break missingId;
      }

      id = R.id.external_meter_data_v1_voltage_name_textView;
      TextView externalMeterDataV1VoltageNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (externalMeterDataV1VoltageNameTextView == null) {
        break missingId;
      }

      id = R.id.external_meter_data_v1_voltage_title;
      ConstraintLayout externalMeterDataV1VoltageTitle = ViewBindings.findChildViewById(rootView, id);
      if (externalMeterDataV1VoltageTitle == null) {
        break missingId;
      }

      id = R.id.external_meter_data_v1_voltage_value_textView;
      TextView externalMeterDataV1VoltageValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (externalMeterDataV1VoltageValueTextView == null) {
        break missingId;
      }

      id = R.id.external_meter_data_v2_voltage_name_textView;
      TextView externalMeterDataV2VoltageNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (externalMeterDataV2VoltageNameTextView == null) {
        break missingId;
      }

      id = R.id.external_meter_data_v2_voltage_title;
      ConstraintLayout externalMeterDataV2VoltageTitle = ViewBindings.findChildViewById(rootView, id);
      if (externalMeterDataV2VoltageTitle == null) {
        break missingId;
      }

      id = R.id.external_meter_data_v2_voltage_value_textView;
      TextView externalMeterDataV2VoltageValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (externalMeterDataV2VoltageValueTextView == null) {
        break missingId;
      }

      id = R.id.generator_content;
      LinearLayout generatorContent = ViewBindings.findChildViewById(rootView, id);
      if (generatorContent == null) {
        break missingId;
      }

      id = R.id.group_detail_generator_value;
      TextView groupDetailGeneratorValue = ViewBindings.findChildViewById(rootView, id);
      if (groupDetailGeneratorValue == null) {
        break missingId;
      }

      id = R.id.group_detail_grid_value;
      TextView groupDetailGridValue = ViewBindings.findChildViewById(rootView, id);
      if (groupDetailGridValue == null) {
        break missingId;
      }

      id = R.id.group_detail_load_value;
      TextView groupDetailLoadValue = ViewBindings.findChildViewById(rootView, id);
      if (groupDetailLoadValue == null) {
        break missingId;
      }

      id = R.id.group_detail_pv_value;
      TextView groupDetailPvValue = ViewBindings.findChildViewById(rootView, id);
      if (groupDetailPvValue == null) {
        break missingId;
      }

      id = R.id.group_detail_refresh_layout;
      SmartRefreshLayout groupDetailRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupDetailRefreshLayout == null) {
        break missingId;
      }

      id = R.id.group_detail_soc_detail_text;
      TextView groupDetailSocDetailText = ViewBindings.findChildViewById(rootView, id);
      if (groupDetailSocDetailText == null) {
        break missingId;
      }

      id = R.id.group_detail_soc_status;
      TextView groupDetailSocStatus = ViewBindings.findChildViewById(rootView, id);
      if (groupDetailSocStatus == null) {
        break missingId;
      }

      id = R.id.group_detail_soc_text;
      TextView groupDetailSocText = ViewBindings.findChildViewById(rootView, id);
      if (groupDetailSocText == null) {
        break missingId;
      }

      id = R.id.group_detail_time_text;
      TextView groupDetailTimeText = ViewBindings.findChildViewById(rootView, id);
      if (groupDetailTimeText == null) {
        break missingId;
      }

      id = R.id.group_detail_top_nav;
      NavView groupDetailTopNav = ViewBindings.findChildViewById(rootView, id);
      if (groupDetailTopNav == null) {
        break missingId;
      }

      id = R.id.group_device_recyclerview;
      RecyclerView groupDeviceRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (groupDeviceRecyclerview == null) {
        break missingId;
      }

      id = R.id.item_grid_content;
      LinearLayout itemGridContent = ViewBindings.findChildViewById(rootView, id);
      if (itemGridContent == null) {
        break missingId;
      }

      id = R.id.present_unit;
      TextView presentUnit = ViewBindings.findChildViewById(rootView, id);
      if (presentUnit == null) {
        break missingId;
      }

      id = R.id.pv_data_title;
      ConstraintLayout pvDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (pvDataTitle == null) {
        break missingId;
      }

      id = R.id.socInfo;
      LinearLayout socInfo = ViewBindings.findChildViewById(rootView, id);
      if (socInfo == null) {
        break missingId;
      }

      id = R.id.socInfo_content;
      LinearLayout socInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (socInfoContent == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. The cast of rootView happens here,
      // after all child lookups, so a root of the wrong type is detected only once every child has
      // been found. The arguments must match the constructor's parameter order. Because many of
      // them are TextViews, swapping two would still compile while binding views to the wrong
      // fields.
      return new ViewFragmentGroupDetailBinding((ConstraintLayout) rootView, bgScrollview, clBg,
          externalMeterDataFrequencyNameTextView, externalMeterDataFrequencyTitle,
          externalMeterDataFrequencyValueTextView, externalMeterDataL1PowerNameTextView,
          externalMeterDataL1PowerTitle, externalMeterDataL1PowerValueTextView,
          externalMeterDataL2PowerNameTextView, externalMeterDataL2PowerTitle,
          externalMeterDataL2PowerValueTextView, externalMeterDataTitle,
          externalMeterDataTotalPowerNameTextView, externalMeterDataTotalPowerTitle,
          externalMeterDataTotalPowerValueTextView, externalMeterDataV1VoltageNameTextView,
          externalMeterDataV1VoltageTitle, externalMeterDataV1VoltageValueTextView,
          externalMeterDataV2VoltageNameTextView, externalMeterDataV2VoltageTitle,
          externalMeterDataV2VoltageValueTextView, generatorContent, groupDetailGeneratorValue,
          groupDetailGridValue, groupDetailLoadValue, groupDetailPvValue, groupDetailRefreshLayout,
          groupDetailSocDetailText, groupDetailSocStatus, groupDetailSocText, groupDetailTimeText,
          groupDetailTopNav, groupDeviceRecyclerview, itemGridContent, presentUnit, pvDataTitle,
          socInfo, socInfoContent);
    }
    // Turns the integer kept in id into its full resource name, in the package:id/entry form, so
    // the message names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException, so neither bind nor either
    // inflate method declares a checked exception that callers must handle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
