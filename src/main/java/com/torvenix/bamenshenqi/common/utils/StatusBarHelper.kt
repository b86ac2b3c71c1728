package com.torvenix.bamenshenqi.common.utils

import android.app.Activity
import androidx.core.view.WindowCompat

object StatusBarHelper {
    fun setColor(activity: Activity, color: Int, alpha: Int) {
        activity.window.statusBarColor = color
    }

    fun setLightMode(activity: Activity, light: Boolean) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = light
    }
}
