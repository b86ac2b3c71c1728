package com.torvenix.bamenshenqi.basecommons.utils

import android.content.Context
import java.net.NetworkInterface

/** Device identifiers sent with claims. */
object SystemUtil {
    @JvmStatic
    val instance: SystemUtil get() = this

    /** Apps may no longer read the IMEI: empty. */
    @JvmStatic
    fun getImei(context: Context): String = ""

    /** The wlan0 hardware address, or "" when the system hides it. */
    @JvmStatic
    fun getMacAddress(context: Context): String = try {
        NetworkInterface.getNetworkInterfaces()?.toList()?.firstOrNull { it.name.equals("wlan0", true) }
            ?.hardwareAddress?.joinToString(":") { "%02X".format(it) }.orEmpty()
    } catch (e: Exception) {
        ""
    }
}
