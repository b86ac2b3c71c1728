package lib.core.download.utils

/**
 * Download state (0 waiting, 1 running, 2 paused, 3 error, 4 checking, 5 finished, 6 offline)
 * against app status (0 not installed, 1 downloaded, 2 installed, 3 updatable).
 */
object AppStateHelper {
    private const val STATE_FINISHED = 5
    private const val STATUS_DOWNLOADED = 1

    /** Whether the record says the package was downloaded while the download never finished, or the reverse. */
    @JvmStatic
    fun isMismatch(state: Int, appstatus: Int): Boolean =
        (state == STATE_FINISHED) != (appstatus == STATUS_DOWNLOADED || appstatus == 3)
}
