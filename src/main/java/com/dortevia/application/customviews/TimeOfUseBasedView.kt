/*
 * Shows two wheels, companies and plans. updateList copies the data into the view's own list and
 * map, then resets both wheels to their first entry. Choosing a company rebuilds the plan wheel
 * through plansOf. Sure reads both current positions and calls the listener only when a company
 * and a plan exist. plansOf guards every lookup, so an empty or partial map gives an empty plan
 * wheel instead of an error. Until updateList runs, sure only hides the view.
 */
package com.dortevia.application.customviews

import ando.widget.pickerview.adapter.ArrayWheelAdapter
import ando.widget.wheelview.WheelView
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dortevia.application.utils.DensityUtil
import com.dortevia.icannetzero.R

/**
 * Rate plan picker ("Time of Use Based"): the first wheel holds the electric companies, the second
 * the plans of the chosen company. Hidden until show(); sure hands (company, plan) to the listener.
 */
class TimeOfUseBasedView : LinearLayout {

    private lateinit var wvCompany: WheelView
    private lateinit var wvPlan: WheelView
    /**
     * Holds copies of the caller's references, so changing the caller's list later does not change
     * the wheels.
     */
    private val ecList = ArrayList<String>()
    /**
     * Each company name maps to its plans. A company with no entry has no plans.
     */
    private val epList = HashMap<String, List<String>>()
    private var lisenter: ((String, String) -> Unit)? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    private fun init() {
        LayoutInflater.from(context).inflate(R.layout.view_choose_time_of_use_base, this, true)
        wvCompany = findViewById<View>(R.id.wv_company) as WheelView
        wvPlan = findViewById<View>(R.id.wv_plan) as WheelView
        val spDefaultSizeFont = DensityUtil.px2sp(context, resources.getDimension(R.dimen.sp_20))
        wvCompany.isCyclic = false
        wvCompany.textSize = spDefaultSizeFont
        wvPlan.isCyclic = false
        wvPlan.textSize = spDefaultSizeFont
        // Choosing a company refills the plan wheel with that company's plans.
        wvCompany.setOnItemSelectedListener {
            // The selected index goes through plansOf, which returns an empty list when the index
            // is out of range. The plan position is reset because the old one may not exist in the
            // new list. For example, plan 4 was picked and the new company has 2 plans.
            wvPlan.adapter = ArrayWheelAdapter(plansOf(it))
            wvPlan.currentItem = 0
        }
        (findViewById<View>(R.id.tv_cancel) as TextView).setOnClickListener {
            visibility = View.GONE
        }
        (findViewById<View>(R.id.tv_sure) as TextView).setOnClickListener {
            visibility = View.GONE
            // The view is hidden before this check, so with no data, sure acts like cancel.
            if (ecList.isEmpty()) return@setOnClickListener
            val ecName = ecList[wvCompany.currentItem]
            val plans = plansOf(wvCompany.currentItem)
            // A company without plans gives nothing to the listener.
            if (plans.isEmpty()) return@setOnClickListener
            lisenter?.invoke(ecName, plans[wvPlan.currentItem])
        }
    }

    private fun plansOf(index: Int): List<String> {
        // For example, with 2 companies, index 2 or -1 gives an empty list.
        if (index < 0 || index >= ecList.size) return emptyList()
        return epList[ecList[index]] ?: emptyList()
    }

    /**
     * ecList: company names; epList: plan names by company name.
     */
    fun updateList(ecList: ArrayList<String>, epList: HashMap<String, List<String>>) {
        this.ecList.clear()
        this.ecList.addAll(ecList)
        this.epList.clear()
        this.epList.putAll(epList)
        wvCompany.adapter = ArrayWheelAdapter(this.ecList)
        wvCompany.currentItem = 0
        // When ecList is empty, plansOf(0) gives an empty plan wheel.
        wvPlan.adapter = ArrayWheelAdapter(plansOf(0))
        wvPlan.currentItem = 0
    }

    fun show() {
        visibility = VISIBLE
    }

    fun setSureListener(l: ((String, String) -> Unit)) {
        lisenter = l
    }
}
