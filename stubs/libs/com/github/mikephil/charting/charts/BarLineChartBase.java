// Stand-in for MPAndroidChart's BarLineChartBase: the chart with an x axis and a y axis on each
// side. It works the axes' ranges out from the data, lays out the drawing area inside the
// labels and the legend, and draws grid lines, axis lines, labels, borders and the legend
// plainly; LineChart and BarChart draw the data. Zooming only stretches the x axis: zoom() and
// moveViewToX() pick the visible part, fitScreen() and resetZoom() show all of it again.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean drawGridBackground = true;
    private boolean drawBorders;
    private boolean doubleTapToZoomEnabled = true;
    private boolean autoScaleMinMaxEnabled;
    private float minOffset = 15f;
    /** How many times the x axis is stretched (1: all of it is visible). */
    private float scaleX = 1f;
    /** The smallest visible x, as a distance from the x axis minimum. */
    private float panX;

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    /** Kept as set; the stand-in has no double-tap zoom. */
    public boolean isDoubleTapToZoomEnabled() {
        return doubleTapToZoomEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    /** When on, the y axes fit the visible entries only. */
    public boolean isAutoScaleMinMaxEnabled() {
        return autoScaleMinMaxEnabled;
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        autoScaleMinMaxEnabled = enabled;
    }

    /** The room around the drawing area, in dp. */
    public float getMinOffset() {
        return minOffset;
    }

    public void setMinOffset(float minOffset) {
        this.minOffset = minOffset;
    }

    /** Stretches the x axis scaleX times more; y is never stretched. */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        this.scaleX = Math.max(1f, this.scaleX * scaleX);
        // The x and y arguments are ignored, so the left edge of the view stays put and panX is
        // only clamped, whereas MPAndroidChart zooms about the pixel point x, y.
        panX = clampPan(panX);
        invalidate();
    }

    public void resetZoom() {
        fitScreen();
    }

    public void fitScreen() {
        scaleX = 1f;
        panX = 0f;
        invalidate();
    }

    /** Makes xValue the smallest visible x, as far as the axis allows. */
    public void moveViewToX(float xValue) {
        panX = clampPan(xValue - getXAxis().mAxisMinimum);
        invalidate();
    }

    private float clampPan(float pan) {
        float hidden = getXAxis().mAxisRange - visibleXRange();
        return Math.max(0f, Math.min(pan, hidden));
    }

    protected float visibleXMin() {
        return getXAxis().mAxisMinimum + panX;
    }

    protected float visibleXRange() {
        return getXAxis().mAxisRange / scaleX;
    }

    /** How far the x axis reaches past the first and last entry (half a bar for bars). */
    protected float xAxisPadding() {
        return 0f;
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        // Bar charts always get half a bar width of room at each end this way, whereas
        // MPAndroidChart's BarChart adds that room only when setFitBars(true) is on.
        getXAxis().calculate(mData.getXMin() - xAxisPadding(), mData.getXMax() + xAxisPadding());
        panX = clampPan(panX);
        calculateYAxes(-Float.MAX_VALUE, Float.MAX_VALUE);
        invalidate();
    }

    /** Sets both y axes' ranges from the entries with fromX <= x <= toX. */
    private void calculateYAxes(float fromX, float toX) {
        float[] left = yRange(YAxis.AxisDependency.LEFT, fromX, toX);
        float[] right = yRange(YAxis.AxisDependency.RIGHT, fromX, toX);
        // An axis with no data sets of its own follows the other one.
        if (left == null) {
            left = right;
        }
        if (right == null) {
            right = left;
        }
        if (left == null) {
            left = new float[]{0f, 0f};
            right = left;
        }
        axisLeft.calculate(left[0], left[1]);
        axisRight.calculate(right[0], right[1]);
    }

    private float[] yRange(YAxis.AxisDependency axis, float fromX, float toX) {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getAxisDependency() != axis) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (e.getX() >= fromX && e.getX() <= toX) {
                    min = Math.min(min, e.getY());
                    max = Math.max(max, e.getY());
                }
            }
        }
        return min > max ? null : new float[]{min, max};
    }

    protected YAxis axisFor(YAxis.AxisDependency dependency) {
        return dependency == YAxis.AxisDependency.LEFT ? axisLeft : axisRight;
    }

    /** The pixel x of value x. */
    protected float pixelX(float x) {
        RectF content = mViewPortHandler.getContentRect();
        return content.left + (x - visibleXMin()) / visibleXRange() * content.width();
    }

    /** The pixel y of value y on the given axis. */
    protected float pixelY(float y, YAxis.AxisDependency dependency) {
        YAxis axis = axisFor(dependency);
        RectF content = mViewPortHandler.getContentRect();
        return content.bottom - (y - axis.mAxisMinimum) / axis.mAxisRange * content.height();
    }

    /** The pixel y of value 0 on the given axis, kept inside the drawing area. */
    protected float pixelZeroY(YAxis.AxisDependency dependency) {
        RectF content = mViewPortHandler.getContentRect();
        return Math.max(content.top, Math.min(content.bottom, pixelY(0f, dependency)));
    }

    @Override
    protected float[] pixelFor(int dataSetIndex, Entry e) {
        IDataSet<? extends Entry> set = mData.getDataSets().get(dataSetIndex);
        return new float[]{pixelX(e.getX()), pixelY(e.getY() * mPhaseY, set.getAxisDependency())};
    }

    @Override
    protected Highlight highlightAt(float x, float y) {
        Highlight best = null;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        List<? extends IDataSet<? extends Entry>> sets = mData.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            IDataSet<? extends Entry> set = sets.get(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float[] p = pixelFor(s, e);
                float dx = Math.abs(p[0] - x);
                float dy = Math.abs(p[1] - y);
                // No distance limit applies, so a tap far from every entry still picks the nearest
                // one, whereas MPAndroidChart ignores a tap beyond its maximum highlight distance.
                if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                    best = new Highlight(e.getX(), e.getY(), s);
                    bestDx = dx;
                    bestDy = dy;
                }
            }
        }
        return best;
    }

    /** Draws the entries of every data set inside the drawing area. */
    protected abstract void drawData(Canvas canvas);

    @Override
    protected void drawChart(Canvas canvas) {
        XAxis xAxis = getXAxis();
        Legend legend = getLegend();
        if (autoScaleMinMaxEnabled) {
            calculateYAxes(visibleXMin(), visibleXMin() + visibleXRange());
        }
        float[] xLabels = labelValues(xAxis, visibleXMin(), visibleXMin() + visibleXRange());
        float[] leftLabels = labelValues(axisLeft, axisLeft.mAxisMinimum, axisLeft.mAxisMaximum);
        float[] rightLabels = labelValues(axisRight, axisRight.mAxisMinimum, axisRight.mAxisMaximum);

        // The drawing area: the view less minOffset, the outside labels and the legend.
        float offset = dp(getMinOffset());
        float left = offset + outsideLabelWidth(axisLeft, leftLabels);
        float right = getWidth() - offset - outsideLabelWidth(axisRight, rightLabels);
        float top = offset;
        float bottom = getHeight() - offset - dp(getExtraBottomOffset());
        float xLabelHeight = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() ? xLabelHeight(xAxis, xLabels) : 0f;
        if (xAxis.getPosition() == XAxis.XAxisPosition.TOP) {
            top += xLabelHeight;
        } else {
            bottom -= xLabelHeight;
        }
        if (legend.isEnabled() && !legend.isDrawInsideEnabled()) {
            float legendHeight = textHeight(legend.getTextSize()) + dp(6f);
            if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
                top += legendHeight;
            } else if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
                bottom -= legendHeight;
            }
        }
        RectF content = mViewPortHandler.getContentRect();
        content.set(left, top, Math.max(left + 1f, right), Math.max(top + 1f, bottom));

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            paint.setPathEffect(null);
            canvas.drawRect(content, paint);
        }
        drawGridLines(canvas, xLabels, leftLabels, rightLabels);

        canvas.save();
        canvas.clipRect(content);
        drawData(canvas);
        canvas.restore();

        drawAxisLines(canvas);
        drawXLabels(canvas, xLabels);
        drawYLabels(canvas, axisLeft, leftLabels);
        drawYLabels(canvas, axisRight, rightLabels);
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.BLACK);
            paint.setStrokeWidth(dp(1f));
            paint.setPathEffect(null);
            canvas.drawRect(content, paint);
        }
        if (legend.isEnabled()) {
            drawLegend(canvas, legend);
        }
    }

    /**
     * The values that get a label between min and max: labelCount of them evenly spread when
     * forced, else steps of a round interval (at least the granularity when that is set), moved
     * half a step on when labels are centred. Sets the axis' mDecimals from the step.
     */
    private float[] labelValues(AxisBase axis, float min, float max) {
        float range = max - min;
        int count = axis.getLabelCount();
        if (!(range > 0f) || Float.isInfinite(range)) {
            return new float[0];
        }
        float interval;
        List<Float> values = new ArrayList<>();
        if (axis.isForceLabelsEnabled()) {
            interval = range / (count - 1);
            for (int i = 0; i < count; i++) {
                values.add(min + i * interval);
            }
        } else {
            double raw = range / count;
            if (axis.isGranularityEnabled() && raw < axis.getGranularity()) {
                raw = axis.getGranularity();
            }
            double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
            double ratio = raw / magnitude;
            // Steps are rounded to 1, 2, 5 or 10 times a power of ten, unlike MPAndroidChart,
            // which keeps the first significant digit and rounds only digits above 5 up to 10. For
            // a range of 900 over 6 labels, the raw step of 150 becomes 200 here but stays 150 in
            // the library.
            double nice = ratio > 5 ? 10 : ratio > 2 ? 5 : ratio > 1 ? 2 : 1;
            interval = (float) (nice * magnitude);
            float shift = axis.isCenterAxisLabelsEnabled() ? interval / 2f : 0f;
            double first = Math.ceil(min / interval) * interval;
            if (axis.isCenterAxisLabelsEnabled()) {
                first = Math.floor(min / interval) * interval;
            }
            for (double v = first; v + shift <= max + interval / 1000f; v += interval) {
                if (v + shift >= min) {
                    values.add((float) (v + shift));
                }
            }
        }
        axis.mDecimals = interval < 1f ? (int) Math.ceil(-Math.log10(interval)) : 0;
        float[] result = new float[values.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = values.get(i);
        }
        return result;
    }

    private Paint textPaintFor(AxisBase axis) {
        textPaint.setColor(axis.getTextColor());
        textPaint.setTextSize(dp(axis.getTextSize()));
        return textPaint;
    }

    private float textHeight(float sizeDp) {
        textPaint.setTextSize(dp(sizeDp));
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    private float outsideLabelWidth(YAxis axis, float[] labels) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled() || axis.getPosition() != YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            return 0f;
        }
        Paint p = textPaintFor(axis);
        float width = 0f;
        for (float v : labels) {
            width = Math.max(width, p.measureText(axis.getValueFormatter().getFormattedValue(v, axis)));
        }
        return width + dp(axis.getLabelXOffset()) + dp(4f);
    }

    private float xLabelHeight(XAxis axis, float[] labels) {
        Paint p = textPaintFor(axis);
        float height = textHeight(axis.getTextSize());
        double angle = Math.toRadians(axis.getLabelRotationAngle());
        float width = 0f;
        for (float v : labels) {
            width = Math.max(width, p.measureText(axis.getValueFormatter().getFormattedValue(v, axis)));
        }
        return (float) (Math.abs(width * Math.sin(angle)) + Math.abs(height * Math.cos(angle))) + dp(4f);
    }

    private void drawGridLines(Canvas canvas, float[] xLabels, float[] leftLabels, float[] rightLabels) {
        RectF content = mViewPortHandler.getContentRect();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1f));
        XAxis xAxis = getXAxis();
        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
            paint.setColor(xAxis.getGridColor());
            paint.setPathEffect(xAxis.getGridDashPathEffect());
            for (float v : xLabels) {
                float x = pixelX(v);
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
        }
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            float[] labels = axis == axisLeft ? leftLabels : rightLabels;
            if (axis.isEnabled() && axis.isDrawGridLinesEnabled()) {
                paint.setColor(axis.getGridColor());
                paint.setPathEffect(axis.getGridDashPathEffect());
                for (float v : labels) {
                    float y = pixelY(v, axis.getAxisDependency());
                    canvas.drawLine(content.left, y, content.right, y, paint);
                }
            }
            if (axis.isEnabled() && axis.isDrawZeroLineEnabled()
                    && axis.mAxisMinimum <= 0f && axis.mAxisMaximum >= 0f) {
                paint.setColor(axis.getZeroLineColor());
                paint.setStrokeWidth(dp(axis.getZeroLineWidth()));
                paint.setPathEffect(null);
                float y = pixelY(0f, axis.getAxisDependency());
                canvas.drawLine(content.left, y, content.right, y, paint);
                paint.setStrokeWidth(dp(1f));
            }
        }
        paint.setPathEffect(null);
    }

    private void drawAxisLines(Canvas canvas) {
        RectF content = mViewPortHandler.getContentRect();
        paint.setStyle(Paint.Style.STROKE);
        XAxis xAxis = getXAxis();
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            axisLinePaint(xAxis);
            float y = xAxis.getPosition() == XAxis.XAxisPosition.TOP ? content.top : content.bottom;
            canvas.drawLine(content.left, y, content.right, y, paint);
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) {
            axisLinePaint(axisLeft);
            canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
        }
        if (axisRight.isEnabled() && axisRight.isDrawAxisLineEnabled()) {
            axisLinePaint(axisRight);
            canvas.drawLine(content.right, content.top, content.right, content.bottom, paint);
        }
        paint.setPathEffect(null);
    }

    private void axisLinePaint(AxisBase axis) {
        paint.setColor(axis.getAxisLineColor());
        paint.setStrokeWidth(dp(axis.getAxisLineWidth()));
        paint.setPathEffect(axis.getAxisLineDashPathEffect());
    }

    private void drawXLabels(Canvas canvas, float[] labels) {
        XAxis axis = getXAxis();
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return;
        }
        RectF content = mViewPortHandler.getContentRect();
        Paint p = textPaintFor(axis);
        p.setTextAlign(Paint.Align.CENTER);
        boolean top = axis.getPosition() == XAxis.XAxisPosition.TOP;
        float y = top ? content.top - dp(4f) : content.bottom + dp(4f) - p.ascent();
        for (float v : labels) {
            float x = pixelX(v);
            if (x < content.left - 1f || x > content.right + 1f) {
                continue;
            }
            String text = axis.getValueFormatter().getFormattedValue(v, axis);
            canvas.save();
            canvas.rotate(axis.getLabelRotationAngle(), x, y);
            canvas.drawText(text, x, y, p);
            canvas.restore();
        }
    }

    private void drawYLabels(Canvas canvas, YAxis axis, float[] labels) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return;
        }
        RectF content = mViewPortHandler.getContentRect();
        Paint p = textPaintFor(axis);
        boolean leftSide = axis == axisLeft;
        boolean outside = axis.getPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        float gap = dp(axis.getLabelXOffset()) + dp(2f);
        float x;
        if (leftSide) {
            p.setTextAlign(outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
            x = outside ? content.left - gap : content.left + gap;
        } else {
            p.setTextAlign(outside ? Paint.Align.LEFT : Paint.Align.RIGHT);
            x = outside ? content.right + gap : content.right - gap;
        }
        float centre = -(p.ascent() + p.descent()) / 2f;
        for (float v : labels) {
            String text = axis.getValueFormatter().getFormattedValue(v, axis);
            canvas.drawText(text, x, pixelY(v, axis.getAxisDependency()) + centre, p);
        }
    }

    private void drawLegend(Canvas canvas, Legend legend) {
        RectF content = mViewPortHandler.getContentRect();
        textPaint.setColor(legend.getTextColor());
        textPaint.setTextSize(dp(legend.getTextSize()));
        textPaint.setTextAlign(Paint.Align.LEFT);
        float gap = dp(6f);

        List<IDataSet<? extends Entry>> sets = new ArrayList<>();
        float width = 0f;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                sets.add(set);
                width += formSize(set) + gap / 2f + textPaint.measureText(set.getLabel()) + gap;
            }
        }
        float x;
        switch (legend.getHorizontalAlignment()) {
            case CENTER:
                x = content.centerX() - width / 2f;
                break;
            case RIGHT:
                x = content.right - width;
                break;
            default:
                x = content.left;
                break;
        }
        float textHeight = textPaint.descent() - textPaint.ascent();
        float y;
        boolean inside = legend.isDrawInsideEnabled();
        switch (legend.getVerticalAlignment()) {
            case TOP:
                y = inside ? content.top + gap : content.top - gap - textHeight;
                break;
            case CENTER:
                y = content.centerY() - textHeight / 2f;
                break;
            default:
                y = inside ? content.bottom - gap - textHeight : getHeight() - dp(getMinOffset()) - dp(getExtraBottomOffset()) - textHeight;
                break;
        }
        float middle = y + textHeight / 2f;
        for (IDataSet<? extends Entry> set : sets) {
            float size = formSize(set);
            paint.setColor(set.getColor());
            paint.setPathEffect(null);
            if (legend.getForm() == Legend.LegendForm.LINE) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dp(formLineWidth(set)));
                canvas.drawLine(x, middle, x + size, middle, paint);
            } else {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRect(x, middle - size / 2f, x + size, middle + size / 2f, paint);
            }
            x += size + gap / 2f;
            canvas.drawText(set.getLabel(), x, y - textPaint.ascent(), textPaint);
            x += textPaint.measureText(set.getLabel()) + gap;
        }
    }

    private float formSize(IDataSet<? extends Entry> set) {
        float size = set instanceof DataSet ? ((DataSet<?>) set).getFormSize() : Float.NaN;
        return dp(Float.isNaN(size) ? 8f : size);
    }

    private float formLineWidth(IDataSet<? extends Entry> set) {
        float width = set instanceof DataSet ? ((DataSet<?>) set).getFormLineWidth() : Float.NaN;
        return Float.isNaN(width) ? 3f : width;
    }
}
