/*
 * Shows a titled text input row whose title turns red when a required value is left empty.
 * Construction inflates the view binding, then reads XML attributes for the title, subtitle, mark,
 * whether empty input is allowed and a black background. The binding must exist before any
 * property setter runs, because each setter writes into it. A TextWatcher on the edit field copies
 * every edit into _config and calls checkValue, which sets error and so recolors the title.
 * Writing config from code goes through setText, so it takes the same watcher path.
 */
package com.dortevia.application.customviews

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.view.View

import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ViewInputconfigBinding

class InputConfigView : RelativeLayout {
    private lateinit var binding: ViewInputconfigBinding
    private var _configMark: String? = null
    private var _config = ""
    /**
     * This is read only from the IntputCanEmpty attribute and stays true unless the layout sets
     * it; while it is true, checkValue never reports an error.
     */
    private var _configCanEmpty = true
    private var _error = false

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs, defStyle)
    }

    var configKey = ""
    var configTitle: String? = null
        set(value){
            field = value
            binding.tvConfigTitle.text = field
        }
    var configSubTitle: String? = null
        set(value){
            field = value
            binding.tvConfigSubtitle.text = field
        }
    var configMark : String?
        get() = _configMark
        set(v) {
            _configMark = v
            binding.tvConfigMark.text = _configMark
        }
    /**
     * Assigning null counts as false and turns the title back to white.
     */
    var error : Boolean?
        get() = _error
        set(v) {
            _error = v?:false
            if(_error){
                binding.tvConfigTitle.setTextColor(Color.parseColor("#FF0000"))
            }else{
                binding.tvConfigTitle.setTextColor(Color.WHITE)
            }
        }
    var config: String?
        get() = _config
        set(v){
            _config = v?:""
            // setText fires the watcher added in init, which stores the text again and re-runs
            // checkValue, so error follows the new value.
            binding.edValue.setText(v)
        }

    var valueIslegitimate = true

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        // The binding is inflated and attached to this layout first, because the property setters
        // used just below write into it.
        binding = ViewInputconfigBinding.inflate(
            LayoutInflater.from(context), this, true
        )

        // Load attributes
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.InputConfigView, defStyle, 0
        )

        configTitle = a.getString(
            R.styleable.InputConfigView_IntputTitle
        )
        configSubTitle = a.getString(
            R.styleable.InputConfigView_IntputSubTitle
        )
        if (a.hasValue(R.styleable.InputConfigView_IntputMark)) {
            configMark = a.getString(
                R.styleable.InputConfigView_IntputMark
            )
        }

        if (a.hasValue(R.styleable.InputConfigView_IntputCanEmpty)) {
            _configCanEmpty = a.getBoolean(
                R.styleable.InputConfigView_IntputCanEmpty,
                true
            )
        }

        if (a.hasValue(R.styleable.InputConfigView_IntputBgBlack)) {
            if (a.getBoolean(R.styleable.InputConfigView_IntputBgBlack, false)){
                this.findViewById<View>(R.id.bg).setBackgroundResource(android.R.color.black)
            }
        }

        binding.tvConfigTitle.text = (configTitle)?: ""
        // Visibility of the subtitle and mark is decided only here; their setters change the text
        // later but leave visibility as it is.
        binding.tvConfigSubtitle.text = configSubTitle?: ""
        // Hide the subtitle and mark when they have no text
        if (binding.tvConfigSubtitle.text.isEmpty())
            binding.tvConfigSubtitle.visibility = View.GONE
        else
            binding.tvConfigSubtitle.visibility = View.VISIBLE
        binding.tvConfigMark.text = _configMark?:""
        if(binding.tvConfigMark.text.isEmpty()){
            binding.tvConfigMark.visibility = View.GONE
        }else{
            binding.tvConfigMark.visibility = View.VISIBLE
        }

        binding.edValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable) {
                val str = binding.edValue.text.toString()
                val value: String
                value = if (str.isEmpty()) {
                    ""
                } else {
                    str
                }
                // This writes the backing field rather than config, because the config setter
                // calls setText and would re-enter this watcher.
                this@InputConfigView._config = value
                checkValue()
            }
        })
    }

    private fun checkValue(){
        // Example: with IntputCanEmpty false, clearing the field gives config "", so error becomes
        // true and the title turns red; typing any character sets it back to false.
        error = !_configCanEmpty && TextUtils.isEmpty(config)
    }

}
