/*
 * Lets the user choose which devices belong to the current group and saves that choice to the
 * server. onCreate inflates the layout and pads the root for system bars, then runs initView to
 * wire the views, then memberDataRequest to fetch the list. The fetch fills totalDeviceListArray
 * with every device and didSelectedListArray with those whose Checked is 1. Row taps toggle a
 * model's checked flag and its place in didSelectedListArray, and the search box filters
 * totalDeviceListArray by deviceSn. saveConfig sends the deviceSn of every selected model for the
 * current group's devSn, and opens HomeRootViewActivity after success only when the screen was
 * entered from group creation.
 */
package com.dortevia.application.ui.group

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.dortevia.application.BaseActivity
import com.dortevia.application.adapter.QuickAdapter
import com.dortevia.application.adapter.QuickViewHolder
import com.dortevia.application.data.GroupMemberModel
import com.dortevia.application.data.JsonBase
import com.dortevia.application.network.FunctionApi
import com.dortevia.application.network.HttpControl
import com.dortevia.application.network.RequestCallBack
import com.dortevia.application.ui.HomeRootViewActivity
import com.dortevia.application.utils.CommonInsUtil
import com.dortevia.application.utils.GsonUtils
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivityGroupEditMemberBinding
import okhttp3.Call
import okhttp3.Response
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap

class GroupEditMemberActivity : BaseActivity() {
    private lateinit var binding: ActivityGroupEditMemberBinding // 创建对象，这个对象对应的就是布局文件中的元素对象
    /**
     * Read from the "isFormCreatGroup" intent extra in initView; only the value 1 makes a
     * successful save navigate to HomeRootViewActivity.
     */
    private var isFormCreatGroup = 0 // 0为修改进入  1为创建进入
    /**
     * The adapter is constructed over this list and the search filter reads it, so it is cleared
     * and refilled in place on each fetch rather than reassigned.
     */
    private val totalDeviceListArray: ArrayList<GroupMemberModel> = ArrayList<GroupMemberModel>()
    /**
     * Seeded from Checked == 1 on each successful fetch and changed by row taps; saveConfig sends
     * the deviceSn of exactly these models.
     */
    val didSelectedListArray: ArrayList<GroupMemberModel> = ArrayList<GroupMemberModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityGroupEditMemberBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        // With edge-to-edge drawing enabled, padding the root by the system-bar insets keeps
        // content from sitting under the status and navigation bars; the insets are returned
        // unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot()) { v: View, insets: WindowInsetsCompat ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(
                systemBars.left,
                systemBars.top,
                systemBars.right,
                systemBars.bottom
            )
            insets
        }

        // initView must come first: the success path of memberDataRequest casts and fills the
        // adapter that initView installs.
        initView()

        memberDataRequest()
    }

    private fun initView() {
        isFormCreatGroup =
            getIntent().getIntExtra("isFormCreatGroup", 0) // 0是不是创建页面进入的配置功能，1为创建完组时候进入的


        binding.groupEditMemberLoadingView.getLoadingReloadView()
            .setOnClickListener(View.OnClickListener {
                // Shows the loading view again before refetching, so a retry tap gives visible
                // feedback while the request runs.
                binding.groupEditMemberLoadingView.show(this@GroupEditMemberActivity)
                memberDataRequest() // 出错以后点击页面，重新拉取数据
            })
        binding.btSubmit.setOnClickListener { view -> saveConfig() }


        // 隐藏键盘
        val manager: InputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(binding.groupEditetSearch.getWindowToken(), 0)

        binding.groupEditetSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // An empty box restores the full list; otherwise a case-sensitive substring match on
            // deviceSn is kept, e.g. typing "12" keeps "A123" and "9912" but drops "A21".
            override fun afterTextChanged(s: Editable?) {
                var showMemberArray: ArrayList<GroupMemberModel> = ArrayList<GroupMemberModel>()
                if (TextUtils.isEmpty(s.toString())) {
                    showMemberArray = totalDeviceListArray;
                } else {
                    val searchPhone = s.toString()
                    for (model in totalDeviceListArray) {
                        if (model.deviceSn.toString().contains(searchPhone)) {
                            showMemberArray.add(model)
                        }
                    }
                }
                val adapter: QuickAdapter<GroupMemberModel> =
                    binding.groupEditMemberListRecyclerview.getAdapter() as QuickAdapter<GroupMemberModel>
                adapter.replaceAll(showMemberArray)
            }
        })


        // A span count of 1 lays the grid out as a single column of rows.
        binding.groupEditMemberListRecyclerview.setLayoutManager(
            GridLayoutManager(
                this@GroupEditMemberActivity, 1
            )
        )
        binding.groupEditMemberListRecyclerview.setAdapter(
            object : QuickAdapter<GroupMemberModel?>(
                this@GroupEditMemberActivity,
                totalDeviceListArray,
                R.layout.view_group_menber_list_config_item
            ) {
                // Both the icon and the name are rebound from the model on every bind, so a
                // recycled row shows its new item's checked state, not the old view's.
                override fun convert(helper: QuickViewHolder?, item: GroupMemberModel?, position: Int) {
                    helper?.setText(R.id.device_name, item?.deviceSn)
                    helper?.setImageResource(
                        R.id.group_member_as_sure,
                        if (item != null && item.checked == 1) R.mipmap.success else R.drawable.add_make_sure_bg
                    )

                    // checked 0 becomes 1 and the item is added to the selection; any other case
                    // sets 0 and removes it, e.g. a device that arrived with Checked 1 is
                    // deselected by one tap.
                    helper?.setOnClickListener { view ->
                        if (item != null && item.checked == 0) {
                            helper.setImageResource(R.id.group_member_as_sure, R.mipmap.success)
                            item.checked = 1
                            didSelectedListArray.add(item)
                        } else {
                            helper!!.setImageResource(
                                R.id.group_member_as_sure,
                                R.drawable.add_make_sure_bg
                            )
                            item?.checked = 0
                            didSelectedListArray.remove(item)
                        }
                    }
                }

                override fun getDropDownView(
                    position: Int,
                    convertView: View?,
                    parent: ViewGroup?
                ): View {
                    // Only logs before deferring to the superclass; it has no effect on selection
                    // or data.
                    Log.i("GroupEditMemberActivity", "RecycleView 滑动了-------")
                    return super.getDropDownView(position, convertView, parent)
                }
            })
    }


    private fun memberDataRequest() {
        // Clears any message left from an earlier failed attempt before the new request starts.
        binding.groupEditMemberLoadingView.setMsgStr("")
        val groupIdMap = HashMap<String, Any>()
        groupIdMap.put("GroupId", CommonInsUtil.getCurrentGroup().devSn)

        HttpControl.get().getGroupMemberDeviceListPom(groupIdMap, object : RequestCallBack {
            override fun onSuccess(call: Call?, response: Response?, result: String) {
                val jsonBase: JsonBase = GsonUtils.toBean(JsonBase::class.java, result)
                val jsonStrToHashMap: HashMap<String?, Any?> =
                    GsonUtils.jsonStrToHashMap(result)

                // Both 0 and -1 are treated as success here; any other code shows the server's
                // error text, or "No Report Data" when getErrorString returns an empty string.
                if (jsonBase.error != 0 && jsonBase.error != -1) {
                    val errorString: String = FunctionApi.getErrorString(jsonBase)
                    if (errorString.length == 0) {
                        binding.groupEditMemberLoadingView.setMsgStr("No Report Data")
                    } else {
                        binding.groupEditMemberLoadingView.setMsgStr(errorString)
                    }
                    binding.groupEditMemberLoadingView.show(this@GroupEditMemberActivity)
                }

                if (jsonBase.error != 0 && jsonBase.error != -1) return

                // Without a "list" key both lists keep their previous contents and the adapter is
                // simply refreshed with them.
                if (jsonStrToHashMap.containsKey("list")) {
                    val devices: List<java.util.HashMap<String, Any>> =
                        jsonStrToHashMap.get("list") as List<java.util.HashMap<String, Any>>
                    totalDeviceListArray.clear()
                    didSelectedListArray.clear()

                    for (device in devices) {
                        val groupMemberModel = GroupMemberModel(
                            device.get("DeviceCode").toString(),
                            device.get("deviceSn").toString(),
                            device.get("DeviceModel").toString(),
                            device.get("Checked").toString().toDouble().toInt(),
                            device.get("GroupId").toString().toDouble().toInt()
                        )
                        totalDeviceListArray.add(groupMemberModel)
                        if (groupMemberModel.checked == 1) {
                            didSelectedListArray.add(groupMemberModel)
                        }
                    }

                    // An empty list shows "No Report Data" and returns before the adapter refresh;
                    // otherwise the loading view is made INVISIBLE so the list shows through.
                    if (totalDeviceListArray.isEmpty()) {
                        binding.groupEditMemberLoadingView.setMsgStr("No Report Data")
                        binding.groupEditMemberLoadingView.show(this@GroupEditMemberActivity)
                        return
                    } else {
                        binding.groupEditMemberLoadingView.setMsgStr("")
                        binding.groupEditMemberLoadingView.setVisibility(View.INVISIBLE)
                    }
                }
                val adapter: QuickAdapter<GroupMemberModel> =
                    binding.groupEditMemberListRecyclerview.getAdapter() as QuickAdapter<GroupMemberModel>
                adapter.replaceAll(totalDeviceListArray)
            }

            override fun onFailure(call: Call?, e: IOException?) {
                runOnUiThread {
                    // A network failure only hides the loading view and sets no message, so the
                    // user sees no error text.
                    binding.groupEditMemberLoadingView.hide()
                }
            }
        })
    }

    private fun saveConfig() {
        // The wait dialog stays up until a TipDialog is shown on the result; the path that only
        // shows a long toast does not show a TipDialog.
        WaitDialog.show("Setting...")
        val map: HashMap<String, Any> = HashMap<String, Any>()
        val arrayList: ArrayList<String?> = ArrayList<String?>()
        // The full selection is sent, not the changes, so an empty selection sends an empty
        // DevList.
        for (groupMemberModel in didSelectedListArray) {
            arrayList.add(groupMemberModel.deviceSn)
        }
        map.put("DevList", arrayList)
        map.put("Target", 7)
        map.put("GroupID", CommonInsUtil.getCurrentGroup().devSn)

        HttpControl.get().updateGroupPom(map, object : RequestCallBack {
            override fun onFailure(call: Call?, e: IOException?) {
                runOnUiThread { TipDialog.show(getString(R.string.No_Internet), WaitDialog.TYPE.ERROR) }
            }

            override fun onSuccess(call: Call?, response: Response?, result: String) {
                val jsonBase: JsonBase = GsonUtils.toBean(JsonBase::class.java, result)
                GsonUtils.jsonStrToHashMap(result)

                // Unlike the fetch, only 0 counts as success here, so -1 is treated as a failure.
                if (jsonBase.error != 0) {
                    val msg = jsonBase.msg
                    val errorString: String = FunctionApi.getErrorString(jsonBase)
                    // An empty error string gives a generic long toast; otherwise the dialog shows
                    // the server's msg field, not errorString itself.
                    if (errorString.length == 0) {
                        showToastLong(getString(R.string.fail_load_data_default))
                    } else {
                        TipDialog.show(msg, WaitDialog.TYPE.WARNING)
                    }
                    return
                }

                TipDialog.show(getString(R.string.login_success), WaitDialog.TYPE.SUCCESS)
                // In the edit flow the activity stays open after saving; only the create flow
                // moves on to the home screen.
                if (isFormCreatGroup == 1) {
                    startActivity(
                        Intent(
                            this@GroupEditMemberActivity,
                            HomeRootViewActivity::class.java
                        )
                    )
                }
            }
        })
    }
}
