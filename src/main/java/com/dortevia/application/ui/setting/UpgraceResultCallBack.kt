/*
 * Handles the reply to an upgrade request for UpgraceControlActivity. The reply is parsed on the
 * calling thread and every dialog and view change runs on the UI thread. Error 0 shows a success
 * tip, reveals the screen's tip view and starts the activity's countdown; any other code shows
 * FunctionApi's error text.
 */
package com.dortevia.application.ui.setting

import android.view.View
import com.dortevia.application.data.JsonBase
import com.dortevia.application.network.FunctionApi
import com.dortevia.application.network.RequestCallBack
import com.dortevia.application.utils.GsonUtils
import com.dortevia.icannetzero.R
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import java.io.IOException
import okhttp3.Call
import okhttp3.Response

/**
 * The reply to a firmware upgrade request: a success tip and the screen's upgrade tip for a few
 * seconds, or the error text.
 */
class UpgraceResultCallBack(private val activity: UpgraceControlActivity, private val dialog: WaitDialog) :
    RequestCallBack {

    override fun onFailure(call: Call?, e: IOException?) {
        activity.runOnUiThread {
            TipDialog.show(activity.getString(R.string.No_Internet), WaitDialog.TYPE.ERROR)
        }
    }

    override fun onSuccess(call: Call?, response: Response?, result: String?) {
        val jsonBase = GsonUtils.toBean(JsonBase::class.java, result)
        activity.runOnUiThread {
            if (jsonBase.error == 0) {
                TipDialog.show(activity.getString(R.string.login_success), WaitDialog.TYPE.SUCCESS)
                // The tip view is shown here, and the activity's startDelayCountDown is called
                // with 1000L right after it.
                activity.binding.tip.visibility = View.VISIBLE
                activity.startDelayCountDown(1000L)
            } else {
                // The error text comes from FunctionApi, built from the whole parsed reply.
                TipDialog.show(FunctionApi.getErrorString(jsonBase), WaitDialog.TYPE.WARNING)
            }
        }
    }
}
