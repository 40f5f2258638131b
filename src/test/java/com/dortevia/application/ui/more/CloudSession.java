package com.dortevia.application.ui.more;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortevia.application.NZApplication;
import com.dortevia.application.network.FunctionApi;
import com.dortevia.application.network.HttpControl;
import com.dortevia.application.network.HttpRequestUtil;
import com.dortevia.application.network.PomURI;
import com.dortevia.application.network.RequestCallBack;
import com.dortevia.application.utils.CommonInsUtil;
import com.dortevia.application.utils.GsonUtils;
import com.dortevia.application.utils.SharedPreferencesUtil;

import java.io.IOException;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.Call;
import okhttp3.Response;
import stubs.cloud.CloudStandIn;

/** Test help for the More screens: the cloud stand-in, logging in as the app does, the screen's views. */
public final class CloudSession {

    private CloudSession() {
    }

    /** Starts the cloud stand-in and points the app at it. */
    public static CloudStandIn start() throws IOException {
        CommonInsUtil.setAppStatus(1);
        CloudStandIn cloud = new CloudStandIn().start();
        // commit() writes before start returns, so the base URL is already stored when the first
        // request is built.
        NZApplication.getGlobalContext().getSharedPreferences("HTTP", Context.MODE_PRIVATE).edit()
                .putString("APP_BASEURL", cloud.baseUrl()).commit();
        HttpRequestUtil.GetObj().resetHTTPSCookie();
        return cloud;
    }

    /** The reply to one request, as a map (null on a network failure). */
    public static Map<String, Object> post(java.util.function.Consumer<RequestCallBack> request) {
        // Single-element arrays let the callback, which can only capture effectively final locals,
        // hand back the reply and the done flag.
        final Object[] reply = new Object[1];
        final boolean[] done = new boolean[1];
        request.accept(new RequestCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                done[0] = true;
            }

            @Override
            public void onSuccess(Call call, Response response, String result) {
                // Header and body travel as one string and are split again below. With no
                // Set-Cookie header, the first part is the text "null".
                reply[0] = response.headers().get("Set-Cookie") + "\n" + result;
                done[0] = true;
            }
        });
        // waitFor gives up after 10 s, so a reply that never came reads as null, the same as a
        // failure.
        waitFor(() -> done[0]);
        if (reply[0] == null) return null;
        // A limit of 2 splits at the first newline only, so newlines inside the JSON body stay in
        // the body.
        String[] parts = ((String) reply[0]).split("\n", 2);
        Map<String, Object> map = GsonUtils.jsonStringToHashMap(parts[1]);
        map.put("Set-Cookie", parts[0]);
        return map;
    }

    /**
     * Error may arrive as a floating number such as 0.0. Parsing its text gives 0 for both "0" and
     * "0.0", and a missing key ends in NumberFormatException.
     */
    public static int error(Map<String, Object> reply) {
        return (int) Double.parseDouble(String.valueOf(reply.get("Error")));
    }

    /** Registers (if new) and logs in as LoginActivity does: the cookie and the account are kept. */
    public static void login(String email) {
        // The register reply is ignored, so an account that already exists does not stop the
        // login.
        post(cb -> HttpControl.Companion.get().post(PomURI.URI_REGISTER, Map.of("UserEmail", email, "Password", "secret"), cb, 1));
        Map<String, Object> r = post(cb -> FunctionApi.INSTANCE.login(email, "secret", cb));
        assertEquals(0, error(r));
        // The login's cookie is kept for the requests that follow.
        HttpRequestUtil.GetObj().setCookie((String) r.get("Set-Cookie"));
        SharedPreferencesUtil.Companion.get().setUserEmail(email);
        CommonInsUtil.setIsLoginState(true);
        CommonInsUtil.setIsUseHTTPSReq(true);
        CommonInsUtil.setIsUseUDPReq(false);
    }

    /** Runs the main looper until done says so, for at most 10 s. */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // The clock moves on too, so timed dialogs (TipDialog) close as they would.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                // Replies arrive on other threads in real time, so the loop also sleeps rather
                // than only moving the looper's clock.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // Timing out is not a failure here. A last idle runs whatever was posted, and callers
        // assert afterwards.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown view whose text contains text (dialogs included), or null. */
    public static TextView find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    private static TextView find(View view, String text) {
        // A hidden view hides its whole subtree, so nothing under it is returned.
        if (view.getVisibility() != View.VISIBLE) return null;
        // Matching is by substring, and the first hit in depth-first order wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits until a view with text is shown, then returns it. */
    public static TextView await(Activity activity, String text) {
        waitFor(() -> find(activity, text) != null);
        // Searched again because waitFor returns nothing. This is null if the text never showed
        // within 10 s.
        return find(activity, text);
    }
}
