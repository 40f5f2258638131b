/*
 * Builds a navigation bar from XML attributes, with a back button, a title, a right image button
 * and a text button placed to its left. The only constructor takes an AttributeSet, so the view is
 * created through layout inflation. It inflates the merge layout into itself, then initViews
 * caches the child views and applies each styled attribute. The back button is wired here to
 * return through ActivityCollectorManager or to finish the hosting Activity. The two right-side
 * buttons get their click handlers from the hosting code through the setter methods.
 */
package com.dortevia.application.customviews

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.dortevia.application.ActivityCollectorManager
import com.dortevia.application.NZApplication
import com.dortevia.application.utils.DensityUtil
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.NavMergeBinding

import java.util.Objects

class NavView : ConstraintLayout {
    private var navView: View? = null

    private lateinit var binding: NavMergeBinding
    var backBtn: ImageButton? = null
    private set
    var titleTextView: TextView? = null
        private set

    var rightBtn: ImageButton? = null
        private set

    private var rLeftBtn: Button? = null

    private var titleString: String? = null
    private var nextActivity: Activity? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = NavMergeBinding.inflate(LayoutInflater.from(context), this)
        initViews(context, attrs)
    }

    /**
     * Sets the title text after construction; the value is also kept in titleString, which
     * initViews prefers over the XML title.
     */
    fun setTitleString(v: String?) {
        titleTextView!!.text = v
        titleString = v
    }

    private fun initViews(context: Context, attrs: AttributeSet) {
        backBtn = binding.backBtn
        titleTextView = binding.navTitle
        rLeftBtn = binding.rightLeftBtn
        rightBtn = binding.rightBtn
        // The views are taken from the binding before the attributes are read, because every
        // attribute step below dereferences them with !!.
        val array = context.obtainStyledAttributes(attrs, R.styleable.NavView)
        if (!Objects.equals(array, null)) {
            if (navView != null) {
                navView!!.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.navbar_bgcolor
                    )
                )
            }
            val isBackBtnVisible =
                array.getBoolean(R.styleable.NavView_isBackBtnVisible, true)
            if (isBackBtnVisible) {
                backBtn!!.visibility = VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the button's space, so the title does not shift
                // when the button is hidden.
                backBtn!!.visibility = INVISIBLE
            }
            // This defaults to R.mipmap.back, so the back icon is replaced even when the layout
            // sets no drawable.
            val backBtnDrawable = array.getResourceId(
                R.styleable.NavView_back_btn_drawable,
                R.mipmap.back
            )
            if (backBtnDrawable != -1) {
                backBtn!!.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        backBtnDrawable
                    )
                )
            }
            val title = array.getString(R.styleable.NavView_title)
            var str: CharSequence? = null
            // During construction titleString is still null, so the XML title applies here; an
            // empty result leaves the text the layout already holds.
            str =
                if (titleString == null) {
                    title
                } else {
                    titleString
                }
            if (!TextUtils.isEmpty(str)) {
                titleTextView!!.text = str
            }
            val titleTextColor = array.getColor(
                R.styleable.NavView_titleTextColor,
                ContextCompat.getColor(context, R.color.navbar_titledefaultcolor)
            )
            titleTextView!!.setTextColor(titleTextColor)
            // getDimension returns pixels, while the TextView textSize property is read as scaled
            // pixels, so the attribute value or the sp_24 default passes through DensityUtil.px2sp
            // first.
            val titleSize = resources.getDimension(R.dimen.sp_24)
            var titleSize2 = array.getDimension(R.styleable.NavView_titleSize, titleSize)
            titleSize2 = DensityUtil.px2sp(NZApplication.getGlobalContext(), titleSize2).toFloat()
            titleTextView!!.textSize = titleSize2
            val isRightBtnVisible =
                array.getBoolean(R.styleable.NavView_isRightBtnVisible, false)
            if (isRightBtnVisible) {
                rightBtn!!.visibility = VISIBLE
            } else {
                rightBtn!!.visibility = INVISIBLE
            }
            val rightBtnDrawable = array.getResourceId(
                R.styleable.NavView_rightBtnDrawable,
                -1
            )
            if (rightBtnDrawable != -1) {
                rightBtn!!.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        rightBtnDrawable
                    )
                )
            }
            val isRLeftBtnVisible =
                array.getBoolean(R.styleable.NavView_isRLeftBtnVisible, false)
            if (isRLeftBtnVisible) {
                rLeftBtn!!.visibility = VISIBLE
            } else {
                rLeftBtn!!.visibility = INVISIBLE
            }
            val rLeftBtnText = array.getString(
                R.styleable.NavView_rLeftBtnText
            )
            if (!TextUtils.isEmpty(rLeftBtnText)) {
                rLeftBtn!!.text = rLeftBtnText
                // -0x1 has all bits set, which is opaque white in ARGB; the color is applied only
                // when button text is given.
                val rLeftBtnTextColor = array.getColor(
                    R.styleable.NavView_rLeftBtnTextColor,
                    -0x1
                )
                rLeftBtn!!.setTextColor(rLeftBtnTextColor)
            }
            val rLeftBtnDrawable = array.getResourceId(
                R.styleable.NavView_rLeftBtnDrawable,
                -1
            )
            if (rLeftBtnDrawable != -1) {
                // The third argument is the right-hand position, so the icon sits after the button
                // text.
                rLeftBtn!!.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, rLeftBtnDrawable, 0
                )
            }
            array.recycle()
        }
        // A view context listed in ActivityCollectorManager.activities goes back through the
        // manager. Any other context is cast to Activity and finished, so the cast throws if the
        // view is not hosted in an Activity.
        backBtn!!.setOnClickListener { view: View ->
            val nextActivityFromC = view.context
            if (ActivityCollectorManager.activities
                    .contains(nextActivityFromC)
            ) {
                ActivityCollectorManager.backToPreviousActivity()
            } else {
                (nextActivityFromC as Activity).finish()
            }
        }
    }


    fun setOnRLeftBtnClickListener(onClickListener: OnClickListener?) {
        // A null listener is ignored, so any listener set earlier stays in place.
        if (onClickListener != null) {
            rLeftBtn!!.setOnClickListener(onClickListener)
        }
    }

    fun setOnRightBtnClickListener(onClickListener: OnClickListener?) {
        if (onClickListener != null) {
            rightBtn!!.setOnClickListener(onClickListener)
        }
    }

    /**
     * Exposes the text button, which has no public property like the other two buttons.
     */
    fun getrLeftBtn(): Button? {
        return rLeftBtn
    }
}
