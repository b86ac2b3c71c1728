/*
 * A single query that each implementing page answers itself; the interface holds no state.
 */
package download.callback

/** A main-screen tab that can tell whether its page is scrolled to the top. */
interface JudgePageInTop {
    fun isLocationTop(): Boolean
}
