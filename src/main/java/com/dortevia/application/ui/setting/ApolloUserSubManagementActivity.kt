/*
 * Shows the members tied to the current device, lets the user pick one, and asks the server to
 * make that member the device owner. After the layout and system-bar padding are set up, initView
 * wires a search filter and a single-choice list, and loadData fills the list from the member
 * request. The selection lives in tempModel and tempHolder, which the adapter's bind and click
 * code and submitAction all read and write. Submitting needs a selected row, then shows a
 * confirmation dialog, and only the dialog's Change button calls saveConfig, which closes the
 * screen once the server accepts.
 */
package com.dortevia.application.ui.setting

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.util.TextInfo
import com.dortevia.application.BaseActivity
import com.dortevia.application.adapter.QuickAdapter
import com.dortevia.application.adapter.QuickViewHolder
import com.dortevia.application.data.ApolloUserGroupMember
import com.dortevia.application.data.JsonApolloUserManagementModel
import com.dortevia.application.data.JsonApolloUsermanageMentListItemModel
import com.dortevia.application.data.JsonBase
import com.dortevia.application.network.FunctionApi
import com.dortevia.application.network.HttpControl
import com.dortevia.application.network.RequestCallBack
import com.dortevia.application.utils.CommonInsUtil
import com.dortevia.application.utils.GsonUtils
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivityApolloUserSubManagementBinding
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import okhttp3.Call
import okhttp3.Response

class ApolloUserSubManagementActivity : BaseActivity() {
    private lateinit var binding: ActivityApolloUserSubManagementBinding

    /**
     * Holder whose check mark currently shows the selection, kept so the mark can be cleared when
     * another row is tapped; submitAction treats null as nothing selected.
     */
    @JvmField
    var tempHolder: QuickViewHolder? = null

    /**
     * Member that will receive ownership; it stays null until the owner row is first bound or a
     * row is tapped.
     */
    @JvmField
    var tempModel: ApolloUserGroupMember? = null
    /**
     * Unfiltered member list that the search box filters from; a successful load replaces it with
     * a new list.
     */
    private var totalUserListArray = ArrayList<ApolloUserGroupMember>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityApolloUserSubManagementBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        // With edge-to-edge enabled the content would draw under the system bars, so the root is
        // padded by their insets, and the insets are returned for further dispatch.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v: View?, insets: WindowInsetsCompat ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v!!.setPadding(
                systemBars.left,
                systemBars.top,
                systemBars.right,
                systemBars.bottom
            )
            insets
        }

        initView()
        // Type 0 shows the loading overlay while the first request runs.
        loadData(0)

    }

    private fun initView() {
        // The overlay's reload view shows the overlay again and repeats the member request.
        binding.userEditMemberLoadingView.loadingReloadView.setOnClickListener { v: View? ->
            binding.userEditMemberLoadingView.show(this)
            memberDataRequest()
        }

        binding.btSubmit.setOnClickListener { v: View? ->
            submitAction()
        }

        val mInputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        mInputMethodManager.hideSoftInputFromWindow(binding.userMemberSearch.windowToken, 0)
        binding.userMemberSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Matching is a case-sensitive substring test on name or email, so "an" keeps "Jane"
            // but not "Anna"; empty text restores the full list.
            override fun afterTextChanged(s: Editable?) {
                var filterList = ArrayList<ApolloUserGroupMember>()
                if (TextUtils.isEmpty(s.toString())) {
                    filterList = totalUserListArray
                } else {
                    val keyWord = s.toString()
                    for (c in totalUserListArray) {
                        val deviceName = c.name
                        val deviceSN = c.email
                        if (deviceName.contains(keyWord) || deviceSN.contains(keyWord)) {
                            filterList.add(c)
                        }
                    }
                }
                val adapter =
                    binding.userEditMemberListRecyclerview.adapter as QuickAdapter<ApolloUserGroupMember>
                adapter.replaceAll(filterList)
            }
        })
        // A grid with a span of 1 lays the rows out as a single column.
        binding.userEditMemberListRecyclerview.layoutManager = GridLayoutManager(this, 1)
        binding.userEditMemberListRecyclerview.adapter =
            object : QuickAdapter<ApolloUserGroupMember>(
                this, totalUserListArray, R.layout.view_sub_user_switch_item
            ) {
                // A row shows the success mark if it is the chosen member or, before any choice,
                // the owner (isOwner == 1); binding the owner then adopts it as the choice.
                override fun convert(holder: QuickViewHolder?, info: ApolloUserGroupMember?, position: Int) {
                    holder?.setText(R.id.apollo_name, info?.name)
                    holder?.setText(R.id.apollo_email, info?.email)
                    holder?.setImageResource(
                        R.id.user_member_as_sure,
                        if (info != null && (info == tempModel || (tempModel == null && info.isOwner == 1))) R.mipmap.success else R.drawable.add_make_sure_bg
                    )
                    // The current owner starts out as the selected entry
                    if (info != null) {
                        if (info.isOwner == 1 && tempModel == null) {
                            // The owner is only taken as the selection while nothing has been
                            // picked yet, so rebinding keeps the user's choice.
                            tempModel = info
                        }
                        // Remembering the holder that shows the chosen member lets a later tap
                        // clear its mark without rebinding the list.
                        if (info == tempModel) {
                            tempHolder = holder
                        }
                    }
                    // A tap clears the previous holder's mark, marks this row and stores its
                    // member and holder, so only one row carries the mark at a time.
                    holder?.setOnClickListener {
                        if (tempHolder != null)
                            tempHolder!!.setImageResource(
                                R.id.user_member_as_sure,
                                R.drawable.add_make_sure_bg
                            )
                        tempModel = info
                        holder?.setImageResource(R.id.user_member_as_sure, R.mipmap.success)
                        tempHolder = holder
                    }
                }
            }
    }


    private fun memberDataRequest() {
        loadData(0)
    }

    /**
     * loadType only decides whether the loading overlay is shown; any value other than 0 fetches
     * without it.
     */
    private fun loadData(loadType: Int) {
        if (loadType == 0) {
            binding.userEditMemberLoadingView.show(this)
            binding.userEditMemberLoadingView.bringToFront()
        }
        FunctionApi.getDeviceOwnerMemberList(object : RequestCallBack {
            // A non-null call is reported as no internet, otherwise as a generic load failure; the
            // overlay then hides with that message.
            override fun onFailure(call: Call?, e: IOException?) {
                runOnUiThread {
                    if (call != null) {
                        binding.userEditMemberLoadingView.setMsgStr(
                            getString(R.string.No_Internet)
                        )
                    } else {
                        binding.userEditMemberLoadingView.setMsgStr(
                            getString(R.string.fail_load_data_default)
                        )
                    }
                    binding.userEditMemberLoadingView.hide()
                }
            }

            // Error 0 means success; any other code is turned into a warning text further down.
            override fun onSuccess(call: Call?, response: Response?, responseBody: String) {
                val jsonApolloUsermanageMentModel = GsonUtils.toBean(
                    JsonApolloUserManagementModel::class.java, responseBody
                )
                if (jsonApolloUsermanageMentModel.error == 0) {
                    val appUserManageMentListItemModelsList = jsonApolloUsermanageMentModel.list?.user
                    val apolloUserGroupMemberList = ArrayList<ApolloUserGroupMember>()
                    if (appUserManageMentListItemModelsList != null) {
                        // An empty user list shows a no-data message and returns early, leaving
                        // the previously shown rows in place.
                        if (appUserManageMentListItemModelsList.size == 0) {
                            binding.userEditMemberLoadingView.setMsgStr(
                                "No Report Data"
                            )
                            binding.userEditMemberLoadingView.hide()
                            return
                        }
                        val appUserManageMentList =
                            ArrayList<JsonApolloUsermanageMentListItemModel>()
                        for (o in appUserManageMentListItemModelsList) {
                            val appUserManageMentListItemModel = o
                            val name = appUserManageMentListItemModel.userName
                            val email = appUserManageMentListItemModel.email
                            val isOwner = appUserManageMentListItemModel.isOwner
                            val userId = appUserManageMentListItemModel.id
                            val auth = appUserManageMentListItemModel.auth

                            // The numeric auth value becomes a flag that is true only when it
                            // equals 1.
                            val apolloUserGroupMember =
                                ApolloUserGroupMember(
                                    name, email, isOwner,
                                    userId, auth == 1
                                )


                            apolloUserGroupMemberList.add(apolloUserGroupMember)
                        }
                        // sortBy compares names with String order by character code, so "Zed"
                        // comes before "amy".
                        if (apolloUserGroupMemberList.size > 1) {
                            apolloUserGroupMemberList.sortBy { member -> member.name }
                        }
                        // Replacing the backing list makes later searches filter the fresh data.
                        totalUserListArray = apolloUserGroupMemberList
                        val adapter =
                            binding.userEditMemberListRecyclerview.adapter as QuickAdapter<ApolloUserGroupMember>
                        adapter.replaceAll(apolloUserGroupMemberList)
                    }
                    // The overlay is hidden whenever error is 0, including when the response holds
                    // no user list and the rows stay unchanged.
                    binding.userEditMemberLoadingView.visibility = View.INVISIBLE
                } else {
                    var tip: String
                    // Code -1 takes its text from the response itself; other codes are looked up
                    // in the error map.
                    tip = if (jsonApolloUsermanageMentModel.error == -1) {
                        FunctionApi.getErrorString(jsonApolloUsermanageMentModel)
                    } else {
                        FunctionApi.getErrorMap()[jsonApolloUsermanageMentModel.error.toString()].toString()
                    }
                    // A code missing from the map yields the text "null" through toString, which
                    // is replaced by the default no-data message.
                    if (tip == "null") {
                        tip = "No Report Data"
                    }
                    TipDialog.show(tip, WaitDialog.TYPE.WARNING)
                    binding.userEditMemberLoadingView.setMsgStr(tip)
                    binding.userEditMemberLoadingView.hide()
                }
                runOnUiThread {}
            }
        })
    }

    private fun submitAction() {
        // A null holder means no row has been bound as selected or tapped, for example before the
        // list has loaded.
        if (tempHolder == null) {
            TipDialog.show(
                "Please select the primary user that you want to transfer",
                WaitDialog.TYPE.WARNING
            )
            return
        }
        changeOwnerDialog.value.show()

    }

    /**
     * Built lazily on the first submit and reused after that; the confirm text is red, tapping
     * outside does not close it, and the width is capped at the screen width minus 80 pixels.
     */
    private val changeOwnerDialog = lazy {
        MessageDialog.build().setTitle("Tips")
            .setMessage("Are you sure you want to change the owner of the current device?")
            .setOkTextInfo(
                TextInfo().setFontSize(px24Value.toInt())
                    .setFontSizeUnit(TextInfo.FONT_SIZE_UNIT.PX)
                    .setFontColor(ContextCompat.getColor(this, R.color.app_red))
            )
            .setOkButton("Change") { dialog: MessageDialog?, v: View? ->
                saveConfig()
                // saveConfig has already been called by this point; the false value is what the
                // listener hands back to the dialog.
                false
            }.setCancelButton("Cancel") { dialog: MessageDialog?, v: View? -> false }
            .setCancelable(false)
            .setMaxWidth(resources.displayMetrics.widthPixels - 80)
    }


    /**
     * Sends the chosen member's id and the current device serial number; on success a tip is shown
     * and the activity finishes once that tip is dismissed.
     */
    private fun saveConfig() {
        WaitDialog.show("Loading...")
        val map = HashMap<String, Any?>()
        // If no member is chosen, 0 is sent as the target user id.
        map["ToUserId"] = tempModel?.id ?: 0
        val currentDevSN: String = CommonInsUtil.getCurrentDevSN()
        map["DeviceSN"] = currentDevSN
        HttpControl.get().switchDeviceOwnerPom(map, object : RequestCallBack {
            override fun onFailure(call: Call?, e: IOException?) {
                // Any transport failure is shown as the no-internet error.
                TipDialog.show(getString(R.string.No_Internet), WaitDialog.TYPE.ERROR)
            }

            override fun onSuccess(call: Call?, response: Response?, responseBody: String) {
                val base = GsonUtils.toBean(JsonBase::class.java, responseBody)
                if (base.error == 0) {
                    TipDialog.show(getString(R.string.login_success), WaitDialog.TYPE.SUCCESS)
                        .setDialogLifecycleCallback(
                            object : DialogLifecycleCallback<WaitDialog>() {
                                override fun onDismiss(dialog: WaitDialog?) {
                                    finish()
                                }
                            }
                        )
                } else {
                    // Error codes are turned into text through the shared error map; codes missing
                    // from it fall back to the unknown-code message.
                    var temp = FunctionApi.getErrorMap()[base.error.toString()] as String?
                    if (temp == null) {
                        temp = getString(R.string.unknown_code_error)
                    }
                    TipDialog.show(temp, WaitDialog.TYPE.WARNING)
                }
            }
        })
    }
}
