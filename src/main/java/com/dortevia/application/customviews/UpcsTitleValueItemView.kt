/*
 * Builds a settings-style row by inflating a title label, a value label with an optional unit
 * suffix, an action button, a sub-tip text and a bottom divider into this RelativeLayout. Every
 * constructor runs init, which reads the UpcsTitleValueItemView XML attributes and sets the
 * starting text, weights, visibility and row type. After that, the setters update both the cached
 * field and the matching bound view, so each getter returns what was last stored. The unit is only
 * added to the value text when that text is written, so callers must call setUnitStr before
 * setValueStr.
 */
package com.dortevia.application.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ViewUpcsTitleValueItemBinding

class UpcsTitleValueItemView : RelativeLayout {
    private lateinit var binding: ViewUpcsTitleValueItemBinding
    private var leftTitle = ""
    private var rightValue = ""
    private var editBtn: TextView? = null
    private var isShowBottomLine = false
    /**
     * Stored only; the value label keeps its layout color until setRightValueTextColor is called,
     * even though this getter already reports white.
     */
    private var mRightValueTextColor: Int = android.graphics.Color.WHITE

    private var type: UpcsItemViewType = UpcsItemViewType.TITLE_VALUE_TYPE
    private var unitStrValue: String = ""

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

    fun getNameStr(): String {
        return leftTitle
    }

    /**
     * Returns the raw value without the unit suffix, even though the label shows both.
     */
    fun getValueStr(): String {
        return rightValue
    }

    fun setNameStr(value: String) {
        leftTitle = value
        binding.upcsItemTitleName.text = value
    }

    /**
     * Appends the unit stored now; for example, value "12" with unit "kWh" shows "12kWh".
     */
    fun setValueStr(value: String) {
        rightValue = value
        binding.upcsItemTitleValue.text = value + unitStrValue
    }

    fun setRightValueTextColor(value: Int) {
        mRightValueTextColor = value
        binding.upcsItemTitleValue.setTextColor(value)
    }

    fun getRightValueTextColor(): Int {
        return mRightValueTextColor
    }

    // Callers use both the property and the get/set form.
    var rightValueTextColor: Int
        /**
         * Both accessors are given a JVM name that differs from the explicit
         * getRightValueTextColor and setRightValueTextColor methods, because otherwise their
         * signatures would clash on the JVM.
         */
        @JvmName("rightValueTextColor") get() = getRightValueTextColor()
        @JvmName("rightValueTextColor") set(value) = setRightValueTextColor(value)

    fun setShowLine(value: Boolean) {
        isShowBottomLine = value
        binding.upcsItemBottomLine.visibility = if (isShowBottomLine) View.VISIBLE else View.GONE
    }

    fun getShowLine(): Boolean {
        return isShowBottomLine
    }

    /**
     * Only the button and value types change visibility here; any other type is stored without
     * touching the views.
     */
    fun setItemType(value: UpcsItemViewType) {
        type = value
        if (type == UpcsItemViewType.TITLE_BUTTON_TYPE) {
            binding.upcsItemTitleName.visibility = View.VISIBLE
            binding.upcsItemButton.visibility = View.VISIBLE
            binding.upcsItemTitleValue.visibility = View.GONE
        }

        if (type == UpcsItemViewType.TITLE_VALUE_TYPE) {
            binding.upcsItemTitleName.visibility = View.VISIBLE
            binding.upcsItemTitleValue.visibility = View.VISIBLE
            binding.upcsItemButton.visibility = View.GONE
        }
    }

    fun getItemType(): UpcsItemViewType {
        return type
    }

    /**
     * Does not refresh the label; the new unit appears on the next setValueStr call.
     */
    fun setUnitStr(value: String) {
        unitStrValue = value
    }

    fun getUnitStr(): String {
        return unitStrValue
    }

    fun getRightButton(): TextView? {
        return editBtn
    }

    /**
     * Renamed on the JVM for the same reason as rightValueTextColor: to avoid clashing with
     * getRightButton.
     */
    val rightButton: TextView?
        @JvmName("rightButton") get() = getRightButton()

    /**
     * Replaces only the reference that getRightButton returns; setItemType and init still toggle
     * the inflated button.
     */
    fun setRightButton(value: TextView?) {
        editBtn = value
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        // Passing true attaches the inflated layout to this view, so the children become part of
        // this RelativeLayout.
        binding = ViewUpcsTitleValueItemBinding.inflate(LayoutInflater.from(context), this, true)
        editBtn = binding.upcsItemButton

        // Load attributes
        val array = context.obtainStyledAttributes(
            attrs, R.styleable.UpcsTitleValueItemView, defStyle, 0
        )

        if (array.hasValue(R.styleable.UpcsTitleValueItemView_UpcsTitleValueItemLeftTitle)) {
            leftTitle =
                array.getString(R.styleable.UpcsTitleValueItemView_UpcsTitleValueItemLeftTitle).toString()
            binding.upcsItemTitleName.text = leftTitle
        }

        if (array.hasValue(R.styleable.UpcsTitleValueItemView_UpcsTitleValueItemRightValue)) {
            rightValue =
                array.getString(R.styleable.UpcsTitleValueItemView_UpcsTitleValueItemRightValue).toString()
        }

        // A width of 0 lets the weight decide the width, but only inside a LinearLayout parent.
        // For example, weights 6 and 2 give the title 6/8 of the row's free width. The default 6
        // is never used because hasValue has already passed.
        if (array.hasValue(R.styleable.UpcsTitleValueItemView_UpcsTitleValueItemLeftTitleWeight)) {
            val w =
                array.getInt(R.styleable.UpcsTitleValueItemView_UpcsTitleValueItemLeftTitleWeight, 6)
            val layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, w.toFloat()
            )
            binding.upcsItemTitleName.layoutParams = layoutParams
        }

        if (array.hasValue(R.styleable.UpcsTitleValueItemView_UpcsTitleValueItemRightValueWeight)) {
            val w =
                array.getInt(R.styleable.UpcsTitleValueItemView_UpcsTitleValueItemRightValueWeight, 2)
            val layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, w.toFloat()
            )
            binding.upcsItemTitleValue.layoutParams = layoutParams
        }

        if (array.hasValue(R.styleable.UpcsTitleValueItemView_UpcsTitleValueItemRightValueUnit)) {
            unitStrValue =
                array.getString(R.styleable.UpcsTitleValueItemView_UpcsTitleValueItemRightValueUnit).toString()
        }

        // Runs after the value and the unit have both been read, so attribute order does not
        // matter, and it runs even when neither attribute is present.
        binding.upcsItemTitleValue.text = rightValue + unitStrValue

        if (array.hasValue(R.styleable.UpcsTitleValueItemView_UpcsTitleValueItemShowLine)) {
            isShowBottomLine =
                array.getBoolean(R.styleable.UpcsTitleValueItemView_UpcsTitleValueItemShowLine, false)
            binding.upcsItemBottomLine.visibility =
                if (isShowBottomLine) View.VISIBLE else View.GONE
        }

        // The tip label is shown only when this attribute exists; otherwise it keeps the
        // visibility set in the layout.
        if (array.hasValue(R.styleable.UpcsTitleValueItemView_UpcsTitleValueItemLeftTitleSubTips)) {
            binding.upcsItemTitleNameBottomTips.visibility = View.VISIBLE
            binding.upcsItemTitleNameBottomTips.text =
                array.getString(R.styleable.UpcsTitleValueItemView_UpcsTitleValueItemLeftTitleSubTips)
        }

        if (array.hasValue(R.styleable.UpcsTitleValueItemView_UpcsTitleValueItemType)) {
            // An attribute value of 0 selects the title-value type, and any other integer selects
            // the title-button type. For example, 1 shows the button and hides the value label.
            type = if (array.getInteger(R.styleable.UpcsTitleValueItemView_UpcsTitleValueItemType, 0) == 0) {
                UpcsItemViewType.TITLE_VALUE_TYPE
            } else {
                UpcsItemViewType.TITLE_BUTTON_TYPE
            }

            if (type == UpcsItemViewType.TITLE_BUTTON_TYPE) {
                binding.upcsItemTitleName.visibility = View.VISIBLE
                binding.upcsItemButton.visibility = View.VISIBLE
                binding.upcsItemTitleValue.visibility = View.GONE
            }

            if (type == UpcsItemViewType.TITLE_VALUE_TYPE) {
                binding.upcsItemTitleName.visibility = View.VISIBLE
                binding.upcsItemTitleValue.visibility = View.VISIBLE
                binding.upcsItemButton.visibility = View.GONE
            }

            if (type == UpcsItemViewType.TITLE_TITLE_TYPE) {
                binding.upcsItemTitleName.visibility = View.VISIBLE
                binding.upcsItemTitleValue.visibility = View.GONE
                binding.upcsItemButton.visibility = View.GONE
            }
        }

        // Typed arrays should always be recycled!

        array.recycle()

    }
}
