/*
 * Keeps app-wide state in static fields: the device and group currently being worked on, how
 * requests should be sent, and the command codes and key names other classes use. Screens write
 * the current device's id, IP, SN, model, timezone and firmware through static setters, and other
 * code reads them back later, so each value lasts until it is overwritten. The timezone helpers
 * move Unix-second timestamps between phone, device and UTC time by whole hours. They use the
 * phone offset from the default TimeZone and the stored device timezone, which setCurrentGroup
 * replaces with the group's.
 */
package com.dortevia.application.utils;

import com.dortevia.application.data.GroupItemModel;
import com.dortevia.application.data.JsonDeviceDetailModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TimeZone;

/**
 * All state is static; getInstance only hands out a single empty object, and the private
 * constructor prevents other instances.
 */
public class CommonInsUtil {
    public final static String FCMTOKEN = "FIREBASE_FCM_TOKEN";
    public final static String ACCOUNTKEY = "ACCOUNTKEY";
    public final static String PREHTTPSRELEVANCEKEY = "PREHTTPSRELEVANCEKEY";
    public final static String COOKIEKEY = "COOKIEKEY";
    public final static String MODEL_NETZERO_PREFIX = "PNZ";
    public final static String MODEL_NETZERO_PLUS = "PNZ-UN0";
    public final static String MODEL_NETZERO_PLUSPCS = "PNZ";
    public final static String MODEL_MINI_PREFIX = "PMN";
    public final static String MODEL_MINI_YELLOW = "PMN-ENS2-DF";//mini Yellow
    public final static String MODEL_EMS_MINI_OR_MINI2_5 = "PES-AAS1-KS";//mini 1.0 or mini 2.5
    public final static String MODEL_MEMS_PREFIX = "PMS";

    public final static String MODEL_ICAN_PREFIX = "PO1";
    /**
     * Both values are in milliseconds, matching their notes in seconds.
     */
    public final static int HTTPS_STATUS_REQ_TIME = 5000;// 5 seconds
    public final static int HTTPS_STATUS_TIMIEOUT_TIME = 30000;//30 seconds
    public final static int HTTPSCMD_SYNC_DEVICES = 1;
    public final static int HTTPSCMD_APK_UPDATE = 2;
    public final static int HTTPSCMD_DEV_DELETE = 3;

    /**
     * Command codes are doubles. CMD_GET_RELAY_LIST and CMD_GET_RELAY_STATUS share 132, and
     * CMD_SET_RELAY_CHANNEL and CMD_UPDATE_RELAY_INFO share 131, so a code alone cannot tell these
     * pairs apart.
     */
    public final static double KUDP_PSD = 114.0;//验证密码
    public final static double CMD_DEV_STATUS = 100; //get device panel status
    public final static double CMD_DEV_INFO = 101; //get device info status
    public final static double CMD_RESTORE_DEV = 102; //restore factory status
    public final static double CMD_LINE_CHART = 103; //Fetch current pv input power generation and output power consumption.
    public final static double CMD_NO_DISTURB_TIME = 104;
    public final static double CMD_ALARM_MESSAGE = 106; //Fetch current Alam Messages.
    public final static double CMD_ALARM_HISTORY_MESSAGE = 140; //Fetch current Alam History Messages.
    public final static double CMD_UPCS_ONE_KEY_FULL = 139; //UPCS send one key full.
    public final static double CMD_UPCS_ARM_ERRO = 141; //UPCS setting arm erro password.
    public final static double CMD_MEMS_ALARM_NZS = 116; // 从机设备请求NZS PRO 报警信息修改主机密码
    public final static double CMD_PV_WORKING_TIME = 105; //设置pv工作时间
    public final static double CMD_CHARGE_DIS = 107;
    public final static double CMD_MACHINE_CONTROL = 108;
    public final static double CMD_MAX_POWER = 109;
    public final static double CMD_DEV_CONF_INFO = 110;
    public final static double CMD_OFF_GRID_MIN_SOC = 111;
    public final static double CMD_ON_GRID_MIN_SOC = 112;
    public final static double CMD_VMPP = 113;

    public final static double CMD_NETZEROS = 115; // 从机设备请求NZS PRO 配置信息
    public final static double CMD_CONF_SET = 130; // 从机设备请求NZS PRO 配置信息
    public final static double CMD_ADD_RELAY = 133; // 增加Relay

    public final static double CMD_GET_RELAY_LIST = 132; // 从机设备请求Relay信息
    public final static double CMD_GET_RELAY_STATUS = 132; // 从机设备请求Relay信息
    public final static double CMD_SET_RELAY_CHANNEL = 131; // 从机设备设置Relay通道
    public final static double CMD_DELETE_RELAY = 134; // 从机设备删除Relay通道
    public final static double CMD_UPDATE_RELAY_INFO = 131; //修改Relay 信息
    public final static double CMD_GET_RELAY_TIMER = 136; // 从机设备请求Relay时间(Delay Zero)
    public final static double CMD_UPDATE_RELAY_TIMER = 135; // 从机设备数据(Delay Zero)
    public final static double CMD_GET_ARM_CONFIG = 137; // get arm config.
    public final static double CMD_UPDATE_ARM_CONFIG = 138; // update arm config.

    //设备id与ip的键值常量和数组
    private static String ipMapKey = "ipMapKey";
    private static String idMapKey = "idMapKey";
    /**
     * Each map is meant to hold a device id under the idMapKey value and its IP under the ipMapKey
     * value.
     */
    private static ArrayList<HashMap> idIPArr = new ArrayList<>();
    private static int AppStatus;//APP 状态
    private static boolean isBackFromNextDev = false;
    private static String devIpStr = "";//当前操作设备的ip
    private static String FCM_Token = "";//消息推送token
    private static String currentDevId = "";//当前操作设备ID
    private static String mCurrentDevName = "";//当前操作设备名字
    private static String mCurrentDevSN = "";//当前操作设备SN
    private static String mCurrentDevModel = "";//当前操作设备的型号
    private static String mCurrDevModelType = "";//当前操作设备的内部型号
    private static int mCurrDevTimezone = 0;//当前操作设备的Timezone
    private static String mFirmwareVersion = "";//当前设备固件版本

    /**
     * Boxed so it can stay null until it is set; getBoolIsCompatibleEms_ConfigAndArm reads null as
     * false.
     */
    private static Boolean theArm73IsContain57Key;

    private static CommonInsUtil mInstance;
    private static String userAccountStr = "";
    private static boolean isLoginState = false;
    private static boolean isUseHTTPSReq = false;
    private static boolean isUseUDPReq = false;//默认不用udp请求
    private static boolean isUseBluetooth = false;
    /**
     * This map and the device detail model below start as empty objects, so their getters return
     * non-null until a setter passes null.
     */
    private static HashMap<String, Object> statusSourceDic = new HashMap<>();
    private static JsonDeviceDetailModel deviceDetailModel = new JsonDeviceDetailModel();
    public static Integer NET_REQ_LAN_MODE = 0;
    public static Integer NET_REQ_REMOTE_MODE = 1;
    public static Integer NET_REQ_BLUETOOTH_MODE = 2;
    public static String NET_REQ_PREF_KEY = "NET_REQ_PREF_KEY";
    /**
     * Starts at 1 and keeps its last value across group changes unless setPrivilege is called
     * again.
     */
    private static int Privilege = 1;//用户在当前选中的组，根据设备权限，判断用户的操作权限，默认普通用户权限
    //当前选中的组
    private static GroupItemModel currentGroup = new GroupItemModel();
    private static HashMap currentGroupDetailMap = new HashMap();//组详情


    public static CommonInsUtil getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from each creating an instance.
        if (mInstance == null) {
            synchronized (CommonInsUtil.class) {
                if (mInstance == null) {
                    mInstance = new CommonInsUtil();
                }
            }
        }
        return mInstance;
    }

    private CommonInsUtil() {
    }


    public static void setAppStatus(int appStatus) {
        AppStatus = appStatus;
    }

    public static int getAppStatus() {
        return AppStatus;
    }

    public static void setIsBackFromNextDev(boolean isBackFromNextDev1) {
        isBackFromNextDev = isBackFromNextDev1;
    }

    public static boolean getIsBackFromNextDev() {
        return isBackFromNextDev;
    }

    public static String getIdMapKey() {
        return idMapKey;
    }

    public static String getIpMapKey() {
        return ipMapKey;
    }

    //设备id,ip存储数组
    public static void setIdIPArr(ArrayList<HashMap> idIPArr) {
        // Stores the caller's list itself, so later changes the caller makes to it also show up
        // here.
        CommonInsUtil.idIPArr = idIPArr;
    }

    //设备id和ip存储数组
    public static ArrayList<HashMap> getIdIPArr() {
        return CommonInsUtil.idIPArr;
    }

    public static void setDevIpStr(String devIpStr) {
        CommonInsUtil.devIpStr = devIpStr;
    }

    public static String getDevIpStr() {
        return devIpStr;
    }

    /**
     * to save fcm firebase token
     */
    public static void setFCM_Token(String token) {
        FCM_Token = token;
    }

    public static String getFCM_Token() {
        return FCM_Token;
    }

    public static void setCurrentDevId(String currentDevId) {
        CommonInsUtil.currentDevId = currentDevId;
    }

    public static String getCurrentDevId() {
        return currentDevId;
    }

    public static void setCurrentDevName(String devName) {
        CommonInsUtil.mCurrentDevName = devName;
    }

    public static String getCurrentDevName() {
        return CommonInsUtil.mCurrentDevName;
    }

    public static void setCurrentDevSN(String devSN) {
        CommonInsUtil.mCurrentDevSN = devSN;
    }

    public static String getCurrentDevSN() {
        return CommonInsUtil.mCurrentDevSN;
    }

    public static void setCurrentDevModel(String devModel) {
        CommonInsUtil.mCurrentDevModel = devModel;
    }

    public static String getCurrentDevModel() {
        return CommonInsUtil.mCurrentDevModel;
    }

    public static void setCurrDevModelType(String devModelType) {
        CommonInsUtil.mCurrDevModelType = devModelType;
    }

    public static String getCurrDevModelType() {
        return CommonInsUtil.mCurrDevModelType;
    }

    public static int getCurrDevTimezone() {
        return CommonInsUtil.mCurrDevTimezone;
    }

    public static void setCurrDevTimezone(int mCurrDevTimezone) {
        CommonInsUtil.mCurrDevTimezone = mCurrDevTimezone;
    }

    public static String getFirmwareVersion() {
        return CommonInsUtil.mFirmwareVersion;
    }

    public static void setFirmwareVersion(String mFirmwareVersion) {
        CommonInsUtil.mFirmwareVersion = mFirmwareVersion;
    }

    public static Boolean getTheArm73IsContain57Key() {
        return theArm73IsContain57Key;
    }

    public static void setTheArm73IsContain57Key(Boolean theArm73IsContain57Key) {
        CommonInsUtil.theArm73IsContain57Key = theArm73IsContain57Key;
    }

    /**
     * Returns true when the firmware string contains both "nzp-" and "-op", splits on "-" into
     * more than three parts, and has a number above 7066 as its third part. For example
     * "nzp-a-7100-op" gives [nzp, a, 7100, op] and is true, while "nzp-a-7000-op" is not. Every
     * other case, including a non-numeric third part, falls back to theArm73IsContain57Key, with
     * null read as false.
     */
    public static boolean getBoolIsCompatibleEms_ConfigAndArm() {

        if (CommonInsUtil.mFirmwareVersion != null && !CommonInsUtil.mFirmwareVersion.isEmpty()) {
            if (CommonInsUtil.mFirmwareVersion.contains("nzp-") && CommonInsUtil.mFirmwareVersion.contains("-op")) {
                String[] firmWareSplit = CommonInsUtil.mFirmwareVersion.split("-");
                if (firmWareSplit.length > 3) {
                    try {
                        if (Integer.parseInt(firmWareSplit[2]) > 7066) {
                            return true;
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        if (CommonInsUtil.theArm73IsContain57Key == null) {
            return false;
        } else {
            return CommonInsUtil.theArm73IsContain57Key;
        }
    }

    /**
     * 获取本机设置的时区
     */
    public static int getPhoneTimezone() {
        // Returns the phone's UTC offset in whole hours, taken from the default zone's short
        // standard-time name (daylight false) after TimezoneUtil.getTimezoneShort. A form like
        // "+08:00" gives 8 and "-05:30" gives -5, so minutes are dropped; a string without a sign
        // and a colon gives 0.
        int indexInt = 0;
        TimeZone tz = TimeZone.getDefault();
        //1.当手机时区大于给设备时区时，相当于给设备的时间要小一些；2.获取0时区的时间就要相对大一些
        String timeZoneNames = tz.getDisplayName(false, 0);
        String timezoneShort = TimezoneUtil.getTimezoneShort(timeZoneNames);
        if (timezoneShort.contains("+") && timezoneShort.contains(":")) {
            String getSplit = timezoneShort.split("\\+")[1].split(":")[0];
            indexInt = Integer.parseInt(getSplit);
        } else if (timezoneShort.contains("-") && timezoneShort.contains(":")) {
            String getSplit = timezoneShort.split("\\-")[1].split(":")[0];
            indexInt = Integer.parseInt("-" + getSplit);
        }
        return indexInt;
    }

    /**
     * 获取要给设备的时间
     */
    public static long changeTimeToDeviceTime(long timeStap) {
        // Both branches subtract (phone - device) hours in seconds. For example, phone +8 and
        // device -5 subtract 13 * 3600 = 46800, and equal zones return the input unchanged.
        int phoneZone = getPhoneTimezone();
        int devZone = getCurrDevTimezone();
        if (phoneZone > devZone) {
            timeStap = timeStap - ((phoneZone - devZone) * 60 * 60);
        }
        if (phoneZone < devZone) {
            timeStap = timeStap + ((devZone - phoneZone) * 60 * 60);
        }
        return timeStap;//返回时间戳
    }

    /**
     * Subtracts the device offset in hours, so with devZone 2 a value of 7200 becomes 0.
     */
    public static long changeZeroTimeToDeviceTime(long timeStap) {
        int devZone = getCurrDevTimezone();
        return timeStap - ((devZone) * 60 * 60);//返回时间戳
    }

    /**
     * Same as changeZeroTimeToDeviceTime, but uses the phone offset from getPhoneTimezone.
     */
    public static long changeZeroTimeToPhoneTime(long timeStap) {
        int phoneZone = getPhoneTimezone();
        return timeStap - ((phoneZone) * 60 * 60);//返回时间戳
    }

    /**
     * 将设备时间转化为0时区
     */
    public static long changeDevTimeToZeroTime(long timeStap) {
        // Reverses changeTimeToDeviceTime by adding (phone - device) hours; with phone +8 and
        // device -5, 46800 seconds are added back.
        int phoneZone = getPhoneTimezone();
        int devZone = getCurrDevTimezone();
        if (phoneZone > devZone) {
            timeStap = timeStap + ((phoneZone - devZone) * 60 * 60);
        }
        if (phoneZone < devZone) {
            timeStap = timeStap - ((devZone - phoneZone) * 60 * 60);
        }
        return timeStap;//返回时间戳
    }

    /**
     * Adds the phone offset, which reverses changeZeroTimeToPhoneTime; with phone +8, 0 becomes
     * 28800.
     */
    public static long changePhoneTimeToZeroTime(long timeStap) {
        int phoneZone = getPhoneTimezone();
        return timeStap + ((phoneZone) * 60 * 60);//返回时间戳
    }

    /**
     * 将设备时间转化为手机时间
     */
    public static long changeTimeToPhoneTime(long timeStap) {
        // Gives exactly the changeDevTimeToZeroTime result, so both names return the same value.
        return changeDevTimeToZeroTime(timeStap);
    }

    /**
     * 保存当前用户的账号
     */
    public static void setUserAccountStr(String userAccountStr) {
        CommonInsUtil.userAccountStr = userAccountStr;
    }

    public static String getUserAccountStr() {
        return CommonInsUtil.userAccountStr;
    }

    public static void setIsLoginState(boolean isLoginState) {
        CommonInsUtil.isLoginState = isLoginState;
    }

    public static boolean isIsLoginState() {
        return isLoginState;
    }

    public static boolean isIsUseHTTPSReq() {
        // True when the flag is set or the persisted login flag from SharedPreferencesUtil is
        // true, so a logged-in user always gets true here, whatever was set.
        return isUseHTTPSReq || SharedPreferencesUtil.Companion.get().getIsLogin();
    }

    public static void setIsUseHTTPSReq(boolean isUseHTTPSReq) {
        CommonInsUtil.isUseHTTPSReq = isUseHTTPSReq;
    }

    /**
     * 判断是否使用UDP请求
     *
     * @return true 使用udp请求
     */
    public static boolean isIsUseUDPReq() {
        // True when the flag is set or the user is not logged in. So logged-out users always get
        // UDP, while for logged-in users it depends on the flag alone.
        return isUseUDPReq || !SharedPreferencesUtil.Companion.get().getIsLogin();
    }

    public static void setIsUseUDPReq(boolean isUseUDPReq) {
        CommonInsUtil.isUseUDPReq = isUseUDPReq;
    }

    public static boolean isIsUseBluetooth() {
        return isUseBluetooth;
    }

    public static void setIsUseBluetooth(boolean isUseBluetooth) {
        CommonInsUtil.isUseBluetooth = isUseBluetooth;
    }


    public static void setDeviceDetailModel(JsonDeviceDetailModel device) {
        // Keeps the given reference, which may be null; getDeviceDetailModel then returns it as
        // is.
        CommonInsUtil.deviceDetailModel = device;
    }

    public static JsonDeviceDetailModel getDeviceDetailModel() {
        return CommonInsUtil.deviceDetailModel;
    }

    public static void setStatusSourceDic(HashMap<String, Object> statusSourceDic) {
        // Replaces the map reference; unlike setGroupDetailMap, null is accepted here.
        CommonInsUtil.statusSourceDic = statusSourceDic;
    }

    public static HashMap<String, Object> getStatusSourceDic() {
        return CommonInsUtil.statusSourceDic;
    }

    /**
     * 获取用户权限
     */
    public static int getPrivilege() {
        return CommonInsUtil.Privilege;
    }

    public static void setPrivilege(int privilege) {
        CommonInsUtil.Privilege = privilege;
    }

    /**
     * 设置当前组，并使用组的时区作为当前设备时区
     */
    public static void setCurrentGroup(GroupItemModel currentGroupItem) {
        // A null group is ignored and leaves both values unchanged. Otherwise the group's timezone
        // replaces any earlier setCurrDevTimezone value, so call order decides which timezone the
        // conversions use.
        if (currentGroupItem != null) {
            CommonInsUtil.mCurrDevTimezone = currentGroupItem.getTimeZone();
            currentGroup = currentGroupItem;
        }
    }

    public static GroupItemModel getCurrentGroup() {
        return currentGroup;
    }

    public static void setGroupDetailMap(HashMap groupDetailMap) {
        // A null map is ignored, and the previous detail map is kept.
        if (groupDetailMap != null) {
            currentGroupDetailMap = groupDetailMap;
        }
    }

    public static HashMap getCurrentGroupDetailMap() {
        return currentGroupDetailMap;
    }


}
