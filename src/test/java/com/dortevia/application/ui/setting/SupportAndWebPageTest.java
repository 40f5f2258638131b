/*
 * Opens the support screen and the web page screen directly, then waits through CloudSession.await
 * for given text to appear on them. The app status is set to 1 before each test so both screens
 * start from the same state.
 */
package com.dortevia.application.ui.setting;

import com.dortevia.application.ui.more.CloudSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.dortevia.application.utils.CommonInsUtil;
import com.dortevia.icannetzero.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The support contacts and the web page screen. */
@RunWith(RobolectricTestRunner.class)
public class SupportAndWebPageTest {

    @Before
    public void setUp() {
        CommonInsUtil.setAppStatus(1);
    }

    @Test
    public void supportShowsTheContacts() {
        SupportActivity screen = Robolectric.buildActivity(SupportActivity.class).setup().get();
        // await returns null if the text never appears, so assertNotNull carries the actual check.
        assertNotNull(CloudSession.await(screen, "support@vendor.example"));
    }

    @Test
    public void webPageScreenShowsThePageItIsGiven() {
        // The query string carries token parameters so the test can show that they reach the
        // WebView unchanged.
        String url = "file:///android_asset/etc_sigin/index.html?AccessToken=a&webToken=w";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineWebViewActivity.class)
                .putExtra("url", url).putExtra("title", "Sign In");
        MineWebViewActivity screen = Robolectric.buildActivity(MineWebViewActivity.class, intent).setup().get();
        assertNotNull(CloudSession.await(screen, "Sign In"));
        // The shadow WebView records the last URL loaded, and it must equal the extra character
        // for character.
        assertEquals(url, shadowOf((WebView) screen.findViewById(R.id.help_webview)).getLastLoadedUrl());
    }
}
