/*
 * Draws eight numbered settings as scaled text in a grid of views and keeps the last value applied
 * for each one. The layout is inflated into binding during construction, and every other method
 * relies on it. updateConfig is the only drawing path: for each key present in params it stores
 * the value, writes scaled text and picks a colour by comparing the value with a baseline map.
 * resetDefaultConfig sends the stored defaults through that same path, while setDefaultConfig only
 * swaps them. Keys 33, 35, 37 and 39 are divided by 120, and keys 34, 36, 38 and 40 are multiplied
 * by 100 and divided by 12500.
 */
package com.dortevia.application.customviews

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.GridLayout
import com.dortevia.icannetzero.databinding.ViewUpcsGridVoltReactiveChartBinding
import java.util.Locale

class UpcsGridVoltReactiveChartView : GridLayout {
    lateinit var binding: ViewUpcsGridVoltReactiveChartBinding
    /**
     * Baseline keyed by the same strings updateConfig reads; a key missing here is not redrawn on
     * reset.
     */
    private var defaultConfig = mapOf("33" to 11040, "34" to 5500, "35" to 11760, "36" to 0, "37" to 12240, "38" to 0, "39" to 12960, "40" to -5500)
    /**
     * Holds Int values truncated toward zero, and a key is written only when params carries a
     * non-null value for it, so absent keys keep their earlier entry.
     */
    val currentConfig = mutableMapOf<String, Any>()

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

    /**
     * Every constructor calls this, so binding is set before updateConfig can touch it.
     */
    private fun init(attrs: AttributeSet?, defStyle: Int) {
        binding = ViewUpcsGridVoltReactiveChartBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Draws nothing; call resetDefaultConfig to show the new defaults.
     */
    fun setDefaultConfig(config: Map<String, Int>) {
        defaultConfig = config
    }

    /**
     * Because the defaults serve as both values and baseline, every drawn key turns white and
     * currentConfig takes the default values.
     */
    fun resetDefaultConfig() {
        updateConfig(defaultConfig, defaultConfig)
    }

    /**
     * Each value must have a toString that parses as a Double, or NumberFormatException stops the
     * call with earlier keys already applied. A null or missing key skips its view, and a baseline
     * missing a key compares against 0.
     */
    fun updateConfig(params: Map<String, Any?>, defaultParams: Map<String, Any?>) {
        // Each constant is the key its block reads, and the block fixes the view it feeds, e.g.
        // key 35 fills vq2Voltage and key 36 fills vq2Reactive.
        val vq1Index: Int = 33
        val vq1Reactive: Int = 34
        val vq1Value: Int = 35
        val vq2Value: Int = 36
        val vq2Reactive: Int = 37
        val vq3Value: Int = 38
        val vq3Reactive: Int = 39
        val vq4Value: Int = 40
        if(params[vq1Index.toString()] != null){
            val rawVoltage = params[vq1Index.toString()].toString().toDouble()
            // The stored value is truncated while the text is rounded, so 11039.9 is stored as
            // 11039 but shown as "92".
            currentConfig["$vq1Index"] = params[vq1Index.toString()].toString().toDouble().toInt()

            // Locale.US keeps the output independent of the device locale; the default 11040 / 120
            // = 92 is shown as "92".
            binding.vq1Voltage.text = String.format(
                Locale.US,
                "%.0f",
                rawVoltage / 120.0
            )

            // Compares the unrounded double, so any change shows orange (#FF9800), even one that
            // rounds to the same text; equal to the baseline shows white.
            if (rawVoltage == (defaultParams[vq1Index.toString()] ?: 0).toString().toDouble()) {
                binding.vq1Voltage.setTextColor(Color.WHITE)
            } else {
                binding.vq1Voltage.setTextColor(Color.parseColor("#FF9800"))
            }
        }

        if(params[vq1Reactive.toString()] != null) {
            currentConfig["$vq1Reactive"] =
                params[vq1Reactive.toString()].toString().toDouble().toInt()
            val rawVoltage = params[vq1Reactive.toString()].toString().toDouble()

            // 5500 * 100 / 12500 = 44 is shown as "44", and the default -5500 for key 40 is shown
            // as "-44".
            binding.vq1Reactive.text = String.format(
                Locale.US,
                "%.0f",
                rawVoltage * 100 / 12500
            )

            if (rawVoltage == (defaultParams[vq1Reactive.toString()] ?: 0).toString().toDouble()) {
                binding.vq1Reactive.setTextColor(Color.WHITE)
            } else {
                binding.vq1Reactive.setTextColor(Color.parseColor("#FF9800"))
            }
        }

        // Key 35 fills vq2Voltage: 11760 / 120 = 98.
        if(params[vq1Value.toString()] != null) {
            val rawVoltage = params[vq1Value.toString()].toString().toDouble()
            currentConfig["$vq1Value"] = params[vq1Value.toString()].toString().toDouble().toInt()

            binding.vq2Voltage.text = String.format(
                Locale.US,
                "%.0f",
                rawVoltage / 120.0
            )

            if (rawVoltage == (defaultParams[vq1Value.toString()] ?: 0).toString().toDouble()) {
                binding.vq2Voltage.setTextColor(Color.WHITE)
            } else {
                binding.vq2Voltage.setTextColor(Color.parseColor("#FF9800"))
            }
        }

        // Key 36 fills vq2Reactive; its default 0 is shown as "0".
        if(params[vq2Value.toString()] != null) {
            currentConfig["$vq2Value"] = params[vq2Value.toString()].toString().toDouble().toInt()
            val rawVoltage = params[vq2Value.toString()].toString().toDouble()

            binding.vq2Reactive.text = String.format(
                Locale.US,
                "%.0f",
                rawVoltage * 100 / 12500
            )

            if (rawVoltage == (defaultParams[vq2Value.toString()] ?: 0).toString().toDouble()) {
                binding.vq2Reactive.setTextColor(Color.WHITE)
            } else {
                binding.vq2Reactive.setTextColor(Color.parseColor("#FF9800"))
            }
        }

        // Key 37 fills vq3Voltage: 12240 / 120 = 102.
        if(params[vq2Reactive.toString()] != null) {
            val rawVoltage = params[vq2Reactive.toString()].toString().toDouble()
            currentConfig["$vq2Reactive"] = params[vq2Reactive.toString()].toString().toDouble().toInt()

            binding.vq3Voltage.text = String.format(
                Locale.US,
                "%.0f",
                rawVoltage / 120.0
            )

            if (rawVoltage == (defaultParams[vq2Reactive.toString()] ?: 0).toString().toDouble()) {
                binding.vq3Voltage.setTextColor(Color.WHITE)
            } else {
                binding.vq3Voltage.setTextColor(Color.parseColor("#FF9800"))
            }
        }

        if(params[vq3Value.toString()] != null) {
            currentConfig["$vq3Value"] = params[vq3Value.toString()].toString().toDouble().toInt()
            val rawVoltage = params[vq3Value.toString()].toString().toDouble()

            binding.vq3Reactive.text = String.format(
                Locale.US,
                "%.0f",
                rawVoltage * 100 / 12500
            )

            if (rawVoltage == (defaultParams[vq3Value.toString()] ?: 0).toString().toDouble()) {
                binding.vq3Reactive.setTextColor(Color.WHITE)
            } else {
                binding.vq3Reactive.setTextColor(Color.parseColor("#FF9800"))
            }
        }

        // Key 39 fills vq4Voltage: 12960 / 120 = 108.
        if(params[vq3Reactive.toString()] != null) {
            val rawVoltage = params[vq3Reactive.toString()].toString().toDouble()
            currentConfig["$vq3Reactive"] = params[vq3Reactive.toString()].toString().toDouble().toInt()

            binding.vq4Voltage.text = String.format(
                Locale.US,
                "%.0f",
                rawVoltage / 120.0
            )

            if (rawVoltage == (defaultParams[vq3Reactive.toString()] ?: 0).toString().toDouble()) {
                binding.vq4Voltage.setTextColor(Color.WHITE)
            } else {
                binding.vq4Voltage.setTextColor(Color.parseColor("#FF9800"))
            }
        }

        // Key 40 is handled last, so a parse failure in any earlier block stops it from running.
        if(params[vq4Value.toString()] != null) {
            currentConfig["$vq4Value"] = params[vq4Value.toString()].toString().toDouble().toInt()
            val rawVoltage = params[vq4Value.toString()].toString().toDouble()

            binding.vq4Reactive.text = String.format(
                Locale.US,
                "%.0f",
                rawVoltage * 100 / 12500
            )

            if (rawVoltage == (defaultParams[vq4Value.toString()] ?: 0).toString().toDouble()) {
                binding.vq4Reactive.setTextColor(Color.WHITE)
            } else {
                binding.vq4Reactive.setTextColor(Color.parseColor("#FF9800"))
            }
        }
    }
}
