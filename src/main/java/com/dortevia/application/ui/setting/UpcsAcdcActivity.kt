/*
 * Configures the rectifier's forced battery charging. getDeviceConfig reads the device config and
 * fills four controls: the enable switch, the power source, and the start and stop SOC. saveConfig
 * writes these back through setDeviceConfig. The device stores SOC in tenths of a percent, while
 * the screen shows whole percent. The start value also carries the power source in bit 16.
 * acDcPowerSourceValue holds the chosen source from loading or picking until it is packed into the
 * start value on save. The stop SOC also sets the allowed range of the start SOC, both when
 * loading and when it is edited.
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
import com.dortevia.icannetzero.databinding.ActivityUpcsAcdcBinding
import java.io.IOException
import kotlin.math.max
import kotlin.math.roundToInt
import okhttp3.Call
import okhttp3.Response

/**
 * Function：UPCS 智能整流器（AC/DC）充电控制界面
 */
class UpcsAcdcActivity : BaseActivity() {
    /**
     * Assigned in onCreate before initView and getDeviceConfig use it.
     */
    private lateinit var binding: ActivityUpcsAcdcBinding

    // ACDCStarCHGSOC 的 bit16：0 电网，1 发电机
    private val powerSourceStrs = arrayListOf("Grid", "Generator")
    /**
     * Index into powerSourceStrs and also the bit value sent on save: 0 is Grid, 1 is Generator.
     */
    private var acDcPowerSourceValue = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityUpcsAcdcBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        initView()
        getDeviceConfig()
    }

    private fun initView() {
        //整流器开关
        binding.tlEnable.setOnSwitchClick {
            // Turning the switch on also fills in start 90 and stop 95, replacing any values
            // loaded from the device.
            binding.llAcsetting.visibility = if (it) View.VISIBLE else View.GONE
            if (it) {
                binding.cvACDCStarCHGSOC.rightValue = "90"
                binding.cvACDCStopCHGSOC.rightValue = "95"
            }
        }

        //充电电源选择
        binding.cvPowerSource.setOnClickListener {
            // The picker opens with the current source preselected.
            binding.itemChooseView.updateStr(powerSourceStrs, acDcPowerSourceValue)
            binding.itemChooseView.show()
        }
        binding.itemChooseView.setSureListener { title, _, checkedPos ->
            acDcPowerSourceValue = checkedPos
            binding.cvPowerSource.setValue(title)
        }

        //停止soc，触发开始soc
        binding.cvACDCStopCHGSOC.setValueChangedCallback {
            // The start SOC stays 5 points below the stop SOC; an empty field counts as 80.
            val stopSoc = if (it.toString().isEmpty()) 80 else max(80, it.toString().toDouble().toInt())
            // For example, a stop of 95 gives a start range of 1%–90%. A typed 50 is raised to 80,
            // giving 1%–75%. A stop of 99 or more leaves the range as it was.
            if (stopSoc < 99) {
                binding.cvACDCStarCHGSOC.configSubTitle = "1% - ${stopSoc - 5}%"
                binding.cvACDCStarCHGSOC.configRange = "[{start:1,end:${stopSoc - 5}}]"
            }
        }

        binding.configSaveBtn.setOnClickListener {
            saveConfig()
        }

        //重新加载
        binding.loadingView.loadingReloadView.setOnClickListener {
            getDeviceConfig()
        }
    }

    /**
     * 读取配置
     */
    private fun getDeviceConfig() {
        // Covers the form until the reply; reload calls this method again.
        binding.loadingView.show(this)
        FunctionApi.getDeviceConfig(object : RequestCallBack {
            override fun onFailure(call: Call?, e: IOException?) {
                runOnUiThread {
                    binding.loadingView.setMsgStr(getString(R.string.No_Internet))
                    binding.loadingView.hide()
                    showToastLong(R.string.No_Internet)
                }
            }

            override fun onSuccess(call: Call?, response: Response?, result: String) {
                val m = GsonUtils.toBean(JsonEmsConfigModel::class.java, result)
                // With a device error, only the tip is shown; every field keeps its previous
                // value.
                if (m.error != 0) {
                    runOnUiThread {
                        TipDialog.show(FunctionApi.getErrorString(m), WaitDialog.TYPE.WARNING)
                        binding.loadingView.hide()
                    }
                    return
                }
                // ACDCStopCHGSOC is not in the config model, so it is read from the raw map.
                val config = GsonUtils.jsonStringToHashMap(result)
                // A missing or unparsable value becomes -1, which later selects the default 95;
                // 950 becomes 95%.
                val stopValue = config?.get("ACDCStopCHGSOC")?.toString()?.toDoubleOrNull()?.toInt() ?: -1
                runOnUiThread {
                    binding.loadingView.hide()
                    binding.loadingView.visibility = View.INVISIBLE
                    // ACDCForceCHGEN -1 means the rectifier charges the battery; 0 turns it off.
                    val enable = m.acDcForceChgEN == -1
                    binding.tlEnable.setClickSwitch(enable)
                    // Visibility is also set here directly, so the settings block matches the
                    // loaded state.
                    binding.llAcsetting.visibility = if (enable) View.VISIBLE else View.GONE

                    // The start SOC word holds the power source in bit 16 and the SOC in tenths
                    // below it, so 65536 + 300 is the generator at 30%.
                    val startValue = m.acDcStarChgSOC
                    // -1 means unset and selects Grid. Otherwise bit 16 picks the source: 65536 +
                    // 300 = 65836 gives 1, Generator.
                    acDcPowerSourceValue = if (startValue == -1) 0 else (startValue shr 16) and 0x01
                    binding.cvPowerSource.setValue(powerSourceStrs[acDcPowerSourceValue])
                    // The low 16 bits hold the SOC: 65836 and 0xFFFF gives 300, which is 30%.
                    val startSoc = if (startValue == -1) -1 else startValue and 0xFFFF
                    if (stopValue != -1) {
                        // A stop of 950 rounds to 95, so the start range becomes 1%–90%.
                        binding.cvACDCStarCHGSOC.configSubTitle = "1% - ${(stopValue * 0.1).roundToInt() - 5}%"
                        binding.cvACDCStarCHGSOC.configRange = "[{start:1,end:${(stopValue * 0.1).roundToInt() - 5}}]"
                    }
                    // An unset start shows the same default of 90 that the switch fills in.
                    binding.cvACDCStarCHGSOC.rightValue = if (startSoc == -1) "90" else (startSoc * 0.1).roundToInt().toString()
                    binding.cvACDCStopCHGSOC.rightValue = if (stopValue == -1) "95" else (stopValue * 0.1).roundToInt().toString()
                }
            }
        })
    }

    /**
     * 保存配置
     */
    private fun saveConfig() {
        // Range errors matter only when charging is on; turning it off skips the checks.
        if (binding.tlEnable.getSwitchIsCheck()) {
            //充电soc输入边界限制
            if (binding.cvACDCStarCHGSOC.error == true) {
                showToastLong("'Starting SOC' must be in the range")
                return
            }
            //停止soc输入边界限制
            if (binding.cvACDCStopCHGSOC.error == true) {
                showToastLong("'Stopping SOC' must be in the range")
                return
            }
        }

        // Off only clears the enable flag, so the stored SOC pair is kept on the device.
        val map = if (binding.tlEnable.getSwitchIsCheck()) {
            // Whole percent goes back to tenths: "30" becomes 300.
            val startSoc = binding.cvACDCStarCHGSOC.rightValue.toDouble().roundToInt() * 10
            val stopSoc = binding.cvACDCStopCHGSOC.rightValue.toDouble().roundToInt() * 10
            mapOf(
                "ACDCForceCHGEN" to -1,
                "ACDCStarCHGSOC" to startSoc + (acDcPowerSourceValue shl 16),
                "ACDCStopCHGSOC" to stopSoc
            )
        } else {
            mapOf("ACDCForceCHGEN" to 0)
        }
        // Failure dismisses this dialog; a reply replaces it with a TipDialog.
        WaitDialog.show("Setting...")
        FunctionApi.setDeviceConfig(map, object : RequestCallBack {
            override fun onFailure(call: Call?, e: IOException?) {
                WaitDialog.dismiss()
                showToastLong(getString(R.string.No_Internet))
            }

            override fun onSuccess(call: Call?, response: Response?, result: String) {
                val res = GsonUtils.toBean(JsonBase::class.java, result)
                // Error 0 is success; any other code shows the server's error text.
                if (res.error == 0) {
                    TipDialog.show(getString(R.string.login_success), WaitDialog.TYPE.SUCCESS)
                    return
                }
                TipDialog.show(FunctionApi.getErrorString(res), WaitDialog.TYPE.WARNING)
            }
        })
    }
}
