package com.dortevia.application.network

/**
 * UDP心跳事件
 */
interface UDPEventInterface {
    // 发送失败，与设备的通讯中断
    fun failToConnectDev()

    // 心跳定时检查：由实现方根据最近一次回复时间判断是否断开
    fun judgeIfConnectToDev()
}
