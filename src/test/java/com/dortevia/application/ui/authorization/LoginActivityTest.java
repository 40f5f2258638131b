/*
 * Tests the login screen against a CloudStandIn. setUp registers an account with "secret1" and
 * clears the HTTPS cookie and the saved cookie, so each test starts logged out. submit types both
 * fields, clicks submit and idles the main looper. tap sends a touch down and then up. The tests
 * cover field checks followed by a real login, the password show and hide toggle with the
 * notification permission, and the local-mode link that needs no account.
 */
package com.dortevia.application.ui.authorization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dortevia.application.NZApplication;
import com.dortevia.application.Screens;
import com.dortevia.application.network.HttpControl;
import com.dortevia.application.network.HttpRequestUtil;
import com.dortevia.application.network.PomURI;
import com.dortevia.application.ui.HomeRootViewActivity;
import com.dortevia.application.utils.CommonInsUtil;
import com.dortevia.application.utils.SharedPreferencesUtil;
import com.dortevia.icannetzero.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubs.cloud.CloudStandIn;

/** The login screen as WelcomeActivity opens it when nobody is logged in, against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private static final String EMAIL = "ann@home.example";
    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        CommonInsUtil.setAppStatus(1);
        cloud = new CloudStandIn().start();
        Screens.pointAt(cloud.baseUrl(), 0, 0);
        HttpRequestUtil.GetObj().resetHTTPSCookie();
        // An empty saved cookie, so the test does not start from a cookie that an earlier test
        // saved.
        SharedPreferencesUtil.Companion.get().saveCookieForOld("");
        Screens.Reply r = new Screens.Reply();
        HttpControl.Companion.get().post(PomURI.URI_REGISTER, Map.of("UserEmail", EMAIL, "Password", "secret1"), r, 1);
        r.await();
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    private static LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class, new Intent(NZApplication.getGlobalContext(), LoginActivity.class)).setup().get();
    }

    private static void submit(LoginActivity login, String account, String password) {
        ((TextView) login.findViewById(R.id.login_account_editText)).setText(account);
        ((TextView) login.findViewById(R.id.login_pwd_editText)).setText(password);
        login.findViewById(R.id.login_submit_textView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's tap: down, then up. */
    private static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        // Down and up share the down time t, are 50 ms apart and fall on the same point (1, 1), so
        // the view receives them as one tap.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void emptyFieldsAreRefusedThenTheUserLogsIn() throws Exception {
        LoginActivity login = open();
        TextView account = login.findViewById(R.id.login_account_editText), password = login.findViewById(R.id.login_pwd_editText);
        // An empty account puts the error on the account field, and the same text also appears on
        // screen.
        submit(login, "", "secret1");
        assertEquals(login.getString(R.string.login_pleaseEnterNameOrEmail), account.getError().toString());
        assertTrue(Screens.texts(login).contains(login.getString(R.string.login_pleaseEnterNameOrEmail)));
        submit(login, EMAIL, "");
        assertEquals(login.getString(R.string.login_pleaseEnterPwd), password.getError().toString());
        // "abc" has three characters, so the password field gets the length error.
        submit(login, EMAIL, "abc");
        assertEquals(login.getString(R.string.login_shouldEnter6To16Pwd), password.getError().toString());
        // None of the three refused attempts set the saved login flag.
        assertFalse(SharedPreferencesUtil.Companion.get().getIsLogin());

        // a wrong password is turned down by the cloud and cleared
        submit(login, EMAIL, "wrong12");
        // The refusal arrives asynchronously, so the test waits up to ten seconds for the password
        // field to empty.
        assertTrue(Screens.until(() -> password.getText().length() == 0, 10000));

        submit(login, EMAIL, "secret1");
        assertTrue(Screens.closeTip(login, login.getString(R.string.login_success)));
        assertTrue(SharedPreferencesUtil.Companion.get().getIsLogin());
        // A cloud login leaves the app in HTTPS mode, the opposite of the local-mode link tested
        // below.
        assertTrue(CommonInsUtil.isIsUseHTTPSReq());
        assertEquals(HomeRootViewActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void passwordShowsAndHidesAndNotificationsAreAllowed() {
        LoginActivity login = open();
        TextView password = login.findViewById(R.id.login_pwd_editText);
        // The password starts hidden, and each tap on the view swaps its transformation method.
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        tap(login.findViewById(R.id.login_add_ms_view));
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        tap(login.findViewById(R.id.login_add_ms_view));
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        NotificationManager notifications = login.getSystemService(NotificationManager.class);
        assertEquals("Savant Power Storage",
                notifications.getNotificationChannel(login.getString(R.string.default_notification_channel_id)).getName().toString());
        // The screen asks for POST_NOTIFICATIONS when it opens. The request's code and permission
        // are passed back below with a granted result.
        ShadowActivity.PermissionsRequest asked = shadowOf(login).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, asked.requestedPermissions[0]);
        // the user allows them
        shadowOf(login.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        login.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Notifications permission granted", ShadowToast.getTextOfLatestToast());
        // Once the permission is granted, a messaging token is saved and is no longer empty.
        assertFalse(SharedPreferencesUtil.Companion.get().getFCMToken().isEmpty());
    }

    @Test
    public void localMonitorModeNeedsNoAccount() {
        LoginActivity login = open();
        TextView tips = login.findViewById(R.id.login_notnet);
        Spanned text = (Spanned) tips.getText();
        // The first clickable span in the tip text is the local-mode link.
        ClickableSpan link = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        assertEquals("Enter local monitor mode", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
        // Clicking the link sets UDP mode with HTTPS off, finishes the login screen and starts the
        // home screen, all without any cloud request.
        link.onClick(tips);
        assertTrue(CommonInsUtil.isIsUseUDPReq());
        assertFalse(CommonInsUtil.isIsUseHTTPSReq());
        assertTrue(login.isFinishing());
        assertEquals(HomeRootViewActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
