/*
 * Edits one section of a grid profile, chosen by the "UpcsGridProfileInfoItemType" intent extra,
 * for one of five profile data objects chosen by the "GridType" extra. onCreate reads both extras,
 * then setupView inflates the matching ViewStub, updateViewConfig sets ranges and change
 * callbacks, and getCurrentData passes the profile's current or default map through updateConfig
 * into setValueWithParams, which scales the stored integers into view text. Submit runs gotoSave,
 * which checks the views for range errors, converts their values back into the "72", "73" and EMS
 * maps, stores them on the profile object with its edit flag set, and finishes with RESULT_OK.
 */
package com.dortevia.application.ui.setting

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.dortevia.application.BaseActivity
import com.dortevia.application.customviews.SConfigView
import com.dortevia.application.data.GridProfileCaliforniaRule21ConfigData
import com.dortevia.application.data.GridProfileCustomizedConfigData
import com.dortevia.application.data.GridProfileHecoConfigData
import com.dortevia.application.data.GridProfileIEEESbStandardConfigData
import com.dortevia.application.data.GridProfileLumaEnergyConfigData
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivityUpcsGridIeeesbProfileInfoEditViewBinding
import com.dortevia.icannetzero.databinding.ViewUpcsGridIeeeSbProfileInfoActivePowerReactivePowerEditBinding
import com.dortevia.icannetzero.databinding.ViewUpcsGridIeeeSbProfileInfoConstantPowerFactorEditBinding
import com.dortevia.icannetzero.databinding.ViewUpcsGridIeeeSbProfileInfoConstantReactivePowerEditBinding
import com.dortevia.icannetzero.databinding.ViewUpcsGridIeeeSbProfileInfoEnterServiceEditBinding
import com.dortevia.icannetzero.databinding.ViewUpcsGridIeeeSbProfileInfoFrequencyDisturbanceTripEditBinding
import com.dortevia.icannetzero.databinding.ViewUpcsGridIeeeSbProfileInfoFrequencyDroopEditBinding
import com.dortevia.icannetzero.databinding.ViewUpcsGridIeeeSbProfileInfoFrequencyRideThroughEditBinding
import com.dortevia.icannetzero.databinding.ViewUpcsGridIeeeSbProfileInfoNormalRampRateEditBinding
import com.dortevia.icannetzero.databinding.ViewUpcsGridIeeeSbProfileInfoOtherSettingsEditBinding
import com.dortevia.icannetzero.databinding.ViewUpcsGridIeeeSbProfileInfoVoltReactiveEditBinding
import com.dortevia.icannetzero.databinding.ViewUpcsGridIeeeSbProfileInfoVoltageActivePowerEditBinding
import com.dortevia.icannetzero.databinding.ViewUpcsGridIeeeSbProfileInfoVoltageDisturbanceTripEditBinding
import com.dortevia.icannetzero.databinding.ViewUpcsGridIeeeSbProfileInfoVoltageRideThroughEditBinding
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.util.TextInfo
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Edit-view activity for grid profile settings.
 * It sets up the binding and lists of voltage choices, and handles creation of the screen
 * by reading the intent extras and preparing the view.
 */
class UpcsGridSbProfileInfoEditViewActivity : BaseActivity() {

    /**
     * Phase names indexed by the phase number stored under "55" in the "73" map.
     * setValueWithParams turns an index of 1 to 3 into a name from this list, and gotoSave maps
     * the same names back to the numbers 0 to 3 through its own table.
     */
    val tempModeList = arrayListOf("Unknown", "Split Phase 2L1N", "Three Phase 2L1N", "Single Phase 1L1N")
    /**
     * Voltage choices per phase, in the same index order as tempModeList, so index 0 ("Unknown")
     * has no choices. setValueWithParams looks up the stored "13" value in the entry for the
     * current phase index: with index 2 and 12700 the label "220/127V" is shown.
     */
    val voltageList = arrayListOf<Map<String, Int>>(
        mapOf<String, Int>(),
        mapOf("240/120V" to 12000, "230/115V" to 11500, "220/110V" to 11000),
        mapOf("208/120V" to 12000, "200/115V" to 11500, "220/127V" to 12700),
        mapOf("220V" to 11000, "230V" to 11500, "240V" to 12000)
    )
    /**
     * Holds the same label-to-value maps as voltageList entries 1 to 3, keyed by phase name
     * instead of index. The bottom menus and gotoSave look phases up here with !!, so a phase text
     * that is not one of these three keys makes those lookups throw.
     */
    val phaseVoltageKeyValueList = mapOf<String, Map<String, Int>>(
        "Split Phase 2L1N" to mapOf("240/120V" to 12000, "230/115V" to 11500, "220/110V" to 11000),
        "Three Phase 2L1N" to mapOf("208/120V" to 12000, "200/115V" to 11500, "220/127V" to 12700),
        "Single Phase 1L1N" to mapOf("220V" to 11000, "230V" to 11500, "240V" to 12000)
    )

    /**
     * Selects the profile data object: 0, 1, 2, 3 and 4 select
     * GridProfileIEEESbStandardConfigData, GridProfileCaliforniaRule21ConfigData,
     * GridProfileLumaEnergyConfigData, GridProfileCustomizedConfigData and
     * GridProfileHecoConfigData. Grid type 3 also gets the frequency, phase, voltage and power
     * factor selectors. Any value outside 0 to 4 loads nothing into the views and stores nothing.
     */
    private var currentGridType = 0
    /**
     * Ordinal of UpcsGridProfileInfoItemType naming the section being edited; it keeps the
     * VoltageDisturbanceTripType ordinal when the intent carries no such extra. Every method
     * branches on it, and only the binding of the matching section is ever assigned.
     */
    private var editViewTypeInt = UpcsGridProfileInfoItemType.VoltageDisturbanceTripType.ordinal


    lateinit var binding: ActivityUpcsGridIeeesbProfileInfoEditViewBinding
    /**
     * Root view returned by inflating the section's stub; gotoSave scans its direct children for
     * SConfigView range errors. It stays null when the item type matches no section, and then that
     * check is skipped.
     */
    var currentInflatedView: View? = null

    /**
     * The section bindings are lateinit and each is assigned only by the inflate listener of its
     * own stub. Code may touch a binding only inside a branch guarded by the same editViewTypeInt
     * value; reading any other one throws UninitializedPropertyAccessException.
     */
    lateinit var enterServiceEditBinding: ViewUpcsGridIeeeSbProfileInfoEnterServiceEditBinding
    lateinit var frequencyDisturbanceTripEditBinding: ViewUpcsGridIeeeSbProfileInfoFrequencyDisturbanceTripEditBinding
    lateinit var voltageDisturbanceTripEditBinding: ViewUpcsGridIeeeSbProfileInfoVoltageDisturbanceTripEditBinding
    lateinit var frequencyRideThroughEditBinding: ViewUpcsGridIeeeSbProfileInfoFrequencyRideThroughEditBinding
    lateinit var voltageRideThroughEditBinding: ViewUpcsGridIeeeSbProfileInfoVoltageRideThroughEditBinding

    lateinit var frequencyDroopEditBinding: ViewUpcsGridIeeeSbProfileInfoFrequencyDroopEditBinding
    lateinit var voltReactiveEditBinding: ViewUpcsGridIeeeSbProfileInfoVoltReactiveEditBinding
    lateinit var activePowerReactivePowerEditBinding: ViewUpcsGridIeeeSbProfileInfoActivePowerReactivePowerEditBinding
    lateinit var voltageActivePowerEditBinding: ViewUpcsGridIeeeSbProfileInfoVoltageActivePowerEditBinding

    lateinit var constantReactiveEditBinding: ViewUpcsGridIeeeSbProfileInfoConstantReactivePowerEditBinding
    lateinit var constantPowerFactorEditBinding: ViewUpcsGridIeeeSbProfileInfoConstantPowerFactorEditBinding

    lateinit var normalRampRateEditBinding: ViewUpcsGridIeeeSbProfileInfoNormalRampRateEditBinding
    lateinit var otherSettingEditBinding: ViewUpcsGridIeeeSbProfileInfoOtherSettingsEditBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityUpcsGridIeeesbProfileInfoEditViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Edge-to-edge drawing leaves the system bar insets to the app, so the root is padded by
        // them to keep content from being drawn under the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Both extras must be read before setupView, because setupView, updateViewConfig,
        // getCurrentData and the inflate listeners all branch on editViewTypeInt and
        // currentGridType. A missing "GridType" extra falls back to 0.
        editViewTypeInt = intent.getIntExtra(
            "UpcsGridProfileInfoItemType", editViewTypeInt
        )
        currentGridType = intent.getIntExtra(
            "GridType", 0
        )

        setupView()

    }

    /**
     * Inflates only the stub of the requested section and titles the top bar, then wires the reset
     * and submit buttons and loads the data. Each inflate listener is set before inflate() because
     * inflate() calls it synchronously and it is the only place the section binding gets assigned;
     * updateViewConfig and setValueWithParams depend on that binding.
     */
    private fun setupView() {
        if (editViewTypeInt == UpcsGridProfileInfoItemType.VoltageDisturbanceTripType.ordinal){
            binding.topNav.setTitleString("Voltage Disturbance Trip")
            // Every branch below repeats this pattern for its own stub and binding: listener
            // first, then a guarded inflate() that stores the root in currentInflatedView.
            binding.ieeeVoltageDisturbanceTripStub.setOnInflateListener { stub, inflated ->
                var edit = ViewUpcsGridIeeeSbProfileInfoVoltageDisturbanceTripEditBinding.bind(inflated)
                voltageDisturbanceTripEditBinding = edit
            }
            // A stub that has already been inflated has no parent, and inflate() on it throws, so
            // the check skips it; currentInflatedView then keeps its previous value.
            if (binding.ieeeVoltageDisturbanceTripStub.parent != null){
                currentInflatedView = binding.ieeeVoltageDisturbanceTripStub.inflate()
            }

        }
        else if (editViewTypeInt == UpcsGridProfileInfoItemType.FrequencyDisturbanceTripType.ordinal){
            binding.topNav.setTitleString("Frequency Disturbance Trip")
            binding.ieeeFrequencyDisturbanceTripStub.setOnInflateListener { stub, inflated ->
                var edit = ViewUpcsGridIeeeSbProfileInfoFrequencyDisturbanceTripEditBinding.bind(inflated)
                frequencyDisturbanceTripEditBinding = edit
            }
            if (binding.ieeeFrequencyDisturbanceTripStub.parent != null){
                currentInflatedView = binding.ieeeFrequencyDisturbanceTripStub.inflate()
            }

        }
        else if (editViewTypeInt == UpcsGridProfileInfoItemType.FrequencyRideThroughType.ordinal){
            binding.topNav.setTitleString("Frequency Ride-Through")
            binding.ieeeFrequencyRideThroughStub.setOnInflateListener { stub, inflated ->
                var edit = ViewUpcsGridIeeeSbProfileInfoFrequencyRideThroughEditBinding.bind(inflated)
                frequencyRideThroughEditBinding = edit
            }
            if (binding.ieeeFrequencyRideThroughStub.parent != null){
                currentInflatedView = binding.ieeeFrequencyRideThroughStub.inflate()
            }
        }
        else if (editViewTypeInt == UpcsGridProfileInfoItemType.VoltageRideThroughType.ordinal){
            binding.topNav.setTitleString("Voltage Ride-Through")
            binding.ieeeVoltageRideThroughStub.setOnInflateListener { stub, inflated ->
                var edit = ViewUpcsGridIeeeSbProfileInfoVoltageRideThroughEditBinding.bind(inflated)
                voltageRideThroughEditBinding = edit
            }
            if (binding.ieeeVoltageRideThroughStub.parent != null){
                currentInflatedView = binding.ieeeVoltageRideThroughStub.inflate()
            }

        }
        else if (editViewTypeInt == UpcsGridProfileInfoItemType.ConstantPowerFactorType.ordinal){
            binding.topNav.setTitleString("Constant Power Factor")
            binding.ieeeConstantPowerFactorStub.setOnInflateListener { stub, inflated ->
                var edit = ViewUpcsGridIeeeSbProfileInfoConstantPowerFactorEditBinding.bind(inflated)
                constantPowerFactorEditBinding = edit
            }
            if (binding.ieeeConstantPowerFactorStub.parent != null){
                currentInflatedView = binding.ieeeConstantPowerFactorStub.inflate()
            }
        }
        else if (editViewTypeInt == UpcsGridProfileInfoItemType.ConstantReactivePowerType.ordinal){
            binding.topNav.setTitleString("Constant Reactive Power")
            binding.ieeeConstantReactivePowerStub.setOnInflateListener { stub, inflated ->
                var edit = ViewUpcsGridIeeeSbProfileInfoConstantReactivePowerEditBinding.bind(inflated)
                constantReactiveEditBinding = edit
            }
            if (binding.ieeeConstantReactivePowerStub.parent != null){
                currentInflatedView = binding.ieeeConstantReactivePowerStub.inflate()
            }
        }
        else if (editViewTypeInt == UpcsGridProfileInfoItemType.VoltReactiveType.ordinal){
            binding.topNav.setTitleString("Volt-Reactive")
            binding.ieeeVoltReactiveStub.setOnInflateListener { stub, inflated ->
                var edit = ViewUpcsGridIeeeSbProfileInfoVoltReactiveEditBinding.bind(inflated)
                voltReactiveEditBinding = edit
            }
            if (binding.ieeeVoltReactiveStub.parent != null){
                currentInflatedView = binding.ieeeVoltReactiveStub.inflate()
            }

        }
        else if (editViewTypeInt == UpcsGridProfileInfoItemType.EnterServiceType.ordinal){
            binding.topNav.setTitleString("Enter Service")
            binding.ieeeEnterServiceStub.setOnInflateListener { stub, inflated ->
                var edit = ViewUpcsGridIeeeSbProfileInfoEnterServiceEditBinding.bind(inflated)
                // The permit switch exists only once the stub is inflated, so its visibility has
                // to be set inside the listener; currentGridType has already been read from the
                // intent in onCreate.
                enterServiceEditBinding = edit


                // With grid type 3 the permit control is removed from layout (GONE). For every
                // other grid type it is VISIBLE, so the user can change the permit flag.
                enterServiceEditBinding.enterServicePermitService.visibility = if (currentGridType == 3){View.GONE} else {View.VISIBLE}
            }
            if (binding.ieeeEnterServiceStub.parent != null){
                currentInflatedView = binding.ieeeEnterServiceStub.inflate()
            }

            // The power-cycle tip opens as soon as the Enter Service section is shown, before its
            // values are loaded further below.
            showTipsAlertDialog()
        }

        else if (editViewTypeInt == UpcsGridProfileInfoItemType.NormalRampRateType.ordinal){
            binding.topNav.setTitleString("Normal Ramp Rate")
            binding.ieeeNormalRampRateStub.setOnInflateListener { stub, inflated ->
                var edit = ViewUpcsGridIeeeSbProfileInfoNormalRampRateEditBinding.bind(inflated)
                normalRampRateEditBinding = edit
            }
            if (binding.ieeeNormalRampRateStub.parent != null){
                currentInflatedView = binding.ieeeNormalRampRateStub.inflate()
            }

        }
        else if (editViewTypeInt == UpcsGridProfileInfoItemType.FrequencyDroopType.ordinal){
            binding.topNav.setTitleString("Frequency Droop")
            binding.ieeeFrequencyDroopStub.setOnInflateListener { stub, inflated ->
                var edit = ViewUpcsGridIeeeSbProfileInfoFrequencyDroopEditBinding.bind(inflated)
                frequencyDroopEditBinding = edit
            }
            if (binding.ieeeFrequencyDroopStub.parent != null){
                currentInflatedView = binding.ieeeFrequencyDroopStub.inflate()
            }
        }
        else if (editViewTypeInt == UpcsGridProfileInfoItemType.VoltageActivePowerType.ordinal){
            binding.topNav.setTitleString("Voltage-Active Power")
            binding.ieeeVoltageActivePowerStub.setOnInflateListener { stub, inflated ->
                var edit = ViewUpcsGridIeeeSbProfileInfoVoltageActivePowerEditBinding.bind(inflated)
                voltageActivePowerEditBinding = edit
            }
            if (binding.ieeeVoltageActivePowerStub.parent != null){
                currentInflatedView = binding.ieeeVoltageActivePowerStub.inflate()
            }


        }
        else if (editViewTypeInt == UpcsGridProfileInfoItemType.ActivePowerReactivePower.ordinal){
            binding.topNav.setTitleString("Active Power - Reactive Power")
            binding.ieeeActivePowerReactivePowerStub.setOnInflateListener { stub, inflated ->
                var edit = ViewUpcsGridIeeeSbProfileInfoActivePowerReactivePowerEditBinding.bind(inflated)
                activePowerReactivePowerEditBinding = edit
            }
            if (binding.ieeeActivePowerReactivePowerStub.parent != null){
                currentInflatedView = binding.ieeeActivePowerReactivePowerStub.inflate()
            }


        }
        else if (editViewTypeInt == UpcsGridProfileInfoItemType.OtherSettingsType.ordinal){
            binding.topNav.setTitleString("Other Settings")
            binding.ieeeOtherSettingsStub.setOnInflateListener { stub, inflated ->
                var edit = ViewUpcsGridIeeeSbProfileInfoOtherSettingsEditBinding.bind(inflated)
                otherSettingEditBinding = edit
            }
            if (binding.ieeeOtherSettingsStub.parent != null){
                currentInflatedView = binding.ieeeOtherSettingsStub.inflate()
            }
        }

        // getrLeftBtn can return null, and the safe calls then leave the screen without a reset
        // button.
        binding.topNav.getrLeftBtn()?.visibility = (View.VISIBLE)
        binding.topNav.getrLeftBtn()?.setOnClickListener {
            // The customized grid profile offers a choice of frequency defaults instead of a plain reset
            if (currentGridType == 3 && editViewTypeInt == UpcsGridProfileInfoItemType.FrequencyDisturbanceTripType.ordinal){
                showResetDefaultFrequencyBottomMenu()
            }
            else{
                // After confirmation, getCurrentData(true) refills the views from the profile's
                // mDefaultWholeConfig; the profile's current maps change only if the user then
                // presses Submit.
                MessageDialog.show("Tips", "Are you sure you want to reset current Mode configuration?", "Reset", "Cancel")
                    .setOkTextInfo(TextInfo().setFontSize(px24Value.toInt()).setFontSizeUnit(TextInfo.FONT_SIZE_UNIT.PX).setFontColor(ContextCompat.getColor(this, R.color.app_red)))
                    .setOkButton { dialog, v ->
                        getCurrentData(true)
                        false
                    }
                    .setCancelButton { dialog, v ->
                        false
                    }
                    .setCancelable(false)
                    .setMaxWidth(resources.displayMetrics.widthPixels - 80)
            }
        }
        // Ranges and callbacks are set before values are loaded. For grid type 3 Frequency
        // Disturbance Trip, setValueWithParams then calls updateFrequencySettings, so the ranges
        // it sets are the ones that stay.
        updateViewConfig()
        getCurrentData(false)

        // The submit button is wired last, after the current values have been loaded into the
        // views.
        binding.submitBtn.setOnClickListener {
            gotoSave()
        }
    }

    /**
     * Picks the profile data object by currentGridType and hands updateConfig either its default
     * map (isResetConfig true) or its current map. The five checks are separate ifs but test
     * distinct values, so at most one runs; a grid type outside 0 to 4 leaves the views as they
     * are.
     */
    private fun getCurrentData(isResetConfig:Boolean){
        if (currentGridType == 0) {
            if (isResetConfig){
                // Both mDefaultWholeConfig and mCurrentConfig go through updateConfig, so each
                // must carry the "72", "73" and "ems_config" sub-maps.
                updateConfig(GridProfileIEEESbStandardConfigData.getInstance().mDefaultWholeConfig)
            }
            else{
                updateConfig(GridProfileIEEESbStandardConfigData.getInstance().mCurrentConfig)
            }
        }
        if (currentGridType == 1) {
            if (isResetConfig){
                updateConfig(GridProfileCaliforniaRule21ConfigData.getInstance().mDefaultWholeConfig)
            }
            else{
                updateConfig(GridProfileCaliforniaRule21ConfigData.getInstance().mCurrentConfig)
            }
        }
        if (currentGridType == 2) {
            if (isResetConfig){
                updateConfig(GridProfileLumaEnergyConfigData.getInstance().mDefaultWholeConfig)
            }
            else{
                updateConfig(GridProfileLumaEnergyConfigData.getInstance().mCurrentConfig)
            }

        }
        if (currentGridType == 4) {
            if (isResetConfig){
                updateConfig(GridProfileHecoConfigData.getInstance().mDefaultWholeConfig)
            }
            else{
                updateConfig(GridProfileHecoConfigData.getInstance().mCurrentConfig)
            }

        }
        // Grid type 3 loads data like the others here; its extra handling lives in
        // updateViewConfig, setValueWithParams and gotoSave.
        if (currentGridType == 3) {
            if (isResetConfig){
                updateConfig(GridProfileCustomizedConfigData.getInstance().mDefaultWholeConfig)
            }
            else{
                updateConfig(GridProfileCustomizedConfigData.getInstance().mCurrentConfig)
            }

        }
    }

    // Sets the ranges, subtitles, maximum input values and value-change callbacks of the editor
    // views for the current grid type and edit view type.
    fun updateViewConfig() {

        // Each block runs only when editViewTypeInt names the section that was inflated, which
        // keeps the lateinit binding accesses valid. Sections with no block for a grid type keep
        // whatever range their views already have.
        when (currentGridType) {
            0 -> {
                // For grid type 0 each inputMaxValue equals the end of its configRange, and the
                // subtitle repeats the range for display.
                if (editViewTypeInt == UpcsGridProfileInfoItemType.FrequencyDisturbanceTripType.ordinal) {
                    // 61.8Hz~66Hz
                    frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripOf2Frequency.configRange = "[{start:61.80,end:66.00}]"
                    frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripOf2Frequency.configSubTitle = "61.80Hz - 66.00Hz"
                    frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripOf2Frequency.inputMaxValue = 66.0f

                    // 61Hz~66Hz
                    frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripOf1Frequency.configRange = "[{start:61.00,end:66.00}]"
                    frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripOf1Frequency.configSubTitle = "61.00Hz - 66.00Hz"
                    frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripOf1Frequency.inputMaxValue = 66.0f

                    // 50.0Hz ~ 59.0Hz
                    frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripUf1Frequency.configRange = "[{start:50.00,end:59.00}]"
                    frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripUf1Frequency.configSubTitle = "50.00Hz - 59.00Hz"
                    frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripUf1Frequency.inputMaxValue = 59.0f

                    // 50.0 ~ 57.0
                    frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripUf2Frequency.configRange = "[{start:50.00,end:57.00}]"
                    frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripUf2Frequency.configSubTitle = "50.00Hz - 57.00Hz"
                    frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripUf2Frequency.inputMaxValue = 57.0f

                }
                // For grid types 0 and 1 the volt-var windows are not fixed; three callbacks, on
                // Vref, V2 and V3, recompute them from the values entered.
                if (editViewTypeInt == UpcsGridProfileInfoItemType.VoltReactiveType.ordinal) {
                    voltReactiveEditBinding.voltageReferenceVref.setValueChangedCallback { s ->
                        var vValue = if (s.toString() == "") 0 else s.toString().toDouble().toInt()
                        if (vValue > 105) vValue = 105
                        if (vValue < 95) vValue = 95

                        // V2 may sit up to 3 below Vref and V3 up to 3 above it, so with Vref 95
                        // V2 allows 92..95 and V3 allows 95..98.
                        voltReactiveEditBinding.voltVarPointV2Setting.configRange = "[{start:${vValue - 3},end:$vValue}]"
                        voltReactiveEditBinding.voltVarPointV2Setting.configSubTitle = "(p.u. Nameplate Vnom.) ${vValue - 3}% - $vValue%"
                        voltReactiveEditBinding.voltVarPointV2Setting.inputMaxValue = vValue.toFloat()

                        voltReactiveEditBinding.voltVarPointV3Setting.configRange = "[{start:$vValue,end:${vValue + 3}}]"
                        voltReactiveEditBinding.voltVarPointV3Setting.configSubTitle = "(p.u. Nameplate Vnom.) $vValue% - ${vValue + 3}%"
                        voltReactiveEditBinding.voltVarPointV3Setting.inputMaxValue = (vValue + 3).toFloat()

                        // V1's lower bound follows the clamped Vref, while its upper bound and
                        // input maximum follow the V2 field's current value minus 2; Vref 100 with
                        // V2 98 gives 82..96.
                        voltReactiveEditBinding.voltVarPointV1Setting.configRange = "[{start:${vValue - 18},end:${voltReactiveEditBinding.voltVarPointV2Setting.originalDataValue.toInt() - 2}}]"
                        voltReactiveEditBinding.voltVarPointV1Setting.configSubTitle = "(p.u. Nameplate Vnom.) ${vValue - 18}% - ${voltReactiveEditBinding.voltVarPointV2Setting.originalDataValue.toInt() - 2}%"
                        voltReactiveEditBinding.voltVarPointV1Setting.inputMaxValue = (voltReactiveEditBinding.voltVarPointV2Setting.originalDataValue - 2).toFloat()

                        voltReactiveEditBinding.voltVarPointV4Setting.configRange = "[{start:${voltReactiveEditBinding.voltVarPointV3Setting.originalDataValue.toInt() + 2},end:${vValue + 18}}]"
                        voltReactiveEditBinding.voltVarPointV4Setting.configSubTitle = "(p.u. Nameplate Vnom.) ${voltReactiveEditBinding.voltVarPointV3Setting.originalDataValue.toInt() + 2}% - ${vValue + 18}%"
                        voltReactiveEditBinding.voltVarPointV4Setting.inputMaxValue = (vValue + 18).toFloat()
                    }
                    // Keeps V1's upper bound 2 below V2 when V2 changes, taking the lower bound
                    // from the Vref field without the clamp: Vref 103 and V2 99 give V1 85..97.
                    // Empty V2 text makes the upper bound -2.
                    voltReactiveEditBinding.voltVarPointV2Setting.setValueChangedCallback { s ->
                        val vValue =
                            if (s.toString() == "") 0 else s.toString().toDouble().toInt()
                        voltReactiveEditBinding.voltVarPointV1Setting.configRange = "[{start:${voltReactiveEditBinding.voltageReferenceVref.originalDataValue.toInt() - 18},end:${vValue - 2}}]"
                        voltReactiveEditBinding.voltVarPointV1Setting.configSubTitle = "(p.u. Nameplate Vnom.) ${voltReactiveEditBinding.voltageReferenceVref.originalDataValue.toInt() - 18}% - ${vValue - 2}%"
                        voltReactiveEditBinding.voltVarPointV1Setting.inputMaxValue = (vValue - 2).toFloat()
                    }
                    // Mirrors the V2 callback for the top of the curve: V4 starts 2 above V3 and
                    // ends 18 above Vref, so V3 102 with Vref 100 gives 104..118 and an
                    // inputMaxValue of 118.
                    voltReactiveEditBinding.voltVarPointV3Setting.setValueChangedCallback { s ->
                        val vValue =
                            if (s.toString() == "") 0 else s.toString().toDouble().toInt()
                        voltReactiveEditBinding.voltVarPointV4Setting.configRange = "[{start:${vValue + 2},end:${voltReactiveEditBinding.voltageReferenceVref.originalDataValue.toInt() + 18}}]"
                        voltReactiveEditBinding.voltVarPointV4Setting.configSubTitle = "(p.u. Nameplate Vnom.) ${vValue + 2}% - ${voltReactiveEditBinding.voltageReferenceVref.originalDataValue.toInt() + 18}%"
                        voltReactiveEditBinding.voltVarPointV4Setting.inputMaxValue = (voltReactiveEditBinding.voltageReferenceVref.originalDataValue + 18).toFloat()
                    }
                }
                if (editViewTypeInt == UpcsGridProfileInfoItemType.ActivePowerReactivePower.ordinal) {
                    // Sets the P'1 and P'3 windows from P'2. Empty text or a lone "-" counts as 0,
                    // which the cap then turns into -0.8. With P'2 -20, P'1 gets -30.0..-0.8 and
                    // P'3 gets -100..-10.0; with -0.5, capped to -0.8, P'1 gets -10.8..-0.8 and
                    // P'3 gets -100..9.2. The inputMaxValue of P'1 and P'3 is not touched.
                    activePowerReactivePowerEditBinding.wattVarPointPP2Setting.setValueChangedCallback { s ->
                        val pp2Value =
                            if (s.toString() == "" || s.toString() == "-") 0.0f else s.toString()
                                .toDouble().toFloat()
                        var vValue = pp2Value
                        // Only values above -0.8 are capped; -0.8 and anything lower pass through
                        // unchanged.
                        if (vValue > -0.8f) vValue = -0.8f
                        // Locale.US keeps the decimal separator a dot whatever the device locale,
                        // so -30.0 formats as "-30.0" inside the range text.
                        val vValuePP1 = String.format(Locale.US, "%.1f",vValue - 10f)
                        activePowerReactivePowerEditBinding.wattVarPointPP1Setting.configRange = "[{start:$vValuePP1,end:-0.8}]"
                        activePowerReactivePowerEditBinding.wattVarPointPP1Setting.configSubTitle = "(p.u. Nameplate P'rated.) $vValuePP1% ~ -0.8%"

                        val vValuePP3 = String.format(Locale.US, "%.1f",vValue + 10f)
                        activePowerReactivePowerEditBinding.wattVarPointPP3Setting.configRange = "[{start:-100,end:$vValuePP3}]"
                        activePowerReactivePowerEditBinding.wattVarPointPP3Setting.configSubTitle = "(p.u. Nameplate P'rated.) -100% ~ $vValuePP3%"
                    }
                }
            }
            // Grid type 1 uses the same Vref-driven volt-var windows and P'2-driven watt-var
            // windows as grid type 0, but sets no frequency trip ranges.
            1 -> {
                if (editViewTypeInt == UpcsGridProfileInfoItemType.VoltReactiveType.ordinal) {
                    voltReactiveEditBinding.voltageReferenceVref.setValueChangedCallback { s ->
                        var vValue = if (s.toString() == "") 0 else s.toString().toDouble().toInt()
                        if (vValue > 105) vValue = 105
                        if (vValue < 95) vValue = 95

                        voltReactiveEditBinding.voltVarPointV2Setting.configRange = "[{start:${vValue - 3},end:$vValue}]"
                        voltReactiveEditBinding.voltVarPointV2Setting.configSubTitle = "(p.u. Nameplate Vnom.) ${vValue - 3}% - $vValue%"
                        voltReactiveEditBinding.voltVarPointV2Setting.inputMaxValue = vValue.toFloat()

                        voltReactiveEditBinding.voltVarPointV3Setting.configRange = "[{start:$vValue,end:${vValue + 3}}]"
                        voltReactiveEditBinding.voltVarPointV3Setting.configSubTitle = "(p.u. Nameplate Vnom.) $vValue% - ${vValue + 3}%"
                        voltReactiveEditBinding.voltVarPointV3Setting.inputMaxValue = (vValue + 3).toFloat()

                        voltReactiveEditBinding.voltVarPointV1Setting.configRange = "[{start:${vValue - 18},end:${voltReactiveEditBinding.voltVarPointV2Setting.originalDataValue.toInt() - 2}}]"
                        voltReactiveEditBinding.voltVarPointV1Setting.configSubTitle = "(p.u. Nameplate Vnom.) ${vValue - 18}% - ${voltReactiveEditBinding.voltVarPointV2Setting.originalDataValue.toInt() - 2}%"
                        voltReactiveEditBinding.voltVarPointV1Setting.inputMaxValue = (voltReactiveEditBinding.voltVarPointV2Setting.originalDataValue - 2).toFloat()

                        voltReactiveEditBinding.voltVarPointV4Setting.configRange = "[{start:${voltReactiveEditBinding.voltVarPointV3Setting.originalDataValue.toInt() + 2},end:${vValue + 18}}]"
                        voltReactiveEditBinding.voltVarPointV4Setting.configSubTitle = "(p.u. Nameplate Vnom.) ${voltReactiveEditBinding.voltVarPointV3Setting.originalDataValue.toInt() + 2}% - ${vValue + 18}%"
                        voltReactiveEditBinding.voltVarPointV4Setting.inputMaxValue = (vValue + 18).toFloat()
                    }
                    voltReactiveEditBinding.voltVarPointV2Setting.setValueChangedCallback { s ->
                        val vValue =
                            if (s.toString() == "") 0 else s.toString().toDouble().toInt()
                        voltReactiveEditBinding.voltVarPointV1Setting.configRange = "[{start:${voltReactiveEditBinding.voltageReferenceVref.originalDataValue.toInt() - 18},end:${vValue - 2}}]"
                        voltReactiveEditBinding.voltVarPointV1Setting.configSubTitle = "(p.u. Nameplate Vnom.) ${voltReactiveEditBinding.voltageReferenceVref.originalDataValue.toInt() - 18}% - ${vValue - 2}%"
                        voltReactiveEditBinding.voltVarPointV1Setting.inputMaxValue = (vValue - 2).toFloat()
                    }
                    voltReactiveEditBinding.voltVarPointV3Setting.setValueChangedCallback { s ->
                        val vValue =
                            if (s.toString() == "") 0 else s.toString().toDouble().toInt()
                        voltReactiveEditBinding.voltVarPointV4Setting.configRange = "[{start:${vValue + 2},end:${voltReactiveEditBinding.voltageReferenceVref.originalDataValue.toInt() + 18}}]"
                        voltReactiveEditBinding.voltVarPointV4Setting.configSubTitle = "(p.u. Nameplate Vnom.) ${vValue + 2}% - ${voltReactiveEditBinding.voltageReferenceVref.originalDataValue.toInt() + 18}%"
                        voltReactiveEditBinding.voltVarPointV4Setting.inputMaxValue = (voltReactiveEditBinding.voltageReferenceVref.originalDataValue + 18).toFloat()
                    }
                }
                if (editViewTypeInt == UpcsGridProfileInfoItemType.ActivePowerReactivePower.ordinal) {
                    activePowerReactivePowerEditBinding.wattVarPointPP2Setting.setValueChangedCallback { s ->
                        val pp2Value =
                            if (s.toString() == "" || s.toString() == "-") 0.0f else s.toString()
                                .toDouble().toFloat()
                        var vValue = pp2Value
                        if (vValue > -0.8f) vValue = -0.8f
                        val vValueStr = String.format(Locale.US, "%.1f",vValue - 10f)
                        activePowerReactivePowerEditBinding.wattVarPointPP1Setting.configRange = "[{start:$vValueStr,end:-0.8}]"
                        activePowerReactivePowerEditBinding.wattVarPointPP1Setting.configSubTitle = "(p.u. Nameplate P'rated.) $vValueStr% ~ -0.8%"

                        val vValueStr2 = String.format(Locale.US, "%.1f",vValue + 10f)
                        activePowerReactivePowerEditBinding.wattVarPointPP3Setting.configRange = "[{start:-100,end:$vValueStr2}]"
                        activePowerReactivePowerEditBinding.wattVarPointPP3Setting.configSubTitle = "(p.u. Nameplate P'rated.) -100% ~ $vValueStr2%"
                    }
                }
            }
            // Grid type 2 gives single fields fixed ranges and, for volt-var, caps V3 at a fixed
            // 105 instead of Vref plus 3.
            2 -> {
                if (editViewTypeInt == UpcsGridProfileInfoItemType.VoltageDisturbanceTripType.ordinal) {
                    voltageDisturbanceTripEditBinding.voltageDisturbanceTripUv1ClearingTime.configRange = "[{start:11.00,end:50.00}]"
                    voltageDisturbanceTripEditBinding.voltageDisturbanceTripUv1ClearingTime.configSubTitle = "11.00s - 50.00s"
                }
                if (editViewTypeInt == UpcsGridProfileInfoItemType.FrequencyDisturbanceTripType.ordinal) {
                    frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripOf1Frequency.configRange = "[{start:61.20,end:66.00}]"
                    frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripOf1Frequency.configSubTitle = "61.20Hz - 66.00Hz"
                    frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripOf1ClearingTime.configRange = "[{start:21.00,end:1000.00}]"
                    frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripOf1ClearingTime.configSubTitle = "21.00s - 1000.00s"

                    frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripUf1Frequency.configRange = "[{start:50.00,end:58.80}]"
                    frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripUf1Frequency.configSubTitle = "50.00Hz - 58.80Hz"
                    frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripUf1ClearingTime.configRange = "[{start:21.00,end:1000.00}]"
                    frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripUf1ClearingTime.configSubTitle = "21.00s - 1000.00s"
                }
                if (editViewTypeInt == UpcsGridProfileInfoItemType.EnterServiceType.ordinal) {
                    // For grid type 2 the Enter Service maximum voltage is limited to 105..106,
                    // with the input capped at 106.
                    enterServiceEditBinding.enterServiceVoltageMaximum.configRange = "[{start:105,end:106}]"
                    enterServiceEditBinding.enterServiceVoltageMaximum.configSubTitle = "105% - 106%"
                    enterServiceEditBinding.enterServiceVoltageMaximum.inputMaxValue = 106.0f
                }
                if (editViewTypeInt == UpcsGridProfileInfoItemType.VoltReactiveType.ordinal) {
                    voltReactiveEditBinding.voltageReferenceVref.setValueChangedCallback { s ->
                        var vValue = if (s.toString() == "") 0 else s.toString().toDouble().toInt()
                        if (vValue > 105) vValue = 105
                        if (vValue < 95) vValue = 95

                        voltReactiveEditBinding.voltVarPointV2Setting.configRange = "[{start:${vValue - 3},end:$vValue}]"
                        voltReactiveEditBinding.voltVarPointV2Setting.configSubTitle = "(p.u. Nameplate Vnom.) ${vValue - 3}% - $vValue%"
                        voltReactiveEditBinding.voltVarPointV2Setting.inputMaxValue = vValue.toFloat()

                        // Unlike grid types 0 and 1, V3's window ends at 105 whatever Vref is, so
                        // with Vref 105 it narrows to 105..105.
                        voltReactiveEditBinding.voltVarPointV3Setting.configRange = "[{start:$vValue,end:105}]"
                        voltReactiveEditBinding.voltVarPointV3Setting.configSubTitle = "(p.u. Nameplate Vnom.) $vValue% - 105%"
                        voltReactiveEditBinding.voltVarPointV3Setting.inputMaxValue = 105f

                        voltReactiveEditBinding.voltVarPointV1Setting.configRange = "[{start:${vValue - 18},end:${voltReactiveEditBinding.voltVarPointV2Setting.originalDataValue.toInt() - 2}}]"
                        voltReactiveEditBinding.voltVarPointV1Setting.configSubTitle = "(p.u. Nameplate Vnom.) ${vValue - 18}% - ${voltReactiveEditBinding.voltVarPointV2Setting.originalDataValue.toInt() - 2}%"
                        voltReactiveEditBinding.voltVarPointV1Setting.inputMaxValue = (voltReactiveEditBinding.voltVarPointV2Setting.originalDataValue - 2).toFloat()

                        voltReactiveEditBinding.voltVarPointV4Setting.configRange = "[{start:${voltReactiveEditBinding.voltVarPointV3Setting.originalDataValue.toInt() + 2},end:${vValue + 18}}]"
                        voltReactiveEditBinding.voltVarPointV4Setting.configSubTitle = "(p.u. Nameplate Vnom.) ${voltReactiveEditBinding.voltVarPointV3Setting.originalDataValue.toInt() + 2}% - ${vValue + 18}%"
                        voltReactiveEditBinding.voltVarPointV4Setting.inputMaxValue = (vValue + 18).toFloat()
                    }
                    voltReactiveEditBinding.voltVarPointV2Setting.setValueChangedCallback { s ->
                        val vValue =
                            if (s.toString() == "") 0 else s.toString().toDouble().toInt()
                        voltReactiveEditBinding.voltVarPointV1Setting.configRange = "[{start:${voltReactiveEditBinding.voltageReferenceVref.originalDataValue.toInt() - 18},end:${vValue - 2}}]"
                        voltReactiveEditBinding.voltVarPointV1Setting.configSubTitle = "(p.u. Nameplate Vnom.) ${voltReactiveEditBinding.voltageReferenceVref.originalDataValue.toInt() - 18}% - ${vValue - 2}%"
                        voltReactiveEditBinding.voltVarPointV1Setting.inputMaxValue = (vValue - 2).toFloat()
                    }
                    voltReactiveEditBinding.voltVarPointV3Setting.setValueChangedCallback { s ->
                        val vValue =
                            if (s.toString() == "") 0 else s.toString().toDouble().toInt()
                        voltReactiveEditBinding.voltVarPointV4Setting.configRange = "[{start:${vValue + 2},end:${voltReactiveEditBinding.voltageReferenceVref.originalDataValue.toInt() + 18}}]"
                        voltReactiveEditBinding.voltVarPointV4Setting.configSubTitle = "(p.u. Nameplate Vnom.) ${vValue + 2}% - ${voltReactiveEditBinding.voltageReferenceVref.originalDataValue.toInt() + 18}%"
                        voltReactiveEditBinding.voltVarPointV4Setting.inputMaxValue = (voltReactiveEditBinding.voltageReferenceVref.originalDataValue + 18).toFloat()
                    }
                }
                if (editViewTypeInt == UpcsGridProfileInfoItemType.ActivePowerReactivePower.ordinal) {
                    activePowerReactivePowerEditBinding.wattVarPointPP2Setting.setValueChangedCallback { s ->
                        val pp2Value =
                            if (s.toString() == "" || s.toString() == "-") 0.0f else s.toString()
                                .toDouble().toFloat()
                        var vValue = pp2Value
                        if (vValue > -0.8f) vValue = -0.8f
                        val vValueStr = String.format(Locale.US, "%.1f",vValue - 10f)
                        activePowerReactivePowerEditBinding.wattVarPointPP1Setting.configRange = "[{start:$vValueStr,end:-0.8}]"
                        activePowerReactivePowerEditBinding.wattVarPointPP1Setting.configSubTitle = "(p.u. Nameplate P'rated.) $vValueStr% ~ -0.8%"

                        val vValueStr2 = String.format(Locale.US, "%.1f",vValue + 10f)
                        activePowerReactivePowerEditBinding.wattVarPointPP3Setting.configRange = "[{start:-100,end:$vValueStr2}]"
                        activePowerReactivePowerEditBinding.wattVarPointPP3Setting.configSubTitle = "(p.u. Nameplate P'rated.) -100% ~ $vValueStr2%"
                    }
                }
            }
            // Grid type 3 is the only type that shows the frequency, phase, voltage and power
            // factor selectors; gotoSave reads them for keys "16", "13", "7", "8", "55" and
            // PowerFactorSet.
            3 -> {
                if (editViewTypeInt == UpcsGridProfileInfoItemType.VoltageDisturbanceTripType.ordinal) {
                    voltageDisturbanceTripEditBinding.voltageDisturbanceTripOv1ClearingTime.configRange = "[{start:1.00,end:14.00}]"
                    voltageDisturbanceTripEditBinding.voltageDisturbanceTripOv1ClearingTime.configSubTitle = "1.00s - 14.00s"
                    voltageDisturbanceTripEditBinding.voltageDisturbanceTripOv1ClearingTime.inputMaxValue = 14.0f
                }
                if (editViewTypeInt == UpcsGridProfileInfoItemType.FrequencyDisturbanceTripType.ordinal) {
                    frequencyDisturbanceTripEditBinding.frequencySetting.visibility =
                        View.VISIBLE
                    // The chosen frequency rewrites all four trip-frequency ranges through
                    // updateFrequencySettings and decides what gotoSave stores under "16".
                    frequencyDisturbanceTripEditBinding.frequencySetting.setOnClickListener {
                        showFrequencyBottomMenu()
                    }
                }
                if (editViewTypeInt == UpcsGridProfileInfoItemType.EnterServiceType.ordinal) {
                    // Grid type 3 widens the Enter Service maximum voltage to 105..115 and sets
                    // the delay range to 0..650 with the input capped at 650.
                    enterServiceEditBinding.enterServiceVoltageMaximum.configRange = "[{start:105,end:115}]"
                    enterServiceEditBinding.enterServiceVoltageMaximum.configSubTitle = "105% - 115%"
                    enterServiceEditBinding.enterServiceVoltageMaximum.inputMaxValue = 115.0f
                    enterServiceEditBinding.enterServiceEnterServiceDelay.configSubTitle = "SS: Soft Start Ramp, 0s - 650s"
                    enterServiceEditBinding.enterServiceEnterServiceDelay.configRange = "[{start:0,end:650}]"
                    enterServiceEditBinding.enterServiceEnterServiceDelay.inputMaxValue = 650.0f
                }

                // These three controls become visible only here. For other grid types gotoSave
                // does not read them and stores fixed "13", "7" and "8" values instead.
                if (editViewTypeInt == UpcsGridProfileInfoItemType.OtherSettingsType.ordinal) {
                    otherSettingEditBinding.powerFactor.visibility = View.VISIBLE
                    otherSettingEditBinding.phaseSetting.visibility = View.VISIBLE
                    otherSettingEditBinding.voltageSetting.visibility = View.VISIBLE
                    otherSettingEditBinding.phaseSetting.setOnClickListener {
                        showPhaseBottomMenu()
                    }
                    otherSettingEditBinding.voltageSetting.setOnClickListener {
                        showVoltageBottomMenu()
                    }
                }

            }
            // Grid type 4 uses fixed volt-var windows instead of the Vref callbacks and relabels
            // the watt-var points as generation (Gen) and load (Load) curve points.
            4 -> {
                if (editViewTypeInt == UpcsGridProfileInfoItemType.VoltageDisturbanceTripType.ordinal) {
                    voltageDisturbanceTripEditBinding.voltageDisturbanceTripUv1ClearingTime.configRange = "[{start:2.00,end:50.00}]"
                    voltageDisturbanceTripEditBinding.voltageDisturbanceTripUv1ClearingTime.configSubTitle = "2.00s - 50.00s"
                    voltageDisturbanceTripEditBinding.voltageDisturbanceTripUv2ClearingTime.configRange = "[{start:0.16,end:21.00}]"
                    voltageDisturbanceTripEditBinding.voltageDisturbanceTripUv2ClearingTime.configSubTitle = "0.16s - 21.00s"
                }
                if (editViewTypeInt == UpcsGridProfileInfoItemType.VoltReactiveType.ordinal) {
                    // No callbacks are registered for grid type 4, so V1 to V4 are each limited
                    // only by these fixed windows, not by one another.
                    voltReactiveEditBinding.voltVarPointV2Setting.configRange = "[{start:92,end:105}]"
                    voltReactiveEditBinding.voltVarPointV2Setting.configSubTitle = "(p.u. Nameplate Vnom.) 92% - 105%"
                    voltReactiveEditBinding.voltVarPointV2Setting.inputMaxValue = 105.0f

                    voltReactiveEditBinding.voltVarPointV1Setting.configRange = "[{start:77,end:103}]"
                    voltReactiveEditBinding.voltVarPointV1Setting.configSubTitle = "(p.u. Nameplate Vnom.) 77% - 103%"
                    voltReactiveEditBinding.voltVarPointV1Setting.inputMaxValue = 103.0f

                    voltReactiveEditBinding.voltVarPointV3Setting.configRange = "[{start:95,end:108}]"
                    voltReactiveEditBinding.voltVarPointV3Setting.configSubTitle = "(p.u. Nameplate Vnom.) 95% - 108%"
                    voltReactiveEditBinding.voltVarPointV3Setting.inputMaxValue = 108.0f

                    voltReactiveEditBinding.voltVarPointV4Setting.configRange = "[{start:97,end:123}]"
                    voltReactiveEditBinding.voltVarPointV4Setting.configSubTitle = "(p.u. Nameplate Vnom.) 97% - 123%"
                    voltReactiveEditBinding.voltVarPointV4Setting.inputMaxValue = 123.0f

                }
                if (editViewTypeInt == UpcsGridProfileInfoItemType.EnterServiceType.ordinal) {
                    enterServiceEditBinding.enterServiceVoltageMaximum.configRange = "[{start:105,end:115}]"
                    enterServiceEditBinding.enterServiceVoltageMaximum.configSubTitle = "105% - 115%"
                    enterServiceEditBinding.enterServiceVoltageMaximum.inputMaxValue = 115.0f
                }
                if (editViewTypeInt == UpcsGridProfileInfoItemType.VoltageActivePowerType.ordinal) {
                    voltageActivePowerEditBinding.voltWattPointV2Setting.configRange = "[{start:106,end:110}]"
                    voltageActivePowerEditBinding.voltWattPointV2Setting.configSubTitle = "(p.u. Nameplate Vnom.) 106% - 110%"
                    voltageActivePowerEditBinding.voltWattPointV2Setting.inputMaxValue = 110.0f
                }
                if (editViewTypeInt == UpcsGridProfileInfoItemType.ActivePowerReactivePower.ordinal) {
                    // Only P'1 gets a fixed range for grid type 4; P'2 and P'3 keep whatever range
                    // their views already have.
                    activePowerReactivePowerEditBinding.wattVarPointPP1Setting.configRange = "[{start:-70.0,end:-0.8}]"
                    activePowerReactivePowerEditBinding.wattVarPointPP1Setting.configSubTitle = "(p.u. Nameplate P'rated.) -70.0% ~ -0.8%"
                }
                // confitTitle is also the name gotoSave puts in its out-of-range toast, so these
                // labels appear there as well.
                if (editViewTypeInt == UpcsGridProfileInfoItemType.ActivePowerReactivePower.ordinal) {
                    activePowerReactivePowerEditBinding.wattVarPointP3Setting.confitTitle = "Q(P) Curve Point P3(Gen)"
                    activePowerReactivePowerEditBinding.wattVarPointP2Setting.confitTitle = "Q(P) Curve Point P2(Gen)"
                    activePowerReactivePowerEditBinding.wattVarPointP1Setting.confitTitle = "Q(P) Curve Point P1(Gen)"

                    activePowerReactivePowerEditBinding.wattVarPointPP1Setting.confitTitle = "Q(P) Curve Point P'1(Load)"
                    activePowerReactivePowerEditBinding.wattVarPointPP2Setting.confitTitle = "Q(P) Curve Point P'2(Load)"
                    activePowerReactivePowerEditBinding.wattVarPointPP3Setting.confitTitle = "Q(P) Curve Point P'3(Load)"

                    activePowerReactivePowerEditBinding.wattVarPointQ3Setting.confitTitle = "Q(P) Curve Point Q3(Gen)"
                    activePowerReactivePowerEditBinding.wattVarPointQ2Setting.confitTitle = "Q(P) Curve Point Q2(Gen)"
                    activePowerReactivePowerEditBinding.wattVarPointQ1Setting.confitTitle = "Q(P) Curve Point Q1(Gen)"

                    activePowerReactivePowerEditBinding.wattVarPointQQ3Setting.confitTitle = "Q(P) Curve Point Q'3(Load)"
                    activePowerReactivePowerEditBinding.wattVarPointQQ2Setting.confitTitle = "Q(P) Curve Point Q'2(Load)"
                    activePowerReactivePowerEditBinding.wattVarPointQQ1Setting.confitTitle = "Q(P) Curve Point Q'1(Load)"

                }
            }
        }
    }

    /**
     * Tells the user that the inverter must be power-cycled for the setting to take effect.
     */
    private fun showTipsAlertDialog() {
        // With a single OK button and setCancelable(false), the message closes only through OK,
        // not by tapping outside it.
        MessageDialog.show(
            "Tips",
            "To apply this setting, please power off the inverter for 10 seconds using the silver inverter power button",
            "Ok"
        ).setOkButton { _, _ ->
            false
        }
            .setCancelable(false)
            .setMaxWidth(resources.displayMetrics.widthPixels - 80)
    }

    /**
     * Shows a bottom sheet menu for selecting the phase; the voltage is reset to the first option of the chosen phase.
     */
    private fun showPhaseBottomMenu() {
        // The three phases are listed sorted alphabetically, so "Single Phase 1L1N" comes first.
        // Picking one resets the voltage to the first label of that phase in map insertion order,
        // not sorted order: "Split Phase 2L1N" gives "240/120V". After a phase pick the voltage
        // field therefore holds a label that exists for that phase.
        BottomMenu.build().apply {
            setTitle("Phase Setting Options")
            setMenuList(listOf("Split Phase 2L1N", "Three Phase 2L1N", "Single Phase 1L1N").sorted())
            // Font sizes use px24Value in pixel units, as in the reset dialog; the title is gray
            // and both title and items are centred.
            setTitleTextInfo(
                TextInfo()
                    .setGravity(Gravity.CENTER)
                    .setFontSize(px24Value.toInt())
                    .setFontSizeUnit(TextInfo.FONT_SIZE_UNIT.PX)
                    .setFontColor(Color.GRAY)
            )
            setMenuTextInfo(
                TextInfo().setGravity(Gravity.CENTER)
                    .setFontSize(px24Value.toInt())
                    .setFontSizeUnit(TextInfo.FONT_SIZE_UNIT.PX)
            )
            setOnMenuItemClickListener { _, text, _ ->
                otherSettingEditBinding.phaseSetting.setValue(text.toString())
                // The !! holds here because the menu offers only the three keys of
                // phaseVoltageKeyValueList.
                val voltages = phaseVoltageKeyValueList[text.toString()]!!
                otherSettingEditBinding.voltageSetting.setValue(voltages.keys.first())
                false
            }
        }.show(this)
    }

    /**
     * Shows a bottom sheet menu with the voltage options of the currently selected phase.
     */
    private fun showVoltageBottomMenu() {
        // Offers the voltage labels of whatever phase the phase field currently shows, sorted as
        // strings; for "Single Phase 1L1N" that is "220V", "230V", "240V". The phase field must
        // hold one of the three phase names, or the !! lookup throws before the menu opens.
        BottomMenu.build().apply {
            setTitle("Voltage Setting Options")
            setTitleTextInfo(
                TextInfo()
                    .setGravity(Gravity.CENTER)
                    .setFontSize(px24Value.toInt())
                    .setFontSizeUnit(TextInfo.FONT_SIZE_UNIT.PX)
                    .setFontColor(Color.GRAY)
            )
            setMenuList(phaseVoltageKeyValueList[otherSettingEditBinding.phaseSetting.getValue()]!!.keys.toList().sorted())
            setMenuTextInfo(
                TextInfo().setGravity(Gravity.CENTER)
                    .setFontSize(px24Value.toInt())
                    .setFontSizeUnit(TextInfo.FONT_SIZE_UNIT.PX)
            )
            setOnMenuItemClickListener { _, text, _ ->
                otherSettingEditBinding.voltageSetting.setValue("$text")
                false
            }

        }.show(this)
    }

    /**
     * Shows a bottom sheet menu for selecting the grid frequency and updates the frequency trip ranges.
     */
    private fun showFrequencyBottomMenu() {
        // The index passed on follows the menu order, so 0 is "60Hz" and 1 is "50Hz", matching
        // updateFrequencySettings, which treats 1 as 50Hz and any other value as 60Hz. gotoSave
        // later reads the text itself and stores 5000 under "16" only for "50Hz".
        BottomMenu.build().apply {
            setTitle("Frequency Setting Options")
            setTitleTextInfo(
                TextInfo()
                    .setGravity(Gravity.CENTER)
                    .setFontSize(px24Value.toInt())
                    .setFontSizeUnit(TextInfo.FONT_SIZE_UNIT.PX)
                    .setFontColor(Color.GRAY)
            )
            setMenuList(listOf("60Hz", "50Hz"))
            setMenuTextInfo(
                TextInfo().setGravity(Gravity.CENTER)
                    .setFontSize(px24Value.toInt())
                    .setFontSizeUnit(TextInfo.FONT_SIZE_UNIT.PX)
            )
            setOnMenuItemClickListener { dialog, text, index ->
                frequencyDisturbanceTripEditBinding.frequencySetting.setValue("$text")
                updateFrequencySettings(index)
                false
            }
        }.show(this)
    }

    /**
     * Shows a bottom sheet menu for resetting the frequency settings to the 60Hz or 50Hz defaults.
     */
    private fun showResetDefaultFrequencyBottomMenu() {
        // Uses the same index order as showFrequencyBottomMenu: 0 resets to the 60Hz values and 1
        // to the 50Hz values, while the option text is written into the frequency field.
        BottomMenu.build().apply {
            setTitle("Reset Default Value Options")
            setTitleTextInfo(
                TextInfo()
                    .setGravity(Gravity.CENTER)
                    .setFontSize(px24Value.toInt())
                    .setFontSizeUnit(TextInfo.FONT_SIZE_UNIT.PX)
                    .setFontColor(Color.GRAY)
            )
            setMenuList(listOf("60Hz Default Value", "50Hz Default Value"))
            setMenuTextInfo(
                TextInfo().setGravity(Gravity.CENTER)
                    .setFontSize(px24Value.toInt())
                    .setFontSizeUnit(TextInfo.FONT_SIZE_UNIT.PX)
            )
            setOnMenuItemClickListener { _, text, index ->
                frequencyDisturbanceTripEditBinding.frequencySetting.setValue("$text")
                resetDefaultFrequencySettings(index)
                false
            }
        }.show(this)
    }


    /**
     * Each field gets its range, subtitle and input maximum together so the three stay consistent;
     * for 60Hz the over-frequency fields allow 60.00..67.00 and the under-frequency fields
     * 49.00..60.00. It is called from the frequency menu, from resetDefaultFrequencySettings, and
     * from setValueWithParams when grid type 3 loads "16".
     */
    private fun updateFrequencySettings(frequencyType: Int) {
        // Update frequency ranges for type two based on the selected frequency type
        frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripOf2Frequency.configRange = if (frequencyType == 1) "[{start:50.00,end:54.00}]" else "[{start:60.00,end:67.00}]"
        // Update displayed subtitles based on frequency type
        frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripOf2Frequency.configSubTitle = if (frequencyType == 1) "50.00Hz - 54.00Hz" else "60.00Hz - 67.00Hz"
        // Set corresponding input maximum values based on frequency type
        frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripOf2Frequency.inputMaxValue = if (frequencyType == 1) 54F else 67F
        // Update frequency ranges for type one based on the selected frequency type
        frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripOf1Frequency.configRange = if (frequencyType == 1) "[{start:50.00,end:54.00}]" else "[{start:60.00,end:67.00}]"
        // Update displayed subtitles based on frequency type
        frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripOf1Frequency.configSubTitle = if (frequencyType == 1) "50.00Hz - 54.00Hz" else "60.00Hz - 67.00Hz"
        // Set corresponding input maximum values based on frequency type
        frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripOf1Frequency.inputMaxValue = if (frequencyType == 1) 54F else 67F

        // Update frequency ranges for type two UF based on the selected frequency type
        frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripUf2Frequency.configRange = if (frequencyType == 1) "[{start:46.00,end:50.00}]" else "[{start:49.00,end:60.00}]"
        // Update displayed subtitles based on frequency type
        frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripUf2Frequency.configSubTitle = if (frequencyType == 1) "46.00Hz - 50.00Hz" else "49.00Hz - 60.00Hz"
        // Set corresponding input maximum values based on frequency type
        frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripUf2Frequency.inputMaxValue = if (frequencyType == 1) 50F else 60F

        // Update frequency ranges for type one UF based on the selected frequency type
        frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripUf1Frequency.configRange = if (frequencyType == 1) "[{start:46.00,end:50.00}]" else "[{start:49.00,end:60.00}]"
        // Update displayed subtitles based on frequency type
        frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripUf1Frequency.configSubTitle = if (frequencyType == 1) "46.00Hz - 50.00Hz" else "49.00Hz - 60.00Hz"
        // Set corresponding input maximum values based on frequency type
        frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripUf1Frequency.inputMaxValue = if (frequencyType == 1) 50F else 60F


    }

    /**
     * Switches the ranges first, then writes the chosen frequency family into the customized
     * profile's default map, and for "84" and "85" also into its current map, before reloading the
     * views from the default configuration.
     */
    private fun resetDefaultFrequencySettings(frequencyType: Int) {
        // Update Ranges first
        updateFrequencySettings(frequencyType)
        // For 60Hz, the 6000 under "16" matches what gotoSave stores for a 60Hz selection, and
        // 6120 under "17" shows as 61.20 once setValueWithParams scales it by 0.01.
        if (frequencyType == 0) {
            GridProfileCustomizedConfigData.getInstance().mDefaultConfig_72["16"] = 6000
            GridProfileCustomizedConfigData.getInstance().mDefaultConfig_72["17"] = 6120
            GridProfileCustomizedConfigData.getInstance().mDefaultConfig_72["18"] = 6200
            GridProfileCustomizedConfigData.getInstance().mDefaultConfig_72["19"] = 5850
            GridProfileCustomizedConfigData.getInstance().mDefaultConfig_72["20"] = 5650
            // Only "84" and "85" go into the current map as well; setValueWithParams shows them in
            // the Enter Service minimum and maximum frequency fields.
            GridProfileCustomizedConfigData.getInstance().mCurrentConfig_72["84"] = 5990
            GridProfileCustomizedConfigData.getInstance().mCurrentConfig_72["85"] = 6100
            GridProfileCustomizedConfigData.getInstance().mDefaultConfig_72["84"] = 5990
            GridProfileCustomizedConfigData.getInstance().mDefaultConfig_72["85"] = 6100
        }

        // In the 50Hz family, 5000 under "16" is the exact value setValueWithParams tests to
        // choose 50Hz ranges for Enter Service and for the grid type 3 frequency trip.
        if (frequencyType == 1) {
            GridProfileCustomizedConfigData.getInstance().mDefaultConfig_72["16"] = 5000
            GridProfileCustomizedConfigData.getInstance().mDefaultConfig_72["17"] = 5050
            GridProfileCustomizedConfigData.getInstance().mDefaultConfig_72["18"] = 5200
            GridProfileCustomizedConfigData.getInstance().mDefaultConfig_72["19"] = 4950
            GridProfileCustomizedConfigData.getInstance().mDefaultConfig_72["20"] = 4700
            GridProfileCustomizedConfigData.getInstance().mCurrentConfig_72["84"] = 4900
            GridProfileCustomizedConfigData.getInstance().mCurrentConfig_72["85"] = 5010
            GridProfileCustomizedConfigData.getInstance().mDefaultConfig_72["84"] = 4900
            GridProfileCustomizedConfigData.getInstance().mDefaultConfig_72["85"] = 5010
        }
        // Reloads from the default configuration, so any unsaved edits in this section are
        // replaced.
        getCurrentData(true)
    }


    /**
     * Unpacks the three sub-maps of a whole profile map. Keys "72", "73" and "ems_config" must all
     * be present and hold maps, or the casts throw; because the casts are unchecked, values of
     * another type fail only later, where setValueWithParams uses them as Int.
     */
    @Suppress("UNCHECKED_CAST")
    fun updateConfig(params: Map<String, Any?>) {

        val params72 = params["72"] as Map<String, Int>
        val mapDataOfResult: Map<String, Int> = params["73"] as Map<String, Int>
        val paramsEms = params["ems_config"] as Map<String, Int>

        setValueWithParams(params72, mapDataOfResult, paramsEms)

    }

    //현재 눌려진 뷰의 값을 그리드 맵에 넣음
    fun gotoSave() {
        // Scans only the direct children of the inflated section root, stops at the first
        // SConfigView whose error is true, shows its title in a toast and returns before anything
        // is stored. SConfigViews nested inside further layouts are not checked here.
        if(currentInflatedView is ViewGroup){
            var errorIs = false
            var errorViewConfiTitle: String? = null
            val rootLayout = (currentInflatedView) as ViewGroup
            for (i in 0 until rootLayout.childCount) {
                val childView = rootLayout.getChildAt(i)
                if(childView is SConfigView){
                    if(childView.error == true){
                        errorIs = true
                        errorViewConfiTitle = (childView).confitTitle
                        break
                    }
                }
            }

            if(errorIs){
                showToastLong("'${errorViewConfiTitle}' should be in the range")
                return
            }
        }

        // These start empty and are replaced by the profile's current maps for grid types 0 to 4;
        // for any other grid type they stay empty and the final when stores nothing.
        var currentGridMap: MutableMap<String, Int> = mutableMapOf()
        var currentEmsMap: MutableMap<String, Int> = mutableMapOf()
        var currentGridMap_73: MutableMap<String, Int> = mutableMapOf()

        when(currentGridType){
            0 -> {
                currentGridMap = GridProfileIEEESbStandardConfigData.instance.mCurrentConfig_72
                currentEmsMap = GridProfileIEEESbStandardConfigData.instance.mCurrentEmsConfig
                currentGridMap_73 = GridProfileIEEESbStandardConfigData.instance.mCurrentConfig_73
            }
            1 -> {
                currentGridMap = GridProfileCaliforniaRule21ConfigData.instance.mCurrentConfig_72
                currentEmsMap = GridProfileCaliforniaRule21ConfigData.instance.mCurrentEmsConfig
                currentGridMap_73 = GridProfileCaliforniaRule21ConfigData.instance.mCurrentConfig_73
            }
            2 -> {
                currentGridMap = GridProfileLumaEnergyConfigData.instance.mCurrentConfig_72
                currentEmsMap = GridProfileLumaEnergyConfigData.instance.mCurrentEmsConfig
                currentGridMap_73 = GridProfileLumaEnergyConfigData.instance.mCurrentConfig_73
            }
            4 -> {
                currentGridMap = GridProfileHecoConfigData.instance.mCurrentConfig_72
                currentEmsMap = GridProfileHecoConfigData.instance.mCurrentEmsConfig
                currentGridMap_73 = GridProfileHecoConfigData.instance.mCurrentConfig_73
            }
            3 -> {
                currentGridMap = GridProfileCustomizedConfigData.instance.mCurrentConfig_72
                currentEmsMap = GridProfileCustomizedConfigData.instance.mCurrentEmsConfig
                currentGridMap_73 = GridProfileCustomizedConfigData.instance.mCurrentConfig_73
            }
        }

        // Only the keys of the section being edited are written; every other entry in the profile
        // maps keeps its earlier value.
        if(editViewTypeInt == UpcsGridProfileInfoItemType.FrequencyDisturbanceTripType.ordinal){
            // 주파수 트립
            currentGridMap["16"] = if(frequencyDisturbanceTripEditBinding.frequencySetting.visibility == View.VISIBLE){
                if(frequencyDisturbanceTripEditBinding.frequencySetting.getValue() == "50Hz") 5000 else 6000
            }else 6000
            currentGridMap["18"] = frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripOf2Frequency.originalDataValue
            currentGridMap["102"] = frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripOf2ClearingTime.originalDataValue
            currentGridMap["17"] = frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripOf1Frequency.originalDataValue
            currentGridMap["101"] = frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripOf1ClearingTime.originalDataValue
            currentGridMap["19"] = frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripUf1Frequency.originalDataValue
            currentGridMap["103"] = frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripUf1ClearingTime.originalDataValue
            currentGridMap["20"] = frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripUf2Frequency.originalDataValue
            currentGridMap["104"] = frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripUf2ClearingTime.originalDataValue
        }

        if(editViewTypeInt == UpcsGridProfileInfoItemType.VoltageDisturbanceTripType.ordinal){
            // 전압 트립
            currentGridMap["78"] = voltageDisturbanceTripEditBinding.voltageDisturbanceTripOv1Voltage.originalDataValue
            currentGridMap["10"] = voltageDisturbanceTripEditBinding.voltageDisturbanceTripOv1ClearingTime.originalDataValue
            currentGridMap["81"] = voltageDisturbanceTripEditBinding.voltageDisturbanceTripUv1Voltage.originalDataValue
            currentGridMap["11"] = voltageDisturbanceTripEditBinding.voltageDisturbanceTripUv1ClearingTime.originalDataValue
            currentGridMap["82"] = voltageDisturbanceTripEditBinding.voltageDisturbanceTripUv2Voltage.originalDataValue
            currentGridMap["12"] = voltageDisturbanceTripEditBinding.voltageDisturbanceTripUv2ClearingTime.originalDataValue
        }

        if(editViewTypeInt == UpcsGridProfileInfoItemType.FrequencyRideThroughType.ordinal){
            // 주파수 라이드쓰루
            if(!currentGridMap.containsKey("32")){
            }else{
                // Key "32" is a bit field shared by several sections, so each section sets or
                // clears only its own bit and keeps the rest; when "32" is absent the flag is not
                // written at all. Here bit 0 follows the ride-through switch: 0x0012 becomes
                // 0x0013 when on and stays 0x0012 when off, and the mask keeps bits 1 to 15.
                val tempOriginalVal = currentGridMap["32"]
                if(frequencyRideThroughEditBinding.highLowFrequencyRideThroughEnable.getSwitchIsCheck()){
                    currentGridMap["32"] = tempOriginalVal!!.or(1)
                }else{
                    currentGridMap["32"] = tempOriginalVal!!.and(0xFFFE)
                }
            }
        }

        // Voltage ride-through uses its own key "26" as a plain 0 or 1 instead of a bit of "32".
        if(editViewTypeInt == UpcsGridProfileInfoItemType.VoltageRideThroughType.ordinal){
            // 전압 라이드쓰루
            currentGridMap["26"] = if(voltageRideThroughEditBinding.highLowVoltageRideThroughEnable.getSwitchIsCheck()) 1 else 0
        }

        if(editViewTypeInt == UpcsGridProfileInfoItemType.ConstantPowerFactorType.ordinal){
            // Constant Power Factor
            if(!currentGridMap.containsKey("32")){
            }else{
                // Bit 8 (256) follows this section's switch, a view named
                // highLowFrequencyRideThroughEnable that setValueWithParams also reads for bit 8;
                // 0xFEFF clears that bit and keeps bits 0 to 7 and 9 to 15.
                val tempOriginalVal = currentGridMap["32"]
                if(constantPowerFactorEditBinding.highLowFrequencyRideThroughEnable.getSwitchIsCheck()){
                    currentGridMap["32"] = tempOriginalVal!!.or(256)
                }else{
                    currentGridMap["32"] = tempOriginalVal!!.and(0xFeFF)
                }
            }

            // The power factor goes into the EMS map, not "72"; the grid type 3 Other Settings
            // section writes the same PowerFactorSet entry.
            currentEmsMap["PowerFactorSet"] = constantPowerFactorEditBinding.constantPowerFactorSetting.originalDataValue
        }

        if(editViewTypeInt == UpcsGridProfileInfoItemType.ConstantReactivePowerType.ordinal){
            // Constant Reactive Power
            if(!currentGridMap.containsKey("32")){
            }else{
                // Bit 6 (64) follows the constant reactive power switch; 0xFFBF clears it.
                val tempOriginalVal = currentGridMap["32"]
                if(constantReactiveEditBinding.constantReactivePowerEnable.getSwitchIsCheck()){
                    currentGridMap["32"] = tempOriginalVal!!.or(64)
                }else{
                    currentGridMap["32"] = tempOriginalVal!!.and(0xFFbf)
                }
            }

            // The percentage is scaled by 6250/100 and rounded, so 40 becomes 2500 and 33 becomes
            // 2062.5, rounded to 2063; setValueWithParams multiplies by 100 and divides by 6250 to
            // show 33 again.
            currentGridMap["99"] = ((constantReactiveEditBinding.constantReactivePowerSetting.originalDataValue.toDouble() * 6250) / 100).roundToInt()
        }

        if(editViewTypeInt == UpcsGridProfileInfoItemType.VoltReactiveType.ordinal){
            // Volt-Reactive
            if(!currentGridMap.containsKey("32")){
            }else{
                // Volt-var owns two bits of "32": bit 1 (2) for the volt-var switch and bit 7
                // (128) for the autonomous Vref switch. Both are applied to one local value before
                // a single write, so 0x0000 with both switches on becomes 0x0082.
                var tempOriginalVal = currentGridMap["32"]

                tempOriginalVal = if(voltReactiveEditBinding.voltageReactivePowerModeEnable.getSwitchIsCheck()){
                    tempOriginalVal!!.or(2)
                }else{
                    tempOriginalVal!!.and(0xFFfd)
                }

                tempOriginalVal = if(voltReactiveEditBinding.autonomousVRefAdjustmentModeEnable.getSwitchIsCheck()){
                    tempOriginalVal!!.or(128)
                }else{
                    tempOriginalVal!!.and(0xFF7F)
                }

                currentGridMap["32"] = tempOriginalVal
            }

            // Voltages are stored times 120 and reactive values times 125, and setValueWithParams
            // divides by the same factors, so V2 100 is stored as 12000 and Q 44 as 5500 and both
            // read back unchanged. Vref, "109" and "107" are stored unscaled.
            currentGridMap["106"] = voltReactiveEditBinding.voltageReferenceVref.originalDataValue
            currentGridMap["35"] = voltReactiveEditBinding.voltVarPointV2Setting.originalDataValue*120
            currentGridMap["36"] = voltReactiveEditBinding.voltVarPointQ2Setting.originalDataValue*125
            currentGridMap["37"] = voltReactiveEditBinding.voltVarPointV3Setting.originalDataValue*120
            currentGridMap["38"] = voltReactiveEditBinding.voltVarPointQ3Setting.originalDataValue*125

            currentGridMap["33"] = voltReactiveEditBinding.voltVarPointV1Setting.originalDataValue*120
            currentGridMap["34"] = voltReactiveEditBinding.voltVarPointQ1Setting.originalDataValue*125
            currentGridMap["39"] = voltReactiveEditBinding.voltVarPointV4Setting.originalDataValue*120
            currentGridMap["40"] = voltReactiveEditBinding.voltVarPointQ4Setting.originalDataValue*125

            currentGridMap["109"] = voltReactiveEditBinding.voltVarOpenLoopResponseTime.originalDataValue
            currentGridMap["107"] = voltReactiveEditBinding.voltVarAdjustmentRangeForVRefTimeConstant.originalDataValue
        }

        if(editViewTypeInt == UpcsGridProfileInfoItemType.EnterServiceType.ordinal){
            // Enter Service
            if(!currentGridMap.containsKey("32")){
            }else{
                var tempOriginalVal = currentGridMap["32"]
                // Bit 4 (16) follows the permit-service switch. For grid type 3 the switch is
                // hidden but its state is still read here, so the bit keeps the value loaded into
                // it.
                if(enterServiceEditBinding.enterServicePermitService.getSwitchIsCheck()){
                    currentGridMap["32"] = tempOriginalVal!!.or(16)
                }else{
                    currentGridMap["32"] = tempOriginalVal!!.and(0xFFEF)
                }
            }

            // Stored as each view's originalDataValue; setValueWithParams shows "84" and "85"
            // scaled by 0.01, "83" and "105" by 0.1, and the others unscaled.
            currentGridMap["84"] = enterServiceEditBinding.enterServiceFrequencyMinimum.originalDataValue
            currentGridMap["85"] = enterServiceEditBinding.enterServiceFrequencyMaximum.originalDataValue
            currentGridMap["83"] = enterServiceEditBinding.enterServiceVoltageMinimum.originalDataValue
            currentGridMap["79"] = enterServiceEditBinding.enterServiceVoltageMaximum.originalDataValue
            currentGridMap["80"] = enterServiceEditBinding.enterServiceEnterServiceDelay.originalDataValue
            currentGridMap["72"] = enterServiceEditBinding.enterServiceRandomizedDelay.originalDataValue
            currentGridMap["105"] = enterServiceEditBinding.enterServiceRampTime.originalDataValue
        }

        if(editViewTypeInt == UpcsGridProfileInfoItemType.NormalRampRateType.ordinal){
            //Normal Ramp Rate
            currentGridMap["126"] = normalRampRateEditBinding.normalRampRate.originalDataValue
        }

        if(editViewTypeInt == UpcsGridProfileInfoItemType.FrequencyDroopType.ordinal){
            //Frequency droop
            if(!currentGridMap.containsKey("32")){
            }else{
                // Bit 2 (4) follows the frequency-watt switch; 0xFFFB clears it.
                var tempOriginalVal = currentGridMap["32"]
                if(frequencyDroopEditBinding.frequencyWattEnable.getSwitchIsCheck()){
                    tempOriginalVal = tempOriginalVal!!.or(4)
                }else{
                    tempOriginalVal = tempOriginalVal!!.and(0xFFfb)
                }

                currentGridMap["32"] = tempOriginalVal
            }

            // Stored unconverted; setValueWithParams shows "113" and "114" at 0.001 per unit,
            // "115" and "116" at 0.01, and "108" at 0.1.
            currentGridMap["113"] = frequencyDroopEditBinding.dbOF.originalDataValue
            currentGridMap["114"] = frequencyDroopEditBinding.dbUF.originalDataValue
            currentGridMap["115"] = frequencyDroopEditBinding.kOF.originalDataValue
            currentGridMap["116"] = frequencyDroopEditBinding.kUF.originalDataValue
            currentGridMap["108"] = frequencyDroopEditBinding.openLoopResponseTime.originalDataValue
        }

        if(editViewTypeInt == UpcsGridProfileInfoItemType.VoltageActivePowerType.ordinal){
            //Voltage active power
            if(!currentGridMap.containsKey("32")){
            }else{
                var tempOriginalVal = currentGridMap["32"]
                // Bit 3 (8) follows the volt-watt switch; 0xFFF7 clears it.
                if(voltageActivePowerEditBinding.voltWattEnable.getSwitchIsCheck()){
                    tempOriginalVal = tempOriginalVal!!.or(8)
                }else{
                    tempOriginalVal = tempOriginalVal!!.and(0xFFF7)
                }

                currentGridMap["32"] = tempOriginalVal
            }

            // V1 and V2 are stored times 120, and the P2 point is read from its text and stored
            // times 125, rounded: 20.4 becomes 2550. setValueWithParams divides "86" by 125 and
            // shows one decimal.
            currentGridMap["43"] = voltageActivePowerEditBinding.voltWattPointV1Setting.originalDataValue*120
            currentGridMap["44"] = voltageActivePowerEditBinding.voltWattPointV2Setting.originalDataValue*120
            currentGridMap["86"] = ((voltageActivePowerEditBinding.voltWattPointP2P2Setting.rightValue.toDouble() * 125).roundToInt())
            currentGridMap["110"] = voltageActivePowerEditBinding.openLoopResponseTime.originalDataValue
        }

        if(editViewTypeInt == UpcsGridProfileInfoItemType.ActivePowerReactivePower.ordinal){
            //Active Power-Reactive Power
            if(!currentGridMap.containsKey("32")){
            }else{
                val tempOriginalVal = currentGridMap["32"]

                // Bit 5 (0x20) follows the watt-var switch, and the clearing mask removes that
                // bit.
                if(activePowerReactivePowerEditBinding.wattVarModeEnable.getSwitchIsCheck()){
                    currentGridMap["32"] = tempOriginalVal!!.or(0x20)
                }else{
                    currentGridMap["32"] = tempOriginalVal!!.and(0xFFFdf)
                }
            }

            currentGridMap["89"] = ((activePowerReactivePowerEditBinding.wattVarPointP3Setting.rightValue.toDouble() * 125).roundToInt())
            currentGridMap["88"] = ((activePowerReactivePowerEditBinding.wattVarPointP2Setting.rightValue.toDouble() * 125).roundToInt())
            currentGridMap["87"] = ((activePowerReactivePowerEditBinding.wattVarPointP1Setting.rightValue.toDouble() * 125).roundToInt())
            currentGridMap["93"] = ((activePowerReactivePowerEditBinding.wattVarPointPP1Setting.rightValue.toDouble() * 125).roundToInt())
            currentGridMap["94"] = ((activePowerReactivePowerEditBinding.wattVarPointPP2Setting.rightValue.toDouble() * 125).roundToInt())
            currentGridMap["95"] = ((activePowerReactivePowerEditBinding.wattVarPointPP3Setting.rightValue.toDouble() * 125).roundToInt())
            currentGridMap["92"] = ((activePowerReactivePowerEditBinding.wattVarPointQ3Setting.rightValue.toDouble() * 125).roundToInt())
            currentGridMap["91"] = ((activePowerReactivePowerEditBinding.wattVarPointQ2Setting.rightValue.toDouble() * 125).roundToInt())
            currentGridMap["90"] = ((activePowerReactivePowerEditBinding.wattVarPointQ1Setting.rightValue.toDouble() * 125).roundToInt())
            currentGridMap["96"] = ((activePowerReactivePowerEditBinding.wattVarPointQQ1Setting.rightValue.toDouble() * 125).roundToInt())
            currentGridMap["97"] = ((activePowerReactivePowerEditBinding.wattVarPointQQ2Setting.rightValue.toDouble() * 125).roundToInt())
            currentGridMap["98"] = ((activePowerReactivePowerEditBinding.wattVarPointQQ3Setting.rightValue.toDouble() * 125).roundToInt())
        }

        if(editViewTypeInt == UpcsGridProfileInfoItemType.OtherSettingsType.ordinal){
            //Other Settings
            currentGridMap["27"] = if(otherSettingEditBinding.islandDetectionEnable.getSwitchIsCheck()) 1 else 0

            currentGridMap["13"] = 12000
            currentGridMap["7"] = 14500
            currentGridMap["8"] = 9500

            // For grid type 3 the voltage comes from the phase and voltage labels, with "7" and
            // "8" set 2500 above and below it: "Three Phase 2L1N" with "220/127V" gives 12700,
            // 15200 and 10200. A voltage label not found for that phase falls back to 12000; the
            // phase label must be one of the three names, or the !! lookup throws.
            if(currentGridType == 3){
                val phases = otherSettingEditBinding.phaseSetting.getValue()
                val voltage = otherSettingEditBinding.voltageSetting.getValue()
                // This local voltageList is the phase's label-to-value map and shadows the field
                // of the same name inside this block.
                val voltageList = phaseVoltageKeyValueList[phases]!!
                var currentVoltage = voltageList[voltage]
                val powerFactor = otherSettingEditBinding.powerFactor.originalDataValue
                // Inverse of tempModeList: the phase name becomes the number stored under "55" in
                // the "73" map, which setValueWithParams turns back into a name.
                val phasesNumTemp = mapOf<String, Int>(
                    "Unknown" to 0,
                    "Split Phase 2L1N" to 1,
                    "Three Phase 2L1N" to 2,
                    "Single Phase 1L1N" to 3,
                )
                val phasesNum = phasesNumTemp[phases] ?: 1

                currentGridMap["13"] = currentVoltage ?: 12000
                currentVoltage = currentVoltage ?: 12000

                currentGridMap["7"] = currentVoltage + 2500
                currentGridMap["8"] = currentVoltage - 2500

                currentGridMap_73["55"] = phasesNum
                // The power factor entered here overwrites the same PowerFactorSet entry that the
                // Constant Power Factor section uses.
                currentEmsMap["PowerFactorSet"] = powerFactor
            }
        }

        // Stores the three maps back on the profile chosen by grid type and sets its edit flag;
        // the caller receives only RESULT_OK with an empty Intent, and the data travels through
        // the profile object.
        when(currentGridType){
            0 -> {
                GridProfileIEEESbStandardConfigData.instance.run {
                    mCurrentConfig_72 = currentGridMap
                    mCurrentEmsConfig = currentEmsMap
                    mCurrentConfig_73 = currentGridMap_73
                    edit = true
                }
            }
            1 -> {
                GridProfileCaliforniaRule21ConfigData.instance.run {
                    mCurrentConfig_72 = currentGridMap
                    mCurrentEmsConfig = currentEmsMap
                    mCurrentConfig_73 = currentGridMap_73
                    edit = true
                }
            }
            2 -> {
                GridProfileLumaEnergyConfigData.instance.run {
                    mCurrentConfig_72 = currentGridMap
                    mCurrentEmsConfig = currentEmsMap
                    mCurrentConfig_73 = currentGridMap_73
                    edit = true
                }
            }

            4 -> {
                GridProfileHecoConfigData.instance.run {
                    mCurrentConfig_72 = currentGridMap
                    mCurrentEmsConfig = currentEmsMap
                    mCurrentConfig_73 = currentGridMap_73
                    edit = true
                }
            }

            3 -> {
                GridProfileCustomizedConfigData.instance.run {
                    mCurrentConfig_72 = currentGridMap
                    mCurrentEmsConfig = currentEmsMap
                    mCurrentConfig_73 = currentGridMap_73
                    edit = true
                }
            }
        }

        // setResult must run before finish so that the result reaches the calling activity.
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    // Fills the views of the current edit type from the fetched parameter maps.
    // Parameter "32" is a bit field holding the enable flags of the different functions.
    fun setValueWithParams(
        params_72: Map<String, Int>,
        params_73: Map<String, Int>,
        params_ems: Map<String, Int>,
    ) {
        // Fills only the views of the section being edited. Each key is checked with containsKey
        // and then let, so missing keys and null values leave the view unchanged. Stored integers
        // become view text through Locale.US formatting, e.g. 6120 times 0.01 gives "61.20".
        if (editViewTypeInt == UpcsGridProfileInfoItemType.FrequencyDisturbanceTripType.ordinal) {
            if (params_72.containsKey("18")) {
                params_72["18"]?.let { frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripOf2Frequency.rightValue = String.format(Locale.US, "%.2f", it * 0.01) }
            }
            if (params_72.containsKey("102")) {
                params_72["102"]?.let { frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripOf2ClearingTime.rightValue = String.format(Locale.US, "%.2f", it * 0.01) }
            }
            if (params_72.containsKey("17")) {
                params_72["17"]?.let { frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripOf1Frequency.rightValue = String.format(Locale.US, "%.2f", it * 0.01) }
            }
            if (params_72.containsKey("101")) {
                params_72["101"]?.let { frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripOf1ClearingTime.rightValue = String.format(Locale.US, "%.2f", it * 0.01) }
            }
            if (params_72.containsKey("19")) {
                params_72["19"]?.let { frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripUf1Frequency.rightValue = String.format(Locale.US, "%.2f", it * 0.01) }
            }
            if (params_72.containsKey("103")) {
                params_72["103"]?.let { frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripUf1ClearingTime.rightValue = String.format(Locale.US, "%.2f", it * 0.01) }
            }
            if (params_72.containsKey("20")) {
                params_72["20"]?.let { frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripUf2Frequency.rightValue = String.format(Locale.US, "%.2f", it * 0.01) }
            }
            if (params_72.containsKey("104")) {
                params_72["104"]?.let { frequencyDisturbanceTripEditBinding.frequencyDisturbanceTripUf2ClearingTime.rightValue = String.format(Locale.US, "%.2f", it * 0.01) }
            }
            // For grid type 3, "16" chooses the frequency family: exactly 5000 selects the 50Hz
            // ranges and any other value the 60Hz ones. It is handled after the trip values have
            // been filled, and other grid types ignore "16" here.
            if (params_72.containsKey("16")) {
                params_72["16"]?.let {
                    if (currentGridType == 3) {
                        if (it == 5000) {
                            frequencyDisturbanceTripEditBinding.frequencySetting.setValue("50Hz")
                            updateFrequencySettings(1)
                        } else {
                            frequencyDisturbanceTripEditBinding.frequencySetting.setValue("60Hz")
                            updateFrequencySettings(0)
                        }
                    }
                }
            }
        }

        if (editViewTypeInt == UpcsGridProfileInfoItemType.VoltageDisturbanceTripType.ordinal) {
            if (params_72.containsKey("78")) {
                // Trip voltages are shown unscaled with %d and clearing times scaled by 0.01, so
                // 1600 shows as "16.00".
                params_72["78"]?.let { voltageDisturbanceTripEditBinding.voltageDisturbanceTripOv1Voltage.rightValue = String.format(Locale.US, "%d", it) }
            }
            if (params_72.containsKey("10")) {
                params_72["10"]?.let { voltageDisturbanceTripEditBinding.voltageDisturbanceTripOv1ClearingTime.rightValue = String.format(Locale.US, "%.2f", it * 0.01) }
            }
            if (params_72.containsKey("81")) {
                params_72["81"]?.let { voltageDisturbanceTripEditBinding.voltageDisturbanceTripUv1Voltage.rightValue = String.format(Locale.US, "%d", it) }
            }
            if (params_72.containsKey("11")) {
                params_72["11"]?.let { voltageDisturbanceTripEditBinding.voltageDisturbanceTripUv1ClearingTime.rightValue = String.format(Locale.US, "%.2f", it * 0.01) }
            }
            if (params_72.containsKey("82")) {
                params_72["82"]?.let { voltageDisturbanceTripEditBinding.voltageDisturbanceTripUv2Voltage.rightValue = String.format(Locale.US, "%d", it) }
            }
            if (params_72.containsKey("12")) {
                params_72["12"]?.let { voltageDisturbanceTripEditBinding.voltageDisturbanceTripUv2ClearingTime.rightValue = String.format(Locale.US, "%.2f", it * 0.01) }
            }
        }

        if (editViewTypeInt == UpcsGridProfileInfoItemType.FrequencyRideThroughType.ordinal) {
            if (params_72.containsKey("32")) {
                // The switch is on only when bit 0 of "32" is set; the sections below test their
                // own bit by shifting first, e.g. for bit 8 the value 0x0101 shifted right 8 and
                // masked with 1 gives 1.
                params_72["32"]?.let { frequencyRideThroughEditBinding.highLowFrequencyRideThroughEnable.setClickSwitch((it and 0x0001) == 1) }
            }
        }

        if (editViewTypeInt == UpcsGridProfileInfoItemType.VoltageRideThroughType.ordinal) {
            if (params_72.containsKey("26")) {
                // "26" must be exactly 1 for the switch to be on; any other value turns it off.
                params_72["26"]?.let { voltageRideThroughEditBinding.highLowVoltageRideThroughEnable.setClickSwitch(it == 1) }
            }
        }

        if (editViewTypeInt == UpcsGridProfileInfoItemType.ConstantPowerFactorType.ordinal) {
            if (params_72.containsKey("32")) {
                params_72["32"]?.let { constantPowerFactorEditBinding.highLowFrequencyRideThroughEnable.setClickSwitch(((it shr 8) and 0x0001) == 1) }
            }
            if (params_ems.containsKey("PowerFactorSet")) {
                // PowerFactorSet is scaled by 0.01 and shown with two decimals, so 95 shows as
                // "0.95".
                params_ems["PowerFactorSet"]?.let { constantPowerFactorEditBinding.constantPowerFactorSetting.rightValue = String.format(Locale.US, "%.2f", it * 0.01) }
            }
        }

        if (editViewTypeInt == UpcsGridProfileInfoItemType.ConstantReactivePowerType.ordinal) {
            if (params_72.containsKey("32")) {
                params_72["32"]?.let { constantReactiveEditBinding.constantReactivePowerEnable.setClickSwitch(((it shr 6) and 0x0001) == 1) }
            }
            if (params_72.containsKey("99")) {
                // Inverse of the 6250/100 scaling in gotoSave, shown with no decimals: 2500 shows
                // as "40".
                params_72["99"]?.let { constantReactiveEditBinding.constantReactivePowerSetting.rightValue = String.format(Locale.US, "%.0f", (it * 100.0) / 6250) }
            }
        }

        if (editViewTypeInt == UpcsGridProfileInfoItemType.VoltReactiveType.ordinal) {
            if (params_72.containsKey("32")) {
                params_72["32"]?.let {
                    // Reads the same two bits that gotoSave writes, bit 1 for volt-var and bit 7
                    // for autonomous Vref, so 0x0082 turns both switches on.
                    voltReactiveEditBinding.voltageReactivePowerModeEnable.setClickSwitch(((it shr 1) and 0x0001) == 1)
                    voltReactiveEditBinding.autonomousVRefAdjustmentModeEnable.setClickSwitch(((it shr 7) and 0x0001) == 1)
                }
            }
            if (params_72.containsKey("106")) {
                params_72["106"]?.let { voltReactiveEditBinding.voltageReferenceVref.rightValue = String.format(Locale.US, "%d", it) }
            }
            if (params_72.containsKey("35")) {
                // Voltages are divided by 120 and reactive values by 125 (written as times 100
                // over 12500), all rounded to whole numbers, so 12000 shows as "100" and 5500 as
                // "44".
                params_72["35"]?.let { voltReactiveEditBinding.voltVarPointV2Setting.rightValue = String.format(Locale.US, "%.0f", it.toDouble() / 120) }
            }
            if (params_72.containsKey("36")) {
                params_72["36"]?.let { voltReactiveEditBinding.voltVarPointQ2Setting.rightValue = String.format(Locale.US, "%.0f", it.toDouble() * 100 / 12500) }
            }
            if (params_72.containsKey("37")) {
                params_72["37"]?.let { voltReactiveEditBinding.voltVarPointV3Setting.rightValue = String.format(Locale.US, "%.0f", it.toDouble() / 120) }
            }
            if (params_72.containsKey("38")) {
                params_72["38"]?.let { voltReactiveEditBinding.voltVarPointQ3Setting.rightValue = String.format(Locale.US, "%.0f", (it * 100.0) / 12500) }
            }
            if (params_72.containsKey("33")) {
                params_72["33"]?.let { voltReactiveEditBinding.voltVarPointV1Setting.rightValue = String.format(Locale.US, "%.0f", it.toDouble() / 120) }
            }
            if (params_72.containsKey("34")) {
                params_72["34"]?.let { voltReactiveEditBinding.voltVarPointQ1Setting.rightValue = String.format(Locale.US, "%.0f", (it * 100.0) / 12500) }
            }
            if (params_72.containsKey("39")) {
                params_72["39"]?.let { voltReactiveEditBinding.voltVarPointV4Setting.rightValue = String.format(Locale.US, "%.0f", it.toDouble() / 120) }
            }
            if (params_72.containsKey("40")) {
                params_72["40"]?.let { voltReactiveEditBinding.voltVarPointQ4Setting.rightValue = String.format(Locale.US, "%.0f", (it * 100.0) / 12500) }
            }
            if (params_72.containsKey("109")) {
                params_72["109"]?.let { voltReactiveEditBinding.voltVarOpenLoopResponseTime.rightValue = String.format(Locale.US, "%d", it) }
            }
            if (params_72.containsKey("107")) {
                params_72["107"]?.let { voltReactiveEditBinding.voltVarAdjustmentRangeForVRefTimeConstant.rightValue = String.format(Locale.US, "%d", it) }
            }
        }

        if (editViewTypeInt == UpcsGridProfileInfoItemType.EnterServiceType.ordinal) {
            if (params_72.containsKey("16")) {
                // The Enter Service frequency windows depend on "16": exactly 5000 gives
                // 49.00..49.90 and 50.10..51.00, any other value 59.00..59.90 and 60.10..61.00.
                // Without "16" neither window is set. This runs before "84" and "85" are filled
                // in.
                if (params_72["16"] == 5000) {
                    enterServiceEditBinding.enterServiceFrequencyMinimum.configRange = "[{start:49.00,end:49.90}]"
                    enterServiceEditBinding.enterServiceFrequencyMinimum.configSubTitle = "49.00Hz - 49.90Hz"
                    enterServiceEditBinding.enterServiceFrequencyMinimum.inputMaxValue = 49.9f
                    enterServiceEditBinding.enterServiceFrequencyMaximum.configRange = "[{start:50.10,end:51.00}]"
                    enterServiceEditBinding.enterServiceFrequencyMaximum.configSubTitle = "50.10Hz - 51.00Hz"
                    enterServiceEditBinding.enterServiceFrequencyMaximum.inputMaxValue = 51.0f
                } else {
                    enterServiceEditBinding.enterServiceFrequencyMinimum.configRange = "[{start:59.00,end:59.90}]"
                    enterServiceEditBinding.enterServiceFrequencyMinimum.configSubTitle = "59.00Hz - 59.90Hz"
                    enterServiceEditBinding.enterServiceFrequencyMinimum.inputMaxValue = 59.9f
                    enterServiceEditBinding.enterServiceFrequencyMaximum.configRange = "[{start:60.10,end:61.00}]"
                    enterServiceEditBinding.enterServiceFrequencyMaximum.configSubTitle = "60.10Hz - 61.00Hz"
                    enterServiceEditBinding.enterServiceFrequencyMaximum.inputMaxValue = 61.0f
                }
            }
            if (params_72.containsKey("32")) {
                // Bit 4 of "32" drives the permit switch, even for grid type 3, where the switch
                // is hidden.
                params_72["32"]?.let { enterServiceEditBinding.enterServicePermitService.setClickSwitch(((it shr 4) and 0x0001) == 1) }
            }
            if (params_72.containsKey("84")) {
                params_72["84"]?.let { enterServiceEditBinding.enterServiceFrequencyMinimum.rightValue = String.format(Locale.US, "%.2f", it * 0.01) }
            }
            if (params_72.containsKey("85")) {
                params_72["85"]?.let { enterServiceEditBinding.enterServiceFrequencyMaximum.rightValue = String.format(Locale.US, "%.2f", it * 0.01) }
            }
            if (params_72.containsKey("83")) {
                // "83" and "105" are scaled by 0.1 with one decimal, so 880 shows as "88.0".
                params_72["83"]?.let { enterServiceEditBinding.enterServiceVoltageMinimum.rightValue = String.format(Locale.US, "%.1f", it * 0.1) }
            }
            if (params_72.containsKey("79")) {
                params_72["79"]?.let { enterServiceEditBinding.enterServiceVoltageMaximum.rightValue = String.format(Locale.US, "%d", it) }
            }
            if (params_72.containsKey("80")) {
                params_72["80"]?.let { enterServiceEditBinding.enterServiceEnterServiceDelay.rightValue = String.format(Locale.US, "%d", it) }
            }
            if (params_72.containsKey("72")) {
                params_72["72"]?.let { enterServiceEditBinding.enterServiceRandomizedDelay.rightValue = String.format(Locale.US, "%d", it) }
            }
            if (params_72.containsKey("105")) {
                params_72["105"]?.let { enterServiceEditBinding.enterServiceRampTime.rightValue = String.format(Locale.US, "%.1f", it * 0.1) }
            }
        }

        if (editViewTypeInt == UpcsGridProfileInfoItemType.NormalRampRateType.ordinal) {
            if (params_72.containsKey("126")) {
                // The ramp rate is scaled by 0.1 with one decimal, so 1000 shows as "100.0".
                params_72["126"]?.let { normalRampRateEditBinding.normalRampRate.rightValue = String.format(Locale.US, "%.1f", it * 0.1) }
            }
        }

        if (editViewTypeInt == UpcsGridProfileInfoItemType.FrequencyDroopType.ordinal) {
            if (params_72.containsKey("32")) {
                params_72["32"]?.let { frequencyDroopEditBinding.frequencyWattEnable.setClickSwitch(((it shr 2) and 0x0001) == 1) }
            }
            if (params_72.containsKey("113")) {
                // Deadbands are scaled by 0.001 with three decimals (36 shows as "0.036"), slopes
                // by 0.01 with two decimals, and the response time by 0.1 with one decimal.
                params_72["113"]?.let { frequencyDroopEditBinding.dbOF.rightValue = String.format(Locale.US, "%.3f", it * 0.001) }
            }
            if (params_72.containsKey("114")) {
                params_72["114"]?.let { frequencyDroopEditBinding.dbUF.rightValue = String.format(Locale.US, "%.3f", it * 0.001) }
            }
            if (params_72.containsKey("115")) {
                params_72["115"]?.let { frequencyDroopEditBinding.kOF.rightValue = String.format(Locale.US, "%.2f", it * 0.01) }
            }
            if (params_72.containsKey("116")) {
                params_72["116"]?.let { frequencyDroopEditBinding.kUF.rightValue = String.format(Locale.US, "%.2f", it * 0.01) }
            }
            if (params_72.containsKey("108")) {
                params_72["108"]?.let { frequencyDroopEditBinding.openLoopResponseTime.rightValue = String.format(Locale.US, "%.1f", it * 0.1) }
            }
        }

        if (editViewTypeInt == UpcsGridProfileInfoItemType.VoltageActivePowerType.ordinal) {
            if (params_72.containsKey("32")) {
                params_72["32"]?.let { voltageActivePowerEditBinding.voltWattEnable.setClickSwitch(((it shr 3) and 0x0001) == 1) }
            }
            if (params_72.containsKey("43")) {
                // "43" and "44" are divided by 120 and shown as whole numbers; "86" is divided by
                // 125 with one decimal, matching the times-125 store in gotoSave, so 2550 shows as
                // "20.4".
                params_72["43"]?.let { voltageActivePowerEditBinding.voltWattPointV1Setting.rightValue = String.format(Locale.US, "%.0f", it.toDouble() / 120) }
            }
            if (params_72.containsKey("44")) {
                params_72["44"]?.let { voltageActivePowerEditBinding.voltWattPointV2Setting.rightValue = String.format(Locale.US, "%.0f", it.toDouble() / 120) }
            }
            if (params_72.containsKey("86")) {
                params_72["86"]?.let { voltageActivePowerEditBinding.voltWattPointP2P2Setting.rightValue = String.format(Locale.US, "%.1f", it.toDouble() / 125) }
            }
            if (params_72.containsKey("110")) {
                params_72["110"]?.let { voltageActivePowerEditBinding.openLoopResponseTime.rightValue = String.format(Locale.US, "%.1f", it * 0.1) }
            }
        }

        if (editViewTypeInt == UpcsGridProfileInfoItemType.ActivePowerReactivePower.ordinal) {
            if (params_72.containsKey("32")) {
                params_72["32"]?.let { activePowerReactivePowerEditBinding.wattVarModeEnable.setClickSwitch(((it shr 5) and 0x0001) == 1) }
            }
            if (params_72.containsKey("89")) {
                // P points are shown with one decimal and Q points with none, each value times 100
                // over 12500: -2562 shows as "-20.5" and 5000 as "40".
                params_72["89"]?.let { activePowerReactivePowerEditBinding.wattVarPointP3Setting.rightValue = String.format(Locale.US, "%.1f", it.toDouble() * 100 / 12500) }
            }
            if (params_72.containsKey("88")) {
                params_72["88"]?.let { activePowerReactivePowerEditBinding.wattVarPointP2Setting.rightValue = String.format(Locale.US, "%.1f", it.toDouble() * 100 / 12500) }
            }
            if (params_72.containsKey("87")) {
                params_72["87"]?.let { activePowerReactivePowerEditBinding.wattVarPointP1Setting.rightValue = String.format(Locale.US, "%.1f", it.toDouble() * 100 / 12500) }
            }
            if (params_72.containsKey("93")) {
                params_72["93"]?.let { activePowerReactivePowerEditBinding.wattVarPointPP1Setting.rightValue = String.format(Locale.US, "%.1f", it.toDouble() * 100 / 12500) }
            }
            if (params_72.containsKey("94")) {
                params_72["94"]?.let { activePowerReactivePowerEditBinding.wattVarPointPP2Setting.rightValue = String.format(Locale.US, "%.1f", it.toDouble() * 100 / 12500) }
            }
            if (params_72.containsKey("95")) {
                params_72["95"]?.let { activePowerReactivePowerEditBinding.wattVarPointPP3Setting.rightValue = String.format(Locale.US, "%.1f", it.toDouble() * 100 / 12500) }
            }
            if (params_72.containsKey("92")) {
                params_72["92"]?.let { activePowerReactivePowerEditBinding.wattVarPointQ3Setting.rightValue = String.format(Locale.US, "%.0f", it.toDouble() * 100 / 12500) }
            }
            if (params_72.containsKey("91")) {
                params_72["91"]?.let { activePowerReactivePowerEditBinding.wattVarPointQ2Setting.rightValue = String.format(Locale.US, "%.0f", it.toDouble() * 100 / 12500) }
            }
            if (params_72.containsKey("90")) {
                params_72["90"]?.let { activePowerReactivePowerEditBinding.wattVarPointQ1Setting.rightValue = String.format(Locale.US, "%.0f", it.toDouble() * 100 / 12500) }
            }
            if (params_72.containsKey("96")) {
                params_72["96"]?.let { activePowerReactivePowerEditBinding.wattVarPointQQ1Setting.rightValue = String.format(Locale.US, "%.0f", it.toDouble() * 100 / 12500) }
            }
            if (params_72.containsKey("97")) {
                params_72["97"]?.let { activePowerReactivePowerEditBinding.wattVarPointQQ2Setting.rightValue = String.format(Locale.US, "%.0f", it.toDouble() * 100 / 12500) }
            }
            if (params_72.containsKey("98")) {
                params_72["98"]?.let { activePowerReactivePowerEditBinding.wattVarPointQQ3Setting.rightValue = String.format(Locale.US, "%.0f", it.toDouble() * 100 / 12500) }
            }
        }

        if (editViewTypeInt == UpcsGridProfileInfoItemType.OtherSettingsType.ordinal) {
            if (params_72.containsKey("27")) {
                params_72["27"]?.let { otherSettingEditBinding.islandDetectionEnable.setClickSwitch(it == 1) }
            }
            var index = 1
            if (params_73.containsKey("55")) {
                index = params_73["55"].toString().toDouble().toInt()
                if (index >= 1 && index < 4)
                    otherSettingEditBinding.phaseSetting.setValue(tempModeList[index])
                else
                    index = 1
            }
            if (params_ems.containsKey("PowerFactorSet")) {
                // PowerFactorSet is scaled by 0.01 with two decimals, as in the Constant Power
                // Factor section, so 100 shows as "1.00".
                params_ems["PowerFactorSet"]?.let { otherSettingEditBinding.powerFactor.rightValue = String.format(Locale.US, "%.2f", it.toString().toDouble() * 0.01) }
            }

            if (params_72.containsKey("13")) {
                // The stored "13" value is matched against the voltages for the phase index, and
                // the first label with the same value is shown: index 1 and 11500 give "230/115V".
                // With no match the voltage field keeps its earlier text.
                val newVoltageValue = params_72["13"].toString().toDouble().toInt()
                // index is 1 to 3 at this point, so the empty entry 0 of voltageList is never used
                // here.
                val mMap = voltageList[index]
                for ((key, value) in mMap) {
                    if (value == newVoltageValue) {
                        otherSettingEditBinding.voltageSetting.setValue(key)
                        break
                    }
                }
            }
        }
    }

}
