package com.dortevia.application.data

/** 알람 한 건 (time, endTime: 초, endTime 0 = 진행 중) */
class JsonDeviceAlarm(val time: Long, val num: Int, val status: Int, val endTime: Long = 0L)
