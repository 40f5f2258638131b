/*
 * Gives screens one object for every backend call. Account, plan, message and server calls build a
 * small parameter map and POST it through HttpControl to a PomURI path. Device calls forward to
 * DeviceManager, and map-taking ones first pass through nonNull. Calls tied to the selected device
 * add its serial from CommonInsUtil, or "" when none is set. errorMap and both getErrorString
 * overloads turn an error code into text. deleteDeviceQueue works through a per-account list
 * stored in shared preferences.
 */
package com.dortevia.application.network

import android.content.Context
import com.dortevia.application.NZApplication
import com.dortevia.application.data.JsonBase
import com.dortevia.application.utils.CommonInsUtil
import com.dortevia.application.utils.GsonUtils
import com.dortevia.application.utils.SharedPreferencesUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import okhttp3.Call
import okhttp3.Response

/**
 * 界面使用的接口：账户与服务器接口走HTTP，设备接口经 DeviceManager（HTTP或UDP）
 */
object FunctionApi {

    /**
     * 错误码（字符串形式）对应的提示
     */
    @JvmField
    val errorMap: Map<String, String> = mapOf(
        "500" to "Communication interrupt between app and device.",
        "1001" to "The login has expired. Please log in again.",
        "1004" to "The account is not logged in. Please log in again.",
        "1007" to "Incorrect account or password.",
        "1046" to "Incorrect verification code.",
        "1047" to "The verification code has been sent. Please check your email."
    )

    fun getErrorMap(): Map<String, String> {
        return errorMap
    }

    /**
     * 错误提示：已知错误码用 errorMap，否则用服务器返回的 msg，都没有时为空串
     */
    fun getErrorString(base: JsonBase): String {
        // Error 1007 gives "Incorrect account or password." An unknown code such as 2000 falls
        // back to the server msg, and yields "" when msg is null too.
        return errorMap[base.error.toString()] ?: base.msg ?: ""
    }

    fun getErrorString(code: Int): String {
        // Same lookup but with no server message to fall back on, so any code not in errorMap
        // gives "".
        return errorMap[code.toString()] ?: ""
    }

    private fun post(uri: String, params: Map<String, Any?>, callBack: RequestCallBack) {
        // Every account and server call goes through HttpControl here, even while DeviceManager is
        // handling devices over UDP.
        HttpControl.get().post(uri, params, callBack)
    }

    // 当前设备的SN
    private fun devSn(): String {
        // With no device selected, the request is still sent, carrying an empty serial.
        return CommonInsUtil.getCurrentDevSN() ?: ""
    }

    // 去掉值为null的参数
    @Suppress("UNCHECKED_CAST")
    private fun nonNull(map: Map<String, Any?>): Map<String, Any> {
        // mapOf("A" to 1, "B" to null) becomes {A=1}. The unchecked cast matches the contents
        // because every null value was filtered out first.
        return map.filterValues { it != null } as Map<String, Any>
    }

    //账户
    fun login(user: String, pwd: String, callBack: RequestCallBack) {
        post(PomURI.URI_LOGIN, mapOf("UserEmail" to user, "Password" to pwd), callBack)
    }

    fun register(userName: String, email: String, pwd: String, callBack: RequestCallBack) {
        post(PomURI.URI_REGISTER, mapOf("UserName" to userName, "UserEmail" to email, "Password" to pwd), callBack)
    }

    fun loginout(callBack: RequestCallBack) {
        post(PomURI.URI_LOGOUT, emptyMap(), callBack)
    }

    /**
     * New password comes before old, so positional callers must keep that order.
     */
    fun changePassword(newPassword: String, oldPassword: String, callBack: RequestCallBack) {
        post(PomURI.URI_UPDATE_PASSWORD, mapOf("NewPassword" to newPassword, "OldPassword" to oldPassword), callBack)
    }

    // 忘记密码：发送验证码到邮箱
    fun forgetPasswordCode(email: String, callBack: RequestCallBack) {
        post(PomURI.URI_FORGET_PASSWORD, mapOf("UserEmail" to email), callBack)
    }

    // 忘记密码：用验证码设置新密码
    fun forgetPasswordSubmit(email: String, newPassword: String, code: String, callBack: RequestCallBack) {
        // Second step after forgetPasswordCode: the code is the one mailed by that call.
        post(PomURI.URI_RESET_PASSWORD, mapOf("UserEmail" to email, "NewPassword" to newPassword, "Code" to code), callBack)
    }

    fun userInfo(callBack: RequestCallBack) {
        post(PomURI.URI_GET_USER_INFO, emptyMap(), callBack)
    }

    fun deviceListAndGroupList(callBack: RequestCallBack) {
        post(PomURI.URI_SYNC_DEVICES, emptyMap(), callBack)
    }

    /**
     * 删除本机记录的待删除设备（按账户保存的SN列表），逐个删除，成功的从列表去掉；全部完成后回调
     */
    fun deleteDeviceQueue(callBack: RequestCallBack) {
        // The key ends with the signed-in user's email, so each account keeps its own pending list
        // in the same preferences file.
        val preferences = NZApplication.getGlobalContext()
            .getSharedPreferences(CommonInsUtil.PREHTTPSRELEVANCEKEY, Context.MODE_PRIVATE)
        val key = "deviceListToDelete" + SharedPreferencesUtil.get().getUserEmail()
        val listString = preferences.getString(key, "") ?: ""
        // An empty stored string stands for an empty queue. It is also what gets written back once
        // the last entry is removed.
        val queue: MutableList<String> = if (listString.isEmpty()) mutableListOf() else
            Gson().fromJson(listString, object : TypeToken<MutableList<String>>() {}.type)
        if (queue.isEmpty()) {
            // Nothing to delete is reported as a synthetic success with {"Error":0} and null call
            // and response, so callers handle it like a finished run.
            callBack.onSuccess(null, null, GsonUtils.toJsonString(mapOf("Error" to 0)))
            return
        }
        // Each call handles only the head of the queue, and recursion takes care of the rest.
        val sn = queue[0]
        deleteDevice(sn, object : RequestCallBack {
            // A network failure ends the chain, and sn and every later entry stay stored for the
            // next attempt.
            override fun onFailure(call: Call?, e: IOException?) {
                callBack.onFailure(call, e)
            }

            override fun onSuccess(call: Call?, response: Response?, result: String?) {
                val base = GsonUtils.toBean(JsonBase::class.java, result ?: "")
                // An unparsable reply or a non-zero Error ends the chain and is passed up
                // unchanged through onSuccess. Callers must therefore check Error themselves, and
                // the failed serial stays queued.
                if (base == null || base.error != 0) {
                    callBack.onSuccess(call, response, result)
                    return
                }
                // The shortened list is written before recursing because the next call reads the
                // queue back from preferences, and apply updates the in-memory copy at once. For
                // example, ["A","B"] leaves ["B"], then "", then the final {"Error":0} callback.
                queue.remove(sn)
                preferences.edit().putString(key, if (queue.isEmpty()) "" else GsonUtils.toJsonString(queue)).apply()
                deleteDeviceQueue(callBack)
            }
        })
    }

    fun deleteDevice(sn: String, callBack: RequestCallBack) {
        // Deletes the device record on the server over HTTP, unlike removeDevice below, which goes
        // through DeviceManager.
        post(PomURI.URI_DELETE_DEV, mapOf("DevSn" to sn), callBack)
    }

    fun removeDevice(sn: String, callBack: RequestCallBack) {
        DeviceManager.get().removeDevie(sn, callBack)
    }

    fun deleteGroup(groupId: Int, callBack: RequestCallBack) {
        post(PomURI.URI_GROUP_DELETE, mapOf("GroupId" to groupId), callBack)
    }

    fun changeDeviceName(name: String, callBack: RequestCallBack) {
        post(PomURI.URI_UPDATE_DEV_INFO, mapOf("DevSn" to devSn(), "DevName" to name), callBack)
    }

    // 设置设备所在地与时区
    fun setLocation(map: Map<String, Any?>, timezoneName: String, callBack: RequestCallBack) {
        // On the right side of +, DevSn and Location replace any same-named keys already in map.
        // The map is not filtered by nonNull, since post accepts null values.
        post(PomURI.URI_SET_LOCATION, map + mapOf("DevSn" to devSn(), "Location" to timezoneName), callBack)
    }

    //用电计划
    fun getElectricPlan(callBack: RequestCallBack) {
        post(PomURI.URI_GET_ELECTRICPLAN, mapOf("DevSn" to devSn()), callBack)
    }

    fun getCurrentElectricPlan(callBack: RequestCallBack) {
        post(PomURI.URI_GET_CURRENTELECTRICPLAN, mapOf("DevSn" to devSn()), callBack)
    }

    fun setCurrentElectricPlan(ecName: String, epName: String, callBack: RequestCallBack) {
        post(PomURI.URI_SET_ELECTRICPLAN, mapOf("DevSn" to devSn(), "ECName" to ecName, "EPName" to epName), callBack)
    }

    // 把电网设置以邮件发给用户
    fun sendGridSettingEmailToUser(map: Map<String, Any?>, callBack: RequestCallBack) {
        // The caller's map is sent as is, with null values included.
        post(PomURI.URI_SENDGRIDSETTINGEMAIL, map, callBack)
    }

    fun submitFeedbackPom(msg: String, callBack: RequestCallBack) {
        post(PomURI.URI_FEEDBACK, mapOf("Content" to msg), callBack)
    }

    //消息与授权
    fun getNotificationPom(callBack: RequestCallBack) {
        post(PomURI.URI_GET_MESSAGE, emptyMap(), callBack)
    }

    fun grantDeviceAuthPom(map: Map<String, Any?>, callBack: RequestCallBack) {
        post(PomURI.URI_GRANT_AUTH_MESSAGE, map, callBack)
    }

    fun deleteDeviceAuthUserPom(sn: String, email: String, callBack: RequestCallBack) {
        // Uses the serial passed in rather than the current device, under the key DeviceSN instead
        // of DevSn.
        post(PomURI.URI_DELETE_GRANTED_USER, mapOf("DeviceSN" to sn, "ToUserEmail" to email), callBack)
    }

    fun getGrandedusersPom(callBack: RequestCallBack) {
        post(PomURI.URI_GET_GRANTED_USER, mapOf("DeviceSN" to devSn()), callBack)
    }

    fun getDeviceOwnerMemberList(callBack: RequestCallBack) {
        post(PomURI.URI_SWITCH_DEVICE_OWNER_MENBER, mapOf("DeviceSN" to devSn()), callBack)
    }

    // 一键充满的状态在设备配置(FillUp)中
    fun getOnekeyfullStatus(callBack: RequestCallBack) {
        // Identical to getDeviceConfig. The caller reads the fill-up state from the returned
        // configuration.
        DeviceManager.get().getDeviceConfig(callBack)
    }

    //设备，经 DeviceManager
    fun getDeviceStatus(callBack: RequestCallBack) {
        DeviceManager.get().getDeviceStatus(callBack)
    }

    fun getDeviceInfo(callBack: RequestCallBack) {
        DeviceManager.get().getDeviceInfo(callBack)
    }

    fun getDeviceConfig(callBack: RequestCallBack) {
        DeviceManager.get().getDeviceConfig(callBack)
    }

    fun getUniversalArmConfig(callBack: RequestCallBack) {
        DeviceManager.get().getUniversalArmConfig(callBack)
    }

    fun getDeviceTimer(callBack: RequestCallBack) {
        DeviceManager.get().getDeviceTimer(callBack)
    }

    fun setDeviceConfig(map: Map<String, Any?>, callBack: RequestCallBack) {
        // Null entries are dropped here because BaseControl's maps cannot hold null values.
        DeviceManager.get().setDeviceConfig(nonNull(map), callBack)
    }

    fun setUniversalArmConfig(map: Map<String, Any?>, callBack: RequestCallBack) {
        DeviceManager.get().setUniversalArmConfig(nonNull(map), callBack)
    }

    fun setCompatibleArmConfigAndDeviceConfig(map: Map<String, Any?>, callBack: RequestCallBack) {
        DeviceManager.get().setCompatibleArmConfigAndDeviceConfig(nonNull(map), callBack)
    }

    fun getDeviceReport(map: Map<String, Any?>, callBack: RequestCallBack) {
        DeviceManager.get().getDeviceReport(nonNull(map), callBack)
    }

    fun getAlarmList(map: Map<String, Any?>, callBack: RequestCallBack) {
        DeviceManager.get().getAlarmList(nonNull(map), callBack)
    }

    fun getAlarmHistoryList(map: Map<String, Any?>, callBack: RequestCallBack) {
        DeviceManager.get().getAlarmHistoryList(nonNull(map), callBack)
    }

    fun startHeartBeat(callBack: RequestCallBack?) {
        // A null callback does nothing, and no heartbeat is started.
        callBack?.let { DeviceManager.get().startHeartBeat(it) }
    }

    fun endHeartBeat() {
        DeviceManager.get().endHeartBeat()
    }

    fun restoreDevice(map: Map<String, Any?>, callBack: RequestCallBack) {
        DeviceManager.get().restoreDevice(nonNull(map), callBack)
    }

    fun getOnekeyfull(complete: Int, callBack: RequestCallBack) {
        // The complete value is forwarded unchanged to the device layer.
        DeviceManager.get().getOnekeyfull(complete, callBack)
    }
}
