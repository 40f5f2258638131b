/*
 * Holds one grid profile's protection, reconnect and power-factor settings as mutable integers.
 * updateConfig merges incoming string-keyed maps into those fields, and the getters turn them back
 * into freshly built maps under the same keys. The "72" register map and the EMS map's
 * "PowerFactorSet" entry are the only inputs read. The default getters return fixed values that
 * equal the constructor defaults, so they describe a newly constructed instance.
 */
package com.dortevia.application.data

import java.io.Serializable

/**
 * The constructor defaults are the values updateConfig falls back to when a present key maps to
 * null. The enable flags, volt-var, frequency-watt, volt-watt, phase, voltage and frequency fields
 * are not read or written by any method here, so they change only through the constructor, copy or
 * direct assignment.
 */
data class GridProfileIEEESaStandardConfigData(
    override var voltageRideThroughHv1Time: Int = 1,
    override var voltageRideThroughLv1Time: Int = 2,
    override var voltageRideThroughLv2Time: Int = 1,
    override var frequencySettingHf2Frequency: Int = 6200,
    var frequencySettingHf2Time: Int = 160,
    override var frequencySettingHf1Frequency: Int = 6050,
    override var frequencySettingHf1Time: Int = 2,
    override var frequencySettingLf1Frequency: Int = 5950,
    override var frequencySettingLf1Time: Int = 2,
    override var frequencySettingLf2Frequency: Int = 5700,
    var frequencySettingLf2Time: Int = 160,
    override var reconnectVoltageAndFrequencyHighVoltage: Int = 1270,
    override var isLandDetectionValue: Int = 0,
    override var powerFactorValue: Int = 100,
    override var reconnectTimeValue: Int = 300,
    override var normalRampRateValue: Int = 1,
    override var reconnectRampRateValue: Int = 100,
    override var voltageRideThroughEnable: Int = 0,
    override var frequencyRideThroughEnable: Int = 0,
    override var voltVarEnable: Int = 0,
    override var voltVarVQ1Voltage: Int = 0,
    override var voltVarVQ1Time: Int = 0,
    override var voltVarVQ2Voltage: Int = 0,
    override var voltVarVQ2Time: Int = 0,
    override var voltVarVQ3Voltage: Int = 0,
    override var voltVarVQ3Time: Int = 0,
    override var voltVarVQ4Voltage: Int = 0,
    override var voltVarVQ4Time: Int = 0,
    override var frequencyWattEnable: Int = 0,
    override var frequencyWattReductionStart: Int = 0,
    override var frequencyWattReductionStop: Int = 0,
    override var voltWattEnable: Int = 0,
    override var voltWattReductionStart: Int = 0,
    override var voltWattReductionStop: Int = 0,
    override var phase: Int = 1,
    override var voltage: Int = 12000,
    override var frequency: Int =6000
) : Serializable, GridProfileSaStandardConfigDataInterface {
    // Each field changes only when its key is present. A present key with a null value resets the
    // field to its constructor default, and an absent key or a null map leaves the field
    // untouched. config_73 is never read. Example: config_72 = {"18": 6100, "22": null} sets
    // frequencySettingHf2Frequency to 6100, resets frequencySettingHf2Time to 160 and keeps every
    // other field.
    override fun updateConfig(config_72: Map<String, Int>?, config_73: Map<String, Int>?, configEms: Map<String, Int>?) {
        val defaultPowerFactor = 1
        // A "PowerFactorSet" entry whose value is null sets powerFactorValue to 1, not to the
        // constructor's 100.
        if (configEms?.containsKey("PowerFactorSet") == true) {
            powerFactorValue = configEms["PowerFactorSet"] ?: defaultPowerFactor
        }
        if (config_72?.containsKey("10") == true) {
            voltageRideThroughHv1Time = config_72["10"] ?: 1
        }
        if (config_72?.containsKey("11") == true) {
            voltageRideThroughLv1Time = config_72["11"] ?: 2
        }
        if (config_72?.containsKey("12") == true) {
            voltageRideThroughLv2Time = config_72["12"] ?: 1
        }
        if (config_72?.containsKey("79") == true) {
            reconnectVoltageAndFrequencyHighVoltage = config_72["79"] ?: 1270
        }
        // The HF2 and LF2 time fields are not interface overrides, but they are still merged here
        // and emitted by full72Config.
        if (config_72?.containsKey("18") == true) {
            frequencySettingHf2Frequency = config_72["18"] ?: 6200
        }
        if (config_72?.containsKey("22") == true) {
            frequencySettingHf2Time = config_72["22"] ?: 160
        }
        if (config_72?.containsKey("17") == true) {
            frequencySettingHf1Frequency = config_72["17"] ?: 6050
        }
        if (config_72?.containsKey("21") == true) {
            frequencySettingHf1Time = config_72["21"] ?: 2
        }
        if (config_72?.containsKey("20") == true) {
            frequencySettingLf2Frequency = config_72["20"] ?: 5700
        }
        if (config_72?.containsKey("24") == true) {
            frequencySettingLf2Time = config_72["24"] ?: 160
        }
        if (config_72?.containsKey("19") == true) {
            frequencySettingLf1Frequency = config_72["19"] ?: 5950
        }
        if (config_72?.containsKey("23") == true) {
            frequencySettingLf1Time = config_72["23"] ?: 2
        }
        if (config_72?.containsKey("27") == true) {
            isLandDetectionValue = config_72["27"] ?: 0
        }
        if (config_72?.containsKey("80") == true) {
            reconnectTimeValue = config_72["80"] ?: 300
        }
        if (config_72?.containsKey("30") == true) {
            normalRampRateValue = config_72["30"] ?: 1
        }
        if (config_72?.containsKey("31") == true) {
            reconnectRampRateValue = config_72["31"] ?: 100
        }
    }

    // Builds a new map on every access, so callers can mutate it without affecting this object.
    // The sixteen field-backed keys round-trip with updateConfig. "13", "16", "32" and "26" are
    // constants and are not taken from the voltage or frequency fields.
    override val full72Config: MutableMap<String, Int> get() {
        return mutableMapOf(
            "10" to voltageRideThroughHv1Time,
            "11" to voltageRideThroughLv1Time,
            "12" to voltageRideThroughLv2Time,
            "79" to reconnectVoltageAndFrequencyHighVoltage,
            "18" to frequencySettingHf2Frequency,
            "22" to frequencySettingHf2Time,
            "17" to frequencySettingHf1Frequency,
            "21" to frequencySettingHf1Time,
            "20" to frequencySettingLf2Frequency,
            "24" to frequencySettingLf2Time,
            "19" to frequencySettingLf1Frequency,
            "23" to frequencySettingLf1Time,
            "27" to isLandDetectionValue,
            "80" to reconnectTimeValue,
            "30" to normalRampRateValue,
            "31" to reconnectRampRateValue,
            "13" to 12000,
            "16" to 6000,
            "32" to 0,
            "26" to 0,
        )
    }

    // Uses the same values as the constructor defaults for the sixteen field-backed keys. Unlike
    // full72Config, it has no "13" or "16" entry.
    override val fullDefault72Config: Map<String, Int> get() {
        return mutableMapOf(
            "10" to 1,
            "11" to 2,
            "12" to 1,
            "79" to 1270,
            "18" to 6200,
            "22" to 160,
            "17" to 6050,
            "21" to 2,
            "20" to 5700,
            "24" to 160,
            "19" to 5950,
            "23" to 2,
            "27" to 0,
            "80" to 300,
            "30" to 1,
            "31" to 100,
            "32" to 0,
            "26" to 0,
        )
    }

    // The value 100 equals the constructor default of powerFactorValue.
    override val fullDefaultEmsConfig: Map<String, Int> get() {
        return mutableMapOf(
            "PowerFactorSet" to 100,
        )
    }

    // Constant and independent of every field, which matches updateConfig ignoring config_73.
    override val full73Config: MutableMap<String, Int> get() {
        return mutableMapOf(
            "55" to 1,
        )
    }

    // Only "PowerFactorSet" reflects state and round-trips through updateConfig. "GridType" is
    // always 0.
    override val emsConfig: MutableMap<String, Int> get() {
        return mutableMapOf(
            "PowerFactorSet" to powerFactorValue,
            "GridType" to 0,
        )
    }
}
