package lib.core.download.store

import java.util.concurrent.ConcurrentHashMap
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.bamenshenqi.basecommons.base.BaseApplication
import com.torvenix.downframework.service.BMDownloadService

/**
 * 下载记录：应用是否在下载任务中
 */
object AppInfoStore {
    @JvmStatic
    fun hasApp(appid: Long): Boolean =
        BMDownloadService.getDownloadManager(BaseApplication.getAppContext()).getDownloadInfo(appid) != null

    @JvmStatic
    fun getById(appid: Long): AppInfo? =
        BMDownloadService.getDownloadManager(BaseApplication.getAppContext()).getDownloadInfo(appid)

    /** Every download record by app id. */
    @JvmStatic
    fun getAll(): ConcurrentHashMap<Long, AppInfo> =
        ConcurrentHashMap(BMDownloadService.getDownloadManager(BaseApplication.getAppContext()).downloadInfoList.associateBy { it.appid })

    @JvmStatic
    fun remove(appInfo: AppInfo?) {
        if (appInfo == null) return
        BMDownloadService.getDownloadManager(BaseApplication.getAppContext()).downloadInfoList.removeAll { it.appid == appInfo.appid }
    }
}
