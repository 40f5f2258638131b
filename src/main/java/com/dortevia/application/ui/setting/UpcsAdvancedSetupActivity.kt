/*
 * Shows a read-only summary of a device's EMS, ARM and BCMS advanced settings and offers a few
 * one-tap commands. Loading is a strict chain: onCreate calls getAllConfig, whose device-info
 * success calls getUniversalArmConfig, whose success calls getDeviceConfig, whose success calls
 * updateUI. Any failure stops the chain and hides the loading view or shows an error. Each step
 * copies what it parsed into this activity's fields and into the shared UpcsAdvancedSetupBaseData
 * instance, which onDestroy resets. Command buttons confirm through a DialogX MessageDialog, send
 * a nested map through FunctionApi.setUniversalArmConfig, and report the reply with a TipDialog or
 * a toast.
 */
package com.dortevia.application.ui.setting

import android.content.Intent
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
import com.dortevia.application.data.JsonDeviceDetailModel
import com.dortevia.application.data.JsonDeviceInfoModel
import com.dortevia.application.data.JsonEmsConfigModel
import com.dortevia.application.data.UpcsAdvancedSetupBaseData
import com.dortevia.application.network.FunctionApi
import com.dortevia.application.network.HttpControl
import com.dortevia.application.network.RequestCallBack
import com.dortevia.application.utils.CommonInsUtil
import com.dortevia.application.utils.GsonUtils
import com.dortevia.application.utils.SharedPreferencesUtil
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivityUpcsAdvancedSetupBinding
import okhttp3.Call
import okhttp3.Response
import java.io.IOException
import java.util.Locale

class UpcsAdvancedSetupActivity : BaseActivity() {
    private lateinit var binding: ActivityUpcsAdvancedSetupBinding
    /**
     * Third dash-separated segment of the device FVer string, for example 7819 from "a-b-7819". It
     * stays 0 when FVer has fewer than three segments, and updateUI compares it against 7819.
     */
    private var emsVersion: Int = 0
    /**
     * Set from whether the inverter model name contains "100A". In updateUI it decides whether the
     * utility power rows may appear at all.
     */
    var isUniversalPCS100A = false
    /**
     * True when the ARM software string starts with '3' and the number from its third character on
     * is at least 400. The value is mirrored into is1741Sbc on the shared data.
     */
    private var ul1741sbTag = false
    /**
     * Parameter maps keyed by string ids. Groups 72 and 73 are filled from the universal ARM
     * config reply, while group 71 only gets key "0" from the OnOffCmdSeting reply. All three
     * start empty, so updateUI falls back to its defaults when a group is missing.
     */
    var dataMapArmType72 : HashMap<String, Any> = HashMap()
    var dataMapArmType71 : HashMap<String, Any> = HashMap()
    var dataMapArmType73 : HashMap<String, Any> = HashMap()
    /**
     * Raw ARM software string from device info. It is empty when the inverter model or its
     * armSoftWare is null.
     */
    private var armVersion: String = ""
    /**
     * Last EMS config parsed by getDeviceConfig, also copied to the shared data.
     */
    var devieConfigData : JsonEmsConfigModel = JsonEmsConfigModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityUpcsAdvancedSetupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root by the system bar insets so that content drawn edge to edge stays clear of
        // the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // Listeners are set before loading starts. getAllConfig then begins the request chain that
        // ends in updateUI.
        this.initView()
        this.getAllConfig()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared setup data so that a later visit starts from a fresh instance instead
        // of values cached by this screen.
        UpcsAdvancedSetupBaseData.resetInstance()
    }

    private fun initView() {
        // Reload hides the loading view and restarts the whole chain from device info, since each
        // later step depends on the one before it.
        binding.loadingView.getLoadingReloadView().setOnClickListener {
            binding.loadingView.hide()
            getAllConfig()
        }

        // Each entry opens the same edit screen. Only the editContentType extra, which ranges from
        // 1 to 6 across this method, tells that screen which group to edit.
        binding.emsContentSetting.getRightButton()?.setOnClickListener {
            val intent = Intent(this, UpcsAdancedSetupEditActivity::class.java)
            intent.putExtra("editContentType", 1)
            this@UpcsAdvancedSetupActivity.startActivity(intent)
        }

        binding.emsOtherSetting.setOnClickListener {
            val intent = Intent(this, UpcsAdancedSetupEditActivity::class.java)
            intent.putExtra("editContentType", 2)
            this@UpcsAdvancedSetupActivity.startActivity(intent)
        }

        binding.armContentSetting.getRightButton()?.setOnClickListener {
            val intent = Intent(this, UpcsAdancedSetupEditActivity::class.java)
            intent.putExtra("editContentType", 3)
            this@UpcsAdvancedSetupActivity.startActivity(intent)
        }

        // Confirming sends group 71, key 20 through requestAFCIConfigSet with the result tip
        // enabled. A WaitDialog is shown first, and the reply's TipDialog then reports the
        // outcome.
        binding.armAfciEnable.setOnClickListener {
            MessageDialog.show("Tips", "Are you sure you need to enable the AFCI module self-check?", "OK", "Cancel")
                .setOkTextInfo(TextInfo().setFontSize(px24Value.toInt()).setFontSizeUnit(TextInfo.FONT_SIZE_UNIT.PX).setFontColor(ContextCompat.getColor(this@UpcsAdvancedSetupActivity, R.color.app_red)))
                .setOkButton { _: MessageDialog?, _: View? ->
                    WaitDialog.show("Setting...")
                    this@UpcsAdvancedSetupActivity.requestAFCIConfigSet(mapOf("71" to mapOf("20" to 2)), true)
                    // Returning false lets DialogX close the message dialog after the button
                    // action runs; returning true would keep it open.
                    false
                }
                .setCancelButton { _: MessageDialog?, _: View? ->
                    false
                }.setCancelable(false).maxWidth = this@UpcsAdvancedSetupActivity.resources.displayMetrics.widthPixels - 80
        }
        // Sends the same group 71 value as the AFCI enable row. This row is visible only while the
        // AFCI bit of group 73 key 60 is set (see updateUI).
        binding.armAfciSelfCheck.setOnClickListener {
            MessageDialog.show("Tips", "Are you sure you need to enable the AFCI module self-check?", "OK", "Cancel")
                .setOkTextInfo(TextInfo().setFontSize(px24Value.toInt()).setFontSizeUnit(TextInfo.FONT_SIZE_UNIT.PX).setFontColor(ContextCompat.getColor(this@UpcsAdvancedSetupActivity, R.color.app_red)))
                .setOkButton { _: MessageDialog?, _: View? ->
                    WaitDialog.show("Setting...")
                    this@UpcsAdvancedSetupActivity.requestAFCIConfigSet(
                        mapOf("71" to mapOf("20" to 2)), true
                    )
                    false
                }
                .setCancelButton { _: MessageDialog?, _: View? ->
                    false
                }.setCancelable(false).maxWidth = this@UpcsAdvancedSetupActivity.resources.displayMetrics.widthPixels - 80
        }
        // Confirming runs setDSCHGControl, which opens its own WaitDialog, so none is shown here.
        binding.bcmsAllowBcmsToCloseTheRelay.setOnClickListener {
            MessageDialog.show("Tips", "Are you sure you want to allow BCMS to close the relay?", "Enable", "Cancel")
                .setOkTextInfo(TextInfo().setFontSize(px24Value.toInt()).setFontSizeUnit(TextInfo.FONT_SIZE_UNIT.PX).setFontColor(ContextCompat.getColor(this@UpcsAdvancedSetupActivity, R.color.app_red)))
                .setOkButton { _: MessageDialog?, _: View? ->
                    this@UpcsAdvancedSetupActivity.setDSCHGControl()
                    false
                }
                .setCancelButton { _: MessageDialog?, _: View? ->
                    false
                }.setCancelable(false).maxWidth = this@UpcsAdvancedSetupActivity.resources.displayMetrics.widthPixels - 80
        }

        binding.armOtherSettings.setOnClickListener {
            val intent = Intent(this, UpcsAdancedSetupEditActivity::class.java)
            intent.putExtra("editContentType", 4)
            this@UpcsAdvancedSetupActivity.startActivity(intent)
        }

        binding.bcmsContentSetting.getRightButton()?.setOnClickListener {
            val intent = Intent(this, UpcsAdancedSetupEditActivity::class.java)
            intent.putExtra("editContentType", 5)
            this@UpcsAdvancedSetupActivity.startActivity(intent)
        }

        // Confirming runs setSleepControl, which shows its own WaitDialog before sending.
        binding.bcmsBcmsWakeup.setOnClickListener {
            MessageDialog.show("Tips", "Are you sure you want to BCMS wakeup?", "Enable", "Cancel")
                .setOkTextInfo(TextInfo().setFontSize(px24Value.toInt()).setFontSizeUnit(TextInfo.FONT_SIZE_UNIT.PX).setFontColor(ContextCompat.getColor(this@UpcsAdvancedSetupActivity, R.color.app_red)))
                .setOkButton { _: MessageDialog?, _: View? ->
                    this@UpcsAdvancedSetupActivity.setSleepControl()
                    false
                }
                .setCancelButton { _: MessageDialog?, _: View? ->
                    false
                }.setCancelable(false).maxWidth = this@UpcsAdvancedSetupActivity.resources.displayMetrics.widthPixels - 80
        }

        binding.bcmsAllowBcmsToCloseTheRelay.setOnClickListener {
            MessageDialog.show("Tips", "Are you sure you want to allow BCMS to close the relay?", "Enable", "Cancel")
                .setOkTextInfo(TextInfo().setFontSize(px24Value.toInt()).setFontSizeUnit(TextInfo.FONT_SIZE_UNIT.PX).setFontColor(ContextCompat.getColor(this@UpcsAdvancedSetupActivity, R.color.app_red)))
                .setOkButton { _: MessageDialog?, _: View? ->
                    this@UpcsAdvancedSetupActivity.setDSCHGControl()
                    false
                }
                .setCancelButton { _: MessageDialog?, _: View? ->
                    false
                }.setCancelable(false).maxWidth = this@UpcsAdvancedSetupActivity.resources.displayMetrics.widthPixels - 80
        }

        // editContentType 6 edits the on/off command, whose label is filled by the OnOffCmdSeting
        // request in getUniversalArmConfig.
        binding.otherSettingOnOffCmd.setOnClickListener {
            val intent = Intent(this, UpcsAdancedSetupEditActivity::class.java)
            intent.putExtra("editContentType", 6)
            this@UpcsAdvancedSetupActivity.startActivity(intent)
        }

    }

    /**
     * Sends one fixed value in group 51 through the universal ARM config API. A reply with error 0
     * shows a success tip; any other code shows FunctionApi.getErrorString's message as a warning.
     */
    private fun setSleepControl() {
        WaitDialog.show("Setting...")
        val paramMap = mapOf("51" to mapOf("0" to 0xAA))
        FunctionApi.setUniversalArmConfig(paramMap, object : RequestCallBack {
            override fun onFailure(call: Call?, e: IOException?) {
                // A failure closes the WaitDialog opened above and shows a toast instead of a
                // TipDialog on this path.
                WaitDialog.dismiss()
                showToastLong(getString(R.string.No_Internet))
            }

            override fun onSuccess(call: Call?, response: Response?, result: String) {
                // A reply that parses but carries a non-zero error still arrives in onSuccess, so
                // both outcomes are handled in this branch.
                val baseModel = GsonUtils.toBean(JsonBase::class.java, result)
                if (baseModel.error == 0) {
                    TipDialog.show(getString(R.string.login_success), WaitDialog.TYPE.SUCCESS)
                } else {
                    TipDialog.show(FunctionApi.getErrorString(baseModel), WaitDialog.TYPE.WARNING)
                }
            }

        })
    }

    /**
     * Same flow as setSleepControl, but with a different key and value in group 51. A failure
     * dismisses the wait dialog and shows the no-internet toast.
     */
    private fun setDSCHGControl() {
        WaitDialog.show("Setting...")
        val paramMap = mapOf("51" to mapOf("2" to 0x01))
        FunctionApi.setUniversalArmConfig(paramMap, object : RequestCallBack {
            override fun onFailure(call: Call?, e: IOException?) {
                WaitDialog.dismiss()
                showToastLong(getString(R.string.No_Internet))
            }

            override fun onSuccess(call: Call?, response: Response?, result: String) {
                val baseModel = GsonUtils.toBean(JsonBase::class.java, result)
                if (baseModel.error == 0) {
                    TipDialog.show(getString(R.string.login_success), WaitDialog.TYPE.SUCCESS)
                } else {
                    TipDialog.show(FunctionApi.getErrorString(baseModel), WaitDialog.TYPE.WARNING)
                }
            }

        })
    }

    /**
     * Opens no WaitDialog itself, so callers show one first. showBackTip gates the failure tip and
     * the success tip, but an error code in the reply is shown as a warning either way.
     */
    private fun requestAFCIConfigSet(paramMap: Map<String, Map<String, Int>>, showBackTip: Boolean) {
        FunctionApi.setUniversalArmConfig(paramMap, object : RequestCallBack {
            override fun onFailure(call: Call?, e: IOException?) {
                // When a call object is present, the exception's toString is shown; otherwise the
                // generic load-failure string is shown.
                val str = if (call != null) {
                    e.toString()
                } else {
                    getString(R.string.fail_load_data_default)
                }
                if (showBackTip) {
                    TipDialog.show(str, WaitDialog.TYPE.ERROR)
                }
            }

            override fun onSuccess(call: Call?, response: Response?, result: String) {
                val baseModel = GsonUtils.toBean(JsonBase::class.java, result)
                if (baseModel.error == 0) {
                    if (showBackTip) {
                        TipDialog.show(getString(R.string.login_success), WaitDialog.TYPE.SUCCESS)
                    }
                } else {
                    TipDialog.show(FunctionApi.getErrorString(baseModel), WaitDialog.TYPE.WARNING)
                }
            }

        })
    }

    /**
     * First link of the load chain. It parses device info, records versions and model flags on
     * this activity and on the shared data, then calls getUniversalArmConfig. An error code stops
     * the chain with a warning.
     */
    private fun getAllConfig() {
        FunctionApi.getDeviceInfo(object : RequestCallBack {
            override fun onFailure(call: Call?, e: IOException?) {
                binding.loadingView.hide()
                showToastLong(getString(R.string.No_Internet))
            }
            override fun onSuccess(call: Call?, response: Response?, result: String) {
                // The same body is parsed twice: once as the detail model stored in CommonInsUtil,
                // and once as the info model read below.
                CommonInsUtil.setDeviceDetailModel(GsonUtils.toBean(JsonDeviceDetailModel::class.java, result))
                val baseModel = GsonUtils.toBean(JsonDeviceInfoModel::class.java, result)
                if (baseModel.error == 0) {
                    this@UpcsAdvancedSetupActivity.armVersion = baseModel.inverterModel?.armSoftWare ?: ""
                    if (baseModel.FVer.isNotEmpty()) {
                        // Example: FVer "a-b-7819" splits into three parts, so emsVersion becomes
                        // 7819. With only two parts, emsVersion keeps its prior value, and that
                        // value is still written to the shared data below.
                        val emsVList = baseModel.FVer.split("-")
                        if (emsVList.size >= 3) {
                            this@UpcsAdvancedSetupActivity.emsVersion = emsVList[2].toInt()
                        }
                        UpcsAdvancedSetupBaseData.instance.emsVersion = this@UpcsAdvancedSetupActivity.emsVersion
                    }
                    UpcsAdvancedSetupBaseData.instance.armVersion = this@UpcsAdvancedSetupActivity.armVersion
                    val armSoftware = baseModel.inverterModel?.armSoftWare
                    // Example: "3.413" has length 5, version1 is '3' and substring(2) is "413", so
                    // 413 >= 400 gives true. Strings shorter than 5 leave both the flag and
                    // is1741Sbc untouched.
                    if (armSoftware != null && armSoftware.length >= 5) {
                        val version1 = armSoftware[0]
                        val version2 = armSoftware.substring(2, armSoftware.length)
                        ul1741sbTag = version1 == '3' && version2.toInt() >= 400
                        UpcsAdvancedSetupBaseData.instance.is1741Sbc = ul1741sbTag
                    }
                    if (baseModel.inverterModel != null) {
                        val s = baseModel.inverterModel!!.model!!
                        isUniversalPCS100A = s.contains("100A")
                        UpcsAdvancedSetupBaseData.instance.isUniversalPCS100A = isUniversalPCS100A
                    }
                    // The next link of the chain runs only after device info has returned error 0.
                    getUniversalArmConfig()
                } else {
                    TipDialog.show(FunctionApi.getErrorString(baseModel.error), WaitDialog.TYPE.WARNING)
                    binding.loadingView.hide()
                }
            }

        })
    }

    /**
     * Second link of the chain. It loads the universal ARM config and, on success, calls
     * getDeviceConfig. Separately from that reply, when CommonInsUtil reports HTTPS mode it also
     * starts the OnOffCmdSeting request, so the two replies can finish in either order.
     */
    fun getUniversalArmConfig() {
        FunctionApi.getUniversalArmConfig(object : RequestCallBack {
            override fun onFailure(call: Call?, e: IOException?) {
                // UI work in this callback is posted with runOnUiThread.
                runOnUiThread {
                    binding.loadingView.hide()
                    showToastLong(R.string.No_Internet).iconError()
                }
            }

            override fun onSuccess(call: Call?, response: Response?, result: String) {
                val baseModel = GsonUtils.toBean(JsonBase::class.java, result)
                // The reply is read twice: as JsonBase for the error code, and as a raw map to
                // reach the numbered groups.
                val jsonStrToHashMap: HashMap<String, Any> = GsonUtils.jsonStrToHashMap(result)
                var dataInsideMap: Map<String, Any> = jsonStrToHashMap.toMap()
                if (baseModel.error == 0) {
                    // The groups may sit under a Config object. Without one, the top-level map is
                    // searched directly.
                    if (dataInsideMap.containsKey("Config")) {
                        dataInsideMap = dataInsideMap["Config"] as Map<String, Any>
                    }
                    if (dataInsideMap.containsKey("72")) {
                        dataMapArmType72= dataInsideMap["72"] as HashMap<String, Any>
                        // A missing key 100 is set to 0, so once group 72 arrives the transfer
                        // time shows "50ms" instead of "--".
                        if (!dataMapArmType72.keys.contains("100")) {
                            dataMapArmType72["100"] = 0
                        }
                        UpcsAdvancedSetupBaseData.instance.dataMapArmType72 = dataMapArmType72
                    }
                    if (dataInsideMap.containsKey("73")) {
                        dataMapArmType73 = dataInsideMap["73"] as HashMap<String, Any>
                        // Whether group 73 has key 57 is published through CommonInsUtil.
                        if (dataMapArmType73.containsKey("57")) {
                            CommonInsUtil.setTheArm73IsContain57Key(true)
                        } else {
                            CommonInsUtil.setTheArm73IsContain57Key(false)
                        }
                        UpcsAdvancedSetupBaseData.instance.dataMapArmType73 = dataMapArmType73
                    }
                    // Device config is requested only after the ARM maps are stored, because
                    // updateUI reads them.
                    getDeviceConfig()
                } else {
                    // On an error code the chain stops here: the loading view is hidden and no
                    // message is shown.
                    binding.loadingView.hide()
                }
            }
        })
        // Comparing with true also treats a null result as false.
        if (CommonInsUtil.isIsUseHTTPSReq() == true) {
            HttpControl.get().getDevicesCMDInfo("OnOffCmdSeting", object : RequestCallBack {
                override fun onFailure(call: Call?, e: IOException?) {
                    showToastLong(R.string.No_Internet).iconError()
                }

                override fun onSuccess(call: Call?, response: Response?, result: String) {
                    val jsonStrToHashMap: HashMap<String, Any> = GsonUtils.jsonStringToHashMap(result)
                    val dataInsideMap = jsonStrToHashMap.toMap()
                    if (dataInsideMap.containsKey("OnOffCmdSeting"))  {
                        var idex = dataInsideMap["OnOffCmdSeting"].toString().toDouble().toInt()
                        if (idex > 5 || idex < 0) {
                            idex = 0
                        }
                        // Group 71 key 0 stores the parsed value itself, while the label and
                        // onOffCmdSeting use the range-checked idex.
                        dataMapArmType71["0"] = dataInsideMap["OnOffCmdSeting"].toString().toDouble().toInt()
                        // Example: 3 shows "PCS&PV On", 4 shows "--", and 9 falls back to "Off".
                        val arrayListOf = arrayListOf("Off", "PCS On", "PV On", "PCS&PV On", "--", "Automatic")
                        binding.otherSettingOnOffCmd.setValue(arrayListOf[idex])
                        UpcsAdvancedSetupBaseData.instance.onOffCmdSeting = idex
                    }

                }
            })
        }

    }

    /**
     * Last link of the chain. It stores the EMS config on the activity and the shared data before
     * checking the error code. On error 0 it hides the loading view and draws every row through
     * updateUI.
     */
    private fun getDeviceConfig() {
        FunctionApi.getDeviceConfig(object : RequestCallBack {
            override fun onFailure(call: Call?, e: IOException?) {
                runOnUiThread {
                    TipDialog.show(getString(R.string.No_Internet), WaitDialog.TYPE.ERROR)
                }
            }

            override fun onSuccess(call: Call?, rep: Response?, result: String) {
                val jsonStringToHashMap: HashMap<String, Any> = GsonUtils.jsonStringToHashMap(result)
                val obj = jsonStringToHashMap.toMap()
                val baseModel = GsonUtils.toBean(JsonEmsConfigModel::class.java, result)
                devieConfigData = baseModel
                UpcsAdvancedSetupBaseData.instance.devieConfigData = baseModel
                runOnUiThread {
                    if (baseModel.error == 0) {
                        binding.loadingView.hide()
                        binding.loadingView.visibility = View.INVISIBLE
                        updateUI(baseModel)
                    } else {
                        // On an error code the loading view is shown again. Its reload view, wired
                        // in initView, restarts the chain from getAllConfig.
                        binding.loadingView.show(this@UpcsAdvancedSetupActivity)
                        TipDialog.show(FunctionApi.getErrorString(baseModel as JsonBase), WaitDialog.TYPE.WARNING)
                    }
                }

            }
        })
    }

    /**
     * Fills every row from the EMS config and from groups 72 and 73. A value of -1 shows "--" or
     * "Auto", and a missing map key shows "--" or a fixed default.
     */
    private fun updateUI(baseModel: JsonEmsConfigModel) {
        var logLeve = baseModel.logLevel
        // Example: a log level of 7 or -1 is out of range and shows "Debug".
        if (logLeve > 4 || logLeve < 0) {
            logLeve = 0
        }
        val logLevelList = arrayListOf(
            "Debug", "Info", "Warn", "Error", "Fatal"
        )
        binding.emsLogLevel.setValueStr(logLevelList[logLeve])
        // -1 shows "Auto", 1 shows "Enable", and 0 or any other value shows "Disable".
        binding.emsAutoRestart.setValueStr(when (baseModel.autoRestart) {
                        -1 -> "Auto"
                        1 -> "Enable"
                        0 -> "Disable"
                        else -> "Disable"
                    })
                    binding.emsBuzz.setValueStr(when (baseModel.buzzEn) {
                        -1 -> "Auto"
                        1 -> "Enable"
                        0 -> "Disable"
                        else -> "Disable"
                        })
        // Example: 30 shows "30s", and -1 shows "--".
        binding.emsResetGeneratorOpenTime.setValueStr(when (baseModel.resetGenOpen_Time) {
            -1 -> "--"
            else -> String.format(Locale.US, "%ds", (baseModel.resetGenOpen_Time))
        })
        binding.emsResetGeneratorCloseTime.setValueStr(when (baseModel.resetGenClose_Time) {
            -1 -> "--"
            else -> String.format(Locale.US, "%ds", (baseModel.resetGenClose_Time))
        })
        // The SoC limit arrives in tenths of a percent, so 950 × 0.1 shows "95%".
        binding.emsSocUpperLimit.setValueStr(when (baseModel.cutOffChgSoc) {
                        -1 -> "--"
                        else -> String.format(Locale.US, "%.0f%%", (baseModel.cutOffChgSoc.toFloat() * 0.1))
                    })
                    binding.bcmsBmsMaxChargerPower.setValueStr(when (baseModel.bmsMaxChgPower) {
                        -1 -> "--"
                        else -> String.format(Locale.US, "%dW", (baseModel.bmsMaxChgPower))
                    })
                    binding.bcmsBmsMaxDisChargerPower.setValueStr(when (baseModel.bmsMaxDSGPower) {
                        -1 -> "--"
                        else -> String.format(Locale.US, "%dW", (baseModel.bmsMaxDSGPower))
                    })
        binding.emsItcEnable.setValueStr(when (baseModel.ITCEn) {
                        -1 -> "Auto"
                        1 -> "Enable"
                        0 -> "Disable"
                        else -> "Disable"
                    })
                    binding.emsSgipEnable.setValueStr(when (baseModel.SGIPEn) {
                        -1 -> "Auto"
                        1 -> "Enable"
                        0 -> "Disable"
                        else -> "Disable"
                    })
        // Currents arrive in hundredths of an amp, so 1250 × 0.01 shows "12.5A". A value that is
        // not an Int reads as 0.
        binding.armBusOverCurrentProtection.setValueStr(if (dataMapArmType72.containsKey("14")) {
            String.format(Locale.US, "%.1fA", ((dataMapArmType72["14"] as? Int ?: 0)*0.01))
        } else {
            "--"
        })
        binding.armInverterOverCurrentProtection.setValueStr(if (dataMapArmType72.containsKey("15")) {
            String.format(Locale.US, "%.1fA", ((dataMapArmType72["15"] as? Int ?: 0)*0.01))
        } else {
            "--"
        })
        binding.armPcsRatePower.setValueStr(if (dataMapArmType72.containsKey("25")) {
            String.format(Locale.US, "%dW", (dataMapArmType72["25"] as? Int ?: 0))
        } else {
            "--"
        })

        // Only a value of 1 shows "Enable". A missing key or any other value shows "Disable".
        binding.armGfciEnable.setValueStr(if (dataMapArmType72.containsKey("28")) {
                        if (((dataMapArmType72["28"] as? Int ?: 0) == 1)) {
                            "Enable"
                        } else {
                            "Disable"
                        }
                    } else {
                        "Disable"
                    })
        binding.armPvRatePower.setValueStr(if (dataMapArmType72.containsKey("3")) {
                        String.format(Locale.US, "%dW", (dataMapArmType72["3"] as? Int ?: 0))
                    } else {
                        "--"
                    })
        // The shown transfer time adds 50 to the stored value. A stored 20 shows "70ms", and the
        // default 0 set in getUniversalArmConfig shows "50ms".
        binding.armTransferTime.setValueStr(if (dataMapArmType72.containsKey("100")) {
                        String.format(Locale.US, "%dms", ((dataMapArmType72["100"] as? Int ?: 0) + 50))
                    } else {
                        "--"
                    })
        if (dataMapArmType73.containsKey("60")) {
            // Status bits: 1 = AFCI, 3 = PV insulation monitoring, 4 = OLRT ramp
            val value73_60 = (dataMapArmType73["60"] as? Int ?: 0)
            // Example: 26 is binary 11010, so bits 1, 3 and 4 are all 1. AFCI and insulation
            // monitoring then show "Enable", and the ramp shows "Normal".
            val isWork = (value73_60 shr 1) and 1
            val pvIsWork = (value73_60 shr 3) and 1
            val olrtRampByte = (value73_60 shr 4) and 1
            binding.armAfciEnable.setValueStr(if (isWork == 1) "Enable" else "Disable")
            binding.armPvInsulationMonitoringEnable.setValueStr( if (pvIsWork == 1) "Enable" else "Disable")
            binding.armPvOlrtRamp.setValueStr(if (olrtRampByte == 1) "Normal" else "Fast")
            // The threshold and self-check rows follow the AFCI bit. If key 60 is absent, their
            // visibility is left as the layout set it.
            binding.armAfciThrSet.visibility = if (isWork == 1) View.VISIBLE else View.GONE
            binding.armAfciSelfCheck.visibility = if (isWork == 1) View.VISIBLE else View.GONE
        }
        // A missing key or a non-Int value shows the default 60.
        binding.armAfciThrSet.setValueStr( if (dataMapArmType73.containsKey("50")) {
                        String.format(Locale.US, "%d", ((dataMapArmType73["50"] as? Int ?: 60)))
                    } else {
                        "60"
                    })

        binding.armPvOffsetPower.setValueStr(if (dataMapArmType73.containsKey("64")) {
            String.format(Locale.US, "%dW", (dataMapArmType73["64"] as? Int ?: 0))
        } else {
            "--"
        })
        binding.armUtilityOutputPower.setValueStr(if (dataMapArmType73.containsKey("65")) {
            String.format(Locale.US, "%dW", (dataMapArmType73["65"] as? Int ?: 0))
        } else {
            "--"
        })

        binding.armUtilityInputPower.setValueStr(if (dataMapArmType73.containsKey("66")) {
            String.format(Locale.US, "%dW", (dataMapArmType73["66"] as? Int ?: 0))
        } else {
            "--"
        })

        var isTestState = false
        // The test state needs both the SharedPreferencesUtil check on armVersion and an EMS
        // version of at least 7819. For example, emsVersion 7818 keeps the test rows hidden.
        if (SharedPreferencesUtil.get().checkArmVersionIsOrderAndEqual3X413(armVersion) && (emsVersion >= 7819)) {
            isTestState = true
        }
        // The utility output and input rows appear only on 100A models in the test state. Every
        // other model hides them.
        if (this.isUniversalPCS100A == true) {
            binding.run {
                armUtilityOutputPower.visibility = if (isTestState) View.VISIBLE else View.GONE
                armUtilityInputPower.visibility = if (isTestState) View.VISIBLE else View.GONE
            }
        } else {
            binding.run {
                armUtilityOutputPower.visibility = View.GONE
                armUtilityInputPower.visibility = View.GONE
            }
        }
    }

}
