/*
 * An InputFilter that accepts an edit only if the whole text after the edit still matches a signed
 * decimal with a limited number of digits.
 */
package com.dortevia.application.utils

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

/**
 * 限制输入的整数位数和小数位数，如(3, 2)只允许 "-123.45" 这样的输入；digitsAfter为0时不能输入小数点
 */
class DecimalDigitsInputFilterUtil(digitsBefore: Int, digitsAfter: Int) : InputFilter {
    private val pattern: Pattern = if (digitsAfter > 0) {
        Pattern.compile("^-?[0-9]{0,$digitsBefore}(\\.[0-9]{0,$digitsAfter})?$")
    } else {
        Pattern.compile("^-?[0-9]{0,$digitsBefore}$")
    }

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // 拼出输入后的完整文本再校验，不合法就拒绝这次输入
        val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString())
        // A null return keeps the edit and an empty string drops it. Partial input such as "-" or
        // "12." still matches, because every digit group allows zero digits.
        return if (pattern.matcher(result).matches()) null else ""
    }
}
