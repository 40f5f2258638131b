package com.dortevia.application.ui.device;

import android.app.NotificationChannel;

import com.dortevia.application.ui.setting.UpcsGridSaProfileInfoViewActivity;
import com.dortevia.application.ui.setting.UpcsGridSettingActivity;

public final /* synthetic */ class QRScanActivity$$ExternalSyntheticApiModelOutline0 {
    /**
     * Builds a NotificationChannel outside the callers so the API-26 class is referenced only from
     * here.
     */
    public static /* synthetic */ NotificationChannel m(String channelId, CharSequence openwrt, int channelLow) {
        return new NotificationChannel(channelId, openwrt, channelLow);
    }

    public static /* synthetic */ void m(UpcsGridSaProfileInfoViewActivity upcsGridSaProfileInfoViewActivity, int i, int i2, int i3) {
        // overrideActivityTransition exists only on newer API levels; callers must check the SDK
        // level before calling these helpers.
        upcsGridSaProfileInfoViewActivity.overrideActivityTransition(i, i2, i3);
    }

    public static /* synthetic */ void m() {
    }

    public static /* synthetic */ void m(UpcsGridSettingActivity upcsGridSettingActivity, int i, int i2, int i3) {
        upcsGridSettingActivity.overrideActivityTransition(i, i2, i3);
    }
}
