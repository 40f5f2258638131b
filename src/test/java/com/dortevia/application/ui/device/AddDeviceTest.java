/*
 * Drives the add-device flow under Robolectric: reading a serial from a QR image picked from the
 * gallery, checking a typed serial, adding the device through a CloudStandIn and moving on to
 * Wi-Fi set-up, and reporting an add answer that is not JSON. The base URL lives in the "HTTP"
 * shared preferences, and the transport mode and current device live in CommonInsUtil. Each test
 * therefore sets these before it builds an activity and turns the HTTPS flag off again in finally.
 * Cloud replies may come back on other threads, so the tests poll with a bounded wait and idle the
 * main looper so that posted callbacks run.
 */
package com.dortevia.application.ui.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import com.dortevia.application.NZApplication;
import com.dortevia.application.network.FunctionApi;
import com.dortevia.application.network.HttpControl;
import com.dortevia.application.network.HttpRequestUtil;
import com.dortevia.application.network.PomURI;
import com.dortevia.application.network.RequestCallBack;
import com.dortevia.application.ui.more.CloudSession;
import com.dortevia.application.ui.setting.LoadFailedActivity;
import com.dortevia.application.ui.setting.LoadingActivity;
import com.dortevia.application.ui.setting.WifiAddModeActivity;
import com.dortevia.application.utils.CommonInsUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;
import stubs.cloud.CloudStandIn;
import stubs.device.DeviceState;

@RunWith(RobolectricTestRunner.class)
public class AddDeviceTest {
    /**
     * The serial used throughout; the rejected serial below is its leading part in lower case, and
     * the padded one is this value with a space on each side.
     */
    private static final String SN = "AB-7C-1234-56-7890-123";

    @Before
    public void setUp() {
        // Sets the app status to 1 before every test, so each test starts from the same value of
        // this CommonInsUtil setting.
        CommonInsUtil.setAppStatus(1);
    }

    /** A photo of the device's QR code, drawn with zxing core, as the gallery hands it back. */
    private static Uri qrImage(String text) throws Exception {
        // Encodes the text as a 400 by 400 matrix, and the loop below turns each cell into one
        // pixel, black where set, so the bitmap must have the same size.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 400; x++)
            for (int y = 0; y < 400; y++)
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality argument, so the scan activity decodes exactly
        // the black and white pixels drawn above.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/1");
        // Registers the PNG bytes with the shadow content resolver, so opening this Uri from the
        // app returns the image; the Uri serves only as the key.
        shadowOf(NZApplication.getGlobalContext().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        return uri;
    }

    /**
     * NATIVE graphics mode gives real Bitmap pixel data and real PNG compression, which both the
     * encoding here and the decoding in the scan activity rely on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void galleryImageGivesTheSerialBack() throws Exception {
        // as HomeRootViewActivity.scanDev builds it
        IntentIntegrator integrator = new IntentIntegrator(Robolectric.buildActivity(Activity.class).get());
        integrator.setCaptureActivity(UpcsQRScanActivity.class);
        integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
        // setup() runs create, start and resume, so the binding and its top bar exist before the
        // right button is clicked.
        UpcsQRScanActivity scan = Robolectric.buildActivity(UpcsQRScanActivity.class, integrator.createScanIntent()).setup().get();
        scan.binding.scanTopNav.getRightBtn().performClick();
        // The right button must start a pick for a result; if it does not, there is no started
        // activity and the test fails here.
        Intent pick = shadowOf(scan).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // receiveResult finds the request code from pick, so the activity's own result handling
        // for the gallery pick runs with the image Uri as data.
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(qrImage(SN)));
        // Idles the main looper so that any work the result handler posted runs before the result
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The scan screen reports the decoded text with result code 99 in the extra qrScanStr,
        // then finishes itself.
        assertEquals(99, shadowOf(scan).getResultCode());
        assertEquals(SN, shadowOf(scan).getResultIntent().getStringExtra("qrScanStr"));
        assertTrue(scan.isFinishing());
    }

    @Test
    public void serialIsCheckedBeforeAdding() {
        UpcsEnterSnActivity enter = Robolectric.buildActivity(UpcsEnterSnActivity.class).setup().get();
        // A partial serial brings a toast and starts no next screen, so the check happens before
        // any add.
        enter.binding.enterDevSNEditText.setText("ab-7c-1234");
        enter.binding.enterDevSnSubmitBtn.performClick();
        assertEquals("Device does not exist. Please retry. ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(enter).getNextStartedActivity());

        // The spaces on both sides are dropped: the extra below carries SN without them.
        enter.binding.enterDevSNEditText.setText(" " + SN + " ");
        enter.binding.enterDevSnSubmitBtn.performClick();
        Intent next = shadowOf(enter).getNextStartedActivity();
        assertEquals(AddDeviceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(SN, next.getStringExtra("snString"));
        // The default here is false, so the assertion only passes if the typed path sets
        // isEnterSNManual to true.
        assertTrue(next.getBooleanExtra("isEnterSNManual", false));
    }

    /** Keeps the reply of one cloud request. */
    static class Reply implements RequestCallBack {
        /**
         * volatile because the HTTP callbacks may set it on another thread while await reads it on
         * the test thread.
         */
        volatile String result;

        @Override
        public void onSuccess(Call call, Response response, String result) {
            this.result = result;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // A failure also fills result, so await returns on failure too, holding the exception
            // text instead of a reply body.
            result = "failed: " + e;
        }

        /**
         * Polls up to 500 rounds with a 20 ms sleep each, about 10 s, and idles the main looper
         * every round so callbacks posted there can run; returns null if nothing arrived in time.
         */
        String await() throws InterruptedException {
            for (int i = 0; i < 500 && result == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            return result;
        }
    }

    @Test
    public void deviceJoinsTheAccountThenWifiSetup() throws Exception {
        CloudStandIn cloud = new CloudStandIn().start();
        try {
            cloud.connect(new DeviceState(SN, "1001", "PES-ABA3-S1"));
            // commit writes the base URL synchronously, so it is in the preferences before the
            // next request is built.
            NZApplication.getGlobalContext().getSharedPreferences("HTTP", Context.MODE_PRIVATE).edit()
                    .putString("APP_BASEURL", cloud.baseUrl()).commit();
            // Drops any cookie left from an earlier test, so register and login start a fresh
            // session.
            HttpRequestUtil.GetObj().resetHTTPSCookie();
            Reply registered = new Reply();
            // Its reply is waited for but not checked.
            HttpControl.Companion.get().post(PomURI.URI_REGISTER, Map.of("UserEmail", "ann@home.example", "Password", "secret"), registered, 1);
            registered.await();
            Reply login = new Reply();
            // A failed login sets the result of this anonymous Reply, not of login, so
            // login.await() then runs its full wait and returns null.
            FunctionApi.INSTANCE.login("ann@home.example", "secret", new Reply() {
                @Override
                public void onSuccess(Call call, Response response, String result) {
                    // Keeps the cookie from the login reply in HttpRequestUtil before the add
                    // request is made.
                    HttpRequestUtil.GetObj().setCookie(response.headers().get("Set-Cookie"));
                    login.result = result;
                }
            });
            login.await();
            // Turns HTTPS mode on for the add; finally turns it off again, because the flag stays
            // in CommonInsUtil after this test.
            CommonInsUtil.setIsUseHTTPSReq(true);
            // another device was opened before
            CommonInsUtil.setCurrentDevSN("3A0123456789");

            AddDeviceActivity add = Robolectric.buildActivity(AddDeviceActivity.class,
                    new Intent(NZApplication.getGlobalContext(), AddDeviceActivity.class).putExtra("snString", SN)).setup().get();
            // Starts the add; the next screen only appears once the cloud has answered, so the
            // loop below polls up to 500 rounds of 20 ms.
            add.binding.comModel.getLeftTView().performClick();
            Intent next = null;
            for (int i = 0; i < 500 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(add).getNextStartedActivity();
                Thread.sleep(20);
            }
            // next is still null if no screen started in time, and this line then throws.
            assertEquals(WifiAddModeActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(SN, next.getStringExtra("snString"));
            // the device being added is the one the search after the Wi-Fi set-up looks for
            assertEquals(SN, CommonInsUtil.getCurrentDevSN());

            Reply list = new Reply();
            FunctionApi.INSTANCE.deviceListAndGroupList(list);
            // The account's device list, fetched again, now contains the added serial.
            assertTrue(list.await().contains(SN));
        } finally {
            CommonInsUtil.setIsUseHTTPSReq(false);
            cloud.stop();
        }
    }

    @Test
    public void anAddAnswerThatIsNoJsonShowsInvalidData() throws Exception {
        // a Wi-Fi sign-in page answers in the cloud's place
        HttpServer portal = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        portal.createContext("/", exchange -> {
            byte[] page = "<html>Sign in to use this Wi-Fi</html>".getBytes(StandardCharsets.UTF_8);
            // Status 200 with an HTML body: the request succeeds at the HTTP level, and only the
            // body fails to parse as JSON.
            exchange.sendResponseHeaders(200, page.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(page);
            }
        });
        portal.start();
        ActivityController<LoadingActivity> loading = null;
        try {
            NZApplication.getGlobalContext().getSharedPreferences("HTTP", Context.MODE_PRIVATE).edit()
                    .putString("APP_BASEURL", "http://127.0.0.1:" + portal.getAddress().getPort()).commit();
            CommonInsUtil.setIsUseHTTPSReq(true);
            AddDeviceActivity add = Robolectric.buildActivity(AddDeviceActivity.class,
                    new Intent(NZApplication.getGlobalContext(), AddDeviceActivity.class).putExtra("snString", SN)).setup().get();
            add.binding.comModel.getLeftTView().performClick();
            // CloudSession.await must return a non-null value for the invalid-data message, and no
            // next screen may have started.
            assertTrue(CloudSession.await(add, "Invalid data from the server") != null);
            assertNull(shadowOf(add).getNextStartedActivity());

            // the add the loading screen sends itself ends on the failed page
            loading = Robolectric.buildActivity(LoadingActivity.class, new Intent(NZApplication.getGlobalContext(), LoadingActivity.class)
                    .putExtra("snString", SN).putExtra("addReqType", 2)).setup();
            LoadingActivity screen = loading.get();
            // A one-element array, because the lambda below cannot assign a local variable; it
            // holds the Intent that ended the wait.
            Intent[] failed = new Intent[1];
            CloudSession.waitFor(() -> (failed[0] = shadowOf(screen).getNextStartedActivity()) != null);
            assertEquals(LoadFailedActivity.class.getName(), failed[0].getComponent().getClassName());
            assertEquals("Invalid data from the server", failed[0].getStringExtra("failTipStr"));
        } finally {
            // This is null when the loading screen was never built, for example when an earlier
            // assertion failed.
            if (loading != null) loading.pause().stop().destroy();
            CommonInsUtil.setIsUseHTTPSReq(false);
            // Stops the server at once, without waiting for open exchanges.
            portal.stop(0);
        }
    }
}
