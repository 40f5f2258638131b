/*
 * Enumerates the five selectable grid-setting content options, including a customized one.
 */
package com.dortevia.application.customviews

enum class UpcsGridSettingContentType {
    Content1741sbStandard,
    ContentLumaEnergyPR,
    ContentCaliiforniaRule21,
    ContentHECO14,
    ContentCustomized
}
