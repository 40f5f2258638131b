/*
 * Wraps the activity_upcs_adanced_setup_edit layout, whose root is a ConstraintLayout, and binds
 * no child views. inflate builds the layout and hands the root to bind, which only casts it and
 * stores it for getRoot. Attaching to a parent, when requested, needs a non-null parent.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortevia.icannetzero.R;

public final class ActivityUpcsAdancedSetupEditBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ActivityUpcsAdancedSetupEditBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ActivityUpcsAdancedSetupEditBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityUpcsAdancedSetupEditBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View viewInflate = layoutInflater.inflate(R.layout.activity_upcs_adanced_setup_edit, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @NonNull
    public static ActivityUpcsAdancedSetupEditBinding bind(@NonNull View view) {
        // @NonNull is only an annotation, so a null can still arrive here. It is turned into a
        // NullPointerException whose message is rootView, and a non-null root that is not a
        // ConstraintLayout fails at the cast.
        if (view != null) {
            return new ActivityUpcsAdancedSetupEditBinding((ConstraintLayout) view);
        }
        throw new NullPointerException("rootView");
    }
}
