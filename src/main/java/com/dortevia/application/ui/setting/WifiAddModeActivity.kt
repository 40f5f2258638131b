/*
 * Collects the Wi-Fi name and password that the device should join, then opens
 * WifiTipsConnectActivity with them. The same screen serves device setup and later
 * reconfiguration; the isReconfigNetwork extra picks the title and is passed along unchanged. The
 * device serial in snString is passed through without being read here.
 */
package com.dortevia.application.ui.setting

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.dortevia.application.BaseActivity
import com.dortevia.application.utils.HelperUtil
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivityWifiAddModeBinding

/**
 * 输入设备要连接的 Wi-Fi 名称和密码，然后到 WifiTipsConnectActivity 连接设备热点
 */
class WifiAddModeActivity : BaseActivity() {
    lateinit var binding: ActivityWifiAddModeBinding
    /**
     * Read once from the launching intent in initView and forwarded to the next screen.
     */
    private var isReconfigNetwork = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityWifiAddModeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        initView()
    }

    private fun initView() {
        isReconfigNetwork = intent.getBooleanExtra("isReconfigNetwork", false)
        binding.topNav.setTitleString(if (isReconfigNetwork) "Wi-Fi Configuration" else "Add Device")
        binding.topNav.backBtn?.setOnClickListener { finish() }
        binding.topNav.rightBtn?.setOnClickListener {
            startActivity(Intent(this, AddDeviceByWifiHelpActivity::class.java))
        }
        // The list of remote networks is hidden, so the name is always typed or prefilled.
        binding.topTipText.text = getString(R.string.wifi_add_mode_activity_msview_tip_green)
        binding.wifiAddRemoteWifisRecyclerView.visibility = View.GONE

        // 手机当前连接的 Wi-Fi 作为默认名称（设备热点除外）
        val wlanssid = HelperUtil.getWLANSSID(applicationContext)
        // The phone's current network prefills the name only when it is known, is not the
        // "<unknown ssid>" placeholder and does not contain "iCAN-".
        if (!TextUtils.isEmpty(wlanssid) && !wlanssid.contains("iCAN-") && wlanssid != "<unknown ssid>") {
            // Removes every double quote from the SSID before it is shown in the field.
            binding.wifiAddSsidEditText.setText(wlanssid.replace("\"", ""))
        }

        binding.loginSubmitTextView.setOnClickListener {
            val ssid = binding.wifiAddSsidEditText.text.toString().trim()
            // Only the name is checked; the password is passed on as typed, untrimmed and possibly
            // empty.
            val pwd = binding.wifiAddPwdEditText.text.toString()
            if (TextUtils.isEmpty(ssid)) {
                showToastLong("Please enter the Wi-Fi name")
                return@setOnClickListener
            }
            val intentTips = Intent(this, WifiTipsConnectActivity::class.java)
            // The serial from the launching intent goes forward as is, and may be null.
            intentTips.putExtra("snString", intent.getStringExtra("snString"))
            intentTips.putExtra("wifiSSID", ssid)
            intentTips.putExtra("wifiPwd", pwd)
            intentTips.putExtra("isReconfigNetwork", isReconfigNetwork)
            startActivity(intentTips)
        }
    }
}
