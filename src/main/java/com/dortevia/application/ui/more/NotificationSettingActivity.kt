/*
 * Shows two switches. One is the cloud's push switch for this account. The other is the system's
 * permission for this app to show notifications. initData posts the FCM token stored in shared
 * preferences and sets the push switch from the "Push" value in the reply. Tapping the push switch
 * calls switchPush, which posts the new value with the same token and turns the switch back if the
 * request fails. The system switch cannot be changed here: it opens the system settings screen,
 * and onResume reads the real state again when the user comes back.
 */
package com.dortevia.application.ui.more

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.activity.enableEdgeToEdge
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.dortevia.application.BaseActivity
import com.dortevia.application.data.JsonBase
import com.dortevia.application.network.FunctionApi
import com.dortevia.application.network.HttpControl
import com.dortevia.application.network.PomURI
import com.dortevia.application.network.RequestCallBack
import com.dortevia.application.utils.GsonUtils
import com.dortevia.application.utils.SharedPreferencesUtil
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivityNotificationSettingBinding
import okhttp3.Call
import okhttp3.Response
import java.io.IOException

/**
 * Push settings: whether the cloud sends push messages to this account (the switch is kept by
 * the cloud, together with this phone's FCM token), and whether the system lets the app show
 * notifications at all.
 */
class NotificationSettingActivity : BaseActivity() {
    /**
     * Set in onCreate before initView and initData run; every listener and network callback
     * reaches the views through it.
     */
    private lateinit var binding: ActivityNotificationSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityNotificationSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root by the system bar insets, because edge-to-edge drawing would otherwise put
        // content under the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // Listeners are wired before the first request, so the switches already respond while the
        // push state is still loading.
        initView()
        initData()
    }

    override fun onResume() {
        super.onResume()
        // The system setting may have been changed in the system screen opened below.
        binding.systemNotificationEnable.setClickSwitch(
            NotificationManagerCompat.from(this).areNotificationsEnabled()
        )
    }

    private fun initView() {
        // The back button gets its finish handler only when the top bar itself has no click
        // listener.
        if (!binding.topNav.hasOnClickListeners()) {
            binding.topNav.backBtn?.setOnClickListener { finish() }
        }
        // Gets the state the switch now shows; switchPush sends it and reverts the switch itself
        // if the cloud refuses.
        binding.notificationEnable.setOnSwitchClick { isChecked ->
            switchPush(isChecked)
        }
        // Only the system can change this one: its switch opens the app's notification settings.
        binding.systemNotificationEnable.setOnSwitchClick {
            // Tapping has already flipped the switch, so it is put back to the real permission
            // state; the user's change in the system screen is picked up by onResume.
            binding.systemNotificationEnable.setClickSwitch(
                NotificationManagerCompat.from(this).areNotificationsEnabled()
            )
            startActivity(
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            )
        }
    }

    /**
     * 读取推送开关：同时把本机的FCM token交给服务器
     */
    private fun initData() {
        // This one request both hands the cloud this phone's token and returns the current Push
        // value.
        val params = mapOf("FcmToken" to SharedPreferencesUtil.get().getFCMToken())
        HttpControl.get().post(PomURI.URI_SWITCH_OR_STATUS_FCM_PUSH_TOKEN, params, object : RequestCallBack {
            override fun onFailure(call: Call?, e: IOException?) {
                // On failure the push switch keeps whatever state the layout gave it.
                showToastLong(R.string.No_Internet).iconError()
            }

            override fun onSuccess(call: Call?, response: Response?, result: String?) {
                val resultMap = GsonUtils.jsonStringToHashMap(result)
                // A reply without "Push" leaves the switch untouched.
                if (resultMap.containsKey("Push")) {
                    val push = resultMap["Push"].toString().toDouble().toInt()
                    // The view is updated on the UI thread.
                    runOnUiThread { binding.notificationEnable.setClickSwitch(push == 1) }
                }
            }
        })
    }

    /**
     * 打开或关闭推送；失败时开关回到原来的状态
     */
    private fun switchPush(on: Boolean) {
        // The wait dialog stays up until a TipDialog replaces it with the result.
        WaitDialog.show("Loading...")
        // Push is sent as 1 for on and 0 for off, with the same stored token that initData sends.
        val params = mapOf(
            "Push" to if (on) 1 else 0,
            "FcmToken" to SharedPreferencesUtil.get().getFCMToken()
        )
        HttpControl.get().post(PomURI.URI_SWITCH_PUSH, params, object : RequestCallBack {
            override fun onFailure(call: Call?, e: IOException?) {
                runOnUiThread {
                    // The switch already shows the new state, so !on puts it back to what it was
                    // before the tap.
                    binding.notificationEnable.setClickSwitch(!on)
                    TipDialog.show(getString(R.string.No_Internet), WaitDialog.TYPE.ERROR)
                }
            }

            override fun onSuccess(call: Call?, response: Response?, result: String?) {
                val json = GsonUtils.toBean(JsonBase::class.java, result)
                runOnUiThread {
                    // Only a parsed reply with error 0 counts as success; a null parse or any
                    // other error code reverts the switch.
                    if (json != null && json.error == 0) {
                        TipDialog.show(getString(R.string.login_success), WaitDialog.TYPE.SUCCESS)
                    } else {
                        binding.notificationEnable.setClickSwitch(!on)
                        val msg = if (json != null) FunctionApi.getErrorString(json) else ""
                        // An empty error text, including the null-reply case, falls back to
                        // "Operation failed".
                        TipDialog.show(if (msg.isEmpty()) "Operation failed" else msg, WaitDialog.TYPE.WARNING)
                    }
                }
            }
        })
    }
}
