package com.dortevia.application.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.dortevia.application.customviews.SConfigView;
import com.dortevia.application.customviews.TitleView;
import com.dortevia.application.customviews.UpcsTitleValueItemView;
import com.dortevia.icannetzero.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.function.Consumer;

import stubs.device.DeviceState;

/** Advanced setup, opened from the settings hub (no extras), and its edit pages. */
@RunWith(RobolectricTestRunner.class)
public class UpcsAdvancedSetupActivityTest {

    @After
    public void logOut() {
        PowerStandIns.logOut();
    }

    // Log level Warn, BMS limits 3250/6250 W, PCS rated power 8000 W.
    private UpcsAdvancedSetupActivity open() throws Exception {
        // Uses only the defaults seeded in open(Consumer).
        return open(device -> { });
    }

    /** The overview loaded from a fresh device that also holds what more puts there. */
    private UpcsAdvancedSetupActivity open(Consumer<DeviceState> more) throws Exception {
        PowerStandIns.start();
        PowerStandIns.device.config.put("LogLevel", 2L);
        PowerStandIns.device.config.put("BMSMaxCHGPower", 3250L);
        PowerStandIns.device.config.put("BMSMaxDSGPower", 6250L);
        // ARM group "72", key "25" is displayed as the PCS rated power, 8000W.
        PowerStandIns.device.arm.get("72").put("25", 8000L);
        // more runs after the defaults, so it can override them, and before the screen is built
        // and reads the device.
        more.accept(PowerStandIns.device);
        UpcsAdvancedSetupActivity activity = Robolectric.buildActivity(UpcsAdvancedSetupActivity.class).setup().get();
        // The BMS charge row reading 3250W marks the overview as loaded.
        PowerStandIns.waitFor(() -> item(activity, R.id.bcms_bms_max_charger_power).getValueStr().equals("3250W"));
        return activity;
    }

    private static UpcsTitleValueItemView item(UpcsAdvancedSetupActivity activity, int id) {
        return activity.findViewById(id);
    }

    /** Opens the edit page that the overview row opens (through its button where it has one), with the overview's intent. */
    private static UpcsAdancedSetupEditActivity edit(UpcsAdvancedSetupActivity activity, int row) {
        // Rows of type UpcsTitleValueItemView open their page through the right button; any other
        // row is clicked directly.
        View view = activity.findViewById(row);
        (view instanceof UpcsTitleValueItemView ? ((UpcsTitleValueItemView) view).getRightButton() : view).performClick();
        // The page is built from the recorded intent, so it receives the same extras the overview
        // sent.
        return Robolectric.buildActivity(UpcsAdancedSetupEditActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    private static void type(Activity page, int id, String text) {
        ((SConfigView) page.findViewById(id)).getRightTextView().setText(text);
    }

    /** Opens the BMS edit page with the intent the overview sends and types a charge limit. */
    private static UpcsAdancedSetupEditActivity editBms(UpcsAdvancedSetupActivity activity, String limit) {
        UpcsAdancedSetupEditActivity edit = edit(activity, R.id.bcms_content_setting);
        // The BMS page reuses the overview's row id for its charge-limit input.
        type(edit, R.id.bcms_bms_max_charger_power, limit);
        edit.findViewById(R.id.config_save_btn).performClick();
        return edit;
    }

    /** Waits until values holds value under key, and checks it. */
    private static void assertHolds(Map<String, ?> values, String key, long value) {
        // waitFor covers the asynchronous write, and assertEquals then reports the actual value on
        // failure. value is boxed to Long, so an entry stored as another number type would not
        // match.
        PowerStandIns.waitFor(() -> Long.valueOf(value).equals(values.get(key)));
        assertEquals(value, values.get(key));
    }

    @Test
    public void showsTheSettingsAndEditsTheBmsLimits() throws Exception {
        UpcsAdvancedSetupActivity activity = open();
        // LogLevel 2 is displayed as Warn.
        assertEquals("Warn", item(activity, R.id.ems_log_level).getValueStr());
        assertEquals("8000W", item(activity, R.id.arm_pcs_rate_power).getValueStr());

        editBms(activity, "6500");
        // Only the charge limit changes; the discharge limit stays at 6250.
        PowerStandIns.waitFor(() -> Long.valueOf(6500L).equals(PowerStandIns.device.config.get("BMSMaxCHGPower")));
        assertEquals(6500L, PowerStandIns.device.config.get("BMSMaxCHGPower"));
        assertEquals(6250L, PowerStandIns.device.config.get("BMSMaxDSGPower"));
    }

    @Test
    public void refusesABmsLimitOutOfRange() throws Exception {
        // 99999 is refused, and the stored limit stays at 3250.
        UpcsAdancedSetupEditActivity edit = editBms(open(), "99999");
        assertTrue(PowerStandIns.shows(edit, "'BMS Max Charger Power' should be in the range and should not be empty"));
        assertEquals(3250L, PowerStandIns.device.config.get("BMSMaxCHGPower"));
    }

    @Test
    public void startsTheAfciSelfCheck() throws Exception {
        UpcsAdvancedSetupActivity activity = open();
        activity.findViewById(R.id.arm_afci_self_check).performClick();
        // The self check needs confirmation; OK writes 2 under ARM group "71", key "20".
        PowerStandIns.clickDialogButton(activity, "OK");
        PowerStandIns.waitFor(() -> PowerStandIns.device.arm.get("71").containsKey("20"));
        assertEquals(2L, PowerStandIns.device.arm.get("71").get("20"));
    }

    @Test
    public void allowsTheBcmsToCloseTheRelay() throws Exception {
        UpcsAdvancedSetupActivity activity = open();
        activity.findViewById(R.id.bcms_allow_bcms_to_close_the_relay).performClick();
        // Confirming with Enable creates ARM group "51" and writes 1 under key "2".
        PowerStandIns.clickDialogButton(activity, "Enable");
        PowerStandIns.waitFor(() -> PowerStandIns.device.arm.containsKey("51"));
        assertEquals(1L, PowerStandIns.device.arm.get("51").get("2"));
    }

    @Test
    public void editsTheEmsPages() throws Exception {
        UpcsAdvancedSetupActivity activity = open(device -> {
            // Seeds the values the two EMS pages load.
            device.config.put("CutOffCHG_SOC", 950L);
            device.config.put("PVInHighVolt", 45000L);
            device.config.put("ParallelWired", 1L);
        });
        UpcsAdancedSetupEditActivity ems = edit(activity, R.id.ems_content_setting);
        // 98 is saved as 980. Tapping autoRestart stores 1, and LogLevel, which this page does not
        // show, stays at 2.
        type(ems, R.id.ems_soc_upper_limit, "98");
        PowerStandIns.tapSwitch(ems, R.id.ems_content_autoRestart);
        ems.findViewById(R.id.config_save_btn).performClick();
        assertHolds(PowerStandIns.device.config, "CutOffCHG_SOC", 980L);
        assertEquals(1L, PowerStandIns.device.config.get("AutoRestart"));
        assertEquals(2L, PowerStandIns.device.config.get("LogLevel"));

        UpcsAdancedSetupEditActivity other = edit(activity, R.id.ems_other_setting);
        // 480.5 is saved as 48050, so the page stores hundredths.
        type(other, R.id.ems_other_pv_input_voltage_upper_limit, "480.5");
        PowerStandIns.tapSwitch(other, R.id.ems_other_rs485_port_disable);
        other.findViewById(R.id.config_save_btn).performClick();
        assertHolds(PowerStandIns.device.config, "PVInHighVolt", 48050L);
        // The RS485 switch adds 0x20 to the stored value, so 1 becomes 0x21. In the next test an
        // unset -1 becomes 0x20 alone.
        assertEquals(0x21L, PowerStandIns.device.config.get("ParallelWired"));
    }

    @Test
    public void setsTheRs485BitOnAnUnsetWiring() throws Exception {
        UpcsAdvancedSetupActivity activity = open(device -> {
            device.config.put("PVInHighVolt", 45000L);
            device.config.put("ParallelWired", -1L);
        });
        UpcsAdancedSetupEditActivity other = edit(activity, R.id.ems_other_setting);
        PowerStandIns.tapSwitch(other, R.id.ems_other_rs485_port_disable);
        other.findViewById(R.id.config_save_btn).performClick();
        assertHolds(PowerStandIns.device.config, "ParallelWired", 0x20L);
    }

    @Test
    public void loadsWithoutAnArmVersion() throws Exception {
        // With the ARM version null, the overview still loads and shows the rated power.
        UpcsAdvancedSetupActivity activity = open(device -> device.versions.put("ARM", null));
        assertEquals("8000W", item(activity, R.id.arm_pcs_rate_power).getValueStr());
    }

    @Test
    public void refusesAnEmsSocUpperLimitOutOfRange() throws Exception {
        UpcsAdancedSetupEditActivity ems = edit(open(device -> device.config.put("CutOffCHG_SOC", 950L)), R.id.ems_content_setting);
        // 80 is refused, and CutOffCHG_SOC keeps its seeded 950.
        type(ems, R.id.ems_soc_upper_limit, "80");
        ems.findViewById(R.id.config_save_btn).performClick();
        assertTrue(PowerStandIns.shows(ems, "'EMS SOC upper limit' should be in the range and should not be empty"));
        assertEquals(950L, PowerStandIns.device.config.get("CutOffCHG_SOC"));
    }

    // Currents and voltages in 0.01 A / 0.01 V, 60 Hz, transfer time 20 ms + 50.
    @Test
    public void editsTheArmPages() throws Exception {
        UpcsAdvancedSetupActivity activity = open(device -> {
            // Seeds ARM group "72" so that every field on both ARM pages has a value.
            for (Object[] kv : new Object[][]{{"14", 5000L}, {"15", 6000L}, {"3", 6000L}, {"100", 20L},
                    {"1", 12000L}, {"16", 6000L}, {"7", 26400L}, {"8", 21100L}, {"9", 1000L}})
                device.arm.get("72").put((String) kv[0], kv[1]);
        });
        UpcsAdancedSetupEditActivity arm = edit(activity, R.id.arm_content_setting);
        // The rated power is written as 10000, and key "100" on the same page keeps its seeded 20.
        type(arm, R.id.arm_pcs_rate_power, "10000");
        arm.findViewById(R.id.config_save_btn).performClick();
        assertHolds(PowerStandIns.device.arm.get("72"), "25", 10000L);
        assertEquals(20L, PowerStandIns.device.arm.get("72").get("100"));

        UpcsAdancedSetupEditActivity other = edit(activity, R.id.arm_other_settings);
        // An empty field is refused with the range message before a valid value is tried.
        type(other, R.id.arm_other_inverter_over_voltage_protection, "");
        other.findViewById(R.id.config_save_btn).performClick();
        assertTrue(PowerStandIns.shows(other, "'Inverter over voltage protection' should be in the range and should not be empty"));
        // 270 is stored as 27000 in 0.01 V, and key "8" stays at 21100.
        type(other, R.id.arm_other_inverter_over_voltage_protection, "270");
        other.findViewById(R.id.config_save_btn).performClick();
        assertHolds(PowerStandIns.device.arm.get("72"), "7", 27000L);
        assertEquals(21100L, PowerStandIns.device.arm.get("72").get("8"));
    }

    @Test
    public void sendsTheOnOffCommand() throws Exception {
        UpcsAdancedSetupEditActivity page = edit(open(), R.id.other_setting_onOffCmd);
        // The edit page has a view with the same id; clicking it opens a menu where PCS On is
        // chosen.
        page.findViewById(R.id.other_setting_onOffCmd).performClick();
        PowerStandIns.chooseMenuItem(page, "PCS On");
        page.findViewById(R.id.config_save_btn).performClick();
        // PCS On writes 1 under ARM group "71", key "0".
        assertHolds(PowerStandIns.device.arm.get("71"), "0", 1L);
        // opened again, the overview reads the command back
        TitleView onOff = Robolectric.buildActivity(UpcsAdvancedSetupActivity.class).setup().get().findViewById(R.id.other_setting_onOffCmd);
        // A freshly built overview must read "PCS On" back from the device.
        PowerStandIns.waitFor(() -> onOff.getValue().equals("PCS On"));
        assertEquals("PCS On", onOff.getValue());
    }

    @Test
    public void wakesTheBcms() throws Exception {
        UpcsAdvancedSetupActivity activity = open();
        activity.findViewById(R.id.bcms_bcms_wakeup).performClick();
        PowerStandIns.clickDialogButton(activity, "Enable");
        PowerStandIns.waitFor(() -> PowerStandIns.device.arm.containsKey("51"));
        Map<String, Object> bcms = PowerStandIns.device.arm.get("51");
        // Waking the BCMS writes 170 under ARM group "51", key "0".
        assertEquals(170L, bcms.get("0"));
    }
}
