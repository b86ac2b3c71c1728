package com.torvenix.bamenshenqi.basecommons.network

import core.app.config.ConfigUtils

/** Retrofit for the domain set under ConfigUtils.USER_DOMAIN. */
class BmUserDomanRetrofit private constructor() : BaseDomainRetrofit(ConfigUtils.USER_DOMAIN) {
    companion object {
        private val holder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { BmUserDomanRetrofit() }

        @get:JvmName("instance")
        val instance: BmUserDomanRetrofit get() = holder

        @JvmStatic
        fun getInstance(): BmUserDomanRetrofit = holder

        @JvmStatic
        fun getInstance1(): BmUserDomanRetrofit = holder
    }
}
