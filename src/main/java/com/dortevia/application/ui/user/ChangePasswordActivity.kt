/*
 * Lets a signed-in user change the password. submitReq reads both fields and checks them locally.
 * It then shows a wait dialog and calls FunctionApi.changePassword. The callback parses the reply
 * as JsonBase and either shows a success tip that closes the screen when dismissed, or shows the
 * server's message. A network failure shows a no-internet tip instead.
 */
package com.dortevia.application.ui.user

import android.os.Bundle
import android.text.TextUtils
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.dortevia.application.BaseActivity
import com.dortevia.application.data.JsonBase
import com.dortevia.application.network.FunctionApi
import com.dortevia.application.network.RequestCallBack
import com.dortevia.application.utils.GsonUtils
import com.dortevia.application.utils.InputValidityUtil
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivityChangePasswordBinding
import okhttp3.Call
import okhttp3.Response
import java.io.IOException

class ChangePasswordActivity : BaseActivity() {
    lateinit var binding: ActivityChangePasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityChangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        binding.changePasswordBtn.setOnClickListener{
            submitReq()
        }
        // The back button only gets a finish listener when the nav bar itself has no click
        // listener.
        if (!binding.topNav.hasOnClickListeners()) {
            binding.topNav.backBtn?.setOnClickListener{
                finish()
            }
        }
    }

    private fun submitReq(){
        val oldPassword = binding.editOldPassword.text.toString()
        val newPassword = binding.editNewPassword.text.toString()
        // Either field being empty stops here before any request is sent.
        if(TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword)){
            showToastShort("Incorrect password").iconWarning()
                return
        }
        // Only the new password goes through isPwdValid; the old one just has to be non-empty.
        if (!InputValidityUtil.isPwdValid(newPassword)) {
            showToastShort("The password should be 6-16 digits long.").iconWarning()
            return
        }
        WaitDialog.show("Loading...")
        // Argument order is new password first, then old password.
        FunctionApi.changePassword(newPassword, oldPassword, object :
            RequestCallBack {
            override fun onFailure(call: Call, e: IOException) {
                TipDialog.show(getString(R.string.No_Internet), WaitDialog.TYPE.ERROR)
            }

            override fun onSuccess(call: Call, response: Response, result: String) {
                // Parsed before switching threads; only the dialog work runs inside runOnUiThread.
                val respBody = GsonUtils.toBean<JsonBase>(JsonBase::class.java, result)
                runOnUiThread {
                    // An error value of 0 counts as success; any other value shows msg from the
                    // reply as a warning and leaves the screen open for another try.
                    if(respBody.error == 0){
                        TipDialog.show(getString(R.string.login_success), WaitDialog.TYPE.SUCCESS).setDialogLifecycleCallback(object :
                            DialogLifecycleCallback<WaitDialog?>() {
                            override fun onDismiss(dialog: WaitDialog?) {
                                // Closing waits for dismissal, so the screen stays visible while
                                // the success tip is showing.
                                finish()
                            }
                        })
                    }else{
                        TipDialog.show(respBody.msg, WaitDialog.TYPE.WARNING)
                    }
                }
            }
        })
    }
}
