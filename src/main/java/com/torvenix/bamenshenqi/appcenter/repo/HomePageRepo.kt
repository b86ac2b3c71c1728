/*
 * Fetches home-page data for the app center: layout, search keywords, floating-ball info,
 * customer-service info, download reports and app column lists. Most methods obtain a Retrofit
 * service from the Api3Domain instance and pass the call to the base class's requestFlow. The
 * exceptions are getCustomerService and keyWord, which build their own flows on Dispatchers.IO and
 * emit only the response's data(). loadHomeContent delegates to the shared HomeLayoutApiModule
 * instance.
 */
package com.torvenix.bamenshenqi.appcenter.repo

import com.torvenix.bamenshenqi.appcenter.network.AppApiService
import com.torvenix.bamenshenqi.appcenter.network.AppCenterService
import com.torvenix.bamenshenqi.appcenter.network.HomeBaseApiService
import com.torvenix.bamenshenqi.appcenter.network.home.HomeLayoutApiModule
import com.torvenix.bamenshenqi.basecommons.base.BaseHttpFlowRepo
import com.torvenix.bamenshenqi.basecommons.network.Api3DomainRetrofit
import com.torvenix.bamenshenqi.basecommons.network.service.ConfigApiService
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.Dispatchers

/**
 * 首页请求获取数据
 */
class HomePageRepo: BaseHttpFlowRepo() {

    /**
     * Resolved once when the repo is constructed, unlike the per-call service lookups in the
     * methods below.
     */
    private val configApiService: ConfigApiService = Api3DomainRetrofit.getInstance().getApiService(ConfigApiService::class.java)

    //主页布局接口
    suspend fun loadHomeContent(sceneId:String,params: Map<String, String>) = HomeLayoutApiModule.instance.loadHomeContent(sceneId,params)

    /**
     * 搜索界面 - 搜索关键词 组合
     */
    suspend fun getAppCommonList(map: Map<String, String>) = requestFlow {
        // Calls the same keyWord endpoint as keyWord() below, but returns the whole response
        // through requestFlow instead of emitting only data().
        Api3DomainRetrofit.getInstance().getApiService(AppCenterService::class.java).keyWord(map)
    }


    //悬浮球信息获取
    suspend fun getBallInfo(params: Map<String, String>) = requestFlow {
        Api3DomainRetrofit.getInstance().getApiService(HomeBaseApiService::class.java).getBallInfo(params)
    }

    /**
     * 获取客服信息
     */
    suspend fun getCustomerService(params: Map<String, String>) = flow {
        // The service is looked up inside the flow body, so the lookup repeats each time the flow
        // is collected.
        val apiService = Api3DomainRetrofit.getInstance().getApiService(AppApiService::class.java)
        val serviceInfoBeanApiResponse = apiService.getServiceInfo(params)
        // The safe call emits null when the response is null instead of throwing. Collectors
        // receive only the payload, and flowOn runs this block on Dispatchers.IO.
        emit(serviceInfoBeanApiResponse?.data())
    }.flowOn(Dispatchers.IO)

    /**
     * 获取下载报告信息
     */

    suspend fun getDownloadReport(params: Map<String, String>) = requestFlow {
        Api3DomainRetrofit.getInstance().getApiService(HomeBaseApiService::class.java).getDownloadReport(params)
    }

    /**
     * 搜索界面 - 搜索关键词 组合
     */
    suspend fun keyWord(map: Map<String, String>) = flow {
        val apiService = Api3DomainRetrofit.getInstance().getApiService(AppCenterService::class.java)
        val hotWordsInfoApiResponse = apiService.keyWord(map)
        // Unlike getCustomerService, there is no null check on the response before calling data().
        emit(hotWordsInfoApiResponse.data())
    }.flowOn(Dispatchers.IO)


    // 请求游戏列表
    suspend fun getAppColumnList(params: Map<String, String>) = requestFlow {
        // Uses the same AppApiService as getCustomerService, but is wrapped by requestFlow like
        // the other list calls.
        Api3DomainRetrofit.getInstance().getApiService(AppApiService::class.java).getAppColumnList(params)
    }


}
