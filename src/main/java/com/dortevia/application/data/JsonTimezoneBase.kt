package com.dortevia.application.data

import com.google.gson.annotations.SerializedName

/** setLocation 응답 (timezone: 장치 시간대, -999 = 없음) */
class JsonTimezoneBase : JsonBase() {
    /**
     * Either key spelling is accepted; -999 remains only if neither appears.
     */
    @SerializedName(value = "Timezone", alternate = ["TimeZone"])
    var timezone: Int = -999
}
