/*
 * Reports whether the system's active network is connected. No active network gives false.
 */
package com.torvenix.bamenshenqi.download.utils

import android.content.Context
import android.net.ConnectivityManager
import com.torvenix.bamenshenqi.basecommons.base.BaseApplication

object NetUtils {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(): Boolean {
        val cm = BaseApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo?.isConnected == true
    }
}
