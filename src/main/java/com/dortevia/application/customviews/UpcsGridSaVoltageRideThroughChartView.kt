/*
 * Shows voltage ride-through thresholds and times in an inflated grid layout. It picks a set of
 * fixed labels by contentType and highlights configured times that differ from their defaults.
 * Callers set contentType before calling updateConfig, because the fixed labels are written from
 * it on every call. Each time key present in params is then shown and coloured against the
 * matching entry in the default map.
 */
package com.dortevia.application.customviews

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.GridLayout

import com.dortevia.icannetzero.databinding.ViewUpcsGridSaVoltageRideThroughChartBinding

class UpcsGridSaVoltageRideThroughChartView : GridLayout {
    lateinit var binding: ViewUpcsGridSaVoltageRideThroughChartBinding
    /**
     * Only the value 1 selects the second set of fixed labels in updateConfig; every other value
     * falls to the else branch.
     */
    var contentType = 0 // 0 is IEEE1547、1 is RULE 21
        get() = field
        set(newContentType) {
            field = newContentType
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

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        binding = ViewUpcsGridSaVoltageRideThroughChartBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun updateConfig(params: Map<String, Int>, defaulParams: Map<String, Int>) {
        // Params 10, 11 and 12 are the HV1, LV1 and LV2 times; values differing from the defaults are highlighted
        binding.hv2Voltage.text = "120"
        if (contentType == 1) {
            binding.hv2Time.text = "--"
            binding.lv3Time.text = "1"
            binding.lv2Voltage.text = "70"
            binding.lv3Voltage.text = "50"
        } else {
            binding.hv2Time.text = "0.16"
            binding.lv3Time.text = "0.16"
            binding.lv2Voltage.text = "60"
            binding.lv3Voltage.text = "45"
        }
        if (params["10"] != null) {
            val hv1Time = params["10"].toString().toDouble().toInt()
            val defaultHV1Time  = defaulParams["10"].toString().toDouble().toInt()

            binding.hv1Time.text = "$hv1Time"
            // Colour is set in both branches because the view is reused, so a value that returns
            // to its default must drop an earlier orange highlight.
            if (hv1Time == defaultHV1Time){
                binding.hv1Time.setTextColor(Color.WHITE)
            }else{
                binding.hv1Time.setTextColor(Color.parseColor("#FF9800"))
            }
        }

        if (params["11"] != null) {
            val lv1Time = params["11"].toString().toDouble().toInt()
            val defaultlv1Time  = defaulParams["11"].toString().toDouble().toInt()

            binding.lv1Time.text = "$lv1Time"

            if (lv1Time == defaultlv1Time){
                binding.lv1Time.setTextColor(Color.WHITE)
            }else{
                binding.lv1Time.setTextColor(Color.parseColor("#FF9800"))
            }
        }

        if (params["12"] != null) {
            val lv2Time = params["12"].toString().toDouble().toInt()
            val defaultlv2Time  = defaulParams["12"].toString().toDouble().toInt()

            binding.lv2Time.text = "$lv2Time"

            if (lv2Time == defaultlv2Time){
                binding.lv2Time.setTextColor(Color.WHITE)
            }else{
                binding.lv2Time.setTextColor(Color.parseColor("#FF9800"))
            }
        }
    }
}
