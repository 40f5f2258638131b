package com.dortevia.application.data

import com.google.gson.annotations.SerializedName

/** 서버/장치 응답 공통 헤더: {"Error": 0, "Msg": "..."} */
open class JsonBase {
    // 0: 성공, 그 외: 오류 코드
    @JvmField
    @SerializedName("Error")
    var error: Int = 0

    /**
     * An explicit "Msg": null sets this to null; a missing Msg keeps "".
     */
    @JvmField
    @SerializedName("Msg")
    var msg: String? = ""
}
