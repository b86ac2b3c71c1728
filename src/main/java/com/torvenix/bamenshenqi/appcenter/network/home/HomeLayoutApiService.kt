/*
 * Retrofit GET for a scene's home content: the scene id fills the path segment and the map becomes
 * the query string.
 */
package com.torvenix.bamenshenqi.appcenter.network.home

import com.torvenix.bamenshenqi.appcenter.data.bean.home.DataHomeContentBean
import com.torvenix.bamenshenqi.basecommons.network.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface HomeLayoutApiService {
    @GET("api/layout/v1/scene/{sceneId}/content")
    suspend fun loadHomeContent(@Path("sceneId") sceneId: String, @QueryMap params: Map<String, String>): ApiResponse<DataHomeContentBean>
}
