package com.torvenix.bamenshenqi.basecommons.network

import core.app.config.ConfigUtils

/** Retrofit for the domain set under ConfigUtils.TAURUS_DOMAIN. */
class TaurusDomainRetrofit private constructor() : BaseDomainRetrofit(ConfigUtils.TAURUS_DOMAIN) {
    companion object {
        private val holder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TaurusDomainRetrofit() }

        @get:JvmName("instance")
        val instance: TaurusDomainRetrofit get() = holder

        @JvmStatic
        fun getInstance(): TaurusDomainRetrofit = holder

        @JvmStatic
        fun getInstance1(): TaurusDomainRetrofit = holder
    }
}
