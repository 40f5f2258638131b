/*
 * Shows a fixed three-row menu for the current group (rename, members, delete). Each tap is routed
 * by the row's text. The rename and member rows open other screens, passing 0 as their mode extra,
 * so those screens work on the existing group. The delete row asks for confirmation, then calls
 * deleteRequest, which sends the current group's devSn as GroupId. The screen closes only after
 * the success tip is dismissed.
 */
package com.dortevia.application.ui.group

import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.dortevia.application.BaseActivity
import com.dortevia.application.adapter.QuickAdapter
import com.dortevia.application.adapter.QuickViewHolder
import com.dortevia.application.data.JsonBase
import com.dortevia.application.network.FunctionApi
import com.dortevia.application.network.HttpControl
import com.dortevia.application.network.RequestCallBack
import com.dortevia.application.utils.CommonInsUtil
import com.dortevia.application.utils.GsonUtils
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivityGroupSettingBinding
import okhttp3.Call
import okhttp3.Response
import java.io.IOException

class GroupSettingActivity : BaseActivity()  {
    private lateinit var binding: ActivityGroupSettingBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityGroupSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        initView()
    }
    /**
     * The click handler matches these exact strings. Changing a title here without changing the
     * comparisons in convert makes that row do nothing.
     */
    val groupSettingTitleArray= listOf<String>("Group Name","Group Member","Delete Group")

    fun initView(){
        val activity = this
        binding.groupSettingRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.groupSettingRecyclerView.adapter = object : QuickAdapter<String>(
            activity,
            groupSettingTitleArray,
            R.layout.set_single_line_vh_item
        ) {
            override fun convert(holder: QuickViewHolder?, item: String?, position: Int) {
                // Each holder is marked not recyclable, so each of the three rows keeps the
                // listener bound to its own item.
                holder?.setIsRecyclable(false)
                holder?.setText(R.id.set_sigle_line_bottom_name_textView,item)
                holder?.setOnClickListener {
                    if (item=="Group Name"){
                        val intent = Intent(activity, GroupNameSettingActivity::class.java)
                        // 0 puts GroupNameSettingActivity in rename mode, so it loads and edits
                        // the current group's name.
                        intent.putExtra("isCreatGroup", 0)
                        activity.startActivity(intent)
                    }
                    if (item=="Group Member"){
                        val intent = Intent(activity, GroupMemberActivity::class.java)
                        // 0 tells GroupMemberActivity it was not opened from the create flow.
                        // GroupNameSettingActivity passes 1 to GroupEditMemberActivity instead.
                        intent.putExtra("isFormCreatGroup", 0)
                        activity.startActivity(intent)
                    }
                    if (item=="Delete Group"){
                        MessageDialog.show(
                            getString(R.string.restor_tips_title),
                            "Are you sure you want to delete this group?",
                            "Delete",
                            "Cancel"
                        ).setOkButton { dialog, v ->
                            activity.deleteRequest()
                            return@setOkButton false
                        }.setCancelButton { dialog, v ->
                            return@setCancelButton false
                        }.setCancelable(false)
                            .setMaxWidth(applicationContext.getResources().getDisplayMetrics().widthPixels - 80)
                    }

                }
            }
        }
    }

    fun deleteRequest(){
        val activity = this
        WaitDialog.show("Setting...")
        val params = HashMap<String, Any?>()
        // Uses the same CommonInsUtil current group that the rename and member screens read, under
        // the key "GroupId".
        params["GroupId"] = CommonInsUtil.getCurrentGroup().devSn

        HttpControl.get().deleteGroupPom(params, object : RequestCallBack {
            override fun onFailure(call: Call, e: IOException) {
                // A network failure only shows a toast, so the screen stays open.
                activity.showToastLong(getString(R.string.No_Internet))
            }

            override fun onSuccess(call: Call, response: Response, result: String) {
                val jsonBase = GsonUtils.toBean(
                    JsonBase::class.java, result
                )
                // A nonzero error means the server refused. An empty getErrorString result gives a
                // generic toast, and otherwise the server's msg is shown as a warning. Either way
                // the screen stays open.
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
                // finish is delayed until the tip's dismiss callback, so the user sees the
                // confirmation before leaving a group that no longer exists.
                TipDialog.show(getString(R.string.login_success), WaitDialog.TYPE.SUCCESS).setDialogLifecycleCallback(object : DialogLifecycleCallback<WaitDialog>() {
                    // Leave the settings page once the success tip is gone
                    override fun onDismiss(dialog: WaitDialog) {
                        activity.finish()
                    }
                })
            }
        })
    }
}
