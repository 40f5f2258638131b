package com.dortevia.application.ui.device

import android.content.Context
import android.util.AttributeSet

/**
 * NetZeroView of the PBG-NA0 model, which has no generator port.
 */
class NA0NetZeroView(context: Context, attrs: AttributeSet?) : NetZeroView(context, attrs) {

    init {
        hasGenerator = false
    }
}
