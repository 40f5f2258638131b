/*
 * Edits two settings of a device port: the generator mode of the grid connection port and grid
 * priority. initView reads the packed value from the intent extra Int16Seamless, sets both
 * switches from its bits 4 and 5, and adds a confirmation dialog to each switch that resets the
 * switch when the user cancels. On submit, saveRequest rewrites bit 4 of that value and sends grid
 * priority separately as an ems_config entry, posting both in one FunctionApi call and showing the
 * result in a tip dialog. initView must run before saveRequest so that the stored value is loaded.
 */
package com.dortevia.application.ui.setting

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.dortevia.application.BaseActivity
import com.dortevia.application.data.JsonBase
import com.dortevia.application.network.FunctionApi
import com.dortevia.application.network.RequestCallBack
import com.dortevia.application.utils.GsonUtils
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivityUpcsGeneratorPortControlSubBinding
import java.io.IOException
import okhttp3.Call
import okhttp3.Response

class UpcsGeneratorPortControlSubActivity : BaseActivity() {

    lateinit var binding: ActivityUpcsGeneratorPortControlSubBinding

    /**
     * Packed flag value taken from the launching intent, or 0 when the extra is absent;
     * saveRequest builds the outgoing value from it.
     */
    var Int16Seamless= 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityUpcsGeneratorPortControlSubBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root by the system bar insets so content stays clear of the bars under
        // edge-to-edge, and returns the insets unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        initView()
    }

    fun initView(){
        // Bit 4: generator mode of the grid connection port, bit 5: grid priority
        Int16Seamless = intent.getLongExtra("Int16Seamless", 0)
        // Example: 0x30 has bits 4 and 5 set, so both switches start on, while 0x10 turns on only
        // the generator mode switch.
        val gridPriority = (Int16Seamless shr 5)
        binding.gridConnectionPortGeneratorMode.setClickSwitch(((Int16Seamless shr 4) and 1) == 1L)
        binding.gridPriorityEnable.setClickSwitch( (gridPriority and 1) == 1L)

        binding.gridPriorityEnable.setOnSwitchClick {
            MessageDialog.show(
                "Tips",
                "To apply this setting, please power off the inverter for 10 seconds using the silver inverter power button." +
                "Are you sure you need to change the 'Grid Priority Enable'?",
                "Change",
                "Cancel"
            ).setOkButton { _, _ -> false }
                .setCancelButton{ _, _ ->
                    binding.gridPriorityEnable.setClickSwitch(!it)
                    false
                }.setCancelable(false)
                .setMaxWidth(resources.displayMetrics.widthPixels-80)
        }

        binding.gridConnectionPortGeneratorMode.setOnSwitchClick {
            MessageDialog.show(
                "Tips",
                "Are you sure you need to change the 'Grid Connection Port Generator Mode'?",
                "Change",
                "Cancel"
            ).setOkButton { _, _ -> false }
                .setCancelButton{ _, _ ->
                    binding.gridConnectionPortGeneratorMode.setClickSwitch(!it)
                    false
                }.setCancelable(false)
                .setMaxWidth(resources.displayMetrics.widthPixels-80)

        }

        binding.submitBtn.setOnClickListener {
            saveRequest()
        }

    }

    fun saveRequest(){

        val emsMap = LinkedHashMap<String, Int>()
        // The mapping is inverted: a checked switch sends 0 and an unchecked one sends 1. Bit 5 of
        // the packed value is never changed here, so this entry alone carries the grid priority
        // choice.
        emsMap["GridFrist_Mode"]= if (binding.gridPriorityEnable.getSwitchIsCheck()) 0 else 1

        // Only bit 4 is changed. Example: from 0x20, turning the switch on gives 0x20 or 0x10 =
        // 0x30.
        val int16 = if (binding.gridConnectionPortGeneratorMode.getSwitchIsCheck()){
            Int16Seamless or (1L shl 4)
        }else{
            // The mask keeps bits 0 to 39 except bit 4, so 0x30 becomes 0x20.
            Int16Seamless and 0xFFFFFFFFEFL
        }

        WaitDialog.show("Setting...")

        // One request carries both changes: key 73 maps 53 to the packed value, and ems_config
        // holds the grid priority entry.
        FunctionApi.setCompatibleArmConfigAndDeviceConfig(
            mapOf(
                "73" to mapOf("53" to int16),
                "ems_config" to emsMap
            ),
            object : RequestCallBack {
                override fun onFailure(call: Call?, e: IOException?) {
                    // Failure callbacks are switched to the UI thread before showing the error
                    // tip.
                    runOnUiThread {
                        TipDialog.show(
                            getString(R.string.No_Internet),
                            WaitDialog.TYPE.ERROR
                        )
                    }
                }
                override fun onSuccess(call: Call?, response: Response?, result: String) {
                    val json: JsonBase = GsonUtils.toBean(JsonBase::class.java, result)
                    // An error code of 0 means success. Any other code is looked up by its string
                    // form in FunctionApi.errorMap, with a generic unknown-code message as the
                    // fallback.
                    if (json.error == 0) {
                        TipDialog.show(getString(R.string.login_success), WaitDialog.TYPE.SUCCESS)
                    } else {
                        TipDialog.show(
                            FunctionApi.errorMap[json.error.toString()] ?: getString(R.string.unknown_code_error),
                            WaitDialog.TYPE.WARNING
                        )
                    }
                }
            })
    }
}
