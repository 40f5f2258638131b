/*
 * Holds one device record that Gson fills from JSON, matching each annotated field to its
 * capitalised key; fields without an annotation use their Kotlin name as the key.
 */
package com.dortevia.application.data

import com.google.gson.annotations.SerializedName

class JsonDeviceItem {
    /**
     * Reading accepts either "DevSn" or "DevSN"; writing always emits "DevSn".
     */
    @SerializedName(value = "DevSn", alternate = ["DevSN"])
    var devSN: String = ""

    @SerializedName("DevName")
    var devName: String = ""

    @SerializedName("DevCode")
    var devCode: String = ""

    @SerializedName("DevId")
    val devId: String = ""

    @SerializedName("groupId")
    var groupId: Int = 0

    @SerializedName("groupName")
    var groupName: String = ""

    @SerializedName("Model")
    var model: String = ""

    @SerializedName("Soc")
    var soc = 0f

    @SerializedName("IsOnline")
    var isOnline: Int = 0

    @SerializedName("Status")
    var status: Int = 0

    @SerializedName("Alarm")
    var alarm: Int = 0

    var isDelete: Boolean = false

    var syncMark: Boolean = true

    @SerializedName("FwNotMatch")
    var fwNotMatch: Int = 0

    @SerializedName("Power")
    var power: Int = 0

    /**
     * Starts at -1 rather than 0 and is matched to the JSON key "AESTag".
     */
    var AESTag: Int = -1
}
