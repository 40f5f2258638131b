/*
 * Shows a title beside an icon and works as a toggle: each finger press flips a checked flag and
 * swaps the icon and text colour between a green success look and a grey neutral look. The title
 * comes from the sureTitle XML attribute and can be replaced later through
 * updateTextViewWithString.
 */
package com.dortevia.application.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.dortevia.icannetzero.R

class AddMakeSureView : ConstraintLayout {
    private var iconImgView: ImageView? = null
    private var textView: TextView? = null
    private var mTitleStr: String? = null
    /**
     * Checked state read by callers; writing it directly changes which way the next press flips
     * but does not redraw the icon or colour.
     */
    var isMakeSureClicked = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.add_make_sure_merge, this, true)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AddMakeSureView)
        mTitleStr = typedArray.getString(R.styleable.AddMakeSureView_sureTitle)

        initViews(context)
    }

    private fun initViews(context: Context) {
        iconImgView = findViewById<View>(R.id.add_m_s_ImgView) as ImageView
        textView = findViewById<View>(R.id.add_m_s_textView) as TextView
        if (mTitleStr != null) {
            textView!!.text = mTitleStr
        }
        // Only ACTION_DOWN is handled, so one press toggles exactly once whatever move or up
        // events follow; the first press goes to the checked look.
        setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                        if (!isMakeSureClicked) {
                            iconImgView!!.setImageDrawable(AppCompatResources.getDrawable(context, R.mipmap.success))
                            textView!!.setTextColor(0xFF1BB246.toInt())
                            isMakeSureClicked = true
                        } else {
                            iconImgView!!.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.add_make_sure_bg))
                            textView!!.setTextColor(0xFF686868.toInt())
                            isMakeSureClicked = false
                        }
                }
            }
            // Returning false leaves the event unconsumed, so it still reaches the view's own
            // touch handling.
            false
        }
    }

    fun updateTextViewWithString(textString: String?) {
        textView?.text = textString
    }
}
