package lib.common.download.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.torvenix.downframework.data.entity.AppInfo
import lib.core.download.utils.ApkFileUtils
import java.io.File

/**
 * Installs the downloaded package of [appInfo] through the system installer. With [checkFile] a
 * record whose file is gone is queued for download again instead.
 */
fun ApkInstaller.install(activity: Activity?, appInfo: AppInfo, checkFile: Boolean) {
    if (activity == null) return
    if (checkFile && !ApkFileUtils.exists(appInfo.apksavedpath)) {
        startDownload(activity, appInfo, null, null)
        return
    }
    val intent = Intent(Intent.ACTION_VIEW)
        .setDataAndType(Uri.fromFile(File(appInfo.apksavedpath ?: return)), "application/vnd.android.package-archive")
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    if (intent.resolveActivity(activity.packageManager) != null) activity.startActivity(intent)
}
