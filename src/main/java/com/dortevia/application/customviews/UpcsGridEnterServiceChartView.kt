/*
 * Shows four numeric settings, keyed by the strings 79, 85, 83 and 84, in a grid built from a view
 * binding. Each value is coloured by whether it matches a default. Callers push values through
 * updateConfig or resetDefaultConfig. Each call writes the labels and records an integer copy in
 * currentConfig, which getCurrentConfig returns. Call setContentType before updating, because the
 * colouring reads mContentType at update time.
 */
package com.dortevia.application.customviews

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.GridLayout
import com.dortevia.icannetzero.databinding.ViewUpcsGridEnterServiceChartBinding
import java.util.Locale

@SuppressLint("SetTextI18n")
class UpcsGridEnterServiceChartView : GridLayout {
    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs, defStyle)
    }

    lateinit var binding: ViewUpcsGridEnterServiceChartBinding

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        // Attaching to this (third argument true) adds the inflated layout as children of the grid
        // itself.
        binding = ViewUpcsGridEnterServiceChartBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Raw values in the units updateConfig expects: 6010 under 85 shows as 60.10, and 917 under 83
     * shows as 91.7.
     */
    private var defaultConfig: Map<String, Int> = mapOf("79" to 105, "85" to 6010, "83" to 917, "84" to 5950)

    fun setDefaultConfig(config: Map<String, Int>) {
        defaultConfig = config
    }

    /**
     * Only keys seen by some updateConfig call appear here, and each value is truncated to Int, so
     * 60.7 is stored as 60.
     */
    private val currentConfig: MutableMap<String, Any> = mutableMapOf()

    /**
     * While this is 4, every label stays white whatever its value; any other value highlights
     * values that differ from the default.
     */
    var mContentType = 4
    fun setContentType(type: Int) {
        mContentType = type
    }

    /**
     * Passes the defaults as both values and reference, so every key they contain shows white.
     */
    fun resetDefaultConfig() {
        updateConfig(defaultConfig, defaultConfig)
    }

    /**
     * Returns the live map rather than a copy, so it reflects later updates.
     */
    fun getCurrentConfig(): Map<String, Any> {
        return currentConfig
    }

    /**
     * Null or absent keys leave their label and stored value untouched, and an absent default
     * counts as 0. A non-numeric entry throws NumberFormatException after the earlier keys were
     * applied.
     */
    fun updateConfig(params: Map<String, Any>, defaultParams: Map<String, Any>) {
        if (params["79"] != null) {
            val temp = params["79"].toString()
            currentConfig["79"] = params["79"].toString().toDouble().toInt()
            binding.maxVoltage.text = temp
            // Key 79 is compared as text, so 105.0 against a default of 105 counts as different.
            if (temp != (defaultParams["79"] ?: 0).toString() && mContentType != 4) {
                binding.maxVoltage.setTextColor(Color.parseColor("#FF9800"))
            } else
                binding.maxVoltage.setTextColor(Color.WHITE)
        }
        if (params["85"] != null) {
            currentConfig["85"] = params["85"].toString().toDouble().toInt()
            val temp = params["85"].toString().toDouble()
            // Locale.US fixes the decimal point; 6010 is scaled by 0.01 and shows as 60.10.
            binding.maxFrequency.text = String.format(Locale.US, "%.2f", temp * 0.01)
            if (temp == (defaultParams["85"] ?: 0).toString().toDouble() || mContentType == 4) {
                binding.maxFrequency.setTextColor(Color.WHITE)
            } else
                binding.maxFrequency.setTextColor(Color.parseColor("#FF9800"))
        }
        if (params["83"] != null) {
            currentConfig["83"] = params["83"].toString().toDouble().toInt()
            val temp = params["83"].toString().toDouble()
            binding.minVoltage.text = String.format(Locale.US, "%.1f", temp * 0.1)
            if (temp == (defaultParams["83"] ?: 0).toString().toDouble() || mContentType == 4) {
                binding.minVoltage.setTextColor(Color.WHITE)
            } else
                binding.minVoltage.setTextColor(Color.parseColor("#FF9800"))
        }
        if (params["84"] != null) {
            currentConfig["84"] = params["84"].toString().toDouble().toInt()
            val temp = params["84"].toString().toDouble()
            binding.minFrequency.text = String.format(Locale.US, "%.2f", temp * 0.01)
            if (temp == (defaultParams["84"] ?: 0).toString().toDouble() || mContentType == 4)
                binding.minFrequency.setTextColor(Color.WHITE)
            else
                binding.minFrequency.setTextColor(Color.parseColor("#FF9800"))
        }
    }
}
