/*
 * Sets up the generator port. getDeviceConfig reads the device config and fills these controls:
 * the generator mode (off, auto start or manual start), the generator type, maximum power, start
 * and stop SOC, and the off-grid switch. GenStart and GenType hold the current mode and type
 * between loading, the user's clicks and saveRequest. saveRequest sends all fields in a single
 * setDeviceConfig call. SOC travels in tenths of a percent, with -1 for unset, and is shown in
 * whole percent. The start SOC's upper limit comes from the backup reserve, and the stop SOC's
 * lower limit follows the typed start SOC.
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
import com.dortevia.icannetzero.databinding.ActivityUpcsGeneratorBinding
import okhttp3.Call
import okhttp3.Response
import java.io.IOException
import kotlin.math.roundToInt

/**
 * Function：UPCS 发电机端口控制界面（旧版，由 EMS/ARM 配置页进入）
 */
class UpcsGeneratorActivity : BaseActivity() {
    /**
     * Assigned first in onCreate; every listener and callback uses it.
     */
    lateinit var binding: ActivityUpcsGeneratorBinding
    /**
     * Generator type index into generatorTypeStrs, from loading or the picker. It stays -1 until
     * loaded, and any index outside the list is shown as "Default".
     */
    private var GenType = -1
    private val generatorTypeStrs = arrayListOf(
        "GenType:0", "GenType:1", "GenType:2"
    )
    /**
     * Generator mode as sent on save; see the meaning of the values at the selector listeners
     * below.
     */
    private var GenStart = -1

    /**
     * 创建页面
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityUpcsGeneratorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // Reload repeats the config request after a failure.
        binding.loadingView.loadingReloadView.setOnClickListener {
            getDeviceConfig()
        }
        binding.cvStartsoc.setValueChangedCallback { editable ->
            if (editable.isNullOrEmpty()) return@setValueChangedCallback
            // The stop SOC stays at least 5 points above the start SOC, capped at 100.
            var stopSocMin = binding.cvStartsoc.rightValue.toDouble().toInt() + 5
            // For example, a start of 30 gives a stop range of 35%–100%. A start of 98 gives 103,
            // which is capped to 100%–100%.
            if (stopSocMin > 100) {
                stopSocMin = 100
            }
            binding.cvEndsoc.configSubTitle = "$stopSocMin% - 100%"
            binding.cvEndsoc.configRange = "[{start:$stopSocMin,end:100}]"
        }

        // GenStart: -1 发电机关闭，0 自动启动（右），1 手动启动（左）
        binding.genSelectView.leftTView.setOnClickListener {
            // Choosing off hides the start-mode row, since it only applies while the generator is
            // enabled.
            binding.genstartSelectView.visibility = View.GONE
            binding.genSelectView.leftBtnSelectedAndViewChange()
            GenStart = -1
        }
        binding.genSelectView.rightTView.setOnClickListener {
            // Choosing on shows the start-mode row and preselects auto (right), which matches
            // GenStart = 0.
            binding.genstartSelectView.visibility = View.VISIBLE
            binding.genSelectView.rightBtnSelectedAndViewChange()
            binding.genstartSelectView.rightBtnSelectedAndViewChange()
            GenStart = 0
        }
        binding.genstartSelectView.leftTView.setOnClickListener {
            binding.genstartSelectView.leftBtnSelectedAndViewChange()
            GenStart = 1
        }
        binding.genstartSelectView.rightTView.setOnClickListener {
            binding.genstartSelectView.rightBtnSelectedAndViewChange()
            GenStart = 0
        }
        binding.cvGenType.setOnClickListener {
            // Opens the picker over the type list; the pick is stored by the listener below.
            binding.genTypeChooseView.updateStr(generatorTypeStrs, 0)
            binding.genTypeChooseView.show()
        }
        binding.genTypeChooseView.setSureListener { title, _, checkedPos ->
            GenType = checkedPos
            binding.cvGenType.setValue(title)
        }
        binding.genSubmitBtn.setOnClickListener {
            saveRequest()
        }
        getDeviceConfig()
    }

    /**
     * 获取设备生效设置
     */
    private fun getDeviceConfig() {
        // Covers the form until the reply arrives.
        binding.loadingView.show(this)
        FunctionApi.getDeviceConfig(object : RequestCallBack {
            override fun onFailure(call: Call?, e: IOException?) {
                // The loading view keeps an empty message so reload stays available.
                showToastLong(getString(R.string.No_Internet))
                runOnUiThread {
                    binding.loadingView.setMsgStr("")
                    binding.loadingView.hide()
                }
            }

            override fun onSuccess(call: Call?, response: Response?, result: String) {
                val model = GsonUtils.toBean(JsonEmsConfigModel::class.java, result)
                if (model.error != 0) {
                    runOnUiThread {
                        // Here the message is built from the bare error code; the fields keep
                        // their values.
                        binding.loadingView.setMsgStr(FunctionApi.getErrorString(model.error))
                        binding.loadingView.hide()
                    }
                    return
                }
                // Offgrid_Off_En is not in the config model, so it is read from the raw map.
                val config = GsonUtils.jsonStringToHashMap(result)
                // A missing value counts as 0, which leaves the off-grid switch off.
                val offGridOff = config?.get("Offgrid_Off_En")?.toString()?.toDoubleOrNull()?.toInt() ?: 0
                runOnUiThread {
                    binding.loadingView.hide()
                    binding.loadingView.visibility = View.INVISIBLE
                    // The backup reserve arrives as tenths plus 20; the start SOC stays 2 below it.
                    var backupReserved = model.forceGridStopChgSoc
                    // For example, 520 becomes (520 − 20) / 10 = 50%. Values of 20 or less are
                    // used as they are.
                    if (backupReserved > 20) {
                        backupReserved = (backupReserved - 20) / 10
                    }
                    var maxStartSoc = backupReserved - 2
                    // With a 50% reserve the limit is 48%. A limit of 0 or less, or 95 and above,
                    // falls back to 95%.
                    if (maxStartSoc <= 0 || maxStartSoc >= 95) {
                        maxStartSoc = 95
                    }
                    binding.cvStartsoc.configSubTitle = "0% - $maxStartSoc%"
                    binding.cvStartsoc.configRange = "[{start:0,end:$maxStartSoc}]"
                    // The input cap matches the shown range, so values above the limit cannot be
                    // typed.
                    binding.cvStartsoc.inputMaxValue = maxStartSoc.toFloat()

                    GenStart = model.genStart
                    GenType = model.genType
                    // -1 selects off and hides the start-mode row. 0 selects auto (right); any
                    // other value selects manual (left).
                    if (GenStart == -1) {
                        binding.genSelectView.leftBtnSelectedAndViewChange()
                        binding.genstartSelectView.visibility = View.GONE
                    } else {
                        binding.genSelectView.rightBtnSelectedAndViewChange()
                        binding.genstartSelectView.visibility = View.VISIBLE
                        if (GenStart == 0) {
                            binding.genstartSelectView.rightBtnSelectedAndViewChange()
                        } else {
                            binding.genstartSelectView.leftBtnSelectedAndViewChange()
                        }
                    }
                    // A type outside 0–2 shows "Default"; GenType keeps the raw value and sends it
                    // back unchanged.
                    binding.cvGenType.setValue(if (GenType < 0 || GenType >= generatorTypeStrs.size) "Default" else generatorTypeStrs[GenType])
                    binding.cvMaxpower.rightValue = model.genMaxPower.toString()
                    // SOC 以 0.1% 为单位，-1 表示未设置
                    binding.cvStartsoc.rightValue = if (model.alarmDsgSOC != -1) (model.alarmDsgSOC * 0.1).roundToInt().toString() else ""
                    // The stop SOC is converted the same way: 950 becomes 95, and -1 becomes
                    // empty.
                    binding.cvEndsoc.rightValue = if (model.alarmSOCtoDSG_Clear != -1) (model.alarmSOCtoDSG_Clear * 0.1).roundToInt().toString() else ""
                    // Only 1 turns the off-grid switch on.
                    binding.genControlGridOffSwitchView.setClickSwitch(offGridOff == 1)
                }
            }
        })
    }

    /**
     * saveRequest: 保存为请求参数
     */
    private fun saveRequest() {
        // Only the first field in error is reported, checked in the order start, stop, power.
        if (binding.cvStartsoc.error == true) {
            showToastLong("'Starting SOC' should not be empty and should be in the range")
            return
        } else if (binding.cvEndsoc.error == true) {
            showToastLong("'Stopping SOC' should not be empty and should be in the range")
            return
        } else if (binding.cvMaxpower.error == true) {
            showToastLong("'Maximum Power' should not be empty and should be in the range")
            return
        }

        // A LinkedHashMap keeps the keys in the order they are added here.
        val bodyDict: MutableMap<String, Any> = LinkedHashMap<String, Any>()
        // Maximum power is sent as the control holds it, without scaling.
        bodyDict["GenMaxPower"] = binding.cvMaxpower.originalDataValue
        bodyDict["GenStart"] = GenStart
        bodyDict["GenType"] = GenType
        // Whole percent goes back to tenths: "30" becomes 300. An empty field sends -1 (unset),
        // the same value that loading shows as empty.
        bodyDict["AlarmDSG_SOC"] = if (binding.cvStartsoc.rightValue == "") -1 else (binding.cvStartsoc.rightValue.toDouble() * 10).toInt()
        bodyDict["AlarmSOCtoDSG_Clear"] = if (binding.cvEndsoc.rightValue == "") -1 else (binding.cvEndsoc.rightValue.toDouble() * 10).toInt()
        // The off-grid switch is sent as 1 or 0.
        bodyDict["Offgrid_Off_En"] = if (binding.genControlGridOffSwitchView.getSwitchIsCheck()) 1 else 0
        // Failure dismisses this dialog; a reply replaces it with a TipDialog.
        WaitDialog.show("Loading...")
        FunctionApi.setDeviceConfig(bodyDict.toMap(), object : RequestCallBack {
            override fun onFailure(call: Call?, e: IOException?) {
                WaitDialog.dismiss()
                showToastLong(getString(R.string.No_Internet))
            }

            override fun onSuccess(call: Call?, response: Response?, result: String) {
                val jsonBase = GsonUtils.toBean(JsonBase::class.java, result)
                // Error 0 is success; any other code shows the server's error text.
                if (jsonBase.error == 0) {
                    TipDialog.show(getString(R.string.login_success), WaitDialog.TYPE.SUCCESS)
                } else {
                    TipDialog.show(FunctionApi.getErrorString(jsonBase), WaitDialog.TYPE.WARNING)
                }
            }
        })
    }
}
