package com.dortevia.application.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dortevia.application.customviews.GridCustomView;
import com.dortevia.icannetzero.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.device.DeviceState;

/** The one-page grid settings screen (no caller passes extras). */
@RunWith(RobolectricTestRunner.class)
public class UpcsGridSettingActivityTest {

    @After
    public void tearDown() {
        GridStandIns.stop();
    }

    // A PREPA device (grid type 2) with power factor 0.95 and island detection off.
    private UpcsGridSettingActivity openPrepa() throws Exception {
        // Config and register values must be put before the activity is built, because it reads
        // them while loading.
        DeviceState device = GridStandIns.start("1.0.0");
        device.config.put("GridType", 2L);
        device.config.put("PowerFactorSet", 95L);
        device.arm.get("72").put("27", 0L);
        // The raw 6100 is the value later asserted as "61.00" on the PREPA HF1 row.
        device.arm.get("72").put("17", 6100L);
        UpcsGridSettingActivity activity = Robolectric.buildActivity(UpcsGridSettingActivity.class).setup().get();
        // Loading is asynchronous; asserting before the loading view is GONE would read unfilled
        // views.
        GridStandIns.waitFor(() -> activity.binding.loadingView.getVisibility() == View.GONE);
        return activity;
    }

    @Test
    public void showsTheDeviceProfile() throws Exception {
        UpcsGridSettingActivity activity = openPrepa();
        // Grid type 2 in the config selects the same index in the grid-type control, so the PREPA
        // profile is the one shown.
        assertEquals(2, activity.binding.cvGridType.getCurrentValue());
        // The raw 95 is shown with two decimals as "0.95".
        assertEquals("0.95", activity.binding.tvvPowerFactorSet.getRightValue());
        assertEquals(View.VISIBLE, activity.binding.gridSendemailBtn.getVisibility());
        // the HF1 row of the frequency ride-through curve: title, column names, HF2, HF1
        assertEquals("61.00", ((GridCustomView) activity.binding.llPrepa.llHFtitle.getChildAt(3)).binding.tvVoltage.getText().toString());

        // California Rule 21's volt-var VQ1 reads 92.0 (% of nominal)
        activity.selectTabView(1, null, null);
        // Index 1 skips the header child of the volt-var list, so this is the first curve point.
        assertEquals("92.0", ((TextView) activity.binding.llCalifornia.llQV.getChildAt(1).findViewById(R.id.tv_voltage)).getText().toString());

        // Customized: the 3rd phase on the wheel, then OK on the shorter frequency list
        activity.selectTabView(3, null, null);
        activity.binding.gridPhase.performClick();
        View wheel = activity.findViewById(R.id.wv_type);
        for (int i = 0; i < 2; i++) {
            // MotionEvent.obtain takes downTime, eventTime, action, x, y and metaState; each loop
            // pass dispatches a full down/up pair at the same point, and the loop runs twice.
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 1000, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 1000, 0));
        }
        activity.binding.itemChooseView.findViewById(R.id.tv_sure).performClick();
        // The frequency chooser is opened only after the phase is confirmed, because the phase
        // choice changes which frequencies it lists.
        activity.binding.gridFrequency.performClick();
        activity.binding.itemChooseView.findViewById(R.id.tv_sure).performClick();
        assertEquals("60Hz", activity.binding.gridFrequency.getValue());
    }

    @Test
    public void voltVarReactiveRoundsAndRefusesAnEmptyEntry() throws Exception {
        // a California Rule 21 device whose VQ1 reactive register holds 100, i.e. 1.6 %
        DeviceState device = GridStandIns.start("1.0.0");
        device.config.put("GridType", 1L);
        // The raw 100 is expected to show as "2", so the display rounds rather than truncates.
        device.arm.get("72").put("34", 100L);
        UpcsGridSettingActivity activity = Robolectric.buildActivity(UpcsGridSettingActivity.class).setup().get();
        GridStandIns.waitFor(() -> activity.binding.loadingView.getVisibility() == View.GONE);
        TextView reactive = activity.binding.llCalifornia.llQV.getChildAt(1).findViewById(R.id.tv_reactive);
        assertEquals("2", reactive.getText().toString());
        reactive.performClick();
        ((TextView) activity.binding.gcview.findViewById(R.id.ed_value)).setText("");
        // Confirming an empty entry must leave the edit dialog open and the shown value unchanged.
        activity.binding.gcview.findViewById(R.id.tv_sure).performClick();
        assertEquals(View.VISIBLE, activity.binding.gcview.getVisibility());
        assertEquals("2", reactive.getText().toString());
    }

    @Test
    public void editsSurviveSwitchingToAnotherProfileAndBack() throws Exception {
        UpcsGridSettingActivity activity = openPrepa();
        activity.binding.tvvReconnectTime.setRightValue("250");
        activity.selectTabView(0, null, null);
        // Tab 2 is PREPA again, matching grid type 2, so the edit made before switching away must
        // still be there.
        activity.selectTabView(2, null, null);
        assertEquals("250", activity.binding.tvvReconnectTime.getRightValue());
    }

    @Test
    public void savesTheSettingsToTheDevice() throws Exception {
        UpcsGridSettingActivity activity = openPrepa();
        activity.binding.tvIslandDetectionCmd.setClickSwitch(true);
        activity.binding.tvvReconnectTime.setRightValue("250");
        activity.binding.gridSubmitBtn.performClick();
        // Saving is gated by a password prompt; nothing reaches the device until Enter is clicked.
        GridStandIns.typeInDialog(activity, GridStandIns.PASSWORD);
        GridStandIns.clickDialogButton(activity, "Enter");
        // The write is asynchronous, so the test polls until register 80 holds the new reconnect
        // time before checking the rest.
        GridStandIns.waitFor(() -> Long.valueOf(250L).equals(GridStandIns.device.arm.get("72").get("80")));
        // Switching island detection on writes 1 to register 27, which was seeded as 0.
        assertEquals(1L, GridStandIns.device.arm.get("72").get("27"));
        assertEquals(250L, GridStandIns.device.arm.get("72").get("80"));
    }

    @Test
    public void keepsUntouchedValuesOnSave() throws Exception {
        // shown as 0.57, 77.1 and 3: a save must write back the raw values it loaded
        DeviceState device = GridStandIns.start("1.0.0");
        device.config.put("GridType", 2L);
        device.config.put("PowerFactorSet", 95L);
        // These three registers are never edited; a save that parsed their rounded display back
        // instead of keeping the loaded raw values would change them.
        device.arm.get("72").put("31", 57L);
        device.arm.get("72").put("33", 9252L);
        device.arm.get("72").put("34", 188L);
        UpcsGridSettingActivity activity = Robolectric.buildActivity(UpcsGridSettingActivity.class).setup().get();
        GridStandIns.waitFor(() -> activity.binding.loadingView.getVisibility() == View.GONE);
        activity.binding.tvvReconnectTime.setRightValue("250");
        activity.binding.gridSubmitBtn.performClick();
        GridStandIns.typeInDialog(activity, GridStandIns.PASSWORD);
        GridStandIns.clickDialogButton(activity, "Enter");
        GridStandIns.waitFor(() -> Long.valueOf(250L).equals(GridStandIns.device.arm.get("72").get("80")));
        assertEquals(57L, GridStandIns.device.arm.get("72").get("31"));
        assertEquals(9252L, GridStandIns.device.arm.get("72").get("33"));
        assertEquals(188L, GridStandIns.device.arm.get("72").get("34"));
    }

    @Test
    public void aLoneMinusDoesNotCrashTheSave() throws Exception {
        UpcsGridSettingActivity activity = openPrepa();
        // A lone "-" must not throw while the values are parsed; reaching the password dialog
        // shows that validation completed.
        activity.binding.tvvReconnect.setRightValue("-");
        activity.binding.gridSubmitBtn.performClick();
        assertTrue(GridStandIns.hasDialogButton(activity, "Enter"));
    }

    @Test
    public void refusesAPowerFactorOutOfRange() throws Exception {
        UpcsGridSettingActivity activity = openPrepa();
        // 0.50 lies outside the accepted power-factor range, so validation stops the save before
        // the password prompt.
        activity.binding.tvvPowerFactorSet.setRightValue("0.50");
        activity.binding.gridSubmitBtn.performClick();
        // no password prompt: nothing is sent
        assertFalse(GridStandIns.hasDialogButton(activity, "Enter"));
    }
}
