package com.dortevia.application.data

/** 병렬 운전 설정 */
data class ParallelModel(
    var isEnable: Boolean,
    // 1: Follower, 2: Leader
    var controlModel: Int,
    // 1: 무선, 2: 유선
    var commMode: Int,
    var commAddr: Int,
    var totalQuantity: Int,
    var sharedBatteryMode: Int,
    var rs485portEnable: Int
)
