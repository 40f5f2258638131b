/*
 * Holds one grid profile's settings as mutable integer fields, each with its own default, and
 * converts them to and from string-keyed integer maps. updateConfig copies values from incoming
 * maps into the fields. The map getters then build new maps from the current fields, mixed with
 * fixed entries. Callers should run updateConfig before reading full72Config or emsConfig if the
 * maps must reflect received values, since both getters read the fields at the moment they are
 * accessed. The default getters are constants and do not depend on any field.
 */
package com.dortevia.application.data

import java.io.Serializable

data class GridProfilePREPASaStandardConfigData(
    override var voltageRideThroughEnable: Int = 1,
    override var voltageRideThroughHv1Time: Int = 1,
    override var voltageRideThroughLv1Time: Int = 2,
    override var voltageRideThroughLv2Time: Int = 1,
    override var frequencyRideThroughEnable: Int = 1,
    override var frequencySettingHf2Frequency: Int = 6150,
    var frequencySettingHf2Time: Int = 10,
    override var frequencySettingHf1Frequency: Int = 6050,
    override var frequencySettingHf1Time: Int = 300,
    override var frequencySettingLf1Frequency: Int = 5930,
    override var frequencySettingLf1Time: Int = 300,
    override var frequencySettingLf2Frequency: Int = 5750,
    var frequencySettingLf2Time: Int = 10,
    override var voltVarEnable: Int = 1,
    override var voltVarVQ1Voltage: Int = 11040,
    override var voltVarVQ1Time: Int = 1875,
    override var voltVarVQ2Voltage: Int = 11604,
    override var voltVarVQ2Time: Int = 0,
    override var voltVarVQ3Voltage: Int = 12396,
    override var voltVarVQ3Time: Int = 0,
    override var voltVarVQ4Voltage: Int = 12840,
    override var voltVarVQ4Time: Int = -1875,
    override var reconnectVoltageAndFrequencyHighVoltage: Int = 1320,
    override var frequencyWattEnable: Int = 1,
    override var frequencyWattReductionStart: Int = 6003,
    override var frequencyWattReductionStop: Int = 6203,
    override var voltWattEnable: Int = 1,
    override var voltWattReductionStart: Int = 12720,
    override var voltWattReductionStop: Int = 13200,
    override var isLandDetectionValue: Int = 1,
    override var powerFactorValue: Int = 100,
    override var reconnectTimeValue: Int = 300,
    override var normalRampRateValue: Int = 100,
    override var reconnectRampRateValue: Int = 300,
    override var phase: Int = 1,
    override var voltage: Int = 12000,
    override var frequency: Int = 6000,
) : Serializable, GridProfileSaStandardConfigDataInterface {
    /**
     * Applies the known keys of the given config maps; a key present with a null value
     * falls back to its default.
     */
    override fun updateConfig(
        config_72: Map<String, Int>?,
        config_73: Map<String, Int>?,
        configEms: Map<String, Int>?
    ) {
        // Each block writes only when the map contains its key, so a field whose key is absent
        // keeps its current value, and a null map skips every block. For example, config_72 =
        // {"10": 3} sets voltageRideThroughHv1Time to 3 and leaves the other fields unchanged. The
        // key codes here are the same ones full72Config writes back, so values read here come back
        // out under the same keys.
        if (config_72 != null && config_72.containsKey("10")) {
            voltageRideThroughHv1Time = config_72["10"] ?: 1
        }
        if (config_72 != null && config_72.containsKey("11")) {
            voltageRideThroughLv1Time = config_72["11"] ?: 2
        }
        if (config_72 != null && config_72.containsKey("12")) {
            voltageRideThroughLv2Time = config_72["12"] ?: 1
        }
        if (config_72 != null && config_72.containsKey("79")) {
            reconnectVoltageAndFrequencyHighVoltage = config_72["79"] ?: 1320
        }
        if (config_72 != null && config_72.containsKey("18")) {
            frequencySettingHf2Frequency = config_72["18"] ?: 6150
        }
        if (config_72 != null && config_72.containsKey("17")) {
            frequencySettingHf1Frequency = config_72["17"] ?: 6050
        }
        if (config_72 != null && config_72.containsKey("21")) {
            frequencySettingHf1Time = config_72["21"] ?: 300
        }
        if (config_72 != null && config_72.containsKey("20")) {
            frequencySettingLf2Frequency = config_72["20"] ?: 5750
        }
        if (config_72 != null && config_72.containsKey("19")) {
            frequencySettingLf1Frequency = config_72["19"] ?: 5930
        }
        if (config_72 != null && config_72.containsKey("23")) {
            frequencySettingLf1Time = config_72["23"] ?: 300
        }
        if (config_72 != null && config_72.containsKey("27")) {
            isLandDetectionValue = config_72["27"] ?: 1
        }
        if (config_72 != null && config_72.containsKey("80")) {
            reconnectTimeValue = config_72["80"] ?: 300
        }
        if (config_72 != null && config_72.containsKey("30")) {
            normalRampRateValue = config_72["30"] ?: 100
        }
        if (config_72 != null && config_72.containsKey("31")) {
            reconnectRampRateValue = config_72["31"] ?: 300
        }
        // The power factor comes from configEms under "PowerFactorSet" rather than from config_72.
        // That is the same key emsConfig writes it back under.
        if (configEms != null && configEms.containsKey("PowerFactorSet")) {
            powerFactorValue = configEms["PowerFactorSet"] ?: 1
        }
    }

    // A new LinkedHashMap is built on every access, so keys iterate in the order they are written
    // below. Changing the returned map does not change any field, and reading the property twice
    // gives two separate maps.
    override val full72Config: MutableMap<String, Int> get() {
        return LinkedHashMap<String, Int>().apply {
            this["10"] = voltageRideThroughHv1Time
            this["11"] = voltageRideThroughLv1Time
            this["12"] = voltageRideThroughLv2Time
            this["79"] = reconnectVoltageAndFrequencyHighVoltage
            this["18"] = frequencySettingHf2Frequency
            this["17"] = frequencySettingHf1Frequency
            this["21"] = frequencySettingHf1Time
            this["20"] = frequencySettingLf2Frequency
            this["19"] = frequencySettingLf1Frequency
            this["23"] = frequencySettingLf1Time
            this["27"] = isLandDetectionValue
            this["80"] = reconnectTimeValue
            this["30"] = normalRampRateValue
            this["31"] = reconnectRampRateValue

            // fixed values
            this["13"] = 12000
            // Keys "13" and "16" are written as literals. They are equal to the voltage and
            // frequency defaults but are not read from those fields, so changing voltage or
            // frequency does not change them.
            this["16"] = 6000
            this["32"] = 0
            this["26"] = 0
        }
    }

    // Holds constant defaults that match the field defaults for the shared keys. This map also has
    // "22" and "24" (10000), which full72Config does not write, and it lacks "13" and "16".
    override val fullDefault72Config: Map<String, Int> get() {
        return LinkedHashMap<String, Int>().apply {
            this["10"] = 1
            this["11"] = 2
            this["12"] = 1
            this["79"] = 1320
            this["18"] = 6150
            this["22"] = 10000
            this["17"] = 6050
            this["21"] = 300
            this["20"] = 5750
            this["24"] = 10000
            this["19"] = 5930
            this["23"] = 300
            this["27"] = 1
            this["80"] = 300
            this["30"] = 100
            this["31"] = 300
            this["32"] = 0
            this["26"] = 0
        }
    }

    // Matches the powerFactorValue default of 100. Like the other default maps, a new copy is
    // built on each access.
    override val fullDefaultEmsConfig: Map<String, Int> get() {
        return LinkedHashMap<String, Int>().apply {
            this["PowerFactorSet"] = 100
        }
    }

    // Always returns a single fixed entry, whatever the state of the object.
    override val full73Config: MutableMap<String, Int> get() {
        return LinkedHashMap<String, Int>().apply {
            this["55"] = 1
        }
    }

    // "PowerFactorSet" follows the current powerFactorValue field, while "GridType" is always 2
    // for this profile.
    override val emsConfig: MutableMap<String, Int> get() {
        return LinkedHashMap<String, Int>().apply {
            this["PowerFactorSet"] = powerFactorValue
            this["GridType"] = 2
        }
    }
}
