/*
 * Drives the SA grid profile section editor directly with the intent extras the SA screen sends:
 * the section as its enum ordinal, the grid type and a serializable profile model. A valid submit
 * finishes with RESULT_OK and returns the edited model in the dataModel extra. An out-of-range
 * value keeps the screen open, and Reset fills the fields from the model's factory table.
 */
package com.dortevia.application.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dortevia.application.customviews.SConfigView;
import com.dortevia.application.data.GridProfileRULESaStandardConfigData;
import com.dortevia.application.data.GridProfileSaStandardConfigDataInterface;
import com.dortevia.icannetzero.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Editing one section of an SA grid profile; the SA screen sends the section, grid type and model. */
@RunWith(RobolectricTestRunner.class)
public class UpcsGridSaProfileInfoEditViewActivityTest {

    @Before
    public void appStarted() {
        GridStandIns.appStarted();
    }

    private static UpcsGridSaProfileInfoEditViewActivity open(UpcsGridSaProfileInfoItemType section, int gridType,
                                                              GridProfileSaStandardConfigDataInterface model) {
        // The section is sent as its ordinal, not its name.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpcsGridSaProfileInfoEditViewActivity.class)
                .putExtra("UpcsGridProfileInfoItemType", section.ordinal())
                .putExtra("GridType", gridType)
                .putExtra("dataModel", model);
        return Robolectric.buildActivity(UpcsGridSaProfileInfoEditViewActivity.class, intent).setup().get();
    }

    @Test
    public void returnsTheEditedModel() {
        UpcsGridSaProfileInfoEditViewActivity activity =
                open(UpcsGridSaProfileInfoItemType.OtherSettingsType, 1, new GridProfileRULESaStandardConfigData());
        ((SConfigView) activity.findViewById(R.id.reconnect_time)).setRightValue("250");
        activity.binding.submitBtn.performClick();
        // A valid submit sets RESULT_OK, and the edited model comes back under the same dataModel
        // key.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        GridProfileSaStandardConfigDataInterface model = (GridProfileSaStandardConfigDataInterface)
                shadowOf(activity).getResultIntent().getSerializableExtra("dataModel");
        // The reconnect_time field maps to key 80 of table 72, and 250 is stored as it was
        // entered.
        assertEquals(Integer.valueOf(250), model.getFull72Config().get("80"));
    }

    @Test
    public void refusesAValueOutOfRange() {
        UpcsGridSaProfileInfoEditViewActivity activity =
                open(UpcsGridSaProfileInfoItemType.FrequencyRideThroughType, 1, new GridProfileRULESaStandardConfigData());
        // Rule21 allows 1 s - 300 s for LF1
        ((SConfigView) activity.findViewById(R.id.frequency_ride_through_lf1_time)).setRightValue("0");
        activity.binding.submitBtn.performClick();
        // A refused submit leaves the editor open, so isFinishing stays false.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void resetShowsTheFactoryValues() {
        GridProfileRULESaStandardConfigData model = new GridProfileRULESaStandardConfigData();
        // The HV1 time is moved off its default before opening, so the reset has something to
        // restore.
        model.setVoltageRideThroughHv1Time(99);
        UpcsGridSaProfileInfoEditViewActivity activity = open(UpcsGridSaProfileInfoItemType.VoltageRideThroughType, 1, model);
        activity.binding.topNav.getrLeftBtn().performClick();
        GridStandIns.clickDialogButton(activity, "Reset");
        // The HV1 time field maps to key 10 of the factory table.
        assertEquals(String.valueOf(model.getFullDefault72Config().get("10")),
                ((SConfigView) activity.findViewById(R.id.voltage_ride_through_hv1_time)).getRightValue());
    }
}
