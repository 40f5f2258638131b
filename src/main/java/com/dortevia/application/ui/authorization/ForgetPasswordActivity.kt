/*
 * Lets a user reset a forgotten password by email in two steps: request a verification code, then
 * submit the email, new password and code. Both requests go through FunctionApi with a
 * RequestCallBack, and each reply string is parsed into JsonBase before any result is shown.
 * Nonzero error codes are turned into text through FunctionApi.getErrorMap, with a fallback
 * message. The email field is prefilled from the in-memory account or from stored preferences, and
 * the save step checks only the code's format locally, not whether a code was requested first.
 */
package com.dortevia.application.ui.authorization

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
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
import com.dortevia.application.utils.CommonInsUtil
import com.dortevia.application.utils.GsonUtils
import com.dortevia.application.utils.InputValidityUtil
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivityForgetPasswordBinding
import okhttp3.Call
import okhttp3.Response
import java.io.IOException

class ForgetPasswordActivity : BaseActivity() {
        private lateinit var binding: ActivityForgetPasswordBinding

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            enableEdgeToEdge()

            binding = ActivityForgetPasswordBinding.inflate(layoutInflater)
            setContentView(binding.root)
            // Edge-to-edge lets content draw under the system bars, so the root is padded by their
            // insets. Returning the insets unconsumed passes them on to child views.
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                insets
            }
            initView()
        }

    private fun initView() {
        if(!binding.topNav.hasOnClickListeners()){
            binding.topNav.backBtn?.setOnClickListener {
                finish()
            }
        }

       // The in-memory account wins. Otherwise the value saved in preferences is used and copied
       // back into CommonInsUtil, so later reads there find it. In both cases the cursor is placed
       // after the text.
       if(CommonInsUtil.getUserAccountStr().isNotEmpty()){
           binding.forgetPasswordEmailEditText.setText(CommonInsUtil.getUserAccountStr())
           binding.forgetPasswordEmailEditText.setSelection(CommonInsUtil.getUserAccountStr().length)
       }else{
           // The empty default means nothing was stored, and only a nonempty value fills the
           // field.
           val accountStr = getSharedPreferences("PREHTTPSRELEVANCEKEY", MODE_PRIVATE)
               .getString("ACCOUNTKEY", "")
           if(accountStr!=null && accountStr.isNotEmpty()){
               binding.forgetPasswordEmailEditText.setText(accountStr)
               binding.forgetPasswordEmailEditText.setSelection(accountStr.length)
               CommonInsUtil.setUserAccountStr(accountStr)
           }
       }
        // When isMakeSureClicked is true the password shows as plain text, and otherwise it is
        // masked. The cursor is moved back to the end after the transformation changes.
        binding.forgetPasswordPasswordSwitchBtn.setOnClickListener {
            if(binding.forgetPasswordPasswordSwitchBtn.isMakeSureClicked){
                binding.forgetPasswordNewpasswordEditText.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }else{
                binding.forgetPasswordNewpasswordEditText.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            binding.forgetPasswordNewpasswordEditText.setSelection(binding.forgetPasswordNewpasswordEditText.text.toString().length)
        }
        // The email is checked for emptiness and then for format. Either failure shows a toast and
        // returns before any dialog appears or any request is sent.
        binding.forgetPasswordCodeSendBtn.setOnClickListener {
            if(binding.forgetPasswordEmailEditText.text.toString().isEmpty()){
                showToastShort("Please enter your email.")
                return@setOnClickListener
            }else{
                if(!InputValidityUtil.isEmailValid(binding.forgetPasswordEmailEditText.text.toString())){
                    showToastShort("Incorrect email format.")
                    return@setOnClickListener
                }
            }

            // The wait dialog appears before the request, and each outcome of the callback shows a
            // tip or a pop-up in its place.
            WaitDialog.show("Loading...")
            FunctionApi.forgetPasswordCode(binding.forgetPasswordEmailEditText.text.toString(), object :
                RequestCallBack {
                override fun onFailure(call: Call, e: IOException) {
                    TipDialog.show(getString(R.string.No_Internet), WaitDialog.TYPE.ERROR)
                }

                override fun onSuccess(call: Call, response: Response, result: String) {
                    // Parsing runs on the callback's thread and the dialog work is posted to the
                    // UI thread. A null bean is treated as an unreadable reply.
                    val jsonBean = GsonUtils.toBean(JsonBase::class.java,result)
                    runOnUiThread {
                        if (jsonBean != null) {
                            if(jsonBean.error==0){
                                TipDialog.show(getString(R.string.login_success), WaitDialog.TYPE.SUCCESS)
                            }else{
                                // The error code is looked up as a string key. For example, an
                                // error of 1003 with no entry in the map shows the unknown-code
                                // text followed by 1003.
                                val statusCodeStr = FunctionApi.getErrorMap()[jsonBean.error.toString()] ?: "${getString(R.string.unknown_code_error)}${jsonBean.error}"
                                // Error 1047 gets a fixed message saying the code was already
                                // sent, instead of the mapped text.
                                if(jsonBean.error == 1047){
                                    TipDialog.show("This verification code has been sent already,Please check your email for verification code.")
                                }else{
                                    TipDialog.show(statusCodeStr, WaitDialog.TYPE.WARNING)
                                }
                            }
                        }else{
                            PopTip.show(getString(R.string.error_json_valid)).showShort().iconWarning()
                        }
                    }
                }
            })
        }

        // The checks run in a fixed order: email empty, email format, password empty, password
        // rules, code empty, code length. The first failure stops the submit.
        binding.forgetPasswordSaveBtn.setOnClickListener {
            if(binding.forgetPasswordEmailEditText.text.toString().isEmpty()){
                showToastShort("Please enter your email.")
                return@setOnClickListener
            }else{
                if(!InputValidityUtil.isEmailValid(binding.forgetPasswordEmailEditText.text.toString())){
                   showToastShort(getString(R.string.register_enter_email_valid))
                    return@setOnClickListener
                }
            }
            if(binding.forgetPasswordNewpasswordEditText.text.toString().isEmpty()){
                showToastShort("Please enter your password.")
                return@setOnClickListener
            }else{
                if(!InputValidityUtil.isPwdValid(binding.forgetPasswordNewpasswordEditText.text.toString())){
                    showToastShort(getString(R.string.register_enter_password_valid))
                    return@setOnClickListener
                }
            }

            if(binding.forgetPasswordCodeEditText.text.toString().isEmpty()){
                showToastShort("Please enter the verification code.")
                return@setOnClickListener
            }else{
                // Only a minimum length is enforced, so "12345" is rejected while "1234567" passes
                // on to the server.
                if(binding.forgetPasswordCodeEditText.text.toString().length<6){
                    showToastShort("Incorrect verification code format.").iconWarning()
                    return@setOnClickListener
                }
            }

            WaitDialog.show("Loading...")
            FunctionApi.forgetPasswordSubmit(binding.forgetPasswordEmailEditText.text.toString(),
                binding.forgetPasswordNewpasswordEditText.text.toString(),
                binding.forgetPasswordCodeEditText.text.toString(),
                object :
                RequestCallBack {
                override fun onFailure(call: Call, e: IOException) {
                    TipDialog.show(getString(R.string.No_Internet), WaitDialog.TYPE.ERROR)
                }
                override fun onSuccess(call: Call, response: Response, result: String) {
                    val jsonBean = GsonUtils.toBean(JsonBase::class.java, result)
                    runOnUiThread {
                        if (jsonBean != null) {
                            if(jsonBean.error==0){
                                // The activity finishes only when the success tip is dismissed, so
                                // the user sees the confirmation before the screen closes.
                                TipDialog.show(getString(R.string.login_success), WaitDialog.TYPE.SUCCESS).dialogLifecycleCallback = object : DialogLifecycleCallback<WaitDialog>() {
                                    override fun onDismiss(dialog: WaitDialog) {
                                        finish()
                                    }
                                }
                            }else{
                                // This uses the same lookup as the code request, but it has no
                                // special case for error 1047.
                                val statusCodeStr = FunctionApi.getErrorMap()[jsonBean.error.toString()] ?: "${getString(R.string.unknown_code_error)}${jsonBean.error}"
                                TipDialog.show(statusCodeStr, WaitDialog.TYPE.WARNING)
                            }
                        }else{
                            // With no parsed reply, no tip dialog follows, so the wait dialog is
                            // dismissed here before the warning pop-up.
                            WaitDialog.dismiss()
                            PopTip.show(getString(R.string.error_json_valid)).showShort().iconWarning()
                        }
                    }
                }
            })
        }
    }
}
