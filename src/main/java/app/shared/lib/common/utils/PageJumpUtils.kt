package app.shared.lib.common.utils

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import common.module.base.core.utils.WebLauncher
import core.app.common.tool.utils.RouterUtils

object PageJumpUtils {
    /** Opens the screen of route [path] for a result to [fragment]; false when no screen has it. */
    @JvmStatic
    fun startForResult(fragment: Fragment, bundle: Bundle?, requestCode: Int, path: String): Boolean =
        RouterUtils.navigateForResult(fragment, bundle, requestCode, path)

    /** Opens a jump URL of the server's menus: a web address in the web page, else a route path. */
    @JvmStatic
    fun jump(context: Context?, url: String?, bundle: Bundle?): Boolean {
        if (url.isNullOrEmpty()) return false
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return WebLauncher.open(context, url, 1, bundle)
        }
        return RouterUtils.navigate(context, bundle, url)
    }
}
