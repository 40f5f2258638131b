// Stand-in for the memory of one energy system (EMS, inverter, battery, BMS): its config maps,
// ARM groups, timers, alarms, ARM logs and energy history. The device stand-in answers the app's
// Cmds from it and the cloud stand-in reads and writes the same object, so a value set over one
// path is read back over the other.
package stubs.device;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class DeviceState {

    /** Integers come back as Long, other numbers as Double, as the app's GsonTypeAdapter does. */
    public static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).disableHtmlEscaping()
            .serializeNulls().create();

    /** The report series: Data name of Cmd 103 -> key of a history sample. */
    public static final String[] SERIES = {"Solar", "Battery", "Load", "Grid", "Generator", "Pv1", "Pv2", "SOC"};

    public final String sn;
    public final String devCode;
    public String model;
    public String name;
    /** Firmware version by image type (ARM, PCS, EMS), as the cloud upgrades it. */
    public final Map<String, String> versions = new LinkedHashMap<>();
    /** EMS config, Cmd 110/130 and the cloud's getdeviceconfig/updateconfig. */
    public final Map<String, Object> config = new LinkedHashMap<>();
    /** ARM and UPCS groups by Type ("71", "72", "73"), Cmd 137/138 and the cloud's get/setarmconfig. */
    public final Map<String, Map<String, Object>> arm = new LinkedHashMap<>();
    /** Timers by TimeId, Cmd 135/136 and the cloud's gettimerlist/reservation. */
    public final Map<String, Map<String, Object>> timers = new LinkedHashMap<>();
    /** Alarms: {start time s, code, end time s (0 while active)}. */
    public final List<long[]> alarms = new ArrayList<>();
    /** ARM logs, Cmd 141: rows of {id, type, num, time s, class, status, value}. */
    public final List<List<Object>> logs = new ArrayList<>();
    /** Energy history: one sample every 15 min, {time s, Solar, Battery, Load, Grid, Generator, Pv1, Pv2, SOC} in W and %. */
    public final List<long[]> history = new ArrayList<>();
    /** Wi-Fi the device was provisioned with over TCP. */
    public volatile String ssid = "";
    public volatile String password = "";
    public int restores;
    /** 1 while the battery system cannot wake up (BMS SleepActivationFault). */
    public volatile long sleepActivationFault;
    /** The grid at the inverter, 0.01 V across both legs (0 while the grid is down) and 0.01 Hz. */
    public volatile long gridVolt = 24000, gridFreq = 6000;
    /** The PV string voltage in 0.01 V while its string gives power. */
    public volatile long pvVolt = 38000;

    public DeviceState(String sn, String devCode, String model) {
        this.sn = sn;
        this.devCode = devCode;
        this.model = model;
        this.name = sn;
        versions.put("ARM", "3.413");
        versions.put("PCS", "35314");
        versions.put("EMS", "7819");
        reset();
        // three days of history up to now
        long now = System.currentTimeMillis() / 1000 / 900 * 900;
        history.add(sample(now - 3 * 86400));
        advance();
        long start = now - 86400;
        alarms.add(new long[]{start, 12, start + 3600});
        alarms.add(new long[]{now - 1800, 7, 0});
        for (int i = 0; i < 25; i++)
            logs.add(List.of((long) i + 1, (long) i % 3, (long) 100 + i, start + i * 600L, (long) i % 2, (long) i % 2, 0L));
    }

    /** One 15-min sample at time t (s), from a plain sun curve; the battery covers what the sun does not, alone while the grid is down. */
    private long[] sample(long t) {
        double hour = Math.floorMod(t + tz() * 3600L, 86400) / 3600.0;
        long solar = hour > 6 && hour < 18 ? Math.round(3000 * Math.sin(Math.PI * (hour - 6) / 12)) : 0;
        long load = 600 + Math.round(400 * Math.abs(Math.sin(Math.PI * hour / 24)));
        long battery = gridVolt > 0 ? Math.max(-2000, Math.min(2000, load - solar)) : load - solar;
        long soc = Math.round(50 + 40 * Math.sin(Math.PI * (hour - 9) / 12));
        return new long[]{t, solar, battery, load, load - solar - battery, 0, solar / 2, solar - solar / 2, soc};
    }

    /** The device keeps recording while it runs: history is filled up to now. */
    public synchronized void advance() {
        long now = System.currentTimeMillis() / 1000;
        for (long t = history.get(history.size() - 1)[0] + 900; t <= now; t += 900) history.add(sample(t));
    }

    /** Factory settings: what Cmd 102 and the cloud's restore bring back. */
    public synchronized void reset() {
        config.clear();
        config.put("Model", model);
        config.put("TimeZone", 0L);
        config.put("DST", 0L);
        config.put("Location", "");
        config.put("FillUp", 0L);
        config.put("GridFrist_Mode", 1L);
        arm.clear();
        for (String type : new String[]{"71", "72", "73"}) arm.put(type, new LinkedHashMap<>());
        timers.clear();
        ssid = "";
        password = "";
    }

    public synchronized int tz() {
        Object tz = config.get("TimeZone");
        return tz instanceof Number ? ((Number) tz).intValue() : 0;
    }

    /** Merges the values of map into the EMS config, leaving the protocol keys out. */
    public synchronized void setConfig(Map<String, Object> map) {
        for (Map.Entry<String, Object> e : map.entrySet())
            if (!isProtocolKey(e.getKey())) config.put(e.getKey(), e.getValue());
        // grid priority is also bit 5 of 73/53, set while GridFrist_Mode is 0
        if (map.get("GridFrist_Mode") instanceof Number) {
            Object word = arm.get("73").get("53");
            long bits = word instanceof Number ? ((Number) word).longValue() : 0;
            arm.get("73").put("53", ((Number) map.get("GridFrist_Mode")).intValue() == 0 ? bits | 0x20 : bits & ~0x20L);
        }
    }

    /**
     * Writes ARM values. Type 72/73 writes the flat values into that group; Type 0 takes groups
     * "71"/"72"/"73" (optionally under "Config") and an "ems_config" map for the EMS config.
     */
    @SuppressWarnings("unchecked")
    public synchronized void setArm(int type, Map<String, Object> map) {
        if (type != 0) {
            Map<String, Object> group = arm.computeIfAbsent(String.valueOf(type), k -> new LinkedHashMap<>());
            for (Map.Entry<String, Object> e : map.entrySet())
                if (!isProtocolKey(e.getKey())) group.put(e.getKey(), e.getValue());
            return;
        }
        Object config = map.get("Config");
        Map<String, Object> src = config instanceof Map ? (Map<String, Object>) config : map;
        for (Map.Entry<String, Object> e : src.entrySet()) {
            if (!e.getKey().equals("ems_config") && e.getValue() instanceof Map)
                arm.computeIfAbsent(e.getKey(), k -> new LinkedHashMap<>()).putAll((Map<String, Object>) e.getValue());
        }
        // the EMS config last, in whatever order it came: GridFrist_Mode sets a bit of 73/53
        if (src.get("ems_config") instanceof Map) setConfig((Map<String, Object>) src.get("ems_config"));
    }

    /** The ARM groups for Type: 72/73 the flat group, 0 all groups under "Config". */
    public synchronized Map<String, Object> getArm(int type) {
        Map<String, Object> reply = new LinkedHashMap<>();
        if (type != 0) {
            reply.putAll(copy(arm.getOrDefault(String.valueOf(type), Map.of())));
            reply.put(String.valueOf(type), copy(arm.getOrDefault(String.valueOf(type), Map.of())));
        } else {
            reply.put("Config", copy(arm));
        }
        return reply;
    }

    /** Applies a timer action: Create/Modify store the items under their TimeId, Delete drops the ids. */
    @SuppressWarnings("unchecked")
    public synchronized void setTimers(String action, List<String> ids, Map<String, Object> items) {
        if ("Delete".equals(action)) {
            for (String id : ids) timers.remove(id);
            return;
        }
        for (String id : ids) {
            Object item = items.get(id);
            if (item instanceof Map) {
                Map<String, Object> timer = new LinkedHashMap<>((Map<String, Object>) item);
                timer.put("TimeId", id);
                timers.put(id, timer);
            }
        }
    }

    /** Live status, computed from the newest history sample and the day's totals (JsonDeviceDetailModel). */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> status(String ip) {
        advance();
        long[] last = history.get(history.size() - 1);
        long dayStart = dayStart(last[0]);
        Map<String, Object> status = info();
        status.put("IP", ip);
        status.put("WifiName", ssid);
        status.put("Time", System.currentTimeMillis() / 1000);
        status.put("Soc", last[8]);
        String[] parts = {"Solar", "Battery", "Load", "Grid", "Gen"};
        for (int i = 0; i < parts.length; i++) {
            Map<String, Object> part = new LinkedHashMap<>();
            part.put("Power", last[i + 1]);
            // the battery 1 charging, 2 discharging; the grid 1 while it is there
            part.put("Status", i == 1 ? (last[2] < 0 ? 1L : last[2] > 0 ? 2L : 0L) : i == 3 ? (gridVolt > 0 ? 1L : 0L) : last[i + 1] == 0 ? 0L : 1L);
            part.put("T", energy(i + 1, dayStart, last[0] + 1, true));
            part.put("Sum", energy(i + 1, 0, last[0] + 1, true));
            status.put(parts[i], part);
        }
        ((Map<String, Object>) status.get("Battery")).put("Soc", last[8] * 10); // 0.1 %
        // minutes left at the present discharge, from a 10 kWh battery
        status.put("LeftTime", last[2] > 0 ? 10_000L * last[8] / 100 * 60 / last[2] : 0L);
        status.put("MaxLoad", 8000L);
        status.put("MaxLoadDemand", last[3]);
        status.put("Firmware", status.get("FVer"));
        // each leg half the grid's voltage, in 0.1 V; the PV voltage in 0.01 V
        status.put("Meter", new LinkedHashMap<>(Map.of("Power", last[4], "PowerA", last[4] / 2, "PowerB", last[4] - last[4] / 2,
                "VoltA", gridVolt / 20, "VoltB", gridVolt / 20, "Hz", gridVolt > 0 ? gridFreq : 0L)));
        status.put("Mppt", new LinkedHashMap<>(Map.of("PV1", last[6], "PV2", last[7], "PV1Volt", last[6] > 0 ? pvVolt : 0L,
                "PV2Volt", last[7] > 0 ? pvVolt : 0L)));
        status.put("FillUp", config.get("FillUp"));
        status.put("Parallel", new ArrayList<>());
        long active = alarms.stream().filter(a -> a[2] == 0).count();
        status.put("Alarm", active > 0 ? 1L : 0L);
        status.put("FaultAlarm", active > 0 ? 1L : 0L);
        return status;
    }

    /** Base information, Cmd 101 and the cloud's getinfo (JsonDeviceInfoModel). */
    public synchronized Map<String, Object> info() {
        Map<String, Object> inverter = new LinkedHashMap<>();
        inverter.put("Model", model);
        inverter.put("MochinePower", 8000L);
        inverter.put("FVer", versions.get("PCS"));
        inverter.put("ArmSoftWare", versions.get("ARM"));
        inverter.put("ArmStatus", 1L);
        inverter.put("TotalGridVolt", gridVolt);
        inverter.put("TotalGenVolt", 0L);
        inverter.put("GridFreq", gridVolt > 0 ? gridFreq : 0L);
        long[] last = history.get(history.size() - 1);
        // 0.1 V and 0.1 A, the whole numbers the dashboard reads: 16 cells from 48.0 V empty to 54.4 V full, the current of the battery's power
        long volt = 480 + 64 * last[8] / 100;
        Map<String, Object> bms = new LinkedHashMap<>();
        bms.put("Spec", "51.2V-200Ah");
        bms.put("TotalVolt", String.valueOf(volt));
        bms.put("TotalCurr", String.valueOf(last[2] * 100 / volt));
        bms.put("LowBatteryAlarm", 0L);
        bms.put("SleepActivationFault", sleepActivationFault);
        bms.put("MinCellTemp", 215 + Math.abs(last[2]) / 100); // 0.1 °C, as DeviceDetailActivity reads it, warmer the more power flows
        bms.put("MaxCellTemp", 240 + Math.abs(last[2]) / 100);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("DevSN", sn);
        info.put("DevCode", devCode);
        info.put("Model", model);
        info.put("FVer", versions.get("ARM") + "-" + versions.get("PCS") + "-" + versions.get("EMS"));
        info.put("EmsVer", versions.get("EMS"));
        info.put("Inverter", inverter);
        info.put("Bms", bms);
        info.put("EmsConfig", copy(config));
        return info;
    }

    /**
     * Energy of one series (column of a history sample) in Wh between from and to (s); with
     * positive the part above zero (from the source), else the part below zero (into it).
     */
    public synchronized long energy(int column, long from, long to, boolean positive) {
        long wh = 0;
        for (long[] s : history)
            if (s[0] >= from && s[0] < to) wh += (positive ? Math.max(0, s[column]) : Math.max(0, -s[column])) / 4;
        return wh;
    }

    /** Midnight of the device's day containing time (s), in the device time zone. */
    public long dayStart(long time) {
        long offset = tz() * 3600L;
        return Math.floorDiv(time + offset, 86400) * 86400 - offset;
    }

    /** Calendar in the device time zone, for month and year bounds. */
    public Calendar calendar(long time) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT" + (tz() >= 0 ? "+" : "") + tz()));
        c.setTimeInMillis(time * 1000);
        return c;
    }

    public static int column(String series) {
        for (int i = 0; i < SERIES.length; i++)
            if (SERIES[i].equalsIgnoreCase(series)) return i + 1;
        return -1;
    }

    public static boolean isProtocolKey(String key) {
        return List.of("Cmd", "Type", "DevId", "DevCode", "DevSN", "DevSn", "IP", "AppPlatform", "AppVersion",
                "UserEmail", "Vendor", "RequestTag", "Time").contains(key);
    }

    /** A deep copy through JSON, so a reply never shares maps with the state. */
    @SuppressWarnings("unchecked")
    public static <T> T copy(T value) {
        return (T) GSON.fromJson(GSON.toJson(value), Object.class);
    }

    public static Map<String, Object> parse(String json) {
        return GSON.fromJson(json, new TypeToken<LinkedHashMap<String, Object>>() {}.getType());
    }
}
