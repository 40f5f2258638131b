/*
 * Shows and edits a device's energy-management settings: backup reserve SOC, low-battery SOC,
 * operating mode, E-Stop and, when HTTPS requests are in use, the time-of-use rate plan. Each
 * onResume fetches device status or info to set the E-Stop switch, then chains getConfig, which
 * fills the fields and stores the offpeak and generator-load flags. Saving converts the shown
 * values back into device fields and posts them with setDeviceConfig. In HTTPS mode, a successful
 * save is followed by setElectricPlan, so the rate plan is written after the config. The activity
 * also serves as the adapter for the mode drop menu.
 */
package com.dortevia.application.ui.setting

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.dortevia.application.BaseActivity
import com.dortevia.application.adapter.DropMenuAdapter
import com.dortevia.application.data.JsonBase
import com.dortevia.application.data.JsonDeviceDetailModel
import com.dortevia.application.data.JsonEmsConfigModel
import com.dortevia.application.network.FunctionApi
import com.dortevia.application.network.RequestCallBack
import com.dortevia.application.utils.CommonInsUtil
import com.dortevia.application.utils.DensityUtil
import com.dortevia.application.utils.GsonUtils
import com.dortevia.application.utils.SharedPreferencesUtil
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivityUserControlBinding
import java.io.IOException
import okhttp3.Call
import okhttp3.Response

class UserControlActivity : BaseActivity(), DropMenuAdapter {

    private lateinit var binding: ActivityUserControlBinding
    /**
     * offpeak_on_en and genOrLoadType stay -1 until getConfig succeeds. The No-Rate-Plan guard
     * needs both to equal 1, so it cannot trigger before the config has loaded.
     */
    private var offpeak_on_en: Int? = -1
    private var genOrLoadType: Int? = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityUserControlBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With edge-to-edge enabled, content draws behind the system bars, so the root is padded
        // by their insets to keep controls clear of them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        initView()
    }

    private fun initView() {
        // The rate-plan row is shown and its lists are requested only in HTTPS mode. This happens
        // once per creation, while status and config reload on every onResume.
        if (CommonInsUtil.isIsUseHTTPSReq()) {
            binding.tlEcplan.visibility = View.VISIBLE
            getElectricPlan()
        }
        // Privilege 1 hides the E-Stop row, and saveConfig then leaves Emergency_En out of the
        // request.
        if (SharedPreferencesUtil.get().getPrivilege() == 1) {
            binding.tlEStopEnable.visibility = View.GONE
        }
        binding.cvModel.setDropMenuAdapter(this)
        binding.configSaveBtn.setOnClickListener {
            saveConfig()
        }
        binding.tlTimer.setOnClickListener {
            startActivity(Intent(this, UpcsTimerListActivity::class.java))
        }
        binding.loadingView.bringToFront()
        // The reload button retries only getConfig, not the status or info request that sets the
        // E-Stop switch.
        binding.loadingView.loadingReloadView.setOnClickListener {
            binding.loadingView.hide()
            getConfig()
        }
        binding.tlEcplan.setOnClickListener{
            binding.viewTimeofusebased.show()
        }
        binding.viewTimeofusebased.setSureListener { ecname, epname ->
            if (offpeak_on_en == 1 && epname == "No-Rate-Plan") {
                if (genOrLoadType == 1) {
                    MessageDialog.show("Tips", "The “Time of Use Based” should not be set to the “No Rate Plan” option if the configuration of Settings in “Generator Port Control > Appliance Mode > On-Grid Settings” is switched to “Only On During Offpeak”. ", "Ok").setOkButton { baseDialog, v ->
                        false
                    }.setCancelable(false).maxWidth =
                        resources.displayMetrics.widthPixels - 80
                    return@setSureListener
                }
            }
            // The chosen names are kept only on this screen. They reach the device after a
            // successful config save, through setElectricPlan.
            this.ecname = ecname
            this.epname = epname
            binding.tlEcplan.setValue(epname)
        }
        binding.tlEStopEnable.setOnSwitchClick {
                isCheck ->
            MessageDialog.show("Tips", "Are you sure you need to change the E-Stop setting?", "Change", "Cancel").setOkButton { baseDialog, v ->
                false
            }.setCancelButton { baseDialog, v -> binding.tlEStopEnable.setClickSwitch(!isCheck)
                false
            }.setCancelable(false).maxWidth = resources.displayMetrics.widthPixels - 80
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so settings changed elsewhere, such as in the timer
        // list, are read again.
        initData()
    }

    private fun initData() {
        if (CommonInsUtil.isIsUseHTTPSReq()) {
            FunctionApi.getDeviceStatus(object : RequestCallBack {
                override fun onFailure(call: Call, e: IOException) {
                    runOnUiThread {
                        binding.loadingView.hide()
                        showToastLong(R.string.No_Internet).iconError()
                    }
                }

                // The HTTPS path reads emergencyEn without checking an error field. Any nonzero
                // value turns the switch on, matching the 2 or 0 that saveConfig sends.
                override fun onSuccess(call: Call, response: Response, result: String) {
                    val jsonDeviceDetailModel =
                        GsonUtils.toBean(JsonDeviceDetailModel::class.java, result)
                    binding.tlEStopEnable.setClickSwitch(jsonDeviceDetailModel.emsConfigModel.emergencyEn != 0)
                    getConfig()
                }

            })
        } else {
            FunctionApi.getDeviceInfo(object : RequestCallBack {
                override fun onSuccess(call: Call, response: Response, result: String) {
                    val jsonBase = GsonUtils.toBean(JsonBase::class.java, result)
                    // The local path only updates the switch when error is 0, but it calls
                    // getConfig either way.
                    if (jsonBase.error == 0) {
                        val jsonDeviceDetailModel =
                            GsonUtils.toBean(JsonDeviceDetailModel::class.java, result)
                        binding.tlEStopEnable.setClickSwitch(jsonDeviceDetailModel.emsConfigModel.emergencyEn != 0)
                    }
                    getConfig()
                }

                override fun onFailure(call: Call, e: IOException) {
                    runOnUiThread {
                        binding.loadingView.hide()
                        showToastLong(R.string.No_Internet).iconError()
                    }
                }

            })
        }
    }

    private fun getConfig() {
        FunctionApi.getDeviceConfig(object : RequestCallBack {
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread {
                    binding.loadingView.hide()
                    showToastLong(com.dortevia.icannetzero.R.string.No_Internet).iconError()
                }
            }

            override fun onSuccess(call: Call, response: Response, result: String) {
                val jsonEmsConfigModel = GsonUtils.toBean(JsonEmsConfigModel::class.java, result)
                // On a device error a warning tip is shown and no field is updated. offpeak_on_en
                // and genOrLoadType keep their earlier values.
                if (jsonEmsConfigModel.error != 0) {
                    TipDialog.show(
                        FunctionApi.getErrorString(jsonEmsConfigModel),
                        WaitDialog.TYPE.WARNING
                    )
                    binding.loadingView.hide()
                    return
                }

                binding.loadingView.hide()
                binding.loadingView.visibility = View.INVISIBLE
                CommonInsUtil.setCurrDevTimezone(jsonEmsConfigModel.timeZone)
                runOnUiThread {
                    // forceGridStopChgSoc is in tenths and is shown 2 below its percent. For
                    // example, 250 gives 25.0, shown as 23. Values of 20 or less leave the field
                    // unchanged.
                    val transformSOC =
                        jsonEmsConfigModel.forceGridStopChgSoc.times(0.1)
                    if (transformSOC > 2) {
                        binding.cvBackupSoc.rightValue = (jsonEmsConfigModel.forceGridStopChgSoc.times(0.1) - 2).toInt().toString()
                    }
                    // -1 means no low-battery SOC and shows an empty field. Otherwise tenths are
                    // truncated, so 155 shows as 15.
                    binding.cvLowBatterySoc.rightValue = if (jsonEmsConfigModel.lowBatterySoc == -1) "" else (jsonEmsConfigModel.lowBatterySoc.times(0.1)).toInt().toString()
                    if (jsonEmsConfigModel.ITCEn != 1) {
                        binding.tlItc.visibility = View.GONE
                    }
                    var pcsLoadTraceEn = jsonEmsConfigModel.PCSLoadTrace_En
                    var dumpEnergyEn = jsonEmsConfigModel.dumpEnergyEn
                    // The mode is only restored while the backup row is visible. With both load
                    // trace and dump energy enabled it selects item 2; otherwise meterEn is used
                    // as the item index.
                    if (binding.cvBackupSoc.visibility == View.VISIBLE) {
                        if (pcsLoadTraceEn == 1 && dumpEnergyEn == 1) {
                            binding.cvModel.setCurrentSelected(2)
                        } else {
                            binding.cvModel.setCurrentSelected(jsonEmsConfigModel.meterEn)
                        }
                    }
                    // The lower limit is alarmDsgSOC plus 20 tenths, divided by 10 with integer
                    // division and floored at 5. For example, 100 gives 12, while 10 gives 3 and
                    // is raised to 5.
                    var alertDschargeSOC = (jsonEmsConfigModel.alarmDsgSOC + 20) / 10
                    if (alertDschargeSOC < 5) alertDschargeSOC = 5
                    binding.cvBackupSoc.configSubTitle = "Limit $alertDschargeSOC% - 90 %"
                    binding.cvBackupSoc.configRange = "[{start:$alertDschargeSOC, end:90}]"
                    // The upper limit is 90 unless SGIP is enabled. In that case the same row is
                    // shown and capped at 75 instead.
                    if (jsonEmsConfigModel.SGIPEn != 1) {
                        binding.tlSgip.visibility = View.GONE
                    } else {
                        binding.cvBackupSoc.configSubTitle = "Limit $alertDschargeSOC% - 75 %"
                        binding.cvBackupSoc.configRange = "[{start:$alertDschargeSOC,end:75}]"
                    }
                    offpeak_on_en = jsonEmsConfigModel.offpeakOnEn
                    genOrLoadType = jsonEmsConfigModel.genLoadType
                }
            }
        })
    }

    private fun saveConfig() {
        // Saving stops unless the backup field's error flag is exactly false, which covers an
        // empty field and a value outside configRange.
        if (binding.cvBackupSoc.error != false) {
            showToastLong("'Backup Reserved SOC' can not be empty and should be in the range")
            return
        }
        var lowBatteryValue = binding.cvLowBatterySoc.originalDataValue
        val backupSoc = binding.cvBackupSoc.originalDataValue
        // The stored ForceGridStopCHG_SOC sits 20 tenths above the shown backup SOC, the inverse
        // of the read path (field * 0.1 - 2); e.g. a shown 30 is sent as 320, and a stored 500
        // shows as 48.
        val backupSocValue = backupSoc + 20
        // The grid-charge start point is sent 10 tenths below the shown backup SOC, so 30 sends
        // ForceGridCHG_SOC 290.
        var lowBatterValue = backupSoc - 10
        // Sends -1 for the grid-charge point only when the computed stop value is -1, meaning the
        // shown backup SOC was -2.1.
        if (backupSocValue == -1) {
            lowBatterValue = -1
        }
        // Selected mode decides DumpEnergy_En / PCSLoadTrace_En / Meter_En
        var dumpEnergyEn = -1
        var pcsLoadTraceEn = -1
        var meterEn = 0
        // Any other selection leaves DumpEnergy_En and PCSLoadTrace_En at -1 and Meter_En at 0.
        when (binding.cvModel.currentValue) {
            0 -> {
                dumpEnergyEn = 0
                pcsLoadTraceEn = 1
                meterEn = 0;
            }

            1 -> {
                dumpEnergyEn = 0
                pcsLoadTraceEn = 1
                meterEn = 1;
            }

            2 -> {
                dumpEnergyEn = 1
                pcsLoadTraceEn = 1
                meterEn = 1;
            }
        }
        val params: MutableMap<String, Any> = mutableMapOf(
            "ForceGridStopCHG_SOC" to backupSocValue,
            "ForceGridCHG_SOC" to lowBatterValue,
            "DumpEnergy_En" to dumpEnergyEn,
            "PCSLoadTrace_En" to pcsLoadTraceEn,
            "LowBatterySoc" to lowBatteryValue,
            "Meter_En" to meterEn,
        )
        if (binding.tlEStopEnable.visibility == View.VISIBLE) {
            // A checked switch sends 2, not 1. The read path treats any nonzero value as on.
            params["Emergency_En"] = if (binding.tlEStopEnable.getSwitchIsCheck()) 2 else 0
        }
        saveRequest(params)
    }

    private fun saveRequest(params: Map<String, Any>) {
        // The same plan guard as the picker applies here, since a plan loaded from the device can
        // already be No-Rate-Plan.
        if (offpeak_on_en == 1 && epname == "No-Rate-Plan") {
            if (genOrLoadType == 1) {
                MessageDialog.show("Tips", "The “Time of Use Based” should not be set to the “No Rate Plan” option if the configuration of Settings in “Generator Port Control > Appliance Mode > On-Grid Settings” is switched to “Only On During Offpeak”. ", "Ok").setOkButton { baseDialog, v ->
                    false
                }.setCancelable(false).maxWidth =
                    resources.displayMetrics.widthPixels - 80
                return
            }
        }
        // In HTTPS mode, missing plan names fall back to the defaults, so setElectricPlan later
        // always receives non-empty names.
        if ((TextUtils.isEmpty(epname) || TextUtils.isEmpty(ecname)) && CommonInsUtil.isIsUseHTTPSReq()) {
            epname = "No-Rate-Plan"
            ecname = "0-NONE"
        }
        // The wait dialog stays up until one of the TipDialog results below replaces it.
        WaitDialog.show("Setting...")
        FunctionApi.setDeviceConfig(params, object : RequestCallBack {
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread {
                    TipDialog.show(
                        getString(com.dortevia.icannetzero.R.string.No_Internet),
                        WaitDialog.TYPE.ERROR
                    )
                }
            }

            override fun onSuccess(call: Call, response: Response, result: String) {
                val jsonBase = GsonUtils.toBean(JsonBase::class.java, result)
                if (jsonBase.error == 0) {
                    // In HTTPS mode, success is reported only after setElectricPlan also returns.
                    // A failure there shows its own tip even though the config was already saved.
                    if (CommonInsUtil.isIsUseHTTPSReq()) {
                        setElectricPlan()
                    } else {
                        TipDialog.show(
                            getString(com.dortevia.icannetzero.R.string.login_success),
                            WaitDialog.TYPE.SUCCESS
                        )
                    }
                } else {
                    TipDialog.show(
                        FunctionApi.getErrorString(jsonBase),
                        WaitDialog.TYPE.WARNING
                    )
                }
            }
        })
    }

    private var dataMap: Map<String, Any> = HashMap<String, Any>()
    private val ecList = ArrayList<String>()
    private val epList = HashMap<String, List<String>>()
    private var ecname = ""
    private var epname = ""
    private fun getElectricPlan() {
        if (!CommonInsUtil.isIsUseHTTPSReq()) return
        FunctionApi.getElectricPlan(object : RequestCallBack {
            override fun onFailure(call: Call, e: IOException) {
                showToastLong(R.string.No_Internet).iconError()
            }

            override fun onSuccess(call: Call, response: Response, result: String) {
                val convertMap = GsonUtils.jsonStringToHashMap(result)
                val map = convertMap.toMap()
                // Each entry under "data" adds its ECName to ecList and maps that name to the
                // EPName of each of its EP items. For example, one entry with two EP items gives
                // one list name and a two-item list.
                if (map.containsKey("data")) {
                    val dataList = map["data"] as List<Map<String, Any>>
                    for (data in dataList) {
                        val ecName = data["ECName"].toString()
                        val epItems = data["EP"] as List<Map<String, Any>>
                        val epNameList = mutableListOf<String>()
                        for (ep in epItems) {
                            epNameList.add(ep["EPName"].toString())
                        }
                        ecList.add(ecName)
                        epList[ecName] = epNameList
                    }
                    // The picker is refreshed only when the response contains "data"; otherwise it
                    // keeps whatever lists it already had.
                    binding.viewTimeofusebased.updateList(ecList, epList)
                }
            }

        })
        FunctionApi.getCurrentElectricPlan(object : RequestCallBack {
            override fun onFailure(call: Call, e: IOException) {
                showToastLong(R.string.No_Internet).iconError()
            }

            override fun onSuccess(call: Call, response: Response, result: String) {
                val convertMap = GsonUtils.jsonStringToHashMap(result)
                val map = convertMap.toMap()
                // The current plan is read independently of the plan list, so the two requests can
                // complete in either order.
                if (map.containsKey("ECName")) {
                    ecname = map["ECName"].toString()
                }
                if (map.containsKey("EPName")) {
                    binding.tlEcplan.setValue(map["EPName"].toString())
                    epname = map["EPName"].toString()
                }
                // When the device reports neither name, the same defaults used by saveRequest are
                // applied and shown.
                if (TextUtils.isEmpty(ecname) && TextUtils.isEmpty(epname)) {
                    epname = "No-Rate-Plan"
                    ecname = "0-NONE"
                }
                binding.tlEcplan.setValue(epname)
            }

        })
    }

    private fun setElectricPlan() {
        // Sends the names currently held on this screen. These are either the device's own plan or
        // the last one accepted in the picker.
        FunctionApi.setCurrentElectricPlan(ecname, epname, object : RequestCallBack {
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread {
                    TipDialog.show(
                        getString(com.dortevia.icannetzero.R.string.No_Internet),
                        WaitDialog.TYPE.ERROR
                    )
                }
            }

            override fun onSuccess(call: Call, response: Response, result: String) {
                val jsonBase = GsonUtils.toBean(JsonBase::class.java, result)
                if (jsonBase.error == 0) {
                    TipDialog.show(
                        getString(com.dortevia.icannetzero.R.string.login_success),
                        WaitDialog.TYPE.SUCCESS
                    )
                } else {
                    TipDialog.show(
                        FunctionApi.getErrorString(jsonBase),
                        WaitDialog.TYPE.WARNING
                    )
                }
            }

        })
    }

    /**
     * The drop menu gets its size and labels from dropItems, so adding a label there adds a mode
     * entry.
     */
    override fun getCount(): Int {
        return dropItems.size
    }

    override fun getContentMenuView(position: Int, parent: ViewGroup?): View {
        val textView = TextView(parent!!.context)
        textView.setTextColor(Color.WHITE)
        textView.text = dropItems[position]
        // getDimension returns pixels, while the textSize setter takes sp, so the dimension is
        // converted back to sp before it is applied.
        textView.textSize =
            DensityUtil.px2sp(this, resources.getDimension(R.dimen.sp_24))
        textView.gravity = Gravity.CENTER
        return textView
    }

    override fun selectTabView(position: Int, titleParentView: TextView?, itemView: TextView?) {
        Log.i("DropView", position.toString() + "")
        // Position 3 hides the backup SOC row; any other position shows it. Hiding the row also
        // stops getConfig from restoring the mode selection.
        if (position == 3) {
            binding.cvBackupSoc.visibility = View.GONE
        } else {
            binding.cvBackupSoc.visibility = View.VISIBLE
        }
        binding.cvModel.setCurrentSelected(position)
    }

    /**
     * The index of each label is the mode value that saveConfig maps to the DumpEnergy_En,
     * PCSLoadTrace_En and Meter_En flags.
     */
    private val dropItems = arrayListOf(
        "Self Sufficiency",
        "Meter Zero",
        "Excess Solar To Grid"
    )

}
