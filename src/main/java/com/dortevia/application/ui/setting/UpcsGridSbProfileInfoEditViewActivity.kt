package com.dortevia.application.ui.setting

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.dortevia.application.BaseActivity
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
 * Edit-view activity for grid profile settings.
 * It sets up the binding and lists of voltage choices, and handles creation of the screen
 * by reading the intent extras and preparing the view.
 */
class UpcsGridSbProfileInfoEditViewActivity : BaseActivity() {

    /**
     * Indexed by the grid type number read from the intent, so the order must match voltageList:
     * index 0 is "Unknown", with an empty voltage map.
     */
    val tempModeList = arrayListOf("Unknown", "Split Phase 2L1N", "Three Phase 2L1N", "Single Phase 1L1N")
    /**
     * Each entry lines up by index with tempModeList. The Int is the label's second voltage times
     * 100, for example "240/120V" maps to 12000 and "220/127V" to 12700. Single-phase entries use
     * the one voltage they have.
     */
    val voltageList = arrayListOf<Map<String, Int>>(
        mapOf<String, Int>(),
        mapOf("240/120V" to 12000, "230/115V" to 11500, "220/110V" to 11000),
        mapOf("208/120V" to 12000, "200/115V" to 11500, "220/127V" to 12700),
        mapOf("220V" to 11000, "230V" to 11500, "240V" to 12000)
    )
    /**
     * Holds the same choices as voltageList, keyed by mode name instead of index. An edit to one
     * must be made to the other too.
     */
    val phaseVoltageKeyValueList = mapOf<String, Map<String, Int>>(
        "Split Phase 2L1N" to mapOf("240/120V" to 12000, "230/115V" to 11500, "220/110V" to 11000),
        "Three Phase 2L1N" to mapOf("208/120V" to 12000, "200/115V" to 11500, "220/127V" to 12700),
        "Single Phase 1L1N" to mapOf("220V" to 11000, "230V" to 11500, "240V" to 12000)
    )

    private var currentGridType = 0
    /**
     * This is only a fallback for when the intent carries no "UpcsGridProfileInfoItemType" extra.
     * It stores an enum ordinal, so reordering that enum changes which section opens.
     */
    private var editViewTypeInt = UpcsGridProfileInfoItemType.VoltageDisturbanceTripType.ordinal


    lateinit var binding: ActivityUpcsGridIeeesbProfileInfoEditViewBinding
    /**
     * This is left null until setupView inflates a section.
     */
    var currentInflatedView: View? = null

    /**
     * Any binding that setupView does not inflate stays uninitialised. Reading it throws
     * UninitializedPropertyAccessException.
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
        // With edge-to-edge on, the root is padded by the system bar insets so content does not
        // sit under the status or navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // The intent extras have to be read before setupView, because it builds the screen from
        // these two values.
        editViewTypeInt = intent.getIntExtra(
            "UpcsGridProfileInfoItemType", editViewTypeInt
        )
        // A missing extra gives 0, which selects the "Unknown" mode and its empty voltage list.
        currentGridType = intent.getIntExtra(
            "GridType", 0
        )

        setupView()

    }

}
