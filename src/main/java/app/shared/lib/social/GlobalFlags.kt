/*
 * Process-wide flags that are mutable, unsynchronized and kept only in memory.
 */
package app.shared.lib.social

/** Flags other screens set for the mine tab. */
object GlobalFlags {
    @JvmStatic
    var needRefreshUser = false

    @JvmStatic
    var showBindPhoneTip = false
}
