/*
 * Runs the waiting screen shown while a device is being added. A Timer fires once per second and
 * posts ticks to a main-thread Handler, which shows the elapsed count and, depending on
 * addReqType, sends the add request over UDP heartbeat, TCP or HTTPS. UDP and HTTPS replies come
 * back through RequestCallBack. TCP payloads arrive as EventBus MessageEvents, and only between
 * onStart and onStop. In TCP mode a reply may first cause the phone's Wi-Fi credentials, with or
 * without its time zone, to be sent to the device. After that, dealWithInfoWithHashMap matches the
 * serial number. A success stores a JsonDeviceItem, cancels the timer and shows a tip whose
 * dismissal finishes the activity. Reaching 120 ticks, an HTTPS failure or an HTTPS error reply
 * opens LoadFailedActivity instead.
 */
package com.dortevia.application.ui.setting

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener
import com.dortevia.application.BaseActivity
import com.dortevia.application.data.JsonBase
import com.dortevia.application.data.JsonDeviceDetailModel
import com.dortevia.application.data.JsonDeviceItem
import com.dortevia.application.db.HomeRootDeviceListDatabase
import com.dortevia.application.network.DeviceManager
import com.dortevia.application.network.FunctionApi
import com.dortevia.application.network.HttpControl
import com.dortevia.application.network.HttpRequestUtil
import com.dortevia.application.network.MessageEvent
import com.dortevia.application.network.RequestCallBack
import com.dortevia.application.network.TCPRequest
import com.dortevia.application.network.UDPControl
import com.dortevia.application.utils.CommonInsUtil
import com.dortevia.application.utils.GsonUtils
import com.dortevia.application.utils.JsonUtil
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivityLoadingBinding
import okhttp3.Call
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.IOException
import java.util.Timer
import java.util.TimerTask

class LoadingActivity : BaseActivity() {
    lateinit var binding: ActivityLoadingBinding

    /**
     * Fires once per second until it is cancelled on success, on an HTTPS outcome, at the tick
     * limit or in onDestroy. Cancelling it stops all further periodic sends.
     */
    private var loadingTimer: Timer? = null
    /**
     * Counts elapsed seconds and is incremented only on the main thread. It is displayed in
     * loadingTextView and decides both when sends happen and when the attempt gives up.
     */
    private var progressCount: Int = 0

    /**
     * Set on the first UDP reply with error 0. Any later reply passed to the callback is then
     * ignored, so the device is not stored twice and the tip is not shown again.
     */
    private var didSendUdpResponse = false
    private var loadingTextView: TextView? = null
    /**
     * Read from the intent and used only to forward to LoadFailedActivity.
     */
    private var isReconfigNetwork = false
    // 加入设备类型，供 失败页面 和 http 请求使用。
    // 0 代表用 UDP 请求、1 代表 用 TCP 请求、 2 代表 HTTPS 请求
    private var addReqType = 0
    /**
     * The serial number the device must report. The HTTPS request needs it to be non-empty, and
     * the TCP sends dereference it with !!.
     */
    private var snString: String? = null
    /**
     * Read from the "ifTCPMode" extra, separately from addReqType. It decides whether showMessages
     * runs the Wi-Fi and time-zone step before checking the payload.
     */
    private var isTCPMode: Boolean = false
    /**
     * Holds the latest payload received in TCP mode, so that either time-zone dialog button can
     * process it after the user answers.
     */
    private var currentDeviceHashMapForTcp: HashMap<String, Any> = hashMapOf()
    /**
     * Set by either dialog button once the Wi-Fi info has been sent. From then on, replies with a
     * zero time zone go straight to dealWithInfoWithHashMap instead of asking again.
     */
    private var haseSendWifi = false
    /**
     * Keeps the time-zone dialog to a single showing, even if more zero-zone replies arrive before
     * the user answers.
     */
    private var timeZoneDialogShown = false

    private var httpsRequest: HttpRequestUtil? = null

    companion object {
        /**
         * The tick count at which the attempt is given up. At one tick per second this is about
         * two minutes.
         */
        private const val WHOLE_LOADING_TIME = 120
    }

    // 控制 UDP 、 TCP 心跳包的发送
    private val progressHandler = object : Handler(Looper.getMainLooper()) {
        // Only messages with what = 1, posted by the timer, are handled. Example: tick 1 sends by
        // the current transport, ticks 2 to 4 only update the text, and tick 5 sends UDP or TCP
        // again.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                progressCount++
                loadingTextView!!.setText(progressCount.toString())

                // At tick 120 the failure page opens and the method returns before any send, so
                // the last UDP or TCP send happens at tick 115. The loading activity itself is not
                // finished here.
                if (progressCount == WHOLE_LOADING_TIME) {
                    // 停止计时器
                    loadingTimer!!.cancel()
                    val intent = Intent(
                        this@LoadingActivity,
                        LoadFailedActivity::class.java
                    )
                    // Only TCP mode passes flags to the failure page. The other modes start it
                    // with no extras.
                    if (addReqType == 1) {
                        intent.putExtra("isTCPMode", true)
                        intent.putExtra("isReconfigNetwork", isReconfigNetwork)
                    }
                    startActivity(intent)
                    return
                }

                // 判断当前使用的请求，分别进行发送心跳包。
                if (addReqType == 1) {
                    // UDP and TCP send on tick 1 and on every multiple of 5 up to 115, which is 24
                    // sends in all. HTTPS sends only on tick 1.
                    sendTCPToAddDevice(progressCount)
                }

                if (addReqType == 0) {
                    sendUDPToAddDevice(progressCount)
                }

                if (addReqType == 2) {
                    sendHTTPSToAddDevice(progressCount)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration is checked first because onStart runs again after every onStop, and onStop
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // 结束心跳包
        DeviceManager.get().endHeartBeat()
        // 建立接收消息状态
        TCPRequest.getInstance().isInterrupt = false
        // Re-enables TCP reception, which onStop interrupts.
        TCPRequest.getInstance().receivedData()
    }

    override fun onStop() {
        super.onStop()
        // The timer is not stopped here, so ticks keep arriving. For a non-TCP flow the transport
        // is re-derived from the current HTTPS setting: 2 when it is enabled, otherwise 0. TCP
        // mode (1) is left unchanged.
        if (addReqType != 1) addReqType = if (CommonInsUtil.isIsUseHTTPSReq()) 2 else 0
        // 停止接收消息
        TCPRequest.getInstance().isInterrupt = true
        // While unregistered, MessageEvents posted during the stopped period are not delivered to
        // showMessages.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingTimer?.cancel()
        // Drops ticks already queued by the timer thread, so none of them is handled after
        // destruction.
        progressHandler.removeCallbacksAndMessages(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityLoadingBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        // Pads the root view by the system-bar insets, because edge-to-edge drawing lets content
        // extend under the bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot()) { v: View, insets: WindowInsetsCompat ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(
                systemBars.left,
                systemBars.top,
                systemBars.right,
                systemBars.bottom
            )
            insets
        }
        // Has to come after setContentView because it reads views through binding.
        initConfig()
    }


    fun initConfig() {
        // 从 WIFI 配过来 的界面
        isReconfigNetwork = intent.getBooleanExtra("isReconfigNetwork", false)
        // addReqType falls back to 0 (UDP) when the extra is missing.
        addReqType = intent.getIntExtra("addReqType", 0)
        this.snString = intent.getStringExtra("snString")
        // This reads the key "ifTCPMode", while the failure page is sent "isTCPMode".
        this.isTCPMode = intent.getBooleanExtra("ifTCPMode", false)

        loadingTextView = binding.loadingTextView
        val typeface = Typeface.createFromAsset(assets, "fonts/DINCond-Medium.otf")
        loadingTextView!!.setTypeface(typeface)

        // loadingTextView is assigned before the timer starts because every tick dereferences it
        // with !!.
        loadingProgressTimer()
    }

    // 设备配网 loading 界面，执行动画
    fun loadingProgressTimer() {
        // The first tick comes after one second and then one every second, on the Timer's own
        // thread. Each tick only posts what = 1, so all view and network dispatch happens on the
        // main looper.
        loadingTimer = Timer()
        loadingTimer!!.schedule(object : TimerTask() {
            override fun run() {
                val message = Message()
                message.what = 1
                progressHandler.sendMessage(message)
            }
        }, 1000, 1000)
    }

    private fun sendHTTPSToAddDevice(pCount: Int) {
        // Sends a single request on the first tick and then depends on its callback. With an empty
        // serial nothing is sent, and the attempt ends when the tick limit is reached.
        if (pCount == 1 && !TextUtils.isEmpty(snString)) {
            HttpControl.get().addDevice(snString!!, object : RequestCallBack {
                override fun onFailure(call: Call?, e: IOException?) {
                    val activity = this@LoadingActivity
                    // On failure the timer is cancelled and the failure page opens with the
                    // No_Internet text. The loading screen is not finished.
                    runOnUiThread {
                        if (loadingTimer != null) {
                            loadingTimer!!.cancel()
                        }
                        val tIntent =
                            Intent(
                                this@LoadingActivity,
                                LoadFailedActivity::class.java
                            )

                        val tipString =
                            activity.getString(R.string.No_Internet)
                        if (!TextUtils.isEmpty(tipString)) {
                            tIntent.putExtra("failTipStr", tipString)
                        }
                        tIntent.putExtra("isReconfigNetwork", isReconfigNetwork)
                        activity.startActivity(tIntent)
                    }
                }

                override fun onSuccess(call: Call?, response: Response?, result: String) {
                    val base =
                        GsonUtils.toBean(JsonBase::class.java, result)
                    val hashMap = GsonUtils.jsonStrToHashMap(result)
                    // An error of 0 means the device was added. It is stored with syncMark true,
                    // and dismissing the tip finishes the activity.
                    if (base?.error == 0) {
                        TipDialog.show(
                            getString(R.string.login_success),
                            WaitDialog.TYPE.SUCCESS
                        )
                            .setDialogLifecycleCallback(HttpsLoginSuccessCallback())

                        // 持久化入库
                        val jsonDeviceItem = JsonDeviceItem()
                        jsonDeviceItem.devSN = snString.toString()
                        jsonDeviceItem.devCode =
                            if (hashMap.containsKey("DevCode")) hashMap["DevCode"].toString() else ""
                        jsonDeviceItem.model =
                            if (hashMap.containsKey("Model")) hashMap["Model"].toString() else ""
                        jsonDeviceItem.syncMark = true
                        HomeRootDeviceListDatabase().insertDevice(
                            this@LoadingActivity,
                            jsonDeviceItem
                        )
                    }

                    // 失败的话，就需要先跳转界面，后关闭定时器
                    if (base == null || base.error != 0) {
                        // A body that does not parse as JsonBase gets error_json_valid as its
                        // message. Otherwise the message comes from FunctionApi.getErrorString.
                        val intent =
                            Intent(
                                this@LoadingActivity,
                                LoadFailedActivity::class.java
                            )

                        val failStr =
                            if (base == null) getString(R.string.error_json_valid) else FunctionApi.getErrorString(base)
                        if (!TextUtils.isEmpty(failStr)) {
                            intent.putExtra("failTipStr", failStr)
                        }

                        intent.putExtra("isReconfigNetwork", isReconfigNetwork)
                        startActivity(intent)
                    }

                    // The timer is cancelled on both success and error, so the tick-limit failure
                    // page cannot open as well.
                    if (loadingTimer != null) {
                        loadingTimer!!.cancel()
                    }
                }
            })
        }
    }


    private fun sendUDPToAddDevice(pCount: Int) {
        // Runs on tick 1 and on multiples of 5. Each run hands UDPControl a new callback.
        if (pCount == 1 || pCount % 5 == 0) {
            // 每5秒发一次签到请求
            UDPControl.get().startHeartBeat(object : RequestCallBack {
                override fun onFailure(call: Call?, e: IOException?) {
                    // A failure only shows a toast. The timer keeps running, so the next
                    // multiple-of-five tick tries again.
                    showToastLong(R.string.No_Internet).iconError()
                }

                override fun onSuccess(call: Call?, response: Response?, result: String) {
                    if (!didSendUdpResponse) {
                        val base = GsonUtils.toBean(JsonBase::class.java, result)
                        if (base.error == 0) {
                            didSendUdpResponse = true
                            if (loadingTimer != null) {
                                loadingTimer!!.cancel()
                            }

                            val detailModel =
                                GsonUtils.toBean(
                                    JsonDeviceDetailModel::class.java,
                                    result
                                )
                            val jsonDeviceItem = JsonDeviceItem()
                            jsonDeviceItem.devSN = snString.toString()
                            jsonDeviceItem.devCode = detailModel.devCode
                            // Falls back to inverterModel.model when the top-level model is empty,
                            // and to an empty string when that value is null too.
                            jsonDeviceItem.model =
                                if (detailModel.model!!.length == 0) {
                                    if (detailModel.inverterModel?.model == null) "" else detailModel.inverterModel?.model.toString()
                                } else {
                                    detailModel.model.toString()
                                }
                            // Devices added over UDP are stored with syncMark false, while the
                            // HTTPS path stores true.
                            jsonDeviceItem.syncMark = false
                            HomeRootDeviceListDatabase().insertDevice(this@LoadingActivity, jsonDeviceItem)


                            TipDialog.show(getString(R.string.login_success),  WaitDialog.TYPE.SUCCESS).setDialogLifecycleCallback(UdpLoginSuccessCallback())

                        }
                    }
                }
            })
        }
    }

    /**
     * Builds the add command with the serial and the current Unix time in seconds. snString must
     * be non-null here, or !! throws.
     */
    private fun sendTCPToAddDevice(progressCount: Int) {
        // 使用 TCP 发送添加设备
        if (progressCount == 1 || progressCount % 5 == 0) {
            // 添加设备的 HashMap
            val hashMap = hashMapOf<String, Any>(
                "Cmd" to 110,
                "DevSN" to snString!!,
                "Time" to System.currentTimeMillis() / 1000
            )
            // 每5秒发一次签到请求
            TCPRequest.getInstance().devSn = snString
            // Every TCP map in this class is sent twice: once through sendAesTCPMessage, then
            // again 800 ms later through sendTCPMessage on a newly created Timer.
            TCPRequest.getInstance().sendAesTCPMessage(JsonUtil.hashMapToJsonString(hashMap))
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    TCPRequest.getInstance()
                        .sendTCPMessage(JsonUtil.hashMapToJsonString(hashMap))
                }
            }, 800L)
        }
    }

    // eventbus 的订阅
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showMessages(messageEvent: MessageEvent) {
        val receiveDataMessageStr = messageEvent.messageStr
        // Messages that do not parse into a map are dropped before anything else happens.
        val dataHashMap = JsonUtil.jsonStringToHashMap(receiveDataMessageStr) ?: return
        Log.i("Loadingacitivty", "接收到了 tcp 数据 --- $receiveDataMessageStr")
        // 是通过 TCP 添加的设备，那么就需要判断设备时区是否合理
        if (isTCPMode) {
            // 获取到的设备信息
            this.currentDeviceHashMapForTcp = dataHashMap
            // 获取设备时区
            val timezone = (currentDeviceHashMapForTcp["TimeZone"] as? Number)?.toDouble() ?: 0.0
            // 通过 TCP 配网的时间没有时区的话，就需要弹框从新设置时区
            if (timezone == 0.0) {
                // 判断目前是否已经发送过 WiFi配网信息
                if (haseSendWifi) {
                    // A missing or non-numeric TimeZone is read as 0.0 and treated as unset. Once
                    // the Wi-Fi info has been sent, such replies only go through the identity
                    // check.
                    dealWithInfoWithHashMap(currentDeviceHashMapForTcp)
                } else if (!timeZoneDialogShown) {
                    // The flag is set before showing, so a second zero-zone reply cannot open
                    // another dialog while this one is up.
                    timeZoneDialogShown = true
                    // 配网信息都回传了，说明设备已经连接上热点或 wifi 了
                    // 发送 TCP 请求给设备，告知设备的 wifi 信息
                    showTimeZoneDialog()
                }
            } else {
                // 设备已有时区，发送 tcp 请求设置设备的 wifi 连接信息。
                val hashMap = hashMapOf<String, Any>(
                    "SSID" to (if (intent.getStringExtra("wifiSSID") == null) "" else intent.getStringExtra(
                        "wifiSSID"
                    )!!),
                    "PASSWD" to (if (intent.getStringExtra("wifiPwd") == null) "" else intent.getStringExtra(
                        "wifiPwd"
                    )!!),
                    "AM" to if (intent.getStringExtra("wifiPwd") == null || TextUtils.isEmpty(
                            intent.getStringExtra("wifiPwd")
                        )
                    ) 0 else 2,
                    "TimeZone" to CommonInsUtil.getPhoneTimezone(),
                    "Time" to System.currentTimeMillis() / 1000
                )
                // For a reply with a non-zero zone, the SSID, password and the phone's time zone
                // are sent again on every such reply. AM is 0 when wifiPwd is missing or empty and
                // 2 otherwise, and a missing SSID or password becomes an empty string.
                TCPRequest.getInstance().devSn = snString
                TCPRequest.getInstance().sendAesTCPMessage(JsonUtil.hashMapToJsonString(hashMap))
                Timer().schedule(object : TimerTask() {
                    override fun run() {
                        TCPRequest.getInstance()
                            .sendTCPMessage(JsonUtil.hashMapToJsonString(hashMap))
                    }
                }, 800L)
                // The reply is processed straight away, while the delayed plain send may still be
                // waiting.
                dealWithInfoWithHashMap(currentDeviceHashMapForTcp)
            }
        } else {
            // Outside TCP mode each payload is checked directly, with no Wi-Fi step.
            dealWithInfoWithHashMap(dataHashMap)
        }
    }

    /**
     * 选择时区对话框显示，用于通过 TCP 配网的方式
     */
    private fun showTimeZoneDialog() {
        // Both buttons mark the Wi-Fi as sent, send the credentials and then process the stored
        // reply. Done also includes the phone's time zone, while Cancel leaves out the TimeZone
        // key. The dialog cannot be cancelled, and its width is limited to the screen width minus
        // 80 pixels.
        MessageDialog.show(
            getString(R.string.restor_tips_title),
            "Do you want to set the time zone of your phone to the device？",
            "Done",
            "Cancel"
        ).setOkButtonClickListener(OnDialogButtonClickListener<MessageDialog> { dialog, view ->
            haseSendWifi = true
            // 使用 TCP 发送添加设备，需要先发送 wifi 配置信息给设备
            val wifiInfoHashMap = hashMapOf<String, Any>(
                "SSID" to (if (intent.getStringExtra("wifiSSID") == null) "" else intent.getStringExtra(
                    "wifiSSID"
                )!!),
                "PASSWD" to (if (intent.getStringExtra("wifiPwd") == null) "" else intent.getStringExtra(
                    "wifiPwd"
                )!!),
                "AM" to if (intent.getStringExtra("wifiPwd") == null || TextUtils.isEmpty(
                        intent.getStringExtra("wifiPwd")
                    )
                ) 0 else 2,
                "TimeZone" to CommonInsUtil.getPhoneTimezone(),
                "Time" to System.currentTimeMillis() / 1000
            )

            TCPRequest.getInstance().devSn = snString
            TCPRequest.getInstance()
                .sendAesTCPMessage(JsonUtil.hashMapToJsonString(wifiInfoHashMap))
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    TCPRequest.getInstance()
                        .sendTCPMessage(JsonUtil.hashMapToJsonString(wifiInfoHashMap))
                }
            }, 800L)

            //  发送第二步请求，添加设备
            dealWithInfoWithHashMap(currentDeviceHashMapForTcp)
            false
        }).setCancelButtonClickListener(OnDialogButtonClickListener<MessageDialog> { dialog, view ->
            haseSendWifi = true
            // 使用 TCP 发送添加设备，需要先发送 wifi 配置信息给设备
            val hashMap = hashMapOf<String, Any>(
                "SSID" to (if (intent.getStringExtra("wifiSSID") == null) "" else intent.getStringExtra(
                    "wifiSSID"
                )!!),
                "PASSWD" to (if (intent.getStringExtra("wifiPwd") == null) "" else intent.getStringExtra(
                    "wifiPwd"
                )!!),
                "AM" to if (intent.getStringExtra("wifiPwd") == null || TextUtils.isEmpty(
                        intent.getStringExtra("wifiPwd")
                    )
                ) 0 else 2,
                "Time" to System.currentTimeMillis() / 1000
            )
            // Carries the same fields as the Done message except TimeZone.
            TCPRequest.getInstance().devSn = snString
            TCPRequest.getInstance().sendAesTCPMessage(JsonUtil.hashMapToJsonString(hashMap))
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    TCPRequest.getInstance()
                        .sendTCPMessage(JsonUtil.hashMapToJsonString(hashMap))
                }
            }, 800L)



            //  发送第二步请求，添加设备
            dealWithInfoWithHashMap(currentDeviceHashMapForTcp)
            false
        }).setCancelable(false)
            .setMaxWidth(getResources().getDisplayMetrics().widthPixels - 80)
    }

    // 根据设备返回信息，判断是否添加成功并入库
    private fun dealWithInfoWithHashMap(deviceInformation: HashMap<String, Any>) {
        // Accepts two spellings of each key: DevSn overrides DevSN and DevId overrides DevCode
        // when both are present. For example, {"DevSN":"A","DevSn":"B"} gives the serial B.
        var deviceSN =
            if (deviceInformation.containsKey("DevSN")) deviceInformation["DevSN"].toString() else ""
        if (deviceInformation.containsKey("DevSn")) {
            deviceSN = deviceInformation["DevSn"].toString()
        }
        var deviceId =
            if (deviceInformation.containsKey("DevCode")) deviceInformation["DevCode"].toString() else ""
        if (deviceInformation.containsKey("DevId")) {
            deviceId = deviceInformation["DevId"].toString()
        }
        var deviceModel =
            if (deviceInformation.containsKey("Model")) deviceInformation["Model"].toString() else ""
        // A payload missing any of serial, id or model is ignored silently, and the timer keeps
        // running.
        if (TextUtils.isEmpty(deviceSN) || TextUtils.isEmpty(deviceId)
            || TextUtils.isEmpty(deviceModel)
        ) {
            return
        }
        // Only the expected device is stored. A payload reporting a different serial changes
        // nothing.
        if (deviceSN == snString) {
            Log.d("loading 调试 ", "showMessages: 获取到的数据 SN：$deviceSN ID: $deviceId model: $deviceModel")

            // 持久化入库
            val jsonDeviceItem = JsonDeviceItem()
            jsonDeviceItem.devSN = deviceSN
            jsonDeviceItem.devCode = deviceId
            jsonDeviceItem.model = deviceModel
            // syncMark is true only when the current transport is HTTPS.
            jsonDeviceItem.syncMark = addReqType == 2
            HomeRootDeviceListDatabase().insertDevice(this, jsonDeviceItem)
            // 添加成功，停止计时，否则计时到头仍会打开失败页面
            if (loadingTimer != null) {
                // Cancelled here so the tick-limit failure page cannot open after a successful
                // add.
                loadingTimer!!.cancel()
            }

            TipDialog.show(getString(R.string.login_success), WaitDialog.TYPE.SUCCESS)
                .setDialogLifecycleCallback(DealInfoLoginSuccessCallback())
        }
    }

    // 添加成功提示关闭后结束当前界面
    private inner class HttpsLoginSuccessCallback : DialogLifecycleCallback<WaitDialog>() {
        /**
         * Finishes the activity when the HTTPS success tip is dismissed, not when it is shown.
         */
        override fun onDismiss(dialog: WaitDialog) {
            super.onDismiss(dialog)
            finish()
        }
    }

    /**
     * Does the same for the UDP success tip: finish runs on dismissal.
     */
    private inner class UdpLoginSuccessCallback : DialogLifecycleCallback<WaitDialog>() {
        override fun onDismiss(dialog: WaitDialog) {
            super.onDismiss(dialog)
            finish()
        }
    }

    /**
     * Does the same for the tip shown by dealWithInfoWithHashMap: finish runs on dismissal.
     */
    private inner class DealInfoLoginSuccessCallback : DialogLifecycleCallback<WaitDialog>() {
        override fun onDismiss(dialog: WaitDialog) {
            super.onDismiss(dialog)
            finish()
        }
    }
}
