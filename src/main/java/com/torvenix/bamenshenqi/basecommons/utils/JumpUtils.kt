package com.torvenix.bamenshenqi.basecommons.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import common.module.base.core.utils.WebLauncher
import core.app.common.tool.utils.RouterUtils

/**
 * The app's link opener: a route path ("/module/Screen") opens its screen through the router, a web
 * page (http/https) the app's web screen, anything else (app link) the system's view intent; the
 * bundle goes along as extras.
 */
object JumpUtils {
    private const val TAG = "JumpUtils"

    @JvmStatic
    fun jump(context: Context?, url: String?, bundle: Bundle?): Boolean {
        val from = context ?: return false
        if (url.isNullOrEmpty()) return false
        if (url.startsWith("/")) return RouterUtils.navigate(from, bundle, url)
        if (url.startsWith("http://") || url.startsWith("https://")) return WebLauncher.open(from, url, 1, bundle)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        bundle?.let { intent.putExtras(it) }
        if (from !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            from.startActivity(intent)
            true
        } catch (e: Exception) {
            Log.w(TAG, "nothing opens $url", e)
            false
        }
    }

    /** Opens the link under "url" in the bundle. */
    @JvmStatic
    fun jumpToWeb(context: Context?, bundle: Bundle) {
        jump(context, bundle.getString("url"), bundle)
    }

    @JvmStatic
    fun openUrl(context: Context?, url: String?, title: String?) {
        jump(context, url, Bundle().apply { putString("title", title) })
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
