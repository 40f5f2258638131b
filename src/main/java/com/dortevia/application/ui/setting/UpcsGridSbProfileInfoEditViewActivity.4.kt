package com.dortevia.application.ui.setting

import android.graphics.Color
import android.view.Gravity
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.util.TextInfo
import com.dortevia.application.BaseActivity
import com.dortevia.application.data.GridProfileCustomizedConfigData

/**
 * This is needed for the unchecked Map casts in updateConfig.
 */
@Suppress("UNCHECKED_CAST")
class UpcsGridSbProfileInfoEditViewActivity : BaseActivity() {

    // Voltage options offered for each phase setting, keyed by the phase menu label
    private val phaseVoltageKeyValueList: Map<String, Map<String, Int>> = mutableMapOf(
        "Split Phase 2L1N" to mutableMapOf("208V" to 208, "240V" to 240),
        "Three Phase 2L1N" to mutableMapOf("208V" to 208, "220V" to 220, "240V" to 240),
        "Single Phase 1L1N" to mutableMapOf("120V" to 120)
    )

    /**
     * Tells the user that the inverter must be power-cycled for the setting to take effect.
     */
    private fun showTipsAlertDialog() {
        // The dialog cannot be dismissed by tapping outside it, so the user has to acknowledge the
        // power-off step. Returning false from the Ok handler lets the dialog close.
        MessageDialog.show(
            "Tips",
            "To apply this setting, please power off the inverter for 10 seconds using the silver inverter power button",
            "Ok"
        ).setOkButton { _, _ ->
            false
        }
            .setCancelable(false)
            .setMaxWidth(resources.displayMetrics.widthPixels - 80)
    }

    /**
     * Shows a bottom sheet menu for selecting the phase; the voltage is reset to the first option of the chosen phase.
     */
    private fun showPhaseBottomMenu() {
        BottomMenu.build().apply {
            setTitle("Phase Setting Options")
            setMenuList(listOf("Split Phase 2L1N", "Three Phase 2L1N", "Single Phase 1L1N").sorted())
            setTitleTextInfo(
                TextInfo()
                    .setGravity(Gravity.CENTER)
                    .setFontSize(px24Value.toInt())
                    .setFontSizeUnit(TextInfo.FONT_SIZE_UNIT.PX)
                    .setFontColor(Color.GRAY)
            )
            setMenuTextInfo(
                TextInfo().setGravity(Gravity.CENTER)
                    .setFontSize(px24Value.toInt())
                    .setFontSizeUnit(TextInfo.FONT_SIZE_UNIT.PX)
            )
            // Returning false lets the menu close after a selection. The same applies to the other
            // menu listeners.
            setOnMenuItemClickListener { _, text, _ ->
                otherSettingEditBinding.phaseSetting.setValue(text.toString())
                // The menu labels are the same strings as the map keys, so this lookup always
                // finds an entry. A label that is not also a map key would throw here.
                val voltages = phaseVoltageKeyValueList[text.toString()]!!
                // The map keeps insertion order, so this picks 208V for the split and three phase
                // options and 120V for single phase. Keep the default voltage first when editing
                // the map.
                otherSettingEditBinding.voltageSetting.setValue(voltages.keys.first())
                false
            }
        }.show(this)
    }

    /**
     * Shows a bottom sheet menu with the voltage options of the currently selected phase.
     */
    private fun showVoltageBottomMenu() {
        BottomMenu.build().apply {
            setTitle("Voltage Setting Options")
            setTitleTextInfo(
                TextInfo()
                    .setGravity(Gravity.CENTER)
                    .setFontSize(px24Value.toInt())
                    .setFontSizeUnit(TextInfo.FONT_SIZE_UNIT.PX)
                    .setFontColor(Color.GRAY)
            )
            // This requires phaseSetting to hold one of the map keys, or the !! throws. Sorting
            // does not change the order here: "208V", "220V", "240V" already sort that way.
            setMenuList(phaseVoltageKeyValueList[otherSettingEditBinding.phaseSetting.getValue()]!!.keys.toList().sorted())
            setMenuTextInfo(
                TextInfo().setGravity(Gravity.CENTER)
                    .setFontSize(px24Value.toInt())
                    .setFontSizeUnit(TextInfo.FONT_SIZE_UNIT.PX)
            )
            setOnMenuItemClickListener { _, text, _ ->
                otherSettingEditBinding.voltageSetting.setValue("$text")
                false
            }

        }.show(this)
    }

    /**
     * Shows a bottom sheet menu for selecting the grid frequency and updates the frequency trip ranges.
     */
    private fun showFrequencyBottomMenu() {
        BottomMenu.build().apply {
            setTitle("Frequency Setting Options")
            setTitleTextInfo(
                TextInfo()
                    .setGravity(Gravity.CENTER)
                    .setFontSize(px24Value.toInt())
                    .setFontSizeUnit(TextInfo.FONT_SIZE_UNIT.PX)
                    .setFontColor(Color.GRAY)
            )
            // The order of this list sets the click index that is passed on. Index 0 is 60Hz and
            // index 1 is 50Hz, which is how updateFrequencySettings reads it. Reordering the list
            // swaps the ranges applied.
            setMenuList(listOf("60Hz", "50Hz"))
            setMenuTextInfo(
                TextInfo().setGravity(Gravity.CENTER)
                    .setFontSize(px24Value.toInt())
                    .setFontSizeUnit(TextInfo.FONT_SIZE_UNIT.PX)
            )
            setOnMenuItemClickListener { dialog, text, index ->
                frequencyDisturbanceTripEditBinding.frequencySetting.setValue("$text")
                // The ranges are updated from the index, not the text, so the label and the index
                // must stay in step.
                updateFrequencySettings(index)
                false
            }
        }.show(this)
    }

    /**
     * Shows a bottom sheet menu for resetting the frequency settings to the 60Hz or 50Hz defaults.
     */
    private fun showResetDefaultFrequencyBottomMenu() {
        BottomMenu.build().apply {
            setTitle("Reset Default Value Options")
            setTitleTextInfo(
                TextInfo()
                    .setGravity(Gravity.CENTER)
                    .setFontSize(px24Value.toInt())
                    .setFontSizeUnit(TextInfo.FONT_SIZE_UNIT.PX)
                    .setFontColor(Color.GRAY)
            )
            // This must use the same index order as the frequency menu, because
            // resetDefaultFrequencySettings and updateFrequencySettings both treat 0 as 60Hz and 1
            // as 50Hz.
            setMenuList(listOf("60Hz Default Value", "50Hz Default Value"))
            setMenuTextInfo(
                TextInfo().setGravity(Gravity.CENTER)
                    .setFontSize(px24Value.toInt())
                    .setFontSizeUnit(TextInfo.FONT_SIZE_UNIT.PX)
            )
            setOnMenuItemClickListener { _, text, index ->
                frequencyDisturbanceTripEditBinding.frequencySetting.setValue("$text")
                resetDefaultFrequencySettings(index)
                false
            }
        }.show(this)
    }


    /**
     * Only index 1 selects the 50Hz ranges. Any other value, including 0, gets the 60Hz ranges.
     * Each field's input maximum matches the end of its range, for example 54 for the 50Hz
     * over-frequency fields.
     */
    private fun updateFrequencySettings(frequencyType: Int) {
        // Update frequency ranges for type two based on the selected frequency type
        frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripOf2Frequency.setConfigRange(if (frequencyType == 1) "[{start:50.00,end:54.00}]" else "[{start:60.00,end:67.00}]")
        // Update displayed subtitles based on frequency type
        frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripOf2Frequency.setConfigSubTitle(if (frequencyType == 1) "50.00Hz - 54.00Hz" else "60.00Hz - 67.00Hz")
        // Set corresponding input maximum values based on frequency type
        frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripOf2Frequency.setInputMaxValue(if (frequencyType == 1) 54F else 67F)
        // Update frequency ranges for type one based on the selected frequency type
        frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripOf1Frequency.setConfigRange(if (frequencyType == 1) "[{start:50.00,end:54.00}]" else "[{start:60.00,end:67.00}]")
        // Update displayed subtitles based on frequency type
        frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripOf1Frequency.setConfigSubTitle(if (frequencyType == 1) "50.00Hz - 54.00Hz" else "60.00Hz - 67.00Hz")
        // Set corresponding input maximum values based on frequency type
        frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripOf1Frequency.setInputMaxValue(if (frequencyType == 1) 54F else 67F)

        // Update frequency ranges for type two UF based on the selected frequency type
        frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripUf2Frequency.setConfigRange(if (frequencyType == 1) "[{start:46.00,end:50.00}]" else "[{start:49.00,end:60.00}]")
        // Update displayed subtitles based on frequency type
        frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripUf2Frequency.setConfigSubTitle(if (frequencyType == 1) "46.00Hz - 50.00Hz" else "49.00Hz - 60.00Hz")
        // Set corresponding input maximum values based on frequency type
        frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripUf2Frequency.setInputMaxValue(if (frequencyType == 1) 50F else 60F)

        // Update frequency ranges for type one UF based on the selected frequency type
        frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripUf1Frequency.setConfigRange(if (frequencyType == 1) "[{start:46.00,end:50.00}]" else "[{start:49.00,end:60.00}]")
        // Update displayed subtitles based on frequency type
        frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripUf1Frequency.setConfigSubTitle(if (frequencyType == 1) "46.00Hz - 50.00Hz" else "49.00Hz - 60.00Hz")
        // Set corresponding input maximum values based on frequency type
        frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripUf1Frequency.setInputMaxValue(if (frequencyType == 1) 50F else 60F)


    }

    private fun resetDefaultFrequencySettings(frequencyType: Int) {
        // Update Ranges first
        updateFrequencySettings(frequencyType)
        // Entries 84 and 85 are written to both the current and the default map, while 16 to 20
        // change only the defaults. An index other than 0 or 1 writes nothing but still gets the
        // 60Hz ranges and a refresh.
        if (frequencyType == 0) {
            GridProfileCustomizedConfigData.getInstance().mDefaultConfig_72["16"] = 6000
            GridProfileCustomizedConfigData.getInstance().mDefaultConfig_72["17"] = 6120
            GridProfileCustomizedConfigData.getInstance().mDefaultConfig_72["18"] = 6200
            GridProfileCustomizedConfigData.getInstance().mDefaultConfig_72["19"] = 5850
            GridProfileCustomizedConfigData.getInstance().mDefaultConfig_72["20"] = 5650
            GridProfileCustomizedConfigData.getInstance().mCurrentConfig_72["84"] = 5990
            GridProfileCustomizedConfigData.getInstance().mCurrentConfig_72["85"] = 6100
            GridProfileCustomizedConfigData.getInstance().mDefaultConfig_72["84"] = 5990
            GridProfileCustomizedConfigData.getInstance().mDefaultConfig_72["85"] = 6100
        }

        if (frequencyType == 1) {
            GridProfileCustomizedConfigData.getInstance().mDefaultConfig_72["16"] = 5000
            GridProfileCustomizedConfigData.getInstance().mDefaultConfig_72["17"] = 5050
            GridProfileCustomizedConfigData.getInstance().mDefaultConfig_72["18"] = 5200
            GridProfileCustomizedConfigData.getInstance().mDefaultConfig_72["19"] = 4950
            GridProfileCustomizedConfigData.getInstance().mDefaultConfig_72["20"] = 4700
            GridProfileCustomizedConfigData.getInstance().mCurrentConfig_72["84"] = 4900
            GridProfileCustomizedConfigData.getInstance().mCurrentConfig_72["85"] = 5010
            GridProfileCustomizedConfigData.getInstance().mDefaultConfig_72["84"] = 4900
            GridProfileCustomizedConfigData.getInstance().mDefaultConfig_72["85"] = 5010
        }
        // This runs after both maps have been written, so the refresh sees the new values.
        getCurrentData(true)
    }


    fun updateConfig(params: Map<String, Any?>) {

        // All three keys must be present with non-null map values. A null value fails the cast to
        // a non-null Map and throws. The element types are not checked here, so a wrong type only
        // fails later when an entry is read as Int.
        val params72 = params["72"] as Map<String, Int>
        val mapDataOfResult: Map<String, Int> = params["73"] as Map<String, Int>
        val paramsEms = params["ems_config"] as Map<String, Int>

        setValueWithParams(params72, mapDataOfResult, paramsEms)

    }

}
