/*
 * Runs a device's network screens against a DeviceStandIn on this machine: the Wi-Fi menu, Wi-Fi
 * entry and hotspot tip, provisioning over TCP, the failed page, and the APN, parallel and
 * parallel help screens. setUp gives each test a new TCPRequest, starts the device on its own
 * ports and points the app's host, ports and current device at it. tearDown drops the TCPRequest
 * before stopping the device. Tests change device.state before building a screen, then check what
 * the screen shows or what the device stored, using waitFor where the work finishes later.
 */
package com.dortevia.application.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortevia.application.NZApplication;
import com.dortevia.application.customviews.InputConfigView;
import com.dortevia.application.customviews.TitleView;
import com.dortevia.application.data.JsonDeviceItem;
import com.dortevia.application.db.HomeRootDeviceListDatabase;
import com.dortevia.application.network.DeviceManager;
import com.dortevia.application.network.HttpRequestUtil;
import com.dortevia.application.network.TCPRequest;
import com.dortevia.application.ui.device.AddDeviceActivity;
import com.dortevia.application.utils.CommonInsUtil;
import com.dortevia.icannetzero.R;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubs.device.DeviceStandIn;
import stubs.device.DeviceState;

/** Wi-Fi set-up of a device and its network screens, against the device stand-in in local mode. */
@RunWith(RobolectricTestRunner.class)
public class WifiProvisioningTest {
    /**
     * Every screen and intent uses this serial; the hotspot tip is expected to quote
     * "iCAN-7890-123", made from its last two groups.
     */
    private static final String SN = "AB-7C-1234-56-7890-123";
    /**
     * A new one is started in setUp and stopped in tearDown; tests change its state before they
     * build the screen under test.
     */
    private DeviceStandIn device;

    /** TCPRequest is one per process: each test starts with its own, not one still tied to an earlier stand-in. */
    private static void freshTcp() throws Exception {
        // The old instance is told to stop before its static field is nulled, so the next
        // getInstance cannot hand back one still tied to an earlier device.
        TCPRequest.getInstance().setInterrupt(true);
        Field instance = TCPRequest.class.getDeclaredField("tcpInstance");
        instance.setAccessible(true);
        // The field is static, so set takes null as its target object.
        instance.set(null, null);
    }

    @Before
    public void setUp() throws Exception {
        freshTcp();
        CommonInsUtil.setAppStatus(1);
        device = new DeviceStandIn(new DeviceState(SN, "1001", "PES-ABA3-S1")).start();
        // commit writes synchronously, unlike apply, so the host and both ports are stored before
        // setUp returns and the first request reads them.
        NZApplication.getGlobalContext().getSharedPreferences("HTTP", Context.MODE_PRIVATE).edit()
                .putString("APP_DEVICE_HOST", "127.0.0.1")
                .putInt("APP_UDP_PORT", device.udpPort())
                .putInt("APP_TCP_PORT", device.tcpPort()).commit();
        HttpRequestUtil.GetObj().resetHTTPSCookie();
        CommonInsUtil.setIsUseHTTPSReq(false);
        // HTTPS is switched off and UDP on, so requests go to the device at the ports saved above.
        CommonInsUtil.setIsUseUDPReq(true);
        CommonInsUtil.setCurrentDevSN(SN);
        CommonInsUtil.setCurrentDevId("1001");
        JsonDeviceItem item = new JsonDeviceItem();
        item.setDevSN(SN);
        DeviceManager.Companion.get().setCurrentDevice(item);
    }

    @After
    public void tearDown() throws Exception {
        // Undoes setUp in reverse order: first the TCPRequest, then the device it was connected
        // to.
        freshTcp();
        device.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls at most 750 times with a 20 ms sleep each, about 15 s in all, idling the main
        // looper on every pass so callbacks posted there run; on timeout it returns quietly, and
        // the caller's assertion then fails.
        for (int i = 0; i < 750 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static boolean shows(View view, String text) {
        // Depth-first search for a TextView whose whole text equals the string; a partial match
        // does not count.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    /** Taps the shown view with this text (a dialog's button included). */
    private static boolean tap(View view, String text) {
        // The first matching view returns its performClick result at once, so a match with no
        // click listener gives false and later views are not tried.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view.performClick();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (tap(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    /** The intent WifiTipsConnectActivity sends once the phone is on the device hotspot. */
    private static Intent loading(String ssid, String pwd) {
        // The extras: the serial, TCP mode on, addReqType 1, the Wi-Fi name and password, and
        // isReconfigNetwork false.
        return new Intent(NZApplication.getGlobalContext(), LoadingActivity.class)
                .putExtra("snString", SN).putExtra("ifTCPMode", true).putExtra("addReqType", 1)
                .putExtra("wifiSSID", ssid).putExtra("wifiPwd", pwd).putExtra("isReconfigNetwork", false);
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void networkMenuShowsTheDeviceWifiAndIp() throws Exception {
        device.state.ssid = "HomeWifi";
        // The SSID is set on the device before the menu is built, so its first read picks it up.
        Activity menu = Robolectric.buildActivity(NetworkConfigActivity.class).setup().get();
        RecyclerView list = menu.findViewById(R.id.recyle_content_view);
        // The rows arrive after the device answers, so the test waits until all four are in the
        // adapter.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        RecyclerView.Adapter adapter = list.getAdapter();
        String[] shown = {"HomeWifi", "127.0.0.1", "Wi-Fi Configuration", "4G Configuration-Legacy Support Only"};
        for (int i = 0; i < shown.length; i++) {
            // Each row is created and bound by hand from the adapter, so all four positions are
            // checked without depending on what a layout would show.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            assertTrue(shown[i], shows(row.itemView, shown[i]));
        }
    }

    @Test
    public void wifiNameIsNeededBeforeJoiningTheHotspot() {
        WifiAddModeActivity mode = Robolectric.buildActivity(WifiAddModeActivity.class,
                new Intent(NZApplication.getGlobalContext(), WifiAddModeActivity.class)
                        .putExtra("snString", SN).putExtra("ifTCPMode", true).putExtra("isReconfigNetwork", true)).setup().get();
        // With an empty Wi-Fi name, submit must start no screen, so the next started activity
        // stays null.
        mode.binding.wifiAddSsidEditText.setText("");
        mode.binding.loginSubmitTextView.performClick();
        assertNull(shadowOf(mode).getNextStartedActivity());

        mode.binding.wifiAddSsidEditText.setText("HomeWifi");
        mode.binding.wifiAddPwdEditText.setText("pass1234");
        mode.binding.loginSubmitTextView.performClick();
        Intent tips = shadowOf(mode).getNextStartedActivity();
        assertEquals(WifiTipsConnectActivity.class.getName(), tips.getComponent().getClassName());
        assertEquals("HomeWifi", tips.getStringExtra("wifiSSID"));
        assertEquals("pass1234", tips.getStringExtra("wifiPwd"));

        WifiTipsConnectActivity hotspot = Robolectric.buildActivity(WifiTipsConnectActivity.class, tips).setup().get();
        // The tip must quote the hotspot name built from the serial's last two groups, 7890 and
        // 123.
        assertTrue(hotspot.binding.tvWifitip.getText().toString().contains("\"iCAN-7890-123\""));
    }

    @Test
    public void provisioningOverTcpGivesTheDeviceTheWifi() throws Exception {
        // A time zone is already on the device, so this test taps through no prompt.
        device.state.config.put("TimeZone", -8L);
        ActivityController<LoadingActivity> controller = Robolectric.buildActivity(LoadingActivity.class, loading("HomeWifi", "pass1234")).setup();
        try {
            HomeRootDeviceListDatabase devices = new HomeRootDeviceListDatabase();
            // Waits for both ends: the device has a non-empty password, and the local database
            // holds a row for the serial.
            waitFor(() -> !device.state.password.isEmpty() && !devices.selectDevice(controller.get(), SN).isEmpty());
            assertEquals("HomeWifi", device.state.ssid);
            assertEquals("pass1234", device.state.password);
            // the device found over TCP is kept in the local list
            assertEquals("PES-ABA3-S1", devices.selectDevice(controller.get(), SN).get(0).getModel());
        } finally {
            // The controller is destroyed in finally, so the activity is torn down even when an
            // assertion fails, before tearDown stops the device.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void deviceWithoutATimeZoneGetsThePhonesOnDone() throws Exception {
        // With the key removed, the flow shows a Done prompt, and tapping it must send the phone's
        // time zone.
        device.state.config.remove("TimeZone");
        ActivityController<LoadingActivity> controller = Robolectric.buildActivity(LoadingActivity.class, loading("HomeWifi", "pass1234")).setup();
        try {
            View screen = controller.get().getWindow().getDecorView();
            waitFor(() -> shows(screen, "Done"));
            assertTrue(tap(screen, "Done"));
            HomeRootDeviceListDatabase devices = new HomeRootDeviceListDatabase();
            waitFor(() -> !device.state.password.isEmpty() && !devices.selectDevice(controller.get(), SN).isEmpty());
            assertEquals("pass1234", device.state.password);
            // The stored value is read through Number, so the comparison holds whichever numeric
            // type the device kept.
            assertEquals(CommonInsUtil.getPhoneTimezone(), ((Number) device.state.config.get("TimeZone")).intValue());
            assertEquals("PES-ABA3-S1", devices.selectDevice(controller.get(), SN).get(0).getModel());
        } finally {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void silentDeviceEndsOnTheFailedPage() throws Exception {
        // A silent device never answers, so only the running count can end the wait.
        device.setSilent(true);
        // the screens an add opens before it: add device, Wi-Fi name, hotspot tip
        Intent sn = new Intent().putExtra("snString", SN);
        // The three earlier screens are built so that the failed page's retry has real activities
        // to finish or keep.
        AddDeviceActivity add = Robolectric.buildActivity(AddDeviceActivity.class, sn).setup().get();
        WifiAddModeActivity mode = Robolectric.buildActivity(WifiAddModeActivity.class, sn).setup().get();
        Robolectric.buildActivity(WifiTipsConnectActivity.class, sn).setup();
        ActivityController<LoadingActivity> controller = Robolectric.buildActivity(LoadingActivity.class, loading("HomeWifi", "pass1234")).setup();
        LoadingActivity screen = controller.get();
        // skip ahead to the last seconds of the 120 s wait
        Field count = LoadingActivity.class.getDeclaredField("progressCount");
        count.setAccessible(true);
        // Starting the count at 117 leaves 3 steps of the 120, so the test does not wait out the
        // whole count.
        count.setInt(screen, 117);
        // A one-element array lets the lambda keep the intent it found, because a lambda cannot
        // assign to a local variable.
        Intent[] failed = new Intent[1];
        try {
            waitFor(() -> (failed[0] = shadowOf(screen).getNextStartedActivity()) != null);
            assertEquals(LoadFailedActivity.class.getName(), failed[0].getComponent().getClassName());
            LoadFailedActivity page = Robolectric.buildActivity(LoadFailedActivity.class, failed[0]).setup().get();
            assertEquals(page.getString(R.string.adddevice_network_fail), page.binding.failTextView.getText().toString());
            // retry after TCP: back past the Wi-Fi set-up, to adding the device again
            page.binding.failBtn.performClick();
            // Retry must finish the Wi-Fi entry screen and leave the add device screen open.
            assertTrue(mode.isFinishing() && !add.isFinishing());
        } finally {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void apnIsReadAndSaved() throws Exception {
        device.state.config.put("apn", "internet");
        Activity apn = Robolectric.buildActivity(ApnConfigActivity.class).setup().get();
        InputConfigView apnView = apn.findViewById(R.id.ic_apn);
        waitFor(() -> "internet".equals(apnView.getConfig()));
        assertEquals("internet", apnView.getConfig());
        ((InputConfigView) apn.findViewById(R.id.ic_imis)).setConfig("310150123456789");
        apnView.setConfig("");
        // An empty APN must put the field into its error state.
        assertTrue(apnView.getError());
        apnView.setConfig("m2m.example");
        apn.findViewById(R.id.config_save_btn).performClick();
        waitFor(() -> "m2m.example".equals(device.state.config.get("apn")));
        assertEquals("m2m.example", device.state.config.get("apn"));
    }

    @Test
    public void parallelSettingsAreReadAndSaved() throws Exception {
        device.state.config.put("Role", 1L);
        device.state.config.put("ParallelWired", 2L);
        // Arm 73 keys 56 and 57 come back below as total quantity 3 and communication address 2.
        device.state.setArm(73, Map.of("56", 3L, "57", 2L));
        Activity merge = Robolectric.buildActivity(MergeDeviceActivity.class).setup().get();
        TitleView address = merge.findViewById(R.id.cv_comm_address);
        waitFor(() -> "2".equals(address.getValue()));
        // Role 1 shows as Follower and ParallelWired 2 as Wired.
        assertEquals("Follower", ((TitleView) merge.findViewById(R.id.cv_controlModel)).getValue());
        assertEquals("Wired", ((TitleView) merge.findViewById(R.id.cv_comm_model)).getValue());
        assertEquals("3", ((TitleView) merge.findViewById(R.id.cv_total_quantity)).getValue());
        assertEquals(View.GONE, merge.findViewById(R.id.control_mode_chooseView).getVisibility());

        merge.findViewById(R.id.config_save_btn).performClick();
        // BMSMaxCHGPower was not seeded, so once it appears the save has reached the device; the
        // test expects 6500 there, and ParallelWired still 2.
        waitFor(() -> device.state.config.containsKey("BMSMaxCHGPower"));
        assertEquals(6500, ((Number) device.state.config.get("BMSMaxCHGPower")).intValue());
        assertEquals(2, ((Number) device.state.config.get("ParallelWired")).intValue());
    }

    @Test
    public void parallelSettingsLoadWithoutAPcsVersion() throws Exception {
        // the inverter reports no firmware version
        device.state.versions.remove("PCS");
        // Without a PCS version, the address must still load from arm 73 key 57.
        device.state.setArm(73, Map.of("56", 3L, "57", 2L));
        Activity merge = Robolectric.buildActivity(MergeDeviceActivity.class).setup().get();
        TitleView address = merge.findViewById(R.id.cv_comm_address);
        waitFor(() -> "2".equals(address.getValue()));
        assertEquals("2", address.getValue());
    }

    @Test
    public void parallelHelpShowsTheBundledPage() {
        MergeDeviceHelpWebActivity help = Robolectric.buildActivity(MergeDeviceHelpWebActivity.class).setup().get();
        android.webkit.WebView web = help.findViewById(R.id.webview);
        // The help page loads from the app's bundled assets through the android_asset path, not
        // from the network.
        assertEquals("file:///android_asset/merge_device_help.html", shadowOf(web).getLastLoadedUrl());
    }
}
