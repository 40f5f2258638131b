/*
 * Edits the SA grid profile on one screen and writes it back to the device. On start, initData
 * reads the device config and sets the grid type and power factor. getArmDataReq then merges the
 * arm registers 72/73 into that type's model in configDataList, and showGridView draws the fields
 * from it. Switching the dropdown runs updateSaveDataConfig and then showGridView. Saving runs
 * updateSaveDataConfig, asks for the password and logs in again with it. Only after that login
 * succeeds does saveConfigRequest send the model, and resultCallBack reports each reply.
 */
package com.dortevia.application.ui.setting

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.kongzue.dialogx.dialogs.InputDialog
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.util.InputInfo
import com.kongzue.dialogx.util.TextInfo
import com.dortevia.application.BaseActivity
import com.dortevia.application.adapter.DropMenuAdapter
import com.dortevia.application.customviews.GridCustomView
import com.dortevia.application.customviews.GridQVView
import com.dortevia.application.customviews.SConfigView
import com.dortevia.application.data.GridProfileCustomizedSaStandardConfigData
import com.dortevia.application.data.GridProfileIEEESaStandardConfigData
import com.dortevia.application.data.GridProfilePREPASaStandardConfigData
import com.dortevia.application.data.GridProfileRULESaStandardConfigData
import com.dortevia.application.data.GridProfileSaStandardConfigDataInterface
import com.dortevia.application.data.JsonBase
import com.dortevia.application.data.JsonEmsConfigModel
import com.dortevia.application.network.FunctionApi
import com.dortevia.application.network.HttpRequestUtil
import com.dortevia.application.network.RequestCallBack
import com.dortevia.application.utils.CommonInsUtil
import com.dortevia.application.utils.DensityUtil
import com.dortevia.application.utils.GsonUtils
import com.dortevia.application.utils.InputValidityUtil
import com.dortevia.application.utils.SharedPreferencesUtil
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivityGridSettingBinding
import okhttp3.Call
import okhttp3.Response
import java.io.IOException
import java.util.Locale

/**
 * Grid settings on one page for SA firmware: the profile is chosen in the dropdown and its values
 * are edited in place, then written to the device. Grid type codes run 0 IEEE1547, 1 Rule21,
 * 2 PREPA, 3 Customized, the same as the dropdown positions. Rule21 shows the California block,
 * PREPA the e-mail button, and Customized the frequency, phase and voltage choosers.
 */
class UpcsGridSettingActivity : BaseActivity(), DropMenuAdapter {
    /**
     * Assigned in onCreate before initView, so every view access below depends on setContentView
     * having run first.
     */
    lateinit var binding: ActivityGridSettingBinding
    /**
     * Index into configDataList and the dropdown position, kept in 0..3 by initData and the drop
     * menu; every read and write of the model goes through it.
     */
    private var currentGridType = 0

    private val dropItems =
        arrayListOf("IEEE1547-240/120 Split Phase", "RULE21-240/120 Split Phase", "PREPA 2017", "Customized")

    /**
     * One model per grid type, indexed by the type code. Switching the dropdown keeps what was
     * loaded or edited under each type.
     */
    private val configDataList = arrayListOf<GridProfileSaStandardConfigDataInterface>(
        GridProfileIEEESaStandardConfigData(),
        GridProfileRULESaStandardConfigData(),
        GridProfilePREPASaStandardConfigData(),
        GridProfileCustomizedSaStandardConfigData()
    )

    // The same phase and voltage tables as the SA edit page: the index is the phase ID in 73/"55",
    // and the voltage is in 0.01 V of the line-to-neutral value.
    private val tempModeList = arrayListOf("Unknown", "Split Phase 2L1N", "Three Phase 2L1N", "Single Phase 1L1N")
    /**
     * Index 0 is empty and is never chosen: every lookup clamps the phase index to at least 1 or
     * falls back to 1.
     */
    private val voltageList = arrayListOf<Map<String, Int>>(
        mapOf(),
        mapOf("240/120V" to 12000, "230/115V" to 11500, "220/110V" to 11000),
        mapOf("208/120V" to 12000, "200/115V" to 11500, "220/127V" to 12700),
        mapOf("220V" to 11000, "230V" to 11500, "240V" to 12000)
    )

    // Tags that tell the shared wheel picker which row it answers for.
    private val chooseFrequencyTag = 0
    private val choosePhaseTag = 1
    private val chooseVoltageTag = 2

    /**
     * Order matters: initView wires the listeners and curve rows before initData starts the
     * network chain that ends in showGridView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // On Android 14 and later, zero enter and exit animations turn off the open transition for
        // this screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 0, 0)
        }
        binding = ActivityGridSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root by the system bar insets, since edge-to-edge lets content draw under them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        initView()
        initData()

        // The reload view retries the whole load chain from the device config, not just the arm
        // request.
        binding.loadingView.getLoadingReloadView().setOnClickListener {
            binding.loadingView.show(this)
            initData()
        }
    }

    private fun initView() {
        binding.topNav.setTitleString("Grid Settings")
        binding.cvGridType.setDropMenuAdapter(this)

        // Each SConfigView gets a title, a display multiple and an allowed range; its error flag
        // is read later by updateSaveDataConfig.
        binding.tvvPowerFactorSet.confitTitle = "Power Factor"
        binding.tvvPowerFactorSet.configSubTitle = "-0.99 ~ -0.80, 0.80 ~ 1.00"
        binding.tvvPowerFactorSet.configMultiple = 0.01
        // Two ranges, so values between -0.80 and 0.80 are rejected; for example 0.50 falls in
        // neither range and sets the field's error flag.
        binding.tvvPowerFactorSet.configRange = "[{start:-0.99,end:-0.80},{start:0.80,end:1.00}]"
        binding.tvvNormal.confitTitle = "Normal Ramp Rate"
        binding.tvvReconnect.confitTitle = "Reconnect Ramp Rate"
        // Raw value 250 shows as 2.50; Normal Ramp Rate has no multiple and shows the raw integer.
        binding.tvvReconnect.configMultiple = 0.01
        binding.tvvReconnectTime.confitTitle = "Reconnect Time"
        binding.tvvReconnectTime.rightValueUnit = "s"

        // The curve rows of the three content blocks share the one input pop-up of this page.
        curveRows().forEach {
            // Each row is matched by type because the two classes share no common setter.
            if (it is GridCustomView) it.setGridConfigView(binding.gcview)
            if (it is GridQVView) it.setGridConfigView(binding.gcview)
        }

        binding.gridFrequency.setOnClickListener {
            showItemChoose("Frequency Setting Options", arrayListOf("60Hz", "50Hz"), chooseFrequencyTag)
        }
        binding.gridPhase.setOnClickListener {
            // Dropping the first entry keeps "Unknown" out of the choices, so any picked phase has
            // a non-empty voltage table.
            showItemChoose("Phase Setting Options", ArrayList(tempModeList.drop(1)), choosePhaseTag)
        }
        binding.gridVoltage.setOnClickListener {
            // indexOf returns -1 for an unknown phase text, and 0 for "Unknown"; both are clamped
            // to 1, so the split-phase voltages are offered.
            val phaseID = tempModeList.indexOf(binding.gridPhase.getValue()).coerceAtLeast(1)
            showItemChoose("Voltage Setting Options", ArrayList(voltageList[phaseID].keys), chooseVoltageTag)
        }
        binding.itemChooseView.setSureListener { target, tag, _ ->
            when (tag) {
                chooseFrequencyTag -> binding.gridFrequency.setValue(target)
                // A new phase starts from the first voltage of its table.
                choosePhaseTag -> {
                    binding.gridPhase.setValue(target)
                    // The target always comes from the list without "Unknown", so its index is at
                    // least 1 and first() has a key to take.
                    binding.gridVoltage.setValue(voltageList[tempModeList.indexOf(target)].keys.first())
                }
                chooseVoltageTag -> binding.gridVoltage.setValue(target)
            }
        }

        binding.gridSendemailBtn.setOnClickListener {
            binding.sendemailview.show()
        }
        binding.sendemailview.setSureListener { name, address ->
            sendEmailRequest(name, address)
        }

        binding.gridSubmitBtn.setOnClickListener {
            saveBtnClickAction()
        }
    }

    /**
     * The title and item list are set before show, and the tag goes along so the sure listener
     * knows which row to fill.
     */
    private fun showItemChoose(title: String, items: ArrayList<String>, tag: Int) {
        binding.itemChooseView.setTitle(title)
        binding.itemChooseView.updateStr(items, tag)
        binding.itemChooseView.show()
    }

    /**
     * The GridCustomView and GridQVView rows that the content layouts hold; each knows its own
     * register keys.
     */
    private fun curveRows(): List<View> {
        val containers = listOf<ViewGroup>(
            binding.llCalifornia.llTitle, binding.llCalifornia.llHFtitle, binding.llCalifornia.llQV,
            binding.llCustom.llTitle, binding.llCustom.llHFtitle,
            binding.llPrepa.llTitle, binding.llPrepa.llHFtitle
        )
        // Only direct children of each container are checked; a curve row nested one level deeper
        // would not be found.
        return containers.flatMap { group -> (0 until group.childCount).map { group.getChildAt(it) } }
            .filter { it is GridCustomView || it is GridQVView }
    }

    /**
     * Load chain: device config (grid type, power factor), then arm config 72/73, then the page is
     * drawn for the device's grid type.
     */
    private fun initData() {
        // Shown again even when started from the reload click, so the loader covers the whole
        // chain.
        binding.loadingView.show(this)
        FunctionApi.getDeviceConfig(object : RequestCallBack {
            override fun onFailure(call: Call?, e: IOException?) {
                runOnUiThread {
                    binding.loadingView.hide()
                    showToastLong(R.string.No_Internet).iconError()
                }
            }

            override fun onSuccess(call: Call?, response: Response?, result: String) {
                val emsConfigModel = GsonUtils.toBean(JsonEmsConfigModel::class.java, result)
                // A non-zero error only hides the loader; the page stays blank and the arm request
                // is not made.
                if (emsConfigModel.error != 0) {
                    runOnUiThread { binding.loadingView.hide() }
                    return
                }
                // -1 means unset on the device: power factor 1.00 and grid type IEEE1547.
                currentGridType = if (emsConfigModel.gridType in 0..3) emsConfigModel.gridType else 0
                // The power factor goes only into the model of the device's own type; the other
                // three keep their defaults.
                configDataList[currentGridType].powerFactorValue =
                    if (emsConfigModel.powerFactorSet == -1) 100 else emsConfigModel.powerFactorSet
                // Started only after the device config succeeds, so currentGridType already points
                // at the device's type when the arm data is merged.
                getArmDataReq()
            }
        })
    }

    private fun getArmDataReq() {
        FunctionApi.getUniversalArmConfig(object : RequestCallBack {
            override fun onFailure(call: Call?, e: IOException?) {
                runOnUiThread {
                    binding.loadingView.hide()
                    showToastLong(R.string.No_Internet).iconError()
                }
            }

            override fun onSuccess(call: Call?, response: Response?, result: String) {
                // Some replies wrap the register groups in a "Config" object; the unwrap lets both
                // shapes reach the "72"/"73" lookups.
                var configMap: Map<*, *> = GsonUtils.jsonStringToHashMap(result)
                if (configMap.containsKey("Config")) {
                    configMap = configMap["Config"] as Map<*, *>
                }
                // Register values go into the current type's model only, so the other dropdown
                // entries start from their own defaults.
                val configData = configDataList[currentGridType]
                val config72 = intMap(configMap["72"])
                val config73 = intMap(configMap["73"])
                if (configMap.containsKey("73")) {
                    // The 57 flag is recorded only when a 73 group is present; otherwise the
                    // earlier setting is left untouched.
                    CommonInsUtil.setTheArm73IsContain57Key(config73.containsKey("57"))
                }
                // The model takes over only the keys present in the reply.
                configData.updateConfig(config72, config73, configData.emsConfig)
                runOnUiThread {
                    binding.loadingView.hide()
                    // GONE after hide takes the loader out of the layout, so the reload view can
                    // no longer be tapped.
                    binding.loadingView.visibility = View.GONE
                    binding.cvGridType.setCurrentSelected(currentGridType)
                    showGridView()
                }
            }
        })
    }

    // Numbers in the reply may arrive as Double; they are read back as Int.
    private fun intMap(map: Any?): Map<String, Int> {
        if (map !is Map<*, *>) return mapOf()
        return map.entries.associate { it.key.toString() to it.value.toString().toDouble().toInt() }
    }

    /**
     * Shows the blocks of the current grid type and fills every field from its model.
     */
    private fun showGridView() {
        val configData = configDataList[currentGridType]
        val full72Config = configData.full72Config
        val full73Config = configData.full73Config
        val emsConfig = configData.emsConfig

        // Only one of the three content blocks is visible at a time; IEEE1547 (type 0) shows none
        // of them.
        binding.llCalifornia.root.visibility = if (currentGridType == 1) View.VISIBLE else View.GONE
        binding.llPrepa.root.visibility = if (currentGridType == 2) View.VISIBLE else View.GONE
        binding.llCustom.root.visibility = if (currentGridType == 3) View.VISIBLE else View.GONE
        binding.gridSendemailBtn.visibility = if (currentGridType == 2) View.VISIBLE else View.GONE
        val customVisibility = if (currentGridType == 3) View.VISIBLE else View.GONE
        binding.gridFrequency.visibility = customVisibility
        binding.gridPhase.visibility = customVisibility
        binding.gridVoltage.visibility = customVisibility

        // The rows are filled even inside hidden blocks, so switching types never leaves stale
        // values in a row.
        curveRows().forEach {
            if (it is GridCustomView) it.setConfig(full72Config)
            if (it is GridQVView) it.setConfig(full72Config)
        }

        // Register 32 is a bit field: bit0 frequency ride-through, bit1 volt-var, bit2
        // frequency-watt, bit3 volt-watt. 26 is the voltage ride-through enable.
        val enableBits = full72Config["32"] ?: 0
        binding.llCalifornia.tvOverUnderVoltCrossCmd.setClickSwitch(full72Config["26"] == 1)
        binding.llCalifornia.tvOverFreqEnable.setClickSwitch(enableBits and 0x1 != 0)
        binding.llCalifornia.tvQvEnable.setClickSwitch(enableBits and 0x2 != 0)
        binding.llCalifornia.tvFWEnable.setClickSwitch(enableBits and 0x4 != 0)
        binding.llCalifornia.tvVWEnable.setClickSwitch(enableBits and 0x8 != 0)

        binding.tvIslandDetectionCmd.setClickSwitch(full72Config["27"] == 1)
        // Stored in hundredths: 95 shows as "0.95", and a missing key shows as "1.00". Locale.US
        // keeps a dot as the decimal mark.
        binding.tvvPowerFactorSet.rightValue = "%.2f".format(Locale.US, (emsConfig["PowerFactorSet"] ?: 100) * 0.01)
        binding.tvvNormal.rightValue = "%d".format(Locale.US, full72Config["30"] ?: 0)
        binding.tvvReconnect.rightValue = "%.2f".format(Locale.US, (full72Config["31"] ?: 0) * 0.01)
        binding.tvvReconnectTime.rightValue = "%d".format(Locale.US, full72Config["80"] ?: 0)

        // Anything other than 5000 in register 16, including a missing key, shows as 60Hz.
        binding.gridFrequency.setValue(if (full72Config["16"] == 5000) "50Hz" else "60Hz")
        val phaseID = (full73Config["55"] ?: 1).let { if (it in 1..3) it else 1 }
        binding.gridPhase.setValue(tempModeList[phaseID])
        // The value is matched inside the phase's own table; 12000 is "240/120V" for phase 1,
        // "208/120V" for phase 2 and "240V" for phase 3.
        val voltage = voltageList[phaseID].entries.find { it.value == full72Config["13"] }
        // A stored voltage that is in none of the table's entries shows the table's first entry
        // instead.
        binding.gridVoltage.setValue(voltage?.key ?: voltageList[phaseID].keys.first())
    }

    /**
     * Writes the fields back into the current model. Returns the title of the first field out of
     * range, or null when every field is valid.
     */
    private fun updateSaveDataConfig(): String? {
        val fields = listOf<SConfigView>(
            binding.tvvPowerFactorSet, binding.tvvNormal, binding.tvvReconnect, binding.tvvReconnectTime
        )
        // Validation happens before anything is copied, so an invalid field leaves the model
        // unchanged; a field with no title gives "".
        fields.firstOrNull { it.error == true }?.let { return it.confitTitle ?: "" }

        val configData = configDataList[currentGridType]
        // Mutable copies are edited and then handed to updateConfig, so the model changes only at
        // the end of this method.
        val full72Config = configData.full72Config.toMutableMap()
        val full73Config = configData.full73Config.toMutableMap()
        val emsConfig = configData.emsConfig.toMutableMap()

        curveRows().forEach {
            // curveRows filters to these two types, so anything that is not a GridCustomView is a
            // GridQVView.
            val rowConfig = if (it is GridCustomView) it.getConfigMap() else (it as GridQVView).getConfigMap()
            rowConfig.forEach { (key, value) -> full72Config[key] = value.toString().toDouble().toInt() }
        }

        // Only Rule21 writes 26 and 32; the other types keep whatever values their models hold.
        if (currentGridType == 1) {
            full72Config["26"] = if (binding.llCalifornia.tvOverUnderVoltCrossCmd.getSwitchIsCheck()) 1 else 0
            // The mask clears bits 0–3 and keeps bits 4–15, so the four switches rebuild only
            // their own bits. For example 0x13 with only volt-watt on becomes 0x18.
            var enableBits = (full72Config["32"] ?: 0) and 0xFFF0
            if (binding.llCalifornia.tvOverFreqEnable.getSwitchIsCheck()) enableBits = enableBits or 0x1
            if (binding.llCalifornia.tvQvEnable.getSwitchIsCheck()) enableBits = enableBits or 0x2
            if (binding.llCalifornia.tvFWEnable.getSwitchIsCheck()) enableBits = enableBits or 0x4
            if (binding.llCalifornia.tvVWEnable.getSwitchIsCheck()) enableBits = enableBits or 0x8
            full72Config["32"] = enableBits
        }

        full72Config["27"] = if (binding.tvIslandDetectionCmd.getSwitchIsCheck()) 1 else 0
        // Raw values go back in the same units that showGridView reads; for example the power
        // factor field holds 95, not 0.95.
        emsConfig["PowerFactorSet"] = binding.tvvPowerFactorSet.originalDataValue
        full72Config["30"] = binding.tvvNormal.originalDataValue
        full72Config["31"] = binding.tvvReconnect.originalDataValue
        full72Config["80"] = binding.tvvReconnectTime.originalDataValue

        // Frequency, phase and voltage are written only for Customized, the one type whose
        // choosers are visible.
        if (currentGridType == 3) {
            full72Config["16"] = if (binding.gridFrequency.getValue() == "50Hz") 5000 else 6000
            val phaseID = tempModeList.indexOf(binding.gridPhase.getValue()).coerceAtLeast(1)
            // An unknown voltage text falls back to 12000. Example: "220/127V" on phase 2 gives 13
            // = 12700, 7 = 15200 and 8 = 10200.
            val voltage = voltageList[phaseID][binding.gridVoltage.getValue()] ?: 12000
            // The grid-in limits follow the nominal voltage by 25 V either way.
            full72Config["13"] = voltage
            full72Config["7"] = voltage + 2500
            full72Config["8"] = voltage - 2500
            full73Config["55"] = phaseID
        }
        // The cleared and rebuilt maps replace the model's maps for the current type only.
        configData.updateConfig(full72Config, full73Config, emsConfig)
        return null
    }

    /**
     * Saving needs an HTTPS login session; otherwise the tap is ignored. The password is checked
     * again through a fresh login before anything is written.
     */
    private fun saveBtnClickAction() {
        // Without both a logged-in state and an HTTPS session, the tap does nothing and shows no
        // message.
        if (!CommonInsUtil.isIsLoginState() || !CommonInsUtil.isIsUseHTTPSReq()) {
            return
        }
        // updateSaveDataConfig runs before the password dialog, so the model already holds the
        // edited values when the later login finishes.
        val errorTitle = updateSaveDataConfig()
        if (errorTitle != null) {
            showToastLong("'$errorTitle' should be in the range")
            return
        }
        val dialog = InputDialog.build()
            .setTitle("Change Grid Settings")
            .setMessage("Please enter your login password to update the grid settings.")
            .setOkButton("Enter") { _, _, inputStr ->
                if (inputStr.isEmpty()) {
                    showToastLong(R.string.login_pleaseEnterPwd)
                    // Returning true keeps the dialog open so the password can be typed again; the
                    // false below lets it close while the login runs.
                    return@setOkButton true
                }
                if (!InputValidityUtil.isPwdValid(inputStr)) {
                    showToastLong(R.string.login_shouldEnter6To16Pwd)
                    return@setOkButton true
                }
                checkPermitRequest(inputStr)
                false
            }
            .setOkTextInfo(TextInfo().setFontColor(Color.RED))
            .setCancelButton("Cancel")
            .setCancelable(false)
            .setMaxWidth(resources.displayMetrics.widthPixels - 80) as InputDialog
        dialog.setInputHintText("Please enter your password")
        dialog.setInputInfo(InputInfo().setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD))
        dialog.show()
    }

    private fun checkPermitRequest(password: String) {
        // The account comes from the in-memory session, or from the saved preferences when that is
        // empty; an empty result is still sent to login.
        var userAccountStr = CommonInsUtil.getUserAccountStr()
        if (userAccountStr.isEmpty()) {
            userAccountStr = getSharedPreferences("PREHTTPSRELEVANCEKEY", MODE_PRIVATE)
                .getString("ACCOUNTKEY", "") ?: ""
        }
        WaitDialog.show("Loading...")
        FunctionApi.login(userAccountStr, password, object : RequestCallBack {
            override fun onFailure(call: Call?, e: IOException?) {
                runOnUiThread { TipDialog.show(getString(R.string.No_Internet), WaitDialog.TYPE.ERROR) }
            }

            override fun onSuccess(call: Call?, response: Response?, result: String) {
                val jsonBase = GsonUtils.toBean(JsonBase::class.java, result)
                if (jsonBase.error != 0) {
                    // showErrorTip moves to the UI thread itself, so it can be called straight
                    // from this network callback.
                    showErrorTip(jsonBase.error)
                    return
                }
                // The session cookie of this login authenticates the save that follows.
                val cookie = response?.header("Set-Cookie")
                if (!cookie.isNullOrEmpty()) {
                    HttpRequestUtil.GetObj().setCookie(cookie)
                }
                // Marks HTTPS as the transport before the save requests that follow go out.
                CommonInsUtil.setIsUseUDPReq(false)
                CommonInsUtil.setIsUseHTTPSReq(true)
                saveConfigRequest()
            }
        })
    }

    /**
     * Compatible devices take the EMS config inside the ARM request; others get the ARM config
     * first and the EMS config after it succeeds.
     */
    private fun saveConfigRequest() {
        // The save sends the maps held in the model for the type that was showing when Save was
        // tapped.
        val configData = configDataList[currentGridType]
        val emsConfig = configData.emsConfig
        if (CommonInsUtil.getBoolIsCompatibleEms_ConfigAndArm()) {
            val config = mapOf("72" to configData.full72Config, "73" to configData.full73Config, "ems_config" to emsConfig)
            FunctionApi.setUniversalArmConfig(config, resultCallBack(null))
        } else {
            val config = mapOf("72" to configData.full72Config, "73" to configData.full73Config)
            // The EMS write starts only after the arm write returns error 0; if either write
            // fails, the chain stops with a warning tip.
            FunctionApi.setUniversalArmConfig(config, resultCallBack {
                FunctionApi.setDeviceConfig(emsConfig.toMap(), resultCallBack(null))
            })
        }
    }

    /**
     * Shows the result of a write; on success next runs instead, when it is given.
     */
    private fun resultCallBack(next: (() -> Unit)?): RequestCallBack {
        // Shared by the save chain and the e-mail request; the failure and success tips are shown
        // on the UI thread.
        return object : RequestCallBack {
            override fun onFailure(call: Call?, e: IOException?) {
                runOnUiThread { TipDialog.show(getString(R.string.No_Internet), WaitDialog.TYPE.ERROR) }
            }

            override fun onSuccess(call: Call?, response: Response?, result: String) {
                val jsonBase = GsonUtils.toBean(JsonBase::class.java, result)
                if (jsonBase.error != 0) {
                    showErrorTip(jsonBase.error)
                } else if (next != null) {
                    next()
                } else {
                    // The success tip comes only from the last step of a chain, so a two-step save
                    // reports success once.
                    runOnUiThread { TipDialog.show(getString(R.string.login_success), WaitDialog.TYPE.SUCCESS) }
                }
            }
        }
    }

    private fun showErrorTip(error: Int) {
        // The error code is looked up as a string key; a code that is not in the map shows the
        // generic unknown-code text.
        val errorStr = FunctionApi.getErrorMap()[error.toString()] ?: getString(R.string.unknown_code_error)
        runOnUiThread { TipDialog.show(errorStr.toString(), WaitDialog.TYPE.WARNING) }
    }

    private fun sendEmailRequest(name: String, address: String) {
        // Both the name and the address are required before any request is made.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(address)) {
            TipDialog.show("Please enter Name/Address", WaitDialog.TYPE.WARNING)
            return
        }
        WaitDialog.show("Setting...")
        FunctionApi.sendGridSettingEmailToUser(
            mutableMapOf(
                "DevSn" to CommonInsUtil.getCurrentDevSN(),
                "UserName" to name,
                "Address" to address,
                "UserEmail" to SharedPreferencesUtil.get().getUserEmail()
            ), resultCallBack(null)
        )
    }

    override fun getCount(): Int {
        return dropItems.size
    }

    override fun getContentMenuView(position: Int, parent: ViewGroup?): View {
        // Assumes the drop menu always passes a parent, since the TextView needs its context.
        val tvMenu = TextView(parent!!.context)
        tvMenu.setTextColor(Color.WHITE)
        tvMenu.text = dropItems[position]
        // textSize takes sp, so the pixel dimension is converted before it is set.
        tvMenu.textSize = DensityUtil.px2sp(this, resources.getDimension(R.dimen.sp_24)).toFloat()
        tvMenu.gravity = Gravity.CENTER
        return tvMenu
    }

    /**
     * Switching shows that type's own model; values of the other types stay as they were.
     */
    override fun selectTabView(position: Int, titleParentView: TextView?, itemView: TextView?) {
        // updateSaveDataConfig must run before currentGridType changes, so the edits go into the
        // old type's model; its returned error title is not used here.
        binding.cvGridType.setCurrentSelected(position)
        updateSaveDataConfig()
        currentGridType = position
        showGridView()
    }
}
