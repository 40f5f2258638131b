/*
 * Classifies the active network as Wi-Fi, mobile or none, based on its transport capabilities.
 */
package com.dortevia.application.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * 当前网络类型
 */
class NetworkUtils {
    /**
     * These are instance properties, not companion constants, so comparing against them needs a
     * NetworkUtils instance.
     */
    val NONE = 0
    val WIFI = 1
    val MOBILE = 2

    fun getNetWorkType(context: Context): Int {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = manager.activeNetwork ?: return NONE
        val capabilities = manager.getNetworkCapabilities(network) ?: return NONE
        // Wi-Fi is checked first, so a network that reports both transports counts as WIFI. Other
        // transports, such as Ethernet, give NONE.
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> WIFI
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> MOBILE
            else -> NONE
        }
    }
}
