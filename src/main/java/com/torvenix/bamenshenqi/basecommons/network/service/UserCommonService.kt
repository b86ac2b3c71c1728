package com.torvenix.bamenshenqi.basecommons.network.service

import com.torvenix.bamenshenqi.basecommons.bean.BmUserIDInfo
import com.torvenix.bamenshenqi.basecommons.network.ApiResponse
import retrofit2.http.GET
import retrofit2.http.QueryMap

/** User calls shared by several modules (BmUserDomanRetrofit). */
@JvmSuppressWildcards
interface UserCommonService {
    @GET("api/user/v1/real-name/info")
    suspend fun getUserRealNameInfo(@QueryMap params: Map<String, Any>): ApiResponse<BmUserIDInfo>?
}
