/*
 * Loads and edits the generator-port settings of a device, then saves them back. On creation three
 * requests run in a fixed chain: device info sets the power ceiling and ul1741sbTag, device config
 * fills the SOC, start-mode, type and power fields, and the ARM config fills the protection points
 * from group "72" and int16Seamless from group "73". Click handlers and callbacks write shared
 * fields such as GenStart, GenType, ul1741sbTag and acDcPowerSourceValue, which saveRequest reads
 * later. Saving posts the device config first, and only when ul1741sbTag is set and that post
 * succeeds does it post the ARM group "72".
 */
package com.dortevia.application.ui.setting

import android.content.Intent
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
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener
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
import com.dortevia.icannetzero.databinding.ActivityUpcsGeneratorPortControlBinding
import okhttp3.Call
import okhttp3.Response
import java.io.IOException
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Function：UPCS 发电机端口控制界面
 */
class UpcsGeneratorPortControlActivity : BaseActivity() {
    /**
     * View binding. onCreate assigns it before any listener or callback can use it.
     */
    lateinit var binding: ActivityUpcsGeneratorPortControlBinding
    /**
     * Set from the ARM software version in initData. It controls whether the protection rows are
     * shown and validated, makes the save send GenType 1, and adds the second ARM save.
     */
    var ul1741sbTag: Boolean = false
    /**
     * Read from ARM config group "73" key "53" and passed to the advanced screen. It stays 0 when
     * the key is absent or the ARM config has not loaded yet.
     */
    var int16Seamless: Long = 0
    /**
     * Bit 16 of acDcStarChgSOC. Only when this is 1 and acDcEnable is true does saveRequest add
     * the ACDC SOC fields.
     */
    private var acDcPowerSourceValue: Int = 0
    /**
     * True only when the loaded acDcForceChgEN equals -1.
     */
    private var acDcEnable: Boolean = false
    /**
     * Keeps the whole config response as a map, filled only when the config loads with error 0.
     */
    private var deviceConfigDic: Map<String, Any> = mapOf()
    /**
     * Starts as forceGridStopChgSoc and is rescaled when above 20, for example 520 becomes
     * (520-20)/10 = 50. It is the basis for the upper limit of Starting SOC.
     */
    private var backupReserved = 0
    /**
     * -1 means no type is chosen. Otherwise it indexes generatorTypeStrs, and any value at or
     * above the list size is shown as "Default".
     */
    private var GenType = -1
    /**
     * Labels for the type chooser. The position in this list is the GenType value that gets saved.
     */
    private val generatorTypeStrs = arrayListOf(
        "GenType:0", "GenType:1", "GenType:2"
    )
    /**
     * True when the inverter model string contains "100A". Such a model gets a fixed power ceiling
     * of 24000 W.
     */
    var isUniversalPCS100A = false
    /**
     * Set once the device info loads. getDeviceConfig checks it before calling updateNew100AUI.
     */
    var isGetDevInfoSuccess = false
    /**
     * Set when the config response has error 0.
     */
    var isGetDevConfigSuccess = false

    /**
     * Generator maximum power from the config, written into cvMaxpower.
     */
    private var GenMaxPower = -1
    /**
     * -1 means the generator is off (left of genSelectView). 0 is the right option of
     * genstartSelectView and 1 is the left option. The value is sent as is in saveRequest.
     */
    private var GenStart = -1

    /**
     * 创建页面
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityUpcsGeneratorPortControlBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root by the system-bar insets, because edge-to-edge drawing would otherwise put
        // content under the bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // Starts the load chain: info, then config, then ARM config.
        initData()
        // Retry shows the loading view again and restarts the whole chain from device info.
        binding.loadingView.loadingReloadView.setOnClickListener {
            binding.loadingView.show(this)
            initData()
        }
        // Recomputes the lower bound of Stopping SOC as the start value plus 5, capped at 100. For
        // example, 30 gives "35% - 100%" and 97 gives "100% - 100%". An empty value leaves the
        // range unchanged.
        binding.cvStartsoc.setValueChangedCallback { editable ->
            if (editable.isNullOrEmpty()) return@setValueChangedCallback
            var stopSocMin = binding.cvStartsoc.rightValue.toDouble().toInt() + 5
            if (stopSocMin > 100) {
                stopSocMin = 100
            }
            binding.cvEndsoc.configSubTitle = "$stopSocMin% - 100%"
            binding.cvEndsoc.configRange = "[{start:$stopSocMin,end:100}]"
        }

        // The right start option is preselected, matching GenStart 0, until the config overwrites
        // it.
        binding.genstartSelectView.rightBtnSelectedAndViewChange()
        // Turning the generator off hides the start-mode row and stores -1.
        binding.genSelectView.leftTView.setOnClickListener {
            binding.genstartSelectView.visibility = View.GONE
            binding.genSelectView.leftBtnSelectedAndViewChange()
            GenStart = -1
        }
        // Turning it on shows the start-mode row and always resets it to the right option (0),
        // whatever was chosen before.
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
        // The advanced screen receives int16Seamless as currently loaded, so it gets 0 if tapped
        // before the ARM config arrives.
        binding.advancedGeneratorControl.setOnClickListener {
            val intent = Intent(this, UpcsGeneratorPortControlSubActivity::class.java)
            intent.putExtra("Int16Seamless", int16Seamless)
            startActivity(intent)
        }

        // Validation and both save requests run inside saveRequest.
        binding.submitBtn.setOnClickListener {
            saveRequest()
        }
    }

    /** 请求设备信息：型号、ARM 软件版本、最大功率 */
    private fun initData() {
        // First step of the load chain. Only a successful response goes on to getDeviceConfig.
        FunctionApi.getDeviceInfo(object : RequestCallBack {
            // On network failure the chain stops here, and the loading view is hidden on the UI
            // thread with an empty message.
            override fun onFailure(call: Call, e: IOException) {
                showToastLong(getString(R.string.No_Internet))
                runOnUiThread {
                    binding.loadingView.setMsgStr("")
                    binding.loadingView.hide()
                }
            }

            // The same response text is parsed into two model types: detail for the model and
            // power, info for the ARM version.
            override fun onSuccess(call: Call, response: Response, result: String) {
                val jsonDeviceDetailModel = GsonUtils.toBean(
                    JsonDeviceDetailModel::class.java, result
                )
                // Shares the parsed detail model through CommonInsUtil.
                CommonInsUtil.setDeviceDetailModel(jsonDeviceDetailModel)
                val jsonDeviceInfoModel = GsonUtils.toBean(
                    JsonDeviceInfoModel::class.java, result
                )
                this@UpcsGeneratorPortControlActivity.isUniversalPCS100A = jsonDeviceDetailModel.inverterModel?.model?.contains("100A") == true////只是看看有没有100A
                // Version rule: the first char must be '3' and the text from index 2 on must be at
                // least 400. For example, "3.405" gives head '3' and tail 405, so the tag is true.
                // A null version or one shorter than 5 chars leaves the tag unchanged.
                val strVersion = jsonDeviceInfoModel.inverterModel?.armSoftWare
                if (strVersion != null && strVersion.length >= 5) {
                    val head = strVersion[0]
                    val tail = strVersion.substring(2, strVersion.length)
                    if (head == '3' && tail.toInt() >= 400) {
                        this@UpcsGeneratorPortControlActivity.ul1741sbTag = true
                    } else {
                        this@UpcsGeneratorPortControlActivity.ul1741sbTag = false
                    }
                }
                // The ceiling is 24000 for a 100A model, otherwise the reported machine power. A
                // reported 0 falls back to 24000 or 12500. When it is null, inputMaxValue keeps
                // its prior value.
                var max: Long? = if (this@UpcsGeneratorPortControlActivity.isUniversalPCS100A) {
                    24000
                } else {
                    jsonDeviceDetailModel.inverterModel?.mochinePower
                }
                if (max == 0L) {
                    max = if (this@UpcsGeneratorPortControlActivity.isUniversalPCS100A) 24000 else 12500
                }
                binding.cvMaxpower.configSubTitle = "1000W - ${max}W\nMaximum power that can be drawn through the generator port.See calculation below."
                binding.cvMaxpower.configRange = "[{start:1000,end:${max}}]"
                if (max != null) {
                    binding.cvMaxpower.inputMaxValue = max.toFloat()
                }
                // The flag is set before getDeviceConfig, so updateNew100AUI sees the final
                // ul1741sbTag when the config arrives.
                this@UpcsGeneratorPortControlActivity.isGetDevInfoSuccess = true
                getDeviceConfig()
            }

        })
    }

    /**
     * 获取设备生效设置
     */
    fun getDeviceConfig() {
        // Second step of the chain. On error 0 it fills the fields and calls
        // getUniversalArmConfig; otherwise the error text goes to the loading view.
        FunctionApi.getDeviceConfig(object : RequestCallBack {
            override fun onFailure(call: Call, e: IOException) {
                showToastLong(getString(R.string.No_Internet))
                runOnUiThread {
                    binding.loadingView.setMsgStr("")
                    binding.loadingView.hide()
                }
            }

            override fun onSuccess(call: Call, response: Response, result: String) {
                val jsonBaseModelMobile = GsonUtils.toBean(
                    JsonEmsConfigModel::class.java, result
                )
                if (jsonBaseModelMobile.error == 0) {
                    this@UpcsGeneratorPortControlActivity.isGetDevConfigSuccess = true
                    this@UpcsGeneratorPortControlActivity.deviceConfigDic =
                        GsonUtils.jsonStringToHashMap(result)?.toMap()!!
                    // The protection rows and gen-type behaviour depend on ul1741sbTag, which is
                    // only known after the device info loads.
                    if (this@UpcsGeneratorPortControlActivity.isGetDevInfoSuccess) {
                        updateNew100AUI()
                    }
                    this@UpcsGeneratorPortControlActivity.backupReserved = jsonBaseModelMobile.forceGridStopChgSoc
                    // Example: 520 becomes (520-20)/10 = 50. Values of 20 or less are used
                    // unchanged.
                    if (this@UpcsGeneratorPortControlActivity.backupReserved > 20) {////先取处理值
                        this@UpcsGeneratorPortControlActivity.backupReserved =
                            (this@UpcsGeneratorPortControlActivity.backupReserved - 20) / 10
                    }
                    // The upper limit of Starting SOC is backupReserved minus 2. Anything at or
                    // below 0 or at or above 95 becomes 95. For example, 50 gives 48, and 0 gives
                    // -2, which becomes 95.
                    var maxStartSoc = this@UpcsGeneratorPortControlActivity.backupReserved - 2
                    if (maxStartSoc <= 0 || maxStartSoc >= 95) {
                        maxStartSoc = 95
                    }
                    println("调试调试 -- maxStartSoc: $maxStartSoc backupReserved：${this@UpcsGeneratorPortControlActivity.backupReserved}")
                    binding.cvStartsoc.configSubTitle = "0% - $maxStartSoc%"
                    binding.cvStartsoc.configRange = "[{start:0,end:$maxStartSoc}]"
                    binding.cvStartsoc.inputMaxValue = maxStartSoc.toFloat()
                    // These three values are read later by the click handlers and by saveRequest.
                    this@UpcsGeneratorPortControlActivity.GenMaxPower = jsonBaseModelMobile.genMaxPower
                    this@UpcsGeneratorPortControlActivity.GenStart = jsonBaseModelMobile.genStart
                    this@UpcsGeneratorPortControlActivity.GenType = jsonBaseModelMobile.genType
                    // Restores the two selectors with the same state mapping the click handlers
                    // use: -1 is off, 0 is right and any other value is left.
                    if (this@UpcsGeneratorPortControlActivity.GenStart == -1) {
                        binding.genSelectView.leftBtnSelectedAndViewChange()
                        binding.genstartSelectView.visibility = View.GONE
                    } else {
                        binding.genSelectView.rightBtnSelectedAndViewChange()
                        binding.genstartSelectView.visibility = View.VISIBLE
                        if (this@UpcsGeneratorPortControlActivity.GenStart == 0) {
                            binding.genstartSelectView.rightBtnSelectedAndViewChange()
                        } else {
                            binding.genstartSelectView.leftBtnSelectedAndViewChange()
                        }
                    }
                    binding.cvMaxpower.rightValue = this@UpcsGeneratorPortControlActivity.GenMaxPower.toString()
                    // With ul1741sbTag set, updateNew100AUI has already fixed the label to
                    // "Two-Wire Start", so the stored type is shown only otherwise.
                    if (!this@UpcsGeneratorPortControlActivity.ul1741sbTag) {
                        if (this@UpcsGeneratorPortControlActivity.GenType == -1 || this@UpcsGeneratorPortControlActivity.GenType >= this@UpcsGeneratorPortControlActivity.generatorTypeStrs.size) {
                            binding.cvGenType.setValue("Default")
                        } else {
                            binding.cvGenType.setValue(this@UpcsGeneratorPortControlActivity.generatorTypeStrs[this@UpcsGeneratorPortControlActivity.GenType])
                        }
                    }

                    val alarmDSGSOC = jsonBaseModelMobile.alarmDsgSOC
                    val alarmSOCtoDSGClear = jsonBaseModelMobile.alarmSOCtoDSG_Clear
                    val offGridGenOnChargeStartSoc = jsonBaseModelMobile.offGridSafeMinSoc
                    val offGridGenOffChargeStopSoc = jsonBaseModelMobile.offGridSafeMinSocOpenGen
                    val notDisturbStart = jsonBaseModelMobile.notDisturbStart
                    val notDisturbEnd = jsonBaseModelMobile.notDisturbEnd
                    // SOC is stored in tenths of a percent: 355 gives 35.5, which rounds to "36".
                    // A value of -1 gives an empty field.
                    binding.cvStartsoc.rightValue = if (alarmDSGSOC != -1) (alarmDSGSOC * 0.1).roundToInt().toString() else ""
                    binding.cvEndsoc.rightValue = if (alarmSOCtoDSGClear != -1) (alarmSOCtoDSGClear * 0.1).roundToInt().toString() else ""
                    // Lower bound of Stopping SOC. It starts at maxStartSoc+5 and is lowered to
                    // start+5 when a start value exists. For example, maxStartSoc 48 with start 30
                    // gives min(35, 53) = 35.
                    var stopSocMin = maxStartSoc + 5
                    if (binding.cvStartsoc.rightValue.isNotEmpty() && binding.cvStartsoc.rightValue.toDouble().toInt() >= 0) {
                        stopSocMin = (binding.cvStartsoc.rightValue.toDouble() + 5).toInt().coerceAtMost(stopSocMin)
                    }
                    // Once a positive start SOC is set, the stop SOC may no longer be left empty.
                    if (binding.cvStartsoc.rightValue.isNotEmpty() && binding.cvStartsoc.rightValue.toDouble().toInt() > 0) {
                        binding.cvEndsoc.configCanEmpty = false
                    }
                    binding.cvEndsoc.configSubTitle = "$stopSocMin% - 100%"
                    binding.cvEndsoc.configRange = "[{start:$stopSocMin,end:100}]"
                    val acDcMode = jsonBaseModelMobile.acDcStarChgSOC
                    // Takes bit 16, so the result is 0 or 1. For example, 65536+350 gives 1.
                    // saveRequest sets this bit by adding 65536.
                    val acDcPowerSourceValue = (acDcMode shr 16) and 0x01
                    this@UpcsGeneratorPortControlActivity.acDcPowerSourceValue = if (acDcPowerSourceValue < 0 || acDcPowerSourceValue > 2) 0 else acDcPowerSourceValue
                    // Only -1 enables the ACDC fields. Any other value disables them.
                    acDcEnable = jsonBaseModelMobile.acDcForceChgEN == -1
                    // Last step of the chain. It runs only after the config fields are filled.
                    getUniversalArmConfig()
                } else {
                    binding.loadingView.setMsgStr(FunctionApi.getErrorString(jsonBaseModelMobile.error))
                    binding.loadingView.hide()
                }
            }
        })
    }

    fun getUniversalArmConfig() {
        // On success the loading view is hidden before parsing, so the screen is usable even if no
        // ARM keys are present.
        FunctionApi.getUniversalArmConfig(object : RequestCallBack {
            override fun onFailure(call: Call, e: IOException) {
                showToastLong(R.string.No_Internet).iconError()
                runOnUiThread {
                    binding.loadingView.setMsgStr("")
                    binding.loadingView.hide()
                }
            }

            override fun onSuccess(call: Call, response: Response, result: String) {
                Log.e("suspend使用", "已经同步请求333好了")
                binding.loadingView.setVisibility(View.INVISIBLE)
                binding.loadingView.hide()
                // The ARM values may be wrapped in a "Config" object. It is unwrapped so the group
                // lookups below work either way.
                var jsonObject = GsonUtils.jsonStringToHashMap(result)?.toMap()!!
                if (jsonObject.containsKey("Config")) {
                    jsonObject = jsonObject["Config"] as Map<String, Any>
                }
                if (jsonObject.containsKey("72")) {
                    val config72 = jsonObject["72"] as Map<String, Any>
                    // When key "16" of group "72" equals 5000, the frequency rows switch to the
                    // ranges set in update50HzInputLimit.
                    if (config72.containsKey("16") && config72["16"].toString().toDouble().toInt() == 5000) {
                        update50HzInputLimit()
                    }
                    if (config72.containsKey("119")) {
                        val value119 = config72["119"].toString().toDouble().toInt()
                        binding.generatorOverVoltagePoint.rightValue = String.format(Locale.US, "%d", value119)
                    }
                    if (config72.containsKey("120")) {
                        val value120 = config72["120"].toString().toDouble().toInt()
                        binding.generatorUnderVoltagePoint.rightValue = String.format(Locale.US, "%d", value120)
                    }
                    if (config72.containsKey("121")) {
                        val value121 = config72["121"].toString().toDouble()
                        // Stored in hundredths: 6050 is shown as "60.50". Locale.US keeps the
                        // decimal point a dot.
                        binding.generatorOverFrequencyPoint.rightValue = String.format(Locale.US, "%.2f", value121 * 0.01)
                    }
                    if (config72.containsKey("122")) {
                        val value122 = config72["122"].toString().toDouble()
                        binding.generatorUnderFrequencyPoint.rightValue = String.format(Locale.US, "%.2f", value122 * 0.01)
                    }
                    if (config72.containsKey("123")) {
                        val value123 = config72["123"].toString().toDouble()
                        // Stored in tenths: 25 is shown as "2.5".
                        binding.generatorProtectionTime.rightValue = String.format(Locale.US, "%.1f", value123 * 0.1)
                    }
                    if (config72.containsKey("124")) {
                        val value124 = config72["124"].toString().toDouble().toInt()
                        binding.generatorReconnectionTime.rightValue = String.format(Locale.US, "%d", value124)
                    }
                }
                if (jsonObject.containsKey("73")) {
                    val config73 = jsonObject["73"] as Map<String, Any>
                    // Records in CommonInsUtil whether group "73" has key "57", so other screens
                    // can read it.
                    if (config73.containsKey("57")) {
                        CommonInsUtil.setTheArm73IsContain57Key(true)
                    } else {
                        CommonInsUtil.setTheArm73IsContain57Key(false)
                    }
                    if (config73.containsKey("53")) {
                        int16Seamless = config73["53"].toString().toDouble().toLong()
                    }
                }
            }
        })
    }

    private fun updateNew100AUI() {
        // With ul1741sbTag set, all seven protection and advanced rows are shown; otherwise all
        // are hidden.
        binding.generatorOverVoltagePoint.visibility = if (ul1741sbTag) View.VISIBLE else View.GONE
        binding.generatorUnderVoltagePoint.visibility = if (ul1741sbTag) View.VISIBLE else View.GONE
        binding.generatorOverFrequencyPoint.visibility = if (ul1741sbTag) View.VISIBLE else View.GONE
        binding.generatorUnderFrequencyPoint.visibility = if (ul1741sbTag) View.VISIBLE else View.GONE
        binding.generatorProtectionTime.visibility = if (ul1741sbTag) View.VISIBLE else View.GONE
        binding.generatorReconnectionTime.visibility = if (ul1741sbTag) View.VISIBLE else View.GONE
        binding.advancedGeneratorControl.visibility = if (ul1741sbTag) View.VISIBLE else View.GONE
        // Under ul1741sbTag the type is fixed and its arrow is hidden. Otherwise tapping the row
        // asks for confirmation, then opens the chooser, and the chosen position becomes GenType.
        // No listener is attached in the fixed case.
        if (ul1741sbTag) {
            binding.cvGenType.setValue("Two-Wire Start")
            binding.cvGenType.setShowGo(false)
        } else {
            binding.cvGenType.setOnClickListener {
                showGeneratorTypeTips()
            }
            binding.genTypeChooseView.setSureListener { title, _, checkedPos ->
                GenType = checkedPos
                binding.cvGenType.setValue(title)
            }
        }
    }

    /**
     * 确认是否修改发电机类型，确定后弹出类型选择
     */
    private fun showGeneratorTypeTips() {
        // Both buttons return false so the dialog closes. onDismiss then uses buttonSelectResult
        // to act only on "Change", opening the chooser with the type list and index 0 preselected.
        // The dialog cannot be cancelled from outside, and its width is capped at the screen width
        // minus 80 px.
        val messageDialog = MessageDialog.build().setTitle("Tips").setMessage("Are you sure you want to change the generator type?").setOkTextInfo(
            TextInfo().setFontSize(px24Value.toInt()).setFontSizeUnit(TextInfo.FONT_SIZE_UNIT.PX).setFontColor(ContextCompat.getColor(this, R.color.app_red))
        ).setOkButton("Change", OnDialogButtonClickListener<MessageDialog> { baseDialog, v ->
            false  // 返回 true 表示拦截按钮默认行为（不关闭弹窗）
        }).setCancelButton("Cancel", OnDialogButtonClickListener<MessageDialog> { baseDialog, v ->
            false  // 返回 true 表示拦截按钮默认行为（不关闭弹窗）
        }).setDialogLifecycleCallback(object : DialogLifecycleCallback<MessageDialog?>() {
            /**
             * 弹窗不可见，即将消失时会触发此方法
             *
             * @param dialog 当前的弹窗
             */
            override fun onDismiss(dialog: MessageDialog?) {
                super.onDismiss(dialog)
                // 用户可通过 dialog.buttonSelectResult 监听是“确定”还是“取消”
                if (dialog?.buttonSelectResult == BaseDialog.BUTTON_SELECT_RESULT.BUTTON_OK) {
                    // 用户点击了“确定”按钮
                    binding.genTypeChooseView.updateStr(this@UpcsGeneratorPortControlActivity.generatorTypeStrs, 0)
                    binding.genTypeChooseView.show()
                }
            }
        }).setCancelable(false).setMaxWidth(resources.displayMetrics.widthPixels - 80)  // 可设置弹窗最大宽度
        messageDialog.show(this)
    }


    /**
     * update50HzInputLimit: 更新50Hz模式下过频点、欠频点的输入范围
     */
    fun update50HzInputLimit() {
        // Replaces both frequency ranges and their subtitles. Only getUniversalArmConfig calls
        // this, after reading the ARM group.
        binding.generatorOverFrequencyPoint.configRange = "[{start:50.00,end:54.00}]"
        binding.generatorOverFrequencyPoint.configSubTitle = "50.00Hz - 54.00Hz"
        binding.generatorUnderFrequencyPoint.configRange = "[{start:46.00,end:50.00}]"
        binding.generatorUnderFrequencyPoint.configSubTitle = "46.00Hz - 50.00Hz"
    }

    /**
     * saveRequest: 保存为请求参数
     */
    fun saveRequest() {
        // Only the first invalid field gets a toast, and nothing is sent. The protection fields
        // are checked only when they are visible.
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

        if (this.ul1741sbTag) {
            if (binding.generatorOverVoltagePoint.error == true) {
                showToastLong("'Generator Over Voltage Point' should not be empty and should be in the range")
                return
            } else if (binding.generatorUnderVoltagePoint.error == true) {
                showToastLong("'Generator Under Voltage Point' should not be empty and should be in the range")
                return
            } else if (binding.generatorOverFrequencyPoint.error == true) {
                showToastLong("'Generator Over Frequency Point' should not be empty and should be in the range")
                return
            } else if (binding.generatorUnderFrequencyPoint.error == true) {
                showToastLong("'Generator Under Frequency Point' should not be empty and should be in the range")
                return
            } else if (binding.generatorProtectionTime.error == true) {
                showToastLong("'Generator Protection Time' should not be empty and should be in the range")
                return
            } else if (binding.generatorReconnectionTime.error == true) {
                showToastLong("'Generator Reconnection Time' should not be empty and should be in the range")
                return
            }
        }

        // LinkedHashMap keeps the keys in insertion order in the request body.
        val bodyDict: MutableMap<String, Any> = LinkedHashMap<String, Any>()
        val genMaxPowerValue = binding.cvMaxpower.originalDataValue
        // These relay, off-grid, off-peak, safe-SOC and do-not-disturb values are fixed on every
        // save, whatever was loaded.
        bodyDict["GenRelay_En"] = -1
        bodyDict["Offgrid_Off_En"] = 0
        bodyDict["Offpeak_On_En"] = 0
        bodyDict["GenMaxPower"] = genMaxPowerValue
        bodyDict["GenStart"] = this@UpcsGeneratorPortControlActivity.GenStart

        // The fixed "Two-Wire Start" case always sends 1. Otherwise the loaded or chosen GenType
        // is sent, which can be -1.
        bodyDict["GenType"] = if (ul1741sbTag) 1 else this@UpcsGeneratorPortControlActivity.GenType

        // An empty SOC field is sent as -1, which matches the load side, where -1 shows an empty
        // field.
        val endSocValue = if (binding.cvEndsoc.rightValue == "") -1 else binding.cvEndsoc.originalDataValue
        bodyDict["AlarmDSG_SOC"] = if (binding.cvStartsoc.rightValue == "") -1 else binding.cvStartsoc.originalDataValue
        bodyDict["AlarmSOCtoDSG_Clear"] = endSocValue
        bodyDict["OffGridSafeMinSOC_openGen"] = 0
        bodyDict["OffGridSafeMinSOC"] = 0
        bodyDict["NotDisturbStart"] = 0
        bodyDict["NotDisturbEnd"] = 0

        // The ACDC start value is SOC in tenths plus 65536, which sets bit 16. For example, "35"
        // gives 350+65536 = 65886. getDeviceConfig reads that bit back into acDcPowerSourceValue.
        if (acDcPowerSourceValue == 1 && acDcEnable) {
            val value = if (binding.cvEndsoc.rightValue == "") -1 else (binding.cvEndsoc.rightValue.toDouble() * 10).toInt()
            bodyDict["ACDCStarCHGSOC"] = if (binding.cvStartsoc.rightValue == "") -1 else (binding.cvStartsoc.rightValue.toDouble() * 10).toInt() + 65536
            bodyDict["ACDCStopCHGSOC"] = value
        }
        // The wait dialog stays up until a response arrives. On failure it is dismissed on the UI
        // thread.
        WaitDialog.show("Loading...")

        FunctionApi.setDeviceConfig(bodyDict.toMap(), object : RequestCallBack {
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread {
                    WaitDialog.dismiss()
                }
                showToastLong(getString(R.string.No_Internet))
            }

            override fun onSuccess(call: Call, response: Response, result: String) {
                val jsonBaseModelMobile: JsonBase = GsonUtils.toBean(
                    JsonBase::class.java, result
                )
                // With ul1741sbTag set, the success tip is left to saveARMRequest, so the
                // protection values are sent only after the device config is accepted.
                if (jsonBaseModelMobile.error == 0) {
                    if (ul1741sbTag) {
                        saveARMRequest()
                    } else {
                        TipDialog.show(getString(R.string.login_success), WaitDialog.TYPE.SUCCESS)
                    }
                } else {
                    TipDialog.show(FunctionApi.getErrorString(jsonBaseModelMobile), WaitDialog.TYPE.WARNING)
                }
            }
        })
    }

    /**
     * Sends the six protection values under group "72", using the same keys that
     * getUniversalArmConfig reads. The success tip shows only when error is 0.
     */
    fun saveARMRequest() {
        val bodyDict: MutableMap<String, Any> = LinkedHashMap<String, Any>()
        bodyDict["119"] = binding.generatorOverVoltagePoint.originalDataValue
        bodyDict["120"] = binding.generatorUnderVoltagePoint.originalDataValue
        bodyDict["121"] = binding.generatorOverFrequencyPoint.originalDataValue
        bodyDict["122"] = binding.generatorUnderFrequencyPoint.originalDataValue
        bodyDict["123"] = binding.generatorProtectionTime.originalDataValue
        bodyDict["124"] = binding.generatorReconnectionTime.originalDataValue
        val jsonBody = mapOf("72" to bodyDict)
        FunctionApi.setUniversalArmConfig(jsonBody, object : RequestCallBack {
            override fun onFailure(call: Call, e: IOException?) {
                // A null exception or a missing message falls back to the unknown-error string.
                val err = e?.message ?: getString(R.string.unknown_code_error)
                runOnUiThread {
                    TipDialog.show(err, WaitDialog.TYPE.ERROR)
                }
            }

            override fun onSuccess(call: Call, response: Response, result: String) {
                val jsonBaseModelMobile = GsonUtils.toBean(JsonBase::class.java, result)
                if (jsonBaseModelMobile.error == 0) {
                    TipDialog.show(getString(R.string.login_success), WaitDialog.TYPE.SUCCESS)
                } else {
                    TipDialog.show(FunctionApi.getErrorString(jsonBaseModelMobile), WaitDialog.TYPE.WARNING)
                }
            }
        })
    }

}
