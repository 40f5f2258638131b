/*
 * Shows a named row with two values, each read from layout attributes, and opens a shared
 * GridConfigView to edit either value within its own JSON range and digit limit. A confirmed
 * dialog writes the text straight back into the tapped TextView. getConfigMap turns both displayed
 * values into integers by dividing by their multiples, storing them under their keys. setConfig
 * does the reverse, multiplying stored values and formatting them with that side's decimal count.
 * The dialog must be attached with setGridConfigView before taps do anything.
 */
package com.dortevia.application.customviews

import android.content.Context
import android.graphics.Paint
import android.text.InputType
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.dortevia.application.utils.UIHelp
import com.dortevia.application.utils.UtilsBigDecimal
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ViewGridCustomBinding
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.roundToInt

class GridCustomView : RelativeLayout {
    lateinit var binding: ViewGridCustomBinding
    /**
     * One dialog can serve several rows, because each tap reconfigures it and replaces its
     * listener; while this is null the click handlers do nothing.
     */
    private var gridConfigView: GridConfigView? = null
    private var leftKeyboardIntegerOnly = false//左侧输入框是否只允许输入整数，默认false，即允许小数点输入与负号输入
    private var rightKeyboardIntegerOnly = false//右侧输入框是否只允许输入整数，默认false，即允许小数点输入与负号输入

    /**
     * JSON range text handed to GridConfigView.setRange; "[]" lets no value be confirmed.
     */
    private var customVoltageOrange = "[]"
    private var customReactiveOrange = "[]"
    /**
     * Scale between the stored integer and the shown value: getConfigMap divides by it and
     * setConfig multiplies by it.
     */
    private var customVoltageMuptiple = 1f
    private var customReactiveMuptiple = 1f
    /**
     * Map keys for getConfigMap and setConfig; when a key is empty, that side is left out of both.
     */
    private var customVoltageKey = ""
    private var customReactiveKey = ""
    private var firstInputViewDialogTitle = ""//volatage = 频率
    private var secondInputViewDialogTitle = ""//reactive = 时间

    private var leftInputDigitsNum = 2//左侧输入框输入弹框输入控制最多有几位小数
    private var rightInputDigitsNum = 2//右侧输入框输入弹框输入控制最多有几位小数

    private var leftEditTextInputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
    private var rightEditTextInputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        init(attrs, defStyle)
    }

    /**
     * The input types and digit counts are read inside the click handlers, so changes here apply
     * the next time the dialog opens.
     */
    fun setLeftInputType(leftInputType: Int) {
        this.leftEditTextInputType = leftInputType
    }

    fun setRightInputType(rightInputType: Int) {
        this.rightEditTextInputType = rightInputType
    }


    fun setInputType(leftInputType: Int, rightInputType: Int) {
        this.leftEditTextInputType = leftInputType
        this.rightEditTextInputType = rightInputType
    }

    fun setGridConfigView(v: GridConfigView) {
        this.gridConfigView = v
    }

    fun setOnlyIntegers(left: Boolean, right: Boolean) {
        this.leftKeyboardIntegerOnly = left
        this.rightKeyboardIntegerOnly = right
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        binding = ViewGridCustomBinding.inflate(LayoutInflater.from(context), this, true)
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.GridCustomView, defStyle, 0
        )
        binding.tvQvname.text = if (a.hasValue(R.styleable.GridCustomView_customname)) a.getString(R.styleable.GridCustomView_customname) else "--"
        binding.tvVoltage.text = if (a.hasValue(R.styleable.GridCustomView_customvoltage)) a.getString(R.styleable.GridCustomView_customvoltage) else "--"
        leftKeyboardIntegerOnly = if (a.hasValue(R.styleable.GridCustomView_firstValueOnlyIntegers)) a.getBoolean(R.styleable.GridCustomView_firstValueOnlyIntegers, false) else false
        rightKeyboardIntegerOnly = if (a.hasValue(R.styleable.GridCustomView_secondValueOnlyIntegers)) a.getBoolean(R.styleable.GridCustomView_secondValueOnlyIntegers, false) else false
        binding.tvReactive.text = if (a.hasValue(R.styleable.GridCustomView_customtime)) a.getString(R.styleable.GridCustomView_customtime) else "--"
        // The unit gets a leading space so it sits apart from the value; without the attribute it
        // is empty.
        binding.tvUnit.text = if (a.hasValue(R.styleable.GridCustomView_customtimeunit)) " " + a.getString(R.styleable.GridCustomView_customtimeunit) else ""
        if (a.hasValue(R.styleable.GridCustomView_leftInputDigitsNum)) leftInputDigitsNum = a.getInt(R.styleable.GridCustomView_leftInputDigitsNum, 2)
        if (a.hasValue(R.styleable.GridCustomView_rightInputDigitsNum)) rightInputDigitsNum = a.getInt(R.styleable.GridCustomView_rightInputDigitsNum, 2)
        if (a.hasValue(R.styleable.GridCustomView_customvoltageRange)) customVoltageOrange = a.getString(R.styleable.GridCustomView_customvoltageRange) ?: ""
        if (a.hasValue(R.styleable.GridCustomView_customtimeRange)) customReactiveOrange = a.getString(R.styleable.GridCustomView_customtimeRange) ?: ""
        if (a.hasValue(R.styleable.GridCustomView_customvoltageMuptiple)) customVoltageMuptiple = a.getFloat(R.styleable.GridCustomView_customvoltageMuptiple, 1f)
        if (a.hasValue(R.styleable.GridCustomView_customtimeMuptiple)) customReactiveMuptiple = a.getFloat(R.styleable.GridCustomView_customtimeMuptiple, 1f)
        // The enable flags are locals captured by both click handlers, so they are fixed at
        // inflation: a disabled side is neither underlined nor editable.
        val customVoltageEnable = if (a.hasValue(R.styleable.GridCustomView_customvoltageEnbale)) a.getBoolean(R.styleable.GridCustomView_customvoltageEnbale, true) else true
        val customReactiveEnable = if (a.hasValue(R.styleable.GridCustomView_customtimeEnable)) a.getBoolean(R.styleable.GridCustomView_customtimeEnable, true) else true
        if (customVoltageEnable) binding.tvVoltage.paint?.flags = Paint.UNDERLINE_TEXT_FLAG //下划线
        if (customReactiveEnable) binding.tvReactive.paint?.flags = Paint.UNDERLINE_TEXT_FLAG //下划线
        customVoltageKey = if (a.hasValue(R.styleable.GridCustomView_customvoltageKey)) a.getString(R.styleable.GridCustomView_customvoltageKey) ?: "" else ""
        customReactiveKey = if (a.hasValue(R.styleable.GridCustomView_customtimeKey)) a.getString(R.styleable.GridCustomView_customtimeKey) ?: "" else ""
        // Dialog titles join the row name with these, so a row named Q shows "Q:Frequency" when
        // the first attribute is absent.
        firstInputViewDialogTitle = if (a.hasValue(R.styleable.GridCustomView_firstInputDialogSubTitle)) a.getString(R.styleable.GridCustomView_firstInputDialogSubTitle) ?: "" else "Frequency"
        secondInputViewDialogTitle = if (a.hasValue(R.styleable.GridCustomView_secondInputDialogSubTitle)) a.getString(R.styleable.GridCustomView_secondInputDialogSubTitle) ?: "" else "Time"


        //编辑电压
        binding.tvVoltage.setOnClickListener {
            if (customVoltageEnable)
                // The dialog is loaded with the current text before the range, and show rechecks
                // the value once the range is set. Only the after-point digit count is pushed, so
                // the other count keeps whatever the dialog last had.
                gridConfigView?.setTitle(binding.tvQvname.text.toString() + ":${firstInputViewDialogTitle}")?.setValue(binding.tvVoltage.text.toString())
                    ?.setMutiple(customVoltageMuptiple)?.setRange(customVoltageOrange)?.setInputType(leftEditTextInputType)?.setDigitsZeroAfterNum(leftInputDigitsNum)
                    ?.setSureListener { value ->
                        binding.tvVoltage.text = value
                    }?.show()

        }
        //编辑无功
        binding.llReactive.setOnClickListener {
            // The second value listens on llReactive rather than on tvReactive itself.
            if (customReactiveEnable)
                gridConfigView?.setTitle("${binding.tvQvname.text}:$secondInputViewDialogTitle")?.setValue(binding.tvReactive.text.toString())
                    ?.setMutiple(customReactiveMuptiple)?.setRange(customReactiveOrange)?.setInputType(rightEditTextInputType)?.setDigitsZeroAfterNum(rightInputDigitsNum)
                    ?.setSureListener { value ->
                        binding.tvReactive.text = value
                    }?.show()
        }
    }

    /**
     * 获取自定义视图输入的配置
     */
    fun getConfigMap(): Map<String, Any>{
        // With multiple 0.1, a shown 50.50 divides to about 505.0 and roundToInt stores 505,
        // absorbing small floating error.
        val configMap = hashMapOf<String, Any>()
        // A side is skipped when its key is empty or UIHelp does not accept its text as a number,
        // so the map may hold zero, one or two entries.
        if(!TextUtils.isEmpty(customVoltageKey) && UIHelp().isNumer(binding.tvVoltage.text.toString())){
            val voltageValue = UtilsBigDecimal.div(binding.tvVoltage.text.toString().toDouble(), customVoltageMuptiple)
            // roundToInt rounds halves upward, so 2.5 becomes 3 and -2.5 becomes -2.
            configMap[customVoltageKey] = voltageValue.roundToInt()
        }
        if(!TextUtils.isEmpty(customReactiveKey) && UIHelp().isNumer(binding.tvReactive.text.toString())){
            val reactiveValue = UtilsBigDecimal.div(binding.tvReactive.text.toString().toDouble(), customReactiveMuptiple)
            configMap[customReactiveKey] = reactiveValue.roundToInt()
        }
        return configMap
    }

    /**
     * 为自定义视图设置配置
     */
    fun setConfig(map: Map<String, Any>){
        // Mirrors getConfigMap: a stored 505 with multiple 0.1 becomes 50.5, shown as "50.50" with
        // two digits.
        if(!TextUtils.isEmpty(customVoltageKey) && map.containsKey(customVoltageKey)){
            // The value is parsed from its toString, so an Int, a Double or a numeric String all
            // work, while other text throws NumberFormatException.
            val voltageValue = UtilsBigDecimal.mul(map[customVoltageKey].toString().toDouble(), customVoltageMuptiple, 3)
            // setScale pads or rounds to the side's digit count, so 7.0 at scale 2 shows "7.00"
            // and 7.126 shows "7.13".
            val voltageValueStr = BigDecimal(voltageValue).setScale(leftInputDigitsNum, RoundingMode.HALF_UP).toString()
            binding.tvVoltage.text = voltageValueStr
        }
        if(!TextUtils.isEmpty(customReactiveKey) && map.containsKey(customReactiveKey)){
            val reactiveValue = UtilsBigDecimal.mul(map[customReactiveKey].toString().toDouble(), customReactiveMuptiple, 3)
            //根据自定义视图配置的小数位数,将计算后属性转换为字符串
            val reactiveValueStr = BigDecimal(reactiveValue).setScale(rightInputDigitsNum, RoundingMode.HALF_UP).toString()
            binding.tvReactive.text = reactiveValueStr
        }
    }
}
