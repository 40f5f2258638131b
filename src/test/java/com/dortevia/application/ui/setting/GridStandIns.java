package com.dortevia.application.ui.setting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dortevia.application.data.JsonDeviceItem;
import com.dortevia.application.network.DeviceManager;
import com.dortevia.application.network.HttpRequestUtil;
import com.dortevia.application.utils.CommonInsUtil;
import com.dortevia.application.utils.SharedPreferencesUtil;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubs.cloud.CloudStandIn;
import stubs.device.DeviceState;

/**
 * The cloud stand-in for the grid screens' tests, with one account that owns one device. The app
 * is left logged in over HTTPS, the way the login screen leaves it.
 */
final class GridStandIns {
    static final String EMAIL = "grid@example.com";
    static final String PASSWORD = "grid1234";

    static CloudStandIn cloud;
    static DeviceState device;

    // One cloud for the whole run; each test gets a fresh device.
    static synchronized CloudStandIn cloud() throws IOException {
        if (cloud == null) cloud = new CloudStandIn().start();
        return cloud;
    }

    /** The state WelcomeActivity leaves: the screens finish at once without it. */
    static void appStarted() {
        CommonInsUtil.setAppStatus(1);
    }

    /** A device whose ARM firmware is armSoftWare ("3.0410" is UL1741-SB, "1.0.0" SA). */
    static DeviceState start(String armSoftWare) throws IOException {
        device = new DeviceState("3A0123456789", "1001", "PNZ-UN0") {
            // The app reads the cell temperatures as whole 0.1 C steps (JsonDeviceDetailModel.BmsModel).
            @Override
            @SuppressWarnings("unchecked")
            public synchronized Map<String, Object> info() {
                Map<String, Object> info = super.info();
                ((Map<String, Object>) info.get("Bms")).put("MinCellTemp", 215L);
                ((Map<String, Object>) info.get("Bms")).put("MaxCellTemp", 240L);
                return info;
            }
        };
        device.versions.put("ARM", armSoftWare);
        cloud().connect(device);
        // Registers on every start. Only the login's cookie is kept, and add sends it so the
        // device joins this account.
        post("/app/user/register", "{\"UserEmail\":\"" + EMAIL + "\",\"Password\":\"" + PASSWORD + "\"}", null);
        String cookie = post("/app/user/login", "{\"UserEmail\":\"" + EMAIL + "\",\"Password\":\"" + PASSWORD + "\"}", null);
        post("/app/device/add", "{\"DevSn\":\"" + device.sn + "\"}", cookie);

        // The app-side state is set only after the cloud holds the account and the device.
        appStarted();
        // commit writes at once, so a screen built after start() uses this base URL.
        RuntimeEnvironment.getApplication().getSharedPreferences("HTTP", Context.MODE_PRIVATE).edit()
                .putString("APP_BASEURL", cloud().baseUrl()).commit();
        SharedPreferencesUtil.Companion.get().setUserEmail(EMAIL);
        HttpRequestUtil.GetObj().setCookie(cookie);
        CommonInsUtil.setCurrentDevSN(device.sn);
        CommonInsUtil.setUserAccountStr(EMAIL);
        CommonInsUtil.setIsLoginState(true);
        CommonInsUtil.setIsUseUDPReq(false);
        CommonInsUtil.setIsUseHTTPSReq(true);
        // Choosing the device picks the transport, as the device list does.
        JsonDeviceItem item = new JsonDeviceItem();
        item.setDevSN(device.sn);
        item.setModel(device.model);
        // Last, since choosing the device picks the transport from the flags set just above.
        DeviceManager.Companion.get().setCurrentDevice(item);
        return device;
    }

    /** Leaves the app as it was before start(): logged out, no transport chosen. */
    static void stop() {
        // The stored cookie outlives the test, so it is dropped here.
        HttpRequestUtil.GetObj().resetHTTPSCookie();
        CommonInsUtil.setIsLoginState(false);
        CommonInsUtil.setIsUseHTTPSReq(false);
        CommonInsUtil.setIsUseUDPReq(false);
        CommonInsUtil.setUserAccountStr("");
        CommonInsUtil.setCurrentDevSN(null);
    }

    /** Posts plain JSON (no Agent header, so no AES-GCM) and returns the session cookie it sets. */
    private static String post(String path, String json, String cookie) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(cloud().baseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        // Only the add step sends a cookie. Register and login go without one.
        if (cookie != null) connection.setRequestProperty("Cookie", cookie);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // Reading the body completes the exchange. HttpURLConnection throws IOException here for a
        // status of 400 or more, which ends the setup.
        connection.getInputStream().readAllBytes();
        // Null when the reply sets no cookie.
        return connection.getHeaderField("Set-Cookie");
    }

    /** Runs the main looper until done holds, while the app's requests are answered. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 5 s. Unlike GeneralStandIns.waitUntil, this does not fail on a timeout, so
        // callers check done themselves.
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // The paused main looper runs the app's callbacks only when idled.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the button labelled text of the DialogX dialog shown over activity. */
    static void clickDialogButton(Activity activity, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        TextView button = null;
        // The last match in tree order wins. Inputs are skipped so that typed text equal to the
        // label is not clicked.
        for (View v : views(activity.getWindow().getDecorView()))
            if (v instanceof TextView && !(v instanceof EditText) && text.equals(((TextView) v).getText().toString()))
                button = (TextView) v;
        // With no match, button stays null and the click throws, which fails the test.
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean hasDialogButton(Activity activity, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        // Any text view counts here, inputs included.
        for (View v : views(activity.getWindow().getDecorView()))
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        return false;
    }

    /** Types text into the input of the DialogX dialog shown over activity. */
    static void typeInDialog(Activity activity, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        EditText input = null;
        for (View v : views(activity.getWindow().getDecorView()))
            if (v instanceof EditText) input = (EditText) v;
        input.setText(text);
    }

    /**
     * Depth first, each parent before its children, root included.
     */
    private static List<View> views(View view) {
        List<View> all = new ArrayList<>();
        all.add(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.addAll(views(((ViewGroup) view).getChildAt(i)));
        return all;
    }
}
