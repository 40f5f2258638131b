/*
 * Shows the firmware upgrade list for the current device. The rows come from a bundled asset keyed
 * by device model; each row names a firmware, a key into the device status for its current version
 * (CVkey) and an image type (UVkey) that is matched against the newest firmware the server offers.
 * onCreate builds the list from the asset and then requests the device status. Only after that
 * succeeds does it request the new-firmware list, and each success refreshes the adapter, which
 * reads the shared devstatusmap and imageArray fields. Tapping a row's upgrade icon asks for
 * confirmation and then sends an upgrade request with that row's UVkey and the offered version.
 */
package com.dortevia.application.ui.setting

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.dortevia.application.BaseActivity
import com.dortevia.application.adapter.QuickAdapter
import com.dortevia.application.adapter.QuickViewHolder
import com.dortevia.application.data.JsonBase
import com.dortevia.application.data.UpgraceModel
import com.dortevia.application.network.FunctionApi
import com.dortevia.application.network.HttpControl
import com.dortevia.application.network.RequestCallBack
import com.dortevia.application.utils.CommonInsUtil
import com.dortevia.application.utils.GsonUtils
import com.dortevia.application.utils.HelperUtil
import com.dortevia.application.utils.JsonParseUtil
import com.dortevia.application.utils.JsonUtil
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivityUpgraceControlBinding
import java.io.IOException
import okhttp3.Call
import okhttp3.Response

/**
 * iot通用升级界面
 */
class UpgraceControlActivity :BaseActivity(){


    lateinit var binding: ActivityUpgraceControlBinding
    private val CMDHTTPS_GET_MINICONF = 19
    private val CMDHTTPS_SET_MINICONF = 20
    private val CMDHTTPS_GET_DEVSTATUS = 21
    /**
     * Rows built from the asset's infolist, one per firmware entry. The adapter is bound to this
     * same list, so it is cleared and refilled in place rather than replaced.
     */
    private val settingArray = ArrayList<UpgraceModel.UpgraceBean>()

    /**
     * Newest firmware offered by the server, keyed by its ImageType. A row shows the version, the
     * release time and the upgrade icon only when its UVkey is a key here.
     */
    val imageArray = HashMap<String,UpgraceModel.UpgraceImageBean>()
    /**
     * Parsed status response. It stays null until getDevStatus succeeds, and while it is null each
     * row binds only its title.
     */
    var devstatusmap: HashMap<String, Any>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityUpgraceControlBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Pads the root by the system bar insets, because edge-to-edge drawing puts content under
        // those bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // initView runs before getDevStatus because it installs the adapter that the status and
        // firmware callbacks later refresh.
        initView()
        getDevStatus()
    }

    private fun initView() {
        // The asset is a JSON object whose top-level keys are device models. The value for the
        // current model holds the "infolist" array of rows.
        val json = JsonParseUtil().paresAssetsJson2String(this,config_json)
        val devConfHash = JsonUtil.jsonStringToHashMap(json)
        var bean = devConfHash[CommonInsUtil.getCurrentDevModel()]
        if(bean == null){
            // For an unknown model this shows a non-cancelable dialog whose OK button closes the
            // activity.
            MessageDialog.show("Tips","The current device is not supported for parameter setting","Ok").setOkButton { dialog, v ->
                finish()
                false
            }
                .setCancelable(false)
                .setMaxWidth(resources.displayMetrics.widthPixels - 80)
            return
        }
        val beanMap = bean as Map<*,*>
        var infolist: List<Map<String, Any>> = arrayListOf()

        try{
            // A missing or wrongly typed "infolist" throws here and leaves the list empty, so the
            // empty branch below also handles that case.
            infolist = beanMap["infolist"] as ArrayList<Map<String,Any>>
        }catch(e:Exception){
            showToastLong("Empty Data")
        }
        if (infolist.isEmpty()){
            binding.loadingView.setMsgStr("Empty data")
            binding.loadingView.hide()
            return
        }
        binding.loadingView.setMsgStr("")
        // Reload on the loading view retries the whole chain, status first and then firmware.
        binding.loadingView.loadingReloadView.setOnClickListener {
            binding.loadingView.show(this@UpgraceControlActivity)
            getDevStatus()
        }
        settingArray.clear()
        infolist.forEach {
            // Each field is read with toString, so a missing key becomes the text "null" instead
            // of failing.
            settingArray.add(UpgraceModel.UpgraceBean(it["FwName"].toString(),it["CVkey"].toString(),it["UVkey"].toString()))
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = object : QuickAdapter<UpgraceModel.UpgraceBean>(this@UpgraceControlActivity,settingArray, R.layout.view_item_upgrade){
            override fun convert(holder: QuickViewHolder?, bean: UpgraceModel.UpgraceBean?, position: Int) {
                holder?.setText(R.id.image_title,bean?.fwName)
                // The version columns are bound only once a status exists, so they stay blank
                // until the status request has succeeded.
                devstatusmap?.let { status_map ->
                    // CVkey is a "|"-separated key path into the device status map
                    val cvkeyList = bean?.cVkey!!.split("|").toList()
                    var result:HashMap<String,Any> = status_map
                    var value = "--"
                    // Trace for CVkey "A|B": index 0 sets result to status_map["A"], and index 1
                    // reads result["B"]. With the single segment "A", the value is status_map["A"]
                    // itself. Intermediate segments are always looked up in the top-level
                    // status_map, and a missing one yields an empty map. Because split yields at
                    // least one segment, the last segment always replaces "--", and a missing
                    // final key shows an empty string.
                    for (index in 0..< cvkeyList.size){
                        var string = ""
                        if(index + 1 == cvkeyList.size){
                            try {
                                string = if(result[cvkeyList[index]] != null) {(result[cvkeyList[index]] ).toString()} else {""}
                            }catch (e:IOException){
                            }
                            value = string
                        }else{
                            result = if(status_map[cvkeyList[index]] != null) status_map[cvkeyList[index]] as HashMap<String,Any> else HashMap<String,Any>()
                        }
                    }
                    holder?.setText(R.id.tv_cv,value)
                    // UVkey is compared with the ImageType keys that getConfig fills in.
                    if(imageArray.containsKey(bean!!.uVkey)){
                        val upgraceBean = imageArray[bean!!.uVkey]
                        holder?.setText(R.id.tv_lv,upgraceBean?.fwVer)
                        holder?.setText(R.id.tv_lt,upgraceBean?.releaseTime)
                        holder?.getView<ImageView>(R.id.iv_up)!!.setOnClickListener {
                            // Passes the row's UVkey as the upgrade type, together with the
                            // offered image.
                            this@UpgraceControlActivity.upgrace(bean.uVkey, upgraceBean)
                        }
                        holder?.setVisible(R.id.iv_up, View.VISIBLE)
                    }else{
                        holder?.setText(R.id.tv_lv,"--")
                        holder?.setText(R.id.tv_lt,"--")
                        holder?.setVisible(R.id.iv_up, View.GONE)
                    }
                }
            }

        }
    }

    private fun getDevStatus() {
        binding.loadingView.setMsgStr("")
        // Proceeds if HTTPS requests are enabled or a device IP is known. With neither, it only
        // shows a toast and hides the loading view.
        if (CommonInsUtil.isIsUseHTTPSReq() || !TextUtils.isEmpty(CommonInsUtil.getDevIpStr())) {
            // The status is fetched only when logged in over HTTPS. Otherwise the loading view
            // shows its reload state.
            if(CommonInsUtil.isIsLoginState() && CommonInsUtil.isIsUseHTTPSReq()){
                // The request carries the device serial, the device id and this phone's WLAN IP.
                val GetDeviceconf = mapOf(
                    "DevSn" to CommonInsUtil.getCurrentDevSN(), "DevCode" to CommonInsUtil.getCurrentDevId(), "IP" to HelperUtil.getWLANIPAddr(applicationContext))
                HttpControl.get().setDeviceStatus(GetDeviceconf,object :RequestCallBack {
                    override fun onFailure(call: Call, e: IOException) {
                        // The failure path switches to the main thread before touching views.
                        runOnUiThread{
                            binding.loadingView.setMsgStr("")
                            binding.loadingView.hide()
                        }
                    }
                    override fun onSuccess(call: Call, response: Response, result: String) {
                        val bean = GsonUtils.toBean<JsonBase?>(JsonBase::class.java, result)
                        val map = GsonUtils.jsonStrToHashMap(result)
                        // An error of 0 means success. The status is stored before the refresh,
                        // and getConfig is chained only here, so the firmware list is never
                        // requested unless the status request succeeded.
                        if (bean!!.error == 0) {
                            binding.loadingView.hide()
                            binding.loadingView.visibility = View.INVISIBLE
                            devstatusmap = map
                            binding.recyclerView.adapter?.notifyDataSetChanged()
                            getConfig()
                        } else {
                            // For a nonzero error, the loading view shows the message that
                            // FunctionApi derives from the response.
                            binding.loadingView.setMsgStr( FunctionApi.getErrorString(bean))
                            binding.loadingView.hide()
                        }
                    }
                })
            } else {
                binding.loadingView.hide()
            }
        } else {
            showToastLong("Failed to read the current device IP,Please try again later.")
            binding.loadingView.hide()
        }
    }
    private fun getConfig() {
        val GetDeviceconf = mapOf(
            "DevSn" to CommonInsUtil.getCurrentDevSN(), "DevCode" to CommonInsUtil.getCurrentDevId(), "IP" to HelperUtil.getWLANIPAddr(applicationContext))
        HttpControl.get().getNewFirmware(GetDeviceconf,object :RequestCallBack {
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread{
                    binding.loadingView.setMsgStr("")
                    binding.loadingView.hide()
                }
            }
            override fun onSuccess(call: Call, response: Response, result: String) {
                val bean = GsonUtils.toBean<JsonBase?>(JsonBase::class.java, result)
                val map = GsonUtils.jsonStrToHashMap(result)
                if (bean!!.error == 0) {
                    (map["NewVersion"] as List<Map<String,Any>>).forEach {
                        imageArray[it["ImageType"].toString()] = UpgraceModel.UpgraceImageBean(it["FwDesc"].toString(),it["FwName"].toString(),it["FwVer"].toString(),it["ImageType"].toString(),it["ReleaseTime"].toString())
                    }
                    // The refresh is posted to the main thread so rows can now show the version,
                    // the release time and the icon.
                    runOnUiThread {
                        (binding.recyclerView.adapter as QuickAdapter<UpgraceModel.UpgraceBean>).notifyDataSetChanged()
                    }
                } else {
                    binding.loadingView.setMsgStr( FunctionApi.getErrorString(bean))
                    binding.loadingView.hide()
                }

            }
        })
    }

    /**
     * Milliseconds left before the tip hides. This code only ever decrements it.
     */
    private var mTime = 3500
    /**
     * Trace: startDelayCountDown(t) first runs after t ms and leaves 2500. It then runs once a
     * second, leaving 1500, then 500, then -500, at which point the tip hides. That is t + 3000 ms
     * after the call.
     */
    fun startDelayCountDown(time: Long) {
        binding.tip.postDelayed(Runnable {
            mTime -= 1000
            if (mTime <= 0) {
                binding.tip.visibility = View.GONE
                return@Runnable
            }
            startDelayCountDown(1000L)
        }, time)
    }

    fun upgrace(upgradetype:String,upgradeBean: UpgraceModel.UpgraceImageBean?){
        // The title and description come from the offered image. Sure opens a WaitDialog and hands
        // it to UpgraceResultCallBack along with the request for DevSn, UpgradeType and
        // UpgradeFwVer.
        MessageDialog.show("Do you want to upgrade ${upgradeBean?.imageType} ?","Description:${upgradeBean?.fwDesc}","Sure","Cancel").setOkButton { baseDialog, v->
            var dialog = WaitDialog.show("Loading...")
            HttpControl.get().upgraceFirmware(mapOf("DevSn" to CommonInsUtil.getCurrentDevSN(), "UpgradeType" to upgradetype,"UpgradeFwVer" to upgradeBean?.fwVer!!),UpgraceResultCallBack(this@UpgraceControlActivity,dialog))
            false
        }.setCancelButton { baseDialog, v->
            return@setCancelButton false
        }
            .setCancelable(false)
            .setMaxWidth(resources.displayMetrics.widthPixels - 80)
    }
    companion object{
        /**
         * Asset file name that initView reads.
         */
        const val config_json = "device_upgrade_ui_config.json"
    }

}
