/*
 * Shows a device's energy history as a line chart for single days and as grouped bars for months,
 * years or the whole history, plus a panel of today and lifetime totals. Picking a date sets
 * currentDate and timeIndex and then calls getChartData, which stores the parsed response in
 * chartModel and draws either updateLineChartWithData or updateBarChartWithData. The eight-slot
 * flag array chooses which series are drawn. Every toggle button flips a flag and redraws from the
 * stored chartModel without fetching again. The totals panel is refreshed separately, through
 * getDeviceStatus, each time the screen resumes.
 */
package com.dortevia.application.ui.device

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.WaitDialog
import com.dortevia.application.BaseActivity
import com.dortevia.application.NZApplication
import com.dortevia.application.customviews.EnergyUsageMarkerView
import com.dortevia.application.data.JsonEnergyUsageChartModel
import com.dortevia.application.data.JsonReportInfoModel
import com.dortevia.application.network.FunctionApi
import com.dortevia.application.network.HttpControl
import com.dortevia.application.network.HttpRequestUtil
import com.dortevia.application.network.RequestCallBack
import com.dortevia.application.utils.ChartsUtil
import com.dortevia.application.utils.ChartsUtil.MaxMinTuple
import com.dortevia.application.utils.CommonInsUtil
import com.dortevia.application.utils.DensityUtil
import com.dortevia.application.utils.GsonUtils
import com.dortevia.application.utils.UIHelp
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivityEnergyUsageChartBinding
import okhttp3.Call
import okhttp3.Response
import java.io.IOException
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date

/**
 * A single screen owns both charts, which share one binding, the stored chartModel and the series
 * flags; only one chart is visible at a time.
 */
class EnergyUsageChartActivity : BaseActivity() {

    /**
     * Series switches by index: 0 Load, 1 Solar, 2 Grid, 3 Battery, 4 Generator, 5 SOC, 6 PV1, 7
     * PV2. At start, Battery, SOC, PV1 and PV2 are on. Bar mode reads only indexes 0 to 4, because
     * it has no SOC or PV bars.
     */
    private var energyUsageBtnSiwtchList =
        booleanArrayOf(false, false, false, true, false, true, true, true)

    /**
     * Set in onCreate before configView runs; the listeners and chart methods reach every view
     * through this binding.
     */
    private var binding: ActivityEnergyUsageChartBinding? = null

    /**
     * The last successful report response. Toggles redraw from it, so switching a series on or off
     * never triggers a network call.
     */
    private var chartModel = JsonEnergyUsageChartModel()
    /**
     * Start of the selected range as epoch milliseconds at local midnight; formateChartParams
     * divides it by 1000 before sending it.
     */
    private var currentDate: Long = 0 // 当前日期
    /**
     * Running extremes of the plotted values. SOC goes to the right pair and every other series to
     * the left pair. Both redraw methods reset it to zeros.
     */
    private var extremumY = MaxMinTuple(0, 0, 0, 0) // Y轴最大值和最小值

    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG. The same paint is handed to both charts through setPaint,
     * so white 20dp centred text looks alike in either mode.
     */
    private var mInfoPaint = Paint(1).apply {
        // 描述信息的颜色
        this.color = Color.WHITE
        this.textAlign = Paint.Align.CENTER
        this.textSize = DensityUtil.dip_to_px(NZApplication.getGlobalContext(), 20f)
    }

    /**
     * 0 Yesterday, 1 Today, 2 another single day, 3 Month, 4 Year, 5 Total. Any value above 2
     * means bar mode.
     */
    private var timeIndex = 1 // 选的时间下标
    /**
     * Set by getChartData from the requested range and passed on when the full-screen chart is
     * opened.
     */
    private var currentType = "Day" // 当前选中时间
    private val tag = "EnergyUsageChartActivity"

    /**
     * One shared formatter whose pattern is switched back and forth, so every user calls
     * applyPattern for the pattern it needs right before formatting or parsing.
     */
    private val dateFormat by lazy { SimpleDateFormat("yyyy-MM-dd").apply { applyPattern("yyyy-MM-dd") } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityEnergyUsageChartBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // The edge-to-edge layout draws behind the system bars, so the root is padded by their
        // insets to keep the controls clear of them.
        ViewCompat.setOnApplyWindowInsetsListener(binding!!.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(
                left = systemBars.left,
                top = systemBars.top,
                right = systemBars.right,
                bottom = systemBars.bottom
            )
            insets
        }
        // Computes today's local midnight by formatting today as yyyy-MM-dd, appending " 00:00:00"
        // and parsing that with the full pattern. The pattern must be swapped between the two
        // steps because the formatter is shared.
        currentDate = dateFormat.run {
            applyPattern("yyyy-MM-dd")
            val dateString = "${format(Date())} 00:00:00"
            applyPattern("yyyy-MM-dd HH:mm:ss")
            parse(dateString).time
        }

        // Listeners and per-model view changes must be in place before the first response arrives
        // and is drawn.
        configView()
        // The first load is always Battery data for the Day range, which gives the line chart for
        // today (timeIndex starts at 1).
        getChartData("Battery", "Day");
    }

    /**
     * Adapts the screen to the device model, then wires every button. All series toggles redraw
     * through updateLineChartWithData, which hands off to the bar chart in bar mode.
     */
    private fun configView() {
        // For these two models the generator and PV series are switched off and their controls
        // hidden, and three total rows are removed. The generator listener below also ignores
        // clicks for these models, so its flag stays false.
        if (CommonInsUtil.getCurrentDevModel() == "PBG-NA0" || CommonInsUtil.getCurrentDevModel() == "PNZ-NA0") {
            energyUsageBtnSiwtchList[4] = false
            binding?.energyUsageChartGenBtn?.setImageResource(R.mipmap.eu_gen_normal);
            energyUsageBtnSiwtchList[6] = false
            energyUsageBtnSiwtchList[7] = false
            binding?.energyUsageChartPv1Btn?.visibility = View.INVISIBLE;
            binding?.energyUsageChartPv2Btn?.visibility = View.INVISIBLE;

            binding?.viewEnergyUsageReportTotalList?.dtTgrid?.visibility = View.GONE;
            binding?.viewEnergyUsageReportTotalList?.dtFgen?.visibility = View.GONE;
            binding?.viewEnergyUsageReportTotalList?.dtFload?.visibility = View.GONE;

            binding?.viewEnergyUsageReportTotalList?.itemDtFgrid?.setTitle("Grid");
            binding?.viewEnergyUsageReportTotalList?.dtTload?.setTitle("Load")

        }
        if (!binding!!.topNav.hasOnClickListeners()) {
            binding?.topNav?.backBtn?.setOnClickListener {
                this.finish()
            }
        }

        // Every series toggle follows the same steps: swap the icon, flip its flag, then redraw
        // the whole chart from chartModel.
        this.binding?.energyUsageChartLoadBtn?.setOnClickListener {
            if (energyUsageBtnSiwtchList[0]) {
                this.binding?.energyUsageChartLoadBtn?.setImageResource(R.mipmap.eu_home_normal);
                energyUsageBtnSiwtchList[0] = false

                updateLineChartWithData(chartModel);

            } else {
                this.binding?.energyUsageChartLoadBtn?.setImageResource(R.mipmap.eu_home_selected);
                energyUsageBtnSiwtchList[0] = true
                updateLineChartWithData(chartModel);
            }
        }

        this.binding?.energyUsageChartSolarBtn?.setOnClickListener {
            if (energyUsageBtnSiwtchList[1]) {
                this.binding?.energyUsageChartSolarBtn?.setImageResource(R.mipmap.eu_solar_normal);
                energyUsageBtnSiwtchList[1] = false
                updateLineChartWithData(chartModel);

            } else {
                this.binding?.energyUsageChartSolarBtn?.setImageResource(R.mipmap.eu_solar_selected);
                energyUsageBtnSiwtchList[1] = true
                updateLineChartWithData(chartModel);
            }
        }

        this.binding?.energyUsageChartGridBtn?.setOnClickListener {
            if (energyUsageBtnSiwtchList[2]) {
                this.binding?.energyUsageChartGridBtn?.setImageResource(R.mipmap.eu_grid_normal);
                energyUsageBtnSiwtchList[2] = false
                updateLineChartWithData(chartModel);
            } else {
                this.binding?.energyUsageChartGridBtn?.setImageResource(R.mipmap.eu_grid_selected);
                energyUsageBtnSiwtchList[2] = true
                updateLineChartWithData(chartModel);
            }
        }

        this.binding?.energyUsageChartBatteryBtn?.setOnClickListener {
            if (energyUsageBtnSiwtchList[3]) {
                this.binding?.energyUsageChartBatteryBtn?.setImageResource(R.mipmap.eu_battery_normal);
                energyUsageBtnSiwtchList[3] = false
                updateLineChartWithData(chartModel);
            } else {
                this.binding?.energyUsageChartBatteryBtn?.setImageResource(R.mipmap.eu_battery_selected);
                energyUsageBtnSiwtchList[3] = true
                updateLineChartWithData(chartModel);
            }
        }

        // The same model check as in configView makes the generator button inert for these
        // devices, so it can never switch the hidden generator series on.
        this.binding?.energyUsageChartGenBtn?.setOnClickListener {
            if (CommonInsUtil.getCurrentDevModel() == "PBG-NA0" || CommonInsUtil.getCurrentDevModel() == "PNZ-NA0") {

                return@setOnClickListener;

            }
            if (energyUsageBtnSiwtchList[4]) {
                this.binding?.energyUsageChartGenBtn?.setImageResource(R.mipmap.eu_gen_normal);
                energyUsageBtnSiwtchList[4] = false
                updateLineChartWithData(chartModel);

            } else {
                this.binding?.energyUsageChartGenBtn?.setImageResource(R.mipmap.eu_gen_selected);
                energyUsageBtnSiwtchList[4] = true
                updateLineChartWithData(chartModel);

            }

        }

        this.binding?.energyUsageChartSocBtn?.setOnClickListener {
            if (energyUsageBtnSiwtchList[5]) {
                this.binding?.energyUsageChartSocBtn?.setImageResource(R.mipmap.eu_soc_normal);
                energyUsageBtnSiwtchList[5] = false
                updateLineChartWithData(chartModel);
            } else {
                this.binding?.energyUsageChartSocBtn?.setImageResource(R.mipmap.eu_soc_selected);
                energyUsageBtnSiwtchList[5] = true
                updateLineChartWithData(chartModel);
            }
        }

        // The picker reports back through the sure listener below, which turns the chosen label
        // into currentDate and timeIndex.
        this.binding?.energyUsagePickerBtn?.setOnClickListener {
            this.binding?.energyUsageDateChoose?.show()
        }

        // timeLabel is the text the picker shows; its format depends on type. Each branch sets
        // timeIndex and currentDate before it fetches, because formateChartParams and the later
        // redraw both read those fields.
        this.binding?.energyUsageDateChoose?.setSureListener { timeLabel, type, _ ->
            this.binding?.energyUsagePickerBtn?.text = timeLabel

            when (type) {
                "Year" -> {
                    // A year label such as a four-digit year gets "-01-01 00:00:00" appended and
                    // is parsed as the first moment of that year.
                    timeIndex = 4;
                    // The pattern must be set to the full date-time form here, because the shared
                    // formatter may still hold yyyy-MM-dd from another caller.
                    var date = dateFormat.apply {
                        this.applyPattern("yyyy-MM-dd HH:mm:ss")
                    }.parse(timeLabel + "-01-01 00:00:00")?.time;
                    currentDate = date!!;
                    getChartData("Battery", type);
                    this.binding?.energyUsageChartSocBtn?.visibility = View.GONE;
                    return@setSureListener;
                }

                "Month" -> {
                    // A month label in year-month form gets "-01 00:00:00" appended and is parsed
                    // as the first day of that month.
                    timeIndex = 3;
                    var date = dateFormat.apply {
                        this.applyPattern("yyyy-MM-dd HH:mm:ss")
                    }.parse(timeLabel + "-01 00:00:00")?.time;
                    currentDate = date!!;
                    getChartData("Battery", type);
                    // SOC has no bar series, so its button is hidden for every bar range and shown
                    // again only for single days.
                    this.binding?.energyUsageChartSocBtn?.visibility = View.GONE;

                    return@setSureListener;
                }

                "Query" -> {
                    // 计算今天零点的时间戳
                    val newformatDate = dateFormat.apply {
                        // Today's midnight is computed again here, as in onCreate, so that
                        // Yesterday and Today are measured from the current day at the moment the
                        // picker is confirmed.
                        this.applyPattern("yyyy-MM-dd")
                    }

                    var dateString =
                        "${newformatDate.format(Date())} 00:00:00"; // 获取当前日期并格式化为 yyyy-MM-dd
                    val retformatDate = dateFormat.apply {
                        this.applyPattern("yyyy-MM-dd HH:mm:ss")
                    }

                    var timeS = retformatDate.parse(dateString)?.time;

                    // Yesterday is one day earlier than today's midnight: 24*60*60*1000 =
                    // 86,400,000 ms are subtracted.
                    if (timeLabel == "Yesterday") {
                        timeIndex = 0;
                        currentDate = timeS!! - 24 * 60 * 60 * 1000;
                    }
                    if (timeLabel == "Today") {
                        timeIndex = 1;
                        currentDate = timeS!!
                    }
                    // Any other label is taken to be a yyyy-MM-dd date and parsed from its
                    // midnight.
                    if (timeLabel != "Yesterday" && timeLabel != "Today") {
                        timeIndex = 2;
                        var date = dateFormat.apply {
                            this.applyPattern("yyyy-MM-dd HH:mm:ss")
                        }.parse(timeLabel + " 00:00:00")?.time;

                        currentDate = date!!;

                    }
                    // All single-day choices request the "Day" range. That makes the response go
                    // to the line chart, since timeIndex is 0, 1 or 2.
                    getChartData("Battery", "Day");
                    this.binding?.energyUsageChartSocBtn?.visibility = View.VISIBLE;
                    return@setSureListener;

                }


                "Total" -> {
                    // Total starts from a fixed start constant and is requested with type "total".
                    timeIndex = 5;
                    val date = dateFormat.apply {
                        this.applyPattern("yyyy-MM-dd HH:mm:ss")
                    }.parse("2014-01-01 00:00:00")?.time;

                    currentDate = date!!;
                    getChartData("Battery", type);
                    this.binding?.energyUsageChartSocBtn?.visibility = View.GONE;

                    return@setSureListener;
                }
            }
        }

        this.binding?.energyUsageFullscreenChartBtn?.setOnClickListener {

            // Hands over the range, its type, the picker text and the series flags, so the
            // full-screen screen receives the same selection.
            val intent = Intent(this, EnergyUsageFullChartActivity::class.java)
            intent.putExtra("currentDate", currentDate)
            intent.putExtra("timeIndex", timeIndex)
            intent.putExtra("currentType", currentType)
            intent.putExtra("timeLabelTitle", this.binding?.energyUsagePickerBtn?.text.toString())
            intent.putExtra("selectedTitle", energyUsageBtnSiwtchList)
            startActivity(intent)
        }

        // PV1 toggles differently from the other series. Turning it on only appends a line to the
        // current chart, and turning it off triggers a full redraw from the flags. The flag is
        // cleared before the redraw, so the redraw leaves PV1 out.
        // This toggle also runs in bar mode, where the line chart is hidden.
        this.binding?.energyUsageChartPv1Btn?.setOnClickListener {
            // isShow holds the state before the click. The text colour and icon are chosen for the
            // new state, so a false isShow means the series is being switched on.
            val isShow = energyUsageBtnSiwtchList[6]
            this.binding?.energyUsageChartPv1Btn?.setTextColor(if (!isShow) ResourcesCompat.getColor(
                this.resources, R.color.charTtitleColor, null
            ) else (Color.parseColor("#B1B0AB")))
            // setCompoundDrawables draws a drawable only if setBounds has been called on it, so
            // both icons get explicit 22x2 bounds before they are passed in.
            this.binding?.energyUsageChartPv1Btn?.setCompoundDrawables(
                if (!isShow) ResourcesCompat.getDrawable(
                    this.resources, R.drawable.icon_chart_pv_line, null
                )?.apply {
                    this.setBounds(0, 0, 22, 2)
                } else ResourcesCompat.getDrawable(
                    this.resources, R.drawable.icon_chart_pv_line_gray, null
                )?.apply {
                    this.setBounds(0, 0, 22, 2)
                }, null, null, null
            )
            if (isShow) {
                energyUsageBtnSiwtchList[6] = false
                updateLineChartWithData(chartModel)
            } else {
                addLine(chartModel.itemList.pv1List, Color.parseColor("#fce38a"), "PV1")

            }
            energyUsageBtnSiwtchList[6] = !isShow

        }

        // PV2 uses the same toggle sequence as PV1: the flag is cleared before the redraw.
        this.binding?.energyUsageChartPv2Btn?.setOnClickListener {
            val isShow = energyUsageBtnSiwtchList[7]
            this.binding?.energyUsageChartPv2Btn?.setTextColor(if (!isShow) ResourcesCompat.getColor(
                this.resources, R.color.charTtitleColor, null
            ) else (Color.parseColor("#B1B0AB")))
            this.binding?.energyUsageChartPv2Btn?.setCompoundDrawables(
                if (!isShow) ResourcesCompat.getDrawable(
                    this.resources, R.drawable.icon_chart_pv_line, null
                )?.apply {
                    this.setBounds(0, 0, 22, 2)
                } else ResourcesCompat.getDrawable(
                    this.resources, R.drawable.icon_chart_pv_line_gray, null
                )?.apply {
                    this.setBounds(0, 0, 22, 2)
                }, null, null, null
            )
            if (isShow) {
                energyUsageBtnSiwtchList[7] = false
                updateLineChartWithData(chartModel)
            } else {
                addLine(chartModel.itemList.pv2List, Color.parseColor("#fce38a"), "PV2")

            }
            energyUsageBtnSiwtchList[7] = !isShow
        }
    }

    /**
     * The totals panel is refetched on every resume, while chart data is loaded only at creation
     * and on date changes.
     */
    override fun onResume() {
        super.onResume()
        getDeviceStatus()
    }


    /**
     * 获取设备最新的状态
     */
    private fun getDeviceStatus() {
        // On failure the user sees a short warning. A response that Gson cannot map to
        // JsonReportInfoModel gives a JSON error tip and leaves the panel unchanged.
        HttpControl.get().getDeviceReportInfo(object : RequestCallBack {
            override fun onFailure(call: Call?, e: IOException?) {
                PopTip.show(getString(R.string.No_Internet)).showShort().iconWarning()
            }

            override fun onSuccess(call: Call?, response: Response?, result: String) {
                val model =
                    GsonUtils.toBean(JsonReportInfoModel::class.java, result)
                if (model == null) {
                    PopTip.show(getString(R.string.error_json_valid)).showShort().iconWarning()
                } else {
                    updateMidContenttWithData(model)
                }
            }

        })
    }

    /**
     * The data kind is always "Battery" in the calls shown. dateSelected picks both the request
     * parameters and the chart that draws the reply.
     */
    private fun getChartData(type: String, dateSelected: String?) {
        // The wait dialog is dismissed at the start of both callbacks, so it closes whether the
        // request succeeds or fails.
        WaitDialog.show("Loading...")
        // currentType is recorded before the request runs, so it reflects the last range asked for
        // even if the fetch then fails.
        currentType = dateSelected ?: "day"
        FunctionApi.getDeviceReport(
            formateChartParams(type, dateSelected ?: "day"),
            object : RequestCallBack {
                override fun onFailure(call: Call?, e: IOException?) {
                    WaitDialog.dismiss()
                    System.out.print(e.toString())
                    showToastLong(getString(R.string.No_Internet))
                }

                override fun onSuccess(call: Call?, response: Response?, result: String) {
                    // chartModel is replaced only on success. On failure the toggles keep
                    // redrawing the previous response.
                    WaitDialog.dismiss()

                    //把json的数据绑定到JsonEnergyUsageChartModel模型上
                    chartModel = GsonUtils.toBean(JsonEnergyUsageChartModel::class.java, result)
                    // Only "Day" requests are drawn as lines. Year, Month and Total go to bars,
                    // whose timeIndex of 3 to 5 was set before the fetch.
                    System.out.print(result)
                    //图表UI展示
                    if (dateSelected == "Day") {
                        updateLineChartWithData(chartModel)
                    } else {
                        updateBarChartWithData(chartModel)
                    }
                }

            })

    }

    /**
     * These hold the line chart's axes. initLineChartView sets them, and updateLineChartWithData
     * reads them afterwards for the axis ranges and the marker formatter.
     */
    private var xAxis: XAxis? = null
    private var leftYAxis: YAxis? = null
    private var rightsYAxis: YAxis? = null

    /**
     * Runs on every line redraw and resets styling and formatters. Whatever is added to the chart
     * afterwards sees a freshly configured chart.
     */
    fun initLineChartView() {
        binding?.energyUsageLineChart?.setDrawGridBackground(false)
        binding?.energyUsageLineChart?.setBackgroundColor(Color.parseColor("#181818"));

        binding?.energyUsageLineChart?.setDrawBorders(false)
        binding?.energyUsageLineChart?.isDoubleTapToZoomEnabled = false
        binding?.energyUsageLineChart?.setNoDataText("No report data")

        binding?.energyUsageBarChart?.invalidate()
        binding?.energyUsageLineChart?.setDescription(null)
        binding?.energyUsageLineChart?.minOffset = 20f
        // The chart receives the shared white anti-aliased text paint under index 7.
        binding?.energyUsageLineChart?.setPaint(mInfoPaint, 7)

        xAxis = binding?.energyUsageLineChart?.xAxis
        leftYAxis = binding?.energyUsageLineChart?.axisLeft
        rightsYAxis = binding?.energyUsageLineChart?.axisRight

        leftYAxis?.setDrawGridLines(false)
        leftYAxis?.enableAxisLineDashedLine(10f, 10f, 0f)
        leftYAxis?.textColor = ResourcesCompat.getColor(
            binding?.energyUsageLineChart?.resources!!, R.color.charTtitleColor, null
        )
        leftYAxis?.textSize = DensityUtil.px2dp(
            this, this.resources.getDimension(R.dimen.dp_12)
        )
        leftYAxis?.zeroLineColor = ResourcesCompat.getColor(
            binding?.energyUsageLineChart?.resources!!, R.color.charTtitleColor, null
        )
        leftYAxis?.zeroLineWidth = 1f
        leftYAxis?.axisLineColor = Color.GRAY
        leftYAxis?.axisLineWidth = 1f
        leftYAxis?.setDrawZeroLine(false)
        // Left labels round to whole numbers beyond ±1 and keep one decimal inside that band: 2.6
        // shows "3", 0.46 shows "0.5", and exactly 1 shows "1.0".
        leftYAxis?.valueFormatter = IAxisValueFormatter { value, axis ->
            if (value > 1 || value < -1) {
                "${Math.round(value)}"
            } else {
                "%.1f".format(value)
            }
        }

        // The right axis starts disabled. updateLineChartWithData switches it on afterwards when
        // SOC is selected, so this must run before that step.
        rightsYAxis?.isEnabled = false
        rightsYAxis?.setDrawGridLines(false)
        rightsYAxis?.setDrawZeroLine(false)
        rightsYAxis?.zeroLineWidth = 1f
        rightsYAxis?.axisLineWidth = 1f

        rightsYAxis?.textColor = ResourcesCompat.getColor(
            binding?.energyUsageLineChart?.resources!!, R.color.charTtitleColor, null
        )
        rightsYAxis?.textSize = DensityUtil.px2dp(
            this, this.resources.getDimension(R.dimen.dp_12)
        )
        rightsYAxis?.valueFormatter = IAxisValueFormatter { value, axis ->
            String.format("%.0f", value)
        }

        binding?.energyUsageLineChart?.axisRight?.setLabelXOffset(
            DensityUtil.dp2px(
                this, 11f
            ).toFloat()
        )

        xAxis?.setDrawGridLines(false)
        xAxis?.position = XAxis.XAxisPosition.BOTTOM
        xAxis?.textSize = DensityUtil.px2dp(
            this, this.resources.getDimension(R.dimen.dp_12)
        )
        xAxis?.granularity = 1f
        xAxis?.textColor = ResourcesCompat.getColor(
            binding?.energyUsageLineChart?.resources!!, R.color.charTtitleColor, null
        )
        // Up to eight labels, not forced. With granularity 1 each label falls on a whole x index.
        xAxis?.setLabelCount(8, false)
        xAxis?.setDrawAxisLine(false)
        // x positions are point indexes, so the label for x = 3 is chartModel.dateList[3].
        // Positions at or past the list size get an empty label.
        xAxis?.valueFormatter = IAxisValueFormatter { value, axis ->
            if (value < chartModel.dateList.size) return@IAxisValueFormatter chartModel.dateList[value.toInt()]
            else return@IAxisValueFormatter ""
        }

        val legend = binding?.energyUsageLineChart?.legend
        legend?.form = Legend.LegendForm.LINE

        legend?.textSize = DensityUtil.px2dp(
            this, this.resources.getDimension(R.dimen.dp_12)
        )

        legend?.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        legend?.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        legend?.orientation = Legend.LegendOrientation.HORIZONTAL
        legend?.setDrawInside(true)
        // The legend is switched off after being styled, so the line chart shows no legend. The
        // buttons act as the series key.
        legend?.isEnabled = false
    }

    /**
     * Styles the bar chart on each bar redraw. Series-specific formatters are set later by
     * addBarLine.
     */
    fun initBarChartView() {
        binding?.energyUsageBarChart?.setBackgroundColor(Color.parseColor("#181818"));
        binding?.energyUsageBarChart?.setDrawGridBackground(false)
        binding?.energyUsageBarChart?.setDrawBarShadow(false)
        binding?.energyUsageBarChart?.setHighlightFullBarEnabled(false)
        binding?.energyUsageBarChart?.isDoubleTapToZoomEnabled = false
        binding?.energyUsageBarChart?.legend?.isEnabled = false
        binding?.energyUsageBarChart?.setDrawBorders(false)
        //x轴
        val xAxis: XAxis? = binding?.energyUsageBarChart?.xAxis
        xAxis?.position = XAxis.XAxisPosition.BOTTOM
        xAxis?.granularity = 1f

        xAxis?.textColor = ResourcesCompat.getColor(
            binding?.energyUsageBarChart?.resources!!, R.color.charTtitleColor, null
        )

        xAxis?.setDrawLabels(true)
        xAxis?.setDrawGridLines(false)
        xAxis?.setGridColor(Color.GREEN)

        // Labels are tilted 15 degrees, and at most six are requested, to fit longer date labels
        // under the grouped bars.
        xAxis?.labelRotationAngle = 15f
        xAxis?.setLabelCount(6, false)
        xAxis?.position = XAxis.XAxisPosition.BOTTOM

        xAxis?.textSize = DensityUtil.px2dp(
            this, this.resources.getDimension(R.dimen.dp_10)
        )

        xAxis?.granularity = 1f

        val axisLeft = binding?.energyUsageBarChart?.axisLeft
        val axisRight = binding?.energyUsageBarChart?.axisRight

        axisLeft?.setDrawZeroLine(true)
        axisLeft?.setDrawAxisLine(true)

        axisLeft?.textColor = ResourcesCompat.getColor(
            binding?.energyUsageLineChart?.resources!!, R.color.charTtitleColor, null
        )
        axisLeft?.textSize = DensityUtil.px2dp(
            this, this.resources.getDimension(R.dimen.dp_12)
        )

        // Bar data is drawn only against the left axis, so the right axis is hidden.
        axisRight?.isEnabled = false
        axisRight?.textSize = DensityUtil.px2dp(
            this, this.resources.getDimension(R.dimen.dp_12)
        )

        //图例文本
        val legend = binding?.energyUsageBarChart?.legend
        legend?.form = Legend.LegendForm.LINE
        legend?.textSize = 11f
        legend?.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        legend?.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        legend?.orientation = Legend.LegendOrientation.HORIZONTAL
        legend?.setDrawInside(false)
        legend?.textColor = ResourcesCompat.getColor(
            binding?.energyUsageBarChart?.resources!!, R.color.charTtitleColor, null
        )

        binding?.energyUsageBarChart?.setNoDataText("No report data")

        //描述
        binding?.energyUsageBarChart?.setDescription(null)
        binding?.energyUsageBarChart?.setPaint(mInfoPaint, 7)


    }


    /**
     * 添加关联数据
     */
    private fun addLine(lineList: MutableList<String>, color: Int, title: String = "") {
        // Appends one series to the line chart. Point i gets x = i, so it lines up with
        // dateList[i] through the x-axis formatter. An empty list adds nothing and leaves
        // extremumY unchanged.
        val values: ArrayList<Entry> = ArrayList()//折线点内容
        if (lineList.size == 0) {
            return
        }
        lineList.forEach { value ->
            values.add(Entry(values.size.toFloat(), value.toFloat()))

            // Extremes are tracked as whole numbers through toFloat().toLong(), which cuts toward
            // zero: "12.7" counts as 12 and "-3.4" as -3. Since extremumY starts at zeros, the
            // range always includes 0. addLine never writes these bounds to the axes; only
            // updateLineChartWithData does.
            if (title == "SOC") {
                extremumY.rightMaxY =
                    extremumY.rightMaxY.coerceAtLeast(value.toFloat().toLong())
                extremumY.rightMinY = extremumY.rightMinY.coerceAtMost(value.toFloat().toLong())
            } else {
                extremumY.leftMaxY =
                    extremumY.leftMaxY.coerceAtLeast(value.toFloat().toLong())
                extremumY.leftMinY = extremumY.leftMinY.coerceAtMost(value.toFloat().toLong())
            }

        }
        // Each series is a thin linear line with a fill of the same colour and no circles or value
        // labels.
        val lineDataSet = LineDataSet(values, title)
        lineDataSet.setColors(color)
        lineDataSet.fillColor = color
        lineDataSet.lineWidth = 1f
        lineDataSet.circleRadius = 3f
        lineDataSet.setDrawCircles(false)
        lineDataSet.setDrawValues(false)
        lineDataSet.setDrawCircleHole(false)
        lineDataSet.valueTextSize = 10f
        lineDataSet.setDrawFilled(true)
        lineDataSet.setFormLineWidth(1f)
        lineDataSet.formSize = 15f //图例形状的大小
        lineDataSet.mode = LineDataSet.Mode.LINEAR //折线
        lineDataSet.valueFormatter = object : IValueFormatter {
            override fun getFormattedValue(
                value: Float,
                entry: Entry?,
                dataSetIndex: Int,
                viewPortHandler: ViewPortHandler?
            ): String {
                return value.toString()
            }
        }

        // SOC is plotted against the right axis, the only series to use it; all others use the
        // left.
        if (title == "SOC") {
            lineDataSet.axisDependency = YAxis.AxisDependency.RIGHT
        } else {
            lineDataSet.axisDependency = YAxis.AxisDependency.LEFT
        }

        // An existing LineData with sets gets the new set appended, which is how a PV toggle adds
        // a line without a redraw. Otherwise a new LineData is created. A full redraw clears the
        // chart first, so it always starts fresh.
        if (binding?.energyUsageLineChart?.data != null && (binding?.energyUsageLineChart?.data as LineData).dataSetCount > 0) {
            (binding?.energyUsageLineChart?.data as LineData).addDataSet(lineDataSet)
        } else {
            binding?.energyUsageLineChart?.data = LineData(lineDataSet)
        }
        (binding?.energyUsageLineChart?.data as LineData).notifyDataChanged()
        // The data is notified first and then the chart, so the chart recomputes its ranges from
        // the new set before invalidate repaints.
        binding?.energyUsageLineChart?.notifyDataSetChanged();
        binding?.energyUsageLineChart?.invalidate();
    }

    /**
     * Appends one bar series. Calling it several times builds the grouped bars: each call regroups
     * all sets present and resets the x-axis spacing.
     */
    private fun addBarLine(lineList: MutableList<String>, color: Int, title: String = "") {
        val values: ArrayList<BarEntry> = ArrayList()//折线点内容
        if (lineList.isEmpty()) {
            return
        }
        // Bar i sits at x = i before grouping. Values are parsed from strings the same way as in
        // addLine.
        lineList.forEach { value -> values.add(BarEntry(values.size.toFloat(), value.toFloat())) }
        val lineDataSet = BarDataSet(values, title)
        lineDataSet.setColors(color)

        lineDataSet.setFormLineWidth(0.3f)
        lineDataSet.formSize = 15f //图例形状的大小

        lineDataSet.setDrawValues(false)
        // Each call replaces the x formatter, so the list from the last call sets the label
        // cutoff. Labels come from chartModel.dateList at the truncated x value.
        binding?.energyUsageBarChart?.xAxis?.valueFormatter = IAxisValueFormatter { value, axis ->
            return@IAxisValueFormatter if (value.toInt() > -1 && lineList.size > value.toInt()) {
                chartModel.dateList[value.toInt()]
            } else {
                ""
            }
        }

        // Bar heights are truncated to Long before UIHelp.parseWh formats them for the left axis.
        binding?.energyUsageBarChart?.axisLeft?.valueFormatter =
            IAxisValueFormatter { value, ax -> UIHelp().parseWh(value.toLong()) }
        // The first series creates the BarData; later series are added to it.
        if (binding?.energyUsageBarChart?.barData != null && binding?.energyUsageBarChart?.barData!!.dataSetCount > 0) {
            (binding?.energyUsageBarChart?.barData as BarData).addDataSet(lineDataSet)
        } else {
            lineDataSet.setFormLineWidth(0.3f)

            binding?.energyUsageBarChart?.data = BarData(lineDataSet)
            binding?.energyUsageBarChart?.barData?.setBarWidth(0.3f)
        }
        // Widths are recomputed from the current number of sets on every call, so a group always
        // fills one x unit.
        val count = binding?.energyUsageBarChart?.barData!!.dataSetCount


        // With 3 sets each bar is 0.7/3 ≈ 0.233 wide. groupBars with a 0.3 group space and no bar
        // space then gives 3 × 0.233 + 0.3 = 1.0 per group, so group i spans x = i to i+1.
        val space = 0.7f / count // 每个柱的宽度，与组间距0.3f合计为1

        when {
            count > 1 -> {
                binding?.energyUsageBarChart?.barData!!.barWidth = space
                binding?.energyUsageBarChart?.barData!!.groupBars(0f, 0.3f, 0f)

            }

            else -> {
                // A single set is not grouped and keeps a fixed 0.2 width.
                binding?.energyUsageBarChart?.barData!!.setBarWidth(0.2f)
            }
        }
        // Groups start at x = 0 with no leading space. spaceMax leaves room after the last group.
        binding?.energyUsageBarChart?.xAxis?.axisMinimum = 0f
        binding?.energyUsageBarChart?.xAxis?.spaceMin = 0f
        binding?.energyUsageBarChart?.xAxis?.spaceMax = 5f

        // Labels are centred between grid lines, in the middle of each group. A label near x = 2.5
        // truncates to 2 and reads dateList[2].
        binding?.energyUsageBarChart?.xAxis?.setCenterAxisLabels(true)
    }


    /**
     * Rebuilds the line chart from the flags and the given model. In bar ranges it only forwards
     * to updateBarChartWithData, so every toggle works in both modes.
     */
    private fun updateLineChartWithData(lineData: JsonEnergyUsageChartModel?) {
        if (lineData == null) return;

        // timeIndex above 2 means Month, Year or Total, which are always drawn as bars.
        if (timeIndex > 2) {
            updateBarChartWithData(lineData);
            return
        }

        // Old data must be cleared here, or addLine would append to the previous sets instead of
        // starting a new chart.
        if (binding?.energyUsageLineChart?.data != null) {
            binding?.energyUsageLineChart?.lineData?.clearValues()
            binding?.energyUsageLineChart?.clear()
        }

        // Extremes restart at zero so that series switched off no longer stretch the axes.
        extremumY = MaxMinTuple(0, 0, 0, 0);


        binding?.energyUsageBarChart?.visibility = View.GONE
        binding?.energyUsageLineChart?.visibility = View.VISIBLE


        // The PV buttons exist only in line mode, and only for models other than these two. Bar
        // mode hides them as well.
        if (!(CommonInsUtil.getCurrentDevModel() == "PBG-NA0" || CommonInsUtil.getCurrentDevModel() == "PNZ-NA0")) {
            binding?.energyUsageChartPv1Btn?.visibility = View.VISIBLE;
            binding?.energyUsageChartPv2Btn?.visibility = View.VISIBLE;
        } else {
            binding?.energyUsageChartPv1Btn?.visibility = View.INVISIBLE;
            binding?.energyUsageChartPv2Btn?.visibility = View.INVISIBLE;
        }

        // Must run before the series are added. It resets the axes and disables the right axis,
        // and both are adjusted again below.
        initLineChartView();

        if (energyUsageBtnSiwtchList[0]) {
            addLine(lineData.itemList.loadList, Color.parseColor("#6b76ff"), "Load")

        }

        if (energyUsageBtnSiwtchList[1]) {
            addLine(lineData.itemList.solarList, Color.parseColor("#fce38a"), "Solar")
        }

        if (energyUsageBtnSiwtchList[2]) {
            addLine(lineData.itemList.gridList, Color.parseColor("#bae5d5"), "Grid")

        }

        if (energyUsageBtnSiwtchList[3]) {
            addLine(lineData.itemList.batteryList, Color.parseColor("#a6cb12"), "Battery")
        }

        if (energyUsageBtnSiwtchList[4]) {
            addLine(lineData.itemList.generatorList, Color.parseColor("#a5aeff"), "Generator")
        }

        // The right axis is shown only when the SOC series is selected.
        rightsYAxis?.isEnabled = energyUsageBtnSiwtchList[5]
        if (energyUsageBtnSiwtchList[5]) {
            addLine(lineData.itemList.socList, Color.parseColor("#ff6701"), "SOC")
        }
        if (energyUsageBtnSiwtchList[6]) {
            addLine(lineData.itemList.pv1List, Color.parseColor("#fce38a"), "PV1")

        }

        if (energyUsageBtnSiwtchList[7]) {
            addLine(lineData.itemList.pv2List, Color.parseColor("#fce38a"), "PV2")

        }

        // The collected extremes are passed through ChartsUtil together with the SOC flag. The
        // result sets fixed bounds on both axes, in place of the library's automatic scaling.
        extremumY =
            ChartsUtil().handleMaxAndMinYWTuple(extremumY, energyUsageBtnSiwtchList[5])
        leftYAxis?.setAxisMaximum(extremumY.leftMaxY.toFloat())
        leftYAxis?.setAxisMinimum(extremumY.leftMinY.toFloat())

        rightsYAxis?.setAxisMaximum(extremumY.rightMaxY.toFloat())
        rightsYAxis?.setAxisMinimum(extremumY.rightMinY.toFloat())

        // The marker receives the x-axis formatter, so its popup can use the same labels as the
        // axis.
        val markerView = EnergyUsageMarkerView(this, xAxis!!.valueFormatter)

        val mMarker = markerView
        mMarker.setChartView(binding?.energyUsageLineChart)
        binding?.energyUsageLineChart?.setMarker(mMarker)

        binding?.energyUsageLineChart?.invalidate();
    }

    /**
     * Rebuilds the bar chart. Each selected series adds its from and/or to set: Load, Grid,
     * Battery and Generator have two sets, Solar has one.
     */
    private fun updateBarChartWithData(barData: JsonEnergyUsageChartModel?) {
        if (barData == null) return;
        // The previous zoom and position are dropped before new data replaces the old.
        binding?.energyUsageBarChart?.resetZoom()

        if (binding?.energyUsageBarChart?.data != null) {
            binding?.energyUsageBarChart?.barData?.clearValues()
            binding?.energyUsageBarChart?.clear()
        }
        // Extremes are reset here too, although bar series do not update them.
        extremumY = MaxMinTuple(0, 0, 0, 0);


        // Styling runs before the series are added, because addBarLine later overrides the
        // formatters and spacing that initBarChartView leaves.
        initBarChartView();
        binding?.energyUsageBarChart?.visibility = View.VISIBLE
        binding?.energyUsageLineChart?.visibility = View.GONE

        binding?.energyUsageChartPv1Btn?.visibility = View.INVISIBLE;
        binding?.energyUsageChartPv2Btn?.visibility = View.INVISIBLE;

        if (energyUsageBtnSiwtchList[0]) {
            addBarLine(barData.itemList.fromLoad, Color.parseColor("#6b76ff"), "FromLoad")
            addBarLine(barData.itemList.toLoad, Color.parseColor("#6b76ff"), "ToLoad")

        }

        if (energyUsageBtnSiwtchList[1]) {
            addBarLine(barData.itemList.fromSolar, Color.parseColor("#fce38a"), "FromSolar")
        }

        if (energyUsageBtnSiwtchList[2]) {
            addBarLine(barData.itemList.fromGrid, Color.parseColor("#bae5d5"), "FromGrid")
            addBarLine(barData.itemList.toGrid, Color.parseColor("#bae5d5"), "ToGrid")

        }

        if (energyUsageBtnSiwtchList[3]) {
            addBarLine(barData.itemList.fromBattery, Color.parseColor("#a6cb12"), "FromBattery")
            addBarLine(barData.itemList.toBattery, Color.parseColor("#a6cb12"), "ToBattery")
        }

        if (energyUsageBtnSiwtchList[4]) {
            addBarLine(
                barData.itemList.fromGenerator, Color.parseColor("#a5aeff"), "FromGenerator"
            )
            addBarLine(barData.itemList.toGenerator, Color.parseColor("#a5aeff"), "ToGenerator")
        }

        // When no selected series produced bars, Battery is switched on, both in the flags and on
        // its button, and its two sets are drawn. The bar chart is therefore not left blank while
        // Battery data exists.
        if (binding?.energyUsageBarChart?.barData == null) {
            energyUsageBtnSiwtchList[3] = true
            binding?.energyUsageChartBatteryBtn?.setImageResource(R.mipmap.eu_battery_selected);
            addBarLine(barData.itemList.fromBattery, Color.parseColor("#a6cb12"), "FromBattery")
            addBarLine(barData.itemList.toBattery, Color.parseColor("#a6cb12"), "ToBattery")
        }

        // xAxis holds the line chart's axis and is set only by initLineChartView. If the bar chart
        // is drawn before the line chart has ever been set up, the bar chart's own axis is used.
        val markerView = EnergyUsageMarkerView(this, (xAxis ?: binding!!.energyUsageBarChart.xAxis).valueFormatter)

        val mMarker = markerView
        mMarker.setChartView(binding?.energyUsageBarChart)
        binding?.energyUsageBarChart?.setMarker(mMarker)


        // After the reset, a zoom with x scale 1 keeps the horizontal scale. The view is then
        // moved to the x-axis maximum, toward the latest groups.
        binding?.energyUsageBarChart?.zoom(1f, 0f, 0f, 0f)
        binding?.energyUsageBarChart?.moveViewToX(binding?.energyUsageBarChart!!.xAxis.mAxisMaximum)

        // With no data at all, the chart is only repainted, which shows the no-data text.
        // Otherwise data and chart are notified first so the new groups are measured.
        if (binding?.energyUsageBarChart?.barData == null) {
            binding?.energyUsageBarChart?.invalidate()
        } else {
            binding?.energyUsageBarChart?.barData?.notifyDataChanged()
            binding?.energyUsageBarChart?.notifyDataSetChanged()
            binding?.energyUsageBarChart?.invalidate()
        }


    }


    /**
     * 中间内容UI
     */
    private fun updateMidContenttWithData(reportInfoModel: JsonReportInfoModel) {

        // The maximum demand values come from the stored device detail, not from the report. The
        // remaining rows each take a today and a total value from the report.
        val detailModel = CommonInsUtil.getDeviceDetailModel()

        //耗电最大量
        binding?.viewEnergyUsageReportTotalList?.tvMaxdemand?.text =
            UIHelp().parseW(detailModel.maxLoad.toFloat())

        //最大需求
        binding?.viewEnergyUsageReportTotalList?.tvMaxdaily?.text =
            UIHelp().parseWh(detailModel.maxLoadDemand.toFloat())

        //原件发电量
        binding?.viewEnergyUsageReportTotalList?.dtFpv?.setToday(reportInfoModel.fromPv)
        binding?.viewEnergyUsageReportTotalList?.dtFpv?.setTotal(reportInfoModel.fromPvTotal)
        //市电购入合计
        binding?.viewEnergyUsageReportTotalList?.itemDtFgrid?.setTotal(reportInfoModel.gridSum)
        binding?.viewEnergyUsageReportTotalList?.itemDtFgrid?.setToday(reportInfoModel.gridT)
        //市电
        binding?.viewEnergyUsageReportTotalList?.dtTgrid?.setTotal(reportInfoModel.gridDisSum)
        binding?.viewEnergyUsageReportTotalList?.dtTgrid?.setToday(reportInfoModel.gridDisT)
        //电池充电
        binding?.viewEnergyUsageReportTotalList?.dtTbat?.setTotal(reportInfoModel.batteryChargeSum)
        binding?.viewEnergyUsageReportTotalList?.dtTbat?.setToday(reportInfoModel.batteryChargeT)
        //电池放电
        binding?.viewEnergyUsageReportTotalList?.dtFbat?.setTotal(reportInfoModel.batteryDischargeSum)
        binding?.viewEnergyUsageReportTotalList?.dtFbat?.setToday(reportInfoModel.batteryDischargeT)
        //发电机
        binding?.viewEnergyUsageReportTotalList?.dtFgen?.setTotal(reportInfoModel.generatorSum)
        binding?.viewEnergyUsageReportTotalList?.dtFgen?.setToday(reportInfoModel.generatorT)
        //负载充电
        binding?.viewEnergyUsageReportTotalList?.dtFload?.setTotal(reportInfoModel.loadChSum)
        binding?.viewEnergyUsageReportTotalList?.dtFload?.setToday(reportInfoModel.loadChT)
        //负载
        binding?.viewEnergyUsageReportTotalList?.dtTload?.setTotal(reportInfoModel.loadSum)
        binding?.viewEnergyUsageReportTotalList?.dtTload?.setToday(reportInfoModel.loadT)

    }


    /**
     * 需要显示的子类型
     */
    enum class ChartDataType {
        /**
         * Eight series kinds, the same number as the toggle flags, though in a different order.
         */
        GridData, LoadData, BatteryData, GenData, SocData, SolarData, Pv1Data, Pv2Data
    }

    /**
     * Builds the report request. data carries the series kind, and begin_time carries currentDate
     * in seconds, e.g. 86,400,000 ms becomes 86,400.
     */
    private fun formateChartParams(type: String, dateSelected: String): HashMap<String, Any?> {
        val hsMap = HashMap<String, Any?>()
        hsMap["data"] = type
        when (dateSelected) {

            "Day" -> {
                // Day passes dateSelected on unchanged, so the server receives "Day". The other
                // ranges send lowercase literals.
                hsMap["type"] = dateSelected
                // Only the Day request sends an interval.
                hsMap["interval"] = 15
                hsMap["begin_time"] = currentDate / 1000
            }

            "Year" -> {
                hsMap["type"] = "year"
                hsMap["begin_time"] = currentDate / 1000
            }

            "Month" -> {
                hsMap["type"] = "month"
                hsMap["begin_time"] = currentDate / 1000
            }

            "Total" -> {
                hsMap["type"] = "total"
                hsMap["begin_time"] = currentDate / 1000
            }
        }


        return hsMap
    }

    override fun onDestroy() {
        super.onDestroy()
        HttpRequestUtil.GetObj().cancelRequest(100)
    }

    /**
     * Formats values to the number of decimals the axis reports, with thousands grouping, and
     * shows negative values as empty text.
     */
    class RightYAxisValueFormatter : IAxisValueFormatter {
        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
            // A null axis counts as zero decimals.
            val numberOfDecimals = axis?.mDecimals ?: 0
            if (numberOfDecimals > 0) {
                val stringBuffer = StringBuffer()
                // For 2 decimals the loop builds ".00", so the pattern becomes
                // "###,###,###,##0.00" and 1234.5 shows "1,234.50".
                for (j in 0..<numberOfDecimals) {
                    if (j == 0) {
                        stringBuffer.append(".")
                    }
                    stringBuffer.append("0")
                }
                val numberFormat = DecimalFormat("###,###,###,##0$stringBuffer")
                return value.let { if (it >= 0) numberFormat.format(value).toString() else "" }

            }
            // With no decimals the value is truncated toward zero, so 3.9 shows "3"; negatives
            // show nothing.
            return if (value >= 0) value.toInt().toString() else ""
        }
    }


}
