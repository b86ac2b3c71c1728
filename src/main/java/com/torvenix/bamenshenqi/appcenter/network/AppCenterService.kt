/*
 * Retrofit endpoints for search hot words and fuzzy matching, each sending the map as query
 * parameters and decoding a list; @JvmSuppressWildcards keeps the Map types plain for Retrofit.
 */
package com.torvenix.bamenshenqi.appcenter.network

import com.torvenix.bamenshenqi.basecommons.network.ApiResponse
import com.torvenix.bamenshenqi.forum.bean.FuzzySearchInfo
import com.torvenix.bamenshenqi.forum.bean.HotWordsInfo
import retrofit2.http.GET
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface AppCenterService {
    @GET("api/app/v1/search/hot-words")
    suspend fun keyWord(@QueryMap params: Map<String, String>): ApiResponse<List<HotWordsInfo>>

    @GET("api/app/v1/search/fuzzy")
    suspend fun fuzzySearch(@QueryMap params: Map<String, String>): ApiResponse<List<FuzzySearchInfo>>
}
