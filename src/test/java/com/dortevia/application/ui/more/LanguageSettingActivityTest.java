/*
 * Follows a language choice from the More menu to the app restart: tap the Language Setting row,
 * pick the first of the two language rows, save and confirm Change. The screen must then finish,
 * start WelcomeActivity with FLAG_ACTIVITY_CLEAR_TASK, and a newly built LanguageSettingActivity
 * must come up in Locale.TAIWAN with row 0 selected.
 */
package com.dortevia.application.ui.more;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.application.Screens;
import com.dortevia.application.utils.CommonInsUtil;
import com.dortevia.icannetzero.R;
import com.kongzue.dialogx.dialogs.WaitDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LanguageSettingActivityTest {

    @After
    public void tearDown() {
        // Locale.setDefault changes the default for the whole JVM, so it is set back to US for the
        // tests that run after this one.
        Locale.setDefault(Locale.US);
    }

    @Test
    public void chosenLanguageIsAppliedAfterTheRestart() {
        CommonInsUtil.setAppStatus(1);
        MoreMenuActivity menu = Robolectric.buildActivity(MoreMenuActivity.class).setup().get();
        // await returns the TextView holding the title; the loop below climbs to the recycler's
        // direct child, the row itself, which is what gets clicked.
        View row = CloudSession.await(menu, "Language Setting");
        while (row.getParent() != menu.findViewById(R.id.more_menu_recyclerview)) row = (View) row.getParent();
        row.performClick();
        LanguageSettingActivity screen = Screens.next(menu, LanguageSettingActivity.class);
        RecyclerView rows = screen.findViewById(R.id.language_setting_recycler);
        // The rows are bound after setup, so the test waits until both are laid out before
        // clicking the first.
        CloudSession.waitFor(() -> rows.getChildCount() == 2);
        assertEquals(2, rows.getChildCount());
        rows.getChildAt(0).performClick();
        screen.findViewById(R.id.config_save_btn).performClick();
        // Saving opens a confirmation; only its Change button applies the language.
        CloudSession.await(screen, "Change").performClick();
        CloudSession.await(screen, screen.getString(R.string.login_success));
        WaitDialog.dismiss();
        CloudSession.waitFor(screen::isFinishing);

        // The intent read here is the one the finishing screen started.
        Intent restart = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.dortevia.application.WelcomeActivity", restart.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        LanguageSettingActivity again = Robolectric.buildActivity(LanguageSettingActivity.class).setup().get();
        // Row 0 is expected to map to Locale.TAIWAN, and the new screen marks that row as
        // selected.
        assertEquals(Locale.TAIWAN, again.getResources().getConfiguration().getLocales().get(0));
        assertEquals(0, again.getCurrentSelected());
    }
}
