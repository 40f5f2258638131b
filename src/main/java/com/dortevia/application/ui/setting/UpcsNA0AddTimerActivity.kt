/*
 * Lets the user create or edit one timer entry and send it to the device. onCreate inflates the
 * layout and calls initView. initView wires the two-way type toggle and builds the start and end
 * time pickers on first tap. It fills the shared timeInfo map with defaults in add mode, or from
 * the timerInfo extra through updateUI in modify mode. The save button rebuilds StartTime and
 * EndTime from the two displayed times in the device's time zone, writes Power and Week into
 * timeInfo and passes it to saveConfigToDevice. That method sends the map over HTTPS or UDP and
 * closes the screen once a success dialog is dismissed.
 */
package com.dortevia.application.ui.setting

import ando.widget.pickerview.builder.TimePickerBuilder
import ando.widget.pickerview.view.TimePickerView
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.dortevia.application.BaseActivity
import com.dortevia.application.data.JsonBase
import com.dortevia.application.network.FunctionApi
import com.dortevia.application.network.HttpControl
import com.dortevia.application.network.RequestCallBack
import com.dortevia.application.network.UDPControl
import com.dortevia.application.utils.CommonInsUtil
import com.dortevia.application.utils.GsonUtils
import com.dortevia.application.utils.HelperUtil
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivityUpcsNa0AddTimerBinding
import okhttp3.Call
import okhttp3.Response
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class UpcsNA0AddTimerActivity : BaseActivity() {
    private lateinit var binding: ActivityUpcsNa0AddTimerBinding

    private var startTimePicker: TimePickerView? = null
    private var endTimePicker: TimePickerView? = null

    /**
     * True while the left button of selectType is chosen. Save turns it into Power 1, otherwise
     * -1, and updateUI sets it from the sign of an existing Power.
     */
    private var isChargePower = true

    /**
     * Timestamps in seconds, set from defaults in initView, from a confirmed picker value or from
     * timeInfo in updateUI. Save does not read them; it recomputes both times from the text views.
     */
    private var startTimeDate: Long? = null
    private var endTimeDate: Long? = null

    private val TAG = "UPCSAddTimerActivity"
    private var power = ""

    /**
     * Timer record handed to saveConfigToDevice. It is replaced once in initView and then updated
     * in place on each save, so TimeId stays the same across repeated saves.
     */
    private var timeInfo: HashMap<String, Any> = HashMap()

    private val CMDHTTPS_SET_MINICONF = 0x13
    private var powerMax = 12500
    private var powermin = -12500

    /**
     * Chosen start and end times of day. Each picker clamps against the other calendar, so both
     * must be updated whenever a pick is confirmed.
     */
    private var startCalendar: Calendar = Calendar.getInstance()
    private var endCalendar: Calendar = Calendar.getInstance()

    private val dateFormat by lazy {
        createDateFormat()
    }

    /**
     * Input is in seconds and is multiplied by 1000 because Date takes milliseconds, so 3600
     * becomes 3600000 ms.
     */
    private fun timeStampStringToTimeString(timeStamp: Long): String {
        val date = java.util.Date(timeStamp * 1000)
        return dateFormat.format(date)
    }

    private val dataFormatForPhone by lazy {
        createPhoneDateFormat()
    }

    private val dataFormatForDev by lazy {
        createDevDateFormat()
    }

    private val dateFormatForLog by lazy {
        createLogDateFormat()
    }


    private fun timeStampLog(timeStampStr: String?): String {
        val date = java.util.Date((timeStampStr!!.toDouble() * 1000).toLong())
        return dateFormatForLog.format(date)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        binding = ActivityUpcsNa0AddTimerBinding.inflate(layoutInflater)

        setContentView(binding.root)
        // Pads the root by the system bar insets so content stays clear of the status and
        // navigation bars under edge-to-edge.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        initView()

    }

    fun initView() {

        binding.selectType.visibility = View.VISIBLE
        // Preselects the left button so the view matches the initial isChargePower value of true.
        binding.selectType.leftBtnSelectedAndViewChange()

        binding.selectType.leftTView.setOnClickListener {
            binding.selectType.leftBtnSelectedAndViewChange()
            isChargePower = true
        }
        binding.selectType.rightTView.setOnClickListener {
            binding.selectType.rightBtnSelectedAndViewChange()
            isChargePower = false
        }


        // 4. 日历初始化
        startCalendar.set(Calendar.HOUR_OF_DAY, 0)
        // Defaults give a 00:00 to 23:00 window. Both calendars are set here, before any picker is
        // built, so the pickers open at these values.
        startCalendar.set(Calendar.MINUTE, 0)

        endCalendar.set(Calendar.HOUR_OF_DAY, 23)
        endCalendar.set(Calendar.MINUTE, 0)

        binding.llStarttime.setOnClickListener {

            System.out.println("调试 - 时间时间 -- ");
            // The picker is built once and reused. Later taps only show it, so its initial date is
            // startCalendar as it stood on the first tap.
            if (startTimePicker == null) {
                startTimePicker =
                    TimePickerBuilder(this) { date, v ->
                        // 确保开始时间不大于结束时间
                        var newDate = date
                        val tempCalendar = Calendar.getInstance()
                        tempCalendar.time = newDate
                        // A confirmed start later than endCalendar is clamped to the end time:
                        // with end 23:00, a pick of 23:30 becomes 23:00.
                        if (tempCalendar.compareTo(endCalendar) > 0) {
                            newDate = endCalendar.time
                        }

                        startTimeDate = parseTimeFromDatePick(newDate)
                        // 更新开始日历
                        startCalendar.time = newDate

                        // Save parses this text as hours and minutes with seconds appended, so
                        // whatever is shown here must stay in HH:mm form or the parse in the save
                        // handler throws.
                        binding.tvStarttime.text =
                            HelperUtil.timeStampStringToHour_MinuteString((newDate.time / 1000).toString())
                    }
                        .isDialog(true)
                        .setSubmitText("Done")
                        .setCancelText("cancel")
                        .setType(booleanArrayOf(false, false, false, true, true, false)) // 仅显示时分
                        .setTimeSelectChangeListener { date ->
                            // 确保开始时间不大于结束时间

                            var newDate = date
                            val tempCalendar = Calendar.getInstance()
                            tempCalendar.time = newDate
                            if (tempCalendar.compareTo(endCalendar) > 0) {
                                // While the wheels scroll, a value past the end time makes the
                                // picker jump back to endCalendar.
                                startTimePicker!!.setDate(endCalendar)
                            }
                        }
                        .setLabel("Y", "M", "D", " hours", " min", "s")
                        .setDate(startCalendar).build()
            }
            startTimePicker?.show()
        }

        binding.llEndtime.setOnClickListener {
            if (endTimePicker == null) {
                endTimePicker =
                    TimePickerBuilder(this) { date, v ->
                        var newDate = date
                        val tempCalendar = Calendar.getInstance()
                        tempCalendar.time = newDate
                        if (tempCalendar.compareTo(startCalendar) < 0) {
                            newDate = endCalendar.time
                        }

                        // The confirmed end is stored in seconds and copied into endCalendar, so
                        // the start picker clamps against the new value.
                        endTimeDate = parseTimeFromDatePick(newDate)
                        // 更新结束日历
                        endCalendar.time = newDate

                        binding.tvEndtime.text =
                            HelperUtil.timeStampStringToHour_MinuteString((newDate.time / 1000).toString())
                    }
                        .isDialog(true)
                        .setSubmitText("Done")
                        .setCancelText("cancel")
                        .setType(booleanArrayOf(false, false, false, true, true, false)) // 仅显示时分
                        .setTimeSelectChangeListener { date ->

                            var newDate = date
                            // 确保结束时间不小于开始时间
                            val tempCalendar = Calendar.getInstance()
                            tempCalendar.time = newDate
                            if (tempCalendar.compareTo(startCalendar) < 0) {
                                // While scrolling, a value before the start time makes the end
                                // picker jump back to startCalendar.
                                endTimePicker!!.setDate(startCalendar)
                            }
                        }
                        .setLabel("Y", "M", "D", " hours", " min", "s")
                        .setDate(endCalendar).build()
            }
            endTimePicker?.show()
        }

        // 6. 初始化定时任务数据
        startTimeDate =
            (System.currentTimeMillis() / (1000 * 60 * 60 * 24)) * (1000 * 60 * 60 * 24) / 1000 - CommonInsUtil.getCurrDevTimezone() * 3600
        // currentTimeMillis is divided and multiplied by 86400000 to truncate to UTC midnight,
        // then converted to seconds. The device offset in hours times 3600 is subtracted, and end
        // adds 82800 s (23 h). With offset 8 and UTC midnight D, start is D-28800 and end is
        // D+54000.
        endTimeDate =
            (System.currentTimeMillis() / (1000 * 60 * 60 * 24)) * (1000 * 60 * 60 * 24) / 1000 + 82800 - CommonInsUtil.getCurrDevTimezone() * 3600
        // Sent as the Action value over HTTPS; over UDP it becomes the request key holding the
        // TimeId array.
        var action = "Create"

        // 检查是否是修改模式
        if (!intent.hasExtra("timerInfo")) {
            // 添加模式
            binding.topNav.setTitleString("Add Timer")

            // Time and TimeId are the current time in seconds as a String. saveConfigToDevice
            // casts TimeId to String, so it must keep that type.
            val timeID = (java.util.Date().time / 1000).toString()
            timeInfo = hashMapOf(
                "EndTime" to endTimeDate!!,
                "Power" to -1,
                "StartTime" to startTimeDate!!,
                "Time" to timeID,
                "TimeId" to timeID,
                "Valid" to 1,
                "Week" to "0,"
            )
            // Week is overwritten on save by repeatView.weekStr, so this only sets the initial
            // state of the repeat buttons.
            binding.repeatView.updateBtnWithWeekStr("0,")
        } else {
            // 修改模式
            action = "Modify"
            // In modify mode the map comes from the caller, and updateUI reads StartTime and
            // EndTime as numbers, so the extra must carry them as numbers.
            timeInfo = intent.getSerializableExtra("timerInfo") as HashMap<String, Any>
            binding.topNav.setTitleString("Update Timer")
            updateUI(timeInfo)
        }

        // 7. 保存按钮逻辑
        binding.configSaveBtn.setOnClickListener {

            val powerValue = if (isChargePower) {
                1
            } else {
                -1
            }


            // The formatter first yields today's date in the device zone. It is then switched to a
            // full pattern so the displayed HH:mm is read as device-local time. The zone string is
            // built as, for example, GMT+8:00 for 8 or GMT-5:00 for -5.
            val sfDay = SimpleDateFormat("yyyy-MM-dd")
            // 设置时区
            sfDay.timeZone = TimeZone.getTimeZone(
                "GMT" + (if (CommonInsUtil.getCurrDevTimezone() >= 0) "+${CommonInsUtil.getCurrDevTimezone()}" else "${CommonInsUtil.getCurrDevTimezone()}") + ":00"
            )

            // 获取今天的日期部分
            val dateDateStr = sfDay.format(Date(System.currentTimeMillis()))

            // 转换为完整时间戳（秒）
            sfDay.applyPattern("yyyy-MM-dd HH:mm:ss")
            // The start text gets 15 seconds appended and the end text 00, so a start of 08:30 is
            // parsed as today's date with 08:30:15. Division by 1000 gives seconds.
            var startTime =
                sfDay.parse("$dateDateStr ${binding.tvStarttime.text}:15").time / 1000
            var endTime = sfDay.parse("$dateDateStr ${binding.tvEndtime.text}:00").time / 1000

            // 检查是否是今天执行，且结束时间已过，且不重复
            if (System.currentTimeMillis() / 1000 > endTime) { // 当前秒时间戳 > 结束时间戳

                if (binding.repeatView.weekStr.isEmpty()) {
                    // 自动推到明天执行
                    startTime += 60 * 60 * 24
                    endTime += 60 * 60 * 24
                }
            }

            // 检查开始时间是否晚于结束时间
            if (startTime > endTime) {
                Toast.makeText(this, "Settings must be in the range", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // 更新 timeInfo
            timeInfo["Power"] = powerValue
            timeInfo["StartTime"] = startTime
            timeInfo["EndTime"] = endTime
            timeInfo["Week"] = binding.repeatView.weekStr

            Log.e(TAG, "DevTime: " + timeStampLog((System.currentTimeMillis() / 1000).toString()))
            Log.e(TAG, "StartTime: " + timeStampLog(startTime.toString()))
            Log.e(TAG, "EndTime: " + timeStampLog(endTime.toString()))

            // 保存到设备
            saveConfigToDevice(timeInfo, action)
        }
    }


    // -----------------------------------------------------------
    // UI 辅助方法
    // -----------------------------------------------------------

    private fun updateUI(timeInfo: HashMap<String, Any>) {
        // 1. 时间戳转时间字符串并显示
        startTimeDate = (timeInfo["StartTime"] as Number).toLong()
        // Both casts throw unless the values are Numbers, which are read as seconds. startCalendar
        // and endCalendar are not changed here, so the pickers still open at their 00:00 and 23:00
        // defaults.
        endTimeDate = (timeInfo["EndTime"] as Number).toLong()
        binding.tvStarttime.text = timeStampStringToTimeString(startTimeDate!!)

        binding.tvEndtime.text = timeStampStringToTimeString(endTimeDate!!)


        // 2. 重复周期
        binding.repeatView.updateBtnWithWeekStr(timeInfo["Week"] as String)

        // 3. 充放电类型
        val p =
            (timeInfo["Power"].toString().toDouble()).toInt()

        // Zero counts as the left type. Power -1 or the text "-1.0" both become -1 and select the
        // right button.
        if (p >= 0) {
            binding.selectType.leftBtnSelectedAndViewChange()
            isChargePower = true
        } else {
            binding.selectType.rightBtnSelectedAndViewChange()
            isChargePower = false
        }

    }

    /**
     * 用 dataFormatForPhone 格式化选择的时间，再用 dataFormatForDev 解析回来，
     * 返回秒级时间戳。
     */
    private fun parseTimeFromDatePick(date: Date): Long {
        // The picked wall-clock text is re-read with dataFormatForDev. The returned seconds
        // therefore depend on the zones and patterns of these two formatters.
        val timeString = dataFormatForPhone.format(date)

        return dataFormatForDev.parse(timeString).time / 1000
    }

    /*  保存定时配置到设备 */
    private fun saveConfigToDevice(uiData: HashMap<String, Any>, action: String) {

        // In UDP mode a device IP is required. Without one the method logs and returns before
        // WaitDialog appears, so no dialog is shown.
        if (!CommonInsUtil.isIsUseHTTPSReq() && TextUtils.isEmpty(CommonInsUtil.getDevIpStr())) {
            Log.e(TAG, "CommonInsUtil.getDevIpStr is null !")
            return
        }

        // Stays up until a callback replaces it with a TipDialog.
        WaitDialog.show("Setting...")
        // 设备设置定时
        if (CommonInsUtil.isIsUseHTTPSReq()) {  // HTTPS
            // The HTTPS body holds ID and Action, plus the whole timer map under its own TimeId as
            // key. The device SN, device code and the phone's WLAN IP are added next.
            val requestHashMap: HashMap<String, Any> = hashMapOf(
                "ID" to (uiData["TimeId"] as String),
                "Action" to action,
                (uiData["TimeId"] as String) to uiData
            )
            requestHashMap.put("DevSn", CommonInsUtil.getCurrentDevSN())
            requestHashMap.put("DevCode", CommonInsUtil.getCurrentDevId())
            requestHashMap.put("IP", HelperUtil.getWLANIPAddr(applicationContext))

            HttpControl.get()
                .setDeviceTimerConfig(requestHashMap, object : RequestCallBack {
                    override fun onFailure(call: Call?, e: IOException?) {
                        TipDialog.show(
                            this@UpcsNA0AddTimerActivity.getString(R.string.No_Internet),
                            WaitDialog.TYPE.ERROR
                        )
                    }

                    // Only error == 0 counts as success. finish runs when the success tip is
                    // dismissed, not immediately, so the user sees the result first.
                    override fun onSuccess(call: Call?, response: Response?, result: String) {
                        GsonUtils.jsonStrToHashMap(result)
                        val resultBean = GsonUtils.toBean(JsonBase::class.java, result)
                        if (resultBean.error == 0) {
                            TipDialog.show(
                                this@UpcsNA0AddTimerActivity.getString(R.string.login_success),
                                WaitDialog.TYPE.SUCCESS
                            ).setDialogLifecycleCallback(object : DialogLifecycleCallback<WaitDialog>() {
                                override fun onDismiss(dialog: WaitDialog) {
                                    finish()
                                }
                            })
                        } else {
                            TipDialog.show(
                                FunctionApi.getErrorString(resultBean),
                                WaitDialog.TYPE.WARNING
                            )
                        }
                    }

                })
        } else {    // UDP
            // For Delete, List is empty. Otherwise List maps TimeId to the timer map, giving for
            // example {"Create": [id], "List": {id: {...}}}.
            val listMap: HashMap<String, Any?> = if (action == "Delete") {
                hashMapOf()
            } else {
                val id = uiData["TimeId"] as String
                hashMapOf<String, Any?>(id to uiData)
            }
            val requestHashMap: HashMap<String, Any> = hashMapOf(
                action to arrayOf(uiData["TimeId"] as String),
                "List" to listMap
            )

            UDPControl.get().setDeviceTimerConfig(requestHashMap, object : RequestCallBack {
                override fun onFailure(call: Call?, e: IOException?) {
                    TipDialog.show(
                        this@UpcsNA0AddTimerActivity.getString(R.string.No_Internet),
                        WaitDialog.TYPE.ERROR
                    )
                }

                override fun onSuccess(call: Call?, response: Response?, result: String) {
                    val jsonMap = GsonUtils.jsonStrToHashMap(result)
                    val resultBean = GsonUtils.toBean(JsonBase::class.java, result)
                    // Success is read from Ret in the raw map, and 0 or 0.0 both compare equal to
                    // 0.0. A reply without Ret runs neither branch, so no tip dialog is shown.
                    if (jsonMap.containsKey("Ret")) {
                        if ((jsonMap["Ret"].toString().toDouble()) == 0.0) {
                            TipDialog.show(
                                this@UpcsNA0AddTimerActivity.getString(R.string.login_success),
                                WaitDialog.TYPE.SUCCESS
                            ).setDialogLifecycleCallback(object : DialogLifecycleCallback<WaitDialog>() {
                                override fun onDismiss(dialog: WaitDialog) {
                                    finish()
                                }
                            })
                        } else {
                            TipDialog.show(
                                FunctionApi.getErrorString(resultBean),
                                WaitDialog.TYPE.WARNING
                            )
                        }
                    }
                }
            }
            )
        }
    }


}
