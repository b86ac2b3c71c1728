/*
 * Writes preference values through SpHelper: booleans as booleans, everything else as its string
 * form.
 */
package app.common.utils

import android.content.Context
import com.torvenix.bamenshenqi.basecommons.utils.SpHelper

/** Flags kept in the app's preferences. */
class SpUtils {
    companion object {
        const val KEY_MINE_GUIDE = "mine_guide_shown"

        @JvmStatic
        fun put(key: String, value: Any?) {
            // An Int 3 is stored as the string "3" and must be read back as a string; null passes
            // null.
            when (value) {
                is Boolean -> SpHelper.putBoolean(key, value)
                else -> SpHelper.putString(key, value?.toString())
            }
        }

        @JvmStatic
        fun getBoolean(context: Context?, key: String): Boolean = SpHelper.getBoolean(key)
    }
}
