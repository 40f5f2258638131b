package com.dortevia.application.ui.setting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dortevia.application.Screens;
import com.dortevia.application.data.JsonDeviceItem;
import com.dortevia.application.network.DeviceManager;
import com.dortevia.application.network.HttpRequestUtil;
import com.dortevia.application.utils.CommonInsUtil;
import com.dortevia.application.utils.SharedPreferencesUtil;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.cloud.CloudStandIn;
import stubs.device.DeviceState;

/**
 * The cloud stand-in for the power screens' tests: one installer account (privilege 100) that owns
 * one device, logged in over HTTPS the way the login screen leaves the app.
 */
final class PowerStandIns {
    static final String EMAIL = "power@example.com";
    static final String PASSWORD = "power1234";

    /**
     * Created by the first start() and reused by the later ones.
     */
    private static CloudStandIn cloud;
    static DeviceState device;

    private PowerStandIns() {
    }

    /** A fresh device with the default firmware (ARM 3.0420, PCS 35314, EMS 7819). */
    static DeviceState start() throws IOException {
        return start("3.0420", "PNZ-UN0");
    }

    /** A fresh device with this ARM firmware and model. */
    static DeviceState start(String arm, String model) throws IOException {
        if (cloud == null) cloud = new CloudStandIn().start();
        // A new SN per start keeps each test's device apart from earlier ones in the shared cloud.
        // nanoTime 123456789012345 gives "3A6789012345". A remainder with leading zeros gives a
        // shorter SN.
        device = new DeviceState("3A" + System.nanoTime() % 10000000000L, "1001", model);
        // PCS and EMS are fixed; only ARM and the model vary.
        device.versions.put("ARM", arm);
        device.versions.put("PCS", "35314");
        device.versions.put("EMS", "7819");
        cloud.connect(device);
        // Register is sent on every start. An account from an earlier start stays in the shared
        // cloud.
        Screens.post(cloud.baseUrl() + "/app/user/register", "{\"UserEmail\":\"" + EMAIL + "\",\"Password\":\"" + PASSWORD + "\"}", null);
        String cookie = Screens.post(cloud.baseUrl() + "/app/user/login", "{\"UserEmail\":\"" + EMAIL + "\",\"Password\":\"" + PASSWORD + "\"}", null);
        // The login's cookie makes the device join this account.
        Screens.post(cloud.baseUrl() + "/app/device/add", "{\"DevSn\":\"" + device.sn + "\"}", cookie);

        launched();
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("HTTP", Context.MODE_PRIVATE).edit()
                .putString("APP_BASEURL", cloud.baseUrl()).commit();
        SharedPreferencesUtil.Companion.get().setUserEmail(EMAIL);
        // Privilege 100 matches the installer account.
        SharedPreferencesUtil.Companion.get().savePrivilege(100);
        HttpRequestUtil.GetObj().setCookie(cookie);
        CommonInsUtil.setCurrentDevSN(device.sn);
        CommonInsUtil.setCurrentDevModel(model);
        CommonInsUtil.setUserAccountStr(EMAIL);
        CommonInsUtil.setIsLoginState(true);
        CommonInsUtil.setIsUseUDPReq(false);
        CommonInsUtil.setIsUseHTTPSReq(true);
        // The device is chosen the way the home screen chooses it, which also picks the transport.
        JsonDeviceItem item = new JsonDeviceItem();
        item.setDevSN(device.sn);
        item.setModel(model);
        // Last, so the transport follows the flags set above.
        DeviceManager.Companion.get().setCurrentDevice(item);
        return device;
    }

    /** The state WelcomeActivity leaves: screens opened later stay up instead of going back to the splash. */
    static void launched() {
        CommonInsUtil.setAppStatus(1);
    }

    /**
     * Logs the app out again. The stored cookie outlives the test (SharedPreferencesUtil keeps the
     * first test's preferences), and CommonInsUtil would read it as still logged in over HTTPS.
     */
    static void logOut() {
        HttpRequestUtil.GetObj().resetHTTPSCookie();
    }

    /** Runs the main looper until done holds (at most 5 s), while the app's requests are answered. */
    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Idling runs the callbacks of answered requests on the main thread.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait at once, without the last idle.
                return;
            }
        }
        // Runs work posted during the last sleep. There is no failure on a timeout, so callers
        // check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the button labelled text of the DialogX dialog shown over activity. */
    static void clickDialogButton(Activity activity, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        TextView button = null;
        for (View v : views(activity.getWindow().getDecorView()))
            if (v instanceof TextView && !(v instanceof EditText) && text.contentEquals(((TextView) v).getText())) button = (TextView) v;
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the item labelled text of the DialogX menu shown over activity, once the menu has slid in
     * (the menu takes only taps whose finger went down where the menu now stands).
     */
    static void chooseMenuItem(Activity activity, String text) {
        // One second of looper time lets the menu finish sliding in before the touch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (View v : views(activity.getWindow().getDecorView()))
            if (v instanceof ListView) {
                ListView list = (ListView) v;
                // A down event first, so the menu sees a finger that went down on it before the
                // click.
                list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
                for (int i = 0; i < list.getAdapter().getCount(); i++)
                    if (text.contentEquals(String.valueOf(list.getAdapter().getItem(i))))
                        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                // Cancel ends the gesture, so no pending down is left for the next tap.
                list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));
            }
        // One more second lets the menu close and its choice take effect.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Whether a text view over activity (its content, a DialogX dialog or a tip) shows text. */
    static boolean shows(Activity activity, String text) {
        // An array so the lambda can set it. Once true, it stays true.
        boolean[] shown = {false};
        // Polls for up to 5 s and returns false instead of failing, so callers assert.
        waitFor(() -> {
            for (View v : views(activity.getWindow().getDecorView()))
                if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) shown[0] = true;
            return shown[0];
        });
        return shown[0];
    }

    /** The text shown by the value of a TitleView row. */
    static String titleValue(Activity activity, int id) {
        return ((TextView) activity.findViewById(id).findViewById(com.dortevia.icannetzero.R.id.tv_info)).getText().toString();
    }

    /** Flips the switch of a TitleView row the way a finger does. */
    static void tapSwitch(Activity activity, int id) {
        View sw = activity.findViewById(id).findViewById(com.dortevia.icannetzero.R.id.ll_sw);
        // Pressed is set first, as it is during a real touch.
        sw.setPressed(true);
        sw.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<View> views(View view) {
        List<View> all = new ArrayList<>();
        all.add(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.addAll(views(((ViewGroup) view).getChildAt(i)));
        return all;
    }
}
