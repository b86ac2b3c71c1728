/*
 * Gives each install one stable statistics number, kept in a private preferences file.
 */
package app.core.shared.base.utils

import android.content.Context
import com.torvenix.bamenshenqi.basecommons.base.BaseApplication
import java.util.UUID

object StatisticsUtils {
    private const val PREFS = "statistics"
    private const val KEY_NO = "statistics_no"

    /** The install's statistics number: made once, then kept in preferences. */
    @JvmStatic
    fun getStatisticsNo(context: Context?): String {
        // A null context falls back to the application context.
        val prefs = (context ?: BaseApplication.getAppContext()).getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        // On the first call, a random UUID without its dashes (32 hex characters) is saved with
        // apply, and later calls read that value back.
        return prefs.getString(KEY_NO, null) ?: UUID.randomUUID().toString().replace("-", "").also {
            prefs.edit().putString(KEY_NO, it).apply()
        }
    }
}
