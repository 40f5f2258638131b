// Stand-in for the vendor's cloud: the HTTP API under PomURI's URI_* paths that FunctionApi and
// HttpControl post to through HttpRequestUtil. It listens on 127.0.0.1 on a free port, frames
// bodies as the app does (AES-GCM through the app's own AESGCMTool when the request carries the
// Agent header, plain JSON otherwise), keeps the session in a cookie and answers every request
// from what it holds in memory: accounts, sessions, devices (their DeviceState), owners and
// sub-users, groups, messages, feedback, web pages signed in by QR code.
package stubs.cloud;

import com.dortevia.application.utils.AESGCMTool;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import stubs.device.DeviceState;

public class CloudStandIn {

    /** Error codes in the Error field; 0 is success (1001, 1004, 1007, 1046 and 1047 as FunctionApi.errorMap reads them). */
    public static final int OK = 0, FAILED = -1, SESSION_EXPIRED = 1001, ACCOUNT_EXISTS = 1002, NO_ACCOUNT = 1003,
            NOT_LOGGED_IN = 1004, WRONG_PASSWORD = 1007, UNKNOWN_DEVICE = 1010, NO_DEVICE_ACCESS = 1011,
            DEVICE_HAS_OWNER = 1012, UNKNOWN_GROUP = 1020, WRONG_CODE = 1046, CODE_ALREADY_SENT = 1047;

    static final String COOKIE = "SESSIONID";

    /** One account. */
    static class Account {
        long id;
        String email, name, password;
        int privilege = 1;
        boolean push = true;
        String fcmToken = "";
        String resetCode;
        long resetCodeTime;
        /** The last code handed out for signing in to a web page. */
        String accessToken;
        final List<Map<String, Object>> messages = new ArrayList<>();
        /** The messages getmessages has not handed out yet. */
        final List<Map<String, Object>> unread = new ArrayList<>();
    }

    /** One device as the cloud knows it: its state, its owner and sub-users (e-mail -> auth). */
    static class Device {
        long id;
        DeviceState state;
        String owner;
        final Map<String, Long> members = new LinkedHashMap<>();
        String ecName = "0-NONE", epName = "No-Rate-Plan";
        /** Whether the device reaches the cloud: connected it is, until taken off. */
        boolean online = true;
    }

    static class Group {
        long id;
        String owner, name;
        final Set<String> devices = new LinkedHashSet<>();
    }

    static class Session {
        String email;
        long expires;
    }

    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Device> devices = new LinkedHashMap<>();
    final Map<Long, Group> groups = new LinkedHashMap<>();
    /** Web pages signed in by their QR code: webToken -> e-mail. */
    final Map<String, String> webSignIns = new LinkedHashMap<>();
    /** Feedback and e-mailed setting reports, as {UserEmail, text or map}. */
    public final List<Map<String, Object>> feedback = new ArrayList<>(), outbox = new ArrayList<>();
    /** Firmware the cloud offers: image type (the UVkey of device_upgrade_ui_config.json) -> {FwName, FwVer, FwDesc, ReleaseTime}. */
    final Map<String, Map<String, Object>> firmware = new LinkedHashMap<>();
    /** The rate plans the cloud offers: company -> plans. */
    final Map<String, List<String>> electricPlans = new LinkedHashMap<>();
    long nextId = 1;
    /** How long a session lives without being used. */
    public volatile long sessionTtlMillis = 30 * 60 * 1000;

    private HttpServer server;
    private final Api api = new Api(this);

    public CloudStandIn() {
        electricPlans.put("0-NONE", List.of("No-Rate-Plan"));
        electricPlans.put("PG&E", List.of("E-TOU-C", "E-TOU-D", "EV2-A"));
        electricPlans.put("SCE", List.of("TOU-D-4-9PM", "TOU-D-5-8PM"));
        firmware.put("EMS", new LinkedHashMap<>(Map.of("FwName", "ems.bin", "FwVer", "7820", "FwDesc", "EMS update", "ReleaseTime", "2026-01-01")));
        firmware.put("ARM", new LinkedHashMap<>(Map.of("FwName", "arm.bin", "FwVer", "3.414", "FwDesc", "ARM update", "ReleaseTime", "2026-01-01")));
        firmware.put("PCS", new LinkedHashMap<>(Map.of("FwName", "pcs.bin", "FwVer", "35315", "FwDesc", "PCS update", "ReleaseTime", "2026-01-01")));
    }

    public CloudStandIn start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL to store under PomURI's APP_BASEURL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** A device that exists and is online: it can be added by its serial number. */
    public synchronized void connect(DeviceState state) {
        Device device = new Device();
        device.id = nextId++;
        device.state = state;
        devices.put(state.sn, device);
    }

    /** The device stops (or starts again) reaching the cloud: the device list shows it offline (online). */
    public synchronized void setOnline(String sn, boolean online) {
        devices.get(sn).online = online;
    }

    /** Ends every session, as the cloud does when they time out. */
    public synchronized void expireSessions() {
        for (Session s : sessions.values()) s.expires = 0;
    }

    /** The device's owner (an e-mail), or null when nobody owns it. */
    public synchronized String owner(String sn) {
        return devices.get(sn).owner;
    }

    /** The device's other users: e-mail -> authority (1 granted, 0 revoked). */
    public synchronized Map<String, Long> users(String sn) {
        return new LinkedHashMap<>(devices.get(sn).members);
    }

    /** The code sent by e-mail for a password reset. */
    public synchronized String resetCode(String email) {
        Account a = accounts.get(email);
        return a == null ? null : a.resetCode;
    }

    /** The code last handed out to the account for signing in to a web page. */
    public synchronized String accessToken(String email) {
        Account a = accounts.get(email);
        return a == null ? null : a.accessToken;
    }

    /** The account (e-mail) the web page of webToken is signed in to, or null. */
    public synchronized String webSignIn(String webToken) {
        return webSignIns.get(webToken);
    }

    private void handle(HttpExchange exchange) throws IOException {
        boolean encrypted = exchange.getRequestHeaders().containsKey("Agent");
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (encrypted) body = AESGCMTool.INSTANCE.AES_GCM_dencrypt(body);
        Map<String, Object> reply;
        Map<String, String> headers = new LinkedHashMap<>();
        try {
            Map<String, Object> request = body.length == 0 ? new LinkedHashMap<>()
                    : DeviceState.parse(new String(body, StandardCharsets.UTF_8));
            String path = exchange.getRequestURI().getPath();
            synchronized (this) {
                reply = api.answer(path, request, sessionToken(exchange.getRequestHeaders().getFirst("Cookie")), headers);
            }
        } catch (RuntimeException e) {
            reply = error(FAILED, "Bad request: " + e);
        }
        if (reply == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] out = DeviceState.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        if (encrypted) out = AESGCMTool.INSTANCE.AES_GCM_encrypt(out);
        headers.forEach((k, v) -> exchange.getResponseHeaders().add(k, v));
        exchange.getResponseHeaders().add("Content-Type", encrypted ? "application/octet-stream" : "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** The app sends back the whole Set-Cookie text; the session is its SESSIONID value. */
    static String sessionToken(String cookie) {
        if (cookie == null) return null;
        for (String part : cookie.split(";")) {
            String p = part.trim();
            if (p.startsWith(COOKIE + "=")) return p.substring(COOKIE.length() + 1);
        }
        return null;
    }

    static Map<String, Object> error(int code, String msg) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("Error", (long) code);
        reply.put("Msg", msg);
        return reply;
    }

    static Map<String, Object> ok() {
        return error(OK, "OK");
    }

    String newSession(String email, Map<String, String> headers) {
        String token = UUID.randomUUID().toString().replace("-", "");
        Session s = new Session();
        s.email = email;
        s.expires = System.currentTimeMillis() + sessionTtlMillis;
        sessions.put(token, s);
        headers.put("Set-Cookie", COOKIE + "=" + token + "; Path=/; HttpOnly");
        return token;
    }
}
