package com.dortevia.application.ui.device;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.dortevia.application.Screens;
import com.dortevia.application.data.JsonDeviceItem;
import com.dortevia.application.network.DeviceManager;
import com.dortevia.application.network.HttpRequestUtil;
import com.dortevia.application.utils.CommonInsUtil;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import stubs.cloud.CloudStandIn;
import stubs.device.DeviceStandIn;
import stubs.device.DeviceState;

/**
 * The stand-ins for the dashboard's tests: a device in the phone's time zone, reached through the
 * cloud (logged in, HTTPS mode) or straight over UDP (local mode), as the home screen leaves the app.
 */
final class DashStandIns {
    /**
     * Started once and shared by all later tests in this JVM; it is never stopped here.
     */
    private static CloudStandIn cloud;
    /**
     * At most one local device runs at a time; each udp call replaces it.
     */
    private static DeviceStandIn local;

    private DashStandIns() {
    }

    private static DeviceState device(String model) {
        // A fresh serial per call. For example, nanoTime 123456789012345 gives "3A6789012345". A
        // remainder with leading zeros yields fewer digits, since there is no padding.
        DeviceState device = new DeviceState("3A" + System.nanoTime() % 10000000000L, "1001", model);
        // Whole hours of the current offset, daylight saving included, truncated toward zero. For
        // example, UTC+5:30 is 19800000 ms, which gives 5.
        int zone = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000;
        // Device and app are given the same zone, so the times they show agree.
        device.config.put("TimeZone", (long) zone);
        CommonInsUtil.setCurrDevTimezone(zone);
        CommonInsUtil.setCurrentDevSN(device.sn);
        CommonInsUtil.setCurrentDevId(device.devCode);
        CommonInsUtil.setCurrentDevModel(model);
        CommonInsUtil.setCurrentDevName("Garage");
        return device;
    }

    /** The home screen's choice of the device, which also picks the transport of the mode. */
    private static DeviceState select(DeviceState device) {
        // Only the serial is set on the item.
        JsonDeviceItem item = new JsonDeviceItem();
        item.setDevSN(device.sn);
        DeviceManager.Companion.get().setCurrentDevice(item);
        return device;
    }

    /** A device of this model owned by a logged-in account, in HTTPS mode. */
    static DeviceState cloud(String model) throws IOException {
        if (cloud == null) cloud = new CloudStandIn().start();
        DeviceState device = device(model);
        cloud.connect(device);
        String user = "{\"UserEmail\":\"dash@example.com\",\"Password\":\"dash1234\"}";
        Screens.post(cloud.baseUrl() + "/app/user/register", user, null);
        String cookie = Screens.post(cloud.baseUrl() + "/app/user/login", user, null);
        Screens.post(cloud.baseUrl() + "/app/device/add", "{\"DevSn\":\"" + device.sn + "\"}", cookie);
        RuntimeEnvironment.getApplication().getSharedPreferences("HTTP", Context.MODE_PRIVATE).edit()
                .putString("APP_BASEURL", cloud.baseUrl()).commit();
        // The cookie is the value the login post returned.
        HttpRequestUtil.GetObj().setCookie(cookie);
        CommonInsUtil.setIsLoginState(true);
        // UDP is switched off before HTTPS is switched on, so only one transport flag is ever set.
        CommonInsUtil.setIsUseUDPReq(false);
        CommonInsUtil.setIsUseHTTPSReq(true);
        return select(device);
    }

    /** A device of this model on the local network, in UDP mode. */
    static DeviceState udp(String model) throws IOException {
        // Stopping the previous device frees its ports before the next one starts.
        if (local != null) local.stop();
        DeviceState device = device(model);
        local = new DeviceStandIn(device).start();
        RuntimeEnvironment.getApplication().getSharedPreferences("HTTP", Context.MODE_PRIVATE).edit()
                .putString("APP_DEVICE_HOST", "127.0.0.1")
                .putInt("APP_UDP_PORT", local.udpPort())
                .putInt("APP_TCP_PORT", local.tcpPort()).commit();
        // No cloud session may remain in local mode.
        HttpRequestUtil.GetObj().resetHTTPSCookie();
        CommonInsUtil.setIsUseHTTPSReq(false);
        CommonInsUtil.setIsUseUDPReq(true);
        return select(device);
    }

    /** Runs the main looper until done holds (at most 10 s), while the app's requests are answered. */
    static void waitFor(BooleanSupplier done) {
        // The deadline is 10 s. waitFor never fails by itself, so callers assert afterwards.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early.
                return;
            }
        }
        // One last idle runs whatever the final round posted, also after a timeout.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger tap at (x, y) of view. */
    static void tap(View view, float x, float y) {
        // Down and up at the same point, so the view sees a tap and not a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
