/*
 * Closes the given activity once the feedback tip dialog is dismissed.
 */
package com.dortevia.application.ui.more

import android.app.Activity
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback

/**
 * 反馈提交成功提示关闭后结束反馈界面
 */
class FeedbackSuccessCallback(private val activity: Activity) : DialogLifecycleCallback<WaitDialog>() {
    override fun onDismiss(dialog: WaitDialog) {
        super.onDismiss(dialog)
        activity.finish()
    }
}
