/*
 * Shows a failure screen for network set-up, with text that depends on whether a network
 * reconfiguration or a device add failed, as read from the launch intent. The retry button unwinds
 * the activity stack through ActivityCollectorManager by a count chosen from the TCP mode flag.
 * The top back button and the system back both return to the root activity.
 */
package com.dortevia.application.ui.setting

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.dortevia.application.ActivityCollectorManager
import com.dortevia.application.BaseActivity
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivityLoadFailedBinding

class LoadFailedActivity : BaseActivity() {

    private var failTipStr: String? = null;

    /**
     * Set from the "isTCPMode" extra; it picks how many screens the retry button goes back.
     */
    private var isTCPMode = false;

    //是否是SN错误
    private var isSNWrong = false;

    lateinit var binding: ActivityLoadFailedBinding;

    private var isReconfigNetwork = false;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityLoadFailedBinding.inflate(layoutInflater);
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        isTCPMode = intent.getBooleanExtra("isTCPMode", false)
        isSNWrong = intent.getBooleanExtra("isSNWrong", false)
        failTipStr = intent.getStringExtra("failTipStr")


        //返回按钮
        binding.topNav.backBtn?.setOnClickListener { ActivityCollectorManager.backToRootActivity() }

        isReconfigNetwork = intent.getBooleanExtra("isReconfigNetwork", false);
        // This defaults to false when the extra is absent, so the add-device failure text is
        // shown.
        if (isReconfigNetwork) {
            binding.failTextView.text = (getString(R.string.reconfig_network_fail))
        } else {
            binding.failTextView.text = (getString(R.string.adddevice_network_fail))
        }

        binding.failBtn.setOnClickListener {
            try {
                // TCP mode goes back 4 screens, past the Wi-Fi set-up, the other mode 2, to the
                // screen the add or the network set-up began on.
                if (isTCPMode) {
                    ActivityCollectorManager.backToDesignatedActivity(4)
                } else {
                    ActivityCollectorManager.backToDesignatedActivity(2)
                }
            } catch (e: Exception) {
                print("返回无效");
            }
        }
    }

    /**
     * The default back handling runs first and then the stack is sent to the root, so system back
     * ends in the same place as the top back button.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        ActivityCollectorManager.backToRootActivity()
    }
}
