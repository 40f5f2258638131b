/*
 * Shows a grid-standard settings panel as a LinearLayout whose rows and charts come from an
 * inflated view binding, and fills them from maps of integer parameters keyed by numeric strings.
 * updateConfig turns an integer into the content type and shows or hides whole sections for it.
 * updateContentValue then writes labels, enable states and text colors into the rows and passes
 * the same maps on to the chart views. The chosen contentType is shared state: updateContentValue
 * copies its ordinal into three of the charts, so updateConfig should run first.
 * resetDefaultConfig runs updateContentValue again with the default maps in place of the live
 * ones.
 */
package com.dortevia.application.customviews

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.dortevia.icannetzero.databinding.ViewUpcsGridIeeeSaContentBinding
import java.util.Locale

class UpcsGridSettingSaContentView : LinearLayout {
    /**
     * Assigned by init from every constructor, so it is ready before any public method runs.
     */
    lateinit var binding: ViewUpcsGridIeeeSaContentBinding
    constructor(context: Context) : super(context) {
        init(null, 0)
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs, defStyle)
    }

    /**
     * Stays ContentIEEE1547 until updateConfig receives a type from 0 to 3.
     */
    var contentType = UpcsGridSettingContentSaType.ContentIEEE1547

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        // Passing this as parent with attachToRoot true adds the inflated layout as children of
        // this LinearLayout.
        binding = ViewUpcsGridIeeeSaContentBinding.inflate(LayoutInflater.from(context), this, true)

    }

    /**
     * Indexed by the phase-mode value read from key "55". Index 0 is never shown, because
     * updateContentValue accepts only 1 to 3.
     */
    val tempModeList: ArrayList<String> = arrayListOf("Unknown", "Split Phase 2L1N", "Three Phase 2L1N", "Single Phase 1L1N")
    // Indexed by phase mode, same order as tempModeList
    val voltageList: ArrayList<Map<String, Int>> = arrayListOf(
        mapOf<String, Int>(), //unknown phase mode
        mapOf<String, Int>("240/120V" to 12000, "230/115V" to 11500, "220/110V" to 11000),
        mapOf<String, Int>("208/120V" to 12000, "200/115V" to 11500, "220/127V" to 12700),
        mapOf<String, Int>("220V" to 11000, "230V" to 11500, "240V" to 12000)
    )
    /**
     * Maps 0 to 3 onto the four content types. Visibility below is decided from the raw type
     * compared with each constant's ordinal, not from contentType. For a type outside the when,
     * contentType keeps its previous value while the views follow the number passed in.
     */
    fun updateConfig(type: Int) {
        contentType = when (type) {
            0 -> {
                UpcsGridSettingContentSaType.ContentIEEE1547
            }

            1 -> {
                UpcsGridSettingContentSaType.ContentRULE21
            }

            2 -> {
                UpcsGridSettingContentSaType.ContentPREPA
            }

            3 -> {
                UpcsGridSettingContentSaType.ContentCustomized
            }

            else -> {
                // An unrecognised type leaves the current content type unchanged.
                contentType
            }
        }

        // First pass: the Customized type hides every standard section.
        // frequencyRideThroughFrequency is also hidden for PREPA.
        binding.voltageRideThrough.visibility = if (type == UpcsGridSettingContentSaType.ContentCustomized.ordinal)  View.GONE else View.VISIBLE
        binding.voltageRideThroughEnable.visibility = if (type == UpcsGridSettingContentSaType.ContentCustomized.ordinal)  View.GONE else View.VISIBLE
        binding.voltageRideThroughChart.visibility = if (type == UpcsGridSettingContentSaType.ContentCustomized.ordinal)  View.GONE else View.VISIBLE
        binding.frequencyRideThrough.visibility = if (type == UpcsGridSettingContentSaType.ContentCustomized.ordinal)  View.GONE else View.VISIBLE
        binding.frequencyRideThroughEnable.visibility = if (type == UpcsGridSettingContentSaType.ContentCustomized.ordinal)  View.GONE else View.VISIBLE
        binding.frequencyRideThroughFrequency.visibility = if (type != UpcsGridSettingContentSaType.ContentCustomized.ordinal && type != UpcsGridSettingContentSaType.ContentPREPA.ordinal)  View.VISIBLE else View.GONE
        binding.frequencySettingChart.visibility = if (type == UpcsGridSettingContentSaType.ContentCustomized.ordinal)  View.GONE else View.VISIBLE
        binding.voltVarTitle.visibility = if (type == UpcsGridSettingContentSaType.ContentCustomized.ordinal)  View.GONE else View.VISIBLE
        binding.voltVarEnable.visibility = if (type == UpcsGridSettingContentSaType.ContentCustomized.ordinal)  View.GONE else View.VISIBLE
        binding.voltVarChart.visibility = if (type == UpcsGridSettingContentSaType.ContentCustomized.ordinal)  View.GONE else View.VISIBLE
        binding.reconnectVoltageFrequency.visibility = if (type == UpcsGridSettingContentSaType.ContentCustomized.ordinal)  View.GONE else View.VISIBLE
        binding.reconnectVoltageFrequencyChart.visibility = if (type == UpcsGridSettingContentSaType.ContentCustomized.ordinal)  View.GONE else View.VISIBLE
        binding.frequencyWattTitle.visibility = if (type == UpcsGridSettingContentSaType.ContentCustomized.ordinal)  View.GONE else View.VISIBLE
        binding.frequencyWattEnable.visibility = if (type == UpcsGridSettingContentSaType.ContentCustomized.ordinal)  View.GONE else View.VISIBLE
        binding.frequencyWattChart.visibility = if (type == UpcsGridSettingContentSaType.ContentCustomized.ordinal)  View.GONE else View.VISIBLE
        binding.voltWattTitle.visibility = if (type == UpcsGridSettingContentSaType.ContentCustomized.ordinal)  View.GONE else View.VISIBLE
        binding.voltWattEnable.visibility = if (type == UpcsGridSettingContentSaType.ContentCustomized.ordinal)  View.GONE else View.VISIBLE
        binding.voltWattChart.visibility = if (type == UpcsGridSettingContentSaType.ContentCustomized.ordinal)  View.GONE else View.VISIBLE


        // Second pass: it runs after the first and overrides it. The enable rows and the volt-var,
        // frequency-watt and volt-watt sections show only for RULE21, even though the first pass
        // made them visible for the other non-Customized types. For example, with type 0
        // (IEEE1547) only the voltage and frequency settings, their charts and the reconnect
        // section stay visible.
        binding.voltageRideThrough.setNameStr(if (type == UpcsGridSettingContentSaType.ContentRULE21.ordinal) "Voltage Ride-Through" else "Voltage Settings")
        binding.voltageRideThroughEnable.visibility = if (type == UpcsGridSettingContentSaType.ContentRULE21.ordinal) View.VISIBLE else View.GONE

        binding.frequencyRideThrough.setNameStr(if (type == UpcsGridSettingContentSaType.ContentRULE21.ordinal) "Frequency Ride-Through" else "Frequency Settings")
        binding.frequencyRideThroughEnable.visibility = if (type == UpcsGridSettingContentSaType.ContentRULE21.ordinal) View.VISIBLE else View.GONE
        // getRightButton may return null, in which case the safe call skips this assignment.
        binding.frequencyRideThrough.getRightButton()?.visibility = if (type == UpcsGridSettingContentSaType.ContentPREPA.ordinal) View.GONE else View.VISIBLE

        binding.voltVarTitle.visibility = if (type == UpcsGridSettingContentSaType.ContentRULE21.ordinal) View.VISIBLE else View.GONE
        binding.voltVarEnable.visibility = if (type == UpcsGridSettingContentSaType.ContentRULE21.ordinal) View.VISIBLE else View.GONE
        binding.voltVarChart.visibility = if (type == UpcsGridSettingContentSaType.ContentRULE21.ordinal) View.VISIBLE else View.GONE
        binding.frequencyWattTitle.visibility = if (type == UpcsGridSettingContentSaType.ContentRULE21.ordinal) View.VISIBLE else View.GONE
        binding.frequencyWattEnable.visibility = if (type == UpcsGridSettingContentSaType.ContentRULE21.ordinal) View.VISIBLE else View.GONE
        binding.frequencyWattChart.visibility = if (type == UpcsGridSettingContentSaType.ContentRULE21.ordinal) View.VISIBLE else View.GONE
        binding.voltWattTitle.visibility = if (type == UpcsGridSettingContentSaType.ContentRULE21.ordinal) View.VISIBLE else View.GONE
        binding.voltWattEnable.visibility = if (type == UpcsGridSettingContentSaType.ContentRULE21.ordinal) View.VISIBLE else View.GONE
        binding.voltWattChart.visibility = if (type == UpcsGridSettingContentSaType.ContentRULE21.ordinal) View.VISIBLE else View.GONE
        // The send-email button shows only for PREPA. The other-settings frequency row shows for
        // PREPA and Customized, the two types that hide frequencyRideThroughFrequency.
        binding.gridSendemailBtn.visibility = if (type == UpcsGridSettingContentSaType.ContentPREPA.ordinal) View.VISIBLE else View.GONE
        binding.otherSettingsFrequency.visibility = if (type == UpcsGridSettingContentSaType.ContentCustomized.ordinal || type == UpcsGridSettingContentSaType.ContentPREPA.ordinal) View.VISIBLE else View.GONE
    }
    fun updateContentValue(config_72_params: Map<String, Int>, config_73_params: Map<String, Int>, config_ems_params: Map<String, Int>, default_72_params: Map<String, Int>, default_ems_params: Map<String, Int>) {
        if (config_72_params.containsKey("26")) {
            val voltRide = (config_72_params["26"].toString().toDouble()).toInt()
            binding.voltageRideThroughEnable.setValueStr(if (voltRide == 1) "Enable" else "Disable")
            binding.voltageRideThroughEnable.setRightValueTextColor(Color.WHITE)
        }
        // The chart reads contentType before updateConfig, so the type set by this view's
        // updateConfig decides how it draws.
        binding.voltageRideThroughChart.contentType = contentType.ordinal
        binding.voltageRideThroughChart.updateConfig(config_72_params, default_72_params)
        // "32" is a bit field: bit 0 frequency ride-through, bit 1 volt-var, bit 2 frequency-watt, bit 3 volt-watt
        if (config_72_params.containsKey("32")) {
            val frequencyRide = (config_72_params["32"].toString().toDouble()).toInt()
            val default_32 = (default_72_params["32"].toString().toDouble())
            val freqRide = (frequencyRide and 1) == 1
            binding.frequencyRideThroughEnable.setValueStr(if (freqRide) "Enable" else "Disable")
            binding.frequencyRideThroughEnable.setRightValueTextColor(Color.WHITE)
        }
        // Key "16" holds the frequency in hundredths of a hertz, so 6000 renders as "60Hz". The
        // same text goes to both frequency rows, since only one of them is visible for a given
        // type.
        if (config_72_params.containsKey("16")) {
            val default_16 = config_72_params["16"] ?: 6000
            binding.frequencyRideThroughFrequency.setValueStr(String.format(Locale.US, "%.0fHz", default_16 * 0.01))
            binding.otherSettingsFrequency.setValueStr(String.format(Locale.US, "%.0fHz", default_16 * 0.01))
            binding.otherSettingsFrequency.setRightValueTextColor(Color.WHITE)
        }
        binding.frequencySettingChart.contentType = contentType.ordinal
        binding.frequencySettingChart.updateConfig(config_72_params, default_72_params)
        if (config_72_params.containsKey("32")) {
            val frequencyVoltVar = (config_72_params["32"].toString().toDouble()).toInt()
            val voltVar = ((frequencyVoltVar shr 1) and 1) == 1
            binding.voltVarEnable.setValueStr(if (voltVar) "Enable" else "Disable")
            binding.voltVarEnable.setRightValueTextColor(Color.WHITE)
        }
        // Unlike the voltage-ride-through and frequency-setting charts, this chart and the two
        // watt charts are not given the content type.
        binding.voltVarChart.updateConfig(config_72_params, default_72_params)

        // The reconnect chart is updated only when key "79" is present; without it the chart keeps
        // its previous contents.
        if (config_72_params.containsKey("79")) {
            binding.reconnectVoltageFrequencyChart.contentType = contentType.ordinal
            binding.reconnectVoltageFrequencyChart.updateConfig(config_72_params, default_72_params)
        }

        if (config_72_params.containsKey("32")) {
            val frequencyWattVar = (config_72_params["32"].toString().toDouble()).toInt()
            val freqWatt = ((frequencyWattVar shr 2) and 1) == 1
            binding.frequencyWattEnable.setValueStr(if (freqWatt) "Enable" else "Disable")
            binding.frequencyWattEnable.setRightValueTextColor(Color.WHITE)
        }
        binding.frequencyWattChart.updateConfig(config_72_params, default_72_params)
        if (config_72_params.containsKey("32")) {
            val frequencyWattVar = (config_72_params["32"].toString().toDouble()).toInt()
            val voltWatt = ((frequencyWattVar shr 3) and 1) == 1
            binding.voltWattEnable.setValueStr(if (voltWatt) "Enable" else "Disable")
            binding.voltWattEnable.setRightValueTextColor(Color.WHITE)
        }
        binding.voltWattChart.updateConfig(config_72_params, default_72_params)

        // Island detection is on only when the value is exactly 1. The row turns orange when the
        // configured value differs from the default and white when they match. Precondition:
        // default_72_params must also hold "27", or parsing "null" throws NumberFormatException.
        if (config_72_params.containsKey("27")) {
            val default_27 = (config_72_params["27"].toString().toDouble()).toInt()
            val default_27_default = (default_72_params["27"].toString().toDouble()).toInt()
            val islandEnable = default_27 == 1
            binding.otherSettingsIslandDetectionEnable.setValueStr(if (islandEnable) "Enable" else "Disable")
            binding.otherSettingsIslandDetectionEnable.setRightValueTextColor(if (default_27 == default_27_default) Color.WHITE else Color.parseColor("#FF9800"))
        }

        // Defaults to split phase, so the voltage lookup below still has a table when key "55" is
        // missing.
        var tempModeIdx = 1
        if (config_73_params.containsKey("55")) {
            tempModeIdx = config_73_params["55"]!!.toInt()
            // Values outside 1 to 3 leave the phase row text unchanged and fall back to index 1
            // for the voltage lookup.
            if (tempModeIdx > 0 && tempModeIdx < 4) {
                binding.otherSettingsPhase.setValueStr(tempModeList[tempModeIdx])
            } else {
                tempModeIdx = 1
            }
            // Phase and voltage text is white only for the Customized type and grey for the
            // others.
            if (contentType == UpcsGridSettingContentSaType.ContentCustomized) {
                binding.otherSettingsPhase.setRightValueTextColor(Color.WHITE)
            } else {
                binding.otherSettingsPhase.setRightValueTextColor(Color.parseColor("#868686"))
            }
        }

        // Finds the label whose stored value equals "13" in the current phase mode's table. For
        // example, 11500 under mode 3 shows "230V". With no match, for example 12700 under mode 1,
        // the row keeps its previous text.
        if (config_72_params.containsKey("13")) {
            val voltage = (config_72_params["13"].toString().toDouble()).toInt()
            val voltageMap = voltageList[tempModeIdx]
            for ((k, v) in voltageMap) {
                if (v == voltage) {
                    binding.otherSettingsVoltage.setValueStr(k)
                    break
                }
            }
            if (contentType == UpcsGridSettingContentSaType.ContentCustomized) {
                binding.otherSettingsVoltage.setRightValueTextColor(Color.WHITE)
            } else {
                binding.otherSettingsVoltage.setRightValueTextColor(Color.parseColor("#868686"))
            }
        }

        if(config_ems_params.containsKey("PowerFactorSet")){
            val pfc_value = (config_ems_params["PowerFactorSet"].toString().toDouble()).toInt()
            // The power factor is stored in hundredths, so 95 renders as "0.95".
            binding.otherSettingsPowerFactor.setValueStr(String.format(Locale.US, "%.2f", (pfc_value * 0.01).toDouble()))
            binding.otherSettingsPowerFactor.setRightValueTextColor(Color.WHITE)
        }

        if (config_72_params.containsKey("80")) {
            val default_80 = (config_72_params["80"].toString().toDouble()).toInt()
            // The reconnect time is shown as whole seconds, so 300 renders as "300s".
            binding.otherSettingsReconnectTime.setValueStr(String.format(Locale.US, "%ds", default_80))
            binding.otherSettingsReconnectTime.setRightValueTextColor(Color.WHITE)
        }

        if (config_72_params.containsKey("30")) {
            val default_30 = (config_72_params["30"].toString().toDouble()).toInt()
            binding.otherSettingsNormalRampRate.setValueStr(String.format(Locale.US, "%d", default_30))
            binding.otherSettingsNormalRampRate.setRightValueTextColor(Color.WHITE)
        }

        if (config_72_params.containsKey("31")) {
            val default_31 = (config_72_params["31"].toString().toDouble()).toInt()
            // Stored in hundredths; the doubled percent sign prints a literal percent, so 250
            // renders as "2.50%".
            binding.otherSettingsReconnectRampRate.setValueStr(String.format(Locale.US, "%.2f%%", (default_31 * 0.01).toDouble()))
            binding.otherSettingsReconnectRampRate.setRightValueTextColor(Color.WHITE)
        }

    }

    /**
     * Passes the defaults as both configuration and reference, so the island detection row always
     * matches its default and turns white.
     */
    fun resetDefaultConfig(default_72_params: Map<String, Int>, default_73_params: Map<String, Int>, default_ems_params: Map<String, Int>) {
        updateContentValue(default_72_params, default_73_params, default_ems_params, default_72_params, default_ems_params)
    }
}
