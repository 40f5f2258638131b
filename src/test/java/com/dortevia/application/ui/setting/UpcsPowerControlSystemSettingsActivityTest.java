/*
 * Drives the PCS settings screen, and the panel limit screen it opens, under Robolectric against
 * device values seeded before launch. Each test calls open. open seeds the values, builds the
 * activity and waits until the grid power field shows the seeded 9000, so later edits start from
 * loaded values. A save is checked by first waiting for the device value to change and then
 * asserting what was stored. The @After hook logs out after every test.
 */
package com.dortevia.application.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.dortevia.application.customviews.SConfigView;
import com.dortevia.application.customviews.TitleView;
import com.dortevia.icannetzero.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** PCS settings, opened from Interconnection Settings (no extras), and the panel limit page. */
@RunWith(RobolectricTestRunner.class)
public class UpcsPowerControlSystemSettingsActivityTest {

    @After
    public void logOut() {
        // Runs after every test, whether it passed or failed.
        PowerStandIns.logOut();
    }

    // Seamless word 0x106 (bit 1 on, bit 8 too), max grid power 9000 W, panel limit 100 A.
    private UpcsPowerControlSystemSettingsActivity open() throws Exception {
        PowerStandIns.start();
        // The values go in before the activity is built, so the screen's first load reads them.
        PowerStandIns.device.arm.get("73").put("53", 0x106L);
        PowerStandIns.device.arm.get("73").put("54", 9000L);
        PowerStandIns.device.config.put("PanelLimit", 100L);
        UpcsPowerControlSystemSettingsActivity activity =
                Robolectric.buildActivity(UpcsPowerControlSystemSettingsActivity.class).setup().get();
        // The loaded value reaches the view some time after setup, so open waits for it; an
        // immediate read could still see the field before the load.
        PowerStandIns.waitFor(() -> gridPower(activity).getRightValue().equals("9000"));
        return activity;
    }

    private static SConfigView gridPower(UpcsPowerControlSystemSettingsActivity activity) {
        return activity.findViewById(R.id.cv_gridPower);
    }

    @Test
    public void savesTheGridPowerAndSeamlessBit() throws Exception {
        UpcsPowerControlSystemSettingsActivity activity = open();
        gridPower(activity).getRightTextView().setText("8000");
        // Toggling the switch clears bit 1 of the seamless word: 0x106 minus 0x2 gives the 0x104
        // asserted below, and bits 2 and 8 stay as they were.
        PowerStandIns.tapSwitch(activity, R.id.tl_Seamless);
        activity.findViewById(R.id.submit_btn).performClick();
        // The write reaches the device after the click returns, so the test waits on the stored
        // 8000 before asserting either key.
        PowerStandIns.waitFor(() -> Long.valueOf(8000L).equals(PowerStandIns.device.arm.get("73").get("54")));
        assertEquals(8000L, PowerStandIns.device.arm.get("73").get("54"));
        assertEquals(0x104L, PowerStandIns.device.arm.get("73").get("53"));
    }

    @Test
    public void setsThePanelLimit() throws Exception {
        UpcsPowerControlSystemSettingsActivity activity = open();
        activity.findViewById(R.id.panel_limit_mode).performClick();
        // The panel screen is built from the very intent the click started, with whatever extras
        // the PCS screen put on it.
        UpcsPanelLimitModeActivity panel = Robolectric.buildActivity(UpcsPanelLimitModeActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        SConfigView rating = panel.findViewById(R.id.panel_amperage_rating);
        PowerStandIns.waitFor(() -> rating.getRightValue().equals("100"));
        // An empty rating must first be refused with the toast below; only then is the valid 200
        // submitted and checked on the device.
        rating.getRightTextView().setText("");
        panel.findViewById(R.id.submit_btn).performClick();
        assertEquals("Panel Amperage Rating can not be empty and should be setting in the range", ShadowToast.getTextOfLatestToast());
        rating.getRightTextView().setText("200");
        panel.findViewById(R.id.submit_btn).performClick();
        PowerStandIns.waitFor(() -> Long.valueOf(200L).equals(PowerStandIns.device.config.get("PanelLimit")));
        assertEquals(200L, PowerStandIns.device.config.get("PanelLimit"));
    }

    @Test
    public void panelSetpointTakesALoneMinusSign() throws Exception {
        UpcsPowerControlSystemSettingsActivity activity = open();
        activity.findViewById(R.id.panel_limit_mode).performClick();
        UpcsPanelLimitModeActivity panel = Robolectric.buildActivity(UpcsPanelLimitModeActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ((SConfigView) panel.findViewById(R.id.panel_amperage_rating)).getRightTextView().setText("-");
        // A lone minus sign does not parse as a number, and the setpoint must still read 0.0A
        // rather than the screen failing.
        assertEquals("0.0A", ((TitleView) panel.findViewById(R.id.panel_limit_setpoint)).getValue());
    }
}
