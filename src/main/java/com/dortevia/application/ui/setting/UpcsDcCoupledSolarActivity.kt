/*
 * Lets the user view and change the DC solar settings of a device: an MPPT connection mode and, on
 * models whose name contains "100A", a RUN indicator switch and an AFCI switch. Startup runs a
 * chain of calls: initData loads device info and sets which switches are visible, then
 * getUniversalArmConfig reads the config map and fills the views from keys "72"/"4" and "73"/"60".
 * The picker and switches change only local state. saveConfig sends them in one map, combining the
 * switch states with the bits last read into Int16wEnable_ARM, so it depends on the read having
 * finished first.
 */
package com.dortevia.application.ui.setting

import android.os.Bundle
import android.view.View
import android.widget.Toast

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
import com.dortevia.application.network.FunctionApi
import com.dortevia.application.network.RequestCallBack
import com.dortevia.application.utils.CommonInsUtil
import com.dortevia.application.utils.GsonUtils
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivityUpcsDcCoupledSolarBinding

import java.io.IOException

import okhttp3.Call
import okhttp3.Response

/**
 * Screen backed by ActivityUpcsDcCoupledSolarBinding, whose views hold the editable state until
 * saveConfig reads them.
 */
class UpcsDcCoupledSolarActivity : BaseActivity() {

    /**
     * Assigned in onCreate before initView, and every later method reads views through it.
     */
    lateinit var binding: ActivityUpcsDcCoupledSolarBinding
    /**
     * Set only in initData, from whether the inverter model name contains "100A".
     */
    private var isUniversalPCS100A = false
    /**
     * List position is the mode value: positions 0 to 2 are sent as they are, and position 3 is
     * sent as 4.
     */
    private val mpptModeStrs = arrayListOf(
        "MPPT 1 & MPPT 2",
        "MPPT 1 Only",
        "MPPT 2 Only",
        "DC Solar Disabled"
    )
    /**
     * Stays -1 until the config read or the picker sets it, and stays -1 when "72" has no "4" key,
     * in which case saveConfig sends -1 as it is.
     */
    private var mpptModeType = -1
    private var Int16Seamless = 0
    /**
     * Raw value of key "60" under "73", where -1 means unset. saveConfig starts from it, so bits
     * it does not touch are written back as they were read.
     */
    private var Int16wEnable_ARM = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityUpcsDcCoupledSolarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With edge-to-edge on, padding the root by the system bar insets keeps the form out from
        // under the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Listeners are attached before the first request starts, so they are in place when the
        // responses fill the views.
        initView()
        initData()
    }

    private fun initView() {

        // Keeps the loading overlay above the form while requests run.
        binding.loadingView.bringToFront()
        // Reload restarts the whole chain, device info first and then the ARM config.
        binding.loadingView.loadingReloadView.setOnClickListener {
            binding.loadingView.visibility = View.GONE
            binding.loadingView.hide()
            initData()
        }
        binding.cvMPPTMode.setOnClickListener {
            showMpptModeTips()
        }
        binding.itemChooseView.setTitle("Select DC Solar Connection")
        // The listener's maxIndex value is used as the chosen position. For example, "MPPT 2 Only"
        // at position 2 sets mpptModeType to 2, and any value outside 0..3 only shows a toast.
        binding.itemChooseView.setSureListener { str, index, maxIndex ->
            if (maxIndex in mpptModeStrs.indices) {
                mpptModeType = maxIndex
                binding.cvMPPTMode.setValue(str)
                binding.cvMPPTMode.showAsErrorTitle(false)
            } else {
                Toast.makeText(this, "Settings must be in the range", Toast.LENGTH_SHORT).show()
            }
        }
        binding.configSaveBtn.setOnClickListener {
            saveConfig()
        }
        // The callback receives the switch's new state. OK keeps it, and Cancel sets it back with
        // !it. The dialog cannot be cancelled from outside, so one of the two buttons always
        // decides.
        binding.mARMEn.setOnSwitchClick {
            MessageDialog.show(
                "Tips",
                "Are you sure you need to change the RUN Indicator setting?",
                "Change",
                "Cancel"
            ).setOkTextInfo(
                TextInfo().setFontSize(px24Value.toInt())
                    .setFontSizeUnit(TextInfo.FONT_SIZE_UNIT.PX)
                    .setFontColor(ContextCompat.getColor(this, R.color.app_red))
            ).setOkTextInfo(
                TextInfo().setFontSize(px24Value.toInt())
                    .setFontSizeUnit(TextInfo.FONT_SIZE_UNIT.PX)
                    .setFontColor(ContextCompat.getColor(this, R.color.app_red))
            ).setOkButton { _, _ ->
                false
            }.setCancelButton { baseDialog, _ ->
                binding.mARMEn.setClickSwitch(!it)
                return@setCancelButton false
            }.setCancelable(false)
                .setMaxWidth(resources.displayMetrics.widthPixels - 80)

        }
        // Same confirm-or-revert flow as the RUN switch, applied to the AFCI switch.
        binding.cvAfciEn.setOnSwitchClick {
            MessageDialog.show(
                "Tips",
                "Are you sure you need to change AFCI?",
                "Change",
                "Cancel"
            ).setOkTextInfo(
                TextInfo().setFontSize(px24Value.toInt())
                    .setFontSizeUnit(TextInfo.FONT_SIZE_UNIT.PX)
                    .setFontColor(ContextCompat.getColor(this, R.color.app_red))
            ).setOkButton { _, _ ->
                false
            }.setCancelButton { baseDialog, _ ->
                binding.cvAfciEn.setClickSwitch(!it)
                return@setCancelButton false
            }.setCancelable(false)
                .setMaxWidth(resources.displayMetrics.widthPixels - 80)
        }
    }

    /**
     * Asks for confirmation before opening the MPPT picker. The picker is loaded with the full
     * list each time it opens.
     */
    private fun showMpptModeTips() {
        MessageDialog.build().setTitle("Tips").setMessage("Are you sure you want to change the MPPT Mode?")
            .setOkTextInfo(
                TextInfo().setFontSize(px24Value.toInt())
                    .setFontSizeUnit(TextInfo.FONT_SIZE_UNIT.PX)
                    .setFontColor(ContextCompat.getColor(this, R.color.app_red))
            ).setOkButton(
                "Change",
                object : OnDialogButtonClickListener<MessageDialog?> {
                    override fun onClick(dialog: MessageDialog?, v: View?): Boolean {

                        return false
                    }
                }
            ).setCancelButton(
                "Cancel", object : OnDialogButtonClickListener<MessageDialog?> {
                    override fun onClick(dialog: MessageDialog?, v: View?): Boolean {
                        return false
                    }
                })

            .setDialogLifecycleCallback(object : DialogLifecycleCallback<MessageDialog?>() {
                override fun onDismiss(dialog: MessageDialog?) {
                    super.onDismiss(dialog)
                    // The choice is checked on dismissal, so the picker opens only after the
                    // dialog has closed and only if OK was pressed. Cancel just closes the dialog.
                    if (dialog?.buttonSelectResult == BaseDialog.BUTTON_SELECT_RESULT.BUTTON_OK) {
                        binding.itemChooseView.updateStr(mpptModeStrs, 0)
                        binding.itemChooseView.show()
                    }
                }
            })
            .setCancelable(false)
            .setMaxWidth(resources.displayMetrics.widthPixels - 80)
            .show(this)
    }

    /**
     * On network failure, hides the loader and shows a no-internet toast. On success, only a
     * response with error 0 goes on to the UI update and the config read.
     */
    private fun initData() {
        FunctionApi.getDeviceInfo(object : RequestCallBack {
            override fun onFailure(call: Call?, e: IOException?) {
                binding.loadingView.hide()
                showToastLong(getString(R.string.No_Internet))
            }

            override fun onSuccess(call: Call?, response: Response?, result: String) {
                // The same response text is parsed twice: once as the detail model stored in
                // CommonInsUtil and once as the info model used here.
                CommonInsUtil.setDeviceDetailModel(
                    GsonUtils.toBean(
                        JsonDeviceDetailModel::class.java,
                        result
                    )
                )
                val model = GsonUtils.toBean(JsonDeviceInfoModel::class.java, result)
                if (model.error == 0) {
                    this@UpcsDcCoupledSolarActivity.runOnUiThread {
                        binding.loadingView.hide()
                        binding.loadingView.visibility = View.INVISIBLE
                        // A null inverter model or model name counts as not "100A", so both
                        // switches are hidden.
                        if (model.inverterModel?.model?.contains("100A") == true) {


                            isUniversalPCS100A = true
                            binding.mARMEn.visibility = View.VISIBLE
                            binding.cvAfciEn.visibility = View.VISIBLE

                        } else {
                            isUniversalPCS100A = false
                            binding.mARMEn.visibility = View.GONE
                            binding.cvAfciEn.visibility = View.GONE
                        }
                        // Runs on the UI thread after visibility is set, so the config is
                        // requested only after a successful device-info response.
                        getUniversalArmConfig()
                    }
                }
            }
        })
    }

    /**
     * Values are numbers inside nested maps, read by turning each into text, parsing it as a
     * double and truncating it, so 2 and 2.0 both give 2.
     */
    fun getUniversalArmConfig() {

        FunctionApi.getUniversalArmConfig(object : RequestCallBack {
            override fun onFailure(call: Call?, e: IOException?) {
                showToastLong(R.string.No_Internet).iconError()
            }

            override fun onSuccess(call: Call?, response: Response?, result: String) {
                var getConfigModel: Map<String, Any> = GsonUtils.jsonStringToHashMap(result).toMap()
                // Handles keys at the top level of the response and keys nested under "Config".
                if (getConfigModel.containsKey("Config")) {
                    getConfigModel = getConfigModel["Config"] as Map<String, Any>
                }
                if (getConfigModel.containsKey("72")) {
                    val config1 = getConfigModel["72"] as Map<String, Any>
                    if (config1.containsKey("4")) {
                        var mppt = config1["4"].toString().toDouble().toInt()
                        // Values of 4 or more show as "DC Solar Disabled". A saved 4 reads back as
                        // 3, and -1 reads as position 0.
                        if (mppt >= 4) {
                            mppt = 3
                        }
                        mpptModeType = if (mppt == -1) {
                            0
                        } else {
                            mppt
                        }

                        binding.cvMPPTMode.setValue(mpptModeStrs[mpptModeType])
                    } else {
                        // Shows the first label but leaves mpptModeType at -1.
                        mpptModeType = -1
                        binding.cvMPPTMode.setValue(mpptModeStrs[0])
                    }

                }
                if (getConfigModel.containsKey("73")) {
                    val config1 = getConfigModel["73"] as Map<String, Any>
                    if (config1.containsKey("57")) {
                        // Records in CommonInsUtil whether "73" contains "57".
                        CommonInsUtil.setTheArm73IsContain57Key(true)
                    } else {
                        CommonInsUtil.setTheArm73IsContain57Key(false)
                    }
                    if (config1.containsKey("53")) {
                        Int16Seamless = config1["53"].toString().toDouble().toInt()
                    }
                    if (config1.containsKey("60")) {
                        Int16wEnable_ARM = config1["60"].toString().toDouble().toInt()
                        // bit 0: RUN indicator, bit 1: AFCI
                        var bit1 = 0
                        var bit2 = 0
                        // Traced: 2 gives bit1 = 0 and bit2 = 1, so AFCI is on and RUN is off. A
                        // value of -1 turns both switches off.
                        if (Int16wEnable_ARM != -1) {
                            bit1 = Int16wEnable_ARM and 0x01
                            bit2 = (Int16wEnable_ARM shr 1) and 0x01
                        }
                        binding.cvAfciEn.setClickSwitch(Int16wEnable_ARM != -1 && bit2 == 1)
                        binding.mARMEn.setClickSwitch(Int16wEnable_ARM != -1 && bit1 == 1)


                    }
                }
            }
        })
    }

    private fun saveConfig() {

        // "DC Solar Disabled" is sent to the device as 4
        val mpptInt = if (mpptModeType == 3) {
            4
        } else {
            mpptModeType
        }
        // Clears or sets only bit 0 and keeps the other bits read from "60"; a hidden RUN switch
        // always clears bit 0. With Int16wEnable_ARM = 3 and the switch off, 3 and 0xfffe gives 2.
        // An unset "60" (-1) starts from zero.
        val armBits = if (Int16wEnable_ARM == -1) 0 else Int16wEnable_ARM
        var errInt = if (binding.mARMEn.getSwitchIsCheck() && binding.mARMEn.visibility != View.GONE) {
            armBits or 1
        } else {
            armBits and 0xfffe
        }
        // The AFCI bit is set or cleared whether or not the switch is visible. For example, 2 and
        // 0xfffd gives 0. Both masks also drop any bits above bit 15.
        errInt = if (binding.cvAfciEn.getSwitchIsCheck()) {
            errInt or 2
        } else {
            errInt and 0xfffd
        }

        // Nests "60" under "73" and "4" under "72", the same keys the read uses.
        val map = if (isUniversalPCS100A) {
            mapOf<String, Any>(
                Pair("73", mapOf(Pair("60", errInt))),
                Pair("72", mapOf(Pair("4", mpptInt)))
            )
        } else {
            mapOf<String, Any>(
                Pair("73", mapOf(Pair("60", errInt))),
                Pair("72", mapOf(Pair("4", mpptInt)))
            )
        }

        // The wait dialog stays up until one of the callbacks shows a TipDialog.
        WaitDialog.show("Loading...")
        FunctionApi.setCompatibleArmConfigAndDeviceConfig(map,
            object : RequestCallBack {
                override fun onFailure(call: Call?, e: IOException?) {
                    // Falls back to a generic string when the exception or its message is null,
                    // then shows the error on the UI thread.
                    val error = e?.message ?: getString(R.string.unknown_code_error)
                    runOnUiThread {
                        TipDialog.show(error, WaitDialog.TYPE.ERROR)
                    }
                }

                override fun onSuccess(call: Call?, response: Response?, result: String) {
                    val base = GsonUtils.toBean(JsonBase::class.java, result)
                    // Error 0 shows a success tip. Any other code shows the text from
                    // FunctionApi.getErrorString as a warning.
                    if (base.error == 0) {
                        TipDialog.show(
                            getString(R.string.login_success),
                            WaitDialog.TYPE.SUCCESS
                        )

                    } else {
                        TipDialog.show(
                            FunctionApi.getErrorString(base),
                            WaitDialog.TYPE.WARNING
                        )
                    }
                }
            })
    }
}
