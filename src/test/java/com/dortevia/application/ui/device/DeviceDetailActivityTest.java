/*
 * Checks the dashboard DeviceDetailActivity against devices set up by DashStandIns. It covers the
 * texts drawn by the power-flow view, the grid-disrupted tip, the fill-up switch with its confirm
 * dialog and the value the device then reports, the links to section details and settings, and an
 * activation-fault tip over UDP. LEGACY graphics mode is needed because drawn() reads text draw
 * calls from the ShadowCanvas history. drawn is also used by the NA0 dashboard test.
 */
package com.dortevia.application.ui.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortevia.application.customviews.TitleView;
import com.dortevia.application.ui.setting.UpcsSettingMainActivity;
import com.dortevia.icannetzero.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCanvas;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import stubs.device.DeviceState;

/** The dashboard, opened from the home screen's device list (no extras). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class DeviceDetailActivityTest {

    /** The texts the power-flow view draws. */
    static List<String> drawn(View view) {
        // A bitmap cannot have a zero width or height, so a view that has not been laid out still
        // gets a 1 by 1 canvas; the shadow records draw calls whatever the size.
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        ShadowCanvas shadow = shadowOf(canvas);
        List<String> texts = new ArrayList<>();
        // The texts come back in drawing order, one for each recorded text draw, repeats included.
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) texts.add(shadow.getDrawnTextEvent(i).text);
        return texts;
    }

    /** Clicks the button labelled text of the DialogX dialog shown over activity. */
    static void clickDialogButton(Activity activity, String text) {
        // Idles first, so that work posted when the dialog was opened has run before the search.
        shadowOf(Looper.getMainLooper()).idle();
        // Breadth-first walk from the decor view: children are appended while the list is
        // iterated, so the loop bound grows until every view has been visited once.
        List<View> all = new ArrayList<>(List.of(activity.getWindow().getDecorView()));
        for (int i = 0; i < all.size(); i++) {
            View v = all.get(i);
            if (v instanceof ViewGroup) for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) all.add(((ViewGroup) v).getChildAt(k));
            // Every matching TextView is clicked, not only the first; contentEquals compares the
            // characters whatever CharSequence type getText returns.
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) v.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Flips the fill-up switch the way a finger does. */
    static void tapFillUp(Activity activity) {
        View sw = activity.findViewById(R.id.tl_fullup).findViewById(R.id.ll_sw);
        // The pressed state stays set after the click; the second test clears it with
        // setPressed(false).
        sw.setPressed(true);
        sw.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsThePowerFlowAndFillsUpTheBatteryOnConfirm() throws Exception {
        DeviceState device = DashStandIns.cloud("PNZ-UN0");
        // solar charges the battery and feeds the home; the grid is down
        device.gridVolt = 0;
        // One history sample stamped with the current time; the waits below key on its values
        // being drawn.
        device.history.add(new long[]{System.currentTimeMillis() / 1000, 2500, -1800, 700, 0, 0, 1250, 1250, 75});
        // The time is taken before the activity starts and again after drawing, so a minute that
        // turns over in between, say from 10:59 to 11:00, still passes.
        String before = new SimpleDateFormat("HH:mm").format(new Date());
        DeviceDetailActivity activity = Robolectric.buildActivity(DeviceDetailActivity.class).setup().get();
        View zero = activity.findViewById(R.id.zeroview);
        // Waits until 75% appears among the drawn texts, as the sign that the device status has
        // been drawn.
        DashStandIns.waitFor(() -> drawn(zero).contains("75%"));

        List<String> texts = drawn(zero);
        // texts.toString() is the failure message, so a failure lists every text that was drawn.
        assertTrue(texts.toString(), texts.containsAll(List.of("2500 W", "0 W", "700 W", "75%", "52.8V  -34.0A", "Charging", "23.3℃ ~ 25.8℃")));
        assertTrue(texts.contains(before) || texts.contains(new SimpleDateFormat("HH:mm").format(new Date())));
        TextView tip = activity.findViewById(R.id.detail_grid_disrupted_tip_tView);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals("Grid Disrupted", tip.getText().toString());

        tapFillUp(activity);
        clickDialogButton(activity, activity.getString(R.string.dialog_fillup));
        // Compares with a Long because the device config holds long values; an Integer 1 would
        // never equal 1L.
        DashStandIns.waitFor(() -> Long.valueOf(1).equals(device.config.get("FillUp")));
        assertEquals(1L, device.config.get("FillUp"));

        // a tap on the grid opens its readings; the settings button the settings of this model
        activity.onclick("Grid");
        // onclick with a node name starts the status detail screen for that section, which is
        // named in typeInfoTag.
        Intent section = shadowOf(activity).getNextStartedActivity();
        assertEquals(UpcsDeviceStatusDetailActivity.class.getName(), section.getComponent().getClassName());
        assertEquals("Grid", section.getStringExtra("typeInfoTag"));
        activity.findViewById(R.id.right_btn).performClick();
        assertEquals(UpcsSettingMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fillUpSwitchFollowsTheDeviceAgainAfterASave() throws Exception {
        DeviceState device = DashStandIns.cloud("PNZ-UN0");
        device.history.add(new long[]{System.currentTimeMillis() / 1000, 2500, -1800, 700, 0, 0, 1250, 1250, 75});
        DeviceDetailActivity activity = Robolectric.buildActivity(DeviceDetailActivity.class).setup().get();
        DashStandIns.waitFor(() -> drawn(activity.findViewById(R.id.zeroview)).contains("75%"));
        TitleView fillUp = activity.findViewById(R.id.tl_fullup);
        tapFillUp(activity);
        clickDialogButton(activity, activity.getString(R.string.dialog_fillup));
        DashStandIns.waitFor(() -> Long.valueOf(1).equals(device.config.get("FillUp")));
        // Releases the pressed state left by tapFillUp before the device's own value is expected
        // to move the switch.
        fillUp.findViewById(R.id.ll_sw).setPressed(false);

        // the battery is full: the device ends the fill-up, and the next status shows it
        device.config.put("FillUp", 0L);
        // Up to three rounds: idleFor moves the main looper's clock on by 5 s so delayed status
        // work runs, then waitFor allows up to 10 s for the switch to turn off.
        for (int i = 0; i < 3 && fillUp.getSwitchIsCheck(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            DashStandIns.waitFor(() -> !fillUp.getSwitchIsCheck());
        }
        assertFalse(fillUp.getSwitchIsCheck());
    }

    @Test
    public void warnsOfAnActivationFaultOverUdpUntilClosed() throws Exception {
        DeviceState device = DashStandIns.udp("PES-ABA3-S1");
        device.sleepActivationFault = 1;
        DeviceDetailActivity activity = Robolectric.buildActivity(DeviceDetailActivity.class).setup().get();
        View tip = activity.findViewById(R.id.nz_des);
        // Waits for both conditions together, so neither assertion below runs before the status
        // has been applied.
        DashStandIns.waitFor(() -> tip.getVisibility() == View.VISIBLE && activity.findViewById(R.id.tl_fullup).getVisibility() == View.GONE);

        assertTrue(((TextView) activity.findViewById(R.id.nz_description_textView)).getText().toString().startsWith("Battery system activation fault."));
        // this model has no fill-up switch
        assertEquals(View.GONE, activity.findViewById(R.id.tl_fullup).getVisibility());
        // The tip is hidden as soon as the close button is clicked, with no idle and no device
        // reply in between.
        activity.findViewById(R.id.nz_description_imgBtn).performClick();
        assertEquals(View.GONE, tip.getVisibility());
    }
}
