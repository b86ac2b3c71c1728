/*
 * Screen measures in pixels; a null context falls back to the application context.
 */
package bamen.common.base.utils.ui

import android.annotation.SuppressLint
import android.content.Context
import com.torvenix.bamenshenqi.basecommons.base.BaseApplication

object ScreenUtils {
    private fun ctx(context: Context?): Context = context ?: BaseApplication.getAppContext()

    /** Width and height of the screen in pixels. */
    @JvmStatic
    fun getScreenSize(context: Context?): IntArray {
        val metrics = ctx(context).resources.displayMetrics
        // Index 0 holds the width and index 1 the height, both taken from the resources' display
        // metrics.
        return intArrayOf(metrics.widthPixels, metrics.heightPixels)
    }

    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {
        val res = ctx(context).resources
        // Looks up the platform dimension by name; if it is missing, the id is 0 and the height
        // returned is 0.
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}
