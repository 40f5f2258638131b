/*
 * Lets the user view, change or clear one power setting on the current device. onCreate builds the
 * view, then initView wires the submit and delete buttons, and initData fetches the device
 * configuration to fill the input field. Both buttons end in submit, which checks the input and
 * the device model before sending a two-key map through FunctionApi.setDeviceConfig. The delete
 * button passes Integer.MAX_VALUE, but only after a confirmation dialog. Results are reported
 * through DialogX wait, tip and message dialogs and toasts.
 */
package com.dortevia.application.ui.setting

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.util.TextInfo
import com.dortevia.application.BaseActivity
import com.dortevia.application.data.JsonBase
import com.dortevia.application.data.JsonEmsConfigModel
import com.dortevia.application.network.FunctionApi
import com.dortevia.application.network.RequestCallBack
import com.dortevia.application.utils.CommonInsUtil
import com.dortevia.application.utils.GsonUtils
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivityUpcsChargeDisBinding
import java.io.IOException
import okhttp3.Call
import okhttp3.Response

class UpcsChargeDisActivity : BaseActivity() {

    private lateinit var binding: ActivityUpcsChargeDisBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityUpcsChargeDisBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        initView()
        initData()

    }

    private fun initView() {

        binding.chargeDisSubmitTextView.setOnClickListener {
            // The field value is truncated toward zero, so 1500.7 is sent as 1500, and an empty
            // field sends 0.
            submit(binding.chargeDisValueEditText.tabValue?.toInt() ?: 0)
        }

        binding.chargeDisDeleteTextView.setOnClickListener {
            deleteSubmit()
        }
    }

    private fun initData(){
        // The loading view stays visible until the fetch ends, whether it fails or succeeds.
        binding.loadingView.show(this)

        FunctionApi.getDeviceConfig(object : RequestCallBack {
            override fun onFailure(call: Call, e: IOException) {
                // The view and toast work is posted with runOnUiThread so that it runs on the main
                // thread.
                runOnUiThread {
                    binding.loadingView.hide()
                    showToastLong(R.string.No_Internet).iconError()
                }
            }

            override fun onSuccess(call: Call, response: Response, result: String) {
                val model: JsonEmsConfigModel = GsonUtils.toBean(JsonEmsConfigModel::class.java, result)
                // An error of 0 means the request succeeded; any other code is turned into a
                // message by FunctionApi.getErrorString and shown as a warning.
                if (model.error == 0) {
                    binding.loadingView.hide()
                    // INVISIBLE hides the view but keeps the space it takes up in the layout.
                    binding.loadingView.visibility = View.INVISIBLE
                    // The field holds a Double, so a stored "-2500" is shown as -2500.0, and the
                    // deleted marker is shown as 0.0.
                    runOnUiThread {
                        // Integer.MAX_VALUE marks a deleted instruction and is shown as 0
                        binding.chargeDisValueEditText.tabValue =
                            if (model.pcsChgDSGPower == "2147483647") 0.0 else model.pcsChgDSGPower.toDouble()
                    }

                } else {
                    TipDialog.show(FunctionApi.getErrorString(model), WaitDialog.TYPE.WARNING)
                    binding.loadingView.hide()
                }
            }
        })
    }


    private fun submit(power:Int) {
        // The wait dialog is shown before validation; the input error return dismisses it, and the
        // model check return leaves it showing until the tip dialog replaces it.
        WaitDialog.show("Setting...")
        // The message ties the field's error flag to the -70000 to 70000 range, and this check
        // runs first, so an out-of-range entry never reaches the network.
        if (binding.chargeDisValueEditText.error == true) {
            WaitDialog.dismiss()
            showToastLong("It must be between -70000 and 70000. ")
            return
        }
        // Only the two listed device models accept this setting.
        if (!CommonInsUtil.getCurrentDevModel()!!
                .equals("PNZ-UN0") && !CommonInsUtil.getCurrentDevModel()!!.equals("PBG-NA0")
        ) {
            TipDialog.show("This function can not set by remote model", WaitDialog.TYPE.WARNING)
            return
        }

        // A normal value such as 3000 sends CHG_DSGForce_En 0 and PCSChg_DSGPower 3000, while the
        // delete path sends 1 and 2147483647.
        val isOpenMode = power == Integer.MAX_VALUE
        // LinkedHashMap keeps the two keys in the order they are put in.
        val m = LinkedHashMap<String, Any?>()
        m["CHG_DSGForce_En"] = if (isOpenMode) 1 else 0
        m["PCSChg_DSGPower"] = power
        FunctionApi.setDeviceConfig(m, object : RequestCallBack {
            override fun onFailure(call: Call, e: IOException) {
                    WaitDialog.dismiss()
                    showToastLong(getString(R.string.No_Internet))
            }

            override fun onSuccess(call: Call, response: Response, result: String) {
                val base: JsonBase = GsonUtils.toBean(JsonBase::class.java, result)
                // In both branches the tip dialog takes the place of the wait dialog shown at the
                // start of submit.
                if (base.error == 0) {
                        TipDialog.show(
                            getString(R.string.login_success),
                            WaitDialog.TYPE.SUCCESS
                        )
                } else {
                    TipDialog.show(FunctionApi.getErrorString(base), WaitDialog.TYPE.WARNING)
                }

            }
        })
    }


    /**
     * Asks for confirmation with a red Delete label sized at px24Value pixels. Only the OK path
     * calls submit, with Integer.MAX_VALUE; Cancel just closes the dialog, and tapping outside
     * does nothing.
     */
    private fun deleteSubmit(){
        MessageDialog.show(
            "Tips",
            "Are you sure you want to delete this instruction?",
            "Delete",
            "Cancel"
        ).setOkTextInfo(
            TextInfo().setFontSize(px24Value.toInt())
                .setFontSizeUnit(TextInfo.FONT_SIZE_UNIT.PX)
                .setFontColor(ContextCompat.getColor(this, R.color.app_red))
        ).setOkButton { _, _ ->
            submit(Integer.MAX_VALUE)
            false
        }.setCancelButton { _, _ -> false }.setCancelable(false)
            .setMaxWidth(resources.displayMetrics.widthPixels - 80)
    }


}
