/*
 * Lets the user either rename the current group or create a new one, chosen by the "isCreatGroup"
 * int extra: 0 loads the current group's name for editing, and 1 starts with an empty field and
 * opens the keyboard. initView checks the typed name locally, then calls updateGroupName. That
 * method sends either a rename request or a create request. Each request's callback reads the
 * JsonBase error code to choose between a warning and a success path. Both paths read or replace
 * the group held by CommonInsUtil, which GroupSettingActivity and GroupEditMemberActivity also
 * use.
 */
package com.dortevia.application.ui.group

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.dortevia.application.BaseActivity
import com.dortevia.application.data.GroupItemModel
import com.dortevia.application.data.JsonBase
import com.dortevia.application.network.FunctionApi
import com.dortevia.application.network.HttpControl
import com.dortevia.application.network.RequestCallBack
import com.dortevia.application.utils.CommonInsUtil
import com.dortevia.application.utils.GsonUtils
import com.dortevia.application.utils.InputValidityUtil
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivityGroupNameSettingBinding
import okhttp3.Call
import okhttp3.Response
import java.io.IOException

class GroupNameSettingActivity : BaseActivity() {
    private lateinit var binding: ActivityGroupNameSettingBinding

    /**
     * Mode flag read from the intent in initView and checked again in updateGroupName. Only 0
     * (rename) and 1 (create) lead to a request.
     */
    private var isCreatGroup = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityGroupNameSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        initView()
    }

    fun initView() {
        val activity = this
        // If the extra is missing, the default of 0 puts the screen in rename mode.
        isCreatGroup = intent.getIntExtra("isCreatGroup", 0)

        if (isCreatGroup==0){
            binding.groupNameDevEditText.setText(CommonInsUtil.getCurrentGroup().name)
        }else{
            binding.groupNameDevEditText.setText("")
            binding.groupNameDevEditText.requestFocus()
            // In create mode the field is empty, so focus and a visible soft keyboard let the user
            // type right away.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }

        binding.groupNameSaveTextView.setOnClickListener {
            val groupName = binding.groupNameDevEditText.text.toString()
            // The result is computed before the empty check but is only used after it, so an empty
            // name always gets the "Please enter name" message.
            val groupNameTest = InputValidityUtil.isGroupName(groupName)
            if (groupName.isEmpty()) {
                activity.showToastShort("Please enter name")
                binding.groupNameDevEditText.error = "Please enter name"
                return@setOnClickListener
            }
            // Each failed check shows both a toast and an inline field error, then returns, so no
            // request is sent.
            if (!groupNameTest) {
                activity.showToastShort("Please enter 2~12 digits group name(0-9,a~z,A-Z,.)")
                binding.groupNameDevEditText.error = "Please enter 2~12 digits group name(0-9,a~z,A-Z,.)"
                return@setOnClickListener
            }
            if (groupName.length > 12) {
                activity.showToastShort("Group name should be less than 12 characters.")
                binding.groupNameDevEditText.error = "Group name should be less than 12 characters."
                return@setOnClickListener
            }
            activity.updateGroupName(groupName)
        }
    }

    fun updateGroupName(groupStr: String){
        val activity = this
        WaitDialog.show("Setting...")
        //Target:1,修改GroupName
        if (isCreatGroup==0){
            //直接修改组名，Target:1
            val params = HashMap<String, Any?>()
            // The rename request sends the new name, the current group's devSn as GroupID, and
            // Target 1.
            params["GroupName"] = groupStr
            params["GroupID"] = CommonInsUtil.getCurrentGroup().devSn
            params["Target"] = 1
            HttpControl.get().updateGroupPom(params, object : RequestCallBack {
                override fun onFailure(call: Call, e: IOException) {
                    TipDialog.show(getString(R.string.No_Internet), WaitDialog.TYPE.ERROR)
                }

                override fun onSuccess(call: Call, response: Response, result: String) {
                    val jsonBase = GsonUtils.toBean(
                        JsonBase::class.java, result
                    )

                    // A nonzero error means the server refused. If getErrorString returns an empty
                    // string, a generic toast is shown. Otherwise the warning shows jsonBase.msg,
                    // not the getErrorString text.
                    if (jsonBase.error != 0) {
                        val errorStr= jsonBase.msg
                        val errorLogStr =
                            FunctionApi.getErrorString(
                                jsonBase
                            )
                        if (errorLogStr.isEmpty()) {
                            showToastLong("No Data Report")
                        } else {
                            TipDialog.show(errorStr, WaitDialog.TYPE.WARNING)
                        }
                        return
                    }
                    // The cached group's name changes only after the server accepts it, so a
                    // failed rename leaves the local name as it was.
                    CommonInsUtil.getCurrentGroup().name = groupStr
                    TipDialog.show(getString(R.string.login_success), WaitDialog.TYPE.SUCCESS)
                }
            })
        }

        if (isCreatGroup==1){
            //直接创建组，之后再添加组员
            CommonInsUtil.setCurrentGroup(GroupItemModel(groupStr))
            val params = HashMap<String, Any?>()
            params["GroupName"] = groupStr
            HttpControl.get().creatGroupPom(params, object : RequestCallBack {
                override fun onFailure(call: Call, e: IOException) {
                    TipDialog.show(getString(R.string.No_Internet), WaitDialog.TYPE.ERROR)
                }

                override fun onSuccess(call: Call, response: Response, result: String) {
                    val jsonBase = GsonUtils.toBean(
                        JsonBase::class.java, result
                    )
                   // The raw result is also parsed as a map, because the new group's id is read
                   // from the "GroupId" key, not from JsonBase.
                   val resultMap = GsonUtils.jsonStrToHashMap(result)
                    if (jsonBase.error != 0) {
                        val errorStr= jsonBase.msg
                        val errorLogStr =
                            FunctionApi.getErrorString(
                                jsonBase
                            )
                        if (errorLogStr.isEmpty()) {
                            showToastLong("Failed to create")
                        } else {
                            TipDialog.show(errorStr, WaitDialog.TYPE.WARNING)
                        }
                        return
                    }

                    if (resultMap.containsKey("GroupId")){
                        // The id goes through its string form. For example, a value that prints as
                        // "42.0" becomes 42.0 and then 42. The current group is then replaced by a
                        // model built only from that devSn.
                        CommonInsUtil.setCurrentGroup(GroupItemModel(devSn = resultMap["GroupId"].toString().toDouble().toInt()))
                    }

                    // The wait dialog is closed before the follow-up prompt opens, because the
                    // prompt must take input.
                    WaitDialog.dismiss()
                    // 弹窗显示添加成功后，跳转到编辑组员页面
                    MessageDialog.show(
                        getString(R.string.restor_tips_title),
                        "Group added successfully. Please select member(s) for this group.",
                        "Add",
                        "Cancel"
                    ).setOkButton { dialog, v ->
                        val intent = Intent(activity, GroupEditMemberActivity::class.java)
                        // A value of 1 tells the member editor it was opened from the create flow.
                        intent.putExtra("isFormCreatGroup", 1)
                        startActivity(intent)
                        // Both buttons finish this screen, so going back never returns to the name
                        // form of a group that was just created.
                        finish()
                        return@setOkButton false
                    }.setCancelButton { dialog, v ->
                        finish()
                        return@setCancelButton false
                    }.setCancelable(false)
                        .setMaxWidth(resources.displayMetrics.widthPixels - 80)
                }
            })
        }
    }
}
