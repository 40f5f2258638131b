/*
 * Shows a bundled terms page from the app's assets in a WebView under an edge-to-edge layout whose
 * root is padded by the system-bar insets, and makes the back key step back through the WebView's
 * history before it leaves the screen.
 */
package com.dortevia.application.ui

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.dortevia.application.BaseActivity
import com.dortevia.icannetzero.databinding.ActivityPolicyBinding

class PolicyActivity : BaseActivity() {
        private lateinit var binding: ActivityPolicyBinding

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            enableEdgeToEdge()
            binding = ActivityPolicyBinding.inflate(layoutInflater)
            setContentView(binding.root)
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                insets
            }
            binding.policyWebview.loadUrl("file:///android_asset/terms.html");

            binding.topNav.setTitleString("Terms of Service")
            // The back button gets its finish listener only when the top navigation view itself
            // has no click listener set.
            if(!binding.topNav.hasOnClickListeners()){
                binding.topNav.backBtn?.setOnClickListener {
                    finish()
                }
            }
        }

    override fun onBackPressed() {
        // A link followed inside the terms page is undone first, and only an empty history lets
        // the activity close.
        if(binding.policyWebview.canGoBack()){
            binding.policyWebview.goBack()
        }else{
            super.onBackPressed()
        }
    }

}
