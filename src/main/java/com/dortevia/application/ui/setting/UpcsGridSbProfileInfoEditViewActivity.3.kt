package com.dortevia.application.ui.setting

import android.view.View
import com.dortevia.application.BaseActivity
import java.util.Locale

/**
 * Editor screen for one grid profile item. Which limits apply depends on the pair currentGridType
 * and editViewTypeInt, so both must be set before updateViewConfig runs.
 */
class UpcsGridSbProfileInfoEditViewActivity : BaseActivity() {

    /**
     * Selects a branch of the when in updateViewConfig. Values other than 0 to 4 match no branch,
     * so the editors keep the limits they already had.
     */
    private var currentGridType = 0
    /**
     * Compared with UpcsGridProfileInfoItemType ordinals, so reordering that enum changes which
     * editor each stored value selects.
     */
    private var editViewTypeInt = 0

    // Sets the ranges, subtitles, maximum input values and value-change callbacks of the editor
    // views for the current grid type and edit view type.
    fun updateViewConfig() {

        // Each grid type sets only the editors and item types it lists. Any editor not touched
        // here keeps its existing range, subtitle and maximum.
        when (currentGridType) {
            0 -> {
                if (editViewTypeInt == UpcsGridProfileInfoItemType.FrequencyDisturbanceTripType.ordinal) {
                    // 61.8Hz~66Hz
                    getFrequencyDisturbanceTripEditBinding().frequencyDisturbanceTripOf2Frequency.setConfigRange(
                        "[{start:61.80,end:66.00}]"
                    )
                    getFrequencyDisturbanceTripEditBinding().frequencyDisturbanceTripOf2Frequency.setConfigSubTitle(
                        "61.80Hz - 66.00Hz"
                    )
                    getFrequencyDisturbanceTripEditBinding().frequencyDisturbanceTripOf2Frequency.setInputMaxValue(
                        66.0f
                    )

                    // 61Hz~66Hz
                    getFrequencyDisturbanceTripEditBinding().frequencyDisturbanceTripOf1Frequency.setConfigRange(
                        "[{start:61.00,end:66.00}]"
                    )
                    getFrequencyDisturbanceTripEditBinding().frequencyDisturbanceTripOf1Frequency.setConfigSubTitle(
                        "61.00Hz - 66.00Hz"
                    )
                    getFrequencyDisturbanceTripEditBinding().frequencyDisturbanceTripOf1Frequency.setInputMaxValue(
                        66.0f
                    )

                    // 50.0Hz ~ 59.0Hz
                    getFrequencyDisturbanceTripEditBinding().frequencyDisturbanceTripUf1Frequency.setConfigRange(
                        "[{start:50.00,end:59.00}]"
                    )
                    getFrequencyDisturbanceTripEditBinding().frequencyDisturbanceTripUf1Frequency.setConfigSubTitle(
                        "50.00Hz - 59.00Hz"
                    )
                    getFrequencyDisturbanceTripEditBinding().frequencyDisturbanceTripUf1Frequency.setInputMaxValue(
                        59.0f
                    )

                    // 50.0 ~ 57.0
                    getFrequencyDisturbanceTripEditBinding().frequencyDisturbanceTripUf2Frequency.setConfigRange(
                        "[{start:50.00,end:57.00}]"
                    )
                    getFrequencyDisturbanceTripEditBinding().frequencyDisturbanceTripUf2Frequency.setConfigSubTitle(
                        "50.00Hz - 57.00Hz"
                    )
                    getFrequencyDisturbanceTripEditBinding().frequencyDisturbanceTripUf2Frequency.setInputMaxValue(
                        57.0f
                    )

                }
                if (editViewTypeInt == UpcsGridProfileInfoItemType.VoltReactiveType.ordinal) {
                    // Moving Vref shifts the V2 and V3 windows with it and recomputes the outer V1
                    // and V4 windows. The clamp below keeps Vref inside 95 to 105. For example,
                    // Vref 100 gives V2 97..100, V3 100..103, V1 from 82 and V4 up to 118.
                    getVoltReactiveEditBinding().voltageReferenceVref.setValueChangedCallback { s ->
                        var vValue = if (s.toString() == "") 0 else s.toString().toDouble().toInt()
                        if (vValue > 105) vValue = 105
                        if (vValue < 95) vValue = 95

                        // V2 may sit up to 3 below Vref and no higher than Vref. For example, Vref
                        // 95 gives 92..95.
                        getVoltReactiveEditBinding().voltVarPointV2Setting.setConfigRange("[{start:${vValue - 3},end:$vValue}]")
                        getVoltReactiveEditBinding().voltVarPointV2Setting.setConfigSubTitle("(p.u. Nameplate Vnom.) ${vValue - 3}% - $vValue%")
                        getVoltReactiveEditBinding().voltVarPointV2Setting.setInputMaxValue(vValue.toFloat())

                        // V3 mirrors V2 on the high side: from Vref up to Vref plus 3.
                        getVoltReactiveEditBinding().voltVarPointV3Setting.setConfigRange("[{start:$vValue,end:${vValue + 3}}]")
                        getVoltReactiveEditBinding().voltVarPointV3Setting.setConfigSubTitle("(p.u. Nameplate Vnom.) $vValue% - ${vValue + 3}%")
                        getVoltReactiveEditBinding().voltVarPointV3Setting.setInputMaxValue((vValue + 3).toFloat())

                        // The upper end of V1 comes from V2's originalDataValue, not from the V2
                        // window just set above. So V1 is kept at least 2 below the V2 value
                        // currently held, for example V2 97 gives an upper end of 95. The lower
                        // end is Vref minus 18.
                        getVoltReactiveEditBinding().voltVarPointV1Setting.setConfigRange("[{start:${vValue - 18},end:${getVoltReactiveEditBinding().voltVarPointV2Setting.originalDataValue.toInt() - 2}}]")
                        getVoltReactiveEditBinding().voltVarPointV1Setting.setConfigSubTitle("(p.u. Nameplate Vnom.) ${vValue - 18}% - ${getVoltReactiveEditBinding().voltVarPointV2Setting.originalDataValue.toInt() - 2}%")
                        getVoltReactiveEditBinding().voltVarPointV1Setting.setInputMaxValue(
                            (getVoltReactiveEditBinding().voltVarPointV2Setting.originalDataValue - 2).toFloat()
                        )

                        // The lower end of V4 is V3's held originalDataValue plus 2, keeping V4 at
                        // least 2 above V3. The upper end is Vref plus 18, for example 118 when
                        // Vref is 100.
                        getVoltReactiveEditBinding().voltVarPointV4Setting.setConfigRange("[{start:${getVoltReactiveEditBinding().voltVarPointV3Setting.originalDataValue.toInt() + 2},end:${vValue + 18}}]")
                        getVoltReactiveEditBinding().voltVarPointV4Setting.setConfigSubTitle("(p.u. Nameplate Vnom.) ${getVoltReactiveEditBinding().voltVarPointV3Setting.originalDataValue.toInt() + 2}% - ${vValue + 18}%")
                        getVoltReactiveEditBinding().voltVarPointV4Setting.setInputMaxValue(
                            (vValue + 18).toFloat()
                        )
                    }
                    // When V2 changes, only V1's upper end moves, to V2 minus 2. The lower end
                    // still reads Vref's held value minus 18. This value is not clamped, so an
                    // empty field gives 0 and an upper end of -2.
                    getVoltReactiveEditBinding().voltVarPointV2Setting.setValueChangedCallback { s ->
                        val vValue =
                            if (s.toString() == "") 0 else s.toString().toDouble().toInt()
                        getVoltReactiveEditBinding().voltVarPointV1Setting.setConfigRange("[{start:${getVoltReactiveEditBinding().voltageReferenceVref.originalDataValue.toInt() - 18},end:${vValue - 2}}]")
                        getVoltReactiveEditBinding().voltVarPointV1Setting.setConfigSubTitle("(p.u. Nameplate Vnom.) ${getVoltReactiveEditBinding().voltageReferenceVref.originalDataValue.toInt() - 18}% - ${vValue - 2}%")
                        getVoltReactiveEditBinding().voltVarPointV1Setting.setInputMaxValue((vValue - 2).toFloat())
                    }
                    // When V3 changes, V4's lower end moves to V3 plus 2. The upper end stays at
                    // Vref's held value plus 18. For example, V3 101 with Vref 100 gives 103..118.
                    getVoltReactiveEditBinding().voltVarPointV3Setting.setValueChangedCallback { s ->
                        val vValue =
                            if (s.toString() == "") 0 else s.toString().toDouble().toInt()
                        getVoltReactiveEditBinding().voltVarPointV4Setting.setConfigRange("[{start:${vValue + 2},end:${getVoltReactiveEditBinding().voltageReferenceVref.originalDataValue.toInt() + 18}}]")
                        getVoltReactiveEditBinding().voltVarPointV4Setting.setConfigSubTitle("(p.u. Nameplate Vnom.) ${vValue + 2}% - ${getVoltReactiveEditBinding().voltageReferenceVref.originalDataValue.toInt() + 18}%")
                        getVoltReactiveEditBinding().voltVarPointV4Setting.setInputMaxValue(
                            (getVoltReactiveEditBinding().voltageReferenceVref.originalDataValue + 18).toFloat()
                        )
                    }
                }
                if (editViewTypeInt == UpcsGridProfileInfoItemType.ActivePowerReactivePower.ordinal) {
                    // P'2 drives the windows of its neighbours P'1 and P'3, keeping them within 10
                    // percentage points of it. An empty field or a lone minus sign, as seen
                    // mid-typing, counts as 0.
                    getActivePowerReactivePowerEditBinding().wattVarPointPP2Setting.setValueChangedCallback { s ->
                        val pp2Value =
                            if (s.toString() == "" || s.toString() == "-") 0.0f else s.toString()
                                .toDouble().toFloat()
                        var vValue = pp2Value
                        // P'2 is capped at -0.8 so that the windows below always stay on the load
                        // (negative) side. For example, an input of 0 is treated as -0.8.
                        if (vValue > -0.8f) vValue = -0.8f
                        // Locale.US forces a dot as the decimal separator, so the value reads as a
                        // number inside the range string whatever the device locale. For example,
                        // P'2 -50 gives "-60.0".
                        val vValuePP1 = String.format(Locale.US, "%.1f",vValue - 10f)
                        // P'1 runs from P'2 minus 10 up to -0.8. Its maximum input value is not
                        // changed here.
                        getActivePowerReactivePowerEditBinding().wattVarPointPP1Setting.setConfigRange("[{start:$vValuePP1,end:-0.8}]")
                        getActivePowerReactivePowerEditBinding().wattVarPointPP1Setting.setConfigSubTitle("(p.u. Nameplate P'rated.) $vValuePP1% ~ -0.8%")

                        // P'3 runs from -100 up to P'2 plus 10. For example, P'2 -50 gives
                        // -100..-40.0, and P'2 -0.8 gives -100..9.2.
                        val vValuePP3 = String.format(Locale.US, "%.1f",vValue + 10f)
                        getActivePowerReactivePowerEditBinding().wattVarPointPP3Setting.setConfigRange("[{start:-100,end:$vValuePP3}]")
                        getActivePowerReactivePowerEditBinding().wattVarPointPP3Setting.setConfigSubTitle("(p.u. Nameplate P'rated.) -100% ~ $vValuePP3%")
                    }
                }
            }
            1 -> {
                if (editViewTypeInt == UpcsGridProfileInfoItemType.VoltReactiveType.ordinal) {
                    // Same Vref coupling as grid type 0: V2 at Vref-3..Vref, V3 at Vref..Vref+3,
                    // V1 from Vref-18, and V4 up to Vref+18.
                    getVoltReactiveEditBinding().voltageReferenceVref.setValueChangedCallback { s ->
                        var vValue = if (s.toString() == "") 0 else s.toString().toDouble().toInt()
                        if (vValue > 105) vValue = 105
                        if (vValue < 95) vValue = 95

                        getVoltReactiveEditBinding().voltVarPointV2Setting.setConfigRange("[{start:${vValue - 3},end:$vValue}]")
                        getVoltReactiveEditBinding().voltVarPointV2Setting.setConfigSubTitle("(p.u. Nameplate Vnom.) ${vValue - 3}% - $vValue%")
                        getVoltReactiveEditBinding().voltVarPointV2Setting.setInputMaxValue(vValue.toFloat())

                        getVoltReactiveEditBinding().voltVarPointV3Setting.setConfigRange("[{start:$vValue,end:${vValue + 3}}]")
                        getVoltReactiveEditBinding().voltVarPointV3Setting.setConfigSubTitle("(p.u. Nameplate Vnom.) $vValue% - ${vValue + 3}%")
                        getVoltReactiveEditBinding().voltVarPointV3Setting.setInputMaxValue((vValue + 3).toFloat())

                        getVoltReactiveEditBinding().voltVarPointV1Setting.setConfigRange("[{start:${vValue - 18},end:${getVoltReactiveEditBinding().voltVarPointV2Setting.originalDataValue.toInt() - 2}}]")
                        getVoltReactiveEditBinding().voltVarPointV1Setting.setConfigSubTitle("(p.u. Nameplate Vnom.) ${vValue - 18}% - ${getVoltReactiveEditBinding().voltVarPointV2Setting.originalDataValue.toInt() - 2}%")
                        getVoltReactiveEditBinding().voltVarPointV1Setting.setInputMaxValue(
                            (getVoltReactiveEditBinding().voltVarPointV2Setting.originalDataValue - 2).toFloat()
                        )

                        getVoltReactiveEditBinding().voltVarPointV4Setting.setConfigRange("[{start:${getVoltReactiveEditBinding().voltVarPointV3Setting.originalDataValue.toInt() + 2},end:${vValue + 18}}]")
                        getVoltReactiveEditBinding().voltVarPointV4Setting.setConfigSubTitle("(p.u. Nameplate Vnom.) ${getVoltReactiveEditBinding().voltVarPointV3Setting.originalDataValue.toInt() + 2}% - ${vValue + 18}%")
                        getVoltReactiveEditBinding().voltVarPointV4Setting.setInputMaxValue(
                            (vValue + 18).toFloat()
                        )
                    }
                    getVoltReactiveEditBinding().voltVarPointV2Setting.setValueChangedCallback { s ->
                        val vValue =
                            if (s.toString() == "") 0 else s.toString().toDouble().toInt()
                        getVoltReactiveEditBinding().voltVarPointV1Setting.setConfigRange("[{start:${getVoltReactiveEditBinding().voltageReferenceVref.originalDataValue.toInt() - 18},end:${vValue - 2}}]")
                        getVoltReactiveEditBinding().voltVarPointV1Setting.setConfigSubTitle("(p.u. Nameplate Vnom.) ${getVoltReactiveEditBinding().voltageReferenceVref.originalDataValue.toInt() - 18}% - ${vValue - 2}%")
                        getVoltReactiveEditBinding().voltVarPointV1Setting.setInputMaxValue((vValue - 2).toFloat())
                    }
                    getVoltReactiveEditBinding().voltVarPointV3Setting.setValueChangedCallback { s ->
                        val vValue =
                            if (s.toString() == "") 0 else s.toString().toDouble().toInt()
                        getVoltReactiveEditBinding().voltVarPointV4Setting.setConfigRange("[{start:${vValue + 2},end:${getVoltReactiveEditBinding().voltageReferenceVref.originalDataValue.toInt() + 18}}]")
                        getVoltReactiveEditBinding().voltVarPointV4Setting.setConfigSubTitle("(p.u. Nameplate Vnom.) ${vValue + 2}% - ${getVoltReactiveEditBinding().voltageReferenceVref.originalDataValue.toInt() + 18}%")
                        getVoltReactiveEditBinding().voltVarPointV4Setting.setInputMaxValue(
                            (getVoltReactiveEditBinding().voltageReferenceVref.originalDataValue + 18).toFloat()
                        )
                    }
                }
                if (editViewTypeInt == UpcsGridProfileInfoItemType.ActivePowerReactivePower.ordinal) {
                    // Same P'2 coupling as grid type 0: the value is capped at -0.8, P'1 spans
                    // P'2-10..-0.8 and P'3 spans -100..P'2+10.
                    getActivePowerReactivePowerEditBinding().wattVarPointPP2Setting.setValueChangedCallback { s ->
                        val pp2Value =
                            if (s.toString() == "" || s.toString() == "-") 0.0f else s.toString()
                                .toDouble().toFloat()
                        var vValue = pp2Value
                        if (vValue > -0.8f) vValue = -0.8f
                        val vValueStr = String.format(Locale.US, "%.1f",vValue - 10f)
                        getActivePowerReactivePowerEditBinding().wattVarPointPP1Setting.setConfigRange("[{start:$vValueStr,end:-0.8}]")
                        getActivePowerReactivePowerEditBinding().wattVarPointPP1Setting.setConfigSubTitle("(p.u. Nameplate P'rated.) $vValueStr% ~ -0.8%")

                        val vValueStr2 = String.format(Locale.US, "%.1f",vValue + 10f)
                        getActivePowerReactivePowerEditBinding().wattVarPointPP3Setting.setConfigRange("[{start:-100,end:$vValueStr2}]")
                        getActivePowerReactivePowerEditBinding().wattVarPointPP3Setting.setConfigSubTitle("(p.u. Nameplate P'rated.) -100% ~ $vValueStr2%")
                    }
                }
            }
            2 -> {
                // Only the first undervoltage clearing time gets new limits here, of 11 to 50
                // seconds. No maximum input value is set.
                if (editViewTypeInt == UpcsGridProfileInfoItemType.VoltageDisturbanceTripType.ordinal) {
                    getVoltageDisturbanceTripEditBinding().voltageDisturbanceTripUv1ClearingTime.setConfigRange(
                        "[{start:11.00,end:50.00}]"
                    )
                    getVoltageDisturbanceTripEditBinding().voltageDisturbanceTripUv1ClearingTime.setConfigSubTitle(
                        "11.00s - 50.00s"
                    )
                }
                // Only OF1 and UF1 are narrowed for this grid type, and no maximum input values
                // are set. The other frequency editors keep whatever limits they already had.
                if (editViewTypeInt == UpcsGridProfileInfoItemType.FrequencyDisturbanceTripType.ordinal) {
                    getFrequencyDisturbanceTripEditBinding().frequencyDisturbanceTripOf1Frequency.setConfigRange(
                        "[{start:61.20,end:66.00}]"
                    )
                    getFrequencyDisturbanceTripEditBinding().frequencyDisturbanceTripOf1Frequency.setConfigSubTitle(
                        "61.20Hz - 66.00Hz"
                    )
                    getFrequencyDisturbanceTripEditBinding().frequencyDisturbanceTripOf1ClearingTime.setConfigRange(
                        "[{start:21.00,end:1000.00}]"
                    )
                    getFrequencyDisturbanceTripEditBinding().frequencyDisturbanceTripOf1ClearingTime.setConfigSubTitle(
                        "21.00s - 1000.00s"
                    )

                    getFrequencyDisturbanceTripEditBinding().frequencyDisturbanceTripUf1Frequency.setConfigRange(
                        "[{start:50.00,end:58.80}]"
                    )
                    getFrequencyDisturbanceTripEditBinding().frequencyDisturbanceTripUf1Frequency.setConfigSubTitle(
                        "50.00Hz - 58.80Hz"
                    )
                    getFrequencyDisturbanceTripEditBinding().frequencyDisturbanceTripUf1ClearingTime.setConfigRange(
                        "[{start:21.00,end:1000.00}]"
                    )
                    getFrequencyDisturbanceTripEditBinding().frequencyDisturbanceTripUf1ClearingTime.setConfigSubTitle(
                        "21.00s - 1000.00s"
                    )
                }
                if (editViewTypeInt == UpcsGridProfileInfoItemType.EnterServiceType.ordinal) {
                    // Here the maximum only allows 105 or 106, with 106 also set as the input cap.
                    getEnterServiceEditBinding().enterServiceVoltageMaximum.setConfigRange("[{start:105,end:106}]")
                    getEnterServiceEditBinding().enterServiceVoltageMaximum.setConfigSubTitle("105% - 106%")
                    getEnterServiceEditBinding().enterServiceVoltageMaximum.setInputMaxValue(106.0f)
                }
                if (editViewTypeInt == UpcsGridProfileInfoItemType.VoltReactiveType.ordinal) {
                    // Same as the other Vref couplings, except that V3's top is fixed at 105
                    // rather than Vref plus 3. With Vref at 105, V3 narrows to the single value
                    // 105.
                    getVoltReactiveEditBinding().voltageReferenceVref.setValueChangedCallback { s ->
                        var vValue = if (s.toString() == "") 0 else s.toString().toDouble().toInt()
                        if (vValue > 105) vValue = 105
                        if (vValue < 95) vValue = 95

                        getVoltReactiveEditBinding().voltVarPointV2Setting.setConfigRange("[{start:${vValue - 3},end:$vValue}]")
                        getVoltReactiveEditBinding().voltVarPointV2Setting.setConfigSubTitle("(p.u. Nameplate Vnom.) ${vValue - 3}% - $vValue%")
                        getVoltReactiveEditBinding().voltVarPointV2Setting.setInputMaxValue(vValue.toFloat())

                        // V3's upper bound and cap stay at 105 whatever Vref is, so V3 can never
                        // exceed the Vref ceiling.
                        getVoltReactiveEditBinding().voltVarPointV3Setting.setConfigRange("[{start:$vValue,end:105}]")
                        getVoltReactiveEditBinding().voltVarPointV3Setting.setConfigSubTitle("(p.u. Nameplate Vnom.) $vValue% - 105%")
                        getVoltReactiveEditBinding().voltVarPointV3Setting.setInputMaxValue(105f)

                        getVoltReactiveEditBinding().voltVarPointV1Setting.setConfigRange("[{start:${vValue - 18},end:${getVoltReactiveEditBinding().voltVarPointV2Setting.originalDataValue.toInt() - 2}}]")
                        getVoltReactiveEditBinding().voltVarPointV1Setting.setConfigSubTitle("(p.u. Nameplate Vnom.) ${vValue - 18}% - ${getVoltReactiveEditBinding().voltVarPointV2Setting.originalDataValue.toInt() - 2}%")
                        getVoltReactiveEditBinding().voltVarPointV1Setting.setInputMaxValue(
                            (getVoltReactiveEditBinding().voltVarPointV2Setting.originalDataValue - 2).toFloat()
                        )

                        getVoltReactiveEditBinding().voltVarPointV4Setting.setConfigRange("[{start:${getVoltReactiveEditBinding().voltVarPointV3Setting.originalDataValue.toInt() + 2},end:${vValue + 18}}]")
                        getVoltReactiveEditBinding().voltVarPointV4Setting.setConfigSubTitle("(p.u. Nameplate Vnom.) ${getVoltReactiveEditBinding().voltVarPointV3Setting.originalDataValue.toInt() + 2}% - ${vValue + 18}%")
                        getVoltReactiveEditBinding().voltVarPointV4Setting.setInputMaxValue(
                            (vValue + 18).toFloat()
                        )
                    }
                    // V1's upper end follows V2 minus 2, and its lower end stays at Vref's held
                    // value minus 18.
                    getVoltReactiveEditBinding().voltVarPointV2Setting.setValueChangedCallback { s ->
                        val vValue =
                            if (s.toString() == "") 0 else s.toString().toDouble().toInt()
                        getVoltReactiveEditBinding().voltVarPointV1Setting.setConfigRange("[{start:${getVoltReactiveEditBinding().voltageReferenceVref.originalDataValue.toInt() - 18},end:${vValue - 2}}]")
                        getVoltReactiveEditBinding().voltVarPointV1Setting.setConfigSubTitle("(p.u. Nameplate Vnom.) ${getVoltReactiveEditBinding().voltageReferenceVref.originalDataValue.toInt() - 18}% - ${vValue - 2}%")
                        getVoltReactiveEditBinding().voltVarPointV1Setting.setInputMaxValue((vValue - 2).toFloat())
                    }
                    // V4's lower end follows V3 plus 2, and its upper end stays at Vref's held
                    // value plus 18.
                    getVoltReactiveEditBinding().voltVarPointV3Setting.setValueChangedCallback { s ->
                        val vValue =
                            if (s.toString() == "") 0 else s.toString().toDouble().toInt()
                        getVoltReactiveEditBinding().voltVarPointV4Setting.setConfigRange("[{start:${vValue + 2},end:${getVoltReactiveEditBinding().voltageReferenceVref.originalDataValue.toInt() + 18}}]")
                        getVoltReactiveEditBinding().voltVarPointV4Setting.setConfigSubTitle("(p.u. Nameplate Vnom.) ${vValue + 2}% - ${getVoltReactiveEditBinding().voltageReferenceVref.originalDataValue.toInt() + 18}%")
                        getVoltReactiveEditBinding().voltVarPointV4Setting.setInputMaxValue(
                            (getVoltReactiveEditBinding().voltageReferenceVref.originalDataValue + 18).toFloat()
                        )
                    }
                }
                if (editViewTypeInt == UpcsGridProfileInfoItemType.ActivePowerReactivePower.ordinal) {
                    // Same P'2 coupling as grid types 0 and 1.
                    getActivePowerReactivePowerEditBinding().wattVarPointPP2Setting.setValueChangedCallback { s ->
                        val pp2Value =
                            if (s.toString() == "" || s.toString() == "-") 0.0f else s.toString()
                                .toDouble().toFloat()
                        var vValue = pp2Value
                        if (vValue > -0.8f) vValue = -0.8f
                        val vValueStr = String.format(Locale.US, "%.1f",vValue - 10f)
                        getActivePowerReactivePowerEditBinding().wattVarPointPP1Setting.setConfigRange("[{start:$vValueStr,end:-0.8}]")
                        getActivePowerReactivePowerEditBinding().wattVarPointPP1Setting.setConfigSubTitle("(p.u. Nameplate P'rated.) $vValueStr% ~ -0.8%")

                        val vValueStr2 = String.format(Locale.US, "%.1f",vValue + 10f)
                        getActivePowerReactivePowerEditBinding().wattVarPointPP3Setting.setConfigRange("[{start:-100,end:$vValueStr2}]")
                        getActivePowerReactivePowerEditBinding().wattVarPointPP3Setting.setConfigSubTitle("(p.u. Nameplate P'rated.) -100% ~ $vValueStr2%")
                    }
                }
            }
            3 -> {
                if (editViewTypeInt == UpcsGridProfileInfoItemType.VoltageDisturbanceTripType.ordinal) {
                    // For this grid type only OV1's clearing time is limited, to 1 to 14 seconds.
                    getVoltageDisturbanceTripEditBinding().voltageDisturbanceTripOv1ClearingTime.setConfigRange(
                        "[{start:1.00,end:14.00}]"
                    )
                    getVoltageDisturbanceTripEditBinding().voltageDisturbanceTripOv1ClearingTime.setConfigSubTitle(
                        "1.00s - 14.00s"
                    )
                    getVoltageDisturbanceTripEditBinding().voltageDisturbanceTripOv1ClearingTime.setInputMaxValue(
                        14.0f
                    )
                }
                if (editViewTypeInt == UpcsGridProfileInfoItemType.FrequencyDisturbanceTripType.ordinal) {
                    // The frequency selector is made visible only for this grid type. Its menu
                    // opens on tap.
                    getFrequencyDisturbanceTripEditBinding().frequencySetting.visibility =
                        View.VISIBLE
                    getFrequencyDisturbanceTripEditBinding().frequencySetting.setOnClickListener {
                        showFrequencyBottomMenu()
                    }
                }
                if (editViewTypeInt == UpcsGridProfileInfoItemType.EnterServiceType.ordinal) {
                    // The voltage maximum is widened to 105 to 115 here, compared with 105 to 106
                    // for grid type 2.
                    getEnterServiceEditBinding().enterServiceVoltageMaximum.setConfigRange("[{start:105,end:115}]")
                    getEnterServiceEditBinding().enterServiceVoltageMaximum.setConfigSubTitle("105% - 115%")
                    getEnterServiceEditBinding().enterServiceVoltageMaximum.setInputMaxValue(
                        115.0f
                    )
                    // The delay subtitle gives a 0 to 650 second window. The range and cap set
                    // below match it.
                    getEnterServiceEditBinding().enterServiceEnterServiceDelay.setConfigSubTitle(
                        "SS: Soft Start Ramp, 0s - 650s"
                    )
                    getEnterServiceEditBinding().enterServiceEnterServiceDelay.setConfigRange("[{start:0,end:650}]")
                    getEnterServiceEditBinding().enterServiceEnterServiceDelay.setInputMaxValue(
                        650.0f
                    )
                }

                if (editViewTypeInt == UpcsGridProfileInfoItemType.OtherSettingsType.ordinal) {
                    // These three rows are made visible only for this grid type. The phase and
                    // voltage rows open their bottom menus on tap.
                    getOtherSettingEditBinding().powerFactor.visibility = View.VISIBLE
                    getOtherSettingEditBinding().phaseSetting.visibility = View.VISIBLE
                    getOtherSettingEditBinding().voltageSetting.visibility = View.VISIBLE
                    getOtherSettingEditBinding().phaseSetting.setOnClickListener {
                        showPhaseBottomMenu()
                    }
                    getOtherSettingEditBinding().voltageSetting.setOnClickListener {
                        showVoltageBottomMenu()
                    }
                }

            }
            4 -> {
                // UV1 and UV2 clearing times get fixed windows here. No maximum input values are
                // set.
                if (editViewTypeInt == UpcsGridProfileInfoItemType.VoltageDisturbanceTripType.ordinal) {
                    getVoltageDisturbanceTripEditBinding().voltageDisturbanceTripUv1ClearingTime.setConfigRange(
                        "[{start:2.00,end:50.00}]"
                    )
                    getVoltageDisturbanceTripEditBinding().voltageDisturbanceTripUv1ClearingTime.setConfigSubTitle(
                        "2.00s - 50.00s"
                    )
                    getVoltageDisturbanceTripEditBinding().voltageDisturbanceTripUv2ClearingTime.setConfigRange(
                        "[{start:0.16,end:21.00}]"
                    )
                    getVoltageDisturbanceTripEditBinding().voltageDisturbanceTripUv2ClearingTime.setConfigSubTitle(
                        "0.16s - 21.00s"
                    )
                }
                // This grid type uses fixed windows for V1 to V4 and registers no value-changed
                // callbacks, so editing Vref or V2/V3 does not move the other points here.
                if (editViewTypeInt == UpcsGridProfileInfoItemType.VoltReactiveType.ordinal) {
                    // V2 is allowed 92 to 105. This window overlaps V1's 77 to 103, so the points
                    // are not kept apart by any fixed gap.
                    getVoltReactiveEditBinding().voltVarPointV2Setting.setConfigRange("[{start:92,end:105}]")
                    getVoltReactiveEditBinding().voltVarPointV2Setting.setConfigSubTitle("(p.u. Nameplate Vnom.) 92% - 105%")
                    getVoltReactiveEditBinding().voltVarPointV2Setting.setInputMaxValue(105.0f)

                    getVoltReactiveEditBinding().voltVarPointV1Setting.setConfigRange("[{start:77,end:103}]")
                    getVoltReactiveEditBinding().voltVarPointV1Setting.setConfigSubTitle("(p.u. Nameplate Vnom.) 77% - 103%")
                    getVoltReactiveEditBinding().voltVarPointV1Setting.setInputMaxValue(103.0f)

                    getVoltReactiveEditBinding().voltVarPointV3Setting.setConfigRange("[{start:95,end:108}]")
                    getVoltReactiveEditBinding().voltVarPointV3Setting.setConfigSubTitle("(p.u. Nameplate Vnom.) 95% - 108%")
                    getVoltReactiveEditBinding().voltVarPointV3Setting.setInputMaxValue(108.0f)

                    // V4 reaches up to 123, above the Vref plus 18 limit used by the coupled grid
                    // types.
                    getVoltReactiveEditBinding().voltVarPointV4Setting.setConfigRange("[{start:97,end:123}]")
                    getVoltReactiveEditBinding().voltVarPointV4Setting.setConfigSubTitle("(p.u. Nameplate Vnom.) 97% - 123%")
                    getVoltReactiveEditBinding().voltVarPointV4Setting.setInputMaxValue(123.0f)

                }
                if (editViewTypeInt == UpcsGridProfileInfoItemType.EnterServiceType.ordinal) {
                    getEnterServiceEditBinding().enterServiceVoltageMaximum.setConfigRange("[{start:105,end:115}]")
                    getEnterServiceEditBinding().enterServiceVoltageMaximum.setConfigSubTitle("105% - 115%")
                    getEnterServiceEditBinding().enterServiceVoltageMaximum.setInputMaxValue(
                        115.0f
                    )
                }
                if (editViewTypeInt == UpcsGridProfileInfoItemType.VoltageActivePowerType.ordinal) {
                    // Only V2 of the volt-watt curve is limited here, to 106 to 110.
                    getVoltageActivePowerEditBinding().voltWattPointV2Setting.setConfigRange("[{start:106,end:110}]")
                    getVoltageActivePowerEditBinding().voltWattPointV2Setting.setConfigSubTitle("(p.u. Nameplate Vnom.) 106% - 110%")
                    getVoltageActivePowerEditBinding().voltWattPointV2Setting.setInputMaxValue(110.0f)
                }
                if (editViewTypeInt == UpcsGridProfileInfoItemType.ActivePowerReactivePower.ordinal) {
                    // P'1 gets a fixed lower bound of -70.0 here instead of one that follows P'2,
                    // because no P'2 callback is registered for this grid type.
                    getActivePowerReactivePowerEditBinding().wattVarPointPP1Setting.setConfigRange("[{start:-70.0,end:-0.8}]")
                    getActivePowerReactivePowerEditBinding().wattVarPointPP1Setting.setConfigSubTitle("(p.u. Nameplate P'rated.) -70.0% ~ -0.8%")
                }
                // This runs after the block above for the same item type. The first sets P'1's
                // range and this one sets the row titles, so the two together make up the full
                // setup for this grid type.
                if (editViewTypeInt == UpcsGridProfileInfoItemType.ActivePowerReactivePower.ordinal) {
                    // The titles mark the P and Q points as generation and the primed P' and Q'
                    // points as load.
                    getActivePowerReactivePowerEditBinding().wattVarPointP3Setting.setConfitTitle("Q(P) Curve Point P3(Gen)")
                    getActivePowerReactivePowerEditBinding().wattVarPointP2Setting.setConfitTitle("Q(P) Curve Point P2(Gen)")
                    getActivePowerReactivePowerEditBinding().wattVarPointP1Setting.setConfitTitle("Q(P) Curve Point P1(Gen)")

                    getActivePowerReactivePowerEditBinding().wattVarPointPP1Setting.setConfitTitle("Q(P) Curve Point P'1(Load)")
                    getActivePowerReactivePowerEditBinding().wattVarPointPP2Setting.setConfitTitle("Q(P) Curve Point P'2(Load)")
                    getActivePowerReactivePowerEditBinding().wattVarPointPP3Setting.setConfitTitle("Q(P) Curve Point P'3(Load)")

                    getActivePowerReactivePowerEditBinding().wattVarPointQ3Setting.setConfitTitle("Q(P) Curve Point Q3(Gen)")
                    getActivePowerReactivePowerEditBinding().wattVarPointQ2Setting.setConfitTitle("Q(P) Curve Point Q2(Gen)")
                    getActivePowerReactivePowerEditBinding().wattVarPointQ1Setting.setConfitTitle("Q(P) Curve Point Q1(Gen)")

                    getActivePowerReactivePowerEditBinding().wattVarPointQQ3Setting.setConfitTitle("Q(P) Curve Point Q'3(Load)")
                    getActivePowerReactivePowerEditBinding().wattVarPointQQ2Setting.setConfitTitle("Q(P) Curve Point Q'2(Load)")
                    getActivePowerReactivePowerEditBinding().wattVarPointQQ1Setting.setConfitTitle("Q(P) Curve Point Q'1(Load)")

                }
            }
        }
    }

}
