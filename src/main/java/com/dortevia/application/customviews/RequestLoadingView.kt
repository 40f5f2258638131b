/*
 * Shows a timed loading indicator that turns into a success or failure icon and message, driven
 * entirely by setValue. A start value shows the indicator and schedules initAnimator to fade it
 * out after animatioDur. A success or failure value cancels that animator, and its cancel listener
 * picks the icon and message from currentValue; if the animator runs to its end instead, the
 * result is treated as failure. resultViewsShowAnim then fades the icon in and out, calls the
 * ReqLoadEventInterface success or failure method and removes all children, so the next start
 * value has to re-add the four cached child views.
 */
package com.dortevia.application.customviews

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout

import com.dortevia.icannetzero.R
import com.wang.avi.AVLoadingIndicatorView

/**
 * Only the two-argument constructor exists, so the view is created through XML inflation with a
 * non-null attrs.
 */
class RequestLoadingView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    private var bgView: View
    private var indicatorView : AVLoadingIndicatorView? = null
    private var iconImgView: ImageView? = null
    private var stateTView: TextView? = null
    private var mLoadingStr: String? = null
    private var mFailStr: String? = null
    private var mSuccessStr: String? = null
    /**
     * Delay in milliseconds before the indicator starts fading, read from the animDuration
     * attribute with a default of 4500.
     */
    private var animatioDur = 4500F
    /**
     * Base duration in ms for the result phase: each fade lasts a third of it (500 ms), and the
     * result icon holds for the full 1500 ms before fading out.
     */
    private var animTipDur = 1500F
    private var animatorSet: AnimatorSet? = null
    private var initAnimator: ObjectAnimator? = null
    /**
     * Previous value passed to setValue; it starts at 0, so the first start request takes the
     * branch that does not re-add children.
     */
    private var preValue = 0
    /**
     * Last value passed to setValue; the animator listeners read it only when they fire, so the
     * value current at that moment decides which result is shown.
     */
    var currentValue = 100
        private set
    private var reqLoadEventInterface: ReqLoadEventInterface? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.request_loading_merge, this, true)
        initRequestLoadingViews(context, attrs)
        // These lookups must run after the merge layout is inflated; the views are kept in fields
        // so setValue can re-add them after removeAllViews.
        bgView = findViewById<View>(R.id.request_load_bg_view) as View
        indicatorView = findViewById<View>(R.id.request_load_indicatorView) as AVLoadingIndicatorView
        iconImgView = findViewById<View>(R.id.request_load_icon_imgView) as ImageView
        stateTView = findViewById<View>((R.id.request_load_state_textView)) as TextView
    }

    fun setReqLoadEventInterface(reqLoadEventInterface: ReqLoadEventInterface?) {
        this.reqLoadEventInterface = reqLoadEventInterface
    }

    fun setmFailStr(mFailStr: String?) {
        this.mFailStr = mFailStr
    }

    private fun initRequestLoadingViews(context: Context, attrs: AttributeSet) {
        // Attributes missing from the XML leave animatioDur at 4500 and the strings null, which
        // the checks below replace with English defaults.
        val typedArray = context.obtainStyledAttributes(attrs, com.dortevia.icannetzero.R.styleable.RequestLoadingView)
        with(typedArray) {
            animatioDur = getFloat(R.styleable.RequestLoadingView_animDuration, animatioDur)
            mLoadingStr = getString(R.styleable.RequestLoadingView_loadingStr)
            mFailStr = getString(R.styleable.RequestLoadingView_failStr)
            mSuccessStr = getString(R.styleable.RequestLoadingView_successStr)
        }
        // 预设显示内容
        if (mLoadingStr == null) {
            mLoadingStr = "Setting..."
        }
        if (mFailStr == null) {
            mFailStr = "Failed to save. Please try again."
        }
        if (mSuccessStr == null) {
            mSuccessStr = "Successfully"
        }
    }

    private fun requestLoadingAnimations() {
        // 默认显示指示器
        indicatorView!!.visibility = VISIBLE
        stateTView!!.visibility = VISIBLE
        stateTView!!.text = mLoadingStr

        animTipDur = 1500F

        // 延迟 animatioDur 后淡出指示器；被 setValue 取消时按 currentValue 显示成功或失败，正常结束时（currentValue 不为 1）按失败处理
        if (initAnimator != null) {
            // Listeners are removed before cancelling so the previous run's cancel callback does
            // not show a result during the new request.
            initAnimator!!.removeAllListeners()
            initAnimator!!.cancel()
            initAnimator = null
        }
        initAnimator = ObjectAnimator.ofFloat(indicatorView, "alpha", 1f, 0f)
        // With the defaults the fade starts 4500 ms after the start value and ends at 6000 ms; if
        // no success or failure has arrived by then, onAnimationEnd shows the failure state.
        initAnimator!!.startDelay = animatioDur.toLong()
        initAnimator!!.setDuration(animTipDur.toLong())
        initAnimator!!.start()
        initAnimator!!.addListener(object : Animator.AnimatorListener {
            // cancel() fires onAnimationCancel and then onAnimationEnd; this flag stops
            // onAnimationEnd from running the failure display a second time after a cancel.
            private var cancelled = false

            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                if (currentValue == REQ_SUCCESS) {
                    animTipDur = 1500F
                    // 此时不执行提示动画哦~~~~
                } else if (!cancelled) {
                    animTipDur = 1500F
                    stateTView!!.text = mFailStr
                    iconImgView!!.setImageDrawable(AppCompatResources.getDrawable(context, R.mipmap.set_load_fail))
                    resultViewsShowAnim()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
                if (currentValue == REQ_SUCCESS) {
                    // 加载成功：提示内容  代表操作成功
                    animTipDur = 1500F
                    stateTView!!.text = mSuccessStr
                    iconImgView!!.setImageDrawable(AppCompatResources.getDrawable(context, R.mipmap.set_load_success))
                }
                if (currentValue == REQ_FAILED) {
                    animTipDur = 1500F
                    stateTView!!.text = mFailStr
                    iconImgView!!.setImageDrawable(AppCompatResources.getDrawable(context, R.mipmap.set_load_fail))
                }
                // 隐藏掉指示器动画
                resultViewsShowAnim()
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }

    private fun indicatorShowAnim() {
    }

    private fun indicatorHideAnim() {

    }

    private fun resultViewsShowAnim() {
        // 显示 “结果相关”图标
        iconImgView!!.visibility = VISIBLE
        indicatorView!!.visibility = INVISIBLE
        val showViewAnimator = ObjectAnimator.ofFloat(iconImgView, "alpha",0f,1f)
        showViewAnimator.duration = (animTipDur/3).toLong()
        showViewAnimator.start()
        // 延迟后 隐藏掉结果图标
        val hideViewAnimator = ObjectAnimator.ofFloat(iconImgView, "alpha", 1f, 0f)
        hideViewAnimator.startDelay = animTipDur.toLong()
        hideViewAnimator.setDuration((animTipDur/3).toLong())
        hideViewAnimator.start()
        hideViewAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }
            override fun onAnimationEnd(animation: Animator) {
                // Any value other than success, including a timeout while still at the start
                // value, reports failure.
                if ((currentValue == REQ_SUCCESS) && (reqLoadEventInterface != null)) {
                    reqLoadEventInterface!!.methodImplementAfterSuccessRequest()
                } else {
                    if (reqLoadEventInterface != null) {
                        reqLoadEventInterface!!.methodImplementAfterFailedRequest()
                    }
                }
                animTipDur = 1500F
                // Removing every child leaves the layout empty until the next start value re-adds
                // the cached views.
                this@RequestLoadingView.removeAllViews()
            }
            override fun onAnimationCancel(animation: Animator) {
            }
            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }

    private fun resultViewsHideAnim() {
        // Resets the views left by a previous result before a new request: the icon is hidden, the
        // indicator is shown, and the indicator's alpha, left at or near 0 by the last fade,
        // returns to 1 over 500 ms.
        iconImgView!!.visibility = INVISIBLE
        indicatorView!!.visibility = VISIBLE
        stateTView!!.text = "Setting"
        // 显示 “结果相关”图标
        val showViewAnimator = ObjectAnimator.ofFloat(iconImgView, "alpha",0f,1f)
        showViewAnimator.duration = (animTipDur/3).toLong()
        showViewAnimator.start()
        // 隐藏掉结果图标
        val hideViewAnimator = ObjectAnimator.ofFloat(iconImgView, "alpha", 1f, 0f)
        hideViewAnimator.setDuration((animTipDur/3).toLong())
        hideViewAnimator.start()
        // 显示圆环
        val showRViewAnimator = ObjectAnimator.ofFloat(indicatorView, "alpha",0f,1f)
        showRViewAnimator.duration = (animTipDur/3).toLong()
        showRViewAnimator.start()
    }
    /**
     * The expected order is start (2) followed by success (1) or failure (3); a success or failure
     * sent before any start finds initAnimator null and changes nothing on screen.
     */
    fun setValue(value: Int) {
        // 此方法调用之后开始执行不同的自定义动画操作
        // 1：请求成功； 2：开始请求；3：请求失败
        currentValue = value
        // 取消进度条动画
        if (value == REQ_SUCCESS) {
            if (initAnimator != null) {
                initAnimator!!.cancel()
            }
        }
        if (value == REQ_START_REQ) {
            // 出现loading动画消失图片作用
            if (preValue == REQ_START_REQ || preValue == REQ_SUCCESS || preValue == REQ_FAILED) {
                this.removeAllViews()
                this.addView(bgView)
                this.addView(indicatorView)
                this.addView(iconImgView)
                this.addView(stateTView)
                resultViewsHideAnim()
                this.visibility = VISIBLE
                requestLoadingAnimations()
            } else {
                // Only the initial state (preValue 0) reaches here, where the inflated children
                // are still attached.
                this.visibility = VISIBLE
                requestLoadingAnimations()
            }
        }
        // 结束请求
        if (value == REQ_FAILED) {
            // 和成功一样；但是会出现两个不一样的 图片
            initAnimator?.cancel()
        }
        preValue = value
    }
    companion object {
        const val REQ_SUCCESS = 1
        const val REQ_START_REQ = 2
        const val REQ_FAILED = 3
        private const val SUCCESS_DUR = 1500
        private const val FAIL_DUR = 1500
    }
}
