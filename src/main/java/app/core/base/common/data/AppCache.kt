/*
 * Holds one RedPointManager in a static field for the whole process; it is null until
 * setRedPointManager is called, so callers must handle null.
 */
package app.core.base.common.data

import app.core.base.common.utils.RedPointManager

/** What the app keeps in memory while it runs (also imported as DataManager). */
class AppCache {
    companion object {
        private var redPointManager: RedPointManager? = null

        @JvmStatic
        fun getRedPointManager(): RedPointManager? = redPointManager

        @JvmStatic
        fun setRedPointManager(manager: RedPointManager?) {
            redPointManager = manager
        }
    }
}
