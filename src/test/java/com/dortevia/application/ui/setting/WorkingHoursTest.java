/*
 * Covers the do-not-disturb and solar working hours screens of a PES-ABA3-S1 device set up by
 * GeneralStandIns.local; the @After hook stops that device. Each test first submits with an hour
 * still unset and expects a prompt. It then sets hours with pick, submits, and reads the saved
 * hours back from the device config. pick opens the shared hour picker from a field, sets the
 * hour, confirms, and checks that the field shows it as "H : 00".
 */
package com.dortevia.application.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dortevia.icannetzero.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stubs.device.DeviceState;

/** The do-not-disturb and solar working hours of a PES-ABA3-S1 (Cmd 104 and 105 over UDP), as its settings list opens them. */
@RunWith(RobolectricTestRunner.class)
public class WorkingHoursTest {
    @After
    public void tearDown() {
        GeneralStandIns.stop();
    }

    @Test
    public void doNotDisturbHoursAreSavedOnTheDevice() throws Exception {
        DeviceState device = GeneralStandIns.local("PES-ABA3-S1", 127);
        // no answer while the screen loads: both hours stay unset
        GeneralStandIns.device.setSilent(true);
        NoDisturbActivity screen = Robolectric.buildActivity(NoDisturbActivity.class).setup().get();
        TextView start = screen.findViewById(R.id.no_disturb_ST_value_editText);
        // An unset hour shows as "-- : 00", and submitting in that state must ask for the start
        // time.
        assertEquals("-- : 00", start.getText().toString());
        screen.findViewById(R.id.no_disturb_submit_textView).performClick();
        assertTrue(PowerStandIns.shows(screen, "Please set start time."));
        // Answers are switched back on before the hours are picked, so the save can reach the
        // device.
        GeneralStandIns.device.setSilent(false);
        pick(screen, R.id.no_disturb_ST_value_editText, 22);
        pick(screen, R.id.no_disturb_ET_value_editText, 6);
        screen.findViewById(R.id.no_disturb_submit_textView).performClick();
        assertTrue(PowerStandIns.shows(screen, "Success"));
        // A start of 22 and an end of 6 span midnight, and the screen must save them as given.
        assertEquals(22L, device.config.get("NotDisturbStart"));
        assertEquals(6L, device.config.get("NotDisturbEnd"));
    }

    @Test
    public void solarHoursShowAndSaveTheDevicesHours() throws Exception {
        DeviceState device = GeneralStandIns.local("PES-ABA3-S1", 127);
        // Only ST is present, so the screen loads a start of 8 and no end.
        device.config.put("PVWorking", new java.util.LinkedHashMap<>(Map.of("ST", 8L)));
        SunlightActivity screen = Robolectric.buildActivity(SunlightActivity.class).setup().get();
        TextView start = screen.findViewById(R.id.sunlight_ST_value_editText);
        GeneralStandIns.waitUntil(() -> start.getText().toString().equals("8 : 00"));
        // the device has no end hour
        assertEquals("-- : 00", ((TextView) screen.findViewById(R.id.sunlight_ET_value_editText)).getText().toString());
        screen.findViewById(R.id.sunlight_submit_textView).performClick();
        assertTrue(PowerStandIns.shows(screen, "Please set end time."));
        pick(screen, R.id.sunlight_ET_value_editText, 17);
        screen.findViewById(R.id.sunlight_submit_textView).performClick();
        assertTrue(PowerStandIns.shows(screen, "Success"));
        // The save must keep the loaded start of 8 next to the new end of 17; map equality ignores
        // key order.
        assertEquals(Map.of("ST", 8L, "ET", 17L), device.config.get("PVWorking"));
    }

    /** Taps the hour field, turns the picker to hour and confirms. */
    private static void pick(Activity screen, int field, int hour) {
        // Tapping the field opens the hour picker that the next two lines work on; the picker's
        // views are looked up on the activity.
        screen.findViewById(field).performClick();
        ((NumberPicker) screen.findViewById(R.id.nz_number_hour_picker)).setValue(hour);
        screen.findViewById(R.id.nz_picker_sure_btn).performClick();
        // The field must now show the chosen hour, for example 17 as "17 : 00".
        assertEquals(hour + " : 00", ((TextView) screen.findViewById(field)).getText().toString());
    }
}
