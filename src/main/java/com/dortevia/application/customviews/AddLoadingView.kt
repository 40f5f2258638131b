package com.dortevia.application.customviews

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dortevia.icannetzero.databinding.AddLoadingViewBinding

/**
 * Five dots that light up one after the other while the device is being added; runs while the
 * view is attached.
 */
class AddLoadingView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Inflating with this as the parent makes the dots children of this view.
     */
    private val binding = AddLoadingViewBinding.inflate(LayoutInflater.from(context), this)
    private val animators = ArrayList<ObjectAnimator>()

    init {
        val dots = listOf(binding.addLoadFirstCirView, binding.addLoadSecondCirView, binding.addLoadThirdCirView,
            binding.addLoadFourthCirView, binding.addLoadFifthCirView)
        for ((i, dot) in dots.withIndex()) {
            dot.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                // The hex literal is a Long in Kotlin, so toInt() gives the ARGB int.
                setColor(0xFF1BB246.toInt())
            }
            // Dots that have not started yet stay at the animation's low value.
            dot.alpha = 0.2f
            // Each dot starts 200 ms after the one before it, so the light runs along the row.
            animators.add(ObjectAnimator.ofFloat(dot, "alpha", 0.2f, 1f).apply {
                // 600 ms to brighten and 600 ms to dim, so one dot's full cycle takes 1.2 s.
                duration = 600
                startDelay = i * 200L
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
            })
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each start applies startDelay again, so a view that is attached again restarts the wave
        // from the first dot.
        animators.forEach { it.start() }
    }

    override fun onDetachedFromWindow() {
        // Cancelled on detach so the infinite animators stop running for a view that is off
        // screen.
        animators.forEach { it.cancel() }
        super.onDetachedFromWindow()
    }
}
