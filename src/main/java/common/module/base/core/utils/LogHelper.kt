/*
 * Debug-logs a value's toString under the tag LogHelper; null logs as "null".
 */
package common.module.base.core.utils

import android.util.Log

object LogHelper {
    @JvmStatic
    fun log(msg: Any?) {
        Log.d("LogHelper", msg.toString())
    }
}
