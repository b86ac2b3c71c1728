/*
 * Keeps events in call order in one lazily created instance; logEvent appends under that
 * instance's lock, so concurrent calls don't interleave the list.
 */
package core.kit.analytics

import android.content.Context

/**
 * 运营日志埋点：按顺序记下（活动 id、统计类型、应用 id、应用名），供上报时取走
 */
class BMAnalytics private constructor() {

    class LogEvent(val id: String?, val type: String?, val appId: String?, val name: String?)

    private val events = ArrayList<LogEvent>()

    @Synchronized
    fun logEvent(context: Context?, id: String?, type: String?, appId: String?, name: String?) {
        events.add(LogEvent(id, type, appId, name))
    }

    companion object {
        private val holder by lazy { BMAnalytics() }

        @JvmStatic
        fun getInstance(): BMAnalytics = holder
    }
}
