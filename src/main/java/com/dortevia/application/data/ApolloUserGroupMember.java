/*
 * Holds one user row, filled through the constructor and changed through setters.
 */
package com.dortevia.application.data;

/**
 * 장치 사용자 한 명 (isOwner 1: 소유자, auth: 권한 스위치)
 */
public class ApolloUserGroupMember {
    private String name;
    private String email;
    /**
     * Stays an int flag, as in the response model.
     */
    private int isOwner;
    private int id;
    /**
     * Here auth is a boolean, while JsonApolloUsermanageMentListItemModel has an int auth, so code
     * filling this from that model has to convert it.
     */
    private boolean auth;

    public ApolloUserGroupMember(String name, String email, int isOwner, int id, boolean auth) {
        this.name = name;
        this.email = email;
        this.isOwner = isOwner;
        this.id = id;
        this.auth = auth;
    }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public int getIsOwner() { return isOwner; }
    public void setIsOwner(int isOwner) { this.isOwner = isOwner; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public boolean getAuth() { return auth; }
    public void setAuth(boolean auth) { this.auth = auth; }
}
