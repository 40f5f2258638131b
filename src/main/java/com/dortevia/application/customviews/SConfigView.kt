/*
 * A form row built on RelativeLayout that shows a title, subtitle, unit and a numeric EditText
 * whose input is limited by an EditInputFilter and checked against allowed ranges. init inflates
 * the binding and creates the filter, then reads the XML attributes through the same property
 * setters that callers use, so the binding and filter must exist before any setter runs. Each edit
 * goes through a text watcher into _rightValue, then the registered callback, then a range check.
 * The range check sets error, which turns the text red or white. originalDataValue converts the
 * shown text back by dividing by configMultiple.
 */
package com.dortevia.application.customviews

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputType
import android.util.AttributeSet
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.core.content.res.ResourcesCompat
import com.dortevia.application.adapter.SDecimalInputTextWatcher
import com.dortevia.application.utils.EditInputFilter
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ViewSconfigBinding
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

public class SConfigView : RelativeLayout {
    /**
     * Assigned in init, which every constructor calls; the setters below write into it, so none of
     * them may run before init.
     */
    lateinit var binding: ViewSconfigBinding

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

    /**
     * One filter instance shared by the max, min, sign and decimal setters; they change it in
     * place and reinstall it as the EditText's only filter.
     */
    private var _filter:EditInputFilter? = null

    /**
     * 配置的Key
     */
    private var _configKey:String? = null
    var configKey
        get() = _configKey
        set(value) {
            _configKey = value
        }

    /**
     * 输入框最大值
     */
    private var _inputMaxValue:Float? = null
    var inputMaxValue
        get() = _inputMaxValue
        set(value) {
            _inputMaxValue= value
            // Installing the filter replaces any other input filters that were on the EditText.
            _filter?.setMaxValue(_inputMaxValue!!.toDouble())
            binding.rightValueEditText.filters = arrayOf(_filter!!)
        }

    private var _inputMinValue:Float? = null
    var inputMinValue
        get() = _inputMinValue
        set(value) {
            _inputMinValue= value
            // The minimum reaches the filter only when signed input is on; otherwise it is only
            // stored. In init, the sign attribute is read before the min attribute so that this
            // check sees the XML setting.
            if(isCanInputSign == true){
                _filter?.setMinValue(_inputMinValue!!.toDouble())
                binding.rightValueEditText.filters = arrayOf(_filter!!)
            }
        }

    private var _isCanInputSign:Boolean?=false
    var isCanInputSign
        get() = this._isCanInputSign
        set(value) {
            _isCanInputSign = value
            _filter?.setCanInputSign(_isCanInputSign?:false)
            // Chooses one of four inputType combinations from the sign flag and configIsDecimals,
            // e.g. signed and decimal gives TYPE_CLASS_NUMBER | FLAG_DECIMAL | FLAG_SIGNED, so
            // configIsDecimals must be set first for its flag to be kept.
            if(_isCanInputSign == true){
                if(configIsDecimals){
                    binding.rightValueEditText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
                }else{
                    binding.rightValueEditText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
                }
            }else{
                if(configIsDecimals){
                    binding.rightValueEditText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                }else{
                    binding.rightValueEditText.inputType = InputType.TYPE_CLASS_NUMBER
                }
            }
            // Changing inputType can alter the EditText's input handling, so the filter is
            // reinstalled afterwards.
            binding.rightValueEditText.filters = arrayOf(_filter!!)
        }

    private var _configCanEmpty = true
    var configCanEmpty: Boolean?
        get() = _configCanEmpty
        set(value) {
            // Null falls back to true, so empty input stays allowed unless false is set
            // explicitly.
            _configCanEmpty= value?:true
        }

    private var _valueIsErrorFormat = false
    /**
     * Both the getter and the setter force true when the text is empty and empty is not allowed;
     * otherwise the getter returns the last stored flag, and the setter stores it (null as false)
     * and colors the text.
     */
    var error: Boolean?
        get(){
            if(this.rightValue.length == 0 && _configCanEmpty == false){
                _valueIsErrorFormat = true
            }
            return _valueIsErrorFormat
        }
        set(value) {
            _valueIsErrorFormat = value?:false
            if(this.rightValue.length == 0 && _configCanEmpty == false){
                _valueIsErrorFormat = true
            }
            if(_valueIsErrorFormat == true){
                binding.rightValueEditText.setTextColor(Color.parseColor("#FF0000"))
            }else{
                binding.rightValueEditText.setTextColor(Color.WHITE)
            }
        }

    /**
     * 配置的取值范围
     */
    private var _configRange: String? = null
    // Allowed [start, end] ranges parsed from the range JSON
    private val _configRangesList:MutableList<Array<Number>> = mutableListOf();
    var configRange
        get() = _configRange
        set(value) {
            // Unparseable JSON becomes an empty array, and an empty array returns early, keeping
            // the previous range string and list. Each entry is cast to a JSONObject with numeric
            // "start" and "end", otherwise a ClassCastException is thrown; e.g.
            // [{"start":0,"end":100}] gives one range 0..100, and the current value is then
            // rechecked.
            val jsonArray: JSONArray = try {
                JSONArray(value)
            } catch (e: Exception) {
                JSONArray()
            }
            if (jsonArray.length() == 0) return
            _configRange = value
            _configRangesList.clear()
            for (index in 0 until jsonArray.length()) {
                val json = jsonArray.get(index) as JSONObject
                _configRangesList.add(arrayOf(json["start"] as Number,json["end"] as Number))
            }
            this.checkRightValueEditTextFormat()
        }

    /**
     * 配置的原始值
     */
    private var _originalDataValue: Int = 0
    /**
     * The getter ignores the stored backing field: it returns -1 for empty or non-numeric text,
     * otherwise the text divided by configMultiple and truncated toward zero, e.g. "12.5" with
     * multiple 0.1 gives 125 and "-7" with multiple 2 gives -3.
     */
    var originalDataValue: Int
        get(){
            if(this.rightValue.length == 0 || this.rightValue==""){
                return -1
            }
            val v = this.rightValue.toBigDecimalOrNull() ?: return -1
            return v.divide(BigDecimal.valueOf(this.configMultiple), 0, RoundingMode.DOWN).toInt()
        }
        set(value) {
            this._originalDataValue = value
        }

    private var _configTitle: String? = null
    /**
     * Writes straight to the title view; null clears the text.
     */
    var confitTitle
        get() = _configTitle
        set(value) {
            _configTitle = value
            binding.sconfigTitle.text = _configTitle
        }

    private var _configSubTitle: String? = null
    var configSubTitle
        get() = _configSubTitle
        set(value) {
            _configSubTitle = value
            binding.sconfigSubTitle.text = _configSubTitle
        }

    private var _rightValue: String = ""
    var rightValue
        get() = _rightValue
        set(value) {
            _rightValue = value
            // An empty value is stored as "-1" when the field may be left empty
            if(value.length==0){
                if(_configCanEmpty){
                    _rightValue = "-1"
                }else{
                    _rightValue = ""
                }
            }
            // setText fires the text watcher from init, which overwrites _rightValue with the
            // shown text and runs the callback and range check, so programmatic sets notify the
            // callback too.
            binding.rightValueEditText.setText(_rightValue)
        }

    private var _rightValueUnit: String? = ""
    var rightValueUnit
        get() = _rightValueUnit
        set(value) {
            _rightValueUnit = value
            binding.rightValueEditUnit.setText(_rightValueUnit)
        }

    /**
     * Scale between the shown value and originalDataValue; it must be non-zero, since the
     * BigDecimal divide there throws ArithmeticException on zero.
     */
    private var _configMultiple: Double = 1.0
    var configMultiple
        get() = _configMultiple
        set(value) {
            _configMultiple = value
        }

    private var _configIsDecimals:Boolean = false
    var configIsDecimals
        get() = _configIsDecimals
        set(value) {
            _configIsDecimals=value
            // This sets inputType without the sign flag. Setting isCanInputSign afterwards
            // overwrites it with the combined flags.
            if(value == true) binding.rightValueEditText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            else binding.rightValueEditText.inputType = InputType.TYPE_CLASS_NUMBER

        }

    private var _configDecimalsNumber:Int = 2
    var configDecimalsNumber
        get() = _configDecimalsNumber
        set(value) {
            _configDecimalsNumber=value
            // Non-decimal fields get a decimal length of 0. Only the shared filter is changed; it
            // is not reinstalled here.
            if(_configIsDecimals){
                _filter?.setDecimalLength(value, isCanInputSign)
            }else{
                _filter?.setDecimalLength(0, isCanInputSign)
            }
        }

    /**
     * Only swaps the field; the new filter goes onto the EditText the next time a max, min or sign
     * setter reinstalls filters.
     */
    var inputFilter:EditInputFilter?
        get() = _filter
        set(value){
            _filter = value
        }



    val rightTextView: EditText
        get() = binding.rightValueEditText



    private fun init(attrs: AttributeSet?, defStyle: Int) {
        // attachToRoot true adds the inflated layout as this view's children; this must come
        // before the attribute reads, whose setters use binding.
        binding = ViewSconfigBinding.inflate(LayoutInflater.from(context), this, true)
        _filter = EditInputFilter()

        // The order of the reads below matters: decimals comes before sign so that inputType keeps
        // both flags, and sign comes before min so that the minimum reaches the filter.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SConfigView,
            defStyle,
            0
        )

        if (typedArray.hasValue(R.styleable.SConfigView_sConfigTitle)) {
            confitTitle = typedArray.getString(R.styleable.SConfigView_sConfigTitle)
        }

        if (typedArray.hasValue(R.styleable.SConfigView_sConfigSubTitle)) {
            configSubTitle = typedArray.getString(R.styleable.SConfigView_sConfigSubTitle)
        }

        if (typedArray.hasValue(R.styleable.SConfigView_sConfigUnit)) {
            rightValueUnit = typedArray.getString(R.styleable.SConfigView_sConfigUnit)
        }

        if (typedArray.hasValue(R.styleable.SConfigView_sConfigKey)) {
            configKey = typedArray.getString(R.styleable.SConfigView_sConfigKey)
        }

        if (typedArray.hasValue(R.styleable.SConfigView_sConfigMultiple)) {
            // The multiple is read as a string and parsed; text that is not a number throws
            // NumberFormatException.
            configMultiple = typedArray.getString(R.styleable.SConfigView_sConfigMultiple)?.toDouble()?:1.0
        }

        if(typedArray.hasValue(R.styleable.SConfigView_sConfigMaxValue)){
            inputMaxValue = typedArray.getFloat(R.styleable.SConfigView_sConfigMaxValue,0f)
        }

        if(typedArray.hasValue(R.styleable.SConfigView_sConfigIsDecimals)){
            configIsDecimals = typedArray.getBoolean(R.styleable.SConfigView_sConfigIsDecimals,false)
            if(configIsDecimals){
                binding.rightValueEditText.filters = arrayOf(inputFilter!!)
            }
        }

        if(typedArray.hasValue(R.styleable.SConfigView_sConfigCanInputSign)){
            isCanInputSign = typedArray.getBoolean(R.styleable.SConfigView_sConfigCanInputSign,false)
        }

        if(typedArray.hasValue(R.styleable.SConfigView_sConfigDecimalsNumber)){
            configDecimalsNumber = typedArray.getInteger(R.styleable.SConfigView_sConfigDecimalsNumber,2)
            // Sets the decimal length again with the attribute value and installs the filter so
            // the limit applies to typed text.
            this.inputFilter?.setDecimalLength(configDecimalsNumber, isCanInputSign)
            binding.rightValueEditText.filters = arrayOf(inputFilter!!)
        }

        if(typedArray.hasValue(R.styleable.SConfigView_sConfigMinValue)){
            inputMinValue = typedArray.getFloat(R.styleable.SConfigView_sConfigMinValue,Integer.MIN_VALUE.toFloat())
        }

        if(typedArray.hasValue(R.styleable.SConfigView_sConfigCanEmpty)){
            configCanEmpty=typedArray.getBoolean(R.styleable.SConfigView_sConfigCanEmpty,true)
        }

        if(typedArray.hasValue(R.styleable.SConfigView_sConfigRange)){
            configRange=typedArray.getString(R.styleable.SConfigView_sConfigRange)
            // Parses the stored range string a second time, without the try/catch the setter uses.
            val jsonArray: JSONArray = JSONArray(configRange)

            _configRangesList.clear()
            for (index in 0 until jsonArray.length()) {
                val json = jsonArray.get(index) as JSONObject
                _configRangesList.add(arrayOf(json["start"] as Number,json["end"] as Number))
            }
        }

        binding.rightValueEditText.setOnFocusChangeListener { view, hasFocus ->
            if(hasFocus){
                binding.rightValueEditTextLine.background = ResourcesCompat.getDrawable(resources,R.drawable.sconfig_right_edit_line_hight_bg,null)
            }else{
                binding.rightValueEditTextLine.background = ResourcesCompat.getDrawable(resources,R.drawable.sconfig_right_edit_line_normal_bg,null)
                // Complete a trailing decimal point to the configured number of decimals
                if(configIsDecimals) {
                    val str = (view as EditText).text.toString()
                    // e.g. "12." with configDecimalsNumber 2 becomes "12.00"; Locale.US keeps the
                    // separator a dot, and setText runs the text watcher again.
                    if (str.endsWith(".")) {
                        binding.rightValueEditText.setText(
                            String.format(
                                Locale.US,
                                "%." + configDecimalsNumber + "f",
                                str.toFloat()
                            )
                        )
                    }
                }
            }
        }


        // Together with the callback below, whose onCreateActionMode returns false, this stops the
        // selection and paste menu from appearing.
        binding.rightValueEditText.isLongClickable = false
        // Suppress the text selection action menu
        binding.rightValueEditText.setCustomSelectionActionModeCallback(object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

            override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false

            override fun onDestroyActionMode(mode: ActionMode?) {
            }
        })

        binding.rightValueEditText.addTextChangedListener(object : SDecimalInputTextWatcher(){
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                super.beforeTextChanged(s, start, count, after)
            }

            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // The text is stored first so that the callback and the range check both read the
                // new value.
                _rightValue = s.toString()
                valueChangedCallback(s)
                checkRightValueEditTextFormat()
            }
        })
    }

    /**
     * A no-op by default, so afterTextChanged can call it before any caller sets one.
     */
    private var valueChangedCallback:(Editable?)->Unit = {}
    fun setValueChangedCallback(callback:(Editable?)->Unit){
        valueChangedCallback = callback
    }

    private fun checkRightValueEditTextFormat(){
        // With no ranges configured nothing is checked, and error keeps whatever it held before.
        if(_configRangesList.size == 0) return
       if(this.rightValue.length==0){
           this.error = !_configCanEmpty
           return
       }
        // A lone "-" typed as the start of a negative number is not checked, so it is not flagged
        // while still being typed.
        if(isCanInputSign == true && _rightValue=="-"){
            return
        }
        // Text that cannot be parsed counts as 0.0, so it passes whenever 0 lies in some range.
        val v = _rightValue.toDoubleOrNull()?:0.0
        // -1 stands for an empty value when empty is allowed
        if(v.toInt() == -1 && _configCanEmpty){
            _valueIsErrorFormat = false
            return
        }
        // Bounds are inclusive and one matching range is enough; e.g. with ranges 0..10 and
        // 20..30, 15 is an error while 10 and 20 are valid.
        var _isError = true
        _configRangesList.forEach {
            if(v >= it[0].toDouble() && v <= it[1].toDouble()){
                _isError = false
            }
        }
        this.error = _isError
    }
}
