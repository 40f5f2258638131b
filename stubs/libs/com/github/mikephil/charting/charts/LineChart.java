// Stand-in for MPAndroidChart's LineChart: draws each line data set as straight segments between
// its entries, filled down to zero when asked, with circles and values when asked.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LineData getLineData() {
        return mData;
    }

    @Override
    protected void drawData(Canvas canvas) {
        List<ILineDataSet> sets = mData.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            ILineDataSet set = sets.get(s);
            // While animateX runs, only the first part of the entries is drawn.
            int count = (int) Math.ceil(set.getEntryCount() * mPhaseX);
            if (count == 0) {
                continue;
            }
            Path line = new Path();
            for (int i = 0; i < count; i++) {
                float[] p = pixelFor(s, set.getEntryForIndex(i));
                if (i == 0) {
                    line.moveTo(p[0], p[1]);
                } else {
                    line.lineTo(p[0], p[1]);
                }
            }
            if (set.isDrawFilledEnabled()) {
                // The fill always runs down to y = 0 here, whereas MPAndroidChart asks the data
                // set's fill formatter for the fill line.
                float zeroY = pixelZeroY(set.getAxisDependency());
                Path fill = new Path(line);
                fill.lineTo(pixelX(set.getEntryForIndex(count - 1).getX()), zeroY);
                fill.lineTo(pixelX(set.getEntryForIndex(0).getX()), zeroY);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                // Fill alpha is fixed at 85 here; MPAndroidChart takes the data set's
                // getFillAlpha(), which defaults to 85.
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(line, paint);

            if (set.isDrawCirclesEnabled() || set.isDrawValuesEnabled()) {
                drawPoints(canvas, s, set, count);
            }
        }
    }

    private void drawPoints(Canvas canvas, int s, ILineDataSet set, int count) {
        IValueFormatter formatter = set.getValueFormatter();
        Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setTextSize(dp(set.getValueTextSize()));
        float radius = dp(set.getCircleRadius());
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            float[] p = pixelFor(s, e);
            if (set.isDrawCirclesEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                // Circles take the line colours here; MPAndroidChart uses getCircleColor,
                // getCircleHoleColor and getCircleHoleRadius instead.
                paint.setColor(set.getColor(i));
                canvas.drawCircle(p[0], p[1], radius, paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(p[0], p[1], radius / 2f, paint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                String text = formatter != null
                        ? formatter.getFormattedValue(e.getY(), e, s, mViewPortHandler)
                        : String.valueOf(e.getY());
                valuePaint.setColor(set.getColor(i));
                canvas.drawText(text, p[0], p[1] - radius - dp(2f), valuePaint);
            }
        }
    }
}
