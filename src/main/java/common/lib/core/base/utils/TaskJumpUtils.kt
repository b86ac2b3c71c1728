/*
 * Chooses by url: one starting with "/" is a route for the router, any other non-empty url opens
 * the web screen under "url", and an empty url shows text in a dialog.
 */
package common.lib.core.base.utils

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import core.app.common.tool.utils.RouterUtils as PageRouter

/** Takes the user to where a task is done: its route or web page, else explains the task. */
object TaskJumpUtils {

    @JvmStatic
    fun jump(activity: Activity, taskType: Int, url: String, text: String) {
        when {
            url.startsWith("/") -> PageRouter.navigate(activity, null, url)
            url.isNotEmpty() -> PageRouter.navigate(activity, Bundle().apply { putString("url", url) }, "/webModule/WebViewActivity")
            // With empty text, or with a finishing activity, nothing happens.
            text.isNotEmpty() && !activity.isFinishing -> AlertDialog.Builder(activity)
                .setMessage(text)
                .setPositiveButton("知道了", null)
                .show()
        }
    }
}
