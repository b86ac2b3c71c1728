package com.torvenix.bamenshenqi.usercenter.network

import com.torvenix.bamenshenqi.basecommons.network.ApiResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The mine tab's feedback and VIP privilege-tap calls. */
@JvmSuppressWildcards
interface FeedbackApiService {
    @FormUrlEncoded
    @POST("api/platform/v1/feedback/submit")
    suspend fun submitFeedback(@FieldMap map: Map<String, String>): ApiResponse<Any?>

    @FormUrlEncoded
    @POST("api/vip/v1/home/privilege-click")
    suspend fun reportPrivilegeClick(@FieldMap map: Map<String, String>): ApiResponse<Any?>
}
