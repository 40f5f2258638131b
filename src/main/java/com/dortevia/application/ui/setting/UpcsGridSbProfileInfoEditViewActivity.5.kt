package com.dortevia.application.ui.setting

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.dortevia.application.BaseActivity
import com.dortevia.application.customviews.SConfigView
import com.dortevia.application.data.GridProfileCaliforniaRule21ConfigData
import com.dortevia.application.data.GridProfileCustomizedConfigData
import com.dortevia.application.data.GridProfileHecoConfigData
import com.dortevia.application.data.GridProfileIEEESbStandardConfigData
import com.dortevia.application.data.GridProfileLumaEnergyConfigData
import kotlin.math.roundToInt

// Activity that edits a grid profile's settings. gotoSave gathers the values from the
// current edit view into the current grid configuration and saves it.
class UpcsGridSbProfileInfoEditViewActivity : BaseActivity() {
    private var currentInflatedView: View? = null
    private var currentGridType = 0
    private var editViewTypeInt = 0
    private lateinit var phaseVoltageKeyValueList: Map<String, Map<String, Int>>

    //현재 눌려진 뷰의 값을 그리드 맵에 넣음
    fun gotoSave() {
        // Validation runs before any map is touched. The first child flagged with an error aborts
        // the save, so nothing is written and the activity stays open. Only direct children of the
        // inflated root are checked; SConfigViews nested deeper are not inspected.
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

        // These empty maps are what gets written back if currentGridType is not 0 to 4. In that
        // case neither "when" block matches, so no profile is changed, but the activity still
        // finishes with RESULT_OK.
        var currentGridMap: MutableMap<String, Int> = mutableMapOf()
        var currentEmsMap: MutableMap<String, Int> = mutableMapOf()
        var currentGridMap_73: MutableMap<String, Int> = mutableMapOf()

        // Types 3 and 4 are listed out of numeric order here and in the write-back below. Only the
        // integer value selects the profile, not the branch order.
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

        if(editViewTypeInt == UpcsGridProfileInfoItemType.FrequencyDisturbanceTripType.ordinal){
            // 주파수 트립
            currentGridMap["16"] = if(frequencyDisturbanceTripEditBinding.frequencySetting.visibility == View.VISIBLE){
                // The stored frequency is in hundredths of a hertz: "50Hz" gives 5000 and any
                // other choice gives 6000. When the selector is hidden, 6000 is always written.
                if(frequencyDisturbanceTripEditBinding.frequencySetting.value == "50Hz") 5000 else 6000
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

        // Key "32" is a bit set shared by several edit screens. Each screen sets or clears only
        // its own bit and keeps the others: bit 0 here, 256 for constant power factor, 64 for
        // constant reactive power, 2 and 128 for volt-reactive, 16 for enter service, 4 for
        // frequency droop, 8 for voltage active power, and 0x20 for active-reactive power. When
        // "32" is absent, the flag is skipped silently, while the screen's other values are still
        // written.
        if(editViewTypeInt == UpcsGridProfileInfoItemType.FrequencyRideThroughType.ordinal){
            // 주파수 라이드쓰루
            if(!currentGridMap.containsKey("32")){
            }else{
                val tempOriginalVal = currentGridMap["32"]
                if(frequencyRideThroughEditBinding.highLowFrequencyRideThroughEnable.switchIsCheck){
                    // For example, 0x0012 with the switch on becomes 0x0013. With the switch off,
                    // 0x0013 becomes 0x0012 and the other low bits are kept.
                    currentGridMap["32"] = tempOriginalVal!!.or(1)
                }else{
                    currentGridMap["32"] = tempOriginalVal!!.and(0xFFFE)
                }
            }
        }

        if(editViewTypeInt == UpcsGridProfileInfoItemType.VoltageRideThroughType.ordinal){
            // 전압 라이드쓰루
            currentGridMap["26"] = if(voltageRideThroughEditBinding.highLowVoltageRideThroughEnable.switchIsCheck) 1 else 0
        }

        if(editViewTypeInt == UpcsGridProfileInfoItemType.ConstantPowerFactorType.ordinal){
            // Constant Power Factor
            if(!currentGridMap.containsKey("32")){
            }else{
                val tempOriginalVal = currentGridMap["32"]
                if(constantPowerFactorEditBinding.highLowFrequencyRideThroughEnable.switchIsCheck){
                    // The same switch name as the frequency ride-through screen is used here, but
                    // this one drives bit 256 of "32".
                    currentGridMap["32"] = tempOriginalVal!!.or(256)
                }else{
                    currentGridMap["32"] = tempOriginalVal!!.and(0xFeFF)
                }
            }

            // The power factor goes to the EMS map, not the grid map. The Other Settings screen
            // for the customized profile also writes this key.
            currentEmsMap["PowerFactorSet"] = constantPowerFactorEditBinding.constantPowerFactorSetting.originalDataValue
        }

        if(editViewTypeInt == UpcsGridProfileInfoItemType.ConstantReactivePowerType.ordinal){
            // Constant Reactive Power
            if(!currentGridMap.containsKey("32")){
            }else{
                val tempOriginalVal = currentGridMap["32"]
                if(constantReactiveEditBinding.constantReactivePowerEnable.switchIsCheck){
                    currentGridMap["32"] = tempOriginalVal!!.or(64)
                }else{
                    currentGridMap["32"] = tempOriginalVal!!.and(0xFFbf)
                }
            }

            // This scales by 62.5 and rounds to the nearest integer, with halves going up. For
            // example, 10 becomes 625 and 3 becomes 187.5, which rounds to 188.
            currentGridMap["99"] = ((constantReactiveEditBinding.constantReactivePowerSetting.originalDataValue.toDouble() * 6250) / 100).roundToInt()
        }

        if(editViewTypeInt == UpcsGridProfileInfoItemType.VoltReactiveType.ordinal){
            // Volt-Reactive
            if(!currentGridMap.containsKey("32")){
            }else{
                // Both switches are folded into one local value, so "32" is written once with both
                // bits updated together.
                var tempOriginalVal = currentGridMap["32"]

                tempOriginalVal = if(voltReactiveEditBinding.voltageReactivePowerModeEnable.switchIsCheck){
                    tempOriginalVal!!.or(2)
                }else{
                    tempOriginalVal!!.and(0xFFfd)
                }

                tempOriginalVal = if(voltReactiveEditBinding.autonomousVRefAdjustmentModeEnable.switchIsCheck){
                    tempOriginalVal!!.or(128)
                }else{
                    tempOriginalVal!!.and(0xFF7F)
                }

                currentGridMap["32"] = tempOriginalVal
            }

            currentGridMap["106"] = voltReactiveEditBinding.voltageReferenceVref.originalDataValue
            // Voltage points are stored multiplied by 120 and reactive points by 125. For example,
            // V2 = 100 is stored as 12000 and Q2 = 40 as 5000. Integer multiplication means no
            // rounding happens here.
            currentGridMap["35"] = voltReactiveEditBinding.voltVarPointV2Setting.originalDataValue*120
            currentGridMap["36"] = voltReactiveEditBinding.voltVarPointQ2Setting.originalDataValue*125
            currentGridMap["37"] = voltReactiveEditBinding.voltVarPointV3Setting.originalDataValue*120
            currentGridMap["38"] = voltReactiveEditBinding.voltVarPointQ3Setting.originalDataValue*125

            // Points 1 and 4 go to keys 33/34 and 39/40, and points 2 and 3 go to 35 to 38. Keep
            // each key paired with its point, not with the order written here.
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
                if(enterServiceEditBinding.enterServicePermitService.switchIsCheck){
                    currentGridMap["32"] = tempOriginalVal!!.or(16)
                }else{
                    currentGridMap["32"] = tempOriginalVal!!.and(0xFFEF)
                }
            }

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
                var tempOriginalVal = currentGridMap["32"]
                if(frequencyDroopEditBinding.frequencyWattEnable.switchIsCheck){
                    tempOriginalVal = tempOriginalVal!!.or(4)
                }else{
                    tempOriginalVal = tempOriginalVal!!.and(0xFFfb)
                }

                currentGridMap["32"] = tempOriginalVal
            }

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
                if(voltageActivePowerEditBinding.voltWattEnable.switchIsCheck){
                    tempOriginalVal = tempOriginalVal!!.or(8)
                }else{
                    tempOriginalVal = tempOriginalVal!!.and(0xFFF7)
                }

                currentGridMap["32"] = tempOriginalVal
            }

            currentGridMap["43"] = voltageActivePowerEditBinding.voltWattPointV1Setting.originalDataValue*120
            currentGridMap["44"] = voltageActivePowerEditBinding.voltWattPointV2Setting.originalDataValue*120
            // P2 is taken from rightValue, not originalDataValue, then scaled by 125 and rounded.
            // For example, 0.5 becomes 62.5, which rounds to 63.
            currentGridMap["86"] = ((voltageActivePowerEditBinding.voltWattPointP2P2Setting.rightValue.toDouble() * 125).roundToInt())
            currentGridMap["110"] = voltageActivePowerEditBinding.openLoopResponseTime.originalDataValue
        }

        if(editViewTypeInt == UpcsGridProfileInfoItemType.ActivePowerReactivePower.ordinal){
            //Active Power-Reactive Power
            if(!currentGridMap.containsKey("32")){
            }else{
                val tempOriginalVal = currentGridMap["32"]

                if(activePowerReactivePowerEditBinding.wattVarModeEnable.switchIsCheck){
                    currentGridMap["32"] = tempOriginalVal!!.or(0x20)
                }else{
                    currentGridMap["32"] = tempOriginalVal!!.and(0xFFFdf)
                }
            }

            // Every watt-var point uses the rightValue times 125, rounded. For example, 0.2
            // becomes 25.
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
            currentGridMap["27"] = if(otherSettingEditBinding.islandDetectionEnable.switchIsCheck) 1 else 0

            // For every profile these three keys are reset to fixed values: 12000 and 2500 above
            // and below it. Only the customized profile replaces them from the selected voltage
            // below.
            currentGridMap["13"] = 12000
            currentGridMap["7"] = 14500
            currentGridMap["8"] = 9500

            if(currentGridType == 3){
                val phases = otherSettingEditBinding.phaseSetting.value
                val voltage = otherSettingEditBinding.voltageSetting.value
                // The phase text must be a key of phaseVoltageKeyValueList, or the "!!" throws. A
                // voltage text that is missing from that phase's map falls back to 12000.
                val voltageList = phaseVoltageKeyValueList[phases]!!
                var currentVoltage = voltageList[voltage]
                val powerFactor = otherSettingEditBinding.powerFactor.originalDataValue
                // The phase text is mapped to the number stored in the "73" map. Any text not
                // listed here is stored as 1.
                val phasesNumTemp = mapOf<String, Int>(
                    "Unknown" to 0,
                    "Split Phase 2L1N" to 1,
                    "Three Phase 2L1N" to 2,
                    "Single Phase 1L1N" to 3,
                )
                val phasesNum = phasesNumTemp[phases] ?: 1

                currentGridMap["13"] = currentVoltage ?: 12000
                currentVoltage = currentVoltage ?: 12000

                // The upper and lower limits stay 2500 away from the chosen voltage. For example,
                // 24000 gives 26500 and 21500, and the fallback 12000 gives 14500 and 9500.
                currentGridMap["7"] = currentVoltage + 2500
                currentGridMap["8"] = currentVoltage - 2500

                currentGridMap_73["55"] = phasesNum
                currentEmsMap["PowerFactorSet"] = powerFactor
            }
        }

        // All three maps are assigned back together and "edit" is set, so the profile is marked as
        // changed even if no value differs.
        when(currentGridType){
            0 -> {
                GridProfileIEEESbStandardConfigData.instance.run {
                    mCurrentConfig_72 = currentGridMap
                    mCurrentEmsConfig = currentEmsMap
                    mCurrentConfig_73 = currentGridMap_73
                    isEdit = true
                }
            }
            1 -> {
                GridProfileCaliforniaRule21ConfigData.instance.run {
                    mCurrentConfig_72 = currentGridMap
                    mCurrentEmsConfig = currentEmsMap
                    mCurrentConfig_73 = currentGridMap_73
                    isEdit = true
                }
            }
            2 -> {
                GridProfileLumaEnergyConfigData.instance.run {
                    mCurrentConfig_72 = currentGridMap
                    mCurrentEmsConfig = currentEmsMap
                    mCurrentConfig_73 = currentGridMap_73
                    isEdit = true
                }
            }

            4 -> {
                GridProfileHecoConfigData.instance.run {
                    mCurrentConfig_72 = currentGridMap
                    mCurrentEmsConfig = currentEmsMap
                    mCurrentConfig_73 = currentGridMap_73
                    setEdit(true)
                }
            }

            3 -> {
                GridProfileCustomizedConfigData.instance.run {
                    mCurrentConfig_72 = currentGridMap
                    mCurrentEmsConfig = currentEmsMap
                    mCurrentConfig_73 = currentGridMap_73
                    isEdit = true
                }
            }
        }

        // The caller receives RESULT_OK with an empty Intent. It has to re-read the profile
        // singletons, because no data is passed back.
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

}
