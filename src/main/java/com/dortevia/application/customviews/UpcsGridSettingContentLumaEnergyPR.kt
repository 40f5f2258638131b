/*
 * Inflates a grid-setting content layout into this LinearLayout and exposes its binding so callers
 * can reach the child views; every constructor routes to the same init.
 */
package com.dortevia.application.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.dortevia.icannetzero.databinding.ViewGridSettingContentLumaEnergyPrBinding

class UpcsGridSettingContentLumaEnergyPR : LinearLayout {

    /**
     * Assigned during construction, so reading it afterwards never hits an uninitialised lateinit.
     */
    lateinit var binding : ViewGridSettingContentLumaEnergyPrBinding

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
        binding = ViewGridSettingContentLumaEnergyPrBinding.inflate(LayoutInflater.from(context), this, true)
    }

}
