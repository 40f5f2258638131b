package com.dortevia.application.data

/** 지역 (예: "Asia") 과 그 도시 목록 */
class SubZonesModel {
    var zone: String = ""
    var citysInfoList: List<CitysInfo> = ArrayList()

    /**
     * cityAndUTC: 표시 문자열, timezoneName: TimeZone ID (예: "Asia/Shanghai"),
     * numbUTC: UTC 차이 (시)
     */
    class CitysInfo {
        var cityAndUTC: String = ""
        var timezoneName: String = ""
        // Double, so fractional offsets fit, for example 5.5 or -3.5.
        var numbUTC: Double = 0.0
    }
}
