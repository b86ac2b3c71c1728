package lib.common.download.utils

import android.app.Activity
import com.torvenix.bamenshenqi.basecommons.bean.AppPackageEntity
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.service.BMDownloadService
import lib.common.base.event.download.AppInfoEvent
import org.greenrobot.eventbus.EventBus

/** Builds download records of apps and hands them to the download service. */
object ApkInstaller {
    /** Told when a download record is queued. */
    fun interface DownloadCallback {
        fun onQueued(appInfo: AppInfo)
    }

    const val STATE_WAITING = 0
    /** state of a record not (yet) in the download queue */
    const val STATE_NONE = -1

    @JvmStatic
    fun createAppInfo(appPackage: AppPackageEntity?, name: String?, icon: String?, startMode: Int): AppInfo =
        AppInfo().apply {
            appid = appPackage?.appId?.toLong() ?: 0
            appname = name
            appicon = icon
            apppackagename = appPackage?.packageName
            downloadUrl = appPackage?.downloadUrl
            sign = appPackage?.sign
            state = STATE_NONE
        }

    /**
     * Queues [appInfo] with the download service (once per app) and tells [callback]; [extra] is
     * unused by the callers here.
     */
    @JvmStatic
    fun startDownload(activity: Activity?, appInfo: AppInfo?, callback: DownloadCallback?, extra: Any?) {
        if (activity == null || appInfo == null || appInfo.downloadUrl.isNullOrEmpty()) return
        val manager = BMDownloadService.getDownloadManager(activity)
        val queued = manager.getDownloadInfo(appInfo.appid)
        if (queued == null) {
            appInfo.state = STATE_WAITING
            manager.downloadInfoList.add(appInfo)
        }
        BMDownloadService.startDownloadService(activity)
        val record = queued ?: appInfo
        EventBus.getDefault().postSticky(AppInfoEvent(record))
        callback?.onQueued(record)
    }
}
