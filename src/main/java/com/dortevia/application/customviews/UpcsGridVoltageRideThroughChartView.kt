/*
 * Hosts a bound ride-through chart layout, inflated directly into this GridLayout from every
 * constructor. The class holds no values and does no formatting, so any content must be set by
 * callers through binding once construction ends.
 */
package com.dortevia.application.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.GridLayout
import com.dortevia.icannetzero.databinding.ViewUpcsGridVoltageRideThroughChartBinding

class UpcsGridVoltageRideThroughChartView : GridLayout {
    lateinit var binding: ViewUpcsGridVoltageRideThroughChartBinding
    constructor(context: Context) : super(context) {
        init(null, 0)
    }


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        init(attrs, defStyle)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        // The third argument attaches the inflated views to this grid.
        binding = ViewUpcsGridVoltageRideThroughChartBinding.inflate(
            LayoutInflater.from(context), this, true
        )}
}
