package com.dortevia.application.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dortevia.icannetzero.R

/**
 * The frequency-watt (FW1, FW2) and volt-watt (VW) curve tables of the California grid settings.
 */
class GridFwVwView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
        // attachToRoot is true, so the layout's views become children of this vertical layout.
        LayoutInflater.from(context).inflate(R.layout.view_grid_fw_vw, this, true)
    }
}
