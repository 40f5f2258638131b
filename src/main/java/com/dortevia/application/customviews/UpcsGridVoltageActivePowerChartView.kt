/*
 * Shows three numbered settings as text in a grid, plus a fixed "100" in pv1Power, and remembers
 * the last values applied. Keys 43 and 44 are divided by 120 and rounded to whole numbers, and key
 * 86 is multiplied by 100, divided by 12500 and shown with one decimal. updateConfig draws and
 * colours each key present against a baseline map, and resetDefaultConfig replays the stored
 * defaults through it.
 */
package com.dortevia.application.customviews

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.GridLayout
import com.dortevia.icannetzero.databinding.ViewUpcsGridVoltageActivePowerChartBinding
import java.util.Locale

class UpcsGridVoltageActivePowerChartView : GridLayout {
    lateinit var binding: ViewUpcsGridVoltageActivePowerChartBinding
    /**
     * On reset, 12720 / 120 = 106, 13200 / 120 = 110 and 600 * 100 / 12500 = 4.8, so the views
     * show "106", "110" and "4.8", all in white.
     */
    private var defaultConfig = mapOf("43" to 12720, "44" to 13200, "86" to 600)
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

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        binding = ViewUpcsGridVoltageActivePowerChartBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    fun setDefaultConfig(config: Map<String, Int>) {
        defaultConfig = config
    }

    fun resetDefaultConfig() {
        updateConfig(defaultConfig, defaultConfig)
    }

    /**
     * Both maps are Int-typed, so parsing cannot fail. A missing key leaves its view and its
     * currentConfig entry unchanged, and a baseline missing a key compares against 0.
     */
    fun updateConfig(params: Map<String, Int>, defaultParams: Map<String, Int>) {
        if(params["43"] != null) {
            val rawVoltage = params["43"].toString().toDouble()
            currentConfig["43"] = params["43"].toString().toDouble().toInt()
            binding.pv1Voltage.text = String.format(
                Locale.US,
                "%.0f",
                rawVoltage / 120
            )// pv 공식
            if (rawVoltage == (defaultParams["43"] ?: 0).toDouble()) {
                binding.pv1Voltage.setTextColor(Color.WHITE)
            } else {
                binding.pv1Voltage.setTextColor(Color.parseColor("#FF9800"))
            }
        }

        // Written on every call regardless of params, and never recoloured or recorded in
        // currentConfig.
        binding.pv1Power.text = "100"

        if(params["44"] != null) {
            val rawVoltage = params["44"].toString().toDouble()
            currentConfig["44"] = params["44"].toString().toDouble().toInt()
            binding.pv2Voltage.text = String.format(
                Locale.US,
                "%.0f",
                rawVoltage / 120
            )// pv 공식
            if (rawVoltage == (defaultParams["44"] ?: 0).toDouble()) {
                binding.pv2Voltage.setTextColor(Color.WHITE)
            } else {
                binding.pv2Voltage.setTextColor(Color.parseColor("#FF9800"))
            }
        }

        if(params["86"] != null) {
            val rawVoltage = params["86"].toString().toDouble()
            // The block ignores the previous entry, stores the new value, and then formats that
            // stored value with one decimal, e.g. 650 * 100 / 12500 = 5.2 is shown as "5.2".
            binding.pv2Power.text = currentConfig["86"].let {
                currentConfig["86"] = params["86"].toString().toDouble().toInt()
                currentConfig["86"]?.toString()?.toDouble()
                    ?.let { it1 -> String.format(Locale.US, "%.1f", it1 * 100 / 12500) }
            }// pv 공식
            // Colour follows the raw value, not the formatted text: orange (#FF9800) whenever it
            // differs from the baseline.
            if (rawVoltage == (defaultParams["86"] ?: 0).toDouble()) {
                binding.pv2Power.setTextColor(Color.WHITE)
            } else {
                binding.pv2Power.setTextColor(Color.parseColor("#FF9800"))
            }
        }
    }
}
