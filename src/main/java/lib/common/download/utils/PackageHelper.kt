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

    /** Asks the system to uninstall the package. */
    @JvmStatic
    fun uninstall(context: Context?, packageName: String?) {
        if (context == null || packageName.isNullOrEmpty()) return
        @Suppress("DEPRECATION")
        val intent = android.content.Intent(android.content.Intent.ACTION_UNINSTALL_PACKAGE, android.net.Uri.parse("package:$packageName"))
        if (context !is android.app.Activity) intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
