package com.dortevia.application;

import static com.dortevia.application.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.application.network.FunctionApi;
import com.dortevia.application.network.HttpControl;
import com.dortevia.application.network.HttpRequestUtil;
import com.dortevia.application.network.PomURI;
import com.dortevia.application.utils.SharedPreferencesUtil;
import com.dortevia.icannetzero.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import stubs.cloud.CloudStandIn;
import stubs.device.DeviceStandIn;
import stubs.device.DeviceState;

/**
 * Starts the app as a phone does: the stand-ins for the cloud and the device on 127.0.0.1, the
 * app pointed at them by its "HTTP" settings, then the application class and the launcher screen
 * the manifest declares; follows it to login and home and prints the texts of each screen.
 * Run alone: mvn -B -o test -Dtest=StartAppTest
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {
    private static final String SN = "3A0123456789";
    private static final String EMAIL = "demo@home.example";
    private CloudStandIn cloud;
    private DeviceStandIn device;

    @Before
    public void setUp() throws Exception {
        device = new DeviceStandIn(new DeviceState(SN, "1001", "PES-ABA3-S1")).start();
        cloud = new CloudStandIn().start();
        cloud.connect(device.state);
        Screens.pointAt(cloud.baseUrl(), device.udpPort(), device.tcpPort());
        // an account that owns the device, made before the app is used
        HttpControl.Companion.get().post(PomURI.URI_REGISTER, Map.of("UserEmail", EMAIL, "Password", "secret1"), new Screens.Reply().await(), 1);
        Screens.Reply login = new Screens.Reply();
        FunctionApi.INSTANCE.login(EMAIL, "secret1", login);
        HttpRequestUtil.GetObj().setCookie(login.await().response.headers().get("Set-Cookie"));
        Screens.Reply added = new Screens.Reply();
        HttpControl.Companion.get().addDevice(SN, added);
        added.await();
        HttpRequestUtil.GetObj().resetHTTPSCookie();
        SharedPreferencesUtil.Companion.get().saveCookieForOld("");
    }

    @After
    public void tearDown() {
        cloud.stop();
        device.stop();
    }

    private static void print(Activity screen) {
        System.out.println("=== " + screen.getClass().getSimpleName() + " === " + String.join(" | ", Screens.texts(screen)));
    }

    @Test
    public void startsFromTheLauncherToHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("=== application " + app.getClass().getName() + ", cloud " + cloud.baseUrl()
                + ", device 127.0.0.1 udp " + device.udpPort() + " tcp " + device.tcpPort());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity welcome = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        print(welcome);
        assertTrue(until(welcome::isFinishing, 5000));

        Activity login = Screens.next(welcome, com.dortevia.application.ui.authorization.LoginActivity.class);
        print(login);
        ((TextView) login.findViewById(R.id.login_account_editText)).setText(EMAIL);
        ((TextView) login.findViewById(R.id.login_pwd_editText)).setText("secret1");
        login.findViewById(R.id.login_submit_textView).performClick();
        assertTrue(Screens.closeTip(login, login.getString(R.string.login_success)));

        Activity home = Screens.next(login, com.dortevia.application.ui.HomeRootViewActivity.class);
        RecyclerView list = home.findViewById(R.id.mainView);
        assertTrue(until(() -> list.getAdapter().getItemCount() == 1, 10000));
        print(home);
        assertEquals(app.getClass(), NZApplication.class);
        assertTrue(Screens.texts(home).contains(SN));
    }
}
