/*
 * Tests the register and forgotten-password screens against a CloudStandIn started for each test,
 * with Screens.pointAt sending the app's requests to it. Results are checked through the cloud and
 * not only on screen. logIn sends a login straight through FunctionApi and returns the error code,
 * which is 0 when the password is accepted and 1007 when the test expects a refusal. The reset
 * test reads the mailed code from cloud.resetCode, which is null before a code is issued and again
 * after it is used.
 */
package com.dortevia.application.ui.authorization;

import static com.dortevia.application.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import com.kongzue.dialogx.dialogs.WaitDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stubs.cloud.CloudStandIn;

/** Register and forgotten password against the cloud stand-in, started as LoginActivity starts them. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    private static final String EMAIL = "ann@home.example";
    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = new CloudStandIn().start();
        Screens.pointAt(cloud.baseUrl(), 0, 0);
        HttpRequestUtil.GetObj().resetHTTPSCookie();
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    private static int logIn(String password) throws InterruptedException {
        Screens.Reply r = new Screens.Reply();
        FunctionApi.INSTANCE.login(EMAIL, password, r);
        return GsonUtils.toBean(JsonBase.class, r.await().result).error;
    }

    private static void type(android.app.Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    @Test
    public void registerChecksThePasswordsThenCreatesTheAccount() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.register_name_edit_text, "Ann");
        type(register, R.id.register_email_edit_text, EMAIL);
        type(register, R.id.register_passwor_edit_first, "secret1");
        type(register, R.id.register_passwor_edit_second, "secret2");
        register.findViewById(R.id.ck_agreed).performClick();
        register.findViewById(R.id.register_submit_textView).performClick();
        // two different passwords: nothing is sent
        until(() -> false, 500);
        // A refusal for "secret1" shows that no account was created while the passwords differed.
        assertEquals(1007, logIn("secret1"));

        type(register, R.id.register_passwor_edit_second, "secret1");
        register.findViewById(R.id.register_submit_textView).performClick();
        assertTrue(Screens.closeTip(register, register.getString(R.string.login_success)));
        assertEquals(0, logIn("secret1"));
    }

    @Test
    public void forgottenPasswordIsResetWithTheMailedCode() throws Exception {
        Screens.Reply r = new Screens.Reply();
        // The account is registered directly, so this test starts from an account that already
        // exists.
        HttpControl.Companion.get().post(PomURI.URI_REGISTER, Map.of("UserEmail", EMAIL, "Password", "secret1"), r, 1);
        r.await();
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(forget, R.id.forget_password_email_edit_text, EMAIL);
        forget.findViewById(R.id.forget_password_code_send_btn).performClick();
        assertTrue(until(() -> cloud.resetCode(EMAIL) != null, 10000));
        Screens.closeTip(forget, forget.getString(R.string.login_success));
        // Waits for the success tip to close before typing into the fields.
        assertTrue(until(() -> !Screens.texts(forget).contains(forget.getString(R.string.login_success)), 5000));

        type(forget, R.id.forget_password_newpassword_edit_text, "better1");
        // a wrong code is refused with its reason
        type(forget, R.id.forget_password_code_edit_text, "x" + cloud.resetCode(EMAIL));
        forget.findViewById(R.id.forget_password_save_btn).performClick();
        assertTrue(until(() -> Screens.texts(forget).contains("Incorrect verification code."), 10000));
        WaitDialog.dismiss();
        type(forget, R.id.forget_password_code_edit_text, cloud.resetCode(EMAIL));
        forget.findViewById(R.id.forget_password_save_btn).performClick();
        // The code going back to null shows the cloud accepted it and reset the password.
        assertTrue(until(() -> cloud.resetCode(EMAIL) == null, 10000));
        assertTrue(Screens.closeTip(forget, forget.getString(R.string.login_success)));
        assertEquals(0, logIn("better1"));
    }
}
