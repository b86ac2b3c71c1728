/*
 * Stores each entry as one file named by its key. The first line holds the deadline in
 * milliseconds and the rest holds the value. DiskCache.get makes a new instance each time, but
 * every instance shares the same folder.
 */
package com.torvenix.bamenshenqi.download.utils

import android.content.Context
import java.io.File

/** Strings kept as files in the app's cache folder, each with a lifetime in seconds. */
class DiskCache private constructor(private val dir: File) {

    fun put(key: String, value: String?, seconds: Int) {
        // The multiplication is done in Long, so large lifetimes do not overflow Int. For example,
        // 60 seconds at time T gives a deadline of T + 60000, and a null value is stored and read
        // back as an empty string.
        val deadline = System.currentTimeMillis() + seconds * 1000L
        File(dir, key).writeText("$deadline\n${value ?: ""}")
    }

    /** The string under key, or null when there is none or its lifetime is over. */
    fun getAsString(key: String): String? {
        val file = File(dir, key)
        if (!file.exists()) return null
        val text = file.readText()
        val cut = text.indexOf('\n')
        // A missing newline or an unreadable deadline counts as expired, so the file is deleted.
        if (cut < 0 || (text.substring(0, cut).toLongOrNull() ?: 0L) < System.currentTimeMillis()) {
            file.delete()
            return null
        }
        return text.substring(cut + 1)
    }

    fun remove(key: String) {
        File(dir, key).delete()
    }

    /** Deletes the entries whose lifetime is over. */
    fun prune() {
        // Reads each entry only for the deletion that getAsString performs on expired files.
        dir.listFiles()?.forEach { getAsString(it.name) }
    }

    companion object {
        fun get(context: Context): DiskCache =
            DiskCache(File(context.applicationContext.cacheDir, "disk_cache").apply { mkdirs() })
    }
}
