/*
 * Sends the start report while the stored "isReported" flag is unset. When the flag is clear,
 * report reads the public params from the app and launches a coroutine that collects MainRepo's
 * startReport flow. Each emitted value stores the current time as "reportedDate" and sets the
 * flag. If the flow fails, catch swallows the error and leaves the flag unset, so a later call
 * sends the report again.
 */
package lib.stats.report

import android.app.Application
import app.common.base.helper.utils.IgnoredUpdateStore
import com.torvenix.bamenshenqi.basecommons.utils.CommonParams
import com.torvenix.bamenshenqi.repo.MainRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/** The daily start report: sends the app-start report once a day and records the day it was sent. */
class ReportManager private constructor() {

    /**
     * The SupervisorJob stops one failed launch from cancelling the shared scope for later
     * reports.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun report(app: Application) {
        if (IgnoredUpdateStore.getBoolean("isReported")) return
        val params = CommonParams.getPublicParams(app)
        scope.launch {
            MainRepo().startReport(params)
                .catch { }
                .collect {
                    IgnoredUpdateStore.putLong("reportedDate", System.currentTimeMillis())
                    IgnoredUpdateStore.getInstance().putBoolean("isReported", true)
                }
        }
    }

    companion object {
        private val instance = ReportManager()

        @JvmStatic
        fun getInstance(): ReportManager = instance
    }
}
