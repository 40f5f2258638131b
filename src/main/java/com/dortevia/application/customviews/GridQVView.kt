/*
 * Shows one row with a name, a voltage value and a reactive value. Either value can be edited
 * through a shared GridConfigView dialog, and both are converted to and from integer entries in a
 * keyed map. init inflates the layout, reads every setting from styled attributes and wires the
 * two click listeners, so the keys, multipliers, ranges, digit counts and input types are fixed
 * once the view is built. A tap does nothing until setGridConfigView has supplied the dialog.
 * getConfigMap scales the shown text by the inverse multiplier and a fixed factor, and setConfig
 * reverses both and rounds to the configured digits.
 */
package com.dortevia.application.customviews

import android.content.Context
import android.graphics.Paint
import android.text.InputType
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import com.dortevia.application.utils.UIHelp
import com.dortevia.application.utils.UtilsBigDecimal
import com.dortevia.icannetzero.R
import java.math.BigDecimal
import java.math.RoundingMode

class GridQVView : RelativeLayout {

    private var tv_qvname: TextView? = null
    /**
     * Internal so other code in the module can read or replace the shown values directly; this
     * text is exactly what getConfigMap parses.
     */
    internal var tv_voltage: TextView? = null
    internal var tv_reactive: TextView? = null

    /**
     * Left means the voltage value and right the reactive value: each count is both the dialog's
     * digit limit and the rounding scale used in setConfig.
     */
    private var leftInputDigitsNum = 2
    private var rightInputDigitsNum = 2//小数点后位数

    private var leftEditTextInputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL//编辑框左侧键盘类型
    private var rightEditTextInputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED//右侧编辑框动态键盘类型


    /**
     * Range strings go unchanged to GridConfigView.setRange; an attribute whose string comes back
     * null leaves an empty string instead of the bracket default.
     */
    private var qvVoltageOrange: String = "[]"
    private var qvReactiveOrange: String = "[]"


    private var qvVoltageMuptiple = 1.0f //电压转换倍率 如果是数据库的单位是0.001则对应的倍率是1000 不明白可以想一下单位换算 190.0v x 1000 =  单位为1的电压


    /**
     * Same role as the voltage multiplier, for the reactive value.
     */
    private var qvReactiveMuptiple = 1.0f

    /**
     * Map keys for getConfigMap and setConfig; an empty key makes both skip that value.
     */
    private var qvVoltageKey = ""
    private var qvReactiveKey = ""

    private var gridConfigView: GridConfigView? = null

    fun setGridConfigView(v: GridConfigView) {
        gridConfigView = v
    }

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs, defStyle)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        // Inflates into this view, so the findViewById calls below find the inflated children.
        RelativeLayout.inflate(context, R.layout.view_grid_qv, this)
        tv_qvname = findViewById(R.id.tv_qvname)
        tv_voltage = findViewById(R.id.tv_voltage)
        tv_reactive = findViewById(R.id.tv_reactive)
        // Load attributes
        val a = context.obtainStyledAttributes(
                attrs, R.styleable.GridQVView, defStyle, 0)

        // Each shown value falls back to "--" when its attribute is absent.
        tv_qvname?.text = if (a.hasValue(R.styleable.GridQVView_qvname)) a.getString(R.styleable.GridQVView_qvname) else "--"
        tv_voltage?.text = if (a.hasValue(R.styleable.GridQVView_qvvoltage)) a.getString(R.styleable.GridQVView_qvvoltage) else "--"
        tv_reactive?.text = if (a.hasValue(R.styleable.GridQVView_qvreactive)) a.getString(R.styleable.GridQVView_qvreactive) else "--"


        if (a.hasValue(R.styleable.GridQVView_qvvoltageRange)) {
            qvVoltageOrange = a.getString(R.styleable.GridQVView_qvvoltageRange) ?: ""
        }

        if (a.hasValue(R.styleable.GridQVView_qvreactiveRange)) {
            qvReactiveOrange = a.getString(R.styleable.GridQVView_qvreactiveRange) ?: ""
        }

        if (a.hasValue(R.styleable.GridQVView_qvreactiveRange)) {
            qvReactiveOrange = a.getString(R.styleable.GridQVView_qvreactiveRange) ?: ""
        }


        if (a.hasValue(R.styleable.GridQVView_qvvoltageMuptiple)) {
            qvVoltageMuptiple = a.getFloat(R.styleable.GridQVView_qvvoltageMuptiple, 1.0f)
        }


        if (a.hasValue(R.styleable.GridQVView_qvreactiveMuptiple)) {
            qvReactiveMuptiple = a.getFloat(R.styleable.GridQVView_qvreactiveMuptiple, 1.0f)
        }


        // Both flags default to true and are captured by the click listeners below, so they cannot
        // change after construction; a disabled value keeps plain text and ignores taps.
        val qvVoltageEnbale = if (a.hasValue(R.styleable.GridQVView_qvvoltageEnbale)) a.getBoolean(R.styleable.GridQVView_qvvoltageEnbale, true) else true
        val qvReactiveEnbale = if (a.hasValue(R.styleable.GridQVView_qvreactiveEnable)) a.getBoolean(R.styleable.GridQVView_qvreactiveEnable, true) else true

        if (qvVoltageEnbale) {
            // Assigning rather than or-ing replaces any other paint flags with the underline flag
            // alone.
            tv_voltage?.paint?.flags = Paint.UNDERLINE_TEXT_FLAG
        }

        if (qvReactiveEnbale) {
            tv_reactive?.paint?.flags = Paint.UNDERLINE_TEXT_FLAG
        }


        qvVoltageKey = if (a.hasValue(R.styleable.GridQVView_qvvoltageKey)) a.getString(R.styleable.GridQVView_qvvoltageKey) ?: "" else ""
        qvReactiveKey = if (a.hasValue(R.styleable.GridQVView_qvreactiveKey)) a.getString(R.styleable.GridQVView_qvreactiveKey) ?: "" else ""


        if (a.hasValue(R.styleable.GridQVView_qvLeftInputDigitsNum)) {
            leftInputDigitsNum = a.getInt(R.styleable.GridQVView_qvLeftInputDigitsNum, 2)
        }

        if (a.hasValue(R.styleable.GridQVView_qvRightInputDigitsNum)) {
            rightInputDigitsNum = a.getInt(R.styleable.GridQVView_qvRightInputDigitsNum, 2)
        }

        if (a.hasValue(R.styleable.GridQVView_qvFirstInputType)) {
            leftEditTextInputType = a.getInt(R.styleable.GridQVView_qvFirstInputType, InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        }

        if (a.hasValue(R.styleable.GridQVView_qvSecondInputType)) {
            rightEditTextInputType = a.getInt(R.styleable.GridQVView_qvSecondInputType, InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED)
        }

        // Preloads the shared dialog with the current text, multiplier, range, digit count and
        // input type; the confirm callback writes the returned string back as is, with no rounding
        // here.
        tv_voltage?.setOnClickListener {
            if (qvVoltageEnbale && gridConfigView != null) {
                gridConfigView?.setTitle(tv_qvname?.text.toString() + ":" + "V(%)")
                        ?.setValue(tv_voltage?.text.toString())
                        ?.setMutiple(qvVoltageMuptiple)
                        ?.setRange(qvVoltageOrange)
                        ?.setDigitsZeroAfterNum(leftInputDigitsNum)
                        ?.setInputType(leftEditTextInputType)
                        ?.setSureListener {
                            tv_voltage?.run {
                                text = it
                            }
                        }
                        ?.show()
            }
        }

        // Same flow for the reactive value with the right-side digits and input type; the setter
        // order differs from the voltage chain, but each setter is still called once.
        tv_reactive?.setOnClickListener {
            if (qvReactiveEnbale && gridConfigView != null) {
                gridConfigView?.setTitle(tv_qvname?.text.toString() + ":" + "Q(%)")
                        ?.setValue(tv_reactive?.text.toString())
                        ?.setMutiple(qvReactiveMuptiple)
                        ?.setDigitsZeroAfterNum(rightInputDigitsNum)
                        ?.setInputType(rightEditTextInputType)
                        ?.setRange(qvReactiveOrange)
                        ?.setSureListener {
                            tv_reactive?.run {
                                text = it
                            }
                        }
                        ?.show()
            }
        }

    }

    /**
     * Gets the config map.
     */
    fun getConfigMap(): Map<String, Any> {
        // A value enters the map only when its key is set and its text passes isNumer.
        val map: HashMap<String, Any> = HashMap()
        if (!TextUtils.isEmpty(qvVoltageKey) && UIHelp().isNumer(tv_voltage?.text.toString())) {
            // Example: text 230 with multiplier 0.5 gives 230 × 2 × 1.2 = 552; Math.round rounds
            // half up to a Long, then toInt narrows it.
            map[qvVoltageKey] = Math.round(tv_voltage?.text.toString().toDouble() * (1 / qvVoltageMuptiple) * 1.2).toInt()
        }

        if (!TextUtils.isEmpty(qvReactiveKey) && UIHelp().isNumer(tv_reactive?.text.toString())) {
            // Example: text 1.5 with multiplier 1 gives 1.5 × 62.5 = 93.75, which rounds to 94.
            map[qvReactiveKey] = Math.round(tv_reactive?.text.toString().toDouble() * (1 / qvReactiveMuptiple) * 62.5).toInt()
        }

        return map
    }

    /**
     * Sets the config.
     */
    fun setConfig(map: Map<String, Any?>) {

        if (!TextUtils.isEmpty(qvVoltageKey) && map.containsKey(qvVoltageKey)) {
            // toInt drops any fraction before the multiplier is applied, so 276.9 is read as 276.
            val value = map[qvVoltageKey].toString().toDouble().toInt() * qvVoltageMuptiple
            // Reverse of getConfigMap: 276 with multiplier 1 gives 276 / 1.2 = 230, shown as
            // 230.00 when the digit count is 2.
            tv_voltage?.text = BigDecimal(UtilsBigDecimal.div(value.toDouble(), 1.2)).setScale(leftInputDigitsNum, RoundingMode.HALF_UP).toString()
        }

        if (!TextUtils.isEmpty(qvReactiveKey) && map.containsKey(qvReactiveKey)) {
            val value = map[qvReactiveKey].toString().toDouble().toInt() * qvReactiveMuptiple
            // Example: 94 / 62.5 = 1.504, shown as 1.50 with two digits, so an entered 1.5 reads
            // back as 1.50.
            tv_reactive?.text = BigDecimal(UtilsBigDecimal.div(value.toDouble(), 62.5)).setScale(rightInputDigitsNum, RoundingMode.HALF_UP).toString()
        }
    }


}
