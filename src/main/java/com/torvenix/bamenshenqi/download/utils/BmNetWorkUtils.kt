/*
 * Answers connectivity questions from the active network reported by the system
 * ConnectivityManager, using the deprecated NetworkInfo calls.
 */
package com.torvenix.bamenshenqi.download.utils

import android.content.Context
import android.net.ConnectivityManager
import com.torvenix.bamenshenqi.basecommons.base.BaseApplication

/**
 * 网络是否可用
 */
object BmNetWorkUtils {

    @JvmStatic
    fun isNetworkAvailable(): Boolean {
        // A missing service or no active network both give false rather than an error.
        val cm = BaseApplication.getInstance()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        @Suppress("DEPRECATION")
        return cm.activeNetworkInfo?.isConnected == true
    }

    /**
     * This method and the two below are other names for isNetworkAvailable.
     */
    @JvmStatic
    fun isNetworkConnected(): Boolean = isNetworkAvailable()

    @JvmStatic
    fun isConnected(): Boolean = isNetworkAvailable()

    @JvmStatic
    fun isConnectNet(): Boolean = isNetworkAvailable()

    /** Whether the active connection is mobile data. */
    @JvmStatic
    fun isMobileNetwork(): Boolean {
        // Wi-Fi, no network and a missing service all give false.
        val cm = BaseApplication.getInstance()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        @Suppress("DEPRECATION")
        return cm.activeNetworkInfo?.type == ConnectivityManager.TYPE_MOBILE
    }
}
