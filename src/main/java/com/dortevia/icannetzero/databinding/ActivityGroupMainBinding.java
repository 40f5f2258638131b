/*
 * Binds the five required children of activity_group_main, three LinearLayouts and two TextViews,
 * to public fields. Unlike the other bindings shown, its root is a FrameLayout, so getRoot and the
 * cast in bind use that type. inflate delegates to bind, which checks each ID in order and throws
 * on the first missing one.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.icannetzero.R;

/**
 * A view binding class for the layout file activity_group_main.xml.
 * This class provides direct access to the views in the layout without using findViewById().
 */
public final class ActivityGroupMainBinding implements ViewBinding {
  /**
   * FrameLayout is the type getRoot returns; bind's cast fails with ClassCastException if the
   * layout root is any other class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linearMainChoose;

  @NonNull
  public final LinearLayout tabGroupChart;

  @NonNull
  public final LinearLayout tabGroupDetail;

  @NonNull
  public final TextView tabTextMainGroupChart;

  @NonNull
  public final TextView tabTextMainGroupDetail;

  /**
   * Private; reached only from bind after all five lookups have succeeded.
   */
  private ActivityGroupMainBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout linearMainChoose, @NonNull LinearLayout tabGroupChart,
      @NonNull LinearLayout tabGroupDetail, @NonNull TextView tabTextMainGroupChart,
      @NonNull TextView tabTextMainGroupDetail) {
    this.rootView = rootView;
    this.linearMainChoose = linearMainChoose;
    this.tabGroupChart = tabGroupChart;
    this.tabGroupDetail = tabGroupDetail;
    this.tabTextMainGroupChart = tabTextMainGroupChart;
    this.tabTextMainGroupDetail = tabTextMainGroupDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller adds the root where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params, and attachment is done by the addView below; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_group_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported by ID.
    int id;
    // A break lands on the throw below, with id still holding the ID that was not found.
    missingId: {
      id = R.id.linear_main_choose;
      LinearLayout linearMainChoose = ViewBindings.findChildViewById(rootView, id);
      if (linearMainChoose == null) {
        break missingId;
      }

      id = R.id.tab_group_chart;
      LinearLayout tabGroupChart = ViewBindings.findChildViewById(rootView, id);
      if (tabGroupChart == null) {
        break missingId;
      }

      id = R.id.tab_group_detail;
      LinearLayout tabGroupDetail = ViewBindings.findChildViewById(rootView, id);
      if (tabGroupDetail == null) {
        break missingId;
      }

      id = R.id.tab_text_main_group_chart;
      TextView tabTextMainGroupChart = ViewBindings.findChildViewById(rootView, id);
      if (tabTextMainGroupChart == null) {
        break missingId;
      }

      id = R.id.tab_text_main_group_detail;
      TextView tabTextMainGroupDetail = ViewBindings.findChildViewById(rootView, id);
      if (tabTextMainGroupDetail == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after every lookup has passed.
      return new ActivityGroupMainBinding((FrameLayout) rootView, linearMainChoose, tabGroupChart,
          tabGroupDetail, tabTextMainGroupChart, tabTextMainGroupDetail);
    }
    // For example, if tab_group_detail is absent, the message ends with id/tab_group_detail and
    // the two label lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
