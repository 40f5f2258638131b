/*
 * Fills a grid with a fixed minimum text chosen by contentType and a maximum derived from key 79.
 * The maximum is coloured white when it equals the default for that key and #FF9800 otherwise.
 * Every constructor inflates the binding through init, and contentType must be set before
 * updateConfig for it to take effect.
 */
package com.dortevia.application.customviews

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.GridLayout
import com.dortevia.icannetzero.databinding.ViewUpcsGridSaReconnectVoltageFrequencyBinding
import java.util.Locale

class UpcsGridSaReconnectVoltageFrequencyChartView : GridLayout {
    lateinit var binding: ViewUpcsGridSaReconnectVoltageFrequencyBinding

    var contentType = 0

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        binding = ViewUpcsGridSaReconnectVoltageFrequencyBinding.inflate(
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
        // Only contentType 2 selects "59.2"; every other value, including the default 0, shows
        // "59.3".
        if (contentType == 2) {
            binding.minFrequency.text = "59.2"
        } else {
            binding.minFrequency.text = "59.3"
        }

        if (params.containsKey("79")) {
            val value =  params["79"].toString().toDouble().toInt()
            val valueDefault =  defaulParams["79"].toString().toDouble().toInt()

            val text = String.format(Locale.US, "%.1f", value * 0.1 * 100 / 120)
            binding.maxVoltage.text = text
            if (value == valueDefault){
                binding.maxVoltage.setTextColor(Color.WHITE)
            } else {
                binding.maxVoltage.setTextColor(Color.parseColor("#FF9800"))
            }
        }

    }

}
