package com.dortevia.application.ui.setting

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebViewClient
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.dortevia.application.BaseActivity
import com.dortevia.application.data.JsonBase
import com.dortevia.application.network.FunctionApi
import com.dortevia.application.network.HttpControl
import com.dortevia.application.network.PomURI
import com.dortevia.application.network.RequestCallBack
import com.dortevia.application.utils.GsonUtils
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivityMineWebViewBinding
import okhttp3.Call
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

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
        // The title is set only when the extra is present; otherwise the layout title stays.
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
        // The sign-in page (etc_sigin) hands its two tokens to app.signIn, which posts them to the
        // cloud the app points at, framed as every cloud request; the page's onReply gets "" once
        // signed in, else the error text. Only a bundled page may call it.
        binding.helpWebview.addJavascriptInterface(object {
            @JavascriptInterface
            fun signIn(accessToken: String, webToken: String) {
                // JavaScript interface calls arrive on a WebView thread, and the WebView's url may
                // only be read on the UI thread.
                runOnUiThread {
                    // The check is made against the page showing at call time. Any other page gets
                    // no request and no reply.
                    if (binding.helpWebview.url?.startsWith("file:///android_asset/") != true) return@runOnUiThread
                    HttpControl.get().post(PomURI.URI_WEB_SIGNIN, mapOf("AccessToken" to accessToken, "webToken" to webToken), object : RequestCallBack {
                        override fun onFailure(call: Call?, e: IOException?) {
                            reply(getString(R.string.No_Internet))
                        }

                        override fun onSuccess(call: Call?, response: Response?, result: String) {
                            val base = GsonUtils.toBean(JsonBase::class.java, result)
                            // An empty string tells the page that sign-in worked.
                            reply(if (base.error == 0) "" else FunctionApi.getErrorString(base))
                        }
                    })
                }
            }
        }, "app")
        // The page loads last, after the interface is registered, because an interface added with
        // addJavascriptInterface reaches only pages loaded after it.
        intent.getStringExtra("url")?.let { binding.helpWebview.loadUrl(it) }
    }

    private fun reply(error: String) {
        // JSONObject.quote escapes quotes, backslashes and line breaks, so any error text becomes
        // one JS string literal: a"b becomes "a\"b".
        binding.helpWebview.evaluateJavascript("onReply(${JSONObject.quote(error)})", null)
    }

    override fun onBackPressed() {
        if (binding.helpWebview.canGoBack()) {
            binding.helpWebview.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
