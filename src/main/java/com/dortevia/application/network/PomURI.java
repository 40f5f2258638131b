/*
 * Holds the server endpoint paths and reads the connection settings stored in the private
 * SharedPreferences file "HTTP". getBaseUrl supplies the server address, falling back to BASE_URL.
 * getServiceType uses that resolved address as its own key, so the stored mode is tied to
 * whichever server is active. The device host and UDP/TCP ports come from the same file, with
 * fixed defaults for the ports.
 */
package com.dortevia.application.network;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PomURI {


    /**
     * Preference keys inside the "HTTP" file; the service type has no fixed key and is stored
     * under the base URL string itself.
     */
    private final static String BASEURL = "APP_BASEURL";
    /**
     * Returned when no service type is stored for the current base URL, which puts HttpRequestUtil
     * in encrypted mode.
     */
    private final static int DEFAULTSERVER = 1;
    private final static String DEVICEHOST = "APP_DEVICE_HOST";
    private final static String UDPPORT = "APP_UDP_PORT";
    private final static String TCPPORT = "APP_TCP_PORT";
    //设备UDP/TCP端口
    public final static int DEFAULT_UDP_PORT = 6000;
    /**
     * Used by getTcpPort when APP_TCP_PORT is absent, as 6000 is for UDP.
     */
    public final static int DEFAULT_TCP_PORT = 6001;


    /**
     * Public and not final, so it can be reassigned at runtime; getBaseUrl reads it on every call
     * but only uses it when APP_BASEURL is empty or absent.
     */
    public static String BASE_URL = "http://203.0.113.10:31271";


    /**
     * 检测升级
     */
    public static final String URI_CHECK_NEW_VERSION = "/app/common/checkupgrade";



    /**
     * 登录
     */
    public static final String URI_LOGIN = "/app/user/login";

    /**
     * 退出
     */
    public static final String URI_LOGOUT = "/app/user/logout";
    /**
     * 切换推送状态
     */
    public static final String URI_SWITCH_OR_STATUS_FCM_PUSH_TOKEN = "/app/user/switchFcm";

    /**
     * The path suffix here differs from the FCM endpoint above (switchpush vs switchFcm), so the
     * two constants reach different server actions.
     */
    public static final String URI_SWITCH_PUSH = "/app/user/switchpush";

    /**
     * 注册
     */
    public static final String URI_REGISTER = "/app/user/register";

    /**
     * 账户修改登录密码
     */
    public static final String URI_UPDATE_PASSWORD = "/app/user/updatepassword";

    /**
     * 账户忘记密码（修改登录密码）
     */
    public static final String URI_FORGET_PASSWORD = "/app/user/forgetpassword";


    /**
     * 账户忘记密码（修改登录密码）
     */
    public static final String URI_RESET_PASSWORD = "/app/user/resetpassword";

    /**
     * 修改用户基本信息
     */
    public static final String URI_UPDATE_USER_INFO = "/app/user/updateuserinfo";



    /**
     * 服务器账户下同步设备列表
     */
    public static final String URI_SYNC_DEVICES = "/app/device/list";
    public static final String URI_UPDATE_USER_DEVS = "";
    public static final String URI_GET_CURRENTELECTRICPLAN = "/app/device/getdeviceinfo";
    public static final String URI_GET_ELECTRICPLAN = "/app/device/getelectricplan";
    /**
     * The constant name does not always match its path: this SET constant posts to
     * updatedeviceconfig, and URI_SET_FULLUP below goes to fillup.
     */
    public static final String URI_SET_ELECTRICPLAN = "/app/device/updatedeviceconfig";
    public static final String URI_GET_CMD_INFO = "/app/device/getcmd";
    public static final String URI_ADD_DEV = "/app/device/add";
    public static final String URI_UPDATE_DEV_INFO = "/app/device/updatedeviceinfo";
    public static final String URI_DEV_STATUS = "/app/device/status";
    public static final String URI_ALARM_INFO = "/app/device/alarm";
    public static final String URI_ALARM_HISTORY_INFO = "/app/device/gethistoryalarm";
    public static final String URI_ALARM_INFOFORUPCS = "/app/device/getrealtimealarm";
    public static final String URI_DELETE_DEV = "/app/device/delete";
    public static final String URI_SET_FULLUP = "/app/device/fillup";

    //report
    public static final String URI_GET_REPORT = "/app/report/get";
    /**
     * Both report constants share the /app/report prefix but name different actions, listChart and
     * chooseChart.
     */
    public static final String URI_REPORT_INFO = "/app/report/listChart";
    public static final String URI_REPORT_NEW = "/app/report/chooseChart";

    /**
     * The authorization-code and setting-report endpoints sit under /app/report, not /app/user.
     */
    public static final String URI_GET_AUTHORIZATIONCODE = "/app/report/generateauthorizationcode";
    //网页扫码登录：AccessToken 与网页的 webToken
    public static final String URI_WEB_SIGNIN = "/app/user/websignin";
    public static final String URI_SENDGRIDSETTINGEMAIL = "/app/report/sendsettingreport";

    public static final String URI_DEV_INFO = "/app/device/getinfo";

    //UPCS 定时
    public static final String URI_GET_UPCS_TIMERLIST = "/app/device/gettimerlist";
    /**
     * The SET timer path is reservation, while URI_SET_SAMTO_TIMERLIST below uses multreservation;
     * the two are distinct endpoints.
     */
    public static final String URI_SET_UPCS_TIMERLIST = "/app/device/reservation";
    public static final String URI_GET_MESSAGE = "/app/user/getmessages";

    //UPCS 用电计划
    public static final String URI_GET_DEV_CONFINFO = "/app/device/getconfig";
    /**
     * Distinct from URI_GET_DEV_CONFINFO: getdeviceconfig versus getconfig.
     */
    public static final String URI_GET_DEV_CONFINFO_FORUPCS = "/app/device/getdeviceconfig";
    public static final String URI_UPDATE_DEV_CONFINFO = "/app/device/updateconfig";

    //SAMTO继电器
    public static final String URI_GET_RELAYSTATUS = "/app/device/relaystatus";
    /**
     * Relay status is read and written through separate paths, relaystatus and setrelaystatus.
     */
    public static final String URI_SET_RELAYSTATUS = "/app/device/setrelaystatus";
    public static final String URI_SET_RELAYCHANNEL = "/app/device/setrelaychannel";
    public static final String URI_ADD_RELAY_PANEL = "/app/device/addrelay";
    public static final String URI_UPDATE_RELAY_INFO = "/app/device/setrelayinfo";
    public static final String URI_DELETE_RELAY_PANEL = "/app/device/deleterelay";
    public static final String URI_GET_RELAYLIST = "/app/device/relaylist";
    public static final String URI_GET_RELAYTIMER = "/app/device/getrelaytimer";
    public static final String URI_UPDATE_RELAYTIMER = "/app/device/updaterelaytimer";

    //群组

    public static final String URI_GROUP_CREATE = "/app/group/create";
    /**
     * Group endpoints live under /app/group, unlike the device and user paths around them.
     */
    public static final String URI_GROUP_DELETE = "/app/group/delete";
    public static final String URI_GROUP_UPDATE = "/app/group/update";
    public static final String URI_GROUP_DETAIL = "/app/group/realInfo";
    public static final String URI_GROUP_DEVICELIST = "/app/group/devicelist";
    public static final String URI_GROUP_CHART = "/app/group/chart";

    //SET定时
    public static final String URI_SET_SAMTO_TIMERLIST = "/app/device/multreservation";

    //其他接口
    public static final String URI_GET_LOCATION_LIST = "/app/device/getlocationlist";
    public static final String URI_SET_LOCATION = "/app/device/updatedevicelocation";

    //设备准备
    public static final String URI_ADD_PAPARE = "/app/device/addprepare";

    public static final String URI_GET_ARMCONFIG = "/app/device/getarmconfig";
    /**
     * Getter and setter paths for arm configuration differ only in the get/set prefix.
     */
    public static final String URI_SET_ARMCONFIG = "/app/device/setarmconfig";


    //sharing
    public static final String URI_GRANT_AUTH_MESSAGE = "/app/device/grantdeviceauth";
    /**
     * Sharing endpoints grant, remove and toggle access under /app/device rather than /app/user.
     */
    public static final String URI_DELETE_GRANTED_USER = "/app/device/deletedeviceauth";
    public static final String URI_SWITCH_AUTH = "/app/device/switchauth";
    public static final String URI_GET_GRANTED_USER = "/app/device/member";


    //设备所有人切换
    public static final String URI_SWITCH_DEVICE_OWNER = "/app/device/switchdeviceowner";
    /**
     * Ownership switching uses two paths: switchdeviceowner and switchmember.
     */
    public static final String URI_SWITCH_DEVICE_OWNER_MENBER = "/app/device/switchmember";


    public static final String URI_USER_EXIST = "/app/user/userexist";
    public static final String URI_RESTORE_DEV = "/app/device/restore";

    public static final String URI_GET_USER_INFO = "/app/user/getuserinfo";

    public static final String URI_GET_NEWFIRMWARE = "/app/device/getlatestfirmwareversion";
    /**
     * The upgrade path spelling is upgratetolatestfirmwareversion and must be matched exactly as
     * written.
     */
    public static final String URI_UPGRACE_NEWFIRMWARE = "/app/device/upgratetolatestfirmwareversion";

    public static final String URI_FEEDBACK = "/app/user/feedback";

    /**
     * Each instance wraps one path string, stored as given by the constructor without any checks.
     */
    public final String pomURI;

    public PomURI(String uri) {
        this.pomURI = uri;
    }

    /**
     * Source retention means the compiler discards this annotation, so it leaves no trace at
     * runtime; it declares no members.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface PomURIDef{

    }


    /**
     * Example: with no APP_BASEURL stored, the key is BASE_URL and the result is 1 unless an int
     * was saved under that URL; switching APP_BASEURL switches which stored value is read.
     */
    public static int getServiceType(Context context){
        SharedPreferences preferences = context.getSharedPreferences("HTTP", Context.MODE_PRIVATE);
        return preferences.getInt(getBaseUrl(context), DEFAULTSERVER);
    }

    /**
     * 服务器地址：配置文件 "HTTP" 中 APP_BASEURL 有值时用它，否则用 BASE_URL
     */
    public static String getBaseUrl(Context context){
        SharedPreferences preferences = context.getSharedPreferences("HTTP", Context.MODE_PRIVATE);
        String baseUrl = preferences.getString(BASEURL, "");
        // Both null and empty stored values fall back to BASE_URL, so callers never receive an
        // empty address.
        return baseUrl == null || baseUrl.isEmpty() ? BASE_URL : baseUrl;
    }

    /**
     * 设备地址：配置文件 "HTTP" 中 APP_DEVICE_HOST 有值时 UDP/TCP 都发往它，否则返回空串
     * （UDP 用广播或设备回报的IP，TCP 用热点网关）
     */
    public static String getDeviceHost(Context context){
        SharedPreferences preferences = context.getSharedPreferences("HTTP", Context.MODE_PRIVATE);
        String host = preferences.getString(DEVICEHOST, "");
        // Unlike getBaseUrl there is no fallback host; an absent value yields an empty string.
        return host == null ? "" : host;
    }

    public static int getUdpPort(Context context){
        // Returns 6000 unless an int is stored under APP_UDP_PORT.
        return context.getSharedPreferences("HTTP", Context.MODE_PRIVATE).getInt(UDPPORT, DEFAULT_UDP_PORT);
    }

    public static int getTcpPort(Context context){
        // Returns 6001 unless an int is stored under APP_TCP_PORT.
        return context.getSharedPreferences("HTTP", Context.MODE_PRIVATE).getInt(TCPPORT, DEFAULT_TCP_PORT);
    }









}
