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

    /** Opens a web page or link from [activity]; [type] and [title] go along as extras. */
    @JvmStatic
    fun jumpUrl(activity: Activity, url: String?, type: Int, title: String?) {
        if (url.isNullOrEmpty()) return
        openUrl(activity, false, url, title)
    }

    /** Opens a web page from anywhere (a new task when [context] is no activity). */
    @JvmStatic
    fun jumpToWeb(context: Context, url: String?, type: Int, title: String?) = openUrl(context, false, url, title)

    @JvmStatic
    fun openWebView(context: Context, url: String?, type: Int, title: String?) = openUrl(context, false, url, title)

    /** Opens a link: a route path, a web page or an app link. */
    @JvmStatic
    fun jumpByUrl(context: Context, url: String?, title: String?) = openUrl(context, false, url, title)

    /** [newTask] starts the target in a new task; [title] is passed along as the page title. */
    @JvmStatic
    fun openUrl(context: Context, newTask: Boolean, url: String?, title: String?) {
        if (url.isNullOrEmpty()) return
        if (url.startsWith("/")) {
            RouterUtils.navigate(context, Bundle().apply { putString("title", title) }, url)
            return
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).putExtra("title", title)
        if (newTask || context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            Log.w(TAG, "nothing opens $url", e)
        }
    }
}
