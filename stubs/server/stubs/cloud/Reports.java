// Stand-in for the vendor cloud's report service: energy totals and chart series of one device or
// of a group, computed from the devices' 15-minute history (DeviceState.history).
package stubs.cloud;

import com.dortevia.application.utils.UIHelp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.device.DeviceState;

class Reports {

    private static final int SOLAR = 1, BATTERY = 2, LOAD = 3, GRID = 4, GEN = 5, PV1 = 6, PV2 = 7, SOC = 8;

    /** Today's and all-time energy (as text with its unit) by source and direction, summed over the devices. */
    static Map<String, Object> totals(List<DeviceState> states) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("FromPv", text(energy(states, SOLAR, true, true)));
        r.put("FromPvTotal", text(energy(states, SOLAR, false, true)));
        r.put("GridT", text(energy(states, GRID, true, true)));
        r.put("GridSum", text(energy(states, GRID, false, true)));
        r.put("GridDisT", text(energy(states, GRID, true, false)));
        r.put("GridDisSum", text(energy(states, GRID, false, false)));
        r.put("BatteryChargeT", text(energy(states, BATTERY, true, false)));
        r.put("BatteryChargeSum", text(energy(states, BATTERY, false, false)));
        r.put("BatteryDischargeT", text(energy(states, BATTERY, true, true)));
        r.put("BatteryDischargeSum", text(energy(states, BATTERY, false, true)));
        r.put("GeneratorT", text(energy(states, GEN, true, true)));
        r.put("GeneratorSum", text(energy(states, GEN, false, true)));
        r.put("LoadT", text(energy(states, LOAD, true, true)));
        r.put("LoadSum", text(energy(states, LOAD, false, true)));
        r.put("LoadChT", text(energy(states, LOAD, true, false)));
        r.put("LoadChSum", text(energy(states, LOAD, false, false)));
        return r;
    }

    /** One series' energy in one direction, since each device's midnight (today) or ever. */
    private static long energy(List<DeviceState> states, int column, boolean today, boolean from) {
        long now = System.currentTimeMillis() / 1000, sum = 0;
        for (DeviceState s : states) sum += s.energy(column, today ? s.dayStart(now) : 0, Long.MAX_VALUE, from);
        return sum;
    }

    /**
     * Chart series summed over the devices: type day/Today/Yesterday gives the power every
     * interval minutes of the day of begin_time; Week, month, year and total give the energy per
     * day, day, month and year, with From and To lists that split each value by direction. The lists of
     * a group and of a device are named alike: Solar, FromSolar, ... (GroupFullScreenChartsActivity,
     * JsonEnergyUsageChartModel).
     */
    static Map<String, Object> chart(List<DeviceState> states, Map<String, Object> req) {
        String type = String.valueOf(req.getOrDefault("type", "day")).toLowerCase();
        long begin = req.get("begin_time") instanceof Number ? ((Number) req.get("begin_time")).longValue() : System.currentTimeMillis() / 1000;
        int interval = Math.max(15, Api.num(req, "interval", 15));
        for (DeviceState s : states) s.advance();
        DeviceState zone = states.isEmpty() ? new DeviceState("", "", "") : states.get(0);
        Calendar c = zone.calendar(begin);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if (type.equals("yesterday")) c.add(Calendar.DAY_OF_MONTH, -1);
        boolean power = type.equals("day") || type.equals("today") || type.equals("yesterday");
        int field, count;
        String pattern;
        switch (type) {
            case "week": field = Calendar.DAY_OF_MONTH; count = 7; pattern = "MM-dd"; c.add(Calendar.DAY_OF_MONTH, -6); break;
            case "month": field = Calendar.DAY_OF_MONTH; c.set(Calendar.DAY_OF_MONTH, 1); count = c.getActualMaximum(Calendar.DAY_OF_MONTH); pattern = "MM-dd"; break;
            case "year": field = Calendar.MONTH; c.set(Calendar.DAY_OF_YEAR, 1); count = 12; pattern = "yyyy-MM"; break;
            case "total": // from the year of begin_time up to this year
                field = Calendar.YEAR; c.set(Calendar.DAY_OF_YEAR, 1); pattern = "yyyy";
                count = Math.max(1, zone.calendar(System.currentTimeMillis() / 1000).get(Calendar.YEAR) - c.get(Calendar.YEAR) + 1);
                break;
            default: field = Calendar.MINUTE; count = 24 * 60 / interval; pattern = "HH:mm";
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(c.getTimeZone());
        String[] names = {"Solar", "Battery", "Load", "Grid", "Generator", "PV1", "PV2", "SoC"};
        Map<String, List<Long>> lists = new LinkedHashMap<>();
        for (String n : names) lists.put(n, new ArrayList<>());
        // the From and To lists only with the energy bars: a day is read from the signed power lists
        if (!power) for (String n : new String[]{"Solar", "Battery", "Load", "Grid", "Generator"}) {
            lists.put("From" + n, new ArrayList<>());
            if (!n.equals("Solar")) lists.put("To" + n, new ArrayList<>());
        }
        List<String> dates = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            long from = c.getTimeInMillis() / 1000;
            dates.add(format.format(c.getTime()));
            c.add(field, field == Calendar.MINUTE ? interval : 1);
            long to = c.getTimeInMillis() / 1000;
            for (int col = SOLAR; col <= SOC; col++) {
                long in = 0, out = 0;
                for (DeviceState s : states) {
                    synchronized (s) {
                        if (power) {
                            long v = sample(s, from, to, col);
                            in += Math.max(0, v);
                            out += Math.max(0, -v);
                        } else if (col == SOC) {
                            in += sample(s, from, to, col);
                        } else {
                            in += s.energy(col, from, to, true);
                            out += s.energy(col, from, to, false);
                        }
                    }
                }
                if (col == SOC && !states.isEmpty()) in /= states.size();
                String name = names[col - 1];
                lists.get(name).add(power ? in - out : in);
                if (lists.containsKey("From" + name)) lists.get("From" + name).add(in);
                if (lists.containsKey("To" + name)) lists.get("To" + name).add(out);
            }
        }
        Map<String, Object> items = new LinkedHashMap<>(lists);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("dateList", dates);
        r.put("itemList", items);
        return r;
    }

    /** The last sample of one column in [from, to), 0 when there is none. */
    private static long sample(DeviceState s, long from, long to, int column) {
        long v = 0;
        for (long[] sample : s.history) if (sample[0] >= from && sample[0] < to) v = sample[column];
        return v;
    }

    /** As the screen shows it: "640 Wh", "6.92 kWh", as the UDP report screen formats the device's numbers. */
    private static String text(long wh) {
        return new UIHelp().parseWh(wh);
    }
}
