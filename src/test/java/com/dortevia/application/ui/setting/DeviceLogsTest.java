package com.dortevia.application.ui.setting;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.icannetzero.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import stubs.device.DeviceState;

/** The ARM log and the alarm lists, read over UDP from the device stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DeviceLogsTest {
    @After
    public void tearDown() {
        GeneralStandIns.stop();
    }

    @Test
    public void armLogShowsTheDevicesEntries() throws Exception {
        DeviceState device = GeneralStandIns.local("PNZ-UN0", 127);
        ArmErroActivity screen = Robolectric.buildActivity(ArmErroActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rc_erro);
        // The log is read over UDP after setup, so the list starts empty.
        GeneralStandIns.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // Entry 25 is index 24 of device.logs. Its field 3 holds seconds, hence the factor 1000
        // for Date's milliseconds.
        List<String> rows = GeneralScreens.rows(list);
        // newest first: entry 25 is an operation (type 0 fault 124 shows its number), level 0, recovered
        assertTrue(rows.toString(), rows.get(0).contains("25") && rows.get(0).contains("Level 0") && rows.get(0).contains("Recovered"));
        // its time as the phone's date and time
        assertTrue(rows.get(0), rows.get(0).contains(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date((Long) device.logs.get(24).get(3) * 1000))));
    }

    @Test
    public void activeAlarmShowsItsText() throws Exception {
        GeneralStandIns.local("PNZ-UN0", 127);
        UpcsAlarmActivity screen = Robolectric.buildActivity(UpcsAlarmActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyle_content_view);
        // The alarms are loaded over UDP after setup. The first rows to appear are the active
        // tab's.
        GeneralStandIns.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // the active alarm: its start as a 12-hour time and date, code 7 and its text from setting_alarm_upcs_code.data
        String row = GeneralScreens.rows(list).get(0);
        // The time and date fields have two digits each and the year has four. Single spaces
        // separate the code, time, marker, date and text.
        assertTrue(row, row.matches("7 \\d\\d:\\d\\d:\\d\\d (am|pm) \\d\\d/\\d\\d/\\d{4} Generator undervoltage"));
    }

    @Test
    public void endedAlarmShowsItsStartEndAndText() throws Exception {
        DeviceState device = GeneralStandIns.local("PNZ-UN0", 127);
        // Index 0 is the ended alarm: its start is at 0 and its end at 2, both in seconds.
        long[] ended = device.alarms.get(0);
        UpcsAlarmActivity screen = Robolectric.buildActivity(UpcsAlarmActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyle_content_view);
        GeneralStandIns.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // the history tab
        screen.findViewById(R.id.rx_sel_right_textView).performClick();
        GeneralStandIns.waitUntil(() -> GeneralScreens.rows(list).stream().anyMatch(r -> r.startsWith("12 ")));
        // code 12 from 12-hour start to end on one day, and its text from setting_alarm_upcs_code.data
        SimpleDateFormat time = new SimpleDateFormat("hh:mm:ss a");
        // The formatter gives "AM" or "PM", but the row shows "am" or "pm".
        String from = time.format(new Date(ended[0] * 1000)).replace("AM", "am").replace("PM", "pm");
        String to = time.format(new Date(ended[2] * 1000)).replace("AM", "am").replace("PM", "pm");
        // Row 0 is taken as the ended alarm, so the history must list it first.
        String row = GeneralScreens.rows(list).get(0);
        assertTrue(row, row.startsWith("12 " + from) && row.contains(" to " + to + " | ") && row.endsWith("Battery communication lost"));
    }
}
