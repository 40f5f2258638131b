/*
 * Draws horizontally centred bar gauges, each a gray background rectangle with a coloured fill
 * rising from its bottom in proportion to a 0–1 fraction. onMeasure stores the spec sizes that
 * every position is computed from. The setters store a fraction and call invalidate, which
 * schedules onDraw. onDraw renders the solar gauge, whose top edge sits half the battery height
 * below the view's vertical centre.
 */
package com.dortevia.application.ui.device

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class SolarSystemView (context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Sizes are in pixels, since drawRect takes pixel coordinates.
     */
    private val batteryWidth = 100f
    private val batteryHeight = 200f
    private val solarWidth = 200f
    private val solarHeight = 150f
    private val loadWidth = 200f
    private val loadHeight = 100f

    private val batteryBackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val batteryFrontPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val solarBackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val solarFrontPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val loadBackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val loadFrontPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var mWidth = 0
    private var mHeight = 0
    private var batteryPercent = 0f // 0.0 ~ 1.0 (사용하는 총 배터리 퍼센트)
    private var solarPower = 0f // 0.0 ~ 1.0(현재 측정된 태양광/최대 태양광)
    private var loadPower = 0f // 0.0 ~ 1.0(현재 측정된 부하/최대 부하)


    init {
        batteryBackPaint.color = Color.GRAY
        batteryFrontPaint.color = Color.GREEN
        solarBackPaint.color = Color.GRAY
        solarFrontPaint.color = Color.YELLOW
        loadBackPaint.color = Color.GRAY
        loadFrontPaint.color = Color.RED
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The spec size is taken whatever the mode, so wrap_content still fills the parent's
        // offered size.
        mWidth = MeasureSpec.getSize(widthMeasureSpec)
        mHeight = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(mWidth, mHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        drawSolar(canvas)
    }

    private fun drawBattery(canvas: Canvas?) {
        val left = (mWidth - batteryWidth) / 2
        val top = mHeight / 2 - batteryHeight / 2
        val filledTop = top + (1 - batteryPercent) * batteryHeight

        canvas?.drawRect(left, filledTop, left + batteryWidth, top + batteryHeight, batteryBackPaint)
        canvas?.drawRect(left, filledTop, left + batteryWidth, top + batteryHeight * (1 - batteryPercent), batteryFrontPaint)
    }

    /**
     * Example: for a 1080×1920 view, left = 440 and top = 960 + 100 = 1060; with solarPower 0.4
     * the yellow fill starts at 1060 + 150 × 0.6 = 1150, covering the bottom 60 px.
     */
    private fun drawSolar(canvas: Canvas?) {
        val left = (mWidth - solarWidth) / 2
        val top = mHeight / 2 + batteryHeight / 2

        canvas?.drawRect(left, top, left + solarWidth, top + solarHeight, solarBackPaint)
        // The fraction is not clamped, so a value above 1 draws the fill above the gray rectangle.
        canvas?.drawRect(left, top + solarHeight * (1 - solarPower), left + solarWidth, top + solarHeight, solarFrontPaint)
    }

    private fun drawLoad(canvas: Canvas?) {
        val left = (mWidth - loadWidth) / 2
        // Adding solarHeight places this gauge directly under the solar gauge.
        val top = mHeight / 2 + batteryHeight / 2 + solarHeight

        canvas?.drawRect(left, top, left + loadWidth, top + loadHeight, loadBackPaint)
        canvas?.drawRect(left, top + loadHeight * (1 - loadPower), left + loadWidth, top + loadHeight, loadFrontPaint)
    }

    /**
     * The value is stored as given, with no range check, and invalidate requests a redraw.
     */
    fun setBatteryPercent(percent: Float) {
        batteryPercent = percent
        invalidate()
    }

    fun setSolarPower(power: Float) {
        solarPower = power
        invalidate()
    }

    fun setLoadPower(power: Float) {
        loadPower = power
        invalidate()
    }
}
