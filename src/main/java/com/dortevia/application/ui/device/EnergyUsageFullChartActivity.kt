/*
 * Shows one device's energy report as a line chart of intraday series or as a grouped bar chart of
 * period totals, with data fetched from the device report API. Launch extras set the starting day,
 * the period index, the eight series switches and the picker label. onCreate then styles the
 * toggle buttons, wires their listeners and requests the first report. Each response replaces
 * chartModel and is drawn by updateLineChartWithData or updateBarChartWithData. Toggle clicks
 * redraw from that cached model without fetching again, while the date picker rewrites timeIndex
 * and currentDate before requesting again.
 */
package com.dortevia.application.ui.device

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.github.mikephil.charting.charts.Chart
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
import com.kongzue.dialogx.dialogs.WaitDialog
import com.dortevia.application.BaseActivity
import com.dortevia.application.NZApplication
import com.dortevia.application.customviews.EnergyUsageMarkerView
import com.dortevia.application.data.JsonEnergyUsageChartModel
import com.dortevia.application.network.FunctionApi
import com.dortevia.application.network.HttpRequestUtil
import com.dortevia.application.network.RequestCallBack
import com.dortevia.application.utils.ChartsUtil
import com.dortevia.application.utils.CommonInsUtil
import com.dortevia.application.utils.DensityUtil
import com.dortevia.application.utils.GsonUtils
import com.dortevia.application.utils.UIHelp
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivityEnergyUsageFullChartBinding
import java.io.IOException
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.max
import kotlin.math.min
import okhttp3.Call
import okhttp3.Response

class EnergyUsageFullChartActivity : BaseActivity() {

    private lateinit var binding: ActivityEnergyUsageFullChartBinding

    private val tag = "EnergyUsageChartActivity"

    //各曲线开关：负载、光伏、电网、电池、发电机、SOC、PV1、PV2
    private var energyUsageBtnSiwtchList =
        booleanArrayOf(false, false, false, true, false, true, true, true)
    /**
     * Assigned only in the request's onSuccess callback, so every toggle handler checks
     * isInitialized first and does nothing until a report has arrived.
     */
    private lateinit var chartModel: JsonEnergyUsageChartModel

    /**
     * Drawn by both charts for their "No report data" message: white, centred text whose 20dp size
     * is converted to pixels once, from the application context, when the activity is constructed.
     */
    private val mInfoPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = DensityUtil.dip_to_px(NZApplication.getGlobalContext(), 20f)
    }


    //x轴
    private lateinit var xAxis: XAxis

    //左侧y轴
    private lateinit var leftYAxis: YAxis

    //右侧y轴
    private lateinit var rightsYAxis: YAxis

    //用于处理曲线的最大最小值，图表的自适应高度
    private var extremumY: ChartsUtil.MaxMinTuple = ChartsUtil.MaxMinTuple(0L, 0L, 0L, 0L)

    //记录图表展示时间类型
    //Yesterday:0  Today:1  Custom Date:2  Month:3  Year:4  All:5

    private var timeIndex = 1

    /**
     * One formatter is shared by every date calculation in this class. Each use calls applyPattern
     * right before format or parse, because the previous caller may have left a different pattern
     * in place. Parsing uses the device's default time zone, so "00:00:00" means local midnight.
     */
    private val dateFormat by lazy { SimpleDateFormat() }

    /**
     * Start of the selected period in epoch milliseconds. formateChartParams divides it by 1000 to
     * send seconds as begin_time.
     */
    private var currentDate: Long = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityEnergyUsageFullChartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Finds today's local midnight: format the current date as yyyy-MM-dd, append " 00:00:00",
        // then parse it with the full pattern. The parse cannot fail because the string was
        // produced by the same formatter, which is why the !! on the next lines is relied on.
        dateFormat.applyPattern("yyyy-MM-dd")
        val formatted: String = dateFormat.format(Date()) + " " + "00:00:00"
        dateFormat.applyPattern("yyyy-MM-dd HH:mm:ss")
        val datestart: Date? = dateFormat.parse(formatted)
        currentDate = datestart!!.time
        // Launch extras take priority. Without a "currentDate" extra the screen opens on today's
        // midnight, and without "timeIndex" it opens in the Today mode (1).
        currentDate = intent.getLongExtra("currentDate", currentDate)
        timeIndex = intent.getIntExtra("timeIndex", 1)
        // A passed switch array replaces the defaults entirely. It must hold at least eight
        // entries, because indices 0 to 7 are read throughout and a shorter array throws
        // ArrayIndexOutOfBoundsException on the first read past its end.
        val arr = intent.getBooleanArrayExtra("selectedTitle")
        if (arr != null) {
            energyUsageBtnSiwtchList = arr
        }
        // Only sets the picker button's caption. The period that is actually fetched comes from
        // the currentType and timeIndex extras, not from this text.
        val label = intent.getStringExtra("timeLabelTitle")
        if (label.isNullOrEmpty()) {
            binding.energyUsagePickerBtn.text = "Today"
        } else {
            binding.energyUsagePickerBtn.text = label
        }


        // "Day" makes the response draw as a line chart, and any other value draws bars.
        // updateDefault must run before configView so that configView can still force the
        // generator and PV switches off for the two restricted models.
        val labelType = intent.getStringExtra("currentType") ?: "Day"
        updateDefault()

        configView()
        getChartData("Battery", labelType)
    }

    /**
     * Syncs the toggle images with the switch array. Load, solar, grid and generator only get
     * their selected image when on. SOC only gets its normal image when off. Battery is set in
     * both states, and any image not set here keeps whatever the view already shows.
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

        // The PV1 text colour uses the theme colour when the switch is off and the grey literal
        // when it is on. The click handler below picks the colour from the state the switch is
        // about to take.
        binding.energyUsageChartPv1Btn.setTextColor(
            if (!energyUsageBtnSiwtchList[6]) ResourcesCompat.getColor(
                resources,
                R.color.charTtitleColor,
                null
            ) else Color.parseColor("#B1B0AB")
        );
        // setCompoundDrawables draws a drawable only within its own bounds, so each line icon is
        // given a 22x2 pixel box before it is attached to the left of the text.
        var drawable1 =
            if (energyUsageBtnSiwtchList[6]) ResourcesCompat.getDrawable(
                resources,
                R.drawable.icon_chart_pv_line,
                null
            )
                ?.apply {
                    setBounds(0, 0, 22, 2);
                } else ResourcesCompat.getDrawable(
                resources,
                R.drawable.icon_chart_pv_line_gray,
                null
            )
                ?.apply {
                    setBounds(0, 0, 22, 2);
                }
        binding.energyUsageChartPv1Btn.setCompoundDrawables(drawable1, null, null, null);
        binding.energyUsageChartPv2Btn.setTextColor(
            if (!energyUsageBtnSiwtchList[7]) ResourcesCompat.getColor(
                resources,
                R.color.charTtitleColor,
                null
            ) else Color.parseColor("#B1B0AB")
        );
        drawable1 =
            if (energyUsageBtnSiwtchList[7]) ResourcesCompat.getDrawable(
                resources,
                R.drawable.icon_chart_pv_line,
                null
            )
                ?.apply {
                    setBounds(0, 0, 22, 2);
                } else ResourcesCompat.getDrawable(
                resources,
                R.drawable.icon_chart_pv_line_gray,
                null
            )
                ?.apply {
                    setBounds(0, 0, 22, 2);
                }
        binding.energyUsageChartPv2Btn.setCompoundDrawables(drawable1, null, null, null);
    }

    //    图表相关View的设置和初始化
    private fun configView() {
        // On the two model strings checked here the generator and both PV series are switched off
        // whatever the extras said. INVISIBLE hides the PV buttons but keeps their space in the
        // layout, and the generator click handler refuses to toggle for the same models.
        if (CommonInsUtil.getCurrentDevModel() == ("PBG-NA0") || CommonInsUtil.getCurrentDevModel() == ("PNZ-NA0")) {
            energyUsageBtnSiwtchList[4] = false;

            binding.energyUsageChartGenBtn.setImageResource(R.mipmap.eu_gen_normal)

            energyUsageBtnSiwtchList[6] = false
            energyUsageBtnSiwtchList[7] = false
            binding.energyUsageChartPv1Btn.visibility = View.INVISIBLE
            binding.energyUsageChartPv2Btn.visibility = View.INVISIBLE
        }


        // Registers the back action on the nav bar's back button only when the nav view itself has
        // no click listener.
        if (!binding.topNav.hasOnClickListeners()) {
            binding.topNav.backBtn
                ?.setOnClickListener {
                    finish()
                }
        }

        binding.energyUsageChartLoadBtn.setOnClickListener {
            // Each toggle flips its switch entry, swaps the button image and then rebuilds the
            // whole chart from the cached model. updateLineChartWithData sends Month, Year and
            // Total modes to the bar chart, so one call covers both chart types.
            if (!::chartModel.isInitialized) return@setOnClickListener
            if (energyUsageBtnSiwtchList[0]) {
                binding.energyUsageChartLoadBtn.setImageResource(R.mipmap.eu_home_normal)
                energyUsageBtnSiwtchList[0] = false
                updateLineChartWithData(chartModel)
            } else {
                binding.energyUsageChartLoadBtn.setImageResource(R.mipmap.eu_home_selected)
                energyUsageBtnSiwtchList[0] = true
                updateLineChartWithData(chartModel)
            }
        }

        binding.energyUsageChartSolarBtn.setOnClickListener {
            if (!::chartModel.isInitialized) return@setOnClickListener
            if (energyUsageBtnSiwtchList[1]) {
                binding.energyUsageChartSolarBtn.setImageResource(R.mipmap.eu_solar_normal)
                energyUsageBtnSiwtchList[1] = false
                updateLineChartWithData(chartModel)
            } else {
                binding.energyUsageChartSolarBtn.setImageResource(R.mipmap.eu_solar_selected)
                energyUsageBtnSiwtchList[1] = true
                updateLineChartWithData(chartModel)
            }
        }

        binding.energyUsageChartGridBtn.setOnClickListener {
            if (!::chartModel.isInitialized) return@setOnClickListener
            if (energyUsageBtnSiwtchList[2]) {
                binding.energyUsageChartGridBtn.setImageResource(R.mipmap.eu_grid_normal)
                energyUsageBtnSiwtchList[2] = false
                updateLineChartWithData(chartModel)
            } else {
                binding.energyUsageChartGridBtn.setImageResource(R.mipmap.eu_grid_selected)
                energyUsageBtnSiwtchList[2] = true
                updateLineChartWithData(chartModel)
            }
        }

        binding.energyUsageChartBatteryBtn.setOnClickListener {
            if (!::chartModel.isInitialized) return@setOnClickListener
            if (energyUsageBtnSiwtchList[3]) {
                binding.energyUsageChartBatteryBtn.setImageResource(R.mipmap.eu_battery_normal)
                energyUsageBtnSiwtchList[3] = false
                updateLineChartWithData(chartModel)
            } else {
                binding.energyUsageChartBatteryBtn.setImageResource(R.mipmap.eu_battery_selected)
                energyUsageBtnSiwtchList[3] = true
                updateLineChartWithData(chartModel)
            }
        }

        binding.energyUsageChartGenBtn.setOnClickListener {
            if (!::chartModel.isInitialized) return@setOnClickListener
            // Repeats the model check from configView so that a tap cannot switch the generator
            // series back on for these devices.
            if (CommonInsUtil.getCurrentDevModel() == ("PBG-NA0") || CommonInsUtil.getCurrentDevModel() == ("PNZ-NA0")) {
                return@setOnClickListener;
            }
            if (energyUsageBtnSiwtchList[4]) {
                binding.energyUsageChartGenBtn.setImageResource(R.mipmap.eu_gen_normal)
                energyUsageBtnSiwtchList[4] = false
                updateLineChartWithData(chartModel)
            } else {
                binding.energyUsageChartGenBtn.setImageResource(R.mipmap.eu_gen_selected)
                energyUsageBtnSiwtchList[4] = true
                updateLineChartWithData(chartModel)
            }
        }

        binding.energyUsageChartSocBtn.setOnClickListener {
            if (!::chartModel.isInitialized) return@setOnClickListener
            if (energyUsageBtnSiwtchList[5]) {
                binding.energyUsageChartSocBtn.setImageResource(R.mipmap.eu_soc_normal)
                energyUsageBtnSiwtchList[5] = false
                updateLineChartWithData(chartModel)
            } else {
                binding.energyUsageChartSocBtn.setImageResource(R.mipmap.eu_soc_selected)
                energyUsageBtnSiwtchList[5] = true
                updateLineChartWithData(chartModel)
            }
        }

        binding.energyUsagePickerBtn.setOnClickListener {
            binding.energyUsageDateChoose.show()
        }

        // Called when the picker confirms. type "Query" covers the day modes, where label is
        // "Yesterday", "Today" or a yyyy-MM-dd date. For "Month" the label is yyyy-MM, for "Year"
        // it is yyyy, and "Total" uses a fixed start. Each branch sets timeIndex and currentDate
        // before fetching, because formateChartParams reads currentDate and the drawing path reads
        // timeIndex.
        binding.energyUsageDateChoose.setSureListener { label: String, type: String, _: String ->
            binding.energyUsagePickerBtn.text = label
            if (type == "Query") {
                dateFormat.applyPattern("yyyy-MM-dd")
                val formatted: String = dateFormat.format(Date()) + " 00:00:00"
                dateFormat.applyPattern("yyyy-MM-dd HH:mm:ss")
                val datestart: Date? = dateFormat.parse(formatted)
                val longStart = datestart?.time
                // Any other label is treated as a custom yyyy-MM-dd date. A label in another
                // format makes parse throw ParseException, and a null result would fail at the !!.
                if (label != "Yesterday" && label != "Today") {
                    //自定义日期，时间戳单位：ms
                    timeIndex = 2
                    dateFormat.applyPattern("yyyy-MM-dd HH:mm:ss")
                    val date: Date? = dateFormat.parse("$label 00:00:00")
                    currentDate = date!!.time
                }
                if (label == "Yesterday") {
                    timeIndex = 0
                    // Subtracts one day in milliseconds from today's midnight, 24*60*60*1000 =
                    // 86,400,000, so the request's begin_time falls 86,400 seconds earlier.
                    currentDate = longStart!! - 24 * 60 * 60 * 1000
                }
                if (label == "Today") {
                    timeIndex = 1
                    currentDate = longStart!!
                }
                // Every day mode asks for the "Day" layout (15-minute interval) and shows the SOC
                // toggle again. The Month, Year and Total branches below hide it.
                getChartData("Battery", "Day")
                binding.energyUsageChartSocBtn.visibility = View.VISIBLE
            } else if (type == "Month") {
                timeIndex = 3
                dateFormat.applyPattern("yyyy-MM-dd HH:mm:ss")
                // Builds the first day of the picked month at local midnight, for example label
                // "yyyy-MM" becomes "yyyy-MM-01 00:00:00".
                val date: Date? = dateFormat.parse("$label-01 00:00:00")
                currentDate = date!!.time
                getChartData("Battery", type)
                binding.energyUsageChartSocBtn.visibility = View.GONE
            } else if (type == "Year") {
                timeIndex = 4
                dateFormat.applyPattern("yyyy-MM-dd HH:mm:ss")
                // A year label becomes the first of January at local midnight.
                val date: Date? = dateFormat.parse("$label-01-01 00:00:00")
                currentDate = date!!.time
                getChartData("Battery", type)
                binding.energyUsageChartSocBtn.visibility = View.GONE
            } else if (type == "Total") {
                timeIndex = 5
                dateFormat.applyPattern("yyyy-MM-dd HH:mm:ss")
                // All-time mode always starts from this fixed constant, whatever the label says.
                val date: Date? = dateFormat.parse("2014-01-01 00:00:00")
                currentDate = date!!.time
                getChartData("Battery", type)
                binding.energyUsageChartSocBtn.visibility = View.GONE
            }
        }

        binding.energyUsageChartPv1Btn.setOnClickListener { v: View ->
            if (!::chartModel.isInitialized) return@setOnClickListener
            // flag is the state before the tap. The colour and icon are chosen for the new state
            // (!flag), and the array entry is only updated at the end of the handler.
            val flag = energyUsageBtnSiwtchList[6]
            binding.energyUsageChartPv1Btn.setTextColor(
                if (!flag) ResourcesCompat.getColor(
                    resources,
                    R.color.charTtitleColor,
                    null
                ) else Color.parseColor("#B1B0AB")
            );
            val drawable1 =
                if (!flag) ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.icon_chart_pv_line,
                    null
                )
                    ?.apply {
                        setBounds(0, 0, 22, 2);
                    } else ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.icon_chart_pv_line_gray,
                    null
                )
                    ?.apply {
                        setBounds(0, 0, 22, 2);
                    }
            binding.energyUsageChartPv1Btn.setCompoundDrawables(drawable1, null, null, null);
            // Turning PV1 off rebuilds the chart without it. Turning it on appends just this
            // series with addLine instead of redrawing, so the series already shown stay as they
            // are.
            if (flag) {
                energyUsageBtnSiwtchList[6] = false
                updateLineChartWithData(chartModel)
            } else {
                addLine(chartModel.itemList.pv1List, Color.parseColor("#fce38a"), "PV1")
            }
            // Writes the new state after the redraw, so the order of these steps matters for the
            // off case: the entry is cleared before updateLineChartWithData so that the PV1 line
            // is left out. The on case relies on this line to record the series.
            energyUsageBtnSiwtchList[6] = !flag
        }
        binding.energyUsageChartPv2Btn.setOnClickListener { v: View ->
            if (!::chartModel.isInitialized) return@setOnClickListener
            val flag = energyUsageBtnSiwtchList[7]
            binding.energyUsageChartPv2Btn.setTextColor(
                if (!flag) ResourcesCompat.getColor(
                    resources,
                    R.color.charTtitleColor,
                    null
                ) else Color.parseColor("#B1B0AB")
            );
            val drawable1 =
                if (!flag) ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.icon_chart_pv_line,
                    null
                )
                    ?.apply {
                        setBounds(0, 0, 22, 2);
                    } else ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.icon_chart_pv_line_gray,
                    null
                )
                    ?.apply {
                        setBounds(0, 0, 22, 2);
                    }
            binding.energyUsageChartPv2Btn.setCompoundDrawables(drawable1, null, null, null);
            if (flag) {
                energyUsageBtnSiwtchList[7] = false
                updateLineChartWithData(chartModel)
            } else {
                addLine(chartModel.itemList.pv2List, Color.parseColor("#fce38a"), "PV2")
            }
            energyUsageBtnSiwtchList[7] = !flag
        }
    }


    //    获取图表数据
    private fun getChartData(type: String, dateSelected: String?) {
        // Shows a blocking wait dialog, requests the report and always dismisses the dialog in
        // both callbacks. The first argument is always "Battery" in this class. dateSelected
        // chooses both the request parameters and, on success, the chart type.
        WaitDialog.show("Loading...")
        FunctionApi.getDeviceReport(
            formateChartParams(type, dateSelected ?: "day"),
            object : RequestCallBack {
                override fun onFailure(call: Call?, e: IOException?) {
                    WaitDialog.dismiss()
                    print(e.toString())
                    showToastLong(getString(R.string.No_Internet))
                }

                override fun onSuccess(call: Call?, response: Response?, result: String) {
                    WaitDialog.dismiss()
                    // Each successful response replaces the cached model, and every later toggle
                    // redraws from it. A body that does not map to JsonEnergyUsageChartModel fails
                    // inside GsonUtils.
                    chartModel = GsonUtils.toBean(
                        JsonEnergyUsageChartModel::class.java,
                        result
                    )
                    print(result)
                    // Only the exact string "Day" draws lines. "Month", "Year", "Total" or
                    // anything else draws bars, regardless of timeIndex.
                    if (dateSelected == "Day") {
                        updateLineChartWithData(chartModel)
                    } else {
                        updateBarChartWithData(chartModel)
                    }

                }
            }
        )
    }

    /**
     * 初始化折线图表的外观属性
     */
    fun initLineChartView() {

        // Restyles the line chart on every line redraw (dark background, no borders or double-tap
        // zoom, custom no-data text and paint). It also reassigns the xAxis, leftYAxis and
        // rightsYAxis fields, so it must run before any code that reads those lateinit fields.
        binding.energyUsageLineChart.setDrawGridBackground(false)
        binding.energyUsageLineChart.setBackgroundColor(Color.parseColor("#181818"))

        //边框
        binding.energyUsageLineChart.setDrawBorders(false)
        //禁用双击缩放
        binding.energyUsageLineChart.setDoubleTapToZoomEnabled(false)
        //无数据时显示的文字
        binding.energyUsageLineChart.setNoDataText("No report data")
        //不显示描述
        binding.energyUsageLineChart.setDescription(null)

        //设置图表与主体之间的间距，默认15f
        binding.energyUsageLineChart.setMinOffset(20f)

        //自定义无数据时的提示文字吧画笔
        binding.energyUsageLineChart.setPaint(mInfoPaint, Chart.PAINT_INFO)


        // The first call here initialises the three lateinit axis fields that
        // updateLineChartWithData reads later, for example when it enables the right axis and sets
        // the axis bounds.
        xAxis = binding.energyUsageLineChart.xAxis
        leftYAxis = binding.energyUsageLineChart.axisLeft
        rightsYAxis = binding.energyUsageLineChart.axisRight

        // y轴的线条
        leftYAxis.setDrawGridLines(false)
        leftYAxis.enableAxisLineDashedLine(10f, 10f, 0f)
        leftYAxis.textColor = ResourcesCompat.getColor(
            binding.energyUsageLineChart.resources,
            R.color.charTtitleColor,
            null
        )
        leftYAxis.textSize = DensityUtil.px2dp(
            this@EnergyUsageFullChartActivity,
            resources.getDimension(R.dimen.dp_12)
        ).toFloat()
        //零刻线样式
        leftYAxis.zeroLineColor = ResourcesCompat.getColor(
            binding.energyUsageLineChart.resources,
            R.color.charTtitleColor,
            null
        )
        leftYAxis.zeroLineWidth = 1.0f
        leftYAxis.axisLineColor = -0x777778 //Y轴颜色
        leftYAxis.axisLineWidth = 1.0f //Y轴宽度
        leftYAxis.setDrawZeroLine(false) // 是否绘制0所在的网格线
        // Values outside -1..1 are rounded to whole numbers and the rest keep one decimal place:
        // 1.4 becomes "1", 2.6 becomes "3", 1 itself becomes "1.0" and 0.5 becomes "0.5".
        leftYAxis.valueFormatter =
            IAxisValueFormatter { value, axis ->
                if (value > 1 || value < -1) {
                    Math.round(value).toString()
                } else {
                    String.format("%.1f", value)
                }
            }

        // Starts hidden. updateLineChartWithData enables it only when the SOC switch is on, since
        // only the SOC series is attached to the right axis.
        rightsYAxis.isEnabled = false
        rightsYAxis.setDrawGridLines(false)
        rightsYAxis.setDrawZeroLine(false) // 是否绘制0所在的网格线
        rightsYAxis.zeroLineWidth = 1.0f
        rightsYAxis.axisLineWidth = 1.0f
        rightsYAxis.textColor = ResourcesCompat.getColor(
            binding.energyUsageLineChart.resources,
            R.color.charTtitleColor,
            null
        )
        rightsYAxis.textSize = DensityUtil.px2dp(
            this@EnergyUsageFullChartActivity, resources.getDimension(
                R.dimen.dp_12
            )
        ).toFloat()
        // Right-axis labels are whole numbers, so a value of 42.6 is shown as "43".
        rightsYAxis.valueFormatter =
            IAxisValueFormatter { value, axis -> String.format("%.0f", value) }
        rightsYAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        rightsYAxis.labelXOffset = 20f

        // x轴的线条
        xAxis.setDrawGridLines(false)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.granularity = 1f //最小间距设置为1
        xAxis.textColor = ResourcesCompat.getColor(
            binding.energyUsageLineChart.resources,
            R.color.charTtitleColor,
            null
        )
        xAxis.textSize = DensityUtil.px2dp(
            this@EnergyUsageFullChartActivity, resources.getDimension(
                R.dimen.dp_12
            )
        ).toFloat()
        // Asks for about eight x labels without forcing an exact count. The granularity of 1 keeps
        // labels on whole indices, which the dateList lookup below depends on.
        xAxis.setLabelCount(8, false)
        // 是否绘制轴线
        xAxis.setDrawAxisLine(false)
        //自定义坐标轴标签显示
        xAxis.valueFormatter =
            IAxisValueFormatter { value, axis ->
                if (value < chartModel.dateList.size) {
                    // Maps an x index back to its time label in the cached model, and indices at
                    // or beyond the end of the list get an empty label. The formatter reads
                    // chartModel lazily, so it must not be asked to format anything before a
                    // report has loaded.
                    chartModel.dateList[value.toInt()]
                } else {
                    ""
                }
            }

        val l = binding.energyUsageLineChart.legend
        // 线状
        l.form = Legend.LegendForm.LINE
        // 字体
        l.textSize = DensityUtil.px2dp(
            this@EnergyUsageFullChartActivity,
            resources.getDimension(R.dimen.dp_12)
        ).toFloat()
        l.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        l.orientation = Legend.LegendOrientation.HORIZONTAL
        // 是否绘制在图表里面
        l.setDrawInside(true)
        // The legend is configured but then hidden, and the coloured toggle buttons above the
        // chart identify the series instead.
        l.isEnabled = false
    }


    /**
     * 初始化柱状图表的外观属性
     */
    fun initBarChartView() {

        // Restyles the bar chart on every bar redraw. The x and left-axis value formatters are not
        // set here: addBarLine installs them with each data set it adds.
        binding.energyUsageBarChart.setBackgroundColor(Color.parseColor("#181818"))

        //网格背景
        binding.energyUsageBarChart.setDrawGridBackground(false)
        //柱状图阴影
        binding.energyUsageBarChart.setDrawBarShadow(false)
        binding.energyUsageBarChart.setHighlightFullBarEnabled(false)

        //禁用双击缩放
        binding.energyUsageBarChart.setDoubleTapToZoomEnabled(false)

        // This hides the legend, and the legend settings further down in this method only apply if
        // it is enabled again.
        binding.energyUsageBarChart.legend.isEnabled = false


        binding.energyUsageBarChart.setDrawBorders(false)

        val xAxis = binding.energyUsageBarChart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.granularity = 1f //最小间距设置为1
        xAxis.textColor = ResourcesCompat.getColor(
            binding.energyUsageBarChart.resources,
            R.color.charTtitleColor,
            null
        )
        xAxis.textSize = DensityUtil.px2dp(
            this@EnergyUsageFullChartActivity,
            this.resources.getDimension(R.dimen.dp_12)
        ).toFloat()
        xAxis.setDrawLabels(true)
        //是否绘制网格线
        xAxis.setDrawGridLines(false)
        xAxis.gridColor = (-0xff0100)
        // Tilts the x labels by 20 degrees so that longer period labels are less likely to
        // overlap.
        xAxis.labelRotationAngle = 20f
        xAxis.setLabelCount(6, false)

        val yAxis = binding.energyUsageBarChart.axisLeft
        val rightAxis = binding.energyUsageBarChart.axisRight

        yAxis.setDrawZeroLine(true)
        yAxis.setDrawAxisLine(true)
        yAxis.textColor = ResourcesCompat.getColor(
            binding.energyUsageLineChart.resources,
            R.color.charTtitleColor,
            null
        )
        yAxis.textSize = DensityUtil.px2dp(
            this@EnergyUsageFullChartActivity, this.resources.getDimension(
                R.dimen.dp_12
            )
        ).toFloat()

        rightAxis.isEnabled = false

        val l = binding.energyUsageBarChart.legend
        // 线状
        l.form = Legend.LegendForm.LINE
        // 字体
        l.textSize = DensityUtil.px2dp(
            this@EnergyUsageFullChartActivity,
            this.resources.getDimension(R.dimen.dp_12)
        )
            .toFloat()
        l.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        l.orientation = Legend.LegendOrientation.HORIZONTAL
        // 是否绘制在图表里面
        l.setDrawInside(false)
        l.textColor = ResourcesCompat.getColor(
            binding.energyUsageBarChart.resources,
            R.color.charTtitleColor,
            null
        )

        //无数据时显示的文字
        binding.energyUsageBarChart.setNoDataText("No report data")
        //不显示描述
        binding.energyUsageBarChart.setDescription(null)

        //自定义无数据时的提示文字吧画笔
        binding.energyUsageBarChart.setPaint(mInfoPaint, Chart.PAINT_INFO)
    }


    /**
     * 向折线图中添加线条数据
     * @param data
     * @param color
     * @param label
     */
    private fun addLine(data: List<String>, color: Int, label: String = "") {
        // Adds one series to the line chart, using each string's list index as its x value. The
        // strings must parse as floats or NumberFormatException is thrown. An empty list adds
        // nothing. It also widens extremumY, which updateLineChartWithData turns into the axis
        // bounds once all the series have been added.
        if (data.size == 0) return
        val yVals = ArrayList<Entry>()
        for (element in data) {
            yVals.add(Entry(yVals.size.toFloat(), element.toFloat()))
            // SOC updates the right-axis extremes and every other series updates the left-axis
            // extremes. Values are truncated toward zero: starting from the zeroed tuple, ["5.5",
            // "-3.2"] gives a maximum of 5 and a minimum of -3. Because the tuple starts at 0,
            // zero always lies inside the range.
            if (label == "SOC") {
                extremumY.rightMaxY = max(extremumY.rightMaxY, element.toFloat().toLong())
                extremumY.rightMinY = min(extremumY.rightMinY, element.toFloat().toLong())
            } else {
                extremumY.leftMaxY = max(extremumY.leftMaxY, element.toFloat().toLong())
                extremumY.leftMinY = min(extremumY.leftMinY, element.toFloat().toLong())
            }
        }
        //一个LineDataSet就是一条线
        var set1: LineDataSet? = null
        set1 = LineDataSet(yVals, label)
        set1.setColors(color)
        set1.setFillColor(color)
        set1.lineWidth = 1f
        set1.setDrawCircles(false)
        //曲线上点的大小
        set1.circleRadius = 3f
        set1.setDrawFilled(true)
        set1.setDrawValues(false)
        set1.formLineWidth = 1f
        set1.formSize = 15f
        set1.mode = LineDataSet.Mode.LINEAR
        set1.setDrawCircleHole(false)
        set1.valueTextSize = 10f
        //值显示格式
        set1.valueFormatter =
            IValueFormatter { value, entry, dataSetIndex, viewPortHandler ->
                value.toString()
            }
        // Attaching SOC to the right axis gives it its own scale, separate from the other series
        // on the left axis.
        if (label == "SOC") {
            set1.axisDependency = YAxis.AxisDependency.RIGHT
        } else {
            //设置控制哪个轴的数据
            set1.axisDependency = YAxis.AxisDependency.LEFT

        }

        // Appends to the existing LineData when it already has sets, and otherwise creates a new
        // LineData holding just this set. Redraws clear the chart first, so the first series of a
        // redraw always takes the else path.
        if (binding.energyUsageLineChart.data != null &&
            (binding.energyUsageLineChart.data as LineData).dataSetCount > 0
        ) {
            (binding.energyUsageLineChart.data as LineData).addDataSet(set1)
        } else {
            //数据源
            val data: LineData = LineData(set1)
            binding.energyUsageLineChart.setData(data)
        }
        (binding.energyUsageLineChart.data as LineData).notifyDataChanged();
        // The data object recalculates its bounds first, then the chart recalculates its axes from
        // them, and only then does invalidate trigger a repaint. Skipping a step can leave a newly
        // added series drawn outside the current scale.
        binding.energyUsageLineChart.notifyDataSetChanged();
        binding.energyUsageLineChart.invalidate()
    }


    /**
     * Adds one bar series, using each string's list index as its x value, and then recalculates
     * the width and grouping for all the sets on the chart. The strings must parse as floats. An
     * empty list adds nothing and leaves the formatters as they were.
     */
    private fun addBarLine(data: List<String>, color: Int, label: String = "") {
        if (data.isEmpty()) return
        val yVals = ArrayList<BarEntry>()
        for (element in data) {
            yVals.add(BarEntry(yVals.size.toFloat(), element.toFloat()))
        }
        var set1: BarDataSet? = null
        set1 = BarDataSet(yVals, label)
        set1.setColors(color)
        set1.formLineWidth = 0.3f
        set1.formSize = 15f
        set1.setDrawValues(false)
        // The x formatter is replaced on every call. Its bounds check uses the size of the list
        // passed to this call, while the label itself comes from chartModel.dateList at the same
        // index.
        binding.energyUsageBarChart.xAxis.valueFormatter =
            IAxisValueFormatter { value, axis ->
                val valueInt: Int = value.toInt()
                if (valueInt > -1 && data.size > valueInt)
                    chartModel.dateList[valueInt]
                else ""
            }

        // Left-axis values are truncated to Long and handed to UIHelp.parseWh for their label
        // text.
        binding.energyUsageBarChart.axisLeft.valueFormatter =
            IAxisValueFormatter { value, axis ->
                val ui = UIHelp()
                ui.parseWh(value.toLong())
            }

        // The first set creates the BarData and each later set is appended to it. The bar width
        // set in the else branch is overridden by the width calculation just below.
        if (binding.energyUsageBarChart.barData != null &&
            binding.energyUsageBarChart.barData.dataSetCount > 0
        ) {
            binding.energyUsageBarChart.barData.addDataSet(set1)
        } else {
            set1.formLineWidth = 0.3f
            //数据源
            val data: BarData = BarData(set1)
            binding.energyUsageBarChart.setData(data)
            binding.energyUsageBarChart.getBarData().setBarWidth(0.3f)
        }
        // With n sets each bar is 0.7/n wide and the group spacing is 0.3, so a group is 0.3 +
        // n*(0.7/n) = 1.0 wide for any n ≥ 2. For example, two sets give 0.35 each and one group
        // fills exactly one x step. A single set is not grouped and gets a fixed width of 0.2.
        val dataSetIndex = binding.energyUsageBarChart.barData.dataSetCount
        val barSpace = 0.7f / dataSetIndex
        when (dataSetIndex) {
            1 -> binding.energyUsageBarChart.getBarData().setBarWidth(0.2f)
            else -> {
                binding.energyUsageBarChart.getBarData().setBarWidth(barSpace)
                binding.energyUsageBarChart.getBarData().groupBars(0f, 0.3f, 0f)
            }
        }
        // Grouping starts at x = 0, and centring the labels places each date label under the
        // middle of its group instead of at the group's left edge.
        binding.energyUsageBarChart.xAxis.axisMinimum = 0f
        binding.energyUsageBarChart.xAxis.setCenterAxisLabels(true)
    }


    /**
     * 更新折线图
     * @param lineData
     */
    private fun updateLineChartWithData(lineData: JsonEnergyUsageChartModel?) {
        // Does nothing for a null model. timeIndex above 2 (Month, Year, All) sends the redraw to
        // the bar chart, so toggle handlers can call this method in every mode.
        if (lineData == null) {
            return
        }
        if (timeIndex > 2) {
            updateBarChartWithData(lineData)
        } else {
            // Removes the old series before adding new ones. Otherwise addLine would append to the
            // previous LineData and lines from earlier redraws would pile up.
            if (binding.energyUsageLineChart.data != null) {
                (binding.energyUsageLineChart.data as LineData).clearValues()
                binding.energyUsageLineChart.clear()
            }
            // The extremes are zeroed before the series are added again, so the axis range
            // reflects only the series that are currently switched on.
            extremumY = ChartsUtil.MaxMinTuple(0L, 0L, 0L, 0L)
            binding.energyUsageBarChart.visibility = View.GONE
            binding.energyUsageLineChart.visibility = View.VISIBLE

            // The PV buttons come back on the line chart except on the two restricted models,
            // because the bar chart path hides them.
            if (CommonInsUtil.getCurrentDevModel() != ("PBG-NA0") && CommonInsUtil.getCurrentDevModel() != ("PNZ-NA0")) {
                binding.energyUsageChartPv1Btn.visibility = View.VISIBLE
                binding.energyUsageChartPv2Btn.visibility = View.VISIBLE
            } else {
                binding.energyUsageChartPv1Btn.visibility = View.INVISIBLE
                binding.energyUsageChartPv2Btn.visibility = View.INVISIBLE
            }
            // Must run before the rightsYAxis access below, since it assigns the axis fields.
            initLineChartView()
            if (energyUsageBtnSiwtchList[0])
                addLine(lineData.itemList.loadList, Color.parseColor("#6b76ff"), "Load")
            if (energyUsageBtnSiwtchList[1])
                addLine(lineData.itemList.solarList, Color.parseColor("#fce38a"), "Solar")
            if (energyUsageBtnSiwtchList[2])
                addLine(lineData.itemList.gridList, Color.parseColor("#bae5d5"), "Grid")
            if (energyUsageBtnSiwtchList[3])
                addLine(lineData.itemList.batteryList, Color.parseColor("#a6cb12"), "Battery")
            if (energyUsageBtnSiwtchList[4])
                addLine(lineData.itemList.generatorList, Color.parseColor("#a5aeff"), "Generator")
            // The right axis is shown only while SOC is plotted, because SOC is the only series
            // that depends on it.
            rightsYAxis.isEnabled = energyUsageBtnSiwtchList[5];
            if (energyUsageBtnSiwtchList[5])
                addLine(lineData.itemList.socList, Color.parseColor("#ff6701"), "SOC")
            if (energyUsageBtnSiwtchList[6])
                addLine(lineData.itemList.pv1List, Color.parseColor("#fce38a"), "PV1")
            if (energyUsageBtnSiwtchList[7])
                addLine(lineData.itemList.pv2List, Color.parseColor("#fce38a"), "PV2")

            // The raw extremes are passed to ChartsUtil together with the SOC flag, and all four
            // axis bounds are taken from the tuple it returns. The bounds are set after every
            // series has been added.
            extremumY = ChartsUtil().handleMaxAndMinYWTuple(extremumY, energyUsageBtnSiwtchList[5])
            leftYAxis.axisMaximum = extremumY.leftMaxY.toFloat()
            leftYAxis.axisMinimum = extremumY.leftMinY.toFloat()
            rightsYAxis.axisMaximum = extremumY.rightMaxY.toFloat()
            rightsYAxis.axisMinimum = extremumY.rightMinY.toFloat()
            // The marker is rebuilt on every redraw with the current x formatter, so its labels
            // match the axis labels.
            val mv =
                EnergyUsageMarkerView(this@EnergyUsageFullChartActivity, xAxis.valueFormatter)
            mv.setChartView(binding.energyUsageLineChart) // For bounds control
            binding.energyUsageLineChart.marker = mv // Set the marker to the chart

            binding.energyUsageLineChart.invalidate()

        }
    }

    /**
     * 更新柱状图
     */
    private fun updateBarChartWithData(
        barData: JsonEnergyUsageChartModel?
    ) {
        if (barData == null) {
            return
        }
        // Clears the previous bars so that addBarLine starts a new BarData instead of appending to
        // the old sets.
        if (binding.energyUsageBarChart.data != null) {
            (binding.energyUsageBarChart.data as BarData).clearValues()
            binding.energyUsageBarChart.clear()
        }
        extremumY = ChartsUtil.MaxMinTuple(0L, 0L, 0L, 0L)

        // Restyles the chart and swaps visibility. The PV buttons are hidden here because the bar
        // data has no PV series.
        initBarChartView()
        binding.energyUsageBarChart.visibility = View.VISIBLE
        binding.energyUsageLineChart.visibility = View.GONE
        binding.energyUsageChartPv1Btn.visibility = View.INVISIBLE
        binding.energyUsageChartPv2Btn.visibility = View.INVISIBLE
        // Load, grid, battery and generator each add a "From" and a "To" set in the same colour,
        // while solar adds only a "From" set. The order of these calls sets the order of the bars
        // inside each group.
        if (energyUsageBtnSiwtchList[0]) {
            addBarLine(barData.itemList.fromLoad, Color.parseColor("#6b76ff"), "FromLoad")
            addBarLine(barData.itemList.toLoad, Color.parseColor("#6b76ff"), "ToLoad")
        }
        if (energyUsageBtnSiwtchList[1])
            addBarLine(barData.itemList.fromSolar, Color.parseColor("#fce38a"), "FromSolar")
        if (energyUsageBtnSiwtchList[2]) {
            addBarLine(barData.itemList.fromGrid, Color.parseColor("#bae5d5"), "FromGrid")
            addBarLine(barData.itemList.toGrid, Color.parseColor("#bae5d5"), "ToGrid")
        }
        if (energyUsageBtnSiwtchList[3]) {
            addBarLine(barData.itemList.fromBattery, Color.parseColor("#a6cb12"), "FromBattery")
            addBarLine(barData.itemList.toBattery, Color.parseColor("#a6cb12"), "ToBattery")
        }
        if (energyUsageBtnSiwtchList[4]) {
            addBarLine(barData.itemList.fromGenerator, Color.parseColor("#a5aeff"), "FromGenerator")
            addBarLine(barData.itemList.toGenerator, Color.parseColor("#a5aeff"), "ToGenerator")
        }
        // No BarData means nothing was added: either every switch was off or every selected list
        // was empty. The battery switch is then turned on and its image updated, so the chart
        // falls back to battery bars.
        if (binding.energyUsageBarChart.barData == null) {
            energyUsageBtnSiwtchList[3] = true
            binding.energyUsageChartBatteryBtn.setImageResource(R.mipmap.eu_battery_selected)
            addBarLine(barData.itemList.fromBattery, Color.parseColor("#a6cb12"), "FromBattery")
            addBarLine(barData.itemList.toBattery, Color.parseColor("#a6cb12"), "ToBattery")
        }

        val mv =
            EnergyUsageMarkerView(this@EnergyUsageFullChartActivity, binding.energyUsageBarChart.xAxis.valueFormatter)
        mv.setChartView(binding.energyUsageBarChart) // For bounds control
        binding.energyUsageBarChart.marker = mv // Set the marker to the chart
        // If the battery lists are empty too there is still no data, so the chart is only
        // repainted, which shows the no-data text, and the notify calls below, which need barData,
        // are skipped.
        if (binding.energyUsageBarChart.barData == null) {
            binding.energyUsageBarChart.invalidate()
            return
        }
        // As with the line chart, the data bounds and then the chart are recalculated before the
        // repaint so that the axes fit the bars that were just added.
        binding.energyUsageBarChart.barData.notifyDataChanged()
        binding.energyUsageBarChart.notifyDataSetChanged()
        binding.energyUsageBarChart.invalidate()
    }

    //    拼装提交请求的参数
    private fun formateChartParams(type: String, dateSelected: String): HashMap<String, Any> {
        // Builds the request body. "data" is always the passed type. For the four known period
        // names the map also gets a type and begin_time in seconds (currentDate / 1000, e.g.
        // 86,400,000 ms becomes 86,400), and "Day" adds a 15-minute interval. Any other value
        // leaves only "data" in the map.
        val map = hashMapOf<String, Any>()
        map["data"] = type

        when (dateSelected) {
            "Day" -> {
                map["type"] = dateSelected
                map["interval"] = 15
                map["begin_time"] = currentDate / 1000
            }
            "Year" -> {
                map["type"] = "year"
                map["begin_time"] = currentDate / 1000
            }
            "Month" -> {
                map["type"] = "month"
                map["begin_time"] = currentDate / 1000
            }
            "Total" -> {
                map["type"] = "total"
                map["begin_time"] = currentDate / 1000
            }
        }
        return map

    }

    /**
     * After the base class teardown, asks the shared request helper to cancel requests registered
     * under the id 100.
     */
    override fun onDestroy() {
        super.onDestroy()
        HttpRequestUtil.GetObj().cancelRequest(100)
    }


    /**
     * Labels a y axis using as many decimal places as the axis reports in mDecimals, with grouping
     * separators, and shows nothing for negative values.
     */
    class RightYAxisValueFormatter : IAxisValueFormatter {


        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
            // A null axis counts as zero decimals, which leads to the whole-number path at the
            // end.
            val decimalDigits = axis?.mDecimals ?: 0
            if (decimalDigits > 0) {
                //根据图表的y轴值小数点位数变化来确定需要保留的小数点位数
                val stringBuffer: StringBuffer = StringBuffer()
                for (i in 0 until decimalDigits) {
                    if (i == 0) {
                        //获取小数点.开始位置
                        stringBuffer.append(".")
                    }
                    stringBuffer.append("0")
                }
                val format: String = stringBuffer.toString()
                // For two decimals the loop builds ".00", so the pattern becomes
                // "###,###,###,##0.00" and 1234.5 is formatted as "1,234.50".
                val decimalFormat: DecimalFormat = DecimalFormat("###,###,###,##0$format")
                val format1 = decimalFormat.format(value.toDouble())
                return if (value >= 0) {
                    format1
                } else ""
            }


            // With no decimals the value is truncated rather than rounded, so 12.7 becomes "12",
            // and -0.5 gives an empty label.
            return if (value >= 0) {
                value.toInt().toString()
            } else ""
        }
    }
}
