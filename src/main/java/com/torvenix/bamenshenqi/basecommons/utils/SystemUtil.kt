package com.torvenix.bamenshenqi.basecommons.utils

import android.content.Context
import lib.core.base.tools.utils.DeviceUtils

object SystemUtil {
    @JvmStatic
    val instance: SystemUtil get() = this

    /** The device id this install reports (apps can't read the phone's IMEI). */
    @JvmStatic
    fun getImei(context: Context?): String = DeviceUtils.getDeviceId(context)
}
