package lib.app.download.db

import android.annotation.SuppressLint
import android.content.Context
import com.lidroid.xutils.exception.DbException
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.service.DownloadManager

/** The download table: the download manager's records, read and updated as rows. */
class DownloadDbManager(private val downloadManager: DownloadManager) {

    @Throws(DbException::class)
    fun findAll(): List<AppInfo>? = downloadManager.downloadInfoList.toList()

    @Throws(DbException::class)
    fun update(info: AppInfo) {
        val list = downloadManager.downloadInfoList
        val index = list.indexOfFirst { it.appid == info.appid }
        if (index < 0) throw DbException("no download record ${info.appid}")
        list[index] = info
    }

    companion object {
        /** Set when the download service starts. */
        @SuppressLint("StaticFieldLeak")
        @JvmStatic
        var context: Context? = null
    }
}
