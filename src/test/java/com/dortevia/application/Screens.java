package com.dortevia.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortevia.application.network.RequestCallBack;
import com.kongzue.dialogx.dialogs.WaitDialog;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Call;
import okhttp3.Response;

/** Drives the app under Robolectric the way a user moves through it: waits, screen changes, texts. */
public final class Screens {
    private Screens() {
    }

    /** Points the app at the stand-ins, as the settings file "HTTP" does. */
    public static void pointAt(String baseUrl, int udpPort, int tcpPort) {
        // commit writes synchronously, so the values are in place before the app reads them.
        NZApplication.getGlobalContext().getSharedPreferences("HTTP", Context.MODE_PRIVATE).edit()
                .putString("APP_BASEURL", baseUrl)
                .putString("APP_DEVICE_HOST", "127.0.0.1")
                .putInt("APP_UDP_PORT", udpPort)
                .putInt("APP_TCP_PORT", tcpPort).commit();
    }

    /** Runs the main looper (its clock too, for delayed posts and dialogs) until done, at most ms. */
    public static boolean until(BooleanSupplier done, long ms) throws InterruptedException {
        // The deadline is wall-clock time, while each pass advances the looper clock by 100 ms.
        // With ms = 300, about 30 passes of at least 10 ms can move the looper clock up to about 3
        // s.
        long end = System.currentTimeMillis() + ms;
        while (!done.getAsBoolean()) {
            // A timeout returns false instead of throwing, so callers decide whether it is a
            // failure.
            if (System.currentTimeMillis() > end) return false;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The real sleep gives background threads, such as network calls, time to post their
            // results.
            Thread.sleep(10);
        }
        return true;
    }

    /**
     * Waits for the tip (TipDialog) a request ends with and closes it as its timer does (DialogX
     * starts that timer when its tick animation has been drawn, which Robolectric does not do);
     * true once the screen finishes because of it.
     */
    public static boolean closeTip(Activity screen, String tip) throws InterruptedException {
        until(() -> texts(screen).contains(tip), 10000);
        // The tip is closed here because its own timer does not start under Robolectric.
        WaitDialog.dismiss();
        return until(screen::isFinishing, 3000);
    }

    /** The screen that from started next, itself started with the intent the program sent. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The texts a user sees on the screen, in layout order. */
    public static List<String> texts(Activity screen) {
        List<String> out = new ArrayList<>();
        // laid out as on a 1080x1920 phone, so lists show their rows
        View decor = screen.getWindow().getDecorView();
        // The view is measured and laid out before reading, so views not yet laid out still report
        // their text.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        collect(decor, out);
        return out;
    }

    /** Prints the screen's name and the texts a user sees on it, as the start command shows them. */
    public static <T extends Activity> T show(T screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        for (String t : texts(screen)) System.out.println("   " + t.replace('\n', ' '));
        return screen;
    }

    private static void collect(View v, List<String> out) {
        // INVISIBLE and GONE views are skipped along with their whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            // Text is trimmed, and blank texts are dropped.
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** Posts plain JSON (no AES-GCM) and returns the session cookie it sets. */
    public static String post(String url, String json, String cookie) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        // A null cookie sends no Cookie header.
        if (cookie != null) connection.setRequestProperty("Cookie", cookie);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            // getInputStream throws IOException for an HTTP error status, so a failed post
            // surfaces here.
            in.readAllBytes();
        }
        // This is null when the reply sets no cookie.
        return connection.getHeaderField("Set-Cookie");
    }

    /** A RequestCallBack that keeps the reply. */
    public static class Reply implements RequestCallBack {
        /**
         * These fields are volatile because the callback writes them on another thread while await
         * polls on the test thread.
         */
        public volatile String result;
        public volatile Response response;
        public volatile IOException failure;

        @Override
        public void onSuccess(Call call, Response response, String result) {
            this.response = response;
            this.result = result;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            failure = e;
        }

        public Reply await() throws InterruptedException {
            // After 10 s this returns even if neither result nor failure is set. result may then
            // be null.
            until(() -> result != null || failure != null, 10000);
            return this;
        }
    }
}
