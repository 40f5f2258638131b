/*
 * Checks the dashboard of the PBG-NA0 model against a cloud device from DashStandIns. It reads the
 * power-flow texts through DeviceDetailActivityTest.drawn and expects three wattage nodes. It also
 * checks the visible fill-up row and the links to settings and to the energy report.
 */
package com.dortevia.application.ui.device;

import static com.dortevia.application.ui.device.DeviceDetailActivityTest.drawn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.dortevia.application.ui.setting.UpcsSettingMainActivity;
import com.dortevia.icannetzero.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import stubs.device.DeviceState;

/** The dashboard of the PBG-NA0 model, opened from the home screen's device list (no extras). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class DeviceDetailTypeNA0ActivityTest {

    @Test
    public void showsThePowerFlowWithoutAGenerator() throws Exception {
        DeviceState device = DashStandIns.cloud("PBG-NA0");
        device.history.add(new long[]{System.currentTimeMillis() / 1000, 1200, 0, 900, -300, 0, 1200, 0, 60});
        DeviceDetailTypeNA0Activity activity = Robolectric.buildActivity(DeviceDetailTypeNA0Activity.class).setup().get();
        View zero = activity.findViewById(R.id.zeroview);
        // Waits until 60% appears among the drawn texts, as the sign that the status has been
        // drawn.
        DashStandIns.waitFor(() -> drawn(zero).contains("60%"));

        List<String> texts = drawn(zero);
        assertTrue(texts.toString(), texts.containsAll(List.of("1200 W", "-300 W", "900 W", "Standby")));
        // solar, grid and home: no generator node
        assertEquals(3, texts.stream().filter(t -> t.endsWith(" W")).count());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tl_fullup).getVisibility());

        activity.findViewById(R.id.right_btn).performClick();
        assertEquals(UpcsSettingMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // On this dashboard a tap on the battery opens the energy report rather than a status
        // detail.
        activity.onclick("Battery");
        assertEquals(EnergyUsageChartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
