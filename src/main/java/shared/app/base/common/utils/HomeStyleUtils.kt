/*
 * The status bar counts as fixed when no activity is given or the system is older than Android M
 * (API 23).
 */
package shared.app.base.common.utils

import android.app.Activity
import android.os.Build

/**
 * 首页样式：系统不支持切换状态栏字体颜色时状态栏样式固定
 */
object HomeStyleUtils {
    @JvmStatic
    fun isStatusBarFixed(activity: Activity?): Boolean =
        activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M
}
