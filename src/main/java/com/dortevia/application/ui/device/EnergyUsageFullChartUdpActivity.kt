/*
 * Shows a device's energy report full-screen. Day views use a line chart, and month, year and
 * total views use a bar chart; toggle buttons choose which series appear. onCreate reads the
 * starting period and toggle flags from the intent, styles both charts and calls
 * loadChartDataWithType. That method fetches series one at a time through UDPControl: Battery,
 * Solar, Load, Generator and Grid, then, only when timeIndex is 2 or less, Pv1, Pv2 and SOC. Each
 * matching reply is stored in templeChartModel and triggers the next request, and the last request
 * calls updateChartUI, which redraws from templeChartModel and energyUsageBtnSiwtchList. The date
 * picker, the toggles and formateChartParams share state through currentType, timeIndex and
 * currentDate.
 */
package com.dortevia.application.ui.device

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IValueFormatter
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
import com.dortevia.application.utils.UdpBarChartManager
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivityEnergyUsageFullUdpChartBinding
import okhttp3.Call
import okhttp3.Response
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TimeZone

/**
 * The fields below hold the fetched series, the period being shown and the on/off state of each
 * series button, and they persist across reloads within one instance.
 */
class EnergyUsageFullChartUdpActivity : BaseActivity() {

    /**
     * Set in onCreate before anything else reads it; the lazy chart managers below read it, so
     * they must not be touched before onCreate.
     */
    private lateinit var binding: ActivityEnergyUsageFullUdpChartBinding
    /**
     * Log tag for the raw replies written in each onSuccess.
     */
    private val tag = "EnergyUsageFullChartUdpActivity"
    /**
     * Collects one series per request in the fetch chain. A reload overwrites only the series it
     * fetches again, so a month, year or total reload leaves the previous Pv1, Pv2 and SOC series
     * in place.
     */
    private var templeChartModel: JsonEnergyUsageChartUdpModel = JsonEnergyUsageChartUdpModel()
    /**
     * Running minimum of plotted values, updated by addLine: SOC values divided by 10 go to
     * rightMinY and the rest to leftMinY. updateChartUI does not reset it.
     */
    private var minYValue = ChartsUtil.MaxMinTuple(0L, 0L, 0L, 0L)
    /**
     * Longest list of HH:mm labels seen by addLine. The x-axis formatter reads it by entry index,
     * so the series with the most points decides the labels.
     */
    private var maxXArray: List<String> = arrayListOf()

    //毫秒(15分一段)
    private var timeMutiple = (15 * 60 * 1000).toLong()
    /**
     * Start of the queried period. onCreate fills it with local midnight in milliseconds. The
     * picker stores a plain year number, a yyyyMM number or epoch seconds, depending on the chosen
     * type, and formateChartParams sends it as QueryTime.
     */
    private var currentDate: Long = 0
    /**
     * Period selector as set by the picker listener: 0 today, 1 yesterday, 2 a picked day, 3
     * month, 4 year, 5 total. Values above 2 switch both the fetch chain and updateChartUI to the
     * bar chart path.
     */
    private var timeIndex = 0
    /**
     * Last type passed to loadChartDataWithType. The reload button reuses it, and it is the value
     * formateChartParams branches on.
     */
    private var currentType = "Day"

    /**
     * Lazy because binding does not exist until onCreate; the first access comes from
     * updateChartUI after a fetch completes.
     */
    private val barCharManager by lazy {
        UdpBarChartManager(this@EnergyUsageFullChartUdpActivity, binding.energyUsageBarChart)
    }

    /**
     * Lazy for the same reason as barCharManager; updateChartUI uses it on the line chart path.
     */
    private val lineChartManager by lazy {
        LineChartManager(this@EnergyUsageFullChartUdpActivity, binding.energyUsageLineChart)
    }

    /**
     * Handles to the line chart's axes, assigned in initLineChartView; reading any of them before
     * that throws because they are lateinit.
     */
    private lateinit var xAxis: XAxis

    private lateinit var leftYAxis: YAxis

    private lateinit var rightsYAxis: YAxis

    /**
     * On/off state of each series, by index: 0 Load, 1 Solar, 2 Grid, 3 Battery, 4 Generator, 5
     * SOC, 6 PV1, 7 PV2. The intent's selectedTitle array replaces it whole, so that array needs
     * at least eight entries for updateDefault and updateChartUI to index it.
     */
    private var energyUsageBtnSiwtchList = booleanArrayOf(
        false, false, false, true, false, true, true, true
    )
    /**
     * Paint the charts use for their no-data text (PAINT_INFO): white, centred, 20dp. It is built
     * during construction, before onCreate, so it takes its density from the application-wide
     * context.
     */
    private val mInfoPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textAlign = Paint.Align.CENTER
            textSize = DensityUtil.dip_to_px(NZApplication.getGlobalContext(), 20f).toFloat()
        }

    /**
     * Largest and smallest plotted y per axis, reset to zeros by updateChartUI and widened by
     * addLine. Because it starts at zero, a series of only positive values leaves the minimum at
     * 0, and one of only negative values leaves the maximum at 0.
     */
    private var extremumY = ChartsUtil.MaxMinTuple(0L, 0L, 0L, 0L)

    /**
     * Order matters here. binding must be inflated before setContentView and before updateDefault,
     * configView or the chart managers touch views. loadChartDataWithType runs last, so the first
     * request starts after both charts are styled.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityEnergyUsageFullUdpChartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root by the system-bar insets, because enableEdgeToEdge lets content draw
        // behind the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        //时间戳
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // Builds a fixed-offset zone id from the device's hour offset. 8 gives "GMT+8:00", and -5
        // gives "GMT-5:00" because the negative number keeps its own minus sign.
        sdf.timeZone = TimeZone.getTimeZone("GMT" + (if (CommonInsUtil.getCurrDevTimezone() >= 0) "+" + CommonInsUtil.getCurrDevTimezone() else CommonInsUtil.getCurrDevTimezone().toString()) + ":00")
        // Formats today's date in that zone and appends midnight, then parses it back with the
        // same zone, which yields the epoch milliseconds of local midnight on the device.
        val dateStr = sdf.format(Date()) + " 00:00:00"
        sdf.applyPattern("yyyy-MM-dd HH:mm:ss")
        val date = sdf.parse(dateStr)!!
        val timestamp = date.time
        // The intent value wins; local midnight is only the fallback.
        currentDate = intent.getLongExtra("currentDate", timestamp)
        // Defaults to 1 (yesterday) when the caller sends no timeIndex.
        timeIndex = intent.getIntExtra("timeIndex", 1)
        // A non-null array replaces the default flags outright; a null extra keeps the defaults.
        val energyUsageBtnSiwtch = intent.getBooleanArrayExtra("selectedTitle")
        if (energyUsageBtnSiwtch != null) {
            energyUsageBtnSiwtchList = energyUsageBtnSiwtch
        }
        val timeLabelTitle = intent.getStringExtra("timeLabelTitle")
        // Text of the picker button, which updateChartUI also uses as the bar chart's centre
        // label.
        binding.energyUsagePickerBtn.text = if (timeLabelTitle.isNullOrEmpty()) "Today" else timeLabelTitle
        // A missing type falls back to "Day", which formateChartParams resolves through timeIndex.
        currentType = intent.getStringExtra("currentType") ?: "Day"
        updateDefault()
        configView()
        loadChartDataWithType(currentType)
    }

    /**
     * Brings the button images in line with the flags received from the intent. Load, Solar, Grid
     * and Generator change only when on, and SOC only when off, so their other state relies on the
     * layout's initial image; Battery sets both states.
     */
    private fun updateDefault() {
        if (energyUsageBtnSiwtchList[0]) {
            binding.energyUsageChartLoadBtn.setImageResource(R.mipmap.eu_home_selected)
        }
        if (energyUsageBtnSiwtchList[1]) {
            binding.energyUsageChartSolarBtn.setImageResource(R.mipmap.eu_solar_selected)
        }
        if (energyUsageBtnSiwtchList[2]) {
            binding.energyUsageChartGridBtn.setImageResource(R.mipmap.eu_grid_selected)
        }
        if (energyUsageBtnSiwtchList[3]) {
            binding.energyUsageChartBatteryBtn.setImageResource(R.mipmap.eu_battery_selected)
        } else {
            binding.energyUsageChartBatteryBtn.setImageResource(R.mipmap.eu_battery_normal)
        }
        if (energyUsageBtnSiwtchList[4]) {
            binding.energyUsageChartGenBtn.setImageResource(R.mipmap.eu_gen_selected)
        }
        if (!energyUsageBtnSiwtchList[5]) {
            binding.energyUsageChartSocBtn.setImageResource(R.mipmap.eu_soc_normal)
        }
        // The PV1 text colour and line icon follow flag 6. setBounds is needed because
        // setCompoundDrawables draws with the bounds already on the drawable; without them the
        // 22x2 icon would have empty bounds.
        binding.energyUsageChartPv1Btn.setTextColor(if (!energyUsageBtnSiwtchList[6]) ResourcesCompat.getColor(resources, R.color.charTtitleColor, null) else Color.parseColor("#B1B0AB"))
        val pv1Img =
            if (energyUsageBtnSiwtchList[6]) ResourcesCompat.getDrawable(resources, R.drawable.icon_chart_pv_line, null)?.apply {
                setBounds(0, 0, 22, 2)
            } else ResourcesCompat.getDrawable(resources, R.drawable.icon_chart_pv_line_gray, null)?.apply {
                setBounds(0, 0, 22, 2)
            }
        binding.energyUsageChartPv1Btn.setCompoundDrawables(pv1Img, null, null, null)
        // The PV2 text colour and icon follow flag 7, with the same bounds rule.
        binding.energyUsageChartPv2Btn.setTextColor(if (!energyUsageBtnSiwtchList[7]) ResourcesCompat.getColor(resources, R.color.charTtitleColor, null) else Color.parseColor("#B1B0AB"))
        val pv2Img =
            if (energyUsageBtnSiwtchList[7]) ResourcesCompat.getDrawable(resources, R.drawable.icon_chart_pv_line, null)?.apply {
                setBounds(0, 0, 22, 2)
            } else ResourcesCompat.getDrawable(resources, R.drawable.icon_chart_pv_line_gray, null)?.apply {
                setBounds(0, 0, 22, 2)
            }
        binding.energyUsageChartPv2Btn.setCompoundDrawables(pv2Img, null, null, null)

    }

    /**
     * Shows the loader and starts the fetch chain at Battery. The remaining requests run from each
     * reply's callback, so the charts update only when the last request in the chain succeeds.
     */
    private fun loadChartDataWithType(type: String) {
        binding.loadingView.visibility = View.VISIBLE
        binding.loadingView.show(this)
        currentType = type
        getBatteryChartData(type)
    }

    /**
     * Wires every button, then styles both charts. It runs after updateDefault, so the model check
     * below overrides any Generator, PV1 or PV2 flag passed in the intent.
     */
    private fun configView() {
        // Retry reruns the whole chain for the current type.
        binding.loadingView.loadingReloadView.setOnClickListener {
            binding.loadingView.show(this)
            loadChartDataWithType(currentType)
        }
        // On these two models the generator and PV series are forced off and the PV buttons
        // hidden. INVISIBLE keeps their layout space.
        if (CommonInsUtil.getCurrentDevModel() == "PBG-NA0" || CommonInsUtil.getCurrentDevModel() == "PNZ-NA0") {
            energyUsageBtnSiwtchList[4] = false
            binding.energyUsageChartGenBtn.setImageResource(R.mipmap.eu_gen_normal)
            energyUsageBtnSiwtchList[6] = false
            energyUsageBtnSiwtchList[7] = false
            binding.energyUsageChartPv1Btn.visibility = View.INVISIBLE
            binding.energyUsageChartPv2Btn.visibility = View.INVISIBLE
        }
        with(binding) {

            // Attaches the back handler only when topNav reports no click listener of its own.
            if (!binding.topNav.hasOnClickListeners()) {
                binding.topNav.backBtn?.setOnClickListener {
                    finish()
                }
            }

            // Each series button flips its flag and image, then redraws from the data already
            // held, with no new request.
            energyUsageChartLoadBtn.setOnClickListener {
                if (energyUsageBtnSiwtchList[0]) {
                    energyUsageChartLoadBtn.setImageResource(R.mipmap.eu_home_normal)
                    energyUsageBtnSiwtchList[0] = false
                } else {
                    energyUsageChartLoadBtn.setImageResource(R.mipmap.eu_home_selected)
                    energyUsageBtnSiwtchList[0] = true
                }
                updateChartUI()
            }

            energyUsageChartSolarBtn.setOnClickListener {
                if (energyUsageBtnSiwtchList[1]) {
                    energyUsageChartSolarBtn.setImageResource(R.mipmap.eu_solar_normal)
                    energyUsageBtnSiwtchList[1] = false
                } else {
                    energyUsageChartSolarBtn.setImageResource(R.mipmap.eu_solar_selected)
                    energyUsageBtnSiwtchList[1] = true
                }
                updateChartUI()
            }

            energyUsageChartGridBtn.setOnClickListener {
                if (energyUsageBtnSiwtchList[2]) {
                    energyUsageChartGridBtn.setImageResource(R.mipmap.eu_grid_normal)
                    energyUsageBtnSiwtchList[2] = false
                } else {
                    energyUsageChartGridBtn.setImageResource(R.mipmap.eu_grid_selected)
                    energyUsageBtnSiwtchList[2] = true
                }
                updateChartUI()
            }

            energyUsageChartBatteryBtn.setOnClickListener {
                if (energyUsageBtnSiwtchList[3]) {
                    energyUsageChartBatteryBtn.setImageResource(R.mipmap.eu_battery_normal)
                    energyUsageBtnSiwtchList[3] = false
                } else {
                    energyUsageChartBatteryBtn.setImageResource(R.mipmap.eu_battery_selected)
                    energyUsageBtnSiwtchList[3] = true
                }
                updateChartUI()
            }

            // Generator cannot be toggled on the two models that have it forced off.
            energyUsageChartGenBtn.setOnClickListener {
                if (CommonInsUtil.getCurrentDevModel() == "PBG-NA0" || CommonInsUtil.getCurrentDevModel() == "PNZ-NA0") {
                    return@setOnClickListener
                }
                if (energyUsageBtnSiwtchList[4]) {
                    energyUsageChartGenBtn.setImageResource(R.mipmap.eu_gen_normal)
                    energyUsageBtnSiwtchList[4] = false
                } else {
                    energyUsageChartGenBtn.setImageResource(R.mipmap.eu_gen_selected)
                    energyUsageBtnSiwtchList[4] = true
                }
                updateChartUI()
            }

            energyUsageChartSocBtn.setOnClickListener {
                if (energyUsageBtnSiwtchList[5]) {
                    energyUsageChartSocBtn.setImageResource(R.mipmap.eu_soc_normal)
                    energyUsageBtnSiwtchList[5] = false
                } else {
                    energyUsageChartSocBtn.setImageResource(R.mipmap.eu_soc_selected)
                    energyUsageBtnSiwtchList[5] = true
                }
                updateChartUI()
            }

            energyUsagePickerBtn.setOnClickListener {
                energyUsageDateChoose.show()
            }

            // Receives the picked period. type chooses the branch and timeIndex, and label is the
            // text shown on the picker button. For Year, Month and a picked day, label is also the
            // source of currentDate. The SOC button is visible only for Query, the only branch
            // that leads to the line chart.
            energyUsageDateChoose.setSureListener { label: String, type: String, currentTime: String ->
                val sdf = SimpleDateFormat("yyyy-MM-dd")
                sdf.timeZone =
                    TimeZone.getTimeZone("GMT" + (if (CommonInsUtil.getCurrDevTimezone() >= 0) "+" + CommonInsUtil.getCurrDevTimezone() else CommonInsUtil.getCurrDevTimezone().toString()) + ":00")
                binding.energyUsagePickerBtn.text = label
                if ("Year" == type) {
                    timeIndex = 4
                    // A Year label is parsed as a whole number, so it must contain digits only;
                    // anything else throws NumberFormatException.
                    currentDate = label.toLong()
                    loadChartDataWithType(type)
                    binding.energyUsageChartSocBtn.visibility = View.GONE
                } else {
                    if ("Month" == type) {
                        timeIndex = 3
                        // Dashes are stripped before parsing, so a yyyy-MM label becomes a
                        // six-digit yyyyMM number.
                        currentDate = label.replace("-", "").toLong()
                        loadChartDataWithType(type)
                        binding.energyUsageChartSocBtn.visibility = View.GONE
                    } else if ("Query" == type) {
                        sdf.applyPattern("yyyy-MM-dd")
                        var nd = sdf.format(Date()) + " 00:00:00"
                        sdf.applyPattern("yyyy-MM-dd HH:mm:ss")
                        val now = sdf.parse(nd)?.time
                        if ("Yesterday" != label) {
                            if ("Today" != label) {
                                timeIndex = 2
                                sdf.applyPattern("yyyy-MM-dd HH:mm:ss")
                                // A label that is not in yyyy-MM-dd form makes parse throw
                                // ParseException.
                                val s = sdf.parse("$label 00:00:00")?.time
                                currentDate = s!! / 1000
                            }
                        }
                        if ("Yesterday" == label) {
                            timeIndex = 1
                            // One day is 24 * 3600 * 1000 = 86,400,000 ms. Subtracting it before
                            // dividing by 1000 gives yesterday's midnight in seconds.
                            currentDate = (now!! - 24 * 3600 * 1000) / 1000
                        }
                        if ("Today" == label) {
                            timeIndex = 0
                            currentDate = now!! / 1000
                        }
                        loadChartDataWithType(type)
                        binding.energyUsageChartSocBtn.visibility = View.VISIBLE
                    } else if ("Total" == type) {
                        // Total stores a fixed start string parsed in the device zone, in seconds.
                        // formateChartParams sends its own fixed QueryTime for Total rather than
                        // currentDate.
                        timeIndex = 5
                        sdf.applyPattern("yyyy-MM-dd HH:mm:ss")
                        val s = sdf.parse("2014-01-01 00:00:00")?.time
                        currentDate = s!! / 1000
                        loadChartDataWithType(type)
                        binding.energyUsageChartSocBtn.visibility = View.GONE
                    }
                }
            }

            // Chooses the new colour and icon from the previous value of flag 6, then flips the
            // flag and redraws. The icon uses the same setBounds rule as in updateDefault.
            energyUsageChartPv1Btn.setOnClickListener {
                val isSelected = energyUsageBtnSiwtchList[6]
                binding.energyUsageChartPv1Btn.setTextColor(if (!isSelected) ResourcesCompat.getColor(resources, R.color.charTtitleColor, null) else Color.parseColor("#B1B0AB"))
                val img =
                    if (!isSelected) ResourcesCompat.getDrawable(resources, R.drawable.icon_chart_pv_line, null)?.apply {
                        setBounds(0, 0, 22, 2)
                    } else ResourcesCompat.getDrawable(resources, R.drawable.icon_chart_pv_line_gray, null)?.apply {
                        setBounds(0, 0, 22, 2)
                    }
                binding.energyUsageChartPv1Btn.setCompoundDrawables(img, null, null, null)
                energyUsageBtnSiwtchList[6] = !isSelected
                updateChartUI()
            }

            // Same toggle for PV2, driven by flag 7.
            energyUsageChartPv2Btn.setOnClickListener {
                val isSelected = energyUsageBtnSiwtchList[7]
                binding.energyUsageChartPv2Btn.setTextColor(if (!isSelected) ResourcesCompat.getColor(resources, R.color.charTtitleColor, null) else Color.parseColor("#B1B0AB"))
                val img =
                    if (!isSelected) ResourcesCompat.getDrawable(resources, R.drawable.icon_chart_pv_line, null)?.apply {
                        setBounds(0, 0, 22, 2)
                    } else ResourcesCompat.getDrawable(resources, R.drawable.icon_chart_pv_line_gray, null)?.apply {
                        setBounds(0, 0, 22, 2)
                    }
                binding.energyUsageChartPv2Btn.setCompoundDrawables(img, null, null, null)
                energyUsageBtnSiwtchList[7] = !isSelected
                updateChartUI()
            }
            // The charts are styled once here; later redraws only replace their data.
            initLineChartView()
            initBarChartView()
        }
    }

    /**
     * Applies the static look of the line chart and captures its axes. The data, the x-axis label
     * formatter and the right axis's enabled state are set later by addLine, the line chart
     * manager and updateChartUI.
     */
    fun initLineChartView() {
        binding.energyUsageLineChart.setDrawGridBackground(false)
        binding.energyUsageLineChart.setBackgroundColor(Color.parseColor("#181818"))
        binding.energyUsageLineChart.setDrawBorders(false)
        binding.energyUsageLineChart.isDoubleTapToZoomEnabled = false
        binding.energyUsageLineChart.setNoDataText("No report data")
        binding.energyUsageLineChart.description = null
        binding.energyUsageLineChart.setMinOffset(20f)
        // The no-data text "No report data" is drawn with mInfoPaint.
        binding.energyUsageLineChart.setPaint(mInfoPaint, Chart.PAINT_INFO)
        //x轴初始化
        xAxis = binding.energyUsageLineChart.xAxis
        leftYAxis = binding.energyUsageLineChart.axisLeft
        rightsYAxis = binding.energyUsageLineChart.axisRight
        // A granularity of 1 with a minimum of 0 gives one label slot per entry index, matching
        // entries placed at x = 0, 1, 2 and so on.
        binding.energyUsageLineChart.xAxis.granularity = 1f
        binding.energyUsageLineChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        binding.energyUsageLineChart.xAxis.setDrawGridLines(false)
        binding.energyUsageLineChart.xAxis.textColor = ResourcesCompat.getColor(binding.energyUsageLineChart.resources, R.color.charTtitleColor, null)
        binding.energyUsageLineChart.xAxis.axisMinimum = 0f
        //将px转换为dp
        xAxis.textSize = DensityUtil.px2dp(this, resources.getDimension(R.dimen.dp_12))
        // Lets the y-axis rescale to the entries visible after zooming or panning.
        binding.energyUsageLineChart.isAutoScaleMinMaxEnabled = true
        //左Y轴初始化
        binding.energyUsageLineChart.axisLeft.apply {
            setDrawGridLines(false)
            textColor = ResourcesCompat.getColor(binding.energyUsageLineChart.resources, R.color.charTtitleColor, null)
            // getDimension returns pixels, while the library's text-size setters take dp, hence
            // the px2dp conversion. Every chart text size in these two methods uses it.
            textSize = DensityUtil.px2dp(this@EnergyUsageFullChartUdpActivity, resources.getDimension(R.dimen.dp_12))
            zeroLineColor = ResourcesCompat.getColor(binding.energyUsageLineChart.resources, R.color.charTtitleColor, null)
            zeroLineWidth = 1f
            axisLineColor = Color.GRAY
            axisLineWidth = 1f
            setDrawZeroLine(false)
        }
        binding.energyUsageLineChart.axisRight.apply {
            // The right axis starts disabled. addLine enables it when it adds an SOC set, and
            // updateChartUI sets it from the SOC flag.
            isEnabled = false
            setDrawGridLines(false)
            setDrawZeroLine(false)
            zeroLineWidth = 1f
            axisLineWidth = 1f
            textColor = ResourcesCompat.getColor(binding.energyUsageLineChart.resources, R.color.charTtitleColor, null)
            textSize = DensityUtil.px2dp(this@EnergyUsageFullChartUdpActivity, resources.getDimension(R.dimen.dp_12))
            // Labels on the right axis come from the formatter nested in EnergyUsageChartActivity.
            valueFormatter = EnergyUsageChartActivity.RightYAxisValueFormatter()
            position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
            // Pushes the right-axis labels 11dp outward, converted to pixels.
            labelXOffset = DensityUtil.dp2px(this@EnergyUsageFullChartUdpActivity, 11f).toFloat()
        }
        val legend = binding.energyUsageLineChart.legend
        legend.apply {
            //描述lableIcon的形状
            form = Legend.LegendForm.LINE
            textSize = DensityUtil.px2dp(this@EnergyUsageFullChartUdpActivity, resources.getDimension(R.dimen.dp_12))

            verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
            //水平方向对齐布局是
            horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
            //水平
            orientation = Legend.LegendOrientation.HORIZONTAL
            //绘制在内容区域内
            setDrawInside(true)
            isEnabled = false
        }
    }

    /**
     * Static styling for the bar chart used when timeIndex is above 2. Bars and labels are filled
     * in by barCharManager.showBarChart.
     */
    fun initBarChartView() {
        binding.energyUsageBarChart.setBackgroundColor(Color.parseColor("#181818"))
        binding.energyUsageBarChart.setDrawGridBackground(false)
        binding.energyUsageBarChart.setDrawBarShadow(false)
        // With full-bar highlighting off, a tap highlights the touched stack entry rather than the
        // whole bar.
        binding.energyUsageBarChart.setHighlightFullBarEnabled(false)

        binding.energyUsageBarChart.isDoubleTapToZoomEnabled = false
        val legend: Legend = binding.energyUsageBarChart.legend
        legend.isEnabled = false
        binding.energyUsageBarChart.setDrawBorders(false)

        binding.energyUsageBarChart.apply {
            xAxis.apply { //绘制在哪里
                position = XAxis.XAxisPosition.BOTTOM
                granularity = 1f
                textColor = ResourcesCompat.getColor(binding.energyUsageBarChart.resources, R.color.charTtitleColor, null)
                textSize = DensityUtil.px2dp(this@EnergyUsageFullChartUdpActivity, resources.getDimension(R.dimen.dp_12))
                setDrawLabels(true)
                //描述线不显示
                setDrawGridLines(false)
                labelRotationAngle = 30F
            }
            axisLeft.apply {
                textColor = ResourcesCompat.getColor(binding.energyUsageLineChart.resources, R.color.charTtitleColor, null)
                textSize = DensityUtil.px2dp(this@EnergyUsageFullChartUdpActivity, resources.getDimension(R.dimen.dp_12))
            }
            axisRight.apply {
                //不绘制轴线
                setDrawAxisLine(false)
                enableGridDashedLine(10f, 10f, 0f)
                setDrawAxisLine(false)
                // Only the left axis is shown on the bar chart.
                isEnabled = false
            }
            legend.apply {
                //描述lableIcon的形状
                form = Legend.LegendForm.LINE
                textSize = DensityUtil.px2dp(this@EnergyUsageFullChartUdpActivity, resources.getDimension(R.dimen.dp_12))
                verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
                //水平方向对齐布局是
                horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
                //水平
                orientation = Legend.LegendOrientation.HORIZONTAL
                setDrawInside(false)
                textColor = ResourcesCompat.getColor(binding.energyUsageBarChart.resources, R.color.charTtitleColor, null)

            }

            setNoDataText("No report data")
            description = null
            setMinOffset(20f)
            setPaint(mInfoPaint, Chart.PAINT_INFO)

        }


    }

    /**
     * Turns [timestamp ms, value] pairs into one line data set and adds it to the line chart. Each
     * pair needs at least two elements. Entries go at x = 0, 1, 2 and so on in list order, not at
     * their timestamps, and each gets an HH:mm label in the device zone. SOC values are divided by
     * 10 and bound to the right axis, and all others use the left. An empty list returns null
     * without touching the chart.
     */
    private fun addLine(data: List<List<Long>>, color: Int, label: String = ""): LineDataSet? {
        if (data.isEmpty()) {
            return null
        }
        val yValues: MutableList<Entry> = ArrayList()
        getZeroTime(data[0][0])
        val df = SimpleDateFormat("HH:mm", Locale.US)
        df.timeZone =
            TimeZone.getTimeZone("GMT" + (if (CommonInsUtil.getCurrDevTimezone() >= 0) "+" + CommonInsUtil.getCurrDevTimezone() else CommonInsUtil.getCurrDevTimezone().toString()) + ":00")
        val array = arrayListOf<String>()
        for (i in data.indices) {
            val item = data[i]
            val nowTime = df.format(Date(item[0]))
            array.add(nowTime)
            // Example: an SOC raw value of 875 becomes y = 87.5. The right extremes store it
            // truncated to 87, and minYValue uses integer division, 875 / 10 = 87.
            if (label == "SOC") {
                val entryItem = Entry(yValues.size.toFloat(), item[1].toFloat() / 10)
                yValues.add(entryItem)
                if (entryItem.y > extremumY.rightMaxY) {
                    extremumY.rightMaxY = entryItem.y.toLong()
                }
                if (entryItem.y < extremumY.rightMinY) {
                    extremumY.rightMinY = entryItem.y.toLong()
                }
                minYValue.rightMinY = minOf(item[1] / 10, minYValue.rightMinY)
            } else {
                // Values other than SOC are plotted as sent and tracked on the left-axis extremes.
                val entryItem = Entry(yValues.size.toFloat(), item[1].toFloat())
                yValues.add(entryItem)
                if (entryItem.y > extremumY.leftMaxY) {
                    extremumY.leftMaxY = entryItem.y.toLong()
                }
                if (entryItem.y < extremumY.leftMinY) {
                    extremumY.leftMinY = entryItem.y.toLong()
                }
                minYValue.leftMinY = minOf(item[1], minYValue.leftMinY)
            }
        }

        //保存X轴最大值的集合
        if (maxXArray.size < array.size) {
            // Keeps the longer label list. With equal lengths the earlier series' labels stay, so
            // series of equal length show the first one's times.
            maxXArray = array
        }


        // create a dataset and give it a type
        val set1 = LineDataSet(yValues, label)
        set1.setColors(color)
        set1.fillColor = color
        set1.lineWidth = 1f
        set1.circleRadius = 3f
        set1.setDrawCircles(false)
        set1.setDrawValues(false)//是否在图表中显示数值
        set1.setDrawCircleHole(false)

        set1.valueTextSize = 10f
        set1.setDrawFilled(true)
        set1.formLineWidth = 1f
        set1.formSize = 15f
        set1.mode = LineDataSet.Mode.LINEAR
        // Formats a value with plain toString, so 87.5 shows as "87.5"; drawing values is turned
        // off for this set.
        set1.valueFormatter = IValueFormatter { value, entry, dataSetIndex, viewPortHandler ->
            return@IValueFormatter value.toString()
        }
        // Replaces the x-axis formatter on every call. It reads maxXArray when labels are drawn,
        // so it sees the longest list added so far. An index at or past the list's end gets an
        // empty label, e.g. index 96 with 96 labels.
        binding.energyUsageLineChart.xAxis.valueFormatter = IAxisValueFormatter { value, axis ->
            if (maxXArray.size > value.toInt()) {
                maxXArray[value.toInt()]
            } else {
                ""
            }
        }

        // Binding is by label: only a set named exactly "SOC" goes to the right axis, which is
        // switched on here.
        if (set1.label == "SOC") {
            set1.axisDependency = YAxis.AxisDependency.RIGHT
            binding.energyUsageLineChart.axisRight.isEnabled = true
        } else {
            set1.axisDependency = YAxis.AxisDependency.LEFT
        }

        // Appends to the existing chart data, or creates new data with this set as the first.
        if (binding.energyUsageLineChart.data != null && binding.energyUsageLineChart.data!!.dataSetCount > 0) {
            binding.energyUsageLineChart.data!!.addDataSet(set1)
        } else {
            binding.energyUsageLineChart.data = LineData(set1)
        }
        // Copies the left axis range onto the right, so both share a span before the redraw.
        binding.energyUsageLineChart.axisRight.mAxisRange = binding.energyUsageLineChart.axisLeft.mAxisRange
        (binding.energyUsageLineChart.data as LineData).notifyDataChanged()
        // Both the data and the chart are notified before invalidate so the chart recomputes its
        // bounds from the new set.
        binding.energyUsageLineChart.notifyDataSetChanged()
        binding.energyUsageLineChart.invalidate()
        return set1
    }

    /**
     * Redraws from templeChartModel and the flags without fetching. It clears both charts and
     * resets extremumY first, then shows one chart: the bar chart when timeIndex is above 2, the
     * line chart otherwise.
     */
    private fun updateChartUI() {
        binding.loadingView.hide()
        binding.loadingView.visibility = View.GONE
        binding.energyUsageBarChart.clear()
        binding.energyUsageLineChart.clear()
        extremumY = ChartsUtil.MaxMinTuple(0L, 0L, 0L, 0L)
        // On the bar path only flags 0 to 4 are used. SOC and PV have no bar series, so their
        // buttons are hidden.
        if (timeIndex > 2) {
            binding.energyUsageBarChart.fitScreen()
            binding.energyUsageLineChart.fitScreen()
            binding.energyUsageBarChart.visibility = View.VISIBLE
            binding.energyUsageLineChart.visibility = View.GONE
            binding.energyUsageChartPv1Btn.visibility = View.INVISIBLE
            binding.energyUsageChartPv2Btn.visibility = View.INVISIBLE
            // The three lists are filled in step, so index i in each describes the same series. A
            // switched-off series is left out entirely, not sent empty.
            val dataList = arrayListOf<List<List<Long>>>()
            val colorList = arrayListOf<Int>()
            val lableCharList = arrayListOf<String>()

            if (energyUsageBtnSiwtchList[0]) {
                dataList.add(templeChartModel.loadChartModel.rept)
                colorList.add(Color.parseColor("#6b76ff"))
                lableCharList.add("Load")
            }
            if (energyUsageBtnSiwtchList[1]) {
                dataList.add(templeChartModel.solarChartModel.rept)
                colorList.add(Color.parseColor("#fce38a"))
                lableCharList.add("Solar")
            }
            if (energyUsageBtnSiwtchList[2]) {
                dataList.add(templeChartModel.gridChartModel.rept)
                colorList.add(Color.parseColor("#bae5d5"))
                lableCharList.add("Grid")
            }
            if (energyUsageBtnSiwtchList[3]) {
                dataList.add(templeChartModel.batteryChartModel.rept)
                colorList.add(Color.parseColor("#a6cb12"))
                lableCharList.add("Battery")
            }
            if (energyUsageBtnSiwtchList[4]) {
                dataList.add(templeChartModel.generatorModel.rept)
                colorList.add(Color.parseColor("#a5aeff"))
                lableCharList.add("Generator")
            }
            // The centre label is the picker text, for example the chosen year or month.
            barCharManager.setCenterLable(binding.energyUsagePickerBtn.text.toString())
            barCharManager.showBarChart(
                this,
                timeMutiple,
                dataList,
                colorList,
                lableCharList
            )
            binding.energyUsageBarChart.invalidate()
        } else {
            // On the line path the PV buttons come back, except on the two models that hide them.
            binding.energyUsageBarChart.fitScreen()
            binding.energyUsageLineChart.fitScreen()
            binding.energyUsageBarChart.visibility = View.GONE
            binding.energyUsageLineChart.visibility = View.VISIBLE
            binding.energyUsageChartPv1Btn.visibility = View.VISIBLE
            binding.energyUsageChartPv2Btn.visibility = View.VISIBLE
            if (CommonInsUtil.getCurrentDevModel() == "PBG-NA0" || CommonInsUtil.getCurrentDevModel() == "PNZ-NA0") {
                binding.energyUsageChartPv1Btn.visibility = View.INVISIBLE
                binding.energyUsageChartPv2Btn.visibility = View.INVISIBLE
            } else {
                binding.energyUsageChartPv1Btn.visibility = View.VISIBLE
                binding.energyUsageChartPv2Btn.visibility = View.VISIBLE
            }
            // Clearing the data first makes showLineChart start from an empty chart instead of
            // adding to the previous sets.
            binding.energyUsageLineChart.data = null
            // The battery series is passed as the base line regardless of flag 3. Each series
            // below is added only when its flag is on and its list is non-empty.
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
            // Runs after every set is added and receives the SOC flag. The right axis is then
            // shown exactly when SOC is on.
            lineChartManager.updataMaxMinLeftAxis(energyUsageBtnSiwtchList[5])
            binding.energyUsageLineChart.axisRight.isEnabled = energyUsageBtnSiwtchList[5]
            binding.energyUsageLineChart.invalidate()
        }
    }

    /**
     * Builds the parameters for one series and hands the request to UDPControl; the reply comes
     * back through callBack.
     */
    private fun getChartData(type: String, dateSelected: String, callBack: RequestCallBack) {
        val params = formateChartParams(type, dateSelected)
        UDPControl.get().getDeviceReport(params, callBack)
    }

    /**
     * First link of the chain. dateSelected is the period type (Day, Month, Year, Query or Total)
     * and is passed unchanged to every later request. A reply whose data field is not "Battery" is
     * ignored, which ends the chain there without a redraw.
     */
    private fun getBatteryChartData(dateSelected: String) {
        getChartData("Battery", dateSelected, object : RequestCallBack {
            // A failure at any link stops the chain. The loader is hidden with an empty message on
            // the UI thread, and no later series is requested.
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread {
                    binding.loadingView.setMsgStr("")
                    binding.loadingView.hide()
                }
            }

            override fun onSuccess(call: Call, response: Response, result: String) {
                Log.e(tag, result)
                val entity = GsonUtils.toBean(
                    JsonEnergyUsageChartUdpModel.JsonEnergyUsageChartUdpItemModel::class.java,
                    result
                )
                // The match check ties the reply to the series that was requested; each link below
                // uses the same check.
                if (entity.data == "Battery") {
                    templeChartModel.setBatteryChartModel(entity)
                    getSolarChartData(dateSelected)
                }
            }
        })
    }

    /**
     * Fifth link. Month, Year and Total (timeIndex above 2) stop here and draw bars, so Pv1, Pv2
     * and SOC are fetched only for day views.
     */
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
                val entity = GsonUtils.toBean(
                    JsonEnergyUsageChartUdpModel.JsonEnergyUsageChartUdpItemModel::class.java,
                    result
                )
                if (entity.data == "Grid") {
                    templeChartModel.setGridChartModel(entity)
                    if (timeIndex > 2) {
                        updateChartUI()
                    } else {
                        getPv1ChartData(dateSelected)
                    }
                }
            }
        })
    }

    /**
     * Second link; a matching reply moves on to Load.
     */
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
                val entity = GsonUtils.toBean(
                    JsonEnergyUsageChartUdpModel.JsonEnergyUsageChartUdpItemModel::class.java,
                    result
                )
                if (entity.data == "Solar") {
                    templeChartModel.setSolarChartModel(entity)
                    getLoadChartData(dateSelected)
                }
            }
        })
    }

    /**
     * Third link; a matching reply moves on to Generator.
     */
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
                val entity = GsonUtils.toBean(
                    JsonEnergyUsageChartUdpModel.JsonEnergyUsageChartUdpItemModel::class.java,
                    result
                )

                if (entity.data == "Load") {
                    templeChartModel.setLoadChartModel(entity)
                    getGeneratorChartData(dateSelected)
                }
            }
        })
    }

    /**
     * Fourth link; a matching reply moves on to Grid.
     */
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
                val entity = GsonUtils.toBean(
                    JsonEnergyUsageChartUdpModel.JsonEnergyUsageChartUdpItemModel::class.java,
                    result
                )
                if (entity.data == "Generator") {
                    templeChartModel.setGeneratorModel(entity)
                    getGridChartData(dateSelected)
                }
            }
        })
    }

    /**
     * Sixth link, reached only on day views; a matching reply moves on to Pv2.
     */
    private fun getPv1ChartData(dateSelected: String) {
        getChartData("Pv1", dateSelected, object : RequestCallBack {
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread {
                    binding.loadingView.setMsgStr("")
                    binding.loadingView.hide()
                }
            }

            override fun onSuccess(call: Call, response: Response, result: String) {
                Log.e(tag, result)
                val entity = GsonUtils.toBean(
                    JsonEnergyUsageChartUdpModel.JsonEnergyUsageChartUdpItemModel::class.java,
                    result
                )
                if (entity.data == "Pv1") {
                    templeChartModel.setPv1ChartModel(entity)
                    getPv2ChartData(dateSelected)
                }
            }
        })
    }

    /**
     * Seventh link. Only a "Pv2" reply continues to SOC. A reply naming Pv1 or SOC is stored in
     * its own slot, but the chain ends there without a redraw.
     */
    private fun getPv2ChartData(dateSelected: String) {
        getChartData("Pv2", dateSelected, object : RequestCallBack {
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread {
                    binding.loadingView.setMsgStr("")
                    binding.loadingView.hide()
                }
            }

            override fun onSuccess(call: Call, response: Response, result: String) {
                Log.e(tag, result)
                val entity = GsonUtils.toBean(
                    JsonEnergyUsageChartUdpModel.JsonEnergyUsageChartUdpItemModel::class.java,
                    result
                )
                if (entity.data == "Pv1") {
                    templeChartModel.setPv1ChartModel(entity)
                }
                if (entity.data == "Pv2") {
                    templeChartModel.setPv2ChartModel(entity)
                    getSocChartData(dateSelected)
                }
                if (entity.data == "SOC") {
                    templeChartModel.setSocChartModel(entity)
                }
            }
        })
    }

    /**
     * Last link; only a matching "SOC" reply triggers updateChartUI.
     */
    private fun getSocChartData(dateSelected: String) {
        getChartData("SOC", dateSelected, object : RequestCallBack {
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread {
                    binding.loadingView.setMsgStr("")
                    binding.loadingView.hide()
                }
            }

            override fun onSuccess(call: Call, response: Response, result: String) {
                Log.e(tag, result)
                val entity = GsonUtils.toBean(
                    JsonEnergyUsageChartUdpModel.JsonEnergyUsageChartUdpItemModel::class.java,
                    result
                )
                if (entity.data == "SOC") {
                    templeChartModel.setSocChartModel(entity)
                    updateChartUI()
                }
            }
        })
    }

    /**
     * Builds the request map. Data names the series, and Time is the current epoch second. Month,
     * Year and Total return at once with a lowercase "type" key. Day and Query fall through to the
     * timeIndex check, which adds a capitalised "Type" key. Any other value returns only Data and
     * Time. LinkedHashMap keeps the keys in insertion order.
     */
    private fun formateChartParams(type: String, dateSelected: String): Map<String, Any> {
        val params: MutableMap<String, Any> = LinkedHashMap<String, Any>()
        params["Data"] = type
        // Seconds, not milliseconds.
        params["Time"] = System.currentTimeMillis() / 1000
        when (dateSelected) {
            "Day" -> {
            }

            "Month" -> {
                params["type"] = "MonthGen"
                params["QueryTime"] = currentDate
                return params
            }

            "Year" -> {
                params["type"] = "YearGen"
                params["QueryTime"] = currentDate
                return params
            }

            "Query" -> {
            }

            "Total" -> {
                params["type"] = "TotalGen"
                // Total sends this fixed QueryTime; currentDate is not used.
                params["QueryTime"] = 2099
                return params
            }

            else -> {
                return params
            }
        }
        // Example: Query with timeIndex 2 gives Type=Query and QueryTime=currentDate. Day with the
        // default timeIndex 1 gives Type=Yesterday with no QueryTime, and timeIndex 0 gives
        // Type=Day.
        val index = timeIndex
        if (index == 0) {
            params["Type"] = "Day"
        } else if (index == 1) {
            params["Type"] = "Yesterday"
        } else {
            params["Type"] = "Query"
            params["QueryTime"] = currentDate
        }
        return params
    }

    /**
     * Returns local midnight, in epoch milliseconds, of the day that contains time, using the
     * device's fixed offset and the default locale. Example: with an offset of +8, a time at 15:30
     * local maps back to 00:00 local of that same day.
     */
    private fun getZeroTime(time: Long): Long {

        val sdf = SimpleDateFormat("yyyy-MM-dd")
        sdf.timeZone = TimeZone.getTimeZone("GMT" + (if (CommonInsUtil.getCurrDevTimezone() >= 0) "+" + CommonInsUtil.getCurrDevTimezone() else CommonInsUtil.getCurrDevTimezone().toString()) + ":00")
        val date = sdf.format(Date(time))
        val nd = "$date 00:00:00"
        sdf.applyPattern("yyyy-MM-dd HH:mm:ss")
        return sdf.parse(nd)!!.time
    }


}
