/*
 * Tests the SA grid profile screen on a Rule21 device from GridStandIns running SA firmware.
 * openRule21 seeds the grid type, the power factor and the reconnect time in table 72 register 80,
 * builds the screen and waits until the reconnect row shows 120s. Tests then switch tabs, reset,
 * email or save, and check the rows, the device registers or the cloud outbox. Expected profile
 * values come from the screen's own config objects.
 */
package com.dortevia.application.ui.setting;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.dortevia.icannetzero.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import stubs.device.DeviceState;

/** The SA grid profile screen, opened by the SB screen for SA firmware (no extras). */
@RunWith(RobolectricTestRunner.class)
public class UpcsGridSaProfileInfoViewActivityTest {

    @After
    public void tearDown() {
        GridStandIns.stop();
    }

    // A Rule21 device (grid type 1) with a reconnect time of 120 s.
    private UpcsGridSaProfileInfoViewActivity openRule21() throws Exception {
        return openRule21(120L);
    }

    /**
     * Takes Object so that a Long or a Double can be seeded. The wait is fixed at "120s", so
     * either form must hold 120.
     */
    private UpcsGridSaProfileInfoViewActivity openRule21(Object reconnectTime) throws Exception {
        // 1.0.0 is SA firmware, while 3.0410 opens the SB screen instead.
        DeviceState device = GridStandIns.start("1.0.0");
        device.config.put("GridType", 1L);
        device.config.put("PowerFactorSet", 95L);
        device.arm.get("72").put("80", reconnectTime);
        UpcsGridSaProfileInfoViewActivity activity = Robolectric.buildActivity(UpcsGridSaProfileInfoViewActivity.class).setup().get();
        GridStandIns.waitFor(() -> reconnectTime(activity).equals("120s"));
        return activity;
    }

    private static String reconnectTime(UpcsGridSaProfileInfoViewActivity activity) {
        // Reads the displayed string: whole seconds followed by an "s".
        return activity.saStandardView.binding.otherSettingsReconnectTime.getValueStr();
    }

    @Test
    public void loadsTheDeviceProfile() throws Exception {
        UpcsGridSaProfileInfoViewActivity activity = openRule21();
        // Model value 1 matches the device grid type.
        assertEquals(1, activity.binding.cvModel.getCurrentValue());
        assertEquals("120s", reconnectTime(activity));
    }

    @Test
    public void switchingProfileShowsItsOwnValues() throws Exception {
        UpcsGridSaProfileInfoViewActivity activity = openRule21();
        // Tab 2 is the PREPA profile, and its email button is visible.
        activity.selectTabView(2, null, null);
        assertEquals(View.VISIBLE, activity.saStandardView.binding.gridSendemailBtn.getVisibility());
        assertEquals(activity.getPrepaSaStandardConfigDatat().getReconnectTimeValue() + "s", reconnectTime(activity));
    }

    @Test
    public void resetRestoresTheFactoryValues() throws Exception {
        UpcsGridSaProfileInfoViewActivity activity = openRule21();
        activity.binding.topNav.getrLeftBtn().performClick();
        GridStandIns.clickDialogButton(activity, "Reset");
        // tempConfigData holds the profile being edited, and its default for key 80 is what Reset
        // shows.
        assertEquals(activity.tempConfigData.getFullDefault72Config().get("80") + "s", reconnectTime(activity));
    }

    @Test
    public void loadsRegistersWithADecimalPoint() throws Exception {
        // a device once sent 120.0 answers with 120.0
        assertEquals("120s", reconnectTime(openRule21(120.0)));
    }

    @Test
    public void resetKeepsRule21sUnusedTripTimesBlank() throws Exception {
        UpcsGridSaProfileInfoViewActivity activity = openRule21();
        activity.binding.topNav.getrLeftBtn().performClick();
        GridStandIns.clickDialogButton(activity, "Reset");
        // Rule21 leaves the HF2 and LF2 trip times unused, so they still show "--" after a reset.
        assertEquals("--", activity.saStandardView.binding.frequencySettingChart.binding.hf2Time.getText().toString());
        assertEquals("--", activity.saStandardView.binding.frequencySettingChart.binding.lf2Time.getText().toString());
    }

    @Test
    public void emailsTheSettings() throws Exception {
        UpcsGridSaProfileInfoViewActivity activity = openRule21();
        activity.selectTabView(2, null, null);
        activity.saStandardView.binding.gridSendemailBtn.performClick();
        View form = activity.binding.sendemailview;
        ((EditText) form.findViewById(R.id.ed_name)).setText("Ana");
        ((EditText) form.findViewById(R.id.ed_address)).setText("1 Main St");
        form.findViewById(R.id.tv_sure).performClick();
        List<Map<String, Object>> outbox = GridStandIns.cloud.outbox;
        // Only the newest outbox entry carrying this device's serial satisfies the wait.
        GridStandIns.waitFor(() -> !outbox.isEmpty() && GridStandIns.device.sn.equals(outbox.get(outbox.size() - 1).get("DevSn")));
        // The address typed into the form reaches the mail under Address.
        assertEquals("1 Main St", outbox.get(outbox.size() - 1).get("Address"));
    }

    @Test
    public void savesTheProfileToTheDevice() throws Exception {
        UpcsGridSaProfileInfoViewActivity activity = openRule21();
        // Edits tempConfigData directly rather than through the section editor.
        activity.tempConfigData.setReconnectTimeValue(200);
        activity.binding.submitBtn.performClick();
        // The save goes through only after the password is typed and Enter is pressed.
        GridStandIns.typeInDialog(activity, GridStandIns.PASSWORD);
        GridStandIns.clickDialogButton(activity, "Enter");
        GridStandIns.waitFor(() -> Long.valueOf(200L).equals(GridStandIns.device.arm.get("72").get("80")));
        assertEquals(200L, GridStandIns.device.arm.get("72").get("80"));
        // The grid type is written back as 1 together with the profile.
        assertEquals(1L, GridStandIns.device.config.get("GridType"));
    }
}
