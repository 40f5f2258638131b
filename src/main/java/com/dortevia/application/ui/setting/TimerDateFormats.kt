package com.dortevia.application.ui.setting

import com.dortevia.application.utils.CommonInsUtil
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Date formats of the timer screens. Timer times are second timestamps in the device's time
 * zone, a whole-hour offset such as "GMT+8:00" or "GMT-5:00".
 */
private fun devTimeZone(): TimeZone {
    val tz = CommonInsUtil.getCurrDevTimezone()
    // 8 gives "GMT+8:00" and -5 gives "GMT-5:00". TimeZone falls back to GMT for an ID it cannot
    // parse.
    return TimeZone.getTimeZone("GMT" + (if (tz >= 0) "+$tz" else "$tz") + ":00")
}

/** Shows a timer's start or end as HH:mm on the device clock, as the timer list does. */
fun createDateFormat(): SimpleDateFormat {
    // Same pattern and zone as createDevDateFormat.
    return SimpleDateFormat("HH:mm", Locale.getDefault()).apply { timeZone = devTimeZone() }
}

/** HH:mm as picked on the phone. */
fun createPhoneDateFormat(): SimpleDateFormat {
    // No zone is set, so this uses the phone's default time zone.
    return SimpleDateFormat("HH:mm", Locale.getDefault())
}

/** HH:mm read back on the device clock. */
fun createDevDateFormat(): SimpleDateFormat {
    return SimpleDateFormat("HH:mm", Locale.getDefault()).apply { timeZone = devTimeZone() }
}

/** Full date and time on the device clock, for the log. */
fun createLogDateFormat(): SimpleDateFormat {
    return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).apply { timeZone = devTimeZone() }
}
