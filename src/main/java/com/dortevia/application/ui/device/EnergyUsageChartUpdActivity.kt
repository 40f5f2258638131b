/*
 * Shows a device's energy report as a line chart for day views or a bar chart for Month, Year and
 * Total, and fetches the data one series at a time over the UDP report channel.
 * loadChartDataWithType starts a chain of requests: Battery, Solar, Load, Generator and Grid, then
 * Pv1, Pv2 and SOC for day views. Each successful reply is stored in templeChartModel and triggers
 * the next request. The last reply calls updateChartUI, which reads templeChartModel, timeIndex
 * and the toggle array energyUsageBtnSiwtchList to pick the chart and the series to draw. Toggle
 * buttons only redraw from the stored data, while the date picker changes currentDate, timeIndex
 * and currentType and reloads.
 */
package com.dortevia.application.ui.device

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.activity.enableEdgeToEdge
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.dortevia.application.BaseActivity
import com.dortevia.application.NZApplication
import com.dortevia.application.adapter.LineChartManager
import com.dortevia.application.data.JsonEnergyUsageChartUdpModel
import com.dortevia.application.network.RequestCallBack
import com.dortevia.application.network.UDPControl
import com.dortevia.application.utils.ChartsUtil
import com.dortevia.application.utils.CommonInsUtil
import com.dortevia.application.utils.DensityUtil
import com.dortevia.application.utils.GsonUtils
import com.dortevia.application.utils.UIHelp
import com.dortevia.application.utils.UdpBarChartManager
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivityEnergyUsageUdpChartBinding

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.TimeZone

import okhttp3.Call
import okhttp3.Response

/**
 * Activity built on BaseActivity. onCreate must run configView before the first load, because
 * configView sets up the listeners, the chart axes and the lateinit fields that the load and
 * redraw steps use.
 */
class EnergyUsageChartUpdActivity : BaseActivity() {

    /**
     * Query date sent with requests and with the full-screen intent. Its unit depends on who set
     * it: onCreate stores milliseconds of local midnight, the Query tab stores seconds, Month
     * stores a year and month joined as six digits, Year stores the plain year number and Total
     * stores seconds.
     */
    private var currentDate: Long = 0
    private lateinit var binding: ActivityEnergyUsageUdpChartBinding
    private val tag: String = "EnergyUsageChartUpdActivity"
    /**
     * Holds the latest reply for each series. Each success callback replaces only its own field,
     * so series not fetched in this load (Pv1, Pv2 and SOC for bar views) keep their earlier
     * values.
     */
    private var templeChartModel = JsonEnergyUsageChartUdpModel()//chart data all
    private lateinit var xAxis: XAxis
    private lateinit var leftYAxis: YAxis
    private lateinit var rightsYAxis: YAxis
    /**
     * Lowest y values seen by addLine, lowered with Math.min and never reset here. Because it
     * starts at zero, its fields only move below zero.
     */
    private var minYValue = ChartsUtil.MaxMinTuple(0,0,0,0)
    /**
     * Longest list of HH:mm labels produced by addLine. The x-axis formatter maps a whole entry
     * index to the label at that position.
     */
    private var maxXArray = mutableListOf<String>()
    /**
     * Period selector: 0 Today, 1 Yesterday, 2 a picked day, 3 Month, 4 Year, 5 Total. Any value
     * above 2 picks the bar chart and ends the fetch chain at Grid.
     */
    private var timeIndex = 0
    /**
     * Tab title from the last load. The reload button passes it back through initData, and it also
     * goes to the full-screen chart.
     */
    private var currentType = "Day"
    /**
     * 15 minutes in milliseconds (15 × 60 × 1000 = 900000). It is passed unchanged to the bar and
     * line chart managers as the time step.
     */
    private var timeMutiple: Long = 15 * 60 * 1000
    /**
     * Lazy, so the chart view is looked up only after onCreate has inflated binding. Touching it
     * earlier would hit the uninitialised lateinit.
     */
    private val barCharManager by lazy {
        UdpBarChartManager(this, binding.energyUsageBarChart)
    }
    private val lineChartManager by lazy {
        LineChartManager(this, binding.energyUsageLineChart)
    }
    /**
     * Series on/off flags by index: 0 Load, 1 Solar, 2 Grid, 3 Battery, 4 Generator, 5 SOC, 6 PV1,
     * 7 PV2. Battery, SOC, PV1 and PV2 start on, and the array is passed whole as the
     * "selectedTitle" extra.
     */
    private var energyUsageBtnSiwtchList =
        booleanArrayOf(false, false, false, true, false, true, true, true)

    /**
     * One paint shared by both charts through setPaint. The 20dp size is converted to pixels with
     * the application context, which is available before the activity's layout exists.
     */
    private var mInfoPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = DensityUtil.dip_to_px(NZApplication.getGlobalContext(), 20f)
    }

    /**
     * Running y extremes that addLine updates as points are added; updateChartUI resets them to
     * zeros on each redraw. Since they start at zero, the maximum never drops below 0 and the
     * minimum never rises above 0.
     */
    private var extremumY: ChartsUtil.MaxMinTuple =
        ChartsUtil.MaxMinTuple(0, 0, 0, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge lets content draw under the system bars, so the inset listener below pads
        // the root by the bar sizes to keep controls visible.
        enableEdgeToEdge()
        binding = ActivityEnergyUsageUdpChartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // Builds a zone from the device's whole-hour offset: 8 gives "GMT+8:00", -5 gives
        // "GMT-5:00", and 0 gives "GMT+0:00" because the ≥ 0 branch adds the plus sign.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        sdf.timeZone =
            TimeZone.getTimeZone("GMT" + (if (CommonInsUtil.getCurrDevTimezone() >= 0) "+${CommonInsUtil.getCurrDevTimezone()}" else CommonInsUtil.getCurrDevTimezone().toString()) + ":00")
        // Formats today's date in the device zone and appends midnight. Re-parsing it with the
        // longer pattern yields that midnight as an instant.
        var todayStr = sdf.format(Date()) + " 00:00:00"
        sdf.applyPattern("yyyy-MM-dd HH:mm:ss")
        // The string was just produced by the same formatter, so the parse is expected to succeed
        // and the non-null assertion holds.
        var currTimeZo = sdf.parse(todayStr)!!

        // Milliseconds here, unlike the Query tab, which stores seconds. The first "Day" load
        // still sends no QueryTime, because timeIndex is 0.
        currentDate = currTimeZo.time
        configView()
        // timeIndex is still 0, so formateChartParams sends Type "Day" for every series in this
        // first load.
        loadChartDataWithType("Day")
        // Fills max demand and max daily usage from the cached device detail model, separately
        // from the chart requests.
        updateMidContenttWithData()
    }

    private fun configView() {

        // Reload reuses currentType, so it repeats the last period with the current timeIndex and
        // currentDate.
        binding.loadingView.loadingReloadView.setOnClickListener {
            binding.loadingView.show(this)
            initData()
        }


        // For these two device models, Generator and PV1/PV2 are switched off and hidden, three
        // total rows are hidden and two rows are retitled. The generator icon is set to its normal
        // state to match flag 4 being false.
        if (CommonInsUtil.getCurrentDevModel() == "PBG-NA0" || CommonInsUtil.getCurrentDevModel() == "PNZ-NA0") {
            energyUsageBtnSiwtchList[4] = false
            binding.energyUsageChartGenBtn.setImageResource(R.mipmap.eu_gen_normal)
            energyUsageBtnSiwtchList[6] = false
            energyUsageBtnSiwtchList[7] = false
            binding.energyUsageChartPv1Btn.visibility = View.INVISIBLE
            binding.energyUsageChartPv2Btn.visibility = View.INVISIBLE
            binding.viewEnergyUsageReportTotalList.dtTgrid.visibility = View.GONE
            binding.viewEnergyUsageReportTotalList.dtFgen.visibility = View.GONE
            binding.viewEnergyUsageReportTotalList.dtFload.visibility = View.GONE
            binding.viewEnergyUsageReportTotalList.itemDtFgrid.setTitle("Grid")
            binding.viewEnergyUsageReportTotalList.dtTload.setTitle("Load")
        }
        // The back button is wired only when topNav has no click listener of its own; backBtn is
        // nullable, so a missing view skips the wiring.
        if (!binding.topNav.hasOnClickListeners()) {
            binding.topNav.backBtn?.setOnClickListener() { v ->
                this.finish()
            }
        }
        // Each toggle flips its flag, swaps the icon to match the new state and redraws from
        // templeChartModel without a new request.
        binding.energyUsageChartLoadBtn.setOnClickListener() {
            if (energyUsageBtnSiwtchList[0]) {
                binding.energyUsageChartLoadBtn.setImageResource(R.mipmap.eu_home_normal)
                energyUsageBtnSiwtchList[0] = false
            } else {
                binding.energyUsageChartLoadBtn.setImageResource(R.mipmap.eu_home_selected)
                energyUsageBtnSiwtchList[0] = true
            }
            updateChartUI()
        }
        binding.energyUsageChartSolarBtn.setOnClickListener() {
            if (energyUsageBtnSiwtchList[1]) {
                binding.energyUsageChartSolarBtn.setImageResource(R.mipmap.eu_solar_normal)
                energyUsageBtnSiwtchList[1] = false
            } else {
                binding.energyUsageChartSolarBtn.setImageResource(R.mipmap.eu_solar_selected)
                energyUsageBtnSiwtchList[1] = true
            }
            updateChartUI()
        }
        binding.energyUsageChartGridBtn.setOnClickListener() {
            if (energyUsageBtnSiwtchList[2]) {
                binding.energyUsageChartGridBtn.setImageResource(R.mipmap.eu_grid_normal)
                energyUsageBtnSiwtchList[2] = false
            } else {
                binding.energyUsageChartGridBtn.setImageResource(R.mipmap.eu_grid_selected)
                energyUsageBtnSiwtchList[2] = true
            }
            updateChartUI()
        }
        binding.energyUsageChartBatteryBtn.setOnClickListener() {
            if (energyUsageBtnSiwtchList[3]) {
                binding.energyUsageChartBatteryBtn.setImageResource(R.mipmap.eu_battery_normal)
                energyUsageBtnSiwtchList[3] = false
            } else {
                binding.energyUsageChartBatteryBtn.setImageResource(R.mipmap.eu_battery_selected)
                energyUsageBtnSiwtchList[3] = true
            }
            updateChartUI()
        }
        // On the two restricted models the generator button does nothing, so flag 4 stays false as
        // set above.
        binding.energyUsageChartGenBtn.setOnClickListener {
            if (CommonInsUtil.getCurrentDevModel() == "PBG-NA0" || CommonInsUtil.getCurrentDevModel() == "PNZ-NA0") {
            } else {
                if (energyUsageBtnSiwtchList[4]) {
                    binding.energyUsageChartGenBtn.setImageResource(R.mipmap.eu_gen_normal)
                    energyUsageBtnSiwtchList[4] = false
                } else {
                    binding.energyUsageChartGenBtn.setImageResource(R.mipmap.eu_gen_selected)
                    energyUsageBtnSiwtchList[4] = true
                }
                updateChartUI()
            }
        }
        binding.energyUsageChartSocBtn.setOnClickListener() {
            if (energyUsageBtnSiwtchList[5]) {
                binding.energyUsageChartSocBtn.setImageResource(R.mipmap.eu_soc_normal)
                energyUsageBtnSiwtchList[5] = false
            } else {
                binding.energyUsageChartSocBtn.setImageResource(R.mipmap.eu_soc_selected)
                energyUsageBtnSiwtchList[5] = true
            }
            updateChartUI()
        }
        binding.energyUsagePickerBtn.setOnClickListener() {
            binding.energyUsageDateChoose.show()
        }
        // The picker returns the display text and the tab title; the text is copied to the picker
        // button and the tab title chooses how currentDate and timeIndex are derived.
        binding.energyUsageDateChoose.setSureListener { date, tabTitle, _ ->
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            sdf.timeZone =
                TimeZone.getTimeZone("GMT" + (if (CommonInsUtil.getCurrDevTimezone() >= 0) "+${CommonInsUtil.getCurrDevTimezone()}" else CommonInsUtil.getCurrDevTimezone().toString()) + ":00")
            binding.energyUsagePickerBtn.setText(date)
            when (tabTitle) {
                "Query" -> {

                    // Recomputes today's midnight in the device zone, as onCreate does, but keeps
                    // it nullable.
                    sdf.applyPattern("yyyy-MM-dd")
                    var todayStr = sdf.format(Date()) + " 00:00:00"
                    sdf.applyPattern("yyyy-MM-dd HH:mm:ss")
                    var currTimeZo = sdf.parse(todayStr)

                    val todayZeroTime = currTimeZo?.time
                    // A picked day must be in yyyy-MM-dd form; anything else makes
                    // SimpleDateFormat.parse throw ParseException. The midnight result is stored
                    // in seconds.
                    if (date != "Yesterday" && date != "Today") {
                        timeIndex = 2
                        sdf.applyPattern("yyyy-MM-dd HH:mm:ss")
                        currentDate = sdf.parse("$date 00:00:00")?.time!! / 1000
                    }
                    if (date == "Yesterday") {
                        timeIndex = 1
                        // Yesterday is today's midnight minus 86,400,000 ms (one day), then
                        // divided by 1000 for seconds.
                        currentDate = (todayZeroTime!! - 24 * 60 * 60 * 1000) / 1000
                    }
                    if (date == "Today") {
                        timeIndex = 0
                        currentDate = todayZeroTime!! / 1000
                    }
                    loadChartDataWithType(tabTitle)
                    // SOC is only drawn on the line chart, so its button is shown for day views
                    // and hidden for the three bar views below.
                    binding.energyUsageChartSocBtn.visibility = View.VISIBLE
                }

                "Month" -> {
                    timeIndex = 3
                    // The dash is removed and the rest read as a number, so a year-month text
                    // becomes six digits; non-numeric text throws NumberFormatException.
                    currentDate = date.replace("-", "").toLong()
                    loadChartDataWithType(tabTitle)
                    binding.energyUsageChartSocBtn.visibility = View.GONE
                }

                "Year" -> {
                    timeIndex = 4
                    // The picker text must be a bare number for toLong to succeed.
                    currentDate = date.toLong()
                    loadChartDataWithType(tabTitle)
                    binding.energyUsageChartSocBtn.visibility = View.GONE
                }

                "Total" -> {
                    timeIndex = 5
                    sdf.applyPattern("yyyy-MM-dd HH:mm:ss")
                    // Total always queries from the same fixed start, converted to seconds like
                    // the Query tab.
                    currentDate = sdf.parse("2014-01-01 00:00:00")?.time!! / 1000
                    loadChartDataWithType(tabTitle)
                    binding.energyUsageChartSocBtn.visibility = View.GONE
                }
            }
        }
        binding.energyUsageFullscreenChartBtn.setOnClickListener {
            // Hands the period state and toggle flags to the full-screen chart, so it opens on the
            // same selection.
            val intent = Intent(this, EnergyUsageFullChartUdpActivity::class.java)
            intent.putExtra("currentDate", currentDate)
            intent.putExtra("timeIndex", timeIndex)
            intent.putExtra("currentType", currentType)
            intent.putExtra("timeLabelTitle", binding.energyUsagePickerBtn.text.toString())
            intent.putExtra("selectedTitle", energyUsageBtnSiwtchList)
            startActivity(intent)
        }
        binding.energyUsageChartPv1Btn.setOnClickListener {
            // The text colour and line icon show the state being switched to: highlighted when
            // turning on, grey when turning off.
            val pv1Checked = energyUsageBtnSiwtchList[6]
            binding.energyUsageChartPv1Btn.setTextColor(if (!pv1Checked) ResourcesCompat.getColor(
                resources,
                R.color.charTtitleColor,
                null
            ) else Color.parseColor("#B1B0AB"))
            // setCompoundDrawables draws with the bounds already on the drawable, so each icon
            // gets explicit 22×2 bounds before being set.
            binding.energyUsageChartPv1Btn.setCompoundDrawables(
                if (!pv1Checked) ResourcesCompat.getDrawable(resources, R.drawable.icon_chart_pv_line, null)
                    ?.apply { setBounds(0, 0, 22, 2) } else ResourcesCompat.getDrawable(
                    resources, R.drawable.icon_chart_pv_line_gray, null
                )?.apply { setBounds(0, 0, 22, 2) }, null, null, null
            )
            energyUsageBtnSiwtchList[6] = !pv1Checked
            updateChartUI()
        }
        binding.energyUsageChartPv2Btn.setOnClickListener {
            val pv2Checked = energyUsageBtnSiwtchList[7]
            binding.energyUsageChartPv2Btn.setTextColor(if (!pv2Checked) ResourcesCompat.getColor(
                resources,
                R.color.charTtitleColor,
                null
            ) else Color.parseColor("#B1B0AB"))
            binding.energyUsageChartPv2Btn.setCompoundDrawables(
                if (!pv2Checked) ResourcesCompat.getDrawable(resources, R.drawable.icon_chart_pv_line, null)
                    ?.apply { setBounds(0, 0, 22, 2) } else ResourcesCompat.getDrawable(
                    resources, R.drawable.icon_chart_pv_line_gray, null
                )?.apply { setBounds(0, 0, 22, 2) }, null, null, null
            )
            energyUsageBtnSiwtchList[7] = !pv2Checked
            updateChartUI()
        }
        // Run last in configView, because initLineChartView assigns the lateinit axis fields used
        // later.
        initLineChartView()
        initBarChartView()
    }

    private fun initData() {
        loadChartDataWithType(currentType)
    }

    private fun loadChartDataWithType(type: String) {
        // The loading view has no timeout. It is hidden by updateChartUI at the end of the chain
        // or by any onFailure callback.
        binding.loadingView.visibility = View.VISIBLE
        binding.loadingView.showWithoutTimeOut(this)
        currentType = type//Query Day Year Month Total
        //Battery-->Solar-->Load-->Generator-->Grid-->Pv1-->Pv2-->SOC
        getBatteryChartData(type)
    }


    /**
     * line chart配置
     */
    fun initLineChartView() {
        // Sets up the line chart's look and axes once. Data is added later by lineChartManager in
        // updateChartUI.
        binding.energyUsageLineChart.setDrawGridBackground(false)
        // background color
        binding.energyUsageLineChart.setBackgroundColor(Color.parseColor("#181818"))
        binding.energyUsageLineChart.setDrawBorders(false)
        binding.energyUsageLineChart.isDoubleTapToZoomEnabled = false
        binding.energyUsageLineChart.setNoDataText("No report data")
        binding.energyUsageLineChart.description = null
        binding.energyUsageLineChart.setMinOffset(20f)
        binding.energyUsageLineChart.setPaint(mInfoPaint, 7)

        // Keeps references to the line chart's axes in the lateinit fields.
        xAxis = binding.energyUsageLineChart.xAxis
        leftYAxis = binding.energyUsageLineChart.axisLeft
        rightsYAxis = binding.energyUsageLineChart.axisRight

        // 设置X轴的刻度数量
        binding.energyUsageLineChart.xAxis.granularity = 1f
        // Granularity 1 keeps labels on whole entry indices, matching the index-to-label lookup in
        // maxXArray.
        binding.energyUsageLineChart.xAxis.setLabelCount(10)
        binding.energyUsageLineChart.xAxis.position = XAxis.XAxisPosition.BOTTOM

        binding.energyUsageLineChart.xAxis.setDrawGridLines(false)
        binding.energyUsageLineChart.xAxis.textColor = ResourcesCompat.getColor(
            binding.energyUsageLineChart.resources,
            R.color.charTtitleColor,
            null
        )

        // Entries are indexed from 0, so the x-axis starts at 0.
        binding.energyUsageLineChart.xAxis.axisMinimum = 0f
        binding.energyUsageLineChart.setAutoScaleMinMaxEnabled(true)

        var leftAxis = binding.energyUsageLineChart.axisLeft
        leftAxis.setDrawGridLines(false)
        leftAxis.textColor = ResourcesCompat.getColor(
            binding.energyUsageLineChart.resources, R.color.charTtitleColor, null
        )
        // The chart library takes text sizes in dp, so the dimension in pixels is converted back
        // to dp before being set.
        leftAxis?.textSize = DensityUtil.px2dp(
            this, this.resources.getDimension(R.dimen.dp_12)
        ).toFloat()
        leftAxis.zeroLineColor = ResourcesCompat.getColor(
            binding.energyUsageLineChart.resources, R.color.charTtitleColor, null
        )
        leftAxis.zeroLineWidth = 1f
        leftAxis.setAxisLineColor(Color.GRAY)
        leftAxis.axisLineWidth = 1.0f
        leftAxis.setDrawZeroLine(false)

        val rightAxis = binding.energyUsageLineChart.axisRight
        // The right axis starts disabled; updateChartUI turns it on only when the SOC flag is set.
        rightAxis.isEnabled = false
        rightAxis.setDrawGridLines(false)
        rightAxis.setDrawZeroLine(false)
        rightAxis.zeroLineWidth = 1f
        rightAxis.axisLineWidth = 1f
        rightAxis.setTextColor(
            ResourcesCompat.getColor(
                binding.energyUsageLineChart.resources, R.color.charTtitleColor, null
            )
        )
        rightAxis.valueFormatter = EnergyUsageChartActivity.RightYAxisValueFormatter()
        rightAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        binding.energyUsageLineChart.axisRight.labelXOffset = DensityUtil.dp2px(this,11f).toFloat()
        rightAxis?.textSize = DensityUtil.px2dp(
            this, this.resources.getDimension(R.dimen.dp_12)
        ).toFloat()

        val mLegend = binding.energyUsageLineChart.legend
        // 图例显示在X轴的下面
        mLegend.form = Legend.LegendForm.LINE
        mLegend.textSize = DensityUtil.px2dp(
            this, this.resources.getDimension(R.dimen.dp_12)
        ).toFloat()
        mLegend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        mLegend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        mLegend.orientation = Legend.LegendOrientation.HORIZONTAL
        mLegend.setDrawInside(true)
        // The legend is configured but kept hidden, so series are identified only by the toggle
        // buttons.
        mLegend.isEnabled = false

    }

    /**
     * bar chart配置
     */
    private fun initBarChartView() {
        // background color
        binding.energyUsageBarChart.setBackgroundColor(Color.parseColor("#181818"))

        // disable grid background 禁用后显示背景色
        binding.energyUsageBarChart.setDrawGridBackground(false)
        // Sets up the bar chart's look and axes; its data comes from barCharManager in
        // updateChartUI.
        binding.energyUsageBarChart.setDrawBarShadow(false)
        binding.energyUsageBarChart.setHighlightFullBarEnabled(false)
        binding.energyUsageBarChart.isDoubleTapToZoomEnabled = false
        binding.energyUsageBarChart.legend.isEnabled = false
        binding.energyUsageBarChart.setDrawBorders(false)
        binding.energyUsageBarChart.setNoDataText("No report data")
        binding.energyUsageBarChart.description = null
        binding.energyUsageBarChart.setMinOffset(20f)
        binding.energyUsageBarChart.setPaint(mInfoPaint, 7)

        val xAxis = binding.energyUsageBarChart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.granularity = 1f
        xAxis.setLabelCount(10)
        xAxis.textColor = ResourcesCompat.getColor(
            binding.energyUsageBarChart.resources, R.color.charTtitleColor, null
        )
        xAxis?.textSize = DensityUtil.px2dp(
            this, this.resources.getDimension(R.dimen.dp_12)
        ).toFloat()
        // X labels are off, so the label count, size and 30° rotation take effect only if labels
        // are turned back on.
        xAxis.setDrawLabels(false)
        xAxis.setDrawGridLines(false)
        xAxis.labelRotationAngle = 30f

        val leftAxis = binding.energyUsageBarChart.axisLeft
        val rightAxis = binding.energyUsageBarChart.axisRight
        leftAxis.textColor = ResourcesCompat.getColor(
            binding.energyUsageLineChart.resources, R.color.charTtitleColor, null
        )
        leftAxis.textSize = DensityUtil.px2dp(
            this, this.resources.getDimension(R.dimen.dp_12)
        ).toFloat()
        rightAxis.setDrawAxisLine(false)
        rightAxis.enableGridDashedLine(10f, 10f, 0f)
        rightAxis.setDrawAxisLine(false)
        // Only the left axis is shown on the bar chart.
        rightAxis.isEnabled = false
        binding.energyUsageBarChart.axisRight.labelXOffset = DensityUtil.dp2px(this,11f).toFloat()

        val mLegend = binding.energyUsageBarChart.legend
        // 图例显示在X轴的下面
        mLegend.form = Legend.LegendForm.LINE
        mLegend.textSize = DensityUtil.px2dp(
            this, this.resources.getDimension(R.dimen.dp_12)
        ).toFloat()
        mLegend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        mLegend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        mLegend.orientation = Legend.LegendOrientation.HORIZONTAL
        mLegend.setDrawInside(false)
        mLegend.textColor = ResourcesCompat.getColor(
            binding.energyUsageBarChart.resources, R.color.charTtitleColor, null
        )
        binding.energyUsageBarChart.setPaint(mInfoPaint, 7)
    }


    /**
     * Rebuilds the visible chart from templeChartModel. It hides the loading view, clears both
     * charts and resets extremumY before choosing a chart by timeIndex.
     */
    private fun updateChartUI() {
        binding.loadingView.hide()
        binding.loadingView.visibility = View.GONE
        binding.energyUsageBarChart.clear()
        binding.energyUsageLineChart.clear()
        extremumY = ChartsUtil.MaxMinTuple(0, 0, 0, 0)
        // Month, Year and Total (timeIndex 3–5) use bars; PV1 and PV2 are hidden because only the
        // line branch draws them.
        if (timeIndex > 2) {
            //bar charts
            binding.energyUsageBarChart.fitScreen()
            binding.energyUsageLineChart.fitScreen()
            binding.energyUsageBarChart.visibility = View.VISIBLE
            binding.energyUsageLineChart.visibility = View.GONE
            binding.energyUsageChartPv1Btn.visibility = View.INVISIBLE
            binding.energyUsageChartPv2Btn.visibility = View.INVISIBLE

            // Three parallel lists that stay index-aligned: series data, colour and name. Each
            // enabled series adds one entry to all three, in the order Load, Solar, Grid, Battery,
            // Generator.
            val binChartData = mutableListOf<List<List<Long>>>()
            val binChartDataTable = mutableListOf<Int>()
            val binChartDataName = mutableListOf<String>()

            binding.energyUsageBarChart.data = null
            if (energyUsageBtnSiwtchList[0]) {
                binChartData.add(templeChartModel.loadChartModel.rept)
                binChartDataTable.add(Color.parseColor("#6b76ff"))
                binChartDataName.add("Load")
            }
            if (energyUsageBtnSiwtchList[1]) {
                binChartData.add(templeChartModel.solarChartModel.rept)
                binChartDataTable.add(Color.parseColor("#fce38a"))
                binChartDataName.add("Solar")
            }
            if (energyUsageBtnSiwtchList[2]) {
                binChartData.add(templeChartModel.gridChartModel.rept)
                binChartDataTable.add(Color.parseColor("#bae5d5"))
                binChartDataName.add("Grid")
            }
            if (energyUsageBtnSiwtchList[3]) {
                binChartData.add(templeChartModel.batteryChartModel.rept)
                binChartDataTable.add(Color.parseColor("#a6cb12"))
                binChartDataName.add("Battery")
            }
            if (energyUsageBtnSiwtchList[4]) {
                binChartData.add(templeChartModel.generatorModel.rept)
                binChartDataTable.add(Color.parseColor("#a5aeff"))
                binChartDataName.add("Generator")
            }
            // The picker text becomes the bar chart's centre label before the data is shown.
            barCharManager.setCenterLable(binding.energyUsagePickerBtn.text.toString())
            barCharManager.showBarChart(
                this, timeMutiple, binChartData, binChartDataTable, binChartDataName
            )
            binding.energyUsageBarChart.invalidate()
        } else {
            //line charts
            binding.energyUsageBarChart.fitScreen()
            binding.energyUsageLineChart.fitScreen()
            binding.energyUsageBarChart.visibility = View.GONE
            binding.energyUsageLineChart.visibility = View.VISIBLE
            binding.energyUsageChartPv1Btn.visibility = View.VISIBLE
            binding.energyUsageChartPv2Btn.visibility = View.VISIBLE

            // In the line branch, PV buttons are shown except on the two restricted models.
            if (CommonInsUtil.getCurrentDevModel() == "PBG-NA0" || CommonInsUtil.getCurrentDevModel() == "PNZ-NA0") {
                binding.energyUsageChartPv1Btn.visibility = View.INVISIBLE
                binding.energyUsageChartPv2Btn.visibility = View.INVISIBLE
            } else {
                binding.energyUsageChartPv1Btn.visibility = View.VISIBLE
                binding.energyUsageChartPv2Btn.visibility = View.VISIBLE
            }

            binding.energyUsageLineChart.data = null
            // The battery series is always given to showLineChart first, whatever the toggles say.
            // Every following addLine call needs both a non-empty series and its flag set.
            lineChartManager.showLineChart(
                templeChartModel.batteryChartModel.rept,
                Color.parseColor("#a6cb12"),
                timeMutiple,
                timeIndex,
                this
            )
            if (templeChartModel.loadChartModel.rept.isNotEmpty() && energyUsageBtnSiwtchList[0]) {
                lineChartManager.addLine(
                    templeChartModel.loadChartModel.rept,
                    Color.parseColor("#6b76ff"),
                    timeMutiple,
                    timeIndex,
                    "Load"
                )
            }
            if (templeChartModel.solarChartModel.rept.isNotEmpty() && energyUsageBtnSiwtchList[1]) {
                lineChartManager.addLine(
                    templeChartModel.solarChartModel.rept,
                    Color.parseColor("#fce38a"),
                    timeMutiple,
                    timeIndex,
                    "Solar"
                )
            }
            if (templeChartModel.gridChartModel.rept.isNotEmpty() && energyUsageBtnSiwtchList[2]) {
                lineChartManager.addLine(
                    templeChartModel.gridChartModel.rept,
                    Color.parseColor("#bae5d5"),
                    timeMutiple,
                    timeIndex,
                    "Grid"
                )
            }
            if (templeChartModel.batteryChartModel.rept.isNotEmpty() && energyUsageBtnSiwtchList[3]) {
                lineChartManager.addLine(
                    templeChartModel.batteryChartModel.rept,
                    Color.parseColor("#a6cb12"),
                    timeMutiple,
                    timeIndex,
                    "Battery"
                )
            }
            if (templeChartModel.generatorModel.rept.isNotEmpty() && energyUsageBtnSiwtchList[4]) {
                lineChartManager.addLine(
                    templeChartModel.generatorModel.rept,
                    Color.parseColor("#a5aeff"),
                    timeMutiple,
                    timeIndex,
                    "Generator"
                )
            }
            if (templeChartModel.socChartModel.rept.isNotEmpty() && energyUsageBtnSiwtchList[5]) {
                lineChartManager.addLine(
                    templeChartModel.socChartModel.rept,
                    Color.parseColor("#ff6701"),
                    timeMutiple,
                    timeIndex,
                    "SOC"
                )
            }
            if (templeChartModel.pv1ChartModel.rept.isNotEmpty() && energyUsageBtnSiwtchList[6]) {
                lineChartManager.addLine(
                    templeChartModel.pv1ChartModel.rept,
                    Color.parseColor("#fce38a"),
                    timeMutiple,
                    timeIndex,
                    "PV1"
                )
            }
            if (templeChartModel.pv2ChartModel.rept.isNotEmpty() && energyUsageBtnSiwtchList[7]) {
                lineChartManager.addLine(
                    templeChartModel.pv2ChartModel.rept,
                    Color.parseColor("#fce38a"),
                    timeMutiple,
                    timeIndex,
                    "PV2"
                )
            }
            // Refits the left axis with the SOC flag, and shows the right axis only when SOC is
            // on.
            lineChartManager.updataMaxMinLeftAxis(energyUsageBtnSiwtchList[5])
            binding.energyUsageLineChart.axisRight.isEnabled = energyUsageBtnSiwtchList[5]
            binding.energyUsageLineChart.invalidate()
        }
    }


    /**
     * Turns [time, value] pairs into a styled LineDataSet and attaches it to the line chart;
     * returns null for an empty series. Entry x is the running index, not the time, so three
     * points get x 0, 1 and 2, and each time becomes an HH:mm label in the device zone.
     */
    private fun addLine(
        data: List<List<Long>>, color: Int, label: String = ""
    ): LineDataSet? {
        if (data.isEmpty()) {
            return null
        }
        val yVals1 = ArrayList<Entry>()
        getZeroTime(data[0][0])
        val sdf = SimpleDateFormat("HH:mm")
        sdf.timeZone =
            TimeZone.getTimeZone("GMT" + (if (CommonInsUtil.getCurrDevTimezone() >= 0) "+${CommonInsUtil.getCurrDevTimezone()}" else CommonInsUtil.getCurrDevTimezone().toString()) + ":00")
        val xValues = mutableListOf<String>()
        data.forEach { it ->
            //x 时间值
            val timeDiff: Long = it[0]

            // x-axis time labels
            val timeStr = sdf.format(Date(timeDiff))
            xValues.add(timeStr)
            if (label == "SOC") {
                // SOC raw values are divided by 10 as floats, so 875 becomes 87.5, and SOC uses
                // the right-axis extremes. minYValue uses integer division, so the same value
                // counts as 87 there.
                val entry = Entry(yVals1.size.toFloat(), (it[1]).toFloat() / 10)
                if (entry.y > extremumY.rightMaxY) extremumY.rightMaxY = entry.y.toLong()
                if (entry.y < extremumY.rightMinY) extremumY.rightMinY = entry.y.toLong()
                yVals1.add(entry)
                minYValue.rightMinY = Math.min(it[1] / 10, minYValue.rightMinY)
            } else {
                val entry = Entry(yVals1.size.toFloat(), (it[1]).toFloat())
                yVals1.add(entry)

                if (entry.y > extremumY.leftMaxY) extremumY.leftMaxY = entry.y.toLong()
                if (entry.y < extremumY.leftMinY) extremumY.leftMinY = entry.y.toLong()
                minYValue.leftMinY = Math.min(it[1], minYValue.leftMinY)
            }
        }
        // Keeps only the longest label list, so the shared x formatter covers the widest series
        // drawn.
        if (maxXArray.size < xValues.size) maxXArray = xValues

        // create a dataset and give it a type
        // y轴的数据集合
        val lineDataSet = LineDataSet(yVals1, label)

        //color
        lineDataSet.setColors(*intArrayOf(color))
        lineDataSet.fillColor = color
        lineDataSet.lineWidth = 1f
        lineDataSet.circleRadius = 3f
        lineDataSet.setDrawCircles(false)
        lineDataSet.setDrawValues(false)
        lineDataSet.setDrawCircleHole(false)
        lineDataSet.valueTextSize = 10f
        // set the filled area
        lineDataSet.setDrawFilled(true)
        lineDataSet.formLineWidth = 1f
        lineDataSet.formSize = 15f;
        //线性模式
        lineDataSet.mode = LineDataSet.Mode.LINEAR
        lineDataSet.valueFormatter = IValueFormatter { value, _, _, _ ->
            value.toString()
        }
        // Replaces the axis formatter on every call. With labels ["00:00","00:15","00:30"], value
        // 2.0 gives "00:30", while value 0 or any index past the end gives an empty label.
        binding.energyUsageLineChart.xAxis.valueFormatter =
            IAxisValueFormatter { value, _ ->
                if (value > 0 && maxXArray.size > value.toInt()) {
                    return@IAxisValueFormatter maxXArray[value.toInt()]
                }
                ""
            }

        // SOC is plotted against the right axis and enables it; every other series uses the left
        // axis.
        if (lineDataSet.label == "SOC") {
            lineDataSet.axisDependency = YAxis.AxisDependency.RIGHT
            binding.energyUsageLineChart.axisRight.isEnabled = true
        } else {
            lineDataSet.axisDependency = YAxis.AxisDependency.LEFT
        }
        // Adds the set to the existing LineData when the chart already holds sets, otherwise
        // creates the first LineData.
        if (binding.energyUsageLineChart.data != null && (binding.energyUsageLineChart.data as LineData).dataSetCount > 0) {
            // add the data sets to the chart
            (binding.energyUsageLineChart.data as LineData).addDataSet(lineDataSet as ILineDataSet?)
        } else {
            // create a data object with the new data sets
            val data = LineData(lineDataSet)

            // set data
            binding.energyUsageLineChart.setData(data)
        }

        // Copies the left axis range onto the right axis after each series is added.
        val yAxis = binding.energyUsageLineChart.axisRight
        yAxis.mAxisRange = binding.energyUsageLineChart.axisLeft.mAxisRange
        return lineDataSet
    }

    /**
     * Max demand is formatted as power and max daily demand as energy, both from the device detail
     * model.
     */
    private fun updateMidContenttWithData() {
        val model =
            CommonInsUtil.getDeviceDetailModel()
        binding.viewEnergyUsageReportTotalList.tvMaxdemand.setText(UIHelp().parseW(model.maxLoad.toFloat()))
        binding.viewEnergyUsageReportTotalList.tvMaxdaily.setText(UIHelp().parseWh(model.maxLoadDemand.toFloat()))
    }

    /**
     * The reply comes back later through callBack, not as a return value.
     */
    private fun getChartData(type: String, dateSelected: String, callBack: RequestCallBack) {
        UDPControl.get().getDeviceReport(formateChartParams(type, dateSelected), callBack)
    }

    /**
     * First request of the chain. A failure hides the loading view on the UI thread and ends the
     * chain, so later series keep their previous values.
     */
    private fun getBatteryChartData(dateSelected: String) {
        getChartData("Battery", dateSelected, object : RequestCallBack {
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread {
                    binding.loadingView.setMsgStr("")
                    binding.loadingView.hide()
                }
            }

            override fun onSuccess(call: Call, response: Response, result: String) {
                Log.e(tag, result)
                val model =
                    GsonUtils.toBean(JsonEnergyUsageChartUdpModel.JsonEnergyUsageChartUdpItemModel::class.java, result)
                // A reply is ignored unless its data tag matches the requested series, so a
                // mismatched reply neither stores data nor advances the chain. The next request
                // goes out before the UI update is posted.
                if (model.data == "Battery") {
                    templeChartModel.batteryChartModel = model
                    getSolarChartData(dateSelected)
                    runOnUiThread {
                        // total1 and subtotal1 fill the dtTbat row and total and subtotal fill
                        // dtFbat; a null field is shown as "0".
                        binding.viewEnergyUsageReportTotalList.dtTbat.setTotal(UIHelp().parseWh(model?.total1 ?: "0"))
                        binding.viewEnergyUsageReportTotalList.dtTbat.setToday(UIHelp().parseWh(model?.subtotal1 ?: "0"))
                        binding.viewEnergyUsageReportTotalList.dtFbat.setTotal(UIHelp().parseWh(model?.total ?: "0"))
                        binding.viewEnergyUsageReportTotalList.dtFbat.setToday(UIHelp().parseWh(model?.subtotal ?: "0"))
                    }
                }
            }
        })
    }

    private fun getGridChartData(dateSelected: String) {
        getChartData("Grid", dateSelected, object : RequestCallBack {
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread {
                    binding.loadingView.setMsgStr("")
                    binding.loadingView.hide()
                }
            }

            override fun onSuccess(call: Call, response: Response, result: String) {
                Log.e(tag, result)
                val model =
                    GsonUtils.toBean(JsonEnergyUsageChartUdpModel.JsonEnergyUsageChartUdpItemModel::class.java, result)
                // Grid is the fork in the chain: bar views redraw here, while day views go on to
                // Pv1.
                if (model.data == "Grid") {
                    templeChartModel.gridChartModel = model
                    if (timeIndex > 2) updateChartUI() //bar chart this is last
                    else getPv1ChartData(dateSelected)
                    runOnUiThread {
                        // total and subtotal fill the itemDtFgrid row; total1 and subtotal1 fill
                        // dtTgrid.
                        binding.viewEnergyUsageReportTotalList.itemDtFgrid.setTotal(UIHelp().parseWh(model?.total ?: "0"))
                        binding.viewEnergyUsageReportTotalList.itemDtFgrid.setToday(UIHelp().parseWh(model?.subtotal ?: "0"))
                        binding.viewEnergyUsageReportTotalList.dtTgrid.setTotal(UIHelp().parseWh(model?.total1 ?: "0"))
                        binding.viewEnergyUsageReportTotalList.dtTgrid.setToday(UIHelp().parseWh(model?.subtotal1 ?: "0"))
                    }
                }
            }
        })
    }

    private fun getSolarChartData(dateSelected: String) {
        getChartData("Solar", dateSelected, object : RequestCallBack {
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread {
                    binding.loadingView.setMsgStr("")
                    binding.loadingView.hide()
                }
            }

            override fun onSuccess(call: Call, response: Response, result: String) {
                Log.e(tag, result)
                val model =
                    GsonUtils.toBean(JsonEnergyUsageChartUdpModel.JsonEnergyUsageChartUdpItemModel::class.java, result)
                // Solar fills only the dtFpv row, then passes the chain on to Load.
                if (model.data == "Solar") {
                    templeChartModel.solarChartModel = model
                    getLoadChartData(dateSelected)
                    runOnUiThread {
                        binding.viewEnergyUsageReportTotalList.dtFpv.setToday(UIHelp().parseWh(model?.subtotal ?: "0"))
                        binding.viewEnergyUsageReportTotalList.dtFpv.setTotal(UIHelp().parseWh(model?.total ?: "0"))
                    }
                }
            }
        })
    }

    private fun getLoadChartData(dateSelected: String) {
        getChartData("Load", dateSelected, object : RequestCallBack {
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread {
                    binding.loadingView.setMsgStr("")
                    binding.loadingView.hide()
                }
            }

            override fun onSuccess(call: Call, response: Response, result: String) {
                Log.e(tag, result)
                val model =
                    GsonUtils.toBean(JsonEnergyUsageChartUdpModel.JsonEnergyUsageChartUdpItemModel::class.java, result)
                if (model.data == "Load") {
                    templeChartModel.loadChartModel = model
                    getGeneratorChartData(dateSelected)
                    runOnUiThread {
                        // total1 and subtotal1 fill dtFload; total and subtotal fill dtTload. On
                        // the two restricted models dtFload is hidden.
                        binding.viewEnergyUsageReportTotalList.dtFload.setTotal(UIHelp().parseWh(model?.total1 ?: "0"))
                        binding.viewEnergyUsageReportTotalList.dtFload.setToday(UIHelp().parseWh(model?.subtotal1 ?: "0"))
                        binding.viewEnergyUsageReportTotalList.dtTload.setTotal(UIHelp().parseWh(model?.total ?: "0"))
                        binding.viewEnergyUsageReportTotalList.dtTload.setToday(UIHelp().parseWh(model?.subtotal ?: "0"))
                    }
                }
            }
        })
    }

    private fun getGeneratorChartData(dateSelected: String) {
        getChartData("Generator", dateSelected, object : RequestCallBack {
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread {
                    binding.loadingView.setMsgStr("")
                    binding.loadingView.hide()
                }
            }

            override fun onSuccess(call: Call, response: Response, result: String) {
                Log.e(tag, result)
                val model =
                    GsonUtils.toBean(JsonEnergyUsageChartUdpModel.JsonEnergyUsageChartUdpItemModel::class.java, result)
                // Generator hands on to Grid. Its totals row is hidden on the two restricted
                // models, but the request is still made.
                if (model.data == "Generator") {
                    templeChartModel.generatorModel = model
                    getGridChartData(dateSelected)
                    runOnUiThread {
                        binding.viewEnergyUsageReportTotalList.dtFgen.setTotal(UIHelp().parseWh(model?.total ?: "0"))
                        binding.viewEnergyUsageReportTotalList.dtFgen.setToday(UIHelp().parseWh(model?.subtotal ?: "0"))
                    }
                }
            }
        })
    }

    private fun getPv1ChartData(dateSelected: String) {
        getChartData("Pv1", dateSelected, object : RequestCallBack {
            override fun onFailure(call: Call, e: IOException) {
                // Unlike the earlier steps, a failure from Pv1 onward also shows a no-internet
                // tip.
                TipDialog.show(this@EnergyUsageChartUpdActivity.getString(R.string.No_Internet), WaitDialog.TYPE.ERROR)
                runOnUiThread {
                    binding.loadingView.setMsgStr("")
                    binding.loadingView.hide()
                }
            }

            override fun onSuccess(call: Call, response: Response, result: String) {
                Log.e(tag, result)
                val model =
                    GsonUtils.toBean(JsonEnergyUsageChartUdpModel.JsonEnergyUsageChartUdpItemModel::class.java, result)
                // Pv1 only stores its series and moves on to Pv2.
                if (model.data == "Pv1") {
                    templeChartModel.pv1ChartModel = model
                    getPv2ChartData(dateSelected)
                }
            }
        })
    }

    private fun getPv2ChartData(dateSelected: String) {
        getChartData("Pv2", dateSelected, object : RequestCallBack {
            override fun onFailure(call: Call, e: IOException) {
                TipDialog.show(this@EnergyUsageChartUpdActivity.getString(R.string.No_Internet), WaitDialog.TYPE.ERROR)
                runOnUiThread {
                    binding.loadingView.setMsgStr("")
                    binding.loadingView.hide()
                }
            }

            override fun onSuccess(call: Call, response: Response, result: String) {
                Log.e(tag, result)
                val model =
                    GsonUtils.toBean(JsonEnergyUsageChartUdpModel.JsonEnergyUsageChartUdpItemModel::class.java, result)
                // Accepts Pv1, Pv2 or SOC tags and stores each in its own field, but only a Pv2
                // reply requests SOC.
                if (model.data == "Pv1") {
                    templeChartModel.pv1ChartModel = model
                }
                if (model.data == "Pv2") {
                    templeChartModel.pv2ChartModel = model
                    getSocChartData(dateSelected)
                }
                if (model.data == "SOC") {
                    templeChartModel.socChartModel = model
                }
            }
        })
    }

    private fun getSocChartData(dateSelected: String) {
        getChartData("SOC", dateSelected, object : RequestCallBack {
            override fun onFailure(call: Call, e: IOException) {
                TipDialog.show(this@EnergyUsageChartUpdActivity.getString(R.string.No_Internet), WaitDialog.TYPE.ERROR)
                runOnUiThread {
                    binding.loadingView.setMsgStr("")
                    binding.loadingView.hide()
                }
            }

            override fun onSuccess(call: Call, response: Response, result: String) {
                Log.e(tag, result)
                val model =
                    GsonUtils.toBean(JsonEnergyUsageChartUdpModel.JsonEnergyUsageChartUdpItemModel::class.java, result)
                // SOC is the last step for day views; storing it triggers the redraw.
                if (model.data == "SOC") {
                    templeChartModel.socChartModel = model
                    updateChartUI()
                }
            }
        })
    }


    /**
     * Builds the request map: "Data" is the series name and "Time" is the current time in seconds.
     * dateSelected is the period type passed down from loadChartDataWithType. For example,
     * timeIndex 1 with "Day" gives Data, Time and Type "Yesterday" with no QueryTime.
     */
    private fun formateChartParams(type: String, dateSelected: String): Map<String, Any> {
        val commandParams = mutableMapOf<String, Any>()
        commandParams["Data"] = type
        commandParams["Time"] = System.currentTimeMillis() / 1000
        // dateSelected: 'Day','Year','Month','Total','Query'
        when (dateSelected) {
            "Day", "Query" -> {
                // Day and Query share this branch, so timeIndex decides the Type: 0 Day, 1
                // Yesterday, otherwise Query with currentDate as QueryTime.
                if (this.timeIndex == 0) {
                    commandParams["Type"] = "Day"
                } else if (this.timeIndex == 1) {
                    commandParams["Type"] = "Yesterday"
                } else {
                    commandParams["Type"] = "Query"
                    commandParams["QueryTime"] = currentDate
                }
            }

            "Month" -> {
                // Month, Year and Total write the lowercase key "type", while day views write
                // "Type"; the receiver gets each key exactly as written.
                commandParams["type"] = "MonthGen"
                commandParams["QueryTime"] = currentDate
            }

            "Year" -> {
                commandParams["type"] = "YearGen"
                commandParams["QueryTime"] = currentDate
            }

            "Total" -> {
                commandParams["type"] = "TotalGen"
                // Total sends a fixed QueryTime instead of currentDate.
                commandParams["QueryTime"] = 2099
            }

            else -> {}
        }
        return commandParams
    }

    /**
     * Returns the device-zone midnight, in milliseconds, of the day that contains the given
     * instant, using the same format-then-reparse method as onCreate.
     */
    private fun getZeroTime(time: Long): Long {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        sdf.timeZone =
            TimeZone.getTimeZone("GMT" + (if (CommonInsUtil.getCurrDevTimezone() >= 0) "+${CommonInsUtil.getCurrDevTimezone()}" else CommonInsUtil.getCurrDevTimezone().toString()) + ":00")
        var todayStr = sdf.format(Date(time)) + " 00:00:00"
        sdf.applyPattern("yyyy-MM-dd HH:mm:ss")
        return sdf.parse(todayStr).time
    }

}
