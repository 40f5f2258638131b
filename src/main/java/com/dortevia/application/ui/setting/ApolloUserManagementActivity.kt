/*
 * Lists the users granted access to the current device in four expandable groups (owner, sub-user,
 * installer, channel installer) and lets the user delete members or toggle their device
 * authorization. loadData fetches the grant list and rebuilds installDataSource. The swipe-menu
 * code and deleteApolloUserRequest both index that list by the adapter's parent and child
 * positions, so those positions must match the order in which loadData adds groups. A swipe Delete
 * goes through a confirm dialog to deleteApolloUserRequest, which reloads the list once the server
 * answers. switchDeviceAuthRequest takes an adapter ChildHolder, sends the switch's new state and
 * restores the switch on any failure.
 */
package com.dortevia.application.ui.setting

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.util.TextInfo
import com.dortevia.application.BaseActivity
import com.dortevia.application.adapter.ExpandedAdapter
import com.dortevia.application.data.ApolloUserGroup
import com.dortevia.application.data.ApolloUserGroupMember
import com.dortevia.application.data.JsonApolloUserManagementModel
import com.dortevia.application.data.JsonBase
import com.dortevia.application.network.FunctionApi
import com.dortevia.application.network.HttpControl
import com.dortevia.application.network.RequestCallBack
import com.dortevia.application.utils.CommonInsUtil
import com.dortevia.application.utils.GsonUtils
import com.dortevia.icannetzero.R
import com.dortevia.icannetzero.databinding.ActivityApolloUserManagermentBinding
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import java.io.IOException
import okhttp3.Call
import okhttp3.Response

class ApolloUserManagementActivity : BaseActivity() {
    lateinit var binding: ActivityApolloUserManagermentBinding
    private var mAdapter: ExpandedAdapter? = null
    /**
     * Compared with getItemViewType results to tell group-header rows from member rows; only
     * TYPE_CHILD is checked in this class.
     */
    private var TYPE_PARENT = 10000000
    private var TYPE_CHILD = 20000000
    /**
     * Flipped by the top-left nav button, and reset to false when a load returns no sub-users and
     * no installers.
     */
    var isEdit: Boolean = false
    private var ownerDataSource = ArrayList<ApolloUserGroup>()
    private var subUserDataSource = ArrayList<ApolloUserGroup>()
    /**
     * Group list handed to the adapter. Its order (Owner, Sub-User, Installer, Channel Installer)
     * is what parent indices 0 to 3 mean in the swipe and delete code.
     */
    private var installDataSource = ArrayList<ApolloUserGroup>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding =
            ActivityApolloUserManagermentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With edge-to-edge drawing the content would sit under the status and navigation bars, so
        // the root is padded by their insets and the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.root
        ) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        configView()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every return to the screen with requestType 1, which skips the full-screen
        // loading view.
        loadData(1)
    }

    private fun configView() {
        // Stops the pull indicator at once rather than when the request finishes, then reloads
        // without the loading view.
        binding.refreshLayout.setOnRefreshListener { refreshLayout ->
            binding.refreshLayout.finishRefresh()
            loadData(1)
        }
        binding.apolloRecycleview.setSwipeMenuCreator(swipeMenuCreator)
        binding.apolloRecycleview.setOnItemMenuClickListener(mMenuItemClickListener)
        binding.apolloRecycleview.layoutManager = LinearLayoutManager(this)
        mAdapter = ApolloUserManagementConfigViewAdapter(this)
        binding.apolloRecycleview.adapter = mAdapter
        // getrLeftBtn may return null, in which case no edit toggle is wired.
        val editBtn = binding.groupMemberTopNav.getrLeftBtn()
        editBtn?.setOnClickListener {
            isEdit = !isEdit
            editBtn.text = if (isEdit) "Cancel" else "Edit"
            // Every row is rebound after the mode flips.
            mAdapter?.notifyDataSetChanged()
        }
        // Reloading after a failed load uses requestType 0, so the loading view is shown again
        // while the request runs.
        binding.apolloLoadingView.getLoadingReloadView().setOnClickListener {
            loadData(0)
        }

    }


    // Only sub-user and installer rows (not owner or channel installer) get a delete item
    private val swipeMenuCreator: SwipeMenuCreator =
        SwipeMenuCreator { swipeLeftMenu: SwipeMenu?, swipeRightMenu: SwipeMenu, position: Int ->
            val width = resources.getDimension(R.dimen.dp_100).toInt()
            val item: SwipeMenuItem = SwipeMenuItem(this).setBackground(R.drawable.selector_red)
                .setText("Delete")
                .setTextColor(Color.WHITE)
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            val itemType = mAdapter?.getItemViewType(position)
            // Parent index 0 is Owner and 3 is Channel Installer only while all four groups were
            // added in loadData's order; header rows never reach the add below.
            if (itemType == TYPE_CHILD && mAdapter?.parentItemPosition(position) == 0) {
                 return@SwipeMenuCreator
            }
            if (itemType == TYPE_CHILD && mAdapter?.parentItemPosition(position) == 3) {
                return@SwipeMenuCreator
            }
            if (itemType == TYPE_CHILD) {
            swipeRightMenu.addMenuItem(item)
        }
    }


    private val mMenuItemClickListener =
        OnItemMenuClickListener { menuBridge: SwipeMenuBridge, position: Int ->

            menuBridge.closeMenu()
            val direction = menuBridge.direction
            // Indices are read when the menu is tapped and captured by the OK callback, so they
            // refer to installDataSource as it stood at that moment.
            val parentIndex = mAdapter!!.parentItemPosition(position)
            val childIndex = mAdapter!!.childItemPosition(position)
            val leftPosition = menuBridge.position

            // swipeMenuCreator adds nothing to the left menu, so only the right direction does
            // anything here.
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                //右侧
                val baseMessage =
                    MessageDialog.show("Tips", "Are you sure you want to delete the sub-user?", "Delete",
                        "Cancel")
                        .setOkTextInfo(
                            TextInfo().setFontSize(px24Value.toInt())
                                .setFontSizeUnit(TextInfo.FONT_SIZE_UNIT.PX)
                                .setFontColor(ContextCompat.getColor(this,
                                    R.color.app_red))
                        )
                        .setOkButton { dialog: BaseDialog?, v: View? ->
                            deleteApolloUserRequest(parentIndex, childIndex)
                            // Returning false lets DialogX close the dialog after the click, as
                            // the cancel button also does; setCancelable(false) leaves the two
                            // buttons as the only way out.
                            false
                        }
                        .setCancelButton {_, _ ->
                            false
                        }
                        .setCancelable(false)
                        .setMaxWidth(resources.displayMetrics.widthPixels - 80)
            }

        }
    /**
     * Looks up the member by group and member index in installDataSource and asks the server to
     * remove that email's access to the current device.
     */
    fun deleteApolloUserRequest(parentIndex: Int, childIndex: Int) {
        WaitDialog.show("Loading...")
        // Both indices must be in range for the current installDataSource; out-of-range indices
        // throw IndexOutOfBoundsException before any request is sent.
        val s1 = installDataSource[parentIndex].getMMemberList().get(childIndex)
        FunctionApi.deleteDeviceAuthUserPom(CommonInsUtil.getCurrentDevSN(), s1.email, object : RequestCallBack {
            override fun onFailure(call: Call?, e: IOException) {
                // A network failure only shows an error tip; the list is not reloaded.
                TipDialog.show(getString(R.string.No_Internet), WaitDialog.TYPE.ERROR)
            }

            override fun onSuccess(call: Call, response: Response, result: String) {
                val jsonBase = GsonUtils.toBean(JsonBase::class.java, result)
                if (jsonBase.error == 0) {
                    TipDialog.show( getString(R.string.login_success), WaitDialog.TYPE.SUCCESS).setDialogLifecycleCallback(object : DialogLifecycleCallback<WaitDialog>() {
                        override fun onDismiss(dialog: WaitDialog) {

                        }
                    })
                } else {
                    // Server codes are looked up as strings in FunctionApi's error map; an
                    // unmapped code falls back to the generic unknown-code text.
                    var errorTip = FunctionApi.getErrorMap().get(jsonBase.error.toString()) as String?
                    if (errorTip == null) {
                        errorTip = getString(R.string.unknown_code_error)
                    }
                    TipDialog.show(errorTip, WaitDialog.TYPE.WARNING)
                }
                // Reloads after any server answer, whether the code was 0 or an error, so the list
                // shows the server's current state.
                loadData(requestType = 1)
            }
        })
    }


    /**
     * requestType 0 shows the full-screen loading view; any other value loads silently.
     */
    private fun loadData(requestType: Int) {
        installDataSource.clear()
        if (requestType == 0) {
            binding.apolloLoadingView.show(this)
            binding.apolloLoadingView.bringToFront()
        }
        // Until the response arrives the adapter gets four headers, all sharing this one empty
        // member list.
        val groupMember = mutableListOf<ApolloUserGroupMember>()
        installDataSource.add(ApolloUserGroup("Owner", groupMember))
        installDataSource.add(ApolloUserGroup("Sub-User", groupMember))
        installDataSource.add(ApolloUserGroup("Installer", groupMember))
        installDataSource.add(ApolloUserGroup("Channel Installer", groupMember))
        mAdapter?.setGroupList(installDataSource)
        FunctionApi.getGrandedusersPom(object : RequestCallBack {
            override fun onFailure(call: Call?, e: IOException) {
                runOnUiThread {
                    // A null call gives the generic load-failure text; otherwise the no-internet
                    // text is shown.
                    binding.apolloLoadingView.setMsgStr(if (call != null) getString(R.string.No_Internet) else getString(R.string.fail_load_data_default))
                    binding.apolloLoadingView.hide()
                }
            }

            override fun onSuccess(call: Call, response: Response, result: String) {
                val jsonBase = GsonUtils.toBean(JsonApolloUserManagementModel::class.java, result)
                if (jsonBase.error == 0) {
                    val subuser = mutableListOf<ApolloUserGroupMember>()
                    val installer = mutableListOf<ApolloUserGroupMember>()
                    val channel = mutableListOf<ApolloUserGroupMember>()
                    // A null list leaves installDataSource holding the four placeholder groups.
                    if (jsonBase.getList() != null) {
                        val list = jsonBase.getList()
                        // From here groups are added only for sections present in the response, in
                        // owner, sub-user, installer, channel order. A missing section shifts
                        // every later group down one index.
                        installDataSource.clear()
                        if (list?.user != null) {
                            val users = list.user
                            val user = mutableListOf<ApolloUserGroupMember>()
                            if (users != null) {
                                for (user1 in users) {
                                    // isOwner of 1 puts the entry in the Owner group and any other
                                    // value makes it a sub-user; auth of 1 becomes true, anything
                                    // else false.
                                    val owner = user1.isOwner()
                                    if (owner == 1) {
                                        user.add(ApolloUserGroupMember(user1.userName, user1.email, user1.isOwner(), user1.getId(), user1.auth == 1))
                                    } else {
                                        subuser.add(ApolloUserGroupMember(user1.userName, user1.email, user1.isOwner(), user1.getId(), user1.auth == 1))
                                    }
                                }
                            }
                            if (subuser.isNotEmpty()) {
                                // The edit button is shown only once a sub-user exists; it is not
                                // hidden again here when there are none.
                                binding.groupMemberTopNav.getrLeftBtn()?.visibility = View.VISIBLE
                            }
                            // Each group is sorted by its own comparator, and only when it has at
                            // least two entries.
                            if (subuser.size > 1)
                                subuser.sortWith(ApolloUserManagementLoadDataSortBy1())
                            if (user.size > 1)
                                user.sortWith(ApolloUserManagementLoadDataSortBy2())
                            val subGroup = ApolloUserGroup("Sub-User", subuser)
                            val ownerGroup = ApolloUserGroup("Owner", user)
                            installDataSource.add(ownerGroup)
                            installDataSource.add(subGroup)
                        }
                        if (list?.installer != null) {
                            val users = list.installer
                            if (users != null) {
                                for (user1 in users) {
                                    installer.add(ApolloUserGroupMember(user1.userName, user1.email, user1.isOwner(), user1.getId() , user1.auth == 1))
                                }
                            }
                            if (installer.size > 1)
                                installer.sortWith(ApolloUserManagementLoadDataSortBy3())
                            val installedGroup = ApolloUserGroup("Installer", installer)
                            installDataSource.add(installedGroup)
                        }
                        if (list?.channel != null) {
                            val users = list.channel
                            if (users != null) {
                                for (user1 in users) {
                                    channel.add(ApolloUserGroupMember(user1.userName, user1.email, user1.isOwner(), user1.getId(), user1.auth == 1))
                                }
                            }
                            if (channel.size > 1)
                                channel.sortWith(ApolloUserManagementLoadDataSortBy4())
                            val channelGroup = ApolloUserGroup("Channel Installer", channel)
                            installDataSource.add(channelGroup)
                        }
                    }
                    // Each of the four group positions is expanded here and again after the
                    // branch, whichever branch ran.
                    mAdapter?.expandParent(0)
                    mAdapter?.expandParent(1)
                    mAdapter?.expandParent(2)
                    mAdapter?.expandParent(3)
                    // Both lists are also empty when the response had no list, which hides the
                    // right nav button and leaves edit mode.
                    if (subuser.isEmpty() && installer.isEmpty()) {
                        binding.groupMemberTopNav.rightBtn?.visibility = View.GONE
                        isEdit = false
                    } else {
                        binding.groupMemberTopNav.rightBtn?.visibility = View.VISIBLE
                    }
                    binding.apolloLoadingView.visibility = View.INVISIBLE
                } else {
                    val errorMessage =
                        if (jsonBase.error == -1) FunctionApi.getErrorString(jsonBase) else "${FunctionApi.getErrorMap().get(jsonBase.error.toString())}"
                    TipDialog.show(if (errorMessage == "null") "No Report Data" else errorMessage, WaitDialog.TYPE.WARNING)
                    binding.apolloLoadingView.visibility = View.INVISIBLE
                }
                mAdapter?.expandParent(0)
                mAdapter?.expandParent(1)
                mAdapter?.expandParent(2)
                mAdapter?.expandParent(3)
                // Only the notify is posted to the UI thread.
                runOnUiThread {
                    mAdapter?.notifyDataSetChanged()

                }
            }
        })

    }


    /**
     * Called with an adapter row after its switch was toggled; sends that switch's current state
     * for the row's user on the current device.
     */
    fun switchDeviceAuthRequest(holder: ExpandedAdapter.ChildHolder) {
        val dialog = WaitDialog.show("Loading...")
        val mAuthSwitch: Switch = holder.mAuthSwitch
        val param = HashMap<String, Any>()
        // 1 when the switch is now checked, 0 when it is not.
        param["SwitchAuth"] = if (mAuthSwitch.isChecked) 1 else 0
        val devSn = CommonInsUtil.getCurrentDevSN()
        param["DeviceSN"] = devSn
        param["ToUserId"] = holder.itemData.getId()
        HttpControl.get().switchSubuserAuthWithDevice(param, object : RequestCallBack {
            override fun onFailure(call: Call?, e: IOException) {
                // On a network failure, or on a non-zero error below, the switch is set back to
                // the member's stored auth value.
                holder.mAuthSwitch.isChecked = holder.itemData.auth
                TipDialog.show(getString(R.string.No_Internet), WaitDialog.TYPE.ERROR)
            }

            override fun onSuccess(call: Call, response: Response, result: String) {
                val jsonBase = GsonUtils.toBean(JsonBase::class.java, result)
                if (jsonBase.error == 0) {
                    TipDialog.show(getString(R.string.login_success), WaitDialog.TYPE.SUCCESS)
                } else {
                    var errorTip = FunctionApi.getErrorMap().get(jsonBase.error.toString()) as String?
                    if (errorTip == null) {
                        errorTip = getString(R.string.unknown_code_error)
                    }
                    holder.mAuthSwitch.isChecked = holder.itemData.auth
                    TipDialog.show(errorTip, WaitDialog.TYPE.WARNING)
                }
            }
        })
    }


}
