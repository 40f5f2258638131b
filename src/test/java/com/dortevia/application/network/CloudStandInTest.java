/*
 * Exercises the app's cloud requests end to end against a CloudStandIn that each test starts and
 * stops. setUp connects one device state, writes the cloud's base URL into the "HTTP" preferences
 * and clears the HTTPS cookie. It then registers an account, so every test begins with an account
 * that exists but is logged out. The login helper copies the Set-Cookie header into
 * HttpRequestUtil, and the later calls in a test rely on that cookie. Each request hands a Replies
 * to the API and waits up to ten seconds for it while the main looper runs.
 */
package com.dortevia.application.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dortevia.application.NZApplication;
import com.dortevia.application.data.JsonBase;
import com.dortevia.application.data.JsonDeviceAndGroup;
import com.dortevia.application.data.JsonDeviceItem;
import com.dortevia.application.data.JsonEmsConfigModel;
import com.dortevia.application.data.JsonUserInfo;
import com.dortevia.application.utils.CommonInsUtil;
import com.dortevia.application.utils.GsonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stubs.cloud.CloudStandIn;
import stubs.device.DeviceState;

/** The cloud path: FunctionApi/HttpControl -> HttpRequestUtil (AES-GCM) -> the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CloudStandInTest {
    /**
     * One serial is used for the connected device state and for every add, list and config call,
     * so these must all match.
     */
    private static final String SN = "3A0123456789";
    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn().start();
        cloud.connect(new DeviceState(SN, "1001", "PES-ABA3-S1"));
        // Requests read the cloud address from this preference, so it is written before any
        // request is made.
        NZApplication.getGlobalContext().getSharedPreferences("HTTP", Context.MODE_PRIVATE).edit()
                .putString("APP_BASEURL", cloud.baseUrl()).commit();
        HttpRequestUtil.GetObj().resetHTTPSCookie();
        Replies registered = new Replies();
        // Registration must succeed (error 0), or every test that logs in with "secret" would fail
        // for the wrong reason.
        HttpControl.Companion.get().post(PomURI.URI_REGISTER, Map.of("UserEmail", "ann@home.example", "Password", "secret"), registered, 1);
        assertEquals(0, base(registered).error);
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    /**
     * Waits for the reply and parses its body as a JsonBase, which is enough to read the error
     * code of any reply.
     */
    private static JsonBase base(Replies r) throws InterruptedException {
        return GsonUtils.toBean(JsonBase.class, r.await(10000).result);
    }

    /** Logs in as LoginActivity does: the Set-Cookie header becomes the cookie sent back. */
    private Replies login(String password) throws InterruptedException {
        Replies r = new Replies();
        FunctionApi.INSTANCE.login("ann@home.example", password, r);
        // Only an accepted login (error 0) stores the cookie. A refused one leaves
        // HttpRequestUtil's cookie as setUp cleared it.
        if (base(r).error == 0) HttpRequestUtil.GetObj().setCookie(r.response.headers().get("Set-Cookie"));
        return r;
    }

    @Test
    public void loggedInUserAddsListsAndConfiguresADevice() throws Exception {
        login("secret");
        Replies added = new Replies();
        HttpControl.Companion.get().addDevice(SN, added);
        assertEquals(0, base(added).error);

        Replies listed = new Replies();
        FunctionApi.INSTANCE.deviceListAndGroupList(listed);
        JsonDeviceAndGroup devices = GsonUtils.toBean(JsonDeviceAndGroup.class, listed.await(10000).result);
        assertTrue(devices.getList().containsKey(SN));

        // The config calls below are made after the serial and the DeviceManager's current item
        // are both set to the added device.
        CommonInsUtil.setCurrentDevSN(SN);
        JsonDeviceItem item = new JsonDeviceItem();
        item.setDevSN(SN);
        DeviceManager.Companion.get().setCurrentDevice(item);
        Replies set = new Replies();
        // The value 300 is written and then read back. The read matches only if the cloud kept the
        // value for this serial.
        FunctionApi.INSTANCE.setDeviceConfig(Map.of("LowBatterySoc", 300), set);
        assertEquals(0, base(set).error);
        Replies read = new Replies();
        FunctionApi.INSTANCE.getDeviceConfig(read);
        assertEquals(300, GsonUtils.toBean(JsonEmsConfigModel.class, read.await(10000).result).getLowBatterySoc());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        Replies r = login("guess");
        JsonBase refused = base(r);
        assertEquals(1007, refused.error);
        // The shown text must be exactly the entry stored under "1007" in FunctionApi's error map.
        assertEquals(FunctionApi.INSTANCE.getErrorMap().get("1007"), FunctionApi.INSTANCE.getErrorString(refused));
        // A refused login sends no Set-Cookie header, so there is nothing to store.
        assertNull(r.response.headers().get("Set-Cookie"));
    }

    @Test
    public void expiredSessionAsksToLogInAgain() throws Exception {
        login("secret");
        // Only the cloud forgets the sessions. The app still holds its cookie, so userInfo goes
        // out with a cookie the cloud no longer accepts, and the test expects error 1001.
        cloud.expireSessions();
        Replies r = new Replies();
        FunctionApi.INSTANCE.userInfo(r);
        assertEquals(1001, GsonUtils.toBean(JsonUserInfo.class, r.await(10000).result).error);
    }
}
