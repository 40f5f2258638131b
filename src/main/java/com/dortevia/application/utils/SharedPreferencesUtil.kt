/*
 * Persists session and app values in one private SharedPreferences file taken from the application
 * instance: the cookie value that marks login, a push token, a work mode, a privilege, the account
 * email, a serialized user-info object, a cached device list text and a per-account list of serial
 * numbers to delete. Callers reach it through the single instance returned by get(), so they all
 * share one preferences handle. Readers fall back to empty strings or fixed defaults when a key is
 * unset. getDeviceWithSn searches the text written by saveDeviceListCacheToPhone for a serial
 * number.
 */
package com.dortevia.application.utils

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dortevia.application.NZApplication
import com.dortevia.application.data.JsonDeviceAndGroup
import com.dortevia.application.data.JsonDeviceItem
import com.dortevia.application.data.JsonUserInfo
import okhttp3.Cookie
import org.json.JSONException
import org.json.JSONObject

class SharedPreferencesUtil {
    /**
     * The handle is nullable, and every read and write goes through ?.let or ?:, so with no handle
     * writes do nothing and reads return their defaults.
     */
    private var sharedPreferences: SharedPreferences? =
        NZApplication.getInstance().getSharedPreferences("PREHTTPSRELEVANCEKEY", Context.MODE_PRIVATE)

    private val TAG = "SharedPreferencesUtil"

    /**
     * Only the cookie's value is stored, under the same key saveCookieForOld uses, and url is not
     * read. An empty value leaves the stored cookie unchanged.
     */
    fun saveCookie(url : String,cookie : Cookie){
        Log.i(TAG, "saveCookie")
        if(cookie.value().isEmpty()){
          return
        }
         this.sharedPreferences?.let {
             val edit = it.edit()
                 edit.putString("COOKIEKEY", cookie.value())
                 edit.apply()
         }

        this.sharedPreferences?.let {
            val editor = it.edit()
            editor?.let {
                it.apply()
            }
        }
    }

    /**
     * 保存FCMToken
     */
    fun saveFCMToken(fcmToken : String){
        Log.i(TAG, "saveFCMToken")

        // An empty token is ignored, so a stored token is never replaced by nothing.
        if(!TextUtils.isEmpty(fcmToken)) {
            this.sharedPreferences?.let {
                val edit = it.edit()
                edit.putString("FIREBASE_FCM_TOKEN", fcmToken)
                edit.apply()
            }
            this.sharedPreferences?.let {
                val editor = it.edit()
                editor?.let {
                    it.apply()
                }
            }
        }
    }

    fun getFCMToken():String{
       return this.sharedPreferences?.getString("FIREBASE_FCM_TOKEN","")?: ""
    }

    /**
     * The string is stored unchecked; storing an empty one makes getIsLogin return false.
     */
    fun saveCookieForOld(cookie : String){
        Log.i(TAG, "saveCookie")
        this.sharedPreferences?.let {
            val edit = it.edit()
            edit.putString("COOKIEKEY", cookie)
            edit.apply()
        }

        this.sharedPreferences?.let {
            val editor = it.edit()
            editor?.let {
                it.apply()
            }
        }
    }

    fun saveWorkModel(model : Int){
        Log.i(TAG, "saveWorkModel model: "+model)
        this.sharedPreferences?.let {
            val edit = it.edit()
            // This is read back by getControlType under the same key.
            edit.putInt(CommonInsUtil.NET_REQ_PREF_KEY,model)
            edit.apply()
        }

        this.sharedPreferences?.let {
            val editor = it.edit()
            editor?.let {
                it.apply()
            }
        }
    }

    fun getCookie(url : String): String {
        // The branch returns "" when there is no handle, and url is not used.
        if(this.sharedPreferences?.getString("COOKIEKEY", "")==null) {
            return ""
        }else{
            return  this.sharedPreferences?.getString("COOKIEKEY", "")!!
        }
    }

    fun getIsLogin():Boolean{
        // The user counts as logged in exactly when a non-empty cookie value is stored.
        return !TextUtils.isEmpty((this.sharedPreferences?.getString("COOKIEKEY", "")))
    }

    fun savePrivilege(privilege : Int){
        this.sharedPreferences?.let {
            val edit = it.edit()
            edit.putInt("Privilege", privilege)
            edit.apply()
        }
    }

    fun getPrivilege():Int{
        this.sharedPreferences?.let {
            // Privilege defaults to 1 when it is unset, and also when there is no handle.
            return it.getInt("Privilege",1)
        }
        return 1
    }

    fun getUserEmail(): String {
        return this.sharedPreferences?.getString("ACCOUNTKEY","")?:""
    }

    fun setUserEmail(email: String) {
        // An empty email is ignored; the stored email also scopes the key of the to-delete list.
        if(email.length == 0) return
            this.sharedPreferences?.let {
                val editor = it.edit()
                editor.putString("ACCOUNTKEY",email)
                editor.apply()
            }

        this.sharedPreferences?.let {
            val editor = it.edit()
            editor?.let {
                it.apply()
            }
        }
    }

    fun saveUserInfo(userInfo: JsonUserInfo){
        this.sharedPreferences?.let {
            val editor = it.edit()
            editor.putString("userInfo",GsonUtils.toJsonString(userInfo))
            editor.apply()
        }

        this.sharedPreferences?.let {
            val editor = it.edit()
            editor?.let {
                it.apply()
            }
        }
    }

    fun getUserInfo():JsonUserInfo{
        // When nothing is stored, the empty string is what gets handed to GsonUtils.toBean.
        return GsonUtils.toBean(
            JsonUserInfo::class.java,
            this.sharedPreferences?.getString("userInfo","")?:""
        )
    }

    fun saveDeviceListCacheToPhone(deviceCacheString: String) {
        //devicelist is empty
        if (deviceCacheString.length == 0) return
        this.sharedPreferences?.let {
            val editor = it.edit()
            editor.putString("deviceCache",deviceCacheString)
            editor.commit()
            editor.apply()
        }
    }

    fun getDeviceListCache(): String {
        return this.sharedPreferences?.getString("deviceCache", "")?: ""
    }

    @Throws(JSONException::class)
    fun getDeviceWithSn(sn:String):JsonDeviceItem?{
        // The result is null for an empty sn or when the cache does not become a
        // JsonDeviceAndGroup. A JSONException propagates if list is not JSON object text.
        if(TextUtils.isEmpty(sn)){
            return null
        }
        val deviceGroup = GsonUtils.toBean(
            JsonDeviceAndGroup::class.java,
            getDeviceListCache()
        )?:return null

        val jsonObject = JSONObject(deviceGroup.list)
        val keysItr = jsonObject.keys()
        while (keysItr.hasNext()) {
            val key = keysItr.next()
            // list is an object keyed by arbitrary names rather than an array. Each value is
            // turned back into text and parsed as a JsonDeviceItem, and the first whose devSN
            // equals sn wins.
            val string = jsonObject[key].toString()
            val deviceIteminfo = GsonUtils.toBean(JsonDeviceItem::class.java, string)
            if(deviceIteminfo.devSN == sn){
                return deviceIteminfo
            }
        }
        return null
    }

    /**
     * 按当前账号记录待删除设备的SN列表
     */
    fun deleteDeviceCacheToPhone(deviceListToDelete: String) {
        if (deviceListToDelete.length == 0) {
            return
        }
        // The key is the prefix plus the current email, so each account keeps its own list; with
        // no email stored, the bare prefix is used.
        var deviceListToDeleteString = this.sharedPreferences?.getString("deviceListToDelete" + getUserEmail(), "")?: ""
        var deviceList: MutableList<String>
        if (deviceListToDeleteString.length == 0) {
            // A fresh list already contains the new serial number, so the contains check below
            // skips it. A stored list gains the serial number only if it is absent, so duplicates
            // never appear.
            deviceList = mutableListOf<String>(deviceListToDelete)
        } else {
            deviceList = Gson().fromJson(deviceListToDeleteString, object : TypeToken<MutableList<String>>() {}.type)
        }
        if(!deviceList.contains(deviceListToDelete)){
            deviceList.add(deviceListToDelete)
        }
        val deviceListToDeleteJson  = GsonUtils.toJsonString(deviceList)
        this.sharedPreferences?.let {
            val editor = it.edit()
            editor.putString("deviceListToDelete" + getUserEmail(),deviceListToDeleteJson)
            editor.commit()
            editor.apply()
        }
    }

    fun getControlType(): Int {
        // The control type defaults to CommonInsUtil.NET_REQ_REMOTE_MODE when unset or when there
        // is no handle.
        return this.sharedPreferences?.getInt(CommonInsUtil.NET_REQ_PREF_KEY,CommonInsUtil.NET_REQ_REMOTE_MODE)?:CommonInsUtil.NET_REQ_REMOTE_MODE
    }

    fun checkArmVersionIsOrderAndEqual3X413(armV : String):Boolean{
        // The text needs at least 5 characters starting with '3'. Everything from index 2 is
        // parsed as an integer and compared with 413: "3.413" gives true, "3.412" gives false, and
        // "4.500" gives false. A remainder that is not an integer, such as "3.4.13", throws
        // NumberFormatException.
        if(5 <= armV.length){
            if(armV[0] == '3'){
                val versionNum = armV.substring(2,armV.length)
                return if(versionNum.toInt() < 413){
                    false
                }else{
                    true
                }
            }
        }
        return false
    }

    companion object {
        /**
         * The nested object is initialized on first access, so the instance and its preferences
         * handle are created on the first get() call. NZApplication.getInstance() must therefore
         * be usable by then.
         */
        fun get(): SharedPreferencesUtil {
            return GetInstance.singleInstance
        }

        object GetInstance {
            val singleInstance = SharedPreferencesUtil()
        }
    }
}
