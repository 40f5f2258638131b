/*
 * Sets the five left-column labels of a grid built from a view binding to one of two fixed sets of
 * frequency bands, chosen by calling updateHECO or updateNormal.
 */
package com.dortevia.application.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.GridLayout
import com.dortevia.icannetzero.databinding.ViewUpcsGridFrequencyRideThroughChartBinding

class UpcsGridFrequencyRideThroughChartView : GridLayout {

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs, defStyle)
    }

    lateinit var binding: ViewUpcsGridFrequencyRideThroughChartBinding

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        binding = ViewUpcsGridFrequencyRideThroughChartBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Rows run from highest to lowest frequency, from above 65.0 in row 1 to below 50.0 in row 5.
     * Whichever of the two methods is called last sets the labels.
     */
    fun updateHECO() {
        binding.leftRow1.text = "ƒ > 65.0"
        binding.leftRow2.text = "63.0 < ƒ ≤ 65.0"
        binding.leftRow3.text = "57.0 ≤ ƒ ≤ 63.0"
        binding.leftRow4.text = "50.0 ≤ ƒ < 57.0"
        binding.leftRow5.text = "ƒ < 50.0"
    }

    /**
     * Rows keep the same top-down order as updateHECO, with 62.0 at the top and 57.0 at the
     * bottom.
     */
    fun updateNormal() {
        binding.leftRow1.text = "ƒ > 62.0"
        binding.leftRow2.text = "61.2 < ƒ ≤ 61.8"
        binding.leftRow3.text = "58.8 ≤ ƒ ≤ 61.2"
        binding.leftRow4.text = "57.0 ≤ ƒ < 58.8"
        binding.leftRow5.text = "ƒ < 57.0"
    }
}
