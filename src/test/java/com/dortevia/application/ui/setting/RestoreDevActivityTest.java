package com.dortevia.application.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dortevia.application.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.device.DeviceState;

@RunWith(RobolectricTestRunner.class)
public class RestoreDevActivityTest {
    @After
    public void tearDown() {
        GeneralStandIns.stop();
    }

    @Test
    public void armAndEmsRestoreResetsTheDevice() throws Exception {
        DeviceState device = GeneralStandIns.local("PNZ-UN0", 127);
        // Seeded before the restore so that the later null check proves the restore cleared the
        // config.
        device.config.put("LowBatterySoc", 300L);
        // as the settings list starts it: no RestoreType, so ARM config first, then the device reset 3 s later
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RestoreDevActivity.class);
        RestoreDevActivity screen = Robolectric.buildActivity(RestoreDevActivity.class, intent).setup().get();
        assertTrue(Screens.until(() -> device.restores == 1, 10000));
        List<Object> cmds = new ArrayList<>();
        synchronized (GeneralStandIns.device.received) {
            for (Map<String, Object> r : GeneralStandIns.device.received) cmds.add(((Number) r.get("Cmd")).intValue());
        }
        // A list comparison, so the order is checked as well as the contents: 138 must arrive
        // before 102.
        assertEquals(List.of(138, 102), cmds);
        assertEquals(null, device.config.get("LowBatterySoc"));
        assertTrue(PowerStandIns.shows(screen, "Success"));
    }
}
