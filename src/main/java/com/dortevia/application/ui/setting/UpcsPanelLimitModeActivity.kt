/*
 * Shows and edits the device's panel limit: a switch turns the limit on or off, and an amperage
 * rating field drives a read-only setpoint shown at 80% of the rating. initView wires the
 * listeners, then initData fetches the device config and hands its panelLimit to updateUI on the
 * UI thread. Submitting calls saveRequest, which reads the switch and rating and sends a single
 * PanelLimit value. All of these methods work only through the shared view binding, which onCreate
 * inflates before either setup step runs.
 */
package com.dortevia.application.ui.setting

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.dortevia.application.BaseActivity
import com.dortevia.application.data.JsonBase
import com.dortevia.application.data.JsonEmsConfigModel
import com.dortevia.application.network.DeviceManager
import com.dortevia.application.network.FunctionApi
import com.dortevia.application.network.RequestCallBack
import com.dortevia.application.utils.GsonUtils
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivityUpcsPanelLimitModeBinding
import okhttp3.Call
import okhttp3.Response
import java.io.IOException
import java.util.Locale

class UpcsPanelLimitModeActivity : BaseActivity() {
    lateinit var binding: ActivityUpcsPanelLimitModeBinding
    var currentPanelLimitValue = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityUpcsPanelLimitModeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Edge-to-edge drawing lets content run under the system bars, so the root is padded by
        // their insets to keep controls visible.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        initView()
        initData()
    }

    fun initView() {
        // Tapping reload shows the loading view again and repeats the config fetch after a
        // failure.
        binding.loadingView.getLoadingReloadView().setOnClickListener {
            binding.loadingView.show(this)
            initData()
        }

        // Toggling only shows or hides the two fields locally; nothing is sent until submit.
        binding.tlEnable.setOnSwitchClick { isCheck ->
            if (isCheck) {
                binding.panelLimitSetpoint.visibility = View.VISIBLE
                binding.panelAmperageRating.visibility = View.VISIBLE
            } else {
                binding.panelLimitSetpoint.visibility = View.GONE
                binding.panelAmperageRating.visibility = View.GONE
            }
        }

        binding.panelAmperageRating.setValueChangedCallback { s ->
            val value: Double

            // A null, empty or non-numeric entry falls back to 0.0, so the setpoint then reads
            // 0.0A.
            if (s != null && s.toString().length > 0) {
                value = s.toString().toDoubleOrNull() ?: 0.0
            } else {
                value = 0.0
            }
            // The setpoint is 80% of the rating, e.g. 125 gives 100.0A; Locale.US keeps the
            // decimal point a dot in every locale.
            val newPanelLimitValue = (value * 0.8)
            binding.panelLimitSetpoint.setValue(String.format(Locale.US, "%.1fA", newPanelLimitValue))
        }

        binding.submitBtn.setOnClickListener {
            saveRequest()
        }
    }
    fun initData() {
        binding.loadingView.show(this)
        DeviceManager.get().getDeviceConfig(object : RequestCallBack {
            override fun onFailure(call: Call?, e: IOException?) {
                binding.loadingView.hide()
                showToastLong(getString(R.string.No_Internet))
            }

            // Only the view update is posted through runOnUiThread; the loading view is hidden
            // directly in this callback.
            override fun onSuccess(call: Call?, response: Response?, result: String) {
                binding.loadingView.visibility = View.INVISIBLE
                binding.loadingView.hide()
                val model = GsonUtils.toBean(JsonEmsConfigModel::class.java, result)
                val panelLimit = model.panelLimit

                runOnUiThread{
                    updateUI(panelLimit)
                }
            }
        })
    }

    fun updateUI(panelValue: Int) {
        // A stored limit of 0 is the disabled state, so the switch is on for any other value.
        val isEnable = (panelValue != 0)
        binding.tlEnable.setClickSwitch(isEnable)

        // When disabled, the hidden fields are reset to a 100 rating and an 80.0A setpoint, so
        // turning the switch on shows a consistent pair.
        if (panelValue == 0) {
            binding.panelLimitSetpoint.visibility = View.GONE
            binding.panelAmperageRating.visibility = View.GONE
            binding.panelLimitSetpoint.setValue("80.0A")
            binding.panelAmperageRating.rightValue = "100"
        } else {
            // For example, a stored limit of 63 shows a 50.4A setpoint beside a 63 rating.
            val value = (panelValue * 0.8)
            binding.panelLimitSetpoint.setValue(String.format(Locale.US, "%.1fA", value))
            binding.panelAmperageRating.rightValue = "$panelValue"

            binding.panelLimitSetpoint.visibility = View.VISIBLE
            binding.panelAmperageRating.visibility = View.VISIBLE
        }
    }

    private fun saveRequest() {
        // This stays 0 when the switch is off, which the device reports back as disabled, matching
        // updateUI.
        var panelLimit = 0

        if (binding.tlEnable.getSwitchIsCheck()) {
            // jika error
            if (binding.panelAmperageRating.error == true) {
                Toast.makeText(this, "Panel Amperage Rating can not be empty and should be setting in the range", Toast.LENGTH_SHORT).show()
                return
            }
            // The field's originalDataValue is sent rather than its displayed text.
            panelLimit = binding.panelAmperageRating.originalDataValue
        }

        // Start Request
        WaitDialog.show("Setting...")
        val param = mapOf("PanelLimit" to panelLimit)
        FunctionApi.setDeviceConfig(param, object : RequestCallBack {
            override fun onFailure(call: Call?, e: IOException?) {
                // If the exception has no message, or there is no exception, a generic error
                // string is shown instead.
                val message = e?.message ?: getString(R.string.unknown_code_error)
                runOnUiThread {
                    TipDialog.show(message, WaitDialog.TYPE.ERROR)
                }
            }

            override fun onSuccess(call: Call?, response: Response?, result: String) {
                val model = GsonUtils.toBean(JsonBase::class.java, result)
                // An error code of 0 counts as success; any other code is turned into a warning
                // text by FunctionApi.getErrorString.
                if (model.error == 0) {
                    TipDialog.show(getString(R.string.login_success), WaitDialog.TYPE.SUCCESS)
                } else {
                    TipDialog.show(FunctionApi.getErrorString(model), WaitDialog.TYPE.WARNING)
                }
            }
        })
    }
}
