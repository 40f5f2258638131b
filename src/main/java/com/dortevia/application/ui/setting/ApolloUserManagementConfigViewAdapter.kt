package com.dortevia.application.ui.setting

import android.content.Intent
import android.view.View
import com.dortevia.application.adapter.ExpandedAdapter
import com.yanzhenjie.recyclerview.ExpandableAdapter

/**
 * The user list of ApolloUserManagementActivity. Groups: 0 Owner, 1 Sub-User, 2 Installer,
 * 3 Channel Installer. Only sub-users have an authority switch; the owner row (or the "Add owner"
 * row when there is none) opens the ownership transfer; in edit mode the rows that can be deleted
 * show the delete mark.
 */
class ApolloUserManagementConfigViewAdapter(private val activity: ApolloUserManagementActivity) :
    ExpandedAdapter(activity) {

    // The library reserves view types 1 and 2; the screen tells rows apart by these two codes.
    override fun parentItemViewType(parentPosition: Int): Int = 10000000

    /**
     * Kept apart from the parent code so that group rows and user rows never share a view type.
     */
    override fun childItemViewType(parentPosition: Int, childPosition: Int): Int = 20000000

    override fun bindChildHolder(holder: ExpandableAdapter.ViewHolder, parentPosition: Int, childPosition: Int) {
        // The base binding runs first, and the visibility and listeners set below override it.
        super.bindChildHolder(holder, parentPosition, childPosition)
        val childHolder = holder as ChildHolder
        // The delete mark shows only in edit mode, and only in groups 1 and 2.
        childHolder.mEditStatusImageView.visibility =
            if (activity.isEdit && (parentPosition == 1 || parentPosition == 2)) View.VISIBLE else View.GONE
        childHolder.rowIconImageView.visibility = if (parentPosition == 0) View.VISIBLE else View.GONE
        // Holders are recycled, so the old listener is cleared first. Otherwise a holder reused
        // from a sub-user row would keep that row's switch action.
        childHolder.mAuthSwitch.setOnClickListener(null)
        if (parentPosition == 1) {
            childHolder.mAuthSwitch.visibility = View.VISIBLE
            childHolder.mAuthSwitch.setOnClickListener { activity.switchDeviceAuthRequest(childHolder) }
        } else {
            childHolder.mAuthSwitch.visibility = View.GONE
        }
        // Only owner rows react to a tap. Other rows get null so a recycled holder drops its old
        // listener.
        childHolder.itemView.setOnClickListener(
            if (parentPosition == 0) View.OnClickListener {
                activity.startActivity(Intent(activity, ApolloUserSubManagementActivity::class.java))
            } else null
        )
    }
}
