package com.dortevia.application.network

/**
 * 设备发来的一条消息（UDP/TCP收到的JSON字符串），通过EventBus在主线程分发
 */
class MessageEvent(val messageStr: String)
