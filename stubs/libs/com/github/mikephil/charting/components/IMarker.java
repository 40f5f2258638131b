// Stand-in for MPAndroidChart's IMarker: what a chart shows at the entry the user touched.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Lacks the library's getOffsetForDrawingAtPoint.
 */
public interface IMarker {

    /** Where the marker's top left corner goes, relative to the touched point. */
    MPPointF getOffset();

    /** Called when the touched entry changes, before the marker is drawn. */
    void refreshContent(Entry e, Highlight highlight);

    /** Draws the marker for the touched point (posX, posY). */
    void draw(Canvas canvas, float posX, float posY);
}
