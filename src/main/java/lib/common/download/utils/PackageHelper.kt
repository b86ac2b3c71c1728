package lib.common.download.utils

import android.content.Context
import android.content.pm.PackageManager

/**
 * 应用包：是否已安装
 */
object PackageHelper {
    @JvmStatic
    fun isInstalled(context: Context?, packageName: String?): Boolean {
        if (context == null || packageName.isNullOrEmpty()) return false
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
