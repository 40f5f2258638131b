package com.dortevia.application.data

/** 에너지 합계 (오늘 / 누적, Wh) */
class JsonReportInfoModel : JsonBase() {
    var fromPv: String = ""
    var fromPvTotal: String = ""
    var gridSum: String = ""
    var gridT: String = ""
    var gridDisSum: String = ""
    var gridDisT: String = ""
    var batteryChargeSum: String = ""
    var batteryChargeT: String = ""
    var batteryDischargeSum: String = ""
    var batteryDischargeT: String = ""
    var generatorSum: String = ""
    var generatorT: String = ""
    var loadChSum: String = ""
    var loadChT: String = ""
    var loadSum: String = ""
    var loadT: String = ""
}
