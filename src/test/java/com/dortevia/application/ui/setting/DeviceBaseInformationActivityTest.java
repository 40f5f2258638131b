package com.dortevia.application.ui.setting;

import static org.junit.Assert.assertTrue;

import com.dortevia.application.ui.setting.GeneralStandIns;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeviceBaseInformationActivityTest {
    @After
    public void tearDown() {
        GeneralStandIns.stop();
    }

    @Test
    public void showsTheModelAndFirmwareTheDeviceReports() throws Exception {
        GeneralStandIns.local("PNZ-UN0", 127);
        DeviceBaseInformationActivity screen = Robolectric.buildActivity(DeviceBaseInformationActivity.class).setup().get();
        // The rows arrive only once the device's reply has been handled on the main looper, so the
        // adapter is polled until it holds a row before anything is read.
        GeneralStandIns.waitUntil(() -> screen.binding.devideinfoRecyclerView.getAdapter().getItemCount() > 0);
        List<String> rows = GeneralScreens.rows(screen.binding.devideinfoRecyclerView);
        assertTrue(rows.toString(), rows.contains("Model PNZ-UN0"));
        assertTrue(rows.toString(), rows.contains("ARM Version 3.413"));
        assertTrue(rows.toString(), rows.contains("EMS Version 7819"));
        // the list has the screen's height, not the 1dp line under it
        assertTrue(screen.binding.devideinfoRecyclerView.getHeight() > 0);
    }
}
