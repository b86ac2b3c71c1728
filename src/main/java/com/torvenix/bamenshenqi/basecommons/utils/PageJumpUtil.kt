package com.torvenix.bamenshenqi.basecommons.utils

import android.content.Context
import android.os.Bundle

/** Opens an ad or banner target through the app's link opener ([JumpUtils]). */
object PageJumpUtil {
    fun jump(context: Context, url: String?, bundle: Bundle?) {
        JumpUtils.jump(context, url, bundle)
    }
}
