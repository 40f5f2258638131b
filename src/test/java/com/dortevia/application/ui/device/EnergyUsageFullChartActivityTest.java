package com.dortevia.application.ui.device;

import static com.dortevia.application.ui.device.EnergyUsageChartActivityTest.entries;
import static com.dortevia.application.ui.device.EnergyUsageChartActivityTest.labels;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dortevia.icannetzero.R;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubs.device.DeviceState;

/** The cloud report in full screen, opened by the report's full-screen button. */
@RunWith(RobolectricTestRunner.class)
public class EnergyUsageFullChartActivityTest {

    @Test
    public void opensWithThePeriodAndSeriesOfTheReport() throws Exception {
        DeviceState device = DashStandIns.cloud("PNZ-UN0");
        EnergyUsageChartActivity report = Robolectric.buildActivity(EnergyUsageChartActivity.class).setup().get();
        LineChart small = report.findViewById(R.id.energy_usage_line_chart);
        DashStandIns.waitFor(() -> small.getData() != null);
        // Turning on the Load series before going full screen is what makes Load the first of the
        // five expected sets.
        report.findViewById(R.id.energy_usage_chart_load_btn).performClick();
        report.findViewById(R.id.energy_usage_fullscreen_chart_btn).performClick();
        // The Intent the report just started; building the next activity from it reproduces the
        // real hand-over.
        Intent intent = shadowOf(report).getNextStartedActivity();

        EnergyUsageFullChartActivity full = Robolectric.buildActivity(EnergyUsageFullChartActivity.class, intent).setup().get();
        LineChart chart = full.findViewById(R.id.energy_usage_line_chart);
        DashStandIns.waitFor(() -> chart.getData() != null && chart.getLineData().getDataSetCount() == 5);

        assertEquals(List.of("Load", "Battery", "SOC", "PV1", "PV2"), labels(chart.getLineData().getDataSets()));
        long[] last = device.history.get(device.history.size() - 1);
        int slot = (int) ((last[0] - device.dayStart(last[0])) / 900);
        // Load sits at index 0 here, so its value at the newest reading's quarter-hour slot must
        // match field 3 of that row.
        assertEquals(last[3], entries(chart.getLineData().getDataSets().get(0)).get(slot).getY(), 0.1);
    }

    @Test
    public void pvTogglesHideTheirLines() throws Exception {
        DashStandIns.cloud("PNZ-UN0");
        EnergyUsageChartActivity report = Robolectric.buildActivity(EnergyUsageChartActivity.class).setup().get();
        LineChart small = report.findViewById(R.id.energy_usage_line_chart);
        DashStandIns.waitFor(() -> small.getData() != null);
        // No Load button is pressed here, so the full-screen chart is expected to hold only four
        // sets.
        report.findViewById(R.id.energy_usage_fullscreen_chart_btn).performClick();
        Intent intent = shadowOf(report).getNextStartedActivity();

        EnergyUsageFullChartActivity full = Robolectric.buildActivity(EnergyUsageFullChartActivity.class, intent).setup().get();
        LineChart chart = full.findViewById(R.id.energy_usage_line_chart);
        DashStandIns.waitFor(() -> chart.getData() != null && chart.getLineData().getDataSetCount() == 4);

        // Each PV button removes its own set, leaving Battery and SOC from the four.
        full.findViewById(R.id.energy_usage_chart_pv1_btn).performClick();
        full.findViewById(R.id.energy_usage_chart_pv2_btn).performClick();
        assertEquals(List.of("Battery", "SOC"), labels(chart.getLineData().getDataSets()));
    }
}
