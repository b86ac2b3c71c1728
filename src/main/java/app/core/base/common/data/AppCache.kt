package app.core.base.common.data

import app.core.base.common.utils.RedPointManager

/** Data the screens share while the app runs. */
object AppCache {
    private var redPointManager: RedPointManager? = null

    @JvmStatic
    fun getRedPointManager(): RedPointManager? = redPointManager

    @JvmStatic
    fun setRedPointManager(manager: RedPointManager?) {
        redPointManager = manager
    }
}
