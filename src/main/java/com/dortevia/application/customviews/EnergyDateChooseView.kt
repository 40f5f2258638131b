/*
 * Builds a three-wheel period picker: the first wheel picks Day, Month, Year or Total, and the
 * other two wheels are refilled to match. updateDate fills the day, month and year lists during
 * construction, the first wheel's listener swaps the other wheels' adapters, and confirm reads the
 * wheel positions back against those same lists. Cancel and confirm hide the view, show makes it
 * visible again, and the result goes to the callback from setSureListener.
 */
package com.dortevia.application.customviews

import ando.widget.pickerview.adapter.ArrayWheelAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dortevia.application.NZApplication
import com.dortevia.application.utils.DensityUtil
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ViewEnergyDateChooseBinding
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class EnergyDateChooseView : LinearLayout {

    private val binding = ViewEnergyDateChooseBinding.inflate(LayoutInflater.from(context), this, true)

    @Throws(ParseException::class)
    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    @Throws(ParseException::class)
    constructor(context: Context, attrs: AttributeSet) : super(
        context,
        attrs
    ) {
        init(attrs, 0)
    }

    @Throws(ParseException::class)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs, defStyle)
    }

    /**
     * Called from each constructor body, which in Kotlin runs after every property initializer, so
     * the lists declared further down already exist here.
     */
    @Throws(ParseException::class)
    private fun init(attrs: AttributeSet?, defStyle: Int) {
        updateDate()
        val spDefaultSizeFont = DensityUtil.px2sp(NZApplication.getGlobalContext(), resources.getDimension(R.dimen.sp_20))
        binding.wvFirst.apply {
            isCyclic = false
            textSize = spDefaultSizeFont
        }
        binding.wvMid.apply {
            isCyclic = false
            textSize = spDefaultSizeFont
        }
        binding.wvEnd.apply {
            isCyclic = false
            textSize = spDefaultSizeFont
        }

        // The starting state matches the Day choice: the middle wheel shows Today, Yesterday and
        // the dated days, and the last wheel holds one blank entry.
        binding.wvFirst.adapter = ArrayWheelAdapter(dateListFist)
        binding.wvMid.adapter = ArrayWheelAdapter(dateListDay)
        binding.wvEnd.adapter = ArrayWheelAdapter(arrayListOf(" "))
        // The listener gets the new index of the first wheel; index 3 (Total) matches no branch,
        // so both side wheels are left with empty lists.
        binding.wvFirst.setOnItemSelectedListener {
            dateListMid.clear()
            dateListEnd.clear()
            when (it) {
                0 -> {
                    dateListMid.addAll(dateListDay)
                    dateListEnd.add(" ")
                }
                1 -> {
                    dateListEnd.addAll(dateListMoth)
                    dateListMid.addAll(dateListYear)
                }
                2 -> {
                    dateListMid.addAll(dateListYear)
                    dateListEnd.add(" ")
                }
            }
            binding.wvMid.adapter = ArrayWheelAdapter(dateListMid)
            binding.wvEnd.adapter = ArrayWheelAdapter(dateListEnd)
            // Month jumps to the newest year and the current month, for example currentMoth 7
            // selects index 6, "07"; Year resets only the middle wheel, and Day keeps its old
            // position.
            if (it == 1) {
                binding.wvMid.currentItem = 0
                binding.wvEnd.currentItem = currentMoth - 1
            }
            if (it == 2) {
                binding.wvMid.currentItem = 0
            }
        }
        binding.tvCancel.setOnClickListener {
            visibility = GONE
        }
        binding.tvSure.setOnClickListener {
            visibility = GONE
            // Values are looked up in the source lists rather than dateListMid or dateListEnd,
            // whose positions match them. The callback gets a display text, a period type and a
            // value, which is empty for Day and fixed for Total.
            when (binding.wvFirst.currentItem) {
                0 -> {
                    lisenter.invoke(dateListDay[binding.wvMid.currentItem], "Query", "")
                }
                1 -> {
                    lisenter.invoke(dateListYear[binding.wvMid.currentItem] + "-" + dateListMoth[binding.wvEnd.currentItem], "Month", dateListYear[binding.wvMid.currentItem] + "-" + dateListMoth[binding.wvEnd.currentItem])
                }
                2 -> {
                    lisenter.invoke(dateListYear[binding.wvMid.currentItem], "Year", dateListYear[binding.wvMid.currentItem])
                }
                3 -> {
                    lisenter.invoke("Total", "Total", "2021")
                }
            }
        }
    }

    fun show() {
        visibility = VISIBLE
    }

    private val dateFormat by lazy { SimpleDateFormat() }
    private val dateListFist = arrayListOf("Day", "Month", "Year", "Total")
    private val dateListMid = ArrayList<String>()
    private val dateListEnd = ArrayList<String>()
    private val dateListDay = arrayListOf("Today", "Yesterday")
    private val dateListMoth = ArrayList<String>()
    private val dateListYear = ArrayList<String>()
    private var currentMoth = 1

    @Throws(ParseException::class)
    fun updateDate() {
        dateFormat.applyPattern("yyyy-MM-dd")
        //构造当天零点
        var dateStr = dateFormat.format(Date())
        // Appending midnight and parsing with the full pattern gives the epoch milliseconds of
        // today's local midnight.
        dateStr += " 00:00:00"
        dateFormat.applyPattern("yyyy-MM-dd HH:mm:ss")
        val today = dateFormat.parse(dateStr).time //构造当天零点时间戳
        dateFormat.applyPattern("yyyy-MM-dd")
        // Adds the days two to thirty back, 29 entries after Today and Yesterday; for i = 2 the
        // offset is 2 × 86400 × 1000 = 172,800,000 ms.
        for (i in 2 until 31) {
            dateListDay.add(dateFormat.format(today - (i * 86400) * 1000L))
        }
        for (i in 0 until 12) {
            val m = if (i < 9) "0${i + 1}" else (i + 1).toString()
            dateListMoth.add(m)
        }
        dateFormat.applyPattern("yyyy")
        val year = dateFormat.format(Date()).toInt()
        // Years run newest first, from the current year down to 2014 inclusive, so index 0 is
        // always the current year.
        for (i in year downTo 2013 + 1) {
            dateListYear.add(i.toString())
        }
        dateFormat.applyPattern("MM")
        currentMoth = dateFormat.format(Date()).toInt()

    }

    /**
     * Must be set before confirm is tapped; reading this lateinit field earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var lisenter: ((String, String, String) -> Unit)
    fun setSureListener(l: ((String, String, String) -> Unit)) {
        lisenter = l
    }
}
