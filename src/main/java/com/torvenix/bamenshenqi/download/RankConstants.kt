package com.torvenix.bamenshenqi.download

object RankConstants {
    const val SPLASH_COUNT_DOWN = 5
    const val MIN_PRELOAD_SIZE = 1

    /** The session token the ranking requests send. */
    @JvmField
    var token: String? = null

}
