/*
 * Loads and edits a device's modem settings: IMSI, APN, user and password. On creation the screen
 * lays out edge-to-edge, wires its two taps and fetches the current config through FunctionApi. A
 * reply with error 0 fills the four input fields. Any other reply or a failed request leaves a
 * message on the loading overlay, and tapping its reload view repeats the fetch. Saving checks the
 * two required fields, then sends all four values as a map and reports the result in a dialog.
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
import com.dortevia.application.utils.GsonUtils
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivityApnConfigBinding
import okhttp3.Call
import okhttp3.Response
import java.io.IOException

class ApnConfigActivity : BaseActivity() {

    private lateinit var binding: ActivityApnConfigBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityApnConfigBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Edge-to-edge lets content draw under the system bars, so the root is padded by the bar
        // insets; returning the insets unconsumed still passes them on to child views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // Listeners are wired before the first fetch, so the reload tap already works if that
        // fetch fails.
        initView()
        getDeviceInfo()
    }

    private fun initView() {
        binding.configSaveBtn.setOnClickListener {
            saveConfig()
        }
        binding.loadingView.loadingReloadView.setOnClickListener {
            getDeviceInfo()
        }
    }

    private fun getDeviceInfo() {
        // The overlay is shown before the request, and every callback branch of the fetch hides it
        // again.
        binding.loadingView.show(this)
        FunctionApi.getDeviceConfig(object : RequestCallBack {
            override fun onFailure(call: Call?, e: IOException?) {
                // The fetch callbacks post all view changes through runOnUiThread.
                runOnUiThread {
                    binding.loadingView.setMsgStr(
                        if (call != null) getString(R.string.No_Internet) else getString(R.string.fail_load_data_default)
                    )
                    binding.loadingView.hide()
                    showToastLong(R.string.No_Internet).iconError()
                }
            }

            override fun onSuccess(call: Call?, response: Response?, result: String) {
                val jsonBean = GsonUtils.toBean(JsonEmsConfigModel::class.java, result)
                runOnUiThread {
                    // An error value of 0 means success; any other value is turned into text by
                    // FunctionApi.getErrorString and shown as a warning.
                    if (jsonBean.error == 0) {
                        binding.loadingView.hide()
                        // INVISIBLE keeps the overlay's layout space but stops drawing it over the
                        // filled form.
                        binding.loadingView.visibility = View.INVISIBLE
                        binding.icImis.config = jsonBean.imsi
                        binding.icApn.config = jsonBean.apn
                        binding.icUser.config = jsonBean.user
                        binding.icPassword.config = jsonBean.password
                    } else {
                        TipDialog.show(
                            FunctionApi.getErrorString(jsonBean),
                            WaitDialog.TYPE.WARNING
                        )
                        binding.loadingView.hide()
                    }
                }
            }
        })
    }

    private fun saveConfig() {
        // Comparing with true treats a null error flag as valid input; only IMSI and APN are
        // checked, so user and password may be sent empty.
        if (binding.icImis.error == true) {
            showToastLong("Please enter the Imsi")
            return
        }
        if (binding.icApn.error == true) {
            showToastLong("Please enter the Apn")
            return
        }
        // Null field values become empty strings, so the map always carries four string entries.
        val imis= binding.icImis.config ?: ""
        val apn= binding.icApn.config ?: ""
        val user= binding.icUser.config ?: ""
        val password= binding.icPassword.config ?: ""
        val map = mapOf(
            "imsi" to imis,
            "apn" to apn,
            "user" to user,
            "password" to password
        )
        WaitDialog.show("Loading...")
        FunctionApi.setDeviceConfig(map, object : RequestCallBack {
            override fun onFailure(call: Call?, e: IOException?) {
                val error = e.toString()
                print(error)
                showToastLong(R.string.No_Internet).iconError()
            }

            override fun onSuccess(call: Call?, response: Response?, result: String) {
                val jsonBean = GsonUtils.toBean(JsonBase::class.java, result)
                if (jsonBean.error == 0) {
                    TipDialog.show(
                        getString(R.string.login_success),
                        WaitDialog.TYPE.SUCCESS
                    )
                } else {
                    TipDialog.show(
                        FunctionApi.getErrorString(jsonBean),
                        WaitDialog.TYPE.WARNING
                    )
                }
            }
        })
    }
}
