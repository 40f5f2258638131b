/*
 * Wraps a BarChart in fixed styling and fills it with grouped bars. The constructor styles the
 * chart, legend and axes once and keeps the axis objects. showBarChart then turns nested lists
 * into bar data sets, installs x and y label formatters and attaches a marker view. setCenterLable
 * changes a prefix that the x-axis formatter reads each time it is called, not when it is
 * installed, so the prefix can be set before or after showBarChart.
 */
package com.dortevia.application.utils

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import androidx.core.content.res.ResourcesCompat
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.dortevia.application.NZApplication
import com.dortevia.application.customviews.EnergyUsageMarkerView
import com.dortevia.icannetzero.R
import java.text.SimpleDateFormat
import java.util.Date

class UdpBarChartManager(context: Context, barChart: BarChart) {
    private val xAxis: XAxis
    private val leftYAxis: YAxis
    private val rightsYAxis: YAxis
    private val barChart: BarChart
    /**
     * Read by the x-axis formatter lambda at draw time; the value "Total" turns off the prefix and
     * zero padding.
     */
    private var centerLable = ""
    /**
     * Paint for the "No report data" message, passed to the chart as its info paint when
     * showBarChart gets no data.
     */
    private val mInfoPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val mContext : Context

    private val dateFormat by lazy {
        SimpleDateFormat("dd-MMM")
    }
    private val dateFormatMonth by lazy {
        SimpleDateFormat("MMM")
    }
    private val dateFormatYear by lazy {
        SimpleDateFormat("yyyy")
    }

    /**
     * Each dataList[i] is one series and dataList[i][k] is one x position. Index 0 of a point is
     * the number used in the x label, index 1 feeds the "From" set and index 2 feeds the "To" set.
     * color and lable are read by the same i, so they need at least dataList.size entries.
     */
    fun showBarChart(
        context: Context,
        timeMutiple: Long,
        dataList: List<List<List<Long>>>,
        color: List<Int>,
        lable: List<String>
    ) {

        // Only the first series is checked for emptiness; later empty series still produce empty
        // data sets.
        if (dataList.isEmpty() || dataList[0].isEmpty()) {
            if (barChart.data != null) {
                barChart.data.clearValues();
                barChart.clear()
            }
            barChart.description = null
            barChart.setNoDataText("No report data")
            barChart.setMinOffset(20f)

            barChart.setPaint(mInfoPaint, Chart.PAINT_INFO)
            return
        }

        val countCharts = ArrayList<IBarDataSet>()

        // Sets are added per series, first the index-1 set and then the index-2 set, except for
        // "Solar". So three series with one "Solar" give five sets.
        for (i in dataList.indices) {
            val chartTo = ArrayList<BarEntry>()
            for (k in dataList[i].indices) {
                chartTo.add(
                    BarEntry(
                        k.toFloat(),
                        dataList[i][k][1].toFloat()
                    )
                )
            }

            val chart01Data = BarDataSet(chartTo, "From" + lable[i])
            initBarDataSet(chart01Data, color.get(i))
            countCharts.add(chart01Data)


            // Solar only has a "From" series
            if (lable[i] != "Solar") {
                val chartFrom = ArrayList<BarEntry>()
                for (k in dataList[i].indices) {
                    chartFrom.add(
                        BarEntry(
                            k.toFloat(),
                            dataList[i][k][2].toFloat()
                        )
                    )
                }
                val chart2 = BarDataSet(chartFrom, "To" + lable[i])
                initBarDataSet(chart2, color.get(i))
                countCharts.add(chart2)
            }
        }

        // The first series supplies every x label, so all series are expected to line up with it
        // by index k.
        val xdata = dataList[0]
        xAxis.valueFormatter = IAxisValueFormatter { value, axis ->
            val index = value.toInt()
            // With centerLable "Week", a label value of 7 gives "Week-07" and 12 gives "Week-12".
            // With "Total", 12 gives just "12". Out-of-range indices get an empty label.
            if (index > -1 && dataList[0].size > index) {
                if (centerLable == "Total") {
                    return@IAxisValueFormatter xdata[index][0].toString()
                } else if (xdata[index][0] > 9) {
                    return@IAxisValueFormatter "$centerLable-" + xdata[index][0].toString()
                } else {
                    return@IAxisValueFormatter "$centerLable-0" + xdata[index][0].toString()
                }
            }
            return@IAxisValueFormatter ""
        }

        // The axis value is cut to a Long before it is formatted, so fractional parts are dropped.
        leftYAxis.valueFormatter = IAxisValueFormatter { value, axis ->
            return@IAxisValueFormatter UIHelp().parseWh(value.toLong())
        }

        val data = BarData(countCharts)
        // Bar width is shared across all sets. With five sets each bar is 0.14 wide. groupBars
        // then makes each group 5 × 0.14 + 0.3 = 1.0 x-units wide, so group k covers k to k+1,
        // starting at axis minimum 0.
        data.setBarWidth(0.7f / countCharts.size)

        data.groupBars(0f, 0.3f,0f)
        barChart.data = data

        barChart.getXAxis().setAxisMinimum(0f)
        // Puts each label at the centre of its one-unit group instead of at the group's start.
        barChart.getXAxis().setCenterAxisLabels(true);

        // Hands the marker the formatter just installed, so tapped bars show the same label text
        // as the axis.
        val xValueFormatter = barChart.getXAxis().valueFormatter

        val mv1 = EnergyUsageMarkerView(context, xValueFormatter)
        mv1.setChartView(barChart) // For bounds control

        barChart.setMarker(mv1) // Set the marker to the chart

    }

    /**
     * Both sets of a series get this call with the same color, so "From" and "To" bars of one
     * series look alike.
     */
    private fun initBarDataSet(barDataSet: BarDataSet, color: Int) {
        barDataSet.setColor(color)
        barDataSet.setFormLineWidth(1f)
        barDataSet.setFormSize(15.0f)
        barDataSet.setDrawValues(false)
    }

    private fun timeStampStringToTimeString(timeStamp: Long): String {
        return dateFormat.format(Date(timeStamp))
    }

    private fun timeStampStringToMonthTimeString(timeStamp: Long): String {
        return dateFormatMonth.format(Date(timeStamp))
    }

    private fun timeStampStringToYearTimeString(timeStamp: Long): String {
        // One day in milliseconds is added before formatting, so a timestamp within a day before
        // New Year is shown as the next year.
        return dateFormatYear.format(Date(timeStamp + 86400000L))
    }

    /**
     * Inside this block, barChart means the constructor parameter; the property of the same name
     * is assigned only at the end.
     */
    init {
        mInfoPaint.color = Color.WHITE
        mInfoPaint.textAlign = Paint.Align.CENTER
        // Text size converts 20 dp to pixels through the application's global context, not the
        // passed context.
        mInfoPaint.textSize = DensityUtil.dip_to_px(NZApplication.getGlobalContext(),20f);
        mContext = context
        barChart.setBackgroundColor(Color.parseColor("#181818"))//设置chart的背景色
        barChart.setDrawGridBackground(false)//是否绘制表格背景颜色（true为绘制）
        barChart.setDrawBarShadow(false)//是否绘制阴影
        // Turns off highlighting the whole stacked bar, so a tap highlights only the single entry
        // touched.
        barChart.setHighlightFullBarEnabled(false)//是否支持点击单个柱子
        barChart.setDoubleTapToZoomEnabled(false)//双击放大

        val legend: Legend = barChart.getLegend()
        // The legend is switched off here, so the legend styling below has no visible effect while
        // it stays disabled.
        legend.setEnabled(false)


        barChart.setDrawBorders(false)//是否显示表格边框

        // Both axes animate over 2000 ms with linear easing when the chart is built.
        barChart.animateY(2000, Easing.Linear)//Y轴动画
        barChart.animateX(2000, Easing.Linear)//X轴动画

        barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM)//x轴显示的位置  顶部或者底部
        barChart.getXAxis().setTextColor(
            ResourcesCompat.getColor(
                barChart.getResources(),
                R.color.charTtitleColor,
                null
            )
        )//x轴字体颜色
        //图标左下角显示的 内容的样式
        val mLegend = barChart.legend
        mLegend.form = Legend.LegendForm.LINE
        //设置显示的大小
        mLegend.textSize = DensityUtil.px2dp(context,context.resources.getDimension(R.dimen.sp_11))
        // 显示位置 左下方
        mLegend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        mLegend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT

        mLegend.orientation = Legend.LegendOrientation.HORIZONTAL
        // 是否绘制在图表里面
        mLegend.setDrawInside(false)

        mLegend.textColor=ResourcesCompat.getColor(barChart.getResources(), R.color.charTtitleColor, null)
        // xAxis, leftYAxis and rightsYAxis hold the chart's own axis objects, so setting
        // formatters on them in showBarChart changes the chart directly.
        xAxis = barChart.getXAxis()
        xAxis.setDrawLabels(true)
        xAxis.setTextSize(
            DensityUtil.px2dp(
                NZApplication.getGlobalContext(),
                NZApplication.getGlobalContext().resources.getDimension(R.dimen.dp_12)
            )
        )

        xAxis.setLabelRotationAngle(30f);
        leftYAxis = barChart.getAxisLeft()
        rightsYAxis = barChart.getAxisRight()
        leftYAxis.setTextColor(
            ResourcesCompat.getColor(
                barChart.getResources(),
                R.color.charTtitleColor,
                null
            )
        )
        rightsYAxis.setDrawAxisLine(false);

        //垂直方向的网格
        xAxis.setDrawGridLines(false);
        // Dashed grid lines of 10-unit dash and gap are set only on the right axis.
        rightsYAxis.enableGridDashedLine(10f, 10f, 0f);

        // A blank no-data text hides the library's default message until showBarChart either fills
        // the chart or sets "No report data".
        barChart.setNoDataText(" ")
        barChart.extraBottomOffset = 5f
        this.barChart = barChart
    }

    /**
     * Takes effect on the next redraw of the x labels; it does not redraw the chart by itself.
     */
    public fun setCenterLable(lable: String) {
        centerLable = lable

    }
}
