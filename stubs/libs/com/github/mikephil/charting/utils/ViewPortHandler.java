// Stand-in for MPAndroidChart's ViewPortHandler: the area of the chart view the data is drawn in.
// Value formatters are handed it; the chart keeps it up to date.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {

    private final RectF contentRect = new RectF();

    /** The drawing area, in pixels of the chart view. */
    public RectF getContentRect() {
        // Nothing sizes it in this stub, so it stays empty.
        return contentRect;
    }
}
