package com.dortevia.application.data

import com.google.gson.annotations.SerializedName

/** 그룹 (devSn 은 그룹 ID) */
class GroupItemModel(
    @SerializedName("GroupName")
    var name: String = "",
    @SerializedName("GroupId")
    var devSn: Int = 0,
    @SerializedName("TimeZone")
    var timeZone: Int = 0
)
