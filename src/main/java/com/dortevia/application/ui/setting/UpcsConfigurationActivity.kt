/*
 * Loads and edits the inverter's numeric settings and feature switches. On start it fetches the
 * universal arm configuration (groups "71", "72", "73") and, only if that succeeds, the device
 * configuration. Both are cached in the hash maps and shown in ConfigView and TitleView rows.
 * Saving compares each row against those caches so only changed values are sent, through separate
 * arm-config and device-config requests. Switch rows and action rows first ask for confirmation
 * and then send a single request. On failure or rejection the switch is set back to its earlier
 * state.
 */
package com.dortevia.application.ui.setting

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.dialogs.WaitDialog.TYPE
import com.kongzue.dialogx.util.TextInfo
import com.dortevia.application.BaseActivity
import com.dortevia.application.customviews.ConfigView
import com.dortevia.application.customviews.OnClickInfoListener
import com.dortevia.application.customviews.TitleView
import com.dortevia.application.data.JsonBase
import com.dortevia.application.data.JsonEmsConfigModel
import com.dortevia.application.network.FunctionApi
import com.dortevia.application.network.HttpControl
import com.dortevia.application.network.RequestCallBack
import com.dortevia.application.utils.CommonInsUtil
import com.dortevia.application.utils.GsonUtils
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivityUpcsConfigurationBinding
import java.io.IOException
import kotlin.math.roundToInt
import okhttp3.Call
import okhttp3.Response

/**
 * Screen for arm and device configuration; it also acts as the click-info listener for every
 * ConfigView row, so tapping a row's info shows its description text.
 */
@Suppress("DEPRECATION")
class UpcsConfigurationActivity : BaseActivity(), OnClickInfoListener {
    /**
     * View binding, set in onCreate; every other method reads views through it, so none may run
     * before onCreate.
     */
    private lateinit var binding: ActivityUpcsConfigurationBinding
    /**
     * Last known values of arm group "72", keyed by register key; replaced wholesale by
     * getAllConfig and merged with sent values after a successful arm save.
     */
    var dataMapArmType72: HashMap<String, Any> = HashMap()
    /**
     * Group "71" cache; only key "0" (the on/off command) is used, and it stays empty when the
     * HTTPS lookup is off or returns -1.
     */
    var dataMapArmType71: HashMap<String, Any> = HashMap()
    /**
     * Group "73" cache; key "60" holds the enable bit field and key "50" holds the AFCI threshold.
     */
    var dataMapArmType73: HashMap<String, Any> = HashMap()
    /**
     * Device configuration response merged as a flat map; used to show llConfig rows and to drop
     * unchanged values when saving.
     */
    var dataMapConfig: HashMap<String, Any> = HashMap()
    /**
     * Group "72" values staged by the last arm save; merged into dataMapArmType72 only when the
     * device accepts them.
     */
    var dataMapArmType72ToSend: HashMap<String, Any> = HashMap()
    /**
     * Device-config values staged by the last device save; merged into dataMapConfig only when the
     * device accepts them.
     */
    var dataMapConfigToSend: HashMap<String, Any> = HashMap()
    /**
     * Parsed device configuration from the last getDeviceConfig reply, kept even when its error
     * code is non-zero; requestRs485Enable builds on its parallelWired value.
     */
    var devieConfigData = JsonEmsConfigModel()
    /**
     * Lays out edge to edge, pads the root by the system bar insets so content is not drawn under
     * them, then wires the views before the first fetch.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityUpcsConfigurationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // initView must run before getAllConfig, because the fetch callbacks write into the rows
        // and listeners that initView sets up.
        initView()
        getAllConfig()
    }

    /**
     * Bit field from group "73" key "60": bit 1 (value 2) drives the AFCI switch and bit 3 (value
     * 8) drives the PV insulation monitoring switch. It stays 0 until a reply carries key "60".
     */
    private var Int16wEnable_ARM: Int = 0
    /**
     * Attaches every click and switch handler. Each switch handler sends its request only after
     * the confirmation dialog's OK, and its Cancel sets the switch to the opposite of the state
     * the click reported.
     */
    private fun initView() {
        // Placeholder shown until updateUI writes the device value plus 50.
        binding.cvTransferTime.rightValue = "50"
        binding.configSaveBtn.setOnClickListener { saveConfig() }
        // The reload view hides itself and repeats the whole fetch chain.
        binding.loadingView.loadingReloadView.setOnClickListener {
            binding.loadingView.hide()
            getAllConfig()
        }
        // Only direct ConfigView children are wired; other children of llArm and llConfig get no
        // info listener.
        for (childView in binding.llArm.root.children) {
            if (childView is ConfigView) {
                childView.clickInfoListener = this
            }
        }
        for (chidView in binding.llConfig.root.children) {
            if (chidView is ConfigView) {
                chidView.clickInfoListener = this
            }
        }
        binding.tlOldGeneratorPortControl.setOnClickListener { startActivity(Intent(this, UpcsGeneratorActivity::class.java)) }
        // Sends the group "51" sleep command, but only after the user confirms.
        binding.tlBmsSleep.setOnClickListener {
            MessageDialog.show("Tips", "Are you sure you want to BCMS wakeup?", "Enable", "Cancel")
                .setOkTextInfo(TextInfo().setFontSize(px24Value.toInt()).setFontSizeUnit(TextInfo.FONT_SIZE_UNIT.PX).setFontColor(ContextCompat.getColor(this, R.color.app_red)))
                .setOkButton { _: MessageDialog?, _: View? ->
                    setSleepControl()
                    false
                }
                .setCancelButton { _: MessageDialog?, _: View? ->
                    false
                }
                .setCancelable(false).maxWidth = resources.displayMetrics.widthPixels - 80
        }
        // Sends the group "51" relay command, but only after the user confirms.
        binding.tlDSGCHG.setOnClickListener {
            MessageDialog.show("Tips", "Are you sure you want to allow BCMS to close the relay?", "Enable", "Cancel")
                .setOkTextInfo(TextInfo().setFontSize(px24Value.toInt()).setFontSizeUnit(TextInfo.FONT_SIZE_UNIT.PX).setFontColor(ContextCompat.getColor(this, R.color.app_red)))
                .setOkButton { _: MessageDialog?, _: View? ->
                    setDSCHGControl()
                    false
                }
                .setCancelButton { _: MessageDialog?, _: View? ->
                    false
                }
                .setCancelable(false).maxWidth = resources.displayMetrics.widthPixels - 80
        }
        // The value sent is read from the switch itself when OK is pressed, so it is the state the
        // click has already set.
        binding.cvITCEn.setOnSwitchClick { state: Boolean ->
            MessageDialog.show("Tips", "Are you sure you need to change the ITC?", "Change", "Cancel")
                .setOkTextInfo(TextInfo().setFontSize(px24Value.toInt()).setFontSizeUnit(TextInfo.FONT_SIZE_UNIT.PX).setFontColor(ContextCompat.getColor(this, R.color.app_red)))
                .setOkButton { _: MessageDialog?, _: View? ->
                    val uiDataConfig = HashMap<String, Any>()
                    uiDataConfig["ITC_En"] = if (binding.cvITCEn.getSwitchIsCheck()) 1 else 0
                    requestSwitchControl(uiDataConfig, binding.cvITCEn)
                    false
                }
                .setCancelButton { _: MessageDialog?, _: View? ->
                    binding.cvITCEn.setClickSwitch(!state)
                    false
                }
                .setCancelable(false).maxWidth = resources.displayMetrics.widthPixels - 80
        }
        // Same flow as ITC, sending key SGIP_En through device configuration.
        binding.cvSGIPEn.setOnSwitchClick({ state: Boolean ->
            MessageDialog.show("Tips", "Are you sure you need to change SGIP?", "Change", "Cancel")
                .setOkTextInfo(TextInfo().setFontSize(px24Value.toInt()).setFontSizeUnit(TextInfo.FONT_SIZE_UNIT.PX).setFontColor(ContextCompat.getColor(this, R.color.app_red)))
                .setOkButton { _: MessageDialog?, _: View? ->
                    val uiDataConfig = HashMap<String, Any>()
                    uiDataConfig["SGIP_En"] = if (binding.cvSGIPEn.getSwitchIsCheck()) 1 else 0
                    requestSwitchControl(uiDataConfig, binding.cvSGIPEn)
                    false
                }
                .setCancelButton { _: MessageDialog?, _: View? ->
                    binding.cvSGIPEn.setClickSwitch(!state)
                    false
                }
                .setCancelable(false).maxWidth = resources.displayMetrics.widthPixels - 80
        })
        // Both this switch and the AFCI switch call requestAFCIControl, which rebuilds both bits
        // from the two switches' current states.
        binding.cvPvInsulationMonitoringEnable.setOnSwitchClick { state: Boolean ->
            MessageDialog.show("Tips", "Are you sure you need to change PV Insulation Monitoring Enable?", "Change", "Cancel")
                .setOkTextInfo(TextInfo().setFontSize(px24Value.toInt()).setFontSizeUnit(TextInfo.FONT_SIZE_UNIT.PX).setFontColor(ContextCompat.getColor(this, R.color.app_red)))
                .setOkButton { _: MessageDialog?, _: View? ->
                    requestAFCIControl()
                    false
                }
                .setCancelButton { _: MessageDialog?, _: View? ->
                    binding.cvPvInsulationMonitoringEnable.setClickSwitch(!state)
                    false
                }
                .setCancelable(false).maxWidth = resources.displayMetrics.widthPixels - 80
        }
        // Turning AFCI on or off also shows or hides the threshold and self-check rows in
        // requestAFCIControl.
        binding.cvAfciEn.setOnSwitchClick { state: Boolean ->
            MessageDialog.show("Tips", "Are you sure you need to change AFCI?", "Change", "Cancel")
                .setOkTextInfo(TextInfo().setFontSize(px24Value.toInt()).setFontSizeUnit(TextInfo.FONT_SIZE_UNIT.PX).setFontColor(ContextCompat.getColor(this, R.color.app_red)))
                .setOkButton { _: MessageDialog?, _: View? ->
                    requestAFCIControl()
                    false
                }
                .setCancelButton { _: MessageDialog?, _: View? ->
                    binding.cvAfciEn.setClickSwitch(!state)
                    false
                }
                .setCancelable(false).maxWidth = resources.displayMetrics.widthPixels - 80
        }
        // Self-check is a one-off command (group "71", key "20", value 2) with no switch to
        // revert, so Cancel only closes the dialog.
        binding.cvAfciCheckSelf.setOnClickListener {
            MessageDialog.show("Tips", "Are you sure you need to enable the AFCI module self-check?", "OK", "Cancel")
                .setOkTextInfo(TextInfo().setFontSize(px24Value.toInt()).setFontSizeUnit(TextInfo.FONT_SIZE_UNIT.PX).setFontColor(ContextCompat.getColor(this, R.color.app_red)))
                .setOkButton { _: MessageDialog?, _: View? ->
                    WaitDialog.show("Setting...")
                    requestAFCIConfigSet(mapOf("71" to mapOf("20" to 2)), true)
                    false
                }
                .setCancelButton { _: MessageDialog?, _: View? -> false }
                .setCancelable(false).maxWidth = resources.displayMetrics.widthPixels - 80
        }
        // Cancel here leaves the switch in its clicked state; OK shows a wait dialog and writes
        // bit 5 of ParallelWired.
        binding.cvRs485En.setOnSwitchClick { state: Boolean ->
            MessageDialog.show("Tips", "Are you sure you need to change the rs485 Port setting?", "OK", "Cancel")
                .setOkTextInfo(TextInfo().setFontSize(px24Value.toInt()).setFontSizeUnit(TextInfo.FONT_SIZE_UNIT.PX).setFontColor(ContextCompat.getColor(this, R.color.app_red)))
                .setOkButton { _: MessageDialog?, _: View? ->
                    WaitDialog.show("Setting...")
                    requestRs485Enable()
                    false
                }
                .setCancelButton { _: MessageDialog?, _: View? -> false }
                .setCancelable(false).maxWidth = resources.displayMetrics.widthPixels - 80
        }
    }

    /**
     * Starts two requests in parallel: the arm config, which chains into getDeviceConfig, and,
     * when HTTPS requests are enabled, the on/off command value.
     */
    private fun getAllConfig() {
        FunctionApi.getUniversalArmConfig(object : RequestCallBack {
            override fun onFailure(call: Call?, e: IOException?) {
                runOnUiThread {
                    binding.loadingView.hide()
                    showToastLong(R.string.No_Internet).iconError()
                }
            }

            override fun onSuccess(call: Call?, response: Response?, result: String) {
                // The same reply is parsed twice: as JsonBase for the error code and as a generic
                // map for the group values.
                val base = GsonUtils.toBean(JsonBase::class.java, result)
                val responseMap: MutableMap<String, Any> = GsonUtils.jsonStrToHashMap(result)
                if (base.error == 0) {
                    val responseDataMap: Map<String, Any>
                    // Group maps may sit under a "Config" object or at the top level of the reply;
                    // both shapes are accepted.
                    responseDataMap = if (responseMap.containsKey("Config")) {
                        responseMap["Config"] as Map<String, Any>
                    } else {
                        responseMap
                    }
                    if (responseDataMap.containsKey("72")) {

                        dataMapArmType72 = responseDataMap["72"] as HashMap<String, Any>
                        // A missing key "100" (transfer time offset) defaults to 0, so updateUI
                        // shows 50 and saveConfig has a value to compare against.
                        if (!dataMapArmType72.keys.contains("100")) {
                            dataMapArmType72["100"] = 0
                        }
                    }
                    if (responseDataMap.containsKey("73")) {
                        dataMapArmType73 = responseDataMap["73"] as HashMap<String, Any>
                        // Records globally whether group "73" carries key "57", for use elsewhere
                        // in the app.
                        if(dataMapArmType73.containsKey("57")){
                            CommonInsUtil.setTheArm73IsContain57Key(true)
                        }else{
                            CommonInsUtil.setTheArm73IsContain57Key(false)
                        }
                    }
                    // The device config is fetched only after the arm config succeeds, so updateUI
                    // always sees the fresh group maps.
                    getDeviceConfig()
                } else {
                    binding.loadingView.hide()
                }
            }
        })
        // The on/off value comes from a separate command query, not from group "71" of the arm
        // reply.
        if (CommonInsUtil.isIsUseHTTPSReq()) {
            HttpControl.get().getDevicesCMDInfo("OnOffCmdSeting", object : RequestCallBack {
                override fun onFailure(call: Call?, e: IOException?) {
                    showToastLong(R.string.No_Internet).iconError()
                }

                override fun onSuccess(call: Call?, response: Response?, result: String) {
                    val responseMap: MutableMap<String, Any> = GsonUtils.jsonStringToHashMap(result)
                    if (responseMap.containsKey("OnOffCmdSeting")
                        && responseMap["OnOffCmdSeting"].toString().toDouble().toInt() != -1
                    ) {
                        dataMapArmType71["0"] = responseMap["OnOffCmdSeting"].toString().toDouble().toInt()
                        // The tab never shows 5: a stored 5 is shown as 4, and saveArmConfig maps
                        // 4 back to 5 when sending.
                        binding.cvOnOff.tabValue = (if (dataMapArmType71["0"] == 5) 4 else dataMapArmType71["0"] as Number).toDouble()
                    }
                }
            })
        }
    }

    /**
     * Second step of the load chain; on success it fills dataMapConfig and draws the whole screen.
     */
    private fun getDeviceConfig() {

        FunctionApi.getDeviceConfig(object : RequestCallBack {
            override fun onFailure(call: Call?, e: IOException?) {
                runOnUiThread { TipDialog.show(getString(R.string.No_Internet), TYPE.ERROR) }
            }

            override fun onSuccess(call: Call?, response: Response?, result: String) {
                val responseMap: MutableMap<String, Any> = GsonUtils.jsonStringToHashMap(result)
                // The model is stored before the error check, so devieConfigData holds even a
                // rejected reply.
                val base = GsonUtils.toBean(JsonEmsConfigModel::class.java, result)
                devieConfigData = base
                runOnUiThread {
                    if (base.error == 0) {
                        binding.loadingView.hide()
                        binding.loadingView.visibility = View.INVISIBLE
                        // Values are merged, not replaced, so keys from earlier replies remain
                        // when a later reply omits them.
                        dataMapConfig.putAll(responseMap)
                        updateUI(base)
                    } else {
                        // On a device error the loading view is shown again, so the user can tap
                        // reload.
                        binding.loadingView.show(this@UpcsConfigurationActivity)
                        TipDialog.show(FunctionApi.getErrorString(base), TYPE.WARNING)
                    }
                }
            }
        })
    }

    /**
     * Copies cached raw values into the rows, scaling each by the row's configMuptiple, then sets
     * switches and visibility from bit fields.
     */
    private fun updateUI(baseModel: JsonEmsConfigModel) {
        for (childView in binding.llArm.root.children) {
            if (childView is ConfigView) {
                // The multiplier converts a raw register value into the shown value, for example
                // raw 250 times 0.1 shows 25.0.
                val n = childView.configMuptiple.toString().toDouble()
                var v = 0
                // An arm row whose key is missing shows 0, while a config row whose key is missing
                // below keeps its current value.
                if (dataMapArmType72.containsKey(childView.configKey)) {
                    v = dataMapArmType72[childView.configKey].toString().toDouble().toInt()
                }
                childView.tabValue = v * n
            }
        }
        for (childView in binding.llConfig.root.children) {
            if (childView is ConfigView) {
                val n = childView.configMuptiple.toString().toDouble()
                if (dataMapConfig.containsKey(childView.configKey)) {
                    childView.tabValue = dataMapConfig[childView.configKey].toString().toDouble().toInt() * n
                }
            }
        }
        // -1 and any value other than 1 leave the switch off.
        binding.cvITCEn.setClickSwitch(baseModel.ITCEn != -1 && baseModel.ITCEn == 1)
        binding.cvSGIPEn.setClickSwitch(baseModel.SGIPEn != -1 && baseModel.SGIPEn == 1)
        // Bit 5 of parallelWired is the RS485 switch: 0x23 has bit 5 set and turns it on, 0x03
        // does not.
        binding.cvRs485En.setClickSwitch(baseModel.parallelWired shr 5 and 1 == 1)
        // The device stores transfer time minus 50, for example stored 30 shows 80. Only an Int
        // value is used here; any other type counts as 0.
        binding.cvTransferTime.rightValue = ((dataMapArmType72["100"] as? Int ?: 0) + 50).toString()
        // Without key "60" the enable field and both switches keep their previous values.
        if (dataMapArmType73.containsKey("60")) {
            Int16wEnable_ARM = dataMapArmType73["60"].toString().toDouble().toInt()
            // For example a field of 10 (binary 1010) gives Arc 1 and InsEn 1, and the AFCI
            // threshold and self-check rows are shown.
            val Arc = Int16wEnable_ARM shr 1 and 1
            val InsEn = Int16wEnable_ARM shr 3 and 1
            binding.cvPvInsulationMonitoringEnable.setClickSwitch(InsEn == 1)
            binding.cvAfciEn.setClickSwitch(Arc == 1)
            if (Arc == 1) {
                binding.cvAfciCheckSelf.visibility = View.VISIBLE
                binding.cvAfciThrSet.visibility = View.VISIBLE
            } else {
                binding.cvAfciCheckSelf.visibility = View.GONE
                binding.cvAfciThrSet.visibility = View.GONE
            }
        }
        // The threshold is rounded to a whole number; with no key "50" the row shows 60.
        if (dataMapArmType73.containsKey("50")) {
            binding.cvAfciThrSet.rightValue = dataMapArmType73["50"].toString().toDouble().roundToInt().toString()
        } else {
            binding.cvAfciThrSet.rightValue = "60"
        }
    }

    /**
     * Builds three change sets from the rows (device config, group "72", group "73"), removes
     * values equal to the caches, checks ranges, then starts at most two save requests.
     */
    private fun saveConfig() {
        val uidataArm72 = HashMap<String, Any>()
        val uidataConfig = HashMap<String, Any>()
        val uidataArm73 = HashMap<String, Any>()
        for (childView in binding.llConfig.root.children) {
            if (childView is ConfigView) {
                val key = childView.configKey
                // -1.0 is kept as -1; other values are divided by the multiplier back to raw, for
                // example 25.0 with multiplier 0.1 gives 250, truncated by toInt().
                val value: Int = if (childView.tabValue == -1.0) {
                    -1
                } else {
                    (childView.tabValue!! * (1 / childView.configMuptiple)).toInt()
                }
                uidataConfig[key] = value
            }
        }

        // Values equal to the cache, compared as doubles, are dropped, so an int 250 and a cached
        // 250.0 count as unchanged.
        for ((key, value) in dataMapConfig) {
            if (uidataConfig.containsKey(key) && (value as Number).toDouble() == (uidataConfig[key] as Number).toDouble()) {
                uidataConfig.remove(key)
            }
        }
        // These two switch values are added after the diff, so every save sends them.
        uidataConfig["ITC_En"] = if (binding.cvITCEn.getSwitchIsCheck()) 1 else 0
        uidataConfig["SGIP_En"] = if (binding.cvSGIPEn.getSwitchIsCheck()) 1 else 0
        // Arm rows are converted the same way as config rows, including the -1 rule.
        for (childView in binding.llArm.root.children) {
            if (childView is ConfigView) {
                val key = childView.configKey
                val value: Int = if (childView.tabValue == -1.0) {
                    -1
                } else {
                    (1 / childView.configMuptiple * childView.tabValue!!).toInt()
                }
                uidataArm72[key] = value
            }
        }
        for ((key, value) in dataMapArmType72) {
            if (uidataArm72.containsKey(key) && (value as Number).toDouble() == (uidataArm72[key] as Number).toDouble()) {
                uidataArm72.remove(key)
            }
        }
        // Group "73" always carries the current enable field, and the AFCI threshold is added only
        // while AFCI is on.
        uidataArm73["60"] = Int16wEnable_ARM
        if (binding.cvAfciEn.getSwitchIsCheck()) {
            uidataArm73["50"] = binding.cvAfciThrSet.rightValue.toInt()
        }
        // The transfer time is stored on the device minus 50
        if (binding.cvTransferTime.error == true) {
            // An out-of-range transfer time stops the whole save before anything is sent.
            showToastShort("Transfer Time settings must be in the range")
            return
        } else {
            // The entered value is turned into the stored offset, for example 80 becomes 30, and
            // anything below 50 is clamped to 0.
            var value = binding.cvTransferTime.originalDataValue
            value -= 50
            if (value < 0) value = 0
            // The cache is updated before the request, so the diff on the next save already treats
            // this value as sent.
            dataMapArmType72["100"] = value
            uidataArm72["100"] = value
        }

        // True when the on/off tab still matches the stored command, with a stored 5 compared as 4
        // and a missing value as -1.
        val OnOff = ((if (dataMapArmType71["0"] == 5) {
            4
        } else {
            (dataMapArmType71["0"] ?: -1) as Number
        }).toDouble() == binding.cvOnOff.tabValue)

        // Nothing to send, so success is shown without any request.
        if ((uidataArm72.isEmpty() && uidataConfig.isEmpty() && OnOff && uidataArm73.isEmpty())) {
            TipDialog.show(getString(R.string.login_success), TYPE.SUCCESS)
            return
        }
        // CutOffCHG_SOC is range-checked only when it changed, and it must lie between 90 and 100
        // on the shown value.
        if (uidataConfig.containsKey("CutOffCHG_SOC") && (binding.llConfig.cvCutOffCHGSOC.tabValue ?: -1.0) < 90.0) {
            showToastShort("CutOffCHG_SOC settings must be in the range")
            return
        } else if (uidataConfig.containsKey("CutOffCHG_SOC") && (binding.llConfig.cvCutOffCHGSOC.tabValue ?: -1.0) > 100.0) {
            showToastShort("CutOffCHG_SOC settings must be in the range")
            return
        }

        // Key "25" must lie between 5000 and 12500 on the shown value when it changed.
        if (uidataArm72.containsKey("25") && (binding.llArm.upcsOtherConfigPCSRatedPower.tabValue ?: -1.0) < 5000.0) {
            showToastShort("PCSRatedPower settings must be in the range")
            return
        } else if (uidataArm72.containsKey("25") && (binding.llArm.upcsOtherConfigPCSRatedPower.tabValue ?: -1.0) > 12500.0) {
            showToastShort("PCSRatedPower settings must be in the range")
            return
        }

        // The arm and device saves are independent requests, so one can succeed while the other
        // fails.
        if (!uidataArm72.isEmpty() || !uidataArm73.isEmpty() || !OnOff) saveArmConfig(uidataArm72, uidataArm73)
        if (!uidataConfig.isEmpty()) saveConfig(uidataConfig)
    }

    /**
     * Sends only the groups that changed in one arm-config request; group "71" is included only
     * when the on/off tab differs from the cache.
     */
    private fun saveArmConfig(uidata: HashMap<String, Any>, uidataArm73: HashMap<String, Any>) {
        val map = HashMap<String, Any>()
        // Tab value 4 is sent as 5, the reverse of the mapping used when it is shown.
        var onoff = binding.cvOnOff.tabValue!!.toInt()
        if (onoff == 4) onoff = 5
        // The staged "72" map is merged into the cache only after success, so a rejected save
        // leaves the cache as it was.
        if (!uidata.isEmpty()) {
            map["72"] = uidata
            dataMapArmType72ToSend = uidata
        }
        if (!uidataArm73.isEmpty()) {
            map["73"] = uidataArm73
        }
        // Same comparison as in saveConfig; an unchanged on/off value leaves group "71" out of the
        // request.
        if (((if (dataMapArmType71["0"] == 5) {
                4
            } else {
                (dataMapArmType71["0"] ?: -1) as Number
            }).toDouble() == binding.cvOnOff.tabValue)
        ) {
        } else {
            map["71"] = HashMap<String, Int>(hashMapOf("0" to onoff))
        }
        WaitDialog.show("Setting...")
        FunctionApi.setUniversalArmConfig(map.toMap(), object : RequestCallBack {
            override fun onFailure(call: Call?, e: IOException?) {
                WaitDialog.dismiss()
                showToastLong(getString(R.string.No_Internet))
            }

            override fun onSuccess(call: Call?, response: Response?, result: String) {
                val base = GsonUtils.toBean(JsonBase::class.java, result)
                if (base.error == 0) {
                    TipDialog.show(getString(R.string.login_success), TYPE.SUCCESS)
                    // On success the on/off cache is also set to the sent value, so the next save
                    // sees no change.
                    dataMapArmType72.putAll(dataMapArmType72ToSend)
                    dataMapArmType72ToSend.clear()
                    dataMapArmType71["0"] = onoff
                } else {
                    TipDialog.show(FunctionApi.getErrorString(base), TYPE.WARNING)
                }
            }
        })
    }

    /**
     * Sends changed device-config values and merges them into dataMapConfig only when the device
     * accepts them.
     */
    private fun saveConfig(uidata: HashMap<String, Any>) {
        // The staged map is shared with requestRs485Enable and
        // saveCompatibleEmsConfigAndArmConfigs, so a later call replaces it.
        dataMapConfigToSend = uidata
        FunctionApi.setDeviceConfig(uidata.toMap(), object : RequestCallBack {
            override fun onFailure(call: Call?, e: IOException?) {
                showToastLong(getString(R.string.No_Internet))
            }

            override fun onSuccess(call: Call?, response: Response?, result: String) {
                val base = GsonUtils.toBean(JsonBase::class.java, result)
                if (base.error == 0) {
                    TipDialog.show(getString(R.string.login_success), TYPE.SUCCESS)
                    dataMapConfig.putAll(dataMapConfigToSend)
                    dataMapConfigToSend.clear()
                } else {
                    TipDialog.show(FunctionApi.getErrorString(base), TYPE.WARNING)
                }
            }
        })
    }

    /**
     * Sends group "72", an optional group "71" and the device config together under "ems_config"
     * in one request, then updates all three caches on success.
     */
    private fun saveCompatibleEmsConfigAndArmConfigs(
        emsConfigHMap: HashMap<String, Any>,
        armConfigHMap: HashMap<String, Any>,
    ) {
        val map = HashMap<String, Any>()
        var onoff = binding.cvOnOff.tabValue!!.toInt()
        if (onoff == 4) onoff = 5
        if (!armConfigHMap.isEmpty()) {
            map["72"] = armConfigHMap
            dataMapArmType72ToSend = armConfigHMap
        }
        if (((if (dataMapArmType71["0"] == 5) {
                4
            } else {
                (dataMapArmType71["0"] ?: -1) as Number
            }).toDouble() == binding.cvOnOff.tabValue)
        ) {
        } else {
            map["71"] = HashMap<String, Int>(hashMapOf("0" to onoff))
        }
        // The device-config part is always included, even when empty.
        map["ems_config"] = emsConfigHMap
        dataMapConfigToSend = emsConfigHMap
        FunctionApi.setCompatibleArmConfigAndDeviceConfig(map, object : RequestCallBack {
            override fun onFailure(call: Call?, e: IOException?) {
                showToastLong(getString(R.string.No_Internet))
            }

            override fun onSuccess(call: Call?, response: Response?, result: String) {
                val base = GsonUtils.toBean(JsonBase::class.java, result)
                if (base.error == 0) {
                    TipDialog.show(getString(R.string.login_success), TYPE.SUCCESS)
                    dataMapArmType72.putAll(dataMapArmType72ToSend)
                    dataMapArmType72ToSend.clear()
                    dataMapArmType71["0"] = onoff
                    dataMapConfig.putAll(dataMapConfigToSend)
                    dataMapConfigToSend.clear()
                } else {
                    TipDialog.show(FunctionApi.getErrorString(base), TYPE.WARNING)
                }
            }
        })
    }

    /**
     * One-shot command: group "51" key "0" with value 0xAA; no cache or switch changes.
     */
    private fun setSleepControl() {
        WaitDialog.show("Setting...")
        FunctionApi.setUniversalArmConfig(mapOf("51" to mapOf("0" to 0xAA)), object : RequestCallBack {
            override fun onFailure(call: Call?, e: IOException?) {
                WaitDialog.dismiss()
                showToastLong(getString(R.string.No_Internet))
            }

            override fun onSuccess(call: Call?, response: Response?, result: String) {
                val base = GsonUtils.toBean(JsonBase::class.java, result)
                if (base.error == 0) TipDialog.show(getString(R.string.login_success), TYPE.SUCCESS)
                else TipDialog.show(FunctionApi.getErrorString(base), TYPE.WARNING)
            }
        })
    }

    /**
     * One-shot command: group "51" key "2" with value 1; no cache or switch changes.
     */
    private fun setDSCHGControl() {
        WaitDialog.show("Setting...")
        FunctionApi.setUniversalArmConfig(mapOf("51" to mapOf("2" to 1)), object : RequestCallBack {
            override fun onFailure(call: Call?, e: IOException?) {
                WaitDialog.dismiss()
                showToastLong(getString(R.string.No_Internet))
            }

            override fun onSuccess(call: Call?, response: Response?, result: String) {
                val base = GsonUtils.toBean(JsonBase::class.java, result)
                if (base.error == 0) TipDialog.show(getString(R.string.login_success), TYPE.SUCCESS)
                else TipDialog.show(FunctionApi.getErrorString(base), TYPE.WARNING)
            }
        })
    }

    /**
     * Writes one switch value to device config and, on failure or rejection, flips the given
     * switch back.
     */
    private fun requestSwitchControl(uiDataConfig: HashMap<String, Any>, cv: TitleView) {
        FunctionApi.setDeviceConfig(uiDataConfig.toMap(), object : RequestCallBack {
            override fun onFailure(call: Call?, e: IOException?) {
                // The exception text is shown when a call is present; otherwise a default failure
                // string is shown.
                TipDialog.show(call?.let { e.toString() } ?: getString(R.string.fail_load_data_default), TYPE.ERROR)
                cv.setClickSwitch(!cv.getSwitchIsCheck())
            }

            override fun onSuccess(call: Call?, response: Response?, result: String) {
                val base = GsonUtils.toBean(JsonBase::class.java, result)
                if (base.error == 0) {
                    TipDialog.show(getString(R.string.login_success), TYPE.SUCCESS)
                } else {
                    // Revert the switch when the device rejects the change
                    cv.setClickSwitch(!cv.getSwitchIsCheck())
                    TipDialog.show(FunctionApi.getErrorString(base), TYPE.WARNING)
                }
            }
        })
    }

    /**
     * Rebuilds the enable field from both switches, updates the AFCI rows at once, and sends group
     * "73" key "60". previousEnable allows a full rollback on failure.
     */
    private fun requestAFCIControl() {
        val previousEnable = Int16wEnable_ARM
        if (binding.cvAfciEn.getSwitchIsCheck()) {
            // OR with 2 sets bit 1; AND with 0xFFFD clears bit 1 and also any bits above 15. For
            // example 10 becomes 8 when AFCI is turned off.
            Int16wEnable_ARM = Int16wEnable_ARM or 2
        } else {
            Int16wEnable_ARM = Int16wEnable_ARM and 0xFFFD
        }
        if (binding.cvPvInsulationMonitoringEnable.getSwitchIsCheck()) {
            // Bit 3 is set with 8 and cleared with 0xFFF7, the same way as bit 1.
            Int16wEnable_ARM = Int16wEnable_ARM or 8
        } else {
            Int16wEnable_ARM = Int16wEnable_ARM and 0xFFF7
        }
        // The rows change before the reply arrives; restoreEnableSwitches puts them back if the
        // request fails.
        if (binding.cvAfciEn.getSwitchIsCheck()) {
            binding.cvAfciThrSet.visibility = View.VISIBLE
            binding.cvAfciCheckSelf.visibility = View.VISIBLE
        } else {
            binding.cvAfciThrSet.visibility = View.GONE
            binding.cvAfciCheckSelf.visibility = View.GONE
        }
        FunctionApi.setUniversalArmConfig(mapOf("73" to mapOf("60" to Int16wEnable_ARM)), object : RequestCallBack {
            override fun onFailure(call: Call?, e: IOException?) {
                TipDialog.show(call?.let { e.toString() } ?: getString(R.string.fail_load_data_default), TYPE.ERROR)
                restoreEnableSwitches(previousEnable)
            }

            override fun onSuccess(call: Call?, response: Response?, result: String) {
                val base = GsonUtils.toBean(JsonBase::class.java, result)
                if (base.error == 0) {
                    TipDialog.show(getString(R.string.login_success), TYPE.SUCCESS)
                } else {
                    restoreEnableSwitches(previousEnable)
                    TipDialog.show(FunctionApi.getErrorString(base), TYPE.WARNING)
                }
            }
        })
    }

    /**
     * Restores the field and derives both switches and the AFCI row visibility from the saved
     * bits, so the UI matches the value the device still has.
     */
    private fun restoreEnableSwitches(previousEnable: Int) {
        Int16wEnable_ARM = previousEnable
        val arc = previousEnable shr 1 and 1 == 1
        binding.cvAfciEn.setClickSwitch(arc)
        binding.cvPvInsulationMonitoringEnable.setClickSwitch(previousEnable shr 3 and 1 == 1)
        binding.cvAfciThrSet.visibility = if (arc) View.VISIBLE else View.GONE
        binding.cvAfciCheckSelf.visibility = if (arc) View.VISIBLE else View.GONE
    }

    /**
     * Sends a group map as given. showBackTip controls the failure and success tips, while a
     * device rejection always warns and flips the AFCI switch.
     */
    private fun requestAFCIConfigSet(paramMap: Map<String, Map<String, Int>>, showBackTip: Boolean) {
        FunctionApi.setUniversalArmConfig(paramMap, object : RequestCallBack {
            override fun onFailure(call: Call?, e: IOException?) {
                if (showBackTip) TipDialog.show(call?.let { e.toString() } ?: getString(R.string.fail_load_data_default), TYPE.ERROR)
            }

            override fun onSuccess(call: Call?, response: Response?, result: String) {
                val base = GsonUtils.toBean(JsonBase::class.java, result)
                if (base.error == 0) {
                    if (showBackTip) {
                        TipDialog.show(getString(R.string.login_success), TYPE.SUCCESS)
                    }
                } else {
                    binding.cvAfciEn.setClickSwitch(!binding.cvAfciEn.getSwitchIsCheck())
                    TipDialog.show(FunctionApi.getErrorString(base), TYPE.WARNING)
                }
            }
        })
    }

    /**
     * Sets or clears bit 5 of the fetched parallelWired, for example 3 becomes 35 when on.
     * devieConfigData is not updated, so every toggle starts from the fetched value.
     */
    private fun requestRs485Enable() {
        FunctionApi.setDeviceConfig(
            mapOf(
                "ParallelWired" to
                if (binding.cvRs485En.getSwitchIsCheck())
                    devieConfigData.parallelWired or (1 shl 5) else
                    devieConfigData.parallelWired and (1 shl 5).inv()
            ),
            object : RequestCallBack {
                override fun onFailure(call: Call?, e: IOException?) {
                    TipDialog.show(call?.let { e.toString() } ?: getString(R.string.fail_load_data_default), TYPE.ERROR)
                }

                override fun onSuccess(call: Call?, response: Response?, result: String) {
                    val base = GsonUtils.toBean(JsonBase::class.java, result)
                    if (base.error == 0) {
                        TipDialog.show(getString(R.string.login_success), TYPE.SUCCESS)
                        // On success this merges whatever map is currently staged in
                        // dataMapConfigToSend, not the ParallelWired value sent here.
                        dataMapConfig.putAll(dataMapConfigToSend)
                        dataMapConfigToSend.clear()
                    } else {
                        TipDialog.show(FunctionApi.getErrorString(base), TYPE.WARNING)
                    }
                }
            })
    }

    /**
     * Called by ConfigView rows; empty text is ignored, so the description view keeps its last
     * text.
     */
    override fun onClick(info: String) {
        if (!TextUtils.isEmpty(info)) {
            binding.confActNzDescriptionView.visibility = View.VISIBLE
            binding.confActNzDescriptionView.setDescriptionText(info)
        }
    }
}
