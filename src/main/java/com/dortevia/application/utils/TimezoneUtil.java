package com.dortevia.application.utils;

import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * 时区名称转换
 */
public class TimezoneUtil {
    private static final Pattern GMT_PATTERN = Pattern.compile("^GMT[+-]\\d{2}:\\d{2}$");

    /**
     * Turns a short time zone name such as "CST" or "GMT+08:00" into the "GMT+08:00" form. The
     * default zone is tried first, then every zone with that short name; an unknown name gives
     * "GMT+00:00".
     */
    public static String getTimezoneShort(String displayName) {
        // A null name skips this and the lookup below, and ends as "GMT+00:00".
        if (displayName != null && GMT_PATTERN.matcher(displayName).matches()) {
            return displayName;
        }
        TimeZone zone = TimeZone.getDefault();
        // The default zone goes first so a shared short name such as "CST" resolves to the
        // device's own zone.
        if (!zone.getDisplayName(false, TimeZone.SHORT).equals(displayName)) {
            zone = null;
            for (String id : TimeZone.getAvailableIDs()) {
                TimeZone tz = TimeZone.getTimeZone(id);
                if (tz.getDisplayName(false, TimeZone.SHORT).equals(displayName)) {
                    zone = tz;
                    break;
                }
            }
        }
        // The raw offset ignores daylight saving: -18000000 ms is -300 minutes, giving
        // "GMT-05:00".
        int offsetMinutes = zone == null ? 0 : zone.getRawOffset() / 60000;
        return String.format(Locale.US, "GMT%s%02d:%02d", offsetMinutes < 0 ? "-" : "+",
                Math.abs(offsetMinutes) / 60, Math.abs(offsetMinutes) % 60);
    }
}
