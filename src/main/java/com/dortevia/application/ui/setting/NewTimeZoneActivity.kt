/*
 * Lets the user pick a time-zone region and then a city from a list bundled in the app's assets,
 * and sends that choice to the device as its location. The list is loaded once in initData, which
 * also asks the device for its current setting and preselects the matching region and city. The
 * two picker buttons share one picker view, and its confirm listener writes the chosen position
 * into selectedZoneIndex or selectedCityIndex. saveConfig reads both indices to build the request,
 * and the title label shows the time in the device's zone, refreshed each minute while the screen
 * is visible.
 */
package com.dortevia.application.ui.setting

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.dortevia.application.BaseActivity
import com.dortevia.application.customviews.NewTimeZoneView
import com.dortevia.application.data.JsonEmsConfigModel
import com.dortevia.application.data.JsonTimezoneBase
import com.dortevia.application.data.SubZonesModel
import com.dortevia.application.data.TZIndexTuple
import com.dortevia.application.data.TimeZoneModel
import com.dortevia.application.network.FunctionApi
import com.dortevia.application.network.RequestCallBack
import com.dortevia.application.utils.CommonInsUtil
import com.dortevia.application.utils.GsonUtils
import com.dortevia.application.utils.JsonParseUtil
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivityNewTimeZoneBinding
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import okhttp3.Call
import okhttp3.Response

class NewTimeZoneActivity : BaseActivity() {
    private lateinit var binding: ActivityNewTimeZoneBinding
    /**
     * Position of the chosen region in timeZoneList, which the region picker lists in stored
     * order.
     */
    private var selectedZoneIndex = 0
    /**
     * Position of the chosen city in the region's city list sorted by cityAndUTC; -1 means the
     * region changed and no city has been picked since.
     */
    private var selectedCityIndex = 0
    /**
     * Replaced in initData by the list parsed from the asset file, so it can become null if that
     * parse gives none.
     */
    private var timeZoneList: ArrayList<SubZonesModel>? = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityNewTimeZoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        configView()
        initData()
    }

    /**
     * Shared by the minute refresh and updateTime; once updateTime sets its timeZone, every later
     * refresh formats in the device's zone, not the phone's.
     */
    private val dateFormat: SimpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()) }
    private val TimeMsgCode = 1001
    // Refreshes the device time label once a minute while the screen is visible
    private val timeHandler = object: Handler(Looper.getMainLooper()){
        override fun handleMessage(msg: Message) {
            if(msg.what == TimeMsgCode){
                binding.newTimeZoneTitleTextview.text = "Device time："+dateFormat.format(Date())
                // Re-posts itself every 60,000 ms, so one message keeps the label ticking until
                // onPause removes it.
                sendEmptyMessageDelayed(TimeMsgCode, 60*1000)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Removing the pending message here and posting one in onResume keeps a single refresh
        // loop running and none while paused.
        timeHandler.removeMessages(TimeMsgCode)
    }

    override fun onResume() {
        super.onResume()
        timeHandler.sendEmptyMessage(TimeMsgCode)
    }

    private fun configView(){
        // The back button gets a finish handler only when the nav bar has no click listener yet.
        if(!binding.topNav.hasOnClickListeners()){
            binding.topNav.backBtn?.setOnClickListener{
                finish()
            }
        }

        binding.newTimeZoneTitleTextview.text = "Device time: "+dateFormat.format(Date())

        binding.tzZoneValueBtn.setOnClickListener{
            if(timeZoneList == null || timeZoneList!!.isEmpty()){
                return@setOnClickListener
            }
            val strList = timeZoneList!!.mapTo(ArrayList<String>()){
                it.zone
            }
            // Region names keep the list's order, so the picker's returned index is also a valid
            // index into timeZoneList.
            binding.timezonePickerView.updateLoactionlist(NewTimeZoneView.NTZInputTuple(strList, NewTimeZoneView.ZoneType.zone, selectedZoneIndex))

            binding.timezonePickerView.show()
        }

        binding.tzCityValueBtn.setOnClickListener{
            if(timeZoneList == null || timeZoneList!!.isEmpty()){
                return@setOnClickListener
            }
            val subZone = timeZoneList!![selectedZoneIndex]
            // Sorting here means the picker index counts positions in the sorted list; saveConfig
            // sorts the same way before indexing with it.
            val cityList = subZone?.citysInfoList?.sortedBy { it.cityAndUTC}
            val strList = ArrayList<String>()
            cityList?.forEach {
                strList.add(it.cityAndUTC)
            }

            // A city index of -1, set after a region change, opens the picker at its first entry.
            val index = if(selectedCityIndex>0)selectedCityIndex else 0
            binding.timezonePickerView.updateLoactionlist(NewTimeZoneView.NTZInputTuple(strList, NewTimeZoneView.ZoneType.citys, index))
            binding.timezonePickerView.show()
        }

        binding.timezonePickerView.setSureListener { tuple: NewTimeZoneView.NTZOutputTuple ->
            if (tuple.type == NewTimeZoneView.ZoneType.zone){
                selectedZoneIndex = tuple.index
                // Clearing the city forces a new city choice before saveConfig will accept the
                // form.
                selectedCityIndex = -1
                binding.tzZoneValueBtn.text = tuple.value
                binding.tzCityValueBtn.text = ""
            }else{
                selectedCityIndex = tuple.index
                binding.tzCityValueBtn.text = tuple.value
            }
        }

        binding.tvSubmit.setOnClickListener{
            saveConfig()
        }
    }

    private fun initData(){
        val timeZoneJson = JsonParseUtil().paresAssetsJson2String(this, "timezone_config.data")
        val timeZoneModel = GsonUtils.toBean(TimeZoneModel::class.java, timeZoneJson)
        // The asset text is parsed into TimeZoneModel and only its timeZoneList is kept.
        timeZoneList = GsonUtils.toBean(TimeZoneModel::class.java, timeZoneJson).timeZoneList

        FunctionApi.getDeviceConfig(object: RequestCallBack {
            override fun onFailure(call: Call?, e: IOException?) {
                // The network callback runs off the UI thread, so view changes are posted to it.
                runOnUiThread {
                    binding.requestStatusView.setmFailStr("load data failed,please try again")
                    binding.requestStatusView.visibility = View.VISIBLE
                }
            }

            override fun onSuccess(call: Call?, response: Response?, result: String) {
                val mJsonPlugModel = GsonUtils.toBean(JsonEmsConfigModel::class.java, result)
                // Stores the device's reported zone for use elsewhere through CommonInsUtil.
                CommonInsUtil.setCurrDevTimezone(mJsonPlugModel.timeZone)

                // A stored location name is preferred; only when it is empty is the numeric offset
                // matched against each city's numbUTC.
                val indexTuple = if(mJsonPlugModel.location.isNotEmpty())parseZoneLocation(mJsonPlugModel.location)
                else parseTimeZone(mJsonPlugModel.timeZone)
                selectedZoneIndex = indexTuple.zoneIndex
                selectedCityIndex = indexTuple.cityIndex

                // Only the region index is checked against the list size before the labels are
                // filled.
                if(timeZoneList!=null && selectedZoneIndex<timeZoneList!!.size){
                    val sZone = timeZoneList!![selectedZoneIndex]
                    runOnUiThread {
                        binding.tzZoneValueBtn.text = sZone.zone
                        binding.tzCityValueBtn.text = sZone.citysInfoList[selectedCityIndex].cityAndUTC
                        // An empty location makes updateTime build the zone from the numeric
                        // offset.
                        updateTime(mJsonPlugModel.timeZone, "")
                    }
                }
            }
        })

    }

    private fun updateTime(timezone: Int, location: String){
        if(location.isNotEmpty()){
            dateFormat.timeZone = TimeZone.getTimeZone(location)
        }else{
            // An offset of 8 gives "GMT+8:00" and -5 gives "GMT-5:00", since a negative number
            // already prints its minus sign.
            dateFormat.timeZone = TimeZone.getTimeZone((if(timezone>0) "GMT+" else "GMT") +timezone + ":00")
        }
        binding.newTimeZoneTitleTextview.text = "Device time："+dateFormat.format(Date())
    }

    private fun saveConfig(){
        // -1 means a region was picked without a city, so nothing is sent.
        if(selectedCityIndex<0){
            showToastShort("Please confirm your city").iconWarning()
            return
        }

        if(timeZoneList == null){
            showToastLong("Failed to load the timeZone data.").iconWarning()
            return
        }
        WaitDialog.show("Setting...")
        try {
            val subZone = timeZoneList!![selectedZoneIndex]
            val cityList = subZone?.citysInfoList?.sortedBy { it.cityAndUTC }
            if(cityList==null || cityList.isEmpty()){
                showToastLong("Failed to load the timeZone data.").iconWarning()
                return
            }
            // Indexes the sorted city list, matching the order the city picker showed.
            val city = cityList[selectedCityIndex]

            val timeZone = TimeZone.getTimeZone(city.timezoneName)
            val sendMap = HashMap<String, Any>()
            // rawOffset is in milliseconds and integer division truncates toward zero, so a +5:30
            // zone (19,800,000 ms) is sent as 5.
            sendMap["TimeZone"] = timeZone.rawOffset/3600000
            // useDaylightTime reports whether the zone has daylight saving at all, not whether it
            // is in effect now.
            sendMap["DST"] = if(timeZone.useDaylightTime())1 else 0
            sendMap["Location"] = city.timezoneName
            FunctionApi.setLocation(sendMap, city.timezoneName, object:RequestCallBack {
                override fun onFailure(call: Call?, e: IOException?) {
                    print(e.toString())
                    this@NewTimeZoneActivity.showToastLong(getString(R.string.No_Internet))
                }

                override fun onSuccess(call: Call?, response: Response?, result: String) {
                    val mJsonTimezoneBase = GsonUtils.toBean(JsonTimezoneBase::class.java, result)
                    if (mJsonTimezoneBase.error == 0) {
                        TipDialog.show(getString(R.string.login_success), WaitDialog.TYPE.SUCCESS)

                        // A returned timezone of -999 leaves the label's zone as it was.
                        if(mJsonTimezoneBase.timezone != -999){
                            runOnUiThread {
                                updateTime(mJsonTimezoneBase.timezone, "")
                            }
                        }
                    } else {
                        // Error codes are looked up as strings in FunctionApi's map; an unknown
                        // code shows a generic message with the number appended.
                        val errorMsg =
                            FunctionApi.getErrorMap()[mJsonTimezoneBase.error.toString()]
                                ?: (getString(R.string.unknown_code_error) + mJsonTimezoneBase.error)
                        TipDialog.show(errorMsg.toString(), WaitDialog.TYPE.WARNING)
                    }
                }
            })
        }catch (e: IOException){
            TipDialog.show("Failed to load the timeZone data.", WaitDialog.TYPE.ERROR)
            return
        }
    }

    /**
     * Matches a location such as "America/New_York": the part before the first "/" ("America")
     * picks the region, then the full string must equal a city's timezoneName. Any miss returns
     * (0,0). The city index counts positions in the stored order of citysInfoList.
     */
    fun parseZoneLocation(locationStr:String):TZIndexTuple{
        if(timeZoneList == null){
            return TZIndexTuple(0,0)
        }

        val locationTag = locationStr.split("/")
        val subZoneTag = locationTag.first()
        timeZoneList!!.forEachIndexed{ zoneIndex, subZone->
            if(subZone.zone == subZoneTag){
                subZone.citysInfoList.forEachIndexed { citysInfoIndex, subCitysInfo ->
                    if(subCitysInfo.timezoneName == locationStr){
                        return TZIndexTuple(zoneIndex,citysInfoIndex)
                    }
                }
                // Only the first zone with a matching name is searched
                return TZIndexTuple(0,0)
            }
        }
        return TZIndexTuple(0,0)
    }

    /**
     * Returns the first city, scanning regions and then cities in stored order, whose numbUTC as
     * an integer equals the offset. For example, if several cities list 8, the earliest one wins;
     * with no match the result is (0,0).
     */
    fun parseTimeZone(tz:Int):TZIndexTuple{
        if(timeZoneList == null){
            return TZIndexTuple(0,0)
        }
        timeZoneList!!.forEachIndexed{ zoneIndex, subZone->
            subZone.citysInfoList.forEachIndexed{ citysInfoIndex, subCitysInfo ->
                if(subCitysInfo.numbUTC.toInt() == tz){
                    return TZIndexTuple(zoneIndex,citysInfoIndex)
                }
            }
        }
        return TZIndexTuple(0,0)
    }
}
