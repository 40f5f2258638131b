/*
 * Shows the devices that belong to the current group and lets the user open the member editor.
 * onCreate inflates the layout and wires the buttons, and onResume fetches the member list from
 * the server each time the screen comes back. The response fills totalDeviceListArray with every
 * device and didSelectedListArray with the checked ones. It then switches between the add panel
 * and the edit button and rebuilds the list adapter over the checked devices.
 */
package com.dortevia.application.ui.group

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.dortevia.application.BaseActivity
import com.dortevia.application.adapter.QuickAdapter
import com.dortevia.application.adapter.QuickViewHolder
import com.dortevia.application.data.GroupMemberModel
import com.dortevia.application.data.JsonBase
import com.dortevia.application.network.FunctionApi
import com.dortevia.application.network.HttpControl
import com.dortevia.application.network.RequestCallBack
import com.dortevia.application.utils.CommonInsUtil
import com.dortevia.application.utils.GsonUtils
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivityGroupMemberBinding
import java.io.IOException
import okhttp3.Call
import okhttp3.Response

class GroupMemberActivity : BaseActivity() {

    private lateinit var binding: ActivityGroupMemberBinding
    private var isFormCreatGroup = 0

    /**
     * Holds every device in the last successful list response; cleared and refilled in place on
     * each such response.
     */
    private var totalDeviceListArray = ArrayList<GroupMemberModel>()
    /**
     * Only the devices whose checked value is 1; this is the list the adapter displays.
     */
    private var didSelectedListArray = ArrayList<GroupMemberModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityGroupMemberBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root by the system bar insets so content stays clear of the status and
        // navigation bars under edge-to-edge, and returns the insets unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        initView()
    }

    override fun onResume() {
        super.onResume()
        // Refetching on every resume makes edits made in GroupEditMemberActivity appear on return.
        memberDataRequest()
    }

    private fun initView() {
        // Both this button and the add panel open the same editor; the list refreshes through
        // onResume afterwards.
        binding.groupMemberTopNav.rightBtn?.setOnClickListener {
            this.startActivity(Intent(this, GroupEditMemberActivity::class.java))
        }
        binding.groupMemberAddMain.setOnClickListener() {
            this.startActivity(Intent(this, GroupEditMemberActivity::class.java))
        }
        // Retry shows the loading view again before repeating the request.
        binding.groupMemberLoadingView.loadingReloadView.setOnClickListener {
            binding.groupMemberLoadingView.show(this)
            memberDataRequest()
        }
    }

    private fun recyclerViewConfig() {
        binding.groupMemberListRecyclerview.layoutManager = GridLayoutManager(this, 1)
        // A new adapter is created on each call, bound to didSelectedListArray in a single-column
        // grid, so only checked devices are listed.
        binding.groupMemberListRecyclerview.adapter =
            object : QuickAdapter<GroupMemberModel?>(this, didSelectedListArray, R.layout.view_group_menber_list_config_item) {
                override fun convert(
                    holder: QuickViewHolder?,
                    item: GroupMemberModel?,
                    position: Int
                ) {
                    holder?.setIsRecyclable(false)
                    holder?.setText(R.id.device_name, item?.deviceSn)
                    // checked == 1 shows the success icon; any other value, including null, shows
                    // the add background.
                    holder?.setImageResource(R.id.group_member_as_sure, if (item?.checked == 1) R.mipmap.success else R.drawable.add_make_sure_bg)
                }
            }
    }

    /**
     * 获取成员列表
     */
    private fun memberDataRequest() {

        val param = hashMapOf<String, Any>()
        // The request is keyed by the devSn of the current group.
        param["GroupId"] = CommonInsUtil.getCurrentGroup().devSn

        HttpControl.get().getGroupMemberDeviceListPom(param, object : RequestCallBack {
            // On a network failure only the loading view is hidden; the lists and adapter keep
            // their previous contents.
            override fun onFailure(call: Call?, e: IOException?) {
                runOnUiThread {
                    binding.groupMemberLoadingView.hide()
                }
            }

            @SuppressLint("SuspiciousIndentation")
            override fun onSuccess(call: Call?, response: Response?, result: String) {
                val jsonBase = GsonUtils.toBean(JsonBase::class.java, result)
                // The same body is parsed twice: into JsonBase for the error code and message, and
                // into a generic map to read "list".
                val mapJson = GsonUtils.jsonStrToHashMap(result)

                // Any code other than 0 or -1 is an error; both 0 and -1 count as success below.
                if (jsonBase.error != 0 && jsonBase.error != -1) {

                    val msg = jsonBase.msg

                        var errorStr = FunctionApi.getErrorString(jsonBase)
                        // With no error text available, a default "No Report Data" message is
                        // shown.
                        if (errorStr.isEmpty()) {
                            binding.groupMemberLoadingView.setMsgStr("No Report Data")
                            binding.groupMemberLoadingView.hide()
                        } else {
                            binding.groupMemberLoadingView.setMsgStr(FunctionApi.getErrorString(jsonBase))
                            binding.groupMemberLoadingView.hide()
                        }
                }

                if (jsonBase.error == 0 || jsonBase.error == -1) {
                    if (mapJson.containsKey("list")) {

                        val list = mapJson["list"] as List<HashMap<String, Any>>

                        totalDeviceListArray.clear()
                        didSelectedListArray.clear()

                        for (itemInfo in list) {
                            val DeviceCode = itemInfo["DeviceCode"] as String
                            val deviceSn = itemInfo["deviceSn"] as String
                            val DeviceModel = itemInfo["DeviceModel"] as String
                            // Gson reads numbers in an untyped map as doubles, so a value such as
                            // 1 arrives as 1.0, becomes the string "1.0", then 1.0 and finally the
                            // int 1.
                            val Checked = itemInfo["Checked"].toString().toDouble().toInt()
                            val GroupId = itemInfo["GroupId"].toString().toDouble().toInt()

                            var groupMemberModel =
                                GroupMemberModel(DeviceCode, deviceSn, DeviceModel, Checked, GroupId)

                            totalDeviceListArray.add(groupMemberModel)
                            if (groupMemberModel.checked == 1) {
                                didSelectedListArray.add(groupMemberModel)
                            }
                        }

                        // No devices at all hides the edit button, shows the message and returns
                        // without rebuilding the adapter. Devices with none checked show the add
                        // panel. Any checked device shows the edit button instead.
                        if (totalDeviceListArray.size == 0) {
                            binding.groupMemberTopNav.rightBtn?.visibility = View.GONE
                            binding.groupMemberLoadingView.setMsgStr("No Report Data")
                            binding.groupMemberLoadingView.hide()

                            return
                        } else if (didSelectedListArray.size == 0) {
                            binding.clAdd.visibility = View.VISIBLE
                            binding.groupMemberTopNav.rightBtn?.visibility = View.GONE
                        } else {
                            binding.clAdd.visibility = View.GONE
                            binding.groupMemberTopNav.rightBtn?.visibility = View.VISIBLE
                        }
                        binding.groupMemberLoadingView.setMsgStr("")
                        // The message is cleared first so an earlier error text does not linger
                        // when the view is shown again.
                        binding.groupMemberLoadingView.visibility = View.INVISIBLE

                    }
                    // Also runs for a success code without a "list" key, rebinding to whatever the
                    // lists already hold.
                    recyclerViewConfig()
                }
            }
        })
    }
}
