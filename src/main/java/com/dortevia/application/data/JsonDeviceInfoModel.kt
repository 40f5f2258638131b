package com.dortevia.application.data

import com.google.gson.annotations.SerializedName

/** 장치 정보 응답 (getDeviceInfo, Cmd 101) */
class JsonDeviceInfoModel : JsonBase() {
    // EMS 펌웨어, 예: "x-y-7819" (세 번째 항목이 EMS 버전)
    @JvmField
    @SerializedName("FVer")
    var FVer: String = ""

    /**
     * Custom getter with no backing field, so Gson ignores it and it always mirrors FVer.
     */
    val fVer: String
        get() = FVer

    @SerializedName("Inverter")
    var inverterModel: JsonDeviceDetailModel.InverterModel? = null

    @SerializedName("Bms")
    var bmsItemModel = JsonDeviceDetailModel.BmsModel()
}
