/*
 * Exposes the scene-content request as a Flow for callers, asking the layout-domain Retrofit
 * client for the service on every call.
 */
package com.torvenix.bamenshenqi.appcenter.network.home

import com.torvenix.bamenshenqi.appcenter.data.bean.home.DataHomeContentBean
import com.torvenix.bamenshenqi.basecommons.base.BaseHttpFlowRepo
import com.torvenix.bamenshenqi.basecommons.network.BmLayoutDomainRetrofit
import kotlinx.coroutines.flow.Flow

/**
 * 布局接口：按场景取页面模板
 */
class HomeLayoutApiModule private constructor() : BaseHttpFlowRepo() {

    fun loadHomeContent(sceneId: String, params: Map<String, String>): Flow<DataHomeContentBean> = requestFlow {
        BmLayoutDomainRetrofit.getInstance().getApiService(HomeLayoutApiService::class.java).loadHomeContent(sceneId, params)
    }

    companion object {
        /**
         * The private constructor plus this lazy property give one shared instance, created on
         * first access; Kotlin's default lazy mode synchronizes that first creation.
         */
        val instance: HomeLayoutApiModule by lazy { HomeLayoutApiModule() }
    }
}
