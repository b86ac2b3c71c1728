package shared.app.download.data.event

/**
 * 下载列表需要刷新
 */
class RefreshEvent
