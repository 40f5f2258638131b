/*
 * Shows a full-screen energy history chart for the current group over a period picked by the user.
 * onCreate builds the views and then runs initView and initData in that order. initView wires the
 * series toggles and the date picker and reads the starting period from the intent. initData
 * clears the cached series and requests new ones using createReportData; the callback stores each
 * series and calls updataChartUI. updataChartUI draws a line chart when timeIndex is 0 to 2 and a
 * grouped bar chart when it is 3 or more, including only the series whose flags in dwData and
 * pvData are on. onClick flips those flags and redraws from the cached lists without a new
 * request.
 */
package com.dortevia.application.ui.group

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.activity.enableEdgeToEdge
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.Chart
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
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.dortevia.application.BaseActivity
import com.dortevia.application.NZApplication
import com.dortevia.application.customviews.EnergyUsageMarkerView
import com.dortevia.application.data.JsonBase
import com.dortevia.application.network.FunctionApi
import com.dortevia.application.network.HttpControl
import com.dortevia.application.network.RequestCallBack
import com.dortevia.application.utils.ChartsUtil
import com.dortevia.application.utils.CommonInsUtil
import com.dortevia.application.utils.DensityUtil
import com.dortevia.application.utils.GsonUtils
import com.dortevia.application.utils.UIHelp
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivityGroupFullScreenChartsBinding

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

import okhttp3.Call
import okhttp3.Response

class GroupFullScreenChartsActivity : BaseActivity() ,View.OnClickListener{

    /**
     * initLinechart and initBarChartView both reassign these axis fields. They therefore point at
     * whichever chart was set up last, and updataChartUI calls the matching init before it touches
     * them.
     */
    private lateinit var leftYAxis: YAxis
    private lateinit var rightsYAxis: YAxis
    /**
     * Index into timeStr: 0 is Yesterday, 1 is Today, 2 is a single picked day, 3 is month, 4 is
     * year and 5 is total. Values below 3 are requested as 15-minute day data and drawn as lines;
     * values of 3 and above are drawn as bars.
     */
    private var timeIndex = 1
    /**
     * Start of the selected period in epoch milliseconds, normally local midnight.
     * createReportData sends it as seconds.
     */
    private var currentDate = 0L
    private lateinit var xAxis: XAxis
    private var currenExact: String = ""
    /**
     * The SoC and PV series are optional. initData sets them to null, and they are drawn only when
     * the response contains them.
     */
    private var socList: List<Long>? = ArrayList()
    private var pv1List: List<Long>? = ArrayList()
    private var pv2List: List<Long>? = ArrayList()
    private var isTimeZoneOK = false

    /**
     * X-axis labels, one per data index. This list is replaced only when a response carries
     * "dateList", so otherwise the previous labels stay.
     */
    private var dateList: List<String>? = ArrayList<String>()
    /**
     * Running left-axis (energy) and right-axis (SOC) extremes, filled by addLine. It is reset to
     * zeros before each redraw, so zero always lies inside both axis ranges.
     */
    private var extremumY = ChartsUtil.MaxMinTuple(0, 0, 0, 0)
    private val K_Chart_AnimationDuration: Int = 500
    /**
     * The five main series hold one value per time slot. updataChartUI draws nothing until all
     * five are non-null.
     */
    private var solarList: List<Long>? = null
    private var batList: List<Long>? = null
    private var gridList: List<Long>? = null
    private var loadList: List<Long>? = null
    private var genList: List<Long>? = null
    /**
     * Reverse-direction series, used only by the bar chart. Each one is drawn right after its
     * matching source series and in the same colour.
     */
    private var toLoadList: List<Long>? = null
    private var toGridList: List<Long>? = null

    private var toBatteryList: List<Long>? = null
    private var toGenList: List<Long>? = null
    /**
     * dwNormal, dwSelect, dwData and imBt share one index order: 0 load, 1 solar, 2 grid, 3
     * battery, 4 generator, 5 SOC. onClick depends on that order to pick the icon for a toggled
     * flag.
     */
    private val dwNormal = arrayListOf<Int>(R.mipmap.eu_home_normal, R.mipmap.eu_solar_normal, R.mipmap.eu_grid_normal, R.mipmap.eu_battery_normal, R.mipmap.eu_gen_normal,R.mipmap.eu_soc_normal)
    private val dwSelect = arrayListOf<Int>(R.mipmap.eu_home_selected,R.mipmap.eu_solar_selected,R.mipmap.eu_grid_selected,R.mipmap.eu_battery_selected,R.mipmap.eu_gen_selected,R.mipmap.eu_soc_selected)
    private val dwData = booleanArrayOf(true,true,true,true,true,true)
    /**
     * Visibility flags for the PV1 and PV2 lines, flipped by tapping tvPv1 and tvPv2.
     */
    private val pvData = booleanArrayOf(true,true)
    /**
     * Only entries 3 to 5 are sent as the request "type". Periods with timeIndex below 3 are
     * always requested as "day".
     */
    private val timeStr = arrayListOf<String>("Yesterday","Today","Week","month","year","total")
    private lateinit var binding:ActivityGroupFullScreenChartsBinding
    /**
     * The insets listener pads the root so the charts stay clear of the system bars. initView must
     * run before initData because initView loads timeIndex and currentDate from the intent, and
     * the request is built from them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityGroupFullScreenChartsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        initView()
        initData()
    }
    /**
     * Lazy because binding is assigned only in onCreate. The order of the views must match the
     * dwData indices.
     */
    private val imBt = lazy { arrayListOf<ImageView>(binding.imLoad,binding.imSolar,binding.imGrid,binding.imBat,binding.imGem,binding.imSoc) }
    fun initView(){
        for(bt in imBt.value){
            bt.setOnClickListener(this)
        }
        binding.tvPv1.setOnClickListener(this)
        binding.tvPv2.setOnClickListener(this)
        // setCompoundDrawables uses the drawable's existing bounds, so bounds of 40 by 2 pixels
        // are set before attaching it. Without bounds the drawable would not appear.
        val pv1Drawable = if(pvData[0]) ResourcesCompat.getDrawable(resources,R.drawable.icon_chart_pv_line,null)?.apply { setBounds(0,0,40,2)} else ResourcesCompat.getDrawable(resources,R.drawable.icon_chart_pv_line_gray,null)?.apply { setBounds(0,0,40,2)}
        binding.tvPv1.setCompoundDrawables(pv1Drawable,null,null,null)

        val pv2Drawable = if(pvData[1]) ResourcesCompat.getDrawable(resources,R.drawable.icon_chart_pv_line,null)?.apply { setBounds(0,0,40,2)} else ResourcesCompat.getDrawable(resources,R.drawable.icon_chart_pv_line_gray,null)?.apply { setBounds(0,0,40,2)}
        binding.tvPv2.setCompoundDrawables(pv2Drawable,null,null,null)


        binding.tvDate.setOnClickListener {
            binding.dateChoose.show()
        }

        // The picker's type decides timeIndex and currentDate. Every recognised branch ends with
        // initData, which starts a new request. Any other type updates only the label text.
        binding.dateChoose.setSureListener { lable, type,exact ->
            binding.tvDate.text = lable
            currenExact = exact
            if("Year" == type){
                timeIndex = 4
                // The shared formatter is reset to the full pattern before each parse because
                // other code leaves it with a different pattern. A label such as "yyyy" becomes
                // January 1 at 00:00:00 local time.
                dateFormat.value.applyPattern("yyyy-MM-dd HH:mm:ss")
                val date = dateFormat.value.parse(lable + "-" + "01-" + "01 00:00:00")
                currentDate = date.time

                initData()
            }else if("Month" == type){
                timeIndex = 3
                dateFormat.value.applyPattern("yyyy-MM-dd HH:mm:ss")
                // A "yyyy-MM" label gets "-01 00:00:00" appended, giving local midnight on the
                // first day of that month.
                val date = dateFormat.value.parse("$lable-01 00:00:00")
                currentDate = date.time
                initData()
            }else if("Query" == type){
                if(lable == "Yesterday"){
                    dateFormat.value.applyPattern("yyyy-MM-dd")
                    var currentStr = dateFormat.value.format(Date())
                    currentStr += " 00:00:00"
                    dateFormat.value.applyPattern("yyyy-MM-dd HH:mm:ss")
                    currentDate = dateFormat.value.parse(currentStr).time
                    timeIndex = 0
                    // Yesterday is today's local midnight minus 86,400,000 ms.
                    currentDate -=24*60*60*1000 ;
                }else if(lable == "Today"){
                    dateFormat.value.applyPattern("yyyy-MM-dd")
                    var currentStr = dateFormat.value.format(Date())
                    currentStr += " 00:00:00"
                    dateFormat.value.applyPattern("yyyy-MM-dd HH:mm:ss")
                    currentDate = dateFormat.value.parse(currentStr).time
                    timeIndex = 1
                }else{
                    timeIndex = 2
                    dateFormat.value.applyPattern("yyyy-MM-dd HH:mm:ss")
                    currentDate = dateFormat.value.parse("$lable 00:00:00").time
                }
                initData()
            }else if("Total" == type){
                // Total starts at a fixed date and is sent with type "total".
                timeIndex = 5
                dateFormat.value.applyPattern("yyyy-MM-dd HH:mm:ss")
                currentDate = dateFormat.value.parse("2014-01-01 00:00:00").time
                initData()
            }


        }

        // The line chart is set up first, so it is the default view until data arrives.
        initLinechart()

        // Formatting with the date-only pattern and parsing back with the full pattern cuts the
        // current time to local midnight. For example, 14:37 becomes 00:00 of the same day.
        dateFormat.value.applyPattern("yyyy-MM-dd")
        var currentStr = dateFormat.value.format(Date())
        currentStr += " 00:00:00"
        dateFormat.value.applyPattern("yyyy-MM-dd HH:mm:ss")
        val today = dateFormat.value.parse(currentStr).time
        // Intent extras override the defaults. A missing "currentDate" falls back to today's
        // midnight, and a missing "timeIndex" falls back to 1 (Today).
        currentDate = intent.getLongExtra("currentDate",today)
        timeIndex = intent.getIntExtra("timeIndex",1)
        var date = intent.getStringExtra("timeLabelTitle")
        // A null or empty title falls back to "Today", which matches the fallback timeIndex.
        binding.tvDate.text = if (date.isNullOrEmpty()) "Today" else date
    }

    /**
     * Configures lcChart and points the three axis fields at it. updataChartUI calls it before
     * every line redraw, which also restores the line-chart axis formatters.
     */
    private fun initLinechart() {
        binding.lcChart.setDrawGridBackground(false)
        binding.lcChart.setBackgroundColor(Color.parseColor("#181818"))
        binding.lcChart.setDrawBorders(false)
        binding.lcChart.setDoubleTapToZoomEnabled(false)
        binding.lcChart.extraBottomOffset = 5f
        xAxis = binding.lcChart.xAxis
        leftYAxis = binding.lcChart.axisLeft
        rightsYAxis = binding.lcChart.axisRight
        leftYAxis.setDrawGridLines(false)
        leftYAxis.enableAxisLineDashedLine(10f, 10f, 0f)
        leftYAxis.setTextColor(
            ResourcesCompat.getColor(
                binding.lcChart.resources,
                R.color.charTtitleColor,
                null
            )
        )
        leftYAxis.setDrawZeroLine(true)
        leftYAxis.zeroLineColor = ResourcesCompat.getColor(
            binding.lcChart.resources,
            R.color.charTtitleColor,
            null
        )
        leftYAxis.zeroLineWidth = 1f
        leftYAxis.setAxisLineWidth(1f)
        leftYAxis.setAxisLineColor(Color.GRAY)
        // Values beyond ±1 are rounded to whole numbers, for example 2.6 becomes "3". Values
        // between -1 and 1 keep one decimal, for example 0.46 becomes "0.5" and exactly 1 shows as
        // "1.0".
        leftYAxis.valueFormatter = IAxisValueFormatter { value, axis ->
            if(value > 1  ||  value < -1){
                return@IAxisValueFormatter  Math.round(value).toInt().toString()
            }else{
                return@IAxisValueFormatter  String.format("%.1f", value)
            }
        }

        rightsYAxis.isEnabled = true
        rightsYAxis.setDrawGridLines(false)
        rightsYAxis.setDrawZeroLine(false)
        rightsYAxis.zeroLineWidth = 1f
        rightsYAxis.setAxisLineWidth(1f)
        rightsYAxis.setTextColor(
            ResourcesCompat.getColor(
                binding.lcChart.resources,
                R.color.charTtitleColor,
                null
            )
        )
        // The right axis carries only the SOC line, because addLine binds only the "SOC" dataset
        // to it.
        rightsYAxis.valueFormatter = GroupChartsFragment.RightYAxisValueFormatter()
        rightsYAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        rightsYAxis.labelXOffset = 20F
        rightsYAxis.mAxisMinimum = 100F
        rightsYAxis.mAxisMinimum = 0F

        xAxis.setDrawGridLines(false)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.granularity = 1f
        xAxis.setTextColor(
            ResourcesCompat.getColor(
                binding.lcChart.resources,
                R.color.charTtitleColor,
                null
            )
        )
        xAxis.setLabelCount(8, false)
        xAxis.setDrawAxisLine(false)
        // The axis value is truncated to an index into dateList. Values at or past the list's end
        // get an empty label.
        xAxis.valueFormatter = IAxisValueFormatter { value, axis ->
            if (value < dateList!!.size) {
                return@IAxisValueFormatter dateList?.get(value.toInt()) ?: ""
            } else {
                return@IAxisValueFormatter ""
            }
        }
        val legend = binding.lcChart.legend
        legend.form = Legend.LegendForm.LINE
        legend.textSize = DensityUtil.px2dp(this, resources.getDimension(R.dimen.dp_12)).toFloat()
        legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        legend.orientation = Legend.LegendOrientation.HORIZONTAL //水平方向显示在底部
        legend.setDrawInside(false)
        // The built-in legend is hidden; the icon buttons act as the legend and as series toggles.
        legend.isEnabled = false
        //初始化无数据
        binding.lcChart.setNoDataText("No report data")
        // mInfoPaint is a property initialised when the activity is constructed, so it already
        // exists when this runs during onCreate.
        binding.lcChart.setPaint(mInfoPaint, Chart.PAINT_INFO)
        binding.lcChart.setNoDataTextColor(Color.WHITE)
        binding.lcChart.invalidate()
        binding.lcChart.description = null
        binding.lcChart.setMinOffset(20F)
        // Both axes animate for K_Chart_AnimationDuration, which is 500 ms.
        binding.lcChart.animateY(K_Chart_AnimationDuration, Easing.Linear)
        binding.lcChart.animateX(K_Chart_AnimationDuration, Easing.Linear)
    }

    /**
     * Configures bcChart and repoints xAxis, leftYAxis and rightsYAxis at its axes. The right axis
     * is disabled here because bars have no SOC series.
     */
    private fun initBarChartView() {
        binding.bcChart.setBackgroundColor(Color.parseColor("#181818"))
        binding.bcChart.setDrawGridBackground(false)
        binding.bcChart.setDrawBarShadow(false)
        binding.bcChart.setHighlightFullBarEnabled(false)
        //设置坐标轴双击不会被放大和缩小
        binding.bcChart.setDoubleTapToZoomEnabled(false)
        //默认不显示legend,使用自定义的
        binding.bcChart.legend?.isEnabled = false
        binding.bcChart.extraBottomOffset = 5f
        binding.bcChart.setDrawBorders(false)
        xAxis = binding.bcChart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.granularity = 1f
        xAxis.setTextColor(
            ResourcesCompat.getColor(
                binding.bcChart.resources,
                R.color.white,
                null
            )
        )
        xAxis.setDrawLabels(true)
        xAxis.setDrawGridLines(false)
        leftYAxis = binding.bcChart.axisLeft
        rightsYAxis = binding.bcChart.axisRight
        leftYAxis.setTextColor(
            ResourcesCompat.getColor(
                binding.bcChart.resources,
                R.color.charTtitleColor,
                null
            )
        )
        rightsYAxis.setDrawAxisLine(false)
        rightsYAxis.isEnabled = false

        xAxis.setDrawGridLines(false)
        // Bar-chart labels are rotated 20 degrees, and at most about six are shown.
        xAxis.labelRotationAngle = 20f
        xAxis.setLabelCount(6, false)

        rightsYAxis.enableGridDashedLine(10F, 10F, 0F)
        rightsYAxis.setDrawGridLines(false)


        val legend = binding.bcChart.legend
        legend.form = Legend.LegendForm.LINE
        legend.textSize = resources.getDimension(R.dimen.sp_11)
        legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        legend.orientation = Legend.LegendOrientation.HORIZONTAL //水平方向显示在底部
        legend.setDrawInside(false)
        legend.setTextColor(
            ResourcesCompat.getColor(
                binding.bcChart.resources,
                R.color.charTtitleColor,
                null
            )
        )

        //初始化无数据
        binding.bcChart.setNoDataText("No report data")
        binding.bcChart.setNoDataTextColor(Color.WHITE)
        binding.bcChart.invalidate()
        binding.bcChart.setPaint(mInfoPaint, Chart.PAINT_INFO)
        binding.bcChart.description = null
        binding.bcChart.setMinOffset(20f)

    }

    /**
     * Paint for the no-data text: white, centred and 20 dp high, converted to pixels with the
     * application context.
     */
    private val mInfoPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = DensityUtil.dip_to_px(
            NZApplication.getGlobalContext(),
            20f
        ).toFloat()
    }

    /**
     * One SimpleDateFormat shared by every date calculation. Its pattern is changed in place, so
     * each caller sets the pattern it needs before formatting or parsing. It uses the device's
     * default locale and time zone.
     */
    private val dateFormat = lazy { SimpleDateFormat("yyyy-MM-dd HH:mm:ss") }
    /**
     * Every series is reset to null first. Because updataChartUI draws nothing while any of the
     * five main lists is null, a response without them leaves the charts empty instead of showing
     * the previous period.
     */
    fun initData(){
        batList = null;
        solarList = null;
        gridList = null;
        loadList = null;
        genList = null;
        socList = null;
        pv1List= null;
        pv2List= null;
        toLoadList = null;
        toGridList = null;
        toBatteryList = null;
        toGenList = null;

        // Both charts are cleared and their zoom reset, so nothing from the old period stays
        // visible while the request runs.
        binding.bcChart.clear();
        binding.bcChart.fitScreen();
        binding.lcChart.clear();
        binding.lcChart.fitScreen();
        binding.topNav.titleTextView?.text = CommonInsUtil.getCurrentGroup().name
        HttpControl.get().getGroupDetailHistoryChartPom(createReportData(),object : RequestCallBack {
            override fun onFailure(call: Call?, e: IOException?) {
                // On a network failure only an error tip is shown; both charts stay cleared.
                TipDialog.show(getString(R.string.No_Internet), WaitDialog.TYPE.ERROR)
            }

            override fun onSuccess(call: Call?, response: Response?, result: String) {
                val jsonBase = GsonUtils.toBean(JsonBase::class.java, result)
                val map = GsonUtils.jsonStrToHashMap(result)
                try {
                    // Error codes other than 0 and -1 show the server's "Msg" or a generic error
                    // string and blank both charts. Parsing still goes on below, so any "list" in
                    // the same response is still drawn.
                    if(jsonBase.error != 0 && jsonBase.error != -1){
                        val toast = if(map.containsKey("Msg")){
                            map["Msg"] as String
                        }else{
                            FunctionApi.getErrorString(jsonBase)
                        }
                        // A message that is the text "null" is replaced by a readable fallback.
                        PopTip.show(if(toast == "null") "No Report Data" else toast).showLong()
                        WaitDialog.dismiss()
                        binding.lcChart.visibility = View.VISIBLE
                        binding.lcChart.noDataTextColor = Color.WHITE
                        binding.lcChart.data = null
                        binding.lcChart.invalidate()
                        binding.bcChart.data = null
                        binding.bcChart.invalidate()
                    }
                    if (map.containsKey("list")) {
                        // The expected shape is list.itemList, holding series keyed by name, and
                        // list.dateList, holding the axis labels.
                        val cmd = map["list"] as Map<String, Any>
                        if (cmd.containsKey("itemList")) {
                            val itemList=cmd["itemList"] as Map<String, Any>
                            if(itemList.containsKey("Battery") ){
                                batList =  itemList["Battery"] as List<Long>
                            }
                            if(itemList.containsKey("Generator") ){
                                genList =  itemList["Generator"] as List<Long>
                            }
                            if(itemList.containsKey("Grid") ){
                                gridList = itemList["Grid"] as List<Long>
                            }
                            if(itemList.containsKey("Load") ){
                                loadList = itemList["Load"] as List<Long>
                            }
                            if(itemList.containsKey("PV1") ){
                                pv1List = itemList["PV1"] as List<Long>
                            }
                            if(itemList.containsKey("PV2") ){
                                pv2List = itemList["PV2"] as List<Long>
                            }
                            if(itemList.containsKey("SoC") ){
                                socList = itemList["SoC"] as List<Long>
                            }
                            if(itemList.containsKey("Solar") ){
                                solarList = itemList["Solar"] as List<Long>
                            }


                            // The "From" keys are read after the plain keys, so when both are
                            // present the "From" series replaces the plain one.
                            if(itemList.containsKey("FromBattery") ){
                                batList = itemList["FromBattery"] as List<Long>
                            }
                            if(itemList.containsKey("FromGenerator") ){
                                genList = itemList["FromGenerator"] as List<Long>
                            }
                            if(itemList.containsKey("FromGrid") ){
                                gridList = itemList["FromGrid"] as List<Long>
                            }
                            if(itemList.containsKey("FromLoad") ){
                                loadList = itemList["FromLoad"] as List<Long>
                            }
                            if(itemList.containsKey("FromPV1") ){
                                pv1List = itemList["FromPV1"] as List<Long>
                            }
                            if(itemList.containsKey("FromPV2") ){
                                pv2List = itemList["FromPV2"] as List<Long>
                            }
                            if(itemList.containsKey("FromSolar") ){
                                solarList = itemList["FromSolar"] as List<Long>
                            }


                            if(itemList.containsKey("ToBattery") ){
                                toBatteryList = itemList["ToBattery"] as List<Long>
                            }
                            if(itemList.containsKey("ToGrid") ){
                                toGridList = itemList["ToGrid"] as List<Long>
                            }
                            if(itemList.containsKey("ToLoad") ){
                                toLoadList = itemList["ToLoad"] as List<Long>
                            }
                            if(itemList.containsKey("ToGenerator") ){
                                toGenList = itemList["ToGenerator"] as List<Long>
                            }
                        }
                        if(cmd.containsKey("dateList")){
                            dateList = cmd["dateList"] as List<String>
                        }


                    }
                    // Redraws with whatever was parsed. A failed cast above jumps to the catch,
                    // which skips the redraw and only logs the exception.
                    updataChartUI()
                }catch (e:Exception){
                    e.printStackTrace()
                }

            }
        })

    }

    /**
     * Builds the request body. For example, timeIndex 4 with currentDate 1,700,000,000,000 ms
     * gives type "year" and begin_time 1,700,000,000. Day periods also send an interval of 15.
     */
    private fun createReportData(): HashMap<String, Any> {
        val hashMap = HashMap<String, Any>()

        if(timeIndex < 3){
            hashMap["type"] = "day"
            hashMap["interval"] = 15
            hashMap["begin_time"] = currentDate / 1000
            hashMap["GroupId"] = CommonInsUtil.getCurrentGroup().devSn
        }else{
            hashMap["type"] = timeStr[timeIndex]
            hashMap["begin_time"] = (currentDate / 1000)
            hashMap["GroupId"] = CommonInsUtil.getCurrentGroup().devSn
        }
        return hashMap
    }
    /**
     * Draws from the cached lists only, so it can be called again after a toggle without a new
     * request. Nothing happens until all five main series are present.
     */
    private fun updataChartUI(){
        if(batList == null || solarList == null || gridList == null || loadList == null || genList == null){

        }else{
            // Periods from month upwards use bars. The SOC toggle is hidden because bars carry no
            // SOC series.
            if(timeIndex > 2){
                binding.imSoc.visibility = View.GONE
                initBarChartView()
                binding.bcChart.visibility = View.VISIBLE
                binding.lcChart.visibility = View.GONE

                // list, color and lable are parallel lists. showBarChart pairs them by index, so
                // each add must append to all three.
                var list = ArrayList<List<Long>>()
                var color = ArrayList<Int>()

                var lable = ArrayList<String>()
                extremumY = ChartsUtil.MaxMinTuple(0, 0, 0, 0)
                if(dwData[0]) {
                    list.add(loadList!!);
                    color.add(Color.parseColor("#6b76ff"))
                    lable.add("FromLoad")
                    toLoadList?.let {
                        list.add(it);
                        color.add(Color.parseColor("#6b76ff"))
                        lable.add("ToLoad")
                    }
                }
                if(dwData[1]) {
                    list.add(solarList!!);
                    color.add(Color.parseColor("#fce38a"))
                    lable.add("FromSolar")
                }
                if(dwData[2]) {
                    list.add(gridList!!);
                    color.add(Color.parseColor("#bae5d5"))
                    lable.add("FromGrid")
                    toGridList?.let {
                        list.add(it);
                        color.add(Color.parseColor("#bae5d5"))
                        lable.add("ToGrid")
                    }
                }
                if(dwData[3]){
                    list.add(batList!!);
                    color.add(Color.parseColor("#a6cb12"))
                    lable.add("FromBattery")
                    toBatteryList?.let {
                        list.add(it);
                        color.add(Color.parseColor("#a6cb12"))
                        lable.add("ToBattery")
                    }
                }
                if(dwData[4]){
                    list.add(genList!!);
                    color.add(Color.parseColor("#a5aeff"))
                    lable.add("FromGenerator")
                    toGenList?.let {
                        list.add(it);
                        color.add(Color.parseColor("#a5aeff"))
                        lable.add("ToGenerator")
                    }
                }


                showBarChart(list
                    ,color,lable
                )

                binding.bcChart.invalidate()
            }else{

                // Day-level periods use lines. The chart is re-initialised and emptied so that
                // addLine starts from no datasets.
                binding.imSoc.visibility = View.VISIBLE
                initLinechart()
                binding.lcChart.visibility = View.VISIBLE
                binding.bcChart.visibility = View.GONE
                if (null != binding.lcChart.data) {
                    binding.lcChart.data?.clearValues()
                    binding.lcChart.clear()
                }
                // The right axis is shown only while SOC is toggled on.
                rightsYAxis.isEnabled = dwData[5]
                extremumY = ChartsUtil.MaxMinTuple(0, 0, 0, 0)
                // Datasets are added in this order, and the order of checks fixes their drawing
                // order.
                if(dwData[0]) addLine(loadList!!, Color.parseColor("#6b76ff"), "Load")
                if(dwData[1])    addLine(solarList!!,Color.parseColor("#fce38a"),"Solar" )
                if(dwData[2])    addLine(gridList!!,Color.parseColor("#bae5d5"),"Grid" )
                if(dwData[3])    addLine(batList!!,Color.parseColor("#a6cb12"),"Battery" )
                if(dwData[4])    addLine(genList!!,Color.parseColor("#a5aeff"),"Generator" )
                if(dwData[5])    socList?.let { addLine(it,Color.parseColor("#ff6701"),"SOC" ) }
                if(pvData[0])    pv1List?.let { addLine(it,Color.parseColor("#fce38a"),"PV1" ) }
                if(pvData[1])    pv2List?.let { addLine(it,Color.parseColor("#fce38a"),"PV2" ) }
                // The marker formats the x value with the same formatter as the axis, so its label
                // matches the axis text.
                val mv =
                    EnergyUsageMarkerView(this, xAxis.valueFormatter)
                mv.chartView = binding.lcChart
                binding.lcChart.marker = mv
                // The collected extremes and the SOC flag go to ChartsUtil, and the returned
                // values become the fixed min and max of both Y axes.
                extremumY = ChartsUtil().handleMaxAndMinYWTuple(extremumY, dwData[5])
                leftYAxis.axisMaximum = extremumY.leftMaxY.toFloat()
                leftYAxis.axisMinimum = extremumY.leftMinY.toFloat()

                rightsYAxis.axisMaximum = extremumY.rightMaxY.toFloat()
                rightsYAxis.axisMinimum = extremumY.rightMinY.toFloat()

                binding.lcChart.invalidate()
            }

        }
    }
    /**
     * 添加一条折线
     * @param data
     * @param color
     * @param label
     */
    private fun addLine(data: List<Long>, color: Int, label: String = "") {
        // An empty series adds no dataset. Each point's x is its position in the list. SOC values
        // are divided by 10: a raw 875 is plotted as 87.5, while the right-axis extremes use
        // integer division and record 87.
        if (data.isEmpty()) return
        val entries = ArrayList<Entry>()
        for (it in data) {
            if(label == "SOC"){
                entries.add(Entry(entries.size.toFloat(), it.toFloat() / 10))
            }else{
                entries.add(Entry(entries.size.toFloat(), it.toFloat()))
            }
            if(label == "SOC"){
                extremumY.rightMaxY = Math.max(extremumY.rightMaxY, it / 10)
                extremumY.rightMinY = Math.min(extremumY.rightMinY, it / 10)
            }else{
                extremumY.leftMaxY = Math.max(extremumY.leftMaxY, it)
                extremumY.leftMinY = Math.min(extremumY.leftMinY, it)
            }

        }
        val entities = LineDataSet(entries, label)
        entities.apply {
            setColors(color)
            setFillColor(color)
            setLineWidth(1f)
            setCircleRadius(3f)
            setDrawCircles(false)
            setDrawValues(false)
            setDrawCircleHole(false)
            setValueTextSize(10f)
            setDrawFilled(true)
            setFormLineWidth(1f)
            setFormSize(15f)
            mode = LineDataSet.Mode.LINEAR
            setValueFormatter(IValueFormatter { value, _, _, _ -> value.toString() })
            // Only the SOC dataset uses the right axis; every other label uses the left one.
            if(label == "SOC"){
                axisDependency = YAxis.AxisDependency.RIGHT
            }else{
                axisDependency = YAxis.AxisDependency.LEFT
            }
        }

        // The first dataset creates the LineData, and later ones are appended. Both the data and
        // the chart are notified so that ranges are recomputed after each add.
        if (null == binding.lcChart.data) {
            binding.lcChart.data = LineData(entities)
            binding.lcChart.data?.notifyDataChanged()
            binding.lcChart.notifyDataSetChanged()
        } else {
            binding.lcChart.data?.addDataSet(entities)

            binding.lcChart.data?.notifyDataChanged()
            binding.lcChart.notifyDataSetChanged()
        }
    }

    /**
     * Nothing is drawn when there are no series or the first series is empty. Each bar's x is its
     * slot index j, which lines up with dateList.
     */
    private fun showBarChart(dataList: List<List<Long>>, colors: List<Int>, lable: List<String>) {
        if (dataList.size == 0 || dataList[0].size == 0) return;
        val dataSets: ArrayList<IBarDataSet> = ArrayList()
        for (i in dataList.indices){
            val vals: ArrayList<BarEntry> = ArrayList()
            for(j in dataList[i].indices) {
                vals.add(BarEntry(j.toFloat(), dataList[i][j].toFloat()))
            }
            val set= BarDataSet(vals,  lable[i])
            initBarDataSet(set,colors[i]);
            dataSets.add(set)
        }


        // This replaces the line-chart x formatter. Negative or out-of-range indices get an empty
        // label.
        xAxis.valueFormatter = IAxisValueFormatter { value, axis ->
            val index = value.toInt()
            if (index > -1) {
                if (dateList!!.size > index) dateList!![index] else ""
            } else ""
        }

        // Bar values are Long energy amounts, so the axis value is truncated to Long before
        // formatting.
        leftYAxis.valueFormatter = IAxisValueFormatter { value, axis ->
            UIHelp().parseWh(value.toLong())
        }
        val data = BarData(dataSets)
        // Each bar is 0.7 divided by n wide, and groupBars adds a group space of 0.3 with no space
        // between bars. Each group therefore spans exactly 1.0: with four series, each bar is
        // 0.175 wide and group i covers x from i to i+1.
        data.barWidth = 0.7f/dataList.size
        data.groupBars(0f, 0.3f, 0f)

        binding.bcChart.data = data
        xAxis.axisMinimum = 0f
        // Setting the minimum to 0 and centring the labels puts label i under the middle of group
        // i.
        xAxis.setCenterAxisLabels(true)

        val mv = EnergyUsageMarkerView(this, xAxis.valueFormatter)
        mv.chartView = binding.bcChart
        binding.bcChart.marker = mv
    }

    /**
     * 初始化数据集
     * @param barDataSet
     */
    private fun initBarDataSet(barDataSet: BarDataSet, color: Int) {
        barDataSet.setColor(color)
        barDataSet.setFormLineWidth(1f)
        barDataSet.setFormSize(15f)
        barDataSet.setDrawValues(false)
    }

    /**
     * Flips the flag for the tapped control and redraws from the cached data without a new
     * request. For the PV controls, index stays 0, so the load icon is simply set again from its
     * unchanged flag.
     */
    override fun onClick(v: View?) {
        var index = 0
        when(v?.id){
            R.id.im_load ->{
                dwData[0] = !dwData[0]
                index = 0
            }
            R.id.im_solar ->{
                dwData[1] = !dwData[1]
                index = 1
            }
            R.id.im_grid ->{
                dwData[2] = !dwData[2]
                index = 2
            }
            R.id.im_bat ->{
                dwData[3] = !dwData[3]
                index = 3
            }
            R.id.im_gem ->{
                dwData[4] = !dwData[4]
                index = 4
            }
            R.id.im_soc ->{
                dwData[5] = !dwData[5]
                index = 5
            }
            R.id.tv_pv1 ->{
                pvData[0] = !pvData[0]
                binding.tvPv1.setTextColor(if(pvData[0]) ResourcesCompat.getColor(resources,R.color.white,null) else Color.parseColor("#B1B0AB"))
                val pv1Drawable = if(pvData[0]) ResourcesCompat.getDrawable(resources,R.drawable.icon_chart_pv_line,null)?.apply { setBounds(0,0,40,2)} else ResourcesCompat.getDrawable(resources,R.drawable.icon_chart_pv_line_gray,null)?.apply { setBounds(0,0,40,2)}
                binding.tvPv1.setCompoundDrawables(pv1Drawable,null,null,null)
            }
            R.id.tv_pv2 ->{
                pvData[1] = !pvData[1]
                binding.tvPv2.setTextColor(if(pvData[1]) ResourcesCompat.getColor(resources,R.color.white,null) else Color.parseColor("#B1B0AB"))

                val pv2Drawable = if(pvData[1]) ResourcesCompat.getDrawable(resources,R.drawable.icon_chart_pv_line,null)?.apply { setBounds(0,0,40,2)} else ResourcesCompat.getDrawable(resources,R.drawable.icon_chart_pv_line_gray,null)?.apply { setBounds(0,0,40,2)}
                binding.tvPv2.setCompoundDrawables(pv2Drawable,null,null,null)
            }
        }

        // The icon for the toggled series shows its selected image while its flag is on and its
        // normal image when it is off.
        imBt.value[index].setImageResource((if (dwData[index])  dwSelect else dwNormal)[index])
        updataChartUI()
    }
}
