/*
 * Lets the user view and change a device's low battery alarm SOC and backup reserved SOC and, when
 * CommonInsUtil.isIsUseHTTPSReq() is true, its electricity rate plan. onCreate builds the views,
 * then getConfig fetches the device config, and updateWithModel turns the raw values into the two
 * SOC controls and sets the allowed backup range. In HTTPS mode, getElectricPlan fills the plan
 * picker and reads the current plan into ecname and epname, which a picker selection later
 * overwrites. saveConfig checks the inputs, converts the controls back to raw values and posts
 * them, and goes on to setElectricPlan only after that post succeeds.
 */
package com.dortevia.application.ui.setting

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.dortevia.application.BaseActivity
import com.dortevia.application.data.JsonBase
import com.dortevia.application.data.JsonEmsConfigModel
import com.dortevia.application.network.FunctionApi
import com.dortevia.application.network.RequestCallBack
import com.dortevia.application.utils.CommonInsUtil
import com.dortevia.application.utils.GsonUtils
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivityUpcsNa0CustomizedControlBinding
import okhttp3.Call
import okhttp3.Response
import java.io.IOException

class UpcsNA0CustomizedControlActivity: BaseActivity(){
    private lateinit var binding: ActivityUpcsNa0CustomizedControlBinding
    /**
     * The current or chosen plan's EC name, sent with epname by setElectricPlan; it falls back to
     * "0-NONE" when the device reports no plan.
     */
    private  var ecname : String = ""
    /**
     * The plan name shown in tlEcplan; "No-Rate-Plan" here can block saveConfig, and an empty
     * value skips the plan save.
     */
    private  var epname :String = ""
    private var dataMap : Map<String, Any> = HashMap()
    private  var ecList : ArrayList<String> = ArrayList()
    /**
     * Maps each EC name from the plan list to its EP names; a repeated EC name replaces the
     * earlier list but is added to ecList again.
     */
    private  var epList : HashMap<String, List<String>> = HashMap<String, List<String>>()
    val TAG = "NA0CustomizedControl"
    /**
     * Stays -1 until a config has loaded, so the off-peak check in saveConfig cannot block a save
     * before that.
     */
    private  var offpeak_on_en : Int ?= -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityUpcsNa0CustomizedControlBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        initView()
        getConfig()
    }
    private fun initView() {
        binding.configSaveBtn.setOnClickListener {
            saveConfig()
        }
        binding.tlTimer.setOnClickListener {
            startActivity(Intent(this, UpcsNA0TimerListActivity::class.java))
        }
        binding.loadingView.loadingReloadView.setOnClickListener{
            getConfig()
        }
        // The rate plan row is shown and loaded only in HTTPS mode; otherwise it keeps its layout
        // visibility and epname stays empty.
        if (CommonInsUtil.isIsUseHTTPSReq()){
            binding.tlEcplan.visibility = View.VISIBLE
            getElectricPlan()
        }
        binding.tlEcplan.setOnClickListener{
            binding.viewTimeofusebased.show()
        }
        binding.viewTimeofusebased.setSureListener { ec, ep ->
            ecname = ec
            epname = ep
            binding.tlEcplan.setValue(epname)
        }
        // Both controls start at 0.0 so they hold a value before the config arrives or if the load
        // fails.
        binding.cvLowBatterySoc.tabValue = 0.0
        binding.cvBackupSoc.tabValue = 0.0
    }

    //获取设备配置信息
    private fun getConfig(){
        binding.loadingView.show(this)
        FunctionApi.getDeviceConfig(object : RequestCallBack{
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread {
                    binding.loadingView.hide()
                    showToastLong(R.string.No_Internet).iconError()
                }
            }

            override fun onSuccess(call: Call, response: Response, result: String) {
                val baseModel = GsonUtils.toBean(JsonEmsConfigModel::class.java, result)
                if (baseModel.error == 0) {
                    // The device timezone is stored globally before the views are filled.
                    CommonInsUtil.setCurrDevTimezone(baseModel.timeZone)
                    updateWithModel(baseModel)
                    binding.loadingView.hide()
                    // hide() alone is followed by INVISIBLE, so the loading view no longer covers
                    // the form after a successful load.
                    binding.loadingView.visibility = View.INVISIBLE
                } else {
                    TipDialog.show(FunctionApi.getErrorString(baseModel), WaitDialog.TYPE.WARNING)
                    binding.loadingView.hide()
                }
            }
        })
    }

    /**
     * Raw SOC values are ten times the shown percent.
     */
    private fun updateWithModel(baseModel: JsonEmsConfigModel){
        runOnUiThread{
            val backupValue = baseModel.forceGridStopChgSoc * 0.1
            if (backupValue > 2) {
                // The backup control shows the percent minus 2: a raw 500 gives 50.0 - 2 = 48.0.
                // Raw values of 20 or less leave the control at its current value.
                binding.cvBackupSoc.tabValue = baseModel.forceGridStopChgSoc * 0.1 - 2
            }
            binding.cvLowBatterySoc.tabValue = baseModel.lowBatterySoc * 0.1
            val pCSLoadTraceEn = baseModel.getPCSLoadTrace_En()
            val dumpEnergyEn = baseModel.dumpEnergyEn
            // Computes the lower bound of the backup range from the alarm SOC with integer
            // division: a raw 100 gives (100 + 20) / 10 + 2 = 14, and a raw 0 gives 4, which is
            // raised to the floor of 5.
            var isFgcEnable: Int = baseModel.alarmDsgSOC
            isFgcEnable += 20
            isFgcEnable /= 10
            isFgcEnable += 2
            if (isFgcEnable < 5) {
                isFgcEnable = 5
            }
            binding.cvBackupSoc.configSubTitle = "Limit $isFgcEnable-90 %"
            binding.cvBackupSoc.configOrang = "[{start:$isFgcEnable, end:90}]"
            // With SGIP enabled, the upper bound drops from 90 to 75 in both the subtitle and the
            // range string.
            if (baseModel.getSGIPEn() == 1) {
                binding.cvBackupSoc.configSubTitle = "Limit $isFgcEnable-75 %"
                binding.cvBackupSoc.configOrang = "[{start:$isFgcEnable,end:75}]"
            }
            offpeak_on_en = baseModel.offpeakOnEn
        }
    }
    private fun saveConfig(){
        // Both controls are checked before anything is sent, so an out-of-range value stops the
        // save with only a toast.
        if (!binding.cvLowBatterySoc.valueIslegitimate){
            showToastLong("The set value of 'Low Battery Alarm SOC' must be in range")
            return
        }
        if (!binding.cvBackupSoc.valueIslegitimate){
            showToastLong("The set value of 'Backup Reserved SOC' must be in range")
            return
        }
        // Blocks the save when off-peak generator control is on and the plan is "No-Rate-Plan",
        // whether that came from the device fallback or a picker choice.
        if (offpeak_on_en!=null && offpeak_on_en==1 && epname == "No-Rate-Plan"){
            MessageDialog.show("Tips", "The “Time of Use Based” should not be set to the “No Rate Plan” option if the " +
                    "“Generator Port Control --> On-Grid Settings” is switched to “Only On During Offpeak”. ", "Ok")
                .setOkButton { baseDialog, v -> false }
                .setCancelable(false)
                .maxWidth = resources.displayMetrics.widthPixels - 80
            return
        }
        var lowBatterySoc : Int ?= -1
        // A tabValue of -1.0 is sent as -1; any other value is scaled back to raw units, so 15.0
        // becomes 150.
        if(binding.cvLowBatterySoc.tabValue == -1.0){
            lowBatterySoc = -1
        }else{
            lowBatterySoc = (binding.cvLowBatterySoc.tabValue!! * 10).toInt()
        }
        var force_grid_stop_chg_soc : Int ?= -1
        if (binding.cvBackupSoc.tabValue == -1.0){
            force_grid_stop_chg_soc = -1
        }else{
            // Reverses the load conversion: 48.0 becomes 20 + 480 = 500, the raw value that was
            // loaded.
            force_grid_stop_chg_soc = 20 + (binding.cvBackupSoc.tabValue!! * 10).toInt()
        }
        var force_grid_chg_soc : Int ?= -1
        if (force_grid_stop_chg_soc!=-1){
            // The grid charge start is set 30 raw units below the stop value, so 500 gives 470; it
            // stays -1 when the stop value is -1.
            force_grid_chg_soc = force_grid_stop_chg_soc - 30
        }
        val param = mapOf<String, Any?>(
            "LowBatterySoc" to lowBatterySoc,
            "ForceGridStopCHG_SOC" to force_grid_stop_chg_soc,
            "ForceGridCHG_SOC" to force_grid_chg_soc
        )
        // Every callback path below ends in a TipDialog, including the one in setElectricPlan.
        WaitDialog.show("Setting...")
        FunctionApi.setDeviceConfig(param, object : RequestCallBack{
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread {
                    TipDialog.show(getString(R.string.No_Internet), WaitDialog.TYPE.ERROR)
                }
            }

            override fun onSuccess(call: Call, response: Response, result: String) {
                val baseModel = GsonUtils.toBean(JsonBase::class.java, result)
                if (baseModel.error == 0) {
                    // The rate plan is saved only after the device config has been accepted. A
                    // config error skips the plan save, as does a plan that was never loaded.
                    if (CommonInsUtil.isIsUseHTTPSReq() && !TextUtils.isEmpty(epname)) {
                        setElectricPlan()
                    } else {
                        TipDialog.show(getString(R.string.login_success), WaitDialog.TYPE.SUCCESS)
                    }
                } else {
                    TipDialog.show(FunctionApi.getErrorString(baseModel), WaitDialog.TYPE.WARNING)
                }
            }
        })

    }
    /**
     * Two independent requests run here: one builds the picker's EC and EP lists, and the other
     * reads the device's current plan.
     */
    private fun getElectricPlan(){
        if (!CommonInsUtil.isIsUseHTTPSReq()) {
            return
        }
        FunctionApi.getElectricPlan(object : RequestCallBack{
            override fun onFailure(call: Call, e: IOException) {
                showToastLong(R.string.No_Internet).iconError()
            }

            override fun onSuccess(call: Call, response: Response, result: String) {
                val dataMap = GsonUtils.jsonStringToHashMap(result).toMap()
                if (dataMap.containsKey("data")){
                    // Expects "data" to be a list of objects, each with an "ECName" and an "EP"
                    // list of objects with "EPName"; other shapes make these casts throw.
                    val list : List<Map<String, Any?>> = dataMap.get("data") as List<Map<String, Any?>>
                    for (map1 in list){
                        val ECName : String = map1["ECName"].toString()
                        val epNameList = ArrayList<String>()
                        val epObjlist : List<Map<String, Any?>> = map1["EP"] as List<Map<String, Any?>>
                        for (map2 in epObjlist){
                            val epName :  String = map2["EPName"].toString()
                            epNameList.add(epName)
                        }
                        ecList.add(ECName)
                        epList.put(ECName, epNameList)
                    }
                    // ecList and epList only grow, so the picker receives the plans gathered so
                    // far.
                    binding.viewTimeofusebased.updateList(ecList, epList)
                }
            }
        })
        FunctionApi.getCurrentElectricPlan(object : RequestCallBack{
            override fun onFailure(call: Call, e: IOException) {
                showToastLong(R.string.No_Internet).iconError()
            }

            override fun onSuccess(call: Call, response: Response, result: String) {
                val dataMap = GsonUtils.jsonStringToHashMap(result).toMap()
                if (dataMap.containsKey("ECName")){
                    ecname = dataMap.get("ECName").toString()
                }
                if (dataMap.containsKey("EPName")){
                    binding.tlEcplan.setValue(dataMap["EPName"].toString())
                    epname = dataMap["EPName"].toString()
                }
                // Falls back to "No-Rate-Plan"/"0-NONE" only when both names are still empty, so a
                // picker choice made earlier is kept.
                if (TextUtils.isEmpty(ecname) && TextUtils.isEmpty(epname)){
                    epname = "No-Rate-Plan"
                    ecname = "0-NONE"
                }
                binding.tlEcplan.setValue(epname)
            }
        })
    }
    /**
     * Sends the current ecname and epname; it is called only from saveConfig after the device
     * config was accepted.
     */
    private fun setElectricPlan(){
        FunctionApi.setCurrentElectricPlan(ecname, epname, object : RequestCallBack{
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread{
                    TipDialog.show(getString(R.string.No_Internet), WaitDialog.TYPE.ERROR)
                }
            }

            override fun onSuccess(call: Call, response: Response, result: String) {
                val baseModel = GsonUtils.toBean(JsonBase::class.java, result)
                if (baseModel.error == 0) {
                    TipDialog.show(getString(R.string.login_success), WaitDialog.TYPE.SUCCESS)
                } else {
                    TipDialog.show(FunctionApi.getErrorString(baseModel), WaitDialog.TYPE.WARNING)
                }
            }
        })
    }
}
