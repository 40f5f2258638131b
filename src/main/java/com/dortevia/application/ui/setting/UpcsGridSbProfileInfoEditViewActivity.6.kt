package com.dortevia.application.ui.setting

import com.dortevia.application.BaseActivity
import java.util.Locale

class UpcsGridSbProfileInfoEditViewActivity : BaseActivity() {
    /**
     * One map per phase index, keyed by the label shown in the voltage selector, with the raw
     * value of parameter 13 as the map value.
     */
    private val voltageList: ArrayList<Map<String, Int>>
    /**
     * Index 0 is a placeholder. The indices of the other entries match the raw phase value of
     * parameter 55.
     */
    private val tempModeList =
        arrayListOf("Unknown", "Split Phase 2L1N", "Three Phase 2L1N", "Single Phase 1L1N")

    /**
     * Holds the ordinal of the UpcsGridProfileInfoItemType whose editor is shown.
     */
    private var editViewTypeInt: Int = 0
    /**
     * The value 3 enables updating the 50Hz/60Hz selector.
     */
    private var currentGridType: Int = 0

    // Fills the views of the current edit type from the fetched parameter maps.
    // Parameter "32" is a bit field holding the enable flags of the different functions.
    fun setValueWithParams(
        params_72: Map<String, Int>,
        params_73: Map<String, Int>,
        params_ems: Map<String, Int>,
    ) {
        // Only the block whose type matches editViewTypeInt fills its views. The other screens'
        // bindings are not touched.
        if (editViewTypeInt == UpcsGridProfileInfoItemType.FrequencyDisturbanceTripType.ordinal) {
            // Each value is written only when its key exists and its value is non-null. Absent
            // keys leave the corresponding view untouched.
            if (params_72.containsKey("18")) {
                // Values scaled by 0.01 are shown with two decimals. For example, 6150 shows
                // "61.50". Locale.US keeps the decimal point a dot whatever the device language.
                params_72["18"]?.let { getFrequencyDisturbanceTripEditBinding().frequencyDisturbanceTripOf2Frequency.setRightValue(String.format(Locale.US, "%.2f", it * 0.01)) }
            }
            if (params_72.containsKey("102")) {
                params_72["102"]?.let { getFrequencyDisturbanceTripEditBinding().frequencyDisturbanceTripOf2ClearingTime.setRightValue(String.format(Locale.US, "%.2f", it * 0.01)) }
            }
            if (params_72.containsKey("17")) {
                params_72["17"]?.let { getFrequencyDisturbanceTripEditBinding().frequencyDisturbanceTripOf1Frequency.setRightValue(String.format(Locale.US, "%.2f", it * 0.01)) }
            }
            if (params_72.containsKey("101")) {
                params_72["101"]?.let { getFrequencyDisturbanceTripEditBinding().frequencyDisturbanceTripOf1ClearingTime.setRightValue(String.format(Locale.US, "%.2f", it * 0.01)) }
            }
            if (params_72.containsKey("19")) {
                params_72["19"]?.let { getFrequencyDisturbanceTripEditBinding().frequencyDisturbanceTripUf1Frequency.setRightValue(String.format(Locale.US, "%.2f", it * 0.01)) }
            }
            if (params_72.containsKey("103")) {
                params_72["103"]?.let { getFrequencyDisturbanceTripEditBinding().frequencyDisturbanceTripUf1ClearingTime.setRightValue(String.format(Locale.US, "%.2f", it * 0.01)) }
            }
            if (params_72.containsKey("20")) {
                params_72["20"]?.let { getFrequencyDisturbanceTripEditBinding().frequencyDisturbanceTripUf2Frequency.setRightValue(String.format(Locale.US, "%.2f", it * 0.01)) }
            }
            if (params_72.containsKey("104")) {
                params_72["104"]?.let { getFrequencyDisturbanceTripEditBinding().frequencyDisturbanceTripUf2ClearingTime.setRightValue(String.format(Locale.US, "%.2f", it * 0.01)) }
            }
            if (params_72.containsKey("16")) {
                params_72["16"]?.let {
                    // The 50Hz/60Hz selector is only updated for grid type 3; for other grid types
                    // it is left as it is. Only the raw value 5000 counts as 50Hz; every other
                    // value is treated as 60Hz. The flag passed to updateFrequencySettings is 1
                    // for 50Hz and 0 for 60Hz.
                    if (currentGridType == 3) {
                        if (it == 5000) {
                            getFrequencyDisturbanceTripEditBinding().frequencySetting.setValue("50Hz")
                            updateFrequencySettings(1)
                        } else {
                            getFrequencyDisturbanceTripEditBinding().frequencySetting.setValue("60Hz")
                            updateFrequencySettings(0)
                        }
                    }
                }
            }
        }

        if (editViewTypeInt == UpcsGridProfileInfoItemType.VoltageDisturbanceTripType.ordinal) {
            if (params_72.containsKey("78")) {
                // Voltage trip levels are shown as raw integers without scaling, while their
                // clearing times use the 0.01 scale.
                params_72["78"]?.let { getVoltageDisturbanceTripEditBinding().voltageDisturbanceTripOv1Voltage.setRightValue(String.format(Locale.US, "%d", it)) }
            }
            if (params_72.containsKey("10")) {
                params_72["10"]?.let { getVoltageDisturbanceTripEditBinding().voltageDisturbanceTripOv1ClearingTime.setRightValue(String.format(Locale.US, "%.2f", it * 0.01)) }
            }
            if (params_72.containsKey("81")) {
                params_72["81"]?.let { getVoltageDisturbanceTripEditBinding().voltageDisturbanceTripUv1Voltage.setRightValue(String.format(Locale.US, "%d", it)) }
            }
            if (params_72.containsKey("11")) {
                params_72["11"]?.let { getVoltageDisturbanceTripEditBinding().voltageDisturbanceTripUv1ClearingTime.setRightValue(String.format(Locale.US, "%.2f", it * 0.01)) }
            }
            if (params_72.containsKey("82")) {
                params_72["82"]?.let { getVoltageDisturbanceTripEditBinding().voltageDisturbanceTripUv2Voltage.setRightValue(String.format(Locale.US, "%d", it)) }
            }
            if (params_72.containsKey("12")) {
                params_72["12"]?.let { getVoltageDisturbanceTripEditBinding().voltageDisturbanceTripUv2ClearingTime.setRightValue(String.format(Locale.US, "%.2f", it * 0.01)) }
            }
        }

        if (editViewTypeInt == UpcsGridProfileInfoItemType.FrequencyRideThroughType.ordinal) {
            if (params_72.containsKey("32")) {
                // Parameter 32 packs one enable flag per function, and each screen reads its own
                // bit. Bit 0 is frequency ride-through, 1 volt-var, 2 frequency-watt, 3 volt-watt,
                // 4 permit service, 5 watt-var, 6 constant reactive power, 7 autonomous Vref and 8
                // constant power factor. For example, 0x0112 turns on bits 1, 4 and 8.
                params_72["32"]?.let { getFrequencyRideThroughEditBinding().highLowFrequencyRideThroughEnable.setClickSwitch((it and 0x0001) == 1) }
            }
        }

        if (editViewTypeInt == UpcsGridProfileInfoItemType.VoltageRideThroughType.ordinal) {
            if (params_72.containsKey("26")) {
                // Unlike the bit field, parameter 26 is compared as a whole value. Only exactly 1
                // turns the switch on, and any other number turns it off.
                params_72["26"]?.let { getVoltageRideThroughEditBinding().highLowVoltageRideThroughEnable.setClickSwitch(it == 1) }
            }
        }

        if (editViewTypeInt == UpcsGridProfileInfoItemType.ConstantPowerFactorType.ordinal) {
            if (params_72.containsKey("32")) {
                params_72["32"]?.let { getConstantPowerFactorEditBinding().highLowFrequencyRideThroughEnable.setClickSwitch(((it shr 8) and 0x0001) == 1) }
            }
            if (params_ems.containsKey("PowerFactorSet")) {
                // The power factor comes from the ems map, not from parameter 72. For example, 98
                // shows "0.98".
                params_ems["PowerFactorSet"]?.let { getConstantPowerFactorEditBinding().constantPowerFactorSetting.setRightValue(String.format(Locale.US, "%.2f", it * 0.01)) }
            }
        }

        if (editViewTypeInt == UpcsGridProfileInfoItemType.ConstantReactivePowerType.ordinal) {
            if (params_72.containsKey("32")) {
                params_72["32"]?.let { getConstantReactiveEditBinding().constantReactivePowerEnable.setClickSwitch(((it shr 6) and 0x0001) == 1) }
            }
            if (params_72.containsKey("99")) {
                // Raw 6250 corresponds to 100 on screen. For example, 3125 shows "50", with no
                // decimals.
                params_72["99"]?.let { getConstantReactiveEditBinding().constantReactivePowerSetting.setRightValue(String.format(Locale.US, "%.0f", (it * 100.0) / 6250)) }
            }
        }

        if (editViewTypeInt == UpcsGridProfileInfoItemType.VoltReactiveType.ordinal) {
            if (params_72.containsKey("32")) {
                params_72["32"]?.let {
                    getVoltReactiveEditBinding().voltageReactivePowerModeEnable.setClickSwitch(((it shr 1) and 0x0001) == 1)
                    getVoltReactiveEditBinding().autonomousVRefAdjustmentModeEnable.setClickSwitch(((it shr 7) and 0x0001) == 1)
                }
            }
            if (params_72.containsKey("106")) {
                params_72["106"]?.let { getVoltReactiveEditBinding().voltageReferenceVref.setRightValue(String.format(Locale.US, "%d", it)) }
            }
            if (params_72.containsKey("35")) {
                // Voltage points are raw values divided by 120 and rounded to whole numbers. For
                // example, 12000 shows "100" and 12060 shows "101".
                params_72["35"]?.let { getVoltReactiveEditBinding().voltVarPointV2Setting.setRightValue(String.format(Locale.US, "%.0f", it.toDouble() / 120)) }
            }
            if (params_72.containsKey("36")) {
                // Reactive power points use 12500 as 100. For example, 6250 shows "50".
                params_72["36"]?.let { getVoltReactiveEditBinding().voltVarPointQ2Setting.setRightValue(String.format(Locale.US, "%.0f", it.toDouble() * 100 / 12500)) }
            }
            if (params_72.containsKey("37")) {
                params_72["37"]?.let { getVoltReactiveEditBinding().voltVarPointV3Setting.setRightValue(String.format(Locale.US, "%.0f", it.toDouble() / 120)) }
            }
            if (params_72.containsKey("38")) {
                params_72["38"]?.let { getVoltReactiveEditBinding().voltVarPointQ3Setting.setRightValue(String.format(Locale.US, "%.0f", (it * 100.0) / 12500)) }
            }
            if (params_72.containsKey("33")) {
                params_72["33"]?.let { getVoltReactiveEditBinding().voltVarPointV1Setting.setRightValue(String.format(Locale.US, "%.0f", it.toDouble() / 120)) }
            }
            if (params_72.containsKey("34")) {
                params_72["34"]?.let { getVoltReactiveEditBinding().voltVarPointQ1Setting.setRightValue(String.format(Locale.US, "%.0f", (it * 100.0) / 12500)) }
            }
            if (params_72.containsKey("39")) {
                params_72["39"]?.let { getVoltReactiveEditBinding().voltVarPointV4Setting.setRightValue(String.format(Locale.US, "%.0f", it.toDouble() / 120)) }
            }
            if (params_72.containsKey("40")) {
                params_72["40"]?.let { getVoltReactiveEditBinding().voltVarPointQ4Setting.setRightValue(String.format(Locale.US, "%.0f", (it * 100.0) / 12500)) }
            }
            if (params_72.containsKey("109")) {
                params_72["109"]?.let { getVoltReactiveEditBinding().voltVarOpenLoopResponseTime.setRightValue(String.format(Locale.US, "%d", it)) }
            }
            if (params_72.containsKey("107")) {
                params_72["107"]?.let { getVoltReactiveEditBinding().voltVarAdjustmentRangeForVRefTimeConstant.setRightValue(String.format(Locale.US, "%d", it)) }
            }
        }

        if (editViewTypeInt == UpcsGridProfileInfoItemType.EnterServiceType.ordinal) {
            if (params_72.containsKey("16")) {
                // The enter-service frequency limits follow the nominal frequency. 5000 selects
                // the 49.00-51.00Hz band, and any other value, including a missing one, selects
                // the 59.00-61.00Hz band. Each band keeps a 0.10Hz gap on both sides of the
                // nominal value. The range, subtitle and maximum are written here, before the
                // values from 84 and 85 are displayed.
                if (params_72["16"] == 5000) {
                    getEnterServiceEditBinding().enterServiceFrequencyMinimum.setConfigRange("[{start:49.00,end:49.90}]")
                    getEnterServiceEditBinding().enterServiceFrequencyMinimum.setConfigSubTitle("49.00Hz - 49.90Hz")
                    getEnterServiceEditBinding().enterServiceFrequencyMinimum.setInputMaxValue(49.9f)
                    getEnterServiceEditBinding().enterServiceFrequencyMaximum.setConfigRange("[{start:50.10,end:51.00}]")
                    getEnterServiceEditBinding().enterServiceFrequencyMaximum.setConfigSubTitle("50.10Hz - 51.00Hz")
                    getEnterServiceEditBinding().enterServiceFrequencyMaximum.setInputMaxValue(51.0f)
                } else {
                    getEnterServiceEditBinding().enterServiceFrequencyMinimum.setConfigRange("[{start:59.00,end:59.90}]")
                    getEnterServiceEditBinding().enterServiceFrequencyMinimum.setConfigSubTitle("59.00Hz - 59.90Hz")
                    getEnterServiceEditBinding().enterServiceFrequencyMinimum.setInputMaxValue(59.9f)
                    getEnterServiceEditBinding().enterServiceFrequencyMaximum.setConfigRange("[{start:60.10,end:61.00}]")
                    getEnterServiceEditBinding().enterServiceFrequencyMaximum.setConfigSubTitle("60.10Hz - 61.00Hz")
                    getEnterServiceEditBinding().enterServiceFrequencyMaximum.setInputMaxValue(61.0f)
                }
            }
            if (params_72.containsKey("32")) {
                params_72["32"]?.let { getEnterServiceEditBinding().enterServicePermitService.setClickSwitch(((it shr 4) and 0x0001) == 1) }
            }
            if (params_72.containsKey("84")) {
                params_72["84"]?.let { getEnterServiceEditBinding().enterServiceFrequencyMinimum.setRightValue(String.format(Locale.US, "%.2f", it * 0.01)) }
            }
            if (params_72.containsKey("85")) {
                params_72["85"]?.let { getEnterServiceEditBinding().enterServiceFrequencyMaximum.setRightValue(String.format(Locale.US, "%.2f", it * 0.01)) }
            }
            if (params_72.containsKey("83")) {
                // The minimum voltage uses a 0.1 scale, so 1058 shows "105.8". The maximum voltage
                // from parameter 79 is shown unscaled.
                params_72["83"]?.let { getEnterServiceEditBinding().enterServiceVoltageMinimum.setRightValue(String.format(Locale.US, "%.1f", it * 0.1)) }
            }
            if (params_72.containsKey("79")) {
                params_72["79"]?.let { getEnterServiceEditBinding().enterServiceVoltageMaximum.setRightValue(String.format(Locale.US, "%d", it)) }
            }
            if (params_72.containsKey("80")) {
                params_72["80"]?.let { getEnterServiceEditBinding().enterServiceEnterServiceDelay.setRightValue(String.format(Locale.US, "%d", it)) }
            }
            if (params_72.containsKey("72")) {
                params_72["72"]?.let { getEnterServiceEditBinding().enterServiceRandomizedDelay.setRightValue(String.format(Locale.US, "%d", it)) }
            }
            if (params_72.containsKey("105")) {
                params_72["105"]?.let { getEnterServiceEditBinding().enterServiceRampTime.setRightValue(String.format(Locale.US, "%.1f", it * 0.1)) }
            }
        }

        if (editViewTypeInt == UpcsGridProfileInfoItemType.NormalRampRateType.ordinal) {
            if (params_72.containsKey("126")) {
                params_72["126"]?.let { getNormalRampRateEditBinding().normalRampRate.setRightValue(String.format(Locale.US, "%.1f", it * 0.1)) }
            }
        }

        if (editViewTypeInt == UpcsGridProfileInfoItemType.FrequencyDroopType.ordinal) {
            if (params_72.containsKey("32")) {
                params_72["32"]?.let { getFrequencyDroopEditBinding().frequencyWattEnable.setClickSwitch(((it shr 2) and 0x0001) == 1) }
            }
            if (params_72.containsKey("113")) {
                // Deadbands use a 0.001 scale with three decimals. For example, 36 shows "0.036".
                params_72["113"]?.let { getFrequencyDroopEditBinding().dbOF.setRightValue(String.format(Locale.US, "%.3f", it * 0.001)) }
            }
            if (params_72.containsKey("114")) {
                params_72["114"]?.let { getFrequencyDroopEditBinding().dbUF.setRightValue(String.format(Locale.US, "%.3f", it * 0.001)) }
            }
            if (params_72.containsKey("115")) {
                params_72["115"]?.let { getFrequencyDroopEditBinding().kOF.setRightValue(String.format(Locale.US, "%.2f", it * 0.01)) }
            }
            if (params_72.containsKey("116")) {
                params_72["116"]?.let { getFrequencyDroopEditBinding().kUF.setRightValue(String.format(Locale.US, "%.2f", it * 0.01)) }
            }
            if (params_72.containsKey("108")) {
                // A 0.1 scale applies here, so 25 shows "2.5".
                params_72["108"]?.let { getFrequencyDroopEditBinding().openLoopResponseTime.setRightValue(String.format(Locale.US, "%.1f", it * 0.1)) }
            }
        }

        if (editViewTypeInt == UpcsGridProfileInfoItemType.VoltageActivePowerType.ordinal) {
            if (params_72.containsKey("32")) {
                params_72["32"]?.let { getVoltageActivePowerEditBinding().voltWattEnable.setClickSwitch(((it shr 3) and 0x0001) == 1) }
            }
            if (params_72.containsKey("43")) {
                params_72["43"]?.let { getVoltageActivePowerEditBinding().voltWattPointV1Setting.setRightValue(String.format(Locale.US, "%.0f", it.toDouble() / 120)) }
            }
            if (params_72.containsKey("44")) {
                params_72["44"]?.let { getVoltageActivePowerEditBinding().voltWattPointV2Setting.setRightValue(String.format(Locale.US, "%.0f", it.toDouble() / 120)) }
            }
            if (params_72.containsKey("86")) {
                // Raw 12500 shows "100.0", so each unit is 0.008 on screen.
                params_72["86"]?.let { getVoltageActivePowerEditBinding().voltWattPointP2P2Setting.setRightValue(String.format(Locale.US, "%.1f", it.toDouble() / 125)) }
            }
            if (params_72.containsKey("110")) {
                params_72["110"]?.let { getVoltageActivePowerEditBinding().openLoopResponseTime.setRightValue(String.format(Locale.US, "%.1f", it * 0.1)) }
            }
        }

        if (editViewTypeInt == UpcsGridProfileInfoItemType.ActivePowerReactivePower.ordinal) {
            if (params_72.containsKey("32")) {
                params_72["32"]?.let { getActivePowerReactivePowerEditBinding().wattVarModeEnable.setClickSwitch(((it shr 5) and 0x0001) == 1) }
            }
            if (params_72.containsKey("89")) {
                // The P points of watt-var show one decimal, while the Q points below use the same
                // scale with no decimals. For example, 6300 shows "50.4" here but "50" as a Q
                // value.
                params_72["89"]?.let { getActivePowerReactivePowerEditBinding().wattVarPointP3Setting.setRightValue(String.format(Locale.US, "%.1f", it.toDouble() * 100 / 12500)) }
            }
            if (params_72.containsKey("88")) {
                params_72["88"]?.let { getActivePowerReactivePowerEditBinding().wattVarPointP2Setting.setRightValue(String.format(Locale.US, "%.1f", it.toDouble() * 100 / 12500)) }
            }
            if (params_72.containsKey("87")) {
                params_72["87"]?.let { getActivePowerReactivePowerEditBinding().wattVarPointP1Setting.setRightValue(String.format(Locale.US, "%.1f", it.toDouble() * 100 / 12500)) }
            }
            if (params_72.containsKey("93")) {
                params_72["93"]?.let { getActivePowerReactivePowerEditBinding().wattVarPointPP1Setting.setRightValue(String.format(Locale.US, "%.1f", it.toDouble() * 100 / 12500)) }
            }
            if (params_72.containsKey("94")) {
                params_72["94"]?.let { getActivePowerReactivePowerEditBinding().wattVarPointPP2Setting.setRightValue(String.format(Locale.US, "%.1f", it.toDouble() * 100 / 12500)) }
            }
            if (params_72.containsKey("95")) {
                params_72["95"]?.let { getActivePowerReactivePowerEditBinding().wattVarPointPP3Setting.setRightValue(String.format(Locale.US, "%.1f", it.toDouble() * 100 / 12500)) }
            }
            if (params_72.containsKey("92")) {
                params_72["92"]?.let { getActivePowerReactivePowerEditBinding().wattVarPointQ3Setting.setRightValue(String.format(Locale.US, "%.0f", it.toDouble() * 100 / 12500)) }
            }
            if (params_72.containsKey("91")) {
                params_72["91"]?.let { getActivePowerReactivePowerEditBinding().wattVarPointQ2Setting.setRightValue(String.format(Locale.US, "%.0f", it.toDouble() * 100 / 12500)) }
            }
            if (params_72.containsKey("90")) {
                params_72["90"]?.let { getActivePowerReactivePowerEditBinding().wattVarPointQ1Setting.setRightValue(String.format(Locale.US, "%.0f", it.toDouble() * 100 / 12500)) }
            }
            if (params_72.containsKey("96")) {
                params_72["96"]?.let { getActivePowerReactivePowerEditBinding().wattVarPointQQ1Setting.setRightValue(String.format(Locale.US, "%.0f", it.toDouble() * 100 / 12500)) }
            }
            if (params_72.containsKey("97")) {
                params_72["97"]?.let { getActivePowerReactivePowerEditBinding().wattVarPointQQ2Setting.setRightValue(String.format(Locale.US, "%.0f", it.toDouble() * 100 / 12500)) }
            }
            if (params_72.containsKey("98")) {
                params_72["98"]?.let { getActivePowerReactivePowerEditBinding().wattVarPointQQ3Setting.setRightValue(String.format(Locale.US, "%.0f", it.toDouble() * 100 / 12500)) }
            }
        }

        if (editViewTypeInt == UpcsGridProfileInfoItemType.OtherSettingsType.ordinal) {
            if (params_72.containsKey("27")) {
                // Island detection is on only when parameter 27 is exactly 1.
                params_72["27"]?.let { getOtherSettingEditBinding().islandDetectionEnable.setClickSwitch(it == 1) }
            }
            // The phase index defaults to 1 and is used to pick the voltage map below. Any phase
            // value outside 1..3 is also reset to 1, so a missing or unexpected phase still
            // selects the first real phase entry.
            var index = 1
            if (params_73.containsKey("55")) {
                // The value goes through its string form and a double before becoming an int, so a
                // stored value such as 2 or 2.0 yields index 2.
                index = params_73["55"].toString().toDouble().toInt()
                // Entry 0 ("Unknown") is never displayed. Indices 1..3 map to the three named
                // phase modes.
                if (index >= 1 && index < 4)
                    getOtherSettingEditBinding().phaseSetting.setValue(tempModeList[index])
                else
                    index = 1
            }
            if (params_ems.containsKey("PowerFactorSet")) {
                // The power factor is read through its string form, then scaled by 0.01. For
                // example, 95 shows "0.95".
                params_ems["PowerFactorSet"]?.let { getOtherSettingEditBinding().powerFactor.setRightValue(String.format(Locale.US, "%.2f", it.toString().toDouble() * 0.01)) }
            }

            if (params_72.containsKey("13")) {
                val newVoltageValue = params_72["13"].toString().toDouble().toInt()
                // Parameter 13 is looked up among the values of the voltage map chosen by the
                // phase index. The first entry with an equal value gives the label shown. If no
                // value matches, the voltage view keeps its previous text.
                val mMap = voltageList[index]
                for ((key, value) in mMap) {
                    if (value == newVoltageValue) {
                        getOtherSettingEditBinding().voltageSetting.setValue(key)
                        break
                    }
                }
            }
        }
    }
}
