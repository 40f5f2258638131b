package com.dortevia.application.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The settings lists: the other models' list from setting_ui_config.data, and the system information menu. */
@RunWith(RobolectricTestRunner.class)
public class SettingListsTest {
    @After
    public void tearDown() {
        GeneralStandIns.stop();
    }

    @Test
    public void otherModelsListOpensTheScreenItNames() throws Exception {
        GeneralStandIns.local("PES-ABA3-S1", 127);
        SettingRootViewActivity screen = Robolectric.buildActivity(SettingRootViewActivity.class).setup().get();
        // Row titles in list order. rows.toString() is passed as the assertion message, so a
        // failure prints the whole list.
        List<String> rows = GeneralScreens.rows(screen.findViewById(com.dortevia.icannetzero.R.id.setting_recycle_view));
        // local mode: no upgrade, user management or charge/discharge; the ARM log is offered
        assertTrue(rows.toString(), rows.contains("Do Not Disturb") && rows.contains("Arm Erro"));
        assertFalse(rows.toString(), rows.contains("Upgrade") || rows.contains("User Management") || rows.contains("Charge/Discharge"));
        // The row view is found by its title and clicked the way a user would tap it.
        GeneralScreens.row(screen.findViewById(com.dortevia.icannetzero.R.id.setting_recycle_view), "Solar Working Hours").performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SunlightActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void systemInformationOpensTheDeviceInformation() throws Exception {
        GeneralStandIns.local("PNZ-UN0", 127);
        UpcsSettingSystemInformationActivity screen = Robolectric.buildActivity(UpcsSettingSystemInformationActivity.class).setup().get();
        GeneralScreens.row(screen.binding.settingRecycleView, "Device Information").performClick();
        // The list is reached through the screen's binding instead of by id lookup.
        assertEquals(DeviceBaseInformationActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
