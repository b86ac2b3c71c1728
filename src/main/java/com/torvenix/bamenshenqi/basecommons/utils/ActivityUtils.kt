package com.torvenix.bamenshenqi.basecommons.utils

import android.app.Activity
import android.content.Context
import app.base.lib.util.common.ContextChecker

object ActivityUtils {
    /** True when there is no activity or it is finishing or destroyed. */
    @JvmStatic
    fun isInvalid(activity: Activity?): Boolean = activity == null || activity.isFinishing || activity.isDestroyed

    @JvmStatic
    fun isDestroyed(activity: Activity?): Boolean = activity == null || activity.isDestroyed

    @JvmStatic
    fun isFinishing(activity: Activity?): Boolean = activity == null || activity.isFinishing

    /** For a context: true when there is none or its activity is finishing or gone. */
    @JvmStatic
    fun isFinishing(context: Context?): Boolean = ContextChecker.isInvalid(context)
}
