// Stand-in for the energy system on the local network: the UDP responder that answers the app's
// Cmd protocol (UDPControl, UDPRequestUtil) and the TCP endpoint of the device hotspot that takes
// the sign-in and the Wi-Fi provisioning (TCPRequest, LoadingActivity). Both listen on 127.0.0.1
// on free ports and answer from the DeviceState, so a value written is the value read back.
package stubs.device;

import com.dortevia.application.utils.AESGCMTool;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class DeviceStandIn {

    private static final int PAGE = 10;
    /** The history column of the state of charge, which Cmd 103 gives in 0.1 %. */
    private static final int SOC = 8;

    public final DeviceState state;
    private DatagramSocket udp;
    private ServerSocket tcp;
    /** A silent device receives but never answers, as one out of reach. */
    private volatile boolean silent;
    /** Every Cmd received over UDP or TCP, in order. */
    public final List<Map<String, Object>> received = new ArrayList<>();

    public DeviceStandIn(DeviceState state) {
        this.state = state;
    }

    public DeviceStandIn start() throws IOException {
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        udp = new DatagramSocket(new InetSocketAddress(loopback, 0));
        tcp = new ServerSocket(0, 5, loopback);
        thread("device-udp", this::serveUdp);
        thread("device-tcp", this::serveTcp);
        return this;
    }

    public void stop() {
        udp.close();
        try {
            tcp.close();
        } catch (IOException ignored) {
        }
    }

    public int udpPort() {
        return udp.getLocalPort();
    }

    public int tcpPort() {
        return tcp.getLocalPort();
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    private static void thread(String name, Runnable body) {
        Thread t = new Thread(body, name);
        t.setDaemon(true);
        t.start();
    }

    private void serveUdp() {
        byte[] buf = new byte[64 * 1024];
        while (!udp.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buf, buf.length);
                udp.receive(packet);
                Map<String, Object> request = DeviceState.parse(new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8));
                Map<String, Object> reply = request == null ? null : answer(request);
                if (reply == null || silent) continue;
                byte[] out = DeviceState.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
                udp.send(new DatagramPacket(out, out.length, packet.getSocketAddress()));
            } catch (IOException | RuntimeException e) {
                if (udp.isClosed()) return;
            }
        }
    }

    private void serveTcp() {
        while (!tcp.isClosed()) {
            try {
                Socket socket = tcp.accept();
                thread("device-tcp-conn", () -> serveConnection(socket));
            } catch (IOException e) {
                return;
            }
        }
    }

    /**
     * One message a line: plain JSON, or Base64 of the JSON sealed with AES-GCM under the key of
     * the serial number (AESGCMTool.keyOfSn), as TCPRequest writes them. The app sends every
     * message in both forms, AES first; the plain copy of a message just read sealed is skipped.
     * Answers are plain JSON lines.
     */
    private void serveConnection(Socket socket) {
        try (socket; BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
             OutputStream out = socket.getOutputStream()) {
            String line, last = null;
            while ((line = in.readLine()) != null) {
                String text = line.trim();
                if (text.isEmpty() || text.equals(last)) continue;
                if (!text.startsWith("{")) {
                    try {
                        byte[] sealed = Base64.getDecoder().decode(text);
                        text = new String(AESGCMTool.INSTANCE.AES_GCM_dencrypt(sealed, AESGCMTool.INSTANCE.keyOfSn(state.sn)), StandardCharsets.UTF_8);
                    } catch (IllegalArgumentException e) {
                        continue;
                    }
                    last = text;
                }
                Map<String, Object> request;
                try {
                    request = DeviceState.parse(text);
                } catch (RuntimeException e) {
                    request = null;
                }
                Map<String, Object> reply = request == null ? null : answerTcp(request);
                if (reply != null && !silent) {
                    out.write((DeviceState.GSON.toJson(reply) + "\n").getBytes(StandardCharsets.UTF_8));
                    out.flush();
                }
            }
        } catch (IOException ignored) {
        }
    }

    /** TCP on the hotspot: the sign-in (Cmd 110) is answered with the device's identity; the Wi-Fi settings are stored. */
    Map<String, Object> answerTcp(Map<String, Object> request) {
        synchronized (received) {
            received.add(request);
        }
        synchronized (state) {
            if (request.containsKey("SSID")) {
                state.ssid = String.valueOf(request.get("SSID"));
                state.password = String.valueOf(request.getOrDefault("PASSWD", ""));
                if (request.get("TimeZone") instanceof Number) state.config.put("TimeZone", request.get("TimeZone"));
                // no answer: the app takes any answer for a new sign-in
                return null;
            }
            if (!state.sn.equals(request.get("DevSN"))) return null;
            Map<String, Object> reply = reply(request);
            reply.put("Model", state.model);
            reply.put("TimeZone", state.config.get("TimeZone"));
            return reply;
        }
    }

    /** One UDP Cmd: null for a request meant for another device. */
    @SuppressWarnings("unchecked")
    Map<String, Object> answer(Map<String, Object> request) {
        Object sn = request.get("DevSN"), id = request.get("DevId");
        if (sn != null && !state.sn.equals(sn)) return null;
        if (sn == null && id != null && !"".equals(id) && !state.devCode.equals(id)) return null;
        synchronized (received) {
            received.add(request);
        }
        int cmd = request.get("Cmd") instanceof Number ? ((Number) request.get("Cmd")).intValue() : -1;
        Map<String, Object> reply = reply(request);
        synchronized (state) {
            state.advance();
            switch (cmd) {
                case 100:
                    reply.putAll(state.status(udp.getLocalAddress().getHostAddress()));
                    break;
                case 101:
                    reply.putAll(state.info());
                    break;
                case 102:
                    state.reset();
                    state.restores++;
                    ok(reply);
                    break;
                case 103:
                    report(request, reply);
                    break;
                case 104:
                    state.config.put("NotDisturbStart", request.get("ST"));
                    state.config.put("NotDisturbEnd", request.get("ET"));
                    ok(reply);
                    break;
                case 105:
                    Map<String, Object> pvWorking = new LinkedHashMap<>();
                    pvWorking.put("ST", request.get("ST"));
                    pvWorking.put("ET", request.get("ET"));
                    state.config.put("PVWorking", pvWorking);
                    ok(reply);
                    break;
                case 106:
                    alarms(true, 1, reply);
                    break;
                case 110:
                    reply.putAll(DeviceState.copy(state.config));
                    reply.put("Model", state.model);
                    break;
                case 130:
                    state.setConfig(request);
                    ok(reply);
                    break;
                case 135: {
                    Map<String, Object> rept = (Map<String, Object>) request.getOrDefault("Rept", Map.of());
                    Map<String, Object> list = (Map<String, Object>) rept.getOrDefault("List", Map.of());
                    for (String action : new String[]{"Create", "Modify", "Delete"})
                        if (rept.get(action) instanceof List)
                            state.setTimers(action, strings((List<Object>) rept.get(action)), list);
                    ok(reply);
                    break;
                }
                case 136:
                    reply.put("List", DeviceState.copy(state.timers));
                    break;
                case 137:
                    reply.putAll(state.getArm(intOf(request.get("Type"), 0)));
                    reply.put("Type", request.get("Type"));
                    break;
                case 138:
                    state.setArm(intOf(request.get("Type"), 0), request);
                    ok(reply);
                    break;
                case 139:
                    state.config.put("FillUp", (long) intOf(request.get("FillUp"), 0));
                    ok(reply);
                    break;
                case 140:
                    alarms(false, intOf(request.get("Page"), 1), reply);
                    break;
                case 141:
                    logs(intOf(request.get("Page"), 1), intOf(request.get("Timezone"), 0), reply);
                    break;
                default:
                    reply.put("Ret", 1L);
                    reply.put("Msg", "Unknown Cmd");
            }
        }
        return reply;
    }

    private Map<String, Object> reply(Map<String, Object> request) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("Cmd", request.get("Cmd"));
        reply.put("DevSN", state.sn);
        reply.put("DevCode", state.devCode);
        reply.put("DevId", state.devCode);
        return reply;
    }

    private static void ok(Map<String, Object> reply) {
        reply.put("Ret", 0L);
        reply.put("Msg", "OK");
    }

    /**
     * Cmd 106 (active alarms, Rept rows {time, code, end}) and 140 (ended ones by page, Rept rows
     * {time, end, code}, as UpcsAlarmActivity reads them), Total pages.
     */
    private void alarms(boolean active, int page, Map<String, Object> reply) {
        List<List<Long>> rows = new ArrayList<>();
        for (long[] a : state.alarms)
            if ((a[2] == 0) == active) rows.add(active ? List.of(a[0], a[1], a[2]) : List.of(a[0], a[2], a[1]));
        rows.sort((x, y) -> Long.compare(y.get(0), x.get(0)));
        page(rows, active ? 1 : page, active ? Math.max(1, rows.size()) : PAGE, reply);
    }

    /** Cmd 141: the ARM logs by page, newest first, their time as date and time in the Timezone (hours) sent. */
    private void logs(int page, int zone, Map<String, Object> reply) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("GMT" + (zone >= 0 ? "+" : "") + zone));
        List<List<Object>> rows = new ArrayList<>();
        for (List<Object> log : state.logs) {
            List<Object> row = new ArrayList<>(log);
            row.set(3, format.format(new Date((Long) log.get(3) * 1000)));
            rows.add(0, row);
        }
        page(rows, page, PAGE, reply);
    }

    private static <T> void page(List<T> rows, int page, int size, Map<String, Object> reply) {
        int from = Math.min(rows.size(), Math.max(0, page - 1) * size);
        reply.put("Rept", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
        reply.put("Total", (long) Math.max(1, (rows.size() + size - 1) / size));
    }

    /**
     * Cmd 103, one series (Data): Type Day/Yesterday/Query (QueryTime s) gives the 15-min samples
     * of that day as [time ms, W] (SOC in 0.1 %); type MonthGen/YearGen/TotalGen (QueryTime
     * yyyyMM, yyyy, 2099) gives the energy per day, month or year as [number of the day, month or
     * year, Wh from the source, Wh into it], the rows LineChartManager and UdpBarChartManager
     * read. Total/Subtotal are the energy from the source over all time and over the period,
     * Total1/Subtotal1 the energy into it.
     */
    private void report(Map<String, Object> request, Map<String, Object> reply) {
        String data = String.valueOf(request.get("Data"));
        int column = DeviceState.column(data);
        reply.put("Data", request.get("Data"));
        List<List<Long>> rept = new ArrayList<>();
        reply.put("Rept", rept);
        if (column < 0) return;
        long now = System.currentTimeMillis() / 1000;
        long query = request.get("QueryTime") instanceof Number ? ((Number) request.get("QueryTime")).longValue() : now;
        long from, to;
        String type = String.valueOf(request.containsKey("type") ? request.get("type") : request.get("Type"));
        switch (type) {
            case "MonthGen":
            case "YearGen": {
                // QueryTime names the month as yyyyMM, the year as yyyy
                Calendar c = state.calendar(now);
                int field = type.equals("MonthGen") ? Calendar.DAY_OF_MONTH : Calendar.MONTH;
                int outer = type.equals("MonthGen") ? Calendar.MONTH : Calendar.YEAR;
                if (type.equals("MonthGen")) c.set((int) query / 100, (int) query % 100 - 1, 1, 0, 0, 0);
                else c.set((int) query, Calendar.JANUARY, 1, 0, 0, 0);
                c.set(Calendar.MILLISECOND, 0);
                from = c.getTimeInMillis() / 1000;
                int span = c.get(outer);
                while (c.get(outer) == span) {
                    long start = c.getTimeInMillis() / 1000;
                    long number = c.get(field) + (field == Calendar.MONTH ? 1 : 0);
                    c.add(field, 1);
                    long end = c.getTimeInMillis() / 1000;
                    rept.add(List.of(number, state.energy(column, start, end, true), state.energy(column, start, end, false)));
                }
                to = c.getTimeInMillis() / 1000;
                break;
            }
            case "TotalGen": {
                from = 0;
                to = Long.MAX_VALUE;
                Calendar c = state.calendar(state.history.get(0)[0]);
                int last = state.calendar(now).get(Calendar.YEAR);
                for (int year = c.get(Calendar.YEAR); year <= last; year++) {
                    Calendar y = state.calendar(now);
                    y.set(year, Calendar.JANUARY, 1, 0, 0, 0);
                    long start = y.getTimeInMillis() / 1000;
                    y.add(Calendar.YEAR, 1);
                    long end = y.getTimeInMillis() / 1000;
                    rept.add(List.of((long) year, state.energy(column, start, end, true), state.energy(column, start, end, false)));
                }
                break;
            }
            default: {
                long day = "Yesterday".equals(type) ? now - 86400 : "Query".equals(type) ? query : now;
                from = state.dayStart(day);
                to = from + 86400;
                for (long[] s : state.history)
                    if (s[0] >= from && s[0] < to) rept.add(List.of(s[0] * 1000, column == SOC ? s[column] * 10 : s[column]));
            }
        }
        reply.put("Total", String.valueOf(state.energy(column, 0, Long.MAX_VALUE, true)));
        reply.put("Subtotal", String.valueOf(state.energy(column, from, to, true)));
        reply.put("Total1", String.valueOf(state.energy(column, 0, Long.MAX_VALUE, false)));
        reply.put("Subtotal1", String.valueOf(state.energy(column, from, to, false)));
    }

    static int intOf(Object value, int fallback) {
        if (value instanceof Number) return ((Number) value).intValue();
        try {
            return Integer.parseInt(String.valueOf(value));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static List<String> strings(List<Object> values) {
        List<String> out = new ArrayList<>();
        for (Object v : values) out.add(String.valueOf(v));
        return out;
    }
}
