/*
 * Edits one section of a grid profile configuration and returns the changed model to the caller as
 * the activity result. onCreate reads the section type, the grid type and the data model from the
 * Intent, then setupView inflates only the stub for that section and binds it, adjusting visible
 * fields and ranges by grid type. updateDataConfig then copies values from the model's
 * full72Config, full73Config and emsConfig maps into the fields, scaling them for display. On
 * submit, gotoSave blocks on the first visible field that is in error, and otherwise
 * updateSaveDataConfig writes the fields back into the same maps and sets RESULT_OK. Stubs must be
 * inflated before updateDataConfig runs, because the section bindings are lateinit and are only
 * assigned in the inflate listeners.
 */
package com.dortevia.application.ui.setting

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.util.TextInfo
import com.dortevia.application.BaseActivity
import com.dortevia.application.customviews.SConfigView
import com.dortevia.application.data.GridProfileSaStandardConfigDataInterface
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivityUpcsGridSaProfileInfoEditViewBinding
import com.dortevia.icannetzero.databinding.ViewUpcsGridSaProfileInfoFrequencyRideThroughEditBinding
import com.dortevia.icannetzero.databinding.ViewUpcsGridSaProfileInfoFrequencyWattEditBinding
import com.dortevia.icannetzero.databinding.ViewUpcsGridSaProfileInfoOtherSettingEditBinding
import com.dortevia.icannetzero.databinding.ViewUpcsGridSaProfileInfoReconnectVoltageFrequencyEditBinding
import com.dortevia.icannetzero.databinding.ViewUpcsGridSaProfileInfoVoltVarEditBinding
import com.dortevia.icannetzero.databinding.ViewUpcsGridSaProfileInfoVoltWattEditBinding
import com.dortevia.icannetzero.databinding.ViewUpcsGridSaProfileInfoVoltageRideThroughEditBinding
import java.util.Locale

/**
 * Only one of the seven section bindings is ever assigned per instance, namely the one matching
 * editViewTypeInt, and every read or write path branches on that same value.
 */
class UpcsGridSaProfileInfoEditViewActivity : BaseActivity() {
    lateinit var binding: ActivityUpcsGridSaProfileInfoEditViewBinding
    /**
     * Falls back to the voltage ride-through section when the Intent carries no type extra.
     */
    private var editViewTypeInt = UpcsGridSaProfileInfoItemType.VoltageRideThroughType.ordinal
    /**
     * Grid types 0, 1 and 3 change which fields are shown, their ranges and what is saved; any
     * other value gets the plain layout.
     */
    private var currentGridType: Int = 0
    /**
     * Root of the inflated section; gotoSave scans only its direct children for SConfigView
     * errors, and it stays null when the type matches no section.
     */
    var currentInflatedView: View? = null

    // Voltage Disturbance Trip
    private lateinit var voltageDisturbanceTripEditBinding : ViewUpcsGridSaProfileInfoVoltageRideThroughEditBinding
    // Frequency Disturbance Trip
    private lateinit var frequencyDisturbanceTripEditBinding : ViewUpcsGridSaProfileInfoFrequencyRideThroughEditBinding
    // Volt-Var
    private lateinit var voltVarEditBinding : ViewUpcsGridSaProfileInfoVoltVarEditBinding
    // Reconnect Voltage/Frequency
    private lateinit var reconnectVoltageFrequencyEditBinding : ViewUpcsGridSaProfileInfoReconnectVoltageFrequencyEditBinding
    // Frequency-Watt
    private lateinit var frequencyWattEditBinding : ViewUpcsGridSaProfileInfoFrequencyWattEditBinding
    // Volt-Watt
    private lateinit var voltWattEditBinding : ViewUpcsGridSaProfileInfoVoltWattEditBinding
    // Other Settings
    private lateinit var otherSettingsEditBinding : ViewUpcsGridSaProfileInfoOtherSettingEditBinding

    /**
     * Read and mutated in place by the update methods, then returned whole in the result Intent.
     */
    private var dataModel : GridProfileSaStandardConfigDataInterface? = null

    /**
     * Indexed by the phase ID kept under key "55" of full73Config, so index 0 is "Unknown" and
     * indexes 1 to 3 are the three phase labels.
     */
    val tempModeList = arrayListOf<String>("Unknown", "Split Phase 2L1N", "Three Phase 2L1N", "Single Phase 1L1N")
    /**
     * Index-aligned with tempModeList, so voltageList[2] holds the three-phase labels;
     * updateDataConfig looks up a stored voltage in it, and within one table every value is
     * unique, so a match is unambiguous.
     */
    val voltageList = arrayListOf<Map<String, Int>>(
        mapOf(),
        mapOf("240/120V" to 12000,
            "230/115V" to 11500,
            "220/110V" to 11000),
        mapOf("208/120V" to 12000,
            "200/115V" to 11500,
            "220/127V" to 12700),
        mapOf("220V" to 11000,
            "230V" to 11500,
            "240V" to 12000),
    )
    /**
     * Same tables keyed by phase label instead of index; mapOf keeps insertion order, so
     * keys.first() for "Split Phase 2L1N" is "240/120V".
     */
    val phaseVoltageKeyValueList = mapOf(
        "Split Phase 2L1N" to
                mapOf("240/120V" to 12000,
                    "230/115V" to 11500,
                    "220/110V" to 11000),
        "Three Phase 2L1N" to
                mapOf("208/120V" to 12000,
                    "200/115V" to 11500,
                    "220/127V" to 12700),
        "Single Phase 1L1N" to
                mapOf("220V" to 11000,
                    "230V" to 11500,
                    "240V" to 12000)
        )

    /**
     * The order is load extras, then setupView, because setupView fills the fields from dataModel
     * right after inflating.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityUpcsGridSaProfileInfoEditViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root by the system bar insets so content stays clear of them after edge-to-edge
        // is enabled.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // The extra keys must match what the launching screen puts in the Intent.
        editViewTypeInt = intent.getIntExtra("UpcsGridProfileInfoItemType", editViewTypeInt)
        currentGridType = intent.getIntExtra("GridType", 0)
        // On API 33 and above the typed getSerializableExtra overload is used; older releases use
        // the untyped call with a cast.
        dataModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("dataModel", GridProfileSaStandardConfigDataInterface::class.java)
        } else {
            intent.getSerializableExtra("dataModel") as GridProfileSaStandardConfigDataInterface
        }
        setupView()
    }

    /**
     * Each branch sets the title and registers the inflate listener before calling inflate(), so
     * the lateinit binding is assigned during inflate() and is ready when updateDataConfig runs at
     * the end of this method.
     */
    private fun setupView() {
        val typeID = editViewTypeInt
        if (typeID == UpcsGridSaProfileInfoItemType.VoltageRideThroughType.ordinal) {
            val title = if(currentGridType == 1) "Voltage Disturbance Trip" else "Voltage Settings"
            binding.topNav.setTitleString(title)
            binding.voltageRideThroughStub.setOnInflateListener { _, inflated ->
                voltageDisturbanceTripEditBinding = ViewUpcsGridSaProfileInfoVoltageRideThroughEditBinding.bind(inflated)
                // Grid type 1 shows the enable switch for voltage ride-through; other grid types
                // leave it as laid out.
                if(currentGridType == 1) {
                    voltageDisturbanceTripEditBinding.highLowVoltageRideThroughEnable.visibility = View.VISIBLE
                }
            }
            // A stub that has already replaced itself has no parent and cannot be inflated again,
            // so this guard skips a repeated inflate.
            if(binding.voltageRideThroughStub.parent != null) {
                currentInflatedView = binding.voltageRideThroughStub.inflate()
            }
        } else if (typeID == UpcsGridSaProfileInfoItemType.FrequencyRideThroughType.ordinal) {
            val title = if(currentGridType == 1) "Frequency Disturbance Trip" else "Frequency Settings"
            binding.topNav.setTitleString(title)
            binding.frequencyRideThroughStub.setOnInflateListener { _, inflated ->
                frequencyDisturbanceTripEditBinding = ViewUpcsGridSaProfileInfoFrequencyRideThroughEditBinding.bind(inflated)
                // The second high and low frequency trip times appear only for grid type 0.
                if(currentGridType == 0) {
                    frequencyDisturbanceTripEditBinding.frequencyRideThroughHf2Time.visibility = View.VISIBLE
                    frequencyDisturbanceTripEditBinding.frequencyRideThroughLf2Time.visibility = View.VISIBLE
                }
                if(currentGridType == 1) {
                    frequencyDisturbanceTripEditBinding.highLowFrequencyRideThroughEnable.visibility = View.VISIBLE

                    // For grid type 1 the first low frequency time is limited to 1 to 300 seconds,
                    // with the subtitle, range string and maximum input kept in step.
                    frequencyDisturbanceTripEditBinding.frequencyRideThroughLf1Time.configSubTitle = "1s - 300s"
                    frequencyDisturbanceTripEditBinding.frequencyRideThroughLf1Time.configRange = "[{start:1,end:300}]"
                    frequencyDisturbanceTripEditBinding.frequencyRideThroughLf1Time.inputMaxValue = 300f
                }
            }
            if(binding.frequencyRideThroughStub.parent != null) {
                currentInflatedView = binding.frequencyRideThroughStub.inflate()
            }
        } else if (typeID == UpcsGridSaProfileInfoItemType.VoltVarType.ordinal) {
            binding.topNav.setTitleString("Volt-Var")
            binding.voltVarStub.setOnInflateListener { _, inflated ->
                voltVarEditBinding = ViewUpcsGridSaProfileInfoVoltVarEditBinding.bind(inflated)
            }
            if(binding.voltVarStub.parent != null) {
                currentInflatedView = binding.voltVarStub.inflate()
            }
        } else if (typeID == UpcsGridSaProfileInfoItemType.ReconnectVoltageFrequencyType.ordinal) {
            binding.topNav.setTitleString("Reconnect Voltage/Frequency")
            binding.reconnectVoltageFrequencyStub.setOnInflateListener { _, inflated ->
                reconnectVoltageFrequencyEditBinding = ViewUpcsGridSaProfileInfoReconnectVoltageFrequencyEditBinding.bind(inflated)
            }
            if(binding.reconnectVoltageFrequencyStub.parent != null) {
                currentInflatedView = binding.reconnectVoltageFrequencyStub.inflate()
            }
        } else if (typeID == UpcsGridSaProfileInfoItemType.FrequencyWattType.ordinal) {
            binding.topNav.setTitleString("Frequency-Watt")
            binding.frequencyWattStub.setOnInflateListener { _, inflated ->
                frequencyWattEditBinding = ViewUpcsGridSaProfileInfoFrequencyWattEditBinding.bind(inflated)
            }
            if(binding.frequencyWattStub.parent != null) {
                currentInflatedView = binding.frequencyWattStub.inflate()
            }
        }  else if (typeID == UpcsGridSaProfileInfoItemType.VoltWattType.ordinal) {
            binding.topNav.setTitleString("Volt-Watt")
            binding.voltWattStub.setOnInflateListener { _, inflated ->
                voltWattEditBinding = ViewUpcsGridSaProfileInfoVoltWattEditBinding.bind(inflated)
            }
            if(binding.voltWattStub.parent != null) {
                currentInflatedView = binding.voltWattStub.inflate()
            }
        }  else if (typeID == UpcsGridSaProfileInfoItemType.OtherSettingsType.ordinal) {
            binding.topNav.setTitleString("Other Settings")
            binding.otherSettingsStub.setOnInflateListener { _, inflated ->
                otherSettingsEditBinding = ViewUpcsGridSaProfileInfoOtherSettingEditBinding.bind(inflated)

                if(currentGridType == 1) {
                    // Two allowed ranges leave out the band between -0.80 and 0.80, so for example
                    // 0.50 is rejected while -0.85 and 0.90 pass.
                    otherSettingsEditBinding.powerFactor.configSubTitle = "-0.99 ~ -0.80, 0.80 ~ 1.00"
                    otherSettingsEditBinding.powerFactor.configRange = "[{start:-0.99,end:-0.80},{start:0.80,end:1.00}]"
                }

                // The frequency, phase and voltage pickers exist only for grid type 3, and only
                // for that type does updateSaveDataConfig write keys "16", "13", "7", "8" and the
                // phase key in full73Config.
                if(currentGridType == 3) {
                    otherSettingsEditBinding.voltageSetting.visibility = View.VISIBLE
                    otherSettingsEditBinding.phaseSetting.visibility = View.VISIBLE
                    otherSettingsEditBinding.frequencySetting.visibility = View.VISIBLE

                    otherSettingsEditBinding.frequencySetting.setOnClickListener {
                        showFrequencyBottomMenu()
                    }
                    otherSettingsEditBinding.phaseSetting.setOnClickListener {
                        showPhaseBottomMenu()
                    }
                    otherSettingsEditBinding.voltageSetting.setOnClickListener {
                        showVoltageBottomMenu()
                    }
                }
            }
            if(binding.otherSettingsStub.parent != null) {
                currentInflatedView = binding.otherSettingsStub.inflate()
            }
        }

        // The left nav button offers a reset that reloads default values into the fields.
        binding.topNav.getrLeftBtn()?.visibility = View.VISIBLE
        binding.topNav.getrLeftBtn()?.setOnClickListener {
            MessageDialog.show(
                "Tips", "Are you sure you want to reset current Mode configuration?", "Reset", "Cancel"
            )
                .setOkTextInfo(TextInfo()
                    .setFontSize(px24Value.toInt())
                    .setFontSizeUnit(TextInfo.FONT_SIZE_UNIT.PX)
                    .setFontColor(ContextCompat.getColor(this, R.color.app_red))
                )
                .setOkButton { baseDialog, v ->
                    updateDataConfig(true)
                    false
                }
                .setCancelButton{ baseDialog, v ->
                    false
                }
                .setCancelable(false)
                .setMaxWidth(resources.displayMetrics.widthPixels - 80) // 最大宽度
        }

        // Initial fill from the current, non-default values.
        updateDataConfig(false)

        binding.submitBtn.setOnClickListener {
            gotoSave()
        }
    }

    /**
     * Scans the section's direct children for the first SConfigView flagged in error that is not
     * GONE; an INVISIBLE field still counts, and SConfigViews nested deeper are not checked.
     */
    fun gotoSave() {
        val updateFieldView = if(currentInflatedView is ViewGroup) {
            val layout = currentInflatedView as ViewGroup
            var checkView : SConfigView? = null
            for(i in 0 until layout.childCount) {
                val cView = layout.getChildAt(i)
                if(cView is SConfigView) {
                    if(cView.error == true && cView.visibility != View.GONE) {
                        checkView = cView
                        break
                    }
                }
            }
            checkView
        } else null

        if(updateFieldView != null) {
            // Save stops here, leaving the model untouched.
            showToastLong("'${updateFieldView?.confitTitle}' should be in the range")
            return
        }
        // The maps must be written before the model is put into the result Intent so that the
        // caller receives the edited values.
        updateSaveDataConfig()
        val i = Intent()
        i.putExtra("dataModel", dataModel)
        setResult(RESULT_OK, i)
        finish()
    }

    /**
     * Sets only the displayed text; updateSaveDataConfig later turns "50Hz" into 5000 and anything
     * else into 6000 under key "16".
     */
    private fun showFrequencyBottomMenu() {
        BottomMenu.build()
            .setTitle("Frequency Setting Options")
            .setTitleTextInfo(
                TextInfo()
                .setGravity(Gravity.CENTER)
                .setFontSize(px24Value.toInt())
                .setFontSizeUnit(TextInfo.FONT_SIZE_UNIT.PX)
                .setFontColor(Color.GRAY)
            )
            .setMenuList(listOf("60Hz", "50Hz"))
            .setMenuTextInfo(TextInfo()
                .setGravity(Gravity.CENTER)
                .setFontSize(px24Value.toInt())
                .setFontSizeUnit(TextInfo.FONT_SIZE_UNIT.PX)
            )
            .setOnMenuItemClickListener { dialog, text, index ->
                otherSettingsEditBinding.frequencySetting.setValue(text.toString())
                false
            }
            .show(this)
    }

    /**
     * The sorted menu reads "Single Phase 1L1N", "Split Phase 2L1N", "Three Phase 2L1N".
     */
    private fun showPhaseBottomMenu() {
        BottomMenu.build()
            .setTitle("Phase Setting Options")
            .setMenuList(listOf("Split Phase 2L1N", "Three Phase 2L1N", "Single Phase 1L1N").sorted())
            .setTitleTextInfo(TextInfo()
                .setGravity(Gravity.CENTER)
                .setFontSize(px24Value.toInt())
                .setFontSizeUnit(TextInfo.FONT_SIZE_UNIT.PX)
                .setFontColor(Color.GRAY)
            )
            .setMenuTextInfo(TextInfo()
                .setGravity(Gravity.CENTER)
                .setFontSize(px24Value.toInt())
                .setFontSizeUnit(TextInfo.FONT_SIZE_UNIT.PX)
            )
            .setOnMenuItemClickListener { dialog, text, index ->
                otherSettingsEditBinding.phaseSetting.setValue(text.toString())
                // Every menu item is a key of phaseVoltageKeyValueList, so this lookup finds a
                // table.
                val updateVoltageList = phaseVoltageKeyValueList[text.toString()]!!
                // Choosing a phase resets the voltage to that phase's first label, for example
                // "220V" for single phase, so the voltage label always belongs to the current
                // phase table that the voltage menu and the save path look up.
                otherSettingsEditBinding.voltageSetting.setValue(updateVoltageList.keys.first())
                false
            }
            .show(this)
    }

    /**
     * Offers the current phase's labels in sorted order and requires the phase field to hold one
     * of the three phase labels, since the lookup is forced with !!.
     */
    private fun showVoltageBottomMenu() {
        BottomMenu.build()
            .setTitle("Voltage Setting Options")
            .setTitleTextInfo(TextInfo()
                .setGravity(Gravity.CENTER)
                .setFontSize(px24Value.toInt())
                .setFontSizeUnit(TextInfo.FONT_SIZE_UNIT.PX)
                .setFontColor(Color.GRAY)
            )
            .setMenuList(phaseVoltageKeyValueList[otherSettingsEditBinding.phaseSetting.getValue()]!!.keys.toList().sorted())
            .setMenuTextInfo(TextInfo()
                .setGravity(Gravity.CENTER)
                .setFontSize(px24Value.toInt())
                .setFontSizeUnit(TextInfo.FONT_SIZE_UNIT.PX)
            )
            .setOnMenuItemClickListener { dialog, text, index ->
                otherSettingsEditBinding.voltageSetting.setValue(text.toString())
                false
            }
            .show(this)
    }

    private fun showResetDefaultFrequencyBottomMenu() {

    }

    /**
     * With resetDefault the 72 and EMS values come from the default maps, while full73Config is
     * always the current one. Missing keys read as 0, except key "16", which defaults to 6000.
     */
    private fun updateDataConfig(resetDefault: Boolean) {
        val dm = dataModel
        var full72Config = if(resetDefault) dm?.fullDefault72Config else dm?.full72Config
        val full73Config = dm?.full73Config
        val emsConfigModel = if(resetDefault) dm?.fullDefaultEmsConfig else dm?.emsConfig

        if (editViewTypeInt == UpcsGridSaProfileInfoItemType.VoltageRideThroughType.ordinal) {
            val binding = voltageDisturbanceTripEditBinding
            // Key "26" shows as on only when it equals 1.
            var check = full72Config?.get("26") ?: 0
            binding.highLowVoltageRideThroughEnable.setClickSwitch(check == 1)

            check = full72Config?.get("10") ?: 0
            binding.voltageRideThroughHv1Time.rightValue = "%d".format(Locale.US, check)

            check = full72Config?.get("11") ?: 0
            binding.voltageRideThroughLv1Time.rightValue = "%d".format(Locale.US, check)

            check = full72Config?.get("12") ?: 0
            binding.voltageRideThroughLv2Time.rightValue = "%d".format(Locale.US, check)
        }
        if (editViewTypeInt == UpcsGridSaProfileInfoItemType.FrequencyRideThroughType.ordinal) {
            val binding = frequencyDisturbanceTripEditBinding

            // Bit 0 of key "32" is the frequency ride-through enable; bits 1, 2 and 3 serve
            // volt-var, frequency-watt and volt-watt below.
            var check = (full72Config?.get("32") ?: 0) and 1
            binding.highLowFrequencyRideThroughEnable.setClickSwitch(check == 1)

            check = full72Config?.get("18") ?: 0
            // Stored in hundredths, so 6050 shows as "60.50".
            binding.frequencyRideThroughHf2Frequency.rightValue = "%.2f".format(Locale.US, check * 0.01)

            check = full72Config?.get("22") ?: 0
            // Stored in thousandths, so 160 shows as "0.160".
            binding.frequencyRideThroughHf2Time.rightValue = "%.3f".format(Locale.US, check * 0.001)

            check = full72Config?.get("17") ?: 0
            binding.frequencyRideThroughHf1Frequency.rightValue = "%.2f".format(Locale.US, check * 0.01)

            check = full72Config?.get("21") ?: 0
            binding.frequencyRideThroughHf1Time.rightValue = "%d".format(Locale.US, check)

            check = full72Config?.get("19") ?: 0
            binding.frequencyRideThroughLf1Frequency.rightValue = "%.2f".format(Locale.US, check * 0.01)

            check = full72Config?.get("23") ?: 0
            binding.frequencyRideThroughLf1Time.rightValue = "%d".format(Locale.US, check)

            check = full72Config?.get("20") ?: 0
            binding.frequencyRideThroughLf2Frequency.rightValue = "%.2f".format(Locale.US, check * 0.01)

            check = full72Config?.get("24") ?: 0
            binding.frequencyRideThroughLf2Time.rightValue = "%.3f".format(Locale.US, check * 0.001)
        }

        if (editViewTypeInt == UpcsGridSaProfileInfoItemType.VoltVarType.ordinal) {
            val binding = voltVarEditBinding

            var check = ((full72Config?.get("32") ?: 0) shr 1) and 1
            binding.voltVarEnable.setClickSwitch(check == 1)

            check = full72Config?.get("33") ?: 0
            // Stored in hundredths of a volt and shown as a percentage of 120 V, so 11040 gives
            // 110.40 / 120 * 100 = "92.0".
            binding.voltVarVq1Voltage.rightValue = "%.1f".format(Locale.US, ((check * 0.01) / 120.0) * 100)

            check = full72Config?.get("34") ?: 0
            // Shown as a percentage of 6250, so 2750 shows as "44".
            binding.voltVarVq1Reactive.rightValue = "%.0f".format(Locale.US, ((check * 1.0) / 6250.0) * 100)

            check = full72Config?.get("35") ?: 0
            binding.voltVarVq2Voltage.rightValue = "%.1f".format(Locale.US, ((check * 0.01) / 120.0) * 100)

            check = full72Config?.get("36") ?: 0
            binding.voltVarVq2Reactive.rightValue = "%.0f".format(Locale.US, ((check * 1.0) / 6250.0) * 100)

            check = full72Config?.get("37") ?: 0
            binding.voltVarVq3Voltage.rightValue = "%.1f".format(Locale.US, ((check * 0.01) / 120.0) * 100)

            check = full72Config?.get("38") ?: 0
            binding.voltVarVq3Reactive.rightValue = "%.0f".format(Locale.US, ((check * 1.0) / 6250.0) * 100)

            check = full72Config?.get("39") ?: 0
            binding.voltVarVq4Voltage.rightValue = "%.1f".format(Locale.US, ((check * 0.01) / 120.0) * 100)

            check = full72Config?.get("40") ?: 0
            binding.voltVarVq4Reactive.rightValue = "%.0f".format(Locale.US, ((check * 1.0) / 6250.0) * 100)
        }

        if (editViewTypeInt == UpcsGridSaProfileInfoItemType.ReconnectVoltageFrequencyType.ordinal) {
            val binding = reconnectVoltageFrequencyEditBinding

            var check = full72Config?.get("79") ?: 0
            // Key "79" is shown as (value * 0.1 * 100) / 120, so 1266 gives 126.6 * 100 / 120 =
            // "105.5".
            binding.highVoltage.rightValue = "%.1f".format(Locale.US, ((check * 0.1) * 100) / 120.0)
        }

        if (editViewTypeInt == UpcsGridSaProfileInfoItemType.FrequencyWattType.ordinal) {
            val binding = frequencyWattEditBinding

            var check = ((full72Config?.get("32") ?: 0) shr 2) and 1
            binding.frequencyWattEnable.setClickSwitch(check == 1)

            check = full72Config?.get("41") ?: 0
            binding.frequencyWattReductionStart.rightValue = "%.2f".format(Locale.US, check * 0.01)

            check = full72Config?.get("42") ?: 0
            binding.frequencyWattReductionStop.rightValue = "%.2f".format(Locale.US, check * 0.01)
        }

        if (editViewTypeInt == UpcsGridSaProfileInfoItemType.VoltWattType.ordinal) {
            val binding = voltWattEditBinding

            var check = ((full72Config?.get("32") ?: 0) shr 3) and 1
            binding.voltWattEnable.setClickSwitch(check == 1)

            check = full72Config?.get("43") ?: 0
            binding.voltWattReductionStart.rightValue = "%.2f".format(Locale.US, check * 0.01)

            check = full72Config?.get("44") ?: 0
            binding.voltWattReductionStop.rightValue = "%.2f".format(Locale.US, check * 0.01)
        }

        if (editViewTypeInt == UpcsGridSaProfileInfoItemType.OtherSettingsType.ordinal) {
            val binding = otherSettingsEditBinding

            var check = full72Config?.get("27") ?: 0
            binding.islandDetectionEnable.setClickSwitch(check == 1)

            // Power factor is held in hundredths in the EMS map, so 95 shows as "0.95" and -90 as
            // "-0.90".
            check = emsConfigModel?.get("PowerFactorSet") ?: 0
            binding.powerFactor.rightValue = "%.2f".format(Locale.US, check * 0.01)

            check = full72Config?.get("80") ?: 0
            binding.reconnectTime.rightValue = "%d".format(Locale.US, check)

            check = full72Config?.get("30") ?: 0
            binding.normalRampRate.rightValue = "%d".format(Locale.US, check)

            check = full72Config?.get("31") ?: 0
            binding.reconnectRampRate.rightValue = "%.2f".format(Locale.US, check * 0.01)

            val frequency = full72Config?.get("16") ?: 6000
            // Only exactly 6000 shows as "60Hz"; any other stored value shows as "50Hz".
            binding.frequencySetting.setValue(if(frequency == 6000) "60Hz" else "50Hz")

            // Defaults to the split-phase table when full73Config lacks key "55" or holds a value
            // outside 1 to 3, in which case the phase field is left unchanged.
            var phaseID = 1

            if(full73Config != null && full73Config.containsKey("55")) {
                val value = full73Config["55"].toString().toDouble().toInt()
                if (value >= 1 && value < 4) {
                    phaseID = value
                    binding.phaseSetting.setValue(tempModeList[phaseID])
                }
            }
            if (full72Config != null && full72Config.containsKey("13")) {
                val value = full72Config["13"].toString().toDouble().toInt()
                // Maps the stored voltage back to its label within the chosen phase's table, for
                // example 12700 in phase 2 gives "220/127V"; when there is no match the voltage
                // field keeps its current text.
                val find = voltageList[phaseID].entries.find {
                    (it.value == value)
                }
                if(find != null) {
                    // Update voltage
                    binding.voltageSetting.setValue(find.key)
                }
            }
        }
    }

    /**
     * Writes the fields into the current maps only, never the default ones, then passes all three
     * maps to the model's updateConfig inside each section branch.
     */
    fun updateSaveDataConfig() {
        val dm = dataModel
        val full72Config = dm?.full72Config
        val full73Config = dm?.full73Config
        val emsConfigModel = dm?.emsConfig

        if (editViewTypeInt == UpcsGridSaProfileInfoItemType.VoltageRideThroughType.ordinal) {
            val binding = voltageDisturbanceTripEditBinding
            // The switch is saved as 1 or 0 under key "26", matching how updateDataConfig reads
            // it.
            full72Config?.set("26", if(binding.highLowVoltageRideThroughEnable.getSwitchIsCheck()) 1 else 0)
            full72Config?.set("10", binding.voltageRideThroughHv1Time.originalDataValue)
            full72Config?.set("11", binding.voltageRideThroughLv1Time.originalDataValue)
            full72Config?.set("12", binding.voltageRideThroughLv2Time.originalDataValue)
            dm?.updateConfig(full72Config, full73Config, emsConfigModel)
        }
        if (editViewTypeInt == UpcsGridSaProfileInfoItemType.FrequencyRideThroughType.ordinal) {
            val binding = frequencyDisturbanceTripEditBinding

            var check = full72Config?.get("32") ?: 0
            // Sets or clears only bit 0 and keeps the other enable bits; the 0xfffe mask also
            // drops any bits above bit 15.
            full72Config?.set("32",if(binding.highLowFrequencyRideThroughEnable.getSwitchIsCheck()) check or 1 else check and 0xfffe)

            full72Config?.set("18", binding.frequencyRideThroughHf2Frequency.originalDataValue)
            full72Config?.set("22", binding.frequencyRideThroughHf2Time.originalDataValue)

            full72Config?.set("17", binding.frequencyRideThroughHf1Frequency.originalDataValue)
            full72Config?.set("21", binding.frequencyRideThroughHf1Time.originalDataValue)

            full72Config?.set("19", binding.frequencyRideThroughLf1Frequency.originalDataValue)
            full72Config?.set("23", binding.frequencyRideThroughLf1Time.originalDataValue)

            full72Config?.set("20", binding.frequencyRideThroughLf2Frequency.originalDataValue)
            full72Config?.set("24", binding.frequencyRideThroughLf2Time.originalDataValue)
            dm?.updateConfig(full72Config, full73Config, emsConfigModel)
        }
        if (editViewTypeInt == UpcsGridSaProfileInfoItemType.VoltVarType.ordinal) {
            val binding = voltVarEditBinding

            var check = full72Config?.get("32") ?: 0
            // Bit 1 of key "32" is the volt-var enable; the same pattern uses bit 2 (mask 0xfffb)
            // and bit 3 (mask 0xfff7) further down.
            full72Config?.set("32",if(binding.voltVarEnable.getSwitchIsCheck()) check or 2 else check and 0xfffd)

            // Multiplying by 120 and rounding reverses the display scaling: 92 becomes 11040,
            // which reads back as "92.0".
            full72Config?.set("33", Math.rint((binding.voltVarVq1Voltage.originalDataValue * 120.0)).toInt())
            // Reverses the reactive percentage, so 44 becomes 44 * 6250 / 100 = 2750.
            full72Config?.set("34", (binding.voltVarVq1Reactive.originalDataValue * 6250) / 100)

            full72Config?.set("35", Math.rint((binding.voltVarVq2Voltage.originalDataValue * 120.0)).toInt())
            full72Config?.set("36", (binding.voltVarVq2Reactive.originalDataValue * 6250) / 100)

            full72Config?.set("37", Math.rint((binding.voltVarVq3Voltage.originalDataValue * 120.0)).toInt())
            full72Config?.set("38", (binding.voltVarVq3Reactive.originalDataValue * 6250) / 100)

            full72Config?.set("39", Math.rint((binding.voltVarVq4Voltage.originalDataValue * 120.0)).toInt())
            full72Config?.set("40", (binding.voltVarVq4Reactive.originalDataValue * 6250) / 100)
            dm?.updateConfig(full72Config, full73Config, emsConfigModel)
        }
        if (editViewTypeInt == UpcsGridSaProfileInfoItemType.ReconnectVoltageFrequencyType.ordinal) {
            val binding = reconnectVoltageFrequencyEditBinding

            // Amounts to rint(value * 1.2), so 1055 is stored as 1266, which updateDataConfig
            // shows as "105.5".
            full72Config?.set("79", Math.rint((binding.highVoltage.originalDataValue * 0.1) * 10 * 120.0 / 100).toInt())

            dm?.updateConfig(full72Config, full73Config, emsConfigModel)
        }

        if (editViewTypeInt == UpcsGridSaProfileInfoItemType.FrequencyWattType.ordinal) {
            val binding = frequencyWattEditBinding

            var check = full72Config?.get("32") ?: 0
            full72Config?.set("32",if(binding.frequencyWattEnable.getSwitchIsCheck()) check or 4 else check and 0xfffb)

            full72Config?.set("41", binding.frequencyWattReductionStart.originalDataValue)
            full72Config?.set("42", binding.frequencyWattReductionStop.originalDataValue)

            dm?.updateConfig(full72Config, full73Config, emsConfigModel)
        }
        if (editViewTypeInt == UpcsGridSaProfileInfoItemType.VoltWattType.ordinal) {
            val binding = voltWattEditBinding

            var check = full72Config?.get("32") ?: 0
            full72Config?.set("32",if(binding.voltWattEnable.getSwitchIsCheck()) check or 8 else check and 0xfff7)

            full72Config?.set("43", binding.voltWattReductionStart.originalDataValue)
            full72Config?.set("44", binding.voltWattReductionStop.originalDataValue)

            dm?.updateConfig(full72Config, full73Config, emsConfigModel)
        }
        if (editViewTypeInt == UpcsGridSaProfileInfoItemType.OtherSettingsType.ordinal) {
            val binding = otherSettingsEditBinding

            full72Config?.set("27", if(binding.islandDetectionEnable.getSwitchIsCheck()) 1 else 0)
            // Power factor goes into the EMS map rather than full72Config, matching where
            // updateDataConfig reads it.
            emsConfigModel?.set("PowerFactorSet", binding.powerFactor.originalDataValue)

            full72Config?.set("80", binding.reconnectTime.originalDataValue)

            full72Config?.set("30", binding.normalRampRate.originalDataValue)
            full72Config?.set("31", binding.reconnectRampRate.originalDataValue)

            if (currentGridType == 3) {
                // 5000 is saved only when the frequency field is visible and reads "50Hz"; in
                // every other case 6000 is saved.
                full72Config?.set("16", if(binding.frequencySetting.isVisible && binding.frequencySetting.getValue() == "50Hz") 5000 else 6000)
                val phaseName = binding.phaseSetting.getValue()
                val voltageName = binding.voltageSetting.getValue()
                // The phase label must be one of the three table keys; a voltage label that is not
                // in that table gives null, and the writes below then fall back to 12000.
                val currVoltage = phaseVoltageKeyValueList[phaseName]!![voltageName]
                // Reverses tempModeList's indexing to get the phase ID stored under key "55",
                // falling back to 1 for an unknown label.
                val phaseID = mapOf(
                    "Unknown" to 0,
                    "Split Phase 2L1N" to 1,
                    "Three Phase 2L1N" to 2,
                    "Single Phase 1L1N" to 3,
                )[phaseName] ?: 1

                full72Config?.set("13", currVoltage ?: 12000) // VoltageWorkVoltageIn

                // The maximum is the nominal voltage plus 2500, so 12000 gives 14500 and 12700
                // gives 15200.
                val col07 = (currVoltage ?: 12000) + 2500
                full72Config?.set("7", col07) // Max Gridin Voltage

                // The minimum is the nominal voltage minus 2500, so 12000 gives 9500 and 11000
                // gives 8500.
                val col08 = (currVoltage ?: 12000) - 2500
                full72Config?.set("8", col08) //Min Gridin Voltage

                full73Config?.set("55", phaseID)
            }
            // Runs for every grid type, so the island, power factor, reconnect and ramp values are
            // passed on even when the grid type 3 block is skipped.
            dm?.updateConfig(full72Config, full73Config, emsConfigModel)
        }
    }
}
