/*
 * Checks the DC coupled solar screen's AFCI switch and MPPT mode against PowerStandIns device
 * registers. Table 72 register 4 selects the MPPT mode, and table 73 register 60 is the enable
 * word holding the RUN and AFCI flags. Each test seeds the registers, builds the activity with no
 * extras, waits for the loaded values, saves, and reads the written registers back.
 */
package com.dortevia.application.ui.setting;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Switch;

import com.dortevia.icannetzero.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** DC coupled solar, opened from Connected Power Sources (no extras). */
@RunWith(RobolectricTestRunner.class)
public class UpcsDcCoupledSolarActivityTest {

    @After
    public void logOut() {
        PowerStandIns.logOut();
    }

    @Test
    public void turnsAfciOffAndKeepsTheMpptMode() throws Exception {
        // A 100A inverter on "MPPT 2 Only" with the RUN indicator and AFCI on.
        PowerStandIns.start("3.0420", "PNZ-UN0-100A");
        // Mode 2 is shown as "MPPT 2 Only".
        PowerStandIns.device.arm.get("72").put("4", 2L);
        PowerStandIns.device.arm.get("73").put("60", 3L);
        UpcsDcCoupledSolarActivity activity = Robolectric.buildActivity(UpcsDcCoupledSolarActivity.class).setup().get();
        Switch afci = activity.findViewById(R.id.cv_afci_en).findViewById(R.id.ll_sw);
        PowerStandIns.waitFor(afci::isChecked);
        assertEquals("MPPT 2 Only", PowerStandIns.titleValue(activity, R.id.cv_MPPTMode));
        // For this 100A model the choose row is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.item_chooseView).getVisibility());

        PowerStandIns.tapSwitch(activity, R.id.cv_afci_en);
        PowerStandIns.clickDialogButton(activity, "Change");
        activity.findViewById(R.id.config_save_btn).performClick();
        // Turning AFCI off clears the 2 bit, so 3 becomes 1 with RUN still set, while the MPPT
        // register stays at 2.
        PowerStandIns.waitFor(() -> Long.valueOf(1L).equals(PowerStandIns.device.arm.get("73").get("60")));
        assertEquals(1L, PowerStandIns.device.arm.get("73").get("60"));
        assertEquals(2L, PowerStandIns.device.arm.get("72").get("4"));
    }

    @Test
    public void writesZeroForAnUnsetEnableWord() throws Exception {
        // An unset enable word (-1) shows the RUN indicator and AFCI off.
        PowerStandIns.start();
        PowerStandIns.device.arm.get("72").put("4", 1L);
        PowerStandIns.device.arm.get("73").put("60", -1L);
        UpcsDcCoupledSolarActivity activity = Robolectric.buildActivity(UpcsDcCoupledSolarActivity.class).setup().get();
        // Waiting on the MPPT title confirms that the load finished before saving.
        PowerStandIns.waitFor(() -> PowerStandIns.titleValue(activity, R.id.cv_MPPTMode).equals("MPPT 1 Only"));
        activity.findViewById(R.id.config_save_btn).performClick();
        // The unset -1 is not written back as it was: the save writes 0, with both flags off.
        PowerStandIns.waitFor(() -> Long.valueOf(0L).equals(PowerStandIns.device.arm.get("73").get("60")));
        assertEquals(0L, PowerStandIns.device.arm.get("73").get("60"));
    }
}
