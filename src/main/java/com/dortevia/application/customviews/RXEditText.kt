/*
 * An edit text that shows a clear icon in its right drawable slot while it has focus and holds
 * text; tapping the icon empties the field. It uses a right drawable that is already set, or a
 * bundled icon, and registers itself as its own focus listener and text watcher. Losing focus, or
 * the text becoming empty, hides the icon again.
 */
package com.dortevia.application.customviews

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatEditText
import com.dortevia.icannetzero.R

/**
 * 当点击 EditText 获取焦点的时候，文字后显示删除在内
 */
class RXEditText : AppCompatEditText, View.OnFocusChangeListener, TextWatcher {

    private var mClearDrawable: Drawable? = null
    private var mHasFoucs = false

    constructor(context: Context?) : super(context!!) {
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initViews()
    }

    private fun initViews() {
        //获取EditText的DrawableRight,假如没有设置我们就使用默认的图片
        mClearDrawable = compoundDrawables[2]
        if(mClearDrawable == null) {
            mClearDrawable = AppCompatResources.getDrawable(context, R.mipmap.nz_close)
        }

        // setCompoundDrawables draws with the drawable's existing bounds, so without this the icon
        // would have no size.
        mClearDrawable!!.setBounds(0, 0, mClearDrawable!!.intrinsicWidth, mClearDrawable!!.intrinsicHeight)

        setClearIconVisible(false)

        //设置焦点改变的监听
        onFocusChangeListener = this

        //设置输入框里面内容发生改变的监听
        addTextChangedListener(this)
    }

    //当ClearEditText焦点发生变化的时候，失去焦点则隐藏清除图标
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        mHasFoucs = hasFocus
        if (!hasFocus) {
            setClearIconVisible(false)
        }
    }

    /**
     * A press moves the cursor to the end and shows the icon only when there is text; the event
     * still goes to the normal handling below.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // 获得焦点
            isCursorVisible = true
            // 移动到文字末尾
            setSelection(text.toString().length)

            if (text.toString().length > 0) {
                setClearIconVisible(true)
            }
        }

        // 删除按钮点击事件
        if (event.action == MotionEvent.ACTION_UP) {
            // The icon spans from width minus totalPaddingRight to width minus paddingRight; e.g.
            // width 500, paddingRight 20 and totalPaddingRight 60 clear on taps between 440 and
            // 480.
            if (compoundDrawables[2] != null) {
                val eventX = event.x
                val eventDrawableRigt = width - totalPaddingRight
                val eventDrawableLeft = width - paddingRight
                if (eventX > eventDrawableRigt && eventX < eventDrawableLeft) {
                    setText("")
                    setClearIconVisible(false)
                }
            }
        }

        return super.onTouchEvent(event)
    }

    // 设置删除图片是否显示
    private fun setClearIconVisible(visible: Boolean) {
        //设置删除图片
        val rightDrawable = if (visible) mClearDrawable else null

        // Only the right slot changes; the left, top and bottom drawables are kept.
        setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], rightDrawable, compoundDrawables[3])
    }

    // 输入框即将改变的时候执行
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // Shows the icon on any edit while focused; onTextChanged then hides it if the edit left
        // the field empty.
        val isFocus = hasFocus()
        if (isFocus) {
            isCursorVisible = true
            setClearIconVisible(true)
        }
    }

    // 输入框已经改变时候执行
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (text.toString().isEmpty()) {
            setClearIconVisible(false)
        }
    }

    // 输入框改变之后执行
    override fun afterTextChanged(s: Editable) {}


}
