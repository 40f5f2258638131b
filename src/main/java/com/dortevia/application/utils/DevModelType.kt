/*
 * Reports whether the device model recorded in CommonInsUtil equals its MODEL_NETZERO_PLUS
 * constant.
 */
package com.dortevia.application.utils

/**
 * 当前操作设备的型号判断
 */
object DevModelType {
    /**
     * NetZero+ (PNZ-UN0)
     */
    fun isDevNetZeroPlus(): Boolean {
        return CommonInsUtil.getCurrentDevModel() == CommonInsUtil.MODEL_NETZERO_PLUS
    }
}
