/*
 * Turns collected minimum and maximum values into rounded bounds for a dual-axis chart, and keeps
 * the zero of the right axis level with the zero of the left.
 */
package com.dortevia.application.utils

import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.pow

class ChartsUtil {
    /**
     * 左右Y轴的最大最小值；右轴是SOC(%)
     */
    class MaxMinTuple(var leftMaxY: Long, var leftMinY: Long, var rightMaxY: Long, var rightMinY: Long)

    /**
     * 把收集到的最大最小值处理成坐标轴的上下限：
     * 左轴上下限取整到整齐的刻度(最高位的一半为步长，如 853 -> 900, -1234 -> -1500)，全为0时给 0~10；
     * 右轴显示时为 0~100，且在左轴有负值时按同样比例向下延伸，使左右两轴的0刻度对齐；不显示时与左轴相同。
     */
    fun handleMaxAndMinYWTuple(t: MaxMinTuple, isRightYShow: Boolean): MaxMinTuple {
        var leftMax = roundUp(t.leftMaxY)
        /**
         * The minimum is negated, rounded up and negated back, so -1234 becomes -1500 and any
         * positive minimum becomes 0.
         */
        val leftMin = -roundUp(-t.leftMinY)
        if (leftMax == 0L && leftMin == 0L) {
            leftMax = 10
        }
        if (!isRightYShow) {
            return MaxMinTuple(leftMax, leftMin, leftMax, leftMin)
        }
        val rightMax = 100L
        /**
         * For example, a left axis of -1500..900 gives 100 * -1500 / 900 = -166 after integer
         * truncation.
         */
        val rightMin = if (leftMin < 0 && leftMax > 0) rightMax * leftMin / leftMax else 0L
        return MaxMinTuple(leftMax, leftMin, rightMax, rightMin)
    }

    /**
     * 非负值向上取整到整齐的刻度，负值和0返回0
     */
    private fun roundUp(value: Long): Long {
        if (value <= 0) return 0
        // The magnitude is ten to the power of the digit count minus one. For 853 that is 100, so
        // the step is 50 and ceil(17.06) = 18 gives 900.
        val magnitude = 10.0.pow(abs(value).toString().length - 1).toLong()
        val step = if (magnitude >= 10) magnitude / 2 else 1
        return ceil(value.toDouble() / step).toLong() * step
    }
}
