package com.dortevia.application.ui.setting

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebViewClient
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.dortevia.application.BaseActivity
import com.dortevia.icannetzero.databinding.ActivityMineWebViewBinding

/**
 * Shows the page named by the "url" extra in a WebView, with the "title" extra in the top bar;
 * back navigates WebView history before leaving.
 */
class MineWebViewActivity : BaseActivity() {
    private lateinit var binding: ActivityMineWebViewBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityMineWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        intent.getStringExtra("title")?.let { binding.topNav.setTitleString(it) }
        if (!binding.topNav.hasOnClickListeners()) {
            binding.topNav.backBtn?.setOnClickListener {
                finish()
            }
        }
        // The bundled pages (file:///android_asset/...) run scripts and read their query string,
        // so links are kept inside this WebView.
        binding.helpWebview.settings.javaScriptEnabled = true
        binding.helpWebview.settings.allowFileAccess = true
        binding.helpWebview.settings.domStorageEnabled = true
        binding.helpWebview.webViewClient = WebViewClient()
        intent.getStringExtra("url")?.let { binding.helpWebview.loadUrl(it) }
    }

    override fun onBackPressed() {
        if (binding.helpWebview.canGoBack()) {
            binding.helpWebview.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
