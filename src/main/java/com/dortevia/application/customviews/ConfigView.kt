/*
 * Builds one row of a settings screen that shows, depending on its configType attribute, a switch
 * (1), a numeric text field (2), a list stepped through with left and right arrows (3) or a
 * three-button segmented tab (4). Everything flows through one double, read and written as
 * tabValue and stored in _editeTextValue. Switch toggles, button clicks and text edits all write
 * that value back. Typed numbers are checked against ranges parsed from a JSON array, and the
 * title is recolored when no range matches. Hosts react through callbacks that must be registered
 * before the user interacts, because the defaults do nothing or always allow the change.
 */
package com.dortevia.application.customviews

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dortevia.application.utils.EditInputFilter
import com.dortevia.icannetzero.R
import java.io.IOException
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.regex.Matcher
import java.util.regex.Pattern
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ConfigView : RelativeLayout {

    private var llSwitch: Switch? = null
    private var tvConfigTitle: TextView? = null
    private var tvConfigSubtitle: CenterTextView? = null
    private var tvConfigMark: TextView? = null
    var configKey: String = ""  // 配置的标识符，通过此标识符可以获得这个配置的值等useful的数据
    var configDescription: String? //配置的信息说明
        get() = _configDescription
        set(value) {
            _configDescription = value
        }
    var configTitle: String?
        get() = _configTitle
        set(value) {
            _configTitle = value
            tvConfigTitle?.text = value
            // Both null and empty strings hide the title, so the row collapses instead of leaving
            // a blank line.
            if (value == null || value.count() < 1) {
                tvConfigTitle?.visibility = View.GONE
            } else {
                tvConfigTitle?.visibility = View.VISIBLE
            }
        }
    var configSubTitle: String?
        get() = _configSubTitle
        set(value) {
            _configSubTitle = value
            tvConfigSubtitle?.text = value
            tvConfigSubtitle?.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    /**
     * Expects a JSON array of objects with numeric "start" and "end", such as
     * [{"start":30,"end":506}]; anything else throws JSONException or ClassCastException.
     */
    var configOrang: String?
        get() = _configOrang
        set(value) {
            _configOrang = value
            val jsaon = JSONArray(_configOrang)
            val length = jsaon.length()
            // The list is cleared first, so each assignment replaces the earlier ranges rather
            // than adding to them.
            _listOrang.clear()
            for (i in 0..length - 1) {
                val jsobj = jsaon.get(i) as JSONObject
                _listOrang.add(arrayOf(jsobj.get("start") as Number, jsobj.get("end") as Number))
                // This runs once per parsed range, so every check after the first includes all
                // ranges read so far.
                checkValue()
            }
        }
    var configMuptiple = 1.0f // 数值倍率，为 0.1 时输入框只保留一位小数
    var configMark: String?
        get() = _configMark
        set(value) {
            _configMark = value
            tvConfigMark?.text = value
            tvConfigMark?.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvConfigMark?.invalidate()
        }
    var configType: Int?
        get() = _configType
        set(value) {
            _configType = value
        }
    var configisdecimals: Boolean?
        get() = _configisdecimals
        set(value) {
            // A null assignment is stored as false, which leaves the input type and filters as
            // they were.
            _configisdecimals = value ?: false
            if (_configisdecimals) {
                edValue?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
                if (_configisDecimalsNumberLength!! > 0) {
                    val efilter = EditInputFilter()
                    efilter.setDecimalLength(_configisDecimalsNumberLength!!, true)
                    edValue?.filters = arrayOf(efilter)
                }
            }
        }

    var error: Boolean?
        get() = _error
        set(value) {
            // A null assignment clears the error state.
            _error = value ?: false
            if (_error) {
                tvConfigTitle?.setTextColor(Color.parseColor("#FF0000"))
            } else {
                tvConfigTitle?.setTextColor(ContextCompat.getColor(context, R.color.charTtitleColor))
            }
        }





    private var _configTitle : String?=null
    private var _configSubTitle : String?=null
    private var _configOrang : String?=null
    private var _configMark : String?=null
    private var _configDescription : String?=null
    private var _configType : Int?=null
    /**
     * Labels for type 3; an index into this array is the stored value, and its size limits the
     * right arrow.
     */
    private var _configBtValue: Array<CharSequence>? = null
    private val _configisDecimalsNumberLength: Int? = -1 // 小数字符串的长度
    private var _configisdecimals : Boolean = false
    private var edValue: EditText? = null
    private var _configCanEmpty = true // 此值用于控制输入为空时是否视为合法
    fun setIfTheValueCanEmpty(isCanEmpty : Boolean){
        this._configCanEmpty = isCanEmpty
    }

    private var _error : Boolean = false
    /**
     * Shared current value for all types; -1.0 marks an empty or unset value, so an entered -1
     * follows the same path as an empty field.
     */
    private var _editeTextValue = -1.0
    /**
     * Each entry holds an inclusive [start, end] pair read from configRange; checkValue accepts
     * the value if any pair contains it.
     */
    private val _listOrang: MutableList<Array<Number>> = mutableListOf()
    private var config_select_left_btn: Button? = null
    private var config_select_right_btn: Button? = null
    private var config_select_middle_btn: Button? = null
    private var config_logl_switch_left_btn: ImageButton? = null
    private var config_logl_switch_right_btn: ImageButton? = null
    private var tv_config_switch_lable: TextView? = null
    private var switchEnable = true // 控制 开关是否可以被使用
    private var configShowDefault = true // 控制是否显示 default 状态

    // 点击切换状态时 模式切换的回调 ，value 是点击切换之后的模式的value
    private var modelChooseCallback: (Int) -> Unit = {}
    /**
     * When set, arrow clicks only call this with 0 and skip stepping; its Boolean result is not
     * used.
     */
    private var tabClickedCallback:((Int) -> Boolean)? = null
    /**
     * Asked with -1 or 1 before an arrow moves the selection; returning false cancels the move.
     */
    private var tabChangeCallBack: (Int) -> Boolean = { true }
    /**
     * Receives the field's number truncated to Int, or 0 when the field is cleared.
     */
    private var valueChangedCallback: (Int) -> Unit = {}
    var clickInfoListener: OnClickInfoListener? = null
    var valueIslegitimate: Boolean = true

    /**
     * Each constructor can throw because init parses the configRange attribute as JSON.
     */
    @Throws(JSONException::class)
    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    @Throws(JSONException::class)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    @Throws(JSONException::class)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs, defStyle)
    }

    /*
    * 外部设置值的时候，值是一个double
    * switch为1 or 0
    * tab 为 0,1,2
    * edittext 的值为 double，-1 表示清空
    *
    */
    var tabValue: Double?
        get() = _editeTextValue
        set(value) {
            // Types other than 1 to 4 update no view, but the value is still stored at the end.
            when (_configType) {
                1 -> {
                    // A null value throws here. Setting isChecked fires the checked listener when
                    // the state changes, and that listener writes 1.0 or 0.0 back through this
                    // setter.
                    llSwitch?.isChecked = value!! > 0
                }
                3 -> {
                    if (value != -1.0) {
                        // Only indices below the label count are shown; for 3 labels, 1.0 shows
                        // the label at index 1, while 5.0 or -1.0 fall through to the Default
                        // label.
                        if ((_configBtValue?.size ?: 0).toDouble() > value!!) {
                            val int = value.toInt()
                            if (tv_config_switch_lable == null) {
                                // Returns early before the end of the setter, so the value is
                                // stored here directly.
                                _editeTextValue = value ?: 0.0
                                return
                            }
                            tv_config_switch_lable?.text = _configBtValue?.get(int)
                            _editeTextValue = value ?: 0.0
                            return
                        }
                    }
                    // An out-of-range value is still stored at the end of the setter even though
                    // only Default is shown.
                    if (configShowDefault) {
                        tv_config_switch_lable?.text = "Default"
                    }
                }
                4 -> {
                    // The double is truncated, so 1.7 highlights the middle button.
                    changetabview(value?.toInt())
                }
                2 -> {
                    if (value != -1.0) {
                        if (_configisdecimals) {
                            // Example: with multiplier 0.1 the value 12.36 shows as "12.4";
                            // otherwise 3.456 shows as "3.46". Trailing zeros are dropped, so 5.0
                            // shows as "5".
                            val roundType = if (configMuptiple == 0.1f) "0.#" else "0.##"
                            val dfn = DecimalFormat(roundType)
                            dfn.roundingMode = RoundingMode.HALF_UP
                            edValue?.setText(dfn.format(value))
                        } else {
                            // Truncates, so 7.9 shows as "7".
                            edValue?.setText("${value?.toInt()}")
                        }
                    }else{
                        // setText runs the text watcher before this setter finishes, so
                        // _editeTextValue is first set from the parsed text and then overwritten
                        // below with the exact value passed in.
                        edValue?.setText("")
                    }
                }
            }
            // Runs last, so for every type except the early returns in type 3, the stored value is
            // the one passed in, not one derived from the view.
            _editeTextValue = value ?: 0.0
            return
        }

    fun setConfigTabValuesWithArray(arr: Array<CharSequence>) {
        _configBtValue = arr
    }

    fun getConfigTabValues(): Array<CharSequence>? {
        return _configBtValue
    }

    @Throws(JSONException::class)
    private fun init(attrs: AttributeSet?, defStyle: Int) {

        inflate(context, R.layout.view_config_item, this)
        llSwitch = findViewById(R.id.ll_sw)
        val llEdittext = findViewById<View>(R.id.ll_edittext) // edittext 类型项
        val llSelection = findViewById<View>(R.id.ll_choose) // 选择类型
        val llTab = findViewById<View>(R.id.ll_tab) // tab切换类型

        tvConfigTitle = findViewById(R.id.tvConfigTitle) // 配置的标题
        tvConfigSubtitle = findViewById(R.id.tvConfigSubtitle) // 子标题
        tvConfigMark = findViewById(R.id.tvConfigMark) // 标记 例如（建议值30-506）

        config_select_left_btn = findViewById(R.id.config_select_left_btn)
        // In view_config_item the id config_select_right_btn is on the middle button and
        // config_select_middle_btn on the right one, so each field is bound to the button at its
        // own position.
        config_select_right_btn = findViewById(R.id.config_select_middle_btn)
        config_select_middle_btn = findViewById(R.id.config_select_right_btn)
        tv_config_switch_lable = findViewById(R.id.tv_config_switch_lable)

        config_logl_switch_left_btn = findViewById(R.id.config_logl_switch_left_btn)
        config_logl_switch_right_btn = findViewById(R.id.config_logl_switch_right_btn)

        edValue = findViewById(R.id.ed_value)

        val a =
            context.obtainStyledAttributes(attrs, R.styleable.ConfigView, defStyle, 0)

        // Without the attribute, the row defaults to the switch type.
        _configType = a.getInt(
            R.styleable.ConfigView_configType,
            1
        )

        _configTitle = a.getString(R.styleable.ConfigView_configTitle)
        // Goes through the property setter, so the subtitle's visibility is set here, while title
        // and mark are handled after the type switch.
        configSubTitle = a.getString(R.styleable.ConfigView_configSubTitle)

        if (a.hasValue(R.styleable.ConfigView_configisdecimals)) {
            _configisdecimals = a.getBoolean(R.styleable.ConfigView_configisdecimals, false)
            if (_configisdecimals) {
                edValue?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
                if (a.hasValue(R.styleable.ConfigView_configisdecimals_length)) {
                    val decimalLength = a.getInt(R.styleable.ConfigView_configisdecimals_length, 0);
                    val efilter = EditInputFilter()
                    efilter.setDecimalLength(decimalLength, true)
                    edValue?.filters = arrayOf(efilter)
                }
            }
        }
        if (a.hasValue(R.styleable.ConfigView_configMark)) {
            _configMark = a.getString(R.styleable.ConfigView_configMark)
        }

        if (a.hasValue(R.styleable.ConfigView_configDescription)) {
            _configDescription = a.getString(R.styleable.ConfigView_configDescription)
        }

        if (a.hasValue(R.styleable.ConfigView_configRange)) {
            _configOrang = a.getString(R.styleable.ConfigView_configRange)

            // Unlike the configOrang setter, this appends without running checkValue; the first
            // check happens on the first text change.
            val jsaon = JSONArray(_configOrang)
            val length = jsaon.length()
            for (i in 0..length - 1) {
                val jsobj = jsaon.get(i) as JSONObject
                _listOrang.add(arrayOf(jsobj.get("start") as Number, jsobj.get("end") as Number))
            }
        }
        if (a.hasValue(R.styleable.ConfigView_configShowDes)) {
            val configShowDes = a.getBoolean(R.styleable.ConfigView_configShowDes, true)
            findViewById<View>(R.id.ib_descrip).visibility = if (configShowDes) View.VISIBLE else View.INVISIBLE
        }
        // Needs at least three entries or indexing throws; entries 0, 1 and 2 label the left,
        // middle and right buttons.
        if (a.hasValue(R.styleable.ConfigView_configtabvalue)) {
            val strarr = a.getTextArray(R.styleable.ConfigView_configtabvalue)
            config_select_left_btn?.text = strarr[0]
            config_select_middle_btn?.text = strarr[1]
            config_select_right_btn?.text = strarr[2]
        }
        if (a.hasValue(R.styleable.ConfigView_configbtvalue)) {
            _configBtValue = a.getTextArray(R.styleable.ConfigView_configbtvalue)
        }
        if (a.hasValue(R.styleable.ConfigView_configKey)) {
            configKey = a.getString(R.styleable.ConfigView_configKey) ?: ""
        }
        if (a.hasValue(R.styleable.ConfigView_configMuptiple)) {
            configMuptiple = a.getFloat(R.styleable.ConfigView_configMuptiple, 1f)
        }
        // The enable button is shown only when this is true and the type is 1.
        val configCanEnable = if (a.hasValue(R.styleable.ConfigView_configCanEnable)) {
            a.getBoolean(R.styleable.ConfigView_configCanEnable, false)
        } else {
            false
        }
        if (a.hasValue(R.styleable.ConfigView_configSwitchEnable)) {
            switchEnable = a.getBoolean(R.styleable.ConfigView_configSwitchEnable, true)
        }

        if (a.hasValue(R.styleable.ConfigView_configShowDefault)) {
            configShowDefault = a.getBoolean(R.styleable.ConfigView_configShowDefault, true)
        }
        if (a.hasValue(R.styleable.ConfigView_configCanEmpty)) {
            _configCanEmpty = a.getBoolean(R.styleable.ConfigView_configCanEmpty, true)
        }
        // 设置背景的黑色样式
        if (a.hasValue(R.styleable.ConfigView_configBgBlack)) {
            if (a.getBoolean(R.styleable.ConfigView_configBgBlack, false)) {
                findViewById<View>(R.id.bg)
                    .setBackgroundResource(android.R.color.black)
            }
        }
        if (a.hasValue(R.styleable.ConfigView_configBgColor)) {
            val bgColor = a.getColor(R.styleable.ConfigView_configBgColor, 0)
            findViewById<View>(R.id.bg)
                .setBackgroundColor(bgColor)
        }


        // Hidden by default; only the switch type can reveal it below.
        val ib_enable = findViewById<ImageButton>(R.id.ib_enable)
        ib_enable.visibility = View.GONE


        // Only the section for the chosen type is made visible; the others keep their layout
        // visibility.
        when (_configType) {
            1 -> {
                llSwitch?.visibility = View.VISIBLE
                if (configCanEnable) {
                    ib_enable.visibility = View.VISIBLE
                }
                llSwitch?.isEnabled = switchEnable
            }
            2 -> llEdittext.visibility = View.VISIBLE
            3 -> llSelection.visibility = View.VISIBLE
            4 -> llTab.visibility = View.VISIBLE
        }

        // Toggles whether the switch is usable and resets the value: 0.0 when enabling, and -1.0
        // when disabling, which unchecks the switch because -1.0 is not above 0.
        ib_enable.setOnClickListener {
            val isOpen = llSwitch?.isEnabled!!
            val nowOpen = !isOpen
            llSwitch?.isEnabled = nowOpen
            tabValue = if (nowOpen) 0.0 else -1.0
            ib_enable.setImageResource(if (nowOpen) R.mipmap.icon_enable else R.mipmap.icon_unenable)
        }


        // Null fields become empty text, so the checks below only need to test for length 0;
        // non-empty views keep their layout visibility.
        tvConfigTitle?.text = if (_configTitle != null) _configTitle else ""
        tvConfigSubtitle?.text = if (configSubTitle != null) configSubTitle else ""
        tvConfigMark?.text = if (_configMark != null) _configMark else ""

        tvConfigTitle?.apply {
            if (text == null) {
                visibility  = View.GONE
            }else if(text.length == 0){
                visibility  = View.GONE
            }
        }

        tvConfigSubtitle?.apply {
            if (text == null) {
                visibility  = View.GONE
            }else if(text.length == 0){
                visibility  = View.GONE
            }
        }
        tvConfigMark?.apply {
            if (text == null) {
                visibility  = View.GONE
            }else if(text.length == 0){
                visibility  = View.GONE
            }
        }

        // With configSwitchEnable false, toggles change the switch but not the stored value.
        llSwitch?.setOnCheckedChangeListener { _, isChecked ->
            if (switchEnable) {
                tabValue = if (isChecked) 1.0 else 0.0
            }
        }
        if (edValue != null) {
            edValue?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    println("stop 调试调试 -- textchanged listener：${edValue?.text.toString()}")
                    val value = edValue?.text.toString()
                    if (edValue != null) {
                        // An empty field reports 0 to the host, while the stored value becomes
                        // -1.0 below.
                        if (edValue?.text == null || edValue?.text?.length == 0) {
                            valueChangedCallback.invoke(0)
                        } else if (value.isNumeric()) {
                            // Partial input such as "12." or "-" fails isNumeric, so neither the
                            // callback nor the stored value changes until the text is a full
                            // number.
                            val intend = try {
                                edValue?.text.toString().toDouble().toInt()
                            } catch (e: IOException) {
                                0
                            }
                            valueChangedCallback.invoke(intend)
                        }
                    }

                    // For "12.5" the host got 12 above, and here the stored value becomes 12.5
                    // before the range check.
                    if (value.isNumeric() || TextUtils.isEmpty(value)) {
                        _editeTextValue = if (TextUtils.isEmpty(value)) -1.0 else value.toDouble()
                        checkValue()
                    }
                }

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }

        // These three clicks only store 0, 1 or 2; the highlight change comes from the type 4
        // branch of the setter.
        config_select_right_btn?.setOnClickListener {
            tabValue = 2.0
        }

        config_select_middle_btn?.setOnClickListener {
            tabValue = 1.0
        }

        config_select_left_btn?.setOnClickListener {
            tabValue = 0.0
        }

        // Steps the type 3 selection one label to the left.
        config_logl_switch_left_btn?.setOnClickListener {
            val tabclicked = tabClickedCallback
            tabclicked?.apply {
                println("调试调试 -- 点击了左侧 -- ")
                this.invoke(0)
                return@setOnClickListener
            }
            val modelIndex = tabValue ?: 0.0
            var _modelIndex = modelIndex
            // At -1.0 (Default) nothing happens and neither callback is called.
            if (modelIndex > -1) {
                if (tabChangeCallBack.invoke(-1)) {
                    // Without a Default state, index 0 is the lower limit, and at 0 the value
                    // stays put, though modelChooseCallback is still called with 0.
                    if (!configShowDefault) {
                        if (modelIndex > 0) {
                            tabValue = modelIndex - 1
                        }
                    } else {
                        // With Default enabled, stepping left from 0 reaches -1.0, which shows
                        // "Default" and reports -1 to modelChooseCallback.
                        if (_modelIndex > -1) {
                            _modelIndex -= 1
                            tabValue = _modelIndex
                        }
                    }
                    // Reads the value back through the getter, so the host gets the index after
                    // the step.
                    modelChooseCallback.invoke(tabValue!!.toInt())
                }
            }
        }


        config_logl_switch_right_btn?.setOnClickListener {
            val tabclicked = tabClickedCallback
            tabclicked?.apply {
                println("调试调试 -- 点击了右侧 -- ")
                this.invoke(0)
                return@setOnClickListener
            }
            // Starts from -1.0 when unset, so the first right click selects index 0.
            var modelIndex = tabValue ?: -1.0
            val blockArray = _configBtValue ?: emptyArray()
            // With 3 labels, index 2 is the last; 2 + 1 < 3 fails, so the arrow does nothing and
            // no callback is called.
            if (modelIndex + 1 < blockArray.size) {
                if (tabChangeCallBack.invoke(1)) {
                    if (modelIndex + 1 < blockArray.size) {
                        modelIndex += 1
                        tabValue = modelIndex
                    }
                    // 完成模式的切换 之后做的事情
                    modelChooseCallback.invoke(tabValue!!.toInt())
                }
            }
        }

        findViewById<View>(R.id.ib_descrip).setOnClickListener {
            clickInfoListener?.onClick(_configDescription ?: "")
        }
    }

    /**
     * 判断是否是数字
     */
    private fun String.isNumeric(): Boolean {
        // Accepts an optional sign, an integer part with no leading zeros unless it is exactly 0,
        // and optional decimals: "-0.5" and "12" match, but "007", "1." and ".5" do not.
        val pattern: Pattern = Pattern.compile("^[-\\+]?(0|[1-9]\\d*)(\\.\\d+)?$") // 正负整数和小数:
        val isNum: Matcher = pattern.matcher(this)
        if (isNum.matches()) {
            return true;
        } else {
            return false;
        }
    }

    private fun checkValue() {
        // With no ranges configured, the validity flag and error color are never changed here.
        if (_listOrang.size == 0) return
        // An empty field passes only when empty input is allowed; otherwise -1.0 is checked
        // against the ranges like any other value.
        if (_editeTextValue == -1.0 && _configCanEmpty) {
            valueIslegitimate = true;
            error = false;
            return
        }
        // Bounds are inclusive; with range 30 to 506, the value 506 passes and 600 sets error,
        // which turns the title red.
        var result = _listOrang.any { i: Array<Number> ->
            _editeTextValue >= i[0].toDouble() && _editeTextValue <= i[1].toDouble()
        }
        error = !result;
        valueIslegitimate = result
    }

    /**
     * Resets all three buttons to their unselected look first, so exactly one is highlighted for
     * 0, 1 or 2 and none for any other value or null.
     */
    private fun changetabview(value: Int?) {
        config_select_left_btn?.setBackgroundResource(R.drawable.left_circular_normal)
        config_select_middle_btn?.setBackgroundResource(R.drawable.conf_sel_middle_normal)
        config_select_right_btn?.setBackgroundResource(R.drawable.right_circular_normal)

        config_select_left_btn?.setTextColor(Color.parseColor("#686868"))
        config_select_middle_btn?.setTextColor(Color.parseColor("#686868"))
        config_select_right_btn?.setTextColor(Color.parseColor("#686868"))
        if (value == 0) {
            config_select_left_btn?.setBackgroundResource(R.drawable.left_circular_selected)
            config_select_left_btn?.setTextColor(Color.parseColor("#f3f3f3"))
        } else if (value == 1) {
            config_select_middle_btn?.setBackgroundResource(R.drawable.conf_sel_middle_selected)
            config_select_middle_btn?.setTextColor(Color.parseColor("#f3f3f3"))
        } else if (value == 2) {
            config_select_right_btn?.setBackgroundResource(R.drawable.right_circular_selected)
            config_select_right_btn?.setTextColor(Color.parseColor("#f3f3f3"))
        }
    }

    /**
     * Setting this replaces the arrows' stepping behaviour with a single call.
     */
    fun setTabClickedCallback(callback: (Int) -> Boolean) {
        tabClickedCallback = callback;
    }

    /**
     * Registers the callback that receives the new index after an arrow step.
     */
    fun setTabChageCallback(callback: (Int) -> Unit) {
        modelChooseCallback = callback
    }
    /**
     * Registers the veto that is asked before an arrow step.
     */
    fun setTabCallBack(callback: (Int) -> Boolean) {
        tabChangeCallBack = callback
    }

    /**
     * 设置值改变时，当前的值
     */
    fun setValueChagedCallback(callback: (Int) -> Unit) {
        // Called on every text change that is empty or fully numeric.
        valueChangedCallback = callback
    }

}
