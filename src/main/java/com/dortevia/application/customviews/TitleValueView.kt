/*
 * Shows a titled numeric value with a subtitle and unit, configured from XML attributes, and
 * converts between the raw numbers in a config map and the scaled text it displays. Clicking it
 * hands the title, current text, input type, multiplier, digit count and range to an attached
 * GridConfigView, whose confirm callback writes the new text and forwards it to lisenter.
 * setConfig scales a raw map value by muptiple for display, and getConfigMap divides the scaling
 * back out under key. getIsValueInRange checks the text against the JSON range and colours the
 * title.
 */
package com.dortevia.application.customviews

import android.content.Context
import android.graphics.Color
import android.text.InputType
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView

import com.dortevia.application.utils.UIHelp
import com.dortevia.icannetzero.R

import kotlin.math.roundToInt

import org.json.JSONArray
import org.json.JSONObject

class TitleValueView: RelativeLayout {
    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs, defStyle)
    }


    internal var tv_info: TextView? = null
    private var tv_subtitle: TextView? = null
    private var tv_title: TextView? = null
    private var gridConfigView: GridConfigView? = null
    /**
     * By default the editor accepts decimal numbers; setInputType replaces this, and the click
     * handler passes the current value on.
     */
    private var editTextInputType:Int = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
    private var _keyboardIntegerOnly:Boolean = false
    private var inputDigitsAfterZero = 2
    /**
     * Display scale: raw map values are multiplied by it for display, and displayed text is
     * divided by it on the way back.
     */
    private var muptiple = 1.0f
    /**
     * JSON array of objects with numeric start and end fields, read by getIsValueInRange; the
     * default empty array makes every value out of range.
     */
    private var range:String = "[]"
    /**
     * Map key read by setConfig and written by getConfigMap; when it is empty, both methods skip
     * the map.
     */
    private var key:String = ""
    fun setGridConfigView(v:GridConfigView)
    {
        this.gridConfigView = v;
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {


        inflate(context, R.layout.view_value_title, this)
        var title = ""
        var value = ""
        var subtitle = ""
        var unitstr = ""
        // defStyle is passed as the default style attribute; attributes absent from the XML keep
        // the field defaults above.
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.TitleValueView, defStyle, 0
        )
        if(a.hasValue(R.styleable.TitleValueView_valueTitle))
        {
            title = a.getString(R.styleable.TitleValueView_valueTitle) ?: ""
        }
        if(a.hasValue(R.styleable.TitleValueView_valueValue))
        {
            value = a.getString(R.styleable.TitleValueView_valueValue) ?: ""
        }
        if(a.hasValue(R.styleable.TitleValueView_valueMutiple))
        {
            muptiple = a.getFloat(R.styleable.TitleValueView_valueMutiple, 1.0f)
        }
        if(a.hasValue(R.styleable.TitleValueView_valueRange))
        {
            range = a.getString(R.styleable.TitleValueView_valueRange) ?: ""
        }
        if(a.hasValue(R.styleable.TitleValueView_valueKey))
        {
            key = a.getString(R.styleable.TitleValueView_valueKey) ?: ""

        }
        if(a.hasValue(R.styleable.TitleValueView_valueSubtitle))
        {
            subtitle = a.getString(R.styleable.TitleValueView_valueSubtitle) ?: ""
        }
        if(a.hasValue(R.styleable.TitleValueView_valueunit))
        {
            unitstr = a.getString(R.styleable.TitleValueView_valueunit) ?: ""
        }
        if(a.hasValue(R.styleable.TitleValueView_valueInputDigitsNum))
        {
            inputDigitsAfterZero = a.getInt(R.styleable.TitleValueView_valueInputDigitsNum, 2)
        }


        tv_title = findViewById(R.id.tv_title)
        tv_title?.setText(title)

        tv_info = findViewById(R.id.tv_info)
        tv_info?.setText(value)
        tv_subtitle = findViewById(R.id.tv_subtitle)
        tv_subtitle?.setText(subtitle)
        var tv_unit = findViewById<TextView>(R.id.tv_unit)
        tv_unit?.setText(unitstr)

        if(a.hasValue(R.styleable.TitleValueView_valueOnlyIntegers))
        {
            _keyboardIntegerOnly = a.getBoolean(R.styleable.TitleValueView_valueOnlyIntegers, false)
        }

        // Every call in the chain is a safe call, so a click does nothing until setGridConfigView
        // has been called.
        this.setOnClickListener {
            if(_keyboardIntegerOnly)
            {
                this.gridConfigView?.setOnlyIntegers()
            }
            this.gridConfigView?.setTitle(title)
                ?.setValue(tv_info?.text.toString())
                ?.setInputType(editTextInputType)
                ?.setMutiple(muptiple)
                ?.setDigitsZeroAfterNum(inputDigitsAfterZero)
                ?.setRange(range)
                ?.setSureListener { valueStr: String ->
                    tv_info?.text = valueStr
                    // The confirm callback writes the text first, then passes the same string to
                    // lisenter.
                    lisenter(valueStr)
                }
                ?.show()
        }
    }
    fun setInputType(inputType:Int)
    {
        editTextInputType = inputType
    }

    fun setConfig(map: Map<String, Any>) {
        if (!TextUtils.isEmpty(key)) {
            if (map.containsKey(key)) {
                if(!_keyboardIntegerOnly)
                {
                    // The raw value is parsed as a Double and truncated to an Int before scaling,
                    // so non-numeric input throws NumberFormatException; for example, "25.7" with
                    // muptiple 0.1 becomes 25 × 0.1 ≈ 2.5.
                    var realValue = (map[key].toString().toDouble().toInt() * muptiple).toDouble()
                    tv_info?.text = UIHelp().parseDigits(realValue, muptiple)
                }else{
                    var realValue = (map[key].toString().toDouble().toInt() * muptiple).toDouble()
                    // In integer mode a scaled value of exactly -1 shows empty text; otherwise,
                    // for example, raw 1500 with muptiple 1 shows "1500".
                    if(realValue == -1.0)
                    {
                        tv_info?.text = ""
                    }else
                    {
                        tv_info?.text = realValue.toInt().toString()
                    }
                }

            }
        }
    }

    fun getConfigMap(): Map<String, Any> {
        val map = HashMap<String, Any>();
        if (!TextUtils.isEmpty(key)) {
            if (UIHelp().isNumer(tv_info?.text.toString())) {
                // Inverse of setConfig: text "2.5" with muptiple 0.1 gives 2.5 × 10 = 25, rounded
                // to the nearest Int; text that isNumer rejects leaves the map empty.
                map[key] = (tv_info?.text.toString().toDouble() * (1 / muptiple)).roundToInt()
            }
        }
        return map
    }

    fun updateLimitRange(limitRangeStr:String) {
        // Keeps the stored range and an attached editor's range in step.
        range = limitRangeStr
        this.gridConfigView?.setRange(limitRangeStr)
    }
    /**
     * Defaults to a no-op; setSureListener returns this so that calls can be chained.
     */
    internal var lisenter:(String) -> Unit = {}
    fun setSureListener(l:(String) -> Unit):TitleValueView
    {
        lisenter = l
        return this
    }

    fun getIsValueInRange(): Boolean
    {

        val text = tv_info?.text
        // Empty text counts as out of range and turns the title red.
        if(text == null || text.length == 0) {
            tv_title?.setTextColor(Color.parseColor("#FF0000"));
            println("调试调试 -- 是否范围内 222222 ：")
            return false
        }
        // The text must parse as a Double and range must parse as a JSON array of objects;
        // otherwise these lines throw.
        val currValue = tv_info?.text.toString().toDouble()
        val rangeToCheck = JSONArray(range)

        var b = false
        for (i in 0..rangeToCheck.length()-1) {
            val rangeItem : JSONObject = rangeToCheck.get(i) as JSONObject

            val start: Number = rangeItem.get("start") as Number
            val end: Number = rangeItem.get("end") as Number

            println("调试调试 -- 是否范围内 55555 ：" + start.toString() + " -- " + end.toString() + " -- currValue: " + currValue.toString())

            // Bounds are inclusive, and the first matching interval ends the loop; for example,
            // [{"start":0,"end":100}] accepts 0 and 100 but rejects 100.5.
            if (currValue >= start.toDouble()) {
                if(currValue <= end.toDouble()) {
                    b = true;
                    break;
                }
            }
        }
        // The title turns white for a value in range and red otherwise, so each call refreshes the
        // colour.
        if(b) {
            tv_title?.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            println("调试调试 -- 是否范围内 33333 ：")
            tv_title?.setTextColor(Color.parseColor("#FF0000"));
        }
        return b
    }
}
