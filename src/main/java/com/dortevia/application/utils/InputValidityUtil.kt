/*
 * Checks email, password and group-name strings against precompiled regexes, each of which must
 * match the whole string.
 */
package com.dortevia.application.utils

import java.util.regex.Pattern

/**
 * 输入合法性校验
 */
object InputValidityUtil {
    /**
     * This needs a local part, an "@", dot-separated domain labels and a last label of two or more
     * letters.
     */
    private val EMAIL_PATTERN = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$")

    // 6-16位，不含空白字符
    private val PWD_PATTERN = Pattern.compile("^\\S{6,16}$")

    // 2-12位，只能是0-9、a-z、A-Z和"."
    private val GROUP_NAME_PATTERN = Pattern.compile("^[0-9a-zA-Z.]{2,12}$")

    fun isEmailValid(email: String): Boolean {
        // Only the email is trimmed before matching. A password or group name with surrounding
        // spaces fails.
        return EMAIL_PATTERN.matcher(email.trim()).matches()
    }

    fun isPwdValid(pwd: String): Boolean {
        return PWD_PATTERN.matcher(pwd).matches()
    }

    fun isGroupName(name: String): Boolean {
        return GROUP_NAME_PATTERN.matcher(name).matches()
    }
}
