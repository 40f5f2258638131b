package com.dortevia.application.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.application.Screens;
import com.dortevia.icannetzero.R;
import com.kongzue.dialogx.dialogs.WaitDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubs.device.DeviceState;

/**
 * Charge timers (over UDP, deleting also over the cloud): the list that Battery Operation opens,
 * and its add/edit screen; the same for the NA0 model.
 */
@RunWith(RobolectricTestRunner.class)
public class TimersTest {
    /** The device's timer: charge 2000 W, 01:00-03:00 (device time, UTC) on Mondays and Wednesdays. */
    static final String ID = "1728000000";
    /**
     * Set by list(...) at the start of each test and null before that.
     */
    private DeviceState device;

    @After
    public void tearDown() {
        GeneralStandIns.stop();
        PowerStandIns.logOut();
    }

    /**
     * The seeded timer as the device now holds it, or null once it has been deleted.
     */
    private Map<String, Object> timer() {
        return device.timers.get(ID);
    }

    /** The timer list, opened from the battery operation screen (NA0's for that model), once it shows the device's timer. */
    private android.app.Activity list(boolean na0) throws Exception {
        return list(na0, false);
    }

    /** The same, in local mode (UDP) or over the cloud. */
    private android.app.Activity list(boolean na0, boolean cloud) throws Exception {
        return list(na0, cloud, 2000L);
    }

    /** The same, the timer's power as the device reports it. */
    private android.app.Activity list(boolean na0, boolean cloud, Object power) throws Exception {
        // true selects PBG-NA0 and the NA0 screens; false selects PNZ-UN0.
        String model = na0 ? "PBG-NA0" : "PNZ-UN0";
        device = cloud ? GeneralStandIns.cloud(model, 100) : GeneralStandIns.local(model, 127);
        // StartTime and EndTime are ID plus 3600 and plus 10800 seconds. ID is a whole multiple of
        // 86400, so these fall at 01:00 and 03:00 UTC, matching the row text. The HashMap copy
        // keeps the entry mutable, since Map.of is immutable and the device changes fields in
        // place.
        device.timers.put(ID, new HashMap<>(Map.of("StartTime", 1728003600L, "EndTime", 1728010800L, "Power", power,
                "Time", ID, "TimeId", ID, "Valid", 1L, "Week", "1,3,")));
        android.app.Activity control = na0
                ? Robolectric.buildActivity(UpcsNA0CustomizedControlActivity.class).setup().get()
                : Robolectric.buildActivity(UserControlActivity.class).setup().get();
        // The tl_timer tile starts the list screen, and Screens.next builds that screen from the
        // recorded intent.
        control.findViewById(R.id.tl_timer).performClick();
        Class<? extends android.app.Activity> screen = na0 ? UpcsNA0TimerListActivity.class : UpcsTimerListActivity.class;
        android.app.Activity list = Screens.next(control, screen);
        RecyclerView rows = list.findViewById(R.id.timer_recyclerView);
        // The rows load asynchronously, so the test waits for exactly one row before checking that
        // row's full text.
        GeneralStandIns.waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(List.of("SMTWTFS Charge On/Off 01:00-03:00"), GeneralScreens.rows(rows));
        return list;
    }

    private void switchesOff(boolean na0) throws Exception {
        android.app.Activity list = list(na0);
        // The switch inside the row is clicked, not the row itself, because a row tap opens the
        // edit screen.
        GeneralScreens.row(list.findViewById(R.id.timer_recyclerView), "01:00-03:00").findViewById(R.id.timer_sw_clickBtn).performClick();
        // Switching the timer off must clear Valid while leaving Power at 2000.
        GeneralStandIns.waitUntil(() -> ((Number) timer().get("Valid")).intValue() == 0);
        assertEquals(2000, ((Number) timer().get("Power")).intValue());
    }

    @Test
    public void listShowsTheTimerAndSwitchesItOff() throws Exception {
        switchesOff(false);
    }

    @Test
    public void na0ListShowsTheTimerAndSwitchesItOff() throws Exception {
        switchesOff(true);
    }

    /**
     * Passes when list(...) still shows the same row text, so a power of 2000.0 is displayed like
     * 2000.
     */
    @Test
    public void powerWithADecimalPointIsListed() throws Exception {
        // a whole power written as 2000.0
        list(true, false, 2000.0);
    }

    @Test
    public void longPressDeletesTheTimerOverTheCloud() throws Exception {
        android.app.Activity list = list(false, true);
        GeneralScreens.row(list.findViewById(R.id.timer_recyclerView), "01:00-03:00").performLongClick();
        PowerStandIns.clickDialogButton(list, "Ok");
        GeneralStandIns.waitUntil(() -> device.timers.isEmpty());
        // once the tip is gone the list is loaded again
        assertTrue(Screens.until(() -> Screens.texts(list).contains("Success"), 10000));
        // Closing the wait dialog removes the tip so the reload can run.
        WaitDialog.dismiss();
        // After the reload the list shows no rows, because the device now holds no timers.
        GeneralStandIns.waitUntil(() -> ((RecyclerView) list.findViewById(R.id.timer_recyclerView)).getAdapter().getItemCount() == 0);
    }

    @Test
    public void addedTimerReachesTheDeviceAndPowerIsChecked() throws Exception {
        android.app.Activity list = list(false);
        list.findViewById(R.id.timer_add_imgView).performClick();
        UpcsAddTimerActivity screen = Screens.next(list, UpcsAddTimerActivity.class);
        EditText power = screen.findViewById(R.id.ed_value);
        // the limit comes from the device's MochinePower (8000 W)
        GeneralStandIns.waitUntil(() -> ((TextView) screen.findViewById(R.id.tvConfigSubtitle)).getText().toString().contains("8000"));
        // 9000 exceeds 8000, so saving shows the range message and writes nothing to the device.
        power.setText("9000");
        screen.findViewById(R.id.config_save_btn).performClick();
        assertTrue(PowerStandIns.shows(screen, "It must be between 0 and 8000."));
        power.setText("3000");
        screen.findViewById(R.id.config_save_btn).performClick();
        // 3000 is in range, so a second timer appears next to the seeded one.
        GeneralStandIns.waitUntil(() -> device.timers.size() == 2);
        // The added timer is the one whose TimeId differs from ID.
        Map<String, Object> added = device.timers.values().stream().filter(t -> !ID.equals(t.get("TimeId"))).findFirst().get();
        assertEquals(3000, ((Number) added.get("Power")).intValue());
        // closeTip returns true once a Success tip has been shown and closed.
        assertTrue(Screens.closeTip(screen, "Success"));
    }

    @Test
    public void decimalPowerIsRefused() throws Exception {
        android.app.Activity list = list(false);
        list.findViewById(R.id.timer_add_imgView).performClick();
        UpcsAddTimerActivity screen = Screens.next(list, UpcsAddTimerActivity.class);
        GeneralStandIns.waitUntil(() -> ((TextView) screen.findViewById(R.id.tvConfigSubtitle)).getText().toString().contains("8000"));
        ((EditText) screen.findViewById(R.id.ed_value)).setText("2.5");
        // "2.5" is refused with the same range message as an out-of-bounds value, and the device
        // keeps only the seeded timer.
        screen.findViewById(R.id.config_save_btn).performClick();
        assertTrue(PowerStandIns.shows(screen, "It must be between 0 and 8000."));
        assertEquals(1, device.timers.size());
    }

    @Test
    public void editedTimerBecomesADischargeTimer() throws Exception {
        android.app.Activity list = list(false);
        GeneralScreens.row(list.findViewById(R.id.timer_recyclerView), "01:00-03:00").performClick();
        UpcsAddTimerActivity screen = Screens.next(list, UpcsAddTimerActivity.class);
        // The charge/discharge button flips the mode, so saving writes Power -2000. The size stays
        // 1 and timer() finds the entry under ID, which shows the edit replaced the timer instead
        // of adding one.
        screen.findViewById(R.id.upcs_timer_charge_discharge_btn).performClick();
        screen.findViewById(R.id.config_save_btn).performClick();
        GeneralStandIns.waitUntil(() -> ((Number) timer().get("Power")).intValue() == -2000);
        assertEquals(1, device.timers.size());
    }

    @Test
    public void na0AddedTimerIsADischargeTimer() throws Exception {
        android.app.Activity list = list(true);
        list.findViewById(R.id.timer_add_imgView).performClick();
        UpcsNA0AddTimerActivity screen = Screens.next(list, UpcsNA0AddTimerActivity.class);
        // On NA0 the right-hand selector picks discharge, which is saved as Power -1 rather than a
        // negative wattage.
        screen.findViewById(R.id.rx_sel_right_textView).performClick();
        screen.findViewById(R.id.config_save_btn).performClick();
        GeneralStandIns.waitUntil(() -> device.timers.size() == 2);
        Map<String, Object> added = device.timers.values().stream().filter(t -> !ID.equals(t.get("TimeId"))).findFirst().get();
        // The defaults span 23 × 3600 − 15 = 82785 seconds between StartTime and EndTime.
        assertEquals(-1, ((Number) added.get("Power")).intValue());
        // 00:00:15-23:00:00 on the device's clock
        assertEquals(23 * 3600 - 15, ((Number) added.get("EndTime")).longValue() - ((Number) added.get("StartTime")).longValue());
    }

    @Test
    public void na0StartAtTheEndIsRefused() throws Exception {
        android.app.Activity list = list(true);
        list.findViewById(R.id.timer_add_imgView).performClick();
        UpcsNA0AddTimerActivity screen = Screens.next(list, UpcsNA0AddTimerActivity.class);
        // the start picker's hour wheel one up from 00 (a tap above its middle) is 23, the end's hour
        screen.findViewById(R.id.ll_starttime).performClick();
        // Child 0 of the picker is the button bar, whose child 1 is Done; child 1 holds the
        // wheels, with the hour wheel first.
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        View hours = ((ViewGroup) picker.getChildAt(1)).getChildAt(0);
        // A down/up pair at y = -100, above the wheel's middle, moves the wheel one step back,
        // from 00 to 23.
        hours.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, -100, 0));
        hours.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, -100, 0));
        // Done
        ((ViewGroup) picker.getChildAt(0)).getChildAt(1).performClick();
        assertEquals("23:00", ((TextView) screen.findViewById(R.id.tv_starttime)).getText().toString());
        // With the start equal to the default end of 23:00, saving is refused by a toast and no
        // timer is added.
        screen.findViewById(R.id.config_save_btn).performClick();
        assertEquals("Settings must be in the range", ShadowToast.getTextOfLatestToast());
        assertEquals(1, device.timers.size());
    }

    @Test
    public void na0EditedTimerKeepsItsId() throws Exception {
        android.app.Activity list = list(true);
        GeneralScreens.row(list.findViewById(R.id.timer_recyclerView), "01:00-03:00").performClick();
        UpcsNA0AddTimerActivity screen = Screens.next(list, UpcsNA0AddTimerActivity.class);
        // The edit screen is prefilled from the seeded timer, so its end shows 03:00.
        assertEquals("03:00", ((TextView) screen.findViewById(R.id.tv_endtime)).getText().toString());
        screen.findViewById(R.id.rx_sel_right_textView).performClick();
        screen.findViewById(R.id.config_save_btn).performClick();
        // Power -1 under the same key ID, with still one timer, shows the edit kept the timer's
        // id.
        GeneralStandIns.waitUntil(() -> ((Number) timer().get("Power")).intValue() == -1);
        assertEquals(1, device.timers.size());
    }
}
