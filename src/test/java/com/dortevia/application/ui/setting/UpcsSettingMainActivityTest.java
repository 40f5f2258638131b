/*
 * Covers two paths through the settings hub. A device whose model is cleared gets a refusal dialog
 * that finishes the screen. Restore Device has to pass two confirmation dialogs and a bottom menu
 * choice before the device is reset. Each test sets up a local device with GeneralStandIns.local,
 * and the @After hook stops it. The menu helper finds the bottom menu by searching the window's
 * view tree for the first ListView.
 */
package com.dortevia.application.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dortevia.application.Screens;
import com.dortevia.application.utils.CommonInsUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.device.DeviceState;

/** The settings hub: a device of no known model is refused; restoring goes through two confirmations. */
@RunWith(RobolectricTestRunner.class)
public class UpcsSettingMainActivityTest {
    @After
    public void tearDown() {
        GeneralStandIns.stop();
    }

    @Test
    public void deviceWithoutModelIsRefused() throws Exception {
        GeneralStandIns.local("PNZ-UN0", 127);
        // The model is cleared after the device is set up, so the hub has no model to match when
        // it is built.
        CommonInsUtil.setCurrentDevModel(null);
        UpcsSettingMainActivity screen = Robolectric.buildActivity(UpcsSettingMainActivity.class).setup().get();
        assertTrue(PowerStandIns.shows(screen, "The current device is not supported for parameter setting"));
        PowerStandIns.clickDialogButton(screen, "Ok");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void restoreAfterTwoConfirmationsResetsTheDevice() throws Exception {
        DeviceState device = GeneralStandIns.local("PNZ-UN0", 127);
        // A setting is planted so the reset can be seen: after the restore this key must be gone.
        device.config.put("LowBatterySoc", 300L);
        UpcsSettingMainActivity screen = Robolectric.buildActivity(UpcsSettingMainActivity.class).setup().get();
        GeneralScreens.row(screen.binding.settingRecycleView, "Restore Device").performClick();
        assertTrue(PowerStandIns.shows(screen, "Restoring the device resets all its settings to the factory defaults. Continue?"));
        PowerStandIns.clickDialogButton(screen, "Restore");
        assertTrue(PowerStandIns.shows(screen, "Are you sure? This cannot be undone."));
        PowerStandIns.clickDialogButton(screen, "Restore");
        // The two confirmations alone must not reset anything; the reset count stays 0 until an
        // item in the bottom menu is chosen.
        assertEquals(0, device.restores);
        // the bottom menu: "EMS Restore"
        Screens.texts(screen);
        ListView menu = menu(screen.getWindow().getDecorView());
        // a finger first touches the menu, then lifts on the item
        menu.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Index 1 is the menu's second entry, the one the comment above names.
        menu.performItemClick(menu.getChildAt(1), 1, 1);
        // Idling the main looper runs the work the click posted, so the restore screen has been
        // started before Screens.next looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        RestoreDevActivity restore = Screens.next(screen, RestoreDevActivity.class);
        // The count must reach exactly 1 within the given limit, meaning one reset for this single
        // choice.
        assertTrue(Screens.until(() -> device.restores == 1, 10000));
        assertEquals(null, device.config.get("LowBatterySoc"));
        assertTrue(PowerStandIns.shows(restore, "Success"));
    }

    private static ListView menu(View view) {
        // Depth-first: the first ListView met is returned, children are visited in order, and null
        // comes back if the tree has none.
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = menu(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }
}
