/*
 * Reads the label from ApplicationInfo through the package manager; a null context gives "".
 */
package framework.core.common.base.utils

import android.content.Context

object AppInfoUtil {
    /** The app's label as the system shows it. */
    @JvmStatic
    fun getAppName(context: Context?): String =
        context?.applicationInfo?.loadLabel(context.packageManager)?.toString() ?: ""
}
