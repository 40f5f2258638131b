/*
 * Maps the account reply, giving Privilege, UserName and UserEmail, with 0 or "" when a key is
 * missing.
 */
package com.dortevia.application.data

import com.google.gson.annotations.SerializedName

class JsonUserInfo : JsonBase() {
    @SerializedName("Privilege")
    var privilege: Int = 0

    @SerializedName("UserName")
    var userName: String = ""

    @SerializedName("UserEmail")
    var userEmail: String = ""
}
