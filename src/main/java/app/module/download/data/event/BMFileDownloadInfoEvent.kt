package app.module.download.data.event

import com.torvenix.downframework.data.entity.AppInfo

/** A download's progress or state changed. */
class BMFileDownloadInfoEvent(val appInfo: AppInfo? = null)
