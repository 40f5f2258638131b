/*
 * Displays two reduction points and the rate between them in an inflated grid layout. updateConfig
 * scales keys 43 and 44 by 0.01 and writes each one that is present, then derives the rate from
 * both.
 */
package com.dortevia.application.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.GridLayout

import com.dortevia.icannetzero.databinding.ViewUpcsGridSaVoltWattChartBinding

import java.util.Locale

class UpcsGridSaVoltWattChartView : GridLayout {
    lateinit var binding : ViewUpcsGridSaVoltWattChartBinding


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

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        binding = ViewUpcsGridSaVoltWattChartBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun updateConfig(params: Map<String, Int>, defaulParams: Map<String, Int>) {
        // Starts at zero so that a missing key still takes part in the difference below.
        var reductionStart = 0.toDouble()
        if (params.containsKey("43")){
            reductionStart= params["43"].toString().toDouble().toInt() * 0.01
            binding.reductionStart.text = String.format(Locale.US, "%.2f", reductionStart)

        }

        var reductionStop = 0.toDouble()
        if (params.containsKey("44")){
            reductionStop= params["44"].toString().toDouble().toInt() * 0.01
            binding.reductionStop.text = String.format(Locale.US, "%.2f", reductionStop)
        }

        // Equal points would divide by zero, so the method returns early and the rate label keeps
        // its previous text.
        if (reductionStop - reductionStart == 0.toDouble()) {
            return
        }

        // Example: 10600 and 11000 give 106.00 and 110.00, so the rate is 100 / 4 = 25.00; a stop
        // below the start gives a negative rate.
        val reductionRate = 100 / (reductionStop - reductionStart)
        binding.reductionRate.text = String.format(Locale.US, "%.2f", reductionRate)
    }
}
