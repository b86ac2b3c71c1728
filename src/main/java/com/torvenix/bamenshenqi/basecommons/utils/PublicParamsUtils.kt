package com.torvenix.bamenshenqi.basecommons.utils

import android.content.Context
import com.torvenix.bamenshenqi.basecommons.base.BaseApplication
import com.torvenix.base.user.data.UserInfo

/** The public request fields as a map the caller adds values of any type to. */
object PublicParamsUtils {
    /** With no context, the application's is used. */
    @JvmStatic
    fun getPublicParams(context: Context?): MutableMap<String, Any> =
        LinkedHashMap<String, Any>(CommonParams.getPublicParams(context ?: BaseApplication.getAppContext()))

    /** The public fields with the session token of [user], the one signed in. */
    @JvmStatic
    fun getUserParams(context: Context?, user: UserInfo): Map<String, String> =
        LinkedHashMap(CommonParams.getPublicParams(context ?: BaseApplication.getAppContext())).apply {
            if (user.isLoggedIn()) put("token", UserInfo.token ?: "")
        }
}
