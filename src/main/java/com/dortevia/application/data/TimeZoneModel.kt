/*
 * Holds the parsed region list, which stays null until something assigns it.
 */
package com.dortevia.application.data

/** assets/timezone_config.data */
class TimeZoneModel {
    var timeZoneList: ArrayList<SubZonesModel>? = null
}
