package com.dortevia.application.ui.more

import android.app.Activity
import android.content.Intent
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback

/**
 * 语言切换成功提示关闭后从启动页重新打开应用，所有界面都用新语言重建
 */
class LanguageSettingCallback(private val activity: Activity) : DialogLifecycleCallback<WaitDialog>() {
    override fun onDismiss(dialog: WaitDialog) {
        // Any dismissal of the tip triggers the restart.
        super.onDismiss(dialog)
        // Named by class name, as BaseActivity.restartApp does; the task is cleared so no screen
        // of the old language is left behind.
        val intent = Intent().setClassName(activity, "com.dortevia.application.WelcomeActivity")
        // CLEAR_TASK takes effect only together with NEW_TASK, so both flags are needed to drop
        // the old screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        activity.finish()
    }
}
