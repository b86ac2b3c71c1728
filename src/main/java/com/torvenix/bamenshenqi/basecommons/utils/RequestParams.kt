package com.torvenix.bamenshenqi.basecommons.utils

import android.content.Context

object RequestParams {
    fun baseParams(context: Context): MutableMap<String, String> = CommonParams.getPublicParams(context).toMutableMap()

    /** The public fields for a login call. */
    @JvmStatic
    fun getLoginParams(context: Context?): MutableMap<String, Any> = PublicParamsUtils.getPublicParams(context)

    /** The public fields for a sign-in through another service (carrier, WeChat, QQ...). */
    @JvmStatic
    fun getThirdPartyLoginParams(context: Context?): MutableMap<String, String> = CommonParams.getParams(context)
}
