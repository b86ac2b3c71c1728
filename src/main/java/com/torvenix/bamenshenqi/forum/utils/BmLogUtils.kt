/*
 * Writes debug-level logs. A null message is logged as the text "null".
 */
package com.torvenix.bamenshenqi.forum.utils

import android.util.Log

/**
 * 调试日志
 */
object BmLogUtils {
    @JvmStatic
    fun log(tag: String, msg: String?) {
        Log.d(tag, msg ?: "null")
    }
}
