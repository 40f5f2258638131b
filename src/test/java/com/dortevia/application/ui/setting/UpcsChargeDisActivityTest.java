package com.dortevia.application.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.widget.EditText;

import com.dortevia.icannetzero.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The PCS charge/discharge instruction, opened from the settings list (SettingRootViewActivity). */
@RunWith(RobolectricTestRunner.class)
public class UpcsChargeDisActivityTest {

    @After
    public void logOut() {
        PowerStandIns.logOut();
    }

    private UpcsChargeDisActivity submit(String power) throws Exception {
        PowerStandIns.start();
        // The intent names the screen by its class-name string and carries no extras.
        Intent intent = new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(),
                "com.dortevia.application.ui.setting.UpcsChargeDisActivity"));
        UpcsChargeDisActivity activity = Robolectric.buildActivity(UpcsChargeDisActivity.class, intent).setup().get();
        // ed_value sits inside the compound view charge_dis_value_editText.
        EditText input = activity.findViewById(R.id.charge_dis_value_editText).findViewById(R.id.ed_value);
        // Waiting for 0 makes sure the screen has loaded before the input is replaced.
        PowerStandIns.waitFor(() -> input.getText().toString().equals("0"));
        input.setText(power);
        activity.findViewById(R.id.charge_dis_submit_textView).performClick();
        return activity;
    }

    @Test
    public void sendsThePower() throws Exception {
        submit("3000");
        PowerStandIns.waitFor(() -> PowerStandIns.device.config.get("PCSChg_DSGPower") != null);
        // Stored as a Long with the same number that was typed, 3000.
        assertEquals(3000L, PowerStandIns.device.config.get("PCSChg_DSGPower"));
    }

    @Test
    public void refusesAPowerOutOfRange() throws Exception {
        UpcsChargeDisActivity activity = submit("80000");
        assertTrue(PowerStandIns.shows(activity, "It must be between -70000 and 70000. "));
        // The key is never created, not just left at zero.
        assertFalse(PowerStandIns.device.config.containsKey("PCSChg_DSGPower"));
    }
}
