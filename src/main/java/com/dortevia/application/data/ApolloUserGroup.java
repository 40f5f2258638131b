/*
 * Pairs a group title with its members. The list is kept exactly as passed, so changes made
 * through getMMemberList show in the group.
 */
package com.dortevia.application.data;

import java.util.List;

/**
 * 사용자 관리 목록의 한 그룹 (Owner, Sub-User, Installer, Channel Installer)
 */
public class ApolloUserGroup {
    private String name;
    /**
     * May be null if null is passed; no default is set.
     */
    private List<ApolloUserGroupMember> mMemberList;

    public ApolloUserGroup(String name, List<ApolloUserGroupMember> mMemberList) {
        this.name = name;
        this.mMemberList = mMemberList;
    }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public List<ApolloUserGroupMember> getMMemberList() { return mMemberList; }
    public void setMMemberList(List<ApolloUserGroupMember> mMemberList) { this.mMemberList = mMemberList; }
}
