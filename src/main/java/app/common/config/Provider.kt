/*
 * Looks up a property by key, passing it straight to ConfigUtils.getValue with no caching or
 * default.
 */
package app.common.config

import core.app.config.ConfigUtils

/** The app's build properties (ids and keys of outside services), read from its settings. */
object Provider {
    @JvmStatic
    fun getProperty(key: String): String = ConfigUtils.getValue(key)
}
