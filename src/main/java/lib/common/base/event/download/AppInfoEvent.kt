package lib.common.base.event.download

import com.torvenix.downframework.data.entity.AppInfo

/** Posted sticky when a download record changed, for the views that show its state. */
class AppInfoEvent(val appInfo: AppInfo?)
