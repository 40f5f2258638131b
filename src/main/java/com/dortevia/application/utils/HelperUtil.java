/*
 * Static helpers for an Android app. They check whether a location provider is on, find the
 * device's IPv4 address and Wi-Fi name, and convert Unix timestamps to and from formatted strings
 * and day boundaries. They also read the local UTC offset, build a device-description text, write
 * text to external storage, and check whether a message map is addressed to this device. The IP
 * helpers build on each other: getWLANIPAddr falls back to getLocalIpAddr and uses
 * getAllNetInterface with getIpAddress to prefer a wired address, and getWLANSSID can fall back to
 * getDeviceIpAddress. Most timestamp helpers take seconds, but the ones that parse date strings
 * return milliseconds.
 */
package com.dortevia.application.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class HelperUtil {
    private static final String TAG = "HelperUtil";

    /**
     * True when either the network provider or the GPS provider is enabled; either one alone is
     * enough.
     */
    public static boolean checkSystemLocationIsOpen(Context context){
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);

        // 通过WLAN或移动网络(3G/2G)确定的位置（也称作AGPS，辅助GPS定位。主要用于在室内或遮盖物（建筑群或茂密的深林等）密集的地方定位）
        boolean network = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // 通过GPS卫星定位，定位级别可以精确到街（通过24颗卫星定位，在室外和空旷的地方定位准确、速度快）
        return network || locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * When NetworkUtils reports the Wi-Fi type, this decodes the integer address in WifiInfo and
     * then lets any interface whose name contains "eth" override it. For any other type it
     * delegates to getLocalIpAddr. It returns "erro" only if something throws before the Wi-Fi
     * address is decoded.
     */
    public static String getWLANIPAddr(Context context){
        NetworkUtils networkUtils = new NetworkUtils();
        if (networkUtils.getNetWorkType(context) == networkUtils.getWIFI()) {
            String ipValue = "erro";
            WifiManager wifiManager = (WifiManager) context.getSystemService(context.WIFI_SERVICE);
            // 获取wifi连接信息
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            //连接信息
            wifiManager.getDhcpInfo();
            // Side effect: Wi-Fi is switched on if it is off, although the connection info used
            // below was fetched before this.
            if(!wifiManager.isWifiEnabled()){
                wifiManager.setWifiEnabled(true);
            }
            try {
                //获取当前wifi名称
                wifiInfo.getSSID();
                int ipInteger = wifiInfo.getIpAddress();
                // The int holds the first octet in its lowest byte, so 0x0101A8C0 yields
                // 192.168.1.1.
                ipValue= (ipInteger & 0xff) + "."
                        + ((ipInteger >> 8) & 0xff) + "."
                        + ((ipInteger >> 16) & 0xff) + "."
                        + (ipInteger >> 24 & 0xff);
                // Each "eth" interface with a non-empty address replaces the value, so the last
                // match in enumeration order wins. When nothing qualifies, getAllNetInterface
                // returns null and this loop throws NullPointerException. The catch below absorbs
                // it and leaves the Wi-Fi address in place.
                for (String deviceName : getAllNetInterface()) {
                    if (deviceName.contains("eth")) {
                        String ipAddress = getIpAddress(deviceName);
                        if (!TextUtils.isEmpty(ipAddress)) {
                            ipValue = ipAddress;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ipValue;
        } else {
            return getLocalIpAddr(context);
        }
    }

    public static String getLocalIpAddr(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            for (Enumeration<NetworkInterface> networkInterfaces = NetworkInterface
                    .getNetworkInterfaces(); networkInterfaces.hasMoreElements(); ) {
                NetworkInterface networkInterface = networkInterfaces.nextElement();
                for (Enumeration<InetAddress> inetAddresses = networkInterface
                        .getInetAddresses(); inetAddresses.hasMoreElements(); ) {
                    InetAddress inetAddress = inetAddresses.nextElement();
                    if (!(inetAddress instanceof Inet6Address)) {
                        String ipAddress = inetAddress.getHostAddress();
                        Log.d(TAG, "getAllNetInterface," +
                                "available interface:" + networkInterface.getName() + ",address:" + ipAddress);
                        if (!("127.0.0.1".equals(ipAddress))) {
                            String interfaceName = networkInterface.getName();
                            if (interfaceName.equals("eth0") || interfaceName.equals("wlan0")) {
                                return ipAddress;
                            }
                        }
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        return "erro";
    }

    /**
     * Collects the names of interfaces holding at least one address that is neither IPv6 nor
     * 127.0.0.1. A name is added once per such address, so an interface with two IPv4 addresses
     * appears twice. Returns null rather than an empty array when nothing qualifies or listing
     * fails, so callers must check for null.
     */
    public static String[] getAllNetInterface() {
        List<String> nameList = new ArrayList<>();
        try {
            for (Enumeration<NetworkInterface> networkInterfaces = NetworkInterface
                    .getNetworkInterfaces(); networkInterfaces
                         .hasMoreElements(); ) {
                NetworkInterface networkInterface = networkInterfaces.nextElement();
                for (Enumeration<InetAddress> inetAddresses = networkInterface
                        .getInetAddresses(); inetAddresses.hasMoreElements(); ) {
                    InetAddress inetAddress = inetAddresses.nextElement();
                    if (!(inetAddress instanceof Inet6Address)) {
                        String ipAddress = inetAddress.getHostAddress();
                        Log.d(TAG, "getAllNetInterface," +
                                "available interface:" + networkInterface.getName() + ",address:" + ipAddress);
                        if (!("127.0.0.1".equals(ipAddress))) {
                            String interfaceName = networkInterface.getName();
                            nameList.add(interfaceName);
                        }
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        Log.d(TAG, "all interface:" + nameList.toString());
        int size = nameList.size();
        String[] array = null;
        if (size > 0) {
            array = new String[size];
            for (int i = 0; i < size; i++) {
                array[i] = nameList.get(i);
            }
        }
        return array;
    }

    public static String getIpAddress(String specifiedName) {
        String hostIp = null;
        try {
            for (Enumeration<NetworkInterface> networkInterfaces = NetworkInterface
                    .getNetworkInterfaces(); networkInterfaces
                         .hasMoreElements(); ) {
                NetworkInterface networkInterface = networkInterfaces.nextElement();
                Log.d(TAG, "getIpAddress,interface:" + networkInterface.getName());
                if (networkInterface.getName().equals(specifiedName)) {
                    for (Enumeration<InetAddress> inetAddresses = networkInterface
                            .getInetAddresses(); inetAddresses.hasMoreElements(); ) {
                        InetAddress inetAddress = inetAddresses.nextElement();
                        if (!(inetAddress instanceof Inet6Address)) {
                            String ipAddress = inetAddress.getHostAddress();
                            if (!("127.0.0.1".equals(ipAddress))) {
                                hostIp = ipAddress;
                                // This leaves only the address loop; the outer loop keeps going
                                // and just logs the remaining interface names.
                                break;
                            }
                        }
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        Log.d(TAG, "getIpAddress,interface:" + specifiedName + ",ip:" + hostIp);
        return hostIp;
    }

    /**
     * When Wi-Fi is not in the enabled state, this returns the active network's site-local IPv4
     * address if there is one, so the result can be an address rather than a network name.
     * Otherwise it returns "" for the disabling, disabled and unknown states. For the remaining
     * states it reads the SSID, falls back to the active network's extra info, and trims the first
     * and last characters.
     */
    public static String getWLANSSID(Context context){
        WifiManager wifiManager = (WifiManager)context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if(wifiManager.getWifiState()!=WifiManager.WIFI_STATE_ENABLED){
            String deviceIpAddress = getDeviceIpAddress((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
            if (!TextUtils.isEmpty(deviceIpAddress)) {
                return deviceIpAddress;
            }
        }
        // Only WIFI_STATE_ENABLING and WIFI_STATE_ENABLED get past this check.
        if (wifiManager.getWifiState()==WifiManager.WIFI_STATE_DISABLING
                ||wifiManager.getWifiState()==WifiManager.WIFI_STATE_DISABLED
                ||wifiManager.getWifiState()==WifiManager.WIFI_STATE_UNKNOWN){
            return "";
        }
        // 获取wifi连接信息
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        //连接信息
        wifiManager.getDhcpInfo();
        if(!wifiManager.isWifiEnabled()){
            wifiManager.setWifiEnabled(true);
        }
        String wifiName = null;
        wifiName = wifiInfo.getSSID();
        // A null or empty SSID, or the "<unknown ssid>" placeholder, falls back to
        // NetworkInfo.getExtraInfo() of the active network, or to "" when there is no active
        // network.
        if (wifiName == null||wifiName.length()<1 || wifiName.equals("<unknown ssid>")) {
            ConnectivityManager connectManager = (ConnectivityManager)context.getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetInfo = connectManager.getActiveNetworkInfo();
            wifiName = "";
            if (activeNetInfo != null) {
                wifiName = activeNetInfo.getExtraInfo();
            }
        }
        // 去掉首尾的引号
        if (wifiName!= null&&wifiName.length()>1){
            wifiName = wifiName.substring(1,wifiName.length()-1);
        }else {
            wifiName = "";
        }

        return wifiName;
    }

    /**
     * Returns the first address on the active network's link that is IPv4, not loopback and
     * site-local (10/8, 172.16/12 or 192.168/16). Returns null when there is no link or no such
     * address. getActiveNetwork needs API level 23 or higher.
     */
    public static String getDeviceIpAddress(ConnectivityManager connectivityManager) {
        connectivityManager.getAllNetworks();
        Network activeNetwork = connectivityManager.getActiveNetwork();
        LinkProperties linkProperties = connectivityManager.getLinkProperties(activeNetwork);
        if (linkProperties == null) return null;
        List<LinkAddress> linkAddresses = linkProperties.getLinkAddresses();
        for (LinkAddress item:linkAddresses){
            InetAddress inetAddress = item.getAddress();
            if (inetAddress instanceof Inet4Address
                    && !inetAddress.isLoopbackAddress() && inetAddress.isSiteLocalAddress()) {
                return inetAddress.getHostAddress();
            }
        }
        return null;
    }

    /*
    * 获取当前时间的时间戳
    * */
    public static long timeStampOfCurrent(){
        // Integer division truncates to whole seconds, so 5999 ms gives 5.
        return System.currentTimeMillis()/1000;
    }

    /*
    * 时间戳String转成形式为 "yyyy-MM-dd HH:mm:ss" 的Sting类型
    * */
    public static String timeStampStringToTimeString(
            String timeStampStr){

        SimpleDateFormat sdf =new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss",
                Locale.US);
        // Builds a GMT offset id from CommonInsUtil.getCurrDevTimezone(): 8 gives GMT+8:00, and -5
        // gives GMT-5:00 because the minus sign comes with the number. Only whole hours can be
        // expressed.
        String pillar = ""+ CommonInsUtil.getCurrDevTimezone();
        if (CommonInsUtil.getCurrDevTimezone()>=0){
            pillar = "+"+CommonInsUtil.getCurrDevTimezone();
        }
        TimeZone tz = TimeZone.getTimeZone("GMT"+pillar+":00");
        sdf.setTimeZone(tz);

        // The input is decimal seconds since the epoch; Long.parseLong throws
        // NumberFormatException on anything else, including null.
        long timeStamp = Long.parseLong(timeStampStr);

        // Seconds are scaled to milliseconds for Date, so "60" becomes 60000 ms, one minute after
        // the epoch.
        return sdf.format(new Date(timeStamp*1000));

    }
    /*
    * 时间戳String转成形式为 "MM-dd" 的日期
    * */
    public static String timeStampStringToMonth_DayString(String timeStampStr){

        // No zone is set here, unlike timeStampStringToTimeString, so the day is taken in the
        // device's default time zone.
        SimpleDateFormat sdf =new SimpleDateFormat(
                "MM-dd",
                Locale.US);
        long timeStamp = Long.parseLong(timeStampStr);
        return sdf.format(new Date(timeStamp*1000));
    }
    /*
     * 时间戳String转成形式为 "MM-dd" 的日期  可以乘10三次方
     * */
    public static String timeStampStringToMonth_DayString(String timeStampStr,int unit){

        SimpleDateFormat sdf =new SimpleDateFormat(
                "MM-dd",
                Locale.US);
        long timeStamp = Long.parseLong(timeStampStr);
        // unit scales the input to milliseconds: pass 1000 for seconds or 1 for values already in
        // milliseconds. The long times int product stays long.
        return sdf.format(new Date(timeStamp*unit));
    }
    /*
    * 时间戳String转成形式为 "HH:mm" 的时间
    * */
    public static String timeStampStringToHour_MinuteString(String timeStampStr){

        // Formats seconds in the default time zone; use the overload below with unit 1 for
        // millisecond input.
        SimpleDateFormat sdf =new SimpleDateFormat(
                "HH:mm",
                Locale.US);
        long timeStamp = Long.parseLong(timeStampStr);
        return sdf.format(new Date(timeStamp*1000));
    }

    /*
     * 时间戳String转成形式为 "HH:mm" 的时间   可以乘10三次方
     * */
    public static String timeStampStringToHour_MinuteString(String timeStampStr,int unit){

        SimpleDateFormat sdf =new SimpleDateFormat(
                "HH:mm",
                Locale.US);
        long timeStamp = Long.parseLong(timeStampStr);
        // Same scaling rule as the MM-dd overload; the clock time is taken in the default time
        // zone.
        return sdf.format(new Date(timeStamp*unit));
    }

    /*
    * 按给定格式解析时间String，返回毫秒时间戳，解析失败时返回当前时间
    * */
    public static long timeStampWithDateString(String timeStampStr,String format){

        // The pattern uses the default locale and time zone. On a ParseException the Date created
        // above is kept, so the result becomes the current time. The result is in milliseconds,
        // while timeStampOfCurrent gives seconds.
        SimpleDateFormat simpleDateForma = new SimpleDateFormat(format);
        Date date = new Date();
        try {
            date = simpleDateForma.parse(timeStampStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }


    /*
    获取当天0点的时间戳
    */
    public static double timeStampWithTodayZeroDateString(){

        // Zeroing the time fields of a default-zone calendar gives local midnight today, returned
        // as whole seconds in a double.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND,0);
        calendar.set(Calendar.MINUTE,0);
        calendar.set(Calendar.MILLISECOND, 0);
        long timeStamp = calendar.getTimeInMillis()/1000;
        return (int)timeStamp;
    }

    // 获取一个时间戳（秒），按时区GMT+8:00，返回该时区当天0点的时间戳（秒）
    public static double zeroTimeStampWithTimeStamp(long timeStamp){
        int second = 60*60*8;// GMT+8 的偏移秒数
        // (timeStamp + 28800) % 86400 is the number of seconds since midnight at GMT+8, and
        // subtracting it gives that midnight. Example: 86400 is 08:00 at GMT+8, so 28800 seconds
        // have elapsed and the result is 57600.
        return (timeStamp-((timeStamp+second)%86400));
    }
    /*
    获取当天23时59分59秒的时间戳
    */
    public static double timeStampWithToday23_59_59DateString() {

        // Formats today's date in the default zone and appends 23:59:59. The result is in
        // milliseconds, unlike the seconds from timeStampWithTodayZeroDateString.
        String todayDateString = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        return timeStampWithDateString(todayDateString+" 23:59:59","yyyy-MM-dd HH:mm:ss");

    }
    /*
    获取昨天的0点时间戳
    */
    public static double timeStampWithZeroYesterdayDateString(){

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();//获取当前时间
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add rolls back across month and year boundaries. The date at 00:00:00 is then
        // parsed in the default zone, giving milliseconds.
        calendar.add(Calendar.DAY_OF_MONTH, -1);//当前日期的前一天
        String yesterday = sdf.format(calendar.getTime()) + " 00:00:00";
        return timeStampWithDateString(yesterday,"yyyy-MM-dd HH:mm:ss");

    }
    /*
    获取七天前的0点时间戳
    */
    public static double timeStampWithZeroPreOneWeekDateString(){

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();//获取当前时间
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Same as the yesterday variant but seven days back; the result is that day's local
        // midnight in milliseconds.
        calendar.add(Calendar.DAY_OF_MONTH, -7);//当前日期的前七天
        String preOneWeek = sdf.format(calendar.getTime()) + " 00:00:00";
        return timeStampWithDateString(preOneWeek,"yyyy-MM-dd HH:mm:ss");

    }

    // 获取当前时间的时区，本地时区
    public static int getTimeZone(){
        int timeZone = 0;
        // Parses the short display name of the default zone. GMT+08:00 splits on + to 08:00 and
        // then on : to 08, giving 8; GMT-05:30 gives -5, so minutes are dropped. A name without a
        // sign and a colon gives 0.
        String timeZoneAll = TimeZone.getDefault().getDisplayName(false,TimeZone.SHORT);
        if (timeZoneAll.contains("+")&&timeZoneAll.contains(":")){
            String[] poitnS = timeZoneAll.split("\\+");
            String partS = poitnS[1];
            String[] partSS = partS.split(":");
            timeZone = Integer.parseInt(partSS[0]);
        } else if (timeZoneAll.contains("-")&&timeZoneAll.contains(":")){
            String[] poitnS = timeZoneAll.split("\\-");
            String partS = poitnS[1];
            String[] partSS = partS.split(":");
            timeZone = Integer.parseInt("-"+partSS[0]);
        }
        return timeZone;
    }


    /**
     * Builds newline-separated, Chinese-labelled text with screen size in pixels, device
     * identifier, Build fields, serial number, SDK level, release and default language. Every line
     * ends with a newline, including the last.
     */
    public static String phoneInfoString(Context context){

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int widthPixels = dm.widthPixels;
        int heightPixels = dm.heightPixels;
        String strPhoneIMEI = "";
        TelephonyManager tm =
                (TelephonyManager) context.getSystemService(context.TELEPHONY_SERVICE);
        // The device identifier is read only when READ_PHONE_STATE is granted; otherwise that line
        // stays empty. Spaces are removed from it.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager.getDeviceId() !=null){
                strPhoneIMEI = telephonyManager.getDeviceId().replace(" ","");
            }
        }

        String strManufacturer = Build.MANUFACTURER;

        String strProduct = Build.PRODUCT;

        String strBrand = Build.BRAND;

        String strModel = Build.MODEL;

        String strMotherboard = Build.BOARD;

        String strDevice = Build.DEVICE;

        String strSerialoNumber = "";
        try {
            // SystemProperties is reached by reflection. Its get method is static, so the first
            // argument to invoke is ignored. Any failure, including the class or method being
            // absent, gives "NO Search".
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            strSerialoNumber  = (String)get.invoke(c, "ro.serialno");
        } catch (Exception e) {
            e.printStackTrace();
            strSerialoNumber  = "NO Search";
        }

        String strSDKVersion = Build.VERSION.SDK_INT+ "";

        String strVersionRelease = Build.VERSION.RELEASE;

        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();

        String stringInfo =
                "宽x高："+widthPixels+" x "+heightPixels+" (px)"+"\n"
                        +"设备唯一标识 IMEI ："+strPhoneIMEI+"\n"
                        +"厂商："+strManufacturer+"\n"
                        +"产品名："+strProduct+"\n"
                        +"手机品牌："+strBrand+"\n"
                        +"手机型号："+strModel+"\n"
                        +"手机主板名："+strMotherboard+"\n"
                        +"设备名："+strDevice+"\n"
                        +"手机硬件序列号："+strSerialoNumber+"\n"
                        +"手机Android 系统SDK："+strSDKVersion+"\n"
                        +"手机 Android 版本："+strVersionRelease+"\n"
                        +"手机系统语言: "+language+"\n"
                ;

        return stringInfo;
    }

    /**
     * Writes a timestamp line followed by writeJsonMessageString to filePath/fileName under the
     * external storage root. The stream is opened without append, so existing content is replaced.
     * filePath is joined directly to the root path, so it needs a leading separator, e.g. /Logs.
     * Nothing is written when storage is not mounted or PermissionUtil.isObtainStorage() is false.
     */
    public static void writeFileInPhone(Context context,String writeJsonMessageString,String filePath,String fileName) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if (PermissionUtil.isObtainStorage()) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // The timestamp uses the default locale and time zone.
                String nowTimeDateOfString = format.format(new Date());
                writeJsonMessageString = nowTimeDateOfString +"\n"+ writeJsonMessageString;
                if (PermissionUtil.isObtainStorage()){
                    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {//判断是否可以对SDCard进行操作
                        /* 定义保存路径*/
                        String directoryPath = Environment.getExternalStorageDirectory().getPath() + filePath; // 获取SD卡路径
                        File path = new File(directoryPath);
                        if (!path.exists()) {
                            // The result of mkdirs is not checked; if the directory is missing,
                            // opening the stream throws FileNotFoundException, which is caught and
                            // printed.
                            path.mkdirs();
                        }
                        File file = new File(path, fileName);

                        FileOutputStream fileOutputStream = null;
                        /* 写入文件*/
                        try {
                            fileOutputStream = new FileOutputStream(file);
                            // getBytes() encodes with the platform default charset.
                            fileOutputStream.write(writeJsonMessageString.getBytes());
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            /* 关闭文件输出流 */
                            if (fileOutputStream != null) {
                                try {
                                    fileOutputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 消息头消息体正确性判断 根据请求ID或SN号判断
     */
    public static boolean isIDOrCodeCorrect(HashMap<String, Object> msg) {
        // A matching DevSN accepts the message at once. Otherwise DevCode and DevId must each
        // equal the current device id when present; a non-matching DevSN with neither of them is
        // rejected, and a map with none of the keys is accepted. A
        // key present with a null value throws NullPointerException.
        if (msg.containsKey("DevSN")) {
            if (msg.get("DevSN").equals(CommonInsUtil.getCurrentDevSN())) {
                return true;
            }
            if (!msg.containsKey("DevCode") && !msg.containsKey("DevId")) {
                return false;
            }
        }
        if (msg.containsKey("DevCode")) {

            // DevCode and DevId are both compared with getCurrentDevId(). equals is called on the
            // map value, so a number stored under the key never matches a String id.
            if (!msg.get("DevCode").equals(CommonInsUtil.getCurrentDevId())) {
                return false;
            }
        }
        if (msg.containsKey("DevId")) {

            if (!msg.get("DevId").equals(CommonInsUtil.getCurrentDevId())) {
                return false;
            }
        }
        return true;
    }

}
