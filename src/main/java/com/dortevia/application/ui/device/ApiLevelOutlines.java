package com.dortevia.application.ui.device;

import android.app.NotificationChannel;

import com.dortevia.application.ui.setting.UpcsGridSaProfileInfoViewActivity;
import com.dortevia.application.ui.setting.UpcsGridSettingActivity;

public final class ApiLevelOutlines {
    /**
     * Builds a NotificationChannel outside the callers so the API-26 class is referenced only from
     * here.
     */
    public static NotificationChannel newNotificationChannel(String channelId, CharSequence channelName, int importance) {
        return new NotificationChannel(channelId, channelName, importance);
    }

    public static void overrideActivityTransition(UpcsGridSaProfileInfoViewActivity activity, int overrideType, int enterAnim, int exitAnim) {
        // overrideActivityTransition exists only on newer API levels; callers must check the SDK
        // level before calling these helpers.
        activity.overrideActivityTransition(overrideType, enterAnim, exitAnim);
    }

    public static void noOp() {
    }

    public static void overrideActivityTransition(UpcsGridSettingActivity activity, int overrideType, int enterAnim, int exitAnim) {
        activity.overrideActivityTransition(overrideType, enterAnim, exitAnim);
    }
}
