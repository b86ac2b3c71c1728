/*
 * Describes one download task and its app. DownloadManager finds entries by appid,
 * BaseObserverLazyFragment reacts to state, and DownloadUpdateAdapter shows appname, appicon and
 * isIgnoreUpdate. Being Serializable, a record can be written whole with ObjectOutputStream.
 */
package com.torvenix.downframework.data.entity

import java.io.Serializable

/**
 * 下载任务：state 为下载状态（0 等待、1 下载中、2 暂停、3 出错、4 完成待校验、5 完成、6 网络断开），
 * appstatus 为应用状态（0 未安装、1 已下载、2 已安装、3 可更新）
 */
class AppInfo : Serializable {
    var appid: Long = 0
    var appname: String? = null
    var apppackagename: String? = null
    var appicon: String? = null
    var downloadUrl: String? = null
    var appstatus: Int = 0
    var state: Int = 0
    var progress: Long = 0
    var sign: String? = null
    var timeseconds: Long = 0
    var apksavedpath: String? = null
    /** 1, 2, 3: a game, MOD or shared build the update list covers. */
    var modListId: Long = 0
    var isAutoResume: Boolean = false
    var isIgnoreUpdate: Boolean = false
    var is4GDownload: Boolean = false
}
