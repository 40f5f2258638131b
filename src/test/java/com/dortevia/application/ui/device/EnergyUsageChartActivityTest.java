/*
 * Checks EnergyUsageChartActivity against a cloud device from DashStandIns: the day's line chart
 * with its four series and their toggles, today's solar total, and the month bar chart after a
 * period is picked. Expected values come from the same DeviceState that was connected to the
 * cloud, through its history, dayStart, calendar and energy methods, so they follow the time at
 * which the tests run. labels and entries copy MPAndroidChart data sets into plain lists for the
 * assertions.
 */
package com.dortevia.application.ui.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.dortevia.application.utils.UIHelp;
import com.dortevia.icannetzero.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubs.device.DeviceState;

/** The cloud energy report, opened from the dashboard's battery (no extras). */
@RunWith(RobolectricTestRunner.class)
public class EnergyUsageChartActivityTest {

    /**
     * Labels in data-set order; assertEquals on lists depends on that order, and removed series
     * drop out of the list.
     */
    static List<String> labels(List<? extends IDataSet<?>> sets) {
        List<String> labels = new ArrayList<>();
        for (IDataSet<?> set : sets) labels.add(set.getLabel());
        return labels;
    }

    /**
     * Entries by index, from 0 to getEntryCount() - 1.
     */
    static List<Entry> entries(IDataSet<?> set) {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) entries.add(set.getEntryForIndex(i));
        return entries;
    }

    @Test
    public void showsTotalsAndTheDayLinesAndTogglesASeries() throws Exception {
        DeviceState device = DashStandIns.cloud("PNZ-UN0");
        EnergyUsageChartActivity activity = Robolectric.buildActivity(EnergyUsageChartActivity.class).setup().get();
        // the period picker waits for its button
        assertEquals(View.GONE, activity.findViewById(R.id.energy_usage_date_choose).getVisibility());
        LineChart chart = activity.findViewById(R.id.energy_usage_line_chart);
        // Waits until the chart has data with all four series in it.
        DashStandIns.waitFor(() -> chart.getData() != null && chart.getLineData().getDataSetCount() == 4);

        // Battery, SOC, PV1 and PV2 start on: 96 quarter hours of today, the newest one as sampled.
        assertEquals(List.of("Battery", "SOC", "PV1", "PV2"), labels(chart.getLineData().getDataSets()));
        List<Entry> battery = entries(chart.getLineData().getDataSets().get(0));
        // 96 = 24 hours × 4 quarter hours.
        assertEquals(96, battery.size());
        long[] last = device.history.get(device.history.size() - 1);
        // Quarter-hour index of the newest sample within the device's day: a sample at 10:30 is
        // 37800 s after dayStart, and 37800 / 900 = 42.
        int slot = (int) ((last[0] - device.dayStart(last[0])) / 900);
        // At that slot the battery line holds the sample's value at index 2, to within 0.1.
        assertEquals(last[2], battery.get(slot).getY(), 0.1);
        float max = 0;
        for (Entry e : battery) max = Math.max(max, e.getY());
        // The left axis must reach at least the largest battery value, so no point lies above it.
        assertTrue(chart.getAxisLeft().getAxisMaximum() >= max);

        // Today's energy from the solar panels, as the report served it.
        TextView solarToday = activity.findViewById(R.id.dt_fpv).findViewById(R.id.tv_today);
        DashStandIns.waitFor(() -> solarToday.getText().length() > 0);
        // The expected text is DeviceState.energy from today's start with no upper bound,
        // formatted with UIHelp.parseWh.
        assertEquals(new UIHelp().parseWh(device.energy(1, device.dayStart(last[0]), Long.MAX_VALUE, true)), solarToday.getText().toString());

        activity.findViewById(R.id.energy_usage_chart_battery_btn).performClick();
        // One click on the battery button removes its series from the chart data.
        assertFalse(labels(chart.getLineData().getDataSets()).contains("Battery"));
    }

    @Test
    public void pvTogglesHideTheirLines() throws Exception {
        DashStandIns.cloud("PNZ-UN0");
        EnergyUsageChartActivity activity = Robolectric.buildActivity(EnergyUsageChartActivity.class).setup().get();
        LineChart chart = activity.findViewById(R.id.energy_usage_line_chart);
        DashStandIns.waitFor(() -> chart.getData() != null && chart.getLineData().getDataSetCount() == 4);

        activity.findViewById(R.id.energy_usage_chart_pv1_btn).performClick();
        activity.findViewById(R.id.energy_usage_chart_pv2_btn).performClick();
        // After both PV clicks only Battery and SOC remain, in their original order.
        assertEquals(List.of("Battery", "SOC"), labels(chart.getLineData().getDataSets()));
    }

    @Test
    public void monthPickedShowsFromAndToBars() throws Exception {
        DeviceState device = DashStandIns.cloud("PNZ-UN0");
        EnergyUsageChartActivity activity = Robolectric.buildActivity(EnergyUsageChartActivity.class).setup().get();
        LineChart line = activity.findViewById(R.id.energy_usage_line_chart);
        DashStandIns.waitFor(() -> line.getData() != null);

        // Month: the first wheel one step down, then the current month is confirmed.
        activity.findViewById(R.id.energy_usage_picker_btn).performClick();
        // A tap 1000 px down the first wheel at x = 10, after which tv_sure confirms the choice.
        DashStandIns.tap(activity.findViewById(R.id.wv_first), 10, 1000);
        activity.findViewById(R.id.tv_sure).performClick();
        BarChart bars = activity.findViewById(R.id.energy_usage_bar_chart);
        DashStandIns.waitFor(() -> bars.getData() != null);

        assertEquals(List.of("FromBattery", "ToBattery"), labels(bars.getBarData().getDataSets()));
        List<Entry> from = entries(bars.getBarData().getDataSets().get(0));
        // Uses the device's calendar, so days and months follow the device's time zone.
        java.util.Calendar c = device.calendar(System.currentTimeMillis() / 1000);
        // One bar per day of the month: 30 entries in a 30-day month, 31 in a 31-day month.
        assertEquals(c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH), from.size());
        long today = device.dayStart(System.currentTimeMillis() / 1000);
        // Today's bar sits at day of month minus one, for example index 14 on the 15th, and holds
        // DeviceState.energy for the 86400 s from today's start.
        assertEquals(device.energy(2, today, today + 86400, true), from.get(c.get(java.util.Calendar.DAY_OF_MONTH) - 1).getY(), 0.1);
    }
}
