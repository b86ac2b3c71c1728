/*
 * Writes debug logs, logging a null message as an empty string.
 */
package app.common.base.helper.utils

import android.util.Log

object LogUtils {
    @JvmStatic
    fun log(tag: String, msg: String?) {
        Log.d(tag, msg ?: "")
    }
}
