// Stand-in for MPAndroidChart's YAxis: a vertical axis on the left or right of the chart. Unless
// the app sets them, the range leaves 10% of the data's span free above and below.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class YAxis extends AxisBase {

    /** Which axis a data set's values are drawn against. */
    public enum AxisDependency {
        LEFT, RIGHT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    private static final float SPACE_PERCENT = 10f;

    private final AxisDependency axisDependency;
    private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;
    private boolean drawZeroLine;
    private int zeroLineColor = Color.GRAY;
    private float zeroLineWidth = 1f;
    private float labelXOffset;

    public YAxis(AxisDependency axisDependency) {
        this.axisDependency = axisDependency;
    }

    public AxisDependency getAxisDependency() {
        return axisDependency;
    }

    /** Where the labels go; the library names the getter getLabelPosition(), the app reads it as position. */
    public YAxisLabelPosition getPosition() {
        return position;
    }

    public void setPosition(YAxisLabelPosition position) {
        this.position = position;
    }

    public void setDrawZeroLine(boolean enabled) {
        drawZeroLine = enabled;
    }

    public boolean isDrawZeroLineEnabled() {
        return drawZeroLine;
    }

    public int getZeroLineColor() {
        return zeroLineColor;
    }

    public void setZeroLineColor(int color) {
        zeroLineColor = color;
    }

    /** The width in dp. */
    public float getZeroLineWidth() {
        return zeroLineWidth;
    }

    public void setZeroLineWidth(float width) {
        zeroLineWidth = width;
    }

    /** Room between the labels and the chart, in dp. */
    public float getLabelXOffset() {
        return labelXOffset;
    }

    public void setLabelXOffset(float offset) {
        labelXOffset = offset;
    }

    @Override
    public void calculate(float dataMin, float dataMax) {
        float range = Math.abs(dataMax - dataMin);
        if (range == 0f) {
            dataMax += 1f;
            dataMin -= 1f;
            range = 2f;
        }
        // 10% of the data span only; with the app's minimum −90 and data 0–10, the top is 11 here
        // and 20 in the library.
        float space = range / 100f * SPACE_PERCENT;
        mAxisMinimum = isAxisMinCustom() ? mAxisMinimum : dataMin - space;
        mAxisMaximum = isAxisMaxCustom() ? mAxisMaximum : dataMax + space;
        mAxisRange = Math.abs(mAxisMaximum - mAxisMinimum);
    }
}
