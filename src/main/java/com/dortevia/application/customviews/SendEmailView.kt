package com.dortevia.application.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dortevia.icannetzero.databinding.ViewSendEmailBinding

/**
 * Name/address form for e-mailing the grid settings; hidden until show(). The sure button hides
 * it and hands the two texts to the listener, which checks them.
 */
class SendEmailView : LinearLayout {

    /**
     * Property initializers run before each constructor body, so init() can already use the
     * binding.
     */
    private val binding = ViewSendEmailBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Null until setSureListener is called; until then, sure only hides the form.
     */
    private var lisenter: ((String, String) -> Unit)? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    private fun init() {
        binding.tvCancel.setOnClickListener {
            visibility = GONE
        }
        binding.tvSure.setOnClickListener {
            // The form is hidden first, so the listener can call show() again if a field is wrong.
            visibility = GONE
            // Both texts are trimmed, and empty fields arrive as "".
            lisenter?.invoke(binding.edName.text.toString().trim(), binding.edAddress.text.toString().trim())
        }
    }

    fun show() {
        visibility = VISIBLE
    }

    fun setSureListener(l: ((String, String) -> Unit)) {
        lisenter = l
    }
}
