/*
 * Stores a Tokyo location and timezone 9 on the cloud's copy of the device, opens the time zone
 * screen, and waits until the city row shows Tokyo (UTC+09:00) under the zone Asia. It then
 * filters the city picker by name, confirms, submits, and checks that the device config now holds
 * Asia/Shanghai with timezone 8.
 */
package com.dortevia.application.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dortevia.icannetzero.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.device.DeviceState;

@RunWith(RobolectricTestRunner.class)
public class NewTimeZoneActivityTest {
    @After
    public void tearDown() {
        GeneralStandIns.stop();
    }

    @Test
    public void pickedCityIsSavedOnTheDevice() throws Exception {
        DeviceState device = GeneralStandIns.cloud("PNZ-UN0", 127);
        // Set before the screen is built, so the screen's first read already returns Tokyo.
        device.config.put("Location", "Asia/Tokyo");
        // Whole hours: 9 shows as UTC+09:00, and Shanghai saves 8.
        device.config.put("TimeZone", 9L);
        NewTimeZoneActivity screen = Robolectric.buildActivity(NewTimeZoneActivity.class).setup().get();
        TextView city = screen.findViewById(R.id.tz_city_value_btn);
        GeneralStandIns.waitUntil(() -> city.getText().toString().equals("Tokyo (UTC+09:00)"));
        assertEquals("Asia", ((TextView) screen.findViewById(R.id.tz_zone_value_btn)).getText().toString());
        // the city picker, filtered by name
        city.performClick();
        View picker = screen.findViewById(R.id.timezone_picker_view);
        ((EditText) picker.findViewById(R.id.et_timezone_editText)).setText("Shanghai");
        picker.findViewById(R.id.tv_sure).performClick();
        assertEquals("Shanghai (UTC+08:00)", city.getText().toString());
        screen.findViewById(R.id.tv_submit).performClick();
        assertTrue(PowerStandIns.shows(screen, "Success"));
        assertEquals("Asia/Shanghai", device.config.get("Location"));
        // Read as a Number and compared as a long, so the check does not depend on which numeric
        // type the config map holds.
        assertEquals(8L, ((Number) device.config.get("TimeZone")).longValue());
    }
}
