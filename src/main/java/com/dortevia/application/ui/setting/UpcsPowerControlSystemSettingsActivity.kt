/*
 * Shows and edits power-control settings for one device. On open it fetches device info, derives
 * version flags and decides which grid-power fields to show, then loads the ARM config and fills
 * the fields from numeric keys under "72" and "73". Control runs from onCreate to initData to
 * getUniversalArmConfig, and each request is started only from the previous request's success
 * callback. The submit button runs saveRequest, which checks the visible fields, builds a nested
 * "73"/"72" map and sends it through one of two FunctionApi calls. Int16Seamless is shared between
 * load and save, so bits other than 0x02 are written back as they were read.
 */
package com.dortevia.application.ui.setting

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.dortevia.application.BaseActivity
import com.dortevia.application.data.JsonBase
import com.dortevia.application.data.JsonDeviceDetailModel
import com.dortevia.application.data.JsonDeviceInfoModel
import com.dortevia.application.network.FunctionApi
import com.dortevia.application.network.RequestCallBack
import com.dortevia.application.utils.CommonInsUtil
import com.dortevia.application.utils.GsonUtils
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivityUpcsPowerControlSystemSettingsBinding

import java.io.IOException

import okhttp3.Call
import okhttp3.Response

class UpcsPowerControlSystemSettingsActivity : BaseActivity() {
    lateinit var binding: ActivityUpcsPowerControlSystemSettingsBinding

    private var Int16wEnable_ARM:Int = 0
    /**
     * Holds the raw value last read from key "53" under "73". Only bit 0x02 is shown and toggled
     * by the Seamless switch; saveRequest keeps the other bits.
     */
    private var Int16Seamless = 0 //勾选Ems Seamless 使用

    /**
     * Decides which grid-power cards are shown, which are checked before saving and which keys are
     * sent.
     */
    var isUniversalPCS100A = false
    private var ul1741sbTag = false
    private var emsVersion = 0
    private var armVersion = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityUpcsPowerControlSystemSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root by the system bar insets so that content is not drawn under the bars once
        // edge-to-edge is enabled.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        //提交数据
        binding.submitBtn.setOnClickListener { saveRequest() }

        //跳转到模式设置
        binding.panelLimitMode.setOnClickListener {
            startActivity(Intent(this, UpcsPanelLimitModeActivity::class.java))
        }

        initData()
        // Retrying from the reload view reruns the whole chain, including the second config
        // request.
        binding.loadingView.loadingReloadView.setOnClickListener {
            binding.loadingView.show(this)
            initData()
        }
    }

    /**
     * Sets the ride-through time default to "4" before the request, so the field keeps that value
     * when the config has no key "125" under "72". On success it stores the parsed detail model in
     * CommonInsUtil. If the error code is nonzero, it shows a warning and stops; otherwise it
     * derives flags and layout, then starts getUniversalArmConfig. The loading view stays up until
     * that second request finishes.
     */
    fun initData() {
        binding.loadingView.show(this)
        binding.voltageDropRideThroughTime.rightValue = "4"
        FunctionApi.getDeviceInfo(object : RequestCallBack {
            override fun onFailure(call: Call?, e: IOException?) {
                showToastLong(getString(R.string.No_Internet))
                runOnUiThread { binding.loadingView.hide() }
            }

            override fun onSuccess(call: Call?, response: Response?, result: String) {
                CommonInsUtil.setDeviceDetailModel(GsonUtils.toBean(JsonDeviceDetailModel::class.java, result))
                val model = GsonUtils.toBean(JsonDeviceInfoModel::class.java,result)
                if (model.error == 0)
                {
                    armVersion = model.inverterModel?.armSoftWare ?: ""

                    if (model.fVer.isNotEmpty())
                    {
                        val  fVerList = model.fVer.split("-")
                        // emsVersion is the third dash-separated part, so "a-b-12" gives 12. It
                        // stays 0 when fVer is empty or has fewer than three parts.
                        if (fVerList.size >= 3) {
                            emsVersion = fVerList[2].toInt()
                        }
                    }
                    val armVer = model.inverterModel?.armSoftWare
                    if (armVer != null && 5 <= armVer.length)
                        // The tag is true only when the version starts with '3' and the text from
                        // index 2 on parses to 400 or more, e.g. "3.0412" gives "0412" = 412,
                        // which is true. Versions shorter than five characters leave the tag
                        // unchanged.
                        if (armVer[0] == '3' && armVer.substring(2, armVer.length).toInt() >= 400)ul1741sbTag = true else ul1741sbTag = false
                    if (model.inverterModel != null) {
                        isUniversalPCS100A = model.inverterModel!!.model!!.contains("100A")
                        // For 100A units, the single grid-power card is replaced by separate input
                        // and output cards.
                        if (isUniversalPCS100A) {
                            //Universal PCS 才显示
                            binding.cvGridPower.visibility = View.GONE
                            binding.cvGridInputPower.visibility = View.VISIBLE
                            binding.cvGridOutputPower.visibility = View.VISIBLE
                        }
                    }
                }else{
                    TipDialog.show(FunctionApi.getErrorString(model.error), WaitDialog.TYPE.WARNING)
                    binding.loadingView.hide()
                    return
                }
                getUniversalArmConfig()
            }
        })
    }

    /**
     * Parses the response into nested maps, stepping into "Config" when that key is present.
     * Numbers can arrive in decimal form such as "125.0", so each value is parsed as a Double and
     * then truncated to Int. A missing section or key leaves its field as it was.
     */
    fun getUniversalArmConfig(){
        FunctionApi.getUniversalArmConfig(object : RequestCallBack {
            override fun onFailure(call: Call?, e: IOException?) {
                showToastLong(R.string.No_Internet).iconError()
                runOnUiThread { binding.loadingView.hide() }
            }

            override fun onSuccess(call: Call?, response: Response?, result: String) {
                Log.e("suspend使用","已经同步请求333好了")
                binding.loadingView.visibility =View.INVISIBLE
                binding.loadingView.hide()
                val jsonHashMap:HashMap<String, Any> = GsonUtils.jsonStringToHashMap(result)
                var dataMap = jsonHashMap.toMap()
                if (dataMap.containsKey("Config")) {
                    dataMap = dataMap["Config"] as Map<String, Any>
                }
                if (dataMap.containsKey("72"))
                {
                    var cmd72Map = dataMap["72"] as Map<String, Any>
                    if (cmd72Map.containsKey("125"))
                    {
                        val time = cmd72Map["125"].toString().toDouble().toInt()
                        binding.voltageDropRideThroughTime.rightValue = "$time"
                    }
                }
                if (dataMap.containsKey("73")) {
                    var cmd73Map = dataMap["73"] as Map<String, Any>
                    if (cmd73Map.containsKey("57")) {
                        // Records in CommonInsUtil whether "73" contains key "57". This is reset
                        // on every load that has a "73" section.
                        CommonInsUtil.setTheArm73IsContain57Key(true)
                    }else{
                        CommonInsUtil.setTheArm73IsContain57Key(false)
                    }
                    if (cmd73Map.containsKey("53"))//Seamless
                    {
                        Int16Seamless = cmd73Map["53"].toString().toDouble().toInt()
                        // Bit 1 drives the switch. For example, 6 (0b110) and 0x02 is 2, and
                        // shifted right by one that is 1, so the switch is on; for 5 it is off.
                        binding.tlSeamless.setClickSwitch((Int16Seamless and 0x02) shr 1 == 1)
                    }
                    if (cmd73Map.containsKey("54"))
                    {
                        val max_grid_power  = cmd73Map["54"].toString().toDouble().toInt()
                        // The device uses -1 here, and it is shown as 0; the input and output
                        // cards below follow the same rule.
                        binding.cvGridPower.rightValue = if (max_grid_power == -1) "0" else "$max_grid_power";
                    }

                    if (cmd73Map.containsKey("58"))
                    {
                        val grid_input_power  = cmd73Map["58"].toString().toDouble().toInt()
                        binding.cvGridInputPower.rightValue = if (grid_input_power == -1) "0" else "$grid_input_power";
                    }
                    if (cmd73Map.containsKey("59"))
                    {
                        val grid_output_power  = cmd73Map["59"].toString().toDouble().toInt()
                        binding.cvGridOutputPower.rightValue = if (grid_output_power == -1) "0" else "$grid_output_power";
                    }
                }
            }
        })
    }

    /**
     * Only the cards that are visible for this device type are checked, so an error state on a
     * hidden card does not block saving. For 100A units the payload carries "58", "59" and "53";
     * for other units it carries "53" and "54". Both send the ride-through time as "125" under
     * "72".
     */
    private fun saveRequest(){
        if (isUniversalPCS100A) {
            if (binding.cvGridInputPower.error == true ||
                binding.cvGridOutputPower.error == true){
                showToastLong("Settings must be in the range")
                return
            }
        }else{
            if (binding.cvGridPower.error == true){
                showToastLong("Max. Grid Power settings must be in the range")
                return
            }
        }



        // Turns -1 into 0, which matches how the load step displays it.
        val max_grid_power =  binding.cvGridPower.originalDataValue.let { if (it == -1) 0 else it }
        val grid_input_power =  binding.cvGridInputPower.originalDataValue.let { if (it == -1) 0 else it }
        val grid_output_power =  binding.cvGridOutputPower.originalDataValue.let { if (it == -1) 0 else it }

        // Sets or clears only bit 0x02 of the loaded value. The mask 0xfffd also drops any bits
        // above 16, so 7 with the switch off becomes 5.
        var Int16Seamless =  if (binding.tlSeamless.getSwitchIsCheck()) Int16Seamless or 0x02 else Int16Seamless and 0xfffd;

        val volt_time = binding.voltageDropRideThroughTime.originalDataValue
        val dataMap =  if (isUniversalPCS100A)
            mapOf("73" to mapOf("58" to grid_input_power, "59" to grid_output_power, "53" to Int16Seamless),
                "72" to mapOf("125" to volt_time))
        else mapOf("73" to mapOf("53" to Int16Seamless, "54" to max_grid_power),
            "72" to mapOf("125" to volt_time))

        // The wait dialog is replaced by a TipDialog in whichever callback runs.
        WaitDialog.show("Setting...")


        // Picks the endpoint. Both branches send the same map and handle results the same way.
        if (CommonInsUtil.getBoolIsCompatibleEms_ConfigAndArm()){
            FunctionApi.setCompatibleArmConfigAndDeviceConfig(dataMap, object : RequestCallBack {
                override fun onFailure(call: Call?, e: IOException?) {

                    // Uses the exception message, or a generic string when there is none.
                    var errString = e?.message ?: getString(R.string.unknown_code_error)

                    runOnUiThread {
                        TipDialog.show(errString, WaitDialog.TYPE.ERROR)
                    }

                }

                override fun onSuccess(call: Call?, response: Response?, result: String) {
                    val model = GsonUtils.toBean(JsonBase::class.java, result)

                    // An error code of 0 means the save worked; any other code is shown as a
                    // warning with its message.
                    if (model.error == 0) {
                        TipDialog.show(getString(R.string.login_success), WaitDialog.TYPE.SUCCESS)

                        return
                    }

                    TipDialog.show(FunctionApi.getErrorString(model), WaitDialog.TYPE.WARNING)

                }

            })
        }
        else {
            FunctionApi.setUniversalArmConfig(dataMap, object : RequestCallBack {
                override fun onFailure(call: Call?, e: IOException?) {

                    var errString = e?.message ?: getString(R.string.unknown_code_error)

                    runOnUiThread {
                        TipDialog.show(errString, WaitDialog.TYPE.ERROR)
                    }

                }

                override fun onSuccess(call: Call?, response: Response?, result: String) {
                    val model = GsonUtils.toBean(JsonBase::class.java, result)

                    if (model.error == 0) {
                        TipDialog.show(getString(R.string.login_success), WaitDialog.TYPE.SUCCESS)

                        return
                    }

                    TipDialog.show(FunctionApi.getErrorString(model), WaitDialog.TYPE.WARNING)

                }

            })
        }

    }
}
