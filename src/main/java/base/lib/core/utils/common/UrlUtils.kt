/*
 * The user agreement address is the configured H5 domain with the page path appended directly to
 * it.
 */
package base.lib.core.utils.common

import android.content.Context
import core.app.config.ConfigUtils

/** Addresses of the app's web pages, on the H5 domain of the settings. */
object UrlUtils {
    @JvmStatic
    fun getUserAgreementUrl(context: Context?): String =
        ConfigUtils.getValue(ConfigUtils.H5_YY3_DOMAIN) + "agreement/user.html"
}
