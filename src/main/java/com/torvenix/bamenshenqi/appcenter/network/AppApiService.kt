package com.torvenix.bamenshenqi.appcenter.network

import com.torvenix.bamenshenqi.basecommons.bean.AppInfoEntity
import com.torvenix.bamenshenqi.basecommons.bean.ServiceInfoBean
import com.torvenix.bamenshenqi.basecommons.network.ApiResponse
import retrofit2.http.GET
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface AppApiService {
    @GET("api/app/v1/customer-service/info")
    suspend fun getServiceInfo(@QueryMap params: Map<String, String>): ApiResponse<ServiceInfoBean>

    @GET("api/app/v1/column/app-list")
    suspend fun getAppColumnList(@QueryMap params: Map<String, String>): ApiResponse<List<AppInfoEntity>>
}
