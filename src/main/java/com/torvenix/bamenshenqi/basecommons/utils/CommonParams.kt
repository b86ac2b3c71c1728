package com.torvenix.bamenshenqi.basecommons.utils

import android.content.Context
import com.torvenix.bamenshenqi.basecommons.base.BaseApplication
import com.torvenix.bamenshenqi.download.utils.AppInfoCache

object CommonParams {
    /** The fields every request carries: package, version, device and, when signed in, the user's token. */
    @JvmStatic
    fun getPublicParams(context: Context): Map<String, String> {
        val map = linkedMapOf(
            "packageName" to context.packageName,
            "versionNo" to AppPackageUtils.getVersionCode(context).toString(),
            "deviceId" to (AppInfoCache.getDeviceId() ?: "")
        )
        AppInfoCache.getToken()?.let { map["token"] = it }
        AppInfoCache.getId()?.let { map["userId"] = it }
        return map
    }

    /** The public fields as a map the caller adds its own fields to. */
    @JvmStatic
    fun getParams(context: Context?): MutableMap<String, String> =
        LinkedHashMap(getPublicParams(context ?: BaseApplication.getAppContext()))

    @JvmStatic
    fun getBaseParams(): MutableMap<String, String> = getParams(BaseApplication.getAppContext())

    @JvmStatic
    fun getArgsField(context: Context): Map<String, String> = getPublicParams(context)

    val instance: CommonParams get() = this

    /** The public fields as a new map the caller may add to. */
    fun getParams(): MutableMap<String, String> =
        getPublicParams(BaseApplication.getAppContext()).toMutableMap()

    fun buildParams(): MutableMap<String, String> = getParams()

    /** The public fields as a new map of strings the caller adds to. */
    @JvmStatic
    fun getStringParams(context: Context?): MutableMap<String, String> = getParams(context)
}
