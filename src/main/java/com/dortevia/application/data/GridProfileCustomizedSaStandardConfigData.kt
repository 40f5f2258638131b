/*
 * Keeps one grid profile's standard settings as mutable Int properties with defaults, and converts
 * them to and from three string-keyed maps: a "72" map and a "73" map keyed by numeric strings,
 * and an EMS map keyed by names. updateConfig copies onto the properties only those keys that the
 * incoming maps contain. The full72Config, full73Config and emsConfig getters build a new map from
 * the current property values on every read. The default getters return fixed values that do not
 * depend on the instance's state.
 */
package com.dortevia.application.data

import java.io.Serializable

/**
 * Only isLandDetectionValue, reconnectTimeValue, both ramp rates, voltage, frequency, phase and
 * powerFactorValue are read or written by this class's map members. The ride-through, volt-var,
 * frequency-watt and volt-watt properties keep their constructor or caller-set values.
 */
data class GridProfileCustomizedSaStandardConfigData(
    override var voltageRideThroughEnable: Int = 1,
    override var voltageRideThroughHv1Time: Int = 1,
    override var voltageRideThroughLv1Time: Int = 2,
    override var voltageRideThroughLv2Time: Int = 1,
    override var frequencyRideThroughEnable: Int = 1,
    override var frequencySettingHf2Frequency: Int = 6200,
    override var frequencySettingHf1Frequency: Int = 6050,
    override var frequencySettingHf1Time: Int = 2,
    override var frequencySettingLf1Frequency: Int = 5950,
    override var frequencySettingLf1Time: Int = 2,
    override var frequencySettingLf2Frequency: Int = 5700,
    override var voltVarEnable: Int = 1,
    override var voltVarVQ1Voltage: Int = 11040,
    override var voltVarVQ1Time: Int = 1875,
    override var voltVarVQ2Voltage: Int = 11604,
    override var voltVarVQ2Time: Int = 0,
    override var voltVarVQ3Voltage: Int = 12396,
    override var voltVarVQ3Time: Int = 0,
    override var voltVarVQ4Voltage: Int = 12840,
    override var voltVarVQ4Time: Int = -1875,
    override var reconnectVoltageAndFrequencyHighVoltage: Int = 1270,
    override var frequencyWattEnable: Int = 1,
    override var frequencyWattReductionStart: Int = 6003,
    override var frequencyWattReductionStop: Int = 6203,
    override var voltWattEnable: Int = 1,
    override var voltWattReductionStart: Int = 12720,
    override var voltWattReductionStop: Int = 13200,
    override var isLandDetectionValue: Int = 0,
    override var powerFactorValue: Int = 100,
    override var reconnectTimeValue: Int = 100,
    override var normalRampRateValue: Int = 100,
    override var reconnectRampRateValue: Int = 100,
    override var phase: Int = 1,
    override var voltage: Int = 12000,
    override var frequency: Int = 6000,
) :
    Serializable, GridProfileSaStandardConfigDataInterface {

    // A null map is skipped entirely, and a key missing from a map leaves its property unchanged.
    // Because contains is checked first, a present key sets the property to its value. For
    // example, config_72 = {"80" to 300} sets reconnectTimeValue to 300 and leaves
    // isLandDetectionValue and the ramp rates as they were.
    override fun updateConfig(
        config_72: Map<String, Int>?,
        config_73: Map<String, Int>?,
        configEms: Map<String, Int>?
    ) {
        config_72?.run {
            if (contains("27")) {
                isLandDetectionValue = this["27"] ?: 0
            }

            if (contains("80")) {
                reconnectTimeValue = this["80"] ?: 100
            }
            if (contains("30")) {
                normalRampRateValue = this["30"] ?: 100
            }
            if (contains("31")) {
                reconnectRampRateValue = this["31"] ?: 100
            }
        }

        // Power factor comes from the EMS map under the name key, not a numeric key.
        configEms?.run {
            if (contains("PowerFactorSet")) {
                powerFactorValue = this["PowerFactorSet"] ?: 1
            }
        }

        // Voltage, phase and frequency are read in separate blocks, but each uses a distinct key,
        // so their order does not change the outcome.
        config_72?.run {
            if (contains("13")) {
                voltage = this["13"] ?: 12000
            }
        }

        // Key "55" of the 73 map is the only entry that full73Config writes back.
        config_73?.run {
            if (contains("55")) {
                phase = this["55"] ?: 1
            }
        }

        config_72?.run {
            if (contains("16")) {
                frequency = this["16"] ?: 6000
            }
        }

    }

    // Writes back the same 72 keys that updateConfig reads, plus "32" and "26" fixed at 0. The map
    // is new on each read, so editing it does not change the properties.
    override val full72Config: MutableMap<String, Int> get() {
        // standard config 72 余資料
        val config72Map = mutableMapOf<String, Int>()
        // #27 - IS LandDetection(1-Force drift 1-Q-LD 2-fs 3-freqamp 4-absdrift 5-negdrift
        // 6-postdrift 7-allfreqamp 8-freqamp_new)
        config72Map["27"] = this.isLandDetectionValue

        // #80 - Reconnect Voltage And Frequency Reconnect Time
        config72Map["80"] = this.reconnectTimeValue

        // #30 - Output Current Ramp Rate Fast
        config72Map["30"] = this.normalRampRateValue

        // #31 - Output Current Ramp Rate Slow
        config72Map["31"] = this.reconnectRampRateValue

        // #13 - Voltage L-L
        config72Map["13"] = this.voltage

        // #16 - Frequency
        config72Map["16"] = this.frequency

        // #32 - Reversible
        config72Map["32"] = 0

        // #26 - Reserved for Option Driver
        config72Map["26"] = 0
        return config72Map
    }

    // Holds seven fixed entries whose values equal the constructor defaults of the matching
    // properties; "26" is not among them.
    override val fullDefault72Config: Map<String, Int> get() {
        // standard config 72 余資料
        val config72Map = mutableMapOf<String, Int>()
        // #27 - IS LandDetection(1-Force drift 1-Q-LD 2-fs 3-freqamp 4-absdrift 5-negdrift
        // 6-postdrift 7-allfreqamp 8-freqamp_new)
        config72Map["27"] = 0

        // #80 - Reconnect Voltage And Frequency Reconnect Time
        config72Map["80"] = 100

        // #30 - Output Current Ramp Rate Fast
        config72Map["30"] = 100

        // #31 - Output Current Ramp Rate Slow
        config72Map["31"] = 100

        // #13 - Voltage L-L
        config72Map["13"] = 12000

        // #16 - Frequency
        config72Map["16"] = 6000

        // #32 - Reversible
        config72Map["32"] = 0
        return config72Map
    }

    // Its 100 matches the constructor default of powerFactorValue.
    override val fullDefaultEmsConfig: Map<String, Int> get() {
        // ems config 預設值
        val configEmsMap = mutableMapOf<String, Int>()

        // powerfactor
        configEmsMap["PowerFactorSet"] = 100

        return configEmsMap
    }

    // Holds a single entry, so the result carries the current phase and nothing else.
    override val full73Config: MutableMap<String, Int> get() {
        // standard config 73 余資料
        val config73Map = mutableMapOf<String, Int>()
        // #55 - Power Phase Rotation
        config73Map["55"] = this.phase

        return config73Map
    }

    // GridType is written as a constant 3 whatever the phase property holds, while PowerFactorSet
    // follows the current powerFactorValue.
    override val emsConfig: MutableMap<String, Int> get() {
        // ems config 余資料
        val configEmsMap = mutableMapOf<String, Int>()

        // powerfactor
        configEmsMap["PowerFactorSet"] = this.powerFactorValue

        // phase
        configEmsMap["GridType"] = 3

        return configEmsMap
    }
}
