package com.dortevia.application.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dortevia.application.Screens;
import com.dortevia.application.data.JsonBase;
import com.dortevia.application.network.FunctionApi;
import com.dortevia.application.network.HttpControl;
import com.dortevia.application.network.HttpRequestUtil;
import com.dortevia.application.network.PomURI;
import com.dortevia.application.utils.GsonUtils;
import com.dortevia.icannetzero.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stubs.cloud.CloudStandIn;

/** Changing the password of the logged-in account, as UserInfoActivity opens the screen. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {
    private static final String EMAIL = "ann@home.example";
    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn().start();
        Screens.pointAt(cloud.baseUrl(), 0, 0);
        HttpRequestUtil.GetObj().resetHTTPSCookie();
        Screens.Reply r = new Screens.Reply();
        // The account is registered directly through HttpControl rather than through any screen;
        // its reply is not checked here, so a failed registration shows up as the failing login
        // below.
        HttpControl.Companion.get().post(PomURI.URI_REGISTER, Map.of("UserEmail", EMAIL, "Password", "secret1"), r, 1);
        r.await();
        // Stops the test early if the account could not be logged in, since every later step needs
        // that session.
        assertEquals(0, logIn("secret1"));
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    private static int logIn(String password) throws InterruptedException {
        Screens.Reply r = new Screens.Reply();
        FunctionApi.INSTANCE.login(EMAIL, password, r);
        r.await();
        // The cookie is replaced only when error is 0, so a failed login leaves the previous
        // session cookie in place; the reply is parsed twice, once for this check and once for the
        // return value.
        if (GsonUtils.toBean(JsonBase.class, r.result).error == 0)
            HttpRequestUtil.GetObj().setCookie(r.response.headers().get("Set-Cookie"));
        return GsonUtils.toBean(JsonBase.class, r.result).error;
    }

    @Test
    public void shortPasswordIsRefusedThenThePasswordChanges() throws Exception {
        // setup() takes the activity through create, start and resume, so its views and click
        // handlers are ready before the fields are filled.
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        ((TextView) change.findViewById(R.id.edit_old_password)).setText("secret1");
        ((TextView) change.findViewById(R.id.edit_new_password)).setText("abc");
        change.findViewById(R.id.change_password_btn).performClick();
        // too short: nothing is sent
        Screens.until(() -> false, 500);
        // Getting 0 with secret1 shows the short password was not applied; this login also
        // replaces the session cookie.
        assertEquals(0, logIn("secret1"));

        ((TextView) change.findViewById(R.id.edit_new_password)).setText("better1");
        change.findViewById(R.id.change_password_btn).performClick();
        // closeTip must find a tip showing the login_success string before better1 is tried.
        assertTrue(Screens.closeTip(change, change.getString(R.string.login_success)));
        assertEquals(0, logIn("better1"));
    }
}
