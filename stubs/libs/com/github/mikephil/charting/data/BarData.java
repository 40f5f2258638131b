// Stand-in for MPAndroidChart's BarData: the bar data sets of a BarChart, the width of a bar (in
// x units) and the grouping of the sets' bars side by side.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<IBarDataSet> {

    private float barWidth = 0.85f;

    public BarData(IBarDataSet... dataSets) {
        super(dataSets);
    }

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    public float getBarWidth() {
        return barWidth;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    /**
     * Puts the n-th bar of every set side by side in group n, the groups one after another from
     * fromX. A group is (barWidth + barSpace) per set plus groupSpace wide, with groupSpace / 2
     * free at each end; each entry's x becomes the centre of its bar.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int setCount = getDataSetCount();
        // Returns quietly; the library throws a RuntimeException with fewer than two sets.
        if (setCount < 2) {
            return;
        }
        float groupWidth = setCount * (barWidth + barSpace) + groupSpace;
        int groups = 0;
        for (IBarDataSet set : getDataSets()) {
            groups = Math.max(groups, set.getEntryCount());
        }
        for (int g = 0; g < groups; g++) {
            float groupStart = fromX + g * groupWidth;
            for (int s = 0; s < setCount; s++) {
                IBarDataSet set = getDataSets().get(s);
                if (g < set.getEntryCount()) {
                    float x = groupStart + groupSpace / 2f + s * (barWidth + barSpace) + barSpace / 2f + barWidth / 2f;
                    set.getEntryForIndex(g).setX(x);
                }
            }
        }
    }
}
