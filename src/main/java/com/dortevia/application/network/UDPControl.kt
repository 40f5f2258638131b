/*
 * Sends command maps to a device over UDP and routes each reply back to the callback that asked
 * for it. Each request method stores its callback in callBackList under a string key, then calls
 * sendUdp. sendUdp adds the device identity fields, sends the map, and starts a timeout for that
 * key. Replies arrive as EventBus MessageEvents in showAlarmMessages, which works only after
 * register(); it switches on the reply's Cmd and calls callBackResult with one or more keys. The
 * heartbeat callback shares the same map, but status replies do not remove it, so it keeps
 * receiving them until endHeartBeat.
 */
package com.dortevia.application.network

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Log
import com.google.gson.GsonBuilder
import com.dortevia.application.NZApplication
import com.dortevia.application.utils.CommonInsUtil
import com.dortevia.application.utils.GsonTypeAdapter
import com.dortevia.application.utils.GsonUtils
import com.dortevia.application.utils.HelperUtil
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The companion holds one shared instance, so every screen that sends requests shares the same
 * callBackList and the same pending keys.
 */
class UDPControl : BaseControl {


    /**
     * Set each time a status reply reaches the heartbeat. Starts at 0, so the first
     * judgeIfConnectToDev check measures the gap from zero.
     */
    private var statusRecTimeStamp: Long = 0
    /**
     * Holds one slot per key. A second request with the same key before a reply replaces the
     * earlier callback. The earlier callback then gets no reply, and its timeout finds a different
     * callback in the slot and stays silent.
     */
    val callBackList = HashMap<String, RequestCallBack>()
    val TAG = "UdpControl"

    companion object {
        private var udpinstan: UDPControl? = null
            get() {
                if (field == null) field = UDPControl()
                return field
            }

        fun get(): UDPControl {
            return udpinstan!!
        }
    }

    fun register() {
        // EventBus throws if the same subscriber registers twice, so unregistering first lets
        // register() be called repeatedly.
        EventBus.getDefault().unregister(this)
        EventBus.getDefault().register(this)
    }


    fun unregister() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * A Cmd 100 reply also feeds the heartbeat callback, if one is set.
     */
    override fun getDeviceStatus(callBack: RequestCallBack) {
        callBackList["getDeviceStatus"] = callBack
        val request = HashMap<String, Any>()
        request["Cmd"] = 100
        sendUdp(request, "getDeviceStatus")
    }

    override fun getDeviceInfo(callBack: RequestCallBack) {
        callBackList["getDeviceInfo"] = callBack
        val request = HashMap<String, Any>()
        request["Cmd"] = 101
        sendUdp(request, "getDeviceInfo")
    }


    override fun getDeviceConfig(callBack: RequestCallBack) {
        callBackList["getDeviceConfig"] = callBack
        val request = HashMap<String, Any>()
        request["Cmd"] = 110
        sendUdp(request, "getDeviceConfig")
    }

    /**
     * Entries go in after Cmd, so a "Cmd" entry in map replaces 110. Numeric values are truncated
     * to Int, for example 2.7 becomes 2.
     */
    fun getDeviceConfig(map: Map<String, Any>, callBack: RequestCallBack) {
        callBackList["getDeviceConfig"] = callBack
        val request = HashMap<String, Any>()
        request["Cmd"] = 110

        for (entry in map.entries) {
            if (entry.value is Number)
                request[entry.key] = (entry.value as Number).toInt()
            else request[entry.key] = entry.value
        }
        sendUdp(request, "getDeviceConfig")
    }

    override fun getDeviceTimer(callBack: RequestCallBack) {
        callBackList["getDeviceTimer"] = callBack
        val request = HashMap<String, Any>()
        request["Cmd"] = 136
        sendUdp(request, "getDeviceTimer")
    }

    override fun getArmConfig(callBack: RequestCallBack) {
        // The key differs from the method name, and showAlarmMessages uses this same string for
        // Cmd 137.
        callBackList["getDeviceArmConfig"] = callBack
        val request = HashMap<String, Any>()
        request["Cmd"] = 137
        // Type is sent but not checked on the reply: any Cmd 137 reply answers every pending key
        // among the three Cmd 137 reads.
        request["Type"] = 72
        sendUdp(request, "getDeviceArmConfig")
    }

    override fun getUpcsConfig(callBack: RequestCallBack) {
        callBackList["getUpcsConfig"] = callBack
        val request: HashMap<String, Any> = HashMap<String, Any>()
        request["Cmd"] = 137
        request["Type"] = 73
        sendUdp(request, "getUpcsConfig")
    }

    override fun getUniversalArmConfig(callBack: RequestCallBack) {
        callBackList["getUniversalArmConfig"] = callBack
        val request = HashMap<String, Any>()
        request["Cmd"] = 137
        request["Type"] = 0
        sendUdp(request, "getUniversalArmConfig")
    }

    override fun setDeviceConfig(map: Map<String, Any>, callBack: RequestCallBack) {

        callBackList["setDeviceConfig"] = callBack
        val request: MutableMap<String, Any> = HashMap()
        request["Cmd"] = 130
        for (entry in map.entries) {
            if (entry.value is Number)
               request[entry.key] = (entry.value as Number).toInt()
            else request[entry.key] = entry.value
        }
        sendUdp(request, "setDeviceConfig")
    }

    override fun setDeviceTimerConfig(map: Map<String, Any>, callBack: RequestCallBack) {
        callBackList["setDeviceTimerConfig"] = callBack
        val request: MutableMap<String, Any> = java.util.HashMap()
        request["Cmd"] = 135
        // The timer map is nested under "Rept" unchanged, not merged into the top level.
        request["Rept"] = map
        sendUdp(request, "setDeviceTimerConfig")
    }

    override fun setArmConfig(map: Map<String, Any>, callBack: RequestCallBack) {

        callBackList["setDeviceArmConfig"] = callBack
        val request: MutableMap<String, Any> = java.util.HashMap()
        request["Cmd"] = 138
        for (entry in map.entries) {
            // Every value is cast to Number, so a non-numeric value throws ClassCastException
            // before anything is sent.
            request[entry.key] = (entry.value as Number).toInt()
        }
        // Type is written after the loop, so an entry named "Type" in map cannot change it.
        request["Type"] = 72
        sendUdp(request, "setDeviceArmConfig")
    }

    override fun setUpcsConfig(map: Map<String, Any>, callBack: RequestCallBack) {

        callBackList["setUpcsConfig"] = callBack
        val request: MutableMap<String, Any> = java.util.HashMap()
        request["Cmd"] = 138
        for (entry in map.entries) {
            request[entry.key] = (entry.value as Number).toInt()
        }
        request["Type"] = 73
        sendUdp(request, "setUpcsConfig")
    }

    override fun setUniversalArmConfig(map: Map<String, Any>, callBack: RequestCallBack) {
        callBackList["setUniversalArmConfig"] = callBack
        val request: MutableMap<String, Any> = java.util.HashMap()
        request["Cmd"] = 138
        for (entry in map.entries) {
            // Unlike setArmConfig, values pass through unconverted, so a Double stays a Double.
            request[entry.key] = entry.value
        }
        request["Type"] = 0


        sendUdp(request, "setUniversalArmConfig")
    }

    /**
     * Sends the same Cmd 138 and Type 0 as setUniversalArmConfig. A Cmd 138 reply completes both
     * keys if both are pending.
     */
    override fun setCompatibleArmConfigAndDeviceConfig(
        map: Map<String, Any>,
        callBack: RequestCallBack
    ) {
        callBackList["setCompatibleArmConfigAndDeviceConfig"] = callBack
        val request: MutableMap<String, Any> = java.util.HashMap()
        request["Cmd"] = 138
        for (entry in map.entries) {
            request[entry.key] = entry.value
        }
        request["Type"] = 0


        sendUdp(request, "setCompatibleArmConfigAndDeviceConfig")
    }

    override fun getDeviceReport(map: Map<String, Any>, callBack: RequestCallBack) {
        val request: HashMap<String, Any> = HashMap<String, Any>()
        request["Cmd"] = 103
        for (entry in map.entries) {
            request[entry.key] = entry.value

        }
        // The key embeds the Data value, for example Data 3 gives "getDeviceReport3", so reports
        // for different Data values can be pending at once. showAlarmMessages builds the lookup
        // key the same way from the reply's Data field. Without Data the key ends in "null".
        callBackList["getDeviceReport" + request["Data"]] = callBack
        sendUdp(request, "getDeviceReport" + request["Data"])
    }

    override fun getAlarmList(map: Map<String, Any>, callBack: RequestCallBack) {
        callBackList["getAlarmList"] = callBack
        val request: HashMap<String, Any> = HashMap()
        request["Cmd"] = 106
        for (entry in map.entries) {
            request[entry.key] = entry.value
        }

        sendUdp(request, "getAlarmList")
    }

    override fun getAlarmHistoryList(map: Map<String, Any>, callBack: RequestCallBack) {
        callBackList["getAlarmHistoryList"] = callBack
        val request: HashMap<String, Any> = HashMap()
        request["Cmd"] = 140
        for (entry in map.entries) {
            request[entry.key] = entry.value
        }

        sendUdp(request, "getAlarmHistoryList")
    }

    override fun startHeartBeat(callBack: RequestCallBack) {

        // Connection setup runs first, then the initial broadcast, then the regular broadcast, all
        // using the current device SN.
        UDPRequestUtil.begainConnect()
        UDPRequestUtil.sendInitialConnectionBroadcastWithUDPSocket(
            CommonInsUtil.getCurrentDevSN(),
            NZApplication.getGlobalContext()
        )
        UDPRequestUtil.sendBroadcastWithUDPSocket(
            CommonInsUtil.getCurrentDevSN(),
            NZApplication.getGlobalContext()
        )

        callBackList["startHeartBeat"] = callBack
        UDPRequestUtil.setUdpEventInterface(object : UDPEventInterface {
            override fun failToConnectDev() {
                if (callBackList["startHeartBeat"] != null) {
                    val errorMsg = mapOf(
                        "Error" to 500,
                        "Msg" to "Communication interrupt between app and device."
                    )
                    // The same Error 500 is delivered twice: first as a JSON string through
                    // onSuccess, then as an IOException through onFailure. A caller that handles
                    // either path sees the interruption.
                    callBackList["startHeartBeat"]!!.onSuccess(
                        null,
                        null,
                        GsonUtils.toJsonString(errorMsg)
                    )
                    callBackList["startHeartBeat"]!!.onFailure(
                        null,
                        IOException(GsonUtils.toJsonString(errorMsg))
                    )

                }

            }


            override fun judgeIfConnectToDev() {
                // 60 / 4 is 15 units of timeStampOfCurrent. A larger gap since the last status
                // reply counts as an interruption. The callback stays registered, so every later
                // check that finds the gap still too large reports again.
                if (HelperUtil.timeStampOfCurrent() - statusRecTimeStamp > 60 / 4) {

                    if (callBackList["startHeartBeat"] != null) {
                        val errorMsg = mapOf(
                            "Error" to 500,
                            "Msg" to "Communication interrupt between app and device."
                        )
                        callBackList["startHeartBeat"]!!.onSuccess(
                            null,
                            null,
                            GsonUtils.toJsonString(errorMsg)
                        )
                        callBackList["startHeartBeat"]!!.onFailure(
                            null,
                            IOException(GsonUtils.toJsonString(errorMsg))
                        )

                    }
                }
            }


        })


    }

    override fun endHeartBeat() {
        // Removing the key stops status replies from reaching the heartbeat, and makes both
        // interface checks find no callback.
        callBackList.remove("startHeartBeat")
        UDPRequestUtil.destroyBroadcastRelevanceTimer()
    }

    override fun restoreDevice(map: Map<String, Any>, callBack: RequestCallBack) {
        callBackList["restoreDevice"] = callBack
        // The map is sent as given, so the caller must supply Cmd. Only a Cmd 102 reply reaches
        // this key.
        sendUdp(HashMap(map), "restoreDevice")
    }

    override fun getOnekeyfull(complete: Int, callBack: RequestCallBack) {
        callBackList["getOnekeyfull"] = callBack
        val request: HashMap<String, Any> = HashMap()
        request["FillUp"] = complete
        request["Cmd"] = 139
        sendUdp(request, "getOnekeyfull")
    }

    fun getArmErro(page: Int, callBack: RequestCallBack) {
        callBackList["getArmErro"] = callBack
        val request: HashMap<String, Any> = HashMap()
        request["Page"] = page
        // Seconds since the epoch, sent with the phone's timezone.
        request["Time"] = System.currentTimeMillis() / 1000
        request["Timezone"] = CommonInsUtil.getPhoneTimezone()
        request["Cmd"] = 141
        sendUdp(request, "getArmErro")
    }

    private fun sendUdp(map: Map<String, Any>, key: String) {
        // The copy keeps the caller's map unchanged. The three fields below overwrite any DevId,
        // DevCode or IP the caller put in.
        val sendMap = HashMap(map)
        sendMap["DevId"] = CommonInsUtil.getCurrentDevId()
        // DevCode and DevId both carry the current device id, which the heartbeat updates from the
        // DevCode of status replies.
        sendMap["DevCode"] = CommonInsUtil.getCurrentDevId()
        sendMap["IP"] = HelperUtil.getWLANIPAddr(NZApplication.getGlobalContext())
        Log.e(TAG, "发送udp信息：$sendMap")
        UDPRequestUtil.sendUnicastWithUDPSocket(sendMap)

        // Every request schedules its own 15-second timeout, even after a reply has arrived. The
        // timer fails only the callback it was set for, so a newer request with the same key that
        // is still waiting keeps its own 15 seconds.
        val pending = callBackList[key]
        GlobalScope.launch(Dispatchers.IO) {
            delay(15000)
            // The timeout switches to Main, the same thread as the subscriber, so callBackList is
            // read and written and callbacks run on one thread.
            GlobalScope.launch(Dispatchers.Main) {
                // No reply within the timeout: fail the still pending request
                val callBack = if (pending != null && callBackList.remove(key, pending)) pending else null
                // The message is Map.toString form, for example "{Error=-1, Msg=...}", not the
                // JSON that the heartbeat errors use.
                callBack?.onFailure(
                    null,
                    IOException(
                        mapOf(
                            "Error" to -1,
                            "Msg" to "Failed to load the data. Please touch the screen to try again."
                        ).toString()
                    )
                )
            }
        }
    }

    private fun callBackResult(map: HashMap<String, Any>, key: String) {
        // Returns quietly when nothing is pending under key. This lets a reply routed to several
        // keys answer only the ones still waiting.
        if (callBackList.containsKey(key)) {

            if (map.containsKey("Ret")) {
                // Ret may arrive as a number or a string, so it goes through text to Double to
                // Int: a Ret of 2.0 becomes "2.0", then 2.0, then 2. Without Ret, Error is 0.
                val ret: Int = map["Ret"].toString().toDouble().toInt()
                map.put("Error", ret)

            } else {
                map.put("Error", 0)
            }

            // Taking the key out before delivery makes each request answer at most once, stops the
            // pending timeout from calling onFailure afterwards, and leaves a request with the same
            // key that the callback sends (DeviceDetailActivity chains two config reads) pending.
            val callBack = callBackList.remove(key)
            val jsonString: String = GsonUtils.toJsonString(map)

            // An empty serialisation is reported as a failure with the same message as the
            // timeout.
            if (jsonString.isEmpty()) {
                val error = IOException(
                    mapOf(
                        "Error" to -1,
                        "Msg" to "Failed to load the data. Please touch the screen to try again."
                    ).toString()
                )
                callBack?.onFailure(
                    null,
                    error
                )
            } else {
                callBack?.onSuccess(null, null, jsonString)
            }

        }
    }


    /**
     * Reads the list from SharedPreferences rather than the device, so no request, timeout or
     * callBackList entry is involved.
     */
    override fun getDeviceList(callBack: RequestCallBack) {

        try {
            val preferences: SharedPreferences = NZApplication.getGlobalContext()
                .getSharedPreferences("PREFNAMEKEY", Context.MODE_PRIVATE)
            var devices = preferences.getString("devices", "")
            if (devices == null) devices = ""

            var devicesToDelete = preferences.getString("devicestodelete", "")
            if (devicesToDelete == null) devicesToDelete = ""

            Log.i(TAG, devices)
            Log.i(TAG, devicesToDelete)
            // When the stored list is empty or missing, neither onSuccess nor onFailure is called.
            if (!TextUtils.isEmpty(devices)) {
                callBack.onSuccess(null, null, devices)
            }
        } catch (e: IOException) {
            callBack.onFailure(null, e)
        }
    }

    override fun removeDevie(sn: String, callBack: RequestCallBack) {

    }

    /**
     * Runs on the main thread for every MessageEvent. Messages that fail isIDOrCodeCorrect are
     * dropped before any callback is touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showAlarmMessages(messageEvent: MessageEvent) {
        val gson =
            GsonBuilder().registerTypeAdapter(HashMap::class.java, GsonTypeAdapter()).create()

        GsonUtils.jsonStrToHashMap(messageEvent.messageStr)?.let {

            if (!HelperUtil.isIDOrCodeCorrect(it)) {
                Log.i(TAG, "IDOrCode not  Correct")
                return

            }

            Log.i(TAG, "receiver udp data:${messageEvent.messageStr}")
            // Cmd is compared as a Double, so 100 and "100" both match 100.0. Unknown Cmd values
            // match no branch and are ignored.
            when (it["Cmd"].toString().toDouble()) {

                103.0 -> {
                    Log.i("Halvorsen CMD_LINE_CHART","LOG"+GsonUtils.toJsonString(it))
                    callBackResult(it, "getDeviceReport" + it["Data"])
                }
                137.0 -> {
                    callBackResult(it, "getDeviceArmConfig")
                    callBackResult(it, "getUpcsConfig")
                    callBackResult(it, "getUniversalArmConfig")

                }
                110.0 -> {
                    callBackResult(it, "getDeviceConfig")
                }
                // callBackResult answers and removes getDeviceStatus first. The heartbeat callback
                // is not removed, so it receives every status reply while it is set.
                100.0 -> {
                    callBackResult(it, "getDeviceStatus")
                    if (callBackList.containsKey("startHeartBeat")) {

                        // Error is set again here because callBackResult adds it only when
                        // getDeviceStatus was pending.
                        if (it.containsKey("Ret")) {
                            val ret: Int = it["Ret"].toString().toDouble().toInt()
                            it["Error"] = ret

                        } else {
                            it["Error"] = 0
                        }
                        // Flattens each source's nested totals. For example,
                        // "Solar":{"T":5,"Sum":900} adds SolarDay 5 and SolarSum 900 and keeps
                        // Solar itself.
                        parseTandSum(it, "Solar", "SolarDay", "SolarSum")
                        parseTandSum(it, "Battery", "BatteryChargeDay", "BatteryChargeSum")
                        parseTandSum(it, "Load", "LoadDay", "LoadSum")
                        parseTandSum(it, "Grid", "GridDay", "GridSum")
                        parseTandSum(it, "Gen", "GeneratorDay", "GeneratorSum")
                        callBackList["startHeartBeat"]!!.onSuccess(
                            null,
                            null,
                            GsonUtils.toJsonString(it)
                        );
                        if (it.containsKey("IP")) {
                            // The reply's IP and DevCode replace the stored device address and id.
                            // The next sendUdp uses the new id.
                            CommonInsUtil.setDevIpStr(it["IP"] as String)
                        }
                        if (it.containsKey("DevCode")) {
                            CommonInsUtil.setCurrentDevId(it["DevCode"] as String)
                        }
                        // Refreshing the timestamp resets the 15-unit window that
                        // judgeIfConnectToDev checks.
                        statusRecTimeStamp = HelperUtil.timeStampOfCurrent();
                    }

                }

                139.0 -> {
                    callBackResult(it, "getOnekeyfull")
                }

                101.0 -> {
                    callBackResult(it, "getDeviceInfo")
                }
                106.0 -> {
                    callBackResult(it, "getAlarmList")
                }

                140.0 -> {

                    callBackResult(it, "getAlarmHistoryList")
                }
                // Do-not-disturb (104) and PV working hours (105) are saved through setDeviceConfig
                // with their own Cmd, so their replies answer it too.
                130.0, 104.0, 105.0 -> {
                    callBackResult(it, "setDeviceConfig")
                }
                138.0 -> {

                    // A Cmd 138 reply answers up to four keys. Because the map is shared, the
                    // first call adds Error and the later calls reuse it.
                    callBackResult(it, "setDeviceArmConfig")
                    callBackResult(it, "setUpcsConfig")
                    callBackResult(it, "setUniversalArmConfig")
                    callBackResult(it, "setCompatibleArmConfigAndDeviceConfig")
                }
                136.0 -> {
                    callBackResult(it, "getDeviceTimer")
                }

                135.0 -> {


                    // Only a Cmd 135 reply reaches setDeviceTimerConfig. Its reply is not unpacked
                    // from Rept.
                    callBackResult(it, "setDeviceTimerConfig")
                }
                141.0 -> {
                    callBackResult(it, "getArmErro")
                }
                102.0 -> {
                    callBackResult(it, "restoreDevice")
                }


            }
        }
    }

    /**
     * Copies T and Sum from the nested map under key into the top-level result. When key, T or Sum
     * is missing, that field is left unset. The nested value must be a Map, or the cast throws.
     */
    private fun parseTandSum(
        resutl: HashMap<String, Any>,
        key: String,
        resultTKey: String,
        resultSKey: String
    ) {
        if (resutl.containsKey(key)) {
            val item = resutl[key] as Map<String, Any>
            if (item.containsKey("T")) {
                resutl[resultTKey] = item["T"]!!

            }
            if (item.containsKey("Sum")) {
                resutl[resultSKey] = item["Sum"]!!
            }
        }
    }


}
