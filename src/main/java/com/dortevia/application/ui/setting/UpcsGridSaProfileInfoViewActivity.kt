/*
 * Shows and edits the grid-support settings for one of four grid types, then saves them to the
 * device or emails them. Loading runs as a chain: initData fetches the device config and picks the
 * grid type and power factor, getArmDataReq fetches the keyed "72"/"73" config, and setArmConfig
 * merges that config into the active holder and redraws the content view. tempConfigData is the
 * shared state: it points at the holder for currentGridType, and the drop menu, edit screen, reset
 * and save all read or replace it. Saving needs a password check through a login request, then
 * sends the data in one or two requests.
 */
package com.dortevia.application.ui.setting

import android.app.Activity
import android.content.Context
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
import com.dortevia.application.NZApplication
import com.dortevia.application.adapter.DropMenuAdapter
import com.dortevia.application.customviews.UpcsGridSettingSaContentView
import com.dortevia.application.data.GridProfileCustomizedSaStandardConfigData
import com.dortevia.application.data.GridProfileIEEESaStandardConfigData
import com.dortevia.application.data.GridProfilePREPASaStandardConfigData
import com.dortevia.application.data.GridProfileRULESaStandardConfigData
import com.dortevia.application.data.GridProfileSaStandardConfigDataInterface
import com.dortevia.application.data.JsonBase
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
import com.dortevia.icannetzero.databinding.ActivityUpcsGridSaProfileInfoViewBinding
import com.dortevia.icannetzero.databinding.ViewGridSettingContentSaViewStubBinding
import okhttp3.Call
import okhttp3.Response
import java.io.IOException

class UpcsGridSaProfileInfoViewActivity : BaseActivity(), DropMenuAdapter {
    lateinit var binding: ActivityUpcsGridSaProfileInfoViewBinding
    lateinit var saStandardView: UpcsGridSettingSaContentView
    /**
     * Index of the selected grid type, 0 to 3. It follows the order of dropItems and picks one of
     * the four holders below.
     */
    private var currentGridType = 0

    /**
     * Font size in pixels for the text typed into the password dialog.
     */
    private val px18Value =
        NZApplication.getInstance().resources.getDimension(R.dimen.sp_18)
    /**
     * One holder per drop menu entry. Edits made on this screen stay in each holder, so switching
     * types and back shows the edited values again.
     */
    var ieeeSaStandardConfigData: GridProfileSaStandardConfigDataInterface = GridProfileIEEESaStandardConfigData()
    var ruleSaStandardConfigData: GridProfileSaStandardConfigDataInterface = GridProfileRULESaStandardConfigData()
    var prepaSaStandardConfigDatat: GridProfileSaStandardConfigDataInterface= GridProfilePREPASaStandardConfigData()
    var customizedConfigData: GridProfileSaStandardConfigDataInterface = GridProfileCustomizedSaStandardConfigData()

    /**
     * Set only once the device config has loaded (or a type is picked from the menu). Edit, reset
     * and save all need it set first.
     */
    lateinit var tempConfigData: GridProfileSaStandardConfigDataInterface

    /**
     * The position in this list is the grid type number. For example, "PREPA 2017" is 2 and
     * "Customized" is 3.
     */
    private val dropItems =
        arrayListOf("IEEE1547-240/120 Split Phase", "RULE21-240/120 Split Phase", "PREPA 2017", "Customized")

    /**
     * Handles the edit screen's result. The returned object becomes the active data and is stored
     * back into the holder for the current type. A cancelled result changes nothing.
     */
    private val editActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                print("从编辑页面返回的数据")
                // On API 33 and up this uses the typed getSerializableExtra. Older versions use
                // the untyped call and cast the result. Both read the "dataModel" key that
                // jumpToEditActivity writes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    tempConfigData = it.data?.getSerializableExtra(
                        "dataModel",
                        GridProfileSaStandardConfigDataInterface::class.java
                    )!!
                } else {
                    tempConfigData = it.data?.getSerializableExtra("dataModel") as GridProfileSaStandardConfigDataInterface
                }
                
                // Writes the returned object into the matching holder, so the edit survives a
                // later switch of grid type. A type outside 0 to 3 updates only tempConfigData.
                when (currentGridType) {
                    0 -> {
                        ieeeSaStandardConfigData = tempConfigData
                    }
                    1 -> {
                        ruleSaStandardConfigData = tempConfigData
                    }
                    2 -> {
                        prepaSaStandardConfigDatat = tempConfigData
                    }
                    3 -> {
                        customizedConfigData = tempConfigData
                    }
                }
                
                // Sets the layout for the grid type first, then fills in the values, the same
                // order used in setArmConfig and selectTabView.
                saStandardView.updateConfig(currentGridType)
                saStandardView.updateContentValue(
                    tempConfigData.full72Config,
                    tempConfigData.full73Config,
                    tempConfigData.emsConfig,
                    tempConfigData.fullDefault72Config,
                    tempConfigData.fullDefaultEmsConfig
                )
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // On API 34 and up, passing 0 for both animations turns off the opening transition.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 0, 0);
        }

        binding = ActivityUpcsGridSaProfileInfoViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Because edgeToEdge draws behind the system bars, the root is padded by their insets so
        // the content stays clear of them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // initData only starts an async request. initView builds the views straight away, and the
        // request's callbacks later use saStandardView, which initView assigns.
        this.initData()
        this.initView()

        // The retry button shows the loading state again and restarts the whole load chain.
        binding.loadingView.loadingReloadView.setOnClickListener {
            binding.loadingView.show(this)
            initData()
        }
    }

    fun initView() {
        // The content is disabled while the listeners are wired and enabled again at the end of
        // this method.
        binding.contentBg.isEnabled = false
        // The listener has to be registered before inflate() runs, because it is what fills in
        // viewStubBinding.
        binding.ieee1741SaStandardStub.setOnInflateListener { _, view ->
            this.viewStubBinding = ViewGridSettingContentSaViewStubBinding.bind(view)
        }

        // A ViewStub loses its parent once it has been inflated. A second call therefore returns
        // here instead of inflating again.
        if (binding.ieee1741SaStandardStub.parent == null) {
            return
        }

        binding.ieee1741SaStandardStub.inflate()
        saStandardView = viewStubBinding.saContentView
        binding.cvModel.setDropMenuAdapter(this)

        // 添加右键点击事件监听
        saStandardView.binding.voltageRideThrough.rightButton?.setOnClickListener {
            jumpToEditActivity(UpcsGridSaProfileInfoItemType.VoltageRideThroughType.ordinal)
        }

        saStandardView.binding.frequencyRideThrough.rightButton?.setOnClickListener {
            jumpToEditActivity(UpcsGridSaProfileInfoItemType.FrequencyRideThroughType.ordinal)
        }

        saStandardView.binding.voltVarTitle.rightButton?.setOnClickListener {
            jumpToEditActivity(UpcsGridSaProfileInfoItemType.VoltVarType.ordinal)
        }

        saStandardView.binding.reconnectVoltageFrequency.rightButton?.setOnClickListener {
            jumpToEditActivity(UpcsGridSaProfileInfoItemType.ReconnectVoltageFrequencyType.ordinal)
        }

        saStandardView.binding.frequencyWattTitle.rightButton?.setOnClickListener {
            jumpToEditActivity(UpcsGridSaProfileInfoItemType.FrequencyWattType.ordinal)
        }

        saStandardView.binding.voltWattTitle.rightButton?.setOnClickListener {
            jumpToEditActivity(UpcsGridSaProfileInfoItemType.VoltWattType.ordinal)
        }

        saStandardView.binding.otherSettings.rightButton?.setOnClickListener {
            jumpToEditActivity(UpcsGridSaProfileInfoItemType.OtherSettingsType.ordinal)
        }

        // The left top bar button resets the current mode after a confirmation.
        binding.topNav.getrLeftBtn()?.visibility = View.VISIBLE
        binding.topNav.getrLeftBtn()?.setOnClickListener {
            MessageDialog.show(
                "Tips",
                "Are you sure you want to reset current Mode configuration?",
                "Reset",
                "Cancel"
            ).apply {
                this.setOkTextInfo(
                    (TextInfo()).setFontSize(px24Value.toInt())
                        .setFontSizeUnit(TextInfo.FONT_SIZE_UNIT.PX)
                        .setFontColor(ContextCompat.getColor(this@UpcsGridSaProfileInfoViewActivity, R.color.app_red))
                )
                // The reset puts the "72" part and the EMS part back to their defaults but keeps
                // the current "73" part. The model and the view get the same three maps. Returning
                // false lets the dialog close.
                this.setOkButton { _, _ ->
                    val fullDefault72Config = tempConfigData.fullDefault72Config
                    val full73Config = tempConfigData.full73Config
                    val fullDefaultEmsConfig = tempConfigData.fullDefaultEmsConfig
                    tempConfigData.updateConfig(fullDefault72Config, full73Config, fullDefaultEmsConfig)
                    saStandardView.resetDefaultConfig(fullDefault72Config, full73Config, fullDefaultEmsConfig)
                    false
                }
                this.setCancelButton { _, _ ->
                    false
                }
                this.setCancelable(false)
                // The dialog width is the screen width minus 80 pixels.
                this.setMaxWidth((resources.displayMetrics.widthPixels - 80))
            }
        }

        binding.submitBtn.setOnClickListener {
            saveBtnClickAction()
        }

        // The email button opens the send-email view. Its confirm listener passes the entered name
        // and address to sendEmailRequest.
        saStandardView.binding.gridSendemailBtn.setOnClickListener {
            binding.sendemailview.show()
        }

        binding.sendemailview.setSureListener { name, eMail ->
            this.sendEmailRequest(name, eMail)
        }

        binding.contentBg.isEnabled = true
    }

    /**
     * Sends the section, the grid type and the active data to the edit screen. The same
     * "dataModel" key is read back in editActivityResult.
     */
    private fun jumpToEditActivity(type: Int) {
        val intent = Intent(this, UpcsGridSaProfileInfoEditViewActivity::class.java)
        intent.putExtra("UpcsGridProfileInfoItemType", type)
        intent.putExtra("GridType", currentGridType)
        intent.putExtra("dataModel", tempConfigData as java.io.Serializable)
        editActivityResult.launch(intent)
    }

    /**
     * Loads the device config and chooses the active holder from the reported grid type. A value
     * of -1 means unset: -1 for the power factor becomes 100, and -1 for the grid type becomes 0.
     * For example, gridType 2 with powerFactorSet -1 selects the PREPA holder with a power factor
     * of 100.
     */
    private fun initData() {
        binding.loadingView.show(this)
        FunctionApi.getDeviceConfig(object : RequestCallBack {
            override fun onFailure(call: Call?, e: IOException?) {
                runOnUiThread {
                    binding.loadingView.hide()
                    this@UpcsGridSaProfileInfoViewActivity.showToastLong(R.string.No_Internet)
                        .iconError()
                }
            }

            override fun onSuccess(call: Call?, response: Response?, result: String) {
                val emsConfigModel = GsonUtils.toBean(JsonEmsConfigModel::class.java, result)

                // The arm config request runs only after a reply with error 0. Any other error
                // code just hides the loading view and stops the chain.
                if (emsConfigModel.error == 0) {
                    binding.loadingView.hide()
                    binding.loadingView.visibility = View.INVISIBLE
                    val powerFactorValue =
                        if (emsConfigModel.powerFactorSet == -1) 100 else
                            emsConfigModel.powerFactorSet

                    val gridType = if (emsConfigModel.gridType == -1) 0 else
                        emsConfigModel.gridType

                    currentGridType = gridType
                    tempConfigData = getCurrentConfigData(currentGridType)
                    tempConfigData.powerFactorValue = powerFactorValue
                    binding.cvModel.setCurrentSelected(gridType)
                    this@UpcsGridSaProfileInfoViewActivity.getArmDataReq()
                } else {
                    binding.loadingView.hide()
                }
            }
        })
    }

    /**
     * Fetches the keyed arm config. If the reply wraps it in a top-level "Config" entry, that
     * entry is unwrapped. For example, {"Config":{"72":{…}}} becomes {"72":{…}}.
     */
    private fun getArmDataReq() {
        FunctionApi.getUniversalArmConfig(object : RequestCallBack {
            override fun onFailure(call: Call?, e: IOException?) {
                this@UpcsGridSaProfileInfoViewActivity.showToastLong(R.string.No_Internet)
                    .iconError()
            }

            override fun onSuccess(call: Call?, response: Response?, result: String) {
                val configMap = GsonUtils.jsonStringToHashMap(result)
                var configMapNew: Map<String, Any> = configMap.toMap()
                if (configMapNew.containsKey("Config")) {
                    configMapNew = configMapNew["Config"] as Map<String, Any>
                }
                this@UpcsGridSaProfileInfoViewActivity.setArmConfig(configMapNew)
            }
        })
    }

    /**
     * Merges the reply into tempConfigData, then redraws the content view. Each part is passed on
     * its own with null for the other parts, and a missing "72" or "73" key leaves that part
     * untouched.
     */
    fun setArmConfig(configMap: Map<String, Any>) {
        if (configMap.containsKey("72")) {
            // Numbers in the reply may arrive as Double; they are read back as Int.
            val config72Map = (configMap["72"] as Map<String, Any>).mapValues { it.value.toString().toDouble().toInt() }
            tempConfigData.updateConfig(config72Map, null, null)
        }

        if (configMap.containsKey("73")) {
            // Unlike "72", the values under "73" are cast as they are, without any number
            // conversion.
            val config73Map = configMap["73"] as Map<String, Int>
            val hasKey57 = config73Map.containsKey("57")
            // Records in CommonInsUtil whether the "73" part contains key "57". The flag is set on
            // every reply that includes "73".
            if (hasKey57) {
                CommonInsUtil.setTheArm73IsContain57Key(true)
            } else {
                CommonInsUtil.setTheArm73IsContain57Key(false)
            }
            tempConfigData.updateConfig(null, config73Map, null)
        }

        // The layout follows the drop menu's current value, which initData set to the loaded grid
        // type.
        saStandardView.updateConfig(binding.cvModel.getCurrentValue())
        saStandardView.updateContentValue(
            tempConfigData.full72Config,
            tempConfigData.full73Config,
            tempConfigData.emsConfig,
            tempConfigData.fullDefault72Config,
            tempConfigData.fullDefaultEmsConfig
        )
    }

    /**
     * These DropMenuAdapter callbacks build the grid type menu from dropItems.
     */
    override fun getCount(): Int {
        return dropItems.size
    }

    override fun getContentMenuView(position: Int, parent: ViewGroup?): View {
        val tvMenu = TextView(parent!!.context)
        tvMenu.setTextColor(Color.WHITE)
        tvMenu.text = dropItems[position]
        // The sp_24 dimension is stored in pixels and is converted back to sp here, because the
        // textSize setter expects sp.
        tvMenu.textSize =
            DensityUtil.px2sp(this, resources.getDimension(R.dimen.sp_24)).toFloat()
        tvMenu.gravity = Gravity.CENTER
        return tvMenu
    }

    /**
     * Switching the grid type moves the active data to the holder for that type, so any edits made
     * to the previous type stay in its own holder.
     */
    override fun selectTabView(position: Int, titleParentView: TextView?, itemView: TextView?) {
        binding.cvModel.setCurrentSelected(position)
        tempConfigData = getCurrentConfigData(position)
        currentGridType = position
        saStandardView.updateConfig(position)
        saStandardView.updateConfig(binding.cvModel.getCurrentValue())
        saStandardView.updateContentValue(
            tempConfigData.full72Config,
            tempConfigData.full73Config,
            tempConfigData.emsConfig,
            tempConfigData.fullDefault72Config,
            tempConfigData.fullDefaultEmsConfig
        )
    }

    /**
     * Any gridType outside 0 to 3 falls back to the IEEE holder. As a side effect, this also
     * points tempConfigData at the returned holder.
     */
    fun getCurrentConfigData(gridType: Int): GridProfileSaStandardConfigDataInterface {
        tempConfigData = ieeeSaStandardConfigData
        when (gridType) {
            0 -> {
                tempConfigData = ieeeSaStandardConfigData
            }

            1 -> {
                tempConfigData = ruleSaStandardConfigData
            }

            2 -> {
                tempConfigData = prepaSaStandardConfigDatat
            }

            3 -> {
                tempConfigData = customizedConfigData
            }
        }
        return tempConfigData
    }

    /**
     * Saving works only while logged in and in HTTPS mode. Otherwise the button does nothing. An
     * empty or invalid password returns true, which keeps the dialog open with a toast. A valid
     * one goes on to the login check.
     */
    private fun saveBtnClickAction() {
        if (CommonInsUtil.isIsLoginState() && CommonInsUtil.isIsUseHTTPSReq()) {
            val inputDialog = InputDialog.build()
                .setTitle("Change Grid Settings")
                .setMessage("Please enter your login password to update the grid settings.")
                .setOkButton("Enter") { dialog, view, s ->
                    if (s.isEmpty()) {
                        this@UpcsGridSaProfileInfoViewActivity.showToastLong(R.string.login_pleaseEnterPwd)
                        return@setOkButton true
                    }
                    if (!InputValidityUtil.isPwdValid(s)) {
                        this@UpcsGridSaProfileInfoViewActivity.showToastLong(
                            R.string.login_shouldEnter6To16Pwd
                        )
                        return@setOkButton true
                    }
                    this@UpcsGridSaProfileInfoViewActivity.checkPermitRequest(s)
                    false
                }
                .setOkTextInfo(TextInfo().setFontColor(-0x10000))
                .setCancelButton("Cancel")
                .setCancelable(false)
                .setMaxWidth((resources.displayMetrics.widthPixels - 80)) as InputDialog
            // The input shows as a password field, with its font size set in pixels from
            // px18Value.
            inputDialog.setInputHintText("Please enter your password")
            inputDialog.setInputInfo(
                InputInfo().setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                    .setTextInfo(
                        TextInfo().setFontSize(px18Value.toInt())
                            .setFontSizeUnit(TextInfo.FONT_SIZE_UNIT.PX)
                    )
            )

            inputDialog.show()
        }
    }

    /**
     * Checks the password by logging in again. The account comes from CommonInsUtil or, if that is
     * empty, from the "ACCOUNTKEY" value in the named preferences file. If both are empty, the
     * empty account is sent.
     */
    private fun checkPermitRequest(password: String) {
        var userAccountStr = CommonInsUtil.getUserAccountStr()
        if (CommonInsUtil.getUserAccountStr().isNotEmpty()) {
            userAccountStr = CommonInsUtil.getUserAccountStr()
        } else {
            val customPreferences =
                this@UpcsGridSaProfileInfoViewActivity.getSharedPreferences(
                    "PREHTTPSRELEVANCEKEY",
                    Context.MODE_PRIVATE
                )
            val accountStr = customPreferences.getString("ACCOUNTKEY", "")

            if (accountStr?.isNotEmpty() == true) userAccountStr = accountStr
        }

        WaitDialog.show("Loading...")
        FunctionApi.login(
            userAccountStr,
            password,
            object : RequestCallBack {
                override fun onFailure(call: Call?, e: IOException?) {
                    TipDialog.show(
                        getString(R.string.No_Internet),
                        WaitDialog.TYPE.ERROR
                    )
                }

                override fun onSuccess(call: Call?, response: Response?, result: String) {
                    val jsonBase = GsonUtils.toBean(JsonBase::class.java, result)
                    if (null == jsonBase) {
                        PopTip.show("Json format failed,please try again").showShort().iconWarning()
                        return
                    }

                    if (jsonBase.error == 0) {
                        // On a successful login, any Set-Cookie header is handed to the shared
                        // HTTP client. The request mode is then switched to HTTPS only, before
                        // saving.
                        val isCookieStr = response!!.headers().get("Set-Cookie")
                        if (!isCookieStr.isNullOrEmpty()) {
                            HttpRequestUtil
                                .GetObj()
                                .setCookie(isCookieStr)
                        }
                        CommonInsUtil.setIsUseUDPReq(false)
                        CommonInsUtil.setIsUseHTTPSReq(true)
                        saveConfigRequest()
                    } else {
                        // An unknown error code shows the generic message with the code added, so
                        // error 7 missing from the map shows that text followed by "7".
                        val map = FunctionApi.getErrorMap()
                        val errorStr =
                            map[jsonBase.error.toString()]
                                ?: (getString(R.string.unknown_code_error) + jsonBase.error)
                        TipDialog.show(
                            errorStr.toString(),
                            WaitDialog.TYPE.WARNING
                        )
                    }
                }
            }
        )
    }

    /**
     * A device that accepts EMS and arm config together gets one request. Otherwise the arm config
     * is saved first and the EMS config second.
     */
    fun saveConfigRequest() {
        val isCompatible = CommonInsUtil.getBoolIsCompatibleEms_ConfigAndArm()
        if (isCompatible) {
            saveEmsAndArmConfig()
        } else {
            saveArmConfig()
        }
    }

    /**
     * Sends "72", "73" and "ems_config" in one map, in insertion order. Success and error both end
     * the wait dialog with a tip. The fallback message here has no code added.
     */
    private fun saveEmsAndArmConfig() {
        WaitDialog.show("Loading...")
        FunctionApi.setUniversalArmConfig(
            linkedMapOf(
                "72" to tempConfigData.full72Config,
                "73" to tempConfigData.full73Config,
                "ems_config" to tempConfigData.emsConfig
            ).toMap(), object : RequestCallBack {
                override fun onSuccess(call: Call?, response: Response?, result: String) {
                    val jsonBase = GsonUtils.toBean(JsonBase::class.java, result)
                    if (jsonBase.error == 0) {
                        TipDialog.show(
                            getString(R.string.login_success),
                            WaitDialog.TYPE.SUCCESS
                        )
                    } else {
                        val map = FunctionApi.getErrorMap()
                        val errorStr =
                            map[jsonBase.error.toString()] ?: getString(R.string.unknown_code_error)
                        TipDialog.show(
                            errorStr.toString(),
                            WaitDialog.TYPE.WARNING
                        )
                    }
                }

                override fun onFailure(call: Call?, e: IOException?) {
                    runOnUiThread {
                        TipDialog.show(
                            getString(R.string.No_Internet),
                            WaitDialog.TYPE.ERROR
                        )
                    }
                }
            })
    }

    /**
     * The first step of the two-step save. The EMS config is sent only if this reply has error 0,
     * so a failure here saves nothing further.
     */
    fun saveArmConfig() {
        FunctionApi.setUniversalArmConfig(
            mapOf<String, Any>(
                "72" to tempConfigData.full72Config,
                "73" to tempConfigData.full73Config,
            ), object : RequestCallBack {
                override fun onFailure(call: Call?, e: IOException?) {
                    runOnUiThread {
                        TipDialog.show(
                            getString(R.string.No_Internet),
                            WaitDialog.TYPE.ERROR
                        )
                    }
                }

                override fun onSuccess(call: Call?, response: Response?, result: String) {
                    val settingMap = GsonUtils.jsonStringToHashMap(result).toMap()
                    val jsonBase = GsonUtils.toBean(JsonBase::class.java, result)
                    if (jsonBase.error == 0) {
                        saveEmsConfig(tempConfigData.emsConfig)
                    } else {
                        val map = FunctionApi.getErrorMap()
                        val errorStr =
                            map[jsonBase.error.toString()] ?: getString(R.string.unknown_code_error)
                        TipDialog.show(
                            errorStr.toString(),
                            WaitDialog.TYPE.WARNING
                        )
                    }
                }
            })
    }

    /**
     * The second step: it sends only the EMS map, as device config. Its reply decides the success
     * tip shown for the whole two-step save.
     */
    fun saveEmsConfig(mCurrentEmsConfig: Map<String, Int>) {
        FunctionApi.setDeviceConfig(mCurrentEmsConfig.toMap(), object : RequestCallBack {
            override fun onFailure(call: Call?, e: IOException?) {
                runOnUiThread {
                    TipDialog.show(
                        getString(R.string.No_Internet),
                        WaitDialog.TYPE.ERROR
                    )
                }
            }

            override fun onSuccess(call: Call?, response: Response?, result: String) {
                val jsonBase = GsonUtils.toBean(JsonBase::class.java, result)

                if (jsonBase.error == 0) {
                    TipDialog.show(
                        getString(R.string.login_success),
                        WaitDialog.TYPE.SUCCESS
                    )
                } else {
                    val map = FunctionApi.getErrorMap()
                    val errorStr =
                        map[jsonBase.error.toString()] ?: getString(R.string.unknown_code_error)
                    TipDialog.show(
                        errorStr.toString(),
                        WaitDialog.TYPE.WARNING
                    )
                }
            }
        })
    }

    /**
     * Both the name and the address are required. An empty one shows a warning and sends nothing.
     * The request carries the device serial, the name, the address and the stored user email.
     */
    private fun sendEmailRequest(name: String, address: String) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(address)) {
            TipDialog.show(
                "Please enter Name/Address",
                WaitDialog.TYPE.WARNING
            )
            return
        }
        WaitDialog.show("Setting...")
        FunctionApi.sendGridSettingEmailToUser(
            mutableMapOf(
                "DevSn" to CommonInsUtil.getCurrentDevSN(),
                "UserName" to name, "Address" to address,
                "UserEmail" to SharedPreferencesUtil.get()
                    .getUserEmail()
            ),
            object : RequestCallBack {
                override fun onFailure(call: Call?, e: IOException?) {
                    runOnUiThread {
                        TipDialog.show(
                            getString(R.string.No_Internet),
                            WaitDialog.TYPE.ERROR
                        )
                    }
                }

                override fun onSuccess(call: Call?, response: Response?, result: String) {
                    val jsonBase = GsonUtils.toBean(JsonBase::class.java, result)
                    if (jsonBase.error == 0) {
                        TipDialog.show(
                            getString(R.string.login_success),
                            WaitDialog.TYPE.SUCCESS
                        )
                    } else {
                        val map = FunctionApi.getErrorMap()
                        val errorStr =
                            map[jsonBase.error.toString()] ?: getString(R.string.unknown_code_error)
                        TipDialog.show(
                            errorStr.toString(),
                            WaitDialog.TYPE.WARNING
                        )
                    }
                }
            })
    }

    /**
     * Assigned by the ViewStub inflate listener in initView. saStandardView is taken from it.
     */
    lateinit var viewStubBinding: ViewGridSettingContentSaViewStubBinding
}
