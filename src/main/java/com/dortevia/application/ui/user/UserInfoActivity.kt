/*
 * Shows the stored user name and email, and offers logout, password change and a switch to local
 * mode. Logout calls FunctionApi.loginout and, on any reply that reaches onSuccess, runs
 * logoutAction. logoutAction clears the HTTP cookie, the saved cookie and the local device list,
 * then opens LoginActivity once the success tip is dismissed. callService turns the tail of a
 * resource string into a link that turns on UDP requests, turns off HTTPS requests, clears cookies
 * and opens HomeRootViewActivity. Both exits finish this activity.
 */
package com.dortevia.application.ui.user

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.dortevia.application.BaseActivity
import com.dortevia.application.db.HomeRootDeviceListDatabase
import com.dortevia.application.network.FunctionApi
import com.dortevia.application.network.HttpRequestUtil
import com.dortevia.application.network.RequestCallBack
import com.dortevia.application.ui.HomeRootViewActivity
import com.dortevia.application.ui.authorization.LoginActivity
import com.dortevia.application.utils.CommonInsUtil
import com.dortevia.application.utils.SharedPreferencesUtil
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivityUserInfoBinding
import okhttp3.Call
import okhttp3.Response
import java.io.IOException

class UserInfoActivity : BaseActivity() {
    lateinit var binding: ActivityUserInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityUserInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        initView()
    }

    private fun initView() {
        if (!binding.topNav.hasOnClickListeners()) {
            binding.topNav.backBtn?.setOnClickListener{
                finish()
            }
        }
        // Name and email come from the locally saved profile; no request is made to show them.
        val userInfo = SharedPreferencesUtil.get().getUserInfo()
        binding.userInfoNickName.text = userInfo.userName
        binding.userInfoEmail.text = userInfo.userEmail

        binding.logoutBtn.setOnClickListener{
            WaitDialog.show("Loading...")
            FunctionApi.loginout(object : RequestCallBack {
                override fun onFailure(call: Call, e: IOException) {
                    TipDialog.show(getString(R.string.No_Internet), WaitDialog.TYPE.ERROR)
                }

                // The result body is not inspected; reaching onSuccess is enough to log out
                // locally.
                override fun onSuccess(call: Call, response: Response, result: String) {
                    runOnUiThread {
                        logoutAction()
                    }
                }
            })
        }
        binding.changePasswordBtn.setOnClickListener {
            startActivity(Intent(this, ChangePasswordActivity::class.java))
        }
        //开启本地模式
        callService(getString(R.string.no_internet_enter_local_monitor_mode), binding.localModeTips)
    }

    /**
     * Called inside runOnUiThread from the logout callback, since showing the dialog and starting
     * activities must happen on the main thread.
     */
    fun logoutAction(){
        // Both the cookie held by HttpRequestUtil and the stored copy are cleared before the
        // device list is dropped.
        HttpRequestUtil.GetObj().resetHTTPSCookie()
        SharedPreferencesUtil.get().saveCookieForOld("")
        //清除本地设备列表
        HomeRootDeviceListDatabase().deleteDeviceAll(this)
        //退出
        TipDialog.show(getString(R.string.login_success), WaitDialog.TYPE.SUCCESS).setDialogLifecycleCallback(object :
            DialogLifecycleCallback<WaitDialog?>() {
            override fun onDismiss(dialog: WaitDialog?) {
                startActivity(Intent(this@UserInfoActivity, LoginActivity::class.java))
                finish()
            }
        })
    }

    //本地模式提示中需要处理的可点击文字
    private fun callService(text: String, tvSprite: TextView) {
        val word = SpannableStringBuilder(text)
        // The link starts two characters after the first question mark, skipping it and a space.
        // For example, with a text like Offline? Tap here, indexOf gives 7, so the span runs from
        // 9 to the end and covers Tap here. Without a question mark, indexOf is -1 and the span
        // starts at 1.
        val beginUse = text.indexOf("?") + 2
        val flag = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        word.setSpan(object : ClickableSpan() {
            //当网络不可用时，点击开启本地模式
            override fun onClick(widget: View) {
                // The mode flags are switched before the cookie is cleared and the home screen
                // opens, so they are already set when HomeRootViewActivity is created.
                CommonInsUtil.setIsUseUDPReq(true)
                CommonInsUtil.setIsUseHTTPSReq(false)
                HttpRequestUtil.GetObj().resetHTTPSCookie()
                SharedPreferencesUtil.get().saveCookieForOld("")
                startActivity(Intent(this@UserInfoActivity, HomeRootViewActivity::class.java))
                finish()
            }
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Draws the link in a fixed green with an underline instead of the theme's link
                // color.
                ds.color = Color.parseColor("#056508")
                ds.isUnderlineText = true
            }
        }, beginUse, text.length, flag)

        // Zero is transparent, so tapping the link shows no highlight behind it.
        tvSprite.highlightColor = 0
        tvSprite.text = word
        // Without LinkMovementMethod, the TextView would not pass taps on to the ClickableSpan.
        tvSprite.movementMethod = LinkMovementMethod.getInstance()
    }
}
