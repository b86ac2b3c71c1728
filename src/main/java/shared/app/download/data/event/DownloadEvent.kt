package shared.app.download.data.event

/**
 * 下载任务变化事件，data 为 AppInfo
 */
class DownloadEvent(var data: Any? = null)
