/*
 * Binds sixteen child views of the activity_upcs_acdc layout to typed public fields, so callers
 * can reach them without findViewById. inflate builds the layout from R.layout.activity_upcs_acdc,
 * attaches it to a parent if asked, and passes the root to bind. bind looks up each child id in a
 * fixed order and builds the binding only when every one is found. The first missing id stops it
 * with a NullPointerException that names that id, so a returned binding has no null fields. The
 * root must be a ConstraintLayout, because bind casts it.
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

import com.dortevia.application.customviews.DropMenuView;
import com.dortevia.application.customviews.GridSettingItemChooseView;
import com.dortevia.application.customviews.LoadingView;
import com.dortevia.application.customviews.NavView;
import com.dortevia.application.customviews.SConfigView;
import com.dortevia.application.customviews.TitleView;
import com.dortevia.icannetzero.R;

/**
 * Instances come only from bind, because the constructor is private. The public fields are final,
 * so a binding always points at the views found when it was built and never at views added to the
 * hierarchy later.
 */
public final class ActivityUpcsAcdcBinding implements ViewBinding {

    /**
     * Bound from R.id.config_save_btn, the first id bind looks up. If it is absent, the exception
     * names config_save_btn even when later ids are missing too.
     */
    @NonNull
    public final TextView configSaveBtn;

    /**
     * Bound from R.id.cv_ACDCStarCHGSOC. This field and the two other SConfigView fields share a
     * type, so only the order of constructor arguments keeps them apart.
     */
    @NonNull
    public final SConfigView cvACDCStarCHGSOC;

    @NonNull
    public final SConfigView cvACDCStopCHGSOC;

    @NonNull
    public final DropMenuView cvModel;

    @NonNull
    public final SConfigView cvPower;

    @NonNull
    public final TitleView cvPowerSource;

    @NonNull
    public final RecyclerView devideinfoRecyclerView;

    @NonNull
    public final LinearLayout gcGenOrLoadSelectContainer;

    @NonNull
    public final GridSettingItemChooseView itemChooseView;

    @NonNull
    public final LinearLayout llAc;

    @NonNull
    public final LinearLayout llAcsetting;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final TitleView maxChargingVoltage;

    @NonNull
    public final TitleView tlEnable;

    @NonNull
    public final NavView topNav;

    @NonNull
    public final ScrollView viewScrollview;

    /**
     * Holds the inflated root that was passed to bind, exposed through getRoot. It is not looked
     * up by id but cast directly.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Stores each argument unchanged. bind passes them in this exact order, and several parameters
     * share a type (three SConfigView, three TitleView, three LinearLayout), so a reordering would
     * still compile but would attach the wrong views.
     */
    private ActivityUpcsAcdcBinding(@NonNull ConstraintLayout rootView, @NonNull TextView configSaveBtn, @NonNull SConfigView cvACDCStarCHGSOC, @NonNull SConfigView cvACDCStopCHGSOC, @NonNull DropMenuView cvModel, @NonNull SConfigView cvPower, @NonNull TitleView cvPowerSource, @NonNull RecyclerView devideinfoRecyclerView, @NonNull LinearLayout gcGenOrLoadSelectContainer, @NonNull GridSettingItemChooseView itemChooseView, @NonNull LinearLayout llAc, @NonNull LinearLayout llAcsetting, @NonNull LoadingView loadingView, @NonNull TitleView maxChargingVoltage, @NonNull TitleView tlEnable, @NonNull NavView topNav, @NonNull ScrollView viewScrollview) {
        this.rootView = rootView;
        this.configSaveBtn = configSaveBtn;
        this.cvACDCStarCHGSOC = cvACDCStarCHGSOC;
        this.cvACDCStopCHGSOC = cvACDCStopCHGSOC;
        this.cvModel = cvModel;
        this.cvPower = cvPower;
        this.cvPowerSource = cvPowerSource;
        this.devideinfoRecyclerView = devideinfoRecyclerView;
        this.gcGenOrLoadSelectContainer = gcGenOrLoadSelectContainer;
        this.itemChooseView = itemChooseView;
        this.llAc = llAc;
        this.llAcsetting = llAcsetting;
        this.loadingView = loadingView;
        this.maxChargingVoltage = maxChargingVoltage;
        this.tlEnable = tlEnable;
        this.topNav = topNav;
        this.viewScrollview = viewScrollview;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root instance on every call, which is the view originally passed to
        // bind.
        return this.rootView;
    }

    @NonNull
    public static ActivityUpcsAcdcBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the inflater has no container to build layout params from, so the root's
        // layout_ attributes in the XML are not applied.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityUpcsAcdcBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent with false lets the parent build layout params for the root while the
        // inflated view stays the return value. Inflating with true would return the parent
        // instead, which bind could not use.
        View viewInflate = layoutInflater.inflate(R.layout.activity_upcs_acdc, viewGroup, false);
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    /**
     * Expects the layout's root view, not an arbitrary container. Ids are searched beneath it, and
     * a root that is not a ConstraintLayout fails at the final cast even if every child is found.
     */
    @NonNull
    public static ActivityUpcsAcdcBinding bind(@NonNull View view) {
        // Tracks the id being looked up so a missing view can be reported by name
        int id = R.id.config_save_btn;
        // Lookups run in a fixed order and stop at the first null, so each call reports at most
        // one missing id.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.config_save_btn);
        if (textView != null) {
            id = R.id.cv_ACDCStarCHGSOC;
            SConfigView sConfigView = (SConfigView) ViewBindings.findChildViewById(view, R.id.cv_ACDCStarCHGSOC);
            if (sConfigView != null) {
                id = R.id.cv_ACDCStopCHGSOC;
                SConfigView sConfigView2 = (SConfigView) ViewBindings.findChildViewById(view, R.id.cv_ACDCStopCHGSOC);
                if (sConfigView2 != null) {
                    id = R.id.cv_model;
                    DropMenuView dropMenuView = (DropMenuView) ViewBindings.findChildViewById(view, R.id.cv_model);
                    if (dropMenuView != null) {
                        id = R.id.cv_power;
                        SConfigView sConfigView3 = (SConfigView) ViewBindings.findChildViewById(view, R.id.cv_power);
                        if (sConfigView3 != null) {
                            id = R.id.cv_power_source;
                            TitleView titleView = (TitleView) ViewBindings.findChildViewById(view, R.id.cv_power_source);
                            if (titleView != null) {
                                id = R.id.devideinfo_recyclerView;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.devideinfo_recyclerView);
                                if (recyclerView != null) {
                                    id = R.id.gc_gen_or_load_select_container;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.gc_gen_or_load_select_container);
                                    if (linearLayout != null) {
                                        id = R.id.item_chooseView;
                                        GridSettingItemChooseView gridSettingItemChooseView = (GridSettingItemChooseView) ViewBindings.findChildViewById(view, R.id.item_chooseView);
                                        if (gridSettingItemChooseView != null) {
                                            id = R.id.ll_ac;
                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_ac);
                                            if (linearLayout2 != null) {
                                                id = R.id.ll_acsetting;
                                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_acsetting);
                                                if (linearLayout3 != null) {
                                                    id = R.id.loading_view;
                                                    LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(view, R.id.loading_view);
                                                    if (loadingView != null) {
                                                        id = R.id.max_charging_voltage;
                                                        TitleView titleView2 = (TitleView) ViewBindings.findChildViewById(view, R.id.max_charging_voltage);
                                                        if (titleView2 != null) {
                                                            id = R.id.tl_enable;
                                                            TitleView titleView3 = (TitleView) ViewBindings.findChildViewById(view, R.id.tl_enable);
                                                            if (titleView3 != null) {
                                                                id = R.id.top_nav;
                                                                NavView navView = (NavView) ViewBindings.findChildViewById(view, R.id.top_nav);
                                                                if (navView != null) {
                                                                    id = R.id.view_scrollview;
                                                                    ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, R.id.view_scrollview);
                                                                    if (scrollView != null) {
                                                                        // Reached only when all sixteen lookups succeed. The
                                                                        // root cast throws ClassCastException if the
                                                                        // layout's root is not a ConstraintLayout.
                                                                        return new ActivityUpcsAcdcBinding((ConstraintLayout) view, textView, sConfigView, sConfigView2, dropMenuView, sConfigView3, titleView, recyclerView, linearLayout, gridSettingItemChooseView, linearLayout2, linearLayout3, loadingView, titleView2, titleView3, navView, scrollView);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first missing view. For example, if every view up to top_nav exists but
        // view_scrollview does not, id holds R.id.view_scrollview and the message ends with its
        // full resource name in package:id/view_scrollview form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
