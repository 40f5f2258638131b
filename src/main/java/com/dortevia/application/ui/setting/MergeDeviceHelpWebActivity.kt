/*
 * Opens a bundled HTML help page in a WebView. Back steps through the pages visited inside the
 * WebView before it closes the screen.
 */
package com.dortevia.application.ui.setting

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.dortevia.application.BaseActivity
import com.dortevia.icannetzero.databinding.ActivityMergeDeviceHelpWebBinding

/**
 * Shows the bundled help page for parallel operation and shared battery; back walks the WebView
 * history before leaving.
 */
class MergeDeviceHelpWebActivity : BaseActivity() {
    private lateinit var binding: ActivityMergeDeviceHelpWebBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityMergeDeviceHelpWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // Loaded from the app's assets folder, so the page needs no network.
        binding.webview.loadUrl("file:///android_asset/merge_device_help.html")
        binding.topNav.setTitleString("Parallel & Shared Battery")
        // The top bar's back button closes the screen at once and does not walk the page history.
        binding.topNav.backBtn?.setOnClickListener {
            finish()
        }
    }

    /**
     * The system back key goes to the previous page first; only when there is no history does it
     * close the screen.
     */
    override fun onBackPressed() {
        if (binding.webview.canGoBack()) {
            binding.webview.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
