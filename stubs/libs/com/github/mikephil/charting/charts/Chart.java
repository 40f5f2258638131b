// Stand-in for MPAndroidChart's Chart: a View that keeps the data, x axis, legend and marker it is
// given and draws them plainly. With no data (or no entries) it draws the no-data text. A tap
// picks the nearest entry and shows the marker there; animateX / animateY reveal the data over
// the given time.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    /** setPaint's key for the paint of the no-data text. */
    public static final int PAINT_INFO = 7;

    protected T mData;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    /** How much of the data is shown while an animation runs, along x and along y (0 to 1). */
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;
    protected Highlight mHighlight;

    private final XAxis xAxis = new XAxis();
    private final Legend legend = new Legend();
    /**
     * Kept but never drawn; MPAndroidChart draws the description text in the chart's lower right
     * corner.
     */
    private Description description = new Description();
    private IMarker marker;
    private String noDataText = "No chart data available.";
    private Paint infoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float extraBottomOffset;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        infoPaint.setColor(Color.rgb(247, 189, 51));
        infoPaint.setTextAlign(Paint.Align.CENTER);
        infoPaint.setTextSize(dp(12f));
    }

    public T getData() {
        return mData;
    }

    /** Sets the data (null clears it) and works out the axes' ranges from it. */
    public void setData(T data) {
        mData = data;
        mHighlight = null;
        if (data != null) {
            notifyDataSetChanged();
        }
        invalidate();
    }

    /** Removes the data; the no-data text is shown. */
    public void clear() {
        mData = null;
        mHighlight = null;
        invalidate();
    }

    /** Works the axes' ranges out again after the data changed. */
    public abstract void notifyDataSetChanged();

    public XAxis getXAxis() {
        return xAxis;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public IMarker getMarker() {
        return marker;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public int getNoDataTextColor() {
        return infoPaint.getColor();
    }

    public void setNoDataTextColor(int color) {
        infoPaint.setColor(color);
    }

    /** Replaces one of the chart's paints; only PAINT_INFO (the no-data text) is kept. */
    public void setPaint(Paint paint, int which) {
        if (which == PAINT_INFO) {
            infoPaint = paint;
        }
    }

    /** Extra room below the chart, in dp. */
    public float getExtraBottomOffset() {
        return extraBottomOffset;
    }

    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
    }

    public void animateX(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(a -> {
            mPhaseX = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(a -> {
            mPhaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    protected float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    protected boolean hasEntries() {
        return mData != null && mData.getEntryCount() > 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!hasEntries()) {
            if (noDataText != null && !noDataText.isEmpty()) {
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, infoPaint);
            }
            return;
        }
        drawChart(canvas);
        // Only the marker shows a highlight; MPAndroidChart also draws highlight lines or a
        // highlighted bar.
        if (mHighlight != null && marker != null) {
            Entry e = entryFor(mHighlight);
            if (e != null) {
                float[] point = pixelFor(mHighlight.getDataSetIndex(), e);
                marker.draw(canvas, point[0], point[1]);
            }
        }
    }

    /** Draws the axes, data and legend; there are entries to draw. */
    protected abstract void drawChart(Canvas canvas);

    /** The highlight for the entry nearest the touched pixel, or null. */
    protected abstract Highlight highlightAt(float x, float y);

    /** Where entry e of data set dataSetIndex is drawn, as {x, y} in pixels. */
    protected abstract float[] pixelFor(int dataSetIndex, Entry e);

    private Entry entryFor(Highlight h) {
        if (h.getDataSetIndex() >= mData.getDataSetCount()) {
            return null;
        }
        IDataSet<? extends Entry> set = mData.getDataSets().get(h.getDataSetIndex());
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == h.getX() && e.getY() == h.getY()) {
                return e;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasEntries()) {
            return super.onTouchEvent(event);
        }
        // Any finger lift picks an entry, even after a drag, and there is no drag or pinch zoom;
        // MPAndroidChart highlights on a single tap.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            mHighlight = highlightAt(event.getX(), event.getY());
            if (mHighlight != null && marker != null) {
                marker.refreshContent(entryFor(mHighlight), mHighlight);
            }
            invalidate();
        }
        return true;
    }
}
