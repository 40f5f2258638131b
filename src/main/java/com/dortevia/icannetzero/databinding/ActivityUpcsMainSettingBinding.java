/*
 * Wraps the inflated activity_upcs_main_setting layout and holds typed references to its
 * RecyclerView and NavView children, so callers reach them without repeated lookups. Callers
 * either inflate the layout through one of the inflate overloads, which end in bind, or pass an
 * already inflated root straight to bind. bind either returns a binding with every reference set
 * or throws.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.application.customviews.NavView;
import com.dortevia.icannetzero.R;

public final class ActivityUpcsMainSettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView settingRecycleView;

    @NonNull
    public final NavView topNav;

    private ActivityUpcsMainSettingBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView settingRecycleView, @NonNull NavView topNav) {
        this.rootView = rootView;
        this.settingRecycleView = settingRecycleView;
        this.topNav = topNav;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUpcsMainSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the returned root has no parent and gets no layout
        // params from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUpcsMainSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and adds the view itself, so the parent still
        // supplies layout params. When attachToParent is true, parent must be non-null or addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_upcs_main_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUpcsMainSettingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id always holds the id tried last, so after a break it names the missing view. For
        // example, if top_nav is absent, the message is "Missing required view with ID: " followed
        // by a resource name ending in id/top_nav.
        missingId: {
            id = R.id.setting_recycle_view;
            RecyclerView settingRecycleView = ViewBindings.findChildViewById(rootView, id);
            if (settingRecycleView == null) {
                break missingId;
            }

            id = R.id.top_nav;
            NavView topNav = ViewBindings.findChildViewById(rootView, id);
            if (topNav == null) {
                break missingId;
            }

            // The cast runs only after both lookups succeed; a root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new ActivityUpcsMainSettingBinding((ConstraintLayout) rootView, settingRecycleView,
                    topNav);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
