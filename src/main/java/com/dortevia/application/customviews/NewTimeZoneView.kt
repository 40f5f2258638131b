/*
 * Shows a wheel picker of location strings with Cancel and Sure buttons, plus a filter box that is
 * visible only for the city list. updateLoactionlist loads the strings, builds parallel lists and
 * rebinds the wheel, and typing in the box runs filterOptions, which narrows what the wheel shows.
 * The wheel's selection listener turns the shown position into an index in the full list. Sure
 * hides the view and passes the value at that index, the index and the list type to the callback
 * from setSureListener; Sure and getSelectedInfo read valueList[valueIndex], so a list must be
 * loaded first.
 */
package com.dortevia.application.customviews

import ando.widget.pickerview.adapter.ArrayWheelAdapter
import ando.widget.wheelview.WheelView
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.dortevia.application.NZApplication
import com.dortevia.application.utils.DensityUtil
import com.dortevia.icannetzero.R

/**
 * 自定义时区选择View
 */
class NewTimeZoneView : LinearLayout {

    private var timeZoneEditText: EditText? = null //时区过滤输入框
    private var wvTimeZonePicker: WheelView? = null//时区选择器
    private var tvCancelBtn: TextView? = null//取消按钮
    private var tvSureBtn: TextView? = null//确定按钮
    private var tvTitle: TextView? = null//标题

    /// 选中的时区
    private var valueIndex = 0
    /**
     * Starts as a no-op, so until setSureListener replaces it, Sure only hides the view.
     */
    private var lisenter: (selectedInfo: NTZOutputTuple) -> Unit = {} //确定按钮监听事件
    /// 时区值数组
    private var valueList = ArrayList<String>()
    /// 时区item 保留原始index 和 value ==> valueList index 与 itemList Index是一一对应关系
    private var itemList = ArrayList<ItemModel>()
    /// 经过过滤的数据
    private var displayItemList = ArrayList<ItemModel>()
    /// 正常时区选择列表
    private var displayValueList = ArrayList<String>()
    /// 选择器的Adapter
    private var cityListAdapter = ArrayWheelAdapter(displayValueList)
    /// 时区选择器当前类型
    private var zoneType = ZoneType.zone

    /**
     * Every constructor ends in init, so the child views and listeners are set up before any
     * public method runs.
     */
    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs, defStyle)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        // RelativeLayout.inflate is the inherited View.inflate, so the layout's views are attached
        // with this view as their root.
        RelativeLayout.inflate(context, R.layout.view_timezone_choose, this)

        timeZoneEditText = findViewById(R.id.et_timezone_editText)//时区过滤输入框
        wvTimeZonePicker = findViewById(R.id.wv_timezone_picker)//时区选择器
        tvCancelBtn = findViewById(R.id.tv_cancel)//取消按钮
        tvSureBtn = findViewById(R.id.tv_sure)//确定按钮

        timeZoneEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Each keystroke re-filters the lists and rebinds the wheel to a new adapter.
                filterOptions(p0.toString())//过滤时区
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })

        val sp22 = this.resources.getDimension(com.dortevia.icannetzero.R.dimen.sp_25)
        // The dimension resolves to pixels and is converted to sp before it is passed to the wheel
        // as a text size.
        val sp22Int = DensityUtil.px2sp(NZApplication.getGlobalContext(), sp22)
        wvTimeZonePicker?.setCyclic(false)
        wvTimeZonePicker?.setTextSize(sp22Int.toFloat())

        wvTimeZonePicker?.setAdapter(cityListAdapter)//设置选择的数据源
        wvTimeZonePicker?.setOnItemSelectedListener {//给时区选择器设置事件监听器
            // For zone lists the wheel shows the full list, so its position is the index; for city
            // lists it maps through the filtered items, e.g. locations [Paris, Perth, Oslo]
            // filtered by "pe" show only Perth, and position 0 gives valueIndex 1.
            if (zoneType == ZoneType.zone) {
                valueIndex = it
            } else {
                if (it < displayItemList.size) {
                    valueIndex = displayItemList[it].index
                }
            }
            println("调试调试 -- 时区 it：$it" + " vIndex: $valueIndex displayItemList: $displayItemList")
        }

        //设置点击取消事件监听器
        tvCancelBtn?.setOnClickListener {
            // Cancel only hides the view; valueIndex is kept and the callback is not called.
            this@NewTimeZoneView.visibility = View.GONE
        }
        //    设置 点击确定事件监听器
        tvSureBtn?.setOnClickListener {
            this@NewTimeZoneView.visibility = View.GONE
            println("调试调试 -- 时区 vIndex：$valueIndex zoneType: $zoneType" + "valueList: $valueList")
            // valueIndex always indexes the full valueList, so the reported value is correct even
            // while a filter is active.
            lisenter(NTZOutputTuple(valueList[valueIndex],valueIndex,zoneType))
            println("调试调试 -- 时区 222 vIndex：$valueIndex zoneType: $zoneType" + "valueList: $valueList")
        }
    }

    /// 设定确认按钮事件监听器, 选中的时区信息结构体返回
    fun setSureListener(l: (selectedInfo: NTZOutputTuple) -> Unit) {
        lisenter = l
        println("调试调试 -- 时区 selectedInfo：$l")
    }

    /// 显示方法
    fun show() {
        this.visibility = View.VISIBLE
    }

    /// 获取当前选择的信息
    fun getSelectedInfo(): NTZOutputTuple {
        return NTZOutputTuple(valueList[valueIndex],valueIndex,zoneType)
    }

    /**
     * 更新地点列表
     */
    fun updateLoactionlist(inputTuple: NTZInputTuple) {
        itemList.clear()
        displayItemList.clear()
        // Fresh lists are needed because filterOptions may have made these fields refer to
        // itemList or filtered copies, and valueList refers to the caller's list; clearing alone
        // would also empty those shared lists.
        itemList = ArrayList()
        displayItemList = ArrayList()
        displayValueList = ArrayList()
        valueList = ArrayList()
        valueList.addAll(inputTuple.locations)
        // Each item keeps its position in the full list, and the same object is placed in both
        // itemList and displayItemList.
        inputTuple.locations.forEachIndexed { index, value ->
            val theItem = ItemModel(0, "")
            theItem.index = index
            theItem.value = value
            itemList.add(theItem)
            displayItemList.add(theItem)
            displayValueList.add(value)
        }
        timeZoneEditText?.visibility = if (inputTuple.type == ZoneType.zone) View.GONE else View.VISIBLE
        timeZoneEditText?.setText("")
        // Set after clearing the filter box, because that clear can run filterOptions, which
        // resets valueIndex to the first item.
        valueIndex = inputTuple.currentIndex
        valueList = inputTuple.locations
        zoneType = inputTuple.type
        if (inputTuple.type == ZoneType.zone){
            tvTitle?.setText("Zone")
        }else{
            tvTitle?.setText("City")
        }
        cityListAdapter = ArrayWheelAdapter(displayValueList)
        wvTimeZonePicker?.setAdapter(cityListAdapter)
        // Restores the wheel to the caller's chosen position on the unfiltered list.
        wvTimeZonePicker?.setCurrentItem(inputTuple.currentIndex)
    }

    /**
     * 过滤出符合条件的时区
     */
    fun filterOptions(str: String) {
        // An empty filter restores the full lists by pointing the display fields at itemList and
        // valueList themselves.
        if (str.isEmpty()) {
            displayItemList = itemList
            displayValueList = valueList
        } else {
            val filteredList = itemList.filter {
                it.value.contains(str, true)
            }
            // Filtered with the same case-insensitive test as itemList, so vList lines up position
            // for position with filteredList.
            val vList = valueList.filter {
                it.contains(str, true)
            }
            displayItemList = filteredList as ArrayList<ItemModel>
            displayValueList = vList as ArrayList<String>
        }
        // When nothing matches, the wheel is empty and valueIndex keeps its earlier value.
        if (displayItemList.isNotEmpty()) {
            valueIndex = displayItemList[0].index
        }
        cityListAdapter = ArrayWheelAdapter(displayValueList)
        wvTimeZonePicker?.setAdapter(cityListAdapter)
        // The wheel jumps to the first match, which agrees with the valueIndex set just above.
        wvTimeZonePicker?.setCurrentItem(0)
    }

    // 一些数据结构化
    private data class ItemModel(
        var index: Int,
        var value: String
    )

    /**
     * zone hides the filter box and uses wheel positions directly; citys shows the box and maps
     * positions through the filtered items.
     */
    enum class ZoneType {
        zone, citys
    }

    /**
     * currentIndex is both the initial valueIndex and the wheel's starting position, so it must
     * lie within locations.
     */
    data class NTZInputTuple(
        var locations: ArrayList<String>,
        var type: ZoneType,
        var currentIndex: Int
    )

    /**
     * index is the position in the full list passed in, not the wheel position under a filter.
     */
    data class NTZOutputTuple(
        var value: String,
        var index: Int,
        var type: ZoneType
    )
}
