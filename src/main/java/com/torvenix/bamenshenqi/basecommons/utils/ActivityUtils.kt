package com.torvenix.bamenshenqi.basecommons.utils

import android.app.Activity

object ActivityUtils {
    /** True when there is no activity or it is finishing or destroyed. */
    @JvmStatic
    fun isInvalid(activity: Activity?): Boolean = activity == null || activity.isFinishing || activity.isDestroyed

    @JvmStatic
    fun isDestroyed(activity: Activity?): Boolean = activity == null || activity.isDestroyed

    @JvmStatic
    fun isFinishing(activity: Activity?): Boolean = activity == null || activity.isFinishing
}
