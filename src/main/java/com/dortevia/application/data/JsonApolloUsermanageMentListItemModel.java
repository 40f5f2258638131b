package com.dortevia.application.data;

/**
 * 장치 사용자 응답의 한 항목 (isOwner 1: 소유자, auth 1: 권한 있음)
 */
public class JsonApolloUsermanageMentListItemModel {
    /**
     * Missing name or email stay as "" because Gson uses the default constructor.
     */
    public String userName = "";
    public String email = "";
    public int isOwner;
    public int id;
    public int auth;

    public int isOwner() { return isOwner; }
    public int getId() { return id; }
}
