/*
 * Shows the current device's timers in a list and lets the user add, edit, switch on or off, or
 * delete them. Each resume or pull-to-refresh calls FunctionApi.getDeviceTimer.
 * formatResultMapData normalizes the reply into flat maps in dataList, which the RecyclerView
 * adapter draws. Row actions go through saveConfigToDevice, which sends either an HTTPS request
 * through HttpControl or a UDP packet through UDPControl, depending on
 * CommonInsUtil.isIsUseHTTPSReq. A subclass can swap the layout, the add/edit screen and what
 * happens after a change through the three open members.
 */
package com.dortevia.application.ui.setting

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Switch
import androidx.activity.enableEdgeToEdge
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.dortevia.application.BaseActivity
import com.dortevia.application.adapter.QuickAdapter
import com.dortevia.application.adapter.QuickViewHolder
import com.dortevia.application.data.JsonBase
import com.dortevia.application.network.FunctionApi
import com.dortevia.application.network.HttpControl
import com.dortevia.application.network.RequestCallBack
import com.dortevia.application.network.UDPControl
import com.dortevia.application.utils.CommonInsUtil
import com.dortevia.application.utils.GsonUtils
import com.dortevia.application.utils.HelperUtil
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivityUpcsNa0TimerListBinding
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import okhttp3.Call
import okhttp3.Response

/**
 * Open so a subclass can reuse the whole list flow and override only inflateBinding,
 * addTimerScreen and afterChange.
 */
open class UpcsNA0TimerListActivity : BaseActivity() {
    private lateinit var binding: ActivityUpcsNa0TimerListBinding
    private var deviceModel = CommonInsUtil.getCurrentDevModel()
    /**
     * The adapter is built over this same list, and getConfig clears and refills it in place
     * before calling replaceAll, so both always hold the same rows.
     */
    private var dataList: ArrayList<HashMap<String, Any>> = ArrayList(1)
    private var adapter: QuickAdapter<HashMap<String, Any>>? = null
    private val TAG = "UPCSTimerListActivity"
    private var httpsHandler: Handler? = null
    private val CMDHTTPS_GET_MINICONF = 19
    private val CMDHTTPS_SET_MINICONF = 20
    private val CMDHTTPS_GET_MINICONF_AGAIN = 21
    /**
     * Position i stands for week index i in a timer's comma-separated Week field, starting from
     * "S" at 0. Letters repeat, so only the position tells which day a letter is.
     */
    private val days = arrayListOf(
        "S",
        "M",
        "T",
        "W",
        "T",
        "F",
        "S"
    )
    /** The binding over this screen's layout; UpcsTimerListActivity binds its own layout, whose views have the same ids. */
    protected open fun inflateBinding() = ActivityUpcsNa0TimerListBinding.inflate(layoutInflater)

    /** The add/edit screen the list opens. */
    protected open val addTimerScreen: Class<*> get() = UpcsNA0AddTimerActivity::class.java

    /** What follows a successful switch or delete once its tip is dismissed: this list closes. */
    protected open fun afterChange() = finish()

    /**
     * Formats times in the device's time zone rather than the phone's: a timezone of 8 builds
     * "GMT+8:00", and -5 builds "GMT-5:00", because a negative Int prints its own minus sign.
     * Being lazy, the zone is read once on first use and kept for the activity's life.
     */
    private val dateFormat by lazy {
        SimpleDateFormat("HH:mm").apply {
            timeZone = TimeZone.getTimeZone("GMT" + (if (CommonInsUtil.getCurrDevTimezone() >= 0) "+" + CommonInsUtil.getCurrDevTimezone() else CommonInsUtil.getCurrDevTimezone()) + ":00")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = inflateBinding()
        setContentView(binding.root)
        // Pads the root by the system bar insets so that, after enableEdgeToEdge, the list and
        // buttons are not drawn under the status or navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.root
        ) { v: View, insets: WindowInsetsCompat ->
            val systemBars: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(
                systemBars.left,
                systemBars.top,
                systemBars.right,
                systemBars.bottom
            )
            insets
        }
        // Views and the adapter must exist before onResume runs getConfig, which fills dataList.
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Loading on every resume means that returning from the add/edit screen shows the device's
        // updated timers without a manual refresh.
        getConfig()
    }

    private fun initView() {
        // Pull-to-refresh runs the same load as onResume; both success and failure call
        // finishRefresh to stop the spinner.
        binding.refreshLayout.setOnRefreshListener { getConfig() }
        binding.timerAddImgView.setOnClickListener {
            val intent = Intent(
                this@UpcsNA0TimerListActivity,
                addTimerScreen
            )
            startActivity(intent)
        }
        binding.timerRecyclerView.setLayoutManager(
            LinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL,
                false
            )
        )
        // Each row is a HashMap produced by formatResultMapData, always including a TimeId key
        // beside the device's own fields.
        binding.timerRecyclerView.adapter = object : QuickAdapter<HashMap<String, Any>>(
            this, dataList, R.layout.view_upcs_timer_item
        ) {
            override fun convert(
                holder: QuickViewHolder?,
                item: HashMap<String, Any>?,
                position: Int
            ) {
                val power: Long = item?.get("Power").toString().toDouble().toLong()
                if (power < 0) holder?.setText(R.id.timer_power_tView, "Discharge")
                else holder?.setText(R.id.timer_power_tView, "Charge")
                // StartTime and EndTime are read as any number: the JSON map gives Integer for a
                // timestamp that fits, and entries rebuilt in formatResultMapData hold Long.
                val startTime = (item?.get("StartTime") as Number).toLong()
                val endTime = (item!!["EndTime"] as Number).toLong()
                // Valid is parsed the same way, so 1 or 1.0 both check the switch; any other value
                // leaves it unchecked.
                var valid = item["Valid"].toString().toDouble().toInt()
                val week = item["Week"].toString()
                holder?.setText(
                    R.id.timer_time_tView,
                    timeStampStringToTimeString(startTime.toString()) + "-" + timeStampStringToTimeString(
                        endTime.toString()
                    )
                )
                val s: Switch? = holder?.getView(R.id.timer_sw_switch)
                s?.setChecked(valid == 1)
                // parseWeekStr returns HTML with the selected days wrapped in font tags, so it is
                // rendered through Html.fromHtml rather than shown as raw text.
                holder?.setText(R.id.timer_daysOfWeek_tView, Html.fromHtml(parseWeekStr(week)))
                // A long press asks for confirmation and, on Ok, sends a Delete for this row's
                // TimeId. Returning true consumes the long press so the plain click handler below
                // does not also open the edit screen.
                holder?.setOnLongClickListener {
                    MessageDialog.show(
                        "Tips",
                        "The timer will be removed from your account. Are you sure you want to delete this timer?",
                        "Ok",
                        "Cancel",
                    ).setOkButton { dialog, v ->
                        refreshCount = 0
                        saveConfigToDevice(item, "Delete")
                        false
                    }.setCancelButton { dialog, v -> false }.setCancelable(false)
                        .setMaxWidth(resources.displayMetrics.widthPixels - 80)
                    true
                }
                // The flipped Valid is written into the row map itself, so the list entry changes
                // in place before the device answers. The device's real state only comes back with
                // the next getConfig.
                holder?.setOnClickListener(R.id.timer_sw_clickBtn) { v: View? ->
                    valid = if (valid == 1) {
                        0
                    } else {
                        1
                    }
                    item["Valid"] = valid
                    saveConfigToDevice(item, "Modify")
                }
                holder?.setOnClickListener { v: View? ->
                    val intent = Intent(
                        this@UpcsNA0TimerListActivity,
                        addTimerScreen
                    )
                    // The whole row map, including TimeId, is passed to the add/edit screen, so it
                    // opens pre-filled and edits the same timer rather than creating a new one.
                    intent.putExtra("timerInfo", item)
                    startActivity(intent)
                }
            }
        }
        // Kept so getConfig can tell whether the views were set up; if this is still null on a
        // successful reply, initView runs again first.
        adapter = binding.timerRecyclerView.getAdapter() as QuickAdapter<HashMap<String, Any>>
    }

    /**
     * Shows the loading view, then stops early when neither HTTPS mode is on nor a device IP is
     * known. On a reply with error 0 it swaps in the new rows and hides the loading view.
     * Otherwise the loading view stays up with the API's error text.
     */
    fun getConfig() {

        binding.loadingView.show(this)
        if (!CommonInsUtil.isIsUseHTTPSReq() && TextUtils.isEmpty(CommonInsUtil.getDevIpStr())) {
            showToastShort(getString(R.string.fail_load_data_default))
            return
        }
        FunctionApi.getDeviceTimer(object : RequestCallBack {
            override fun onFailure(call: Call?, e: IOException?) {
                Log.i(TAG, e.toString())
                binding.refreshLayout.finishRefresh()
                showToastLong(R.string.No_Internet).iconError()
            }

            override fun onSuccess(call: Call?, response: Response?, result: String) {
                binding.refreshLayout.finishRefresh()
                // The reply is parsed twice: into JsonBase for its error code, and into a raw map
                // for the List and Rept sections.
                val jsonBase = GsonUtils.toBean(
                    JsonBase::class.java, result
                )
                val resultList = GsonUtils.jsonStrToHashMap(result)
                var list: List<HashMap<String, Any>> = ArrayList()
                if (jsonBase.error == 0) {
                    list = formatResultMapData(resultList)

                    dataList.clear()
                    dataList.addAll(list)
                    if (adapter == null) {
                        initView()
                    }
                    adapter?.replaceAll(dataList)
                    binding.loadingView.hide()
                    binding.loadingView.setVisibility(View.INVISIBLE)
                } else {
                    binding.loadingView.setMsgStr(FunctionApi.getErrorString(jsonBase))
                    binding.loadingView.show(this@UpcsNA0TimerListActivity)
                }
            }
        })
    }

    var refreshCount = 0

    /**
     * Accepts two shapes and concatenates them, List entries first. "List" is a map from timer id
     * to timer. "Rept" is an array of such maps, and each map may hold several ids. Entries
     * missing EndTime or Week are skipped. Each output map gains a TimeId key set to its id.
     */
    private fun formatResultMapData(resultMap: java.util.HashMap<String, Any>): List<HashMap<String, Any>> {
        val currentTimestamp: Long = System.currentTimeMillis() / 1000
        val list: ArrayList<HashMap<String, Any>> = ArrayList()
        if (resultMap.containsKey("List")) {
            val timeMap = resultMap["List"] as Map<String, Any>
            for ((key, value1) in timeMap) {
                val value =
                    value1 as Map<String, Any>
                if (!value.containsKey("EndTime")) {
                    continue
                }
                if (!value.containsKey("Week")) {
                    continue
                }
                val newItem = hashMapOf<String, Any>("TimeId" to key)
                // An expired one-shot timer is moved to its next occurrence and shown as disabled
                if (currentTimestamp > (value["EndTime"] as Number).toLong() && (value["Week"] as String).isEmpty()) {
                    // Worked example: a stored one-shot timer shows 22:00 to 06:00 in the device
                    // zone. The times are rebuilt on today's device date as 22:00:15 and 06:00:00.
                    // Since start is after end, end moves one day ahead. If that end has still
                    // passed, both move one more day.
                    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                    val timezone =
                        "GMT" + (if (CommonInsUtil.getCurrDevTimezone() >= 0) "+" + CommonInsUtil.getCurrDevTimezone() else CommonInsUtil.getCurrDevTimezone()) + ":00"
                    simpleDateFormat.setTimeZone(
                        TimeZone.getTimeZone(
                            timezone
                        )
                    )
                    // Today's date is taken in the device's zone, so the rebuilt times fall on the
                    // device's calendar day, not the phone's.
                    val date = simpleDateFormat.format(Date(System.currentTimeMillis()))
                    // Only the hour and minute of the stored timestamps are kept; their original
                    // date is dropped.
                    simpleDateFormat.applyPattern("HH:mm")
                    val startFormat = simpleDateFormat.format(
                        ((value["StartTime"] as Number).toLong() * 1000)
                    )
                    val endFormat = simpleDateFormat.format(
                        ((value["EndTime"] as Number).toLong() * 1000)
                    )
                    simpleDateFormat.applyPattern("yyyy-MM-dd HH:mm:ss")
                    var startTime =
                        simpleDateFormat.parse("$date $startFormat:15").getTime() / 1000
                    var endTime = simpleDateFormat.parse("$date $endFormat:00").getTime() / 1000
                    if (startTime > endTime) {
                        // Covers a timer that crosses midnight, so its end is never before its
                        // start.
                        endTime += 86400
                    }
                    // After this step the rebuilt end is later than the current time, so the same
                    // entry is not expired again until that time passes.
                    if (currentTimestamp > endTime) {
                        startTime += 86400
                        endTime += 86400
                    }
                    Log.i(
                        TAG, "失效定时器赋值：startTime: $startTime  endTime:$endTime"
                    )
                    // The rebuilt entry holds only these keys plus TimeId; any other fields from
                    // the device are dropped. StartTime and EndTime are Long here, which is why
                    // convert reads them as Number. Valid is forced to 0, so the row shows
                    // switched off.
                    newItem.putAll(
                        mapOf(
                            "EndTime" to endTime,
                            "Power" to value["Power"].toString().toDouble().toInt(),
                            "StartTime" to startTime,
                            "Time" to value["Time"].toString(),
                            "Valid" to 0,
                            "Week" to ""
                        )
                    )
                } else {
                    // Entries that are still current or repeat weekly are copied unchanged, so
                    // their number types are whatever the JSON parser produced.
                    newItem.putAll(value)
                }
                list.add(newItem)
            }
        }
        if (resultMap.containsKey("Rept")) {
            dataList.clear()
            val ReptList = resultMap["Rept"] as List<Map<String, Any>>
            for (timeMap in ReptList) {
                for ((key, value1) in timeMap) {
                    val newItem = hashMapOf<String, Any>("TimeId" to key)
                    val value =
                        value1 as Map<String, Any>
                    if (!value.containsKey("EndTime") || !value.containsKey("Week")) continue
                    // Same expiry rule and rebuild as for "List" entries above, applied to each id
                    // inside each Rept element.
                    if (currentTimestamp > (value["EndTime"] as Number).toLong() && (value["Week"] as String).isEmpty()) {
                        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                        simpleDateFormat.setTimeZone(
                            TimeZone.getTimeZone(
                                "GMT" + (if (CommonInsUtil.getCurrDevTimezone() >= 0) "+" + CommonInsUtil.getCurrDevTimezone() else CommonInsUtil.getCurrDevTimezone()) + ":00"
                            )
                        )
                        val date = simpleDateFormat.format(Date(System.currentTimeMillis()))
                        simpleDateFormat.applyPattern("HH:mm")
                        val startFormat = simpleDateFormat.format(
                            ((value["StartTime"] as Number).toLong() * 1000)
                        )
                        val endFormat = simpleDateFormat.format(
                            ((value["EndTime"] as Number).toLong() * 1000)
                        )
                        simpleDateFormat.applyPattern("yyyy-MM-dd HH:mm:ss")
                        var startTime =
                            simpleDateFormat.parse("$date $startFormat:15").getTime() / 1000
                        var endTime =
                            simpleDateFormat.parse("$date $endFormat:00").getTime() / 1000
                        if (startTime > endTime) {
                            endTime += 86400
                        }
                        if (currentTimestamp > endTime) {
                            startTime += 86400
                            endTime += 86400
                        }
                        Log.i(
                            TAG, "失效定时器赋值：startTime: $startTime  endTime:$endTime"
                        )
                        newItem.putAll(
                            mapOf(
                                "EndTime" to endTime,
                                "Power" to value["Power"].toString().toDouble().toInt(),
                                "StartTime" to startTime,
                                "Time" to value["Time"].toString(),
                                "Valid" to 0,
                                "Week" to ""
                            )
                        )
                    } else {
                        newItem.putAll(value)
                    }
                    list.add(newItem)
                }
            }
        }
        return list
    }

    /**
     * action is "Modify" or "Delete". In UDP mode the call stops silently, with only a log line,
     * when no device IP is known; no wait dialog is shown then. Both branches show the same
     * success and failure dialogs. On success, dismissing the tip calls afterChange.
     */
    fun saveConfigToDevice(uiData: HashMap<String, Any>, action: String) {

        if (!CommonInsUtil.isIsUseHTTPSReq() && TextUtils.isEmpty(CommonInsUtil.getDevIpStr())) {
            Log.e(TAG, "CommonInsUtil.getDevIpStr is null !")
            return
        }
        WaitDialog.show("Setting...")

        if (CommonInsUtil.isIsUseHTTPSReq()) {
            // The HTTPS body names the timer twice: as ID, and as a key whose value is the full
            // entry map. Device serial, device code and the phone's WLAN IP are added after it.
            val param = hashMapOf(
                "ID" to uiData["TimeId"] as String,
                "Action" to action,
                uiData["TimeId"] as String to uiData
            )
            param["DevSn"] = CommonInsUtil.getCurrentDevSN()
            param["DevCode"] = CommonInsUtil.getCurrentDevId()
            param["IP"] = HelperUtil.getWLANIPAddr(applicationContext)
            HttpControl.get().setDeviceTimerConfig(param, object : RequestCallBack {
                override fun onFailure(call: Call?, e: IOException?) {
                    // Dialogs are posted to the UI thread because this network callback is not
                    // assumed to run on it.
                    runOnUiThread {
                        TipDialog.show(
                            getString(R.string.No_Internet), WaitDialog.TYPE.ERROR
                        )
                    }
                }

                override fun onSuccess(call: Call?, response: Response?, result: String) {
                    val jsonBase = GsonUtils.toBean(
                        JsonBase::class.java, result
                    )
                    if (jsonBase.error == 0) {
                        TipDialog.show(
                            getString(R.string.login_success),
                            WaitDialog.TYPE.SUCCESS
                        ).setDialogLifecycleCallback(
                            object : DialogLifecycleCallback<WaitDialog>() {
                                override fun onDismiss(dialog: WaitDialog) {
                                    // By default this closes the list, so a later visit reloads it
                                    // through onResume.
                                    afterChange()
                                }
                            })
                    } else {
                        TipDialog.show(
                            FunctionApi.getErrorString(jsonBase),
                            WaitDialog.TYPE.WARNING
                        )
                    }
                }
            })
        } else {
            // The UDP body lists the id under the action name, and sends the entry only when not
            // deleting. For example, deleting id "3" sends {"Delete": ["3"], "List": {}}, while
            // modifying it sends {"Modify": ["3"], "List": {"3": entry}}.
            val listParam = if (action == "Delete") HashMap() else hashMapOf(
                uiData["TimeId"] as String to uiData
            )
            val param = hashMapOf(
                action to arrayOf(uiData["TimeId"] as String), "List" to listParam
            )
            UDPControl.get().setDeviceTimerConfig(param, object : RequestCallBack {
                override fun onFailure(call: Call?, e: IOException?) {
                    runOnUiThread {
                        TipDialog.show(
                            getString(R.string.No_Internet), WaitDialog.TYPE.ERROR
                        )
                    }
                }

                override fun onSuccess(call: Call?, response: Response?, result: String) {
                    GsonUtils.jsonStrToHashMap(result)
                    val jsonBase = GsonUtils.toBean(
                        JsonBase::class.java, result
                    )
                    if (jsonBase.error == 0) {
                        TipDialog.show(
                            getString(R.string.login_success),
                            WaitDialog.TYPE.SUCCESS
                        ).setDialogLifecycleCallback(
                            object : DialogLifecycleCallback<WaitDialog>() {
                                override fun onDismiss(dialog: WaitDialog) {
                                    afterChange()
                                }
                            })
                    } else {
                        TipDialog.show(
                            FunctionApi.getErrorString(jsonBase),
                            WaitDialog.TYPE.WARNING
                        )
                    }
                }
            })
        }
    }

    /**
     * Treats the string as seconds since the epoch, which may be fractional, and formats it as
     * HH:mm in the device zone. For example, "3600" with timezone 8 gives "09:00". A null argument
     * throws because of the !! operator.
     */
    fun timeStampStringToTimeString(timeStampStr: String?): String {
        val timestamp = timeStampStr!!.toDouble()
        val dateStr: String =
            dateFormat.format(Date((timestamp * 1000).toLong()))
        return dateStr
    }

    /**
     * Builds one letter per day in the days order and colours each day whose index appears as an
     * exact item of the comma-separated week. For example, "1,3" colours M and the first W. An
     * empty string splits into a single empty item, so no day is coloured, and an item with spaces
     * such as " 3" never matches.
     */
    fun parseWeekStr(week: String): String {
        val showColor = "008B45"
        val sb = StringBuilder()
        val weekList = week.split(',')

        days.forEachIndexed { index, day ->
            if (weekList.contains(index.toString())) {
                sb.append("<font color=\"#$showColor\">$day</font>")
            } else
                sb.append(day)
        }

        return sb.toString()
    }
}
