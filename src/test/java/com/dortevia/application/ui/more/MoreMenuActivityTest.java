/*
 * Checks the rows of the More menu with no cloud running: status, login and HTTPS flags are set
 * directly, the menu is built and waited on until it shows six rows. Taps on Feedback and About
 * are checked by the intent each one starts; Account deletion first asks for confirmation, then
 * opens a web page with ACTION_VIEW.
 */
package com.dortevia.application.ui.more;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.application.ui.AboutActivity;
import com.dortevia.application.utils.CommonInsUtil;
import com.dortevia.icannetzero.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreMenuActivityTest {

    /**
     * Finds the title anywhere in the window, then climbs to the list's direct child and clicks
     * that row; if the title never shows within 10 s, await returns null and the parent loop
     * throws a NullPointerException.
     */
    private static void tap(RecyclerView list, String title, MoreMenuActivity screen) {
        View row = CloudSession.await(screen, title);
        while (row.getParent() != list) row = (View) row.getParent();
        row.performClick();
    }

    @Test
    public void rowsOpenTheirScreensAndDeletionOpensTheWebPage() {
        CommonInsUtil.setAppStatus(1);
        CommonInsUtil.setIsLoginState(true);
        CommonInsUtil.setIsUseHTTPSReq(true);
        MoreMenuActivity screen = Robolectric.buildActivity(MoreMenuActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.more_menu_recyclerview);
        CloudSession.waitFor(() -> list.getChildCount() == 6);

        tap(list, "Feedback", screen);
        // getNextStartedActivity takes each started intent off the shadow's queue, so every
        // assertion sees only the intent from the tap just before it.
        assertEquals(FeedbackActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        tap(list, screen.getString(R.string.about), screen);
        assertEquals(AboutActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        tap(list, screen.getString(R.string.account_deletion), screen);
        // The deletion row only opens a dialog; the web page starts after its OK button is
        // clicked.
        CloudSession.await(screen, screen.getString(R.string.dialog_ok)).performClick();
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://oss.example/indexcancel", web.getDataString());
    }
}
