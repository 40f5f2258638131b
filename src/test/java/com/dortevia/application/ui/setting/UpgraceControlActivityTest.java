package com.dortevia.application.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.icannetzero.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubs.device.DeviceState;

@RunWith(RobolectricTestRunner.class)
public class UpgraceControlActivityTest {
    @After
    public void tearDown() {
        GeneralStandIns.stop();
    }

    @Test
    public void newerArmFirmwareIsOfferedAndInstalled() throws Exception {
        DeviceState device = GeneralStandIns.cloud("PNZ-UN0", 127);
        UpgraceControlActivity screen = Robolectric.buildActivity(UpgraceControlActivity.class).setup().get();
        RecyclerView list = screen.binding.recyclerView;
        // the device's ARM 3.413 and the cloud's newer 3.414
        GeneralStandIns.waitUntil(() -> GeneralScreens.rows(list).toString().contains("3.414"));
        List<String> rows = GeneralScreens.rows(list);
        // The row list is passed as the failure message, so a mismatch prints every row.
        assertTrue(rows.toString(), rows.get(0).startsWith("ARM") && rows.get(0).contains("3.413"));
        GeneralScreens.row(list, "ARM").findViewById(R.id.iv_up).performClick();
        assertTrue(PowerStandIns.shows(screen, "Do you want to upgrade ARM ?"));
        PowerStandIns.clickDialogButton(screen, "Sure");
        assertTrue(PowerStandIns.shows(screen, "Success"));
        // A successful upgrade stores the offered version in the device's version map.
        assertEquals("3.414", device.versions.get("ARM"));
    }

    @Test
    public void aLocalDeviceStopsLoadingAndOffersAReload() throws Exception {
        GeneralStandIns.local("PNZ-UN0", 127);
        UpgraceControlActivity screen = Robolectric.buildActivity(UpgraceControlActivity.class).setup().get();
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.loading_indicator_view).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.loading_reload_msg).getVisibility());
    }
}
