/*
 * Covers the installer generator port control screen and its advanced sub-screen against the
 * PowerStandIns device. open seeds a backup reserve, the generator settings and the seamless word
 * in table 73 register 53. It then launches the activity and waits until getInt16Seamless returns
 * that word, so every test starts after the load. Edits go through the SConfigView right text
 * views and submit_btn, and results are read from the device config and register maps.
 */
package com.dortevia.application.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dortevia.application.customviews.SConfigView;
import com.dortevia.icannetzero.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Generator port control for installers, opened from Connected Power Sources (no extras). */
@RunWith(RobolectricTestRunner.class)
public class UpcsGeneratorPortControlActivityTest {

    @After
    public void logOut() {
        PowerStandIns.logOut();
    }

    // Backup reserve 50% (520), so the start SOC may go up to 48%; the generator runs from 30% to 60%.
    private UpcsGeneratorPortControlActivity open(String arm) throws Exception {
        // arm is passed through as the ARM version, and null is accepted.
        PowerStandIns.start(arm, "PNZ-UN0");
        PowerStandIns.device.config.put("ForceGridStopCHG_SOC", 520L);
        PowerStandIns.device.config.put("GenMaxPower", 5000L);
        PowerStandIns.device.config.put("GenStart", 0L);
        PowerStandIns.device.config.put("GenType", 1L);
        PowerStandIns.device.config.put("AlarmDSG_SOC", 300L);
        PowerStandIns.device.config.put("AlarmSOCtoDSG_Clear", 600L);
        // 0x20 is a seamless word with only bit 5 set.
        PowerStandIns.device.arm.get("73").put("53", 0x20L);
        UpcsGeneratorPortControlActivity activity = Robolectric.buildActivity(UpcsGeneratorPortControlActivity.class).setup().get();
        // getInt16Seamless matching the seeded word shows that the screen has finished loading.
        PowerStandIns.waitFor(() -> activity.getInt16Seamless() == 0x20L);
        return activity;
    }

    /**
     * Types a start SOC in percent and submits; the caller waits for or checks the outcome.
     */
    private static void save(UpcsGeneratorPortControlActivity activity, String startSoc) {
        ((SConfigView) activity.findViewById(R.id.cv_startsoc)).getRightTextView().setText(startSoc);
        activity.findViewById(R.id.submit_btn).performClick();
    }

    @Test
    public void savesTheGeneratorSettings() throws Exception {
        save(open("1.0.0"), "35");
        // 35% is stored in tenths, as 350.
        PowerStandIns.waitFor(() -> Long.valueOf(350L).equals(PowerStandIns.device.config.get("AlarmDSG_SOC")));
        assertEquals(350L, PowerStandIns.device.config.get("AlarmDSG_SOC"));
        // The stop SOC was not edited and stays 600, and GenRelay_En is expected to read -1 after
        // this save.
        assertEquals(600L, PowerStandIns.device.config.get("AlarmSOCtoDSG_Clear"));
        assertEquals(-1L, PowerStandIns.device.config.get("GenRelay_En"));
    }

    @Test
    public void loadsWithoutAnArmVersion() throws Exception {
        // A null ARM version still loads the seamless word.
        assertEquals(0x20L, open(null).getInt16Seamless());
    }

    @Test
    public void refusesAStopSocBelowTheStartSoc() throws Exception {
        UpcsGeneratorPortControlActivity activity = open("1.0.0");
        ((SConfigView) activity.findViewById(R.id.cv_endsoc)).getRightTextView().setText("20");
        // A stop SOC of 20 is below the 30% start, so validation refuses it with a message and the
        // device keeps 600.
        activity.findViewById(R.id.submit_btn).performClick();
        assertTrue(PowerStandIns.shows(activity, "'Stopping SOC' should not be empty and should be in the range"));
        assertEquals(600L, PowerStandIns.device.config.get("AlarmSOCtoDSG_Clear"));
    }

    @Test
    public void advancedSettingsWriteTheSeamlessWordBack() throws Exception {
        UpcsGeneratorPortControlActivity activity = open("3.0420");
        // The advanced button starts the sub-screen, and the recorded intent is replayed to build
        // it, carrying whatever extras the main screen put on it.
        activity.findViewById(R.id.advanced_generator_control).performClick();
        UpcsGeneratorPortControlSubActivity sub = Robolectric.buildActivity(UpcsGeneratorPortControlSubActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        PowerStandIns.tapSwitch(sub, R.id.grid_connection_port_generator_mode);
        // Each switch tap raises a confirmation dialog, which must be accepted before the next
        // tap.
        PowerStandIns.clickDialogButton(sub, "Change");
        PowerStandIns.tapSwitch(sub, R.id.grid_priority_enable);
        PowerStandIns.clickDialogButton(sub, "Change");
        sub.findViewById(R.id.submit_btn).performClick();
        // generator mode on (bit 4), grid priority off (GridFrist_Mode 1, bit 5 clear)
        PowerStandIns.waitFor(() -> Long.valueOf(0x10L).equals(PowerStandIns.device.arm.get("73").get("53")));
        // Starting from 0x20, setting bit 4 gives 0x30, and clearing bit 5 then leaves 0x10.
        assertEquals(0x10L, PowerStandIns.device.arm.get("73").get("53"));
        // Grid priority off is also written to config, as GridFrist_Mode 1.
        assertEquals(1L, PowerStandIns.device.config.get("GridFrist_Mode"));
    }
}
