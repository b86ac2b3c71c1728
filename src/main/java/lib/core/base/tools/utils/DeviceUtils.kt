package lib.core.base.tools.utils

import android.content.Context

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
    }
}
