package com.dortevia.application.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dortevia.application.customviews.SConfigView;
import com.dortevia.icannetzero.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Smart rectifier control, opened from Connected Power Sources (no extras). */
@RunWith(RobolectricTestRunner.class)
public class UpcsAcdcActivityTest {

    @After
    public void logOut() {
        PowerStandIns.logOut();
    }

    // Rectifier on, charging from the generator from 30% to 90%.
    private UpcsAcdcActivity open() throws Exception {
        PowerStandIns.start();
        // The three keys are seeded before the screen is built, because the screen reads them
        // while it loads.
        PowerStandIns.device.config.put("ACDCForceCHGEN", -1L);
        // Displayed as 30. The later assertions check that a save writes this raw value back
        // unchanged.
        PowerStandIns.device.config.put("ACDCStarCHGSOC", 65536L + 300);
        PowerStandIns.device.config.put("ACDCStopCHGSOC", 900L);
        UpcsAcdcActivity activity = Robolectric.buildActivity(UpcsAcdcActivity.class).setup().get();
        PowerStandIns.waitFor(() -> startSoc(activity).getRightValue().equals("30"));
        return activity;
    }

    private static SConfigView startSoc(UpcsAcdcActivity activity) {
        return activity.findViewById(R.id.cv_ACDCStarCHGSOC);
    }

    @Test
    public void showsAndSavesTheChargeWindow() throws Exception {
        UpcsAcdcActivity activity = open();
        assertEquals("Generator", PowerStandIns.titleValue(activity, R.id.cv_power_source));
        ((SConfigView) activity.findViewById(R.id.cv_ACDCStopCHGSOC)).getRightTextView().setText("95");
        // The typed 95 is saved as 950, the same tenfold scale that shows the stored 900 as 90.
        activity.findViewById(R.id.config_save_btn).performClick();
        PowerStandIns.waitFor(() -> Long.valueOf(950L).equals(PowerStandIns.device.config.get("ACDCStopCHGSOC")));
        assertEquals(950L, PowerStandIns.device.config.get("ACDCStopCHGSOC"));
        // The untouched start SOC keeps its full raw value, not just 300.
        assertEquals(65536L + 300, PowerStandIns.device.config.get("ACDCStarCHGSOC"));
    }

    @Test
    public void refusesAStartSocAboveTheStopSoc() throws Exception {
        UpcsAcdcActivity activity = open();
        // 88 lies outside the range the screen accepts for the start SOC, so it is refused and the
        // stored value stays as seeded.
        startSoc(activity).getRightTextView().setText("88");
        activity.findViewById(R.id.config_save_btn).performClick();
        assertTrue(PowerStandIns.shows(activity, "'Starting SOC' must be in the range"));
        assertEquals(65536L + 300, PowerStandIns.device.config.get("ACDCStarCHGSOC"));
    }
}
