package com.dortevia.application.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dortevia.application.customviews.SConfigView;
import com.dortevia.application.customviews.UpcsTitleValueItemView;
import com.dortevia.icannetzero.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** Advanced setup, opened from the settings hub (no extras), and its BMS edit page. */
@RunWith(RobolectricTestRunner.class)
public class UpcsAdvancedSetupActivityTest {

    @After
    public void logOut() {
        PowerStandIns.logOut();
    }

    // Log level Warn, BMS limits 3250/6250 W, PCS rated power 8000 W.
    private UpcsAdvancedSetupActivity open() throws Exception {
        PowerStandIns.start();
        PowerStandIns.device.config.put("LogLevel", 2L);
        PowerStandIns.device.config.put("BMSMaxCHGPower", 3250L);
        PowerStandIns.device.config.put("BMSMaxDSGPower", 6250L);
        PowerStandIns.device.arm.get("72").put("25", 8000L);
        UpcsAdvancedSetupActivity activity = Robolectric.buildActivity(UpcsAdvancedSetupActivity.class).setup().get();
        PowerStandIns.waitFor(() -> item(activity, R.id.bcms_bms_max_charger_power).getValueStr().equals("3250W"));
        return activity;
    }

    private static UpcsTitleValueItemView item(UpcsAdvancedSetupActivity activity, int id) {
        return activity.findViewById(id);
    }

    /** Opens the BMS edit page with the intent the overview sends and types a charge limit. */
    private static UpcsAdancedSetupEditActivity editBms(UpcsAdvancedSetupActivity activity, String limit) {
        item(activity, R.id.bcms_content_setting).getRightButton().performClick();
        UpcsAdancedSetupEditActivity edit = Robolectric.buildActivity(UpcsAdancedSetupEditActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ((SConfigView) edit.findViewById(R.id.bcms_bms_max_charger_power)).getRightTextView().setText(limit);
        edit.findViewById(R.id.config_save_btn).performClick();
        return edit;
    }

    @Test
    public void showsTheSettingsAndEditsTheBmsLimits() throws Exception {
        UpcsAdvancedSetupActivity activity = open();
        assertEquals("Warn", item(activity, R.id.ems_log_level).getValueStr());
        assertEquals("8000W", item(activity, R.id.arm_pcs_rate_power).getValueStr());

        editBms(activity, "6500");
        PowerStandIns.waitFor(() -> Long.valueOf(6500L).equals(PowerStandIns.device.config.get("BMSMaxCHGPower")));
        assertEquals(6500L, PowerStandIns.device.config.get("BMSMaxCHGPower"));
        assertEquals(6250L, PowerStandIns.device.config.get("BMSMaxDSGPower"));
    }

    @Test
    public void refusesABmsLimitOutOfRange() throws Exception {
        UpcsAdancedSetupEditActivity edit = editBms(open(), "99999");
        assertTrue(PowerStandIns.shows(edit, "'BMS Max Charger Power' should be in the range and should not be empty"));
        assertEquals(3250L, PowerStandIns.device.config.get("BMSMaxCHGPower"));
    }

    @Test
    public void startsTheAfciSelfCheck() throws Exception {
        UpcsAdvancedSetupActivity activity = open();
        activity.findViewById(R.id.arm_afci_self_check).performClick();
        PowerStandIns.clickDialogButton(activity, "OK");
        PowerStandIns.waitFor(() -> PowerStandIns.device.arm.get("71").containsKey("20"));
        assertEquals(2L, PowerStandIns.device.arm.get("71").get("20"));
    }

    @Test
    public void allowsTheBcmsToCloseTheRelay() throws Exception {
        UpcsAdvancedSetupActivity activity = open();
        activity.findViewById(R.id.bcms_allow_bcms_to_close_the_relay).performClick();
        PowerStandIns.clickDialogButton(activity, "Enable");
        PowerStandIns.waitFor(() -> PowerStandIns.device.arm.containsKey("51"));
        assertEquals(1L, PowerStandIns.device.arm.get("51").get("2"));
    }

    @Test
    public void wakesTheBcms() throws Exception {
        UpcsAdvancedSetupActivity activity = open();
        activity.findViewById(R.id.bcms_bcms_wakeup).performClick();
        PowerStandIns.clickDialogButton(activity, "Enable");
        PowerStandIns.waitFor(() -> PowerStandIns.device.arm.containsKey("51"));
        Map<String, Object> bcms = PowerStandIns.device.arm.get("51");
        assertEquals(170L, bcms.get("0"));
    }
}
