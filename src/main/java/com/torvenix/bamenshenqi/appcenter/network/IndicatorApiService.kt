/*
 * Retrofit endpoint that fetches one tab-page entity, with the page code as the only variable part
 * of the request.
 */
package com.torvenix.bamenshenqi.appcenter.network

import com.torvenix.bamenshenqi.appcenter.data.bean.homepage.BmIndicatorEntity
import com.torvenix.bamenshenqi.basecommons.network.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Path

/** Tab pages on the layout host, named by page code (as api/layout/pages/zksyExitPage). */
interface IndicatorApiService {
    /**
     * The page code is URL-encoded into the path, and no query parameters are sent.
     */
    @GET("api/layout/pages/{pageCode}")
    suspend fun getIndicatorPage(@Path("pageCode") pageCode: String): ApiResponse<BmIndicatorEntity>
}
