/*
 * Drives the device rename screen in cloud mode. GeneralStandIns.cloud registers, logs in and adds
 * the device, then the screen is built, the name field is edited and submit is clicked. The
 * returned DeviceState is the cloud's copy, so its name field shows whether a rename reached the
 * cloud.
 */
package com.dortevia.application.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.dortevia.application.Screens;
import com.dortevia.application.utils.CommonInsUtil;
import com.dortevia.icannetzero.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.device.DeviceState;

/** Renaming the device in the cloud; an empty name is refused. */
@RunWith(RobolectricTestRunner.class)
public class DeviceNameEditActivityTest {
    @After
    public void tearDown() {
        GeneralStandIns.stop();
    }

    @Test
    public void newNameReachesTheCloud() throws Exception {
        DeviceState device = GeneralStandIns.cloud("PNZ-UN0", 127);
        DeviceNameEditActivity screen = Robolectric.buildActivity(DeviceNameEditActivity.class).setup().get();
        EditText name = screen.findViewById(R.id.name_edit_text);
        // The field is filled from the current name that chooseDevice stored, while the cloud's
        // copy still holds the serial number.
        assertEquals("Home", name.getText().toString());
        name.setText("Garage");
        screen.findViewById(R.id.tv_submit).performClick();
        assertTrue(PowerStandIns.shows(screen, "Success"));
        assertEquals("Garage", device.name);
        // The app's stored current name changes as well as the cloud's copy.
        assertEquals("Garage", CommonInsUtil.getCurrentDevName());
    }

    @Test
    public void emptyNameIsRefused() throws Exception {
        DeviceState device = GeneralStandIns.cloud("PNZ-UN0", 127);
        DeviceNameEditActivity screen = Robolectric.buildActivity(DeviceNameEditActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.name_edit_text)).setText("");
        screen.findViewById(R.id.tv_submit).performClick();
        assertTrue(PowerStandIns.shows(screen, "Please enter Name."));
        assertEquals("Please enter name", ((TextView) screen.findViewById(R.id.name_edit_text)).getError().toString());
        // A condition that never holds makes this wait run its full span, so a late rename request
        // would have time to reach the cloud before the check below.
        Screens.until(() -> false, 300);
        assertEquals(GeneralStandIns.SN, device.name);
    }
}
