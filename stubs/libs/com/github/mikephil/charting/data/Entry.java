// Stand-in for MPAndroidChart's Entry: one point of a data set, its x and y value.
package com.github.mikephil.charting.data;

public class Entry {

    private float x;
    private float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    /** Grouping bars moves their entries along x. */
    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }
}
