package com.torvenix.bamenshenqi.basecommons.network

import core.app.config.ConfigUtils

/** Retrofit for the domain set under ConfigUtils.API_DOMAIN. */
class ApiDomainRetrofit private constructor() : BaseDomainRetrofit(ConfigUtils.API_DOMAIN) {
    companion object {
        private val holder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ApiDomainRetrofit() }

        @get:JvmName("instance")
        val instance: ApiDomainRetrofit get() = holder

        @JvmStatic
        fun getInstance(): ApiDomainRetrofit = holder

        @JvmStatic
        fun getInstance1(): ApiDomainRetrofit = holder
    }
}
