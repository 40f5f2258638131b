/*
 * Wraps a grid-setting content layout in a LinearLayout: each of the three constructors calls
 * init, which inflates the layout with attachToParent set to true so its views become children of
 * this view.
 */
package com.dortevia.application.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.dortevia.icannetzero.databinding.ViewGridSettingContentCaliforniaRule21Binding

class UpcsGridSettingContentRule21View : LinearLayout {
    /**
     * Callers reach child views through this binding, which is set before any constructor returns.
     */
    lateinit var binding : ViewGridSettingContentCaliforniaRule21Binding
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
        binding = ViewGridSettingContentCaliforniaRule21Binding.inflate(LayoutInflater.from(context), this, true)
    }

}
