/*
 * Checks two info screens using only their setup. About must show "Version " followed by the
 * build's version name, and also the entry at index 2 of BuildConfig.aboutinfo. The policy screen
 * must load terms.html from the app's assets into its WebView.
 */
package com.dortevia.application.ui;

import com.dortevia.application.ui.more.CloudSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.dortevia.application.utils.CommonInsUtil;
import com.dortevia.icannetzero.BuildConfig;
import com.dortevia.icannetzero.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The info pages: About and the terms. */
@RunWith(RobolectricTestRunner.class)
public class InfoPagesTest {

    @Before
    public void setUp() {
        CommonInsUtil.setAppStatus(1);
    }

    @Test
    public void aboutShowsTheVersionAndTheCompany() {
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertNotNull(CloudSession.await(screen, "Version " + BuildConfig.VERSION_NAME));
        assertNotNull(CloudSession.await(screen, BuildConfig.aboutinfo[2]));
    }

    @Test
    public void termsComeFromTheBundledPage() throws Exception {
        PolicyActivity screen = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        WebView page = screen.findViewById(R.id.policy_webview);
        assertEquals("file:///android_asset/terms.html", shadowOf(page).getLastLoadedUrl());
        // Opening the asset throws an IOException if terms.html is not bundled, so this confirms
        // the URL loaded above names a real file.
        screen.getAssets().open("terms.html").close();
    }

}
