/*
 * Parses trimmed text as an Int; null, non-numeric or overflowing text gives the default.
 */
package app.shared.lib.core.store

object ParseUtils {
    @JvmStatic
    fun toInt(value: String?, default: Int): Int = value?.trim()?.toIntOrNull() ?: default
}
