// Stand-in for the vendor cloud's API logic: one answer per PomURI path, computed from the request
// and from what CloudStandIn holds. Replies carry the Error/Msg envelope JsonBase reads and the
// field names the app's models and screens read.
package stubs.cloud;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.BiFunction;

import stubs.cloud.CloudStandIn.Account;
import stubs.cloud.CloudStandIn.Device;
import stubs.cloud.CloudStandIn.Group;
import stubs.cloud.CloudStandIn.Session;
import stubs.device.DeviceState;

import static stubs.cloud.CloudStandIn.*;

class Api {

    /** A request the cloud turns down with an error code. */
    static class Refused extends RuntimeException {
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final int PAGE = 10;
    private final CloudStandIn cloud;
    private final Random random = new Random();

    Api(CloudStandIn cloud) {
        this.cloud = cloud;
    }

    /** The reply to path, or null for a path the cloud does not serve. */
    Map<String, Object> answer(String path, Map<String, Object> req, String token, Map<String, String> headers) {
        try {
            switch (path) {
                case "/app/common/checkupgrade": return checkUpgrade(req);
                case "/app/user/register": return register(req);
                case "/app/user/login": return login(req, headers);
                case "/app/user/forgetpassword": return forgetPassword(req);
                case "/app/user/resetpassword": return resetPassword(req);
                case "/app/user/websignin": return webSignIn(req);
                case "/app/user/userexist": return put(ok(), "Exist", cloud.accounts.containsKey(str(req, "UserEmail")) ? 1L : 0L);
                default:
            }
            Account user = user(token);
            if (path.startsWith("/app/user/")) return userApi(path, req, user, token);
            if (path.startsWith("/app/group/")) return groupApi(path, req, user);
            if (path.equals("/app/device/list")) return list(user);
            if (path.equals("/app/device/grantdeviceauth")) return grant(req, user);
            if (path.equals("/app/device/getlocationlist")) return locations(user);
            // the code a web page's sign-in QR code is answered with: it stands for the account
            if (path.equals("/app/report/generateauthorizationcode")) return put(ok(), "AccessToken", user.accessToken = Long.toHexString(random.nextLong()));
            if (path.startsWith("/app/device/") || path.startsWith("/app/report/")) return deviceApi(path, req, user);
            return null;
        } catch (Refused r) {
            return error(r.code, r.getMessage());
        }
    }

    // ---- account ----

    private Map<String, Object> checkUpgrade(Map<String, Object> req) {
        String latest = "3.0.8(1)";
        return put(put(ok(), "NewVersion", latest), "Upgrade", latest.equals(str(req, "AppVersion")) ? 0L : 1L);
    }

    private Map<String, Object> register(Map<String, Object> req) {
        String email = need(req, "UserEmail");
        if (cloud.accounts.containsKey(email)) throw new Refused(ACCOUNT_EXISTS, "The account already exists");
        Account a = new Account();
        a.id = cloud.nextId++;
        a.email = email;
        a.password = need(req, "Password", "PassWord", "Pwd");
        a.name = str(req, "UserName", "Name");
        if (a.name == null) a.name = email.split("@")[0];
        if (req.get("Privilege") instanceof Number) a.privilege = ((Number) req.get("Privilege")).intValue();
        cloud.accounts.put(email, a);
        return ok();
    }

    private Map<String, Object> login(Map<String, Object> req, Map<String, String> headers) {
        // the login field takes the e-mail or the user name
        String login = need(req, "UserEmail", "Account", "UserName");
        Account a = cloud.accounts.get(login);
        for (Account other : cloud.accounts.values()) if (a == null && other.name.equals(login)) a = other;
        if (a == null || !a.password.equals(str(req, "Password", "PassWord", "Pwd")))
            throw new Refused(WRONG_PASSWORD, "Incorrect account or password");
        String fcm = str(req, "FcmToken", "FCMToken", "Token");
        if (fcm != null) a.fcmToken = fcm;
        cloud.newSession(a.email, headers);
        return userInfo(a);
    }

    private Map<String, Object> forgetPassword(Map<String, Object> req) {
        Account a = cloud.accounts.get(need(req, "UserEmail", "Email"));
        if (a == null) throw new Refused(NO_ACCOUNT, "The account does not exist");
        if (a.resetCode != null && System.currentTimeMillis() - a.resetCodeTime < 60_000)
            throw new Refused(CODE_ALREADY_SENT, "The verification code has been sent");
        a.resetCode = String.format("%06d", random.nextInt(1_000_000));
        a.resetCodeTime = System.currentTimeMillis();
        return ok();
    }

    private Map<String, Object> resetPassword(Map<String, Object> req) {
        Account a = cloud.accounts.get(need(req, "UserEmail", "Email"));
        if (a == null) throw new Refused(NO_ACCOUNT, "The account does not exist");
        if (a.resetCode == null || !a.resetCode.equals(str(req, "Code", "VerifyCode")))
            throw new Refused(WRONG_CODE, "Wrong verification code");
        a.password = need(req, "NewPassword", "Password", "PassWord");
        a.resetCode = null;
        return ok();
    }

    /** The web page of webToken signs in to the account that the AccessToken (generateauthorizationcode) stands for. */
    private Map<String, Object> webSignIn(Map<String, Object> req) {
        String accessToken = need(req, "AccessToken"), webToken = need(req, "webToken");
        for (Account a : cloud.accounts.values())
            if (accessToken.equals(a.accessToken)) {
                cloud.webSignIns.put(webToken, a.email);
                return ok();
            }
        throw new Refused(FAILED, "The sign-in code is not valid");
    }

    /** The account of the session, or the session error the app handles (1004 none, 1001 expired). */
    private Account user(String token) {
        Session s = token == null ? null : cloud.sessions.get(token);
        if (s == null) throw new Refused(NOT_LOGGED_IN, "Please log in");
        if (s.expires < System.currentTimeMillis()) {
            cloud.sessions.remove(token);
            throw new Refused(SESSION_EXPIRED, "The session has expired, please log in again");
        }
        s.expires = System.currentTimeMillis() + cloud.sessionTtlMillis;
        return cloud.accounts.get(s.email);
    }

    private Map<String, Object> userInfo(Account a) {
        Map<String, Object> r = ok();
        r.put("UserName", a.name);
        r.put("UserEmail", a.email);
        r.put("UserId", a.id);
        r.put("Privilege", (long) a.privilege);
        r.put("Push", a.push ? 1L : 0L);
        return r;
    }

    private Map<String, Object> userApi(String path, Map<String, Object> req, Account user, String token) {
        switch (path) {
            case "/app/user/logout":
                cloud.sessions.remove(token);
                return ok();
            case "/app/user/getuserinfo":
                return userInfo(user);
            case "/app/user/updateuserinfo":
                user.name = need(req, "UserName", "Name");
                return userInfo(user);
            case "/app/user/updatepassword":
                if (!user.password.equals(str(req, "OldPassword", "OldPassWord", "Password")))
                    throw new Refused(WRONG_PASSWORD, "Wrong password");
                user.password = need(req, "NewPassword", "NewPassWord");
                return ok();
            case "/app/user/switchFcm":
            case "/app/user/switchpush":
                String fcm = str(req, "FcmToken", "FCMToken", "Token");
                if (fcm != null) user.fcmToken = fcm;
                Object on = req.containsKey("Push") ? req.get("Push") : req.get("Switch");
                if (on != null) user.push = !String.valueOf(on).startsWith("0") && !"false".equals(String.valueOf(on));
                return userInfo(user);
            case "/app/user/getmessages": {
                // each message is handed out once: the app keeps it in its cache and database
                Map<String, Object> r = put(ok(), "Message", DeviceState.copy(user.unread));
                user.unread.clear();
                return r;
            }
            case "/app/user/feedback":
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("UserEmail", user.email);
                item.put("Content", need(req, "Content", "Feedback", "Message", "Msg"));
                item.put("Time", now());
                cloud.feedback.add(item);
                return ok();
            default:
                return null;
        }
    }

    // ---- devices ----

    private Device device(Map<String, Object> req, Account user) {
        String sn = str(req, "DevSn", "DevSN", "DeviceSN", "DeviceSn", "SN", "Sn");
        Device d = sn == null ? null : cloud.devices.get(sn);
        if (d == null) throw new Refused(UNKNOWN_DEVICE, "The device does not exist");
        if (user != null && !user.email.equals(d.owner) && !d.members.containsKey(user.email))
            throw new Refused(NO_DEVICE_ACCESS, "No access to this device");
        return d;
    }

    private Map<String, Object> item(Device d, Account user) {
        DeviceState s = d.state;
        Map<String, Object> status = s.status("");
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("DevSn", s.sn);
        item.put("DevName", s.name);
        item.put("DevCode", s.devCode);
        item.put("DevId", s.devCode);
        Group g = groupOf(d, user);
        item.put("groupId", g == null ? 0L : g.id);
        item.put("groupName", g == null ? "" : g.name);
        item.put("Model", s.model);
        item.put("Soc", status.get("Soc"));
        item.put("IsOnline", d.online ? 1L : 0L);
        // 0 standby, 1 charging (power into the battery, below 0), 2 discharging, as the home row reads it
        long battery = ((Number) ((Map<?, ?>) status.get("Battery")).get("Power")).longValue();
        item.put("Status", battery < 0 ? 1L : battery > 0 ? 2L : 0L);
        item.put("Alarm", status.get("Alarm"));
        // the images (ARM, PCS, EMS) are released together: some upgraded and some not do not match
        long latest = cloud.firmware.keySet().stream().filter(t -> cloud.firmware.get(t).get("FwVer").equals(s.versions.get(t))).count();
        item.put("FwNotMatch", latest > 0 && latest < cloud.firmware.size() ? 1L : 0L);
        item.put("Power", ((Map<?, ?>) status.get("Load")).get("Power"));
        item.put("IsOwner", user.email.equals(d.owner) ? 1L : 0L);
        return item;
    }

    private Group groupOf(Device d, Account user) {
        for (Group g : cloud.groups.values())
            if (g.owner.equals(user.email) && g.devices.contains(d.state.sn)) return g;
        return null;
    }

    private List<Device> devicesOf(Account user) {
        List<Device> list = new ArrayList<>();
        for (Device d : cloud.devices.values())
            if (user.email.equals(d.owner) || d.members.containsKey(user.email)) list.add(d);
        return list;
    }

    private Map<String, Object> list(Account user) {
        Map<String, Object> list = new LinkedHashMap<>();
        for (Device d : devicesOf(user)) list.put(d.state.sn, item(d, user));
        List<Map<String, Object>> groupList = new ArrayList<>();
        for (Group g : cloud.groups.values())
            if (g.owner.equals(user.email)) groupList.add(group(g));
        return put(put(ok(), "list", list), "groupList", groupList);
    }

    private Map<String, Object> locations(Account user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Device d : devicesOf(user)) {
            Map<String, Object> l = new LinkedHashMap<>();
            l.put("DevSn", d.state.sn);
            l.put("Location", d.state.config.get("Location"));
            l.put("TimeZone", d.state.config.get("TimeZone"));
            list.add(l);
        }
        return put(ok(), "list", list);
    }

    private Map<String, Object> deviceApi(String path, Map<String, Object> req, Account user) {
        if (path.equals("/app/device/addprepare") || path.equals("/app/device/add")) return add(path, req, user);
        Device d = device(req, user);
        DeviceState s = d.state;
        Map<String, Object> r = ok();
        synchronized (s) {
            s.advance();
            switch (path) {
                case "/app/device/delete":
                    if (user.email.equals(d.owner)) {
                        d.owner = null;
                        d.members.clear();
                    }
                    d.members.remove(user.email);
                    for (Group g : cloud.groups.values()) if (g.owner.equals(user.email)) g.devices.remove(s.sn);
                    return r;
                case "/app/device/updatedeviceinfo":
                    s.name = need(req, "DevName", "DeviceName", "Name");
                    return r;
                case "/app/device/status":
                    r.putAll(s.status(str(req, "IP") == null ? "" : str(req, "IP")));
                    r.put("DevName", s.name);
                    return r;
                case "/app/device/getinfo":
                    r.putAll(s.info());
                    return r;
                case "/app/device/getdeviceinfo":
                    r.put("DevSn", s.sn);
                    r.put("DevName", s.name);
                    r.put("Model", s.model);
                    r.put("ECName", d.ecName);
                    r.put("EPName", d.epName);
                    return r;
                case "/app/device/getelectricplan": {
                    List<Map<String, Object>> data = new ArrayList<>();
                    cloud.electricPlans.forEach((ec, eps) -> {
                        List<Map<String, Object>> ep = new ArrayList<>();
                        for (String name : eps) ep.add(new LinkedHashMap<>(Map.of("EPName", name)));
                        data.add(new LinkedHashMap<>(Map.of("ECName", ec, "EP", ep)));
                    });
                    return put(r, "data", data);
                }
                case "/app/device/updatedeviceconfig": {
                    String ec = need(req, "ECName"), ep = need(req, "EPName");
                    if (!cloud.electricPlans.getOrDefault(ec, List.of()).contains(ep))
                        throw new Refused(FAILED, "Unknown rate plan");
                    d.ecName = ec;
                    d.epName = ep;
                    return r;
                }
                case "/app/device/getcmd": {
                    String name = need(req, "Name", "CmdName", "Key");
                    // the On/Off command is saved as key "0" of ARM group 71 (Advanced Setup, Configuration)
                    if (name.equals("OnOffCmdSeting")) return put(r, name, s.arm.get("71").getOrDefault("0", -1L));
                    return put(r, name, s.config.getOrDefault(name, -1L));
                }
                case "/app/device/getconfig":
                case "/app/device/getdeviceconfig":
                    r.putAll(DeviceState.copy(s.config));
                    return r;
                case "/app/device/updateconfig":
                    s.setConfig(req);
                    return r;
                case "/app/device/getarmconfig":
                    r.putAll(s.getArm(num(req, "Type", 0)));
                    return r;
                case "/app/device/setarmconfig":
                    s.setArm(num(req, "Type", 0), req);
                    return r;
                case "/app/device/gettimerlist":
                    return put(r, "List", DeviceState.copy(s.timers));
                case "/app/device/reservation": {
                    String id = need(req, "ID", "TimeId");
                    s.setTimers(need(req, "Action"), List.of(id), req);
                    return r;
                }
                case "/app/device/alarm":
                case "/app/device/getrealtimealarm":
                    return alarms(s, true, 1, r);
                case "/app/device/gethistoryalarm":
                    return alarms(s, false, num(req, "PageNumber", num(req, "Page", 1)), r);
                case "/app/device/fillup":
                    s.config.put("FillUp", (long) num(req, "FillUp", 0));
                    return r;
                case "/app/device/restore":
                    s.reset();
                    s.restores++;
                    return r;
                case "/app/device/updatedevicelocation":
                    for (String k : new String[]{"TimeZone", "DST", "Location"})
                        if (req.containsKey(k)) s.config.put(k, req.get(k));
                    return put(r, "TimeZone", s.config.get("TimeZone"));
                case "/app/device/getlatestfirmwareversion": {
                    List<Map<String, Object>> news = new ArrayList<>();
                    cloud.firmware.forEach((type, fw) -> {
                        if (!fw.get("FwVer").equals(s.versions.get(type))) {
                            Map<String, Object> n = new LinkedHashMap<>(fw);
                            n.put("ImageType", type);
                            news.add(n);
                        }
                    });
                    return put(r, "NewVersion", news);
                }
                case "/app/device/upgratetolatestfirmwareversion": {
                    String type = need(req, "UpgradeType");
                    Map<String, Object> fw = cloud.firmware.get(type);
                    if (fw == null || !fw.get("FwVer").equals(str(req, "UpgradeFwVer")))
                        throw new Refused(FAILED, "No such firmware");
                    s.versions.put(type, (String) fw.get("FwVer"));
                    return r;
                }
                case "/app/device/deletedeviceauth": {
                    ownerOnly(d, user);
                    if (d.members.remove(need(req, "Email", "ToUserEmail", "DelUserEmail")) == null)
                        throw new Refused(FAILED, "Not a user of this device");
                    return r;
                }
                case "/app/device/switchauth": {
                    ownerOnly(d, user);
                    Account to = byId(req);
                    if (!d.members.containsKey(to.email)) throw new Refused(FAILED, "Not a user of this device");
                    d.members.put(to.email, (long) num(req, "SwitchAuth", 0));
                    return r;
                }
                case "/app/device/member":
                case "/app/device/switchmember":
                    return put(r, "list", members(d, path.endsWith("switchmember")));
                case "/app/device/switchdeviceowner": {
                    ownerOnly(d, user);
                    Account to = byId(req);
                    if (!d.members.containsKey(to.email)) throw new Refused(FAILED, "Not a user of this device");
                    d.members.remove(to.email);
                    d.members.put(d.owner, 1L);
                    d.owner = to.email;
                    return r;
                }
                case "/app/report/get":
                case "/app/report/listChart":
                    r.putAll(Reports.totals(List.of(s)));
                    return r;
                case "/app/report/chooseChart":
                    r.putAll(Reports.chart(List.of(s), req));
                    return r;
                case "/app/report/sendsettingreport": {
                    Map<String, Object> mail = new LinkedHashMap<>(req);
                    mail.put("Time", now());
                    cloud.outbox.add(mail);
                    return r;
                }
                default:
                    return null;
            }
        }
    }

    /** Adding: the first to add a device owns it; anyone else asks the owner by a DEV_AUTH message. */
    private Map<String, Object> add(String path, Map<String, Object> req, Account user) {
        Device d = device(req, null);
        Map<String, Object> r = ok();
        r.put("DevSn", d.state.sn);
        r.put("DevCode", d.state.devCode);
        r.put("Model", d.state.model);
        if (path.endsWith("addprepare") || user.email.equals(d.owner) || d.members.containsKey(user.email)) return r;
        if (d.owner == null) {
            d.owner = user.email;
            return r;
        }
        Account owner = cloud.accounts.get(d.owner);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("MsgId", cloud.nextId++);
        m.put("ToUserEmail", owner.email);
        m.put("ToUserID", owner.id);
        m.put("FromUserEmail", user.email);
        m.put("FromUserId", user.id);
        m.put("FromUserName", user.name);
        m.put("DevName", d.state.name);
        m.put("DevDesc", d.state.model);
        m.put("DevId", d.id);
        m.put("DevSn", d.state.sn);
        m.put("MsgType", "DEV_AUTH");
        m.put("MsgDesc", user.name + " asks to use " + d.state.name);
        m.put("Title", "Device authorization");
        m.put("Code", "");
        m.put("Description", "");
        m.put("Time", now());
        owner.messages.add(m);
        owner.unread.add(m);
        throw new Refused(DEVICE_HAS_OWNER, "The device has an owner; a request was sent to the owner");
    }

    /** The owner accepts ("Accecpt", as the app spells it) or denies a DEV_AUTH request. */
    private Map<String, Object> grant(Map<String, Object> req, Account user) {
        Map<String, Object> msg = DeviceState.parse(need(req, "Data"));
        Map<String, Object> found = null;
        for (Map<String, Object> m : user.messages)
            if ("DEV_AUTH".equals(m.get("MsgType")) && m.get("FromUserEmail").equals(msg.get("FromUserEmail"))
                    && m.get("DevSn").equals(msg.get("DevSn"))) found = m;
        if (found == null) throw new Refused(FAILED, "No such request");
        Device d = cloud.devices.get((String) found.get("DevSn"));
        ownerOnly(d, user);
        String action = need(req, "Action");
        if (action.equals("Accecpt")) d.members.put((String) found.get("FromUserEmail"), 1L);
        user.messages.remove(found);
        return ok();
    }

    private void ownerOnly(Device d, Account user) {
        if (!user.email.equals(d.owner)) throw new Refused(NO_DEVICE_ACCESS, "Only the owner can do this");
    }

    private Account byId(Map<String, Object> req) {
        long id = num(req, "ToUserId", -1);
        for (Account a : cloud.accounts.values()) if (a.id == id) return a;
        throw new Refused(NO_ACCOUNT, "The account does not exist");
    }

    /** The device's users by role: the owner and sub-users, and installers (accounts with privilege 2 or more) other than the owner. */
    private Map<String, Object> members(Device d, boolean othersOnly) {
        List<Map<String, Object>> users = new ArrayList<>(), installers = new ArrayList<>();
        List<String> emails = new ArrayList<>();
        if (!othersOnly && d.owner != null) emails.add(d.owner);
        emails.addAll(d.members.keySet());
        for (String email : emails) {
            Account a = cloud.accounts.get(email);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userName", a.name);
            m.put("email", a.email);
            m.put("isOwner", email.equals(d.owner) ? 1L : 0L);
            m.put("id", a.id);
            m.put("auth", email.equals(d.owner) ? 1L : d.members.get(email));
            (a.privilege >= 2 && !email.equals(d.owner) ? installers : users).add(m);
        }
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("user", users);
        list.put("installer", installers);
        list.put("channel", new ArrayList<>());
        return list;
    }

    private Map<String, Object> alarms(DeviceState s, boolean active, int page, Map<String, Object> r) {
        List<List<Long>> rows = new ArrayList<>();
        for (long[] a : s.alarms)
            // history rows are {time, end, code}, as UpcsAlarmActivity reads them
            if ((a[2] == 0) == active) rows.add(active ? List.of(a[0], a[1], a[2]) : List.of(a[0], a[2], a[1]));
        rows.sort((x, y) -> Long.compare(y.get(0), x.get(0)));
        int size = active ? Math.max(1, rows.size()) : PAGE;
        int from = Math.min(rows.size(), Math.max(0, page - 1) * size);
        r.put("Rept", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
        r.put("Total", (long) Math.max(1, (rows.size() + size - 1) / size));
        return r;
    }

    // ---- groups ----

    private Map<String, Object> group(Group g) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("GroupId", g.id);
        m.put("GroupName", g.name);
        Device first = g.devices.isEmpty() ? null : cloud.devices.get(g.devices.iterator().next());
        m.put("TimeZone", first == null ? 0L : (long) first.state.tz());
        m.put("DevList", new ArrayList<>(g.devices));
        return m;
    }

    private Group ownGroup(Map<String, Object> req, Account user) {
        Group g = cloud.groups.get((long) num(req, "GroupId", num(req, "GroupID", -1)));
        if (g == null || !g.owner.equals(user.email)) throw new Refused(UNKNOWN_GROUP, "The group does not exist");
        return g;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> groupApi(String path, Map<String, Object> req, Account user) {
        Map<String, Object> r = ok();
        switch (path) {
            case "/app/group/create": {
                String name = need(req, "GroupName");
                for (Group g : cloud.groups.values())
                    if (g.owner.equals(user.email) && g.name.equals(name)) throw new Refused(FAILED, "The group name is in use");
                Group g = new Group();
                g.id = cloud.nextId++;
                g.owner = user.email;
                g.name = name;
                cloud.groups.put(g.id, g);
                return put(r, "GroupId", g.id);
            }
            case "/app/group/update": {
                Group g = ownGroup(req, user);
                int target = num(req, "Target", 0);
                if (target == 1) g.name = need(req, "GroupName");
                else if (target == 7) {
                    List<Object> sns = req.get("DevList") instanceof List ? (List<Object>) req.get("DevList") : List.of();
                    List<String> mine = new ArrayList<>();
                    for (Device d : devicesOf(user)) mine.add(d.state.sn);
                    for (Object sn : sns)
                        if (!mine.contains(String.valueOf(sn))) throw new Refused(NO_DEVICE_ACCESS, "No access to device " + sn);
                    g.devices.clear();
                    for (Object sn : sns) g.devices.add(String.valueOf(sn));
                } else throw new Refused(FAILED, "Unknown target");
                return put(r, "Group", group(g));
            }
            case "/app/group/delete":
                cloud.groups.remove(ownGroup(req, user).id);
                return r;
            case "/app/group/devicelist": {
                Group g = ownGroup(req, user);
                List<Map<String, Object>> list = new ArrayList<>();
                for (Device d : devicesOf(user)) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("DeviceCode", d.state.devCode);
                    m.put("deviceSn", d.state.sn);
                    m.put("DeviceModel", d.state.model);
                    m.put("Checked", g.devices.contains(d.state.sn) ? 1L : 0L);
                    m.put("GroupId", g.id);
                    list.add(m);
                }
                return put(r, "list", list);
            }
            case "/app/group/realInfo": {
                // the group's sums (its SOC, meter voltages and frequency as the mean), each device's own status
                Map<String, Object> sum = new LinkedHashMap<>();
                Map<String, Long> meter = new LinkedHashMap<>();
                List<Map<String, Object>> devices = new ArrayList<>();
                BiFunction<Object, Object, Object> add = (a, b) -> ((Number) a).longValue() + ((Number) b).longValue();
                for (DeviceState s : states(ownGroup(req, user))) {
                    Map<String, Object> status = s.status("");
                    status.put("DevName", s.name);
                    devices.add(status);
                    for (String part : new String[]{"Solar", "Battery", "Load", "Grid", "Gen"})
                        sum.merge(part, ((Map<?, ?>) status.get(part)).get("Power"), add);
                    for (String k : new String[]{"Soc", "MaxLoad", "MaxLoadDemand"}) sum.merge(k, status.get(k), add);
                    ((Map<String, Object>) status.get("Meter")).forEach((k, v) -> meter.merge(k, ((Number) v).longValue(), Long::sum));
                }
                long n = Math.max(1, devices.size()), battery = ((Number) sum.getOrDefault("Battery", 0L)).longValue();
                sum.computeIfPresent("Soc", (k, v) -> ((Number) v).longValue() / n);
                for (String k : new String[]{"VoltA", "VoltB", "Hz"}) meter.computeIfPresent(k, (x, v) -> v / n);
                // 1 charging, 2 discharging, as the home rows read a device's Status
                sum.put("Status", battery < 0 ? 1L : battery > 0 ? 2L : 0L);
                sum.put("Meter", meter);
                sum.put("DevList", devices);
                return put(r, "list", sum);
            }
            case "/app/group/chart": {
                List<DeviceState> states = states(ownGroup(req, user));
                Map<String, Object> chart = Reports.chart(states, req);
                // the group charts read SOC in tenths of a percent (GroupFullScreenChartsActivity)
                ((List<Long>) ((Map<?, ?>) chart.get("itemList")).get("SoC")).replaceAll(soc -> soc * 10);
                r.putAll(Reports.totals(states));
                return put(r, "list", chart);
            }
            default:
                return null;
        }
    }

    private List<DeviceState> states(Group g) {
        List<DeviceState> list = new ArrayList<>();
        for (String sn : g.devices) if (cloud.devices.containsKey(sn)) list.add(cloud.devices.get(sn).state);
        return list;
    }

    // ---- helpers ----

    static Map<String, Object> put(Map<String, Object> m, String k, Object v) {
        m.put(k, v);
        return m;
    }

    static String str(Map<String, Object> req, String... keys) {
        for (String k : keys) {
            Object v = req.get(k);
            if (v != null) return v instanceof Double && (Double) v % 1 == 0 ? String.valueOf(((Double) v).longValue()) : String.valueOf(v);
        }
        return null;
    }

    static String need(Map<String, Object> req, String... keys) {
        String v = str(req, keys);
        if (v == null || v.isEmpty()) throw new Refused(FAILED, keys[0] + " is missing");
        return v;
    }

    static int num(Map<String, Object> req, String key, int fallback) {
        Object v = req.get(key);
        if (v instanceof Number) return ((Number) v).intValue();
        try {
            return v == null ? fallback : (int) Double.parseDouble(String.valueOf(v));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
