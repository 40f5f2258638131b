/*
 * Renders one grid-profile settings screen as a custom LinearLayout: it shows or hides sections by
 * contentType, then fills every row from integer maps keyed by parameter-number strings. Callers
 * set contentType, then call updateConfig to pick the singleton config object for that type, or
 * resetDefaultConfig to reset that singleton and show its factory values. Both routes end in
 * updateData, which selects which maps act as current and factory values and hands them to
 * updateIeee1741SbStandard. That method writes each row's text and colors a value white when it
 * equals the factory value (or the type is Customized) and with a highlight color otherwise. It
 * also passes the same maps to the embedded chart views.
 */
package com.dortevia.application.customviews

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.dortevia.application.data.GridProfileBaseData
import com.dortevia.application.data.GridProfileCaliforniaRule21ConfigData
import com.dortevia.application.data.GridProfileCustomizedConfigData
import com.dortevia.application.data.GridProfileHecoConfigData
import com.dortevia.application.data.GridProfileIEEESbStandardConfigData
import com.dortevia.application.data.GridProfileLumaEnergyConfigData
import com.dortevia.icannetzero.databinding.ViewGridSettingContent1741sbStandardBinding
import java.util.Locale

/**
 * Custom view whose binding is inflated in every constructor, so binding is ready before any
 * public method runs; contentType must be set before updateConfig or resetDefaultConfig for the
 * intended profile to load.
 */
class UpcsGridSettingContent1741sbStandardView : LinearLayout {

    /**
     * Assigned by init, which all three constructors call, so every later access finds it
     * initialized.
     */
    lateinit var binding: ViewGridSettingContent1741sbStandardBinding

    /**
     * Indexed by the phase flag read from platformConfig key "55"; index 0 is only a placeholder,
     * since updateIeee1741SbStandard indexes this list only with flags 1 to 3.
     */
    val tempModeList: ArrayList<String> = arrayListOf("Unknown", "Split Phase 2L1N", "Three Phase 2L1N","Single Phase 1L1N")
    /**
     * Uses the same index as tempModeList, so each phase mode has its own label-to-raw-value map;
     * index 0 is empty to keep that alignment. mapOf keeps insertion order, so when searching for
     * a raw value the first matching label in the order listed wins.
     */
    val voltageList: ArrayList<Map<String, Int>> = arrayListOf(
        mapOf(),
        mapOf("240/120V" to 12000, "230/115V" to 11500, "220/110V" to 11000),
        mapOf("208/120V" to 12000, "200/115V" to 11500, "220/127V" to 12700),
        mapOf("220V" to 11000, "230V" to 11500, "240V" to 12000)
    )

    /**
     * Drives section visibility, the choice of config singleton, label wording, chart modes and
     * whether mismatches are highlighted; changing it has no effect on screen until updateConfig
     * or resetDefaultConfig runs.
     */
    var contentType: UpcsGridSettingContentType = UpcsGridSettingContentType.Content1741sbStandard

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs, defStyle)
    }

    /**
     * Inflates the generated layout binding with attachToParent true, so the layout's views become
     * children of this LinearLayout; attrs and defStyle are not read here.
     */
    private fun init(attrs: AttributeSet?, defStyle: Int) {
        binding = ViewGridSettingContent1741sbStandardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Applies contentType in two stages: first visibility of each section, then data loading plus
     * any type-specific labels and chart modes. It reads the current (not factory) maps of the
     * selected singleton, so differences from factory values show up highlighted.
     */
    fun updateConfig() {

        // Most sections in this block are hidden only for ContentCustomized and shown for every
        // other type; the few rules that differ are marked below.
        binding.voltageSupportSettings.visibility = if (contentType == UpcsGridSettingContentType.ContentCustomized)
            View.GONE
        else
            View.VISIBLE

        binding.performanceCategory.visibility = if (contentType == UpcsGridSettingContentType.ContentCustomized)
            View.GONE
        else
            View.VISIBLE

        binding.performanceCategoryItem.visibility = if (contentType == UpcsGridSettingContentType.ContentCustomized)
            View.GONE
        else
            View.VISIBLE

        binding.bulkPowerSystemSettings.visibility = if (contentType == UpcsGridSettingContentType.ContentCustomized)
            View.GONE
        else
            View.VISIBLE

        // The anti-island max trip time row and the send-email button follow the opposite rule:
        // they are shown only for ContentLumaEnergyPR.
        binding.otherSettingsAntiIslandMaxTripTime.visibility = if (contentType == UpcsGridSettingContentType.ContentLumaEnergyPR)
            View.VISIBLE
        else
            View.GONE

        binding.gridSendemailBtn.visibility = if (contentType == UpcsGridSettingContentType.ContentLumaEnergyPR)
            View.VISIBLE
        else
            View.GONE

        binding.frequencyRideThroughItem.frequencyRideThroughWholeItem.visibility = if (contentType == UpcsGridSettingContentType.ContentCustomized)
            View.GONE
        else
            View.VISIBLE

        binding.voltageRideThroughItem.voltageRideThroughWhole.visibility = if (contentType == UpcsGridSettingContentType.ContentCustomized)
            View.GONE
        else
            View.VISIBLE

        binding.constantPowerFactorItem.constantPowerFactorWhole.visibility = if (contentType == UpcsGridSettingContentType.ContentCustomized)
            View.GONE
        else
            View.VISIBLE

        binding.constantReactivePowerItem.constantReactivePowerWhole.visibility = if (contentType == UpcsGridSettingContentType.ContentCustomized)
            View.GONE
        else
            View.VISIBLE

        binding.voltReactiveItem.voltReactiveVoltVarWhole.visibility = if (contentType == UpcsGridSettingContentType.ContentCustomized)
            View.GONE
        else
            View.VISIBLE

        binding.frequecnyDroopItem.frequencyDroopWhole.visibility = if (contentType == UpcsGridSettingContentType.ContentCustomized)
            View.GONE
        else
            View.VISIBLE

        binding.voltageActivePowerItem.voltageActivePowerWhole.visibility = if (contentType == UpcsGridSettingContentType.ContentCustomized)
            View.GONE
        else
            View.VISIBLE

        binding.activePowerReactivePowerItem.activePowerReactivePowerWhole.visibility = if (contentType == UpcsGridSettingContentType.ContentCustomized)
            View.GONE
        else
            View.VISIBLE

        // The standalone power-factor row is the reverse of the sections above: visible only for
        // ContentCustomized, where the constant power factor section is hidden.
        // updateIeee1741SbStandard fills both from the same EMS value.
        binding.otherSettingsPowerFactor.visibility = if (contentType == UpcsGridSettingContentType.ContentCustomized)
            View.VISIBLE
        else
            View.GONE

        binding.enterServiceItem.enterServicePermitServiceEnable.visibility = if (contentType == UpcsGridSettingContentType.ContentCustomized)
            View.GONE
        else
            View.VISIBLE

        binding.enterServiceItem.enterServiceRampCharacteristics.visibility = if (contentType == UpcsGridSettingContentType.ContentCustomized)
            View.GONE
        else
            View.VISIBLE

        // contentType holds a single value, so at most one of these data-loading branches fires
        // per call; a type with no branch here keeps whatever the rows last showed.
        if (contentType == UpcsGridSettingContentType.Content1741sbStandard) {
            updateData(GridProfileIEEESbStandardConfigData.getInstance())
        }

        if (contentType == UpcsGridSettingContentType.ContentCaliiforniaRule21) {
            updateData(GridProfileCaliforniaRule21ConfigData.getInstance())
        }

        if (contentType == UpcsGridSettingContentType.ContentLumaEnergyPR) {
            updateData(GridProfileLumaEnergyConfigData.getInstance())
        }

        // HECO uses its own wording for the volt-var labels and switches two charts to HECO mode
        // before loading its data. The else branch writes the default wording back and switches
        // the charts to normal mode, so labels and chart mode left by an earlier HECO call do not
        // persist once contentType changes.
        if (contentType == UpcsGridSettingContentType.ContentHECO14) {
            binding.voltReactiveItem.voltReactiveVoltVar.setNameStr("Volt-Reactive(Volt-Var)/Q(V) Mode")
            binding.voltReactiveItem.voltReactiveVoltVarEnable.setNameStr("Volt-Var/Q(V) Mode")
            binding.voltReactiveItem.voltReactiveVoltVarVoltageReference.setNameStr("Q(V) Fixed Voltage Reference - Vref")
            binding.voltReactiveItem.voltReactiveVoltVarAdjustmentRangeForVRefTimeConstant.setNameStr("Vref Adjustment Time Constant")
            binding.voltReactiveItem.voltReactiveVoltVarOpenLoopResponseTime.setNameStr("Volt-Var/Q(V) Open Loop Response Time")

            binding.activePowerReactivePowerItem.activePowerReactivePowerCharts.updateHECO()
            binding.frequencyRideThroughItem.frequencyRideThroughChart.updateHECO()
            updateData(GridProfileHecoConfigData.getInstance())
        } else {
            binding.voltReactiveItem.voltReactiveVoltVar.setNameStr("Volt-Reactive(Volt-Var)")
            binding.voltReactiveItem.voltReactiveVoltVarEnable.setNameStr("Volt-Var Enable")
            binding.voltReactiveItem.voltReactiveVoltVarVoltageReference.setNameStr("Voltage Reference - Vref")
            binding.voltReactiveItem.voltReactiveVoltVarAdjustmentRangeForVRefTimeConstant.setNameStr("Adjustment Range For VRef Time Constant")
            binding.voltReactiveItem.voltReactiveVoltVarOpenLoopResponseTime.setNameStr("Volt-Var Open Loop Response Time")
            binding.frequencyRideThroughItem.frequencyRideThroughChart.updateNormal()
            binding.activePowerReactivePowerItem.activePowerReactivePowerCharts.updateNormal()
        }

        // Customized is handled after the if/else above, so it also passes through the else branch
        // and receives the default labels and normal chart modes before its data loads.
        if (contentType == UpcsGridSettingContentType.ContentCustomized) {
            updateData(GridProfileCustomizedConfigData.getInstance())
        }
    }

    /**
     * For the current contentType, calls resetInstance on that profile's singleton, then renders
     * the instance that getInstance returns with defaultAction true. Factory maps therefore fill
     * both the value and comparison sides, and every value row whose color follows the factory
     * comparison ends up white. Visibility and labels are not touched here, so updateConfig must
     * already have run for the current contentType.
     */
    fun resetDefaultConfig() {
        if (contentType == UpcsGridSettingContentType.Content1741sbStandard) {
            GridProfileIEEESbStandardConfigData.resetInstance()
            updateData(GridProfileIEEESbStandardConfigData.getInstance(), true)
        }

        if (contentType == UpcsGridSettingContentType.ContentCaliiforniaRule21) {
            GridProfileCaliforniaRule21ConfigData.resetInstance()
            updateData(GridProfileCaliforniaRule21ConfigData.getInstance(), true)
        }

        if (contentType == UpcsGridSettingContentType.ContentLumaEnergyPR) {
            GridProfileLumaEnergyConfigData.resetInstance()
            updateData(GridProfileLumaEnergyConfigData.getInstance(), true)
        }

        if (contentType == UpcsGridSettingContentType.ContentHECO14) {
            GridProfileHecoConfigData.resetInstance()
            updateData(GridProfileHecoConfigData.getInstance(), true)
        }

        if (contentType == UpcsGridSettingContentType.ContentCustomized) {
            GridProfileCustomizedConfigData.resetInstance()
            updateData(GridProfileCustomizedConfigData.getInstance(), true)
        }
    }

    /**
     * Unpacks the five maps the renderer needs from a profile object. defaultAction is nullable
     * but checked with == true, so both null and false take the normal path of showing current
     * values against factory values.
     */
    fun updateData(gridProfileData: GridProfileBaseData, defaultAction: Boolean? = false) {
        val currentConfig = gridProfileData.mCurrentConfig_72
        val factoryConfig = gridProfileData.mDefaultConfig_72
        val platformConfig = gridProfileData.mCurrentConfig_73
        val emsConfig = gridProfileData.mCurrentEmsConfig
        val emsFactoryConfig = gridProfileData.mDefaultEmsConfig

        // In default mode the factory maps are passed as current and as factory, and the EMS
        // factory map as both EMS arguments. platformConfig has no factory counterpart, so both
        // paths pass the same map, which supplies only the phase flag.
        if (defaultAction == true) {
            updateIeee1741SbStandard(factoryConfig, platformConfig, emsFactoryConfig, factoryConfig, emsFactoryConfig)
        } else {
            updateIeee1741SbStandard(currentConfig, platformConfig, emsConfig, factoryConfig, emsFactoryConfig)
        }
    }

    /**
     * Writes every row from integer maps keyed by parameter-number strings. Each block runs only
     * if its key is in the map, so a missing key leaves that row showing its previous text and
     * color. Key "32" is a bit field read by several sections: bit 0 frequency ride-through, 1
     * volt-var, 2 frequency-watt, 3 volt-watt, 4 permit service, 5 watt-var, 6 constant reactive
     * power, 7 autonomous Vref adjustment, 8 constant power factor. Example: 259 (binary
     * 1_0000_0011) enables bits 0, 1 and 8 only.
     */
    private fun updateIeee1741SbStandard(currentConfig: Map<String, Int>, platformConfig: Map<String, Int>, emsConfig: Map<String, Int>, factoryConfig: Map<String, Int>, emsFactoryConfig: Map<String, Int>) {
        if (currentConfig.containsKey("26")) {
            val voltageRideThroughEnable: Int = currentConfig["26"].toString().toDouble().toInt()
            val voltageRideThroughEnable_Factory: Int = (factoryConfig["26"] ?: 0).toDouble().toInt()

            binding.voltageRideThroughItem.voltageRideThroughEnable.setValueStr(if (voltageRideThroughEnable == 1) "Enable" else "Disable")
            // Coloring rule repeated throughout: white when the current value equals the factory
            // value, or always under ContentCustomized; otherwise the highlight color marks a
            // value that differs from factory.
            binding.voltageRideThroughItem.voltageRideThroughEnable.rightValueTextColor = if (voltageRideThroughEnable == voltageRideThroughEnable_Factory || contentType == UpcsGridSettingContentType.ContentCustomized)
                Color.WHITE
            else
                Color.parseColor("#FF9800")
        }

        // Voltage Disturbance Trip
        binding.voltageDisturbanceTripItem.voltageDisturbanceTripChart.setContentType(contentType.ordinal)
        // The chart receives the full current and factory maps on every call, whether or not the
        // voltage ride-through key is present, and takes the type as an ordinal, so reordering
        // UpcsGridSettingContentType's constants changes what the chart receives.
        binding.voltageDisturbanceTripItem.voltageDisturbanceTripChart.updateConfig(currentConfig, factoryConfig)

        if (currentConfig.containsKey("32")) {
            val frequencyRideThroughEnable: Int = currentConfig["32"].toString().toDouble().toInt()
            val frequencyRideThroughEnable_Factory: Int = factoryConfig["32"].toString().toDouble().toInt()

            // Only bit 0 of the bit field is compared, so a difference in other bits does not
            // highlight this row. Example: current 3 and factory 1 both give 1, so the row stays
            // white.
            val frequencyRideThroughEnable_Parser: Int = frequencyRideThroughEnable and 1
            val frequencyRideThroughEnable_Factory_Parser: Int = frequencyRideThroughEnable_Factory and 1

            binding.frequencyRideThroughItem.frequencyRideThroughEnable.setValueStr(if (frequencyRideThroughEnable_Parser == 1) "Enable" else "Disable")
            binding.frequencyRideThroughItem.frequencyRideThroughEnable.rightValueTextColor = if (frequencyRideThroughEnable_Parser == frequencyRideThroughEnable_Factory_Parser || contentType == UpcsGridSettingContentType.ContentCustomized)
                Color.WHITE
            else
                Color.parseColor("#FF9800")
        }

        // Frequency Disturbance Trip
        binding.frequencyDisturbanceTripItem.frequencyDisturbanceTripChart.setContentType(contentType.ordinal)
        binding.frequencyDisturbanceTripItem.frequencyDisturbanceTripChart.updateConfig(currentConfig, factoryConfig)
        if (currentConfig.containsKey("16")) {
            val value = currentConfig["16"].toString().toDouble().toInt()
            // Raw value is in hundredths of a hertz, shown with no decimals. Example: 6000 gives
            // "60Hz", and 5995 (59.95) rounds to "60Hz".
            binding.frequencyDisturbanceTripItem.frequencyDisturbanceTripFrequencyItem.setValueStr(String.format(Locale.US, "%.0fHz", value * 0.01))
        }

        // Constant Power Factor Mode
        if (currentConfig.containsKey("32")) {
            // Kotlin infix calls share one precedence and associate left to right, so this reads
            // as (value shr 8) and 1, isolating bit 8. Example: 259 shr 8 = 1, and 1 and 1 = 1, so
            // the row shows "Enable".
            val constantPowerFactorModeEnable: Int = currentConfig["32"].toString().toDouble().toInt() shr 8 and 1
            val constantPowerFactorModeEnable_Factory: Int = factoryConfig["32"].toString().toDouble().toInt() shr 8 and 1

            binding.constantPowerFactorItem.constantPowerFactorModeEnable.setValueStr(if (constantPowerFactorModeEnable == 1) "Enable" else "Disable")
            binding.constantPowerFactorItem.constantPowerFactorModeEnable.rightValueTextColor = if ((constantPowerFactorModeEnable == constantPowerFactorModeEnable_Factory || contentType == UpcsGridSettingContentType.ContentCustomized))
                Color.WHITE
            else
                Color.parseColor("#FF9800")
        }
        // The power factor comes from the EMS maps, not the parameter maps. The EMS factory map is
        // read without a fallback, so it must also hold "PowerFactorSet" whenever the current EMS
        // map does.
        if (emsConfig.containsKey("PowerFactorSet")) {
            val constantPowerFactorSet: Int = emsConfig["PowerFactorSet"].toString().toDouble().toInt()
            val constantPowerFactorSet_Factory: Int = emsFactoryConfig["PowerFactorSet"].toString().toDouble().toInt()

            // Stored as hundredths, so 95 shows "0.95" and -95 shows "-0.95".
            binding.constantPowerFactorItem.constantPowerFactorConstantPowerFactorSetting.setValueStr(String.format(Locale.US, "%.2f", constantPowerFactorSet * 0.01))
            binding.constantPowerFactorItem.constantPowerFactorConstantPowerFactorSetting.rightValueTextColor = if (constantPowerFactorSet == constantPowerFactorSet_Factory || contentType == UpcsGridSettingContentType.ContentCustomized)
                Color.WHITE
            else
                Color.parseColor("#FF9800")

            // The sign of the raw setting picks the excitation label: zero or positive gives
            // "INJ", negative gives "ABS".
            binding.constantPowerFactorItem.constantPowerFactorConstantPowerFactorExcitation.setValueStr(if (constantPowerFactorSet >= 0)
                "INJ"
            else
                "ABS")

            // Same formatted value as the constant power factor row, written to the row that
            // updateConfig shows only for ContentCustomized. This row is never colored.
            binding.otherSettingsPowerFactor.setValueStr(String.format(Locale.US, "%.2f", constantPowerFactorSet * 0.01))
        }

        // Constant Reactive Power Mode
        if (currentConfig.containsKey("32")) {
            // Bit 6 of the same key "32" field.
            val constantReactivePowerModeEnable: Int = currentConfig["32"].toString().toDouble().toInt() shr 6 and 1
            val constantReactivePowerModeEnable_Factory: Int = factoryConfig["32"].toString().toDouble().toInt() shr 6 and 1

            binding.constantReactivePowerItem.constantReactivePowerModeEnable.setValueStr(if (constantReactivePowerModeEnable == 1) "Enable" else "Disable")
            binding.constantReactivePowerItem.constantReactivePowerModeEnable.rightValueTextColor = if ((constantReactivePowerModeEnable == constantReactivePowerModeEnable_Factory || contentType == UpcsGridSettingContentType.ContentCustomized))
                Color.WHITE
            else
                Color.parseColor("#FF9800")
        }

        if (currentConfig.containsKey("99")) {
            val reactivePowerSetting: Int = currentConfig["99"].toString().toDouble().toInt()
            val reactivePowerSetting_Factory: Int = (factoryConfig["99"] ?: 0).toDouble().toInt()

            // Shown as a percentage with 6250 as full scale. Example: 3125 × 100 / 6250 = 50,
            // giving "50%"; -6250 gives "-100%" and the "ABS" excitation below.
            binding.constantReactivePowerItem.constantReactivePowerConstantPowerFactorSetting.setValueStr(String.format(Locale.US, "%.0f%%", reactivePowerSetting.toDouble() * 100 / 6250))
            binding.constantReactivePowerItem.constantReactivePowerConstantPowerFactorSetting.rightValueTextColor = if (reactivePowerSetting == reactivePowerSetting_Factory || contentType == UpcsGridSettingContentType.ContentCustomized)
                Color.WHITE
            else
                Color.parseColor("#FF9800")

            // Same sign rule as the power factor excitation: zero or positive is "INJ", negative
            // is "ABS".
            binding.constantReactivePowerItem.constantReactivePowerConstantPowerFactorExcitation.setValueStr(if (reactivePowerSetting >= 0) "INJ" else "ABS")
        }

        // Volt-Var Mode
        if (currentConfig.containsKey("32")) {
            // Two flags come from one field: bit 1 enables volt-var, and bit 7 enables autonomous
            // Vref adjustment.
            val voltVarModeEnable: Int = currentConfig["32"].toString().toDouble().toInt() shr 1 and 1
            val voltVarAutonomousVRefAdjustmentMode: Int = currentConfig["32"].toString().toDouble().toInt() shr 7 and 1

            val voltVarModeEnable_Factory: Int = factoryConfig["32"].toString().toDouble().toInt() shr 1 and 1
            val voltVarAutonomousVRefAdjustmentMode_Factory: Int = factoryConfig["32"].toString().toDouble().toInt() shr 7 and 1

            binding.voltReactiveItem.voltReactiveVoltVarEnable.setValueStr(if (voltVarModeEnable == 1) "Enable" else "Disable")
            binding.voltReactiveItem.voltReactiveVoltVarAutonomousVRefAdjustmentMode.setValueStr(if (voltVarAutonomousVRefAdjustmentMode == 1) "Enable" else "Disable")

            // This color depends only on whether bit 1 equals the factory bit; contentType does
            // not enter this condition, unlike the row below.
            binding.voltReactiveItem.voltReactiveVoltVarEnable.rightValueTextColor = if (voltVarModeEnable == voltVarModeEnable_Factory)
                Color.WHITE
            else
                Color.parseColor("#FF9800")

            binding.voltReactiveItem.voltReactiveVoltVarAutonomousVRefAdjustmentMode.rightValueTextColor = if (
                    (voltVarAutonomousVRefAdjustmentMode == voltVarAutonomousVRefAdjustmentMode_Factory || contentType == UpcsGridSettingContentType.ContentCustomized))
                Color.WHITE
            else
                Color.parseColor("#FF9800")
        }

        // Chart update runs unconditionally with the full maps, independent of whether key "32" or
        // the volt-var keys are present.
        binding.voltReactiveItem.voltReactiveVoltVarCharts.updateConfig(currentConfig, factoryConfig)

        if (currentConfig.containsKey("106")) {
            val value: Int = currentConfig["106"].toString().toDouble().toInt()
            // Raw value is displayed unscaled with a percent sign; 100 shows "100%".
            binding.voltReactiveItem.voltReactiveVoltVarVoltageReference.setValueStr("$value%")

            val value_Factory: Int = (factoryConfig["106"] ?: 0).toDouble().toInt()
            binding.voltReactiveItem.voltReactiveVoltVarVoltageReference.rightValueTextColor = if (value == value_Factory || contentType == UpcsGridSettingContentType.ContentCustomized)
                Color.WHITE
            else
                Color.parseColor("#FF9800")
        }

        if (currentConfig.containsKey("109")) {
            val value: Int = currentConfig["109"].toString().toDouble().toInt()
            binding.voltReactiveItem.voltReactiveVoltVarOpenLoopResponseTime.setValueStr("${value}s")

            val value_Factory: Int = (factoryConfig["109"] ?: 0).toDouble().toInt()
            binding.voltReactiveItem.voltReactiveVoltVarOpenLoopResponseTime.rightValueTextColor = if (value == value_Factory || contentType == UpcsGridSettingContentType.ContentCustomized)
                Color.WHITE
            else
                Color.parseColor("#FF9800")
        }

        if (currentConfig.containsKey("107")) {
            val value: Int = currentConfig["107"].toString().toDouble().toInt()
            binding.voltReactiveItem.voltReactiveVoltVarAdjustmentRangeForVRefTimeConstant.setValueStr("${value}s")

            val value_Factory: Int = (factoryConfig["107"] ?: 0).toDouble().toInt()
            binding.voltReactiveItem.voltReactiveVoltVarAdjustmentRangeForVRefTimeConstant.rightValueTextColor = if (value == value_Factory || contentType == UpcsGridSettingContentType.ContentCustomized)
                Color.WHITE
            else
                Color.parseColor("#FF9800")
        }

        // Enter Service
        if (currentConfig.containsKey("32")) {
            val enterServicePermitServiceEnable: Int = currentConfig["32"].toString().toDouble().toInt() shr 4 and 1
            binding.enterServiceItem.enterServicePermitServiceEnable.setValueStr(if (enterServicePermitServiceEnable == 1) "Enable" else "Disable")

            val enterServicePermitServiceEnable_Factory: Int = factoryConfig["32"].toString().toDouble().toInt() shr 4 and 1
            binding.enterServiceItem.enterServicePermitServiceEnable.rightValueTextColor = if (enterServicePermitServiceEnable == enterServicePermitServiceEnable_Factory || contentType == UpcsGridSettingContentType.ContentCustomized)
                Color.WHITE
            else
                Color.parseColor("#FF9800")
        }

        // The chart gets the type ordinal first, then the factory map through setDefaultConfig,
        // and only then updateConfig with both maps; the other charts in this method receive only
        // updateConfig.
        binding.enterServiceItem.enterServiceCharts.setContentType(contentType.ordinal)
        binding.enterServiceItem.enterServiceCharts.setDefaultConfig(factoryConfig)
        binding.enterServiceItem.enterServiceCharts.updateConfig(currentConfig, factoryConfig)

        if (currentConfig.containsKey("80")) {
            val value: Int = currentConfig["80"].toString().toDouble().toInt()
            // Delay values under keys "80" and "72" are shown unscaled as whole seconds, so 300
            // shows "300s".
            binding.enterServiceItem.enterServiceEnterServiceDelay.setValueStr("${value}s")

            val value_Factory: Int = (factoryConfig["80"] ?: 0).toDouble().toInt()
            binding.enterServiceItem.enterServiceEnterServiceDelay.rightValueTextColor = if (value == value_Factory || contentType == UpcsGridSettingContentType.ContentCustomized)
                Color.WHITE
            else
                Color.parseColor("#FF9800")
        }

        if (currentConfig.containsKey("72")) {
            val value: Int = currentConfig["72"].toString().toDouble().toInt()
            binding.enterServiceItem.enterServiceRandomizedDelay.setValueStr("${value}s")

            val value_Factory: Int = (factoryConfig["72"] ?: 0).toDouble().toInt()
            binding.enterServiceItem.enterServiceRandomizedDelay.rightValueTextColor = if (value == value_Factory || contentType == UpcsGridSettingContentType.ContentCustomized)
                Color.WHITE
            else
                Color.parseColor("#FF9800")
        }

        if (currentConfig.containsKey("105")) {
            val value: Int = currentConfig["105"].toString().toDouble().toInt()
            // Ramp time is stored in tenths of a second: 3000 shows "300.0s". The normal ramp rate
            // row under key "126" uses the same scale.
            binding.enterServiceItem.enterServiceEnterServiceRampRate.setValueStr(String.format(Locale.US, "%.1fs", value * 0.1))

            val value_Factory: Int = (factoryConfig["105"] ?: 0).toDouble().toInt()
            binding.enterServiceItem.enterServiceEnterServiceRampRate.rightValueTextColor = if (value == value_Factory || contentType == UpcsGridSettingContentType.ContentCustomized)
                Color.WHITE
            else
                Color.parseColor("#FF9800")
        }

        if (currentConfig.containsKey("126")) {
            val value: Int = currentConfig["126"].toString().toDouble().toInt()
            binding.normalRampRateItemValue.setValueStr(String.format(Locale.US, "%.1fs", value * 0.1))

            val value_Factory: Int = (factoryConfig["126"] ?: 0).toDouble().toInt()
            binding.normalRampRateItemValue.rightValueTextColor = if (value == value_Factory || contentType == UpcsGridSettingContentType.ContentCustomized)
                Color.WHITE
            else
                Color.parseColor("#FF9800")
        }

        // Frequency-Droop
        if (currentConfig.containsKey("32")) {
            // Bit 2 of key "32" enables the frequency-watt (droop) function.
            val frequencyDroopFrequencyWattEnable: Int = currentConfig["32"].toString().toDouble().toInt() shr 2 and 1
            binding.frequecnyDroopItem.frequencyDroopFrequencyWattEnable.setValueStr(if (frequencyDroopFrequencyWattEnable == 1) "Enable" else "Disable")

            val frequencyDroopFrequencyWattEnable_Factory: Int = factoryConfig["32"].toString().toDouble().toInt() shr 2 and 1
            binding.frequecnyDroopItem.frequencyDroopFrequencyWattEnable.rightValueTextColor = if (frequencyDroopFrequencyWattEnable == frequencyDroopFrequencyWattEnable_Factory || contentType == UpcsGridSettingContentType.ContentCustomized)
                Color.WHITE
            else
                Color.parseColor("#FF9800")
        }

        if (currentConfig.containsKey("113")) {
            val value: Int = currentConfig["113"].toString().toDouble().toInt()
            // Deadbands under keys "113" and "114" are stored in thousandths of a hertz: 36 shows
            // "0.036Hz".
            binding.frequecnyDroopItem.frequencyDroopDbOF.setValueStr(String.format(Locale.US, "%.3fHz", value * 0.001))

            val value_Factory: Int = (factoryConfig["113"] ?: 0).toDouble().toInt()
            binding.frequecnyDroopItem.frequencyDroopDbOF.rightValueTextColor = if (value == value_Factory || contentType == UpcsGridSettingContentType.ContentCustomized)
                Color.WHITE
            else
                Color.parseColor("#FF9800")
        }

        if (currentConfig.containsKey("114")) {
            val value: Int = currentConfig["114"].toString().toDouble().toInt()
            binding.frequecnyDroopItem.frequencyDroopDbUF.setValueStr(String.format(Locale.US, "%.3fHz", value * 0.001))

            val value_Factory: Int = (factoryConfig["114"] ?: 0).toDouble().toInt()
            binding.frequecnyDroopItem.frequencyDroopDbUF.rightValueTextColor = if (value == value_Factory || contentType == UpcsGridSettingContentType.ContentCustomized)
                Color.WHITE
            else
                Color.parseColor("#FF9800")
        }

        if (currentConfig.containsKey("115")) {
            val value: Int = currentConfig["115"].toString().toDouble().toInt()
            // Droop factors under keys "115" and "116" are stored as hundredths: 5 shows "0.05".
            binding.frequecnyDroopItem.frequencyDroopKOF.setValueStr(String.format(Locale.US, "%.2f", value * 0.01))

            val value_Factory: Int = (factoryConfig["115"] ?: 0).toDouble().toInt()
            binding.frequecnyDroopItem.frequencyDroopKOF.rightValueTextColor = if (value == value_Factory || contentType == UpcsGridSettingContentType.ContentCustomized)
                Color.WHITE
            else
                Color.parseColor("#FF9800")
        }

        if (currentConfig.containsKey("116")) {
            val value: Int = currentConfig["116"].toString().toDouble().toInt()
            binding.frequecnyDroopItem.frequencyDroopKUF.setValueStr(String.format(Locale.US, "%.2f", value * 0.01))

            val value_Factory: Int = (factoryConfig["116"] ?: 0).toDouble().toInt()
            binding.frequecnyDroopItem.frequencyDroopKUF.rightValueTextColor = if (value == value_Factory || contentType == UpcsGridSettingContentType.ContentCustomized)
                Color.WHITE
            else
                Color.parseColor("#FF9800")
        }

        if (currentConfig.containsKey("108")) {
            val value: Int = currentConfig["108"].toString().toDouble().toInt()
            // Open-loop response time in tenths of a second: 50 shows "5.0s". The volt-watt
            // response time under key "110" uses the same scale.
            binding.frequecnyDroopItem.frequencyDroopOpenLoopResponseTime.setValueStr(String.format(Locale.US, "%.1fs", value * 0.1))

            val value_Factory: Int = (factoryConfig["108"] ?: 0).toDouble().toInt()
            binding.frequecnyDroopItem.frequencyDroopOpenLoopResponseTime.rightValueTextColor = if (value == value_Factory || contentType == UpcsGridSettingContentType.ContentCustomized)
                Color.WHITE
            else
                Color.parseColor("#FF9800")
        }

        // Voltage-Active Power
        if (currentConfig.containsKey("32")) {
            // Bit 3 of key "32" enables volt-watt; bit 5, read further down, enables watt-var.
            val voltWattEnable: Int = currentConfig["32"].toString().toDouble().toInt() shr 3 and 1
            binding.voltageActivePowerItem.voltageActivePowerVoltWattEnable.setValueStr(if (voltWattEnable == 1) "Enable" else "Disable")

            val voltWattEnable_Factory: Int = factoryConfig["32"].toString().toDouble().toInt() shr 3 and 1
            binding.voltageActivePowerItem.voltageActivePowerVoltWattEnable.rightValueTextColor = if (voltWattEnable == voltWattEnable_Factory || contentType == UpcsGridSettingContentType.ContentCustomized)
                Color.WHITE
            else
                Color.parseColor("#FF9800")
        }

        binding.voltageActivePowerItem.voltageActivePowerCharts.updateConfig(currentConfig, factoryConfig)

        if (currentConfig.containsKey("110")) {
            val value: Int = currentConfig["110"].toString().toDouble().toInt()
            binding.voltageActivePowerItem.voltageActivePowerOpenLoopResponseTime.setValueStr(String.format(Locale.US, "%.1fs", value * 0.1))

            val value_Factory: Int = (factoryConfig["110"] ?: 0).toDouble().toInt()
            binding.voltageActivePowerItem.voltageActivePowerOpenLoopResponseTime.rightValueTextColor = if (value == value_Factory || contentType == UpcsGridSettingContentType.ContentCustomized)
                Color.WHITE
            else
                Color.parseColor("#FF9800")
        }

        // Active Power-Reactive Power
        if (currentConfig.containsKey("32")) {
            val activePowerReactivePowerWattVarModeEnable: Int = currentConfig["32"].toString().toDouble().toInt() shr 5 and 1
            binding.activePowerReactivePowerItem.activePowerReactivePowerWattVarModeEnable.setValueStr(if (activePowerReactivePowerWattVarModeEnable == 1) "Enable" else "Disable")

            val activePowerReactivePowerWattVarModeEnable_Factory: Int = factoryConfig["32"].toString().toDouble().toInt() shr 5 and 1
            binding.activePowerReactivePowerItem.activePowerReactivePowerWattVarModeEnable.rightValueTextColor = if (activePowerReactivePowerWattVarModeEnable == activePowerReactivePowerWattVarModeEnable_Factory || contentType == UpcsGridSettingContentType.ContentCustomized)
                Color.WHITE
            else
                Color.parseColor("#FF9800")
        }

        binding.activePowerReactivePowerItem.activePowerReactivePowerCharts.updateConfig(currentConfig, factoryConfig)

        // Island detection
        if (currentConfig.containsKey("27")) {
            // Island detection uses its own key, not the bit field; only a raw value of 1 shows
            // "Enable", and a missing factory key compares as 0.
            val otherSettingsIslandDetectionEnable: Int = currentConfig["27"].toString().toDouble().toInt()
            binding.otherSettingsIslandDetectionEnable.setValueStr(if (otherSettingsIslandDetectionEnable == 1) "Enable" else "Disable")

            val otherSettingsIslandDetectionEnable_Factory: Int = (factoryConfig["27"] ?: 0).toDouble().toInt()
            binding.otherSettingsIslandDetectionEnable.rightValueTextColor = if (otherSettingsIslandDetectionEnable == otherSettingsIslandDetectionEnable_Factory || contentType == UpcsGridSettingContentType.ContentCustomized)
                Color.WHITE
            else
                Color.parseColor("#FF9800")
        }

        // Phase index shared by the phase row and the voltage lookup below. It defaults to 1, so
        // when key "55" is absent or out of range, voltage labels come from the split-phase map.
        var power_flag = 1

        // Phase
        if (platformConfig.containsKey("55")) {
            val phaseFlag: Int = platformConfig["55"].toString().toDouble().toInt()
            // Only flags 1 to 3 are accepted; any other value leaves both the phase label and
            // power_flag unchanged. Example: 3 sets "Single Phase 1L1N" and selects
            // voltageList[3].
            if (phaseFlag in 1..3) {
                power_flag = phaseFlag
                binding.otherSettingsPhase.setValueStr(tempModeList[power_flag])
            }
        }

        // Voltage
        if (currentConfig.containsKey("13")) {
            // Finds a label by reverse lookup of the raw value in the map for the current phase.
            // Example: phase 3 and raw 11500 give "230V"; phase 1 and 11500 give "230/115V". A raw
            // value that matches no entry leaves the voltage row unchanged.
            val voltage: Int = currentConfig["13"].toString().toDouble().toInt()
            for ((key, value) in voltageList[power_flag]) {
                if (value == voltage) {
                    binding.otherSettingsVoltage.setValueStr(key)
                    break
                }
            }
        }
    }
}
