// Stand-in for MPAndroidChart's Description: the text a chart may show in a corner. The app only
// removes it (setDescription(null)), so the stand-in never draws one.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
