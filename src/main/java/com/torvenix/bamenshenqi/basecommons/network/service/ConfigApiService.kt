package com.torvenix.bamenshenqi.basecommons.network.service

import com.torvenix.bamenshenqi.basecommons.bean.AdvContentData
import com.torvenix.bamenshenqi.basecommons.bean.CommonSingleConfig
import com.torvenix.bamenshenqi.basecommons.bean.UpdateVersion
import com.torvenix.bamenshenqi.basecommons.network.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface ConfigApiService {

    @GET("api/layout/pages/zksyOpenPage")
    suspend fun advOpen(): ApiResponse<AdvContentData>

    @GET("api/layout/pages/zksyOpenPage")
    suspend fun advOpen(@QueryMap map: Map<String, String>): ApiResponse<AdvContentData>

    @GET("api/public/v1/config/get-by-key")
    suspend fun getCommonSingleConfig(@Query("key") key: String): ApiResponse<CommonSingleConfig>

    @GET("api/platform/v1/package-version/get")
    suspend fun checkAppVersion(
        @Query("packageName") packageName: String,
        @Query("versionNo") versionNo: Int,
        @QueryMap map: Map<String, String>
    ): UpdateVersion
}
