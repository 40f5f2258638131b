/*
 * Guides the user to join the device's own hotspot before provisioning continues. initView reads
 * the intent extras and picks the title from isReconfigNetwork. When the serial in snString
 * matches one of two patterns, it derives the expected hotspot name and puts it into the tip text.
 * The submit button then reads the phone's current SSID through HelperUtil. It either forwards the
 * serial, the Wi-Fi credentials passed in and the reconfig flag to LoadingActivity, or sends the
 * user to the system Wi-Fi settings.
 */
package com.dortevia.application.ui.setting

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.dortevia.application.BaseActivity
import com.dortevia.application.utils.HelperUtil
import com.dortevia.icannetzero.databinding.ActivityWifiTipsConnectBinding

class WifiTipsConnectActivity : BaseActivity() {

    /**
     * Assigned in onCreate before initView runs; reading it earlier throws.
     */
    lateinit var binding: ActivityWifiTipsConnectBinding

    private val tag = "ActivityWifiTipsConnectBinding"
    /**
     * Set on the first submit while no SSID can be read, so a second such tap goes on to
     * LoadingActivity instead of reopening settings.
     */
    private var isOpenWifiSetting = false
    /**
     * Placeholder shown in messages until a matching serial replaces it; a serial that matches
     * neither pattern leaves it as is.
     */
    private var icanWifiName = "iCAN-xxxx-xxx"
    private var isReconfigNetwork = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityWifiTipsConnectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        initView()
    }

    private fun initView() {
        this.isReconfigNetwork = intent.getBooleanExtra("isReconfigNetwork", false)
        if(this.isReconfigNetwork){
            binding.topNav.setTitleString("Wi-Fi Configuration")
        }else{
            binding.topNav.setTitleString("Add Device")
        }

        val snString = intent.getStringExtra("snString")
        if(TextUtils.isEmpty(snString)){
            // With an empty or missing serial the method stops here, so the submit button never
            // gets a listener.
            return
        }
        val n2rex1 : Regex = "^[A-Z]{2}-[7-9A-Z][0-9A-Z]-[0-9]{4}-[0-9]{2}-[0-9]{4}-[0-9]{3}$".toRegex()
        val n2rex2 : Regex = "^[A-Z]{2}-60-2004-[0-9]{2}-[0-9]{4}-[0-9]{3}$".toRegex()


        // The isEmpty check above has already returned on null, which is what lets the !! pass
        // here.
        if(snString!!.matches(n2rex1) || snString.matches(n2rex2)){
            // The device hotspot name is built from the 5th and 6th serial number fields
            val partNum = snString.split("-")[4]
            val serialNum = snString.split("-")[5]
            // For example, serial AB-7C-1234-56-7890-123 splits into six fields; index 4 gives
            // 7890 and index 5 gives 123, so the name becomes iCAN-7890-123.
            icanWifiName = "iCAN-$partNum-$serialNum"
            binding.tvWifitip.text = "Please connect your phone to the Wi-Fi named as \"$icanWifiName\", and then back to the app."
        }

        val activity = this
        binding.wifiTipsSubmitBtn.setOnClickListener {
            val wlanssid = HelperUtil.getWLANSSID(applicationContext)
            // An empty string and null are treated alike as no readable SSID.
            if (wlanssid != "" && wlanssid != null) {
                // Any SSID containing iCAN- is accepted, not only the exact derived name; any
                // other non-empty SSID shows the tip and reopens the settings screen on every tap.
                if (wlanssid.contains("iCAN-")){
                    // Both paths to LoadingActivity pass the same extras; the Wi-Fi SSID and
                    // password are forwarded unchanged from this activity's own intent.
                    val intentLoading = Intent(this@WifiTipsConnectActivity, LoadingActivity::class.java)
                    intentLoading.putExtra("snString", snString)
                    intentLoading.putExtra("ifTCPMode", true)
                    intentLoading.putExtra("addReqType", 1)
                    intentLoading.putExtra("wifiSSID", intent.getStringExtra("wifiSSID"))
                    intentLoading.putExtra("wifiPwd", intent.getStringExtra("wifiPwd"))
                    intentLoading.putExtra("isReconfigNetwork", isReconfigNetwork)
                    startActivity(intentLoading)
                }else{
                    activity.showToastLong("Please connect your phone to the Wi-Fi named as \"$icanWifiName\", and then back to the app.")
                    startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                }
            } else {
                // With no readable SSID, the first tap opens settings and any later tap proceeds
                // to loading without checking the network.
                if(!isOpenWifiSetting){
                    isOpenWifiSetting = true
                    activity.showToastLong("Please connect your phone to the Wi-Fi named as \"$icanWifiName\", and then back to the app.")
                    startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                }else{
                    val intentLoading = Intent(this@WifiTipsConnectActivity, LoadingActivity::class.java)
                    intentLoading.putExtra("snString", snString)
                    intentLoading.putExtra("ifTCPMode", true)
                    intentLoading.putExtra("addReqType", 1)
                    intentLoading.putExtra("wifiSSID", intent.getStringExtra("wifiSSID"))
                    intentLoading.putExtra("wifiPwd", intent.getStringExtra("wifiPwd"))
                    intentLoading.putExtra("isReconfigNetwork", isReconfigNetwork)
                    startActivity(intentLoading)
                }
            }
        }


    }
}
