/*
 * Tests the home screen's list and icons, both in LAN mode and when logged in to a CloudStandIn.
 * Logged-in tests first call logInOwning, which starts a cloud session, connects and adds each
 * serial, and puts the first one into a new "Cabin" group. open then builds the screen with no
 * extras. row binds a fresh view holder for each row, so the texts and clicks come from the
 * adapter's own binding. names waits until the adapter holds the expected number of rows before
 * reading them. choose drives the "+" menu, and scan hands a code back to the screen as the
 * scanner's result.
 */
package com.dortevia.application.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.application.Screens;
import com.dortevia.application.data.JsonDeviceItem;
import com.dortevia.application.db.HomeRootDeviceListDatabase;
import com.dortevia.application.firebase.MyFirebaseMessageService;
import com.dortevia.application.network.FunctionApi;
import com.dortevia.application.network.HttpControl;
import com.dortevia.application.network.HttpRequestUtil;
import com.dortevia.application.ui.authorization.LoginActivity;
import com.dortevia.application.ui.device.AddDeviceActivity;
import com.dortevia.application.ui.device.DeviceDetailActivity;
import com.dortevia.application.ui.device.DeviceDetailTypeNA0Activity;
import com.dortevia.application.ui.device.UpcsQRScanActivity;
import com.dortevia.application.ui.group.GroupNameSettingActivity;
import com.dortevia.application.ui.more.CloudSession;
import com.dortevia.application.ui.more.MoreMenuActivity;
import com.dortevia.application.ui.setting.MineWebViewActivity;
import com.dortevia.application.ui.user.UserInfoActivity;
import com.dortevia.application.utils.CommonInsUtil;
import com.dortevia.icannetzero.R;
import com.google.firebase.messaging.RemoteMessage;
import com.kongzue.dialogx.dialogs.WaitDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubs.cloud.CloudStandIn;
import stubs.device.DeviceState;

/** The home list: local devices in LAN mode, the cloud's devices and groups, search, opening, deleting, the icons. */
@RunWith(RobolectricTestRunner.class)
public class HomeRootViewActivityTest {
    private static final String EMAIL = "home@example.com";
    private CloudStandIn cloud;
    /** The device logInOwning connected last. */
    private DeviceState device;

    @Before
    public void setUp() {
        CommonInsUtil.setAppStatus(1);
        HttpRequestUtil.GetObj().resetHTTPSCookie();
    }

    @After
    public void tearDown() {
        // The cloud is started only by tests that log in, so it may be null here.
        if (cloud != null) cloud.stop();
    }

    /** Logged in to the cloud as the login screen leaves the app, owning these devices, one in group "Cabin". */
    private void logInOwning(String... sns) throws Exception {
        cloud = CloudSession.start();
        // Each serial gets its own device state. The field ends up holding the last one, which is
        // the device the battery check reads.
        for (String sn : sns) cloud.connect(device = new DeviceState(sn, "1001", "PNZ-UN0"));
        CloudSession.login(EMAIL);
        // The adds run one after another, each awaited by CloudSession.post before the next
        // starts.
        for (String sn : sns) CloudSession.post(cb -> HttpControl.Companion.get().addDevice(sn, cb));
        // The GroupId from the creation reply is the id the following update names.
        Object groupId = CloudSession.post(cb -> HttpControl.Companion.get().creatGroupPom(Map.of("GroupName", "Cabin"), cb)).get("GroupId");
        Map<String, Object> members = new HashMap<>();
        members.put("GroupID", groupId);
        members.put("Target", 7);
        // Only the first serial joins the group. With two serials, the second stays a row of its
        // own.
        members.put("DevList", List.of(sns[0]));
        CloudSession.post(cb -> HttpControl.Companion.get().updateGroupPom(members, cb));
    }

    /** The home screen as login and the splash open it (no extras). */
    private static HomeRootViewActivity open() {
        return Robolectric.buildActivity(HomeRootViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeRootViewActivity.class)).setup().get();
    }

    /** Row i of the list, drawn as the list draws it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View row(HomeRootViewActivity home, int i) {
        RecyclerView list = home.findViewById(R.id.mainView);
        RecyclerView.Adapter adapter = list.getAdapter();
        // A new holder is created and bound on every call, so two calls for the same index return
        // two separate views. A change made through one view shows in the next call only if it
        // changed the state the adapter binds from.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    /** The names the list shows once it holds count rows (a device's name or SN, a group's name). */
    private static List<String> names(HomeRootViewActivity home, int count) {
        RecyclerView list = home.findViewById(R.id.mainView);
        // Waiting for the count first means a list that is still loading is not read early.
        CloudSession.waitFor(() -> list.getAdapter().getItemCount() == count);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView device = row(home, i).findViewById(R.id.device_name);
            TextView group = row(home, i).findViewById(R.id.group_name);
            // A row shows either device_name or group_name, and the visible one gives the name.
            // For example, a device row shows "3A0000000011" and a group row shows "Cabin".
            names.add((device.getVisibility() == View.VISIBLE ? device : group).getText().toString());
        }
        return names;
    }

    private static List<String> search(HomeRootViewActivity home, String text, int count) {
        // Setting the search text filters the list. count is the number of matches expected, and
        // names waits until exactly that many rows remain.
        home.getBinding().etSearch.setText(text);
        return names(home, count);
    }

    private static int image(ImageView view) {
        // Compares the resource id the drawable was created from, so the result can be checked
        // against an R.mipmap constant.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static String nextScreen(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next start
        // made since the previous check.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /** Chooses an item of the "+" menu (a DialogX BottomMenu list). */
    private static void choose(HomeRootViewActivity home, String item) {
        home.getBinding().ivAdddevice.performClick();
        View text = CloudSession.await(home, item);
        View child = text;
        ViewParent parent = text.getParent();
        // Walks up from the matched text until the parent is the AdapterView. child is then the
        // list's direct row, which getPositionForView needs.
        while (!(parent instanceof AdapterView)) {
            child = (View) parent;
            parent = parent.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) parent;
        int position = list.getPositionForView(child);
        // the menu takes a tap only where the finger went down on it
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        list.performItemClick(child, position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scans a QR code through the "+" menu's scanner, which hands the text back as it does for a gallery image. */
    private static void scan(HomeRootViewActivity home, String text) {
        choose(home, "Add Device");
        // The scanner intent is taken off the started list. A result with request code 99 and the
        // text under "qrScanStr" is then delivered to the home screen as the scanner's reply.
        Intent scanner = shadowOf(home).getNextStartedActivity();
        shadowOf(home).receiveResult(scanner, 99, new Intent().putExtra("qrScanStr", text));
    }

    private static JsonDeviceItem device(String sn, String name, String model) {
        JsonDeviceItem item = new JsonDeviceItem();
        item.setDevSN(sn);
        item.setDevName(name);
        item.setModel(model);
        return item;
    }

    @Test
    public void lanModeListsLocalDevicesSearchesAndOpensEachByModel() {
        HomeRootDeviceListDatabase db = new HomeRootDeviceListDatabase();
        // Inserted in the order Shed, unnamed, Garage. The expected list below is in alphabetical
        // order of the shown text, with the unnamed device shown by its serial.
        db.insertDevice(RuntimeEnvironment.getApplication(), device("3A0000000002", "Shed", "PNZ-UN0"));
        db.insertDevice(RuntimeEnvironment.getApplication(), device("AB-12-3456-78-9012-345", "", "PBG-NA0"));
        db.insertDevice(RuntimeEnvironment.getApplication(), device("3A0000000003", "Garage", "PMN-ENS2-HF"));
        // what the login screen's local-mode link sets before it opens the home screen
        CommonInsUtil.setIsUseUDPReq(true);
        CommonInsUtil.setIsUseHTTPSReq(false);
        HomeRootViewActivity home = open();

        assertEquals(List.of("AB-12-3456-78-9012-345", "Garage", "Shed"), names(home, 3));
        assertEquals(R.mipmap.net_mode_lan, image(home.getBinding().netModeImgBtn));
        // "Sh" matches only Shed, and "9012" matches inside the serial shown for the unnamed
        // device. "shed" matches nothing, so the search is expected to be case-sensitive.
        assertEquals(List.of("Shed"), search(home, "Sh", 1));
        assertEquals(List.of("AB-12-3456-78-9012-345"), search(home, "9012", 1));
        assertEquals(List.of(), search(home, "shed", 0));
        // Clearing the search brings back all three rows, so the row indices below refer to the
        // full list.
        search(home, "", 3);

        // Row 0 is the PBG-NA0 device, which opens the NA0 detail screen. The current name becomes
        // "345", the part of its serial after the last dash.
        row(home, 0).performClick();
        assertEquals(DeviceDetailTypeNA0Activity.class.getName(), nextScreen(home));
        assertEquals("345", CommonInsUtil.getCurrentDevName());
        // Row 2 is Shed, model PNZ-UN0, which opens the general detail screen and selects its
        // serial.
        row(home, 2).performClick();
        assertEquals(DeviceDetailActivity.class.getName(), nextScreen(home));
        assertEquals("3A0000000002", CommonInsUtil.getCurrentDevSN());
        // Row 1 is Garage, whose model gets an "unsupported" tip, and no screen is started.
        row(home, 1).performClick();
        assertTrue(CloudSession.await(home, "Type PMN-ENS2-HF devices are not supported") != null);
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void loggedOutTheIconsOpenLoginAboutAndTheScanner() {
        CommonInsUtil.setIsLoginState(false);
        CommonInsUtil.setIsUseUDPReq(true);
        CommonInsUtil.setIsUseHTTPSReq(false);
        HomeRootViewActivity home = open();
        assertEquals(R.mipmap.user_no_sign, image(home.getBinding().userImgView));

        home.getBinding().userImgView.performClick();
        assertEquals(LoginActivity.class.getName(), nextScreen(home));
        home.getBinding().aboutImgView.performClick();
        assertEquals(AboutActivity.class.getName(), nextScreen(home));
        // Logged out, the "+" icon opens the scanner at once, where a logged-in user gets a menu
        // (see choose).
        home.getBinding().ivAdddevice.performClick();
        assertEquals(UpcsQRScanActivity.class.getName(), nextScreen(home));
    }

    @Test
    public void loggedInTheCloudListIconsMenuAndPushBadge() throws Exception {
        logInOwning("3A0000000011");
        HomeRootViewActivity home = open();
        // The device row comes first, then the "Cabin" group row.
        assertEquals(List.of("3A0000000011", "Cabin"), names(home, 2));
        // the row reads the battery's flow in the device's newest sample (above 0 from the battery)
        long battery = device.history.get(device.history.size() - 1)[2];
        // The expected word follows the sign of that sample: above 0 gives "Discharging", below 0
        // gives "Charging", and 0 gives "Standby".
        assertTrue(((TextView) row(home, 0).findViewById(R.id.device_info)).getText().toString()
                .endsWith(battery > 0 ? "Discharging" : battery < 0 ? "Charging" : "Standby"));
        assertEquals(R.mipmap.net_mode_cloud, image(home.getBinding().netModeImgBtn));
        assertEquals(R.mipmap.user_signed, image(home.getBinding().userImgView));

        View badge = home.getBinding().tvBadgeView;
        assertFalse(badge.isShown());
        // A push handled by the messaging service shows the badge on the open home screen. Opening
        // the more menu below hides it again.
        Robolectric.setupService(MyFirebaseMessageService.class)
                .onMessageReceived(new RemoteMessage("cloud", Map.of(), "E101", "Battery low"));
        CloudSession.waitFor(badge::isShown);
        assertTrue(badge.isShown());

        home.getBinding().userImgView.performClick();
        assertEquals(UserInfoActivity.class.getName(), nextScreen(home));
        home.getBinding().aboutImgView.performClick();
        assertEquals(MoreMenuActivity.class.getName(), nextScreen(home));
        assertFalse(badge.isShown());

        choose(home, "Add Device");
        assertEquals(UpcsQRScanActivity.class.getName(), nextScreen(home));
        choose(home, "Create Group");
        Intent create = shadowOf(home).getNextStartedActivity();
        assertEquals(GroupNameSettingActivity.class.getName(), create.getComponent().getClassName());
        // The default of 0 passed here means the assert fails if the extra is missing. The menu
        // sends 1.
        assertEquals(1, create.getIntExtra("isCreatGroup", 0));
    }

    @Test
    public void deletingADeviceAndAGroupRemovesThemFromTheCloud() throws Exception {
        logInOwning("3A0000000021", "3A0000000022");
        HomeRootViewActivity home = open();
        assertEquals(List.of("3A0000000021", "3A0000000022", "Cabin"), names(home, 3));

        // a long press shows the delete buttons
        row(home, 1).performLongClick();
        // Row 1 is the second device. After it is deleted, the list has two rows and row 1 is the
        // "Cabin" group, which is deleted the same way.
        row(home, 1).findViewById(R.id.delecte_btn).performClick();
        CloudSession.await(home, "Delete").performClick();
        CloudSession.await(home, "Success");
        WaitDialog.dismiss();
        assertEquals(List.of("3A0000000021", "Cabin"), names(home, 2));

        row(home, 1).performLongClick();
        row(home, 1).findViewById(R.id.delecte_btn).performClick();
        CloudSession.await(home, "Delete").performClick();
        CloudSession.await(home, "Success");
        WaitDialog.dismiss();
        assertEquals(List.of("3A0000000021"), names(home, 1));

        // The cloud's own lists are read back, showing that both deletions reached the cloud and
        // did not just leave the screen's list.
        Map<String, Object> held = CloudSession.post(FunctionApi.INSTANCE::deviceListAndGroupList);
        assertEquals(List.of("3A0000000021"), new ArrayList<>(((Map<?, ?>) held.get("list")).keySet()));
        assertTrue(((List<?>) held.get("groupList")).isEmpty());
    }

    @Test
    public void scannedCodesSignInToAWebPageOrAddADevice() throws Exception {
        logInOwning("3A0000000031");
        HomeRootViewActivity home = open();
        // Waits for the device and group rows so the screen has finished loading before scanning.
        names(home, 2);

        scan(home, "{\"webToken\":\"w1\"}");
        // Only this code's screen start is waited for. The other scans expect their outcome as
        // soon as scan returns.
        CloudSession.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(MineWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("Sign In", web.getStringExtra("title"));
        // The URL joins the bundled page, the account's access token from the cloud and the
        // scanned webToken.
        assertEquals("file:///android_asset/etc_sigin/index.html?AccessToken=" + cloud.accessToken(EMAIL) + "&webToken=w1",
                web.getStringExtra("url"));

        scan(home, "AB-12-3456-78-9012-345");
        Intent add = shadowOf(home).getNextStartedActivity();
        assertEquals(AddDeviceActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("AB-12-3456-78-9012-345", add.getStringExtra("snString"));

        scan(home, "hello");
        assertTrue(CloudSession.await(home, "Device does not exist. Please retry.") != null);

        // a code that names a webToken but is not the sign-in page's JSON is passed over
        scan(home, "webToken=w2");
        assertEquals(null, shadowOf(home).getNextStartedActivity());

        // the page is in the app and hands its tokens to app.signIn, which signs the web token in
        MineWebViewActivity page = Robolectric.buildActivity(MineWebViewActivity.class, web).setup().get();
        // The bundled page must contain the call to app.signIn, the method the test invokes below.
        assertTrue(new String(page.getAssets().open("etc_sigin/index.html").readAllBytes()).contains("app.signIn("));
        ShadowWebView view = shadowOf((WebView) page.findViewById(R.id.help_webview));
        Object app = view.getJavascriptInterface("app");
        Method signIn = app.getClass().getMethod("signIn", String.class, String.class);
        // Reached by reflection on the object registered as "app", and made accessible so the call
        // works whatever the class's visibility.
        signIn.setAccessible(true);
        signIn.invoke(app, cloud.accessToken(EMAIL), "w1");
        CloudSession.waitFor(() -> view.getLastEvaluatedJavascript() != null);
        // A sign-in that works replies with an empty string, and the cloud then records the web
        // token as signed in for this account.
        assertEquals("onReply(\"\")", view.getLastEvaluatedJavascript());
        assertEquals(EMAIL, cloud.webSignIn("w1"));
        signIn.invoke(app, "unknown", "w3");
        // Waits until the reply differs from the earlier one, because the last script would
        // otherwise still be the earlier empty reply.
        CloudSession.waitFor(() -> !view.getLastEvaluatedJavascript().equals("onReply(\"\")"));
        assertEquals("onReply(\"The sign-in code is not valid\")", view.getLastEvaluatedJavascript());
    }
}
