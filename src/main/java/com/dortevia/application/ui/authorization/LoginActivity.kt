/*
 * Runs the login screen: it sets up the notification channel, Firebase and the notification
 * permission prompt, checks the typed account and password, and sends them through
 * FunctionApi.login with mLoginCallback as the result handler. A successful login stores the
 * session cookie, puts CommonInsUtil into HTTPS mode, saves the account and shows a success dialog
 * whose lifecycle is handed to LoginSuccessDialogCallback. The offline link does the reverse: it
 * puts CommonInsUtil into UDP mode, opens HomeRootViewActivity and closes this screen. onStart
 * refills the account field, first from CommonInsUtil and otherwise from shared preferences.
 */
package com.dortevia.application.ui.authorization

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.google.firebase.installations.FirebaseInstallations
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.dortevia.application.BaseActivity
import com.dortevia.application.data.JsonBase
import com.dortevia.application.firebase.MyFirebaseManager
import com.dortevia.application.network.FunctionApi
import com.dortevia.application.network.HttpRequestUtil
import com.dortevia.application.network.RequestCallBack
import com.dortevia.application.network.UDPRequestUtil
import com.dortevia.application.ui.HomeRootViewActivity
import com.dortevia.application.utils.CommonInsUtil
import com.dortevia.application.utils.GsonUtils
import com.dortevia.application.utils.InputValidityUtil
import com.dortevia.application.utils.SharedPreferencesUtil
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivityLoginBinding

import java.io.IOException

import okhttp3.Call
import okhttp3.Response

class LoginActivity: BaseActivity() {
    private val TAG: String = "LoginActivity"
    /**
     * Assigned in onCreate before initDefaultConfig runs, because every listener set up there
     * reads views through it.
     */
    private lateinit var binding: ActivityLoginBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root by the system bar insets, so content drawn edge to edge is not hidden
        // under the status or navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // Must follow setContentView, since it attaches listeners to the inflated views.
        initDefaultConfig()
    }
    //检查一些初始参数
    fun initDefaultConfig() {
        //检查api
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create channel to show notifications.
            val channelId  = getString(R.string.default_notification_channel_id)
            val channelName = "Savant Power Storage"
            val notificationManager = getSystemService(NotificationManager::class.java)
            // On API 26 and later notifications need a channel. The id comes from a string
            // resource, and IMPORTANCE_LOW posts them without sound.
            notificationManager?.createNotificationChannel(
                NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_LOW))
        }

        // The installation id is only logged. Nothing else here reads it.
        FirebaseInstallations.getInstance().id.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // Use the result
                val token = task.result
                Log.i(TAG,token.toString())
            }
        }
        MyFirebaseManager.getInstance().init(this)
        try {
            // A thrown exception is only logged, so a failed permission request does not stop the
            // rest of the screen setup.
            askNotificationPermission()
        } catch (e: Exception) {
            Log.i(TAG,e.toString())
        }

        //默认隐藏密码
        binding.loginPwdEditText.transformationMethod = PasswordTransformationMethod.getInstance()
        //点击显示或者隐藏密码
        binding.loginAddMsView.setOnClickListener {
            // When isMakeSureClicked is true the password is shown as plain text, otherwise it is
            // masked.
            if (binding.loginAddMsView.isMakeSureClicked) {
                //显示密码
                binding.loginPwdEditText.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                //隐藏密码
                binding.loginPwdEditText.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // Puts the cursor back at the end of the password after swapping the transformation,
            // so typing continues after the last character.
            binding.loginPwdEditText.setSelection(binding.loginPwdEditText.text.toString().length)
        }
        //点击界面 收起键盘
        binding.bgContentScrollview.setOnTouchListener { v, event ->
            val viewList = listOf(binding.loginPwdEditText,binding.loginAccountEditText)
            // A touch listener gets every motion event, so this runs on down, move and up alike.
            hideSoftKeyboard(this,viewList)
            // Returning false lets the scroll view still handle the touch, while keyboards close on
            // any tap outside the fields.
            return@setOnTouchListener false
        }
        //登录按钮监听
        binding.loginSubmitTextView.setOnClickListener {
            val userNameStr = binding.loginAccountEditText.text.toString().trim()
            val pwdStr = binding.loginPwdEditText.text.toString().trim()
            // Only the first failing check is reported. With an empty name and the password "12",
            // only the name error appears.
            when {
                userNameStr.isEmpty() -> {
                    // Show error message for empty name
                    binding.loginAccountEditText.error = getString(R.string.login_pleaseEnterNameOrEmail)
                    showToastShort(R.string.login_pleaseEnterNameOrEmail)
                }
                pwdStr.isEmpty() -> {
                    // Show error message for empty password
                    binding.loginPwdEditText.error = getString(R.string.login_pleaseEnterPwd)
                    showToastShort(R.string.login_pleaseEnterPwd)
                }
                // The rule itself lives in InputValidityUtil.isPwdValid. This branch only shows
                // the matching message.
                !InputValidityUtil.isPwdValid(pwdStr) -> {
                    // Show error message for invalid password
                    binding.loginPwdEditText.error = getString(R.string.login_shouldEnter6To16Pwd)
                    showToastShort(R.string.login_shouldEnter6To16Pwd)
                }
                else -> {
                    // Perform login
                    WaitDialog.show(getString(R.string.login_LoggingIn))
                    val userName = binding.loginAccountEditText.text.toString()
                    FunctionApi.login(userName, binding.loginPwdEditText.text.toString(),mLoginCallback)
                }
            }
        }
        //注册
        binding.loginRegisterTView.setOnClickListener {
            //点击注册
            startActivity(Intent(this, RegisterActivity::class.java))
        }
        //忘记密码
        binding.loginForgetTView.setOnClickListener {
            //点击忘记密码
            startActivity(Intent(this, ForgetPasswordActivity::class.java))
        }
        val noNetStr = getString(R.string.no_internet_enter_local_monitor_mode)
        // Turns the tail of the no-network message into the link that enters local mode.
        callService(noNetStr, binding.loginNotnet)
    }

    /**
     * Makes the text after the first question mark clickable. The span starts two characters after
     * the "?", skipping the mark and the character after it. For "No network? Enter local mode",
     * indexOf gives 10, so the span covers characters 12 to the end ("Enter local mode"). If there
     * is no "?", indexOf gives -1, so the span starts at 1 and covers all but the first character.
     */
    private fun callService(content: String, textView: TextView) {
        val builder = SpannableStringBuilder()
        builder.append(content)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Sets the same two flags as a successful login but with the values swapped, so
                // the home screen talks over UDP instead of HTTPS.
                CommonInsUtil.setIsUseUDPReq(true)
                CommonInsUtil.setIsUseHTTPSReq(false)
                val intent =
                    Intent(this@LoginActivity, HomeRootViewActivity::class.java)
                startActivity(intent)
                // Finishing removes the login screen, so Back from the home screen does not return
                // here.
                this@LoginActivity.finish()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Draws the link green and underlined, whatever the TextView's own text color is.
                ds.color = Color.parseColor("#056508") // 设置为你想要的颜色
                ds.isUnderlineText = true // 设置是否有下划线
            }
        }
        //从第一个问号之后的第二个字符开始
        val questionMarkIndex = content.indexOf("?")
        val monitorMustBeConnectedStrArrange = 2

        val startIndex = questionMarkIndex + monitorMustBeConnectedStrArrange
        val endIndex = content.length
        //添加ClickableSpan
        builder.setSpan(
            clickableSpan,
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // A transparent highlight stops a colored block from flashing over the link when it is
        // tapped.
        textView.highlightColor = Color.TRANSPARENT
        textView.text = builder
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the screen becomes visible, including on return from register or forgot
        // password. The in-memory account takes priority over the stored one.
        if (CommonInsUtil.getUserAccountStr().isNotEmpty()){
            binding.loginAccountEditText.setText(CommonInsUtil.getUserAccountStr())
            binding.loginAccountEditText.setSelection(CommonInsUtil.getUserAccountStr().length)
        }else{
            val sharePreferenceAS = getSharedPreferences("PREHTTPSRELEVANCEKEY", Context.MODE_PRIVATE)
            val accountStr = sharePreferenceAS.getString("ACCOUNTKEY", "")
            // An account found only in preferences is copied into CommonInsUtil, so later onStart
            // calls take the first branch.
            if(!accountStr.isNullOrEmpty() && accountStr.isNotEmpty()){
                binding.loginAccountEditText.setText(accountStr)
                binding.loginAccountEditText.setSelection(accountStr.length)
                CommonInsUtil.setUserAccountStr(accountStr)
            }
        }

        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = currentFocus
        // The keyboard can only be hidden through a focused view that is attached to a window.
        // With no focus this step does nothing.
        if(view != null && view.windowToken != null) {
            imm.hideSoftInputFromWindow(view.windowToken,InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    //login回调
    private val mLoginCallback = object : RequestCallBack {
        // The response body is parsed into JsonBase. An error value of 0 means success, and any
        // other value is looked up as an error code. If parsing gives null, a warning pop tip is
        // shown and nothing else changes.
        override fun onSuccess(call: Call?, response: Response?, result: String) {
            val resultBean = GsonUtils.toBean(JsonBase::class.java, result)
            if (null == resultBean) {
                PopTip.show("Json format failed,please try again").showShort().iconWarning()
                return
            }
            if (resultBean.error == 0) {
                // The body reported success, so response is taken as present. Only this one
                // Set-Cookie value is stored on HttpRequestUtil for later requests.
                val headerResponse = response!!.headers()["Set-Cookie"]
                if (headerResponse != null && headerResponse.isNotEmpty()) {
                    HttpRequestUtil.GetObj().setCookie(headerResponse)
                }
                CommonInsUtil.setIsUseUDPReq(false)
                CommonInsUtil.setIsUseHTTPSReq(true)
                val sharePreferenceAS = SharedPreferencesUtil.get()
                // The account is saved trimmed, both in preferences and in CommonInsUtil, which is
                // where onStart reads it back.
                sharePreferenceAS.setUserEmail(binding.loginAccountEditText.text.toString().trim()) //用户登录的账户
                CommonInsUtil.setUserAccountStr(binding.loginAccountEditText.text.toString().trim())
                // Closing the UDP link and showing the success dialog run on the UI thread. The
                // steps after login are left to LoginSuccessDialogCallback through the dialog's
                // lifecycle.
                runOnUiThread {
                    UDPRequestUtil.disconnect()
                    TipDialog.show(getString(R.string.login_success), WaitDialog.TYPE.SUCCESS).setDialogLifecycleCallback(LoginSuccessDialogCallback(this@LoginActivity))
                }
            } else {
                // Codes are looked up by their string form. An unmapped code such as 1234 falls
                // back to the unknown_code_error text followed by "1234".
                val errorMap = FunctionApi.getErrorMap()
                val msg =
                    errorMap[resultBean.error.toString()] ?: (getString(R.string.unknown_code_error) + resultBean.error)
                // Only code 1007 also clears the password field.
                if (resultBean.error == 1007)
                {
                    runOnUiThread { binding.loginPwdEditText.setText("") }
                }
                TipDialog.show(msg, WaitDialog.TYPE.WARNING)
            }
        }

        // Any transport IOException shows the No_Internet error dialog. The exception goes to
        // standard output through print, not to Log.
        override fun onFailure(call: Call?, e: IOException?) {
            print(e)
            runOnUiThread { TipDialog.show(getString(R.string.No_Internet), WaitDialog.TYPE.ERROR) }
        }
    }

    /**
     * Registered while the activity is being constructed, so it exists before onCreate calls
     * askNotificationPermission. The result only produces a toast and changes nothing else.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            // FCM SDK (and your app) can post notifications.
            Toast.makeText(this, "Notifications permission granted", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(
                this,
                "FCM can't post notifications without POST_NOTIFICATIONS permission",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Does nothing below API 33 or when the permission is already granted. Otherwise the system
     * prompt opens and its answer arrives in requestPermissionLauncher.
     */
    private fun askNotificationPermission() {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                // FCM SDK (and your app) can post notifications.
            } else {
                // Directly ask for the permission
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }
}
