/*
 * Shows and edits one section of the advanced device settings, chosen by the editContentType
 * intent extra. The sections are two EMS pages, two ARM pages, a BMS page and an on/off command
 * page. For the chosen section, onCreate inflates its layout, wires its rows through an init
 * method and fills them from the UpcsAdvancedSetupBaseData singleton through an update method.
 * Pressing save runs checkInput, turns each displayed label back into its numeric code, and keeps
 * only values that differ from the singleton. EMS and BMS changes go through
 * FunctionApi.setDeviceConfig; ARM and on/off changes go through setUniversalArmConfig, grouped
 * under numeric group keys. The server reply is shown in a dialog.
 */
package com.dortevia.application.ui.setting

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.activity.enableEdgeToEdge
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.util.TextInfo
import com.kongzue.dialogx.util.TextInfo.FONT_SIZE_UNIT
import com.dortevia.application.BaseActivity
import com.dortevia.application.customviews.SConfigView
import com.dortevia.application.customviews.TitleView
import com.dortevia.application.data.JsonBase
import com.dortevia.application.data.UpcsAdvancedSetupBaseData
import com.dortevia.application.network.FunctionApi
import com.dortevia.application.network.RequestCallBack
import com.dortevia.application.utils.GsonUtils
import com.dortevia.application.utils.SharedPreferencesUtil
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivityUpcsAdancedSetupEditBinding
import com.dortevia.icannetzero.databinding.ViewUpcsAdvancedSetupEditArmNormalBinding
import com.dortevia.icannetzero.databinding.ViewUpcsAdvancedSetupEditArmOtherBinding
import com.dortevia.icannetzero.databinding.ViewUpcsAdvancedSetupEditBmsNormalBinding
import com.dortevia.icannetzero.databinding.ViewUpcsAdvancedSetupEditEmsNormalBinding
import com.dortevia.icannetzero.databinding.ViewUpcsAdvancedSetupEditEmsOtherBinding
import com.dortevia.icannetzero.databinding.ViewUpcsAdvancedSetupEditOtherSettingBinding
import okhttp3.Call
import okhttp3.Response
import java.io.IOException
import java.util.Locale

class UpcsAdancedSetupEditActivity : BaseActivity() {

    /**
     * Inflated in onCreate only to give currentRootView a starting value. It is never passed to
     * setContentView, so the visible screen always comes from one of the section bindings below.
     */
    lateinit var binding: ActivityUpcsAdancedSetupEditBinding
    /**
     * Only the section binding that matches editContentType is assigned in onCreate. Reading any
     * of the others in the same activity instance throws UninitializedPropertyAccessException, so
     * each init, update and save method must only run for its own section.
     */
    lateinit var emsNormalBinding: ViewUpcsAdvancedSetupEditEmsNormalBinding
    lateinit var emsOtherBinding: ViewUpcsAdvancedSetupEditEmsOtherBinding
    lateinit var armNormalBinding: ViewUpcsAdvancedSetupEditArmNormalBinding
    lateinit var armOtherBinding: ViewUpcsAdvancedSetupEditArmOtherBinding
    lateinit var bmsNormalBinding: ViewUpcsAdvancedSetupEditBmsNormalBinding
    lateinit var otherBinding: ViewUpcsAdvancedSetupEditOtherSettingBinding
    /**
     * The root that receives the system-bar padding in onCreate. It is replaced by the chosen
     * section's root before the insets listener is attached.
     */
    lateinit var currentRootView: ConstraintLayout
    /**
     * Computed once when the activity is constructed, from the singleton's ARM version check and
     * an EMS version of at least 7819. It reflects the shared data as it was at that moment.
     */
    private val isOk = SharedPreferencesUtil.get().checkArmVersionIsOrderAndEqual3X413(UpcsAdvancedSetupBaseData.instance.armVersion.toString()) && UpcsAdvancedSetupBaseData.instance.emsVersion >= 7819
    /**
     * The container whose direct children checkInput scans for input errors. It stays null until a
     * section is chosen, and while null checkInput finds nothing and passes.
     */
    var currentInflatedView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Edge-to-edge drawing lets content run under the system bars. The insets listener
        // attached at the end of onCreate pads the root back inside them.
        enableEdgeToEdge()

        binding = ActivityUpcsAdancedSetupEditBinding.inflate(layoutInflater)
        currentRootView = binding.root
        // The extra defaults to 1, the EMS normal page. A value outside 1 to 6 matches no branch:
        // no content view is set, no rows are filled, and only the unused base binding gets the
        // insets listener.
        when (intent.getIntExtra("editContentType", 1)) {
            // Each branch follows the same order: inflate, set as content, record the root and
            // container, wire listeners, then fill values. Filling comes after wiring, so the
            // values shown come from the singleton and not from any click.
            1 -> {
                emsNormalBinding = ViewUpcsAdvancedSetupEditEmsNormalBinding.inflate(layoutInflater)
                setContentView(emsNormalBinding.root)
                currentRootView = emsNormalBinding.root
                currentInflatedView = emsNormalBinding.viewContainer
                initEmsNormalView()
                updateEmsNormalConfig()
            }

            2 -> {
                emsOtherBinding = ViewUpcsAdvancedSetupEditEmsOtherBinding.inflate(layoutInflater)
                setContentView(emsOtherBinding.root)
                currentRootView = emsOtherBinding.root
                currentInflatedView = emsOtherBinding.viewContainer
                initEmsOtherView()
                updateEmsOtherConfig()
            }

            3 -> {
                armNormalBinding = ViewUpcsAdvancedSetupEditArmNormalBinding.inflate(layoutInflater)
                setContentView(armNormalBinding.root)
                currentRootView = armNormalBinding.root
                currentInflatedView = armNormalBinding.viewContainer
                initArmNormalView()
                updateArmNormalConfig()
            }

            4 -> {
                armOtherBinding = ViewUpcsAdvancedSetupEditArmOtherBinding.inflate(layoutInflater)
                setContentView(armOtherBinding.root)
                currentRootView = armOtherBinding.root
                currentInflatedView = armOtherBinding.viewContainer
                initArmOtherView()
                updateArmOtherConfig()
            }

            5 -> {
                bmsNormalBinding = ViewUpcsAdvancedSetupEditBmsNormalBinding.inflate(layoutInflater)
                setContentView(bmsNormalBinding.root)
                currentRootView = bmsNormalBinding.root
                currentInflatedView = bmsNormalBinding.viewContainer
                initBmsNormalView()
                updateBmsNormalConfig()
            }

            6 -> {
                otherBinding = ViewUpcsAdvancedSetupEditOtherSettingBinding.inflate(layoutInflater)
                setContentView(otherBinding.root)
                currentRootView = otherBinding.root
                currentInflatedView = otherBinding.viewContainer
                initOtherSettingView()
                updateOtherConfig()
            }

        }
        // Pads the current section root by the system bar insets on every inset change, so
        // edge-to-edge content is not hidden under the status or navigation bar. The insets are
        // returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(currentRootView) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    /**
     * Each choice row opens a bottom menu whose labels match the strings understood by
     * getOriginalValueWithString. The save path can then turn the shown label back into a code.
     */
    fun initEmsNormalView() {
        emsNormalBinding.emsContentLogLevel.setOnClickListener {
            // The menu order Debug to Fatal matches codes 0 to 4, the same list and order used by
            // updateEmsNormalConfig.
            showCustomizedMenuDialog(emsNormalBinding.emsContentLogLevel, "Log Level Options\n (Remote Mode Only)", listOf("Debug", "Info", "Warn", "Error", "Fatal"))
        }

        emsNormalBinding.emsContentBuzz.setOnClickListener {
            // Auto, Disable and Enable map back to -1, 0 and 1 on save. Auto is not listed in
            // getOriginalValueWithString and so falls to its default of -1.
            showAutoDisableEnableDialog(emsNormalBinding.emsContentBuzz, "Options")
        }

        emsNormalBinding.emsContentItcEnable.setOnClickListener {
            showAutoDisableEnableDialog(emsNormalBinding.emsContentItcEnable, "Options")
        }

        emsNormalBinding.emsContentSgipEnable.setOnClickListener {
            showAutoDisableEnableDialog(emsNormalBinding.emsContentSgipEnable, "Options")
        }
        emsNormalBinding.configSaveBtn.setOnClickListener {
            saveEmsNormalView()
        }
    }

    fun initEmsOtherView() {
        emsOtherBinding.emsOtherPcsControlPowerMode.setOnClickListener {
            showCustomizedMenuDialog(emsOtherBinding.emsOtherPcsControlPowerMode, "Options", listOf("Grid side", "PCS side", "BMS side"))
        }
        emsOtherBinding.emsOtherPvLoadTraceEnable.setOnClickListener {
            showAutoDisableEnableDialog(emsOtherBinding.emsOtherPvLoadTraceEnable, "Options")
        }
        emsOtherBinding.emsOtherExcessSolarToGridEnable.setOnClickListener {
            showAutoDisableEnableDialog(emsOtherBinding.emsOtherExcessSolarToGridEnable, "Options")
        }
        emsOtherBinding.emsOtherGridFirstPriority.setOnClickListener {
            // Grid priority first shows a power-cycle notice. Its choice menu only opens from that
            // notice's OK button.
            showGridFirstPriorityDialogTip()
        }
        emsOtherBinding.emsOtherPvInsert.setOnClickListener {
            showAutoDisableEnableDialog(emsOtherBinding.emsOtherPvInsert, "Options")
        }
        emsOtherBinding.configSaveBtn.setOnClickListener {
            saveEmsOtherConfig()
        }
    }

    fun initArmNormalView() {
        // Showing or hiding the AFCI threshold row also decides whether checkInput validates it,
        // because checkInput skips GONE rows. It also decides whether saveArmNormalConfig sends
        // the threshold.
        armNormalBinding.armAfciEnable.setOnSwitchClick {
            if (it) {
                armNormalBinding.armAfciThrSet.visibility = View.VISIBLE
            } else {
                armNormalBinding.armAfciThrSet.visibility = View.GONE
            }
        }
        armNormalBinding.armPvOlrtRamp.setOnClickListener {
            // Normal maps to 1 and Fast to 0 in getOriginalValueWithString. That code becomes bit
            // 4 of ARM group 73 key 60 on save.
            showCustomizedMenuDialog(armNormalBinding.armPvOlrtRamp, "Options", listOf("Normal", "Fast"))
        }
        armNormalBinding.configSaveBtn.setOnClickListener {
            saveArmNormalConfig()
        }
    }

    fun initArmOtherView() {
        armOtherBinding.armOtherRateFrequency.setOnClickListener {
            // Only 50Hz is checked by name on save. Any other label, including 60Hz, is sent as
            // 6000.
            showCustomizedMenuDialog(armOtherBinding.armOtherRateFrequency, "Options", listOf("50Hz", "60Hz"))
        }
        armOtherBinding.configSaveBtn.setOnClickListener {
            saveArmOtherConfig()
        }
    }

    /**
     * The BMS page has no choice rows; only its numeric fields and save button are wired.
     */
    fun initBmsNormalView() {
        bmsNormalBinding.configSaveBtn.setOnClickListener {
            saveBmsNormalConfig()
        }
    }

    fun initOtherSettingView() {
        otherBinding.otherSettingOnOffCmd.setOnClickListener {
            // This list skips code 4. Automatic maps to 5 in getOriginalValueWithString, matching
            // the display list in updateOtherConfig, which holds a placeholder at index 4.
            showCustomizedMenuDialog(otherBinding.otherSettingOnOffCmd, "Options\n(Remote Mode Only)", listOf("Off", "PCS On", "PV On", "PCS&PV On", "Automatic"))
        }

        otherBinding.configSaveBtn.setOnClickListener {
            saveOtherConfig()
        }
    }

    private fun updateEmsNormalConfig() {
        val devieConfigData = UpcsAdvancedSetupBaseData.instance.devieConfigData
        // Codes outside 0 to 4 show as Debug. For example, a logLevel of 7 displays index 0.
        // Saving then sends 0, because 0 differs from the stored 7.
        val logLevelIdx = if (devieConfigData.logLevel > 4 || devieConfigData.logLevel < 0) 0 else devieConfigData.logLevel
        emsNormalBinding.emsContentLogLevel.setValue(listOf("Debug", "Info", "Warn", "Error", "Fatal")[logLevelIdx])
        emsNormalBinding.emsContentAutoRestart.setClickSwitch(devieConfigData.autoRestart == 1)
        // A three-state field: -1 shows Auto, 1 shows Enable, and every other value, including 0
        // and unexpected codes, shows Disable. The same pattern is used for ITC, SGIP and the
        // EMS-other enables.
        emsNormalBinding.emsContentBuzz.setValue(if (devieConfigData.buzzEn == -1) "Auto" else if (devieConfigData.buzzEn == 1) "Enable" else "Disable")
        // A value of -1 shows "--"; any other value is printed as a whole number with US
        // formatting, so digits do not change with the device locale.
        val generatorOpenTime = if (devieConfigData.resetGenOpen_Time == -1) "--" else String.format(Locale.US, "%d", devieConfigData.resetGenOpen_Time)
        emsNormalBinding.emsResetGeneratorOpenTime.rightValue = generatorOpenTime
        val generatorCloseTime = if (devieConfigData.resetGenClose_Time == -1) "--" else String.format(Locale.US, "%d", devieConfigData.resetGenClose_Time)
        emsNormalBinding.emsResetGeneratorCloseTime.rightValue = generatorCloseTime
        // The stored value is in tenths and printed with no decimals. For example, 950 × 0.1 shows
        // "95". A value of -1 shows "--".
        val socUpperLimit = if (devieConfigData.cutOffChgSoc == -1) "--" else String.format(Locale.US, "%.0f", devieConfigData.cutOffChgSoc.toFloat() * 0.1)
        emsNormalBinding.emsSocUpperLimit.rightValue = socUpperLimit
        emsNormalBinding.emsContentItcEnable.setValue(if (devieConfigData.ITCEn == -1) "Auto" else if (devieConfigData.ITCEn == 1) "Enable" else "Disable")
        emsNormalBinding.emsContentSgipEnable.setValue(if (devieConfigData.SGIPEn == -1) "Auto" else if (devieConfigData.SGIPEn == 1) "Enable" else "Disable")
    }

    private fun updateEmsOtherConfig() {
        val devieConfigData = UpcsAdvancedSetupBaseData.instance.devieConfigData
        // Codes outside 0 to 2 fall back to Grid side, index 0, so the list lookup cannot go out
        // of bounds.
        val pcsPowerModeIdx = if (devieConfigData.PCSPowerMode > 2 || devieConfigData.PCSPowerMode < 0) 0 else devieConfigData.PCSPowerMode
        emsOtherBinding.emsOtherPcsControlPowerMode.setValue(listOf("Grid side", "PCS side", "BMS side")[pcsPowerModeIdx])
        emsOtherBinding.emsOtherPvLoadTraceEnable.setValue(if (devieConfigData.PVLoadTraceEn == -1) "Auto" else if (devieConfigData.PVLoadTraceEn == 1) "Enable" else "Disable")
        // Unlike the other three-state rows, 1 shows Gen First and any other non -1 value shows
        // Grid First. On save these labels map to 1 and 0.
        emsOtherBinding.emsOtherGridFirstPriority.setValue(if (devieConfigData.gridFristMode == -1) "Auto" else if (devieConfigData.gridFristMode == 1) "Gen First" else "Grid First")
        emsOtherBinding.emsOtherExcessSolarToGridEnable.setValue(if (devieConfigData.dumpEnergyEn == -1) "Auto" else if (devieConfigData.dumpEnergyEn == 1) "Enable" else "Disable")
        emsOtherBinding.emsOtherPvInsert.setValue(if (devieConfigData.PVexistJudge == -1) "Auto" else if (devieConfigData.PVexistJudge == 1) "Enable" else "Disable")
        // Stored in hundredths and shown with two decimals. For example, 45000 shows "450.00". A
        // value of -1 shows "0", not "--".
        emsOtherBinding.emsOtherPvInputVoltageUpperLimit.rightValue = if (devieConfigData.PVInHighVolt == -1) "0" else String.format(Locale.US, "%.2f", devieConfigData.PVInHighVolt * 0.01)
        // The RS485 switch reads bit 5 of parallelWired, with -1 treated as 0. For example, 0x24
        // (36) shifted right 5 gives 1, so the switch is on.
        val rs485PortDisable = if (((if (devieConfigData.parallelWired == -1) 0 else devieConfigData.parallelWired) shr 5 and 0x1) == 1) true else false
        emsOtherBinding.emsOtherRs485PortDisable.setClickSwitch(rs485PortDisable)
    }

    private fun updateArmNormalConfig() {
        // ARM values come from two maps keyed by register number as a string. A missing key shows
        // "--" or a fixed default, and a non-Int value falls back to 0 through the safe cast.
        val dataMapArmType72 = UpcsAdvancedSetupBaseData.instance.dataMapArmType72
        val dataMapArmType73 = UpcsAdvancedSetupBaseData.instance.dataMapArmType73
        val isOk = SharedPreferencesUtil.get().checkArmVersionIsOrderAndEqual3X413(UpcsAdvancedSetupBaseData.instance.armVersion.toString()) && UpcsAdvancedSetupBaseData.instance.emsVersion >= 7819
        // Stored in hundredths and shown with one decimal. For example, 12340 × 0.01 displays
        // "123.4".
        armNormalBinding.armBusOverCurrentProtection.rightValue = if (dataMapArmType72.containsKey("14")) String.format(Locale.US, "%.1f", ((dataMapArmType72["14"] as? Int) ?: 0) * 0.01) else "--"
        armNormalBinding.armInverterOverCurrentProtection.rightValue = if (dataMapArmType72.containsKey("15")) String.format(Locale.US, "%.1f", ((dataMapArmType72["15"] as? Int) ?: 0) * 0.01) else "--"
        armNormalBinding.armPcsRatePower.rightValue = if (dataMapArmType72.containsKey("25")) String.format(Locale.US, "%d", (dataMapArmType72["25"] as? Int) ?: 0) else "--"
        // GFCI is on only when key 28 exists and equals 1. A missing key or any other value leaves
        // the switch off.
        armNormalBinding.armGfciEnable.setClickSwitch(if (dataMapArmType72.containsKey("28")) (((dataMapArmType72["28"] as? Int) ?: 0) == 1) else false)
        armNormalBinding.armPvRatePower.rightValue = if (dataMapArmType72.containsKey("3")) String.format(Locale.US, "%d", (dataMapArmType72["3"] as? Int) ?: 0) else "--"
        // The display adds 50 to the stored transfer time. For example, a stored 20 shows 70.
        // saveArmNormalConfig subtracts the 50 again before comparing.
        armNormalBinding.armTransferTime.rightValue = if (dataMapArmType72.containsKey("100")) String.format(Locale.US, "%d", ((dataMapArmType72["100"] as? Int) ?: 0) + 50) else "--"
        if (dataMapArmType73.containsKey("60")) {
            // Bit 1: AFCI, bit 3: PV insulation monitoring, bit 4: PV OLRT ramp
            val value60 = (dataMapArmType73["60"] as? Int) ?: 0
            // The threshold row's visibility follows the same AFCI bit. It stays consistent with
            // the switch listener wired in initArmNormalView.
            armNormalBinding.armAfciEnable.setClickSwitch((value60 shr 1 and 0x1) == 1)
            armNormalBinding.armPvInsulationMonitoringEnable.setClickSwitch((value60 shr 3 and 0x1) == 1)
            // Bit 4 set shows Normal, clear shows Fast. For example, value60 = 18 (binary 10010)
            // has bit 1 and bit 4 set, so AFCI is on and the ramp is Normal; bit 3 is clear, so
            // insulation monitoring is off.
            armNormalBinding.armPvOlrtRamp.setValue(if ((value60 shr 4 and 0x1) == 1) "Normal" else "Fast")
            armNormalBinding.armAfciThrSet.setVisibility(if ((value60 shr 1 and 0x1) == 1) View.VISIBLE else View.GONE)
        }
        // The AFCI threshold shows 60 when key 50 is missing or not an Int.
        armNormalBinding.armAfciThrSet.rightValue = if (dataMapArmType73.containsKey("50")) String.format(Locale.US, "%d", (dataMapArmType73["50"] as? Int) ?: 60) else "60"
        armNormalBinding.armPvOffsetPower.rightValue = if (dataMapArmType73.containsKey("64")) String.format(Locale.US, "%d", (dataMapArmType73["64"] as? Int) ?: 0) else "0"

        // The two utility power rows are shown or hidden here only for a universal 100A PCS. For
        // other devices their visibility is left as the layout defines it, which the save path
        // checks before sending them.
        if (UpcsAdvancedSetupBaseData.Companion.instance.isUniversalPCS100A) {
            armNormalBinding.cvUtilityOutputPower.setVisibility(if (isOk) View.VISIBLE else View.GONE)
            armNormalBinding.cvUtilityInputPower.setVisibility(if (isOk) View.VISIBLE else View.GONE)
        }

        // A missing key 65 or 66 shows the defaults 12500 and 48000. saveArmNormalConfig uses the
        // same numbers when a field reads -1.
        armNormalBinding.cvUtilityOutputPower.rightValue = if (dataMapArmType73.containsKey("65")) String.format(Locale.US, "%d", (dataMapArmType73["65"] as? Int) ?: 0) else "12500"
        armNormalBinding.cvUtilityInputPower.rightValue = if (dataMapArmType73.containsKey("66")) String.format(Locale.US, "%d", (dataMapArmType73["66"] as? Int) ?: 0) else "48000"
    }

    private fun updateArmOtherConfig() {
        val dataMapArmType72 = UpcsAdvancedSetupBaseData.instance.dataMapArmType72
        val dataMapArmType73 = UpcsAdvancedSetupBaseData.instance.dataMapArmType73
        armOtherBinding.armOtherPvUnderVoltageProtection.rightValue = if (dataMapArmType72.containsKey("1")) String.format(Locale.US, "%.1f", ((dataMapArmType72["1"] as? Int) ?: 0) * 0.01) else "--"
        // Key 16 equal to 5000 shows 50Hz, and any other stored value shows 60Hz. A missing key
        // shows 50Hz.
        armOtherBinding.armOtherRateFrequency.setValue(if (dataMapArmType72.containsKey("16")) (if (((dataMapArmType72["16"] as? Int) ?: 0) == 5000) "50Hz" else "60Hz") else "50Hz")
        armOtherBinding.armOtherInverterOverVoltageProtection.rightValue = if (dataMapArmType72.containsKey("7")) String.format(Locale.US, "%.1f", ((dataMapArmType72["7"] as? Int) ?: 0) * 0.01) else "--"
        armOtherBinding.armOtherInverterUnderVoltageProtection.rightValue = if (dataMapArmType72.containsKey("8")) String.format(Locale.US, "%.1f", ((dataMapArmType72["8"] as? Int) ?: 0) * 0.01) else "--"
        armOtherBinding.armOtherBatteryVoltageImbalanceProtection.rightValue = if (dataMapArmType72.containsKey("9")) String.format(Locale.US, "%.1f", ((dataMapArmType72["9"] as? Int) ?: 0) * 0.01) else "--"
    }

    private fun updateBmsNormalConfig() {
        val devieConfigData = UpcsAdvancedSetupBaseData.instance.devieConfigData
        // -1 shows "--"; other values are printed as whole numbers.
        bmsNormalBinding.bcmsBmsMaxChargerPower.rightValue = if (devieConfigData.bmsMaxChgPower == -1) "--" else String.format(Locale.US, "%d", devieConfigData.bmsMaxChgPower)
        bmsNormalBinding.bcmsBmsMaxDisChargerPower.rightValue = if (devieConfigData.bmsMaxDSGPower == -1) "--" else String.format(Locale.US, "%d", devieConfigData.bmsMaxDSGPower)
    }

    private fun updateOtherConfig() {
        val onOffCmdSeting = UpcsAdvancedSetupBaseData.instance.onOffCmdSeting
        // The stored code indexes this list directly. A "--" entry sits at index 4 so that
        // Automatic lands on index 5, matching code 5 in getOriginalValueWithString and the menu
        // in initOtherSettingView.
        otherBinding.otherSettingOnOffCmd.setValue(listOf("Off", "PCS On", "PV On", "PCS&PV On", "--", "Automatic")[onOffCmdSeting])
    }

    private fun saveEmsNormalView() {
        // The save is abandoned when any visible row reports an error. checkInput has already
        // shown a toast naming that row.
        if (!checkInput()) {
            return
        }
        // Only keys whose value differs from the cached device config go in the map. The map keys
        // are the device's field names, which differ in spelling and case from the local property
        // names.
        val emsConfigMap = hashMapOf<String, Any>()
        val devieConfigData = UpcsAdvancedSetupBaseData.instance.devieConfigData
        // Labels become codes through getOriginalValueWithString. An unlisted label gives -1, so
        // an unchanged Auto field compares equal to a stored -1 and is left out.
        val logLevel = getOriginalValueWithString(emsNormalBinding.emsContentLogLevel.getValue())
        if (logLevel != devieConfigData.logLevel) {
            emsConfigMap["LogLevel"] = logLevel
        }
        val autoRestart = if (emsNormalBinding.emsContentAutoRestart.getSwitchIsCheck()) 1 else 0
        if (autoRestart != devieConfigData.autoRestart) {
            emsConfigMap["AutoRestart"] = autoRestart
        }
        val buzzEn = getOriginalValueWithString(emsNormalBinding.emsContentBuzz.getValue())
        if (buzzEn != devieConfigData.buzzEn) {
            emsConfigMap["Buzz_En"] = buzzEn
        }
        // Numeric rows are read through originalDataValue. That value is compared directly with
        // the raw stored number, not with the formatted text shown.
        val generatorOpenTime = emsNormalBinding.emsResetGeneratorOpenTime.originalDataValue
        if (generatorOpenTime != devieConfigData.resetGenOpen_Time) {
            emsConfigMap["ResetGenOpen_Time"] = generatorOpenTime
        }
        val generatorCloseTime = emsNormalBinding.emsResetGeneratorCloseTime.originalDataValue
        if (generatorCloseTime != devieConfigData.resetGenClose_Time) {
            emsConfigMap["ResetGenClose_Time"] = generatorCloseTime
        }
        val socUpperLimit = emsNormalBinding.emsSocUpperLimit.originalDataValue
        if (socUpperLimit != devieConfigData.cutOffChgSoc) {
            emsConfigMap["CutOffCHG_SOC"] = socUpperLimit
        }
        val itcEn = getOriginalValueWithString(emsNormalBinding.emsContentItcEnable.getValue())
        if (itcEn != devieConfigData.ITCEn) {
            emsConfigMap["ITC_En"] = itcEn
        }
        val sgipEn = getOriginalValueWithString(emsNormalBinding.emsContentSgipEnable.getValue())
        if (sgipEn != devieConfigData.SGIPEn) {
            emsConfigMap["SGIP_En"] = sgipEn
        }
        // The request goes out even when the map is empty; nothing here skips it when no field
        // changed.
        saveEmsConfigRequest(emsConfigMap)
    }

    private fun saveEmsOtherConfig() {
        if (!checkInput()) {
            return
        }
        val emsConfigMap = hashMapOf<String, Any>()
        val devieConfigData = UpcsAdvancedSetupBaseData.instance.devieConfigData
        val pcsControlPowerMode = getOriginalValueWithString(emsOtherBinding.emsOtherPcsControlPowerMode.getValue())
        if (pcsControlPowerMode != devieConfigData.PCSPowerMode) {
            emsConfigMap["PCSPowerMode"] = pcsControlPowerMode
        }
        val pvLoadTraceEn = getOriginalValueWithString(emsOtherBinding.emsOtherPvLoadTraceEnable.getValue())
        if (pvLoadTraceEn != devieConfigData.PVLoadTraceEn) {
            emsConfigMap["PVLoadTrace_En"] = pvLoadTraceEn
        }
        val dumpEnergyEn = getOriginalValueWithString(emsOtherBinding.emsOtherExcessSolarToGridEnable.getValue())
        if (dumpEnergyEn != devieConfigData.dumpEnergyEn) {
            emsConfigMap["DumpEnergy_En"] = dumpEnergyEn
        }
        // The label set here is Auto, Gen First and Grid First, which map to -1, 1 and 0.
        val gridFristMode = getOriginalValueWithString(emsOtherBinding.emsOtherGridFirstPriority.getValue())
        if (gridFristMode != devieConfigData.gridFristMode) {
            emsConfigMap["GridFrist_Mode"] = gridFristMode
        }
        val pvExistJudge = getOriginalValueWithString(emsOtherBinding.emsOtherPvInsert.getValue())
        if (pvExistJudge != devieConfigData.PVexistJudge) {
            emsConfigMap["PVexist_Judge"] = pvExistJudge
        }
        val pvInHighVolt = emsOtherBinding.emsOtherPvInputVoltageUpperLimit.originalDataValue
        if (pvInHighVolt != devieConfigData.PVInHighVolt) {
            emsConfigMap["PVInHighVolt"] = pvInHighVolt
        }
        // -1 is treated as 0 before setting or clearing bit 5. Comparison then runs against this
        // adjusted base, so a stored -1 with the switch off sends nothing.
        val parallelWiredBase = if (devieConfigData.parallelWired == -1) 0 else devieConfigData.parallelWired
        // On sets bit 5; off clears it with mask 0xFFDF, which also drops any bits above 15. For
        // example, a base of 0x24 with the switch off becomes 0x04, which differs, so
        // ParallelWired is sent.
        val rs485PortDisable = if (emsOtherBinding.emsOtherRs485PortDisable.getSwitchIsCheck()) parallelWiredBase or (0x1 shl 5) else parallelWiredBase and 0xFFDF
        if (rs485PortDisable != parallelWiredBase) {
            emsConfigMap["ParallelWired"] = rs485PortDisable
        }
        saveEmsConfigRequest(emsConfigMap)
    }

    fun saveArmNormalConfig() {
        if (!checkInput()) {
            return
        }
        // ARM changes are split by register group: armConfigMap collects group 72 keys and
        // commonConfig71 collects group 73 keys. Both are nested under "72" and "73" in the
        // request.
        val armConfigMap = hashMapOf<String, Any>()
        val commonConfig71 = hashMapOf<String, Any>()
        val dataMapArmType72 = UpcsAdvancedSetupBaseData.instance.dataMapArmType72
        val dataMapArmType73 = UpcsAdvancedSetupBaseData.instance.dataMapArmType73
        // value60 is updated bit by bit through three steps: AFCI (bit 1), insulation monitoring
        // (bit 3) and OLRT ramp (bit 4). Each later write to key 60 carries all earlier changes,
        // so the final entry holds every changed bit.
        var value60 = (dataMapArmType73["60"] as? Int) ?: 0
        // Clearing uses a 16-bit mask, so a stored value with bits above 15 also counts as changed
        // once any clear is applied.
        value60 = if (armNormalBinding.armAfciEnable.getSwitchIsCheck()) value60 or (0x1 shl 1) else value60 and 0xFFFD
        if (value60 != ((dataMapArmType73["60"] as? Int) ?: 0)) {
            commonConfig71["60"] = value60
        }
        // The threshold is compared and sent only while AFCI is switched on. When it is off, the
        // row is GONE and its value is ignored.
        if (armNormalBinding.armAfciEnable.getSwitchIsCheck()) {
            val afciThrSet = armNormalBinding.armAfciThrSet.originalDataValue
            if (afciThrSet != ((dataMapArmType73["50"] as? Int) ?: 0)) {
                commonConfig71["50"] = afciThrSet
            }
        }
        val busOverCurrentProtection = armNormalBinding.armBusOverCurrentProtection.originalDataValue
        if (busOverCurrentProtection != ((dataMapArmType72["14"] as? Int) ?: 0)) {
            armConfigMap["14"] = busOverCurrentProtection
        }
        val inverterOverCurrentProtection = armNormalBinding.armInverterOverCurrentProtection.originalDataValue
        if (inverterOverCurrentProtection != ((dataMapArmType72["15"] as? Int) ?: 0)) {
            armConfigMap["15"] = inverterOverCurrentProtection
        }
        val pcsRatePower = armNormalBinding.armPcsRatePower.originalDataValue
        if (pcsRatePower != ((dataMapArmType72["25"] as? Int) ?: 0)) {
            armConfigMap["25"] = pcsRatePower
        }
        val gfciEnable = if (armNormalBinding.armGfciEnable.getSwitchIsCheck()) 1 else 0
        if (gfciEnable != ((dataMapArmType72["28"] as? Int) ?: 0)) {
            armConfigMap["28"] = gfciEnable
        }
        val pvRatePower = armNormalBinding.armPvRatePower.originalDataValue
        if (pvRatePower != ((dataMapArmType72["3"] as? Int) ?: 0)) {
            armConfigMap["3"] = pvRatePower
        }
        value60 = if (armNormalBinding.armPvInsulationMonitoringEnable.getSwitchIsCheck()) value60 or (0x1 shl 3) else value60 and 0xFFF7
        if (value60 != ((dataMapArmType73["60"] as? Int) ?: 0)) {
            commonConfig71["60"] = value60
        }
        // The display offset of 50 is removed and the result is floored at 0. For example, a shown
        // 70 sends 20, and a shown 30 sends 0.
        val transferTime = (armNormalBinding.armTransferTime.originalDataValue - 50).coerceAtLeast(0)
        if (transferTime != ((dataMapArmType72["100"] as? Int) ?: 0)) {
            armConfigMap["100"] = transferTime
        }
        value60 = if (getOriginalValueWithString(armNormalBinding.armPvOlrtRamp.getValue()) == 1) value60 or (0x1 shl 4) else value60 and 0xFFEF
        if (value60 != ((dataMapArmType73["60"] as? Int) ?: 0)) {
            commonConfig71["60"] = value60
        }
        val pvOffset = armNormalBinding.armPvOffsetPower.originalDataValue
        if (pvOffset != ((dataMapArmType73["64"] as? Int) ?: 0)) {
            commonConfig71["64"] = pvOffset
        }
        // Utility powers are saved only when both rows are visible. A field reading -1 is replaced
        // by the display defaults 12500 and 48000 before comparing.
        if (armNormalBinding.cvUtilityInputPower.getVisibility() == View.VISIBLE && armNormalBinding.cvUtilityOutputPower.getVisibility() == View.VISIBLE) {
            val utilityOutputPower = if (armNormalBinding.cvUtilityOutputPower.originalDataValue == -1) 12500 else armNormalBinding.cvUtilityOutputPower.originalDataValue
            if (utilityOutputPower != ((dataMapArmType73["65"] as? Int) ?: 0)) {
                commonConfig71["65"] = utilityOutputPower
            }
            val utilityInputPower = if (armNormalBinding.cvUtilityInputPower.originalDataValue == -1) 48000 else armNormalBinding.cvUtilityInputPower.originalDataValue
            if (utilityInputPower != ((dataMapArmType73["66"] as? Int) ?: 0)) {
                commonConfig71["66"] = utilityInputPower
            }
        }
        // Both groups are always sent, even when one of them is empty.
        val params = hashMapOf<String, Any>().apply {
            this["72"] = armConfigMap
            this["73"] = commonConfig71
        }
        saveArmConfigRequest(params)
    }

    fun saveArmOtherConfig() {
        if (!checkInput()) {
            return
        }

        val armConfigMap = hashMapOf<String, Any>()
        val dataMapArmType72 = UpcsAdvancedSetupBaseData.instance.dataMapArmType72
        val armPvUnderVoltageProtection = armOtherBinding.armOtherPvUnderVoltageProtection.originalDataValue
        if (armPvUnderVoltageProtection != ((dataMapArmType72["1"] as? Int) ?: 0)) {
            armConfigMap["1"] = armPvUnderVoltageProtection
        }
        // Only the exact label 50Hz gives 5000; every other label gives 6000.
        val armRateFrequency = if (armOtherBinding.armOtherRateFrequency.getValue() == "50Hz") 5000 else 6000
        if (armRateFrequency != ((dataMapArmType72["16"] as? Int) ?: 0)) {
            armConfigMap["16"] = armRateFrequency
        }
        val inverterOverVoltageProtection = armOtherBinding.armOtherInverterOverVoltageProtection.originalDataValue
        if (inverterOverVoltageProtection != ((dataMapArmType72["7"] as? Int) ?: 0)) {
            armConfigMap["7"] = inverterOverVoltageProtection
        }
        val inverterUnderVoltageProtection = armOtherBinding.armOtherInverterUnderVoltageProtection.originalDataValue
        if (inverterUnderVoltageProtection != ((dataMapArmType72["8"] as? Int) ?: 0)) {
            armConfigMap["8"] = inverterUnderVoltageProtection
        }
        val batteryVoltageImbalanceProtection = armOtherBinding.armOtherBatteryVoltageImbalanceProtection.originalDataValue
        if (batteryVoltageImbalanceProtection != ((dataMapArmType72["9"] as? Int) ?: 0)) {
            armConfigMap["9"] = batteryVoltageImbalanceProtection
        }
        // Only group 72 is sent for this page.
        saveArmConfigRequest(hashMapOf("72" to armConfigMap))
    }

    fun saveBmsNormalConfig() {
        if (!checkInput()) {
            return
        }

        val emsConfigMap = hashMapOf<String, Any>()
        val devieConfigData = UpcsAdvancedSetupBaseData.instance.devieConfigData
        val bmsMaxChgPower = bmsNormalBinding.bcmsBmsMaxChargerPower.originalDataValue
        if (bmsMaxChgPower != devieConfigData.bmsMaxChgPower) {
            emsConfigMap["BMSMaxCHGPower"] = bmsMaxChgPower
        }
        val bmsMaxDSGPower = bmsNormalBinding.bcmsBmsMaxDisChargerPower.originalDataValue
        if (bmsMaxDSGPower != devieConfigData.bmsMaxDSGPower) {
            emsConfigMap["BMSMaxDSGPower"] = bmsMaxDSGPower
        }
        saveEmsConfigRequest(emsConfigMap);
    }

    /**
     * This method runs no checkInput of its own; saveArmConfigRequest still runs it before
     * sending. The on/off code goes into group 71 under key 0.
     */
    fun saveOtherConfig() {
        val armConfigMap = hashMapOf<String, Any>()
        val onOffCmdSeting = getOriginalValueWithString(otherBinding.otherSettingOnOffCmd.getValue())
        if (onOffCmdSeting !=  UpcsAdvancedSetupBaseData.instance.onOffCmdSeting) {
            armConfigMap["0"] = onOffCmdSeting
        }
        saveArmConfigRequest(hashMapOf("71" to armConfigMap))
    }

    /**
     * Maps a menu or display label back to the numeric code the device stores. Labels from
     * different menus share codes, for example Warn, PV On and BMS side all give 2. Any label not
     * listed, such as Auto or "--", returns -1.
     */
    fun getOriginalValueWithString(valueStr: String): Int {
        var curValue = -1
        when (valueStr) {
            "Debug" -> curValue = 0
            "Info" -> curValue = 1
            "Warn", "PV On", "BMS side" -> curValue = 2
            "Error" -> curValue = 3
            "Fatal" -> curValue = 4
            "Disable", "Grid side", "Off", "Grid First", "Fast" -> curValue = 0
            "Enable", "PCS On", "PCS side", "Gen First", "Normal" -> curValue = 1
            "PCS&PV On" -> curValue = 3
            "Automatic" -> curValue = 5
        }
        return curValue
    }

    /**
     * Shows a fixed Auto, Disable, Enable menu. The chosen label is written straight into the row,
     * and nothing is sent until the section's save button is pressed.
     */
    private fun showAutoDisableEnableDialog(v: TitleView, optionTitle: String) {
        BottomMenu.build().apply {
            setTitle(optionTitle)
            this.setTitleTextInfo(
                TextInfo().setGravity(Gravity.CENTER).setFontSize(px24Value.toInt()).setFontSizeUnit(FONT_SIZE_UNIT.PX).setFontColor(Color.GRAY)
            )
            setMenuList(listOf("Auto", "Disable", "Enable"))
            this.setMenuTextInfo(
                TextInfo().setGravity(Gravity.CENTER).setFontSize(px24Value.toInt()).setFontSizeUnit(FONT_SIZE_UNIT.PX)
            )
            setOnMenuItemClickListener { dialog, text, index ->
                v.setValue(text.toString())
                false
            }
        }.show(this@UpcsAdancedSetupEditActivity)
    }

    /**
     * Like the fixed menu above, but with a caller-supplied list. The chosen text becomes the row
     * value, so every list entry must be a label that getOriginalValueWithString or the save code
     * recognizes.
     */
    fun showCustomizedMenuDialog(v: TitleView, optionTitle: String, menuList: List<String>) {
        BottomMenu.build().apply {
            setTitle(optionTitle)
            this.setTitleTextInfo(
                TextInfo().setGravity(Gravity.CENTER).setFontSize(px24Value.toInt()).setFontSizeUnit(FONT_SIZE_UNIT.PX).setFontColor(Color.GRAY)
            )
            setMenuList(menuList)
            this.setMenuTextInfo(
                TextInfo().setGravity(Gravity.CENTER).setFontSize(px24Value.toInt()).setFontSizeUnit(FONT_SIZE_UNIT.PX)
            )
            setOnMenuItemClickListener { dialog, text, index ->
                v.setValue(text.toString())
                false
            }
        }.show(this@UpcsAdancedSetupEditActivity)
    }

    fun showGridFirstPriorityDialogTip() {
        // Not cancelable, so the user must press OK. OK then opens the Auto, Gen First, Grid First
        // menu with the same notice as its title. The dialog width is the screen width minus 80
        // pixels.
        MessageDialog.show(getString(R.string.restor_tips_title), "To apply this setting,please power off the inverter for 10 seconds using the silver inverter power button", getString(R.string.dialog_ok)
        ).setOkButton { dialog, v ->
            showCustomizedMenuDialog(emsOtherBinding.emsOtherGridFirstPriority, "To apply this setting,please power off the inverter for 10 seconds using the silver inverter power button", listOf("Auto", "Gen First", "Grid First"))
            false
        }.setCancelable(false).setMaxWidth(resources.displayMetrics.widthPixels - 80)
    }

    private fun saveEmsConfigRequest(emsConfig: HashMap<String, Any>) {
        // Validation runs again here, so a caller that skipped it still cannot send while a
        // visible row shows an error.
        if (!checkInput()) {
            return
        }
        WaitDialog.show("Setting...")
        // The request body is a read-only copy of the map. On the success path neither branch
        // writes the sent values back to UpcsAdvancedSetupBaseData; only a dialog reports the
        // outcome.
        FunctionApi.setDeviceConfig(emsConfig.toMap(), object: RequestCallBack {
            // On a network failure the spinner is dismissed and a toast is shown. The cached config is not changed.
            override fun onFailure(call: Call, e: IOException) {
                WaitDialog.dismiss()
                showToastLong(getString(R.string.No_Internet))
            }

            override fun onSuccess(call: Call, response: Response, result: String) {
                val jsonObject = GsonUtils.toBean(JsonBase::class.java, result)
                // An error field of 0 counts as success; any other value shows the error text from
                // FunctionApi.getErrorString as a warning.
                if (jsonObject.error == 0) {
                    TipDialog.show(getString(R.string.login_success), WaitDialog.TYPE.SUCCESS)
                } else {
                    TipDialog.show(FunctionApi.getErrorString(jsonObject), WaitDialog.TYPE.WARNING)
                }
            }
        })
    }

    /**
     * Mirrors saveEmsConfigRequest but posts to the ARM config endpoint. The map arrives already
     * grouped under register group keys such as "71", "72" and "73".
     */
    private fun saveArmConfigRequest(armConfig: HashMap<String, Any>) {
        if (!checkInput()) {
            return
        }
        WaitDialog.show("Setting...")
        FunctionApi.setUniversalArmConfig(armConfig.toMap(), object: RequestCallBack {
            override fun onFailure(call: Call, e: IOException) {
                WaitDialog.dismiss()
                showToastLong(getString(R.string.No_Internet))
            }

            override fun onSuccess(call: Call, response: Response, result: String) {
                val jsonObject = GsonUtils.toBean(JsonBase::class.java, result)
                if (jsonObject.error == 0) {
                    TipDialog.show(getString(R.string.login_success), WaitDialog.TYPE.SUCCESS)
                } else {
                    TipDialog.show(FunctionApi.getErrorString(jsonObject), WaitDialog.TYPE.WARNING)
                }
            }
        })
    }

    /**
     * Scans only the direct children of the current section's container and stops at the first
     * SConfigView that reports an error and is not GONE. Invisible rows still count, and rows
     * nested deeper are not checked.
     */
    private fun checkInput(): Boolean {
        var confifEditLayout: SConfigView? = null;
        val viewGroup = currentInflatedView
        if (viewGroup is ViewGroup) {
            for (i in 0 until viewGroup.childCount) {
                val childView = viewGroup.getChildAt(i)
                if (childView is SConfigView && childView.error == true && childView.visibility != View.GONE) {
                    confifEditLayout = childView
                    break
                }
            }
        }
        return if (confifEditLayout != null) {
            // The toast names the failing row by its title.
            showToastLong("'" + confifEditLayout.confitTitle + "' should be in the range and should not be empty")
            false
        } else {
            true
        }
    }

}
