/*
 * Drives the home screen, which lists the user's devices and groups in one RecyclerView and lets
 * the user search, open, delete and add them. On each resume it re-reads the login state and, when
 * logged in, checks the session with the server. It then calls initData, which either loads the
 * local database or queues a device-deletion request before fetching the server list; the parsed
 * list is cached and, on network failure, the database copy is shown. Devices and groups live in
 * two source arrays and are merged into totalDeviceAndGroupListArray, the list the adapter
 * displays and the search filter rebuilds. The isEdit flag, toggled by long press, controls the
 * per-row delete buttons, whose targets reach the lazy confirmation dialogs through the deleteTemp
 * fields. QR scan results can add a device or open a web sign-in page, and EventBus String events
 * shown between onStart and onStop raise a badge.
 */
package com.dortevia.application.ui

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.google.zxing.integration.android.IntentIntegrator
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener
import com.kongzue.dialogx.util.TextInfo
import com.dortevia.application.BaseActivity
import com.dortevia.application.adapter.QuickAdapter
import com.dortevia.application.adapter.QuickViewHolder
import com.dortevia.application.data.GroupItemModel
import com.dortevia.application.data.JsonBase
import com.dortevia.application.data.JsonDeviceAndGroup
import com.dortevia.application.data.JsonDeviceItem
import com.dortevia.application.data.JsonUserInfo
import com.dortevia.application.db.HomeRootDeviceListDatabase
import com.dortevia.application.network.FunctionApi
import com.dortevia.application.network.DeviceManager
import com.dortevia.application.network.HttpControl
import com.dortevia.application.network.RequestCallBack
import com.dortevia.application.ui.authorization.LoginActivity
import com.dortevia.application.ui.device.AddDeviceActivity
import com.dortevia.application.ui.device.DeviceDetailActivity
import com.dortevia.application.ui.device.DeviceDetailTypeNA0Activity
import com.dortevia.application.ui.device.UpcsQRScanActivity
import com.dortevia.application.ui.group.GroupMainActivity
import com.dortevia.application.ui.group.GroupNameSettingActivity
import com.dortevia.application.ui.more.MoreMenuActivity
import com.dortevia.application.ui.setting.MineWebViewActivity
import com.dortevia.application.ui.user.UserInfoActivity
import com.dortevia.application.utils.CommonInsUtil
import com.dortevia.application.utils.GsonUtils
import com.dortevia.application.utils.SharedPreferencesUtil
import com.dortevia.application.utils.UIHelp
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivityHomeRootViewBinding
import okhttp3.Call
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.io.IOException
import java.util.Timer
import java.util.TimerTask

class HomeRootViewActivity : BaseActivity() {

    /**
     * Assigned in onCreate before configView runs; touching it earlier throws, because the
     * property is lateinit.
     */
    lateinit var binding:ActivityHomeRootViewBinding
    /**
     * Edit mode for the whole list. A long press on any row toggles it. While it is on, tapping a
     * row only leaves edit mode. Each onResume resets it to false, and delete buttons show only
     * while it is true and the user is logged in.
     */
    var isEdit = false
    /**
     * Blocks a second authorization-code request while one is pending. It is set just before the
     * request and cleared in both callbacks. If JSON parsing throws first, it is never set.
     */
    private var isParseingAuthCode = false
    /**
     * Cached login state, read from preferences in configView and onResume and changed by the
     * server responses. It decides whether groups join search results and whether the user button
     * opens the profile or the login screen.
     */
    private var isUserLogin = false
    /**
     * The exact list instance given to the adapter's constructor; it is cleared and refilled in
     * place, devices first and then groups, and mixes JsonDeviceItem and GroupItemModel entries.
     */
    var totalDeviceAndGroupListArray = ArrayList<Any>()
    /**
     * Unfiltered device list that search filters from; localDataLoad replaces the reference
     * instead of refilling it.
     */
    private var deviceListArray = ArrayList<JsonDeviceItem>()
    /**
     * Groups from the last successful server response; only filled when the user is logged in.
     */
    private var groupListArray = ArrayList<GroupItemModel>()
    private val TAG = "HomeRootViewActivity"

    private var isFirstOpen = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityHomeRootViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Edge-to-edge is enabled above, so the root is padded by the system bar insets to keep
        // content out from under the status and navigation bars; the insets are returned
        // unconsumed so children still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // Installs the adapter; this must come before any initData result, since every list
        // refresh casts binding.mainView.adapter to QuickAdapter, and onCreate always precedes
        // onResume.
        configView()
    }

    override fun onResume() {
        super.onResume()
        isEdit = false
        isUserLogin = SharedPreferencesUtil.get().getIsLogin()
        binding.netModeImgBtn.setImageResource(if (isUserLogin) R.mipmap.net_mode_cloud else R.mipmap.net_mode_lan)
        // When logged out, the session check and the search-text reset are skipped and only the
        // list reload runs, so any typed search text stays in the box.
        if(!SharedPreferencesUtil.get().getIsLogin()){
            binding.userImgView.setImageResource(R.mipmap.user_no_sign)
            initData()
            return
        }

        // Runs in parallel with initData below; their callbacks can arrive in either order.
        checkUserIsOnline()

        // Clearing the text fires afterTextChanged, which at once rebuilds the visible list from
        // the current arrays, before initData's result replaces them.
        binding.etSearch.setText("")
        initData()
    }

    private fun checkUserIsOnline(){
        // With its one call site in onResume after the login check, this normally resolves to
        // remote mode; the value is saved only if the server confirms the session.
        val netMode = if(SharedPreferencesUtil.get().getIsLogin()){
            CommonInsUtil.NET_REQ_REMOTE_MODE
        }else{
            CommonInsUtil.NET_REQ_LAN_MODE
        }
        FunctionApi.userInfo(object: RequestCallBack{
            // A failure is only printed; the icons and the login state keep their current values.
            override fun onFailure(call: Call?, e: IOException?) {
                print(e)
            }

            override fun onSuccess(call: Call?, response: Response?, result: String) {
                // Parsing happens in the callback, and all UI and state work is posted to the UI
                // thread; a null parse result shows a JSON error tip and stops.
                val data = GsonUtils.toBean(JsonUserInfo::class.java,result)

                runOnUiThread{
                    if (data == null){
                        val popTip = PopTip.show(getString(R.string.error_json_valid))
                        popTip.showShort()
                        return@runOnUiThread
                    }
                    when(data.error){
                        // Codes 1001 and 1004 mean the session is gone. The stored cookie is
                        // cleared, the login screen is opened and this activity finishes.
                        1001, 1004 -> {
                            SharedPreferencesUtil.get().saveCookieForOld("")
                            binding.userImgView.setImageResource(R.mipmap.user_no_sign)
                            isUserLogin = false

                            val intent = Intent(this@HomeRootViewActivity, LoginActivity::class.java)
                            startActivity(intent)
                            finish()
                        }
                        -1, 0 -> {
                            isUserLogin = true
                            binding.userImgView.setImageResource(R.mipmap.user_signed)
                            SharedPreferencesUtil.get().savePrivilege(data.privilege)
                            CommonInsUtil.setIsLoginState(true)
                            CommonInsUtil.setIsUseUDPReq(false)
                            CommonInsUtil.setIsUseHTTPSReq(true)
                            CommonInsUtil.setPrivilege(data.privilege)
                            SharedPreferencesUtil.get().saveUserInfo(data)
                            getSharedPreferences(CommonInsUtil.NET_REQ_PREF_KEY, MODE_PRIVATE).edit().apply {
                                putInt(CommonInsUtil.NET_REQ_PREF_KEY,netMode)
                                apply()
                            }
                        }
                        else -> {
                            // Any other code shows the server's msg text as a warning.
                            TipDialog.show(data.msg, WaitDialog.TYPE.WARNING)
                        }
                    }
                }
            }
        })
    }

    private fun configView(){
        // Touch focusability is switched on in a posted runnable, so it applies after the current
        // layout pass rather than during onCreate.
        binding.etSearch.post {
            binding.etSearch.isFocusableInTouchMode = true
        }
        binding.mainNav.backBtn?.visibility = View.GONE
        isUserLogin = SharedPreferencesUtil.get().getIsLogin()
        // The 3-second rotation is only visual; each tap starts a new animation and a new reload
        // at once, without waiting for the previous one.
        binding.refreshImgView.setOnClickListener {
            val animator = ObjectAnimator.ofFloat(it, "rotation", 0f, 360f)
            animator.duration = 3000L
            animator.start()
            initData()
        }
        binding.userImgView.setImageResource(if (isUserLogin)R.mipmap.user_signed else R.mipmap.user_no_sign)
        binding.userImgView.isClickable = true
        binding.userImgView.setOnClickListener {
            // The destination is chosen from isUserLogin at click time, so it follows any change
            // made by the server responses.
            val intent = Intent(this,if (isUserLogin) UserInfoActivity::class.java else LoginActivity::class.java)
            startActivity(intent)
        }
        binding.netModeImgBtn.setImageResource(if (isUserLogin) R.mipmap.net_mode_cloud else R.mipmap.net_mode_lan)

        binding.aboutImgView.setOnClickListener {
            // Hides the badge that eventFromFirebaseMessage shows. Logged-in HTTPS users get the
            // more-menu screen, and everyone else gets the about screen.
            binding.tvBadgeView.visibility = View.GONE
            if (CommonInsUtil.isIsLoginState() && CommonInsUtil.isIsUseHTTPSReq()){
                val intent = Intent(this,MoreMenuActivity::class.java)
                startActivity(intent)
                return@setOnClickListener
            }
            val intent = Intent(this,AboutActivity::class.java)
            startActivity(intent)
        }
        binding.ivAdddevice.setOnClickListener {
            // In cloud mode the add button offers a two-item menu: index 0 scans a device QR code,
            // and index 1 opens group naming with isCreatGroup set to 1. In any other mode it goes
            // straight to scanning.
            if (CommonInsUtil.isIsLoginState() && CommonInsUtil.isIsUseHTTPSReq()){

                BottomMenu.show(arrayOf<String>("Add Device", "Create Group")).setOnMenuItemClickListener(object : OnMenuItemClickListener<BottomMenu> {
                    override fun onClick(
                        dialog: BottomMenu?,
                        text: CharSequence?,
                        index: Int
                    ): Boolean {
                        if(index==0){
                            scanDev()
                        }
                        if(index==1){
                            val intent = Intent(this@HomeRootViewActivity, GroupNameSettingActivity::class.java)
                            intent.putExtra("isCreatGroup",1)
                            startActivity(intent)
                        }
                        return false
                    }
                })

                return@setOnClickListener
            }
            scanDev()
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Rebuilds the visible list from the source arrays on every edit. Matching is a
            // case-sensitive substring test: devices match on devName or devSN, and groups only on
            // name. For example, "Bat" matches "Battery 1" but not "battery". Empty text restores
            // all devices, plus groups when logged in.
            override fun afterTextChanged(s: Editable?) {
                val isEmpty = TextUtils.isEmpty(s.toString())
                val editString = s.toString()

                if (isEmpty){
                    totalDeviceAndGroupListArray.clear()
                    totalDeviceAndGroupListArray.addAll(deviceListArray)
                    if (isUserLogin){
                        totalDeviceAndGroupListArray.addAll(groupListArray)
                    }
                } else {
                    totalDeviceAndGroupListArray.clear()
                    for (data in deviceListArray){
                        if (data.devName.contains(editString) || data.devSN.contains(editString)){
                            totalDeviceAndGroupListArray.add(data)
                        }
                    }
                    if (isUserLogin){
                        for (data in groupListArray){
                            if (data.name.contains(editString)){
                                totalDeviceAndGroupListArray.add(data)
                            }
                        }
                    }
                }
                (binding.mainView.adapter as QuickAdapter <Any>).replaceAll(totalDeviceAndGroupListArray)
            }
        })
        // Button on the empty-state panel; it does the same as the scan path of the add button.
        binding.tvAddMain.setOnClickListener {
            scanDev()
        }
        // A span count of 1 gives a single-column list.
        binding.mainView.layoutManager = GridLayoutManager(this,1)
        // One row layout serves both item types; convert shows either device_name or group_name
        // and resets every view it touches, because holders are recycled between devices and
        // groups.
        binding.mainView.adapter = object : QuickAdapter<Any>(this, totalDeviceAndGroupListArray , R.layout.main_home_devcie_group_item){
            override fun convert(holder: QuickViewHolder?, item: Any?, position: Int) {

                if (item is JsonDeviceItem) {
                    holder?.setVisible(R.id.group_name, View.INVISIBLE)
                    holder?.getView<View>(R.id.device_name)!!.visibility = View.VISIBLE
                    holder!!.setImageResource(
                        R.id.device_icon,
                        getDevIcon(item.model)
                    )
                    // Falls back to the serial number when the device has no name.
                    if (TextUtils.isEmpty(item.devName)) {
                        holder.setText(R.id.device_name, item.devSN)
                    } else {
                        holder.setText(R.id.device_name, item.devName)
                    }
                    // Online state, charge and status come only from cloud data, so they are shown
                    // only when logged in.
                    if (SharedPreferencesUtil.get().getIsLogin()) {
                        holder.setVisible(R.id.iv_online, View.VISIBLE)
                        holder.setImageResource(
                            R.id.iv_online,
                            if (item.isOnline == 0) R.mipmap.icon_offline else R.mipmap.icon_online
                        )
                        if (item.isOnline == 0) {
                            holder.getView<View>(R.id.device_info)!!.visibility = View.GONE
                        } else {
                            holder.getView<View>(R.id.device_info)!!.visibility = View.VISIBLE
                        }
                        // Info text is the charge plus a status label: 0 is Standby, 1 is Charging
                        // and any other value is Discharging. For example, soc 85 with status 1
                        // shows "85%  Charging".
                        holder.setText(
                            R.id.device_info,
                            StringBuilder().append(item.soc).append("%  ")
                                .append(
                                    if (item.status == 0) "Standby" else
                                        if (item.status == 1) "Charging" else "Discharging"
                                )
                                .toString()
                        )
                        // Alarm colouring applies only to online devices with alarm set to 1; the
                        // else branch restores the normal colour so a recycled holder does not
                        // keep the alarm colour.
                        if (item.alarm == 1 && item.isOnline == 1) {
                            (holder.getView(R.id.device_name) as TextView).setTextColor(-0x10000)
                            (holder.getView(R.id.device_info) as TextView).setTextColor(-0x10000)
                        } else {
                            (holder.getView(R.id.device_name) as TextView).setTextColor(-0x1)
                            (holder.getView(R.id.device_info) as TextView).setTextColor(-0x1)
                        }

                        // The firmware-mismatch tag follows the same online-only rule and is set
                        // both ways for recycled holders.
                        if (item.fwNotMatch == 1 && item.isOnline == 1) {
                            holder.setVisible(R.id.device_fw_match_tag,View.VISIBLE)
                        }else{
                            holder.setVisible(R.id.device_fw_match_tag,View.GONE)
                        }

                    } else {
                        // When logged out, the online icon and the info row are hidden.
                        holder.setImageResource(R.id.iv_online, R.mipmap.icon_offline)
                        holder.setVisible(R.id.iv_online, View.GONE)
                        holder.getView<View>(R.id.device_info)!!.visibility = View.GONE
                    }
                    holder.setOnClickListener{
                        // In edit mode a tap only leaves edit mode and rebinds, so delete buttons
                        // disappear without opening the device.
                        if (isEdit) {
                            isEdit = !isEdit
                            (binding.mainView.adapter as QuickAdapter<Any>).notifyDataSetChanged()
                            return@setOnClickListener
                        }
                        val devItem = item as JsonDeviceItem
                        // Global current-device state is set before the model is checked, so it
                        // changes even for unsupported models. A device with an empty name is
                        // called by the last dash-separated part of its serial; for example,
                        // "AB-1C-1234-56-7890-123" gives "123". The id falls back to devCode when
                        // devId is empty.
                        CommonInsUtil.setCurrentDevName(if (TextUtils.isEmpty(devItem.devName)) devItem.devSN.split("-").last() else devItem.devName)
                        CommonInsUtil.setCurrentDevSN(devItem.devSN)
                        CommonInsUtil.setCurrentDevId(devItem.run { if (TextUtils.isEmpty (this.devId)){ this.devCode } else { this.devId } })
                        CommonInsUtil.setCurrentDevModel(devItem.model)
                        CommonInsUtil.setCurrDevModelType(UIHelp().getModelTypeForOld(devItem.model))
                        DeviceManager.get().setCurrentDevice(devItem)
                        // Routing by exact model string: "PBG-NA0" opens the NA0 detail screen,
                        // and "PNZ-UN0" or "PES-ABA3-S1" open the general one. Anything else only
                        // shows a toast.
                        if (devItem.model == "PBG-NA0"){
                            val i = Intent(this@HomeRootViewActivity, DeviceDetailTypeNA0Activity::class.java)
                            startActivity(i)
                        } else if (devItem.model == "PNZ-UN0" || devItem.model == "PES-ABA3-S1") {
                                val i = Intent(this@HomeRootViewActivity, DeviceDetailActivity::class.java)
                                startActivity(i)
                            }else {
                                showToastLong("Type ${devItem.model} devices are not supported")

                            }
                    }
                }
                // For a group, the device name, online icon and info are hidden and group_name
                // shows instead.
                if (item is GroupItemModel) {
                    holder?.setImageResource(R.id.device_icon,R.mipmap.home_group)
                    holder?.getView<View>(R.id.device_name)?.visibility = View.INVISIBLE
                    holder?.setVisible(R.id.iv_online, View.INVISIBLE)
                    holder?.getView<View>(R.id.device_info)!!.visibility = View.INVISIBLE
                    holder!!.setText(R.id.group_name, item.name)
                    holder.setVisible(R.id.group_name,View.VISIBLE)
                    holder.setOnClickListener{
                        // As with devices, a tap in edit mode only leaves edit mode. Otherwise the
                        // group is stored globally and its devSn is passed as "GroupModelId".
                        if (isEdit) {
                            isEdit = !isEdit
                            (binding.mainView.adapter as QuickAdapter<Any>).notifyDataSetChanged()
                            return@setOnClickListener
                        }
                        val intent = Intent(this@HomeRootViewActivity, GroupMainActivity::class.java)
                        CommonInsUtil.setCurrentGroup(item)
                        intent.putExtra("GroupModelId",item.devSn)
                        startActivity(intent)
                    }
                }

                // Visibility is decided per bind, so a change to isEdit only shows after the
                // rebinds triggered by the long-press and tap handlers.
                holder?.setVisible(R.id.delecte_btn, if (isEdit && SharedPreferencesUtil.get().getIsLogin()) View.VISIBLE else View.GONE)
                // A long press on any row toggles edit mode for every row and rebinds them all;
                // returning true consumes the press so no click follows.
                holder?.setOnLongClickListener {
                    isEdit = !isEdit
                    (binding.mainView.adapter as QuickAdapter<Any>).replaceAll(totalDeviceAndGroupListArray)
                    true
                }

                (holder?.getView(R.id.delecte_btn) as ImageView?)?.setOnClickListener {
                    // The target is stored in a field before the shared dialog shows, because the
                    // dialog's Delete button reads deleteTempGroupId or deleteTempDeviceSn when
                    // pressed.
                    if (item is GroupItemModel) {
                        deleteTempGroupId = item.devSn
                        deleteGroupDialog.value.show()
                    }
                    if (item is JsonDeviceItem) {
                        deleteTempDeviceSn = item.devSN
                        deleteDeviceDialog.value.show()
                    }
                }
            }
        }
    }

    internal fun initData(){
        // A logged-out user in UDP mode reads only the local database. Every other case first
        // sends the device-deletion queue and then fetches the list whether that call succeeds or
        // fails.
        if ((!isUserLogin) && CommonInsUtil.isIsUseUDPReq()){
            localDataLoad()
            return
        }
        FunctionApi.deleteDeviceQueue(object :RequestCallBack{
            override fun onFailure(call: Call?, e: IOException?) {
                requestDeviceListData()
            }

            override fun onSuccess(call: Call?, response: Response?, result: String) {
                requestDeviceListData()
            }

        })
    }

    private fun requestDeviceListData(){
        FunctionApi.deviceListAndGroupList (object: RequestCallBack {
            override fun onSuccess(call: Call?, response: Response?, result: String) {

                // An empty body returns at once, leaving the list and arrays as they were.
                if (result.isEmpty()) return

                val data = GsonUtils.toBean(JsonDeviceAndGroup::class.java, result)
                // On error 0 the arrays are rebuilt in this callback, and only the adapter refresh
                // and empty-panel toggle are posted to the UI thread.
                if (data.error == 0) {

                    deviceListArray.clear()
                    groupListArray.clear()

                    val playThread: Thread = PlayThread(result)
                    // run() is called directly rather than start(), so the cache write runs
                    // synchronously on this callback's thread before parsing goes on.
                    playThread.run()

                    // list is a JSON object keyed by serial number; each value becomes a
                    // JsonDeviceItem whose devSN is overwritten with its key.
                    val devList = JSONObject(data.list)
                    val keys = devList.keys()
                    for (key in keys) {

                        val value = devList.get(key).toString()
                        val item: JsonDeviceItem = GsonUtils.toBean<JsonDeviceItem>(JsonDeviceItem::class.java, value)
                        item.devSN = (key)
                        deviceListArray.add(item)
                    }

                    totalDeviceAndGroupListArray.clear()
                    // Sorts by the display name, which is devName or devSN when the name is empty.
                    // The comparison is case-sensitive, so "Zeta" sorts before "alpha". A list
                    // with one item is left as is.
                    if (deviceListArray.size > 1) {
                        deviceListArray.sortBy {
                            if (it.devName.isNullOrEmpty() || it.devName.isEmpty()) it.devSN else it.devName
                        }
                    }
                    totalDeviceAndGroupListArray.addAll(deviceListArray)
                    // Groups are added only if there are groups, the raw device-list string is
                    // non-empty and the user is logged in.
                    if (data.groupList != null && !data.groupList.isEmpty() && !data.list.isEmpty() && SharedPreferencesUtil.get().getIsLogin()) {
                        groupListArray.addAll(data.groupList)
                        totalDeviceAndGroupListArray.addAll(data.groupList)
                    }

                    runOnUiThread{
                        kotlin.run {

                            (binding.mainView.adapter as QuickAdapter<Any>).replaceAll(totalDeviceAndGroupListArray)
                            // The add panel shows only when there is nothing to list.
                            if (totalDeviceAndGroupListArray.isNotEmpty()) binding.clAdd.visibility = View.GONE else binding.clAdd.visibility = View.VISIBLE
                        }
                    }

                }

                // Session-expired codes clear the cookie, open the login screen and finish, the
                // same as in checkUserIsOnline.
                if (data.error == 1004 || data.error == 1001) {

                    SharedPreferencesUtil.get().saveCookieForOld("")
                    binding.userImgView.setImageResource(R.mipmap.user_no_sign)
                    isUserLogin = false

                    val i = Intent(this@HomeRootViewActivity, LoginActivity::class.java)
                    startActivity(i)
                    finish()
                }
            }

            override fun onFailure(call: Call?, e: IOException?) {
                print("onFailure$e")
                // The network-error toast appears only when a call object is present; the local
                // database list is then shown in either case.
                if (call != null) {
                    showToastLong(getString(R.string.network_error))
                }
                runOnUiThread(Runnable { //刷新UI操作
                    localDataLoad()
                })

            }

        })
    }

    private fun localDataLoad(){
        // Shows devices only and leaves groupListArray unchanged. The sort matches the server path
        // but tests only for an empty name.
        deviceListArray = HomeRootDeviceListDatabase().allNormalDeviceList
        if (deviceListArray.size > 1) {
            deviceListArray.sortBy {
                if (it.devName.isEmpty()) it.devSN else it.devName
            }
        }
        totalDeviceAndGroupListArray.clear()
        totalDeviceAndGroupListArray.addAll(deviceListArray)
        (binding.mainView.adapter as QuickAdapter<Any>).replaceAll(totalDeviceAndGroupListArray)
        if (totalDeviceAndGroupListArray.isNotEmpty()) binding.clAdd.visibility = View.GONE else binding.clAdd.visibility = View.VISIBLE
    }

    private fun deleteDevice(deviceSn:String){

        // The wait dialog is later replaced by the TipDialog in each callback. On success the list
        // reloads only after the success tip is dismissed.
        WaitDialog.show("Loading...")

        FunctionApi.deleteDevice(deviceSn,
            object: RequestCallBack{
                override fun onFailure(call: Call?, e: IOException?) {
                    TipDialog.show(e?.localizedMessage?:getString(R.string.No_Internet), WaitDialog.TYPE.ERROR)
                }

                override fun onSuccess(call: Call?, response: Response?, result: String) {
                    val data = GsonUtils.toBean(JsonBase::class.java, result)
                    if (data.error == 0){
                        TipDialog.show(getString(R.string.login_success), WaitDialog.TYPE.SUCCESS)
                            .setDialogLifecycleCallback(object : DialogLifecycleCallback<WaitDialog>() {
                                override fun onDismiss(dialog: WaitDialog?) {
                                    initData()
                                }
                            })
                    } else if (data.error == -1){
                        TipDialog.show(getString(R.string.fail_load_data_default), WaitDialog.TYPE.WARNING)
                    }else{
                        TipDialog.show(FunctionApi.getErrorString(data),WaitDialog.TYPE.WARNING)
                    }
                }
            })

    }

    private fun deleteGroup(groupId:Int) {

        WaitDialog.show("Loading...")
        FunctionApi.deleteGroup(groupId,
            object: RequestCallBack {
                // Unlike deleteDevice, a network failure here shows only a toast, not a TipDialog.
                override fun onFailure(call: Call?, e: IOException?) {

                    showToastLong(getString(R.string.No_Internet))
                }

                override fun onSuccess(call: Call?, response: Response?, result: String) {

                    val data = GsonUtils.toBean(JsonBase::class.java, result)
                    if (data.error == 0){
                        TipDialog.show(getString(R.string.login_success), WaitDialog.TYPE.SUCCESS)
                            .setDialogLifecycleCallback(object : DialogLifecycleCallback<WaitDialog>() {
                                override fun onDismiss(dialog: WaitDialog?) {
                                    initData()
                                }
                            })
                    } else if (data.error == -1){
                        TipDialog.show(getString(R.string.fail_load_data_default), WaitDialog.TYPE.WARNING)
                    }else{
                        TipDialog.show(FunctionApi.getErrorString(data),WaitDialog.TYPE.WARNING)
                    }
                }
            })

    }

    /**
     * Targets for the delete dialogs, written by the row delete button just before a dialog shows;
     * -1 is the group id before any selection.
     */
    var deleteTempDeviceSn = ""
    var deleteTempGroupId = -1

    /**
     * Built on first use and reused after that; the Delete button passes whatever
     * deleteTempDeviceSn holds at the moment of the press. With cancelable set to false, only the
     * buttons close it, and its width is limited to the screen width minus 80 pixels.
     */
    private val deleteDeviceDialog = lazy {
        MessageDialog.build()
            .setTitle("Tips")
            .setMessage("Are you sure you want to delete this device?")
            .setOkTextInfo(TextInfo()
                .setFontSize(px24Value.toInt())
                .setFontSizeUnit(TextInfo.FONT_SIZE_UNIT.PX)
                .setFontColor(ContextCompat.getColor(this@HomeRootViewActivity, R.color.app_red)))
            .setOkButton("Delete") { baseDialog, v ->
                deleteDevice(deleteTempDeviceSn)
                false
            }
            .setCancelButton("Cancel") { baseDialog, v -> false }
            .setCancelable(false)
            .setMaxWidth(resources.displayMetrics.widthPixels - 80)
    }

    /**
     * Group counterpart of deleteDeviceDialog, reading deleteTempGroupId when Delete is pressed.
     */
    private val deleteGroupDialog = lazy {
        MessageDialog.build()
            .setTitle("Tips")
            .setMessage("Are you sure you want to delete this group?")
            .setOkTextInfo(TextInfo()
                .setFontSize(px24Value.toInt())
                .setFontSizeUnit(TextInfo.FONT_SIZE_UNIT.PX)
                .setFontColor(ContextCompat.getColor(this@HomeRootViewActivity, R.color.app_red)))
            .setOkButton("Delete") { baseDialog, v ->
                deleteGroup(deleteTempGroupId)
                false
            }
            .setCancelButton("Cancel") { baseDialog, v -> false }
            .setMaxWidth(resources.displayMetrics.widthPixels - 80)
            .setCancelable(false)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Touches that no child view consumes take focus away from the search box.
        binding.etSearch.clearFocus()
        return super.onTouchEvent(event)
    }

    private inner class PlayThread(val result: String) : Thread() { //create a Thread.
        override fun run() {

            // Cached to preferences and to the local database only for logged-in users, which
            // feeds the offline path in localDataLoad.
            if (SharedPreferencesUtil.get().getIsLogin()) {
                SharedPreferencesUtil.get().saveDeviceListCacheToPhone(result)
               HomeRootDeviceListDatabase().insertDeviceList(this@HomeRootViewActivity, result)
            }
        }
    }
    /**
     * Maps a model string to its list icon: four exact models use icon_mini, and every other
     * value, such as "PNZ-UN0", gets icon_netzero.
     */
    internal fun getDevIcon(type:String):Int{

        return when(type) {
            "PES-ABA3-S1" -> {
                R.mipmap.icon_mini
            }
            "PMN-ENS2-HF" -> {
                R.mipmap.icon_mini
            }
            "PMN-ENS2-DF" -> {
                R.mipmap.icon_mini
            }
            "PES-AAS1-KS" -> {
                R.mipmap.icon_mini
            }
            else -> {
                return R.mipmap.icon_netzero
            }
        }
    }

    /**
     * Registered in a property initializer, so registration happens while the activity is being
     * constructed, before it is started, as the Activity Result API requires.
     */
    var resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result -> qrCodeAndLocalImageScanResult(result) }

    private fun scanDev(){

        // The scanner intent is launched through resultLauncher instead of the integrator's own
        // start call, so its result reaches qrCodeAndLocalImageScanResult. Only QR codes are
        // scanned, with the custom capture screen and a beep.
        val intentIntegrator = IntentIntegrator(this)
        intentIntegrator.setCaptureActivity(UpcsQRScanActivity::class.java)
        intentIntegrator.setBeepEnabled(true)
        intentIntegrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE)
        intentIntegrator.setPrompt("Scan device QR code")
        resultLauncher.launch(intentIntegrator.createScanIntent())

    }

    private fun qrCodeAndLocalImageScanResult(result: ActivityResult){

        var qrScanStr = ""
        // A result code of 99 carries the text in the "qrScanStr" extra, while RESULT_OK is
        // decoded through the scanner library; any other result code leaves the string empty.
        if(result.resultCode==99){
            val stringExtra = result.data?.getStringExtra("qrScanStr")
            qrScanStr = stringExtra?:""
            print(stringExtra)
        }
        if(result.resultCode==Activity.RESULT_OK) {
            val intentResult =
                IntentIntegrator.parseActivityResult(0xC0DE, result.resultCode, result.data)
            qrScanStr = intentResult.contents
            print(intentResult)
        }
        // An empty result, such as a cancelled scan, does nothing.
        if (!TextUtils.isEmpty(qrScanStr)) {
            // The pattern needs a dash-separated serial: two uppercase letters, two digits or
            // uppercase letters, then groups of 4, 2, 4 and 3 digits. For example,
            // "AB-1C-1234-56-7890-123" opens the add-device screen with it as "snString".
            if(Regex("^[A-Z]{2}-[0-9A-Z]{2}-[0-9]{4}-[0-9]{2}-[0-9]{4}-[0-9]{3}$").matches(qrScanStr)) {
                val i = Intent(this, AddDeviceActivity::class.java)
                i.putExtra("snString", qrScanStr)
                startActivity(i)
            }else if(qrScanStr.contains("webToken") && !isParseingAuthCode){
                if(SharedPreferencesUtil.get().getIsLogin()){
                    try{
                        val j = JSONObject(qrScanStr)
                        val webToken = j.getString("webToken")

                        isParseingAuthCode = true
                        HttpControl.get().getAuthorizationCode(object : RequestCallBack {
                            override fun onFailure(call: Call?, e: IOException?) {
                                isParseingAuthCode = false
                                Log.i(TAG, e.toString())
                            }
                            override fun onSuccess(call: Call?, response: Response?, result: String) {
                                isParseingAuthCode = false
                                val data = GsonUtils.toBean(JsonBase::class.java, result)
                                val jsonMap = GsonUtils.jsonStrToHashMap(result)

                                if (data.error == 0) {
                                    if (jsonMap.containsKey("AccessToken")){
                                        val accessToken = jsonMap["AccessToken"] as String

                                        // The local sign-in page opens only when both the access
                                        // token and the scanned web token are non-empty.
                                        if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(webToken)){
                                            val i = Intent(this@HomeRootViewActivity, MineWebViewActivity::class.java)
                                            i.putExtra("url", "file:///android_asset/etc_sigin/index.html?AccessToken=$accessToken&webToken=$webToken")
                                            i.putExtra("title", "Sign In")
                                            startActivity(i)
                                        }
                                    }
                                }else{
                                    val errorString = FunctionApi.getErrorString(data)
                                    showToastLong(errorString)
                                }
                            }
                        })
                    }catch (e:Exception){
                        // Malformed JSON or a missing webToken key ends up here before the pending
                        // flag is set, so later scans are not blocked.
                        e.printStackTrace()
                    }
                }
            }
            else
            {
                // Any other text shows the error toast after one second; the Timer runs on its own
                // thread, so the toast is posted back to the UI thread.
                Timer().schedule(object : TimerTask() {
                    override fun run() {
                        runOnUiThread { //刷新UI操作
                            showToastLong("Device does not exist. Please retry. ")
                        }
                    }
                }, 1000)
            }
        }
    }

    /**
     * Any String posted on the default EventBus while this screen is registered shows the badge;
     * the body is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun eventFromFirebaseMessage(body: String){
        binding.tvBadgeView.apply {
            visibility =  View.VISIBLE
        }
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered check avoids registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        // Events posted while the screen is stopped are not delivered, so they raise no badge.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
