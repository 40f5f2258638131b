/*
 * Shows and saves the AC coupled settings for the device's load port and generator port. On start,
 * getDeviceInfo uses the firmware version, ARM software version and model name to decide which
 * port selector and frequency fields to show, and records that choice in three flags.
 * getDeviceConfig then fetches the stored configuration and fills the fields. The flags must be
 * set before getDeviceConfig and the save methods run, because they decide which panel is filled
 * and which keys are sent. Each save button checks its fields, builds a key/value map and sends it
 * with FunctionApi.setDeviceConfig; the class also serves as a two-item drop menu adapter.
 */
package com.dortevia.application.ui.setting

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.dortevia.application.BaseActivity
import com.dortevia.application.adapter.DropMenuAdapter
import com.dortevia.application.data.JsonBase
import com.dortevia.application.data.JsonDeviceInfoModel
import com.dortevia.application.data.JsonEmsConfigModel
import com.dortevia.application.network.FunctionApi
import com.dortevia.application.network.RequestCallBack
import com.dortevia.application.utils.CommonInsUtil
import com.dortevia.application.utils.DensityUtil
import com.dortevia.application.utils.GsonUtils
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivityAcCoupledBinding
import java.io.IOException
import kotlin.math.max
import okhttp3.Call
import okhttp3.Response

class AcCoupledActivity : BaseActivity(), DropMenuAdapter {
    /**
     * Inflated in onCreate; every other method reaches its views through it, so none of them may
     * run before onCreate has set it.
     */
    private lateinit var binding : ActivityAcCoupledBinding

    /**
     * Set by getDeviceInfo: true in the 35314-and-newer branch and for models whose name contains
     * "100A" below 35309, false for other models below 35309.
     */
    private var isUniversalPCS100A = false
    /**
     * True when fVer is above 35309 but the 35314/ARM check fails. getDeviceConfig then fills only
     * the generator panel, and saveGeneratorConfig validates genCvCoupled and sends Ac_Coupled.
     */
    private var new_pcs_version_order_35309 = false
    /**
     * True when fVer is at least 35314 and the ARM version passes
     * checkArmVersionIsOrderAndEqual3X413. saveGeneratorConfig then validates genCvCoupled and
     * adds Ac_Coupled to the generator map.
     */
    private var new_pcs_version_order_35314_and_arm_order_3X420 = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityAcCoupledBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root by the system bar insets so that, with edge-to-edge drawing turned on, the
        // content does not sit under the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Listeners are attached before the first load, so the reload button and the switches work
        // as soon as data arrives.
        initView()
        getDeviceInfo()
    }

    private fun initView(){

        // The load tab starts selected; getDeviceConfig can switch to the generator tab when the
        // stored genLoadType is 2.
        binding.selectType.leftBtnSelectedAndViewChange()
        binding.selectType.leftTView.setOnClickListener {
            binding.selectType.leftBtnSelectedAndViewChange()
            binding.generatorTypePortContent.visibility = View.GONE
            binding.loadTypePortContent.visibility = View.VISIBLE
        }

        binding.selectType.rightTView.setOnClickListener {
            binding.selectType.rightBtnSelectedAndViewChange()
            binding.generatorTypePortContent.visibility = View.VISIBLE
            binding.loadTypePortContent.visibility = View.GONE
        }

        //源端如果没有使用AC Coupled
        binding.loadTlEnable.setOnSwitchClick {
            // Turning a switch on shows its settings block and resets the fields to 65, 90 and 95.
            // Turning it off only hides the block and keeps the values already typed.
            binding.loadLlAcsetting.visibility = if (it) View.VISIBLE else View.GONE
            if (it){
                binding.loadCvCoupled.rightValue = "65"
                binding.loadCvACCoupledStartCHGSOC.rightValue = "90"
                binding.loadCvACCoupledStopCHGSOC.rightValue = "95"
            }
        }
        //备份端口如果没有使用AC Coupled
        binding.generatorTlEnable.setOnSwitchClick {
            binding.generatorLlAcsetting.visibility = if (it) View.VISIBLE else View.GONE
            if (it){
                binding.genCvCoupled.rightValue = "65"
                binding.generatorCvACCoupledStartCHGSOC.rightValue = "90"
                binding.generatorCvACCoupledStopCHGSOC.rightValue = "95"
            }
        }

        //源端停止soc，触发开始soc
        binding.loadCvACCoupledStopCHGSOC.setValueChangedCallback {
            // Empty input counts as 95, and anything lower is raised to 95. For example, "93.7"
            // becomes 93 and then 95, so the start range becomes 85 to 90.
            val stopSoc = if (it.toString().isEmpty()) 95 else max(95,it.toString().toDouble().toInt())
            // For a stop value of 95 or 96, the start range ends 5 below it; for example, 96 gives
            // 85 to 91.
            if ( stopSoc in 95..<97){
                binding.loadCvACCoupledStartCHGSOC.configSubTitle = "85% - ${stopSoc-5}%"
                binding.loadCvACCoupledStartCHGSOC.configRange = "[{start:85,end:${stopSoc-5}}]"
            }
            // For 97 or 98, the start range is capped at 85 to 95. At 99 or above neither branch
            // runs, and the previous range stays.
            if (stopSoc in 97..<99){
                binding.loadCvACCoupledStartCHGSOC.configSubTitle = "85% - 95%"
                binding.loadCvACCoupledStartCHGSOC.configRange = "[{start:85,end:95}]"
            }
        }

        //备份端口停止soc，触发开始soc
        binding.generatorCvACCoupledStopCHGSOC.setValueChangedCallback {
            // Here the floor is 80 instead of 95, and empty input also counts as 80.
            val stopSoc = if (it.toString().isEmpty()) 80 else max(80,it.toString().toDouble().toInt())
            // For a stop value below 99, the generator start range runs from 1 to stop minus 5;
            // for example, 90 gives 1 to 85.
            if (stopSoc<99){
                binding.generatorCvACCoupledStartCHGSOC.configSubTitle = "1% - ${stopSoc-5}%"
                binding.generatorCvACCoupledStartCHGSOC.configRange = "[{start:1,end:${stopSoc-5}}]"
            }
           
        }

        //保存源端配置
        binding.loadConfigSaveBtn.setOnClickListener {
            saveLoadConfig()
        }
        //保存备份端口配置
        binding.generatorConfigSaveBtn.setOnClickListener {
            saveGeneratorConfig()
        }

        //重新加载
        binding.loadingView.loadingReloadView.setOnClickListener {
            getDeviceInfo()
        }
    }

    /**
     * 保存源端配置
     */
    private fun saveLoadConfig(){
        //ac耦合频率输入边界限制
        if (binding.loadCvCoupled.error == true){
            showToastLong("'Inverter Cut-off Frequency' must be in the range")
            return
        }

        //充电ssoc输入边界限制
        if (binding.loadCvACCoupledStartCHGSOC.error == true){
            showToastLong("'Starting SOC' must be in the range")
            return
        }

        //放电ssoc输入边界限制
        if (binding.loadCvACCoupledStopCHGSOC.error == true){
            showToastLong("'Stopping SOC' must be in the range")
            return
        }

        // An empty field is sent as -1. getDeviceConfig reads -1 back as an empty field for the
        // load SOCs.
        val startSOC = if (binding.loadCvACCoupledStartCHGSOC.rightValue.isEmpty()) -1 else binding.loadCvACCoupledStartCHGSOC.originalDataValue
        val startStop = if (binding.loadCvACCoupledStopCHGSOC.rightValue.isEmpty()) -1 else binding.loadCvACCoupledStopCHGSOC.originalDataValue
        // The field shows the frequency offset by 61. For example, 65 is sent as 4, and a value of
        // 61 or lower is sent as 0. getDeviceConfig adds 61 back when it reads the value.
        val acFrequency = max(0,binding.loadCvCoupled.originalDataValue-61)
        // With the switch off, only the enable flag and a zero frequency are sent; the SOC keys
        // are left out.
        val map = if (binding.loadTlEnable.getSwitchIsCheck()){
                mapOf("ACCoupledStartCHGSOC" to startSOC,"ACCoupledStopCHGSOC" to startStop,"ACCoupledEn" to 1,"Ac_Coupled" to acFrequency)
            }else{
                mapOf("ACCoupledEn" to 0,"Ac_Coupled" to 0)
            }
        // The failure path dismisses the wait dialog itself. The success path shows a TipDialog in
        // its place, with a success or warning type depending on res.error.
        WaitDialog.show("Setting...")
        FunctionApi.setDeviceConfig(map,object : RequestCallBack{
            override fun onFailure(call: Call, e: IOException) {
                WaitDialog.dismiss()
                showToastLong(getString(R.string.No_Internet))
            }

            override fun onSuccess(call: Call, response: Response, result: String) {
                val res = GsonUtils.toBean(JsonBase::class.java, result)
                if (res.error == 0){
                    TipDialog.show(getString(R.string.login_success), WaitDialog.TYPE.SUCCESS)
                    return
                }
                TipDialog.show(FunctionApi.getErrorString(res), WaitDialog.TYPE.WARNING)
            }
        })
    }
    /**
     * Saves the generator port settings. The frequency field is validated only when one of the two
     * firmware flags is set, which are the cases where getDeviceInfo shows genCvCoupled.
     */
    private fun saveGeneratorConfig(){

        if (binding.genCvCoupled.error == true && new_pcs_version_order_35309){
            showToastLong("'Inverter Cut-off Frequency' must be in the range")
            return
        }

        if (binding.genCvCoupled.error == true && new_pcs_version_order_35314_and_arm_order_3X420){
            showToastLong("'Inverter Cut-off Frequency' must be in the range")
            return
        }


        //充电soc输入边界限制
        if (binding.generatorCvACCoupledStartCHGSOC.error == true){
            showToastLong("'Starting SOC' must be in the range")
            return
        }

        //放电soc输入边界限制
        if (binding.generatorCvACCoupledStopCHGSOC.error == true){
            showToastLong("'Stopping SOC' must be in the range")
            return
        }

        val startSOC = if (binding.generatorCvACCoupledStartCHGSOC.rightValue.isEmpty()) -1 else binding.generatorCvACCoupledStartCHGSOC.originalDataValue
        val startStop = if (binding.generatorCvACCoupledStopCHGSOC.rightValue.isEmpty()) -1 else binding.generatorCvACCoupledStopCHGSOC.originalDataValue
        val acFrequency = max(0,binding.genCvCoupled.originalDataValue-61)
        val map = if (binding.generatorTlEnable.getSwitchIsCheck()){
            // Ac_Coupled is added only for the newer firmware flags. Older firmware gets just
            // GenLoad_Type and the two SOC keys.
            if (new_pcs_version_order_35309 || new_pcs_version_order_35314_and_arm_order_3X420){
                mapOf("GenLoad_Type" to 2,"BatOpenGenLoadSOC" to startSOC,"BatCloseGenLoadSOC" to startStop,"Ac_Coupled" to acFrequency)
            }else{
                mapOf("GenLoad_Type" to 2,"BatOpenGenLoadSOC" to startSOC,"BatCloseGenLoadSOC" to startStop)
            }
        }else{
            // With the switch off, GenLoad_Type 0 is sent. On newer firmware a zero frequency is
            // sent with it.
            if (new_pcs_version_order_35309 || new_pcs_version_order_35314_and_arm_order_3X420){
                mapOf("GenLoad_Type" to 0,"Ac_Coupled" to 0)
            }else{
                mapOf("GenLoad_Type" to 0)
            }
        }
        WaitDialog.show("Setting...")
        FunctionApi.setDeviceConfig(map,object : RequestCallBack{
            override fun onFailure(call: Call, e: IOException) {
                WaitDialog.dismiss()
                showToastLong(getString(R.string.No_Internet))
            }

            override fun onSuccess(call: Call, response: Response, result: String) {
                val res = GsonUtils.toBean(JsonBase::class.java, result)
                if (res.error == 0){
                    TipDialog.show(getString(R.string.login_success), WaitDialog.TYPE.SUCCESS)
                    return
                }
                TipDialog.show(FunctionApi.getErrorString(res), WaitDialog.TYPE.WARNING)
            }
        })
    }

    /**
     * Sets the firmware flags and port visibility, then chains into getDeviceConfig. It uses the
     * cached device detail when HTTPS requests are in use and that detail is present with error 0;
     * otherwise it asks the network.
     */
    private fun getDeviceInfo(){
        binding.loadingView.show(this)
        // On the cached path no request is made for the device info itself, and control goes
        // straight to getDeviceConfig.
        if (CommonInsUtil.isIsUseHTTPSReq()){
            val deviceDetail = CommonInsUtil.getDeviceDetailModel()
            if (deviceDetail!= null && deviceDetail.error == 0) {
                //判断是不是100A
                runOnUiThread {
                    // The check order matters: firmware 35314 or later with a matching ARM version
                    // is tested before the plain 35309 check, because a device that qualifies for
                    // both must get the port selector and the generator frequency field. A
                    // missing or non-numeric fVer counts as an old PCS.
                    if ((deviceDetail.inverterModel?.fVer?.toIntOrNull() ?: 0) >= 35314 && checkArmVersionIsOrderAndEqual3X413(
                            deviceDetail.inverterModel?.armSoftWare ?: "0"
                        )
                    ) {
                        isUniversalPCS100A = true
                        new_pcs_version_order_35314_and_arm_order_3X420 = true
                        binding.selectType.visibility = View.VISIBLE
                        binding.selectTypeTitle.visibility = View.VISIBLE
                        binding.selectTypeTips.visibility = View.VISIBLE
                        binding.genCvCoupled.visibility = View.VISIBLE
                    } else if ((deviceDetail.inverterModel?.fVer?.toIntOrNull() ?: 0) > 35309) {
                        new_pcs_version_order_35309 = true
                        binding.selectType.visibility = View.GONE
                        binding.selectTypeTitle.visibility = View.VISIBLE
                        binding.selectTypeTitle.text = "Port: Generator"
                        binding.selectTypeTips.visibility = View.VISIBLE
                        binding.genCvCoupled.visibility = View.VISIBLE
                    } else {
                        // This clears only the 35309 flag. The 35314 flag is not reset on this
                        // path.
                        new_pcs_version_order_35309 = false
                        // Below 35309 the only way to get the load/generator selector is the
                        // "100A" model name.
                        if (deviceDetail.inverterModel?.model?.contains("100A") == true) {
                            isUniversalPCS100A = true
                            binding.selectType.visibility = View.VISIBLE
                            binding.selectTypeTitle.visibility = View.VISIBLE
                            binding.selectTypeTips.visibility = View.VISIBLE
                            binding.genCvCoupled.visibility = View.GONE
                        } else {
                            isUniversalPCS100A = false
                            binding.selectType.visibility = View.GONE
                            binding.selectTypeTitle.visibility = View.VISIBLE
                            binding.selectTypeTitle.text = "Port: Load"
                            binding.selectTypeTips.visibility = View.GONE
                        }
                    }
                }
                // When getDeviceInfo is called from the UI thread, as it is from onCreate and the
                // reload button, runOnUiThread runs its block at once. The flags are therefore set
                // before getDeviceConfig starts.
                getDeviceConfig()
                return
            }
        }

        // The network path makes the same firmware decision as the cached one. It runs only when
        // the cached detail is unusable or HTTPS requests are not in use.
        FunctionApi.getDeviceInfo(object : RequestCallBack {
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread {
                    binding.loadingView.setMsgStr(getString(R.string.No_Internet))
                    binding.loadingView.hide()
                }
                showToastLong(getString(R.string.No_Internet))
            }

            override fun onSuccess(call: Call, response: Response, result: String) {
                val baseModel = GsonUtils.toBean(JsonDeviceInfoModel::class.java, result)
                if (baseModel.error == 0) {
                    runOnUiThread {
                        if ((baseModel.inverterModel?.fVer?.toIntOrNull() ?: 0) >= 35314 && checkArmVersionIsOrderAndEqual3X413(
                                baseModel.inverterModel?.armSoftWare ?: "0"
                            )
                        ) {
                            isUniversalPCS100A = true
                            new_pcs_version_order_35314_and_arm_order_3X420 = true
                            binding.selectType.visibility = View.VISIBLE
                            binding.selectTypeTitle.visibility = View.VISIBLE
                            binding.selectTypeTips.visibility = View.VISIBLE
                            binding.genCvCoupled.visibility = View.VISIBLE
                        } else if ((baseModel.inverterModel?.fVer?.toIntOrNull() ?: 0) > 35309) {
                            new_pcs_version_order_35309 = true
                            isUniversalPCS100A = true
                            binding.selectType.visibility = View.GONE
                            binding.selectTypeTitle.visibility = View.VISIBLE
                            binding.selectTypeTitle.text = "Port: Generator"
                            binding.selectTypeTips.visibility = View.GONE
                            binding.genCvCoupled.visibility = View.VISIBLE
                        } else {
                            new_pcs_version_order_35309 = false
                            if (baseModel.inverterModel?.model?.contains("100A") == true) {
                                isUniversalPCS100A = true
                                binding.selectType.visibility = View.VISIBLE
                                binding.selectTypeTitle.visibility = View.VISIBLE
                                binding.selectTypeTips.visibility = View.VISIBLE
                                binding.genCvCoupled.visibility = View.GONE
                            } else {
                                isUniversalPCS100A = false
                                binding.selectType.visibility = View.GONE
                                binding.selectTypeTitle.visibility = View.VISIBLE
                                binding.selectTypeTitle.text = "Port: Load"
                                binding.selectTypeTips.visibility = View.GONE
                            }
                        }
                    }
                    getDeviceConfig()
                } else {
                    // A server error shows its message and hides the loading view. getDeviceConfig
                    // is not called, so the fields keep their defaults.
                    TipDialog.show(FunctionApi.getErrorString(baseModel.error), WaitDialog.TYPE.WARNING)
                    binding.loadingView.hide()
                }
            }
        })

    }

    /**
     * 读取配置
     */
    private fun getDeviceConfig(){
        // Loads the stored configuration and fills the fields. Values arrive scaled by ten and are
        // shown as whole percentages.
        FunctionApi.getDeviceConfig(object : RequestCallBack{
            override fun onFailure(call: Call?, e: IOException) {
                runOnUiThread {
                    // A null call gets the default load-failure message and a real call gets the
                    // no-internet message, but the toast always says no internet.
                    binding.loadingView.setMsgStr(if (call==null) getString(
                        R.string.fail_load_data_default
                        ) else getString(R.string.No_Internet))
                    binding.loadingView.hide()
                    showToastLong(R.string.No_Internet)
                }
            }
            override fun onSuccess(call: Call, response: Response, result: String) {
                val m = GsonUtils.toBean(JsonEmsConfigModel::class.java, result)
                if (m.error == 0 ){
                    runOnUiThread {
                        binding.loadingView.hide()
                        binding.loadingView.visibility = View.INVISIBLE
                        // With the 35309-only firmware, just the generator panel is filled, and
                        // the load panel and shared frequency field are skipped.
                        if (new_pcs_version_order_35309){
                            updateGeneratorContent(m)
                            return@runOnUiThread
                        }
                        //源端如果没有使用AC Coupled
                        if (m.acCoupledEn == 0){
                            binding.loadLlAcsetting.visibility = View.GONE
                            binding.loadTlEnable.setClickSwitch(false)
                        }else{
                            binding.loadLlAcsetting.visibility = View.VISIBLE
                            binding.loadTlEnable.setClickSwitch(true)
                        }
                        // The load start range ends 5 below the stored stop SOC. For example, a
                        // stored 950 becomes 95, giving a range of 1 to 90.
                        binding.loadCvACCoupledStartCHGSOC.configSubTitle = "1% - ${(m.acCoupledStopCHGSOC *0.1).toInt()-5}%"
                        binding.loadCvACCoupledStartCHGSOC.configRange = "[{start:1,end:${(m.acCoupledStopCHGSOC *0.1).toInt()-5}}]"
                        // A stored -1 shows as an empty field, matching the -1 that saveLoadConfig
                        // sends for an empty field.
                        binding.loadCvACCoupledStartCHGSOC.rightValue = if (m.acCoupledStartCHGSOC == -1) "" else (m.acCoupledStartCHGSOC*0.1).toInt().toString()
                        binding.loadCvACCoupledStopCHGSOC.rightValue = if (m.acCoupledStopCHGSOC== -1) "" else (m.acCoupledStopCHGSOC*0.1).toInt().toString()

                        //备份端口如果没有使用AC Coupled
                        if (m.genLoadType != 2){
                            binding.generatorLlAcsetting.visibility = View.GONE
                            binding.generatorTlEnable.setClickSwitch(false)
                        }else{
                            binding.selectType.rightBtnSelectedAndViewChange()
                            binding.generatorTypePortContent.visibility = View.VISIBLE
                            binding.loadTypePortContent.visibility = View.GONE
                            binding.generatorLlAcsetting.visibility = View.VISIBLE
                            binding.generatorTlEnable.setClickSwitch(true)
                        }

                        // The generator start range is changed only when a stop SOC is stored;
                        // with -1 the range set earlier by the XML or callback stays.
                        if (m.batCloseGenLoadSOC != -1){
                            binding.generatorCvACCoupledStartCHGSOC.configSubTitle = "1% - ${(m.batCloseGenLoadSOC *0.1).toInt()-5}%"
                            binding.generatorCvACCoupledStartCHGSOC.configRange = "[{start:1,end:${(m.batCloseGenLoadSOC *0.1).toInt()-5}}]"
                        }
                        // Unlike the load fields, a -1 here falls back to 90 and 95 instead of
                        // being left empty.
                        binding.generatorCvACCoupledStartCHGSOC.rightValue = if (m.batOpenGenLoadSOC == -1) "90" else (m.batOpenGenLoadSOC*0.1).toInt().toString()
                        binding.generatorCvACCoupledStopCHGSOC.rightValue = if (m.batCloseGenLoadSOC== -1) "95" else (m.batCloseGenLoadSOC*0.1).toInt().toString()

                        // The stored frequency is shown plus 61. For example, 4 shows as 65, and a
                        // negative value falls back to 65 in both fields.
                        if (m.acCoupled >= 0){
                            binding.loadCvCoupled.rightValue = (m.acCoupled+61).toString()
                            binding.genCvCoupled.rightValue = (m.acCoupled+61).toString()
                        }else{
                            binding.loadCvCoupled.rightValue = "65"
                            binding.genCvCoupled.rightValue = "65"
                        }


                    }
                }else{
                    TipDialog.show(FunctionApi.getErrorString(m), WaitDialog.TYPE.WARNING)
                    binding.loadingView.hide()
                }
            }
        } )
    }

    /**
     * Fills only the generator panel and hides the load panel, for firmware fixed to the generator
     * port. It uses the same -1 fallbacks and +61 offset as getDeviceConfig.
     */
    private fun updateGeneratorContent(m : JsonEmsConfigModel){
        binding.generatorTypePortContent.visibility = View.VISIBLE
        binding.loadTypePortContent.visibility = View.GONE
        //备份端口如果没有使用AC Coupled
        if (m.genLoadType != 2){
            binding.generatorLlAcsetting.visibility = View.GONE
            binding.generatorTlEnable.setClickSwitch(false)
        }else{
            binding.generatorLlAcsetting.visibility = View.VISIBLE
            binding.generatorTlEnable.setClickSwitch(true)
        }

        if (m.batCloseGenLoadSOC != -1){
            binding.generatorCvACCoupledStartCHGSOC.configSubTitle = "1% - ${(m.batCloseGenLoadSOC *0.1).toInt()-5}%"
            binding.generatorCvACCoupledStartCHGSOC.configRange = "[{start:1,end:${(m.batCloseGenLoadSOC *0.1).toInt()-5}}]"
        }
        binding.generatorCvACCoupledStartCHGSOC.rightValue = if (m.batOpenGenLoadSOC == -1) "90" else (m.batOpenGenLoadSOC*0.1).toInt().toString()
        binding.generatorCvACCoupledStopCHGSOC.rightValue = if (m.batCloseGenLoadSOC== -1) "95" else (m.batCloseGenLoadSOC*0.1).toInt().toString()

        if (m.acCoupled >= 0){
            binding.genCvCoupled.rightValue = (m.acCoupled+61).toString()
        }else{
            binding.genCvCoupled.rightValue = "65"
        }
    }

    /**
     * Fixed entries for the drop menu; getCount and getContentMenuView index into this list, so
     * position must be 0 or 1.
     */
    private val dropItems = arrayListOf("Load","Generator")
    override fun getCount(): Int {
        return dropItems.size
    }

    override fun getContentMenuView(
        position: Int,
        parent: ViewGroup?,
    ): View? {
        // The parent must not be null; the !! throws if it is.
        val item = TextView(parent!!.context)
        item.setTextColor(Color.WHITE)
        item.text = dropItems[position]
        // Converts the sp_24 dimension, which resources return in pixels, back to sp, because
        // TextView.textSize is read as sp.
        item.textSize = DensityUtil.px2sp(this,resources.getDimension(R.dimen.sp_24))
        item.gravity = Gravity.CENTER
        return item
    }

    override fun selectTabView(
        position: Int,
        titleParentView: TextView,
        itemView: TextView,
    ) {
        // Only logs the chosen position; choosing an entry does not change the port panels.
        Log.i("DropView","$position")
    }

    /**
     * 判断arm是不是3X420，及往后的固件
     */
    private fun checkArmVersionIsOrderAndEqual3X413(armV : String): Boolean {
        // Needs at least five characters. The first must be '3', and everything from the third
        // character on is read as a number that must be at least 420; for example, "3A420" passes
        // and "2A500" fails. The default "0" is too short and returns false.
        if (armV.length >= 5){
            val firstStr = armV[0]
            val lastStr = armV.substring(2,armV.length)
            return firstStr == '3' && lastStr.toInt() >= 420
        }
        return false
    }
}
