/*
 * Checks the load-port AC coupling screen: the device config is seeded with coupling on, start SOC
 * 900, stop SOC 950 and Ac_Coupled 4, the device details are kept in CommonInsUtil, and the screen
 * is opened without extras. It shows 95 and 65, refuses a stop SOC of 90, then saves 97 and 66,
 * which reach the device as 970 and 5 while the start SOC stays 900.
 */
package com.dortevia.application.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dortevia.application.customviews.SConfigView;
import com.dortevia.application.data.JsonDeviceDetailModel;
import com.dortevia.application.utils.CommonInsUtil;
import com.dortevia.application.utils.GsonUtils;
import com.dortevia.icannetzero.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.device.DeviceState;

/** AC coupled solar, opened from Connected Power Sources (no extras). */
@RunWith(RobolectricTestRunner.class)
public class AcCoupledActivityTest {

    @After
    public void logOut() {
        PowerStandIns.logOut();
    }

    @Test
    public void savesTheLoadPortWindow() throws Exception {
        // Load-port AC coupling on from 90% to 95%, cut-off at 61 + 4 Hz.
        PowerStandIns.start();
        // SOC values are stored in tenths of a percent: 900 is 90 % and 950 is 95 %.
        PowerStandIns.device.config.put("ACCoupledEn", 1L);
        PowerStandIns.device.config.put("ACCoupledStartCHGSOC", 900L);
        PowerStandIns.device.config.put("ACCoupledStopCHGSOC", 950L);
        // The cut-off is shown as 61 plus this value, so 4 shows as 65.
        PowerStandIns.device.config.put("Ac_Coupled", 4L);
        // The device details the device page keeps for the settings screens.
        CommonInsUtil.setDeviceDetailModel(GsonUtils.toBean(JsonDeviceDetailModel.class,
                DeviceState.GSON.toJson(PowerStandIns.device.info())));
        // The device details are set before the screen is built, since the screen reads them from
        // CommonInsUtil.
        AcCoupledActivity activity = Robolectric.buildActivity(AcCoupledActivity.class).setup().get();
        SConfigView stop = activity.findViewById(R.id.load_cv_ACCoupledStopCHGSOC);
        SConfigView cutOff = activity.findViewById(R.id.load_cv_coupled);
        // Waits until the config has arrived and the stop SOC shows 95.
        PowerStandIns.waitFor(() -> stop.getRightValue().equals("95"));
        assertEquals("65", cutOff.getRightValue());

        stop.getRightTextView().setText("90");
        activity.findViewById(R.id.load_config_save_btn).performClick();
        // A stop SOC of 90 equals the 90 % start SOC and is refused.
        assertTrue(PowerStandIns.shows(activity, "'Stopping SOC' must be in the range"));
        stop.getRightTextView().setText("97");
        cutOff.getRightTextView().setText("66");
        activity.findViewById(R.id.load_config_save_btn).performClick();
        // 97 % is sent as 970, and a cut-off of 66 as 66 − 61 = 5.
        PowerStandIns.waitFor(() -> Long.valueOf(970L).equals(PowerStandIns.device.config.get("ACCoupledStopCHGSOC")));
        assertEquals(970L, PowerStandIns.device.config.get("ACCoupledStopCHGSOC"));
        assertEquals(900L, PowerStandIns.device.config.get("ACCoupledStartCHGSOC"));
        assertEquals(5L, PowerStandIns.device.config.get("Ac_Coupled"));
    }
}
