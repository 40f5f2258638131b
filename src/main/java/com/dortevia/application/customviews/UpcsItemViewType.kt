/*
 * Declares three item view kinds; no data or behaviour is attached.
 */
package com.dortevia.application.customviews

enum class UpcsItemViewType {
    TITLE_VALUE_TYPE,
    TITLE_BUTTON_TYPE,
    TITLE_TITLE_TYPE
}
