package com.dortevia.application.ui.setting

import com.dortevia.application.data.ApolloUserGroupMember

/**
 * The four groups of the user list are each shown sorted by user name:
 * 1 sub-users, 2 owners, 3 installers, 4 channel installers.
 */
class ApolloUserManagementLoadDataSortBy1 : Comparator<ApolloUserGroupMember> {
    /**
     * Plain String.compareTo is case-sensitive, so names starting A–Z sort before lower-case ones
     * ("Zoe" before "adam"). All four comparators are identical.
     */
    override fun compare(o1: ApolloUserGroupMember, o2: ApolloUserGroupMember): Int = o1.name.compareTo(o2.name)
}

class ApolloUserManagementLoadDataSortBy2 : Comparator<ApolloUserGroupMember> {
    override fun compare(o1: ApolloUserGroupMember, o2: ApolloUserGroupMember): Int = o1.name.compareTo(o2.name)
}

class ApolloUserManagementLoadDataSortBy3 : Comparator<ApolloUserGroupMember> {
    override fun compare(o1: ApolloUserGroupMember, o2: ApolloUserGroupMember): Int = o1.name.compareTo(o2.name)
}

class ApolloUserManagementLoadDataSortBy4 : Comparator<ApolloUserGroupMember> {
    override fun compare(o1: ApolloUserGroupMember, o2: ApolloUserGroupMember): Int = o1.name.compareTo(o2.name)
}
