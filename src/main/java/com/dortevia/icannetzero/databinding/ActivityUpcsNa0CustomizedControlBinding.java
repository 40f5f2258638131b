/*
 * Binds the activity_upcs_na0_customized_control layout. It holds typed references to eleven
 * children: a save TextView, two ConfigView fields, a LinearLayout container, a LoadingView, a
 * DescriptionView, two TitleView headers, a NavView, a ScrollView and a TimeOfUseBasedView. Both
 * inflate overloads end in bind, which resolves every child by id before building the instance.
 * The result is either a fully populated binding or a NullPointerException naming the first id it
 * could not find. getRoot then gives the caller the ConstraintLayout to display.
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

import com.dortevia.application.customviews.ConfigView;
import com.dortevia.application.customviews.DescriptionView;
import com.dortevia.application.customviews.LoadingView;
import com.dortevia.application.customviews.NavView;
import com.dortevia.application.customviews.TimeOfUseBasedView;
import com.dortevia.application.customviews.TitleView;
import com.dortevia.icannetzero.R;

public final class ActivityUpcsNa0CustomizedControlBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView configSaveBtn;

    /**
     * cvBackupSoc and cvLowBatterySoc share the ConfigView type, so only their ids, cv_backupSoc
     * and cv_LowBatterySoc, tell them apart.
     */
    @NonNull
    public final ConfigView cvBackupSoc;

    @NonNull
    public final ConfigView cvLowBatterySoc;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final DescriptionView nzDes;

    /**
     * tlEcplan and tlTimer are both TitleView instances, each bound by its own id, tl_ecplan or
     * tl_timer, so swapping the ids in the layout would swap the fields silently.
     */
    @NonNull
    public final TitleView tlEcplan;

    @NonNull
    public final TitleView tlTimer;

    @NonNull
    public final NavView topNav;

    @NonNull
    public final ScrollView viewScrollview;

    @NonNull
    public final TimeOfUseBasedView viewTimeofusebased;

    private ActivityUpcsNa0CustomizedControlBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView configSaveBtn, @NonNull ConfigView cvBackupSoc,
            @NonNull ConfigView cvLowBatterySoc, @NonNull LinearLayout llContainer,
            @NonNull LoadingView loadingView, @NonNull DescriptionView nzDes,
            @NonNull TitleView tlEcplan, @NonNull TitleView tlTimer, @NonNull NavView topNav,
            @NonNull ScrollView viewScrollview, @NonNull TimeOfUseBasedView viewTimeofusebased) {
        this.rootView = rootView;
        this.configSaveBtn = configSaveBtn;
        this.cvBackupSoc = cvBackupSoc;
        this.cvLowBatterySoc = cvLowBatterySoc;
        this.llContainer = llContainer;
        this.loadingView = loadingView;
        this.nzDes = nzDes;
        this.tlEcplan = tlEcplan;
        this.tlTimer = tlTimer;
        this.topNav = topNav;
        this.viewScrollview = viewScrollview;
        this.viewTimeofusebased = viewTimeofusebased;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUpcsNa0CustomizedControlBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Shorthand for a detached root: null parent, no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUpcsNa0CustomizedControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always passed to the inflater as false, and attachment is done by hand
        // below. A true flag with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_upcs_na0_customized_control, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUpcsNa0CustomizedControlBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block acts as a single failure exit: each null lookup breaks to the code
        // after it while id keeps the value that failed. For example, if loading_view is missing,
        // the four earlier lookups succeed, the fifth breaks, and the message names loading_view.
        missingId: {
            id = R.id.config_save_btn;
            TextView configSaveBtn = ViewBindings.findChildViewById(rootView, id);
            if (configSaveBtn == null) {
                break missingId;
            }

            // These ids mix letter case, in cv_backupSoc and cv_LowBatterySoc; resource names are
            // case-sensitive, so the layout ids must match exactly.
            id = R.id.cv_backupSoc;
            ConfigView cvBackupSoc = ViewBindings.findChildViewById(rootView, id);
            if (cvBackupSoc == null) {
                break missingId;
            }

            id = R.id.cv_LowBatterySoc;
            ConfigView cvLowBatterySoc = ViewBindings.findChildViewById(rootView, id);
            if (cvLowBatterySoc == null) {
                break missingId;
            }

            id = R.id.ll_container;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.loading_view;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.nz_des;
            DescriptionView nzDes = ViewBindings.findChildViewById(rootView, id);
            if (nzDes == null) {
                break missingId;
            }

            id = R.id.tl_ecplan;
            TitleView tlEcplan = ViewBindings.findChildViewById(rootView, id);
            if (tlEcplan == null) {
                break missingId;
            }

            id = R.id.tl_timer;
            TitleView tlTimer = ViewBindings.findChildViewById(rootView, id);
            if (tlTimer == null) {
                break missingId;
            }

            id = R.id.top_nav;
            NavView topNav = ViewBindings.findChildViewById(rootView, id);
            if (topNav == null) {
                break missingId;
            }

            id = R.id.view_scrollview;
            ScrollView viewScrollview = ViewBindings.findChildViewById(rootView, id);
            if (viewScrollview == null) {
                break missingId;
            }

            id = R.id.view_timeofusebased;
            TimeOfUseBasedView viewTimeofusebased = ViewBindings.findChildViewById(rootView, id);
            if (viewTimeofusebased == null) {
                break missingId;
            }

            // The root cast happens only here, after every child was found; a non-ConstraintLayout
            // root throws ClassCastException rather than the missing-view exception.
            return new ActivityUpcsNa0CustomizedControlBinding((ConstraintLayout) rootView,
                    configSaveBtn, cvBackupSoc, cvLowBatterySoc, llContainer, loadingView, nzDes,
                    tlEcplan, tlTimer, topNav, viewScrollview, viewTimeofusebased);
        }
        // Only the first missing id is reported, because the block is left at the first null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
