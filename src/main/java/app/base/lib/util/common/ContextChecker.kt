/*
 * Unwraps ContextWrapper layers until it reaches an Activity, then reports a null context or a
 * finishing or destroyed activity as invalid; any other context counts as valid.
 */
package app.base.lib.util.common

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** Whether a context can no longer show anything: missing, or its activity finishing or gone. */
object ContextChecker {
    @JvmStatic
    fun isInvalid(context: Context?): Boolean {
        var c = context ?: return true
        while (c !is Activity && c is ContextWrapper && c.baseContext != null) c = c.baseContext
        return c is Activity && (c.isFinishing || c.isDestroyed)
    }
}
