/*
 * Holds a set of integer grid settings, with defaults in the constructor, and converts them to and
 * from string-keyed maps. updateConfig reads a "72" map and an EMS map into the fields, changing
 * only the keys that are present, and unpacks a bitmask under key "32" into four enable flags. The
 * getters go the other way: each access builds a new map from the current field values and packs
 * the flags back into that bitmask. The default getters return fixed values and read no fields. As
 * a data class it is Serializable and compares by all its constructor properties.
 */
package com.dortevia.application.data

import java.io.Serializable

/**
 * Mô tả: Class dùng để cập nhật và lưu lại các giá trị cấu hình SA Standard
 */
data class GridProfileRULESaStandardConfigData(

    // ====== VRT ======
    override var voltageRideThroughEnable: Int = 1,
    override var voltageRideThroughHv1Time: Int = 12,
    override var voltageRideThroughLv1Time: Int = 20,
    override var voltageRideThroughLv2Time: Int = 10,

    // ====== FRT ======
    override var frequencyRideThroughEnable: Int = 1,
    override var frequencySettingHf2Frequency: Int = 6200,
    override var frequencySettingHf1Frequency: Int = 6050,
    override var frequencySettingHf1Time: Int = 299,
    override var frequencySettingLf1Frequency: Int = 5850,
    override var frequencySettingLf1Time: Int = 299,
    override var frequencySettingLf2Frequency: Int = 5700,

    // ====== VOLT-VAR ======
    override var voltVarEnable: Int = 1,
    override var voltVarVQ1Voltage: Int = 11040,
    override var voltVarVQ1Time: Int = 1875,
    override var voltVarVQ2Voltage: Int = 11604,
    override var voltVarVQ2Time: Int = 0,
    override var voltVarVQ3Voltage: Int = 12396,
    override var voltVarVQ3Time: Int = 0,
    override var voltVarVQ4Voltage: Int = 12840,
    override var voltVarVQ4Time: Int = -1875,

    // ====== Reconnection ======
    override var reconnectVoltageAndFrequencyHighVoltage: Int = 1270,

    // ====== FREQ-WATT ======
    override var frequencyWattEnable: Int = 1,
    override var frequencyWattReductionStart: Int = 6003,
    override var frequencyWattReductionStop: Int = 6203,

    // ====== VOLT-WATT ======
    override var voltWattEnable: Int = 1,
    override var voltWattReductionStart: Int = 12720,
    override var voltWattReductionStop: Int = 13200,

    override var isLandDetectionValue: Int = 0,
    override var powerFactorValue: Int = 100,
    override var reconnectTimeValue: Int = 100,
    override var normalRampRateValue: Int = 100,
    override var reconnectRampRateValue: Int = 100,

    // ====== BASIC ======
    override var phase: Int = 1,
    override var voltage: Int = 12000,
    override var frequency: Int = 6000

) : Serializable, GridProfileSaStandardConfigDataInterface {

    /**
     * NẠP
     */
    override fun updateConfig(config_72: Map<String, Int>?, config_73: Map<String, Int>?, configEms: Map<String, Int>?) {
        // Each line writes a field only when its key is present, so absent keys keep the current
        // value, and a null map skips every line. In the lines reading config_72, a key that maps
        // to null gives the literal after the elvis operator, which equals that field's
        // constructor default.
        if (config_72?.containsKey("26") == true)  voltageRideThroughEnable = config_72["26"] ?: 1
        if (config_72?.containsKey("10") == true)  voltageRideThroughHv1Time = config_72["10"] ?: 12
        if (config_72?.containsKey("11") == true)  voltageRideThroughLv1Time = config_72["11"] ?: 20
        if (config_72?.containsKey("12") == true)  voltageRideThroughLv2Time = config_72["12"] ?: 10
        if (config_72?.containsKey("79") == true) reconnectVoltageAndFrequencyHighVoltage = config_72["79"] ?: 1270
        if (config_72?.containsKey("18") == true) frequencySettingHf2Frequency = config_72["18"] ?: 6200
        if (config_72?.containsKey("17") == true) frequencySettingHf1Frequency = config_72["17"] ?: 6050
        if (config_72?.containsKey("21") == true) frequencySettingHf1Time = config_72["21"] ?: 299
        if (config_72?.containsKey("20") == true) frequencySettingLf2Frequency = config_72["20"] ?: 5700
        if (config_72?.containsKey("33") == true) voltVarVQ1Voltage = config_72["33"] ?: 11040
        if (config_72?.containsKey("34") == true) voltVarVQ1Time = config_72["34"] ?: 1875
        if (config_72?.containsKey("35") == true) voltVarVQ2Voltage = config_72["35"] ?: 11604
        if (config_72?.containsKey("36") == true) voltVarVQ2Time = config_72["36"] ?: 0
        if (config_72?.containsKey("37") == true) voltVarVQ3Voltage = config_72["37"] ?: 12396
        if (config_72?.containsKey("38") == true) voltVarVQ3Time = config_72["38"] ?: 0
        if (config_72?.containsKey("39") == true) voltVarVQ4Voltage = config_72["39"] ?: 12840
        if (config_72?.containsKey("40") == true) voltVarVQ4Time = config_72["40"] ?: -1875
        if (config_72?.containsKey("19") == true) frequencySettingLf1Frequency = config_72["19"] ?: 5850
        if (config_72?.containsKey("23") == true) frequencySettingLf1Time = config_72["23"] ?: 299
        if (config_72?.containsKey("41") == true)  frequencyWattReductionStart = config_72["41"] ?: 6003
        if (config_72?.containsKey("42") == true)  frequencyWattReductionStop = config_72["42"] ?: 6203
        if (config_72?.containsKey("43") == true)  voltWattReductionStart = config_72["43"] ?: 12720
        if (config_72?.containsKey("44") == true)  voltWattReductionStop = config_72["44"] ?: 13200
        if (config_72?.containsKey("27") == true)  isLandDetectionValue = config_72["27"] ?: 0
        if (config_72?.containsKey("80") == true)  reconnectTimeValue = config_72["80"] ?: 100
        if (config_72?.containsKey("30") == true)  normalRampRateValue = config_72["30"] ?: 100
        if (config_72?.containsKey("31") == true)  reconnectRampRateValue = config_72["31"] ?: 100
        // The power factor comes from the EMS map under "PowerFactorSet", not from config_72.
        if (configEms?.containsKey("PowerFactorSet") == true)  powerFactorValue = configEms["PowerFactorSet"] ?: 1

        // Key "32" packs four enable flags into its low bits: bit 0 frequency ride-through, bit 1
        // volt-var, bit 2 frequency-watt, bit 3 volt-watt. Higher bits are ignored here. Example:
        // a value of 10 (binary 1010) gives frequencyRideThroughEnable 0, voltVarEnable 1,
        // frequencyWattEnable 0 and voltWattEnable 1.
        if (config_72?.containsKey("32") == true) {
            // If the key maps to null, the fallback 0x1F has all four low bits set, so every flag
            // becomes 1.
            val m = config_72["32"] ?: 0x1F
            frequencyRideThroughEnable = m and 1
            voltVarEnable = (m shr 1) and 1
            frequencyWattEnable = (m shr 2) and 1
            voltWattEnable = (m shr 3) and 1
        }
    }

    /**
     * LẤY DỮ LIỆU CONFIG 72
     */
    override val full72Config: MutableMap<String, Int> get() {
        // A new map is built on every access, so callers can change the returned map without
        // touching this object's fields.
        val map = mutableMapOf<String, Int>()

        // VRT
        map["26"] = voltageRideThroughEnable
        map["10"] = voltageRideThroughHv1Time
        map["11"] = voltageRideThroughLv1Time
        map["12"] = voltageRideThroughLv2Time

        // FRT
        map["79"] = reconnectVoltageAndFrequencyHighVoltage
        map["18"] = frequencySettingHf2Frequency
        map["17"] = frequencySettingHf1Frequency
        map["21"] = frequencySettingHf1Time

        map["20"] = frequencySettingLf2Frequency

        map["19"] = frequencySettingLf1Frequency
        map["23"] = frequencySettingLf1Time

        // VOLT-VAR CURVE
        map["33"] = voltVarVQ1Voltage
        map["34"] = voltVarVQ1Time
        map["35"] = voltVarVQ2Voltage
        map["36"] = voltVarVQ2Time
        map["37"] = voltVarVQ3Voltage
        map["38"] = voltVarVQ3Time
        map["39"] = voltVarVQ4Voltage
        map["40"] = voltVarVQ4Time
        map["41"] = frequencyWattReductionStart
        map["42"] = frequencyWattReductionStop
        map["43"] = voltWattReductionStart
        map["44"] = voltWattReductionStop
        map["27"] = isLandDetectionValue
        map["80"] = reconnectTimeValue
        map["30"] = normalRampRateValue
        map["31"] = reconnectRampRateValue
        // Basic
        map["13"] = 12000
        // This entry and the one before it under key "13" are fixed numbers, not read from the
        // voltage and frequency fields, so changing those fields does not change this map.
        map["16"] = 6000
        // Bitmask
        var mask = 30
        // Bit 0 needs no else branch because the starting value already has it clear.
        if (frequencyRideThroughEnable == 1) mask = mask or (1 shl 0)
        // The masks 0xFFFD, 0xFFFB and 0xFFF7 each clear one bit, bits 1, 2 and 3 in turn.
        // Example: with all four flags at 1 the result is 30 or 1 = 31; with voltVarEnable at 0 it
        // becomes 31 and 0xFFFD = 29.
        if (voltVarEnable == 1) mask = mask or (1 shl 1) else mask = mask and 0xFFFD
        if (frequencyWattEnable == 1) mask = mask or (1 shl 2) else mask = mask and 0xFFFB
        if (voltWattEnable == 1) mask = mask or (1 shl 3) else mask = mask and 0xFFF7
        // updateConfig reads the same bit positions, so passing this map back to it restores the
        // four flags.
        map["32"] = mask

        return map
    }

    /**
     * LẤY DỮ LIỆU GIÁ TRỊ MẶC ĐỊNH CONFIG 72
     */
    override val fullDefault72Config: Map<String, Int> get() {
        // These are fixed values and no field is read, so every instance returns the same map.
        val map = mutableMapOf<String, Int>()

        map["26"] = 1
        map["10"] = 12
        map["11"] = 20
        map["12"] = 10

        map["79"] = 1270

        map["18"] = 6200
        // Keys "22" and "24" appear only in this default map. full72Config does not write them and
        // updateConfig does not read them.
        map["22"] = 160
        map["17"] = 6050
        map["21"] = 299

        map["20"] = 5700
        map["24"] = 160
        map["19"] = 5850
        map["23"] = 299

        map["33"] = 11040
        map["34"] = 1875

        map["35"] = 11604
        map["36"] = 0

        map["37"] = 12396
        map["38"] = 0

        map["39"] = 12840
        map["40"] = -1875

        map["41"] = 6003
        map["42"] = 6203
        map["43"] = 12720
        map["44"] = 13200

        // 31 sets bits 0 to 4, the same value full72Config gives when all four enable flags are 1.
        map["32"] = 31

        map["27"] = 0
        map["80"] = 100
        map["30"] = 100
        map["31"] = 100

        // Unlike full72Config, this map has no entries for keys "13" and "16".
        return map
    }

    // The default power factor of 100 matches the constructor default of powerFactorValue.
    override val fullDefaultEmsConfig: Map<String, Int> get() {
        val map = mutableMapOf<String, Int>()
        map["PowerFactorSet"] = 100

        return map
    }

    // Returns one fixed entry on every call and reads no field, so values set through updateConfig
    // never reach it.
    override val full73Config: MutableMap<String, Int> get() {
        val map = mutableMapOf<String, Int>()
        map["55"] = 1
        return map
    }

    // Pairs the current powerFactorValue with a fixed GridType of 1, building a new map on each
    // access.
    override val emsConfig: MutableMap<String, Int> get() {
        val map = mutableMapOf<String, Int>()
        map["PowerFactorSet"] = powerFactorValue
        map["GridType"] = 1
        return map
    }
}
