/*
 * Binds a settings layout with twelve referenced descendants: five TitleView rows, three
 * SConfigView rows, a save button, top navigation, a container and a scroll view. Either inflate
 * overload builds the root and passes it to bind, which callers holding an already inflated view
 * can also use directly. bind looks up every id in turn, starting with the save button, and builds
 * the binding only when all are present. On the first missing id it throws with that id's resource
 * name. Fields are final and fixed at construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.application.customviews.NavView;
import com.dortevia.application.customviews.SConfigView;
import com.dortevia.application.customviews.TitleView;
import com.dortevia.icannetzero.R;

public final class ViewUpcsAdvancedSetupEditEmsNormalBinding implements ViewBinding {
  /**
   * The root from bind, narrowed to ConstraintLayout by the cast there and returned as is by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and the following public fields each hold the view found under the matching R.id entry,
   * such as emsContentAutoRestart from R.id.ems_content_autoRestart; bind only constructs the
   * binding once every one of them is non-null.
   */
  @NonNull
  public final TextView configSaveBtn;

  @NonNull
  public final TitleView emsContentAutoRestart;

  @NonNull
  public final TitleView emsContentBuzz;

  @NonNull
  public final TitleView emsContentItcEnable;

  @NonNull
  public final TitleView emsContentLogLevel;

  @NonNull
  public final TitleView emsContentSgipEnable;

  @NonNull
  public final SConfigView emsResetGeneratorCloseTime;

  @NonNull
  public final SConfigView emsResetGeneratorOpenTime;

  @NonNull
  public final SConfigView emsSocUpperLimit;

  @NonNull
  public final NavView topNav;

  @NonNull
  public final LinearLayout viewContainer;

  @NonNull
  public final ScrollView viewScrollview;

  /**
   * Callable only from bind, after all twelve lookups have passed; it stores the references
   * without checking them.
   */
  private ViewUpcsAdvancedSetupEditEmsNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView configSaveBtn, @NonNull TitleView emsContentAutoRestart,
      @NonNull TitleView emsContentBuzz, @NonNull TitleView emsContentItcEnable,
      @NonNull TitleView emsContentLogLevel, @NonNull TitleView emsContentSgipEnable,
      @NonNull SConfigView emsResetGeneratorCloseTime,
      @NonNull SConfigView emsResetGeneratorOpenTime, @NonNull SConfigView emsSocUpperLimit,
      @NonNull NavView topNav, @NonNull LinearLayout viewContainer,
      @NonNull ScrollView viewScrollview) {
    this.rootView = rootView;
    this.configSaveBtn = configSaveBtn;
    this.emsContentAutoRestart = emsContentAutoRestart;
    this.emsContentBuzz = emsContentBuzz;
    this.emsContentItcEnable = emsContentItcEnable;
    this.emsContentLogLevel = emsContentLogLevel;
    this.emsContentSgipEnable = emsContentSgipEnable;
    this.emsResetGeneratorCloseTime = emsResetGeneratorCloseTime;
    this.emsResetGeneratorOpenTime = emsResetGeneratorOpenTime;
    this.emsSocUpperLimit = emsSocUpperLimit;
    this.topNav = topNav;
    this.viewContainer = viewContainer;
    this.viewScrollview = viewScrollview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpcsAdvancedSetupEditEmsNormalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root's layout_ attributes are ignored and the caller
    // must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpcsAdvancedSetupEditEmsNormalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's root, which bind needs; true
    // would return parent.
    View root = inflater.inflate(R.layout.view_upcs_advanced_setup_edit_ems_normal, parent, false);
    // Attaches after inflation; a true flag with a null parent fails on this call, so a parent is
    // required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw, and that exception passes straight through to the
    // caller.
    return bind(root);
  }

  @NonNull
  public static ViewUpcsAdvancedSetupEditEmsNormalBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id left in "id" for the error message.
    int id;
    // Breaks carry control past the block to the throw; the only normal exit is the return inside
    // it.
    missingId: {
      // Unlike the arm and bms bindings, the save button is checked first here, so if it and
      // ems_content_buzz were both absent, the message would name config_save_btn.
      id = R.id.config_save_btn;
      TextView configSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (configSaveBtn == null) {
        break missingId;
      }

      id = R.id.ems_content_autoRestart;
      // findChildViewById looks only beneath rootView and casts to TitleView, so a view with this
      // id but another class throws ClassCastException instead of the missing-view error.
      TitleView emsContentAutoRestart = ViewBindings.findChildViewById(rootView, id);
      if (emsContentAutoRestart == null) {
        break missingId;
      }

      id = R.id.ems_content_buzz;
      TitleView emsContentBuzz = ViewBindings.findChildViewById(rootView, id);
      if (emsContentBuzz == null) {
        break missingId;
      }

      id = R.id.ems_content_itc_enable;
      TitleView emsContentItcEnable = ViewBindings.findChildViewById(rootView, id);
      if (emsContentItcEnable == null) {
        break missingId;
      }

      id = R.id.ems_content_logLevel;
      TitleView emsContentLogLevel = ViewBindings.findChildViewById(rootView, id);
      if (emsContentLogLevel == null) {
        break missingId;
      }

      id = R.id.ems_content_sgip_enable;
      TitleView emsContentSgipEnable = ViewBindings.findChildViewById(rootView, id);
      if (emsContentSgipEnable == null) {
        break missingId;
      }

      id = R.id.ems_reset_generator_close_time;
      SConfigView emsResetGeneratorCloseTime = ViewBindings.findChildViewById(rootView, id);
      if (emsResetGeneratorCloseTime == null) {
        break missingId;
      }

      id = R.id.ems_reset_generator_open_time;
      SConfigView emsResetGeneratorOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (emsResetGeneratorOpenTime == null) {
        break missingId;
      }

      id = R.id.ems_soc_upper_limit;
      SConfigView emsSocUpperLimit = ViewBindings.findChildViewById(rootView, id);
      if (emsSocUpperLimit == null) {
        break missingId;
      }

      id = R.id.top_nav;
      NavView topNav = ViewBindings.findChildViewById(rootView, id);
      if (topNav == null) {
        break missingId;
      }

      id = R.id.view_container;
      LinearLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      id = R.id.view_scrollview;
      ScrollView viewScrollview = ViewBindings.findChildViewById(rootView, id);
      if (viewScrollview == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout, even after
      // all lookups succeeded.
      return new ViewUpcsAdvancedSetupEditEmsNormalBinding((ConstraintLayout) rootView,
          configSaveBtn, emsContentAutoRestart, emsContentBuzz, emsContentItcEnable,
          emsContentLogLevel, emsContentSgipEnable, emsResetGeneratorCloseTime,
          emsResetGeneratorOpenTime, emsSocUpperLimit, topNav, viewContainer, viewScrollview);
    }
    // id is left at the failed lookup; getResourceName yields package:type/entry text, so a
    // missing ems_soc_upper_limit gives a message ending in id/ems_soc_upper_limit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
