// Stand-in for MPAndroidChart's ComponentBase: what axes, legend and description share: whether
// they are shown, their text colour and their text size (in dp, as given).
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {

    private boolean enabled = true;
    private int textColor = Color.BLACK;
    private float textSize = 10f;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /** The text size in dp. */
    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        // The library clamps to 6–24 dp and stores pixels.
        this.textSize = textSize;
    }
}
