/*
 * Two calls for the home shell: a GET for the floating ball's info and a form POST that reports a
 * download. The report decodes its payload as Any, so no particular shape is expected back.
 */
package com.torvenix.bamenshenqi.appcenter.network

import com.torvenix.bamenshenqi.basecommons.bean.SuspensionBallInfo
import com.torvenix.bamenshenqi.basecommons.network.ApiResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface HomeBaseApiService {
    @GET("api/activity/v1/suspension-ball/info")
    suspend fun getBallInfo(@QueryMap params: Map<String, String>): ApiResponse<SuspensionBallInfo>

    @FormUrlEncoded
    @POST("api/app/v1/download/report")
    suspend fun getDownloadReport(@FieldMap params: Map<String, String>): ApiResponse<Any>
}
