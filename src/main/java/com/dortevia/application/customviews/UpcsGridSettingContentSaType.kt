/*
 * Enumerates the four selectable content options for the Sa grid settings.
 */
package com.dortevia.application.customviews

enum class UpcsGridSettingContentSaType {
    ContentIEEE1547,
    ContentRULE21,
    ContentPREPA,
    ContentCustomized
}
