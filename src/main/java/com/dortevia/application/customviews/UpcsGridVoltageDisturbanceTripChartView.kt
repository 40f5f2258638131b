/*
 * Shows six grid voltage disturbance trip settings, three voltages and three times, each under a
 * string key, in an inflated grid layout, and colours in orange any setting that differs from a
 * default set. updateConfig does the work: for each key present in params it stores the integer in
 * currentConfig, writes the text and picks the colour. mContentType controls highlighting, so
 * setContentType should be called before updateConfig for the colours to reflect it.
 * resetDefaultConfig passes defaultConfig as both values and defaults, so every field it sets
 * renders white.
 */
package com.dortevia.application.customviews

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.GridLayout
import com.dortevia.icannetzero.databinding.ViewUpcsGridVoltageDisturbanceTripChartBinding
import java.util.Locale

class UpcsGridVoltageDisturbanceTripChartView : GridLayout {
    /**
     * Assigned in init, which every constructor calls, so it is ready before any public method
     * runs.
     */
    lateinit var binding: ViewUpcsGridVoltageDisturbanceTripChartBinding
    /**
     * While this holds 4, its starting value, updateConfig always paints values white; any other
     * value enables the orange highlight for changed values.
     */
    var mContentType = 4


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
        binding = ViewUpcsGridVoltageDisturbanceTripChartBinding.inflate(
            LayoutInflater.from(context), this, true
        )

    }
    fun setContentType(contentType : Int){
        this.mContentType = contentType
    }

    /**
     * Used only by resetDefaultConfig; setDefaultConfig replaces the whole map rather than merging
     * keys into it.
     */
    private var defaultConfig = mapOf(
        "78" to 110,
        "10" to 1300,
        "81" to 88,
        "11" to 2100,
        "82" to 50,
        "12" to 200,
    )

    fun setDefaultConfig(_defaultConfig: Map<String, Int>) {
        this.defaultConfig = _defaultConfig
    }

    fun resetDefaultConfig(){
        updateConfig(defaultConfig, defaultConfig)
    }

    /**
     * Written only by updateConfig; keys missing from a later params map keep the value from an
     * earlier call.
     */
    private val currentConfig = mutableMapOf<String, Int>()

    /**
     * Hands out the live map behind a read-only type, so later updateConfig calls show through any
     * reference already held.
     */
    fun getCurrentConfig(): Map<String, Any> = currentConfig

    /**
     * A key missing from params leaves its field and its currentConfig entry untouched; a key
     * missing from defaulParams is compared against 0, so any nonzero value is highlighted.
     */
    fun updateConfig(params: Map<String, Int>, defaulParams: Map<String, Int>) {
        // The ov2 fields always get this fixed text, whatever params holds.
        binding.ov2Voltage.setText("120")
        binding.ov2Time.setText("0.16")
        params["78"]?.let {
            // Converting the Int to a string, then a Double, then back to Int gives the same
            // number, so the stored value equals the input.
            var number78 = it.toString().toDouble().toInt()
            val defaultNumber78 = (defaulParams["78"] ?: 0).toString().toDouble().toInt()
            currentConfig["78"] = number78
            binding.ov1Voltage.text = "$number78"
            if (number78 != defaultNumber78 && mContentType != 4) {
                binding.ov1Voltage.setTextColor(Color.parseColor("#FF9800"))
            } else {
                binding.ov1Voltage.setTextColor(Color.WHITE)
            }
        }

        params["10"]?.let {
            val number10 = it.toString().toDouble()
            val defaultNumber10 = (defaulParams["10"] ?: 0).toString().toDouble()
            currentConfig["10"] = number10.toInt()
            // Time values are kept as whole hundredths and shown with two decimals, so 1300
            // becomes "13.00" and 16 becomes "0.16".
            binding.ov1Time.text = String.format(Locale.US, "%.2f", number10 * 0.01)
            // The comparison uses the unscaled Doubles, so 1300 against a default of 1300 stays
            // white.
            if (number10 != defaultNumber10 && mContentType != 4) {
                binding.ov1Time.setTextColor(Color.parseColor("#FF9800"))
            } else {
                binding.ov1Time.setTextColor(Color.WHITE)
            }
        }

        params["81"]?.let {
            var number81 = it.toString().toDouble().toInt()
            val defaultNumber81 = (defaulParams["81"] ?: 0).toString().toDouble().toInt()
            currentConfig["81"] = number81
            binding.uv1Voltage.text = "$number81"
            if (number81 != defaultNumber81 && mContentType != 4) {
                binding.uv1Voltage.setTextColor(Color.parseColor("#FF9800"))
            } else {
                binding.uv1Voltage.setTextColor(Color.WHITE)
            }
        }

        params["11"]?.let {
            val number11 = it.toString().toDouble()
            val defaultNumber11 = (defaulParams["11"] ?: 0).toString().toDouble()
            currentConfig["11"] = number11.toInt()
            binding.uv1Time.text = String.format(Locale.US, "%.2f", number11 * 0.01)
            if (number11 != defaultNumber11 && mContentType != 4) {
                binding.uv1Time.setTextColor(Color.parseColor("#FF9800"))
            } else {
                binding.uv1Time.setTextColor(Color.WHITE)
            }
        }

        params["82"]?.let {
            val number82 = it.toString().toDouble().toInt()
            val defaultNumber82 = (defaulParams["82"] ?: 0).toString().toDouble().toInt()
            currentConfig["82"] = number82
            binding.uv2Voltage.text = "$number82"
            if (number82 != defaultNumber82 && mContentType != 4) {
                binding.uv2Voltage.setTextColor(Color.parseColor("#FF9800"))
            } else {
                binding.uv2Voltage.setTextColor(Color.WHITE)
            }
        }

        params["12"]?.let {
            val number12 = it.toString().toDouble()
            val defaultNumber12 = (defaulParams["12"] ?: 0).toString().toDouble()
            currentConfig["12"] = number12.toInt()
            binding.uv2Time.text = String.format(Locale.US, "%.2f", number12 * 0.01)
            if (number12 != defaultNumber12 && mContentType != 4) {
                binding.uv2Time.setTextColor(Color.parseColor("#FF9800"))
            } else {
                binding.uv2Time.setTextColor(Color.WHITE)
            }
        }
    }
}
