/*
 * Follows one sub-owner request from the cloud to the notification screen. Ann claims the
 * connected device, Bob's claim is refused with DEVICE_HAS_OWNER and turns into a request to her.
 * Her screen lists it, is opened again to show the cached copy, accepts it and deletes the message
 * by long press, leaving the empty view and no rows in the local NotificationDatabase. Bob's
 * device list then holds the device.
 */
package com.dortevia.application.ui.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.application.db.NotificationDatabase;
import com.dortevia.application.network.FunctionApi;
import com.dortevia.application.network.HttpControl;
import com.dortevia.icannetzero.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stubs.cloud.CloudStandIn;
import stubs.device.DeviceState;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {
    /**
     * The same serial connects the device and is used by every addDevice call and the final
     * device-list lookup.
     */
    private static final String SN = "3A0123456789";
    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = CloudSession.start();
        cloud.connect(new DeviceState(SN, "1001", "PES-ABA3-S1"));
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    /** Bob adds Ann's device; Ann sees his request, accepts it, then deletes the message. */
    @Test
    public void subOwnerRequestIsListedAcceptedAndDeleted() {
        CloudSession.login("ann@home.example");
        // Ann adds the device first, which makes her its owner.
        CloudSession.post(cb -> HttpControl.Companion.get().addDevice(SN, cb));
        CloudSession.login("bob@home.example");
        // Bob's refused add is what creates the request Ann's screen shows.
        assertEquals(CloudStandIn.DEVICE_HAS_OWNER, CloudSession.error(CloudSession.post(cb -> HttpControl.Companion.get().addDevice(SN, cb))));
        CloudSession.login("ann@home.example");

        NotificationActivity first = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        assertNotNull(CloudSession.await(first, "request from bob@home.example"));
        first.finish();
        // Opened again, the request comes from the cache alone: the cloud hands each message out once.
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        CloudSession.await(screen, "request from bob@home.example");
        // Exactly one row: the cached request appears once.
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.notification_recyc)).getChildCount());
        screen.findViewById(R.id.btn_accept).performClick();
        assertNotNull(CloudSession.await(screen, "Accepted"));
        // Once accepted, the reject option is no longer shown.
        assertFalse(screen.findViewById(R.id.tv_reject).isShown());

        RecyclerView list = screen.findViewById(R.id.notification_recyc);
        // A long press opens the menu that holds Delete.
        list.getChildAt(0).performLongClick();
        CloudSession.await(screen, "Delete").performClick();
        View empty = screen.findViewById(R.id.ll_no_notifiy);
        CloudSession.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // Deleting the message removes Ann's cached copy as well, so the database lookup by her
        // email is empty.
        assertTrue(new NotificationDatabase().selectMessage(screen, "ann@home.example").isEmpty());

        CloudSession.login("bob@home.example");
        Map<String, Object> bobs = CloudSession.post(cb -> FunctionApi.INSTANCE.deviceListAndGroupList(cb));
        // The accepted request gave Bob the device: his device list, keyed by serial, contains SN.
        assertTrue(((Map<?, ?>) bobs.get("list")).containsKey(SN));
    }
}
