/*
 * Resets the current device and then removes it from the device list. On resume, restoreRequest
 * either resets the ARM configuration first (restoreType 0) and then calls reqRestoreDevice after
 * a 3 s delay, or calls reqRestoreDevice directly. A success reply shows a tip dialog, and closing
 * it runs restoreDevSuccessAction, which deletes the device record and returns to the root
 * activity. Any failure leaves restorLoadingView in its error state, and tapping its reload view
 * sends the request again.
 */
package com.dortevia.application.ui.setting

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.dortevia.application.ActivityCollectorManager
import com.dortevia.application.BaseActivity
import com.dortevia.application.data.JsonBase
import com.dortevia.application.db.HomeRootDeviceListDatabase
import com.dortevia.application.network.FunctionApi
import com.dortevia.application.network.RequestCallBack
import com.dortevia.application.utils.CommonInsUtil
import com.dortevia.application.utils.GsonUtils
import com.dortevia.application.utils.HelperUtil
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivityRestoreDevBinding
import okhttp3.Call
import okhttp3.Response
import java.io.IOException

class RestoreDevActivity : BaseActivity() {

    /**
     * Assigned in onCreate before the first request is sent from onResume, so every network
     * callback can use it.
     */
    private lateinit var binding: ActivityRestoreDevBinding
    val TAG:String = "RestoreDevActivity"
    /**
     * Read from the "RestoreType" extra. When it is 0, the ARM configuration is reset before the
     * device; any other value skips that step.
     */
    var restoreType : Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityRestoreDevBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root by the system bar insets, so edge-to-edge content stays clear of the
        // status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Defaults to 0 when the extra is missing, which selects the two-step reset.
        restoreType = intent.getIntExtra("RestoreType",0)
        //重置设备
        binding.restorLoadingView.visibility = View.VISIBLE
        // Shows the loading state before onResume sends the first request.
        binding.restorLoadingView.show(this)
        // If the loading view's message reads "OK", a tap goes straight to the success action.
        // Otherwise the loading state is shown again and the whole restoreRequest flow is
        // repeated.
        binding.restorLoadingView.getLoadingReloadView().setOnClickListener {
            if (binding.restorLoadingView.getMsgStr() == "OK"){
                //重置成功，删除当前设备
                restoreDevSuccessAction()
            }else{
                //重新发送重置请求
                binding.restorLoadingView.visibility = View.VISIBLE
                binding.restorLoadingView.show(this@RestoreDevActivity)
                restoreRequest()
            }
        }

        //点击顶部"返回"按钮
        if(!binding.topNav.hasOnClickListeners()){
            // The safe call sets no listener when backBtn is null.
            binding.topNav.backBtn?.setOnClickListener{
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen sends the reset request again.
        restoreRequest()
    }

    /**
     * 请求重置
     */
    fun restoreRequest(){
        //restoreType为0时先重置ARM配置，再重置设备。
        if (restoreType == 0){
            // Returns here so the device reset starts only from the ARM config success callback.
            restoreARMConfig()
            return
        }
        reqRestoreDevice()
    }

    /**
     * 重置ARM配置信息。
     */
    fun restoreARMConfig(){
        // Sends a single entry whose value is a nested map; the keys and values are passed as
        // given.
        val argsConfig = HashMap<String, Any>()
        argsConfig["71"] = mapOf("16" to 1, "20" to 16)
        FunctionApi.setUniversalArmConfig(argsConfig,object : RequestCallBack{
            override fun onSuccess(call: Call, response: Response, result: String) {
                val baseResult = GsonUtils.toBean(JsonBase::class.java, result)
                // Only error == 0 moves on to the device reset; any other code shows the error
                // state.
                if (baseResult.error == 0) {
                    // Waits 3000 ms on the main looper before calling reqRestoreDevice, so that
                    // request starts from the main thread.
                    Handler(Looper.getMainLooper()).postDelayed({
                        reqRestoreDevice()
                    }, 3000)
                }else{
                    // All view changes in these callbacks are posted with runOnUiThread.
                    runOnUiThread {
                        binding.restorLoadingView.setMsgStr("")//也可以使用这个来自定义报错信息。
                        binding.restorLoadingView.hide()
                    }
                }
            }

            // A network failure gives the same error state as a non-zero error code, and the user
            // can retry from the reload view.
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread {
                    binding.restorLoadingView.setMsgStr("")//也可以使用这个来自定义报错信息。
                    binding.restorLoadingView.hide()
                }
            }

        })
    }

    //重置设备
    private fun reqRestoreDevice(){
        val jsonMap = HashMap<String, Any>()
        jsonMap["Cmd"] = 102.0
        jsonMap["DevId"] = CommonInsUtil.getCurrentDevId()
        // DevCode is sent with the same value as DevId.
        jsonMap["DevCode"] = CommonInsUtil.getCurrentDevId()
        jsonMap["IP"] = HelperUtil.getWLANIPAddr(applicationContext)
        FunctionApi.restoreDevice(jsonMap,object : RequestCallBack{
            override fun onSuccess(call: Call, response: Response, result: String) {
                print(result)
                // The reply is read as a map, and the branches below check it in a fixed order. An
                // empty map counts as success. Next, Msg "OK" counts as success. Next, an Error
                // other than "0" shows Msg as the error text. Last, Ret decides the result. For
                // example, {"Error":1,"Msg":"busy"} shows "busy". A reply that matches none of
                // these keys changes nothing on screen.
                var resultData: Map<String, Any> = GsonUtils.jsonStringToHashMap(result)
                runOnUiThread {
                    if (resultData.isEmpty()) {
                        //重置设备成功，提示后删除设备记录。
                        binding.restorLoadingView.visibility = View.INVISIBLE
                        TipDialog.show(
                            this@RestoreDevActivity.getString(R.string.login_success), WaitDialog.TYPE.SUCCESS
                        )
                            .setDialogLifecycleCallback(object :
                                DialogLifecycleCallback<WaitDialog>() {
                                // Device removal starts only after the success tip is dismissed.
                                override fun onDismiss(dialog: WaitDialog) {
                                    //返回
                                    restoreDevSuccessAction()
                                }
                            })
                    } else {
                        if (resultData.containsKey("Msg") && resultData["Msg"] == "OK") {
                            //重置成功，提示后删除设备记录。
                            TipDialog.show(
                                this@RestoreDevActivity.getString(R.string.login_success), WaitDialog.TYPE.SUCCESS
                            )
                                .setDialogLifecycleCallback(object :
                                    DialogLifecycleCallback<WaitDialog>() {
                                    override fun onDismiss(dialog: WaitDialog) {
                                        //返回
                                        restoreDevSuccessAction()
                                    }
                                })
                        }else if (resultData.containsKey("Error") && resultData["Error"].toString() != "0"){
                            //重置失败。
                            binding.restorLoadingView.setMsgStr(resultData["Msg"].toString())
                            binding.restorLoadingView.visibility = View.VISIBLE
                            binding.restorLoadingView.hide()
                        }else if(resultData.containsKey("Ret")){
                            //Ret为0表示重置成功，否则失败。
                            if (resultData["Ret"].toString() == "0"){
                                // Ret is compared as text, so only a value whose string form is
                                // exactly "0" counts as success.
                                binding.restorLoadingView.visibility = View.INVISIBLE
                                TipDialog.show(
                                    this@RestoreDevActivity.getString(R.string.login_success), WaitDialog.TYPE.SUCCESS
                                )
                                    .setDialogLifecycleCallback(object :
                                        DialogLifecycleCallback<WaitDialog>() {
                                        override fun onDismiss(dialog: WaitDialog) {
                                            //返回
                                            restoreDevSuccessAction()
                                        }
                                    })
                            }else{
                                // A non-zero Ret puts the view in its error state, and the reload
                                // view can send the request again.
                                binding.restorLoadingView.setMsgStr("")
                                binding.restorLoadingView.visibility = View.VISIBLE
                                binding.restorLoadingView.hide()
                            }
                        }
                    }
                }
            }
            // The exception is printed after the error state is posted.
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread {
                    binding.restorLoadingView.setMsgStr("")//也可以使用这个来自定义报错信息。
                    binding.restorLoadingView.hide()
                }
                print(e.toString())
            }
        })
    }

    /**
     * 重置成功
     */
    private fun restoreDevSuccessAction(){
        //未使用HTTPS请求时只删除本地记录
        if (!CommonInsUtil.isIsUseHTTPSReq()) {
            // When HTTPS requests are off, only the local record is deleted, keyed by the current
            // serial number, before returning to the root activity.
            HomeRootDeviceListDatabase().deleteDevice(this, CommonInsUtil.getCurrentDevSN())
            ActivityCollectorManager.backToRootActivity()
            return
        }
        // The device is first removed on the server. The local record is deleted only if that call
        // succeeds, so a failure keeps both records and shows the error state.
        FunctionApi.removeDevice(CommonInsUtil.getCurrentDevSN(),object : RequestCallBack{
            override fun onSuccess(call: Call, response: Response, result: String) {
                //删除本地设备列表记录
                HomeRootDeviceListDatabase().deleteDevice(this@RestoreDevActivity, CommonInsUtil.getCurrentDevSN())
                ActivityCollectorManager.backToRootActivity()
            }

            // On failure the user stays on this screen with the error state showing.
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread {
                    binding.restorLoadingView.setMsgStr("")
                    binding.restorLoadingView.visibility = View.VISIBLE
                    binding.restorLoadingView.hide()
                }
            }
        })
    }

}
