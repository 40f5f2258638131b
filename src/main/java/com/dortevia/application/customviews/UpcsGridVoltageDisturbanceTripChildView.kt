/*
 * Wraps a bound child layout inflated straight into this ConstraintLayout. Every constructor
 * inflates it, so binding is ready once construction finishes. The class keeps no state and has no
 * logic of its own, so callers reach the inner views only through binding.
 */
package com.dortevia.application.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dortevia.icannetzero.databinding.ViewUpcsGridVoltageDisturbanceTripChildBinding

class UpcsGridVoltageDisturbanceTripChildView : ConstraintLayout {
    /**
     * Assigned in init, which every constructor calls.
     */
    lateinit var binding: ViewUpcsGridVoltageDisturbanceTripChildBinding
    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs, defStyle)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        binding = ViewUpcsGridVoltageDisturbanceTripChildBinding.inflate(
            LayoutInflater.from(context), this, true)

    }


}
