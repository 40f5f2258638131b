package com.dortevia.application.customviews

/**
 * Told when the info button of a ConfigView row is tapped; info is the row's description text.
 */
interface OnClickInfoListener {
    fun onClick(info: String)
}
