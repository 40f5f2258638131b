package com.dortevia.application.ui.setting;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.device.DeviceState;

@RunWith(RobolectricTestRunner.class)
public class RestoreDevActivityTest {
    @After
    public void tearDown() {
        GeneralStandIns.stop();
    }

    @Test
    public void emsRestoreResetsTheDevice() throws Exception {
        DeviceState device = GeneralStandIns.local("PNZ-UN0", 127);
        device.config.put("LowBatterySoc", 300L);
        // "EMS Restore", the second entry of the hub's restore menu
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RestoreDevActivity.class).putExtra("RestoreType", 1);
        Robolectric.buildActivity(RestoreDevActivity.class, intent).setup();
        GeneralStandIns.waitUntil(() -> device.restores == 1);
        assertEquals(null, device.config.get("LowBatterySoc"));
    }
}
