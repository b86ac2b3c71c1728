/*
 * Shared constants for the ranking screens, plus one mutable token that Java code sees as a static
 * field.
 */
package com.torvenix.bamenshenqi.download

object RankConstants {
    const val SPLASH_COUNT_DOWN = 5
    const val MIN_PRELOAD_SIZE = 1

    /** The session token the ranking requests send. */
    @JvmField
    var token: String? = null

    /** Rank tabs sit in three rows of four: row indexes in the radio group, and the tab index each row ends before. */
    const val FIRST_ROW = 0
    const val SECOND_ROW = 1
    const val THIRD_ROW = 2
    /**
     * For example, tab index 5 falls in the second row because 4 ≤ 5 < 8, and index 9 falls in the
     * third row.
     */
    const val FIRST_ROW_END = 4
    const val SECOND_ROW_END = 8
}
