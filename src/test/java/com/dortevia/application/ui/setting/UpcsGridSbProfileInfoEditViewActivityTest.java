/*
 * Tests the SB grid profile section editor, which edits the shared IEEE1547 and LUMA profile
 * singletons and finishes with RESULT_OK. Each test resets both singletons first, so edits made in
 * one test cannot show up in the next. Grid type 0 opens the IEEE1547 profile and grid type 2 the
 * LUMA one. Fields take decimal text, which is stored as scaled integers in table 72.
 */
package com.dortevia.application.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dortevia.application.data.GridProfileIEEESbStandardConfigData;
import com.dortevia.application.data.GridProfileLumaEnergyConfigData;
import com.dortevia.application.customviews.SConfigView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** Editing one section of an SB grid profile, opened by the profile screen with the section and grid type. */
@RunWith(RobolectricTestRunner.class)
public class UpcsGridSbProfileInfoEditViewActivityTest {

    @Before
    public void freshProfiles() {
        GridStandIns.appStarted();
        GridProfileIEEESbStandardConfigData.resetInstance();
        GridProfileLumaEnergyConfigData.resetInstance();
    }

    private static UpcsGridSbProfileInfoEditViewActivity open(UpcsGridProfileInfoItemType section, int gridType) {
        // The section is sent as its ordinal, not its name.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpcsGridSbProfileInfoEditViewActivity.class)
                .putExtra("UpcsGridProfileInfoItemType", section.ordinal())
                .putExtra("GridType", gridType);
        return Robolectric.buildActivity(UpcsGridSbProfileInfoEditViewActivity.class, intent).setup().get();
    }

    private static Map<String, Integer> ieee72() {
        // The IEEE profile's current table 72 map, read after each submit to see what was stored.
        return GridProfileIEEESbStandardConfigData.getInstance().getMCurrentConfig_72();
    }

    @Test
    public void savesTheEditedValueIntoTheProfile() {
        UpcsGridSbProfileInfoEditViewActivity activity = open(UpcsGridProfileInfoItemType.NormalRampRateType, 0);
        // 30.0 seconds is stored in tenths, as 300 under key 126.
        activity.normalRampRateEditBinding.normalRampRate.setRightValue("30.0");
        activity.binding.submitBtn.performClick();
        assertEquals(Integer.valueOf(300), ieee72().get("126"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void refusesAValueOutOfRange() {
        UpcsGridSbProfileInfoEditViewActivity activity = open(UpcsGridProfileInfoItemType.FrequencyDisturbanceTripType, 0);
        Integer before = ieee72().get("18");
        // IEEE1547 allows 61.80 Hz - 66.00 Hz for OF2
        activity.frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripOf2Frequency.setRightValue("60.00");
        activity.binding.submitBtn.performClick();
        assertFalse(activity.isFinishing());
        assertEquals(before, ieee72().get("18"));
        // With 63.00 valid, the only bad value in the next submit is the empty clearing time.
        activity.frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripOf2Frequency.setRightValue("63.00");
        // an emptied field is refused too, not saved as -1
        Integer time = ieee72().get("102");
        activity.frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripOf2ClearingTime.setRightValue("");
        activity.binding.submitBtn.performClick();
        assertEquals(time, ieee72().get("102"));
        // once a valid value is typed, the save goes through
        activity.frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripOf2ClearingTime.setRightValue("10.00");
        activity.binding.submitBtn.performClick();
        // Values are stored in hundredths: 10.00 s gives 1000 under key 102, and 63.00 Hz gives
        // 6300 under key 18.
        assertEquals(Integer.valueOf(1000), ieee72().get("102"));
        assertEquals(Integer.valueOf(6300), ieee72().get("18"));
    }

    @Test
    public void resetShowsTheFactoryValues() {
        // Grid type 2 edits the LUMA profile.
        UpcsGridSbProfileInfoEditViewActivity activity = open(UpcsGridProfileInfoItemType.VoltageDisturbanceTripType, 2);
        SConfigView field = activity.voltageDisturbanceTripEditBinding.voltageDisturbanceTripOv1Voltage;
        // 111 replaces the OV1 voltage before the reset.
        field.setRightValue("111");
        activity.binding.topNav.getrLeftBtn().performClick();
        GridStandIns.clickDialogButton(activity, "Reset");
        // The OV1 voltage maps to key 78 in the LUMA factory table.
        assertEquals(String.valueOf(GridProfileLumaEnergyConfigData.getInstance().getMDefaultConfig_72().get("78")),
                field.getRightValue());
    }

    @Test
    public void everySectionSavesWhatItShows() {
        // The singletons are not reset between loop rounds, so each section opens on whatever the
        // earlier ones saved.
        for (UpcsGridProfileInfoItemType section : UpcsGridProfileInfoItemType.values()) {
            // Copied, so the comparison holds a snapshot even if the getter hands back the live
            // map.
            Map<String, Integer> before = new HashMap<>(ieee72());
            UpcsGridSbProfileInfoEditViewActivity activity = open(section, 0);
            activity.binding.submitBtn.performClick();
            // The section name labels the failure message.
            assertEquals(section.name(), Activity.RESULT_OK, shadowOf(activity).getResultCode());
            Map<String, Integer> after = new HashMap<>(ieee72());
            // retainAll drops any key a save added, so new keys are allowed but existing values
            // must come back unchanged: opening and saving without edits changes nothing.
            after.keySet().retainAll(before.keySet());
            assertEquals(section.name(), before, after);
        }
    }
}
