// Stand-in for MPAndroidChart's BarChart: draws each entry of the bar data sets as a bar from zero
// to its value, centred on its x and BarData's bar width wide.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BarData getBarData() {
        return mData;
    }

    /** The stand-in draws no shadow behind bars, so this is ignored. */
    public void setDrawBarShadow(boolean enabled) {
    }

    /** A tap always picks the single nearest bar, so this is ignored. */
    public void setHighlightFullBarEnabled(boolean enabled) {
    }

    @Override
    protected float xAxisPadding() {
        // Always padded here; MPAndroidChart's BarChart widens the x axis by half a bar only when
        // fit bars is on.
        return mData == null ? 0f : mData.getBarWidth() / 2f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float halfWidth = mData.getBarWidth() / 2f;
        List<IBarDataSet> sets = mData.getDataSets();
        paint.setStyle(Paint.Style.FILL);
        for (int s = 0; s < sets.size(); s++) {
            IBarDataSet set = sets.get(s);
            float zeroY = pixelZeroY(set.getAxisDependency());
            // While animateX runs, only the first part of the bars is drawn.
            int count = (int) Math.ceil(set.getEntryCount() * mPhaseX);
            for (int i = 0; i < count; i++) {
                BarEntry e = set.getEntryForIndex(i);
                float top = pixelY(e.getY() * mPhaseY, set.getAxisDependency());
                paint.setColor(set.getColor(i));
                canvas.drawRect(pixelX(e.getX() - halfWidth), Math.min(top, zeroY),
                        pixelX(e.getX() + halfWidth), Math.max(top, zeroY), paint);
            }
        }
    }
}
