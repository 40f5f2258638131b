/*
 * Shows and edits the generator-port settings of a device. Loading runs as a chain: device info,
 * then the device configuration, then a universal ARM configuration, with each request started
 * from the previous request's success callback. The info step sets ul1741sbTag, isUniversalPCS100A
 * and the maximum-power range. The config step fills the SOC limits, the generator enable, start
 * mode and type, and the AC/DC charge-source values that saveRequest reads later. Listeners set in
 * onCreate keep GenStart in step with the two selector views, and saveRequest validates three
 * inputs before posting a key/value map with setDeviceConfig.
 */
package com.dortevia.application.ui.setting

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.util.TextInfo
import com.dortevia.application.BaseActivity
import com.dortevia.application.data.JsonBase
import com.dortevia.application.data.JsonDeviceDetailModel
import com.dortevia.application.data.JsonDeviceInfoModel
import com.dortevia.application.data.JsonEmsConfigModel
import com.dortevia.application.network.FunctionApi
import com.dortevia.application.network.RequestCallBack
import com.dortevia.application.utils.CommonInsUtil
import com.dortevia.application.utils.GsonUtils
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivityUpcsGeneratorPortNormalBinding
import java.io.IOException
import kotlin.math.min
import kotlin.math.roundToInt
import okhttp3.Call
import okhttp3.Response

class UpcsGeneratorPortNormalActivity: BaseActivity() {

    /**
     * Assigned in onCreate before initData runs; every callback reaches the views through it, so
     * no request may start earlier.
     */
    lateinit var binding: ActivityUpcsGeneratorPortNormalBinding
    /**
     * Holds forceGridStopChgSoc after the rescaling in getDeviceConfig, and caps the Starting SOC
     * range.
     */
    private var backupReserved = 0
    /**
     * Bit 16 of acDcStarChgSOC, so only 0 or 1; with acDcEnable it decides whether saveRequest
     * adds the ACDC keys.
     */
    private var acDcPowerSourceValue = 0
    /**
     * True only when acDcForceChgEN was -1 in the last configuration load.
     */
    private var acDcEnable = false
    /**
     * Set from the inverter model text only when the HTTPS flag in CommonInsUtil is off; otherwise
     * it keeps its value, false at start.
     */
    var isUniversalPCS100A = false
    /**
     * When true, the maximum power is fixed at 24000 W, the generator type is locked, and
     * saveRequest always sends GenType 1.
     */
    var ul1741sbTag = false
    var isGetDevConfigSuccess = false
    /**
     * Set before getDeviceConfig is called, so the config success path goes on to run
     * updateNew100AUI.
     */
    var isGetDevInfoSuccess = false
    var Int16Seamless = 0L
    /**
     * The whole configuration response as a map, replaced on each successful configuration load.
     */
    private var deviceConfigDic: Map<String, Any> = mapOf()

    /**
     * Starts the load chain and is called from onCreate and again from the reload view; a failure
     * at any step hides the loading view and ends the chain.
     */
    private fun initData() {

        FunctionApi.getDeviceInfo(object : RequestCallBack {
            override fun onFailure(call: Call, e: IOException) {
                showToastLong(getString(R.string.No_Internet))
                .also {
                    // The loading view is hidden on the UI thread through runOnUiThread.
                    runOnUiThread {
                        binding.loadingView.setMsgStr("")
                        binding.loadingView.hide()
                    }
                }
            }

            override fun onSuccess(call: Call, response: Response, result: String) {
                // The same response is parsed twice: into the detail model, which CommonInsUtil
                // shares, and into the info model, which is used for the firmware check.
                val detail = GsonUtils.toBean(JsonDeviceDetailModel::class.java, result)
                CommonInsUtil.setDeviceDetailModel(detail)
                val info = GsonUtils.toBean(JsonDeviceInfoModel::class.java, result)
                if (!CommonInsUtil.isIsUseHTTPSReq()) {
                    isUniversalPCS100A = detail.inverterModel?.model?.contains("100A") == true
                }

                // When inverterModel or armSoftWare is null, or the string is shorter than 5
                // characters, ul1741sbTag keeps its previous value.
                info.inverterModel?.armSoftWare?.let {
                    if (it.length >= 5) {
                        val c = it[0]
                        // Drops the first two characters. For example, "3.401" gives c = '3' and
                        // "401"; 401 >= 400, so the tag becomes true. "2.401" sets it to false.
                        val strNumber = it.substring(2, it.length)
                        if (c == '3' && strNumber.toInt() >= 400) {
                            ul1741sbTag = true
                        } else {
                            ul1741sbTag = false
                        }
                    }
                }
                

                // The 24000 W limit replaces the reported power for 100A devices and for devices
                // where ul1741sbTag is set.
                var mochinePower: Long? =
                if (isUniversalPCS100A || ul1741sbTag) {
                    // 24000
                    24000L
                } else {
                     detail.inverterModel?.mochinePower
                }
                // A reported 0 becomes 24000 W for 100A devices and 12500 W otherwise; a null
                // value stays null, so inputMaxValue below keeps its previous value.
                mochinePower?.apply {
                    if (this == 0L) {
                        if (isUniversalPCS100A) {
                            // 24000
                            mochinePower = 24000L
                        } else {
                            // 12500
                            mochinePower = 12500L
                        }
                    }
                }
                binding.cvMaxpower.configSubTitle = "1000W - ${mochinePower}W"
                // The range string takes the limit, so 12500 gives "[{start:1000,end:12500}]".
                binding.cvMaxpower.configRange = "[{start:1000,end:$mochinePower}]"
                mochinePower?.apply {
                    binding.cvMaxpower.inputMaxValue = this.toFloat()
                }

                isGetDevInfoSuccess = true
                // The configuration loads only after info succeeds, so both device flags are known
                // before the generator-type UI is set up.
                getDeviceConfig()
            }

        })

    }

    /**
     * 获取设备配置
     */
     fun getDeviceConfig() {
        // Only error 0 fills the form. Any other code puts the server's error text on the loading
        // view and ends the chain before getUniversalArmConfig.
        FunctionApi.getDeviceConfig(object : RequestCallBack {
            override fun onFailure(call: Call, e: IOException) {
                showToastLong(getString(R.string.No_Internet))
                .also {
                    runOnUiThread {
                        binding.loadingView.setMsgStr("")
                        binding.loadingView.hide()
                    }
                }
            }

            override fun onSuccess(call: Call, response: Response, result: String) {
                val model = GsonUtils.toBean(JsonEmsConfigModel::class.java, result)
                if (model.error == 0) {
                    isGetDevConfigSuccess = true
                    deviceConfigDic = GsonUtils.jsonStringToHashMap(result).toMap()
                    if (isGetDevInfoSuccess) {
                        updateNew100AUI()
                    }
                    backupReserved = model.forceGridStopChgSoc
                    // Values above 20 are rescaled, so 520 becomes (520 - 20) / 10 = 50; 20 or
                    // less is used as it is.
                    if (backupReserved > 20) {
                        backupReserved = (backupReserved - 20) / 10
                    }
                    // Starting SOC must stay 2 below the backup reserve, so 50 gives 48. A result
                    // of 0 or less, or of 95 and up, becomes 95; a reserve of 0 gives -2 and so
                    // 95.
                    var maxStartSoc = backupReserved - 2
                    if (maxStartSoc <= 0 || maxStartSoc >= 95) {
                        maxStartSoc = 95
                    }
                    println("调试调试 -- maxStartSoc: $maxStartSoc backupReserved：$backupReserved")
                    binding.cvStartsoc.configSubTitle = "0% - $maxStartSoc%"
                    binding.cvStartsoc.configRange = "[{start:0,end:$maxStartSoc}]"
                    binding.cvStartsoc.inputMaxValue = maxStartSoc.toFloat()

                    GenMaxPower = model.genMaxPower
                    GenStart = model.genStart
                    GenType = model.genType
                    // GenStart -1 selects the left generator button and hides the start selector.
                    // 0 selects the start selector's right button and any other value its left
                    // button, which matches the click listeners in onCreate.
                    if (GenStart == -1) {
                        binding.genSelectView.leftBtnSelectedAndViewChange()
                        binding.genstartSelectView.setVisibility(View.GONE)
                    } else {
                        binding.genSelectView.rightBtnSelectedAndViewChange()
                        binding.genstartSelectView.setVisibility(View.VISIBLE)
                        if (GenStart == 0) {
                            binding.genstartSelectView.rightBtnSelectedAndViewChange()
                        } else {
                            binding.genstartSelectView.leftBtnSelectedAndViewChange()
                        }
                    }

                    binding.cvMaxpower.rightValue = GenMaxPower.toString()
                    // Under ul1741sbTag the type label is left to updateNew100AUI; otherwise any
                    // index outside generatorTypeStrs, -1 included, shows "Default".
                    if (!ul1741sbTag) {
                        if (GenType != -1 && GenType >= 0 && GenType < generatorTypeStrs.size) {
                            binding.cvGenType.setValue(generatorTypeStrs[GenType])
                        } else {
                            binding.cvGenType.setValue("Default")
                        }
                    }

                    var lowPower = model.alarmDsgSOC
                    var highPower = model.alarmSOCtoDSG_Clear
                    val safeMiniSOCForOpenGen = model.offGridSafeMinSoc
                    val sRestartGenerator = model.offGridSafeMinSocOpenGen
                    val notDisturbStart = model.notDisturbStart
                    val notDisturbEnd = model.notDisturbEnd

                    // The device stores SOC in tenths, so 455 gives 45.5, which rounds to 46; a
                    // value of -1 leaves the field empty.
                    binding.cvStartsoc.rightValue = if (lowPower != -1) (lowPower * 0.1).roundToInt().toString() else ""
                    binding.cvEndsoc.rightValue = if (highPower != -1) (highPower * 0.1).roundToInt().toString() else ""
                    // Stopping SOC starts 5 above Starting SOC but no higher than maxStartSoc + 5;
                    // a maximum of 48 and a start of 30 give min(35, 53) = 35.
                    var tempInt = maxStartSoc+5
                    if (binding.cvStartsoc.rightValue.isNotEmpty() && binding.cvStartsoc.rightValue.toDouble().toInt() >= 0) {
                        tempInt = min((binding.cvStartsoc.rightValue.toDouble() + 5).toInt(), tempInt)
                    }
                    // A positive Starting SOC makes Stopping SOC required.
                    if (binding.cvStartsoc.rightValue.isNotEmpty() && binding.cvStartsoc.rightValue.toDouble().toInt() > 0) {
                        binding.cvEndsoc.configCanEmpty = false
                    }
                    binding.cvEndsoc.configSubTitle = "$tempInt% - 100%"
                    binding.cvEndsoc.configRange = "[{start:$tempInt,end:100}]"

                    // Bit 16 holds the source flag, which saveRequest writes back by adding 65536;
                    // "and 0x01" keeps only 0 or 1.
                    val tempInt16 = (model.acDcStarChgSOC shr 16) and 0x01
                    acDcPowerSourceValue = if (tempInt16 < 0 || tempInt16 > 2) {
                        0
                    } else {
                        tempInt16
                    }
                    acDcEnable = if (model.acDcForceChgEN == -1) true else false

                    // Third and last step of the load chain.
                    getUniversalArmConfig()

                } else {
                    binding.loadingView.setMsgStr(FunctionApi.getErrorString(model.error))
                    binding.loadingView.hide()
                }
            }

        })
    }


     /**
      * Last load step: records in CommonInsUtil whether the "73" section of the response contains
      * the key "57".
      */
     fun getUniversalArmConfig() {
        FunctionApi.getUniversalArmConfig(object : RequestCallBack {
            override fun onFailure(call: Call, e: IOException) {
                showToastLong(R.string.No_Internet).iconError()
                .also {
                    runOnUiThread {
                        binding.loadingView.setMsgStr("")
                        binding.loadingView.hide()
                    }
                }
            }

            override fun onSuccess(call: Call, response: Response, result: String) {
                Log.e("suspend使用","已经同步请求333好了")
                // The loading view is hidden once the whole chain has succeeded.
                binding.loadingView.visibility = View.INVISIBLE
                binding.loadingView.hide()
                var configDic = GsonUtils.jsonStringToHashMap(result).toMap()
                // The response may wrap its sections in "Config"; unwrapping it lets the "73"
                // lookup work either way.
                if (configDic.containsKey("Config")) {
                    configDic = configDic["Config"] as Map<String, Any>
                }
                // When there is no "73" key, the CommonInsUtil flag keeps its previous value.
                if (configDic.containsKey("73")) {
                    val dic = configDic["73"] as Map<String, Any>
                    if (dic.containsKey("57")) {
                        CommonInsUtil.setTheArm73IsContain57Key( true)

                    } else {
                        CommonInsUtil.setTheArm73IsContain57Key( false)
                    }
                } 

            }

        })
    }

    /**
     * Called from getDeviceConfig after both loads succeed. Without ul1741sbTag, tapping the type
     * row asks for confirmation, and the picker writes the chosen index into GenType and its text
     * into the row. With the tag, the row shows a fixed "Two-Wire Start" and setShowGo(false) is
     * applied.
     */
    private fun updateNew100AUI() {
        if (!ul1741sbTag) {
            binding.cvGenType.setOnClickListener { showGeneratorTypeTips() }
            binding.genTypeChooseView.setSureListener { strS, strN, indexN ->
                GenType = indexN
                binding.cvGenType.setValue(strS)
            }
        } else {
            binding.cvGenType.setValue("Two-Wire Start")
            binding.cvGenType.setShowGo(false)
        }
    }

    /**
     * Both button handlers return false, so either button closes the dialog. onDismiss then checks
     * which button was pressed and opens the picker at index 0 only for OK. The dialog is not
     * cancelable, and its width is the screen width less 80 px.
     */
    private fun showGeneratorTypeTips() {
        MessageDialog.build()
            .setTitle("Tips")
            .setMessage("Are you sure you want to change the generator type?")
            .setOkTextInfo(
                TextInfo()
                    .setFontSize(px24Value.toInt())
                    .setFontSizeUnit(TextInfo.FONT_SIZE_UNIT.PX)
                    .setFontColor(ContextCompat.getColor(this@UpcsGeneratorPortNormalActivity, R.color.app_red))
            )
            .setOkButton("Change"){baseDialog, v ->
                false
            }.setCancelButton("Cancel") { baseDialog, v ->
                false
            }.setDialogLifecycleCallback(object : DialogLifecycleCallback<MessageDialog>() {
                override fun onDismiss(dialog: MessageDialog?) {
                    super.onDismiss(dialog)
                    if (dialog?.buttonSelectResult == BaseDialog.BUTTON_SELECT_RESULT.BUTTON_OK) {
                        binding.genTypeChooseView.updateStr(generatorTypeStrs, 0)
                        binding.genTypeChooseView.show()
                    }
                }
            })
            .setCancelable(false)
            .setMaxWidth(resources.displayMetrics.widthPixels - 80)
            .show(this@UpcsGeneratorPortNormalActivity)

    }


    /**
     * All three start at -1. GenStart -1 means the generator is off; 1 and 0 are the start modes
     * set by the start selector's left and right buttons.
     */
    private var GenMaxPower = -1
    private var GenStart = -1
    private var GenType = -1

    /**
     * An item's index in this list is the GenType value that is shown and sent.
     */
    private val generatorTypeStrs = arrayListOf<String>(
        "GenType:0", "GenType:1", "GenType:2"
    )



    /**
     * Sets up the views and listeners; initData runs as soon as the binding and insets are ready.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        binding = ActivityUpcsGeneratorPortNormalBinding.inflate(layoutInflater)

        setContentView(binding.root)
        // 获取状态栏的高度
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Pads the root by the system-bar insets, so under edge-to-edge the content stays
            // clear of the bars.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }


        initData()
        binding.loadingView.loadingReloadView.setOnClickListener {
            // Shows the loading view again and restarts the whole load chain.
            binding.loadingView.show(this)
            initData()
        }
        /// 默认选择Genstart 右选中
        binding.genstartSelectView.rightBtnSelectedAndViewChange()
        /// view点击事件监听
        binding.genSelectView.leftTView.setOnClickListener {
            binding.genstartSelectView.visibility = View.GONE
            binding.genSelectView.leftBtnSelectedAndViewChange()
            GenStart = -1
        }
        // Turning the generator on always resets the start mode to 0 (the right button), whatever
        // value was loaded.
        binding.genSelectView.rightTView.setOnClickListener {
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
        /// 监听starting soc的输入内容， 并改变endsoc的信息
        binding.cvStartsoc.setValueChangedCallback { text ->
            if (!text.isNullOrEmpty()) {
                // Reads rightValue rather than the callback text; for example, 97 gives 102, which
                // is clamped to 100.
                var tempInt = (binding.cvStartsoc.rightValue.toDouble()).toInt() + 5
                if (tempInt > 100) {
                    tempInt = 100
                }
                binding.cvEndsoc.configSubTitle = "$tempInt% - 100%"
                binding.cvEndsoc.configRange = "[{start:$tempInt,end:100}]"
            }
        }

        binding.submitBtn.setOnClickListener {
            saveRequest()
        }


    }

    /**
     * Checks the three inputs in this order and stops at the first one with an error; the map is a
     * LinkedHashMap, so keys are sent in insertion order.
     */
    fun saveRequest() {
        if (binding.cvStartsoc.error == true) {
            showToastLong("'Starting SOC' should not be empty and should be in the range")
            return
         }
        if (binding.cvEndsoc.error == true) {
            showToastLong("'Stopping SOC' should not be empty and should be in the range")
            return
        }
        if (binding.cvMaxpower.error == true) {
            showToastLong("'Maximum Power' should not be empty and should be in the range")
            return
        }
        // 请求逻辑
        val postData: MutableMap<String, Int> = LinkedHashMap()

        // An empty field sends -1; otherwise the view's originalDataValue is sent.
        val startSoc = if (binding.cvStartsoc.rightValue == "") -1 else binding.cvStartsoc.originalDataValue
        val stopSoc = if (binding.cvEndsoc.rightValue == "") -1 else binding.cvEndsoc.originalDataValue
        val safeMiniSOCForOpenGen = 0
        val sRestartGenerator = 0
        val geneMaxPower = binding.cvMaxpower.originalDataValue
        val isMonitorOff = true
        val isSmartPeakCut = true
        // 隐藏字段
        postData["GenRelay_En"] = -1

        // Both flags are constant true, so Offgrid_Off_En and Offpeak_On_En are always sent as 0.
        postData["Offgrid_Off_En"] = if (isMonitorOff) 0 else -1
        postData["Offpeak_On_En"] = if (isSmartPeakCut) 0 else -1
        postData["GenMaxPower"] = geneMaxPower
        postData["GenStart"] = GenStart
        // Under ul1741sbTag, 1 is sent whatever the picker holds.
        postData["GenType"] = if (ul1741sbTag) 1 else GenType
        postData["AlarmDSG_SOC"] = startSoc
        postData["AlarmSOCtoDSG_Clear"] = stopSoc
        postData["OffGridSafeMinSOC_openGen"] = safeMiniSOCForOpenGen
        postData["OffGridSafeMinSOC"] = sRestartGenerator

        // 时间段
        postData["NotDisturbStart"] = 0
        postData["NotDisturbEnd"] = 0

        // The ACDC keys are added only when the loaded configuration had source bit 1 and
        // acDcForceChgEN -1.
        if (acDcPowerSourceValue == 1 && acDcEnable) {
            val sh = if (binding.cvEndsoc.rightValue == "") -1 else (binding.cvEndsoc.rightValue.toDouble() * 10).toInt()
            // Start SOC in tenths plus 65536, which sets bit 16. For example, "30" gives 300 +
            // 65536 = 65836, and getDeviceConfig reads that back as source value 1.
            val sl = if (binding.cvStartsoc.rightValue == "") -1 else (binding.cvStartsoc.rightValue.toDouble() * 10).toInt() + 65536
            postData["ACDCStarCHGSOC"] = sl
            postData["ACDCStopCHGSOC"] = sh
        }

        // Stays open until setDeviceConfig answers.
        WaitDialog.show("Loading...")
        // On failure the WaitDialog is closed and a toast is shown.
        FunctionApi.setDeviceConfig(postData.toMap(), object : RequestCallBack {
            override fun onFailure(call: Call, e: IOException) {
                WaitDialog.dismiss()
                showToastLong(getString(R.string.No_Internet))
            }

            // Error 0 shows the success tip; any other code shows the server's error text as a
            // warning.
            override fun onSuccess(call: Call, response: Response, result: String) {
                val baseModel = GsonUtils.toBean(JsonBase::class.java, result)
                when(baseModel.error) {
                    0 -> {
                        TipDialog.show(getString(R.string.login_success), WaitDialog.TYPE.SUCCESS)
                    }
                    else -> {
                        TipDialog.show(FunctionApi.getErrorString(baseModel), WaitDialog.TYPE.WARNING)
                    }
                }
            }

        })


    }


}
