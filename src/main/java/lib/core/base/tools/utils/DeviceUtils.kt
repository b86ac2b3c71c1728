package lib.core.base.tools.utils

import android.content.Context
import android.os.Build
import com.torvenix.bamenshenqi.download.utils.AppInfoCache

class DeviceUtils private constructor() {
    fun getVersionName(context: Context): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }

    companion object {
        private val instance = DeviceUtils()

        @JvmStatic
        fun getInstance(): DeviceUtils = instance

        /** The id this install reports to the server. */
        @JvmStatic
        fun getDeviceId(context: Context?): String = AppInfoCache.getDeviceId() ?: ""

        /** The phone's model. */
        @JvmStatic
        fun getDeviceType(context: Context?): String = Build.MODEL ?: ""
    }
}
