/*
 * Binds the activity_upcs_na0_timer_list layout. It holds typed references to six children: a
 * LoadingView, a SmartRefreshLayout from the scwang refresh library, an add ImageButton, a
 * description TextView, a timer RecyclerView and a NavView. inflate creates the tree and delegates
 * to bind, which finds each child by id in field order and builds the binding only when all are
 * present. Otherwise it throws a NullPointerException carrying the resource name of the first
 * absent id.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.application.customviews.LoadingView;
import com.dortevia.application.customviews.NavView;
import com.dortevia.icannetzero.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityUpcsNa0TimerListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LoadingView loadingView;

    /**
     * Typed as the library's SmartRefreshLayout. findChildViewById returns a generic type cast to
     * the local's type, so a view of another class under refresh_layout throws ClassCastException
     * in bind.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final ImageButton timerAddImgView;

    @NonNull
    public final TextView timerDescTextView;

    @NonNull
    public final RecyclerView timerRecyclerView;

    @NonNull
    public final NavView topNav;

    /**
     * Private; reachable only through bind, once every child reference is known to be non-null.
     */
    private ActivityUpcsNa0TimerListBinding(@NonNull ConstraintLayout rootView,
            @NonNull LoadingView loadingView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull ImageButton timerAddImgView, @NonNull TextView timerDescTextView,
            @NonNull RecyclerView timerRecyclerView, @NonNull NavView topNav) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.refreshLayout = refreshLayout;
        this.timerAddImgView = timerAddImgView;
        this.timerDescTextView = timerDescTextView;
        this.timerRecyclerView = timerRecyclerView;
        this.topNav = topNav;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUpcsNa0TimerListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUpcsNa0TimerListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, then adds the root to parent only when asked. parent must be non-null
        // in that case, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_upcs_na0_timer_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUpcsNa0TimerListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is reassigned before each lookup, so when a lookup returns null the break leaves id
        // pointing at exactly that view, which the code after the block reports.
        missingId: {
            id = R.id.loading_view;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // timer_add_imgView, timer_desc_textView and timer_recyclerView mix snake case with
            // camel case; the layout must use these exact names, since resource names are
            // case-sensitive.
            id = R.id.timer_add_imgView;
            ImageButton timerAddImgView = ViewBindings.findChildViewById(rootView, id);
            if (timerAddImgView == null) {
                break missingId;
            }

            id = R.id.timer_desc_textView;
            TextView timerDescTextView = ViewBindings.findChildViewById(rootView, id);
            if (timerDescTextView == null) {
                break missingId;
            }

            id = R.id.timer_recyclerView;
            RecyclerView timerRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (timerRecyclerView == null) {
                break missingId;
            }

            id = R.id.top_nav;
            NavView topNav = ViewBindings.findChildViewById(rootView, id);
            if (topNav == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed; the root must be a ConstraintLayout or
            // this cast throws ClassCastException.
            return new ActivityUpcsNa0TimerListBinding((ConstraintLayout) rootView, loadingView,
                    refreshLayout, timerAddImgView, timerDescTextView, timerRecyclerView, topNav);
        }
        // For example, a layout without timer_recyclerView gets through the first four lookups and
        // fails here with a message naming timer_recyclerView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
