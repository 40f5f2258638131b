/*
 * Marks the app launched, builds the Interconnection Settings menu and checks that its two rows
 * open the grid profile screen and the PCS settings screen.
 */
package com.dortevia.application.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.icannetzero.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Interconnection Settings menu, opened from the settings hub (no extras). */
@RunWith(RobolectricTestRunner.class)
public class UpcsSettingInterconnectionActivityTest {

    @Test
    public void rowsOpenGridAndPcsSettings() {
        PowerStandIns.launched();
        Activity activity = Robolectric.buildActivity(UpcsSettingInterconnectionActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.setting_recycle_view);
        GeneralScreens.row(list, "Grid Settings").performClick();
        // getNextStartedActivity removes each intent from the queue as it returns it, so the
        // second assertion sees only the screen started by the second click.
        assertEquals(UpcsGridProfileInfoViewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        GeneralScreens.row(list, "Power Control System(PCS) Settings").performClick();
        assertEquals(UpcsPowerControlSystemSettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
