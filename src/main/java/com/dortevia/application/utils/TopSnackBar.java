package com.dortevia.application.utils;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortevia.icannetzero.R;

public class TopSnackBar {
    /**
     * Make a Snackbar to display a message occupying the top of the view.
     *
     * @param view     The view to find a parent from.
     * @param text     The text to show. Can be formatted text.
     * @return a reference to the Snackbar
     */
    public static View make(View view, CharSequence text) {
        // The given view must be a ViewGroup whose first child is also a ViewGroup, or the casts
        // in getFrameView throw before this null check runs.
        ViewGroup parent = getFrameView(view);
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated with no parent, so the XML root's own layout params are dropped and the ones
        // built below apply.
        @SuppressLint("InflateParams") LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.layout_notnetworktip, null, false);

        // Assuming we want layout_width to be MATCH_PARENT, we can use FrameLayout.LayoutParams
        Rect frame = new Rect();
        parent.getWindowVisibleDisplayFrame(frame);
        // The frame width and the 56 dp height only seed the constructor; both are overwritten
        // just below.
        int width = frame.width();

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, DensityUtil.dip_to_px(parent.getContext(), 56));
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Set layout gravity to top
        params.gravity = Gravity.TOP;
        // The bar sits 110 dp below the top of the parent, converted to pixels for the current
        // density.
        params.topMargin = DensityUtil.dip_to_px(parent.getContext(), 110);

        // Each call adds a new bar, so repeated calls stack copies in the parent.
        parent.addView(layout,params);

        TextView tvbartip = layout.findViewById(R.id.tv_bartip);
        tvbartip.setText(text);

        layout.findViewById(R.id.iv_close).setOnClickListener(v -> {
            // Close only hides the bar; it stays attached to the parent.
            layout.setVisibility(View.GONE);
        });

        return layout;
    }

    /**
     * Returns the second child of the first child of v, or null when that child does not exist.
     */
    private static ViewGroup getFrameView(View v) {
        ViewGroup contentParent = (ViewGroup) v;
        return ((ViewGroup) contentParent.getChildAt(0)).getChildAt(1) != null
                ? (ViewGroup) ((ViewGroup) contentParent.getChildAt(0)).getChildAt(1) : null;
    }
}
