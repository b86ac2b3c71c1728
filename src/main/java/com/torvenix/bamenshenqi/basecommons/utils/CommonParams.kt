package com.torvenix.bamenshenqi.basecommons.utils

import android.content.Context
import com.torvenix.bamenshenqi.basecommons.base.BaseApplication
import com.torvenix.bamenshenqi.download.utils.AppInfoCache
import com.torvenix.base.user.data.UserInfo

object CommonParams {
    /** The fields every request carries: package, version, device and, when signed in, the user's token. */
    @JvmStatic
    fun getPublicParams(context: Context): MutableMap<String, String> {
        val map = linkedMapOf(
            "packageName" to context.packageName,
            "versionNo" to AppPackageUtils.getVersionCode(context).toString(),
            "deviceId" to (AppInfoCache.getDeviceId() ?: "")
        )
        AppInfoCache.getToken()?.let { map["token"] = it }
        AppInfoCache.getId()?.let { map["userId"] = it }
        return map
    }

    /** The public fields as a map the caller adds its own fields to; with no context, the application's. */
    @JvmStatic
    fun getParams(context: Context?): MutableMap<String, String> =
        getPublicParams(context ?: BaseApplication.getAppContext())

    @JvmStatic
    fun getBaseParams(): MutableMap<String, String> = getParams(null)

    @JvmStatic
    fun getArgsField(context: Context): Map<String, String> = getPublicParams(context)

    /** The public fields with [user]'s session token. */
    @JvmStatic
    fun getParams(context: Context, user: UserInfo): Map<String, String?> =
        LinkedHashMap<String, String?>(getPublicParams(context)).apply { put("token", user.token ?: "") }

    @JvmStatic
    fun build(context: Context?): MutableMap<String, String> = getParams(context)

    @JvmStatic
    fun buildParams(context: Context?): MutableMap<String, String> = build(context)

    val instance: CommonParams get() = this

    /** The public fields as a new map the caller may add to. */
    fun getParams(): MutableMap<String, String> = getParams(null)

    fun buildParams(): MutableMap<String, String> = getParams()

    /** The public fields as a new map of strings the caller adds to. */
    @JvmStatic
    fun getStringParams(context: Context?): MutableMap<String, String> = getParams(context)
}
