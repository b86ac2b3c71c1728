package com.torvenix.bamenshenqi.basecommons.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

object PageJumpUtil {
    /** Opens an ad or banner target: the web page or app link the url names, with the bundle as extras. */
    fun jump(context: Context, url: String?, bundle: Bundle?) {
        if (url.isNullOrEmpty()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        bundle?.let { intent.putExtras(it) }
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }

    /** Opens the web page under "url" in the bundle. */
    fun jumpToWeb(context: Context?, bundle: Bundle) {
        if (context != null) jump(context, bundle.getString("url"), bundle)
    }
}
