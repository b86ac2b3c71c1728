/*
 * Converts dp to px with the app's density, rounded to nearest: 5 dp at 2.75 is 13.75, plus 0.5,
 * truncated to 14.
 */
package commons.basecommons.utils

import com.torvenix.bamenshenqi.basecommons.base.BaseApplication

object DisplayUtils {
    @JvmStatic
    fun dp2px(dp: Int): Int = (dp * BaseApplication.getAppContext().resources.displayMetrics.density + 0.5f).toInt()
}
