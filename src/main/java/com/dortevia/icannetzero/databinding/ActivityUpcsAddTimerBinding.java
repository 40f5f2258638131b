/*
 * Binds seventeen child views of the activity_upcs_add_timer layout to typed public fields.
 * inflate builds the layout from R.layout.activity_upcs_add_timer, attaches it to a parent if
 * asked, and passes the root to bind. bind looks up each id in a fixed order, tracking the current
 * one, and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id. The root must be a ConstraintLayout, and a
 * returned binding has no null fields.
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
import com.dortevia.application.customviews.RXEditText;
import com.dortevia.application.customviews.TimerRepeatView;
import com.dortevia.icannetzero.R;

public final class ActivityUpcsAddTimerBinding implements ViewBinding {

    /**
     * Uses the same id name, config_save_btn, as the ACDC binding. Lookups are confined to this
     * binding's own root, so the two do not collide.
     */
    @NonNull
    public final TextView configSaveBtn;

    /**
     * Bound from R.id.ed_value and typed as RXEditText. The cast in bind throws ClassCastException
     * if the view with that id is of another type.
     */
    @NonNull
    public final RXEditText edValue;

    @NonNull
    public final TextView lineView;

    /**
     * The four LinearLayout fields come from adjacent constructor parameters of one type, so only
     * their order in bind's call keeps ll_charge_discharge, ll_endtime, ll_power and ll_starttime
     * on the right fields.
     */
    @NonNull
    public final LinearLayout llChargeDischarge;

    @NonNull
    public final LinearLayout llEndtime;

    @NonNull
    public final LinearLayout llPower;

    @NonNull
    public final LinearLayout llStarttime;

    /**
     * Looked up after ll_starttime and before top_nav, so a missing repeatView is reported only if
     * the seven views before it exist.
     */
    @NonNull
    public final TimerRepeatView repeatView;

    @NonNull
    public final NavView topNav;

    @NonNull
    public final TextView tvConfigSubtitle;

    @NonNull
    public final TextView tvConfigTitle;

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
     * Bound from R.id.upcs_timer_charge_discharge_btn, the last id bind checks, so its absence is
     * reported only when all sixteen earlier ids are present.
     */
    @NonNull
    public final TextView upcsTimerChargeDischargeBtn;

    /**
     * Holds the inflated root given to bind, exposed through getRoot. It is cast rather than
     * looked up by id.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Stores each argument unchanged. Ten parameters are TextView, so the argument order in bind's
     * call is the only thing that ties each text view to its id.
     */
    private ActivityUpcsAddTimerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView configSaveBtn, @NonNull RXEditText edValue, @NonNull TextView lineView, @NonNull LinearLayout llChargeDischarge, @NonNull LinearLayout llEndtime, @NonNull LinearLayout llPower, @NonNull LinearLayout llStarttime, @NonNull TimerRepeatView repeatView, @NonNull NavView topNav, @NonNull TextView tvConfigSubtitle, @NonNull TextView tvConfigTitle, @NonNull TextView tvEndtime, @NonNull TextView tvEndtimeTip, @NonNull TextView tvRepeatTip, @NonNull TextView tvStarttime, @NonNull TextView tvStarttimeTip, @NonNull TextView upcsTimerChargeDischargeBtn) {
        this.rootView = rootView;
        this.configSaveBtn = configSaveBtn;
        this.edValue = edValue;
        this.lineView = lineView;
        this.llChargeDischarge = llChargeDischarge;
        this.llEndtime = llEndtime;
        this.llPower = llPower;
        this.llStarttime = llStarttime;
        this.repeatView = repeatView;
        this.topNav = topNav;
        this.tvConfigSubtitle = tvConfigSubtitle;
        this.tvConfigTitle = tvConfigTitle;
        this.tvEndtime = tvEndtime;
        this.tvEndtimeTip = tvEndtimeTip;
        this.tvRepeatTip = tvRepeatTip;
        this.tvStarttime = tvStarttime;
        this.tvStarttimeTip = tvStarttimeTip;
        this.upcsTimerChargeDischargeBtn = upcsTimerChargeDischargeBtn;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root instance on every call, the view originally passed to bind.
        return this.rootView;
    }

    @NonNull
    public static ActivityUpcsAddTimerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent the root's layout_ attributes from the XML get no layout params, and
        // no attaching takes place.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityUpcsAddTimerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent with false lets it build layout params for the root while the
        // inflated view, not the parent, is returned. Inflating with true would return the parent,
        // which bind could not use.
        View viewInflate = layoutInflater.inflate(R.layout.activity_upcs_add_timer, viewGroup, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    /**
     * Expects the layout's root. Each id is searched beneath it, and a root that is not a
     * ConstraintLayout fails at the final cast even when all children are found.
     */
    @NonNull
    public static ActivityUpcsAddTimerBinding bind(@NonNull View view) {
        // Tracks the id being looked up so a missing view can be reported by name
        int id = R.id.config_save_btn;
        // Lookups run in a fixed order and stop at the first null, so each call reports at most
        // one missing id.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.config_save_btn);
        if (textView != null) {
            id = R.id.ed_value;
            RXEditText rXEditText = (RXEditText) ViewBindings.findChildViewById(view, R.id.ed_value);
            if (rXEditText != null) {
                id = R.id.line_view;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.line_view);
                if (textView2 != null) {
                    id = R.id.ll_charge_discharge;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_charge_discharge);
                    if (linearLayout != null) {
                        id = R.id.ll_endtime;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_endtime);
                        if (linearLayout2 != null) {
                            id = R.id.ll_power;
                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_power);
                            if (linearLayout3 != null) {
                                id = R.id.ll_starttime;
                                LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_starttime);
                                if (linearLayout4 != null) {
                                    id = R.id.repeatView;
                                    TimerRepeatView timerRepeatView = (TimerRepeatView) ViewBindings.findChildViewById(view, R.id.repeatView);
                                    if (timerRepeatView != null) {
                                        id = R.id.top_nav;
                                        NavView navView = (NavView) ViewBindings.findChildViewById(view, R.id.top_nav);
                                        if (navView != null) {
                                            id = R.id.tvConfigSubtitle;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvConfigSubtitle);
                                            if (textView3 != null) {
                                                id = R.id.tvConfigTitle;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tvConfigTitle);
                                                if (textView4 != null) {
                                                    id = R.id.tv_endtime;
                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_endtime);
                                                    if (textView5 != null) {
                                                        id = R.id.tv_endtime_tip;
                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_endtime_tip);
                                                        if (textView6 != null) {
                                                            id = R.id.tv_repeat_tip;
                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_repeat_tip);
                                                            if (textView7 != null) {
                                                                id = R.id.tv_starttime;
                                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_starttime);
                                                                if (textView8 != null) {
                                                                    id = R.id.tv_starttime_tip;
                                                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_starttime_tip);
                                                                    if (textView9 != null) {
                                                                        id = R.id.upcs_timer_charge_discharge_btn;
                                                                        TextView textView10 = (TextView) ViewBindings.findChildViewById(view, R.id.upcs_timer_charge_discharge_btn);
                                                                        if (textView10 != null) {
                                                                            // Reached only when all seventeen lookups succeed,
                                                                            // and the views are passed in the constructor's
                                                                            // parameter order.
                                                                            return new ActivityUpcsAddTimerBinding((ConstraintLayout) view, textView, rXEditText, textView2, linearLayout, linearLayout2, linearLayout3, linearLayout4, timerRepeatView, navView, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10);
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
        }
        // Reached on the first missing view. For example, if tv_repeat_tip is missing while every
        // earlier id exists, id holds R.id.tv_repeat_tip, the lookups for tv_starttime onward
        // never run, and the message ends with the package:id/tv_repeat_tip resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
