/*
 * Binds the activity_upcs_na0_add_timer layout and holds typed references to its save TextView,
 * start and end time rows and labels, TimerRepeatView, RxSelectBtnView and NavView. inflate builds
 * the view tree and hands its root to bind. bind looks up all eleven children by id and only then
 * calls the private constructor, so every public field is non-null once an instance exists. The
 * first child that is missing aborts binding with a NullPointerException that names its id.
 */
package com.dortevia.icannetzero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.application.customviews.NavView;
import com.dortevia.application.customviews.RxSelectBtnView;
import com.dortevia.application.customviews.TimerRepeatView;
import com.dortevia.icannetzero.R;

public final class ActivityUpcsNa0AddTimerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView configSaveBtn;

    @NonNull
    public final LinearLayout llEndtime;

    @NonNull
    public final LinearLayout llStarttime;

    @NonNull
    public final TimerRepeatView repeatView;

    @NonNull
    public final RxSelectBtnView selectType;

    @NonNull
    public final NavView topNav;

    @NonNull
    public final TextView tvEndtime;

    @NonNull
    public final TextView tvEndtimeTip;

    @NonNull
    public final TextView tvRepeatTip;

    @NonNull
    public final TextView tvStarttime;

    @NonNull
    public final TextView tvStarttimeTip;

    /**
     * Private so instances come only from bind, after every lookup has returned non-null.
     */
    private ActivityUpcsNa0AddTimerBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView configSaveBtn, @NonNull LinearLayout llEndtime,
            @NonNull LinearLayout llStarttime, @NonNull TimerRepeatView repeatView,
            @NonNull RxSelectBtnView selectType, @NonNull NavView topNav,
            @NonNull TextView tvEndtime, @NonNull TextView tvEndtimeTip, @NonNull TextView tvRepeatTip,
            @NonNull TextView tvStarttime, @NonNull TextView tvStarttimeTip) {
        this.rootView = rootView;
        this.configSaveBtn = configSaveBtn;
        this.llEndtime = llEndtime;
        this.llStarttime = llStarttime;
        this.repeatView = repeatView;
        this.selectType = selectType;
        this.topNav = topNav;
        this.tvEndtime = tvEndtime;
        this.tvEndtimeTip = tvEndtimeTip;
        this.tvRepeatTip = tvRepeatTip;
        this.tvStarttime = tvStarttime;
        this.tvStarttimeTip = tvStarttimeTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUpcsNa0AddTimerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root comes back detached and without layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUpcsNa0AddTimerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so that the attachment below is explicit. parent then
        // serves only to supply layout params, and it must be non-null whenever attachToParent is
        // true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_upcs_na0_add_timer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUpcsNa0AddTimerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in field order, and the first null breaks out of the block with id still set
        // to that view's id, so later ids are never checked. For example, if both ll_starttime and
        // tv_endtime are missing, only ll_starttime is reported, because its break comes first.
        missingId: {
            id = R.id.config_save_btn;
            TextView configSaveBtn = ViewBindings.findChildViewById(rootView, id);
            if (configSaveBtn == null) {
                break missingId;
            }

            id = R.id.ll_endtime;
            LinearLayout llEndtime = ViewBindings.findChildViewById(rootView, id);
            if (llEndtime == null) {
                break missingId;
            }

            id = R.id.ll_starttime;
            LinearLayout llStarttime = ViewBindings.findChildViewById(rootView, id);
            if (llStarttime == null) {
                break missingId;
            }

            // This id is camel case, unlike the snake_case ids around it; resource names are
            // case-sensitive, so the layout must declare exactly repeatView.
            id = R.id.repeatView;
            TimerRepeatView repeatView = ViewBindings.findChildViewById(rootView, id);
            if (repeatView == null) {
                break missingId;
            }

            id = R.id.select_type;
            RxSelectBtnView selectType = ViewBindings.findChildViewById(rootView, id);
            if (selectType == null) {
                break missingId;
            }

            id = R.id.top_nav;
            NavView topNav = ViewBindings.findChildViewById(rootView, id);
            if (topNav == null) {
                break missingId;
            }

            id = R.id.tv_endtime;
            TextView tvEndtime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndtime == null) {
                break missingId;
            }

            id = R.id.tv_endtime_tip;
            TextView tvEndtimeTip = ViewBindings.findChildViewById(rootView, id);
            if (tvEndtimeTip == null) {
                break missingId;
            }

            id = R.id.tv_repeat_tip;
            TextView tvRepeatTip = ViewBindings.findChildViewById(rootView, id);
            if (tvRepeatTip == null) {
                break missingId;
            }

            id = R.id.tv_starttime;
            TextView tvStarttime = ViewBindings.findChildViewById(rootView, id);
            if (tvStarttime == null) {
                break missingId;
            }

            id = R.id.tv_starttime_tip;
            TextView tvStarttimeTip = ViewBindings.findChildViewById(rootView, id);
            if (tvStarttimeTip == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeed; the cast throws ClassCastException if
            // the layout's root is not a ConstraintLayout.
            return new ActivityUpcsNa0AddTimerBinding((ConstraintLayout) rootView, configSaveBtn,
                    llEndtime, llStarttime, repeatView, selectType, topNav, tvEndtime, tvEndtimeTip,
                    tvRepeatTip, tvStarttime, tvStarttimeTip);
        }
        // getResourceName turns the int id into its full package:type/name form for the message,
        // and it runs only on the failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
