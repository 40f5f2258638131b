// Stand-in for MPAndroidChart's IDataSet: what the chart reads from a data set to draw it.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;

public interface IDataSet<T extends Entry> {

    String getLabel();

    int getEntryCount();

    T getEntryForIndex(int index);

    /** The first colour, the one the legend shows. */
    int getColor();

    /** The colour of entry index: the colours repeat along the entries. */
    int getColor(int index);

    YAxis.AxisDependency getAxisDependency();

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();

    boolean isDrawValuesEnabled();

    IValueFormatter getValueFormatter();

    /** In dp. */
    float getValueTextSize();
}
