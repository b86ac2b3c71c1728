/*
 * Builds the web screen's extras, hands them to the router and returns the router's result.
 */
package common.module.base.core.utils

import android.content.Context
import android.os.Bundle
import core.app.common.tool.utils.RouterUtils

/** Opens a web page in the app's web screen (route /webModule/WebViewActivity). */
object WebLauncher {
    @JvmStatic
    fun open(context: Context?, url: String?, type: Int, extras: Bundle?): Boolean {
        // A copy, so the caller's extras stay untouched; url and type then overwrite any keys of
        // the same name.
        val bundle = Bundle(extras ?: Bundle())
        bundle.putString("url", url)
        bundle.putInt("type", type)
        return RouterUtils.navigate(context, bundle, "/webModule/WebViewActivity")
    }
}
