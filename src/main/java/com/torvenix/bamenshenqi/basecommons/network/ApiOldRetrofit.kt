package com.torvenix.bamenshenqi.basecommons.network

import core.app.config.ConfigUtils

/** Retrofit for the domain set under ConfigUtils.API_OLD_DOMAIN. */
class ApiOldRetrofit private constructor() : BaseDomainRetrofit(ConfigUtils.API_OLD_DOMAIN) {
    companion object {
        private val holder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ApiOldRetrofit() }

        @get:JvmName("instance")
        val instance: ApiOldRetrofit get() = holder

        @JvmStatic
        fun getInstance(): ApiOldRetrofit = holder

        @JvmStatic
        fun getInstance1(): ApiOldRetrofit = holder
    }
}
