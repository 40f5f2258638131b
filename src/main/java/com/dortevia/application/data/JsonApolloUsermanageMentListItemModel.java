package com.dortevia.application.data;

import com.google.gson.annotations.SerializedName;

/**
 * 장치 사용자 응답의 한 항목 (isOwner 1: 소유자, auth 1: 권한 있음)
 */
public class JsonApolloUsermanageMentListItemModel {
    @SerializedName("UserName")
    public String userName = "";
    @SerializedName("Email")
    public String email = "";
    @SerializedName("IsOwner")
    public int isOwner;
    @SerializedName("Id")
    public int id;
    @SerializedName("Auth")
    public int auth;

    public int isOwner() { return isOwner; }
    public int getId() { return id; }
}
