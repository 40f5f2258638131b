/*
 * Two-level list adapter for the expandable RecyclerView library. Each ApolloUserGroup is a parent
 * row showing its name, and its members are child rows showing name, email and an auth switch.
 * childItemCount and bindChildHolder share one rule: when the first group has no members, it still
 * reports one child, which is bound to a built "Add owner" placeholder member. mGroupList must be
 * set before anything other than parentItemCount runs.
 */
package com.dortevia.application.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.dortevia.application.data.ApolloUserGroup;
import com.dortevia.application.data.ApolloUserGroupMember;
import com.dortevia.icannetzero.R;
import com.yanzhenjie.recyclerview.ExpandableAdapter;

import java.util.ArrayList;
import java.util.List;

public class ExpandedAdapter extends ExpandableAdapter<ExpandableAdapter.ViewHolder> {
    /**
     * Stays null until setGroupList is called; only parentItemCount guards against that.
     */
    private ArrayList<ApolloUserGroup> mGroupList;
    private LayoutInflater mInflater;

    public ExpandedAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Only the reference is stored, and nothing is refreshed here, so the caller has to notify the
     * adapter after changing the list.
     */
    public void setGroupList(ArrayList<ApolloUserGroup> groupList){
        mGroupList = groupList;
    }

    @Override
    public int parentItemCount() {
        if(mGroupList == null){
            return 0;
        } else {
            return mGroupList.size();
        }
    }

    @Override
    public int childItemCount(int parentPosition) {
        // Example: an empty first group yields 1 row (the placeholder); a later group with 3
        // members yields 3, and an empty later group yields 0.
        List<ApolloUserGroupMember> member_list = mGroupList.get(parentPosition).getMMemberList();
        // 第一组为空时显示一行占位项
        if(parentPosition==0){
            if(member_list.size() == 0){
                return 1;
            } else {
                return member_list.size();
            }
        } else {
            return member_list.size();
        }
    }

    public static class ParentHolder extends ViewHolder {
        TextView mTvTitle;
        public ParentHolder(View itemView, ExpandableAdapter adapter) {
            super(itemView, adapter);
            mTvTitle =  itemView.findViewById(R.id.group_title);
        }

        public void setData(ApolloUserGroup itemData){
            mTvTitle.setText(itemData.getName());
        }
    }

    /**
     * Holds one member row; the edit icon and row icon are looked up here but not bound in
     * setData.
     */
    public static class ChildHolder extends ViewHolder {
        public TextView mNickTitle;
        public TextView mEmailTitle;
        public ImageView mEditStatusImageView;
        public Switch mAuthSwitch;
        public ImageView rowIconImageView;
        /**
         * Keeps the member last bound to this holder, including the placeholder.
         */
        public ApolloUserGroupMember itemData;

        public ChildHolder(View itemView, ExpandableAdapter adapter) {
            super(itemView, adapter);
            mNickTitle = itemView.findViewById(R.id.apollo_name);
            mEmailTitle = itemView.findViewById(R.id.apollo_email);
            mEditStatusImageView = itemView.findViewById(R.id.apollo_delete_icon);
            mAuthSwitch = itemView.findViewById(R.id.ll_sw);
            rowIconImageView = itemView.findViewById(R.id.set_sigle_line_to_next_imgview);
        }
        public void setData(ApolloUserGroupMember apolloUserGroupMember){
            itemData = apolloUserGroupMember;
            mNickTitle.setText(itemData.getName());
            mEmailTitle.setText(itemData.getEmail());
            // The auth switch takes the member's auth flag on every bind, so a recycled row never
            // keeps a previous member's state.
            mAuthSwitch.setChecked(itemData.getAuth());
        }
    }

    @Override
    public ViewHolder createParentHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.activity_apollo_user_item, parent, false);
        return new ParentHolder(itemView, this);
    }

    @Override
    public ViewHolder createChildHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.activity_apollo_user_sub_item, parent, false);
        return new ChildHolder(itemView, this);
    }

    @Override
    public void bindParentHolder(ViewHolder holder, int parentPosition) {
        ParentHolder parentHolder = (ParentHolder) holder;
        parentHolder.setData(mGroupList.get(parentPosition));
    }

    @Override
    public void bindChildHolder(ViewHolder holder, int parentPosition, int childPosition) {
        // Uses the same check as childItemCount, so the single placeholder row of an empty first
        // group never indexes the empty member list.
        if(parentPosition==0 && mGroupList.get(0).getMMemberList().isEmpty()){
            ChildHolder childHolder = (ChildHolder) holder;
            // The placeholder uses -1 for both numeric fields and false for auth, so its switch
            // shows off.
            ApolloUserGroupMember apolloUserGroupMember = new ApolloUserGroupMember("Add owner", "You can transfer this device to a sub-user", -1, -1, false);
            childHolder.setData(apolloUserGroupMember);
        } else {
            ChildHolder childHolder = (ChildHolder) holder;
            // childPosition indexes this group's member list directly, since every other group's
            // child count equals its list size.
            childHolder.setData(mGroupList.get(parentPosition).getMMemberList().get(childPosition));
        }
    }
}
