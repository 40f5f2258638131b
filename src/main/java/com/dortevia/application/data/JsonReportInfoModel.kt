/*
 * Maps energy totals in Wh, all held as strings that default to "". Each source or sink comes as a
 * pair: a ...Sum or FromPv field and a ...T or FromPvTotal field. A missing key gives an empty
 * string rather than a number, so callers must handle "" before parsing.
 */
package com.dortevia.application.data

import com.google.gson.annotations.SerializedName

/** 에너지 합계 (오늘 / 누적, Wh) */
class JsonReportInfoModel : JsonBase() {
    /**
     * FromPv pairs with FromPvTotal, where the other pairs use Sum and T suffixes.
     */
    @SerializedName("FromPv")
    var fromPv: String = ""
    @SerializedName("FromPvTotal")
    var fromPvTotal: String = ""
    @SerializedName("GridSum")
    var gridSum: String = ""
    @SerializedName("GridT")
    var gridT: String = ""
    @SerializedName("GridDisSum")
    var gridDisSum: String = ""
    @SerializedName("GridDisT")
    var gridDisT: String = ""
    @SerializedName("BatteryChargeSum")
    var batteryChargeSum: String = ""
    @SerializedName("BatteryChargeT")
    var batteryChargeT: String = ""
    @SerializedName("BatteryDischargeSum")
    var batteryDischargeSum: String = ""
    @SerializedName("BatteryDischargeT")
    var batteryDischargeT: String = ""
    @SerializedName("GeneratorSum")
    var generatorSum: String = ""
    @SerializedName("GeneratorT")
    var generatorT: String = ""
    @SerializedName("LoadChSum")
    var loadChSum: String = ""
    @SerializedName("LoadChT")
    var loadChT: String = ""
    @SerializedName("LoadSum")
    var loadSum: String = ""
    @SerializedName("LoadT")
    var loadT: String = ""
}
