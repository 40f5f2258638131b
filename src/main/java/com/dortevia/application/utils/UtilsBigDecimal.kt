/*
 * Multiplies and divides through BigDecimal values built from the decimal text of the numbers,
 * then returns the rounded result as a double.
 */
package com.dortevia.application.utils

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 精确的乘除法：数值先按十进制文本转成BigDecimal，避免浮点误差(如 0.1f 不会变成 0.100000001)
 */
object UtilsBigDecimal {
    // 除法默认保留的小数位数
    private const val DEF_DIV_SCALE = 10

    fun div(v1: Double, v2: Float): Double {
        // Float.toString gives the shortest text for the float, so 0.1f becomes 0.1 and not its
        // widened double value.
        return div(v1, v2.toString().toDouble())
    }

    fun div(v1: Double, v2: Double): Double {
        val b1 = BigDecimal(v1.toString())
        val b2 = BigDecimal(v2.toString())
        // The quotient keeps 10 decimal places, rounded half-up, so 1 / 3 gives 0.3333333333. A
        // zero divisor makes divide throw ArithmeticException.
        return b1.divide(b2, DEF_DIV_SCALE, RoundingMode.HALF_UP).toDouble()
    }

    /**
     * 乘法，结果按scale位小数四舍五入
     */
    fun mul(v1: Double, v2: Float, scale: Int): Double {
        val b1 = BigDecimal(v1.toString())
        val b2 = BigDecimal(v2.toString())
        // For example, 2.5 times 0.1f is exactly 0.25, which scale 2 keeps and scale 1 rounds
        // half-up to 0.3.
        return b1.multiply(b2).setScale(scale, RoundingMode.HALF_UP).toDouble()
    }
}
