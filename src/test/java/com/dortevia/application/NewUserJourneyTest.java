package com.dortevia.application;

import static com.dortevia.application.Screens.next;
import static com.dortevia.application.Screens.show;
import static com.dortevia.application.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.application.network.HttpControl;
import com.dortevia.application.network.HttpRequestUtil;
import com.dortevia.application.ui.HomeRootViewActivity;
import com.dortevia.application.ui.authorization.LoginActivity;
import com.dortevia.application.ui.authorization.RegisterActivity;
import com.dortevia.application.ui.device.DeviceDetailActivity;
import com.dortevia.application.utils.CommonInsUtil;
import com.dortevia.application.utils.GsonUtils;
import com.dortevia.application.utils.SharedPreferencesUtil;
import com.dortevia.icannetzero.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubs.cloud.CloudStandIn;
import stubs.device.DeviceState;

/** From the launcher as a new user: register, log in, the home list, a device's dashboard; an expired session. */
@RunWith(RobolectricTestRunner.class)
public class NewUserJourneyTest {
    /**
     * Used as the device serial, as the id added to the account and group, and as the text
     * expected in the device row.
     */
    private static final String SN = "3A0123456789";
    private static final String EMAIL = "ann@home.example";
    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn().start();
        cloud.connect(new DeviceState(SN, "1001", "PES-ABA3-S1"));
        Screens.pointAt(cloud.baseUrl(), 0, 0);
        // Both cookie stores are emptied because a stored cookie is what marks a user as logged
        // in. A leftover one would send WelcomeActivity to Home instead of Login.
        HttpRequestUtil.GetObj().resetHTTPSCookie();
        SharedPreferencesUtil.Companion.get().saveCookieForOld("");
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    private static void type(TextView field, String text) {
        // Sets the text directly with no key events, which is enough for screens that read the
        // field's text on submit.
        field.setText(text);
    }

    /** Welcome -> Login (not logged in) -> Register -> back to Login -> log in -> Home. */
    private ActivityController<HomeRootViewActivity> registerAndLogIn() throws Exception {
        WelcomeActivity welcome = show(Robolectric.buildActivity(WelcomeActivity.class).setup().get());
        // The welcome screen finishes on its own after a delay, so the test waits up to 5000 ms
        // before reading its next intent.
        until(welcome::isFinishing, 5000);
        LoginActivity login = show(next(welcome, LoginActivity.class));

        login.findViewById(R.id.login_register_tView).performClick();
        RegisterActivity register = show(next(login, RegisterActivity.class));
        type(register.findViewById(R.id.register_name_edit_text), "Ann");
        type(register.findViewById(R.id.register_email_edit_text), EMAIL);
        type(register.findViewById(R.id.register_passwor_edit_first), "secret1");
        type(register.findViewById(R.id.register_passwor_edit_second), "secret1");
        register.findViewById(R.id.register_submit_textView).performClick();
        // the terms are not agreed yet: nothing is sent
        assertTrue(until(() -> false, 300) || !register.isFinishing());
        register.findViewById(R.id.ck_agreed).performClick();
        register.findViewById(R.id.register_submit_textView).performClick();
        assertTrue("registered", Screens.closeTip(register, "Success"));

        // The login screen built earlier is still the one in use; the register screen finishing
        // does not replace it.
        type(login.findViewById(R.id.login_account_editText), EMAIL);
        type(login.findViewById(R.id.login_pwd_editText), "secret1");
        login.findViewById(R.id.login_submit_textView).performClick();
        assertTrue("logged in", Screens.closeTip(login, "Success"));
        assertTrue(SharedPreferencesUtil.Companion.get().getIsLogin());

        // what the account holds on the cloud: the device (added earlier) in a group
        Screens.Reply added = new Screens.Reply();
        // A JsonBase error of 0 is taken as the cloud accepting the device.
        HttpControl.Companion.get().addDevice(SN, added);
        assertEquals(0, GsonUtils.toBean(com.dortevia.application.data.JsonBase.class, added.await().result).error);
        Screens.Reply created = new Screens.Reply();
        HttpControl.Companion.get().creatGroupPom(Map.of("GroupName", "Cabin"), created);
        // The GroupId from the create reply is needed to add the device to that group.
        Object groupId = GsonUtils.jsonStrToHashMap(created.await().result).get("GroupId");
        Map<String, Object> members = new HashMap<>();
        members.put("GroupID", groupId);
        members.put("Target", 7);
        members.put("DevList", List.of(SN));
        Screens.Reply updated = new Screens.Reply();
        HttpControl.Companion.get().updateGroupPom(members, updated);
        // Waits for the reply but does not check it; the row assertions in the test cover whether
        // the group took the device.
        updated.await();

        android.content.Intent toHome = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeRootViewActivity.class.getName(), toHome.getComponent().getClassName());
        // Returns the controller rather than the activity so that expiredSessionGoesBackToLogin
        // can pause and resume it.
        return Robolectric.buildActivity(HomeRootViewActivity.class, toHome).setup();
    }

    private static RecyclerView list(HomeRootViewActivity home) throws InterruptedException {
        RecyclerView list = home.findViewById(R.id.mainView);
        // Two items are expected, the one device and the one group, so a count of 2 means the list
        // has loaded.
        until(() -> list.getAdapter().getItemCount() == 2, 10000);
        show(home);
        return list;
    }

    /** The row the list shows for position i. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View row(RecyclerView list, int i) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creates and binds a new holder instead of reading a laid-out child, so any position can
        // be read whether or not it is on screen.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    @Test
    public void newUserRegistersLogsInAndOpensADevice() throws Exception {
        HomeRootViewActivity home = registerAndLogIn().get();
        RecyclerView list = list(home);
        View device = row(list, 0);
        View group = row(list, 1);
        assertEquals(SN, ((TextView) device.findViewById(R.id.device_name)).getText().toString());
        assertEquals("Cabin", ((TextView) group.findViewById(R.id.group_name)).getText().toString());

        // Clicking the device row is expected to start DeviceDetailActivity and to record its
        // serial as the current device.
        device.performClick();
        android.content.Intent dashboard = shadowOf(home).getNextStartedActivity();
        assertEquals(DeviceDetailActivity.class.getName(), dashboard.getComponent().getClassName());
        assertEquals(SN, CommonInsUtil.getCurrentDevSN());
        show(Robolectric.buildActivity(DeviceDetailActivity.class, dashboard).setup().get());
    }

    @Test
    public void expiredSessionGoesBackToLogin() throws Exception {
        ActivityController<HomeRootViewActivity> screen = registerAndLogIn();
        HomeRootViewActivity home = screen.get();
        list(home);
        cloud.expireSessions();
        screen.pause().resume();
        assertTrue(until(home::isFinishing, 10000));
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!SharedPreferencesUtil.Companion.get().getIsLogin());
    }
}
