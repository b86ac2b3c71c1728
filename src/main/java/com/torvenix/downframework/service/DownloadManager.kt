/*
 * Keeps download tasks in a copy-on-write list: each write copies the array, so iteration sees a
 * fixed snapshot while other threads add.
 */
package com.torvenix.downframework.service

import com.torvenix.downframework.data.entity.AppInfo
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 下载任务列表：每个应用一条 AppInfo
 */
class DownloadManager internal constructor() {
    val downloadInfoList: MutableList<AppInfo> = CopyOnWriteArrayList()

    fun getDownloadInfo(appid: Long): AppInfo? = downloadInfoList.firstOrNull { it.appid == appid }
}
