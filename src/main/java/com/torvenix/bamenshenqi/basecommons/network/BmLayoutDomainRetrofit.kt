package com.torvenix.bamenshenqi.basecommons.network

import core.app.config.ConfigUtils

/** Retrofit for the domain set under ConfigUtils.LAYOUT_DOMAIN. */
class BmLayoutDomainRetrofit private constructor() : BaseDomainRetrofit(ConfigUtils.LAYOUT_DOMAIN) {
    companion object {
        private val holder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { BmLayoutDomainRetrofit() }

        @get:JvmName("instance")
        val instance: BmLayoutDomainRetrofit get() = holder

        @JvmStatic
        fun getInstance(): BmLayoutDomainRetrofit = holder

        @JvmStatic
        fun getInstance1(): BmLayoutDomainRetrofit = holder
    }
}
