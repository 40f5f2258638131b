/*
 * When the wait dialog is dismissed, opens the home screen and finishes the given activity, so
 * pressing back does not return to it.
 */
package com.dortevia.application.ui.authorization

import android.app.Activity
import android.content.Intent
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.dortevia.application.ui.HomeRootViewActivity

/**
 * 登录成功提示关闭后进入首页，并关闭登录页
 */
class LoginSuccessDialogCallback(private val activity: Activity) : DialogLifecycleCallback<WaitDialog>() {
    override fun onDismiss(dialog: WaitDialog) {
        activity.startActivity(Intent(activity, HomeRootViewActivity::class.java))
        activity.finish()
    }
}
