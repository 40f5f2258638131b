/*
 * Lets the user create or edit a device timer with a start and end time of day, a charge or
 * discharge power value and repeat weekdays, then sends it to the device. initView wires two time
 * pickers that hold start at or before end through startCalendar and endCalendar. It also wires a
 * charge/discharge toggle and a save button that validates the input and writes it into the shared
 * timeInfo map. On launch it asks the device for its rated power, which resets the power limits
 * and refills the form through updateUI. saveConfigToDevice sends timeInfo over HTTPS or UDP,
 * based on CommonInsUtil, and closes the screen after a successful reply.
 */
package com.dortevia.application.ui.setting

import ando.widget.pickerview.builder.TimePickerBuilder
import ando.widget.pickerview.view.TimePickerView
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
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
import com.dortevia.icannetzero.databinding.ActivityUpcsAddTimerBinding
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern
import kotlin.math.abs
import okhttp3.Call
import okhttp3.Response

class UpcsAddTimerActivity : BaseActivity() {
    private lateinit var binding: ActivityUpcsAddTimerBinding
    private var startTimePicker: TimePickerView? = null
    private var endTimePicker: TimePickerView? = null
    /**
     * Times in seconds. The pickers set them to a time of day on 1970-01-01, and initView sets
     * them to today's device-local bounds. The save button reads the labels' text instead of these
     * fields.
     */
    private var startTimeDate: Long? = null
    private var endTimeDate: Long? = null
    private var deviceModel: String = CommonInsUtil.getCurrentDevModel()

    private val K_Charge_Str: String = "Charge"
    private val K_Discharge_Str: String = "Discharge"

    /**
     * Chooses which power range is checked on save, and whether the saved Power is positive
     * (charge) or negated (discharge).
     */
    private var isChargePower: Boolean = true
    // 日志打印标识
    private val TAG: String = "UPCSAddTimerActivity"

    /**
     * Kept equal to the power field's text by the TextWatcher in initView. It is the value
     * validated on save.
     */
    private var power: String = ""
    /**
     * The timer record sent to the device. It holds the keys StartTime, EndTime, Power, Week,
     * Time, TimeId and Valid, and it is either built in initView or passed in through the intent.
     */
    private var timeInfo: HashMap<String, Any> = HashMap()

    private val CMDHTTPS_SET_MINICONF: Int = 19

    /**
     * Default limits until getDeviceInfo returns a positive MochinePower. powermin is kept
     * negative and shown as -powermin, so a rated power of 5000 gives a discharge range of 1 to
     * 5000.
     */
    private var powerMax: Int = 12500
    private var powermin: Int = -12500

    /**
     * The two bounds the pickers compare against. Each picker's confirm callback updates its own
     * calendar, which then limits the other picker.
     */
    private val startCalendar = Calendar.getInstance()
    private val endCalendar = Calendar.getInstance()
    /**
     * Multiplies seconds by 1000 and formats the result as HH:mm in the phone's default time zone.
     * For example, 3600 on a phone set to UTC gives "01:00".
     */
    private fun timeStampStringToTimeString(timeStamp: Long): String{
        return dateFormat.format(Date(timeStamp*1000))
    }
    /**
     * Accepts a numeric string, including a fractional one, and renders it as HH:mm only for log
     * output.
     */
    private fun timeStampLog(timeStampStr: String) : String{
        return dateFormatForLog.format(Date((timeStampStr.toDouble()*1000).toLong()))
    }
    

    private val dateFormat by lazy {
        SimpleDateFormat("HH:mm", Locale.getDefault())
    }

    private val dataFormatForPhone by lazy {
        SimpleDateFormat("HH:mm", Locale.getDefault())
    }

    private val dataFormatForDev by lazy {
        SimpleDateFormat("HH:mm", Locale.getDefault())
    }


    /**
     * Formats the picked date to HH:mm and parses it back, which drops the date part and leaves
     * that time on 1970-01-01 in the phone's zone. On a UTC+8 phone, 08:30 becomes 1970-01-01
     * 00:30 UTC, which returns 1800.
     */
    private fun parseTimeFromDatePick(date: Date): Long{
        val timeStr = dataFormatForPhone.format(date)
        val timeData = dataFormatForDev.parse(timeStr)
        return timeData.time / 1000
    }


    private val dateFormatForLog by lazy {
        SimpleDateFormat("HH:mm", Locale.getDefault())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityUpcsAddTimerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        initView()
    }

    fun initView(){
        binding.llChargeDischarge.visibility = View.VISIBLE

        // 设置初始时间范围
        startCalendar.set(Calendar.HOUR_OF_DAY, 0)
        startCalendar.set(Calendar.MINUTE, 0)
 
        // Gives the default end bound of 23:55, so a start picked later than that is clamped.
        // updateUI does not change these calendars.
        endCalendar.set(Calendar.HOUR_OF_DAY, 23)
        endCalendar.set(Calendar.MINUTE, 55)

        binding.llStarttime.setOnClickListener {
            println("调试 - 时间时间 -- ")
            // Each picker is built once, on its first click, and later clicks reuse it. Its
            // lambdas read startCalendar and endCalendar at call time, so they always see the
            // current bounds.
            if (startTimePicker == null) {
                startTimePicker = TimePickerBuilder(
                    this
                ) {date, v ->
                    // 开始时间不能晚于结束时间
                    val sDate = Calendar.getInstance().run {
                        time = date
                        // Clamps the confirmed start to the current end. With the end at 18:00,
                        // picking 19:10 stores 18:00.
                        if (this.compareTo(endCalendar) > 0) {
                            endCalendar.time
                        } else {
                            date
                        }
                    }
                    // Stores only the time of day, as seconds (see parseTimeFromDatePick). The
                    // label is formatted separately from the full picked date.
                    val timeStamp = parseTimeFromDatePick(sDate)
                    startTimeDate = timeStamp

                    startCalendar.time = sDate
                    binding.tvStarttime.text = HelperUtil.timeStampStringToHour_MinuteString((sDate.time / 1000).toString())
                }
                    .isDialog(true)
                    .setSubmitText("Done")
                    .setCancelText("cancel")
                    .setType(booleanArrayOf(false, false, false, true, true, false))
                    .setTimeSelectChangeListener { date ->
                        // 限制开始时间不能晚于结束时间
                        val selectedTime = Calendar.getInstance().apply { time = date }
                        // Runs while the wheels scroll and snaps the picker back to the end bound,
                        // so an over-late start is corrected before Done is pressed.
                        if (selectedTime.compareTo(endCalendar) > 0) {
                            startTimePicker!!.setDate(endCalendar)  // 自动调整为最大允许时间
                        }
                    }
                    .setLabel("Y", "M", "D", " hours", " min", "s")
                    .setDate(startCalendar)
                    .build()
            }
            startTimePicker?.show()
        }

        binding.llEndtime.setOnClickListener {
            if (endTimePicker == null) {
                endTimePicker = TimePickerBuilder(
                    this
                ) { date, v ->
                    val eDate = Calendar.getInstance().run {
                        time = date
                        // 早于开始时间时保留原结束时间
                        if (this.compareTo(startCalendar) < 0) {
                            endCalendar.time
                        } else {
                            date
                        }
                    }
                    var timeStamp = parseTimeFromDatePick(eDate)
                    endTimeDate = timeStamp

                    // Becomes the new upper bound checked by the start picker.
                    endCalendar.time = eDate
                    binding.tvEndtime.text = HelperUtil.timeStampStringToHour_MinuteString((eDate.time / 1000).toString())
                }
                    .isDialog(true)
                    .setSubmitText("Done")
                    .setCancelText("cancel")
                    .setType(booleanArrayOf(false, false, false, true, true, false))
                    .setTimeSelectChangeListener { date ->
                        // 限制结束时间不能早于开始时间
                        val selectedTime = Calendar.getInstance().apply { time = date }
                        // Snaps the wheels to the current start as soon as an earlier end is
                        // scrolled to.
                        if (selectedTime.compareTo(startCalendar) < 0) {
                            endTimePicker!!.setDate(startCalendar)  // 自动调整为最小允许时间
                        }
                    }
                    .setLabel("Y", "M", "D", " hours", " min", "s")
                    .setDate(endCalendar)
                    .build()
            }
            endTimePicker?.show()
        }

        binding.edValue.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(editable: Editable?) {
                // Called on every edit, so power always matches the field, including an empty
                // string.
                power = binding.edValue.text.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // 默认时间范围：当天 00:00 ~ 23:55（设备时区）
        val dayInMillis = (1000 * 60 * 60 * 24).toLong()
        // Rounds the current time down to a whole UTC day, which gives UTC midnight in
        // milliseconds.
        var startDate = (System.currentTimeMillis() / dayInMillis) * dayInMillis

        // Subtracts the device's hour offset to reach device-local midnight. With an offset of 8,
        // UTC midnight D gives D−28800 seconds, which is 00:00 at UTC+8.
        startTimeDate = startDate/1000 - (3600 * CommonInsUtil.getCurrDevTimezone())

        // Device-local 23:55 on the same day, that is UTC midnight plus 86400 − 300 seconds,
        // shifted by the same offset on the next line.
        val endDate = (System.currentTimeMillis() / dayInMillis) * dayInMillis / 1000 + 86400 - (60 * 5)
        endTimeDate = endDate - (3600 * CommonInsUtil.getCurrDevTimezone())

        var action = "Create"

        // Without a timerInfo extra a new record is built and saved with the action "Create".
        // Otherwise the passed map is edited and saved as "Modify".
        if (!this.intent.hasExtra("timerInfo")) {
            binding.topNav.setTitleString("Add Timer")
            // {"EndTime":1717432500,"Power":2000,"StartTime":1717430700,"Time":1717403940,"TimeId":"1717403940","Valid":1,"Week":"1,2,5,6,"}
            val nowSeconds = Date().time / 1000
            // TimeId and Time are the current seconds as strings. saveConfigToDevice casts TimeId
            // to String, so it must stay a string.
            timeInfo = hashMapOf<String, Any>(
                "EndTime" to endTimeDate!!,
                "Power" to 0,
                "StartTime" to startTimeDate!!,
                "Time" to nowSeconds.toString(),
                "TimeId" to nowSeconds.toString(),
                "Valid" to 1,
                "Week" to "0,"
            )

            // "0," is the week string used for a timer with no repeat days. The save button treats
            // an empty week string as a one-off timer.
            binding.repeatView.updateBtnWithWeekStr("0,")
        } else {
            // 修改
            action = "Modify"

            // When editing, the map comes from the caller. updateUI reads StartTime and EndTime as
            // numbers and casts Week to String, so the caller must put those types in the map.
            timeInfo = this.intent.getSerializableExtra("timerInfo") as HashMap<String, Any>
            binding.topNav.setTitleString("Update Timer")
            // 填充具体UI
            updateUI(timeInfo)
        }

        binding.upcsTimerChargeDischargeBtn.setOnClickListener {
            // Switching sides also moves the field off a value that is invalid for the new side.
            // The charge minimum is 0 and the discharge minimum is 1.
            if (binding.upcsTimerChargeDischargeBtn.getText() == K_Discharge_Str) {
                binding.upcsTimerChargeDischargeBtn.text = K_Charge_Str
                binding.tvConfigSubtitle.text = "Limit: " + "0W ~ " + powerMax + "W"
                isChargePower = true

                // Only an exact 1 is changed to 0. Text that is empty or not a number becomes 0
                // here, so the field is left as it is.
                var powerValue : Int = binding.edValue.getText().toString().toIntOrNull() ?: 0
                if(powerValue == 1){
                    binding.edValue.setText("0")
                }
            } else {
                binding.upcsTimerChargeDischargeBtn.text = K_Discharge_Str
                binding.tvConfigSubtitle.text = "Limit: 1W ~ " + -powermin + "W"
                isChargePower = false

                // Only an exact 0 is changed to 1. Text that is empty or not a number defaults to
                // 1 here, so the field is left as it is.
                var powerValue : Int = binding.edValue.getText().toString().toIntOrNull() ?: 1
                if(powerValue == 0){
                    binding.edValue.setText("1")
                }
            }
        }

        // 保存定时配置
        binding.configSaveBtn.setOnClickListener {

            // This parser has no explicit locale. It first produces today's date in the device's
            // zone, and then, after applyPattern, reads the labels' HH:mm as device-local times on
            // that date.
            val pareser = SimpleDateFormat("yyyy-MM-dd")
            // Builds the GMT offset text for the device zone, for example "GMT+8:00" for 8 or
            // "GMT-5:00" for −5.
            val timezoneStr = if (CommonInsUtil.getCurrDevTimezone() >=0 ) "+" + CommonInsUtil.getCurrDevTimezone() else CommonInsUtil.getCurrDevTimezone().toString()

            // 设置时区
            pareser.timeZone = TimeZone.getTimeZone("GMT" + timezoneStr + ":00")
            val currentTime = pareser.format(Date(System.currentTimeMillis()))

            pareser.applyPattern("yyyy-MM-dd HH:mm:ss")

            // The start gets 15 seconds and the end gets 0, so equal labels such as 10:00 and
            // 10:00 give a start 15 s later than the end, and the check below rejects them. The
            // labels must parse as HH:mm, otherwise parse throws.
            var startTime = pareser.parse(currentTime + " " + binding.tvStarttime.text + ":15").time / 1000
            var endTime = pareser.parse(currentTime + " " + binding.tvEndtime.text  + ":00").time / 1000
            
            // A one-off timer, with an empty week string, whose end has already passed today is
            // moved to the same times tomorrow. Repeating timers are kept on today's date.
            if (System.currentTimeMillis() / 1000 > endTime){
                if(binding.repeatView.getWeekStr().isEmpty()){
                    startTime += (60 * 60 * 24)
                    endTime += (60 * 60 * 24)
                }
            }

            if(startTime > endTime)
            {
                Toast.makeText(this, "Settings must be in the range", Toast.LENGTH_SHORT).show();
                return@setOnClickListener
            }

            // 表示输入的功率非法
            if(!isNumeric(power) || power.toIntOrNull() == null){
                // isNumeric allows a sign and a fraction, but toIntOrNull then rejects "12.5". A
                // negative integer passes this step and is rejected by the range checks below.
                val minValue = if(isChargePower) 0 else 1
                val maxValue = if (isChargePower) powerMax else -powermin
                this@UpcsAddTimerActivity.showToastLong("It must be between " + minValue + " and " + maxValue + ".")
                return@setOnClickListener
            }

            // Power to Charge.
            if(isChargePower){
                // The charge range is 0..powerMax inclusive. The discharge range is 1..-powermin
                // inclusive.
                if (power.toInt() < 0 || power.toInt() > powerMax )
                {
                    this@UpcsAddTimerActivity.showToastLong("It must be between " + 0 + " and " + powerMax + ".")
                    return@setOnClickListener
                }
            } else{
                if(power.toInt() < 1 || power.toInt() > -powermin){
                    this@UpcsAddTimerActivity.showToastLong("It must be between " + 1 + " and " + (-powermin) + ".")
                    return@setOnClickListener
                }
            }

            // Discharge power is stored as a negative number. updateUI later reads the sign back
            // to pick the mode.
            timeInfo.put("Power", if (isChargePower) power.toInt() else -power.toInt())
            timeInfo.put("StartTime", startTime)
            timeInfo.put("EndTime", endTime)
            timeInfo.put("Week", binding.repeatView.getWeekStr())
            Log.e(TAG, "DevTime: ${timeStampLog((System.currentTimeMillis()/1000).toString())}")
            Log.e(TAG, "StartTime: ${timeStampLog(startTime.toString())}")
            Log.e(TAG, "EndTime: ${timeStampLog(endTime.toString())}")

            // The record is changed in place, so timeInfo keeps the edited values even if sending
            // fails.
            saveConfigToDevice(timeInfo, action)
        }

        // Asks the device for its rated power in order to size the limits. The form is refilled
        // only on a reply that has a positive Inverter.MochinePower.
        FunctionApi.getDeviceInfo(object: RequestCallBack{
            //请求，超时或链接问题
            override fun onFailure(call: Call?, e: IOException?) {
                showToastLong(R.string.No_Internet).iconError()
            }

            //请求被服务器接受
            override fun onSuccess(call: Call?, response: Response?, result: String) {
                var hashResult = GsonUtils.jsonStrToHashMap(result)
                if(hashResult.containsKey("Inverter")){
                    val inverterDict: Map<String, Any> = hashResult["Inverter"] as Map<String, Any>
                    if (inverterDict.containsKey("MochinePower")) {
                        var max: Int = inverterDict["MochinePower"].toString().toDouble().toInt()
                        if(max > 0){
                            powerMax = max
                            powermin = -max
                            println("调试调试 -- 充放电：min: " + powermin + "max: " + powerMax)
                            // Refills every field from timeInfo, so a power or time typed before
                            // this reply arrives is replaced by the values stored in the map.
                            updateUI(timeInfo)
                        }
                    }
                }
            }

        })
    }

    /**
     * Accepts an optional minus sign, an integer without leading zeros and an optional fraction.
     * For example, "-5" and "1.5" match, while "007", "+3" and "" do not.
     */
    private fun isNumeric(str: String): Boolean {
        val pattern = Pattern.compile("^[-]?(0|[1-9]\\d*)(\\.\\d+)?$")
        val matcher = pattern.matcher(str)
        if (!matcher.matches()) return false
        return true
    }

    // 更新UI
    private fun updateUI(timeInfo: HashMap<String, Any>) {
        // The times are read as any number: a map built from JSON holds Integer or Long.
        startTimeDate = (timeInfo["StartTime"] as Number).toLong()
        endTimeDate = (timeInfo["EndTime"] as Number).toLong()
        // The labels are rendered in the phone's default zone, while the save button reads them
        // back as device-zone times.
        binding.tvStarttime.text = timeStampStringToTimeString(startTimeDate!!)
        binding.tvEndtime.text = timeStampStringToTimeString(endTimeDate!!)

        // An existing record must hold Week as a String, or this cast throws.
        binding.repeatView.updateBtnWithWeekStr(timeInfo["Week"] as String)

        // Handles Power held as a number or a string. A value of -2000.0 gives -2000, which
        // selects discharge and shows 2000 in the field.
        var value = timeInfo["Power"].toString().toDouble().toInt()
        updatePowerUIWith(value >= 0)
        binding.edValue.setText(abs(value).toString())
    }

    /**
     * Sets the toggle label, the limit subtitle and isChargePower together, so these three stay
     * consistent with the current powerMax and powermin.
     */
    private fun updatePowerUIWith(isPowerCharge: Boolean){
        if (isPowerCharge){ // power >= 0 充电
            binding.upcsTimerChargeDischargeBtn.text = K_Charge_Str
            binding.tvConfigSubtitle.text = "Limit: 0W ～ ${powerMax}W"
            isChargePower = true
        } else {
            binding.upcsTimerChargeDischargeBtn.text = K_Discharge_Str
            binding.tvConfigSubtitle.text = "Limit: 1W ～ ${-powermin}W"
            isChargePower = false
        }
    }


    // 保存配置到设备
    private fun saveConfigToDevice(uiData: HashMap<String, Any>, action: String) {
        // Over UDP a device IP is required. Without one the save stops here, before the wait
        // dialog, and the only sign is a log line.
        if (!CommonInsUtil.isIsUseHTTPSReq() && TextUtils.isEmpty(CommonInsUtil.getDevIpStr()))
        {
            Log.e(TAG, "CommonInsUtil.getDevIpStr is null !")
            return
        }

        WaitDialog.show("Setting...")
        // The HTTPS body carries the timer under its own TimeId key, next to ID and Action, plus
        // the device serial, the device code and the phone's WLAN address.
        if(CommonInsUtil.isIsUseHTTPSReq()){
            var data = hashMapOf<String, Any>(
                "ID"    to (uiData["TimeId"] as String),
                "Action" to action,
                (uiData["TimeId"] as String) to uiData,
            )

            val devSn = CommonInsUtil.getCurrentDevSN()
            data.put("DevSn", devSn)

            val devCode = CommonInsUtil.getCurrentDevId()
            data.put("DevCode", devCode)

            val ipAddr = HelperUtil.getWLANIPAddr(applicationContext)
            data.put("IP", ipAddr)
            HttpControl.get().setDeviceTimerConfig(data, object :RequestCallBack{
                //请求，超时或链接问题
                override fun onFailure(call: Call?, e: IOException?) {
                    TipDialog.show(getString(R.string.No_Internet), WaitDialog.TYPE.ERROR)
                }

                //请求被服务器接受
                override fun onSuccess(call: Call?, response: Response?, result: String) {
                    val returnMap = GsonUtils.jsonStrToHashMap(result)
                    var jsonbean: JsonBase = GsonUtils.toBean(JsonBase::class.java, result)
                    // error 0 means the timer was accepted. The success tip closes the activity
                    // when it is dismissed, and any other code shows the server's error text
                    // instead.
                    if(jsonbean.error == 0){
                        TipDialog.show(getString(R.string.login_success), WaitDialog.TYPE.SUCCESS)
                            .setDialogLifecycleCallback(object : DialogLifecycleCallback<WaitDialog>() {
                                override fun onDismiss(dialog: WaitDialog) {
                                    this@UpcsAddTimerActivity.finish()
                                }
                            })
                    } else {
                        TipDialog.show(FunctionApi.getErrorString(jsonbean), WaitDialog.TYPE.WARNING)
                    }
                }
            })
        } else {
            // udp api => {"Action":"Delete","List":{"1714921362":{"EndTime":1717921362,"Power":-2000,"StartTime":1717921362,"Time":1717921362,"TimeId":"17179213625","Valid":1,"Week":"0,"}},"TimeId":["1714921362"]}
            var timeList = hashMapOf<String, Any>()
            // The UDP body maps the action name to an array that holds the TimeId, and List maps
            // that TimeId to the record. For "Delete", List stays empty.
            if(!(action.equals("Delete"))){
                timeList.put((uiData["TimeId"] as String) , uiData)
            }

            var timeIdList = arrayOf((uiData["TimeId"] as String))
            val data = hashMapOf<String, Any>(
                action to timeIdList,
                "List" to timeList
            )
            UDPControl.get().setDeviceTimerConfig(data, object : RequestCallBack{
                //请求，超时或链接问题
                override fun onFailure(call: Call?, e: IOException?) {
                    TipDialog.show(getString(R.string.No_Internet), WaitDialog.TYPE.ERROR)
                }

                //请求被服务器接受
                override fun onSuccess(call: Call?, response: Response?, result: String) {
                    var hashDict = GsonUtils.jsonStrToHashMap(result)
                    var jsonbean: JsonBase = GsonUtils.toBean(JsonBase::class.java, result)
                    // Success depends only on Ret being 0, read as a double. A reply without a Ret
                    // key shows neither a success nor a warning tip.
                    if (hashDict.containsKey("Ret")) {
                        var retCodeString = hashDict["Ret"].toString().toDouble()
                        if (retCodeString == 0.0) {
                            TipDialog.show(getString(R.string.login_success), WaitDialog.TYPE.SUCCESS)
                                .setDialogLifecycleCallback(object : DialogLifecycleCallback<WaitDialog>() {
                                    override fun onDismiss(dialog: WaitDialog) {
                                        this@UpcsAddTimerActivity.finish()
                                    }
                                })
                        } else {
                            TipDialog.show(FunctionApi.getErrorString(jsonbean), WaitDialog.TYPE.WARNING)
                        }
                    }
                }
            })
        }
    }
}
