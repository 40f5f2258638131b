/*
 * Shows and edits the grid-profile settings of the current device. On start it reads device info
 * to decide whether this screen applies; if it does, it fetches the EMS config and the "72"/"73"
 * ARM config maps, inflates the standard settings view and fills it. Otherwise it opens
 * UpcsGridSaProfileInfoViewActivity and finishes. The fetched values are copied into one of five
 * profile singletons, chosen by the device's grid type, which the settings view and the save paths
 * read. A dropdown switches the profile on display. Saving asks for the login password, logs in
 * again, then writes the chosen profile's config back to the device.
 */
package com.dortevia.application.ui.setting

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.kongzue.dialogx.dialogs.InputDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.util.InputInfo
import com.kongzue.dialogx.util.TextInfo
import com.dortevia.application.BaseActivity
import com.dortevia.application.adapter.DropMenuAdapter
import com.dortevia.application.customviews.UpcsGridSettingContent1741sbStandardView
import com.dortevia.application.customviews.UpcsGridSettingContentType
import com.dortevia.application.data.GridProfileBaseData
import com.dortevia.application.data.GridProfileCaliforniaRule21ConfigData
import com.dortevia.application.data.GridProfileCustomizedConfigData
import com.dortevia.application.data.GridProfileHecoConfigData
import com.dortevia.application.data.GridProfileIEEESbStandardConfigData
import com.dortevia.application.data.GridProfileLumaEnergyConfigData
import com.dortevia.application.data.JsonBase
import com.dortevia.application.data.JsonDeviceInfoModel
import com.dortevia.application.data.JsonEmsConfigModel
import com.dortevia.application.network.FunctionApi
import com.dortevia.application.network.HttpRequestUtil
import com.dortevia.application.network.RequestCallBack
import com.dortevia.application.utils.CommonInsUtil
import com.dortevia.application.utils.DensityUtil
import com.dortevia.application.utils.GsonUtils
import com.dortevia.application.utils.InputValidityUtil
import com.dortevia.application.utils.SharedPreferencesUtil
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivityUpcsGridProfileInfoViewActivityBinding
import com.dortevia.icannetzero.databinding.ViewGridSettingContentViewStubBinding

import java.io.IOException

import okhttp3.Call
import okhttp3.Response

/**
 * Acts as the DropMenuAdapter for binding.cvModel, so the dropdown's rows and selection callbacks
 * come from this class.
 */
class UpcsGridProfileInfoViewActivity : BaseActivity(), DropMenuAdapter {
    lateinit var binding: ActivityUpcsGridProfileInfoViewActivityBinding
    lateinit var viewStubBinding: ViewGridSettingContentViewStubBinding
    private lateinit var sbStandardView: UpcsGridSettingContent1741sbStandardView
    /**
     * Holds the device grid-type numbering, not the dropdown position: 0 IEEE SB, 1 Rule21, 2
     * LUMA, 3 Customized and 4 HECO, as the branches of changeGridView and the save methods pair
     * them.
     */
    private var currentGridType: Int = 0

    /**
     * Filled by getArmConfig from the response's "72" entry, with its values cast to Int;
     * changeGridView hands this same map to the selected profile singleton.
     */
    var mCurrentConfig_72 : MutableMap<String, Int> = mutableMapOf()
    var mCurrentConfig_73 : MutableMap<String, Int> = mutableMapOf()
    /**
     * Set by initData from the ARM software string; updateContentView reads it to choose between
     * this screen and the other profile screen.
     */
    private var ul1741sbTag = false
    /**
     * Replaced by the getDeviceConfig response; changeGridView reads its gridType and
     * powerFactorSet.
     */
    private var deviceConfigData: JsonEmsConfigModel = JsonEmsConfigModel()

    /**
     * List order fixes the dropdown positions: position 3 is HECO and 4 is Customized, which is
     * the reverse of grid types 3 and 4, so showGridView swaps them.
     */
    private val dropItems: ArrayList<String> =
        arrayListOf(
            "IEEE1547-2018 SB Standard",
            "California Rule21",
            "LUMA Energy PR",
            "HECO 14H",
            "Customized"
        )

    /**
     * Registered in a field initializer because the Activity Result API needs the launcher to
     * exist before the activity is started.
     */
    private val editActivityResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // 获取数据
            println("从编辑页面返回的数据")
            // The edit screen reported RESULT_OK, so the settings view is redrawn from the current
            // profile data; any other result leaves the view as it was.
            sbStandardView.updateConfig()
        }
    }

    /**
     * Resets all five profile singletons, so values loaded or edited here do not stay in the
     * shared instances after the screen is gone.
     */
    override fun onDestroy() {
        GridProfileCaliforniaRule21ConfigData.resetInstance()
        GridProfileCustomizedConfigData.resetInstance()
        GridProfileHecoConfigData.resetInstance()
        GridProfileIEEESbStandardConfigData.resetInstance()
        GridProfileLumaEnergyConfigData.resetInstance()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This app draws behind the system bars, so we want to handle fitting system windows
        enableEdgeToEdge()

        binding = ActivityUpcsGridProfileInfoViewActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With edge-to-edge drawing, the root view is padded by the system-bar insets so that
        // content stays clear of the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Content stays disabled until initView finishes wiring the settings view, and initView
        // enables it again as its last step.
        binding.contentBg.isEnabled = false

        initData()

        // The reload view shows the loading state again and repeats the whole fetch chain from the
        // device-info request.
        binding.loadingView.getLoadingReloadView().setOnClickListener {
            binding.loadingView.show(this)
            initData()
        }
    }

    /**
     * Starts the request chain. The order is getDeviceInfo, then getDeviceConfigInfoReq, then
     * getArmConfig, then updateContentView; devices that don't qualify skip the two config
     * requests and go straight to updateContentView.
     */
    fun initData() {

        binding.loadingView.show(this)
        FunctionApi.getDeviceInfo(object: RequestCallBack {
            override fun onFailure(call: Call, e: IOException) {
                showToastLong(getString(R.string.No_Internet))
            }

            override fun onSuccess(call: Call, response: Response, result: String) {
                val deviceInfo = GsonUtils.toBean(JsonDeviceInfoModel::class.java, result)
                if(deviceInfo.error == 0) {
                    val armSoftVer = deviceInfo.inverterModel?.armSoftWare

                    // A software string of exactly "0" only hides the loading view, and no content
                    // is built.
                    if (armSoftVer == "0") {
                        binding.loadingView.hide()
                        return
                    }

                    // Strings of five characters or more are split into their first character and
                    // everything from index 2 on. For example, "3.450" gives type '3' and backVer
                    // "450", which is 400 or more, so the config requests run. The tail must parse
                    // as an integer, or toInt throws. Shorter strings other than "0" lead to no
                    // view update.
                    if (armSoftVer!!.length >= 5) {
                        val type = armSoftVer[0]
                        val backVer = armSoftVer.substring(2, armSoftVer.length)
                        if (type == '3' && backVer.toInt() >= 400) {
                            ul1741sbTag = true
                            getDeviceConfigInfoReq()
                            return
                        }
                        // Any other type or a tail below 400, for example "2.500" or "3.399",
                        // skips the config fetch and goes to updateContentView, which opens the
                        // other profile screen.
                        ul1741sbTag = false
                        updateContentView()
                    }

                } else{
                    TipDialog.show(FunctionApi.getErrorString(deviceInfo.error), WaitDialog.TYPE.WARNING)
                    binding.loadingView.hide()
                }
            }
        })
    }

    /**
     * Stores the parsed EMS config as deviceConfigData and only then requests the ARM config, so
     * changeGridView later sees both.
     */
    fun getDeviceConfigInfoReq() {
        FunctionApi.getDeviceConfig(object: RequestCallBack {
            override fun onFailure(call: Call, e: IOException) {
                showToastLong(getString(R.string.No_Internet))
            }

            override fun onSuccess(call: Call, response: Response, result: String) {
                val configModel = GsonUtils.toBean(JsonEmsConfigModel::class.java, result)
                deviceConfigData = configModel
                getArmConfig()
            }
        })
    }

    fun getArmConfig() {
        FunctionApi.getUniversalArmConfig(object: RequestCallBack {
            override fun onFailure(call: Call, e: IOException) {
                showToastLong(getString(R.string.No_Internet))
            }

            override fun onSuccess(call: Call, response: Response, result: String) {
                var hmHash: Map<*, *> = GsonUtils.jsonStrToHashMap(result).toMap()

                // Some responses nest the maps under "Config". This unwraps one level so that "72"
                // and "73" are looked up in the same place either way.
                if (hmHash.containsKey("Config")) {
                    hmHash = hmHash["Config"] as Map<*, *>
                }

                if (hmHash.containsKey("72")) {
                    // The unchecked cast succeeds because of generic erasure; the values inside
                    // are still whatever the JSON parser produced, so they are normalised to Int
                    // the same way as the "73" map below.
                    val config72Map = hmHash["72"] as Map<String, Int>
                    mCurrentConfig_72 = config72Map.mapValues { it.value.toString().toDouble().toInt() }.toMutableMap()
                }

                if (hmHash.containsKey("73")) {
                    val config73Map = hmHash["73"] as Map<String, Int>
                    val dstMap: MutableMap<String, Int> = mutableMapOf()
                    // Each value goes through its string form and a Double, so 12.0 becomes 12 and
                    // 12.9 truncates to 12; a value that is not numeric throws here.
                    for ((key, value) in config73Map) {
                        dstMap[key] = value.toString().toDouble().toInt()
                    }
                    mCurrentConfig_73 = dstMap
                }

                // updateContentView inflates and changes views, so it is posted to the UI thread.
                runOnUiThread { updateContentView() }
            }
        })
    }

    /**
     * Runs once content is known to apply. If the stub was already inflated by an earlier call,
     * its parent is null and the method returns before wiring anything a second time.
     */
    fun initView() {

        // The inflate listener runs inside inflate(), so viewStubBinding is set before the next
        // line reads it.
        binding.ieee1741sbStandardStub.setOnInflateListener { stub, inflated ->
            viewStubBinding = ViewGridSettingContentViewStubBinding.bind(inflated)
        }

        if (binding.ieee1741sbStandardStub.getParent() != null) {
            binding.ieee1741sbStandardStub.inflate()
        } else {
          return
        }

        sbStandardView = viewStubBinding.ieee1741sbStandard

        // Each row's right button opens the edit screen for one item, passing the ordinal of the
        // matching UpcsGridProfileInfoItemType.
        sbStandardView.binding.voltageDisturbanceTripItem.voltageDisturbanceTrip.rightButton?.setOnClickListener {
            jumpToEditActivity(UpcsGridProfileInfoItemType.VoltageDisturbanceTripType.ordinal)
        }

        sbStandardView.binding.frequencyDisturbanceTripItem.frequencyDisturbanceTrip.rightButton?.setOnClickListener {
            jumpToEditActivity(UpcsGridProfileInfoItemType.FrequencyDisturbanceTripType.ordinal)
        }

        sbStandardView.binding.frequencyRideThroughItem.frequencyRideThrough.rightButton?.setOnClickListener {
            jumpToEditActivity(UpcsGridProfileInfoItemType.FrequencyRideThroughType.ordinal)
        }

        sbStandardView.binding.voltageRideThroughItem.voltageRideThrough.rightButton?.setOnClickListener {
            jumpToEditActivity(UpcsGridProfileInfoItemType.VoltageRideThroughType.ordinal)
        }

        sbStandardView.binding.constantPowerFactorItem.constantPowerFactor.rightButton?.setOnClickListener {
            jumpToEditActivity(UpcsGridProfileInfoItemType.ConstantPowerFactorType.ordinal)
        }

        sbStandardView.binding.constantReactivePowerItem.constantReactivePower.rightButton?.setOnClickListener {
            jumpToEditActivity(UpcsGridProfileInfoItemType.ConstantReactivePowerType.ordinal)
        }

        sbStandardView.binding.voltReactiveItem.voltReactiveVoltVar.rightButton?.setOnClickListener {
            jumpToEditActivity(UpcsGridProfileInfoItemType.VoltReactiveType.ordinal)
        }

        sbStandardView.binding.enterServiceItem.enterService.rightButton?.setOnClickListener {
            jumpToEditActivity(UpcsGridProfileInfoItemType.EnterServiceType.ordinal)
        }

        sbStandardView.binding.normalRampRate.rightButton?.setOnClickListener {
            jumpToEditActivity(UpcsGridProfileInfoItemType.NormalRampRateType.ordinal)
        }

        sbStandardView.binding.frequecnyDroopItem.frequencyDroop.rightButton?.setOnClickListener {
            jumpToEditActivity(UpcsGridProfileInfoItemType.FrequencyDroopType.ordinal)
        }

        sbStandardView.binding.voltageActivePowerItem.voltageActivePower.rightButton?.setOnClickListener {
            jumpToEditActivity(UpcsGridProfileInfoItemType.VoltageActivePowerType.ordinal)
        }

        sbStandardView.binding.activePowerReactivePowerItem.activePowerReactivePower.rightButton?.setOnClickListener {
            jumpToEditActivity(UpcsGridProfileInfoItemType.ActivePowerReactivePower.ordinal)
        }

        sbStandardView.binding.otherSettings.rightButton?.setOnClickListener {
            jumpToEditActivity(UpcsGridProfileInfoItemType.OtherSettingsType.ordinal)
        }

        sbStandardView.binding.gridSendemailBtn.setOnClickListener{
            binding.sendemailview.show()
        }

        // The email view's confirm callback delivers the entered name and address, which
        // sendEmailRequest checks before it sends anything.
        binding.sendemailview.setSureListener { name, address->
            sendEmailRequest(name, address)
        }

        binding.loadingView.setVisibility(View.GONE);

        binding.cvModel.setDropMenuAdapter(this)
        // Selecting the initial profile needs the device's gridType, which getDeviceConfigInfoReq
        // stored before this point.
        changeGridView(deviceConfigData.gridType)
        binding.topNav.getrLeftBtn()?.setVisibility(View.VISIBLE)
        binding.topNav.getrLeftBtn()?.setOnClickListener {
            // The left navigation button asks for confirmation before the settings view resets the
            // current mode's config to its defaults. Returning false from either button lets the
            // dialog close.
            MessageDialog.show("Tips", "Are you sure you want to reset current Mode configuration?", "Reset", "Cancel")
                .setOkTextInfo(TextInfo().setFontSize(px24Value.toInt()).setFontSizeUnit(TextInfo.FONT_SIZE_UNIT.PX).setFontColor(ContextCompat.getColor(this, R.color.app_red)))
                .setOkButton{ baseDialog, v ->
                    sbStandardView.resetDefaultConfig()
                    false
                }.setCancelButton {baseDialog, v ->
                    false
                }.setCancelable(false).setMaxWidth(resources.displayMetrics.widthPixels - 40 * 2)
        }

        binding.submitBtn.setOnClickListener{
            saveBtnClickAction()
        }

        // Re-enables the content that onCreate disabled, now that every listener is in place.
        binding.contentBg.isEnabled = true
    }

    /**
     * GridType carries the grid-type numbering from currentGridType, not the dropdown position.
     */
    private fun jumpToEditActivity(type: Int) {
        val intent = Intent(this, UpcsGridSbProfileInfoEditViewActivity::class.java).apply {
            putExtra("UpcsGridProfileInfoItemType", type)
            putExtra("GridType", currentGridType)
        }
        editActivityResult.launch(intent)
    }

    /**
     * Both fields must be non-empty. The request sends the current device serial number, the
     * entered name and address, and the stored user email.
     */
    private fun sendEmailRequest(name: String, address: String) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(address)) {
            TipDialog.show("Please enter Name/Address", WaitDialog.TYPE.WARNING)
        } else {

            WaitDialog.show("Setting...")

            val user = SharedPreferencesUtil.get().getUserEmail()
            val config = mutableMapOf<String, String>(
                "DevSn" to CommonInsUtil.getCurrentDevSN(),
                "UserName" to name,
                "Address" to address,
                "UserEmail" to user,
            )
            FunctionApi.sendGridSettingEmailToUser(config, object : RequestCallBack {
                override fun onFailure(call: Call, e: IOException) {
                    runOnUiThread{
                        TipDialog.show(getString(R.string.No_Internet), WaitDialog.TYPE.ERROR)
                    }
                }

                // Error 0 counts as success. Any other code is looked up in the error map, and
                // codes missing from the map show the generic unknown-code text.
                override fun onSuccess(call: Call, response: Response, result: String) {
                    val jsonBase = GsonUtils.toBean(JsonBase::class.java, result)
                    if (jsonBase.error == 0) {
                        TipDialog.show(getString(R.string.login_success), WaitDialog.TYPE.SUCCESS)
                        return
                    }

                    val errorMsg = FunctionApi.getErrorMap()[jsonBase.error.toString()] as String? ?: getString(
                        R.string.unknown_code_error
                    )
                    TipDialog.show(errorMsg, WaitDialog.TYPE.WARNING)
                }
            })
        }
    }

    /**
     * When the device doesn't qualify, this screen swaps itself for
     * UpcsGridSaProfileInfoViewActivity and finishes, so the back button does not return here.
     */
    fun updateContentView() {
        if (!ul1741sbTag) {
            startActivity(
                Intent(
                    this,
                    UpcsGridSaProfileInfoViewActivity::class.java,
                )
            )
            // Below API 34 the swap animation is turned off with overridePendingTransition(0, 0).
            if (Build.VERSION.SDK_INT < 34) {
                overridePendingTransition(0, 0)
            }
            this.finish()
            return
        }

        initView()
    }

    /**
     * Copies the fetched device values into the singleton for this grid type. Only that one
     * profile gets them; later switches made from the dropdown go through showGridView alone and
     * don't copy anything.
     */
    private fun changeGridView(type: Int) {
        currentGridType = type
        if(type == 0) {
            val ieee1547SbConfig = GridProfileIEEESbStandardConfigData.instance
            // This assigns a reference, not a copy, so the singleton and this activity share one
            // mutable map from here on.
            ieee1547SbConfig.mCurrentConfig_72 = mCurrentConfig_72
            ieee1547SbConfig.mCurrentEmsConfig["PowerFactorSet"] = deviceConfigData.powerFactorSet
        }
        if (currentGridType == 1) {
            val californiaRule21Config = GridProfileCaliforniaRule21ConfigData.instance
            californiaRule21Config.mCurrentConfig_72 = mCurrentConfig_72
            californiaRule21Config.mCurrentEmsConfig["PowerFactorSet"] = deviceConfigData.powerFactorSet
        }

        if (currentGridType == 2) {
            val lumaEnergyPRConfig = GridProfileLumaEnergyConfigData.instance
            lumaEnergyPRConfig.mCurrentConfig_72 = mCurrentConfig_72
            lumaEnergyPRConfig.mCurrentEmsConfig["PowerFactorSet"] = deviceConfigData.powerFactorSet
        }

        if (currentGridType == 4) {
            val hecoConfig = GridProfileHecoConfigData.instance
            hecoConfig.mCurrentConfig_72 = mCurrentConfig_72
            hecoConfig.mCurrentEmsConfig["PowerFactorSet"] = deviceConfigData.powerFactorSet
        }

        if (currentGridType == 3) {
            val customizeConfig = GridProfileCustomizedConfigData.instance
            customizeConfig.mCurrentConfig_72 = mCurrentConfig_72
            // Only the Customized profile takes a value from the "73" map, and only its "55" entry
            // when that entry is present.
            if (mCurrentConfig_73.containsKey("55")) {
                val freqDroopEP = mCurrentConfig_73["55"].toString().toDouble().toInt()
                customizeConfig.mCurrentConfig_73["55"] = freqDroopEP
            }
            customizeConfig.mCurrentEmsConfig["PowerFactorSet"] = deviceConfigData.powerFactorSet
        }

        // Turns the grid type into a dropdown position. Grid type 3 (Customized) shows as position
        // 4 and grid type 4 (HECO) as position 3; every other type uses the same number.
        if(type == 3) {
            binding.cvModel.setCurrentSelected(4)
            showGridView(4)
        } else if (type == 4) {
            binding.cvModel.setCurrentSelected(3)
            showGridView(3)
        } else {
            binding.cvModel.setCurrentSelected(type)
            showGridView(type)
        }
    }

    /**
     * Takes a dropdown position, not a grid type. It sets currentGridType back to grid-type
     * numbering, so position 3 gives type 4 and position 4 gives type 3, and then redraws the view
     * for that content type. Positions outside 0–4 change nothing.
     */
    private fun showGridView(it: Int) {
        when(it) {
            0 -> {
                currentGridType = 0
                sbStandardView.contentType = UpcsGridSettingContentType.Content1741sbStandard
                sbStandardView.updateConfig()
            }
            1 -> {
                currentGridType = 1
                sbStandardView.contentType = UpcsGridSettingContentType.ContentCaliiforniaRule21
                sbStandardView.updateConfig()
            }
            2 -> {
                currentGridType = 2
                sbStandardView.contentType = UpcsGridSettingContentType.ContentLumaEnergyPR
                sbStandardView.updateConfig()
            }
            3 -> {
                currentGridType = 4
                sbStandardView.contentType = UpcsGridSettingContentType.ContentHECO14
                sbStandardView.updateConfig()
            }
            4 -> {
                currentGridType = 3
                sbStandardView.contentType = UpcsGridSettingContentType.ContentCustomized
                sbStandardView.updateConfig()
            }

        }
    }

    /**
     * Does nothing unless the app is logged in and uses HTTPS requests. Otherwise it asks for the
     * password before any config is written.
     */
    fun saveBtnClickAction() {
        if (!CommonInsUtil.isIsLoginState() || !CommonInsUtil.isIsUseHTTPSReq()) {
            return
        }

        val dialog = InputDialog.build().setTitle("Change Grid Settings").setMessage("Please enter your login password to update the grid settings.").setOkButton("Enter") {dialog,v,inputStr ->
            if (inputStr.isEmpty()) {
                showToastLong(R.string.login_pleaseEnterPwd)
                return@setOkButton true
            }

            if (!InputValidityUtil.isPwdValid(inputStr)) {
                showToastLong(R.string.login_shouldEnter6To16Pwd)
                return@setOkButton true
            }
            // A valid password starts the re-login, and returning false closes the dialog.
            checkPermitRequest(inputStr)
            false
        }.setOkTextInfo(TextInfo().setFontColor(Color.RED))
            .setCancelButton("Cancel")
            .setCancelable(false).setMaxWidth(resources.displayMetrics.widthPixels - 40 * 2) as InputDialog
        dialog.setInputHintText("Please enter your password.")
        dialog.setInputInfo(InputInfo().setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD))
        dialog.show()
    }

    /**
     * Finds the account name for the re-login: first from CommonInsUtil, then from the stored
     * ACCOUNTKEY preference if that value is empty. If both are empty, it logs in with an empty
     * account.
     */
    fun checkPermitRequest(password : String) {
        var userAccountStr = CommonInsUtil.getUserAccountStr()
        val pUserAccountStr: String = CommonInsUtil.getUserAccountStr()
        if (pUserAccountStr.isNotEmpty()) {
            userAccountStr = CommonInsUtil.getUserAccountStr()
        } else {
            val sharedPreferences = this.getSharedPreferences("PREHTTPSRELEVANCEKEY", MODE_PRIVATE)
            sharedPreferences.getString("ACCOUNTKEY", "")?.also {
                if (it.isNotEmpty()) {
                    userAccountStr = it
                }
            }
        }

        WaitDialog.show("Loading...")

        FunctionApi.login(userAccountStr, password, object : RequestCallBack {

            override fun onFailure(call: Call, e: IOException) {
                TipDialog.show(getString(R.string.No_Internet), WaitDialog.TYPE.ERROR)
            }

            override fun onSuccess(call: Call, response: Response, result: String) {

                val jsonBase: JsonBase? = GsonUtils.toBean(JsonBase::class.java, result)
                if(jsonBase == null) {
                    PopTip.show("Json format failed,please try again").showShort().iconWarning()
                    return;
                }

                if (jsonBase.error == 0) {
                    // Keeps the session cookie from a successful login and switches the request
                    // mode to HTTPS before saveConfigRequest runs.
                    val cookie = response.header("Set-Cookie")

                    if (cookie != null && cookie.isNotEmpty()) {
                        HttpRequestUtil.GetObj().setCookie(cookie)
                    }
                    CommonInsUtil.setIsUseUDPReq(false)
                    CommonInsUtil.setIsUseHTTPSReq(true)
                    saveConfigRequest()

                } else {
                    // The elvis operator binds more loosely than the plus sign, so only the
                    // fallback text gets the code added. For example, an unmapped error 7 shows
                    // the unknown-code text followed by 7.
                    val errorInfo = FunctionApi.getErrorMap()[jsonBase.error.toString()] ?:  getString(
                        R.string.unknown_code_error
                    ) + jsonBase.error
                    TipDialog.show(errorInfo, WaitDialog.TYPE.WARNING)
                }
            }
        })

    }

    /**
     * Compatible devices take the whole profile config in one request. Others need the ARM maps
     * first and then the EMS map.
     */
    fun saveConfigRequest() {
        if(CommonInsUtil.getBoolIsCompatibleEms_ConfigAndArm()) {
            saveEmsAndArmConfig()
        } else {
            saveArmConfig()
        }
    }

    /**
     * Picks the mCurrentConfig of the singleton that matches currentGridType. Any value outside
     * 0–4 leaves config as an empty map, and that empty map is what gets sent.
     */
    fun saveEmsAndArmConfig() {
        WaitDialog.show("Loading...")

        var config: Map<String, Any> = mapOf()
        if(currentGridType == 0) {
            config = GridProfileIEEESbStandardConfigData.instance.mCurrentConfig
        }

        if(currentGridType == 1) {
            config = GridProfileCaliforniaRule21ConfigData.instance.mCurrentConfig
        }

        if(currentGridType == 2) {
            config = GridProfileLumaEnergyConfigData.instance.mCurrentConfig
        }

        if(currentGridType == 3) {
            config = GridProfileCustomizedConfigData.instance.mCurrentConfig
        }

        if(currentGridType == 4) {
            config = GridProfileHecoConfigData.instance.mCurrentConfig
        }

        FunctionApi.setUniversalArmConfig(config.toMap(), object: RequestCallBack{
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread{
                    TipDialog.show(getString(R.string.No_Internet), WaitDialog.TYPE.ERROR)
                }
            }

            override fun onSuccess(call: Call, response: Response, result: String) {
                val jsonBase = GsonUtils.toBean(JsonBase::class.java, result)
                if (jsonBase.error == 0) {
                    TipDialog.show(getString(R.string.login_success), WaitDialog.TYPE.SUCCESS)

                    return
                }

                val errorMsg = FunctionApi.getErrorMap()[jsonBase.error.toString()] as String? ?: getString(
                    R.string.unknown_code_error
                )
                TipDialog.show(errorMsg, WaitDialog.TYPE.WARNING)
            }
        })
    }

    /**
     * Sends the selected profile's "72" and "73" maps in one request. Only when that succeeds does
     * it go on to saveEmsConfig with the same profile's EMS map.
     */
    fun saveArmConfig() {
        var gridConfig = mutableMapOf<String, Int>()

        var configData: GridProfileBaseData? = null

        if(currentGridType == 0) {
            configData = GridProfileIEEESbStandardConfigData.instance
        }
        if(currentGridType == 1) {
            configData = GridProfileCaliforniaRule21ConfigData.instance
        }
        if(currentGridType == 2) {
            configData = GridProfileLumaEnergyConfigData.instance
        }
        if(currentGridType == 3) {
            configData = GridProfileCustomizedConfigData.instance
        }
        if(currentGridType == 4) {
            configData = GridProfileHecoConfigData.instance
        }

        // currentGridType must be 0–4 here, because otherwise configData stays null and the
        // non-null assertion throws.
        val config = mapOf<String, Map<String, Int>>(
            "72" to configData!!.mCurrentConfig_72,
            "73" to configData!!.mCurrentConfig_73
        )
        FunctionApi.setUniversalArmConfig(config, object : RequestCallBack {

            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread{
                    TipDialog.show(getString(R.string.No_Internet), WaitDialog.TYPE.ERROR)
                }
            }

            override fun onSuccess(call: Call, response: Response, result: String) {

                val jsonDic = GsonUtils.jsonStringToHashMap(result)
                val tempConfig = jsonDic.toMap()

                val jsonBase = GsonUtils.toBean(JsonBase::class.java, result)
                // The EMS save runs only after the ARM save reports error 0, so a failed ARM write
                // stops the chain and shows its own error.
                if (jsonBase.error == 0) {
                    saveEmsConfig(configData!!.mCurrentEmsConfig)
                    return
                }

                val errorMsg = FunctionApi.getErrorMap()[jsonBase.error.toString()] as String? ?: getString(
                    R.string.unknown_code_error
                )
                TipDialog.show(errorMsg, WaitDialog.TYPE.WARNING)
            }
        })

    }

    /**
     * Last step of the two-request save. It shows success only when the device accepts the EMS
     * map.
     */
    fun saveEmsConfig(mCurrentEmsConfig: MutableMap<String, Int>) {
        FunctionApi.setDeviceConfig(mCurrentEmsConfig.toMap(), object : RequestCallBack {
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread{
                    TipDialog.show(getString(R.string.No_Internet), WaitDialog.TYPE.ERROR)
                }
            }

            override fun onSuccess(call: Call, response: Response, result: String) {

                val jsonBase = GsonUtils.toBean(JsonBase::class.java, result)

                if (jsonBase.error == 0) {
                    TipDialog.show(getString(R.string.login_success), WaitDialog.TYPE.SUCCESS)
                    return
                }

                val errorMsg = FunctionApi.getErrorMap()[jsonBase.error.toString()] as String? ?: getString(
                    R.string.unknown_code_error
                )
                TipDialog.show(errorMsg, WaitDialog.TYPE.WARNING)
            }
        })
    }

    override fun getCount(): Int {
        return dropItems.size
    }

    override fun getContentMenuView(position: Int, parent: ViewGroup?): View {
        var view = TextView(parent!!.context)
        view.setTextColor(Color.WHITE)
        view.setText(dropItems[position])
        // resources.getDimension returns pixels, while setTextSize expects sp by default, so the
        // value is converted with DensityUtil.px2sp.
        view.setTextSize(
            DensityUtil.px2sp(
                this,
                resources.getDimension(R.dimen.sp_24)
            )
        )
        view.gravity = Gravity.CENTER
        return view
    }

    /**
     * The user chose a dropdown position. showGridView turns it into a grid type, but unlike
     * changeGridView it doesn't copy the fetched device values into the chosen profile.
     */
    override fun selectTabView(position: Int, titleParentView: TextView?, itemView: TextView?) {
        binding.cvModel.setCurrentSelected(position)
        showGridView(position)
    }

}
