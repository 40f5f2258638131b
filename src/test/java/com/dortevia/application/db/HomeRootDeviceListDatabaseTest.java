/*
 * Stores cloud device data in HomeRootDeviceListDatabase and reads it back by serial. The first
 * test inserts from a cloud JSON reply in which the device list is an object keyed by serial. The
 * second inserts one JsonDeviceItem twice under the same serial. Each test builds its own database
 * object but passes the application context to the calls that take one.
 */
package com.dortevia.application.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dortevia.application.data.JsonDeviceItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeRootDeviceListDatabaseTest {

    @Test
    public void deviceListFromTheCloudIsStoredKeyedBySerialAndDeleted() {
        Context context = RuntimeEnvironment.getApplication();
        HomeRootDeviceListDatabase database = new HomeRootDeviceListDatabase();
        // The serial appears only as the key of the list object, not as a field, so the stored
        // item takes its serial from that key.
        database.insertDeviceList(context, "{\"Error\":0,\"list\":{\"SN0001\":{\"DevName\":\"Garage\","
                + "\"Model\":\"PNZ-UN0\",\"IsOnline\":1,\"Soc\":55.5,\"Power\":1200}}}");

        List<JsonDeviceItem> read = database.selectDevice(context, "SN0001");
        assertEquals(1, read.size());
        assertEquals("Garage", read.get(0).getDevName());
        assertEquals("PNZ-UN0", read.get(0).getModel());
        // isOnline is read back as the integer sent, not as a boolean.
        assertEquals(1, read.get(0).isOnline());
        assertEquals(1200, read.get(0).getPower());

        database.deleteDevice(context, "SN0001");
        // getAllDeviceList takes no context. It is expected to be empty once the one device is
        // deleted.
        assertTrue(database.getAllDeviceList().isEmpty());
    }

    @Test
    public void singleDeviceIsAddedThenUpdatedInPlace() {
        Context context = RuntimeEnvironment.getApplication();
        HomeRootDeviceListDatabase database = new HomeRootDeviceListDatabase();
        JsonDeviceItem item = new JsonDeviceItem();
        item.setDevSN("SN0002");
        item.setDevName("Shed");
        database.insertDevice(context, item);
        item.setDevName("Barn");
        // The second insert under the same serial must replace the first row, so exactly one row
        // remains and it holds the later name.
        database.insertDevice(context, item);

        List<JsonDeviceItem> read = database.selectDevice(context, "SN0002");
        assertEquals(1, read.size());
        assertEquals("Barn", read.get(0).getDevName());
    }
}
