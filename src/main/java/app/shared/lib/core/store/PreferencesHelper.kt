/*
 * Reads and writes strings in one app-wide preferences file.
 */
package app.shared.lib.core.store

import android.content.Context
import android.content.SharedPreferences

/** The app's preferences file "bm_preferences". */
class PreferencesHelper private constructor(context: Context) {
    /**
     * Using the application context means no screen's context is held.
     */
    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences("bm_preferences", Context.MODE_PRIVATE)

    /**
     * apply updates memory at once and writes to disk in the background.
     */
    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    fun getString(key: String): String? = prefs.getString(key, null)

    companion object {
        // Each call builds a new helper, but every helper uses the same named file.
        @JvmStatic
        fun getInstance(context: Context): PreferencesHelper = PreferencesHelper(context)
    }
}
