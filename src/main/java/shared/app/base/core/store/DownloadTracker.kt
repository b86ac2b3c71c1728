/*
 * Keeps one string per app id in a private SharedPreferences file named by the caller.
 */
package shared.app.base.core.store

import android.content.Context

/**
 * 下载上报记录：按应用 id 存下载地址，已上报过的应用不再重复上报；没有记录时返回 "-1"
 */
class DownloadTracker(context: Context, name: String) {

    private val prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getRecord(appId: String): String = prefs.getString(appId, null) ?: "-1"

    fun saveRecord(appId: String, url: String?) {
        // A null url is stored as "", so getRecord then gives "" rather than "-1".
        prefs.edit().putString(appId, url ?: "").apply()
    }

    fun removeRecord(appId: String) {
        prefs.edit().remove(appId).apply()
    }
}
