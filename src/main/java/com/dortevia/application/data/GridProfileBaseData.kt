/*
 * Declares one default map and one current map of integer values for each of three configuration
 * groups: 72, 73 and EMS.
 */
package com.dortevia.application.data

interface GridProfileBaseData {
    val mDefaultConfig_72: Map<String, Int>
    var mCurrentConfig_72: MutableMap<String, Int>
    var mDefaultConfig_73: Map<String, Int>
    var mCurrentConfig_73: MutableMap<String, Int>
    var mDefaultEmsConfig: Map<String, Int>
    var mCurrentEmsConfig: MutableMap<String, Int>
}
