/*
 * Returns this app's package, version, channel and device id as strings, turning a null context or
 * missing value into an empty string.
 */
package app.common.utils

import android.content.Context
import com.torvenix.bamenshenqi.download.utils.AppInfoCache
import lib.core.base.tools.utils.ChannelUtils
import lib.core.base.tools.utils.DeviceUtils

/** This app's identity as the requests and login records carry it. */
object AppInfoUtils {
    @JvmStatic
    fun getPackageName(context: Context?): String = context?.packageName ?: ""

    @JvmStatic
    fun getVersionName(context: Context?): String = context?.let { DeviceUtils.getInstance().getVersionName(it) } ?: ""

    @JvmStatic
    fun getChannel(context: Context?): String = context?.let { ChannelUtils.getChannel(it) } ?: ""

    /**
     * Same value as getChannel.
     */
    @JvmStatic
    fun getAppChannel(context: Context?): String = getChannel(context)

    /**
     * The context is unused; the id comes from AppInfoCache.
     */
    @JvmStatic
    fun getDeviceId(context: Context?): String = AppInfoCache.getDeviceId() ?: ""
}
