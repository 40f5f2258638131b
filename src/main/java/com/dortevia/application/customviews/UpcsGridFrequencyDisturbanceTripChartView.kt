/*
 * Shows eight settings, a frequency and a time for each of of1, of2, uf1 and uf2, keyed by the
 * strings 17 to 20 and 101 to 104. For every key present, updateConfig scales the value by 0.01
 * into its label and stores the truncated integer in currentConfig. It then colours the label
 * white or highlighted by comparing it with defaultParams. resetDefaultConfig replays
 * defaultConfig through the same path, and getCurrentConfig exposes the recorded values.
 */
package com.dortevia.application.customviews

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.GridLayout
import com.dortevia.icannetzero.databinding.ViewUpcsGridFrequencyDisturbanceTripChartBinding
import java.util.Locale

@SuppressLint("SetTextI18n")
class UpcsGridFrequencyDisturbanceTripChartView : GridLayout {

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs, defStyle)
    }

    lateinit var binding: ViewUpcsGridFrequencyDisturbanceTripChartBinding

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        binding = ViewUpcsGridFrequencyDisturbanceTripChartBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * updateConfig reads none of these keys, so resetDefaultConfig changes no label until
     * setDefaultConfig supplies a map with keys such as 17 or 102.
     */
    private var defaultConfig: Map<String, Int> =
        mapOf("43" to 12720, "44" to 13200, "86" to 600)

    fun setDefaultConfig(config: Map<String, Int>) {
        defaultConfig = config
    }

    var mContentType = 4
    /**
     * Holds only keys seen by updateConfig, each truncated toward zero to Int, so 5950.9 becomes
     * 5950.
     */
    private val currentConfig: MutableMap<String, Any> = mutableMapOf()
    fun setContentType(type: Int) {
        mContentType = type
    }
    /**
     * Passes one map as both values and defaults, so every key it contains that updateConfig reads
     * is shown white.
     */
    fun resetDefaultConfig() {
        updateConfig(defaultConfig, defaultConfig)
    }

    /**
     * Hands back the mutable map itself, so callers see later updates.
     */
    fun getCurrentConfig(): Map<String, Any> {
        return currentConfig
    }

    /**
     * Null or absent keys are skipped. An absent default counts as 0, so any non-zero value is
     * highlighted when mContentType is not 4. A value whose text is not a number throws
     * NumberFormatException after earlier keys were already written.
     */
    fun updateConfig(params: Map<String, Any>, defaultParams: Map<String, Any>) {
        if (params["18"] != null) {
            val temp = params["18"].toString().toDouble()
            val defaultTemp = (defaultParams["18"] ?: 0).toString().toDouble()
            currentConfig["18"] = params["18"].toString().toDouble().toInt()
            // Locale.US keeps the decimal point fixed: 6200 shows as 62.00.
            binding.of2Frequency.text = String.format(Locale.US, "%.2f", temp * 0.01)
            // The comparison uses doubles, so 6200 and 6200.0 count as equal; mContentType 4
            // forces white regardless.
            if (temp == defaultTemp || mContentType == 4)
                binding.of2Frequency.setTextColor(Color.WHITE)
            else
                binding.of2Frequency.setTextColor(Color.parseColor("#FF9800"))
        }
        if (params["102"] != null) {
            currentConfig["102"] = params["102"].toString().toDouble().toInt()
            val temp = params["102"].toString().toDouble()
            val defaultTemp = (defaultParams["102"] ?: 0).toString().toDouble()
            // Times use the same 0.01 scale, so 16 shows as 0.16.
            binding.of2Time.text = String.format(Locale.US, "%.2f", temp * 0.01)
            if (temp == defaultTemp || mContentType == 4)
                binding.of2Time.setTextColor(Color.WHITE)
            else
                binding.of2Time.setTextColor(Color.parseColor("#FF9800"))
        }
        if (params["17"] != null) {
            val temp = params["17"].toString().toDouble()
            val defaultTemp = (defaultParams["17"] ?: 0).toString().toDouble()
            currentConfig["17"] = params["17"].toString().toDouble().toInt()
            binding.of1Frequency.text = String.format(Locale.US, "%.2f", temp * 0.01)
            if (temp == defaultTemp || mContentType == 4)
                binding.of1Frequency.setTextColor(Color.WHITE)
            else
                binding.of1Frequency.setTextColor(Color.parseColor("#FF9800"))
        }
        if (params["101"] != null) {
            currentConfig["101"] = params["101"].toString().toDouble().toInt()
            val temp = params["101"].toString().toDouble()
            val defaultTemp = (defaultParams["101"] ?: 0).toString().toDouble()
            binding.of1Time.text = String.format(Locale.US, "%.2f", temp * 0.01)
            if (temp == defaultTemp || mContentType == 4)
                binding.of1Time.setTextColor(Color.WHITE)
            else
                binding.of1Time.setTextColor(Color.parseColor("#FF9800"))
        }
        if (params["19"] != null) {
            val temp = params["19"].toString().toDouble()
            val defaultTemp = (defaultParams["19"] ?: 0).toString().toDouble()
            currentConfig["19"] = params["19"].toString().toDouble().toInt()
            // Key 19 follows the same path: 5750 shows as 57.50, and 5750 is stored.
            binding.uf1Frequency.text = String.format(Locale.US, "%.2f", temp * 0.01)
            if (temp == defaultTemp || mContentType == 4)
                binding.uf1Frequency.setTextColor(Color.WHITE)
            else
                binding.uf1Frequency.setTextColor(Color.parseColor("#FF9800"))
        }
        if (params["103"] != null) {
            currentConfig["103"] = params["103"].toString().toDouble().toInt()
            val temp = params["103"].toString().toDouble()
            val defaultTemp = (defaultParams["103"] ?: 0).toString().toDouble()
            binding.uf1Time.text = String.format(Locale.US, "%.2f", temp * 0.01)
            if (temp == defaultTemp || mContentType == 4)
                binding.uf1Time.setTextColor(Color.WHITE)
            else
                binding.uf1Time.setTextColor(Color.parseColor("#FF9800"))
        }
        if (params["20"] != null) {
            val temp = params["20"].toString().toDouble()
            val defaultTemp = (defaultParams["20"] ?: 0).toString().toDouble()
            currentConfig["20"] = params["20"].toString().toDouble().toInt()
            // Key 20 follows the same path: 5700 shows as 57.00.
            binding.uf2Frequency.text = String.format(Locale.US, "%.2f", temp * 0.01)
            if (temp == defaultTemp || mContentType == 4)
                binding.uf2Frequency.setTextColor(Color.WHITE)
            else
                binding.uf2Frequency.setTextColor(Color.parseColor("#FF9800"))
        }
        if (params["104"] != null) {
            currentConfig["104"] = params["104"].toString().toDouble().toInt()
            val temp = params["104"].toString().toDouble()
            val defaultTemp = (defaultParams["104"] ?: 0).toString().toDouble()
            // 30000 shows as 300.00; with no default entry, any value but 0 is highlighted unless
            // mContentType is 4.
            binding.uf2Time.text = String.format(Locale.US, "%.2f", temp * 0.01)
            if (temp == defaultTemp || mContentType == 4)
                binding.uf2Time.setTextColor(Color.WHITE)
            else
                binding.uf2Time.setTextColor(Color.parseColor("#FF9800"))
        }
    }
}
