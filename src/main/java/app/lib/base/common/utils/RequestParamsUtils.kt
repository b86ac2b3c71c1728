package app.lib.base.common.utils

import android.content.Context
import com.torvenix.bamenshenqi.basecommons.utils.PublicParamsUtils

/** Request fields for the app-center calls. */
object RequestParamsUtils {
    /** The public request fields, to which the caller adds its own. */
    @JvmStatic
    fun getRequestParams(context: Context?): MutableMap<String, Any> = PublicParamsUtils.getPublicParams(context)
}
