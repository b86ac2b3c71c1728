package com.torvenix.bamenshenqi.basecommons.utils

import android.content.Context

object RequestParams {
    fun baseParams(context: Context): MutableMap<String, String> = CommonParams.getPublicParams(context).toMutableMap()
}
