package com.dortevia.application.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.dortevia.icannetzero.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import stubs.device.DeviceState;

/** Charge timers over UDP: the list UserControlActivity opens, and adding one. */
@RunWith(RobolectricTestRunner.class)
public class TimersTest {
    @After
    public void tearDown() {
        GeneralStandIns.stop();
    }

    @Test
    public void listShowsTheDevicesTimers() throws Exception {
        DeviceState device = GeneralStandIns.local("PNZ-UN0", 127);
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> timer = new HashMap<>(Map.of("StartTime", now + 3600, "EndTime", now + 7200, "Power", 2000L,
                "Time", String.valueOf(now), "Valid", 1L, "Week", "1,3,"));
        device.timers.put(String.valueOf(now), timer);
        UpcsTimerListActivity screen = Robolectric.buildActivity(UpcsTimerListActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.timer_recyclerView);
        GeneralStandIns.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(GeneralScreens.rows(list).toString(), GeneralScreens.rows(list).get(0).contains("Charge"));
    }

    @Test
    public void addedTimerReachesTheDeviceAndPowerIsChecked() throws Exception {
        DeviceState device = GeneralStandIns.local("PNZ-UN0", 127);
        UpcsAddTimerActivity screen = Robolectric.buildActivity(UpcsAddTimerActivity.class).setup().get();
        EditText power = screen.findViewById(R.id.ed_value);
        // the limit comes from the device's MochinePower (8000 W)
        GeneralStandIns.waitUntil(() -> ((TextView) screen.findViewById(R.id.tvConfigSubtitle)).getText().toString().contains("8000"));
        power.setText("9000");
        screen.findViewById(R.id.config_save_btn).performClick();
        assertTrue(device.timers.isEmpty());
        power.setText("3000");
        screen.findViewById(R.id.config_save_btn).performClick();
        GeneralStandIns.waitUntil(() -> !device.timers.isEmpty());
        assertEquals(3000L, ((Number) device.timers.values().iterator().next().get("Power")).longValue());
    }
}
