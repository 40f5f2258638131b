/*
 * Tests the UL1741-SB grid profile screen against GridStandIns, which supplies a device state and
 * a cloud outbox. openLuma seeds a grid type 2 device with SB firmware, launches the screen and
 * waits for its loading view to go. Tests then read the profile content through the SB view stub
 * binding. Expected values come from the profile singletons' current and default table 72 maps, so
 * the tests follow whatever those classes hold. Saving asks for a password in a dialog before any
 * register is written.
 */
package com.dortevia.application.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.dortevia.application.data.GridProfileIEEESbStandardConfigData;
import com.dortevia.application.data.GridProfileLumaEnergyConfigData;
import com.dortevia.icannetzero.R;
import com.dortevia.icannetzero.databinding.ViewGridSettingContent1741sbStandardBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;
import java.util.Map;

import stubs.device.DeviceState;

/** The UL1741-SB grid profile screen, opened from "Grid Settings" (no extras). */
@RunWith(RobolectricTestRunner.class)
public class UpcsGridProfileInfoViewActivityTest {

    @After
    public void tearDown() {
        GridStandIns.stop();
    }

    // A LUMA device (grid type 2) with SB firmware and a normal ramp rate of 50.0 s.
    private UpcsGridProfileInfoViewActivity openLuma() throws Exception {
        // 3.0410 firmware keeps this SB screen, while 1.0.0 in saFirmwareOpensTheSaScreen sends
        // the user to the SA one.
        DeviceState device = GridStandIns.start("3.0410");
        device.config.put("GridType", 2L);
        device.config.put("PowerFactorSet", 100L);
        // Register 126 holds the normal ramp rate in tenths of a second, so 500 is 50.0s.
        device.arm.get("72").putAll(Map.of("126", 500L, "27", 1L));
        UpcsGridProfileInfoViewActivity activity = Robolectric.buildActivity(UpcsGridProfileInfoViewActivity.class).setup().get();
        GridStandIns.waitFor(() -> activity.binding.loadingView.getVisibility() == View.GONE);
        return activity;
    }

    private static ViewGridSettingContent1741sbStandardBinding content(UpcsGridProfileInfoViewActivity activity) {
        // The SB content lives in a view stub and is reached through that stub's own binding.
        return activity.viewStubBinding.ieee1741sbStandard.binding;
    }

    private static String seconds(int tenths) {
        // Turns tenths into the screen's one-decimal seconds, so 500 gives "50.0s". Locale.US
        // keeps the decimal point a dot whatever the JVM's default locale is.
        return String.format(Locale.US, "%.1fs", tenths * 0.1);
    }

    @Test
    public void loadsTheDeviceProfile() throws Exception {
        UpcsGridProfileInfoViewActivity activity = openLuma();
        // cvModel selects the profile that matches the device grid type.
        assertEquals(2, activity.binding.cvModel.getCurrentValue());
        assertEquals("50.0s", content(activity).normalRampRateItemValue.getValueStr());
        // The email button shows for the LUMA profile, while the IEEE1547 tab hides it.
        assertEquals(View.VISIBLE, content(activity).gridSendemailBtn.getVisibility());
    }

    @Test
    public void saFirmwareOpensTheSaScreen() throws Exception {
        GridStandIns.start("1.0.0");
        UpcsGridProfileInfoViewActivity activity = Robolectric.buildActivity(UpcsGridProfileInfoViewActivity.class).setup().get();
        // With SA firmware the screen starts the SA screen and finishes itself, so the test waits
        // for finishing before reading the started intent.
        GridStandIns.waitFor(activity::isFinishing);
        assertEquals(UpcsGridSaProfileInfoViewActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void switchingProfileShowsItsOwnValues() throws Exception {
        UpcsGridProfileInfoViewActivity activity = openLuma();
        // Tab 0 is the IEEE1547 profile.
        activity.selectTabView(0, null, null);
        assertEquals(View.GONE, content(activity).gridSendemailBtn.getVisibility());
        // IEEE1547's own ramp rate, not the device's 50.0 s
        int ieee = GridProfileIEEESbStandardConfigData.getInstance().getMCurrentConfig_72().get("126");
        assertEquals(seconds(ieee), content(activity).normalRampRateItemValue.getValueStr());
    }

    @Test
    public void resetRestoresTheFactoryValues() throws Exception {
        UpcsGridProfileInfoViewActivity activity = openLuma();
        // The left top-nav button raises a Reset confirmation, and after it the field shows the
        // LUMA factory default for register 126.
        activity.binding.topNav.getrLeftBtn().performClick();
        GridStandIns.clickDialogButton(activity, "Reset");
        int factory = GridProfileLumaEnergyConfigData.getInstance().getMDefaultConfig_72().get("126");
        assertEquals(seconds(factory), content(activity).normalRampRateItemValue.getValueStr());
    }

    @Test
    public void emailsTheSettings() throws Exception {
        UpcsGridProfileInfoViewActivity activity = openLuma();
        content(activity).gridSendemailBtn.performClick();
        View form = activity.binding.sendemailview;
        ((EditText) form.findViewById(R.id.ed_name)).setText("Ana");
        ((EditText) form.findViewById(R.id.ed_address)).setText("1 Main St");
        form.findViewById(R.id.tv_sure).performClick();
        // The wait looks at the newest outbox entry and requires this device's serial, so an older
        // entry cannot satisfy it.
        GridStandIns.waitFor(() -> !GridStandIns.cloud.outbox.isEmpty()
                && GridStandIns.device.sn.equals(GridStandIns.cloud.outbox.get(GridStandIns.cloud.outbox.size() - 1).get("DevSn")));
        Map<String, Object> mail = GridStandIns.cloud.outbox.get(GridStandIns.cloud.outbox.size() - 1);
        assertEquals("Ana", mail.get("UserName"));
        // The email is not typed into the form, yet it must equal GridStandIns.EMAIL.
        assertEquals(GridStandIns.EMAIL, mail.get("UserEmail"));
    }

    @Test
    public void savesTheProfileToTheDevice() throws Exception {
        UpcsGridProfileInfoViewActivity activity = openLuma();
        // Changes the LUMA profile's current value directly, without the edit screen; 700 tenths
        // is 70.0s.
        GridProfileLumaEnergyConfigData.getInstance().getMCurrentConfig_72().put("126", 700);
        activity.binding.submitBtn.performClick();
        // Submitting asks for the password before anything is written.
        GridStandIns.typeInDialog(activity, GridStandIns.PASSWORD);
        GridStandIns.clickDialogButton(activity, "Enter");
        GridStandIns.waitFor(() -> Long.valueOf(700L).equals(GridStandIns.device.arm.get("72").get("126")));
        assertEquals(700L, GridStandIns.device.arm.get("72").get("126"));
        // The grid type is written back as 2 together with the profile.
        assertEquals(2L, GridStandIns.device.config.get("GridType"));
    }

    @Test
    public void opensARule21DeviceWhoseRegistersHaveADecimalPoint() throws Exception {
        // a device that was once sent 500.0 answers with 500.0
        DeviceState device = GridStandIns.start("3.0410");
        device.config.put("GridType", 1L);
        device.config.put("PowerFactorSet", 100L);
        // Here register 126 is a Double on a grid type 1 device, and 500.0 must still show as
        // "50.0s".
        device.arm.get("72").put("126", 500.0);
        UpcsGridProfileInfoViewActivity activity = Robolectric.buildActivity(UpcsGridProfileInfoViewActivity.class).setup().get();
        GridStandIns.waitFor(() -> activity.binding.loadingView.getVisibility() == View.GONE);
        assertEquals("50.0s", content(activity).normalRampRateItemValue.getValueStr());
    }
}
