/*
 * Opens the section detail screen on a stored device snapshot and reads back the rows it lists.
 * open() builds a DeviceState for a model, turns its status into JSON with DeviceState.GSON,
 * parses that into JsonDeviceDetailModel and stores it and the model name in CommonInsUtil before
 * starting the activity with a "typeInfoTag" extra naming the section. rows() then turns the
 * RecyclerView's visible rows into a name-to-value map, which the test compares with values
 * computed from the same stored model.
 */
package com.dortevia.application.ui.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dortevia.application.data.JsonDeviceDetailModel;
import com.dortevia.application.utils.CommonInsUtil;
import com.dortevia.application.utils.GsonUtils;
import com.dortevia.icannetzero.R;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

import stubs.device.DeviceState;

/** The readings of one section, opened from a tap on the dashboard's diagram ("typeInfoTag"). */
@RunWith(RobolectricTestRunner.class)
public class UpcsDeviceStatusDetailActivityTest {

    /** Name -> value of the rows shown, scrolled from top to bottom; title rows by their title. */
    private static Map<String, String> rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.upcs_status_detail_recyclerview);
        Map<String, String> rows = new LinkedHashMap<>();
        // Only two windows are read: the list scrolled to its first position and then to its last.
        for (int position : new int[]{0, list.getAdapter().getItemCount() - 1}) {
            list.scrollToPosition(position);
            // Idling the main looper lets the RecyclerView lay out the scrolled-to rows before
            // their children are read.
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView title = list.getChildAt(i).findViewById(R.id.dev_info_title);
                TextView name = list.getChildAt(i).findViewById(R.id.dev_info_name_textView);
                TextView value = list.getChildAt(i).findViewById(R.id.dev_info_value_textView);
                // A row with a title is a section heading and is recorded with an empty value;
                // putIfAbsent keeps the first value seen for a name that is visible in both
                // windows.
                if (title.getText().length() > 0) rows.put(title.getText().toString(), "");
                else rows.putIfAbsent(name.getText().toString(), value.getText().toString());
            }
        }
        return rows;
    }

    private static Activity open(String model, String tag) {
        DeviceState device = new DeviceState("3A0000000001", "1001", model);
        // the snapshot the dashboard's heartbeat left
        CommonInsUtil.setDeviceDetailModel(GsonUtils.toBean(JsonDeviceDetailModel.class, DeviceState.GSON.toJson(device.status("127.0.0.1"))));
        CommonInsUtil.setCurrentDevModel(model);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpcsDeviceStatusDetailActivity.class).putExtra("typeInfoTag", tag);
        return Robolectric.buildActivity(UpcsDeviceStatusDetailActivity.class, intent).setup().get();
    }

    @Test
    public void gridShowsInverterAndMeterReadings() {
        Map<String, String> rows = rows(open("PNZ-UN0", "Grid"));
        JsonDeviceDetailModel model = CommonInsUtil.getDeviceDetailModel();
        // The stored grid voltage is scaled by 0.01 and printed with two decimals, e.g. 24000
        // gives "240.00V".
        assertEquals(String.format("%.2fV", model.getInverterModel().getTotalGridVolt() * 0.01), rows.get("Voltage"));
        // Meter power is scaled by 0.001 to kW, e.g. 3500 gives "3.50kW".
        assertEquals(String.format("%.2fkW", model.getMeterModel().getPower() * 0.001), rows.get("Total Power"));
        assertEquals("", rows.get("External Meter Data"));
        // each leg of the split phase at half the grid's voltage
        assertEquals(String.format("%.2fV", model.getInverterModel().getTotalGridVolt() * 0.01 / 2), rows.get("L1 Voltage"));

        // PBG-NA0 has no external meter.
        assertFalse(rows(open("PBG-NA0", "Grid")).containsKey("External Meter Data"));
    }
}
