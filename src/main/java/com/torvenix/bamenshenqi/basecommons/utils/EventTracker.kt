package com.torvenix.bamenshenqi.basecommons.utils

import android.content.Context
import com.umeng.analytics.MobclickAgent

object EventTracker {
    @JvmStatic
    @JvmOverloads
    fun onEvent(context: Context?, event: String, label: String = "") {
        MobclickAgent.onEvent(context, event, label)
    }
}
