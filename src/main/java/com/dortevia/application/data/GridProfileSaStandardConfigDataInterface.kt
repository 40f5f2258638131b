/*
 * Declares the shape of a serializable grid-profile settings object. Individual settings are
 * exposed as integer properties, and whole settings groups are exposed as string-keyed maps.
 * updateConfig takes all three groups in one call.
 */
package com.dortevia.application.data

import java.io.Serializable

interface GridProfileSaStandardConfigDataInterface : Serializable {

    /**
     * Every setting is typed Int, including the on/off switches, so enable states travel as
     * numbers.
     */
    var normalRampRateValue: Int
    var frequencyRideThroughEnable: Int
    var frequencySettingLf1Time: Int
    var frequencySettingLf2Frequency: Int
    var frequencySettingHf1Time: Int
    var frequencySettingHf1Frequency: Int
    var frequencySettingLf1Frequency: Int
    var frequencySettingHf2Frequency: Int
    var reconnectTimeValue: Int
    var reconnectRampRateValue: Int
    var reconnectVoltageAndFrequencyHighVoltage: Int

    var frequency: Int
    var voltage: Int
    var phase: Int
    var powerFactorValue: Int
    var isLandDetectionValue: Int
    var frequencyWattEnable: Int
    var voltWattEnable: Int
    var frequencyWattReductionStart: Int
    var frequencyWattReductionStop: Int
    var voltWattReductionStart: Int
    var voltWattReductionStop: Int
    var voltVarEnable: Int
    var voltageRideThroughEnable: Int
    var voltageRideThroughLv1Time: Int
    var voltageRideThroughLv2Time: Int
    var voltageRideThroughHv1Time: Int
    var voltVarVQ1Voltage:Int
    var voltVarVQ1Time: Int
    var voltVarVQ2Voltage: Int
    var voltVarVQ2Time: Int
    var voltVarVQ3Voltage: Int
    var voltVarVQ3Time: Int
    var voltVarVQ4Voltage: Int
    var voltVarVQ4Time: Int


    /**
     * Only the default maps are read-only, while full72Config, full73Config and emsConfig are
     * MutableMap, so callers can edit them in place.
     */
    val fullDefault72Config: Map<String, Int>

    val full72Config: MutableMap<String, Int>

    val full73Config: MutableMap<String, Int>

    val fullDefaultEmsConfig: Map<String, Int>

    val emsConfig: MutableMap<String, Int>

    /**
     * Each group argument is nullable, and the interface leaves it to implementations how a null
     * group is handled.
     */
    fun updateConfig(config_72: Map<String, Int>?, config_73: Map<String, Int>?, configEms: Map<String, Int>?)


}
