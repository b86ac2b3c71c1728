package com.torvenix.bamenshenqi.basecommons.utils

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

object AppPackageUtils {
    fun getVersionCode(context: Context): Int = try {
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0)).toInt()
    } catch (e: Exception) {
        0
    }
}
