/*
 * Shows a device's alarms in two tabs, real-time and paged history, sharing one list view and one
 * set of refresh controls. On create, an alarm code table is loaded from assets by device model,
 * the views are wired, and the device config is fetched; its time zone is stored, then both alarm
 * lists are requested. Each response is parsed from row arrays, filtered to codes found in the
 * table, sorted, and handed to updateUI. updateUI shows whichever list alarmType selects.
 * alarmType, currentPage and maxPage are shared by the tab clicks, pull-to-refresh, load-more and
 * the network callbacks.
 */
package com.dortevia.application.ui.setting

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.dortevia.application.BaseActivity
import com.dortevia.application.adapter.QuickAdapter
import com.dortevia.application.adapter.QuickViewHolder
import com.dortevia.application.data.JsonDeviceAlarm
import com.dortevia.application.data.JsonDeviceAlarmModel
import com.dortevia.application.data.JsonEmsConfigModel
import com.dortevia.application.network.FunctionApi
import com.dortevia.application.network.RequestCallBack
import com.dortevia.application.utils.CommonInsUtil
import com.dortevia.application.utils.GsonUtils
import com.dortevia.application.utils.JsonParseUtil
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivityUpcsAlarmBinding
import com.scwang.smart.refresh.footer.ClassicsFooter
import java.text.SimpleDateFormat
import java.util.Date
import okhttp3.Call
import okhttp3.Response

class UpcsAlarmActivity : BaseActivity() {
    private lateinit var binding: ActivityUpcsAlarmBinding
    /**
     * Real-time alarms are appended in the success callback, sorted there, and only then shown by
     * updateUI on the UI thread; a reload or refresh clears the list first, so rows are not
     * duplicated.
     */
    private val alarmNew = arrayListOf<JsonDeviceAlarm>()
    private val alarmHistory = arrayListOf<JsonDeviceAlarm>()
    /**
     * Set only by the tab clicks; it decides which list updateUI shows and which request
     * pull-to-refresh repeats.
     */
    private var alarmType = 0 // 0:realTime 1:history

    /**
     * Keys are alarm codes as strings. Rows whose code is not a key are dropped by both requests,
     * and each value is cast to String for the description text.
     */
    var alarmCodeMap = emptyMap<String, Any>()
    /**
     * This is the history page sent with the next request. maxPage takes the response's total, and
     * load-more stops once currentPage equals it.
     */
    private var currentPage = 1
    private var maxPage = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityUpcsAlarmBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // 加载alarm code表
        loadAlarmdata()
        // 初始化界面
        initView()
        // 初始化拿到时区
        getCurrentTimeZone()
    }

    /**
     * The table must be loaded before any alarm request, because both response handlers filter
     * rows against its keys. The PNZ-UN0 and PBG-NA0 models read the upcs table; every other model
     * reads the general one.
     */
    fun loadAlarmdata() {
        val alarmDataFileName =
            if (CommonInsUtil.getCurrentDevModel() == "PNZ-UN0" || CommonInsUtil.getCurrentDevModel() == "PBG-NA0") {
                "setting_alarm_upcs_code.data"
            } else {
                "setting_alarm_code.data"
            }

        // 加载alarm code 表
        val data = JsonParseUtil().paresAssetsJson2String(this, alarmDataFileName)
        alarmCodeMap = GsonUtils.jsonStringToHashMap(data)
    }


    private fun initView() {
        // The real-time tab is selected first and is not paged, so load-more stays off until the
        // history tab is chosen.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.refreshHeader
        binding.selectType.leftBtnSelectedAndViewChange()
        binding.loadingView.loadingReloadView.setOnClickListener {
            binding.loadingView.show(this)
            // Reload fetches whichever tab is currently selected, as shown by the left button
            // state, afresh: its list is cleared and history starts again from page 1.
            if (binding.selectType.isLeftClicked) {
                alarmNew.clear()
                getRealTimeAlarm()
            } else {
                currentPage = 1
                alarmHistory.clear()
                getHistoryAlarm()
            }
        }
        binding.selectType.leftTView.setOnClickListener {
            binding.selectType.leftBtnSelectedAndViewChange()
            binding.refreshLayout.setEnableLoadMore(false)
            (binding.recyleContentView.adapter as QuickAdapter<JsonDeviceAlarm>).replaceAll(alarmNew)
            alarmType = 0
        }
        binding.selectType.rightTView.setOnClickListener {
            binding.selectType.rightBtnSelectedAndViewChange()
            binding.refreshLayout.setEnableLoadMore(true)
            (binding.recyleContentView.adapter as QuickAdapter<JsonDeviceAlarm>).replaceAll(alarmHistory)
            alarmType = 1
        }
        binding.recyleContentView.layoutManager = LinearLayoutManager(this)
        // The adapter starts on alarmNew; every later replaceAll swaps in the contents of
        // whichever list is current.
        binding.recyleContentView.adapter = object : QuickAdapter<JsonDeviceAlarm>(this, alarmNew, R.layout.device_setting_upcs_alarm_item) {
            override fun convert(holder: QuickViewHolder?, item: JsonDeviceAlarm?, position: Int) {
                item!!
                // A nonzero endTime shows a start-to-end range; otherwise only the start time and
                // date are shown.
                if (item.endTime != 0L) {
                    // 是否为同一天
                    if (timeStampStringToTimeString(item.time.toString(), dateFormat) == timeStampStringToTimeString(item.endTime.toString(), dateFormat)) {
                        holder?.setText(
                            R.id.tv_time,
                            timeStampStringToTimeString(item.time.toString(), timeFormat)
                                + " to " +
                                timeStampStringToTimeString(item.endTime.toString(), timeFormat)
                                + " | " +
                                timeStampStringToTimeString(item.endTime.toString(), dateFormat)
                        )
                    } else {
                        holder?.setText(
                            R.id.tv_time,
                            timeStampStringToTimeString(item.time.toString(), timeFormat)
                                    + " | " +
                                timeStampStringToTimeString(item.time.toString(), dateDayAndMonthFormat)
                                + " to " +
                                timeStampStringToTimeString(item.endTime.toString(), timeFormat)
                                + " | " +
                                timeStampStringToTimeString(item.endTime.toString(), dateFormat)
                        )
                    }
                } else {
                    holder?.setText(R.id.tv_time, timeStampStringToTimeString(item.time.toString(), timeDateFormat))
                }
                holder?.setText(R.id.tv_num, item.num.toString())
                holder?.setText(
                    R.id.tv_content, if (alarmCodeMap.containsKey(item.num.toString())) {
                        alarmCodeMap[item.num.toString()] as String
                    } else {
                        item.num.toString()
                    }
                )
            }
        }

        binding.refreshLayout.setRefreshFooter(ClassicsFooter(this))
        binding.refreshLayout.setOnRefreshListener {
            // The refresh indicator is closed at once, without waiting for the reload to return.
            binding.refreshLayout.finishRefresh()
            if (alarmType == 0) {
                alarmNew.clear()
                getRealTimeAlarm()
            } else {
                currentPage = 1
                alarmHistory.clear()
                getHistoryAlarm()
            }
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // With maxPage 3 and currentPage 3, the footer reports no more data; with currentPage
            // 2, page 3 is requested and appended.
            if (currentPage == maxPage) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                currentPage++
                getHistoryAlarm()
            }
        }
    }

    /**
     * Both alarm requests start only after the config succeeds. On failure neither list is
     * fetched, and the loading view stays visible so its reload click can request the selected
     * tab.
     */
    private fun getCurrentTimeZone() {
        binding.loadingView.show(this)
        FunctionApi.getDeviceConfig(object : RequestCallBack {
            override fun onFailure(call: Call, e: java.io.IOException) {
                runOnUiThread {
                    binding.loadingView.hide()
                    binding.loadingView.visibility = View.VISIBLE
                }
            }

            override fun onSuccess(call: Call, response: Response, result: String) {
                val emsConfig = GsonUtils.toBean(JsonEmsConfigModel::class.java, result)
                val currTimezone = emsConfig.timeZone
                CommonInsUtil.setCurrDevTimezone(currTimezone)
                getRealTimeAlarm()
                getHistoryAlarm()
            }
        })
    }

    // 获取实时alarm
    fun getRealTimeAlarm() {
        // Time is sent as the current epoch time in whole seconds.
        FunctionApi.getAlarmList(mapOf(
            "TimeFrame" to "All",
            "Type" to "All",
            "Time" to (System.currentTimeMillis() / 1000)
        ), object : RequestCallBack {
            override fun onFailure(call: Call, e: java.io.IOException) {
                runOnUiThread {
                    binding.loadingView.visibility = View.VISIBLE
                    binding.loadingView.hide()
                }
            }

            override fun onSuccess(call: Call, response: Response, result: String) {
                print(result)
                val alarmList = GsonUtils.toBean(JsonDeviceAlarmModel::class.java, result)
                // For real-time rows, index 1 is the alarm code, and indexes 0 and 2 go in as the
                // first and third constructor arguments. Rows with fewer than three entries are
                // skipped.
                alarmList.rept.forEach({
                    if (it.size > 2 && alarmCodeMap.keys.contains(it[1].toString())) {
                        alarmNew.add(JsonDeviceAlarm(it[0], it[1].toInt(), it[2].toInt()))
                    }
                })
                // The list is sorted by alarm code, ascending.
                if (alarmNew.size > 1) {
                    alarmNew.sortBy { it.num }
                }
                runOnUiThread {
                    updateUI()
                }
            }
        })
    }

    // 获取历史alarm
    fun getHistoryAlarm() {
        val query: MutableMap<String, Any> = hashMapOf(
            "TimeFrame" to "All",
            "Type" to "All",
            "Time" to (System.currentTimeMillis() / 1000)
        )
        // The page number is sent as "PageNumber" when HTTPS requests are used and as "Page"
        // otherwise.
        if (CommonInsUtil.isIsUseHTTPSReq()) {
            query["PageNumber"] = currentPage
        } else {
            query["Page"] = currentPage
        }
        FunctionApi.getAlarmHistoryList(query, object : RequestCallBack {
            override fun onFailure(call: Call, e: java.io.IOException) {
                print(e.toString())
                runOnUiThread {
                    // A failed load-more steps the page back. For example, if page 3 fails,
                    // currentPage returns to 2 and the next load-more asks for page 3 again; false
                    // tells the footer the load failed.
                    if (currentPage > 1) {
                        currentPage--
                        binding.refreshLayout.finishLoadMore(false)
                    }
                    binding.loadingView.visibility = View.VISIBLE
                    binding.loadingView.hide()
                }
            }

            override fun onSuccess(call: Call, response: Response, result: String) {
                print(result)
                val alarmModel = GsonUtils.toBean(JsonDeviceAlarmModel::class.java, result)
                maxPage = alarmModel.total
                alarmModel.rept.forEach({
                    // For history rows, index 2 is the code, index 1 goes in as the fourth
                    // argument, and the third is fixed at 0. All accumulated pages are re-sorted
                    // together by endTime after each page.
                    if (it.size > 2 && alarmCodeMap.keys.contains(it[2].toString())) {
                        alarmHistory.add(JsonDeviceAlarm(it[0], it[2].toInt(), 0, it[1]))
                    }
                })
                if (alarmHistory.size > 1) {
                    alarmHistory.sortBy { it.endTime }
                }
                runOnUiThread {
                    updateUI()
                }
            }
        })
    }

    /**
     * Shows the list of the selected tab, whichever request finished, so a real-time response
     * while the history tab is open redraws the history list.
     */
    fun updateUI() {
        if (alarmType == 0) {
            binding.loadingView.hide()
            binding.loadingView.visibility = View.GONE
            (binding.recyleContentView.adapter as QuickAdapter<JsonDeviceAlarm>).replaceAll(alarmNew)
        } else {
            binding.loadingView.hide()
            binding.loadingView.visibility = View.GONE
            (binding.recyleContentView.adapter as QuickAdapter<JsonDeviceAlarm>).replaceAll(alarmHistory)
        }
        // Ends the load-more footer after any update once paging has passed page 1, not only after
        // history responses.
        if (currentPage > 1) {
            binding.refreshLayout.finishLoadMore()
        }
    }

    private fun timeStampStringToTimeString(timeStampStr: String?, format: SimpleDateFormat): String {
        // The string is read as seconds, possibly fractional, and scaled to milliseconds; "1.5"
        // becomes 1500 ms. The formatter's default locale and JVM default time zone apply, and
        // AM/PM are lowercased afterwards.
        val t = (timeStampStr!!.toDouble() * 1000).toLong()
        return format.format(Date(t)).replace("AM", "am").replace("PM", "pm")
    }

    /**
     * Created on first use and reused by every bound row; "a" is the AM/PM marker that
     * timeStampStringToTimeString lowercases.
     */
    private val dateDayAndMonthFormat: SimpleDateFormat by lazy {  SimpleDateFormat("MM/dd") }
    private val dateFormat: SimpleDateFormat by lazy {  SimpleDateFormat("MM/dd/yyyy") }
    private val timeFormat: SimpleDateFormat by lazy {  SimpleDateFormat("hh:mm:ss a") }
    private val timeDateFormat: SimpleDateFormat by lazy {  SimpleDateFormat("hh:mm:ss a MM/dd/yyyy") }
}
