/*
 * Lets the user choose a do-not-disturb start and end hour for the current device, showing the
 * stored values and sending new ones back. onCreate builds the view, wires the controls in
 * initView, then calls requestData. When the fetch succeeds, updateUI writes the stored hours into
 * the two time fields on the UI thread. Submit checks both fields, keeps only their hour numbers
 * and passes them to saveConfig. saveConfig picks request keys by HTTPS mode and device model and
 * reports the outcome in a dialog.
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
import com.dortevia.icannetzero.databinding.ActivityNoDisturbBinding
import okhttp3.Call
import okhttp3.Response
import java.io.IOException

class NoDisturbActivity : BaseActivity() {

    /* --------------------------------------------------------*/
    /*      ControlView, with lateinit keyword                 */
    /* --------------------------------------------------------*/
    private lateinit var binding: ActivityNoDisturbBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityNoDisturbBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With edge-to-edge on, content draws under the system bars, so the root is padded by the
        // bar insets to keep the controls visible.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // initView fills both fields with the default text first; a successful requestData later
        // replaces it through updateUI.
        initView()
        requestData()
    }

    private fun initView() {
        /* --------------------------------------------------------*/
        /*                   Start Time                            */
        /* --------------------------------------------------------*/
        // Set default start time.
        binding.noDisturbSTValueEditText.setText(getString(R.string.noDisturbActivity_time_default))
        // Set start time click listener.
        binding.noDisturbSTValueEditText.setOnClickListener {
            binding.numberPickerView.visibility = View.VISIBLE
            // One picker serves both fields: it is told which field was clicked and starts from
            // that field's current text.
            binding.numberPickerView.setCurrentClickedEdit(binding.noDisturbSTValueEditText)
            binding.numberPickerView.setNumberPickerWithString(binding.noDisturbSTValueEditText.text.toString())
        }
        /* --------------------------------------------------------*/
        /*                   End Time                              */
        /* --------------------------------------------------------*/
        binding.noDisturbETValueEditText.setText(getString(R.string.noDisturbActivity_time_default))
        binding.noDisturbETValueEditText.setOnClickListener {
            binding.numberPickerView.visibility = View.VISIBLE
            binding.numberPickerView.setCurrentClickedEdit(binding.noDisturbETValueEditText)
            binding.numberPickerView.setNumberPickerWithString(binding.noDisturbETValueEditText.text.toString())
        }
        /* --------------------------------------------------------*/
        /*                   Submit Button                         */
        /* --------------------------------------------------------*/
        binding.noDisturbSubmitTextView.setOnClickListener {
            val startTime = binding.noDisturbSTValueEditText.text.toString()
            val endTime = binding.noDisturbETValueEditText.text.toString()
            // A "-" in the text means the time has not been set yet.
            if (startTime.contains("-")) {
                showToastShort("Please set start time.")
                return@setOnClickListener
            }
            if (endTime.contains("-")) {
                showToastShort("Please set end time.")
                return@setOnClickListener
            }

            // Only the hour is kept, so minutes never reach the device; for example "22 : 30"
            // splits to "22 ", trims to "22" and becomes 22.
            val normalStartTime = startTime.split(":").first().trim().toInt()
            val normalEndTime = endTime.split(":").first().trim().toInt()

            saveConfig(normalStartTime, normalEndTime)
        }
    }

    /**
     * Writes hours in the same "H : 00" form the submit handler parses. For example, a value that
     * prints as 7.0 keeps "7" before the dot and shows "7 : 00".
     */
    private fun updateUI(response: JsonEmsConfigModel) {
        binding.noDisturbSTValueEditText.text =
            response.notDisturbStart.toString().split(".").first() + " : 00"
        binding.noDisturbETValueEditText.text =
            response.notDisturbEnd.toString().split(".").first() + " : 00"
    }

    private fun requestData() {
        val callBack: RequestCallBack = object : RequestCallBack {
            // On failure the fields keep the default text, so submit will ask the user to set both
            // times.
            override fun onFailure(call: Call, e: IOException) {
                print(e.toString())
                showToastLong(R.string.No_Internet)
            }

            // A result whose error is not 0 is dropped without any message to the user.
            override fun onSuccess(call: Call, response: Response, result: String) {
                val bean = GsonUtils.toBean(JsonEmsConfigModel::class.java, result)
                if (0 == bean.error) {
                    // The views are updated through runOnUiThread because Android views may only
                    // be touched from the UI thread.
                    this@NoDisturbActivity.runOnUiThread { updateUI(bean) }
                }
            }
        }
        FunctionApi.getDeviceConfig(callBack)
    }

    private fun saveConfig(startTime: Int, endTime: Int) {
        // The wait dialog stays up until one of the callbacks below shows a TipDialog in its
        // place.
        WaitDialog.show("Setting..")
        val callBack: RequestCallBack = object : RequestCallBack {
            override fun onFailure(call: Call, e: IOException) {
                TipDialog.show(getString(R.string.No_Internet), WaitDialog.TYPE.ERROR)
            }

            override fun onSuccess(call: Call, response: Response, result: String) {
                val base = GsonUtils.toBean(JsonBase::class.java, result)
                // An error of 0 counts as success; any other code is turned into readable text by
                // FunctionApi.getErrorString and shown as a warning.
                if (0 == base.error) {
                    TipDialog.show(
                        getString(R.string.login_success),
                        WaitDialog.TYPE.SUCCESS
                    )
                } else {
                    TipDialog.show(
                        FunctionApi.getErrorString(base),
                        WaitDialog.TYPE.WARNING
                    )
                }
            }
        }
        val params = HashMap<String, Any>()
        // Add param for https.
        if (CommonInsUtil.isIsUseHTTPSReq()) {
            params["DevSn"] = CommonInsUtil.getCurrentDevSN()
            params["DevCode"] = CommonInsUtil.getCurrentDevId()
            params["IP"] = HelperUtil.getWLANIPAddr(applicationContext)

            // NetZero+ models expect the keys NotDisturbStart and NotDisturbEnd; all other models
            // use ST and ET. Both branches below apply the same rule.
            if (!DevModelType.isDevNetZeroPlus()) { // others
                params["ST"] = startTime
                params["ET"] = endTime
            } else { // only netzero+
                params["NotDisturbStart"] = startTime
                params["NotDisturbEnd"] = endTime
            }
        } else { // Add param for non-https requests.
            if (!DevModelType.isDevNetZeroPlus()) { // others
                // Command 104 is used for other models and 130 for NetZero+; the hour keys below
                // must match the command that was chosen.
                params["Cmd"] = 104
            } else { // only netzero+
                params["Cmd"] = 130
            }
            params["DevId"] = CommonInsUtil.getCurrentDevId()
            params["DevCode"] = CommonInsUtil.getCurrentDevId()

            if (!DevModelType.isDevNetZeroPlus()) { // others
                params["ST"] = startTime
                params["ET"] = endTime
            } else { // only netzero+
                params["NotDisturbStart"] = startTime
                params["NotDisturbEnd"] = endTime
            }
            params["IP"] = HelperUtil.getWLANIPAddr(applicationContext)
        }
        // The params map is fully built before the request is made; the callback above handles
        // both the network failure and the server reply.
        FunctionApi.setDeviceConfig(params, callBack)
    }

}
