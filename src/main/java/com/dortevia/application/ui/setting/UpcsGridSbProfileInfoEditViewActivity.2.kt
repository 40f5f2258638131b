package com.dortevia.application.ui.setting

import android.view.View
import androidx.core.content.ContextCompat
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.util.TextInfo
import com.dortevia.application.BaseActivity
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

/**
 * Edit screen for one section of a grid profile. editViewTypeInt picks the section as an
 * UpcsGridProfileInfoItemType ordinal, and currentGridType picks which profile data singleton
 * supplies the values.
 */
class UpcsGridSbProfileInfoEditViewActivity : BaseActivity() {

    lateinit var binding:ActivityUpcsGridIeeesbProfileInfoEditViewBinding
    private var editViewTypeInt: Int = 0
    private var currentGridType:Int = 0
    private var currentInflatedView:View? = null

    /**
     * Only the stub for the chosen section is inflated, and its binding is stored in the matching
     * property. Bindings for the other sections stay unset, so code touching them must be guarded
     * by the same editViewTypeInt.
     */
    private fun setupView() {
        if (editViewTypeInt == UpcsGridProfileInfoItemType.VoltageDisturbanceTripType.ordinal){
            binding.topNav.setTitleString("Voltage Disturbance Trip")
            // The listener has to be set before inflate(), because ViewStub calls it during
            // inflation. Registered afterwards, it would never fire and the binding property would
            // stay unset.
            binding.ieeeVoltageDisturbanceTripStub.setOnInflateListener { stub, inflated ->
                var edit = ViewUpcsGridIeeeSbProfileInfoVoltageDisturbanceTripEditBinding.bind(inflated)
                voltageDisturbanceTripEditBinding = edit
            }
            // A ViewStub removes itself from its parent once inflated, and a second inflate()
            // throws. The parent check makes a repeat call of setupView skip inflation, which
            // keeps the earlier binding and currentInflatedView.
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
                enterServiceEditBinding = edit


                // With grid type 3 the permit control is removed from layout (GONE). For every
                // other grid type it stays INVISIBLE, so it keeps its space but cannot be seen.
                enterServiceEditBinding.enterServicePermitService.visibility = if (currentGridType == 3){View.GONE} else {View.INVISIBLE}
            }
            if (binding.ieeeEnterServiceStub.parent != null){
                currentInflatedView = binding.ieeeEnterServiceStub.inflate()
            }

            // The tips dialog is shown only for the Enter Service section. It runs after
            // inflation, so the section's views already exist underneath it.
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

        // The top bar's left button serves as the reset action on every section.
        binding.topNav.getrLeftBtn()?.visibility = (View.VISIBLE)
        binding.topNav.getrLeftBtn()?.setOnClickListener {
            // The customized grid profile offers a choice of frequency defaults instead of a plain reset
            if (currentGridType == 3 && editViewTypeInt == UpcsGridProfileInfoItemType.FrequencyDisturbanceTripType.ordinal){
                showResetDefaultFrequencyBottomMenu()
            }
            else{
                // Confirming reloads the grid type's mDefaultWholeConfig into the view. Whether it
                // is stored depends on gotoSave later. Cancel does nothing, and the dialog cannot
                // be dismissed by tapping outside.
                MessageDialog.show("Tips", "Are you sure you want to reset current Mode configuration?", "Reset", "Cancel")
                    .setOkTextInfo(TextInfo().setFontSize(px24Value.toInt()).setFontSizeUnit(TextInfo.FONT_SIZE_UNIT.PX).setFontColor(ContextCompat.getColor(this, R.color.app_red)))
                    .setOkButton { dialog, v ->
                        getCurrentData(true)
                        // Returning false from a DialogX button handler lets the dialog close
                        // itself after the click.
                        false
                    }
                    .setCancelButton { dialog, v ->
                        false
                    }
                    .setCancelable(false)
                    .setMaxWidth(resources.displayMetrics.widthPixels - 80)
            }
        }
        // updateViewConfig runs before getCurrentData(false), so the view is set up before current
        // values are written into it.
        updateViewConfig()
        getCurrentData(false)

        binding.submitBtn.setOnClickListener {
            gotoSave()
        }
    }

    /**
     * Loads one profile's config into the view through updateConfig. When isResetConfig is true it
     * uses mDefaultWholeConfig, otherwise mCurrentConfig. Grid types 0 to 4 map to IEEE standard,
     * California Rule 21, LUMA Energy, Customized and HECO, and that order is set by the checks
     * below. Any other value matches no branch, so nothing is loaded and the fields keep what the
     * layout set.
     */
    private fun getCurrentData(isResetConfig:Boolean){
        if (currentGridType == 0) {
            if (isResetConfig){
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
        // Grid type 4 is checked before 3 here, but the branches exclude each other, so order has
        // no effect. At most one updateConfig call happens per invocation.
        if (currentGridType == 4) {
            if (isResetConfig){
                updateConfig(GridProfileHecoConfigData.getInstance().mDefaultWholeConfig)
            }
            else{
                updateConfig(GridProfileHecoConfigData.getInstance().mCurrentConfig)
            }

        }
        if (currentGridType == 3) {
            if (isResetConfig){
                updateConfig(GridProfileCustomizedConfigData.getInstance().mDefaultWholeConfig)
            }
            else{
                updateConfig(GridProfileCustomizedConfigData.getInstance().mCurrentConfig)
            }

        }
    }

}
