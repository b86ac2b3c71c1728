package com.torvenix.bamenshenqi.basecommons.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import core.app.common.tool.utils.RouterUtils

/**
 * Opens what a link names: a route path ("/module/Screen") through the router, anything else
 * (web page, app link) with the system's view intent.
 */
object JumpUtils {
    private const val TAG = "JumpUtils"

    @JvmStatic
    fun openUrl(context: Context?, url: String?, title: String?) {
        val from = context ?: return
        if (url.isNullOrEmpty()) return
        if (url.startsWith("/")) {
            RouterUtils.navigate(from, Bundle().apply { putString("title", title) }, url)
            return
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).putExtra("title", title)
        if (from !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            from.startActivity(intent)
        } catch (e: Exception) {
            Log.w(TAG, "nothing opens $url", e)
        }
    }

    /** [type] is the caller's kind of link (1: a page of the app's sites). */
    @JvmStatic
    fun jumpToUrl(activity: Activity?, url: String?, type: Int, title: String?) = openUrl(activity, url, title)

    /** [url] may be a page path on the H5 domain; [type] as for [jumpToUrl]. */
    @JvmStatic
    fun jumpTo(context: Context?, url: String, type: Int, title: String?) {
        val full = if (url.startsWith("/") || url.contains("://")) url
        else core.app.config.ConfigUtils.getValue(core.app.config.ConfigUtils.H5_YY3_DOMAIN) + url
        openUrl(context, full, title)
    }

    /** [newTask] opens the target in a new task (from the application). */
    @JvmStatic
    fun openUrl(context: Context, newTask: Boolean, url: String?, title: String?) =
        openUrl(if (newTask) context.applicationContext else context, url, title)

    @JvmStatic
    fun jumpUrl(activity: Activity, url: String?, type: Int, title: String?) = openUrl(activity, url, title)

    @JvmStatic
    fun jumpToWeb(context: Context, url: String?, type: Int, title: String?) = openUrl(context, url, title)

    @JvmStatic
    fun openWebView(context: Context, url: String?, type: Int, title: String?) = openUrl(context, url, title)

    @JvmStatic
    fun jumpByUrl(context: Context, url: String?, title: String?) = openUrl(context, url, title)
}
