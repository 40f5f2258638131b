package com.dortevia.application.ui.device;

import static com.dortevia.application.ui.device.EnergyUsageChartActivityTest.entries;
import static com.dortevia.application.ui.device.EnergyUsageChartActivityTest.labels;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.dortevia.application.utils.UIHelp;
import com.dortevia.icannetzero.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import stubs.device.DeviceState;

/** The energy report over UDP, opened from the dashboard's battery in local mode (no extras). */
@RunWith(RobolectricTestRunner.class)
public class EnergyUsageChartUpdActivityTest {

    @Test
    public void loadsTheSeriesChainIntoTodaysLinesAndTogglesASeries() throws Exception {
        DeviceState device = DashStandIns.udp("PNZ-UN0");
        EnergyUsageChartUpdActivity activity = Robolectric.buildActivity(EnergyUsageChartUpdActivity.class).setup().get();
        LineChart chart = activity.findViewById(R.id.energy_usage_line_chart);
        // Non-null data alone is not enough: the count of five makes sure the whole series chain
        // has loaded before any index is read.
        DashStandIns.waitFor(() -> chart.getData() != null && chart.getLineData().getDataSetCount() == 5);

        // The zero line from midnight, then Battery, SOC (in %) and the two PV strings, 96 quarter hours.
        assertEquals(List.of("", "Battery", "SOC", "PV1", "PV2"), labels(chart.getLineData().getDataSets()));
        // The newest history row; its field 0 is a time in seconds, which the slot arithmetic
        // below relies on.
        long[] last = device.history.get(device.history.size() - 1);
        long midnight = device.dayStart(last[0]);
        // Seconds since the device's midnight divided by 900 (a quarter hour) give the chart
        // index, e.g. a reading 4500 s after midnight (01:15) lands in slot 5.
        int slot = (int) ((last[0] - midnight) / 900);
        List<Entry> battery = entries(chart.getLineData().getDataSets().get(1));
        assertEquals(96, battery.size());
        // Battery is at index 1, after the zero line, and its value at that slot must match field
        // 2 of the newest row to within 0.1.
        assertEquals(last[2], battery.get(slot).getY(), 0.1);
        assertEquals(last[8], entries(chart.getLineData().getDataSets().get(2)).get(slot).getY(), 0.01);

        TextView batteryOutToday = activity.findViewById(R.id.dt_fbat).findViewById(R.id.tv_today);
        // The day runs from midnight to midnight + 86400 s, and the total is formatted with
        // UIHelp.parseWh, so formatted strings are compared rather than numbers.
        assertEquals(new UIHelp().parseWh(String.valueOf(device.energy(2, midnight, midnight + 86400, true))), batteryOutToday.getText().toString());

        // Clicking the battery button removes the Battery set from the chart data, not just its
        // drawing, which is what the label check detects.
        activity.findViewById(R.id.energy_usage_chart_battery_btn).performClick();
        assertFalse(labels(chart.getLineData().getDataSets()).contains("Battery"));
    }

    @Test
    public void dayLabelsUseTheDeviceZoneWhenThePhoneIsElsewhere() throws Exception {
        DeviceState device = DashStandIns.udp("PNZ-UN0");
        TimeZone phone = TimeZone.getDefault();
        long zone = (Long) device.config.get("TimeZone");
        // Moves the phone to a zone on the other side of GMT from the device's configured zone
        // (GMT+5 when that zone is zero), so labels built in the phone's zone would not read 00:00
        // at index 0.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT" + (zone > 0 ? "-" : "+") + "5:00"));
        try {
            EnergyUsageChartUpdActivity activity = Robolectric.buildActivity(EnergyUsageChartUpdActivity.class).setup().get();
            LineChart chart = activity.findViewById(R.id.energy_usage_line_chart);
            DashStandIns.waitFor(() -> chart.getData() != null && chart.getLineData().getDataSetCount() == 5);

            // index 0 is the device's midnight, one index a quarter hour
            assertEquals("00:00", chart.getXAxis().getValueFormatter().getFormattedValue(0f, null));
            assertEquals("01:15", chart.getXAxis().getValueFormatter().getFormattedValue(5f, null));
        } finally {
            // Restores the phone's zone so that later tests in the same JVM are not shifted.
            TimeZone.setDefault(phone);
        }
    }

    @Test
    public void monthPickedShowsFromAndToBars() throws Exception {
        DeviceState device = DashStandIns.udp("PNZ-UN0");
        EnergyUsageChartUpdActivity activity = Robolectric.buildActivity(EnergyUsageChartUpdActivity.class).setup().get();
        LineChart line = activity.findViewById(R.id.energy_usage_line_chart);
        DashStandIns.waitFor(() -> line.getData() != null && line.getLineData().getDataSetCount() == 5);

        activity.findViewById(R.id.energy_usage_picker_btn).performClick();
        // A tap at (10, 1000) on the first wheel moves it one step on, from Day to Month, and
        // tv_sure confirms the choice.
        DashStandIns.tap(activity.findViewById(R.id.wv_first), 10, 1000);
        activity.findViewById(R.id.tv_sure).performClick();
        BarChart bars = activity.findViewById(R.id.energy_usage_bar_chart);
        DashStandIns.waitFor(() -> bars.getData() != null);

        assertEquals(List.of("FromBattery", "ToBattery"), labels(bars.getBarData().getDataSets()));
        List<Entry> from = entries(bars.getBarData().getDataSets().get(0));
        Calendar c = device.calendar(System.currentTimeMillis() / 1000);
        // One bar per day of the current month in the device's own calendar, e.g. 30 for a 30-day
        // month.
        assertEquals(c.getActualMaximum(Calendar.DAY_OF_MONTH), from.size());
        long today = device.dayStart(System.currentTimeMillis() / 1000);
        // Today's bar is at index day-of-month − 1 and must carry the same battery figure as the
        // daily total.
        assertEquals(device.energy(2, today, today + 86400, true), from.get(c.get(Calendar.DAY_OF_MONTH) - 1).getY(), 0.1);
    }
}
