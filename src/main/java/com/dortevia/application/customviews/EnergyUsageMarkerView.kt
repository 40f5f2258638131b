/*
 * Draws the tooltip for a highlighted point in an MPAndroidChart line or bar chart, listing every
 * data set's value at that x position plus a time line from the supplied axis formatter. Line
 * values are shown as power and a data set labelled SOC as a percentage; bar values are shown as
 * energy.
 */
package com.dortevia.application.customviews

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.dortevia.application.NZApplication
import com.dortevia.application.utils.DensityUtil
import com.dortevia.icannetzero.R
import java.math.RoundingMode
import java.text.DecimalFormat

class EnergyUsageMarkerView(
    context: Context?,
    xAxisValueFormatter: IAxisValueFormatter
) :
    MarkerView(context, R.layout.layout_energy_usage_mark) {
    /**
     * Divisor applied to SOC values before they are shown as a whole percent; the default of 1
     * leaves them unchanged.
     */
    private var socMut = 1
    private val tvDate: TextView? = findViewById<View>(R.id.tv_date) as TextView?
    private val tvValue0: TextView? = findViewById<View>(R.id.tv_value0) as TextView?
    private val formatter: IAxisValueFormatter? = xAxisValueFormatter
    /**
     * getDimension returns pixels, so the sp_18 dimension is turned back into an sp number for
     * TextView.textSize, which reads plain numbers as sp.
     */
    private val spDefaultSizeFont: Float = DensityUtil.px2sp(NZApplication.getGlobalContext(), resources.getDimension(R.dimen.sp_18))

    @SuppressLint("SetTextI18n")
    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        //写上对应折线或柱状图时间轴点上的值
        val view = chartView
        if (view is LineChart) {
            val dataSets = view.getLineData().dataSets
            val sb = StringBuilder()
            // The entry's x is used as an index into each data set, which assumes x values run 0,
            // 1, 2 in step with list positions.
            for (i in dataSets.indices) {
                val set = dataSets[i] as LineDataSet
                // 数据集长度可能小于当前下标，此时显示 --
                if (e!!.x.toInt() > set.values.size - 1) {
                    sb.append("${set.label} ：--\n")
                    continue
                }
                val y: Float = set.values[e.x.toInt()].y
                if (!TextUtils.isEmpty(set.label)) {
                    // SOC is truncated, e.g. y 87.6 with socMut 1 shows 87%; every other label
                    // goes through parseW after its fraction is dropped.
                    if (set.label == "SOC") {
                        sb.append("${set.label} ：${(y / socMut).toInt()}%\n")
                    } else {
                        sb.append("${set.label} ：${parseW(y.toLong())}\n")
                    }
                }
            }
            tvValue0!!.textSize = spDefaultSizeFont
            tvValue0!!.text = sb.toString()
            tvDate?.textSize = spDefaultSizeFont
            tvDate?.text = "Time : " + formatter?.getFormattedValue(e!!.x.toInt().toFloat(), null)
        } else if (view is BarChart) {
            val dataSets = view.getBarData().dataSets
            val sb = StringBuilder()
            for (i in dataSets.indices) {
                val set = dataSets[i] as BarDataSet
                if (e!!.x.toInt() > set.values.size - 1) {
                    sb.append("${set.label} ：--\n")
                    continue
                }
                val y: Float = set.values[e.x.toInt()].y
                if (!TextUtils.isEmpty(set.label)) {
                    sb.append("${set.label} ：${parseWh(y.toLong())}\n")
                }
            }
            tvValue0!!.textSize = spDefaultSizeFont
            tvValue0!!.text = sb.toString()
            tvDate?.textSize = spDefaultSizeFont
            tvDate?.text = "Time : " + formatter?.getFormattedValue(e!!.x.toInt().toFloat(), null)
        }
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        // Shifts the marker left by half its width and up by its full height so it sits centred
        // above the point.
        return MPPointF(-(width / 2).toFloat(), -height.toFloat())
    }

    fun parseWh(pw: Number): String {
        // Values from -999 to 999 keep their raw number; above 999,999 they are divided by a
        // million; all else, including anything below -999, is divided by a thousand, e.g. 1500
        // gives 1.5 kWh and -5,000,000 gives -5000 kWh.
        return if (pw.toLong() <= 999 && pw.toLong() >= -999) {
            "${pw} Wh"
        } else if (pw.toLong() > 999999) {
            "${getNoMoreThanTwoDigits(pw.toLong() / 1000000.0)} MWh"
        } else {
            "${getNoMoreThanTwoDigits(pw.toLong() / 1000.0)} kWh"
        }
    }

    fun parseW(pw: Number): String {
        // Same thresholds as parseWh, with power units instead of energy units.
        return if (pw.toLong() <= 999 && pw.toLong() >= -999) {
            "${pw} W"
        } else if (pw.toLong() > 999999) {
            "${getNoMoreThanTwoDigits(pw.toLong() / 1000000.0)} MW"
        } else {
            "${getNoMoreThanTwoDigits(pw.toLong() / 1000.0)} kW"
        }
    }

    private fun getNoMoreThanTwoDigits(
        number: Double
    ): String {
        // At most two decimals with trailing zeros dropped, rounded toward positive infinity:
        // 1.234567 gives 1.24, 2.0 gives 2, -1.239 gives -1.23.
        val df = DecimalFormat("0.##")
        df.roundingMode = RoundingMode.CEILING
        return df.format(number)
    }

    fun setSOCMut(i: Int) {
        socMut = i
    }

}
