/*
 * Inflates a titled row layout into a RelativeLayout and fills its title, value and subtitle text
 * views from XML attributes, with optional visibility for an arrow image and a switch. All three
 * constructors route into init, which runs once during construction. After that, callers change
 * the value, subtitle, switch state and title colour through the public methods, each of which
 * looks up its child view by id on every call.
 */
package com.dortevia.application.customviews

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import com.dortevia.icannetzero.R

class TitleView : RelativeLayout {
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
        inflate(context, R.layout.view_title, this)

        val array: TypedArray = context.obtainStyledAttributes(
            attrs, R.styleable.TitleView, defStyle, 0
        )
        // A missing attribute and a null string both become "", so the text views never receive
        // null.
        val titleName = if (array.hasValue(R.styleable.TitleView_titlename)) {
            array.getString(R.styleable.TitleView_titlename) ?: ""
        } else {
            ""
        }
        val value = if (array.hasValue(R.styleable.TitleView_titlevalue)) {
            array.getString(R.styleable.TitleView_titlevalue) ?: ""
        } else {
            ""
        }
        val sub = if (array.hasValue(R.styleable.TitleView_subtitlevalue)) {
            array.getString(R.styleable.TitleView_subtitlevalue) ?: ""
        } else {
            ""
        }
        // An empty subtitle, including one that was never set, collapses the subtitle view with
        // GONE rather than leaving a blank line.
        if (sub.isEmpty()) {
            findViewById<TextView>(R.id.tv_subtitle).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_subtitle).visibility = View.VISIBLE
        }

        // The arrow's visibility is only touched when the attribute is present. Otherwise it keeps
        // whatever the layout gives it, so the default true passed to getBoolean is never used.
        if (array.hasValue(R.styleable.TitleView_titleshowgone)) {
            val gone = array.getBoolean(R.styleable.TitleView_titleshowgone, true)
            findViewById<View>(R.id.iv_go).visibility = if (gone) View.VISIBLE else View.GONE

        }
        if (array.hasValue(R.styleable.TitleView_titleshowswitch)) {
            val showSwitch = array.getBoolean(R.styleable.TitleView_titleshowswitch, true)
            findViewById<View>(R.id.ll_sw).visibility = if (showSwitch) View.VISIBLE else View.GONE
        }

        findViewById<TextView>(R.id.tv_title).text = titleName
        findViewById<TextView>(R.id.tv_info).text = value
        findViewById<TextView>(R.id.tv_subtitle).text = sub
        if (sub.isEmpty()) {
            findViewById<TextView>(R.id.tv_subtitle).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_subtitle).visibility = View.VISIBLE
        }
        requestLayout()

    }

    fun setValue(text: String) {
        findViewById<TextView>(R.id.tv_info).text = text
    }

    fun getValue(): String {
        // Surrounding whitespace is removed, so a shown value of "  5 " reads back as "5".
        return findViewById<TextView>(R.id.tv_info).text.toString().trim()
    }

    fun setOnSwitchClick(listener: (Boolean) -> Unit) {
        // isPressed is true only while the user is touching the switch, so changes made in code,
        // such as through setClickSwitch, do not reach the listener.
        findViewById<Switch>(R.id.ll_sw).setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                listener(isChecked)
            }
        }
    }

    fun setClickSwitch(click: Boolean) {
        findViewById<Switch>(R.id.ll_sw).isChecked = click
    }

    fun setShowGo(state: Boolean) {
        findViewById<ImageView>(R.id.iv_go).visibility = if (state) View.VISIBLE else View.GONE
    }

    fun getSwitchIsCheck(): Boolean {
        return findViewById<Switch>(R.id.ll_sw).isChecked
    }

    fun useAble(isUseAble: Boolean) {
        // useAble and showAsErrorTitle both set the same title colour, so whichever is called last
        // decides it; useAble(true) also clears an error colour.
        findViewById<TextView>(R.id.tv_title).setTextColor(if (!isUseAble) Color.parseColor("#868686") else Color.parseColor("#ffffff"))
    }

    fun showAsErrorTitle(showError: Boolean) {
        findViewById<TextView>(R.id.tv_title).setTextColor(if (showError) Color.parseColor("#FF0000") else Color.parseColor("#ffffff"))
    }

    /**
     * Visibility is left as init set it, so a subtitle hidden because it started empty stays
     * hidden after this call.
     */
    fun setSubTitle(text: String) {
        findViewById<TextView>(R.id.tv_subtitle).text = text
    }

}
