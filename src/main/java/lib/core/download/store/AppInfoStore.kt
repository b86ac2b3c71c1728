package lib.core.download.store

import com.torvenix.bamenshenqi.basecommons.base.BaseApplication
import com.torvenix.downframework.service.BMDownloadService

/**
 * 下载记录：应用是否在下载任务中
 */
object AppInfoStore {
    @JvmStatic
    fun hasApp(appid: Long): Boolean =
        BMDownloadService.getDownloadManager(BaseApplication.getAppContext()).getDownloadInfo(appid) != null
}
