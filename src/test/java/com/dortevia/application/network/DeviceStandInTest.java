package com.dortevia.application.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.dortevia.application.NZApplication;
import com.dortevia.application.data.JsonBase;
import com.dortevia.application.data.JsonDeviceItem;
import com.dortevia.application.data.JsonEmsConfigModel;
import com.dortevia.application.utils.CommonInsUtil;
import com.dortevia.application.utils.GsonUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stubs.device.DeviceStandIn;
import stubs.device.DeviceState;

/** The local path: DeviceManager in UDP mode -> UDPControl/UDPRequestUtil, and TCPRequest -> the device stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DeviceStandInTest {
    private static final String SN = "3A0123456789";
    private DeviceStandIn device;

    @Before
    public void setUp() throws Exception {
        // The device state is built with the same serial and id that CommonInsUtil is given below,
        // so requests for the current device reach this one.
        device = new DeviceStandIn(new DeviceState(SN, "1001", "PES-ABA3-S1")).start();
        NZApplication.getGlobalContext().getSharedPreferences("HTTP", Context.MODE_PRIVATE).edit()
                .putString("APP_DEVICE_HOST", "127.0.0.1")
                .putInt("APP_UDP_PORT", device.udpPort())
                .putInt("APP_TCP_PORT", device.tcpPort()).commit();
        // local mode, as LoginActivity's local link sets it
        HttpRequestUtil.GetObj().resetHTTPSCookie();
        // Both flags are set, HTTPS off and UDP on, matching the local mode the test says
        // LoginActivity's local link sets.
        CommonInsUtil.setIsUseHTTPSReq(false);
        CommonInsUtil.setIsUseUDPReq(true);
        CommonInsUtil.setCurrentDevSN(SN);
        CommonInsUtil.setCurrentDevId("1001");
        JsonDeviceItem item = new JsonDeviceItem();
        item.setDevSN(SN);
        DeviceManager.Companion.get().setCurrentDevice(item);
    }

    @After
    public void tearDown() {
        device.stop();
    }

    @Test
    public void configWrittenOverUdpIsReadBack() throws Exception {
        Replies set = new Replies();
        // The value 250 is written over UDP. Reading the same 250 back shows the device kept it.
        FunctionApi.INSTANCE.setDeviceConfig(Map.of("LowBatterySoc", 250), set);
        assertEquals(0, GsonUtils.toBean(JsonBase.class, set.await(10000).result).error);
        Replies read = new Replies();
        FunctionApi.INSTANCE.getDeviceConfig(read);
        assertEquals(250, GsonUtils.toBean(JsonEmsConfigModel.class, read.await(10000).result).getLowBatterySoc());
    }

    @Test
    public void silentDeviceTimesOut() throws Exception {
        // A silent device never answers, so the request can only end in failure. The wait here is
        // 20 seconds, twice the wait used for answered requests.
        device.setSilent(true);
        Replies r = new Replies();
        FunctionApi.INSTANCE.getDeviceStatus(r);
        assertNotNull(r.await(20000).failure);
        // The test expects the failure message to contain "Error=-1".
        assertTrue(r.failure.getMessage().contains("Error=-1"));
    }

    /** What the device sends back over TCP, as LoadingActivity receives it. */
    public static class Received {
        /**
         * Volatile because the subscriber may be called on a different thread from the test's
         * polling loop, and the loop reads this field.
         */
        volatile String message;

        @Subscribe
        public void on(MessageEvent event) {
            message = event.getMessageStr();
        }
    }

    @Test
    public void tcpProvisioningReachesTheDevice() throws Exception {
        Received received = new Received();
        EventBus.getDefault().register(received);
        TCPRequest tcp = TCPRequest.getInstance();
        // The interrupt flag is cleared before the receive loop starts, and the loop is running
        // before either message is sent, so it is listening when the device answers.
        tcp.setInterrupt(false);
        tcp.receivedData();
        tcp.setDevSn(SN);
        // The messages go out in order: the first names the device by serial, the second carries
        // the Wi-Fi name, password and time zone the device is to store.
        tcp.sendAesTCPMessage("{\"Cmd\":110,\"DevSN\":\"" + SN + "\",\"Time\":1700000000}");
        tcp.sendAesTCPMessage("{\"SSID\":\"HomeWifi\",\"PASSWD\":\"pass1234\",\"AM\":2,\"TimeZone\":-8,\"Time\":1700000000}");
        long end = System.currentTimeMillis() + 10000;
        // Polls until a reply has been posted and the device has stored an SSID, or until ten
        // seconds pass. The main looper is idled on each pass so that anything posted to it runs.
        while ((received.message == null || device.state.ssid.isEmpty()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The loop is stopped and the subscriber removed before the asserts, so a failed assert
        // still leaves nothing registered for later tests.
        tcp.setInterrupt(true);
        EventBus.getDefault().unregister(received);
        // The posted reply is JSON, and its DevCode must be the id "1001" the device state was
        // built with.
        assertEquals("1001", GsonUtils.jsonStrToHashMap(received.message).get("DevCode"));
        assertEquals("HomeWifi", device.state.ssid);
        assertEquals("pass1234", device.state.password);
    }
}
