/*
 * Stores boolean flags in one private preferences file; hasFlag reads a flag and raises it in one
 * call, so a caller can act only the first time a key is seen. GUIDE_KEY and DIALOG_KEY are keys
 * callers pass.
 */
package com.torvenix.base.commons.utils

import android.content.Context
import com.torvenix.bamenshenqi.basecommons.base.BaseApplication

/** Once-only flags of the app (a guide seen, a notice not to show again), kept in preferences. */
object PermissionUtils {
    const val GUIDE_KEY = "transaction_guide_shown"
    const val DIALOG_KEY = "transaction_refund_dialog_hidden"
    private const val PREFS = "permission_flags"

    /**
     * A null context falls back to the application's context, so callers without one can still
     * read and write.
     */
    private fun prefs(context: Context?) =
        (context ?: BaseApplication.getAppContext()).getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** Whether the flag was raised before; raises it, so only the first call answers false. */
    @JvmStatic
    fun hasFlag(context: Context?, key: String): Boolean {
        val had = getBoolean(context, key)
        if (!had) putBoolean(context, key, true)
        return had
    }

    @JvmStatic
    fun getBoolean(context: Context?, key: String): Boolean = prefs(context).getBoolean(key, false)

    @JvmStatic
    fun putBoolean(context: Context?, key: String, value: Boolean) {
        prefs(context).edit().putBoolean(key, value).apply()
    }
}
