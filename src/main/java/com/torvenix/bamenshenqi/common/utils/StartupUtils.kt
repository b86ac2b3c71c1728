package com.torvenix.bamenshenqi.common.utils

import com.torvenix.bamenshenqi.basecommons.base.BaseApplication
import com.umeng.analytics.MobclickAgent

/** Starts the SDKs that may only run after the user agreed to the privacy policy. */
object StartupUtils {
    fun init() {
        MobclickAgent.init(BaseApplication.getAppContext())
    }
}
