/*
 * Reads the real-name status from UserCache; every status other than 1 counts as not passed.
 */
package common.module.base.core.utils

import android.content.Context
import app.common.utils.UserCache

object RealNameHelper {
    /** Whether the user's real-name check has passed (state 1). */
    @JvmStatic
    fun isPassed(context: Context?): Boolean = UserCache.getRealNameStatus() == 1
}
