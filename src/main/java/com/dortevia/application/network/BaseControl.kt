/*
 * Declares each device operation as an asynchronous call that returns nothing and hands its reply
 * to a RequestCallBack. The reads take only the callback, while writes, reports and alarm queries
 * also take a String-keyed map whose values are non-null. The heartbeat pair is stateful:
 * startHeartBeat keeps calling back until endHeartBeat is called.
 */
package com.dortevia.application.network

/**
 * 设备访问接口，HTTP(HttpControl)与UDP(UDPControl)各自实现，DeviceManager按当前方式代理
 */
interface BaseControl {
    fun getDeviceStatus(callBack: RequestCallBack)
    fun getDeviceInfo(callBack: RequestCallBack)
    fun getDeviceConfig(callBack: RequestCallBack)
    fun getArmConfig(callBack: RequestCallBack)
    fun getUpcsConfig(callBack: RequestCallBack)
    fun getUniversalArmConfig(callBack: RequestCallBack)
    fun getDeviceTimer(callBack: RequestCallBack)
    /**
     * The map value type is non-null Any, which is why FunctionApi strips null entries before
     * calling any map-taking method here.
     */
    fun setDeviceConfig(map: Map<String, Any>, callBack: RequestCallBack)
    fun setArmConfig(map: Map<String, Any>, callBack: RequestCallBack)
    fun setUpcsConfig(map: Map<String, Any>, callBack: RequestCallBack)
    fun setUniversalArmConfig(map: Map<String, Any>, callBack: RequestCallBack)
    fun setCompatibleArmConfigAndDeviceConfig(map: Map<String, Any>, callBack: RequestCallBack)
    fun setDeviceTimerConfig(map: Map<String, Any>, callBack: RequestCallBack)
    fun getDeviceReport(map: Map<String, Any>, callBack: RequestCallBack)
    fun getAlarmList(map: Map<String, Any>, callBack: RequestCallBack)
    fun getAlarmHistoryList(map: Map<String, Any>, callBack: RequestCallBack)
    // 心跳：持续回调设备状态，直到endHeartBeat
    fun startHeartBeat(callBack: RequestCallBack)
    fun endHeartBeat()
    fun getDeviceList(callBack: RequestCallBack)
    /**
     * Takes the device serial number directly rather than a parameter map.
     */
    fun removeDevie(sn: String, callBack: RequestCallBack)
    fun restoreDevice(map: Map<String, Any>, callBack: RequestCallBack)
    fun getOnekeyfull(complete: Int, callBack: RequestCallBack)
}
