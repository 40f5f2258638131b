package com.dortevia.application.data

import com.google.gson.annotations.SerializedName

/** 알람 목록 응답 (Cmd 106 / 140) */
class JsonDeviceAlarmModel : JsonBase() {
    /**
     * One row of numbers per alarm; stays empty if Rept is absent.
     */
    @SerializedName("Rept")
    var rept: List<List<Long>> = ArrayList()

    // 전체 페이지 수
    @SerializedName("Total")
    var total: Int = 0
}
