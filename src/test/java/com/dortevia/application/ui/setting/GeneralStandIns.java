package com.dortevia.application.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.dortevia.application.NZApplication;
import com.dortevia.application.data.JsonBase;
import com.dortevia.application.data.JsonDeviceItem;
import com.dortevia.application.network.DeviceManager;
import com.dortevia.application.network.FunctionApi;
import com.dortevia.application.network.HttpControl;
import com.dortevia.application.network.HttpRequestUtil;
import com.dortevia.application.network.PomURI;
import com.dortevia.application.network.RequestCallBack;
import com.dortevia.application.utils.CommonInsUtil;
import com.dortevia.application.utils.GsonUtils;
import com.dortevia.application.utils.SharedPreferencesUtil;

import java.io.IOException;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.Call;
import okhttp3.Response;
import stubs.cloud.CloudStandIn;
import stubs.device.DeviceStandIn;
import stubs.device.DeviceState;

/**
 * The stand-ins the settings screens talk to, and the app's state as the home screen leaves it
 * for the chosen device: local mode (UDP to the device stand-in) or logged in to the cloud
 * stand-in with the device added.
 */
final class GeneralStandIns {
    /**
     * Every DeviceState here gets this serial, and the cloud's copy starts with it as its name,
     * which the empty-name test relies on.
     */
    static final String SN = "3A0123456789";
    static DeviceStandIn device;
    static CloudStandIn cloud;

    private GeneralStandIns() {
    }

    /**
     * Runs last in both local and cloud, after the transport flags are set.
     */
    private static void chooseDevice(String model, int privilege) {
        CommonInsUtil.setAppStatus(1);
        CommonInsUtil.setCurrentDevSN(SN);
        CommonInsUtil.setCurrentDevId("1001");
        CommonInsUtil.setCurrentDevName("Home");
        CommonInsUtil.setCurrentDevModel(model);
        CommonInsUtil.setCurrDevTimezone(0);
        SharedPreferencesUtil.Companion.get().savePrivilege(privilege);
        JsonDeviceItem item = new JsonDeviceItem();
        item.setDevSN(SN);
        item.setModel(model);
        DeviceManager.Companion.get().setCurrentDevice(item);
    }

    /** Local mode: requests go over UDP to a device stand-in on 127.0.0.1. */
    static DeviceState local(String model, int privilege) throws IOException {
        device = new DeviceStandIn(new DeviceState(SN, "1001", model)).start();
        NZApplication.getGlobalContext().getSharedPreferences("HTTP", Context.MODE_PRIVATE).edit()
                .putString("APP_DEVICE_HOST", "127.0.0.1")
                .putInt("APP_UDP_PORT", device.udpPort())
                .putInt("APP_TCP_PORT", device.tcpPort()).commit();
        // Local mode is these three flags: UDP on, HTTPS off, not logged in.
        CommonInsUtil.setIsUseHTTPSReq(false);
        CommonInsUtil.setIsUseUDPReq(true);
        CommonInsUtil.setIsLoginState(false);
        CommonInsUtil.setDevIpStr("127.0.0.1");
        chooseDevice(model, privilege);
        return device.state;
    }

    /** Cloud mode: logged in to the cloud stand-in, which holds the device, as an account of that privilege. */
    static DeviceState cloud(String model, int privilege) throws Exception {
        DeviceState state = new DeviceState(SN, "1001", model);
        cloud = new CloudStandIn().start();
        cloud.connect(state);
        NZApplication.getGlobalContext().getSharedPreferences("HTTP", Context.MODE_PRIVATE).edit()
                .putString("APP_BASEURL", cloud.baseUrl()).commit();
        // Drops any cookie kept from an earlier test before this login.
        HttpRequestUtil.GetObj().resetHTTPSCookie();
        CommonInsUtil.setIsUseHTTPSReq(true);
        CommonInsUtil.setIsUseUDPReq(false);
        Reply registered = new Reply();
        // Registers the account with the requested privilege. Each step asserts error 0 in the
        // JSON reply, so a failed setup stops the test here.
        HttpControl.Companion.get().post(PomURI.URI_REGISTER, Map.of("UserEmail", "ann@home.example", "Password", "secret", "Privilege", privilege), registered, 1);
        assertEquals(0, registered.await().error());
        Reply login = new Reply();
        FunctionApi.INSTANCE.login("ann@home.example", "secret", login);
        assertEquals(0, login.await().error());
        // The login reply's session cookie is stored so that addDevice below is sent as this
        // account.
        HttpRequestUtil.GetObj().setCookie(login.response.headers().get("Set-Cookie"));
        Reply added = new Reply();
        HttpControl.Companion.get().addDevice(SN, added);
        assertEquals(0, added.await().error());
        CommonInsUtil.setIsLoginState(true);
        chooseDevice(model, privilege);
        return state;
    }

    static void stop() {
        if (device != null) device.stop();
        if (cloud != null) cloud.stop();
        device = null;
        cloud = null;
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Checks every 20 ms for up to 10 s, idling the main looper each time so the app's posted
        // callbacks run. The last idle and the assert fail the test if the condition still does
        // not hold once time is up.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Collects one request's outcome. The fields are volatile so values written from the
     * callback's thread are seen by the test thread polling them.
     */
    static final class Reply implements RequestCallBack {
        volatile String result;
        volatile Response response;
        volatile IOException failure;

        @Override
        public void onSuccess(Call call, Response response, String result) {
            this.response = response;
            this.result = result;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            failure = e;
        }

        Reply await() throws InterruptedException {
            // Returns once either callback has run, or fails through waitUntil after 10 s.
            waitUntil(() -> result != null || failure != null);
            return this;
        }

        int error() {
            // Reads the error field of the JSON body; the setup steps expect 0.
            return GsonUtils.toBean(JsonBase.class, result).error;
        }
    }
}
