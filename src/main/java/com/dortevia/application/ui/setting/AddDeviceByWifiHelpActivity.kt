/*
 * Shows a static help screen for adding a device over Wi-Fi. The screen is laid out edge to edge,
 * with its root padded by the system bar insets so content stays clear of the status and
 * navigation bars.
 */
package com.dortevia.application.ui.setting

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.dortevia.application.BaseActivity
import com.dortevia.icannetzero.databinding.ActivityAddDeviceByWifiHelpBinding

class AddDeviceByWifiHelpActivity : BaseActivity() {

    lateinit var binding: ActivityAddDeviceByWifiHelpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityAddDeviceByWifiHelpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // The save button only closes the screen; nothing is stored here.
        binding.configSaveBtn.setOnClickListener {
            finish()
        }
    }
}
