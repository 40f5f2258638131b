/*
 * Draws time series on an MPAndroidChart LineChart. Each sample is placed at an x index counted in
 * fixed time steps from midnight of its day in the device time zone. The constructor styles the
 * chart once. showLineChart then resets the shared extremes, installs an HH:mm axis formatter and
 * adds a zero-valued base series built from the input timestamps. addLine appends real series on
 * top and sends the "SOC" label to the right axis. Every series goes through
 * parseDataListToChartData, which pads gaps and widens extremumY, so updataMaxMinLeftAxis should
 * run after all lines are added.
 */
package com.dortevia.application.adapter

import android.content.Context
import android.graphics.Color
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IValueFormatter
import com.dortevia.application.customviews.EnergyUsageMarkerView
import com.dortevia.application.ui.device.EnergyUsageChartActivity
import com.dortevia.application.utils.ChartsUtil
import com.dortevia.application.utils.CommonInsUtil
import com.dortevia.icannetzero.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class LineChartManager(context: Context, lc_chart: LineChart) {

    private lateinit var mContext: Context
    private lateinit var lc_chart: LineChart
    private lateinit var xAxis: XAxis
    private lateinit var leftYAxis: YAxis
    private lateinit var rightsYAxis: YAxis
    /**
     * Running y extremes shared by parseDataListToChartData, which widens them, and
     * updataMaxMinLeftAxis, which applies them. They are reset to zero only in showLineChart, so
     * they build up across every addLine call that follows.
     */
    private var extremumY = ChartsUtil.MaxMinTuple(0, 0, 0, 0)
    //时间格式
    private val dateFormat: SimpleDateFormat by lazy {
        // Its zone is set to the device zone from CommonInsUtil on each use, matching getZeroTime.
        SimpleDateFormat("HH:mm")

    }

    init {
        mContext = context
        this.lc_chart = lc_chart

        // 设置背景
        lc_chart.setDrawGridBackground(false)//背景表格线
        lc_chart.setBackgroundColor(Color.parseColor("#181818"))//背景色
        lc_chart.setDrawBorders(true)//边框
        // Double-tap zoom is turned off, so only the other gestures can change the zoom.
        lc_chart.isDoubleTapToZoomEnabled = false

        //以下设置XY轴
        this.xAxis = lc_chart.xAxis
        this.leftYAxis = lc_chart.axisLeft
        this.rightsYAxis = lc_chart.axisRight

        //设置左侧Y轴的参数
        this.leftYAxis.apply {
            setDrawGridLines(false) //表格线
            enableAxisLineDashedLine(10f, 10f, 0f)//虚线
            textColor = lc_chart.resources.getColor(R.color.charTtitleColor)

        }

        //设置右侧Y轴的参数
        this.rightsYAxis.apply {
            textColor = lc_chart.resources.getColor(R.color.charTtitleColor)
        }

        //设置X轴的参数
        xAxis.apply {
            setDrawGridLines(false)
            position = XAxis.XAxisPosition.BOTTOM//设置X轴的位置，默认在上方
            granularity = 1f//设置间隔
            textColor = lc_chart.resources.getColor(R.color.charTtitleColor)
        }

        //设置图例的参数
        val legend = lc_chart.legend.apply {
            form = Legend.LegendForm.LINE//设置图例的形状
            textSize = 12f//字号
            verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
            horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
            orientation = Legend.LegendOrientation.HORIZONTAL//图例横向显示
            setDrawInside(false)//图例不绘制在图表内部
            // The legend is styled above but stays hidden, because it is disabled here.
            isEnabled = false
        }

        //设置图表的参数
        lc_chart.apply {
            // A single space makes an empty chart show nothing instead of the library's default
            // no-data message.
            setNoDataText(" ")
            animateY(500, Easing.Linear)
            animateX(500, Easing.Linear)
            setExtraBottomOffset(5f)
        }
    }

    /**
     * Each inner list must hold at least a timestamp in milliseconds at [0] and a value at [1].
     * Call this before addLine, because addLine casts the chart data that this method sets.
     */
    fun showLineChart(
        data: List<List<Long>>,
        color: Int,
        timeMutiple: Long,
        timeIndex: Int,
        context: Context
    ) {

        if (data.size == 0 ) {
            return
        }

        // Resetting to zero means every later axis range includes 0, since padding and zero
        // entries never widen it.
        extremumY = ChartsUtil.MaxMinTuple(0, 0, 0, 0)

        xAxis.setLabelCount(8, false)
        xAxis.setDrawAxisLine(false)
        // Example: with timeMutiple 900000, index 4 maps to midnight + 3,600,000 ms and is shown
        // as "01:00".
        val utcZeroTimeMills = getZeroTime(data[0][0])
        // 设置X轴的名称
        xAxis.valueFormatter =
            IAxisValueFormatter { value: Float, _: AxisBase? -> timeStampStringToTimeString(utcZeroTimeMills + value.toInt() * timeMutiple) }
        //设置左侧Y轴的参数
        leftYAxis.apply {
            setDrawZeroLine(true)
            zeroLineColor = lc_chart.resources.getColor(R.color.charTtitleColor)
            zeroLineWidth = 1f
            axisLineWidth = 1f
            axisLineColor = Color.GRAY
            // Labels with magnitude above 1 are rounded to whole numbers, for example 2.6 becomes
            // "3". Smaller labels keep one decimal, for example 0.42 becomes "0.4".
            valueFormatter = IAxisValueFormatter { value, axis ->
                if (value > 1f || value < -1f) {
                    Math.round(value).toString()
                } else {
                    String.format("%.1f", value)
                }
            }
        }

        //设置右侧Y轴的参数
        rightsYAxis.apply {
            isEnabled = true
            setDrawZeroLine(false)
            zeroLineWidth = 1f
            axisLineWidth = 1f
            textColor = lc_chart.resources.getColor(R.color.charTtitleColor)
            valueFormatter = EnergyUsageChartActivity.RightYAxisValueFormatter()
        }

        // 规定数据个数,生成一个全0的数据表，作为填充空缺数据用的
        val entiesData: ArrayList<ArrayList<Long>> = arrayListOf()
        for (item in data) {
            // The base series keeps the input timestamps but sets every value to 0. It fixes the
            // x-axis length and padding, so the lines added later line up with it, and it leaves
            // extremumY unchanged.
            entiesData.add(arrayListOf(item[0], 0L))
        }
        val chartData = parseDataListToChartData(entiesData, timeMutiple, timeIndex)
        val dataSet1 = LineDataSet(chartData, "")
        this.initLineDataSet(dataSet1, color)

        dataSet1.valueFormatter = IValueFormatter { value, _, _, _ ->
            value.toString()
        }

        lc_chart.data = LineData(dataSet1)

        //标记点
        val mv = EnergyUsageMarkerView(context, xAxis.valueFormatter)

        // 设置MarkerView
        mv.chartView = lc_chart

        lc_chart.marker = mv

    }

    /**
     * Labels other than "SOC" are plotted on the left axis at their raw value.
     */
    fun addLine(
        data: List<List<Long>>,
        color: Int,
        timeMutiple: Long,
        timeIndex: Int,
        lable: String = ""
    ) {
        if (data.size == 0) {
            return
        }
        val eniteesData = parseDataListToChartData(data, timeMutiple, timeIndex, lable)
        val dataSetn = LineDataSet(eniteesData, lable)
        initLineDataSet(dataSetn, color)
        dataSetn.valueFormatter = IValueFormatter { value, _, _, _ ->
            value.toString()
        }
        // The label must be exactly "SOC" to match the divide-by-10 branch in
        // parseDataListToChartData.
        if (lable == "SOC") {
            dataSetn.axisDependency = YAxis.AxisDependency.RIGHT
        } else {
            dataSetn.axisDependency = YAxis.AxisDependency.LEFT
        }
        (lc_chart.data as LineData).addDataSet(dataSetn)
        (lc_chart.data as LineData).notifyDataChanged()
        // The LineData is notified first and then the chart, so the chart recomputes its bounds
        // with the new set.
        lc_chart.notifyDataSetChanged()
    }

    /**
     * Despite its name, this method sets the ranges of both axes from what ChartsUtil returns for
     * the accumulated extremes.
     */
    fun updataMaxMinLeftAxis(isRightYShow: Boolean) {
        extremumY = ChartsUtil().handleMaxAndMinYWTuple(extremumY, isRightYShow)
        leftYAxis.axisMaximum = extremumY.leftMaxY.toFloat()
        leftYAxis.axisMinimum = extremumY.leftMinY.toFloat()
        rightsYAxis.axisMaximum = extremumY.rightMaxY.toFloat()
        rightsYAxis.axisMinimum = extremumY.rightMinY.toFloat()
    }

    private fun parseDataListToChartData(
        data: List<List<Long>>,
        timeMutiple: Long,
        timeIndex: Int,
        lable: String = ""
    ): ArrayList<Entry> {
        val eniteesData = arrayListOf<Entry>()
        if (data.size == 0) {
            return eniteesData
        }

        // Leading zeros fill the time from midnight to the first sample. Example: a first sample
        // at 00:30 with timeMutiple 900000 gives 1,800,000 / 900,000 = 2 zero entries at x 0 and
        // 1, so the sample lands at x 2. The integer division drops any partial step.
        val startMills = data[0][0]
        val firstZeroTime = getZeroTime(data[0][0])
        // 判断数据是否有时间差
        if (startMills > firstZeroTime) {
            for (i in 0 until (startMills - firstZeroTime) / timeMutiple) {
                eniteesData.add(Entry(eniteesData.size.toFloat(), 0f))
            }
        }

        for (i in data.indices) {
            // 填充数据的时候，判断当前数据的time跟前一个数据的time - timeMutiple得到的差值跟倍数对比，如果相等，表示间隔是正常的，不需要填充数据，如果不相等，说明存在一定差值的时间数据没有，需要根据差值，填充对应数量数据
            if (i > 0) {
                // Repeated timestamps keep only the first sample. Later samples with the same time
                // are skipped entirely.
                if (data[i][0] == data[i-1][0]) {
                    continue
                }
                // A gap is filled with copies of the later sample's value. Example: 01:00 followed
                // by 01:45 at 900000 gives a ratio of 3, so n runs over 1 and 2, which adds two
                // copies before the sample itself. A gap shorter than one step adds no fill.
                if (data[i][0] - data[i - 1][0] > timeMutiple) {
                    for (n in 1 until (data[i][0] - data[i - 1][0]) / timeMutiple) {
                        if(lable=="SOC") {
                            eniteesData.add(Entry(eniteesData.size.toFloat(), data[i][1].toFloat()/10 ))
                        }else{
                            eniteesData.add(Entry(eniteesData.size.toFloat(), data[i][1].toFloat() ))
                        }
                    }
                }

            }
            // SOC values are divided by 10 and only widen the right extremes. All other series
            // widen the left extremes. The toLong call truncates toward zero, for example 4.7 is
            // stored as 4.
            if(lable=="SOC") {
                val value = Entry(eniteesData.size.toFloat(), data[i][1].toFloat()/10)
                if(value.y>extremumY.rightMaxY){
                    extremumY.rightMaxY = value.y.toLong()
                }
                if(value.y<extremumY.rightMinY){
                    extremumY.rightMinY = value.y.toLong()
                }
                eniteesData.add(value)
            }else{
                val value = Entry(eniteesData.size.toFloat(), data[i][1].toFloat())
                if(value.y>extremumY.leftMaxY){
                    extremumY.leftMaxY = value.y.toLong()
                }
                if(value.y<extremumY.leftMinY){
                    extremumY.leftMinY = value.y.toLong()
                }
                eniteesData.add(value)
            }
        }

        // 填充完数据还需要根据当前时间选择，判断当天还剩余多少数据，也需要0数据填充
        if (timeIndex < 2) {
            for (i in eniteesData.size until 96) {
                eniteesData.add(Entry(eniteesData.size.toFloat(), 0f))
            }
        }

        return eniteesData
    }

    private fun initLineDataSet(
        lineDataSet: LineDataSet,
        color: Int,
        mode: LineDataSet.Mode = LineDataSet.Mode.LINEAR
    ) {
        // The line is filled with the same color as the stroke. Circles and value text are turned
        // off, so the circle and text sizes set here do not show.
        lineDataSet.apply {
            setColors(color)
            fillColor = color
            lineWidth = 1f//线宽
            circleRadius = 3f//显示的圆形大小
            setDrawCircles(false)//是否显示圆点
            setDrawValues(false)//是否显示数字
            setDrawCircleHole(false)
            valueTextSize = 10f//数字
            // set fill
            setDrawFilled(true)
            formLineWidth = 1f
            formSize = 15f
            this.mode = LineDataSet.Mode.LINEAR
        }
    }

    /**
     * 将时间戳转换成时间格式
     */
    private fun timeStampStringToTimeString(timeStamp: Long): String {
        dateFormat.timeZone = devTimeZone()
        return dateFormat.format(Date(timeStamp))
    }

    private fun devTimeZone(): TimeZone {
        val timeZoneId = CommonInsUtil.getCurrDevTimezone()
        // Whole-hour offsets only. Example: 8 becomes "GMT+8:00" and -5 becomes "GMT-5:00". A
        // negative id already carries its minus sign.
        return TimeZone.getTimeZone(if (timeZoneId >= 0) "GMT+${timeZoneId}:00" else "GMT${timeZoneId}:00")
    }

    /**
     * 获取时间戳所在日期在设备时区下零点的时间戳
     */
    private fun getZeroTime(utcTime: Long): Long {

        val sdf: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val timeZoneId = CommonInsUtil.getCurrDevTimezone()
        var timeZone: String = ""
        if (timeZoneId >= 0) {
            timeZone = "+${timeZoneId}"
        } else {
            timeZone = "${timeZoneId}"
        }
        sdf.timeZone = TimeZone.getTimeZone("GMT${timeZone}:00")
        val zeroTimeStirng = "${sdf.format(Date(utcTime))} 00:00:00"
        sdf.applyPattern("yyyy-MM-dd HH:mm:ss")
        // The date is formatted in the device zone and then parsed again in the same zone with
        // 00:00:00 appended. This gives the epoch milliseconds of that day's midnight in the
        // device zone, not UTC midnight.
        return sdf.parse(zeroTimeStirng).time
    }


}
