/*
 * Collects a name, an e-mail and two password entries, checks them in a fixed order and shows the
 * first failing rule as a toast. Only when every check passes does it show a wait dialog and call
 * FunctionApi.register. On success the e-mail is stored through CommonInsUtil, and the activity
 * finishes once the success tip closes. A server error is shown as the text mapped to its code,
 * falling back to the server message and then to a generic text with the code.
 */
package com.dortevia.application.ui.authorization

import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.dortevia.application.BaseActivity
import com.dortevia.application.data.JsonBase
import com.dortevia.application.network.FunctionApi
import com.dortevia.application.network.RequestCallBack
import com.dortevia.application.ui.PolicyActivity
import com.dortevia.application.utils.CommonInsUtil
import com.dortevia.application.utils.GsonUtils
import com.dortevia.application.utils.InputValidityUtil
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivityRegisterBinding
import okhttp3.Call
import okhttp3.Response
import java.io.IOException

/**
 * Creates an account: name, e-mail, password typed twice, and the terms of service accepted.
 * On success the e-mail is kept for the login screen, which it returns to.
 */
class RegisterActivity : BaseActivity() {
    private lateinit var binding: ActivityRegisterBinding
    // 是否同意服务条款
    private var isAgreed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        initView()
    }

    private fun initView() {
        binding.topNav.backBtn?.setOnClickListener {
            finish()
        }
        //默认隐藏密码
        binding.registerPassworEditFirst.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.registerPassworEditSecond.transformationMethod = PasswordTransformationMethod.getInstance()
        switchPassword(binding.registerPasswordFirstSwitchBtn, binding.registerPassworEditFirst)
        switchPassword(binding.registerPasswordSecondSwitchBtn, binding.registerPassworEditSecond)

        // Starts unchecked; the image is swapped together with isAgreed, so the picture matches
        // the flag after every tap.
        binding.ckAgreed.setImageResource(R.drawable.add_make_sure_bg)
        binding.ckAgreed.setOnClickListener {
            isAgreed = !isAgreed
            binding.ckAgreed.setImageResource(if (isAgreed) R.mipmap.success else R.drawable.add_make_sure_bg)
        }
        //服务条款
        binding.registerTermsOfServiceBtn.setOnClickListener {
            startActivity(Intent(this, PolicyActivity::class.java))
        }
        binding.registerSubmitTextView.setOnClickListener {
            submit()
        }
    }

    // 点击显示或者隐藏密码
    private fun switchPassword(switchBtn: ImageView, editText: EditText) {
        switchBtn.setImageResource(R.drawable.password_switch_off)
        switchBtn.setOnClickListener {
            // The field's current transformation method is the toggle state: masked text switches
            // to plain, and plain back to masked.
            if (editText.transformationMethod is PasswordTransformationMethod) {
                editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
                switchBtn.setImageResource(R.drawable.password_switch_on)
            } else {
                editText.transformationMethod = PasswordTransformationMethod.getInstance()
                switchBtn.setImageResource(R.drawable.password_switch_off)
            }
            // Puts the cursor back at the end of the text after the switch.
            editText.setSelection(editText.text.toString().length)
        }
    }

    private fun submit() {
        // Name and e-mail are trimmed but passwords are not, so spaces in a password count.
        val name = binding.registerNameEditText.text.toString().trim()
        val email = binding.registerEmailEditText.text.toString().trim()
        val pwd = binding.registerPassworEditFirst.text.toString()
        val confirmPwd = binding.registerPassworEditSecond.text.toString()
        // Checks stop at the first failure, e.g. a valid e-mail with an empty password shows
        // register_enter_password_empty even when the terms are unchecked.
        val tip = when {
            name.isEmpty() -> R.string.register_name_empty_tip
            email.isEmpty() -> R.string.register_enter_email_empty
            !InputValidityUtil.isEmailValid(email) -> R.string.register_enter_email_valid
            pwd.isEmpty() -> R.string.register_enter_password_empty
            !InputValidityUtil.isPwdValid(pwd) -> R.string.register_enter_password_valid
            confirmPwd.isEmpty() -> R.string.register_enter_confirm_password_empty
            !InputValidityUtil.isPwdValid(confirmPwd) -> R.string.register_enter_confirm_password_valid
            pwd != confirmPwd -> R.string.register_enter_diffirent_two_password_valid
            !isAgreed -> R.string.register_sure_terms_tip
            else -> 0
        }
        // 0 means no rule failed, since no string resource id is 0.
        if (tip != 0) {
            showToastShort(tip)
            return
        }
        WaitDialog.show(getString(R.string.register_loading_tips))
        FunctionApi.register(name, email, pwd, object : RequestCallBack {
            override fun onFailure(call: Call?, e: IOException?) {
                // Any transport failure is reported as no internet.
                TipDialog.show(getString(R.string.No_Internet), WaitDialog.TYPE.ERROR)
            }

            override fun onSuccess(call: Call?, response: Response?, result: String) {
                // A reply that does not parse into JsonBase yields null and is reported as invalid
                // JSON.
                val jsonBean = GsonUtils.toBean(JsonBase::class.java, result)
                if (jsonBean == null) {
                    WaitDialog.dismiss()
                    PopTip.show(getString(R.string.error_json_valid)).showShort().iconWarning()
                    return
                }
                // Error 0 marks success; any other code goes to the message lookup.
                if (jsonBean.error == 0) {
                    // 登录页填入新账户
                    CommonInsUtil.setUserAccountStr(email)
                    // The activity finishes only after the tip closes, so the user sees the tip
                    // first.
                    TipDialog.show(getString(R.string.login_success), WaitDialog.TYPE.SUCCESS).dialogLifecycleCallback = object : DialogLifecycleCallback<WaitDialog>() {
                        override fun onDismiss(dialog: WaitDialog) {
                            finish()
                        }
                    }
                } else {
                    // Message fallback: the text mapped to the code, then the server's msg, then
                    // the generic text with the code appended, e.g. code 7 with neither gives the
                    // unknown-error text followed by 7.
                    val msg = FunctionApi.getErrorMap()[jsonBean.error.toString()] ?: jsonBean.msg ?: "${getString(R.string.unknown_code_error)}${jsonBean.error}"
                    TipDialog.show(msg, WaitDialog.TYPE.WARNING)
                }
            }
        })
    }
}
