/*
 * Shows and edits a device's sunlight start and end hours. On creation it fetches the device
 * config, fills both time fields from the reply and lets the user change either field through a
 * shared number picker. Submit sends only the hour parts to the device. The request payload's keys
 * depend on the transport mode and the device model. Network callbacks switch back to the UI
 * thread before changing views, and the result of a save is shown in a tip dialog.
 */
package com.dortevia.application.ui.setting

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.dortevia.application.BaseActivity
import com.dortevia.application.data.JsonBase
import com.dortevia.application.data.JsonEmsConfigModel
import com.dortevia.application.network.FunctionApi
import com.dortevia.application.network.RequestCallBack
import com.dortevia.application.utils.CommonInsUtil
import com.dortevia.application.utils.DevModelType
import com.dortevia.application.utils.GsonUtils
import com.dortevia.application.utils.HelperUtil
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivitySunLightBinding
import java.io.IOException
import okhttp3.Call
import okhttp3.Response

class SunlightActivity : BaseActivity() {
    private lateinit var binding: ActivitySunLightBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivitySunLightBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root by the system-bar insets, so content drawn edge-to-edge stays clear of the
        // status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)

            insets
        }

        // The fetch is asynchronous and its UI update is posted with runOnUiThread, so it runs
        // only after onCreate returns. The defaults written by initView are therefore overwritten
        // by the loaded values, not the other way round.
        this.requestData()
        initView()
    }

    private fun initView() {
        // Keeps the loading overlay above the form, and its reload control repeats the same fetch.
        binding.loadingView.bringToFront()
        binding.loadingView.loadingReloadView.setOnClickListener {
            binding.loadingView.hide()
            this.requestData()
        }

        binding.sunlightSTValueEditText.setText(getString(R.string.noDisturbActivity_time_default))
        binding.sunlightSTValueEditText.setOnClickListener {
            binding.numberPickerView.visibility = View.VISIBLE
            // Both time fields share one picker, so the field clicked last is the one the picker
            // writes back to.
            binding.numberPickerView.setCurrentClickedEdit(binding.sunlightSTValueEditText)
            binding.numberPickerView.setNumberPickerWithString(binding.sunlightSTValueEditText.text.toString())
        }

        binding.sunlightETValueEditText.setText(getString(R.string.noDisturbActivity_time_default))
        binding.sunlightETValueEditText.setOnClickListener {
            binding.numberPickerView.visibility = View.VISIBLE
            binding.numberPickerView.setCurrentClickedEdit(binding.sunlightETValueEditText)
            binding.numberPickerView.setNumberPickerWithString(binding.sunlightETValueEditText.text.toString())
        }

        binding.sunlightSubmitTextView.setOnClickListener {
            var st = binding.sunlightSTValueEditText.text.toString()
            var et = binding.sunlightETValueEditText.text.toString()
            // A field still showing a placeholder containing "-", such as "-- : 00" from updateUI,
            // blocks submission.
            if (st.contains("-")) {
                showToastShort("Please set start time.")
                return@setOnClickListener
            } else if (et.contains("-")) {
                showToastShort("Please set end time.")
                return@setOnClickListener
            }
            // Sends only the hour, for example "08 : 00" splits to "08 ", trims to "8"... more
            // precisely to "08", and parses to 8. If the text before the colon is not an integer,
            // toInt throws NumberFormatException.
            this.saveConfig(st.split(":").first().trim().toInt(), et.split(":").first().trim().toInt())
        }
    }

    /**
     * Loads the config. A transport failure hides the loading overlay and shows an error toast. A
     * reply with a non-zero error code only hides the overlay.
     */
    private fun requestData() {
        FunctionApi.getDeviceConfig(object : RequestCallBack {
            override fun onFailure(call: Call?, e: IOException?) {
                runOnUiThread {
                    binding.loadingView.hide()
                    showToastLong(R.string.No_Internet).iconError()
                }
            }
            override fun onSuccess(call: Call?, response: Response?, result: String) {
                val config = GsonUtils.toBean(JsonEmsConfigModel::class.java, result)
                if (config.error == 0) {
                    binding.loadingView.visibility = View.INVISIBLE
                    binding.loadingView.hide()
                    runOnUiThread { updateUI(config) }
                } else {
                    runOnUiThread { binding.loadingView.hide() }
                }
            }
        })
    }

    /**
     * Writes solarStart and solarEnd first. If pvWorking is present, its st and et replace them,
     * and a null st or et shows the "-- : 00" placeholder instead.
     */
    private fun updateUI(config: JsonEmsConfigModel) {
        // Update basic fields
        binding.sunlightSTValueEditText.text = "${config.solarStart.toString().split("\\.").first()} : 00"
        binding.sunlightETValueEditText.text = "${config.solarEnd.toString().split("\\.").first()} : 00"

        // Update pvWorking fields if available
        config.pvWorking?.let { pvWorking ->
            pvWorking.st?.let { st ->
                binding.sunlightSTValueEditText.text = "${st.toString().split("\\.").first()} : 00"
            } ?: run { binding.sunlightSTValueEditText.text = "-- : 00" }
            // Each field falls back on its own, so st can come from pvWorking while et shows the
            // placeholder.
            pvWorking.et?.let { et ->
                binding.sunlightETValueEditText.text = "${et.toString().split("\\.").first()} : 00"
            } ?: run { binding.sunlightETValueEditText.text = "-- : 00" }
        }
    }

    /**
     * Shows a wait dialog. The tip dialog shown on any outcome of setDeviceConfig then takes its
     * place.
     */
    private fun saveConfig(startTime: Int, endTime: Int) {
        WaitDialog.show("Setting..")
        val jsonData: MutableMap<String, Any> = HashMap()
        // The two transport modes use different payload shapes. Both carry DevCode and IP. On
        // NetZeroPlus models the hours go under SolarStart and SolarEnd, and on other models under
        // ST and ET.
        if (CommonInsUtil.isIsUseHTTPSReq()) {
            jsonData["DevSn"] = CommonInsUtil.getCurrentDevSN()
            jsonData["DevCode"] = CommonInsUtil.getCurrentDevId()
            jsonData["IP"] = HelperUtil.getWLANIPAddr(applicationContext)

            jsonData[if (DevModelType.isDevNetZeroPlus()) "SolarStart" else "ST"] = startTime
            jsonData[if (DevModelType.isDevNetZeroPlus()) "SolarEnd" else "ET"] = endTime
        } else {
            // The non-HTTPS payload also needs a Cmd code chosen by model, and it fills both DevId
            // and DevCode with the current device id.
            jsonData["Cmd"] = if (DevModelType.isDevNetZeroPlus()) 130 else 105
            jsonData["DevId"] = CommonInsUtil.getCurrentDevId()
            jsonData["DevCode"] = CommonInsUtil.getCurrentDevId()
            jsonData[if (DevModelType.isDevNetZeroPlus()) "SolarStart" else "ST"] = startTime
            jsonData[if (DevModelType.isDevNetZeroPlus()) "SolarEnd" else "ET"] = endTime
            jsonData["IP"] = HelperUtil.getWLANIPAddr(applicationContext)
        }

        FunctionApi.setDeviceConfig(jsonData, object : RequestCallBack {
            override fun onFailure(call: Call?, e: IOException?) {
                runOnUiThread { TipDialog.show(getString(R.string.No_Internet), WaitDialog.TYPE.ERROR) }
            }

            // An error code of 0 means the save succeeded. Any other code is shown as a warning,
            // with its message text taken from FunctionApi.getErrorString.
            override fun onSuccess(call: Call?, response: Response?, result: String) {
                val base = GsonUtils.toBean(JsonBase::class.java, result)
                if (base.error == 0) {
                    TipDialog.show(getString(R.string.login_success), WaitDialog.TYPE.SUCCESS)
                } else {
                    TipDialog.show(
                        FunctionApi.getErrorString(base), WaitDialog.TYPE.WARNING
                    )
                }
            }
        })
    }

}
