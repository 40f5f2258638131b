package com.dortevia.application.data

/** 시간대 선택 위치 (지역, 도시) */
data class TZIndexTuple(val zoneIndex: Int, val cityIndex: Int)
