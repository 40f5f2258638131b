/*
 * Binds the activity_upcs_panel_limit_mode layout and holds typed references to its two tip
 * TextViews, ScrollView, LoadingView, SConfigView, two TitleView fields, submit TextView and
 * NavView. It also holds main, which is the root view itself rather than a child. bind performs
 * nine id lookups in field order and casts the root to fill main, then passes everything to the
 * private constructor. Any missing child ends binding with a NullPointerException naming its id.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.application.customviews.LoadingView;
import com.dortevia.application.customviews.NavView;
import com.dortevia.application.customviews.SConfigView;
import com.dortevia.application.customviews.TitleView;
import com.dortevia.icannetzero.R;

public final class ActivityUpcsPanelLimitModeBinding implements ViewBinding {
    /**
     * Refers to the same object as main; both are set from the view passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView bottomTip;

    @NonNull
    public final ScrollView contentBg;

    @NonNull
    public final LoadingView loadingView;

    /**
     * Not looked up by id: bind assigns the root view itself, so main and getRoot() return the
     * same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final SConfigView panelAmperageRating;

    @NonNull
    public final TitleView panelLimitSetpoint;

    @NonNull
    public final TextView submitBtn;

    @NonNull
    public final TitleView tlEnable;

    @NonNull
    public final NavView topNav;

    @NonNull
    public final TextView topTip;

    /**
     * Private; bind passes the root twice, as rootView and as main, so both parameters always
     * receive one reference.
     */
    private ActivityUpcsPanelLimitModeBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView bottomTip, @NonNull ScrollView contentBg,
            @NonNull LoadingView loadingView, @NonNull ConstraintLayout main,
            @NonNull SConfigView panelAmperageRating, @NonNull TitleView panelLimitSetpoint,
            @NonNull TextView submitBtn, @NonNull TitleView tlEnable, @NonNull NavView topNav,
            @NonNull TextView topTip) {
        this.rootView = rootView;
        this.bottomTip = bottomTip;
        this.contentBg = contentBg;
        this.loadingView = loadingView;
        this.main = main;
        this.panelAmperageRating = panelAmperageRating;
        this.panelLimitSetpoint = panelLimitSetpoint;
        this.submitBtn = submitBtn;
        this.tlEnable = tlEnable;
        this.topNav = topNav;
        this.topTip = topTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUpcsPanelLimitModeBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false, so the root returned through getRoot has no parent yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUpcsPanelLimitModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the root manually when attachToParent is set.
        // Passing a null parent with true throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_upcs_panel_limit_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUpcsPanelLimitModeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The first failed lookup breaks out with id holding its value; for example, a missing
        // submit_btn is reported after the six fields before it resolve, and top_nav and top_tip
        // go unchecked.
        missingId: {
            id = R.id.bottom_tip;
            TextView bottomTip = ViewBindings.findChildViewById(rootView, id);
            if (bottomTip == null) {
                break missingId;
            }

            id = R.id.content_bg;
            ScrollView contentBg = ViewBindings.findChildViewById(rootView, id);
            if (contentBg == null) {
                break missingId;
            }

            id = R.id.loading_view;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            // The cast sits mid-sequence, so a root that is not a ConstraintLayout throws
            // ClassCastException after the first three lookups succeed and before
            // panel_amperage_rating is checked.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.panel_amperage_rating;
            SConfigView panelAmperageRating = ViewBindings.findChildViewById(rootView, id);
            if (panelAmperageRating == null) {
                break missingId;
            }

            id = R.id.panel_limit_setpoint;
            TitleView panelLimitSetpoint = ViewBindings.findChildViewById(rootView, id);
            if (panelLimitSetpoint == null) {
                break missingId;
            }

            id = R.id.submit_btn;
            TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
            if (submitBtn == null) {
                break missingId;
            }

            id = R.id.tl_enable;
            TitleView tlEnable = ViewBindings.findChildViewById(rootView, id);
            if (tlEnable == null) {
                break missingId;
            }

            id = R.id.top_nav;
            NavView topNav = ViewBindings.findChildViewById(rootView, id);
            if (topNav == null) {
                break missingId;
            }

            id = R.id.top_tip;
            TextView topTip = ViewBindings.findChildViewById(rootView, id);
            if (topTip == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed; the root is cast again for rootView and
            // also passed as main.
            return new ActivityUpcsPanelLimitModeBinding((ConstraintLayout) rootView, bottomTip,
                    contentBg, loadingView, main, panelAmperageRating, panelLimitSetpoint,
                    submitBtn, tlEnable, topNav, topTip);
        }
        // The id is turned into its package:type/name resource name only on this failure path, to
        // build the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
