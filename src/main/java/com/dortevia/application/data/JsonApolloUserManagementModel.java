/*
 * Adds the user lists to JsonBase's error and message. list holds three separate lists: user,
 * installer and channel.
 */
package com.dortevia.application.data;

import java.util.List;

/**
 * 장치 사용자 목록 응답 (getGrandedusersPom)
 */
public class JsonApolloUserManagementModel extends JsonBase {
    /**
     * There is no SerializedName here, so when read by Gson the JSON keys must be list, user,
     * installer and channel. A missing key leaves its field null, so callers should check before
     * iterating.
     */
    private ListModel list;

    public ListModel getList() { return list; }
    public void setList(ListModel list) { this.list = list; }

    /** user: 소유자와 하위 사용자, installer, channel: 설치자 */
    public static class ListModel {
        /**
         * Holds the owner and sub-users together; isOwner tells them apart.
         */
        private List<JsonApolloUsermanageMentListItemModel> user;
        private List<JsonApolloUsermanageMentListItemModel> installer;
        private List<JsonApolloUsermanageMentListItemModel> channel;

        public List<JsonApolloUsermanageMentListItemModel> getUser() { return user; }
        public void setUser(List<JsonApolloUsermanageMentListItemModel> user) { this.user = user; }
        public List<JsonApolloUsermanageMentListItemModel> getInstaller() { return installer; }
        public void setInstaller(List<JsonApolloUsermanageMentListItemModel> installer) { this.installer = installer; }
        public List<JsonApolloUsermanageMentListItemModel> getChannel() { return channel; }
        public void setChannel(List<JsonApolloUsermanageMentListItemModel> channel) { this.channel = channel; }
    }
}
