package com.torvenix.bamenshenqi.basecommons.utils

import android.content.Context
import com.torvenix.bamenshenqi.download.utils.AppInfoCache
import java.util.UUID

object DeviceIdUtils {
    private const val KEY_UUID = "device_uuid"

    /** Makes a new device id and keeps it for the requests. */
    fun reset(context: Context) {
        val id = UUID.randomUUID().toString().replace("-", "").substring(0, 20)
        SpHelper.putString(KEY_UUID, id)
        AppInfoCache.setDeviceId(id)
    }

    fun getUuid(context: Context): String {
        if (SpHelper.getString(KEY_UUID).isNullOrEmpty()) reset(context)
        return SpHelper.getString(KEY_UUID)!!
    }
}
