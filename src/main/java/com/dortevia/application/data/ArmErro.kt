package com.dortevia.application.data

/**
 * ARM 기록 한 줄 (Cmd 141 Rept 의 한 행, 순서대로)
 * type 0: fault, 1: alarm, 2: operation / status 1: active
 */
class ArmErro(
    var id: Int,
    var type: Int,
    var num: Int,
    var time: String,
    var classtype: Int,
    var status: Int,
    var value: Int
)
