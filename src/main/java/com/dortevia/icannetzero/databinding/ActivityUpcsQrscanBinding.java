/*
 * Binds the views of the activity_upcs_qrscan layout: a DecoratedBarcodeView scanner from the
 * zxing-android-embedded library, three text views and a NavView. Inflation feeds the root to
 * bind, which checks the scanner first, casts the root to main, and then checks the remaining four
 * children before building the binding.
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

public final class ActivityUpcsQrscanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the reference is held here; nothing in this class starts, resumes or pauses the scanner,
   * so its camera lifecycle is left to whoever uses the binding.
   */
  @NonNull
  public final DecoratedBarcodeView customZxingBarcodeScanner;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView qrscanAnalyzeTextView;

  @NonNull
  public final TextView qrscanEnterSnBtn;

  @NonNull
  public final TextView qrscanTipSacnText;

  @NonNull
  public final NavView scanTopNav;

  private ActivityUpcsQrscanBinding(@NonNull ConstraintLayout rootView,
      @NonNull DecoratedBarcodeView customZxingBarcodeScanner, @NonNull ConstraintLayout main,
      @NonNull TextView qrscanAnalyzeTextView, @NonNull TextView qrscanEnterSnBtn,
      @NonNull TextView qrscanTipSacnText, @NonNull NavView scanTopNav) {
    this.rootView = rootView;
    this.customZxingBarcodeScanner = customZxingBarcodeScanner;
    this.main = main;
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
  public static ActivityUpcsQrscanBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes get no LayoutParams until the view is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpcsQrscanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent serves only for layout params, and addView below does
    // the attaching when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_upcs_qrscan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpcsQrscanBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.custom_zxing_barcode_scanner;
      DecoratedBarcodeView customZxingBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (customZxingBarcodeScanner == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout this throws ClassCastException, but only after the
      // scanner was found; a missing scanner is reported first.
      ConstraintLayout main = (ConstraintLayout) rootView;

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

      id = R.id.scan_top_nav;
      NavView scanTopNav = ViewBindings.findChildViewById(rootView, id);
      if (scanTopNav == null) {
        break missingId;
      }

      return new ActivityUpcsQrscanBinding((ConstraintLayout) rootView, customZxingBarcodeScanner,
          main, qrscanAnalyzeTextView, qrscanEnterSnBtn, qrscanTipSacnText, scanTopNav);
    }
    // id is the last id assigned before the break; a layout lacking scan_top_nav, with the other
    // four children present, yields a message naming scan_top_nav's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
