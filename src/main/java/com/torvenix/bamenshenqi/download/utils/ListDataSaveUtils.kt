/*
 * Stores string values in a private preferences file named by the caller.
 */
package com.torvenix.bamenshenqi.download.utils

import android.content.Context

/** A named record of id to value; an id never saved reads as "-1". */
class ListDataSaveUtils(context: Context, name: String) {
    private val sp = context.applicationContext.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * The id is read through toString, so a null id looks up the key "null".
     */
    fun getValue(id: Any?): String = sp.getString(id.toString(), "-1") ?: "-1"

    fun saveValue(key: String, value: String) = sp.edit().putString(key, value).apply()

    fun clear() = sp.edit().clear().apply()
}
