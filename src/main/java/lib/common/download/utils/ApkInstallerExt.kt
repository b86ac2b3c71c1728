package lib.common.download.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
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
    val file = File(appInfo.apksavedpath ?: return)
    // From Android 7 a file:// address may not leave the app: the installer reads the package through the FileProvider.
    val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) FileProvider.getUriForFile(activity, "${activity.packageName}.fileprovider", file) else Uri.fromFile(file)
    val intent = Intent(Intent.ACTION_VIEW)
        .setDataAndType(uri, "application/vnd.android.package-archive")
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    if (intent.resolveActivity(activity.packageManager) != null) activity.startActivity(intent)
}
