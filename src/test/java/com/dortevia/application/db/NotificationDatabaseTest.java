/*
 * Saves a NotificationMsgModel, reads it back by recipient, and checks a spread of fields. It then
 * deletes the message by device id and time string and expects nothing left for that recipient.
 */
package com.dortevia.application.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.dortevia.application.data.NotificationMsgModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationDatabaseTest {

    @Test
    public void messageIsStoredReadBackAndDeleted() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationDatabase database = new NotificationDatabase();
        // The constructor's arguments are positional. The getters checked below show which
        // position each value lands in, for example 42 as the device id and the final three as
        // title, code, and description.
        database.insertMessage(context, new NotificationMsgModel("to@a.com", 7, "from@a.com", 8,
                "My device", "desc", 42, "Owner", "DEV_AUTH", "wants access", "1700000000", 1,
                "SN0001", "{}", "Title", "Code", "Description"));

        // Looked up by the first constructor argument, the recipient.
        List<NotificationMsgModel> read = database.selectMessage(context, "to@a.com");
        assertEquals(1, read.size());
        NotificationMsgModel m = read.get(0);
        assertEquals("wants access", m.getMsgDesc());
        assertEquals(1, m.isAccepted());
        assertEquals("My device", m.getDevName());
        assertEquals(42, m.getDevId());
        assertEquals("SN0001", m.getDevSn());
        assertEquals("Title", m.getTitle());
        assertEquals("Code", m.getCode());
        assertEquals("Description", m.getDescriptionStr());

        // The delete key is the device id with the same time string passed in at insert; the other
        // fields are not part of it.
        database.deleteMessage(context, 42, "1700000000");
        assertTrue(database.selectMessage(context, "to@a.com").isEmpty());
    }
}
