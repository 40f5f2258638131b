/*
 * Binds the activity_qr_scan layout, exposing a DecoratedBarcodeView from the journeyapps barcode
 * scanner library, three TextViews and a NavView under a ConstraintLayout root. A caller gets an
 * instance through bind, either directly or through one of the two inflate overloads, which
 * inflate unattached and optionally add the root to a parent. bind resolves the five ids in a
 * fixed order and throws at the first one missing, so a returned binding never holds a null view.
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

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.dortevia.application.customviews.NavView;
import com.dortevia.icannetzero.R;

public final class ActivityQrScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DecoratedBarcodeView customZxingBarcodeScanner;

  @NonNull
  public final TextView qrscanAnalyzeTextView;

  @NonNull
  public final TextView qrscanEnterSnBtn;

  @NonNull
  public final TextView qrscanTipSacnText;

  @NonNull
  public final NavView scanTopNav;

  private ActivityQrScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull DecoratedBarcodeView customZxingBarcodeScanner,
      @NonNull TextView qrscanAnalyzeTextView, @NonNull TextView qrscanEnterSnBtn,
      @NonNull TextView qrscanTipSacnText, @NonNull NavView scanTopNav) {
    this.rootView = rootView;
    this.customZxingBarcodeScanner = customZxingBarcodeScanner;
    this.qrscanAnalyzeTextView = qrscanAnalyzeTextView;
    this.qrscanEnterSnBtn = qrscanEnterSnBtn;
    this.qrscanTipSacnText = qrscanTipSacnText;
    this.scanTopNav = scanTopNav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root; parent, if given, only supplies
    // layout params until addView runs.
    View root = inflater.inflate(R.layout.activity_qr_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrScanBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Checked first: a layout missing both the scanner and scan_top_nav reports
      // custom_zxing_barcode_scanner.
      id = R.id.custom_zxing_barcode_scanner;
      DecoratedBarcodeView customZxingBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (customZxingBarcodeScanner == null) {
        break missingId;
      }

      id = R.id.qrscan_analyze_textView;
      TextView qrscanAnalyzeTextView = ViewBindings.findChildViewById(rootView, id);
      if (qrscanAnalyzeTextView == null) {
        break missingId;
      }

      id = R.id.qrscan_enterSn_btn;
      TextView qrscanEnterSnBtn = ViewBindings.findChildViewById(rootView, id);
      if (qrscanEnterSnBtn == null) {
        break missingId;
      }

      id = R.id.qrscan_tip_sacn_text;
      TextView qrscanTipSacnText = ViewBindings.findChildViewById(rootView, id);
      if (qrscanTipSacnText == null) {
        break missingId;
      }

      // Uses scan_top_nav, not the top_nav id found in the other layouts, so the layout must carry
      // this exact id.
      id = R.id.scan_top_nav;
      NavView scanTopNav = ViewBindings.findChildViewById(rootView, id);
      if (scanTopNav == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast needs a ConstraintLayout root.
      return new ActivityQrScanBinding((ConstraintLayout) rootView, customZxingBarcodeScanner,
          qrscanAnalyzeTextView, qrscanEnterSnBtn, qrscanTipSacnText, scanTopNav);
    }
    // Converts the failing id to a resource name of the form package:type/entry for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
