/*
 * Shows two configured bounds from keys 41 and 42, each divided by 100, and derives from their
 * span one rate that appears in both the increase and reduction fields. The layout binding is
 * inflated by every constructor before updateConfig can run.
 */
package com.dortevia.application.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.GridLayout
import com.dortevia.icannetzero.databinding.ViewUpcsGridSaFrequencyWattChartBinding
import java.util.Locale

class UpcsGridSaFrequencyWattChart: GridLayout {

    lateinit var binding: ViewUpcsGridSaFrequencyWattChartBinding

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        binding = ViewUpcsGridSaFrequencyWattChartBinding.inflate(LayoutInflater.from(context), this, true)

    }

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs, defStyle)
    }

    fun updateConfig(params: Map<String, Int>, defaulParams: Map<String, Int>, ) {
        var reductionStart = 0.0
        var reductionStop = 0.0

        if (params.containsKey("41")) {
            val configValue = params["41"].toString().toDouble().toInt()
            reductionStart = configValue * 0.01
            binding.reductionStart.text = String.format(Locale.US, "%.2f", reductionStart)
        }

        if (params.containsKey("42")) {
            val configValue = params["42"].toString().toDouble().toInt()
            reductionStop = configValue * 0.01
            binding.reductionStop.text = String.format(Locale.US, "%.2f", reductionStop)
        }

        // A bound whose key is missing stays 0.0. When the span is exactly zero, the rate fields
        // keep their previous text instead of dividing by zero.
        val hzValue = reductionStop - reductionStart
        if (hzValue == 0.0) {
            return;
        }
        // The rate is 100 divided by the span. For example, 5000 and 5200 give 50.00 and 52.00, a
        // span of 2.00 and a rate of 50.00; a stop below the start gives a negative rate.
        val persion = 100.0 / hzValue
        binding.increaseRate.text = String.format(Locale.US, "%.2f", persion)
        binding.reductionRate.text = String.format(Locale.US, "%.2f", persion)

    }

}
