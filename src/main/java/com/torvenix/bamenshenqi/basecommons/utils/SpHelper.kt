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

    /** The value stored under [key], or [default] (its type decides how the value is read). */
    @JvmStatic
    fun get(context: Context, key: String, default: Any?): Any? {
        val sp = context.getSharedPreferences("bm_settings", Context.MODE_PRIVATE)
        if (!sp.contains(key)) return default
        return when (default) {
            is Boolean -> sp.getBoolean(key, default)
            is Int -> sp.getInt(key, default)
            is Long -> sp.getLong(key, default)
            else -> sp.getString(key, default as String?)
        }
    }

    @JvmStatic
    fun put(context: Context, key: String, value: Any?) {
        val edit = context.getSharedPreferences("bm_settings", Context.MODE_PRIVATE).edit()
        when (value) {
            is Boolean -> edit.putBoolean(key, value)
            is Int -> edit.putInt(key, value)
            is Long -> edit.putLong(key, value)
            else -> edit.putString(key, value?.toString())
        }
        edit.apply()
    }
}
