/*
 * Loads and saves the old generator port page against the PowerStandIns device config map. Values
 * seeded before launch must show in the form, and a submit must write the edited max power while
 * the keys that were not touched keep their stored values.
 */
package com.dortevia.application.ui.setting;

import static org.junit.Assert.assertEquals;

import com.dortevia.application.customviews.SConfigView;
import com.dortevia.icannetzero.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The old generator port page, opened from EMS/ARM configuration (no extras). */
@RunWith(RobolectricTestRunner.class)
public class UpcsGeneratorActivityTest {

    @After
    public void logOut() {
        PowerStandIns.logOut();
    }

    @Test
    public void showsAndSavesTheGeneratorSettings() throws Exception {
        PowerStandIns.start();
        PowerStandIns.device.config.put("GenStart", 1L);
        PowerStandIns.device.config.put("GenType", 2L);
        PowerStandIns.device.config.put("GenMaxPower", 5000L);
        PowerStandIns.device.config.put("AlarmDSG_SOC", 300L);
        PowerStandIns.device.config.put("AlarmSOCtoDSG_Clear", 600L);
        UpcsGeneratorActivity activity = Robolectric.buildActivity(UpcsGeneratorActivity.class).setup().get();
        SConfigView maxPower = activity.findViewById(R.id.cv_maxpower);
        // Max power reading 5000 marks the end of the load.
        PowerStandIns.waitFor(() -> maxPower.getRightValue().equals("5000"));
        assertEquals("GenType:2", PowerStandIns.titleValue(activity, R.id.cv_GenType));
        // AlarmDSG_SOC is stored in tenths, so 300 shows as 30.
        assertEquals("30", ((SConfigView) activity.findViewById(R.id.cv_startsoc)).getRightValue());

        maxPower.getRightTextView().setText("6000");
        activity.findViewById(R.id.gen_submit_btn).performClick();
        PowerStandIns.waitFor(() -> Long.valueOf(6000L).equals(PowerStandIns.device.config.get("GenMaxPower")));
        assertEquals(6000L, PowerStandIns.device.config.get("GenMaxPower"));
        // Fields left alone keep their stored values after the submit: the start SOC stays 300 and
        // GenStart stays 1.
        assertEquals(300L, PowerStandIns.device.config.get("AlarmDSG_SOC"));
        assertEquals(1L, PowerStandIns.device.config.get("GenStart"));
    }
}
