package com.torvenix.bamenshenqi.basecommons.network

import core.app.config.ConfigUtils

/** Retrofit for the domain set under ConfigUtils.API3_DOMAIN. */
class Api3DomainRetrofit private constructor() : BaseDomainRetrofit(ConfigUtils.API3_DOMAIN) {
    companion object {
        private val holder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Api3DomainRetrofit() }

        @get:JvmName("instance")
        val instance: Api3DomainRetrofit get() = holder

        @JvmStatic
        fun getInstance(): Api3DomainRetrofit = holder

        @JvmStatic
        fun getInstance1(): Api3DomainRetrofit = holder
    }
}
