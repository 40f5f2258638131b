/*
 * Forwards every device request in the BaseControl interface to one of two transports, HttpControl
 * or UDPControl. CommonInsUtil.isIsUseHTTPSReq() chooses between them when the single instance is
 * created and again on each setCurrentDevice call. No request is handled here: each override
 * passes its arguments and callback on unchanged, and results come back through that callback.
 * Callers reach the shared instance through get().
 */
package com.dortevia.application.network

import com.dortevia.application.data.JsonDeviceItem
import com.dortevia.application.utils.CommonInsUtil

/**
 * 设备管理类代理访问方式，通过HTTP或UDP的方式
 */
class DeviceManager : BaseControl {
    private val TAG = "DeviceManager"
    /**
     * When the flag is true, requests go over HttpControl; when it is false, they go over
     * UDPControl.
     */
    private var baseControl: BaseControl = if (CommonInsUtil.isIsUseHTTPSReq()) {
        HttpControl.get()
    } else {
        UDPControl.get()
    }
    private var currentDevice: JsonDeviceItem? = null

    /**
     * The transport is chosen again here, so a change to the HTTPS flag after construction only
     * takes effect once a device is set.
     */
    fun setCurrentDevice(device: JsonDeviceItem) {
        this.currentDevice = device
        if (CommonInsUtil.isIsUseHTTPSReq()) {
            baseControl = HttpControl.get()
        } else {
            baseControl = UDPControl.get()
        }
    }

    companion object {
        private var devceManagerInstance: DeviceManager? = null
        /**
         * The instance is created on the first call and the same one is returned on every later
         * call.
         */
        private fun getDevceManagerInstance(): DeviceManager {
            if (null == devceManagerInstance) {
                devceManagerInstance = DeviceManager()
            }
            return devceManagerInstance!!
        }

        fun get(): DeviceManager {
            return getDevceManagerInstance()
        }
    }

    /**
     * The call goes to whichever transport baseControl holds at that moment, and the result is
     * delivered through callBack.
     */
    override fun getDeviceStatus(callBack: RequestCallBack) {
        baseControl.getDeviceStatus(callBack)
    }

    override fun getDeviceInfo(callBack: RequestCallBack) {
        baseControl.getDeviceInfo(callBack)
    }

    override fun getDeviceConfig(callBack: RequestCallBack) {
        baseControl.getDeviceConfig(callBack)
    }

    override fun getArmConfig(callBack: RequestCallBack) {
        baseControl.getArmConfig(callBack)
    }

    override fun getUpcsConfig(callBack: RequestCallBack) {
        baseControl.getUpcsConfig(callBack)
    }

    override fun getUniversalArmConfig(callBack: RequestCallBack) {
        baseControl.getUniversalArmConfig(callBack)
    }

    override fun getDeviceTimer(callBack: RequestCallBack) {
        baseControl.getDeviceTimer(callBack)
    }

    /**
     * The configuration map is handed to the transport as it is, with no checks or changes.
     */
    override fun setDeviceConfig(configl: Map<String, Any>, callBack: RequestCallBack) {
        baseControl.setDeviceConfig(configl, callBack)
    }

    override fun setArmConfig(configl: Map<String, Any>, callBack: RequestCallBack) {
        baseControl.setArmConfig(configl, callBack)
    }

    override fun setUpcsConfig(configl: Map<String, Any>, callBack: RequestCallBack) {
        baseControl.setUpcsConfig(configl, callBack)
    }

    override fun setUniversalArmConfig(configl: Map<String, Any>, callBack: RequestCallBack) {
        baseControl.setUniversalArmConfig(configl, callBack)
    }

    override fun setCompatibleArmConfigAndDeviceConfig(paramMap: Map<String, Any>, callBack: RequestCallBack) {
        baseControl.setCompatibleArmConfigAndDeviceConfig(paramMap, callBack)
    }

    override fun setDeviceTimerConfig(configl: Map<String, Any>, callBack: RequestCallBack) {
        baseControl.setDeviceTimerConfig(configl, callBack)
    }

    override fun getDeviceReport(param: Map<String, Any>, callBack: RequestCallBack) {
        baseControl.getDeviceReport(param, callBack)
    }

    override fun getAlarmList(param: Map<String, Any>, callBack: RequestCallBack) {
        baseControl.getAlarmList(param, callBack)
    }

    override fun getAlarmHistoryList(param: Map<String, Any>, callBack: RequestCallBack) {
        baseControl.getAlarmHistoryList(param, callBack)
    }

    /**
     * The heartbeat is started on the current transport; if setCurrentDevice switches transports
     * before endHeartBeat, the end request goes to the new one.
     */
    override fun startHeartBeat(callBack: RequestCallBack) {
        baseControl.startHeartBeat(callBack)
    }

    override fun endHeartBeat() {
        baseControl.endHeartBeat()
    }

    override fun getDeviceList(callBack: RequestCallBack) {
        baseControl.getDeviceList(callBack)
    }

    /**
     * The serial number is passed through unchanged to the current transport.
     */
    override fun removeDevie(serialNum: String, callBack: RequestCallBack) {
        baseControl.removeDevie(serialNum, callBack)
    }

    override fun restoreDevice(param: Map<String, Any>, callBack: RequestCallBack) {
        baseControl.restoreDevice(param, callBack)
    }

    override fun getOnekeyfull(temp: Int, callBack: RequestCallBack) {
        baseControl.getOnekeyfull(temp, callBack)
    }

}
