/*
 * Checks which rows the Connected Power Sources menu lists, and where they lead, for the saved
 * privilege level. Each test marks the app launched, saves a privilege, builds the menu and then
 * uses tap to click a row by its title and read back the class of the screen that was started.
 * Privilege 100 reaches the rectifier page and the generator control page. Privilege 1 sees a
 * single row, which leads to the normal generator page.
 */
package com.dortevia.application.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.application.utils.SharedPreferencesUtil;
import com.dortevia.icannetzero.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Connected Power Sources menu, opened from the settings hub (no extras). */
@RunWith(RobolectricTestRunner.class)
public class UpcsSettingConnectedPowerSourceActivityTest {

    /** Taps the row titled title and returns the class of the screen it starts. */
    private static String tap(Activity activity, String title) {
        RecyclerView list = activity.findViewById(R.id.setting_recycle_view);
        // The list is measured and laid out at 1080 by 2000 by hand, and the main looper is idled,
        // so the RecyclerView has child rows; without this getChildCount could be zero and nothing
        // would be tapped.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.set_sigle_line_bottom_name_textView);
            // Every row whose title matches is clicked. If no row matches, getNextStartedActivity
            // returns null and the getComponent call below throws.
            if (title.contentEquals(name.getText())) row.performClick();
        }
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void installerRowsOpenTheirScreens() {
        PowerStandIns.launched();
        // The privilege is saved before the activity is built, so the screen already sees it when
        // it makes its rows.
        SharedPreferencesUtil.Companion.get().savePrivilege(100);
        Activity activity = Robolectric.buildActivity(UpcsSettingConnectedPowerSourceActivity.class).setup().get();
        assertEquals(UpcsAcdcActivity.class.getName(), tap(activity, "Smart Rectifier Control"));
        assertEquals(UpcsGeneratorPortControlActivity.class.getName(), tap(activity, "Generator Control"));
    }

    @Test
    public void aUserOnlyGetsTheGeneratorPage() {
        PowerStandIns.launched();
        SharedPreferencesUtil.Companion.get().savePrivilege(1);
        Activity activity = Robolectric.buildActivity(UpcsSettingConnectedPowerSourceActivity.class).setup().get();
        // With privilege 1 the adapter holds exactly one row.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.setting_recycle_view)).getAdapter().getItemCount());
        assertEquals(UpcsGeneratorPortNormalActivity.class.getName(), tap(activity, "Generator Control"));
    }
}
