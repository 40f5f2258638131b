/*
 * Lets the user view and edit how this inverter runs in parallel with other units, then sends
 * those settings to the device. The screen loads in a fixed chain: initData stops the heartbeat,
 * getConfig reads the firmware version, battery spec and inverter model, and getConfigInfo decodes
 * the role and the ParallelWired bit field. getConfigInfo then starts requestUniversalConfigInfo,
 * which reads the address and quantity under key "73", and getMergeInfo, which reads the status of
 * each unit. Every step writes into the shared pModel, and updateViewsWithParallelModel redraws
 * the screen from it. The pickers and switches change pModel, and saveConfig encodes pModel back
 * into an ems_config map and a "73" map.
 */
package com.dortevia.application.ui.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.dortevia.application.BaseActivity
import com.dortevia.application.data.JsonBase
import com.dortevia.application.data.JsonDeviceInfoModel
import com.dortevia.application.data.JsonEmsConfigModel
import com.dortevia.application.data.ParallelModel
import com.dortevia.application.network.FunctionApi
import com.dortevia.application.network.RequestCallBack
import com.dortevia.application.utils.GsonUtils
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivityMergeDeviceBinding
import java.io.IOException
import okhttp3.Call
import okhttp3.Response

class MergeDeviceActivity : BaseActivity() {
    lateinit var binding: ActivityMergeDeviceBinding
    /**
     * Set when the inverter model string contains "100A". While it is set, the comm mode picker
     * ignores taps and getConfigInfo forces the comm mode to wired.
     */
    private var isUniversalPCS100A = false
    /**
     * True only when the inverter fVer parses as an integer greater than 35309. When it is false,
     * saveConfig also sends the "Ac_Coupled" key.
     */
    private var new_pcs_version_order_35309 = false

    // 共享电池模式的电池类型(由电池规格决定: 0 或 1)
    private var shareBatteryModeEmsBatteryType = 0

    // 当前固件版本是否支持共享电池模式
    private var sharedBatteryModeEmsVersionSupport = false

    /**
     * Role value for a leader. It is sent as "Role" and compared with pModel.controlModel
     * throughout the class.
     */
    private val K_Primary_Control_Model_Numb = 2
    /**
     * Role value for a follower. getConfigInfo also maps a device role of 0 to this value.
     */
    val K_Secondary_Control_Model_Numb = 1

    /**
     * Comm mode value for wired. It is the low nibble of ParallelWired.
     */
    private val K_Wire_Model_Numb = 2
    /**
     * Comm mode value for wireless. saveConfig always sends ParallelWired = 1 in this mode.
     */
    val K_Wireless_Model_Numb = 1

    // UI
    private val controlModeStrs = arrayListOf("Follower", "Leader")
    /**
     * The last picker position or value chosen. The same applies to the fields below; -1 means
     * nothing has been picked yet on this screen.
     */
    private var controlModeValue = -1
    private val commModeStrs = arrayListOf("Wired", "Wireless")
    private var commModeValue = -1
    private val commAddressStrs = arrayListOf("2", "3", "4", "5", "6", "7", "8", "9", "10")
    private var commAddressValue = -1
    private val totalQuantityStrs = arrayListOf("2", "3", "4", "5", "6", "7", "8", "9", "10")
    private var totalQuantityValue = -1

    // 保存的解析的ParallelModel
    var pModel = ParallelModel(false, 1, 2, 2, 1, 0, 0)

    override fun onCreate(savedConstantInstanceState: Bundle?) {
        super.onCreate(savedConstantInstanceState)
        // Edge-to-edge drawing lets content go under the system bars, so the insets listener below
        // pads the root by the bar sizes to keep the views visible.
        enableEdgeToEdge()

        binding = ActivityMergeDeviceBinding.inflate(layoutInflater)

        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // initView must run before initData, because the network callbacks write to views whose
        // listeners and pickers are wired up here.
        initView()
        initData()
    }

    private fun initView() {
        // Tapping the reload view restarts the whole load chain from getConfig.
        binding.loadingView.loadingReloadView.setOnClickListener { getConfig() }
        // The left button of the top bar opens the help web page instead of going back.
        binding.topNav.getrLeftBtn()?.setOnClickListener { startActivity(Intent(this@MergeDeviceActivity, MergeDeviceHelpWebActivity::class.java)) }

        binding.cvControlModel.setOnClickListener {
            binding.controlModeChooseView.updateStr(controlModeStrs, 0)
            binding.controlModeChooseView.show()
        }

        binding.cvCommModel.setOnClickListener {
            if (isUniversalPCS100A) return@setOnClickListener
            binding.commModeChooseView.updateStr(commModeStrs, 1)
            binding.commModeChooseView.show()
        }

        binding.cvCommAddress.setOnClickListener {
            // A leader may only use address 1, so it gets a single-entry list. Followers choose
            // from 2 to 10.
            if (pModel.controlModel == K_Primary_Control_Model_Numb) {
                binding.commAddressChooseView.updateStr(arrayListOf("1"), 2)
            } else {
                binding.commAddressChooseView.updateStr(commAddressStrs, 2)
            }

            binding.commAddressChooseView.show()
        }

        binding.cvTotalQuantity.setOnClickListener {
            binding.totalQuantityChooseView.updateStr(totalQuantityStrs, 3)
            binding.totalQuantityChooseView.show()
        }

        // Position 1 is "Leader", which maps to role 2, and position 0 is "Follower", which maps
        // to role 1. The address is adjusted so that a leader is at 1 and a follower is never at
        // 1; for example, a follower at address 1 moves to 2.
        binding.controlModeChooseView.setSureListener { string, _, position ->
            pModel.controlModel = if (position == 1) K_Primary_Control_Model_Numb else K_Secondary_Control_Model_Numb
            if (pModel.controlModel == K_Primary_Control_Model_Numb) {
                // leader
                pModel.commAddr = 1
            } else {
                // follower
                pModel.commAddr = if (pModel.commAddr != 1) pModel.commAddr else 2
            }

            // Redraws the screen; for an enabled model it may clamp pModel.commAddr again.
            updateViewsWithParallelModel()

            controlModeValue = position
            binding.cvControlModel.setValue(string)
        }

        // Position 1 ("Wireless") stores 1 and position 0 ("Wired") stores 2. The address and
        // quantity rows are then shown only for wired.
        binding.commModeChooseView.setSureListener { string, _, position ->
            pModel.commMode = if (position == 1) K_Wireless_Model_Numb else K_Wire_Model_Numb
            updateViewsWithParallelModel()
            commModeValue = position
            binding.cvCommModel.setValue(string)
        }

        // Even though a leader only ever sees "1", the leader branch still forces the address to 1
        // instead of trusting the picked string.
        binding.commAddressChooseView.setSureListener { string, _, position ->
            if (pModel.controlModel == K_Primary_Control_Model_Numb) {
                pModel.commAddr = 1
            } else {
                println("调试调试 -- 获取到的通用配置信息: ${pModel.commAddr}")
                pModel.commAddr = string.toInt()
            }

            updateViewsWithParallelModel()
            commAddressValue = string.toInt()
            binding.cvCommAddress.setValue(string)
        }

        // The list only offers 2 to 10, so a quantity chosen here is never below 2.
        binding.totalQuantityChooseView.setSureListener { string, _, position ->
            totalQuantityValue = string.toInt()
            pModel.totalQuantity = totalQuantityValue
            binding.cvTotalQuantity.setValue(string)

            updateViewsWithParallelModel()
        }

        binding.wiringTip.text = getString(R.string.merge_wiring_tips)

        binding.configSaveBtn.setOnClickListener { saveConfig() }
        // Turning the enable switch changes which rows are visible, so the view is redrawn.
        binding.tlEnable.setOnSwitchClick {
            pModel.isEnable = it

            updateViewsWithParallelModel()
        }

        // Only the model changes here; the encoding into ParallelWired happens in saveConfig.
        binding.tlSharedBatteryModeEnable.setOnSwitchClick {
            pModel.sharedBatteryMode = if (it) 1 else 0
        }
    }

    /**
     * Builds the maps to send from pModel and the switch state. Nothing is sent if the wired
     * address check fails.
     */
    private fun saveConfig() {
        // For an enabled wired setup, the address must not exceed the unit count; for example,
        // address 5 with a quantity of 4 is rejected. Wireless skips this check.
        if (pModel.isEnable && pModel.commMode != K_Wireless_Model_Numb && pModel.totalQuantity < pModel.commAddr) {
            showToastLong("'Total Inverter Quantity' must be greater than or equal to the set value of 'COMM Address'")
            return
        }
        // 构建 ems_config 配置映射
        val emsConfig: MutableMap<String, Any> = mutableMapOf(
            "Role" to 0,                    // 逆变器控制模式
            "ParallelWired"  to 0           // 并机连接模式 (0:无效，1: 无线方式，2: 有线方式)
        )

        // Top-level payload. It always carries "ems_config" and carries "73" in every case except
        // an enabled wireless setup.
        var rssDic: MutableMap<String, Any> = mutableMapOf()
        if (pModel.isEnable) {
            // ParallelWired bits: the low nibble is the comm mode, bit 4 (16) is shared battery
            // mode and bit 5 (32) is the flag for an even address. For example, wired (2) with
            // shared mode on gives 2 + 16 = 18, and address 4 with the switch checked adds 32,
            // giving 50.
            var parallelWired = 0;
            if (pModel.commMode == K_Wire_Model_Numb) {
                parallelWired = if (sharedBatteryModeEmsVersionSupport) {
                    pModel.commMode + pModel.sharedBatteryMode * 16
                } else {
                    pModel.commMode
                }

                // Bit 5 is added only for a non-zero even address, with the shared-battery switch
                // checked and firmware support; for example, addresses 3 or 0 never set it.
                if (pModel.commAddr != 0 && pModel.commAddr % 2 == 0 && binding.tlSharedBatteryModeEnable.getSwitchIsCheck() && sharedBatteryModeEmsVersionSupport) {
                    parallelWired += 32
                }
            }
            // Wireless replaces any value built above with a plain 1, so the shared-battery bits
            // are never sent for wireless.
            if (pModel.commMode == K_Wireless_Model_Numb) {
                parallelWired = 1
            }

            emsConfig["Role"] = pModel.controlModel

            emsConfig["ACCoupledEn"] = 0
            if (!new_pcs_version_order_35309) {
                emsConfig["Ac_Coupled"] = 0
            }
            emsConfig["ParallelWired"] = parallelWired
            // The lower pair 3250/6250 is used only when the shared switch is checked, the setup
            // is enabled and wired, the firmware supports it and the battery type is 0. Every
            // other case sends 6500/12500.
            emsConfig["BMSMaxCHGPower"] = if (binding.tlSharedBatteryModeEnable.getSwitchIsCheck() && pModel.isEnable && pModel.commMode == K_Wire_Model_Numb && sharedBatteryModeEmsVersionSupport && shareBatteryModeEmsBatteryType == 0) 3250 else 6500
            emsConfig["BMSMaxDSGPower"] = if (binding.tlSharedBatteryModeEnable.getSwitchIsCheck() && pModel.isEnable && pModel.commMode == K_Wire_Model_Numb && sharedBatteryModeEmsVersionSupport && shareBatteryModeEmsBatteryType == 0) 6250 else 12500

            // 当是有线时，需要下发更新号通用号
            if (pModel.commMode == K_Wire_Model_Numb) {
                // The address and quantity go under the same "73" keys that
                // requestUniversalConfigInfo reads back, so a saved value shows up again on the
                // next load.
                rssDic["73"] = mapOf(
                    "57" to pModel.commAddr,
                    "56" to pModel.totalQuantity,

                )
            }
            rssDic["ems_config"] = emsConfig
        } else {
            // When disabled, fixed values are sent. Role 0, ParallelWired 0, address 1 and
            // quantity 1 form one of the combinations that requestUniversalConfigInfo reads back
            // as disabled.
            emsConfig["Role"] = 0
            emsConfig["ParallelWired"] = 0
            emsConfig["BMSMaxCHGPower"] = 6500
            emsConfig["BMSMaxDSGPower"] = 12500
            rssDic["ems_config"] = emsConfig
            // 并机关闭时，下发确定值
            rssDic["73"] = mapOf(
                "57" to 1,
                "56" to 1,
            )
        }

        WaitDialog.show("Setting...")
        // One request carries both the device config and the "73" section. A non-zero error in the
        // response is shown as a warning with the API's error text.
        FunctionApi.setCompatibleArmConfigAndDeviceConfig(rssDic, object : RequestCallBack{
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread {
                    TipDialog.show(getString(R.string.No_Internet), WaitDialog.TYPE.ERROR)
                }
            }

            override fun onSuccess(call: Call, response: Response, result: String) {
                val jsonBase = GsonUtils.toBean(JsonBase::class.java, result)
                if (jsonBase.error == 0) {
                    TipDialog.show(getString(R.string.login_success), WaitDialog.TYPE.SUCCESS)
                } else {
                    val text = FunctionApi.getErrorString(jsonBase)
                    TipDialog.show(text, WaitDialog.TYPE.WARNING)
                }
            }
        })
    }

    /**
     * Redraws every parallel row from pModel and the version flags. When enabled, it also
     * normalises pModel.commAddr to 1 for a leader and to at least 2 for a follower.
     */
    private fun updateViewsWithParallelModel() {
        // For the 100A model, the comm mode row is fixed at "Wired" with no subtitle or arrow.
        // getConfigInfo already forces the model to wired, so the value set further down also
        // reads "Wired".
        if (isUniversalPCS100A) {
            binding.cvCommModel.setSubTitle("")
            binding.cvCommModel.setShowGo(false)
            binding.cvCommModel.setValue("Wired")
        }

        binding.tlEnable.setClickSwitch(pModel.isEnable)

        // This first visibility setting for the shared-battery switch depends only on firmware
        // support. For an enabled model, it is overridden below to also require wired mode.
        if (sharedBatteryModeEmsVersionSupport) {
            binding.tlSharedBatteryModeEnable.visibility = View.VISIBLE
            binding.tlSharedBatteryModeEnable.setClickSwitch(pModel.sharedBatteryMode == 1)
        } else {
            binding.tlSharedBatteryModeEnable.visibility = View.GONE
        }

        if (pModel.isEnable) {
            binding.llAcsetting.visibility = View.VISIBLE
        } else {
            binding.llAcsetting.visibility = View.GONE
        }

        // Maps role to a list index: 1 (follower) gives 0, which is "Follower", and 2 (leader)
        // gives 1, which is "Leader". Values of 0 or below fall back to index 0, and values above
        // 2 fall outside 0..1 and leave the row unchanged.
        val controlModel = if (pModel.controlModel > 0) pModel.controlModel - 1 else 0
        if (controlModel in 0..1) {
            binding.cvControlModel.setValue(controlModeStrs[controlModel])
        }

        // Any comm mode other than wireless (1) is shown as "Wired", including values not yet
        // normalised.
        val commMode = if (pModel.commMode == K_Wireless_Model_Numb) 1 else 0
        val commModeStr = commModeStrs[commMode]
        binding.cvCommModel.setValue(commModeStr)

        // UI展示控制
        binding.cvControlModel.visibility = if (pModel.isEnable) View.VISIBLE else View.GONE
        binding.cvCommModel.visibility = if (pModel.isEnable) View.VISIBLE else View.GONE

        if (pModel.isEnable) {
            binding.cvCommAddress.visibility = if (pModel.commMode == K_Wire_Model_Numb) View.VISIBLE else View.GONE
            binding.cvTotalQuantity.visibility = if (pModel.commMode == K_Wire_Model_Numb) View.VISIBLE else View.GONE
            binding.tlSharedBatteryModeEnable.visibility = if (pModel.commMode == K_Wire_Model_Numb && sharedBatteryModeEmsVersionSupport) View.VISIBLE else View.GONE
            // These writes go to the model itself, not only to the screen, so a later save sends
            // the clamped address.
            if (pModel.controlModel == K_Primary_Control_Model_Numb) {
                binding.cvCommAddress.setValue("1")
                binding.cvCommAddress.setSubTitle("1 - 1")
                pModel.commAddr = 1
            } else {
                if (pModel.commAddr < 2) {
                    pModel.commAddr = 2
                }
                binding.cvCommAddress.setSubTitle("2 - 10")
                binding.cvCommAddress.setValue("${pModel.commAddr}")
            }
        } else {
            binding.cvCommAddress.visibility = View.GONE
            binding.cvTotalQuantity.visibility = View.GONE
        }

        binding.tvTip.visibility = if (pModel.isEnable) View.VISIBLE else View.GONE
        binding.tvMergeInfo.visibility = if (pModel.isEnable) View.VISIBLE else View.GONE


        // Rewrites the address and quantity even when those rows are hidden, so they are current
        // if the setup is re-enabled.
        binding.cvCommAddress.setValue("${pModel.commAddr}")
        binding.cvTotalQuantity.setValue("${pModel.totalQuantity}")

        // The wired tip adds items G and H about leader/follower addresses and the total quantity.
        // Those items only apply to the address and quantity rows that wired mode shows.
        val tipContent: String = if (pModel.commMode == K_Wire_Model_Numb) {
            """
                
                Caution
                A. Wires between each Savant Power Storage and load center/grid panel should be equal length and the same gauge. 
                B. Update to the latest supported software release. 
                C. A fault from any Savant Power Storage unit in parallel may trigger a shutdown of all units.
                D. For parallel system, load center surge capability is 80% of the sum of all units. 
                E. The load center shall only be turned on once all parallel systems have been commissioned and enabled. 
                F. A minimum constant load of 500W is recommended for parallel configurations. Without any load - a parallel system may fault. 
                
                G. Only one Savant Power Storage unit should be configured as leader. Each follower unit should have a unique COMM Address.
                H. Total Inverter Quantity is the total number of Savant Power Storage Inverters on site.
                """.trimIndent()
        } else {
            """
                
                Caution
                A. Wires between each Savant Power Storage and load center/grid panel should be equal length and the same gauge. 
                B. Update to the latest supported software release. 
                C. A fault from any Savant Power Storage unit in parallel may trigger a shutdown of all units.
                D. For parallel system, load center surge capability is 80% of the sum of all units. 
                E. The load center shall only be turned on once all parallel systems have been commissioned and enabled. 
                F. A minimum constant load of 500W is recommended for parallel configurations. Without any load - a parallel system may fault. 

                """.trimIndent()
        }

        binding.tvTip.text = tipContent
    }

    private fun initData() {
        // The heartbeat is stopped before the first request of the load chain.
        FunctionApi.endHeartBeat()
        getConfig()
    }

    /**
     * First link of the load chain. On success it sets the version, battery and model flags and
     * then calls getConfigInfo. On an API error or a network failure, the chain stops and the
     * loading view is hidden.
     */
    private fun getConfig() {
        FunctionApi.getDeviceInfo(object : RequestCallBack {

            override fun onFailure(call: Call, e: IOException) {
                binding.loadingView.hide()
                showToastLong(R.string.No_Internet).iconError()
            }

            override fun onSuccess(call: Call, response: Response, result: String) {
                val jsonDeviceInfoModel = GsonUtils.toBean(JsonDeviceInfoModel::class.java, result)
                if (jsonDeviceInfoModel.error == 0) {
                    if (jsonDeviceInfoModel.fVer.isNotEmpty()) {
                        // The third "-"-separated part of fVer is the build number; for example,
                        // "a-b-7800" gives 7800, which is at least 7750 and turns shared battery
                        // mode support on. An fVer with fewer than three parts leaves support off.
                        val fVerArray = jsonDeviceInfoModel.fVer.split("-")
                        if (fVerArray.size >= 3) {
                            val fVerInt = fVerArray[2].toInt()
                            // Both the flag and the view visibility are changed inside
                            // runOnUiThread.
                            runOnUiThread {
                                if (fVerInt >= 7750) {
                                    sharedBatteryModeEmsVersionSupport = true
                                    binding.tlSharedBatteryModeEnable.visibility = View.VISIBLE
                                } else {
                                    binding.tlSharedBatteryModeEnable.visibility = View.GONE
                                }
                            }
                        }
                    }
                    // Only these specs change the battery type: "512V97AH" and "512V100AH" give 1
                    // and "409V52AH" gives 0. Any other spec keeps the current value, which starts
                    // at 0.
                    if (jsonDeviceInfoModel.bmsItemModel.spec.isNotEmpty()) {
                        when(jsonDeviceInfoModel.bmsItemModel.spec) {
                            "512V97AH", "512V100AH" -> {
                                shareBatteryModeEmsBatteryType = 1
                            }
                            "409V52AH" -> {
                                shareBatteryModeEmsBatteryType = 0
                            }
                        }
                    }
                    // The null-safe chain treats a missing inverter model or model string as not
                    // 100A.
                    if (jsonDeviceInfoModel.inverterModel?.model?.contains("100A") == true) {
                        isUniversalPCS100A = true
                    } else {
                        isUniversalPCS100A = false
                    }
                    // If inverterModel or its fVer is null or not numeric, the PCS is treated as
                    // version 35309 or older.
                    val fileVer = jsonDeviceInfoModel.inverterModel?.fVer?.toIntOrNull()
                    new_pcs_version_order_35309 = (fileVer != null && fileVer > 35309)
                    // The next request starts only after the flags above are set, so getConfigInfo
                    // can use isUniversalPCS100A.
                    getConfigInfo()
                } else {
                    TipDialog.show(FunctionApi.getErrorString(jsonDeviceInfoModel), WaitDialog.TYPE.WARNING)
                    binding.loadingView.hide()
                }
            }
        })
    }

    /**
     * Second link of the load chain. It decodes the stored role and ParallelWired into pModel,
     * then starts requestUniversalConfigInfo and getMergeInfo together.
     */
    private fun getConfigInfo() {
        FunctionApi.getDeviceConfig(object : RequestCallBack {
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread {
                    binding.loadingView.hide()
                    showToastLong(R.string.No_Internet).iconError()
                }
            }

            override fun onSuccess(call: Call, response: Response, result: String) {
                val jsonBean = GsonUtils.toBean(JsonEmsConfigModel::class.java, result)

                if (jsonBean.error == 0) {
                    binding.loadingView.visibility = View.INVISIBLE
                    binding.loadingView.hide()
                    // A device role of 0 is shown as a follower. The raw role is still passed on
                    // so that requestUniversalConfigInfo can detect the disabled state.
                    if (jsonBean.role == 0) {
                        pModel.controlModel = K_Secondary_Control_Model_Numb
                    } else {
                        pModel.controlModel = jsonBean.role
                    }
                    // 解析共享电池模式
                    pModel.sharedBatteryMode = (jsonBean.parallelWired shr 4) and 0x1
                    // 解析485端口生效的标志位
                    pModel.rs485portEnable = (jsonBean.parallelWired shr 5) and 0x1
                    // 通讯方式
                    val commMode = (jsonBean.parallelWired shl 4 and 0xF0) shr 4
                    // The shift left then right keeps only the low nibble; for example, 50 gives
                    // (800 and 0xF0) = 32, and 32 shr 4 = 2, which is wired.
                    pModel.commMode = commMode
                    // 当是无效值(0)或者100A机型时，全部转为有线
                    if (commMode == 0 || isUniversalPCS100A) {
                        pModel.commMode = K_Wire_Model_Numb
                    }

                    // 不论有线和无线都需要获取下
                    requestUniversalConfigInfo(jsonBean.role, commMode)

                    getMergeInfo()
                } else {
                    val realData = jsonBean as JsonBase
                    val text = FunctionApi.getErrorString(realData)
                    TipDialog.show(text, WaitDialog.TYPE.WARNING)
                    binding.loadingView.hide()
                }
            }
        })
    }

    // 获取通用配置信息
    private fun requestUniversalConfigInfo(role: Int, commMode: Int) {
        FunctionApi.getUniversalArmConfig(object : RequestCallBack {

            override fun onFailure(call: Call, e: IOException) {
                showToastLong(R.string.No_Internet).iconError()
            }

            override fun onSuccess(call: Call, response: Response, result: String) {
                val map: HashMap<String, Any?> = GsonUtils.jsonStringToHashMap(result)
                var rssDic: Map<String, Any?> = map.toMap()
                if (rssDic.containsKey("Config")) {
                    rssDic = (rssDic["Config"] as Map<String, Any>)
                }
                if (rssDic.containsKey("73")) {
                    val tempDic = rssDic["73"] as Map<String, Any?>
                    println("调试调试 -- 获取到的通用配置信息: ${rssDic["73"]}")
                    // Total Inverter Quantity
                    var totalQuantity = 0
                    if (tempDic.containsKey("56")) {
                        totalQuantity = tempDic["56"].toString().toDouble().toInt()
                        pModel.totalQuantity = if (totalQuantity > 1) totalQuantity else 2
                    }
                    // COMM Address
                    if (tempDic.containsKey("57")) {
                        pModel.commAddr = tempDic["57"].toString().toDouble().toInt()
                    }
                    // enable
                    pModel.isEnable = !((role == 0 && commMode == 0) && ((pModel.commAddr == 1 && totalQuantity == 1) || (pModel.commAddr == 1 && totalQuantity == 2) || (pModel.commAddr == 0 && totalQuantity == 0)))
                    println("调试调试 -- 获取到的通用配置得到的model: ${pModel.totalQuantity} commAddr:${pModel.commAddr}")
                    // Makes the address match the role: followers are raised to at least 2 and
                    // leaders are set to 1.
                    if (pModel.controlModel == K_Secondary_Control_Model_Numb && pModel.commAddr < 2) {
                        pModel.commAddr = 2
                    }
                    if (pModel.controlModel == K_Primary_Control_Model_Numb && pModel.commAddr > 1) {
                        pModel.commAddr = 1
                    }
                    updateViewsWithParallelModel()
                }
            }
        })
    }

    /**
     * For a follower, it shows a fixed instruction and makes no request. For a leader, it lists
     * each unit from the "Parallel" status array in tvMergeInfo. A network failure leaves the text
     * unchanged.
     */
    private fun getMergeInfo() {
        if (pModel.controlModel == K_Secondary_Control_Model_Numb) {
            binding.tvMergeInfo.text = "Please configure the Leader inverter first and ensure the status light is green before configuring other units. If using an Acrel Meter, it must be connected to the Leader inverter."
            return
        }
        var rsult = ""
        FunctionApi.getDeviceStatus(object : RequestCallBack {
            override fun onSuccess(call: Call, response: Response, result: String) {
                val map: HashMap<String, Any?> = GsonUtils.jsonStringToHashMap(result)
                var rssDic: Map<String, Any?> = map.toMap()
                if (rssDic.containsKey("Parallel")) {
                    rsult += "Detail Information：\n"
                    // Each entry describes one unit; a missing field is printed as an empty value.
                    val parallelList = rssDic["Parallel"] as ArrayList<Map<String, Any?>>
                    for (everyDic in parallelList) {
                        // Sn
                        var str = ""
                        if (everyDic.containsKey("Sn")) {
                            str = everyDic["Sn"] as String
                        }
                        rsult += "SN：$str\n"
                        println("调试调试 -- pModel.commMode: ${pModel.commMode}")
                        // Off-grid and on-grid requests are listed only in wireless mode. The same
                        // applies to Self Check and Parallel Status below.
                        if (pModel.commMode == K_Wireless_Model_Numb) {
                            // Off-Grid Request
                            var offGriStatus: Any = ""
                            if (everyDic.containsKey("ReqOffGrid")) {
                                val value = everyDic["ReqOffGrid"].toString().toDouble().toInt()
                                offGriStatus = value
                            }
                            rsult += "Off-Grid Request：$offGriStatus\n"

                            // On-Grid Request
                            var onGriStatus: Any = ""
                            if (everyDic.containsKey("ReqOnGrid")) {
                                val value = everyDic["ReqOnGrid"].toString().toDouble().toInt()
                                onGriStatus = value
                            }
                            rsult += "On-Grid Request：$onGriStatus\n"
                            println("调试调试 -- Detail resut: $rsult")
                        }

                        // Load Voltage NL
                        var loadVoltNormalStatus: Any = ""
                        if (everyDic.containsKey("LoadVoltSt")) {
                            val value = everyDic["LoadVoltSt"].toString().toDouble().toInt()
                            loadVoltNormalStatus = value
                        }
                        rsult += "Normal Load Voltage：$loadVoltNormalStatus\n"

                        // Self Check
                        if (pModel.commMode == K_Wireless_Model_Numb) {
                            var value: Any = ""
                            if (everyDic.containsKey("SelfCheck")) {
                                val selfCheckValue = everyDic["SelfCheck"].toString().toDouble().toInt()
                                value = selfCheckValue
                            }
                            rsult += "Self Check：$value\n"
                        }

                        // Inverter Status
                        var inverderStatus: Any = ""
                        if (everyDic.containsKey("PcsOn")) {
                            val onValue = everyDic["PcsOn"].toString().toDouble().toInt()
                            // PcsOn 1 shows "On" and any other number shows "Off". A missing key
                            // leaves the field empty.
                            inverderStatus = if (onValue == 1) "On" else "Off"
                        }
                        rsult += "Inverter Status：$inverderStatus\n"

                        // Parallel Status
                        if (pModel.commMode == K_Wireless_Model_Numb) {
                            var value: Any = ""
                            if (everyDic.containsKey("Parallel")) {
                                val parallelValue = everyDic["Parallel"].toString().toDouble().toInt()
                                value = parallelValue
                            }
                            rsult += "Parallel Status：$value\n"
                        }

                        rsult += "\n"
                    }
                    // The role may have changed to follower through the picker while the request
                    // was pending, in which case no unit detail is shown.
                    if (pModel.controlModel == K_Secondary_Control_Model_Numb) {
                        rsult = ""
                    }

                    binding.tvMergeInfo.text = rsult
                }
            }

            override fun onFailure(call: Call, e: IOException) {
            }
        })
    }
}
