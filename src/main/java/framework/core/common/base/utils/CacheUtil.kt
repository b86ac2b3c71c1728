/*
 * Stores longs by key in IgnoredUpdateStore. getLong turns a stored 0 into null, so 0 reads the
 * same as an absent key.
 */
package framework.core.common.base.utils

import app.common.base.helper.utils.IgnoredUpdateStore

/** Small timestamps kept across starts (the app's store). */
object CacheUtil {
    @JvmStatic
    fun getLong(key: String): Long? = IgnoredUpdateStore.getLong(key).takeIf { it != 0L }

    @JvmStatic
    fun put(key: String, value: Long) = IgnoredUpdateStore.putLong(key, value)
}
