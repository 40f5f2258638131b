/*
 * Builds and sends the app's server requests, all as POSTs through HttpRequestUtil to the base URL
 * plus an endpoint path. Account-level calls such as the device list, groups, owners, sub-users
 * and the authorization code go straight through post. Calls about one device go through
 * devicePost, which first fills in the current device's SN, code and WLAN IP. post then strips
 * null values before handing the map over. A status heartbeat on the main-thread Handler reissues
 * the status request on a fixed period and passes replies only to the callback registered at that
 * moment.
 */
package com.dortevia.application.network

import android.os.Handler
import android.os.Looper
import com.dortevia.application.NZApplication
import com.dortevia.application.utils.CommonInsUtil
import com.dortevia.application.utils.HelperUtil
import java.io.IOException
import okhttp3.Call
import okhttp3.Response

/**
 * 通过服务器(HTTP)访问设备，以及只有服务器才有的接口（群组、子用户、设备所有人、固件升级等）
 */
class HttpControl : BaseControl {
    private val TAG = "HttpControl"

    // 报表请求的tag，图表界面用它取消请求
    private val REPORT_REQUEST_TAG = 100

    /**
     * Main-looper handler that runs the heartbeat task; posting and removing the task on this one
     * handler is what lets endHeartBeat cancel the next round.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Callback of the running heartbeat, or null when stopped; once the task reads null it returns
     * without rescheduling itself.
     */
    private var heartBeatCallBack: RequestCallBack? = null

    companion object {
        private var httpInstance: HttpControl? = null

        /**
         * Creates the shared instance on first call; later calls return the same object, so every
         * caller shares one heartbeat state.
         */
        fun get(): HttpControl {
            if (httpInstance == null) httpInstance = HttpControl()
            return httpInstance!!
        }
    }

    /**
     * 发往服务器：地址为 PomURI.getBaseUrl + uri，值为null的参数不发送
     */
    fun post(uri: String, params: Map<String, Any?>, callBack: RequestCallBack, requestTag: Int = 1) {
        // Copies only non-null entries, so a key mapped to null is left out of the request
        // entirely rather than sent empty.
        val paramsMap = HashMap<String, Any>()
        for (entry in params.entries) {
            entry.value?.let { paramsMap[entry.key] = it }
        }
        val url = PomURI.getBaseUrl(NZApplication.getGlobalContext()) + uri
        HttpRequestUtil.GetObj().sendPostReuqest(url, paramsMap, requestTag, callBack)
    }

    /**
     * 设备相关请求：没有带 DevSn、DevCode、IP 时补上当前设备的
     */
    private fun devicePost(uri: String, params: Map<String, Any?>, callBack: RequestCallBack, requestTag: Int = 1) {
        // Works on a copy, so the caller's map is not changed by the fill-ins below.
        val paramsMap = HashMap<String, Any?>(params)
        // A field is filled only when its key is absent. A caller that maps DevSn to null blocks
        // the fill, and post then drops the key, so the request goes without it.
        if (!paramsMap.containsKey("DevSn")) paramsMap["DevSn"] = CommonInsUtil.getCurrentDevSN()
        if (!paramsMap.containsKey("DevCode")) paramsMap["DevCode"] = CommonInsUtil.getCurrentDevId()
        if (!paramsMap.containsKey("IP")) paramsMap["IP"] = HelperUtil.getWLANIPAddr(NZApplication.getGlobalContext())
        post(uri, paramsMap, callBack, requestTag)
    }

    override fun getDeviceStatus(callBack: RequestCallBack) {
        devicePost(PomURI.URI_DEV_STATUS, emptyMap(), callBack)
    }

    override fun getDeviceInfo(callBack: RequestCallBack) {
        devicePost(PomURI.URI_DEV_INFO, emptyMap(), callBack)
    }

    override fun getDeviceConfig(callBack: RequestCallBack) {
        devicePost(PomURI.URI_GET_DEV_CONFINFO_FORUPCS, emptyMap(), callBack)
    }

    override fun getArmConfig(callBack: RequestCallBack) {
        // The same endpoint serves all three config reads; the three getters differ only in this
        // Type value.
        devicePost(PomURI.URI_GET_ARMCONFIG, mapOf("Type" to 72), callBack)
    }

    override fun getUpcsConfig(callBack: RequestCallBack) {
        devicePost(PomURI.URI_GET_ARMCONFIG, mapOf("Type" to 73), callBack)
    }

    override fun getUniversalArmConfig(callBack: RequestCallBack) {
        devicePost(PomURI.URI_GET_ARMCONFIG, mapOf("Type" to 0), callBack)
    }

    override fun getDeviceTimer(callBack: RequestCallBack) {
        devicePost(PomURI.URI_GET_UPCS_TIMERLIST, emptyMap(), callBack)
    }

    override fun setDeviceConfig(map: Map<String, Any>, callBack: RequestCallBack) {
        devicePost(PomURI.URI_UPDATE_DEV_CONFINFO, map, callBack)
    }

    override fun setArmConfig(map: Map<String, Any>, callBack: RequestCallBack) {
        // Map plus a pair returns a new map in which this Type replaces any Type the caller
        // passed, e.g. a map holding Type 0 is sent with 72.
        devicePost(PomURI.URI_SET_ARMCONFIG, map + ("Type" to 72), callBack)
    }

    override fun setUpcsConfig(map: Map<String, Any>, callBack: RequestCallBack) {
        devicePost(PomURI.URI_SET_ARMCONFIG, map + ("Type" to 73), callBack)
    }

    override fun setUniversalArmConfig(map: Map<String, Any>, callBack: RequestCallBack) {
        devicePost(PomURI.URI_SET_ARMCONFIG, map + ("Type" to 0), callBack)
    }

    override fun setCompatibleArmConfigAndDeviceConfig(map: Map<String, Any>, callBack: RequestCallBack) {
        devicePost(PomURI.URI_SET_ARMCONFIG, map + ("Type" to 0), callBack)
    }

    override fun setDeviceTimerConfig(map: Map<String, Any>, callBack: RequestCallBack) {
        devicePost(PomURI.URI_SET_UPCS_TIMERLIST, map, callBack)
    }

    override fun getDeviceReport(map: Map<String, Any>, callBack: RequestCallBack) {
        // Uses REPORT_REQUEST_TAG instead of the default tag 1, so report requests can be
        // cancelled as a group.
        devicePost(PomURI.URI_REPORT_NEW, map, callBack, REPORT_REQUEST_TAG)
    }

    override fun getAlarmList(map: Map<String, Any>, callBack: RequestCallBack) {
        devicePost(PomURI.URI_ALARM_INFOFORUPCS, map, callBack)
    }

    override fun getAlarmHistoryList(map: Map<String, Any>, callBack: RequestCallBack) {
        devicePost(PomURI.URI_ALARM_HISTORY_INFO, map, callBack)
    }

    /**
     * 每 HTTPS_STATUS_REQ_TIME 毫秒请求一次设备状态，结果交给心跳回调，直到 endHeartBeat
     */
    override fun startHeartBeat(callBack: RequestCallBack) {
        // Stopping first removes any pending task, so calling start twice leaves one scheduled
        // chain instead of two polling in parallel.
        endHeartBeat()
        heartBeatCallBack = callBack
        // post, not postDelayed, so the first status request goes out on the next main-loop turn
        // and the period counts from there.
        handler.post(heartBeatTask)
    }

    override fun endHeartBeat() {
        // Clearing the callback also makes the identity check in the task discard replies that are
        // still in flight.
        heartBeatCallBack = null
        handler.removeCallbacks(heartBeatTask)
    }

    private val heartBeatTask = object : Runnable {
        override fun run() {
            // Reads the callback once, so each reply is compared against the callback that was
            // active when its round started.
            val callBack = heartBeatCallBack ?: return
            // 心跳结束或换了回调后，已发出的请求结果不再交给原回调
            getDeviceStatus(object : RequestCallBack {
                override fun onFailure(call: Call?, e: IOException?) {
                    if (heartBeatCallBack === callBack) callBack.onFailure(call, e)
                }

                override fun onSuccess(call: Call?, response: Response?, result: String?) {
                    if (heartBeatCallBack === callBack) callBack.onSuccess(call, response, result)
                }
            })
            // Rescheduled right after the request is issued, not after its reply, so rounds keep a
            // fixed rate even when a reply is slow or never comes.
            handler.postDelayed(this, CommonInsUtil.HTTPS_STATUS_REQ_TIME.toLong())
        }
    }

    override fun getDeviceList(callBack: RequestCallBack) {
        // Account-wide call: uses post, so no current-device fields are added.
        post(PomURI.URI_SYNC_DEVICES, emptyMap(), callBack)
    }

    override fun removeDevie(sn: String, callBack: RequestCallBack) {
        post(PomURI.URI_DELETE_DEV, mapOf("DevSn" to sn), callBack)
    }

    override fun restoreDevice(map: Map<String, Any>, callBack: RequestCallBack) {
        devicePost(PomURI.URI_RESTORE_DEV, map, callBack)
    }

    override fun getOnekeyfull(complete: Int, callBack: RequestCallBack) {
        devicePost(PomURI.URI_SET_FULLUP, mapOf("FillUp" to complete), callBack)
    }

    // 添加设备到当前账户
    fun addDevice(sn: String, callBack: RequestCallBack) {
        post(PomURI.URI_ADD_DEV, mapOf("DevSn" to sn), callBack)
    }

    // 网页扫码登录的授权码
    fun getAuthorizationCode(callBack: RequestCallBack) {
        post(PomURI.URI_GET_AUTHORIZATIONCODE, emptyMap(), callBack)
    }

    //群组
    fun creatGroupPom(map: Map<String, Any?>, callBack: RequestCallBack) {
        post(PomURI.URI_GROUP_CREATE, map, callBack)
    }

    fun updateGroupPom(map: Map<String, Any?>, callBack: RequestCallBack) {
        post(PomURI.URI_GROUP_UPDATE, map, callBack)
    }

    fun deleteGroupPom(map: Map<String, Any?>, callBack: RequestCallBack) {
        post(PomURI.URI_GROUP_DELETE, map, callBack)
    }

    fun getGroupMemberDeviceListPom(map: Map<String, Any?>, callBack: RequestCallBack) {
        post(PomURI.URI_GROUP_DEVICELIST, map, callBack)
    }

    fun getGroupDetailPom(map: Map<String, Any?>, callBack: RequestCallBack) {
        post(PomURI.URI_GROUP_DETAIL, map, callBack)
    }

    fun getGroupDetailHistoryChartPom(map: Map<String, Any?>, callBack: RequestCallBack) {
        post(PomURI.URI_GROUP_CHART, map, callBack)
    }

    //设备所有人与子用户
    fun switchDeviceOwnerPom(map: Map<String, Any?>, callBack: RequestCallBack) {
        post(PomURI.URI_SWITCH_DEVICE_OWNER, map, callBack)
    }

    fun switchSubuserAuthWithDevice(map: Map<String, Any?>, callBack: RequestCallBack) {
        post(PomURI.URI_SWITCH_AUTH, map, callBack)
    }

    // 查询设备的某个命令设置，回复中以 name 为键
    fun getDevicesCMDInfo(name: String, callBack: RequestCallBack) {
        devicePost(PomURI.URI_GET_CMD_INFO, mapOf("Name" to name), callBack)
    }

    // 读取设备状态（带调用方给的 DevSn、DevCode、IP）
    fun setDeviceStatus(map: Map<String, Any?>, callBack: RequestCallBack) {
        devicePost(PomURI.URI_DEV_STATUS, map, callBack)
    }

    //固件
    fun getNewFirmware(map: Map<String, Any?>, callBack: RequestCallBack) {
        devicePost(PomURI.URI_GET_NEWFIRMWARE, map, callBack)
    }

    fun upgraceFirmware(map: Map<String, Any?>, callBack: RequestCallBack) {
        devicePost(PomURI.URI_UPGRACE_NEWFIRMWARE, map, callBack)
    }

    // 能量报表汇总
    fun getDeviceReportInfo(callBack: RequestCallBack) {
        // Also tagged REPORT_REQUEST_TAG, so cancelling report requests by tag cancels this
        // summary too.
        devicePost(PomURI.URI_GET_REPORT, emptyMap(), callBack, REPORT_REQUEST_TAG)
    }
}
