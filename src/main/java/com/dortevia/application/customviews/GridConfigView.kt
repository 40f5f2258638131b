/*
 * Runs a numeric input dialog embedded in the layout: setters configure the title, starting value,
 * digit limits and allowed ranges, then show makes it visible. Every edit re-parses the field into
 * _editeTextValue, and checkValue tests it against the ranges, turning the subtitle red when the
 * value falls outside all of them. Confirm hands the raw text to the registered listener only when
 * checkValue passes, while cancel just hides the view. The setters return this so calls can be
 * chained, and one instance can be reconfigured for each field it edits.
 */
package com.dortevia.application.customviews

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.dortevia.application.utils.DecimalDigitsInputFilterUtil
import com.dortevia.application.utils.UIHelp
import com.dortevia.icannetzero.R
import org.json.JSONArray
import org.json.JSONObject

class GridConfigView : LinearLayout {
    private var tv_title: TextView? = null
    private var tv_subtitle: TextView? = null
    private var ed_value: EditText? = null
    private var range: String = "[]"
    private var muptiple: Float = 1f
    /**
     * Each entry holds the start and end text of one range from setRange; both are parsed to
     * Double on every check, so both must be numeric.
     */
    private val listOrang = mutableListOf<Array<String>>()//新建个放范围的数组
    /**
     * Stays -1.0 until the first edit, then holds the parsed field or NaN.
     */
    private var _editeTextValue = -1.0//存储当前输入框的值
    private var digitsZeroAfterNum = 2
    private var digitsZeroBeforeNum = 10
    private var lisenter: (value: String) -> Unit = { }
    private var keyboardIntegerOnly = false//输入框是否只允许输入整数，默认false，即允许小数点输入与负号输入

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

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        inflate(context, R.layout.view_configeditdialog, this)
        tv_title = findViewById(R.id.tv_title)
        tv_subtitle = findViewById(R.id.tv_subtitle)
        ed_value = findViewById(R.id.ed_value)

        // Cancel hides the view without calling the listener, so the typed text stays until the
        // next caller runs setValue.
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            visibility = View.GONE
            UIHelp().hideInput(context, this)
        }
        //点击事件响应
        findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            // An out-of-range value leaves the dialog open, with its subtitle already red from the
            // last check.
            if (checkValue()) {
                visibility = View.GONE
                lisenter(ed_value?.text.toString())
                UIHelp().hideInput(context, this)
            }
        }
        // Assigning filters replaces the whole array. At this point the counts are still 10 and 2,
        // and the digit setters rebuild the filter later.
        ed_value?.filters = arrayOf<InputFilter>(DecimalDigitsInputFilterUtil(digitsZeroBeforeNum, digitsZeroAfterNum))
        ed_value?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                val text = ed_value?.text.toString()
                if (UIHelp().isNumer(text) || TextUtils.isEmpty(text)) {
                    // An empty field, like text that is not numeric, is stored as NaN, which no
                    // range accepts.
                    _editeTextValue = if (TextUtils.isEmpty(text)) Double.NaN else text.toDouble()
                    checkValue()
                } else {
                    _editeTextValue = Double.NaN
                    checkValue()
                }
            }

        })
    }

    private fun checkValue(): Boolean {
        // With no ranges nothing is valid and the subtitle color is left unchanged, so confirm
        // cannot close the view until setRange has loaded at least one range.
        if (listOrang.size == 0)
            return false
        var invalue = false
        for (array in listOrang) {
            // Both ends are inclusive and one matching range is enough: with ranges -3~3 and 7~15,
            // 3 and 7 pass while 5 fails, and NaN fails every comparison.
            if (_editeTextValue >= array[0].toDouble() && _editeTextValue <= array[1].toDouble()) {
                invalue = true
            }
        }
        if (!invalue) {
            tv_subtitle?.setTextColor(Color.parseColor("#FF0000"))
        } else {
            tv_subtitle?.setTextColor(Color.parseColor("#464646"))
        }
        return invalue
    }

    fun setDigitsZeroAfterNum(zeroAfterNum: Int): GridConfigView {
        digitsZeroAfterNum = zeroAfterNum
        if (ed_value == null) return this
        // Both counts go into one new filter, so calling either setter keeps the other count's
        // last value.
        ed_value!!.filters = arrayOf<InputFilter>(DecimalDigitsInputFilterUtil(digitsZeroBeforeNum, digitsZeroAfterNum))
        return this
    }

    fun setDigitsZeroBeforeNum(zeroBeforeNum: Int): GridConfigView {
        digitsZeroBeforeNum = zeroBeforeNum
        if (ed_value == null) return this
        ed_value!!.filters = arrayOf<InputFilter>(DecimalDigitsInputFilterUtil(digitsZeroBeforeNum, digitsZeroAfterNum))
        return this
    }

    fun setTitle(str: String): GridConfigView {
        if (tv_title == null) return this
        tv_title?.text = str
        return this
    }

    fun setSubTitle(str: String): GridConfigView {
        if (tv_subtitle == null) return this
        tv_subtitle?.text = str
        return this
    }

    fun setValue(str: String): GridConfigView {
        ed_value?.setText(str)
        return this
    }

    /**
     * Expects a JSON array of objects with start and end keys; a missing key or a non-object
     * element throws from the org.json calls. The list is cleared first so ranges from an earlier
     * field never linger.
     */
    fun setRange(str: String): GridConfigView {
        val amp = JSONArray(str)
        listOrang.clear()
        for (i in 0 until amp.length()) {
            val array = arrayOf("", "")
            val jsonObject = amp[i] as JSONObject
            array[0] = jsonObject["start"].toString()
            array[1] = jsonObject["end"].toString()
            listOrang.add(array)
        }


        // For -3~3 and 7~15 the subtitle becomes "Limit  -3~3 7~15"; an empty array keeps the
        // previous subtitle.
        if (listOrang.size > 0) {
            var string = "Limit "
            for (array in listOrang) {
                val s1 = array[0]
                val s2 = array[1]
                string = "$string $s1~$s2"
            }
            setSubTitle(string)
        }
        // 格式: [{"start":-3,"end":3},{"start":7,"end":15}]
        range = str
        return this
    }

    fun setInputType(type: Int): GridConfigView {
        if (ed_value == null) return this
        ed_value!!.inputType = type
        return this
    }

    fun setMutiple(multiple: Float): GridConfigView {
        muptiple = multiple
        return this
    }

    /**
     * Replaces any earlier listener, so confirm reports only to the most recent caller.
     */
    fun setSureListener(l: (value: String) -> Unit): GridConfigView {
        lisenter = l
        return this
    }

    fun show() {
        visibility = View.VISIBLE
        // This rechecks the value already present, because callers may call setValue before
        // setRange.
        checkValue()
    }

    /**
     * 设置输入弹框的输入类型为只允许输入整数
     */
    fun setOnlyIntegers(){
        this.keyboardIntegerOnly = true
    }
}
