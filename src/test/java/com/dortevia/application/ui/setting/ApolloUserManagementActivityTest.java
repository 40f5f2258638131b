/*
 * Tests the device's user management screen against the cloud from GeneralStandIns, whose owner
 * has privilege 100, with Bob added as sub-user before each test. addUser registers a user, logs
 * in as that user to add the device, then logs back in as the owner to accept, so every test
 * continues in the owner's session. open builds the screen as the settings hub does and waits for
 * Bob's row. The tests read the rows by role, switch Bob's authority both ways, delete him through
 * his swipe menu and hand the device over to him.
 */
package com.dortevia.application.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.application.NZApplication;
import com.dortevia.application.Screens;
import com.dortevia.application.network.FunctionApi;
import com.dortevia.application.network.HttpControl;
import com.dortevia.application.network.HttpRequestUtil;
import com.dortevia.application.network.PomURI;
import com.dortevia.icannetzero.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** The device's users by role (User Management in the settings), their authority, deleting one, and handing the device over. */
@RunWith(RobolectricTestRunner.class)
public class ApolloUserManagementActivityTest {
    /**
     * OWNER is the account addUser logs back into to accept requests and the one the cloud reports
     * as owner before a transfer.
     */
    private static final String OWNER = "ann@home.example", BOB = "bob@home.example", CARL = "carl@home.example";

    @Before
    public void setUp() throws Exception {
        // the owner is an installer (privilege 100), listed as the owner all the same
        GeneralStandIns.cloud("PES-ABA3-S1", 100);
        // Every test starts with Bob at privilege 1, which lists him under Sub-User.
        addUser(BOB, 1);
    }

    @After
    public void tearDown() {
        GeneralStandIns.stop();
    }

    /**
     * Waits for the login answer and uses its Set-Cookie header as the cookie for all later
     * requests; the cookie switches the session to this user.
     */
    private static void logIn(String email) throws InterruptedException {
        GeneralStandIns.Reply r = new GeneralStandIns.Reply();
        FunctionApi.INSTANCE.login(email, "secret", r);
        HttpRequestUtil.GetObj().setCookie(r.await().response.headers().get("Set-Cookie"));
    }

    /** email asks to use the device, and its owner accepts on the notification screen. */
    private static void addUser(String email, int privilege) throws InterruptedException {
        GeneralStandIns.Reply r = new GeneralStandIns.Reply();
        // The privilege sent at registration decides the user's role: 1 lists under Sub-User and 2
        // under Installer.
        HttpControl.Companion.get().post(PomURI.URI_REGISTER, Map.of("UserEmail", email, "Password", "secret", "Privilege", privilege), r, 1);
        r.await();
        logIn(email);
        // A new Reply is made for each request, as each one is awaited on its own.
        HttpControl.Companion.get().addDevice(GeneralStandIns.SN, r = new GeneralStandIns.Reply());
        r.await();
        logIn(OWNER);
        // Data is a JSON string inside the map, naming who asked and for which device; the owner's
        // session makes this the owner's answer.
        FunctionApi.INSTANCE.grantDeviceAuthPom(Map.of("Data", "{\"FromUserEmail\":\"" + email + "\",\"DevSn\":\"" + GeneralStandIns.SN + "\"}",
                "Action", "Accecpt"), r = new GeneralStandIns.Reply());
        // Error 0 means the cloud accepted the request, so the user now appears in users(SN).
        assertEquals(0, r.await().error());
    }

    /** The screen as the settings hub opens it (no extras), once it shows bob. */
    private static ApolloUserManagementActivity open(RecyclerView[] list) throws InterruptedException {
        // The intent carries no extras, as when the settings hub opens the screen.
        ApolloUserManagementActivity screen = Robolectric.buildActivity(ApolloUserManagementActivity.class,
                new Intent(NZApplication.getGlobalContext(), ApolloUserManagementActivity.class)).setup().get();
        list[0] = screen.findViewById(R.id.apollo_recycleview);
        // The list loads after setup, so the screen is returned only once Bob's email appears in a
        // row.
        GeneralStandIns.waitUntil(() -> GeneralScreens.rows(list[0]).toString().contains(BOB));
        return screen;
    }

    @Test
    public void listsUsersByRoleAndSwitchesAuthority() throws Exception {
        // Carl at privilege 2 adds a row under Installer.
        addUser(CARL, 2);
        RecyclerView[] list = new RecyclerView[1];
        open(list);
        // sub-users and installers can be deleted, the owner cannot
        assertEquals(List.of("Owner", OWNER + " ann", "Sub-User", BOB + " bob Delete", "Installer", CARL + " carl Delete", "Channel Installer"),
                GeneralScreens.rows(list[0]));

        // Bob's switch is on, matching his authority 1 in the cloud.
        Switch authority = GeneralScreens.row(list[0], BOB).findViewById(R.id.ll_sw);
        assertTrue(authority.isChecked());
        authority.performClick();
        // users(SN) maps each email to an authority value: switching off gives 0, switching back
        // on gives 1.
        GeneralStandIns.waitUntil(() -> GeneralStandIns.cloud.users(GeneralStandIns.SN).get(BOB) == 0L);
        authority.performClick();
        GeneralStandIns.waitUntil(() -> GeneralStandIns.cloud.users(GeneralStandIns.SN).get(BOB) == 1L);
    }

    @Test
    public void swipedSubUserIsDeleted() throws Exception {
        RecyclerView[] list = new RecyclerView[1];
        ApolloUserManagementActivity screen = open(list);
        Screens.texts(screen);
        View bob = null;
        // Bob's row is found by scanning the recycler's children for his email.
        for (int i = 0; i < list[0].getChildCount(); i++)
            if (GeneralScreens.texts(list[0].getChildAt(i)).contains(BOB)) bob = list[0].getChildAt(i);
        // the menu item a swipe uncovers holds the text
        ((View) find(bob, "Delete").getParent()).performClick();
        // Deletion needs the confirmation dialog's Delete button.
        PowerStandIns.clickDialogButton(screen, "Delete");
        // The cloud drops Bob first; the list is then awaited separately until his row is gone.
        GeneralStandIns.waitUntil(() -> !GeneralStandIns.cloud.users(GeneralStandIns.SN).containsKey(BOB));
        GeneralStandIns.waitUntil(() -> !GeneralScreens.rows(list[0]).toString().contains(BOB));
    }

    @Test
    public void ownershipGoesToTheChosenSubUser() throws Exception {
        RecyclerView[] list = new RecyclerView[1];
        ApolloUserManagementActivity screen = open(list);
        // Tapping the owner's row opens the transfer screen.
        GeneralScreens.row(list[0], OWNER).performClick();
        ApolloUserSubManagementActivity transfer = Screens.next(screen, ApolloUserSubManagementActivity.class);
        RecyclerView members = transfer.findViewById(R.id.user_edit_member_list_recyclerview);
        // The transfer list fills after the screen opens, so the test waits for Bob's row.
        GeneralStandIns.waitUntil(() -> GeneralScreens.rows(members).toString().contains(BOB));

        // nobody chosen yet
        transfer.findViewById(R.id.bt_submit).performClick();
        assertTrue(PowerStandIns.shows(transfer, "Please select the primary user that you want to transfer"));
        // Submitting with nobody chosen leaves the owner unchanged.
        assertEquals(OWNER, GeneralStandIns.cloud.owner(GeneralStandIns.SN));

        GeneralScreens.row(members, BOB).performClick();
        transfer.findViewById(R.id.bt_submit).performClick();
        // Submitting with Bob chosen opens a confirmation whose Change button makes the transfer.
        PowerStandIns.clickDialogButton(transfer, "Change");
        assertTrue(Screens.closeTip(transfer, transfer.getString(R.string.login_success)));
        assertEquals(BOB, GeneralStandIns.cloud.owner(GeneralStandIns.SN));
        // The former owner stays on the device as a user with authority 1.
        assertEquals(1L, (long) GeneralStandIns.cloud.users(GeneralStandIns.SN).get(OWNER));
    }

    /**
     * Matches the whole text exactly through contentEquals and checks no visibility, so views that
     * are not shown are searched too; returns the first match in depth-first order, or null.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }
}
