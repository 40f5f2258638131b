package com.dortevia.application.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.dortevia.application.NZApplication;
import com.dortevia.application.Screens;
import com.dortevia.application.data.JsonBase;
import com.dortevia.application.data.JsonUserInfo;
import com.dortevia.application.network.FunctionApi;
import com.dortevia.application.network.HttpControl;
import com.dortevia.application.network.HttpRequestUtil;
import com.dortevia.application.network.PomURI;
import com.dortevia.application.ui.HomeRootViewActivity;
import com.dortevia.application.ui.authorization.LoginActivity;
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

import java.util.Map;

import stubs.cloud.CloudStandIn;

/** The account screen as the home screen's user icon opens it once logged in (and the profile refreshed). */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
    private static final String EMAIL = "ann@home.example";
    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        CommonInsUtil.setAppStatus(1);
        cloud = new CloudStandIn().start();
        Screens.pointAt(cloud.baseUrl(), 0, 0);
        HttpRequestUtil.GetObj().resetHTTPSCookie();
        Screens.Reply r = new Screens.Reply();
        HttpControl.Companion.get().post(PomURI.URI_REGISTER, Map.of("UserName", "Ann", "UserEmail", EMAIL, "Password", "secret1"), r, 1);
        r.await();
        FunctionApi.INSTANCE.login(EMAIL, "secret1", r = new Screens.Reply());
        // await hands back the finished Reply, so the cookie is read in one chain; the login's
        // error is not checked, so a failed login would surface later as a failed profile fetch or
        // wrong screen content.
        HttpRequestUtil.GetObj().setCookie(r.await().response.headers().get("Set-Cookie"));
        CommonInsUtil.setIsLoginState(true);
        // HTTPS on and UDP off is the state that localModeDropsTheSessionAndOpensHome expects the
        // link to reverse.
        CommonInsUtil.setIsUseHTTPSReq(true);
        CommonInsUtil.setIsUseUDPReq(false);
        FunctionApi.INSTANCE.userInfo(r = new Screens.Reply());
        // The profile is stored before any test opens the screen, so it is already in
        // SharedPreferences when UserInfoActivity is created.
        SharedPreferencesUtil.Companion.get().saveUserInfo(GsonUtils.toBean(JsonUserInfo.class, r.await().result));
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    private static UserInfoActivity open() {
        // setup() runs the screen through create, start and resume before it is returned.
        return Robolectric.buildActivity(UserInfoActivity.class, new Intent(NZApplication.getGlobalContext(), UserInfoActivity.class)).setup().get();
    }

    @Test
    public void showsTheAccountAndOpensChangePassword() {
        UserInfoActivity screen = open();
        assertEquals("Ann", ((TextView) screen.findViewById(R.id.user_info_nick_name)).getText().toString());
        assertEquals(EMAIL, ((TextView) screen.findViewById(R.id.user_info_email)).getText().toString());
        screen.findViewById(R.id.change_password_btn).performClick();
        // Screens.next is given ChangePasswordActivity as the screen the click should lead to.
        Screens.next(screen, ChangePasswordActivity.class);
    }

    @Test
    public void logOutEndsTheSessionAndGoesToLogin() throws Exception {
        // Read before logging out, so that the ended session can be replayed afterwards.
        String cookie = HttpRequestUtil.GetObj().getCookie();
        UserInfoActivity screen = open();
        screen.findViewById(R.id.logout_btn).performClick();
        assertTrue(Screens.closeTip(screen, screen.getString(R.string.login_success)));
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // A false getIsLogin shows log-out also cleared the stored login flag on the device.
        assertFalse(SharedPreferencesUtil.Companion.get().getIsLogin());
        // the cloud no longer knows the old session
        HttpRequestUtil.GetObj().setCookie(cookie);
        Screens.Reply r = new Screens.Reply();
        FunctionApi.INSTANCE.userInfo(r);
        assertEquals(CloudStandIn.NOT_LOGGED_IN, GsonUtils.toBean(JsonBase.class, r.await().result).error);
    }

    @Test
    public void localModeDropsTheSessionAndOpensHome() {
        UserInfoActivity screen = open();
        TextView tips = screen.findViewById(R.id.local_mode_tips);
        Spanned text = (Spanned) tips.getText();
        // Indexing [0] fails with an exception if the tip has no ClickableSpan; the text checked
        // is exactly the span's range, not the whole tip.
        ClickableSpan link = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        assertEquals("Enter local monitor mode", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
        // The span's onClick is called directly with the tip view, rather than by simulating a
        // touch on the text.
        link.onClick(tips);
        assertTrue(CommonInsUtil.isIsUseUDPReq());
        assertFalse(CommonInsUtil.isIsUseHTTPSReq());
        assertFalse(SharedPreferencesUtil.Companion.get().getIsLogin());
        // isFinishing shows the screen closes itself as well as starting HomeRootViewActivity.
        assertTrue(screen.isFinishing());
        assertEquals(HomeRootViewActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
