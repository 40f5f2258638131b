package com.dortevia.application.ui.device

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dortevia.icannetzero.R

/**
 * One row of the energy totals list: the series icon and title, today's energy and the total.
 */
class EnergyUsageTotalItemView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val ivIcon: ImageView
    private val tvTitle: TextView
    private val tvToday: TextView
    private val tvTotal: TextView

    init {
        inflate(context, R.layout.energy_usage_total_item, this)
        ivIcon = findViewById<View>(R.id.iv_icon) as ImageView
        tvTitle = findViewById<View>(R.id.tv_title) as TextView
        tvToday = findViewById<View>(R.id.tv_today) as TextView
        tvTotal = findViewById<View>(R.id.tv_total) as TextView
        val a = context.obtainStyledAttributes(attrs, R.styleable.DayTotalView)
        if (a.hasValue(R.styleable.DayTotalView_iconDrawable)) {
            ivIcon.setImageDrawable(a.getDrawable(R.styleable.DayTotalView_iconDrawable))
        }
        tvTitle.text = a.getString(R.styleable.DayTotalView_titleValue) ?: ""
        tvToday.text = a.getString(R.styleable.DayTotalView_todayValue) ?: ""
        tvTotal.text = a.getString(R.styleable.DayTotalView_totalValue) ?: ""
        a.recycle()
    }

    fun setTitle(title: String?) {
        tvTitle.text = title
    }

    fun setToday(today: String?) {
        tvToday.text = today
    }

    fun setTotal(total: String?) {
        tvTotal.text = total
    }
}
