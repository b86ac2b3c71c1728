package com.torvenix.bamenshenqi.basecommons.utils

import android.content.Context
import android.content.SharedPreferences
import com.torvenix.bamenshenqi.basecommons.base.BaseApplication

object SpHelper {
    private fun sp(): SharedPreferences =
        BaseApplication.getAppContext().getSharedPreferences("bm_settings", Context.MODE_PRIVATE)

    @JvmStatic
    fun getBoolean(key: String): Boolean = sp().getBoolean(key, false)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = sp().edit().putBoolean(key, value).apply()

    @JvmStatic
    fun getString(key: String): String? = sp().getString(key, null)

    @JvmStatic
    fun putString(key: String, value: String?) = sp().edit().putString(key, value).apply()
}
