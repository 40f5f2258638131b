/*
 * Builds a ConfigView from attributes alone, with a single allowed range from 30 to 506. The test
 * sets values just outside and exactly at the upper bound, then reads the legitimacy and error
 * flags, which must always be opposites.
 */
package com.dortevia.application.customviews;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.AttributeSet;

import com.dortevia.icannetzero.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// An input row refuses a value outside its configRange (the settings screens save only legitimate rows).
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigViewTest {

    @Test
    public void valueOutsideTheRangeIsFlagged() throws Exception {
        // configType is passed as the string "2"; configRange is a JSON list of start/end objects.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.configType, "2")
                .addAttribute(R.attr.configRange, "[{\"start\":30,\"end\":506}]")
                .build();
        ConfigView view = new ConfigView(RuntimeEnvironment.getApplication(), attrs);

        // 507 is one above the end of the range, so the value is rejected.
        view.setTabValue(507.0);
        assertFalse(view.getValueIslegitimate());
        assertTrue(view.getError());

        // 506 equals the end and is accepted, which shows the upper bound is inclusive.
        view.setTabValue(506.0);
        assertTrue(view.getValueIslegitimate());
        assertFalse(view.getError());
    }
}
