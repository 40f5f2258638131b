/*
 * Drives the EMS/ARM configuration screen under Robolectric against the PowerStandIns device. Each
 * test reads and writes that device's config map and arm register tables directly. Each test calls
 * open, which seeds the device, launches the activity and waits for the cut-off SOC field to show
 * 95 before any input. The screen is then edited through its views, and the saved result is read
 * back from the same device maps. logOut runs after each test, pass or fail, to end the session
 * that start began.
 */
package com.dortevia.application.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Switch;

import com.dortevia.application.customviews.SConfigView;
import com.dortevia.icannetzero.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** EMS/ARM configuration, opened from the settings list (SettingRootViewActivity). */
@RunWith(RobolectricTestRunner.class)
public class UpcsConfigurationActivityTest {

    @After
    public void logOut() {
        PowerStandIns.logOut();
    }

    // A device with a charge cut-off SOC of 95% (950), a transfer time of 50 + 10 ms and a PCS rated
    // power of 8000 W.
    private UpcsConfigurationActivity open() throws Exception {
        // Seeding happens after start and before the activity is built, so the screen's first load
        // reads these values.
        PowerStandIns.start();
        // SOC registers hold tenths of a percent: 950 is shown as 95, and typing 92 saves 920.
        PowerStandIns.device.config.put("CutOffCHG_SOC", 950L);
        // Register 100 of table 72 holds only the part above the 50 ms base, so this device shows
        // 60, and typing 80 saves 30.
        PowerStandIns.device.arm.get("72").put("100", 10L);
        PowerStandIns.device.arm.get("72").put("25", 8000L);
        Intent intent = new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(),
                "com.dortevia.application.ui.setting.UpcsConfigurationActivity"));
        UpcsConfigurationActivity activity = Robolectric.buildActivity(UpcsConfigurationActivity.class, intent).setup().get();
        // Waiting for the loaded value keeps the test from typing into fields before the first
        // read has filled them.
        PowerStandIns.waitFor(() -> cutOffSoc(activity).getText().toString().equals("95"));
        return activity;
    }

    private static EditText cutOffSoc(UpcsConfigurationActivity activity) {
        // The SOC row is a compound view, and its editable text is the inner ed_value child.
        return activity.findViewById(R.id.cv_CutOffCHG_SOC).findViewById(R.id.ed_value);
    }

    @Test
    public void savesTheChangedSettings() throws Exception {
        UpcsConfigurationActivity activity = open();
        cutOffSoc(activity).setText("92");
        ((SConfigView) activity.findViewById(R.id.cv_transfer_time)).getRightTextView().setText("80");
        activity.findViewById(R.id.config_save_btn).performClick();
        PowerStandIns.waitFor(() -> Long.valueOf(920L).equals(PowerStandIns.device.config.get("CutOffCHG_SOC")));
        assertEquals(920L, PowerStandIns.device.config.get("CutOffCHG_SOC"));
        // The 80 typed into the transfer time, minus the 50 ms base, leaves 30 in register 100.
        assertEquals(30L, PowerStandIns.device.arm.get("72").get("100"));
    }

    @Test
    public void refusesACutOffSocOutOfRange() throws Exception {
        UpcsConfigurationActivity activity = open();
        // 85 is outside the accepted cut-off range, so the save stops at validation with a message
        // and the device keeps 950.
        cutOffSoc(activity).setText("85");
        activity.findViewById(R.id.config_save_btn).performClick();
        assertTrue(PowerStandIns.shows(activity, "CutOffCHG_SOC settings must be in the range"));
        assertEquals(950L, PowerStandIns.device.config.get("CutOffCHG_SOC"));
    }

    @Test
    public void restoresBothSwitchesWhenTheInsulationChangeFails() throws Exception {
        UpcsConfigurationActivity activity = open();
        Switch afci = activity.findViewById(R.id.cv_afci_en).findViewById(R.id.ll_sw);
        Switch insulation = activity.findViewById(R.id.cv_pv_insulation_Monitoring_enable).findViewById(R.id.ll_sw);
        // the cloud can no longer be reached
        RuntimeEnvironment.getApplication().getSharedPreferences("HTTP", Context.MODE_PRIVATE).edit()
                .putString("APP_BASEURL", "http://127.0.0.1:1").commit();
        // The change request is only sent after the confirmation dialog's Change button is
        // pressed, and with the base URL on a closed local port it fails.
        PowerStandIns.tapSwitch(activity, R.id.cv_pv_insulation_Monitoring_enable);
        PowerStandIns.clickDialogButton(activity, "Change");
        PowerStandIns.waitFor(() -> !insulation.isChecked());
        // After the failure, neither switch is left checked: the AFCI switch is expected off as
        // well as the insulation one.
        assertFalse(insulation.isChecked());
        assertFalse(afci.isChecked());
    }

    @Test
    public void switchesItcAndOpensTheOldGeneratorPage() throws Exception {
        UpcsConfigurationActivity activity = open();
        PowerStandIns.tapSwitch(activity, R.id.cv_ITC_En);
        PowerStandIns.clickDialogButton(activity, "Change");
        // ITC_En reads 1 only after the confirmed change has reached the device.
        PowerStandIns.waitFor(() -> Long.valueOf(1L).equals(PowerStandIns.device.config.get("ITC_En")));
        assertEquals(1L, PowerStandIns.device.config.get("ITC_En"));

        // The row starts UpcsGeneratorActivity, and Robolectric records the intent instead of
        // launching it, so the shadow can read its class.
        activity.findViewById(R.id.tl_old_generator_port_control).performClick();
        assertEquals(UpcsGeneratorActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
