/*
 * Shows four voltage and reactive-power point pairs as formatted text in an inflated grid layout.
 * Callers pass a map of raw integer parameters keyed by numeric strings. updateConfig converts
 * each key that is present and writes it to its own label, and labels for absent keys keep their
 * previous text. Keys 33, 35, 37 and 39 feed the voltage labels, and keys 34, 36, 38 and 40 feed
 * the reactive labels.
 */
package com.dortevia.application.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.GridLayout

import com.dortevia.icannetzero.databinding.ViewUpcsGridSaVoltVarChartBinding

import java.util.Locale

class UpcsGridSaVoltVarChartView : GridLayout {
    /**
     * Set by init from every constructor, so it is ready once construction ends; inflation
     * attaches the layout's views as children of this grid.
     */
    lateinit var binding : ViewUpcsGridSaVoltVarChartBinding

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
        binding = ViewUpcsGridSaVoltVarChartBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun updateConfig(params: Map<String, Int>, defaulParams: Map<String, Int>) {
        if (params.containsKey("33")) {
            val vq1Voltage = params["33"].toString().toDouble().toInt()
            // The raw value is multiplied by 0.01 and by 100, then divided by 120, so 11000 gives
            // 91.666… and prints as "91.7"; Locale.US keeps a dot as the decimal separator.
            val vq1VoltageNumber = vq1Voltage * 0.01 * 100 / 120
            binding.vq1Voltage.text = String.format(Locale.US, "%.1f", vq1VoltageNumber)
        }

        if (params.containsKey("34")) {
            val vq1Reactive = params["34"].toString().toDouble().toInt()
            // Raw times 100 over 6250, computed in doubles so small values keep their fraction
            // before rounding: 3125 gives 50.0 and prints "50", while 100 gives 1.6 and prints
            // "2".
            val vq1ReactiveNumber = vq1Reactive * 100.0 / 6250.toDouble()
            binding.vq1Reactive.text = String.format(Locale.US, "%.0f", vq1ReactiveNumber)
        }

        if (params.containsKey("35")) {
            val vq2Voltage = params["35"].toString().toDouble().toInt()
            val vq2VoltageNumber = vq2Voltage * 0.01 * 100 / 120
            binding.vq2Voltage.text = String.format(Locale.US, "%.1f", vq2VoltageNumber)
        }

        if (params.containsKey("36")) {
            val vq2Reactive = params["36"].toString().toDouble().toInt()
            val vq2ReactiveNumber = vq2Reactive * 100.0 / 6250.toDouble()
            binding.vq2Reactive.text = String.format(Locale.US, "%.0f", vq2ReactiveNumber)
        }

        if (params.containsKey("37")) {
            val vq3Voltage = params["37"].toString().toDouble().toInt()
            val vq3VoltageNumber = vq3Voltage * 0.01 * 100 / 120
            binding.vq3Voltage.text = String.format(Locale.US, "%.1f", vq3VoltageNumber)
        }

        if (params.containsKey("38")) {
            val vq3Reactive = params["38"].toString().toDouble().toInt()
            val vq3ReactiveNumber = vq3Reactive * 100.0 / 6250.toDouble()
            binding.vq3Reactive.text = String.format(Locale.US, "%.0f", vq3ReactiveNumber)
        }

        if (params.containsKey("39")) {
            val vq4Voltage = params["39"].toString().toDouble().toInt()
            val vq4VoltageNumber = vq4Voltage * 0.01 * 100 / 120
            binding.vq4Voltage.text = String.format(Locale.US, "%.1f", vq4VoltageNumber)
        }

        if (params.containsKey("40")) {
            val vq4Reactive = params["40"].toString().toDouble().toInt()
            val vq4ReactiveNumber = vq4Reactive * 100.0 / 6250.toDouble()
            binding.vq4Reactive.text = String.format(Locale.US, "%.0f", vq4ReactiveNumber)
        }
    }
}
