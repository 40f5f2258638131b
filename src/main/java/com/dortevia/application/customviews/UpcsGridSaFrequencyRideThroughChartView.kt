/*
 * Renders a grid of configuration values taken from a map keyed by numeric strings. Each value is
 * scaled into text and coloured white when it equals the same key in a second map of defaults, or
 * #FF9800 when it differs. Every constructor inflates the layout binding through init, so the text
 * views exist before any update. Callers set contentType before calling updateConfig, because it
 * decides whether two time fields show fixed text or values from keys 22 and 24. Keys absent from
 * params leave their views as the last call set them.
 */
package com.dortevia.application.customviews

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.GridLayout
import com.dortevia.icannetzero.databinding.ViewUpcsGridSaFrequencyRideThroughChartBinding
import java.util.Locale

class UpcsGridSaFrequencyRideThroughChartView : GridLayout {
    /**
     * Inflated with this grid as parent and attached, so the layout's views become this grid's
     * children; it is assigned only in init.
     */
    lateinit var binding: ViewUpcsGridSaFrequencyRideThroughChartBinding
    private var currentConfig: Map<String, Any> = mutableMapOf()

    /**
     * Read only inside updateConfig, so a change shows only at the next updateConfig call; 1 and 2
     * select fixed time text, and any other value reads keys 22 and 24.
     */
    var contentType = 0

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        binding = ViewUpcsGridSaFrequencyRideThroughChartBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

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
        if (params.containsKey("18")) {
            val configValue = params["18"].toString().toDouble().toInt()
            val configValueDefault = defaulParams["18"].toString().toDouble().toInt()
            // Divides by 100 and keeps two decimals in US locale, so the decimal point is always a
            // dot; for example, 5970 becomes "59.70".
            val value = String.format(Locale.US, "%.2f", configValue * 0.01)
            binding.hf2Frequency.text = value
            if (configValue == configValueDefault ) {
                binding.hf2Frequency.setTextColor(Color.WHITE)
            } else {
                binding.hf2Frequency.setTextColor(Color.parseColor("#FF9800"))
            }
        }

        // Type 1 sets dashes and leaves keys 22 and 24 unread.
        if(contentType == 1) {
            binding.hf2Time.text = "--"
            binding.lf2Time.text = "--"
        }
        else if(contentType == 2) {
            // Type 2 writes a fixed "10" into both time fields and, like type 1, never reads keys
            // 22 or 24.
            binding.hf2Time.text = "10"
            binding.lf2Time.text = "10"
        }else {
            // Any contentType other than 1 or 2, including the default 0, reads both times from
            // params.
            if (params.containsKey("22")) {
                val value =  params["22"].toString().toDouble().toInt()
                val valueDefault =  defaulParams["22"].toString().toDouble().toInt()

                // Divides by 1000 and keeps three decimals; for example, 1500 becomes "1.500".
                val text = String.format(Locale.US, "%.3f", value * 0.001)
                binding.hf2Time.text = text
                if (value == valueDefault){
                    binding.hf2Time.setTextColor(Color.WHITE)
                } else {
                    binding.hf2Time.setTextColor(Color.parseColor("#FF9800"))
                }

            }
            if (params.containsKey("24")) {
                val value =  params["24"].toString().toDouble().toInt()
                val valueDefault =  defaulParams["24"].toString().toDouble().toInt()

                val text = String.format(Locale.US, "%.3f", value * 0.001)
                binding.lf2Time.text = text
                if (value == valueDefault){
                    binding.lf2Time.setTextColor(Color.WHITE)
                } else {
                    binding.lf2Time.setTextColor(Color.parseColor("#FF9800"))
                }
            }
        }


        // Keys 17, 20 and 19 follow the same divide-by-100 rule as key 18, whatever the
        // contentType.
        if (params.containsKey("17")) {
            val value =  params["17"].toString().toDouble().toInt()
            val valueDefault =  defaulParams["17"].toString().toDouble().toInt()

            val text = String.format(Locale.US, "%.2f", value * 0.01)
            binding.hf1Frequency.text = text
            if (value == valueDefault){
                binding.hf1Frequency.setTextColor(Color.WHITE)
            } else {
                binding.hf1Frequency.setTextColor(Color.parseColor("#FF9800"))
            }
        }
        if (params.containsKey("21")) {
            val value =  params["21"].toString().toDouble().toInt()
            val valueDefault =  defaulParams["21"].toString().toDouble().toInt()

            // Unlike the other fields, this one and the key 23 field print the integer unscaled;
            // for example, 30 shows as "30".
            val text = String.format(Locale.US, "%d", value)
            binding.hf1Time.text = text
            if (value == valueDefault){
                binding.hf1Time.setTextColor(Color.WHITE)
            } else {
                binding.hf1Time.setTextColor(Color.parseColor("#FF9800"))
            }
        }
        if (params.containsKey("20")) {
            val value =  params["20"].toString().toDouble().toInt()
            val valueDefault =  defaulParams["20"].toString().toDouble().toInt()

            val text = String.format(Locale.US, "%.2f", value * 0.01)
            binding.lf2Frequency.text = text
            if (value == valueDefault){
                binding.lf2Frequency.setTextColor(Color.WHITE)
            } else {
                binding.lf2Frequency.setTextColor(Color.parseColor("#FF9800"))
            }
        }
        if (params.containsKey("19")) {
            val value =  params["19"].toString().toDouble().toInt()
            val valueDefault =  defaulParams["19"].toString().toDouble().toInt()

            val text = String.format(Locale.US, "%.2f", value * 0.01)
            binding.lf1Frequency.text = text

            if (value == valueDefault){
                binding.lf1Frequency.setTextColor(Color.WHITE)
            } else {
                binding.lf1Frequency.setTextColor(Color.parseColor("#FF9800"))
            }
        }
        if (params.containsKey("23")) {
            val value =  params["23"].toString().toDouble().toInt()
            val valueDefault =  defaulParams["23"].toString().toDouble().toInt()

            val text = String.format(Locale.US, "%d", value)
            binding.lf1Time.text = text
            if (value == valueDefault){
                binding.lf1Time.setTextColor(Color.WHITE)
            } else {
                binding.lf1Time.setTextColor(Color.parseColor("#FF9800"))
            }
        }

    }

}
