/*
 * Exercises the user-level generator port page. The seeded SOC values in the device config must
 * show in percent, the generator type row must stay hidden, and a submit must write back only the
 * edited stop SOC. A second test checks that the page loads with no ARM version.
 */
package com.dortevia.application.ui.setting;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.dortevia.application.customviews.SConfigView;
import com.dortevia.icannetzero.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Generator port control for users (privilege 1), opened from Connected Power Sources. */
@RunWith(RobolectricTestRunner.class)
public class UpcsGeneratorPortNormalActivityTest {

    @After
    public void logOut() {
        PowerStandIns.logOut();
    }

    @Test
    public void savesTheGeneratorWindow() throws Exception {
        PowerStandIns.start();
        PowerStandIns.device.config.put("ForceGridStopCHG_SOC", 520L);
        PowerStandIns.device.config.put("GenMaxPower", 5000L);
        PowerStandIns.device.config.put("GenStart", 0L);
        PowerStandIns.device.config.put("AlarmDSG_SOC", 300L);
        PowerStandIns.device.config.put("AlarmSOCtoDSG_Clear", 600L);
        UpcsGeneratorPortNormalActivity activity = Robolectric.buildActivity(UpcsGeneratorPortNormalActivity.class).setup().get();
        SConfigView stop = activity.findViewById(R.id.cv_endsoc);
        // 600 tenths shows as 60 once loading completes.
        PowerStandIns.waitFor(() -> stop.getRightValue().equals("60"));
        // The generator type chooser is hidden on this page.
        assertEquals(View.GONE, activity.findViewById(R.id.gen_type_chooseView).getVisibility());
        stop.getRightTextView().setText("70");
        activity.findViewById(R.id.submit_btn).performClick();
        // 70 is saved as 700, and the start SOC stays 300.
        PowerStandIns.waitFor(() -> Long.valueOf(700L).equals(PowerStandIns.device.config.get("AlarmSOCtoDSG_Clear")));
        assertEquals(700L, PowerStandIns.device.config.get("AlarmSOCtoDSG_Clear"));
        assertEquals(300L, PowerStandIns.device.config.get("AlarmDSG_SOC"));
    }

    @Test
    public void loadsWithoutAnArmVersion() throws Exception {
        // Only the stop SOC is seeded here; the other keys keep whatever start leaves in them.
        PowerStandIns.start(null, "PNZ-UN0");
        PowerStandIns.device.config.put("AlarmSOCtoDSG_Clear", 600L);
        UpcsGeneratorPortNormalActivity activity = Robolectric.buildActivity(UpcsGeneratorPortNormalActivity.class).setup().get();
        SConfigView stop = activity.findViewById(R.id.cv_endsoc);
        PowerStandIns.waitFor(() -> stop.getRightValue().equals("60"));
        assertEquals("60", stop.getRightValue());
    }
}
