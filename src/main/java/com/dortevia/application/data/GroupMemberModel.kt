package com.dortevia.application.data

/** 그룹 편집 목록의 장치 (checked 1: 그룹에 포함) */
class GroupMemberModel(
    var deviceCode: String,
    var deviceSn: String,
    var deviceModel: String,
    var checked: Int,
    var groupId: Int
)
