/*
 * Tests the battery operation settings on two screens: UserControlActivity, reached over the cloud
 * or in local mode, and the NA0 model's UpcsNA0CustomizedControlActivity, opened from the settings
 * hub or directly. soc seeds each device with the same config and keeps it in device, so the tests
 * can read back what the screen wrote. userControl and na0 open their screen and wait until the
 * stored 50 % shows as 48. Saves are checked in tenths of a percent, and a refused value must
 * leave the stored 500 unchanged.
 */
package com.dortevia.application.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;

import com.dortevia.application.Screens;
import com.dortevia.application.customviews.SConfigView;
import com.dortevia.application.customviews.TitleView;
import com.dortevia.icannetzero.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import stubs.device.DeviceState;

/** Battery operation: mode and SOC limits (UserControlActivity) and the NA0 model's twin. */
@RunWith(RobolectricTestRunner.class)
public class BatteryOperationTest {
    /**
     * Set by soc for each test and read after a save to see what reached the device.
     */
    private DeviceState device;

    @After
    public void tearDown() {
        // Both are stopped because the tests use GeneralStandIns for the device and PowerStandIns
        // for tips and login state.
        GeneralStandIns.stop();
        PowerStandIns.logOut();
    }

    /** The device's battery settings: backup 50 %, low battery 15 %, discharge alarm 10 %, mode "Meter Zero", E-Stop on. */
    private void soc(DeviceState state) {
        device = state;
        // In tenths of a percent: 500 is 50 %, 150 is 15 % and 100 is 10 %.
        device.config.putAll(Map.of("ForceGridStopCHG_SOC", 500L, "LowBatterySoc", 150L, "AlarmDSG_SOC", 100L,
                "Meter_En", 1L, "PCSLoadTrace_En", 1L, "DumpEnergy_En", 0L, "Emergency_En", 2L));
    }

    /** Battery Operation in local mode (UDP) or over the cloud. */
    private UserControlActivity userControl(boolean cloud) throws Exception {
        // The same model is started over the cloud with privilege 100 or locally with 127, so both
        // paths see one config.
        soc(cloud ? GeneralStandIns.cloud("PNZ-UN0", 100) : GeneralStandIns.local("PNZ-UN0", 127));
        UserControlActivity screen = Robolectric.buildActivity(UserControlActivity.class).setup().get();
        SConfigView backup = screen.findViewById(R.id.cv_backupSoc);
        // shown 2 points below the stored backup, and the mode the flags name
        GeneralStandIns.waitUntil(() -> backup.getRightValue().equals("48"));
        // The low battery SOC has no offset: 150 shows as 15.
        assertEquals("15", ((SConfigView) screen.findViewById(R.id.cv_LowBatterySoc)).getRightValue());
        assertTrue(GeneralScreens.texts(screen.findViewById(R.id.cv_model)).contains("Meter Zero"));
        assertTrue(((TitleView) screen.findViewById(R.id.tl_e_stop_enable)).getSwitchIsCheck());
        return screen;
    }

    @Test
    public void modeAndBackupSocReachTheDevice() throws Exception {
        UserControlActivity screen = userControl(true);
        ((SConfigView) screen.findViewById(R.id.cv_backupSoc)).getRightTextView().setText("30");
        // Opens the mode drop-down; its third item is chosen next, which the save turns into
        // DumpEnergy_En 1.
        screen.findViewById(R.id.dropdown_menu_title).performClick();
        ViewGroup modes = screen.findViewById(R.id.dropdown_menu_item);
        modes.getChildAt(2).performClick();
        screen.findViewById(R.id.config_save_btn).performClick();
        Map<String, Object> config = device.config;
        // The save is done once the backup value moves off its old 500.
        GeneralStandIns.waitUntil(() -> ((Number) config.get("ForceGridStopCHG_SOC")).intValue() != 500);
        // tenths of a percent: backup 30 % is stored 2 points up, grid charging starts 1 point under it
        assertEquals(320, ((Number) config.get("ForceGridStopCHG_SOC")).intValue());
        assertEquals(290, ((Number) config.get("ForceGridCHG_SOC")).intValue());
        // The low battery SOC was not edited, so it stays 150.
        assertEquals(150, ((Number) config.get("LowBatterySoc")).intValue());
        assertEquals(1, ((Number) config.get("DumpEnergy_En")).intValue());
        assertTrue(PowerStandIns.shows(screen, "Success"));
    }

    @Test
    public void backupSocOutOfRangeOrEmptyIsRefused() throws Exception {
        UserControlActivity screen = userControl(false);
        // the limits: (alarm SOC + 2) .. 90
        SConfigView backup = screen.findViewById(R.id.cv_backupSoc);
        // The lower limit is the alarm SOC of 10 % plus 2, giving 12 %.
        assertEquals("Limit 12% - 90 %", backup.getConfigSubTitle());
        // An over-limit value and an empty field both get the same refusal.
        for (String value : new String[]{"95", ""}) {
            backup.getRightTextView().setText(value);
            screen.findViewById(R.id.config_save_btn).performClick();
            assertTrue(value, PowerStandIns.shows(screen, "'Backup Reserved SOC' can not be empty and should be in the range"));
            // nothing is sent: no wait and no answer
            List<String> texts = Screens.texts(screen);
            assertFalse(texts.toString(), texts.contains("Setting...") || texts.contains("Success"));
        }
        // After both refusals the device still holds the seeded 500.
        assertEquals(500L, device.config.get("ForceGridStopCHG_SOC"));
    }

    private UpcsNA0CustomizedControlActivity na0() throws Exception {
        soc(GeneralStandIns.cloud("PBG-NA0", 100));
        // from the settings hub, as the NA0 dashboard opens it
        UpcsSettingMainActivity hub = Robolectric.buildActivity(UpcsSettingMainActivity.class).setup().get();
        // The hub's row is found by title in its binding's recycler and clicked, as on the NA0
        // dashboard.
        GeneralScreens.row(hub.binding.settingRecycleView, "Battery Operation").performClick();
        UpcsNA0CustomizedControlActivity screen = Screens.next(hub, UpcsNA0CustomizedControlActivity.class);
        EditText backup = screen.findViewById(R.id.cv_backupSoc).findViewById(R.id.ed_value);
        // The NA0 screen shows the same 48 in its EditText once the config has loaded.
        GeneralStandIns.waitUntil(() -> backup.getText().toString().equals("48"));
        return screen;
    }

    @Test
    public void na0SocLimitsReachTheDevice() throws Exception {
        UpcsNA0CustomizedControlActivity screen = na0();
        ((EditText) screen.findViewById(R.id.cv_backupSoc).findViewById(R.id.ed_value)).setText("30");
        ((EditText) screen.findViewById(R.id.cv_LowBatterySoc).findViewById(R.id.ed_value)).setText("20");
        screen.findViewById(R.id.config_save_btn).performClick();
        assertTrue(PowerStandIns.shows(screen, "Success"));
        Map<String, Object> config = device.config;
        // Backup 30 is stored as 32 % (320) with grid charging at 31 − 2 = 29 % (290), as on
        // UserControlActivity.
        assertEquals(320, ((Number) config.get("ForceGridStopCHG_SOC")).intValue());
        assertEquals(290, ((Number) config.get("ForceGridCHG_SOC")).intValue());
        // The low battery SOC has no offset: 20 % is stored as 200.
        assertEquals(200, ((Number) config.get("LowBatterySoc")).intValue());
    }

    @Test
    public void na0LocalSaveEndsInSuccess() throws Exception {
        // local mode has no rate plan to save with the limits
        soc(GeneralStandIns.local("PBG-NA0", 127));
        // Built directly, without the hub, in local mode.
        UpcsNA0CustomizedControlActivity screen = Robolectric.buildActivity(UpcsNA0CustomizedControlActivity.class).setup().get();
        EditText backup = screen.findViewById(R.id.cv_backupSoc).findViewById(R.id.ed_value);
        GeneralStandIns.waitUntil(() -> backup.getText().toString().equals("48"));
        backup.setText("30");
        screen.findViewById(R.id.config_save_btn).performClick();
        assertTrue(PowerStandIns.shows(screen, "Success"));
        // The local save still stores backup 30 as 320.
        assertEquals(320, ((Number) device.config.get("ForceGridStopCHG_SOC")).intValue());
    }

    @Test
    public void na0BackupSocOutOfRangeIsRefused() throws Exception {
        UpcsNA0CustomizedControlActivity screen = na0();
        ((EditText) screen.findViewById(R.id.cv_backupSoc).findViewById(R.id.ed_value)).setText("8");
        screen.findViewById(R.id.config_save_btn).performClick();
        // The NA0 screen words its refusal differently from UserControlActivity, and the device
        // keeps 500.
        assertTrue(PowerStandIns.shows(screen, "The set value of 'Backup Reserved SOC' must be in range"));
        assertEquals(500L, device.config.get("ForceGridStopCHG_SOC"));
    }
}
